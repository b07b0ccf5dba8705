/*
 * Shows one ticket's details and starts a purchase. getIntentSheet packs the ticketId into an
 * intent. onCreate binds the views, builds the widgets and the pay popup, then requests the ticket
 * detail. onDataFetched fills in the names, times, buy limits, price block, web detail page and
 * refund rules, then hands the ticket to the popup. The buy button opens the popup after a login
 * check. Submitting it creates a pre-order, which leads either straight to the pay-success screen
 * or to the order-confirm screen. A successful login fetches the detail again.
 */
package com.teldevel.ns.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.RefundDescAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.RefundRule;
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.beans.TicketPreOrder;
import com.teldevel.ns.beans.TicketWeal;
import com.teldevel.ns.popup.TicketPayPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.order.TicketOrderEnsureActivity;
import com.teldevel.ns.ui.pay.PaySuccessActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.WebScrollView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.act_ticket_buy_new)
@Title(title = "门票购买")
public class TicketBuyActivity extends BaseActivity {

    /**
     * Passes null and the ticketId to CheatSheet, which builds the intent for this activity.
     */
    public static Intent getIntentSheet(Context context, long ticketId) {
        return new CheatSheet(null, ticketId).parseIntent(context, TicketBuyActivity.class);
    }

    /**
     * Read by fetchData for the detail request, by the popup's pre-order call, and as the id in
     * the detail page URL.
     */
    @CheatSheet.HardQuestion(questionNo = 0) long ticketId;

    /**
     * Stays null until the detail response arrives; onDataFetched assigns it and returns early
     * when it is null.
     */
    Ticket ticket;

    @Bind(R.id.tvOrgName) TextView tvOrgName;
    @Bind(R.id.tvName) TextView tvName;
    @Bind(R.id.tv_sport_name) TextView tv_sport_name;
    @Bind(R.id.tv_inventory) TextView tv_inventory;
    @Bind(R.id.tvEffectiveTime) TextView tvEffectiveTime;
    @Bind(R.id.tvServerTime) TextView tvServerTime;
    @Bind(R.id.tvPublicPriceTip) TextView tvPublicPriceTip;
    @Bind(R.id.tvPublicPrice) TextView tvPublicPrice;
    @Bind(R.id.tvFavorablePriceTip) TextView tvFavorablePriceTip;
    @Bind(R.id.tvFavorablePrice) TextView tvFavorablePrice;
    @Bind(R.id.tvLimitToBuy) TextView tvLimitToBuy;

    @Bind(R.id.tvPublicStock) TextView tvPublicStock;
    @Bind(R.id.tvPublicTime) TextView tvPublicTime;
    @Bind(R.id.tvPublicLimit) TextView tvPublicLimit;
    @Bind(R.id.vgPublic) LinearLayout vgPublic;

    @Bind(R.id.tvPicTextDetailTip) TextView tvPicTextDetailTip;

    @Bind(R.id.wvPicTextDetail) WebView wvPicTextDetail;
    @Bind(R.id.vgPicTextDetail) LinearLayout vgPicTextDetail;

    @Bind(R.id.rvRefound) RecyclerView rvRefound;
    @Bind(R.id.tvUnrefundable) TextView tvUnrefundable;

    @Bind(R.id.vLimitToBuyHint) TextView vLimitToBuyHint;

    @Bind(R.id.vgRefound) LinearLayout vgRefound;

    @Bind(R.id.btEnsure) Button btEnsure;

    @Bind(R.id.rl_Unrefundable) RelativeLayout rl_Unrefundable;
    @Bind(R.id.scrollView) WebScrollView webScrollView;
    /**
     * Created once in initWidgets. It only gets its ticket in onDataFetched, through setData.
     */
    TicketPayPop payPop;

    protected RefundDescAdapter refundDescAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initWidgets, because initWidgets uses the bound views at once.
        ButterKnife.bind(this);

        initWidgets();
        // Runs after initWidgets so that payPop and the adapter exist when onDataFetched uses
        // them.
        fetchData();
    }

    protected void initWidgets() {

        btEnsure.setText(R.string.buynow);

        // Adds the strike-through flag to the flags the paint already has, so other paint flags
        // are kept.
        tvFavorablePrice.getPaint().setFlags(tvFavorablePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        refundDescAdapter = new RefundDescAdapter(act);

        rvRefound.setLayoutManager(new FullyLinearLayoutManager(act));
        rvRefound.setAdapter(refundDescAdapter);

        payPop = new TicketPayPop(act) {
            @Override
            public void onSubmit() {
                // A count of zero or less submits nothing and leaves the popup open.
                if (getCount() <= 0) {
                    return;
                }
                // A ticket marked isWeal with more than one selected only shows a toast. Otherwise
                // the pre-order is requested with selectCount and selectWealCount.
                if (TicketBuyActivity.this.ticket.isWeal() && getCount() > 1) {
                    TicketBuyActivity.this.toast("公益票限购一张");
                }
                else
                    TicketBuyActivity.this.api.generateTicketPreOrder(TicketBuyActivity.this.ticketId, selectCount, selectWealCount).enqueue(new NineCallback<TicketPreOrder>(TicketBuyActivity.this.act) {
                        @Override
                        public void onResponse(TicketPreOrder result) {
                            // Example: a pre-order with payAmount 0 opens PaySuccessActivity with
                            // its orderId directly. Any other amount opens the confirm screen for
                            // a result under REQUEST_RETURN, passing both the ticket and the
                            // pre-order.
                            if (result.getPayAmount() == 0) {// 如果支付金额为0的 时候
                                Intent intent = new Intent(TicketBuyActivity.this, PaySuccessActivity.class);
                                intent.putExtra("orderId", result.getOrderId());
                                TicketBuyActivity.this.startActivity(intent);
                            }
                            else {
                                TicketBuyActivity.this.startActivityForResult(TicketOrderEnsureActivity.getIntentSheet(TicketBuyActivity.this.act, TicketBuyActivity.this.ticket, result), REQUEST_RETURN);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Dismisses the popup from onFinish, after the base handling, rather
                            // than inside onResponse.
                            dismiss();
                        }
                    });
            }
        };

        tvPicTextDetailTip.setText("门票详情");
        WebViewActivity.setDefailtWebView(wvPicTextDetail);
    }

    protected void fetchData() {
        // Called from onCreate and again after login. Each response goes through onDataFetched,
        // which rebuilds every part of the screen.
        api.getTicketDetail(ticketId).enqueue(new NineCallback<Ticket>(act) {
            @Override
            public void onResponse(Ticket result) {
                onDataFetched(result);
            }
        });
    }

    protected void onDataFetched(Ticket result) {
        ticket = result;

        // A null result leaves the views as laid out and payPop without data.
        if (null == ticket) {
            return;
        }

        tvOrgName.setText(ticket.getOrgName());
        tvName.setText(ticket.getName());
        tv_sport_name.setText(ticket.getCategoryName());
        // Concatenating with an empty string hands setText a CharSequence, so the quantity is
        // never taken as a string resource id.
        tv_inventory.setText("" + ticket.getLeftQuantity());

        tvEffectiveTime.setText(String.format(getString(R.string.effective_time), DateUtil.getDateString("yyyy-MM-dd HH:mm", ticket.getValidFrom()),
                DateUtil.getDateString("yyyy-MM-dd HH:mm", ticket.getValidTo())));

        // An empty service time is replaced by a fixed fallback label before it is formatted.
        String serviceTime = JudgeUtils.empty(ticket.getServiceTime()) ? "随时" : ticket.getServiceTime();

        tvServerTime.setText(String.format(getString(R.string.server_time), serviceTime));

        String buyLimit = StringUtils.getBuyLimitStr(ticket.getBuyLimit(), ticket.getLimitType(), false);
        tvLimitToBuy.setText(buyLimit);

        // Without a weal the public block is hidden and the original price plays the second-price
        // role. With one, the weal price does.
        TicketWeal ticketWeal = ticket.getTicketWeal();
        if (null == ticketWeal) { // 如果没有优惠
            vgPublic.setVisibility(View.GONE);
            tvPublicPriceTip.setText(R.string.favorable_price);
            // Example: price 80 with original 100 shows 80 in tvPublicPrice and the original
            // struck through in parentheses. Equal prices hide tvPublicPrice and turn the tip into
            // the single price at 14sp in a fixed color.
            if (ticket.getPrice() == ticket.getOriginalPrice()) {
                tvPublicPrice.setVisibility(View.GONE);
                tvFavorablePriceTip.setTextSize(14);
                tvFavorablePriceTip.setTextColor(Color.parseColor("#FD5C57"));
                tvFavorablePriceTip.setText(MoneyUtil.getMoney(ticket.getOriginalPrice()));
            }
            else {
                tvPublicPrice.setText(MoneyUtil.getMoney(ticket.getPrice()));
                tvFavorablePriceTip.getPaint().setFlags(tvFavorablePriceTip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvFavorablePriceTip.setText("(原价：" + MoneyUtil.getMoney(ticket.getOriginalPrice()) + ")");
            }
            // In this branch the struck-through tvFavorablePrice shows the original price. The
            // weal branch puts the ticket price there instead.
            tvFavorablePrice.setText(MoneyUtil.getMoney(ticket.getOriginalPrice()));
        }
        else {
            vgPublic.setVisibility(View.VISIBLE);
            tvPublicStock.setText(String.format(getString(R.string.public_stock), ticketWeal.getQuantity()));
            tvPublicTime.setText(String.format(getString(R.string.public_time), StringUtils.getDate(ticketWeal.getValidFrom()),
                    StringUtils.getDate(ticketWeal.getValidTo())));
            String publicBuyLimit = StringUtils.getBuyLimitStr(ticketWeal.getBuyLimit(), ticketWeal.getLimitType(), false);
            // The limit line is hidden when getBuyLimitStr returns null for the weal's limit.
            tvPublicLimit.setVisibility(publicBuyLimit == null ? View.GONE : View.VISIBLE);
            tvPublicLimit.setText(String.format(getString(R.string.public_limit), publicBuyLimit));
            tvPublicPriceTip.setText(R.string.public_price);
            // Same layout switch as the no-weal case, but it compares the weal price with the
            // ticket price.
            if (ticket.getPrice() == ticketWeal.getPrice()) {// 判断互益价与公益价是否一样
                tvPublicPrice.setVisibility(View.GONE);
                tvFavorablePriceTip.setTextSize(14);
                tvFavorablePriceTip.setTextColor(Color.parseColor("#FD5C57"));
                tvFavorablePriceTip.setText(MoneyUtil.getMoney(ticket.getPrice()));
            }
            else {
                tvPublicPrice.setText(MoneyUtil.getMoney(ticketWeal.getPrice()));
                tvFavorablePriceTip.getPaint().setFlags(tvFavorablePriceTip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvFavorablePriceTip.setText("(优惠价：" + MoneyUtil.getMoney(ticket.getPrice()) + ")");
            }
            tvFavorablePrice.setText(MoneyUtil.getMoney(ticket.getPrice()));
        }

        // Loads the ticket's detail page into the web view, with ticketId as the id query
        // parameter.
        wvPicTextDetail.loadUrl("https://h5.example/#/introduction?type=1&os=android&id=" + ticketId);

        // Keeps only rules with day >= 0. Example: days -1, 0 and 3 leave the rules for day 0 and
        // day 3.
        List<RefundRule> rules = new ArrayList<>();
        if (!JudgeUtils.empty(ticket.getRefundRules())) {
            for (RefundRule refundRule : ticket.getRefundRules()) {
                if (refundRule.getDay() >= 0) {
                    rules.add(refundRule);
                }
            }
        }

        // Sets the notice from getTicketRefundRules, but the block below may set it visible again
        // based on the filtered rules.
        if (ticket.getTicketRefundRules() == null) {
            rl_Unrefundable.setVisibility(View.VISIBLE);
        }else{
            rl_Unrefundable.setVisibility(View.GONE);
        }

        // Empty filtered rules show the notice and hide the list. So does a first rule with day 0
        // and rate 0, judged from the first rule alone: [day 0 rate 0, day 3 rate 50] counts as
        // unrefundable.
        if (JudgeUtils.empty(rules)){
            rl_Unrefundable.setVisibility(View.VISIBLE);
            rvRefound.setVisibility(View.GONE);
        }else if (rules.size() > 0 && rules.get(0).getDay() == 0 && rules.get(0).getRefundRate() == 0){
            rl_Unrefundable.setVisibility(View.VISIBLE);
            rvRefound.setVisibility(View.GONE);
        }else{
            // A fresh adapter is set on each fetch, so rules from an earlier fetch are not
            // appended to.
            refundDescAdapter = new RefundDescAdapter(act);
            rvRefound.setAdapter(refundDescAdapter);
            refundDescAdapter.addAll(rules);
        }

        // Repeated on every fetch, so the popup always holds the latest ticket.
        payPop.setData(ticket);
    }

    protected void showPayPop() {
        // The popup only opens when checkUserLogined returns true. A later successful login goes
        // through onRequestLoginOK, which fetches again.
        if (userController.checkUserLogined()) {
            payPop.showPopupWindow();
        }
    }

    @OnClick({R.id.tvOrgName, R.id.btEnsure, R.id.vgRefound})
    public void onClick(View v) {
        // tvOrgName and vgRefound are wired to this method too, but they fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.btEnsure:
                showPayPop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTitleClick() {
        super.onTitleClick();
        // onClickPay has an empty body in this class, so a title click adds nothing beyond
        // super.onTitleClick.
        onClickPay();
    }

    public void onClickPay() {}

    @Override
    protected void onRequestLoginOK(Intent data) {
        super.onRequestLoginOK(data);
        // Fetches again so the screen and payPop reflect the data returned for the logged-in user.
        fetchData();
    }

}
