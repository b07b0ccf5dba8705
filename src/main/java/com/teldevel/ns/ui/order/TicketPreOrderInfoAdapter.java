/*
 * Lists pre-order lines in a recycler view with one item layout for every row, each row showing
 * the line's name, formatted price and quantity text.
 */
package com.teldevel.ns.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.TicketPreOrder;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;

public class TicketPreOrderInfoAdapter extends BaseRecylcerAdapter<TicketPreOrder> {

    /**
     * The constructor is protected, so instances come only from this package or a subclass.
     */
    protected TicketPreOrderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_ticket_preorder_info;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        // Views are fetched by ID through the holder on every bind, so the item layout must
        // contain all three IDs.
        TextView tvTitle = holder.get(R.id.tvTitle);
        TextView tvPrice = holder.get(R.id.tvPrice);
        TextView tvCount = holder.get(R.id.tvCount);

        TicketPreOrder preOrder = get(position);
        tvTitle.setText(preOrder.getName());
        // The price text shows only the amount; tvCount shows the quantity.
        tvPrice.setText(MoneyUtil.getMoney(preOrder.getPrice()));
        tvCount.setText(StringUtils.getQuantity(preOrder.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onItemClick(View v, int position) {

    }
}
