/*
 * Shows a bottom-anchored, full-width dialog for choosing which parts of an order to verify, with
 * a layout that depends on the order type: type 1 shows a quantity picker, types 2 and 4 a
 * checkable list of people, and type 3 a checkable list of sub-orders. newInstance inflates and
 * binds the layout, then setDialog supplies the order and listener, and onCreate, run when the
 * dialog is first shown, builds the content from that order. Row taps and the select-all checkbox
 * fill mRefundOrders or mMatchOrders, and the picker value lands in mQuantity. On confirm, type 4
 * calls the verification API from here, other types pass the selection to OnVerifyResultListener,
 * and two more buttons pass it to ClickListener with a mode code.
 */
package com.teldevel.ns.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.SubOrder;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.NumberView;

import java.util.ArrayList;
import java.util.List;

public class VerifyResultDialog extends Dialog implements NumberView.OnNumberChangedListener {

    /**
     * Created in verifyOrder on each type 4 confirmation rather than in a constructor.
     */
    protected AuthApi api;
    /**
     * Set only by the themed constructor, which also inflates and binds the layout; initView
     * relies on both, so the dialog has to be built through that constructor or newInstance.
     */
    private Context mContext;
    /**
     * Must be set through setDialog before the dialog is shown, because onCreate reads it straight
     * away.
     */
    private Order mOrder;
    /**
     * Built by setMatchView for type 4 only: every UserRoleBean of every sub-order, flattened in
     * order, so index m matches the m-th row and the m-th entry of mTrainCbs.
     */
    private List<SubOrder.UserRoleBean> userList;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_athlete_list)
    TextView tv_athlete_list;

    @Bind(R.id.et_sport_name)
    LineInfoView mEtSportName;
    @Bind(R.id.et_sport_date)
    LineInfoView mEtSportDate;
    @Bind(R.id.et_service_date)
    LineInfoView mEtServiceDate;

    @Bind(R.id.ll_stadium_container)
    LinearLayout	mLlStadiumContainer;
    @Bind(R.id.ll_stadium)
    View			mLlStadium;

    @Bind(R.id.et_class_name)
    LineInfoView	mEtClassName;
    @Bind(R.id.ll_students_container)
    LinearLayout	mLlStudentsContainer;
    @Bind(R.id.ll_train)
    View			mLlTrain;

    @Bind(R.id.et_count)
    LineInfoView	mEtCount;
    @Bind(R.id.et_verified_count)
    LineInfoView	mEtVerifiedCount;
    @Bind(R.id.mNumberLL)
    LinearLayout	mNumberLL;
    @Bind(R.id.number)
    NumberView		mNumber;
    @Bind(R.id.ll_ticket)
    LinearLayout	mLlTicket;

    @Bind(R.id.cbCheck)
    CheckBox        cbCheck;
    @Bind(R.id.tv_key)
    TextView        tvKey;
    @Bind(R.id.tv_value)
    TextView        tvValue;
    @Bind(R.id.tv_value_gender)
    TextView        tvValueGender;
    @Bind(R.id.mIdno)
    TextView        mIdno;
    @Bind(R.id.mSelectImage)
    ImageView       mSelectImage;
    @Bind(R.id.mAttestationViewInfo)
    LinearLayout    mAttestationViewInfo;

    @Bind(R.id.mBottomView)
    LinearLayout    mBottomView;
    @Bind(R.id.btn_verify)
    Button          btnVerify;
    @Bind(R.id.title_info)
    LinearLayout    titleInfo;


    private OnVerifyResultListener	mListener;

    /**
     * Row checkboxes in row order. The index is shared with mOrder.getSubOrder() for types 2 and 3
     * and with userList for type 4, which is how OnSelectListener and the select-all handlers map
     * a row to its data. A hidden checkbox marks a row that cannot be selected.
     */
    private final ArrayList<CheckBox>                   mTrainCbs = new ArrayList<>();
    /**
     * Sub-orders picked for types other than 4. Select-all appends only selectable entries that
     * are not already present, and removeAll drops every copy.
     */
    private final ArrayList<SubOrder>                   mRefundOrders = new ArrayList<>();
    /**
     * Participants picked for type 4; verifyOrder sends them when btn_verify is pressed.
     */
    private final ArrayList<SubOrder.UserRoleBean>      mMatchOrders = new ArrayList<>();
    /**
     * Value from the NumberView. setTicketView starts it at 1 when quantity is left, and otherwise
     * it stays 0 unless onNumberChanged updates it.
     */
    private int										    mQuantity = 0;

    /**
     * Set through setCustomOnClickListener; onViewClicked calls it for btn_verify_normal and
     * btn_verify_face.
     */
    private ClickListener                                clickListener;

    /**
     * 切换某一项的选中状态，并同步到待验证列表
     */
    private class OnSelectListener implements View.OnClickListener {

        /**
         * Row index, used both to pick the checkbox in mTrainCbs and to pick the backing entry in
         * userList or the sub-order list.
         */
        private int mPosition;

        public OnSelectListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View view) {
            // Only the entry at i == mPosition is touched, and only when its checkbox is visible,
            // so tapping a row that shows a status label does nothing. The current checked state
            // decides between remove and add, and the checkbox is then set to match. Example:
            // tapping row 2 of an unchecked type 2 list adds getSubOrder().get(2) to mRefundOrders
            // and checks box 2.
            for (int i = 0; i < mTrainCbs.size(); i++){
                 if (i == mPosition && mTrainCbs.get(i).getVisibility() == View.VISIBLE){
                     if (mTrainCbs.get(i).isChecked()){
                         if (mOrder.getType() == 4){
                             mMatchOrders.remove(userList.get(mPosition));
                             mTrainCbs.get(i).setChecked(false);
                         }else {
                             mRefundOrders.remove(mOrder.getSubOrder().get(mPosition));
                             mTrainCbs.get(i).setChecked(false);
                         }
                     }else {
                         if (mOrder.getType() == 4){
                             mMatchOrders.add(userList.get(mPosition));
                             mTrainCbs.get(i).setChecked(true);
                         }else {
                             mRefundOrders.add(mOrder.getSubOrder().get(mPosition));
                             mTrainCbs.get(i).setChecked(true);
                         }
                     }
                 }
            }
        }
    }

    public VerifyResultDialog(@NonNull Context context) {
        super(context);
    }

    public VerifyResultDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_verify_result);
        ButterKnife.bind(this);
    }

    protected VerifyResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Uses the themed constructor with the bottom-menu style and stores the order and listener, so
     * the returned dialog only needs show().
     */
    public static VerifyResultDialog newInstance(Context context, Order order, OnVerifyResultListener listener) {
        VerifyResultDialog dialog = new VerifyResultDialog(context, R.style.BottomMenuDialogStyle);
        dialog.setDialog(order, listener);
        return dialog;
    }

    /**
     * 一键验证
     */
    public void dialogVer() {
        // Unlike the btn_verify path, no type 4 branch and no empty-selection check run here; the
        // sub-order selection and mQuantity go straight to mListener before the dialog closes.
        mListener.onVerifyClick(mRefundOrders, mQuantity);
        dismiss();
    }

    public void setDialog(Order order, OnVerifyResultListener listener) {
        mOrder = order;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on first show, so setDialog must already have supplied mOrder; initView comes last,
        // after the window has been sized.
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);

        // 去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 宽度铺满屏幕，高度自适应内容
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
    }

    private void initView() {
        // checkOrderType runs first to pick and fill the type-specific section; the header rows
        // below are then filled from the same order.
        checkOrderType();

        mTvTitle.setText(mOrder.getName());

        // For type 4 the two header rows are relabeled for match time and team; the team row gets
        // a fixed placeholder when both charge type and enroll type are 0, and otherwise reads
        // getMatchTeam().
        if (mOrder.getType() == 4){
            mEtSportName.setTip("比赛时间：");
            mEtSportName.setText(mOrder.getStrMatchTime());
            mEtSportDate.setTip("队伍名称：");
            if (mOrder.getChargeType() == 0 && mOrder.getEnrollType() == 0){
                mEtSportDate.setText("无");
            }else {
                mEtSportDate.setText(mOrder.getMatchTeam().getTeamName());
            }
        }else {
            // Other types show the first sub-order's validity range formatted yyyy-MM-dd, so they
            // expect getSubOrder() to hold at least one entry.
            mEtSportDate.setText(DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidFrom()) + "至" +
                    DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidTo()));
            mEtServiceDate.setText(mOrder.getServiceTime());
            mEtSportName.setText(mOrder.getCategoryName());
        }



    }

    private void setTicketView() {
        // The verified count is actual minus left quantity: with quantity 5, actual 5 and left 2
        // the rows read 5 and 3, the picker allows 1 to 2, and mQuantity starts at 1. With left 0
        // the range is 0 to 0 and mQuantity stays 0.
        mEtCount.setText(mContext.getString(R.string.verify_count_value, mOrder.getQuantity()));
        mEtVerifiedCount.setText(mContext.getString(R.string.verify_count_value, (mOrder.getActualQuantity() - mOrder.getLeftQuantity())));
        mNumber.setMax(mOrder.getLeftQuantity());

        if (mOrder.getLeftQuantity() > 0){
            mNumber.setMin(1);
            mQuantity = 1;
        }else {
            mNumber.setMin(0);
        }

        // When the first sub-order is flagged isWeal, the identity block is shown in place of the
        // counters, the picker, btnVerify and titleInfo, and mBottomView is shown as well.
        if (mOrder.getSubOrder() != null && mOrder.getSubOrder().get(0).isWeal()){
            mAttestationViewInfo.setVisibility(View.VISIBLE);

            mBottomView.setVisibility(View.VISIBLE);

            mEtCount.setVisibility(View.GONE);
            mEtVerifiedCount.setVisibility(View.GONE);
            mNumberLL.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
            titleInfo.setVisibility(View.GONE);

            // Each identity field is set only when its value is non-null; the ID row shows
            // getIdNoEncrypt() but is gated on getIdNo().
            if (mOrder.getSubOrder().get(0).getIdTypeName() != null){
                tvValueGender.setText(mOrder.getSubOrder().get(0).getIdTypeName());
            }

            if (mOrder.getSubOrder().get(0).getWealName() != null){
                tvKey.setText("公益使用者姓名");
                tvValue.setText(mOrder.getSubOrder().get(0).getWealName());
            }

            if (mOrder.getSubOrder().get(0).getIdNo() != null){
                mIdno.setText(mOrder.getSubOrder().get(0).getIdNoEncrypt());
            }

            if (mOrder.getSubOrder().get(0).getFaceImgUrl() != null){
                FileUtils.setPicBitmap(mSelectImage, mOrder.getSubOrder().get(0).getFaceImgUrl());
            }

        }else {
            mAttestationViewInfo.setVisibility(View.GONE);
        }

        // Registered last, so any change events from setMax and setMin above cannot reach
        // mQuantity; after this, onNumberChanged keeps mQuantity in step with the picker.
        mNumber.setOnNumberChangedListener(this);
    }

    /**
     * Returns a status label, or an empty string when the sub-order can still be selected. The
     * checks are ordered: status 3 wins even when quantities are zero, then actual quantity 0,
     * then left quantity 0 or the verified flag. Callers treat an empty result as selectable and
     * show the checkbox.
     */
    private String checkSubOrder(SubOrder so) {
        String str = "";
        if (so.getStatus() == 3) {
            str = "退票中";
        } else if (so.getActualQuantity() == 0) {
            str = "已退款";
        } else if (so.getLeftQuantity() == 0 || so.isVerified()) {
            str = "已验证";
        }
        return str;
    }

    private void setTrainView() {
        cbCheck.setVisibility(View.VISIBLE);
        // Select-all adds every selectable sub-order or removes every sub-order in the list, but
        // only type 2 also flips the row checkboxes.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < mTrainCbs.size(); i++) {
                        // The select-all loop reads getSubOrder().get(i) by the same index as
                        // mTrainCbs; rows with hidden checkboxes are skipped, and contains() keeps
                        // a row tapped earlier from being added twice.
                        SubOrder so = mOrder.getSubOrder().get(i);
                        if (mTrainCbs.get(i).getVisibility() == View.VISIBLE && !mRefundOrders.contains(so)) {
                            mRefundOrders.add(so);
                        }
                        if (mOrder.getType() == 2) {
                            mTrainCbs.get(i).setChecked(true);
                        }
                    }
                } else {
                    mRefundOrders.removeAll(mOrder.getSubOrder());
                    for (int i = 0; i < mTrainCbs.size(); i++) {
                        if (mOrder.getType() == 2) {
                            mTrainCbs.get(i).setChecked(false);
                        }
                    }
                }
            }
        });

        // Same identity block as in setTicketView, except that tvKey is not relabeled here.
        if (mOrder.getSubOrder() != null && mOrder.getSubOrder().get(0).isWeal()){
            mAttestationViewInfo.setVisibility(View.VISIBLE);

            mBottomView.setVisibility(View.VISIBLE);
            btnVerify.setVisibility(View.GONE);
            titleInfo.setVisibility(View.GONE);

            if (mOrder.getSubOrder().get(0).getIdTypeName() != null){
                tvValueGender.setText(mOrder.getSubOrder().get(0).getIdTypeName());
            }

            if (mOrder.getSubOrder().get(0).getWealName() != null){
                tvValue.setText(mOrder.getSubOrder().get(0).getWealName());
            }

            if (mOrder.getSubOrder().get(0).getIdNo() != null){
                mIdno.setText(mOrder.getSubOrder().get(0).getIdNoEncrypt());
            }

            if (mOrder.getSubOrder().get(0).getFaceImgUrl() != null){
                FileUtils.setPicBitmap(mSelectImage, mOrder.getSubOrder().get(0).getFaceImgUrl());
            }

        }else {
            mAttestationViewInfo.setVisibility(View.GONE);
        }

        // The group name comes from the first sub-order only.
        if (mOrder.getSubOrder().size() > 0){
            mEtClassName.setText(mOrder.getSubOrder().get(0).getGroupName());
        }

        ArrayList<SubOrder> orders = mOrder.getSubOrder();
        for (int i = 0; i < orders.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_player_info, mLlStudentsContainer, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_detail);
            TextView tvVerfied = (TextView) view.findViewById(R.id.tv_verify);
            CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            SubOrder order = orders.get(i);
            tvName.setText(order.getUserName());
            tvDesc.setText(order.getGender() + "/" + DateUtil.getDateString("yyyy-MM-dd", order.getUserBirth()) + "/" + order.getUserMobile());
            // An empty label from checkSubOrder shows the checkbox; any label replaces it, and the
            // row becomes unselectable because OnSelectListener ignores hidden boxes.
            if (TextUtils.isEmpty(checkSubOrder(order))) {
                tvVerfied.setVisibility(View.GONE);
                cbSelect.setVisibility(View.VISIBLE);
            } else {
                tvVerfied.setText(checkSubOrder(order));
                tvVerfied.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
            }
            // The listener and the checkbox are registered with the same index i, which keeps
            // mTrainCbs aligned with the sub-order list.
            view.setOnClickListener(new OnSelectListener(i));
            mTrainCbs.add(cbSelect);
            mLlStudentsContainer.addView(view);

        }
    }

    private void setMatchView() {
        mEtClassName.setVisibility(View.GONE);
        tv_athlete_list.setText("请选择运动员进行签到");
        cbCheck.setVisibility(View.VISIBLE);
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    for (int i = 0; i < mTrainCbs.size(); i++){
                        SubOrder.UserRoleBean ur = userList.get(i);
                        if (mTrainCbs.get(i).getVisibility() == View.VISIBLE && !mMatchOrders.contains(ur)) {
                            mMatchOrders.add(ur);
                        }
                        if (mOrder.getType() == 4){
                            mTrainCbs.get(i).setChecked(true);
                        }
                    }
                }else {
                    mMatchOrders.removeAll(userList);
                    for (int i = 0; i < mTrainCbs.size(); i++){
                        if (mOrder.getType() == 4){
                            mTrainCbs.get(i).setChecked(false);
                        }
                    }
                }
            }
        });
        ArrayList<SubOrder> orders = mOrder.getSubOrder();
        userList = new ArrayList<>();
        // Flattens participants: each UserRoleBean is given its sub-order's applicant role name
        // and then appended, so two sub-orders with 2 and 3 roles yield five rows in that order.
        for (int i = 0, z = orders.size(); i < z; i++) {
            SubOrder order = orders.get(i);
            for (int j = 0; j < order.getUserRole().size(); j++){
                order.getUserRole().get(j).setRoleName(order.getApplicantRoleName());
                userList.add(order.getUserRole().get(j));
            }
        }

        for (int m = 0, n = userList.size(); m < n; m++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_match_student, mLlStudentsContainer, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvVerfied = (TextView) view.findViewById(R.id.tv_verify);
            CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            tvName.setText(userList.get(m).getRoleName() + "-" + userList.get(m).getName());
            // Here only the verified flag decides whether a row can be selected; checkSubOrder is
            // not consulted.
            if (userList.get(m).isVerified()) {
                tvVerfied.setText("已验证");
                tvVerfied.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
            } else {
                tvVerfied.setVisibility(View.GONE);
                cbSelect.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new OnSelectListener(m));
            mTrainCbs.add(cbSelect);
            mLlStudentsContainer.addView(view);
        }

    }

    /**
     * Builds one row per sub-order, with the status label as the text and the name plus the
     * DateUtil.getActDate range as the tip. The click listener is attached to etName rather than
     * the whole row, and no select-all handler is set for this type.
     */
    private void setStadiumView() {
        for (int i = 0; i < mOrder.getSubOrder().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund_stadium, mLlStadiumContainer, false);
            LineInfoView etName = (LineInfoView) view.findViewById(R.id.et_name);
            CheckBox     cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            SubOrder order = mOrder.getSubOrder().get(i);
            if (TextUtils.isEmpty(checkSubOrder(order))) {
                cbSelect.setVisibility(View.VISIBLE);
            } else {
                cbSelect.setVisibility(View.GONE);
            }
            etName.setText(checkSubOrder(order));
            etName.setTip(order.getName() + DateUtil.getActDate(order.getValidFrom(), order.getValidTo()));

            etName.setOnClickListener(new OnSelectListener(i));

            mTrainCbs.add(cbSelect);
            mLlStadiumContainer.addView(view);
        }
    }

    /**
     * Hides every type-specific section first, then shows and fills the one for the order's type.
     * Any other type leaves all of them hidden and mTrainCbs empty.
     */
    private void checkOrderType() {
        mEtServiceDate.setVisibility(View.GONE);
        mLlTicket.setVisibility(View.GONE);
        mLlTrain.setVisibility(View.GONE);
        mLlStadium.setVisibility(View.GONE);
        switch (mOrder.getType()) {
            case 1:// 体育赛事票务
                mLlTicket.setVisibility(View.VISIBLE);
                mEtServiceDate.setVisibility(View.VISIBLE);
                setTicketView();
                break;
            case 2:// 运动培训
                mLlTrain.setVisibility(View.VISIBLE);
                mEtServiceDate.setVisibility(View.GONE);
                setTrainView();
                break;
            case 3:// 场馆预约
                mLlStadium.setVisibility(View.VISIBLE);
                setStadiumView();
                break;
            case 4:
                mLlTrain.setVisibility(View.VISIBLE);
                setMatchView();
                break;
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_verify, R.id.btn_verify_normal, R.id.btn_verify_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_verify:
                if (mOrder.getType() == 4){
                    if (mMatchOrders.size() == 0){
                        ToastUtils.showToast(mContext, "请选择报名者进行验证");
                        return;
                    }

                    verifyOrder(mMatchOrders, mQuantity);

                    dismiss();
                }else {
                    mListener.onVerifyClick(mRefundOrders, mQuantity);
                    dismiss();
                }
                break;
            case R.id.btn_verify_normal:
                clickListener.Click(2, mRefundOrders, mQuantity);
                dismiss();
                break;
            case R.id.btn_verify_face:
                clickListener.Click(1, mRefundOrders, mQuantity);
                dismiss();
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names. A quantity of 0 with a non-empty
     * selection becomes the selection size, so three picked participants with mQuantity 0 send
     * count 3, while a non-zero quantity is sent as is. The request is asynchronous, and only a
     * true result shows the success toast.
     */
    private void verifyOrder(ArrayList<SubOrder.UserRoleBean> mRefundOrders, int mQuantity) {

        int count = mQuantity;
        if (mRefundOrders.size() != 0 && count == 0){
            count = mRefundOrders.size();
        }
         api = Apis.getAuthedApi(mContext, AuthApi.class, "https://api.ns.example/");
        api.verifyOrderMode(mOrder.getType(), mOrder.getVerifyCode(), getIds(mRefundOrders), count).enqueue(
                new NineCallback<Boolean>(mContext) {
                    @Override
                    public void onResponse(Boolean result) {
                        if (result) {
                            ToastUtils.showToast(mContext, "验证成功");
                        }
                    }
                });

    }

    /**
     * 获取要验证的id组字符串，列表为空时使用订单id
     *
     * @param list 报名者集合
     * @return 以逗号分隔的id
     */
    private String getIds(ArrayList<SubOrder.UserRoleBean> list) {
        if (list == null || list.size() == 0){
            return String.valueOf(mOrder.getId());
        }

        // Joins the subIds with commas and no trailing separator: subIds 11 and 12 give "11,12".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getSubId());
            if (i != list.size() - 1) sb.append(",");
        }

        return sb.toString();
    }

    @Override
    public void onNumberChanged(int num) {
        // Only type 1 reaches this, because setTicketView is the one place the listener is
        // registered.
        mQuantity = num;
    }

    /**
     * Receives the selected sub-orders and the quantity for every type but 4, from btn_verify and
     * from dialogVer.
     */
    public interface OnVerifyResultListener {
        void onVerifyClick(ArrayList<SubOrder> orders, int quantity);
    }

    public void setCustomOnClickListener(ClickListener listener){
        this.clickListener = listener;
    }

    /**
     * The first argument is 2 for btn_verify_normal and 1 for btn_verify_face.
     */
    public interface ClickListener{
        void Click(Integer i, ArrayList<SubOrder> mRefundOrders, int mQuantity);
    }
}
