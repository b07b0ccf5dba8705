/*
 * Shows the user's orders in a pull-to-refresh, paged list filtered by a status from six tabs
 * (mStatus) and a type chosen from a menu under the title (mType). Filter changes, refreshes,
 * countdown ends, dialog and child-activity results all call getData, which builds the query and
 * hands the reply to apiCallback; apiCallback fills OrderAdapter and toggles the empty view.
 * OrderAdapter derives each row's status text, buttons and sub-order lines from the order, its
 * sub-orders and refund records, calling getCompleteOrder for statuses 0 and 3 to set flags on the
 * Order. OrderItemClickListener turns button taps into payment, face check, cancel, refund,
 * comment, QR or detail screens.
 */
package com.teldevel.ns.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.api.PtrMultiPageCallback;
import com.teldevel.ns.beans.FaceInfoBean;
import com.teldevel.ns.beans.Matchanization;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.RefundOrder;
import com.teldevel.ns.beans.SubOrder;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.dialog.BottomMenuDialog;
import com.teldevel.ns.dialog.QRCodeDialog;
import com.teldevel.ns.popup.AttestationPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.main.MainActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.ui.user.ApplyRefundActivity;
import com.teldevel.ns.ui.user.PublishCommentActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.views.HttpProBar;
import com.teldevel.ns.views.PtrRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements several listener interfaces so that list refresh and load-more, the type menu, popup
 * dismissal, dialog results and view clicks all arrive at this activity's own methods.
 */
@Layout(R.layout.demo_act_user_orders)
@Title(R.string.user_orders)
/**
 * 我的订单
 */
public class UserOrdersActivity extends BaseActivity implements View.OnClickListener, RefreshRecyclerViewListener, PopupWindow.OnDismissListener, BottomMenuDialog.OnMenuItemClickListener, BaseDialogFragment.OnDialogResultListener {

    /**
     * Six status tabs; checkStatus clears them all and selects the one matching mStatus, and
     * onClick maps each to a status code.
     */
    @Bind(R.id.fl_all)
    FrameLayout flAll;
    @Bind(R.id.fl_unpay)
    FrameLayout flUnpay;
    @Bind(R.id.fl_payed)
    FrameLayout flPayed;
    @Bind(R.id.fl_commented)
    FrameLayout flCommented;
    @Bind(R.id.fl_overdue)
    FrameLayout flOverdue;
    @Bind(R.id.fl_refund)
    FrameLayout flRefund;



    /**
     * Found with findViewById in initView rather than bound, and the listener set there is the one
     * that stays on the view.
     */
    private LinearLayout mVgBack;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * Bundle key linking cancelOrder, which stores the Order under it, to onDialogResult, which
     * reads it back.
     */
    private static final String KEY_CANCEL_ORDER = "cancel_order";
    /**
     * Checked in onActivityResult: on RESULT_OK each shows a snackbar and reloads page 1.
     */
    private static final int REQUEST_CODE_REFUND = 1321;
    private static final int REQUEST_CODE_PUBLISH = 1331;
    /**
     * On RESULT_OK for this code, onActivityResult passes the "result" byte array from the extras
     * to attestationPop, so the popup must already exist.
     */
    public static final int REQUEST_CODE_ATTESTATION = 1500;//人脸比对
    /**
     * Status filter: -5 means all and is left out of the request; 1 and -1 to -4 match the tabs in
     * checkStatus. The adapter also reads it to force row status text.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    int mStatus = -5;
    /**
     * Type filter from the title menu: 0 and -1 are left out of the request, and 1 to 4 index
     * mMenus for the title.
     */
    @CheatSheet.HardQuestion(questionNo = 1)
    int mType = 0;
    /**
     * Type names from resources; checkOrderType reads entries 1 to 4, and showTypeDialog lists
     * every entry after a header.
     */
    private String[] mMenus;
    /**
     * Shared by all rows but recomputed at the start of each bind, then read while that row's
     * sub-order price labels are built.
     */
    private boolean isFail = true;
    /**
     * Page sent with the next request: 1 on refresh, otherwise apiCallback's next page.
     */
    private int mPageNo = 1;
    @Bind(R.id.refresh_layout)
    PtrRecyclerView refreshLayout;
    private OrderAdapter mAdapter;
    /**
     * Created in onCreate only after the first checkStatus and checkOrderType calls, which is why
     * those pass false; dismissed in apiCallback.onFinish.
     */
    private HttpProBar progressDialog;
    /**
     * Replaced on each right-button tap that needs a face check; onActivityResult feeds it the
     * captured image.
     */
    AttestationPop attestationPop;

    /**
     * Tracks loaded pages and feeds replies into refreshLayout and mAdapter; it is created in
     * initView, so getData cannot run before that.
     */
    PtrMultiPageCallback<Order> apiCallback;
    @Bind(R.id.fl_empty)
    View flEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initView, which uses refreshLayout, and checkStatus, which touches
        // the tab fields.
        ButterKnife.bind(this);
        // Loaded before checkOrderType, which reads this array for the title.
        mMenus = getResources().getStringArray(R.array.user_order_menu);

        initView();
        showTitleImage();
        // Both pass false because progressDialog is still null here and one getData(true) follows
        // below.
        checkStatus(mStatus, false);
        checkOrderType(mType, false);
        progressDialog = new HttpProBar(this);
        progressDialog.show();
        getData(true);
    }

    /**
     * On load more the page comes from apiCallback, so this needs initView to have run.
     */
    private void setPageNo(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        } else {
            mPageNo = apiCallback.getNextPage();
        }
    }

    private void getData(boolean isRefresh) {
        setPageNo(isRefresh);

        // Only non-default filters are sent: mType 2 with mStatus 1 gives {type=2, status=1},
        // while mType 0 with mStatus -5 gives an empty map.
        Map<String, Integer> map = new HashMap<>();
        if (mType != -1 && mType != 0) {
            map.put("type", mType);
        }
        if (mStatus != -5) {
            map.put("status", mStatus);
        }
        // mPageNo is the page sent to the server, and i is the page the callback records as
        // requested. Both are 1 on refresh and the page after the last one loaded on load more, so
        // a failed load more is asked for again.
        int i = isRefresh ? 1 : apiCallback.getNextPage();
        // requestPage(i) returns the callback that handles this page's reply; page_rows sets the
        // page size.
        api.getOrderList(mPageNo, page_rows, map)
            .enqueue(apiCallback.requestPage(i));
    }

    private void initView() {
        // ButterKnife.bind already put a debounced listener on vgBack; this call replaces it, so
        // back clicks reach onClick without debouncing.
        mVgBack = (LinearLayout) findViewById(R.id.vgBack);
        mVgBack.setOnClickListener(this);

        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.enableRefresh();
        refreshLayout.enableLoadMore();
        refreshLayout.setRecyclerViewListener(this);

        // The adapter is created and attached before apiCallback, which is given both
        // refreshLayout and mAdapter.
        mAdapter = new OrderAdapter();
        refreshLayout.setAdapter(mAdapter);
        // onResponse only delegates; the base callback is given the list view and adapter to fill.
        apiCallback = new PtrMultiPageCallback<Order>(act, refreshLayout, mAdapter) {
            @Override
            public void onResponse(MultiPage<Order> result) {
                super.onResponse(result);
            }
            @Override
            public void onFinish() {
                // After the base handling, hides the progress bar and shows flEmpty only when the
                // adapter list is empty, so a reply with no orders shows the empty view.
                super.onFinish();
                progressDialog.dismiss();
                flEmpty.setVisibility(JudgeUtils.empty(mAdapter.getList()) ? View.VISIBLE: View.GONE);
            }
        };
    }

    /**
     * Tab clicks use this form, which shows the progress bar and reloads page 1.
     */
    private void checkStatus(int type) {
        checkStatus(type, true);
    }


    private void checkStatus(int type, boolean refresh) {
        mStatus = type;

        // All six are cleared first so exactly one tab ends up selected.
        flAll.setSelected(false);
        flUnpay.setSelected(false);
        flPayed.setSelected(false);
        flCommented.setSelected(false);
        flOverdue.setSelected(false);
        flRefund.setSelected(false);

        // A code with no case, such as 0, selects the All tab, but mStatus keeps that value and,
        // not being -5, is still sent to the server.
        switch (type) {
            case -1://待评价
                flCommented.setSelected(true);
                break;
            case -2://待使用
                flPayed.setSelected(true);
                break;
            case -3://已过期
                flOverdue.setSelected(true);
                break;
            case -4://退款
                flRefund.setSelected(true);
                break;
            case 1://待付款
                flUnpay.setSelected(true);
                break;
            case -5://全部
            default:
                flAll.setSelected(true);
                break;
        }
        // With false, no request runs and progressDialog is not touched, which onCreate relies on.
        if (refresh) {
            progressDialog.show();
            getData(true);
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
        // pagination and pageSize are not used; the page comes from apiCallback and the size from
        // page_rows.
        getData(false);
    }

    @Override
    public void onItemClick(int position) {
        // showTypeDialog puts a header at index 0, so menu position 3 becomes type 2, and the
        // header itself becomes -1, which sends no type filter.
        checkOrderType(position - 1);
    }

    private void setCountTime(TextView txt, long mills) {
        // The helper is kept in the TextView's tag, so a recycled row updates and restarts its
        // existing countdown instead of adding a second one to the same view.
        Object obj = txt.getTag(R.id.order_list_deadline_counter_tag);
        CountDownButtonHelper helper;
        if (obj == null) {
            helper = new CountDownButtonHelper(txt, "剩余支付时间：", mills);
            // Only new helpers get the finish listener, which reloads page 1 when the countdown
            // ends.
            helper.setOnCountDownFinishListener(new OnCountHelperFinishListener());
            txt.setTag(R.id.order_list_deadline_counter_tag, helper);
        } else {
            helper = (CountDownButtonHelper) obj;
            helper.updateCountDownTimer(mills);
        }
        helper.start();
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // Only dialogs opened by cancelOrder carry this key; for them, any result other than 2
        // asks the server to cancel, and a true reply reloads page 1.
        final Order cancelOrder = (Order) bundle.getSerializable(KEY_CANCEL_ORDER);
        // 结果码 2 表示取消
        if (cancelOrder != null && resultCode != 2) {
            api.cancelOrder(cancelOrder.getId()).enqueue(new NineCallback<Boolean>(act) {
                @Override
                public void onResponse(Boolean result) {
                    if (result) {
                        getData(true);
                    }
                }
            });
        }
    }

    /**
     * 根据子订单设置订单的二维码、退款、评论及过期状态
     */
    private Order getCompleteOrder(Order order) {
        // Only statuses 0 and 3 are processed; any other order is returned unchanged.
        if (order.getStatus() == 0 || order.getStatus() == 3) {
            // Starts true and turns false once one sub-order is still valid now; valid-to times of
            // yesterday and tomorrow give false, and an empty list leaves it true.
            boolean ishasOver = true;
            boolean ishasRefund = false;
            boolean isRefund = false;
            for (SubOrder subOrder : order.getSubOrder()) {
                if (subOrder.getValidTo() > System.currentTimeMillis()) {
                    ishasOver = false;
                }
            }
            // For types 1, 2 and 3 the same steps run per sub-order. The flags are never reset in
            // the loop and the setters only set true. For status 0 with no comment, a first
            // sub-order with nothing left sets showComment, and a later one with quantity left
            // adds showQr, leaving both on.
            for (SubOrder subOrder : order.getSubOrder()) {
                if (order.getType() == 2 || order.getType() == 1) {
                    // Refund needs a non-weal sub-order with quantity left, still valid now and
                    // flagged isRefund; one such sub-order enables it for the whole order.
                    if ((!subOrder.isWeal() && subOrder.getLeftQuantity() > 0) && subOrder.getValidTo() > System.currentTimeMillis()) {//是否可以退款
                        if (subOrder.isRefund()) {
                            isRefund = true;
                        }
                    }
                    if (subOrder.getLeftQuantity() != 0) {//是否可以预约
                        ishasRefund = true;
                    }
                    if (ishasRefund) {
                        order.setShowQr(true);//展示二维码
                    }
                    if (isRefund) {
                        order.setShowRefund(true);//展示退款按钮
                    }
                    // Needs no existing comment, a status other than 3, and no sub-order up to
                    // this one with quantity left.
                    if (!order.isHasComment() && (order.getStatus() != 3) && !ishasRefund) {
                        order.setShowComment(true);//显示评论按钮
                    }
                    order.setHasOver(ishasOver);
                } else if (order.getType() == 3) {
                    if ((!subOrder.isWeal() && subOrder.getLeftQuantity() > 0) && subOrder.getValidTo() > System.currentTimeMillis()) {//是否可以退款
                        if (subOrder.isRefund()) {
                            isRefund = true;
                        }
                    }
                    if (subOrder.getLeftQuantity() != 0) {//是否可以预约
                        ishasRefund = true;
                    }
                    if (ishasRefund) {
                        order.setShowQr(true);//展示二维码
                    }
                    if (isRefund) {
                        order.setShowRefund(true);//展示退款按钮
                    }
                    if (!order.isHasComment() && (order.getStatus() != 3) && !ishasRefund) {
                        order.setShowComment(true);//显示评论按钮
                    }
                      order.setHasOver(ishasOver);
                }
            }
            // Type 4 reads order-level fields instead; the loop did nothing for it, but ishasOver
            // was still computed from the sub-orders, so this check can only clear it.
            if (order.getType() == 4) {
                if (order.getValidTo() > System.currentTimeMillis()) {
                    ishasOver = false;
                }
                if ((!order.isWeal() && order.getLeftQuantity() > 0) && order.getValidTo() > System.currentTimeMillis()) {//是否可以退款
                    if (order.isRefund()) {
                        isRefund = true;
                    }
                }
                if (order.getLeftQuantity() != 0) {//是否可以预约
                    ishasRefund = true;
                }
                if (ishasRefund) {
                    order.setShowQr(true);//展示二维码
                }
                if (isRefund) {
                    order.setShowRefund(true);//展示退款按钮
                }
                if (!order.isHasComment() && (order.getStatus() != 3) && !ishasRefund) {
                    order.setShowComment(true);//显示评论按钮
                }
                order.setHasOver(ishasOver);
            }
        }
        // The same Order instance is changed and returned, so flags set here stay on the object
        // the adapter and click listeners hold.
        return order;
    }

    @Override
    protected void onRequestRefreshOK(Intent data) {
        super.onRequestRefreshOK(data);
        // Reloads page 1 after the base class's handling.
        getData(true);
    }

    private void showQRDialog(Order order) {
        QRCodeDialog.newInstance(order, 1).show(getSupportFragmentManager(), null);
    }

    private void showTypeDialog() {
        // Shifts the names one place to make room for a header; mType + 1 marks the current type,
        // so type 0 highlights position 1, which holds mMenus[0].
        String[] menu = new String[mMenus.length + 1];
        menu[0] = "选择类型";
        for (int i = 0; i < mMenus.length; i++) {
            menu[i + 1] = mMenus[i];
        }
        BottomMenuDialog.newInstance(this, menu, mType + 1, this, true).show();
    }

    private void cancelOrder(Order order) {
        Bundle bundle = new Bundle();
        // The order travels in the dialog's bundle and comes back to onDialogResult under
        // KEY_CANCEL_ORDER.
        bundle.putSerializable(KEY_CANCEL_ORDER, order);
        new AlertDialogFragment.Builder(this, REQUEST_REFRESH)
                .setTitle("是否要取消该订单？")
                .setDisplayOptions(3)
                .setBundle(bundle)
                .setCancelable(true)
                .show();
    }

    @Override
    public void onTitleClick() {
        // Tapping the title opens the type menu.
        showTypeDialog();
    }

    @Override
    public void onDismiss() {
    }

    private void checkOrderType(int type) {
        checkOrderType(type, true);
    }

    private void checkOrderType(int type, boolean isrequest) {
        mType = type;
        // Types 1 to 4 show the mMenus entry the menu listed for that choice; other values,
        // including 0 and -1, restore the default title. Every branch reloads page 1 when
        // isrequest is true, without showing progressDialog.
        switch (type) {
            case 1:
                setTitleText(mMenus[1]);
                if (isrequest){
                    getData(true);
                }
                break;
            case 2:
                setTitleText(mMenus[2]);
                if (isrequest){
                    getData(true);
                }
                break;
            case 3:
                setTitleText(mMenus[3]);
                if (isrequest){
                    getData(true);
                }
                break;
            case 4:
                setTitleText(mMenus[4]);
                if (isrequest){
                    getData(true);
                }
                break;
            default:
                setTitleText(R.string.user_orders);
                if (isrequest){
                    getData(true);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.fl_commented, R.id.fl_all, R.id.fl_unpay, R.id.fl_payed, R.id.fl_overdue, R.id.fl_refund, R.id.vgBack})
    public void onClick(View v) {
        // Tabs map to the status codes that checkStatus switches on.
        switch (v.getId()) {
            case R.id.fl_all:
                checkStatus(-5);
                break;
            case R.id.fl_unpay:
                checkStatus(1);
                break;
            case R.id.fl_payed:
                checkStatus(-2);
                break;
            case R.id.fl_commented:
                checkStatus(-1);
                break;
            case R.id.fl_overdue:
                checkStatus(-3);
                break;
            case R.id.fl_refund:
                checkStatus(-4);
                break;
            case R.id.vgBack:
                // Every mType branch does the same thing: it returns to MainActivity with
                // CLEAR_TOP and "id" 2, then closes.
                switch (mType) {
                    case 1:
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("id", 2);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:
                        Intent intent2 = new Intent(this, MainActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("id", 2);
                        startActivity(intent2);
                        finish();
                        break;
                    case 3:
                        Intent intent3 = new Intent(this, MainActivity.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent3.putExtra("id", 2);
                        startActivity(intent3);
                        finish();
                        break;
                    //点击返回
                    default:
                        Intent intent4 = new Intent(this, MainActivity.class);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent4.putExtra("id", 2);
                        startActivity(intent4);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event acts (repeat count 0): it reopens MainActivity with CLEAR_TOP
        // but without the "id" extra, sets result 2 and finishes. It returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            setResult(2);
            finish();
        }
        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled here; requests started with REQUEST_RETURN or REQUEST_REFRESH
        // get only the base class's handling in this method.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REFUND) {
                snack("退款申请成功！");
                getData(true);
            }
            if (requestCode == REQUEST_CODE_PUBLISH) {
                snack("评论成功！");
                getData(true);
            }
            if (requestCode == REQUEST_CODE_ATTESTATION) {
                byte[] faceImg = data.getExtras().getByteArray("result");
                attestationPop.upLoadImage(faceImg);
            }
        }
    }

    /**
     * Each countdown helper made in setCountTime gets one of these; when a pay deadline passes it
     * reloads page 1 so the row is redrawn from a fresh reply.
     */
    private class OnCountHelperFinishListener implements CountDownButtonHelper.OnCountDownFinishListener{
        public OnCountHelperFinishListener() {
        }

        @Override
        public void onCountDownFinish() {
            getData(true);
        }

    }

    /**
     * 一级普通订单适配器
     * <br/> 我的订单列表适配器
     */
    private class OrderAdapter extends PtrBaseAdapter<Order> {
/**
 * Set by the non-weal type 2 and type 4 branches; the price label itself is written through the
 * local tvPrice declared further down, which shadows this field and looks up the same view id.
 */
private TextView tvPrice;
        @Override
        public View onCreateItemView(ViewGroup vg, int viewType) {
            // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
            return mInflater.inflate(R.layout.item_user_orders, vg, false);
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, final int position, Order data) {

            // Rows are recycled, so the sub-order container is emptied and optional parts hidden
            // before this order turns on what it needs.
            LinearLayout llSuborderContainer = holder.get(R.id.ll_gym_container);
            llSuborderContainer.removeAllViews();
            // INVISIBLE keeps the space of the pay time and left button; the other parts use GONE.
            holder.get(R.id.tv_pay_time).setVisibility(View.INVISIBLE);
            holder.get(R.id.btn_left).setVisibility(View.INVISIBLE);
            holder.get(R.id.ll_menu_container).setVisibility(View.GONE);
            holder.get(R.id.ll_y_ticket).setVisibility(View.GONE);
            holder.get(R.id.ll_ticket).setVisibility(View.GONE);
            holder.get(R.id.btn_center).setVisibility(View.GONE);
            holder.get(R.id.tv_active_time).setVisibility(View.GONE);
            holder.get(R.id.tv_y_active_time).setVisibility(View.GONE);
            holder.get(R.id.tv_service_time).setVisibility(View.GONE);
            holder.get(R.id.ll_gym_container).setVisibility(View.GONE);
            if (data.getType() == 4) {
                holder.get(R.id.ll_groupname).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_groupname,data.getName());
             }

    // isFail ends true when every refund record has one of the three failure statuses, and also
    // when there are none; a single record with any other status makes it false. It picks between
    // the 待退 and 拒退 labels below.
    ArrayList<RefundOrder> refundOrders = data.getOrderRefunds();
            isFail = true;
            for (int i =0;i<refundOrders.size();i++){
                int refundStatus = refundOrders.get(i).getStatus();
                if (refundStatus != RefundOrder.STATUS_FALSE_ORG && refundStatus != RefundOrder.STATUS_FALSE_PLATFORM
                        && refundStatus != RefundOrder.STATUS_PLATFORM_FALSE){
                    isFail = false;
                }
            }

            // Sets the base status text and buttons; statuses 0 and 3 are revised below after
            // getCompleteOrder, and the mStatus filter can still override the text at the end.
            switch (data.getStatus()) {
                case 0://待使用
                    holder.setTextView(R.id.tv_status, "待使用");
                    holder.setTextView(R.id.btn_right, "二维码");
                    holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                    break;
                case 1://待付款
                    holder.get(R.id.tv_pay_time).setVisibility(View.VISIBLE);
                    holder.get(R.id.btn_left).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.btn_right, "立即付款");
                    // An unpaid order past its pay deadline reads 已取消 and keeps the menu hidden;
                    // otherwise a countdown runs toward that deadline.
                    if (data.getPayValidTo()<= System.currentTimeMillis()) {
                        holder.setTextView(R.id.tv_status, "已取消");
                    } else {
                        holder.setTextView(R.id.tv_status, "待付款");
                        setCountTime(holder.getTextView(R.id.tv_pay_time), data.getPayValidTo());
                        holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                    }
                    break;
                case 2://已取消
                    holder.setTextView(R.id.tv_status, "已取消");
                    break;
                case 3://退款中
                    holder.setTextView(R.id.tv_status, "退款中");
                    holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                    break;
                case 4://已关闭
                    holder.setTextView(R.id.tv_status, "已关闭");
                    break;
                case 5://已过期
                    holder.setTextView(R.id.tv_status, "已过期");
                    break;
                case -1://待评价
                    holder.setTextView(R.id.tv_status, "待评价");
                    holder.setTextView(R.id.btn_right, "立即评价");
                    holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Tags the address view with this order so the async match lookup can tell whether the
            // row still shows it.
            holder.get(R.id.tv_address).setTag(data);
            if(data.getType()==4){
                final Order finalData1 = data;
                api.getMatchanizationDetail(data.getMatchId()).
                        enqueue(new NineCallback<Matchanization>(UserOrdersActivity.this) {
                    @Override
                    public void onResponse(Matchanization result) {
                        // The row was rebound to another order before the reply arrived, so the
                        // result is dropped.
                        if (holder.get(R.id.tv_address).getTag() != finalData1) {
                            return;
                        }
                        holder.setTextView(R.id.tv_address,getString(R.string.order_item_title, finalData1.getCategoryName(), result.getName()));
                    }
                });
            }else{
                holder.setTextView(R.id.tv_address,getString(R.string.order_item_title, data.getCategoryName(), data.getOrgName()));
            }
            // One pass per sub-order. Weal ones fill the single ticket block for type 1, with the
            // last one winning, or add a row with the benefit icon for type 2; for other types
            // they add nothing. Non-weal ones fill the ticket block for type 1. Otherwise each
            // adds a row: train layout for type 2, match layout for type 4, gym layout for the
            // rest.
            for (final SubOrder order : data.getSubOrder()) {
                if (order.isWeal()) {//公益

                    if (data.getType() == 1) {
                        holder.get(R.id.ll_y_ticket).setVisibility(View.VISIBLE);
                        holder.get(R.id.tv_y_active_time).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_y_title, order.getName());
                        holder.setTextView(R.id.tv_y_price, "￥" + order.getPrice() + "X" + order.getQuantity());
                        holder.setTextView(R.id.tv_y_active_time, "公益有效时间：" + DateUtil.getDateString("yyyy-MM-dd", order.getValidFrom()) + "至" + DateUtil.getDateString("yyyy-MM-dd", order.getValidTo()));

                    } else if (data.getType() == 2) {//训练课
                        llSuborderContainer.setVisibility(View.VISIBLE);
                        View view = mInflater.inflate(R.layout.item_train_suborder, llSuborderContainer, false);
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvPrice  = (TextView) view.findViewById(R.id.tv_price);
                        View ivWeal = view.findViewById(R.id.iv_benefit);
                        ivWeal.setVisibility(View.VISIBLE);
                        tvName.setText(data.getName()+"-"+order.getUserName());
                        if(order.isVerified()== true){//已验证
                            tvPrice.setText("已验");
                        }else{
                            if(order.getRefundAmount()!=0){//已退款
                                if (order.getOrderRefundType() == 1) {
                                    tvPrice.setText("机构退("+MoneyUtil.getMoney(order.getRefundAmount())+")");
                                } else {
                                    tvPrice.setText("已退("+MoneyUtil.getMoney(order.getRefundAmount())+")");
                                }
                            }else{
                                if (order.getAwaitingAmount()!=0){//待退款 与 拒退款
                                    if (!isFail) {//待退
                                        tvPrice.setText("待退("+MoneyUtil.getMoney(order.getAwaitingAmount())+")");
                                    } else {//拒退
                                        tvPrice.setText("拒退("+MoneyUtil.getMoney(order.getAwaitingAmount())+")");
                                    }
                                }else{//正常购买
                                    tvPrice.setText(MoneyUtil.getMoney(order.getPrice()));
                                }
                            }
                        }
                        llSuborderContainer.addView(view);
                    }
                } else {//非公益
                    if (data.getType() == 1) {
                        holder.get(R.id.ll_ticket).setVisibility(View.VISIBLE);
                        holder.get(R.id.tv_active_time).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_title, order.getName());
                        holder.setTextView(R.id.tv_price, "￥" + order.getPrice() + "X" + order.getQuantity());
                        holder.setTextView(R.id.tv_active_time, "有效时间：" + DateUtil.getDateString("yyyy-MM-dd", order.getValidFrom()) + "至" + DateUtil.getDateString("yyyy-MM-dd", order.getValidTo()));

                    } else {
                        llSuborderContainer.setVisibility(View.VISIBLE);
                        View view;
                        if (data.getType() == 2) {//训练课订单详情
                            view = mInflater.inflate(R.layout.item_train_suborder, llSuborderContainer, false);
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            tvPrice  = (TextView) view.findViewById(R.id.tv_price);
                            tvName.setText(data.getName()+"-"+order.getUserName());
                            View ivWeal = view.findViewById(R.id.iv_benefit);
                            ivWeal.setVisibility(View.GONE);
                        } else if (data.getType() == 4) {
                            view = mInflater.inflate(R.layout.item_match_order_student, llSuborderContainer, false);
                            TextView tv_student_role = (TextView) view.findViewById(R.id.tv_student_role);
                            tvPrice  = (TextView) view.findViewById(R.id.tv_price);
                            LinearLayout ll_match_order_student_child = (LinearLayout) view.findViewById(R.id.ll_match_order_student_child);
                            LinearLayout ll_price_child = (LinearLayout) view.findViewById(R.id.ll_price_child);
                            tv_student_role.setText(data.getGroupName());
                            ll_match_order_student_child.removeAllViews();
                            ll_price_child.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);
                            // With no user roles the match row gets no child lines; otherwise it
                            // gets one line per role.
                            if(order.getUserRole()!=null){
                                for (int i =0;i<order.getUserRole().size();i++) {
                                    View childView = mInflater.inflate(R.layout.item_match_orderlist_student_child, ll_match_order_student_child, false);
                                    ChildViewHolder childholder = new ChildViewHolder(childView);
                                    childholder.name.setText(order.getApplicantRoleName() + "-" + order.getUserRole().get(i).getName());
                                    childholder.tv_change.setVisibility(View.GONE);
                                    childholder.tv_groupName.setVisibility(View.GONE);
                                    ll_match_order_student_child.addView(childView);
                                }
                            }
                        }else{
                            view = mInflater.inflate(R.layout.item_gym_suborder, llSuborderContainer, false);
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                            ImageView iv_change_icon = (ImageView)view.findViewById(R.id.iv_change_icon);
                            //子订单 非公益是否能改签
                            if (order.getGymSwitchs()!=null){
                                iv_change_icon.setVisibility(View.VISIBLE);
                                iv_change_icon.setImageResource(R.drawable.icon_change);
                            }
                            tvName.setText(order.getName());
                            tvDate.setText(" " + DateUtil.getActDate(order.getValidFrom(), order.getValidTo()));
                        }



                        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                        // The first matching case sets the label: verified, then refunded (机构退
                        // when the refund type is 1), then awaiting refund split by isFail, then
                        // the plain price. Not verified, refund 0, awaiting 50 and isFail true
                        // give 拒退 with MoneyUtil's text for 50. For type 4 rows the view was
                        // hidden above, so the text is set but not shown.
                        if(order.isVerified()== true){//已验证
                            tvPrice.setText("已验");
                        }else{
                            if(order.getRefundAmount()!=0){//已退款
                                if (order.getOrderRefundType() == 1) {
                                    tvPrice.setText("机构退("+MoneyUtil.getMoney(order.getRefundAmount())+")");
                                } else {
                                    tvPrice.setText("已退("+MoneyUtil.getMoney(order.getRefundAmount())+")");
                                }
                            }else{
                                if (order.getAwaitingAmount()!=0){//待退款 与 拒退款
                                    if (!isFail) {//待退
                                        tvPrice.setText("待退("+MoneyUtil.getMoney(order.getAwaitingAmount())+")");
                                    } else {//拒退
                                        tvPrice.setText("拒退("+MoneyUtil.getMoney(order.getAwaitingAmount())+")");
                                    }
                                }else{//正常购买
                                    tvPrice.setText(MoneyUtil.getMoney(order.getPrice()));
                                }
                            }
                        }
                        llSuborderContainer.addView(view);
                    }
                }
            }


            //待评论，待使用，退款中
            //若有过期子订单 变成退款中或待评论
            if (data.getStatus() == 0 || data.getStatus() == 3) {
                // Sets flags on this same Order. Each block below may overwrite tv_status and the
                // last write wins: status 3, not over, QR on and no comment first gives 待使用 and
                // then 待使用，退款中.
                data = getCompleteOrder(data);
                if (data.isShowQr()) {
                    holder.setTextView(R.id.tv_status, "待使用");
                    holder.setTextView(R.id.btn_right, "二维码");
                }
                if (data.isShowRefund() && !data.isHasOver()) {
                    // The center refund button also needs a pay amount other than exactly 0.0.
                    if (!(data.getPayAmount()==0.0)) {
                        holder.get(R.id.btn_center).setVisibility(View.VISIBLE);
                    }
                }
                if (data.isShowComment()) {
                    if (mStatus == -4) {
                        holder.setTextView(R.id.tv_status, "已退款");
                        holder.get(R.id.ll_menu_container).setVisibility(View.GONE);
                    } else {
                        holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_status, "待评论");
                        holder.getTextView(R.id.btn_right).setText("评论");
                    }
                }
                if (!data.isShowComment() && !data.isShowQr()) {
                    holder.setTextView(R.id.tv_status, "已完成");
                    holder.get(R.id.ll_menu_container).setVisibility(View.GONE);
                }
                if (data.getStatus() == 3) {
                    if (!data.isHasOver() && data.isShowQr()) {
                        holder.setTextView(R.id.tv_status, "待使用，退款中");
                    } else {
                        holder.setTextView(R.id.tv_status, "退款中");
                    }
                }
                // For an order whose sub-orders have all expired: under the refund filter (mStatus
                // -4) the text is 退款中; otherwise a pending comment shows the comment prompt, and
                // else 已过期.
                if (data.isHasOver()) {
                    if (mStatus == -4) {
                        holder.setTextView(R.id.tv_status, "退款中");
                    } else if (data.isShowComment()) {
                        if (mStatus == -4) {
                            holder.setTextView(R.id.tv_status, "已退款");
                            holder.get(R.id.ll_menu_container).setVisibility(View.GONE);
                        } else {
                            holder.get(R.id.ll_menu_container).setVisibility(View.VISIBLE);
                            holder.setTextView(R.id.tv_status, "待评论");
                            holder.getTextView(R.id.btn_right).setText("评论");
                        }
                    } else {
                        holder.setTextView(R.id.tv_status, "已过期");
                    }
                    if (data.isShowQr()) {
                        holder.setTextView(R.id.btn_right, "二维码");
                    }
                }
            }

            //点击订单筛选切换状态
            switch (mStatus) {
                case -3://已过期
                    holder.setTextView(R.id.tv_status, "已过期");
                    break;
                case 1://待付款
                    holder.setTextView(R.id.tv_status, "待付款");
                    break;
                case -1://待评价
                    holder.setTextView(R.id.tv_status, "待评论");
                    break;
            }
            // Reads the first sub-order with get(0), when the order has one.
            if (!data.getSubOrder().isEmpty()) {
                holder.setTextView(R.id.tv_active_time, "有效时间：" + DateUtil.getDateString("yyyy-MM-dd", data.getSubOrder().get(0).getValidFrom()) + "至" + DateUtil.getDateString("yyyy-MM-dd", data.getSubOrder().get(0).getValidTo()));
            }

            // The service time line appears only when the order has a non-empty service time.
            if (!TextUtils.isEmpty(data.getServiceTime())) {
                holder.get(R.id.tv_service_time).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_service_time, "服务时间：" + data.getServiceTime());
            }
            holder.setTextView(R.id.tv_order_number, "订单编号：" + data.getOrderNo());
            // Shows actualQuantity minus leftQuantity over actualQuantity; actual 5 and left 2
            // give 3/5.
            holder.setTextView(R.id.tv_count, "可用：" + (data.getActualQuantity() - data.getLeftQuantity()) + "/" + data.getActualQuantity());

            if(data.getSumIngRefund()!=0){
                holder.get(R.id.tv_refunding).setVisibility(View.VISIBLE);
                // The bracketed count is quantity minus actualQuantity minus refundQuantity; 10, 6
                // and 1 give 3.
                holder.setTextView(R.id.tv_refunding, "待退：" + MoneyUtil.getMoney(data.getSumIngRefund())+"("+(data.getQuantity() - data.getActualQuantity() - data.getRefundQuantity())+")");
            }else {
                holder.get(R.id.tv_refunding).setVisibility(View.GONE);

            }
            if(data.getSumRefund()!=0){
                holder.get(R.id.tv_refunded).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_refunded, "已退：" + MoneyUtil.getMoney(data.getSumRefund())+"("+data.getRefundQuantity()+")");
            }else {
                holder.get(R.id.tv_refunded).setVisibility(View.GONE);

            }
            holder.setTextView(R.id.tv_create_date, "下单时间：" + DateUtil.getDateString("yyyy-MM-dd HH:mm:ss",
                    data.getCreatedTime()));
            holder.setTextView(R.id.tv_total, "总计：" + MoneyUtil.getMoney(data.getAmount() ) + "(" + data.getQuantity() + ")");
            // Each bind gives the buttons new listeners holding this row's order, so a recycled
            // row acts on the order it now shows.
            holder.get(R.id.btn_right).setOnClickListener(new OrderItemClickListener(data, OrderItemClickListener.POSITION_RIGHT));
            holder.get(R.id.btn_left).setOnClickListener(new OrderItemClickListener(data, OrderItemClickListener.POSITION_LEFT));
            holder.get(R.id.btn_center).setOnClickListener(new OrderItemClickListener(data, OrderItemClickListener.POSITION_CENTER));

            // Position 0 matches no button constant and falls through to the detail screen.
            holder.itemView.setOnClickListener(new OrderItemClickListener(data, 0));
        }
    }

    /**
     * Carries the row's order and which button was pressed; onClick switches on that position.
     */
    private class OrderItemClickListener implements View.OnClickListener {
        public static final int POSITION_RIGHT = 3;
        public static final int POSITION_CENTER = 2;
        public static final int POSITION_LEFT = 1;
        private Order mOrder;
        private int mBtnPosition;

        public OrderItemClickListener(Order order, int btnPosition) {
            mOrder = order;
            mBtnPosition = btnPosition;
        }

        @Override
        public void onClick(View v) {
            switch (mBtnPosition) {
                case POSITION_RIGHT:
                    //点击按钮
                    if (mOrder.getStatus() == 0 || mOrder.getStatus() == 3) {
                        // Uses the flags getCompleteOrder set during bind: the comment screen only
                        // when a comment is pending and no QR is shown, otherwise the QR dialog.
                        if (mOrder.isShowComment() && !mOrder.isShowQr()) {
                            startActivityForResult(PublishCommentActivity.class, REQUEST_CODE_PUBLISH, mOrder);
                        } else {
                            showQRDialog(mOrder);
                        }
                    } else if (mOrder.getStatus() == 1) {
                        //需要人脸识别的支付流程
                        if (mOrder.getSubOrder()!=null && mOrder.getSubOrder().get(0).isWeal()&&mOrder.getSubOrder().get(0).getOrderWealId() == null) {
                            // The face check applies when the first sub-order is weal and has no
                            // weal id yet; submitting the popup closes it, reloads page 1 and
                            // opens payment.
                            attestationPop = new AttestationPop(act) {
                                @Override
                                public void onSubmit() {
                                    attestationPop.dismiss();
                                    getData(true);
                                    startActivityForResult(OrderPayActivity.getIntentSheet(act, mOrder), REQUEST_RETURN);
                                }
                            };
                            // Copies only the non-null fields of the first sub-order; the id type
                            // code is set only when its name is present, and is turned into a
                            // string.
                            FaceInfoBean faceInfoBean = new FaceInfoBean();
                            faceInfoBean.setOrderId(mOrder.getOrderId());
                            if (mOrder.getSubOrder().get(0).getWealName()!=null) {
                                faceInfoBean.setWealName(mOrder.getSubOrder().get(0).getWealName());
                            }
                            if (mOrder.getSubOrder().get(0).getIdTypeName()!=null) {
                                faceInfoBean.setIdTypeName(mOrder.getSubOrder().get(0).getIdTypeName());
                                faceInfoBean.setIdType(mOrder.getSubOrder().get(0).getIdType()+"");
                            }
                            if (mOrder.getSubOrder().get(0).getIdNo()!=null) {
                                faceInfoBean.setIdNo(mOrder.getSubOrder().get(0).getIdNo());
                            }
                            if (mOrder.getSubOrder().get(0).getFaceImgUrl()!=null) {
                                faceInfoBean.setFaceImgUrl(mOrder.getSubOrder().get(0).getFaceImgUrl());
                            }
                            attestationPop.setData(faceInfoBean);
                            attestationPop.showPopupWindow();
                        }else{
                            // Unpaid orders without the face check go straight to payment.
                            startActivityForResult(OrderPayActivity.getIntentSheet(act, mOrder), REQUEST_RETURN);
                        }
                    }
                    break;
                case POSITION_LEFT:
                    //点击按钮
                    if (mOrder.getStatus() == 1) {
                        // Cancelling applies only to unpaid orders, the only status for which bind
                        // shows the left button.
                        cancelOrder(mOrder);
                    }
                    break;
                case POSITION_CENTER:
                    //点击按钮
                    startActivityForResult(ApplyRefundActivity.class, REQUEST_CODE_REFUND, mOrder);
                    break;
                default:
                    // Opens the order detail with REQUEST_REFRESH, the same code the cancelOrder
                    // dialog uses.
                    startActivityForResult(OrderDetailActivity.getIntentSheet(act, mOrder, mOrder.getId()), REQUEST_REFRESH);
                    break;
            }
        }
    }

    /**
     * Holds one child line of a match row; the constructor binds its three TextViews through
     * ButterKnife, and the adapter hides tv_change and tv_groupName.
     */
    static class ChildViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.tv_groupName)
        TextView tv_groupName;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
