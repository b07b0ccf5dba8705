/*
 * Shows each RefundRule as one line of text in item_ticket_refund_rule; item clicks do nothing.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.View;

import com.teldevel.ns.R;
import com.teldevel.ns.beans.RefundRule;

public class RefundDescAdapter extends BaseRecylcerAdapter<RefundRule> {
    @Override
    protected void onItemClick(View view, int position) {

    }

    public RefundDescAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        RefundRule rr = get(position);
        StringBuffer sb = new StringBuffer();
        // Example: at position 0 with day 3 and rate 80, the text is "1.提前3天退80%". Day -10 and day
        // 0 get fixed texts with no number.
        if (rr.getDay() ==-10) {
            sb.append("暂无退票说明");
        }else if (rr.getDay() ==0) {
            sb.append("可全额退款");
        }else{
            sb.append(position+1).append(".");
            sb.append("提前").append(rr.getDay()).append("天");
            sb.append("退").append(rr.getRefundRate()).append("%");
        }
        holder.setTextView(R.id.tv, sb.toString());
    }

    @Override
    protected int getLayout(int i) {
        return R.layout.item_ticket_refund_rule;
    }
}
