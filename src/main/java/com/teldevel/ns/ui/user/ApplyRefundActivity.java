/*
 * Screen for requesting a refund of the order in mOrder. onCreate binds the views and then calls
 * checkType, which shows and fills the section for the order type: 1 is a ticket count picker, 2 a
 * per-attendee training list and 3 a per-item stadium list. initView then sets the refund
 * destination and the rules list. getRefundPrice picks a rate by the days left before validity
 * ends, and onNumberChanged or OnSelectListener uses it to update the amount in etCoast. btn_apply
 * calls refund, which submits through api.refundOrder and finishes with RESULT_OK on success.
 */
package com.teldevel.ns.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.RefundRules;
import com.teldevel.ns.beans.SubOrder;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.NumberView;

import java.util.ArrayList;

/**
 * 申请退款
 */
@Title(title = "申请退款")
@Layout(R.layout.act_apply_refund)
public class ApplyRefundActivity extends BaseActivity implements NumberView.OnNumberChangedListener{

    @Bind(R.id.tv_ticket_name)
    TextView tvTicketName;
    @Bind(R.id.nv_refund)
    NumberView nvRefund;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.tv_stadium_name)
    TextView tvStadiumName;
    @Bind(R.id.ll_stadium_container)
    LinearLayout llStadiumContainer;
    @Bind(R.id.ll_stadium)
    LinearLayout llStadium;
    @Bind(R.id.tv_train_name)
    TextView tvTrainName;
    @Bind(R.id.ll_train_container)
    LinearLayout llTrainContainer;
    @Bind(R.id.ll_train)
    LinearLayout llTrain;
    @Bind(R.id.et_coast)
    LineInfoView etCoast;
    @Bind(R.id.cb_wallet)
    CheckBox cbWallet;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    @Bind(R.id.tv_payed_way)
    TextView tvPayedWay;
    @Bind(R.id.cb_payed)
    CheckBox cbPayed;
    @Bind(R.id.ll_payed)
    LinearLayout llPayed;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.ll_refund_rules)
    LinearLayout mLlRefundRules;
    /**
     * The order being refunded. Nothing in this class assigns it, and onCreate dereferences it at
     * once, so it must be non-null before onCreate runs.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    Order mOrder;
    private int mType;
    /**
     * Holds one checkbox per sub-order, added in sub-order order by setStadiumView or
     * setTrainView. Index i here therefore matches getSubOrder().get(i), and OnSelectListener
     * relies on that alignment.
     */
    private final ArrayList<CheckBox> mTrainCbs = new ArrayList<>();
    private int mQuantity = 0;//选择退款数量
    private int mRefundType = REFUND_TYPE_PAYED; //默认为原路返回
    private static final int REFUND_TYPE_PAYED = 0; //原路返回
    private static final int REFUND_TYPE_WALLET =1; //退入钱包
    private float mPrice = 0;//退款的单价
    private SubOrder mRefundOrder;//当前选择退款的订单
    /**
     * Index of the ticket sub-order whose left quantity caps the refund count; its price is the
     * refund's unit price.
     */
    private int mTicketRefundPosition = 0;
    private float mRate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mType is cached first because checkType switches on it.
        mType=mOrder.getType();
        checkType();
        initView();
    }

    private void initView() {
        cbPayed.setChecked(true);
        nvRefund.setOnNumberChangedListener(this);
        // Payment types 0 and 6 hide the original-route option row. mRefundType still starts as
        // REFUND_TYPE_PAYED until the wallet row is tapped.
        if (mOrder.getPaymentType()== 0||mOrder.getPaymentType()==6){
            llPayed.setVisibility(View.GONE);
        }else{
            llPayed.setVisibility(View.VISIBLE);
        }
        ArrayList<RefundRules> refundRules;
        // Stadium orders (type 3) show the first sub-order's rules at start, so they need at least
        // one sub-order; other types use the order-level rules.
        if (mOrder.getType()== 3){
            refundRules = mOrder.getSubOrder().get(0).getRefundRules();
        }else{
            refundRules = mOrder.getRefundRules();
        }
        setRefundRules(refundRules);
    }
    /**
     * 计算选择的退票张数，计算退款金额
     */
    private float getRefundPrice(int position) {

        // position indexes mOrder.getSubOrder(), and the unit price stays in mPrice after the
        // call.
        mPrice=mOrder.getSubOrder().get(position).getPrice();
        ArrayList<RefundRules> refundRules=new ArrayList<>();
        refundRules.clear();
        // For type 3 the rules come from mRefundOrder, which OnSelectListener sets just before it
        // calls here.
        if (mOrder.getType()==3){//关联场馆类订单获取退款规则方式
            if (mRefundOrder.getRefundRules()!=null){
                refundRules.addAll(mRefundOrder.getRefundRules());
            }
        }else {
            if (mOrder.getRefundRules()!=null){
                refundRules.addAll(mOrder.getRefundRules());
            }
        }
        // Each price calculation also redraws the displayed rules list from the same rules.
        setRefundRules(refundRules);
       // Gives whole days to validTo, truncated toward zero. For example, 2.5 days left gives 2,
       // and anything from just under 24 hours before to just under 24 hours after validTo gives
       // 0.
       int day = (int) ((mOrder.getSubOrder().get(position).getValidTo()-System.currentTimeMillis()) / (1000 * 3600 * 24));
        float refundPrice=mPrice;
        //按剩余天数匹配退款规则，最后一条满足的规则生效
        for (RefundRules refundRule : refundRules) {
            // Rules are taken in list order, not sorted. Example: price 100 with rules (1 day,
            // 50%) and (3 days, 80%): day 5 matches both and ends at 80, and day 2 gives 50. If no
            // rule matches, the full unit price is returned.
            if (day>=refundRule.getDay()){
              refundPrice=mPrice*refundRule.getRefundRate()/100;

            }

        }
        //当天退款按第一条规则计算
        if (day==0&&refundRules.size()>0){
            refundPrice=mPrice*refundRules.get(0).getRefundRate()/100;

        }
        return refundPrice;
    }

    private void setTicketView() {
        setRefundRules(mOrder.getRefundRules());
        tvTicketName.setText(mOrder.getName());
        etCoast.setText(getString(R.string.cost,0));
        int refundNum = 0;
        // The last sub-order that is not weal and is refundable decides the maximum count; if none
        // qualifies, the maximum stays 0.
        for (int i = 0; i < mOrder.getSubOrder().size(); i++) {
            SubOrder order = mOrder.getSubOrder().get(i);
            if (!order.isWeal()&&order.isRefund()){
                refundNum=order.getLeftQuantity();
                // onNumberChanged prices by this same sub-order.
                mTicketRefundPosition = i;
            }
        }
        nvRefund.setMax(refundNum);
    }

    /**
     * Returns an empty string while the sub-order can still be refunded, and callers test it with
     * TextUtils.isEmpty. Checks run in this order: status 3 (refund in progress), zero actual
     * quantity (refunded), unused but past validTo (expired), then fully used (verified).
     */
    private String checkSubOrder(SubOrder order) {
        String verify = "";
        if (order.getStatus()==3){
            verify="退票中";
        }else if (order.getActualQuantity()==0){
            verify="已退款";
        }else if(order.getLeftQuantity()>0&&order.getValidTo()<System.currentTimeMillis()){
            verify="已过期";
        }else if(order.getLeftQuantity()==0){
            verify="已验证";
        }
        return verify;
    }
    //关联场馆
    private void setStadiumView() {
        tvStadiumName.setText(mOrder.getOrgName());
        for (int i = 0; i < mOrder.getSubOrder().size(); i++) {
            View trainView = mInflater.inflate(R.layout.item_refund_stadium, llStadiumContainer, false);
            LineInfoView etName = (LineInfoView) trainView.findViewById(R.id.et_name);
            CheckBox cbSelect = (CheckBox) trainView.findViewById(R.id.cb_select);
            SubOrder order = mOrder.getSubOrder().get(i);
           // The row's main text shows the status, and its tip shows the name with the validity
           // range.
           etName.setText(checkSubOrder(order));
            // Only rows with no status that are also refundable get a visible checkbox and a click
            // listener. Other rows keep an INVISIBLE box, which still takes its layout space.
            if (TextUtils.isEmpty(checkSubOrder(order))&&order.isRefund()){
                cbSelect.setVisibility(View.VISIBLE);
            }else{
                cbSelect.setVisibility(View.INVISIBLE);
            }
            StringBuilder sb =new StringBuilder();
            sb.append(order.getName());
            sb.append(" ");
            sb.append(DateUtil.getActDate(order.getValidFrom(),order.getValidTo()));
            etName.setTip(sb.toString());
            // Added for every row, selectable or not, so list indices keep matching sub-order
            // indices.
            mTrainCbs.add(cbSelect);
            if (TextUtils.isEmpty(checkSubOrder(order))&&order.isRefund()){
                etName.setOnClickListener(new OnSelectListener(i));
            }
            llStadiumContainer.addView(trainView);
        }
    }
    //培训
    private void setTrainView() {
        tvTrainName.setText("选择退款学员");
        ArrayList<SubOrder> subOrders = mOrder.getSubOrder();
        for (int i = 0; i < subOrders.size(); i++) {
            View trainView = mInflater.inflate(R.layout.item_single_player_info, llTrainContainer, false);
            TextView tvName = (TextView) trainView.findViewById(R.id.tv_name);
            TextView tvDesc = (TextView) trainView.findViewById(R.id.tv_detail);
            TextView tvVerfied = (TextView) trainView.findViewById(R.id.tv_verify);
            CheckBox cbSelect = (CheckBox) trainView.findViewById(R.id.cb_select);
            SubOrder order = subOrders.get(i);
            tvName.setText(order.getUserName());
            tvDesc.setText(new StringBuilder().append(order.getGender()).append("/").append(DateUtil.getDateString("yyyy-MM-dd", order.getUserBirth()))
                    .append("/").append(order.getUserMobile()).toString());
            if (TextUtils.isEmpty(checkSubOrder(order))&&order.isRefund()){
                cbSelect.setVisibility(View.VISIBLE);
                tvVerfied.setVisibility(View.GONE);
            }else{
                cbSelect.setVisibility(View.GONE);
                tvVerfied.setVisibility(View.VISIBLE);
                tvVerfied.setText(checkSubOrder(order));
            }

            mTrainCbs.add(cbSelect);
            if (TextUtils.isEmpty(checkSubOrder(order))&&order.isRefund()){
                // Here the whole row takes the click, while stadium rows attach it only to etName.
                trainView.setOnClickListener(new OnSelectListener(i));
            }
            llTrainContainer.addView(trainView);
        }
    }

    private void checkType() {
        // All three sections are hidden first so only the one for mType shows. A type other than
        // 1, 2 or 3 leaves every section hidden and builds no content.
        llTicket.setVisibility(View.GONE);
        llStadium.setVisibility(View.GONE);
        llTrain.setVisibility(View.GONE);
        switchPaymentType();
        switch (mType) {
            case 1:
                llTicket.setVisibility(View.VISIBLE);
                setTicketView();
                break;
            case 2:
                llTrain.setVisibility(View.VISIBLE);
                setTrainView();
                break;
            case 3:
                llStadium.setVisibility(View.VISIBLE);
                setStadiumView();
                break;
        }
    }

    private void switchPaymentType() {
        String type = "钱包";
        // Codes 0, 6 and 7 show wallet, 1 and 2 Alipay, and 3, 4 and 5 WeChat; any other code
        // keeps the wallet default.
        switch (mOrder.getPaymentType()) {
            case 0:
                type = "钱包";
                break;
            case 1:
                type = "支付宝";
                break;
            case 2:
                type = "支付宝";
                break;
            case 3:
                type = "微信";
                break;
            case 4:
                type = "微信";
                break;
            case 5:
                type = "微信";
                break;
            case 6:
                type = "钱包";
                break;
            case 7:
                type = "钱包";
                break;
        }
        tvPayedWay.setText(getString(R.string.refund_payed_way_name, type));
    }

    @OnClick({R.id.nv_refund, R.id.ll_wallet, R.id.ll_payed, R.id.btn_apply})
    public void onClick(View view) {
        // The two checkboxes behave as a radio pair, and mRefundType is the value refund sends.
        switch (view.getId()) {
            case R.id.ll_wallet:
                cbWallet.setChecked(true);
                cbPayed.setChecked(false);
                mRefundType = REFUND_TYPE_WALLET;
                break;
            case R.id.ll_payed:
                cbWallet.setChecked(false);
                cbPayed.setChecked(true);
                mRefundType = REFUND_TYPE_PAYED;
                break;
            case R.id.btn_apply:
                refund();
                break;
        }
    }

    private void refund() {
        // A nonzero count from the ticket picker sends the whole order id with that count.
        // Otherwise a selected, unverified sub-order sends its own order id with count 1. With
        // neither, only the snack is shown and no request is made.
        long id = 0;
        int quantity = mQuantity;
        if (quantity != 0) {
            id = mOrder.getId();
        } else if (mRefundOrder != null&&!mRefundOrder.isVerified()) {
            id = mRefundOrder.getOrderId();
            quantity = 1;
        }
        if (quantity == 0) {
            snack("退票数不能为0");
        } else {
            api.refundOrder(id, quantity, mRefundType).enqueue(new NineCallback<Boolean>(act) {
                @Override
                public void onResponse(Boolean result) {
                    // Only a true result closes the screen with RESULT_OK; false leaves it open
                    // without a message.
                    if (result){
                        setResult(RESULT_OK);
                        finish();
                    }

                }
                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // After the base failure handling, a null message is reported as being outside
                    // the refund time window.
                    if (msg==null){
                        snack("超出退款时间范围,不能退款!");
                    }
                }
            });
        }
    }
    @Override
    public void onNumberChanged(int num) {
        //退款金额 = 退款张数 * 单张退款价格
        etCoast.setText(MoneyUtil.getMoney(Float.valueOf(nvRefund.getNumber()*getRefundPrice(mTicketRefundPosition))));
        mQuantity = num;
    }


    //动态选择退款的列表选项
    private class OnSelectListener implements View.OnClickListener {
        private int mPosition;

        public OnSelectListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            //选择当前所点的课程或学员后需要清空之前所选中的
            for (int i = 0; i < mTrainCbs.size(); i++) {
                if (i==mPosition){
                    if (mTrainCbs.get(i).isChecked()){//如果当前的已经选中，则设置为取消选择
                        mRefundOrder = null;
                        etCoast.setText(getString(R.string.cost,0));
                        mTrainCbs.get(i).setChecked(false);
                    }else{                                  //设置对应的退款项，并且传递选择项的拥有退款规则的实体
                        mRefundOrder = mOrder.getSubOrder().get(i);
                        etCoast.setText(MoneyUtil.getMoney(Float.valueOf(getRefundPrice(mPosition))));
                        mTrainCbs.get(i).setChecked(true);
                    }
                }else{
                    mTrainCbs.get(i).setChecked(false);
                }
            }

        }
    }
    /**
     * Null or empty input returns before removeAllViews, so the previously shown rules stay
     * visible.
     */
    private void setRefundRules(ArrayList<RefundRules> refundRules) {
        if (refundRules==null||refundRules.size()==0){
            return;
        }
        mLlRefundRules.removeAllViews();
        for (int i = 0; i < refundRules.size(); i++) {
            TextView txt = (TextView) mInflater.inflate(R.layout.item_refund_view, mLlRefundRules, false);
            RefundRules refundRule = refundRules.get(i);
            // The rate is truncated for display, so 75.9 shows as 75%.
            int rate = (int) refundRule.getRefundRate();
            txt.setText(getString(R.string.refund_rule_value,refundRule.getDay(), rate)+"%");
            mLlRefundRules.addView(txt);
        }
    }

}
