/*
 * Shows a stadium booking pre-order that is waiting for payment. onCreate binds the views first,
 * then initWidgets creates the row adapter and the pay-now submit action, then updateWidgets
 * copies preOrder into the header texts, the list rows and the cart totals. preOrder is never
 * assigned in this class, so it has to be set before onCreate reaches updateWidgets. Both ways of
 * going back open UserOrdersActivity and close this screen.
 */
package com.teldevel.ns.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.StadiumBookPreOrder;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.BottomCartView;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

@Layout(R.layout.act_stadium_order_ensure_new)
@Title(title = "支付订单", backText = "暂不支付")
public class StadiumBookOrderEnsureActivity extends BaseActivity {
    StadiumBookPreOrderInfoAdapter subOrderAdapter;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.tvTicketType)
    TextView tvTicketType;
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;
    @Bind(R.id.tvOrderRule)
    LineInfoView tvOrderRule;
    @Bind(R.id.rvSeasons)
    RecyclerView rvSeasons;
    @Bind(R.id.cartView)
    BottomCartView cartView;
    /**
     * Both updateWidgets and the submit listener read this field directly, with no null check.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    StadiumBookPreOrder preOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initWidgets and updateWidgets, because both use the bound
        // fields, which stay null until bind runs.
        ButterKnife.bind(this);
        initWidgets();
        updateWidgets();
    }

    protected void initWidgets() {
        // The adapter is created and attached here so that updateWidgets can clear and fill it
        // afterwards.
        subOrderAdapter = new StadiumBookPreOrderInfoAdapter(act);
        rvSeasons.setLayoutManager(new FullyLinearLayoutManager(act));
        rvSeasons.setAdapter(subOrderAdapter);
        cartView.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(OrderPayActivity.getIntentSheet(act, preOrder), REQUEST_RETURN);
                // The result is set right after payment is launched. The caller of this screen
                // therefore gets RESULT_OK when it finishes, whatever the payment outcome.
                setResult(Activity.RESULT_OK);
            }
        });
        cartView.setSubmitButtonText(getString(R.string.order_pay_now));
    }

    protected void updateWidgets() {
        tvName.setText(preOrder.getOrgName());
        tvCategory.setText(preOrder.getCategoryName());
        tvTicketType.setText(preOrder.getBookTypeName());
        tvOrderRule.setText(StringUtils.getBuyLimitStr(preOrder.getBuyLimit(), preOrder.getLimitType(), false));
        tvOrderTime.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", preOrder.getCreatedTime()));
        subOrderAdapter.clear();
        // When JudgeUtils reports no sub-orders, the pre-order itself becomes the single row.
        // Otherwise each sub-order gets its own row and the parent gets none.
        if (JudgeUtils.empty(preOrder.getSubOrders())){
            subOrderAdapter.add(preOrder);
        }else{
            subOrderAdapter.addAll(preOrder.getSubOrders());
        }
        // The cart totals come from the pre-order's actual quantity and amount, not from a sum
        // over the list rows.
        cartView.setGoodzCount(preOrder.getActualQuantity());
        cartView.setCartSum(preOrder.getActualAmount());
    }

    @OnClick(R.id.tvName)
    public void onClick() {

    }
    @Override
    public void onBackClick() {
        startActivity(UserOrdersActivity.class,1);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }
}
