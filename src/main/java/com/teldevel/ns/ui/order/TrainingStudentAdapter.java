/*
 * Lists the students of a training pre-order, one row per TrainingPreOrder. Each row shows the
 * name, the StringUtils student info in parentheses and the price formatted by MoneyUtil. Every
 * row uses the same layout.
 */
package com.teldevel.ns.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.TrainingPreOrder;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;

/**
 * 培训订单报名学员Adapter
 */
public class TrainingStudentAdapter extends BaseRecylcerAdapter<TrainingPreOrder> {


    protected TrainingStudentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_training_order_ensure_student;
    }

    /**
     * Rows do nothing when clicked.
     */
    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        TextView tvStudentName = holder.get(R.id.tvStudentName);
        TextView tvStudentContent = holder.get(R.id.tvStudentContent);
        TextView tvCost = holder.get(R.id.tvCost);
        RelativeLayout vgContent = holder.get(R.id.vgContent);
        // The row data comes from the base adapter's list, which TrainingOrderEnsureActivity fills
        // through clear, add or addAll.
        TrainingPreOrder dataBean = get(position);
        tvStudentName.setText(dataBean.getUserName());
        // Wraps the student info text in parentheses next to the name.
        tvStudentContent.setText("(" + StringUtils.getStudentInfo(dataBean) + ")");
        tvCost.setText(MoneyUtil.getMoney(dataBean.getPrice()));
    }
}
