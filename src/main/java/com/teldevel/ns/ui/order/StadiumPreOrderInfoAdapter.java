/*
 * Renders StadiumPreOrder rows for the confirm screen. Each row fills four LineInfoView fields
 * from the order: name, book date, use date and a price formatted by MoneyUtil. The rows come from
 * the base adapter's list through get(position).
 */
package com.teldevel.ns.ui.order;

import android.content.Context;
import android.view.View;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.StadiumPreOrder;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.views.LineInfoView;

public class StadiumPreOrderInfoAdapter extends BaseRecylcerAdapter<StadiumPreOrder> {
    protected StadiumPreOrderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        // In this row layout all four fields are LineInfoView, and each one shows a single string
        // from the order.
        LineInfoView tvStadiumName = holder.get(R.id.tvStadiumName);
        LineInfoView tvBookDate = holder.get(R.id.tvBookDate);
        LineInfoView tvUseDate = holder.get(R.id.tvUseDate);
        LineInfoView tvPrice = holder.get(R.id.tvPrice);
        StadiumPreOrder order = get(position);
        tvStadiumName.setText(order.getName());
        tvBookDate.setText(order.getBookDate());
        tvUseDate.setText(order.getUseDate());
        // The price goes through MoneyUtil.getMoney, the same formatter the pay screen's adapter
        // uses.
        tvPrice.setText(MoneyUtil.getMoney(order.getPrice()));

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_preorder_info;
    }
}
