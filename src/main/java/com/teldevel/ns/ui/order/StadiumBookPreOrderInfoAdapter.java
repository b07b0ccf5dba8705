/*
 * Renders StadiumBookPreOrder rows for the pay screen. Each row shows the gymnasium name, a
 * bracketed date and time span, and the price formatted by MoneyUtil. Rows come from the base
 * adapter's list through get(position).
 */
package com.teldevel.ns.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.StadiumBookPreOrder;
import com.teldevel.ns.utils.DateFormatUtils;
import com.teldevel.ns.utils.MoneyUtil;

import java.util.Date;

public class StadiumBookPreOrderInfoAdapter extends BaseRecylcerAdapter<StadiumBookPreOrder> {
    protected StadiumBookPreOrderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        TextView tvStadiumName = holder.get(R.id.tvStadiumName);
        TextView tvBookDate = holder.get(R.id.tvBookDate);
        TextView tvPrice = holder.get(R.id.tvPrice);
        StadiumBookPreOrder order = get(position);
        tvStadiumName.setText(order.getGymnasiumName());
        // The day is taken only from validFrom, so a span that ends on a later day still shows
        // just its start day before the two times.
        tvBookDate.setText("("+ DateFormatUtils.yyyy_MM_dd_EE.format(new Date(order.getValidFrom()))+"  "
                +DateFormatUtils.HH_mm.format(order.getValidFrom())+"-"+DateFormatUtils.HH_mm.format(order.getValidTo())+")");
        tvPrice.setText(MoneyUtil.getMoney(order.getPrice()));
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadiumbook_preorder_info;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
