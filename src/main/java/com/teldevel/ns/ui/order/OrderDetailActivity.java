/*
 * Shows the details of one order, which may be a ticket, training, gym booking or match
 * enrollment, and offers QR display, refund tracking and participant changes. onCreate binds the
 * view holders, then fetchData loads the order by id, and each response replaces mOrder and reruns
 * updateWidgets. updateWidgets fills the fields every order shares and the status views, which
 * leave mStatus behind for actionByStatus, then draws the panel for the order type. Change buttons
 * store the affected sub-order, role and user in fields that onActivityResult reads to send the
 * change request and reload. Back navigation returns to UserOrdersActivity.
 */
package com.teldevel.ns.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.ChangeStudentJson;
import com.teldevel.ns.beans.FaceInfoBean;
import com.teldevel.ns.beans.GymSwitch;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.PageResult;
import com.teldevel.ns.beans.RefundOrder;
import com.teldevel.ns.beans.SelectRoleBean;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.SubOrder;
import com.teldevel.ns.dialog.QRCodeDialog;
import com.teldevel.ns.popup.AttestationPop;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.match.MatchGroupDetailActivity;
import com.teldevel.ns.ui.match.MatchOrganizatioDetailActivity;
import com.teldevel.ns.ui.match.MatchSelectAthleteActivity;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.ExceptionLog;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.QRCodeUtil;
import com.teldevel.ns.views.LineInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Layout(R.layout.act_order_detail)
@Title(R.string.order_ticket)
public class OrderDetailActivity extends BasePickPhotoActivity implements View.OnClickListener {
    /**
     * Request code for the training student picker started in setTrainView; onActivityResult
     * matches it to send the training change. The match athlete picker uses the literal 100
     * instead, so the two change flows are told apart only by these codes.
     */
    private final static int REQUEST_CHANGE_STUDENT = newRequestCode();
    @Bind(R.id.ll_Order_detail)
    LinearLayout ll_Order_detail;
    @Bind(R.id.scrollview)
    ScrollView mScrollview;
    @Bind(R.id.mAttestationViewInfo)
    LinearLayout mAttestationViewInfo;
    @Bind(R.id.rl_org_name)
    RelativeLayout rl_org_name;
    /**
     * isHave and isAll are recomputed by every setPayedView call from the order's refund list.
     * isHave becomes true once any refund has status 6, and isAll stays true only while every
     * refund has status 6.
     */
    private boolean isHave = false;
    private boolean isAll = true;
    @Bind(R.id.mChangeButton)
    TextView mChangeButton;
    @Bind(R.id.mSelectImage)
    ImageView mSelectImage;
    @Bind(R.id.tv_value_gender)
    TextView tvValueGender;
    @Bind(R.id.mIdno)
    TextView mIdno;
    @Bind(R.id.tv_value)
    TextView tvValue;

    /**
     * 生成跳转到订单详情界面的{@link Intent}
     */
    public static Intent getIntentSheet(Context c, Order order, Long mOrderId) {
        return new CheatSheet(null, order, mOrderId)
            .parseIntent(new Intent(c, OrderDetailActivity.class));
    }

    private LinearLayout mVgBack;
    /**
     * When mOrder is null, updateWidgets draws nothing, and when mOrderId is 0, fetchData sends no
     * request, so a screen that gets neither value stays empty. Apart from the fetch response,
     * which overwrites mOrder, this class never assigns these two fields.
     */
    @CheatSheet.HardQuestion(questionNo = 0) Order mOrder;
    @CheatSheet.HardQuestion(questionNo = 1) long mOrderId;
    /**
     * Created anew on each tap of ll_Order_detail. The request-code-1500 branch of
     * onActivityResult forwards image bytes to it, so that branch depends on a tap having set this
     * field first.
     */
    AttestationPop attestationPop;

    /**
     * Reached both through the listener set in onCreate and through the OnClick annotation.
     * Clearing the top brings an existing UserOrdersActivity forward with the id extra 2 instead
     * of stacking a new one, and finish then removes this screen.
     */
    @Override
    @OnClick(R.id.vgBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vgBack:
                Intent intent = new Intent(OrderDetailActivity.this, UserOrdersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   //如果堆栈里有已存在的Activity就会在刷新一次
                intent.putExtra("id", 2);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a key repeat navigates, so holding the back key does not start
        // the orders list again and again. The method returns false for every key, including the
        // back key it handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(OrderDetailActivity.this, UserOrdersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   //如果堆栈里有已存在的Activity就会在刷新一次
            intent.putExtra("id", 2);
            startActivity(intent);
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //0.初始化group内的控件，设置回退按钮
        mVgBack = (LinearLayout) findViewById(R.id.vgBack);
        mVgBack.setOnClickListener(this);

        //1.初始化view的holder
        this.mHolder = new OrderViewHolder(contentView);
        this.mTicketHolder = new TicketHolder(contentView);
        this.mTrainHolder = new TrainHolder(contentView);
        this.mGymHolder = new GymHolder(contentView);
        this.mMatchHolder = new MatchHolder(contentView);
        // ButterKnife.bind(this) fills the activity's own fields, such as tvValue and
        // mChangeButton, which the first updateWidgets uses. That first draw runs immediately with
        // whatever order the screen started with, without waiting for the request, and the
        // response redraws later.
        ButterKnife.bind(this);
        //2.获取数据
        fetchData();
        //3.跟新界面
        updateWidgets();
    }

    /**
     * The status actionByStatus acts on. It starts as the order's status, but setPayedView forces
     * 0, setCommentView forces -1, and an unpaid order past payValidTo gets 2, so it can differ
     * from mOrder.getStatus().
     */
    protected int mStatus;
    protected OrderViewHolder mHolder;

    /**
     * Asks for page 1 with page_rows rows for mOrderId and keeps only the first record. A null
     * result, null records or an empty page return silently, so the screen keeps the order it
     * already shows. Each reload in this class, after a student change, an athlete change or a
     * popup submit, comes back through here.
     */
    protected void fetchData() {
        if (mOrderId != 0) {
            api.getOrderDetail(1, page_rows, mOrderId)
                .enqueue(new NineCallback<PageResult<Order>>(act) {
                    @Override
                    public void onResponse(PageResult<Order> result) {
                        if ((result == null) || (result.getRecords() == null)
                            || (result.getRecords().size() == 0)) return;
                        // The fetched order replaces mOrder as a whole, and updateWidgets rebuilds
                        // every dynamic row list from it.
                        mOrder = result.getRecords().get(0);
                        updateWidgets();
                    }
                });
        }
    }

    /**
     * mStatus is copied from the order first, and setOrderDetailView may rewrite it to 0, -1 or 2
     * before actionByStatus reads it. setOrderByType runs last, so the type panels can override
     * visibility set by the status views.
     */
    protected void updateWidgets() {
        if (mOrder != null) {
            mStatus = mOrder.getStatus();
            setOrderDetailView();
            actionByStatus(false);
            setOrderByType();
        }
    }

    private void setOrderByType() {
        // All four type panels are hidden first so that only the chosen one shows. Type 1 goes to
        // setTicketView, 2 to setTrainView, 3 to setGymView, and every other value, including 0
        // and negatives, to setMatchView. Each case also sets the matching title.
        mTicketHolder.llTicketOrder.setVisibility(View.GONE);
        mTrainHolder.llTrainOrder.setVisibility(View.GONE);
        mGymHolder.llGymOrder.setVisibility(View.GONE);
        mMatchHolder.llMatchOrder.setVisibility(View.GONE);
        switch (mOrder.getType()) {
            case 1:
                setTicketView();
                setTitleText(R.string.order_ticket);
                break;
            case 2:
                setTrainView();
                setTitleText(R.string.order_train);
                break;
            case 3:
                setGymView();
                setTitleText(R.string.order_gym_book);
                break;
            default:
                setMatchView();
                setTitleText(R.string.order_match);
                break;
        }
    }

    protected void setOrderDetailView() {
        // Only the first sub-order decides whether the identity block shows. For a weal entry,
        // each of its non-null name, id type, id number and face image values is copied, and a
        // null value leaves the earlier text in place. With no sub-orders the block keeps its
        // current visibility.
        if (mOrder.getSubOrder() != null && mOrder.getSubOrder().size() > 0) {
            if (mOrder.getSubOrder().get(0).isWeal()) {
                mAttestationViewInfo.setVisibility(View.VISIBLE);
                if (mOrder.getSubOrder().get(0).getWealName() != null) {
                    tvValue.setText(mOrder.getSubOrder().get(0).getWealName());
                }
                if (mOrder.getSubOrder().get(0).getIdTypeName() != null) {
                    tvValueGender.setText(mOrder.getSubOrder().get(0).getIdTypeName());
                }
                if (mOrder.getSubOrder().get(0).getIdNo() != null) {
                    mIdno.setText(mOrder.getSubOrder().get(0).getIdNo());
                }
                if (mOrder.getSubOrder().get(0).getFaceImgUrl() != null) {
                    FileUtils.setPicBitmap(mSelectImage, mOrder.getSubOrder().get(0).getFaceImgUrl());
                }
            } else {
                mAttestationViewInfo.setVisibility(View.GONE);
            }
        }
        // The comment entry is only ever made visible in this class, never hidden, so once a draw
        // has shown it, it stays shown across reloads.
        if (mOrder.isHasComment()) {
            mHolder.tvComment.setVisibility(View.VISIBLE);
        }
        mHolder.tvAddress.setText(mOrder.getOrgName());
        mHolder.tvNumber.setText(mOrder.getOrderNo());
        mHolder.tvCreateTime.setText(
            DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", mOrder.getCreatedTime()));
        // Payment way and account start as "-", and setPayedView replaces the way for paid states.
        // The buy count starts as leftQuantity, and setPayedView replaces it with the full
        // quantity.
        mHolder.tvPayWay.setText("-");
        mHolder.tvPayAccount.setText("-");
        mHolder.tvBuyCount.setText("" + mOrder.getLeftQuantity());
        mHolder.tvTotalPrice.setText("\uffe5" + mOrder.getAmount());
        setRefundOrderView();
        // The switch reads mOrder.getStatus(), not mStatus. Example: status 1 with payValidTo
        // already passed shows the cancelled text and sets mStatus to 2, which actionByStatus
        // ignores. Status 3 shows the refund text but calls setPayedView, which sets mStatus to 0,
        // so actionByStatus then runs setPayedView a second time.
        switch (mOrder.getStatus()) {
            case -1:
                mHolder.tvStatus.setText("待评价");
                setCommentView();
                break;
            case 0:
                mHolder.tvStatus.setText("待使用");
                setPayedView();
                break;
            case 1:
                // All four type holders bind R.id.ll_order_detail from the same content view, so
                // they resolve the same view, and hiding it through mTrainHolder hides it for
                // every panel.
                mTrainHolder.llOrderDetail.setVisibility(View.GONE);
                // payValidTo is compared with System.currentTimeMillis(), so it is read as epoch
                // milliseconds, and a value equal to now already counts as expired.
                if (mOrder.getPayValidTo() <= System.currentTimeMillis()) {
                    mHolder.tvStatus.setText("已取消");
                    mStatus = 2;
                } else {
                    mHolder.tvStatus.setText("待付款");
                    setUnPayView();
                }
                break;
            case 2:
                mHolder.tvStatus.setText("已取消");
                mTrainHolder.llOrderDetail.setVisibility(View.GONE);
                break;
            case 3:
                mHolder.tvStatus.setText("退款处理中");
                setPayedView();
                break;
            case 4:
                mHolder.tvStatus.setText("已关闭");
                mTrainHolder.llOrderDetail.setVisibility(View.GONE);
                break;
            case 5:
                mHolder.tvStatus.setText("已过期");
                mTrainHolder.llOrderDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    protected void setPayedView() {
        // Setting mStatus to 0 makes a right-button tap open the QR dialog through
        // actionByStatus(true). The rest draws the verify block, the verification count and the QR
        // image, and fills in the payment way and the quantity.
        mStatus = 0;
        ArrayList<RefundOrder> refundOrders = mOrder.getOrderRefunds();
        isHave = false;
        isAll = true;
        // This path needs getOrderRefunds() to be non-null. An empty list leaves isHave false and
        // isAll true.
        for (int i = 0; i < refundOrders.size(); i++) {
            if (refundOrders.get(i).getStatus() == 6) {
                isHave = true;
            } else {
                isAll = false;
            }
        }
        // The verify block and QR are hidden only when leftQuantity equals actualQuantity and the
        // order has refunds that all have status 6. Example: two refunds both with status 6 and
        // left = actual = 1 hide them; one more refund with status 3 makes isAll false and shows
        // them again.
        if (mOrder.getLeftQuantity() == mOrder.getActualQuantity() && isHave && isAll) {
            mHolder.llVerify.setVisibility(View.GONE);//已付款
            mHolder.ivQr.setVisibility(View.GONE);
        } else {
            mHolder.llVerify.setVisibility(View.VISIBLE);//已付款
            mHolder.ivQr.setVisibility(View.VISIBLE);
        }
        mHolder.llMenuContainer.setVisibility(View.GONE);//无按钮
        mHolder.tvVerifyCode.setText(mOrder.getVerifyCode());
        // The status text becomes the completed text unless leftQuantity is nonzero and
        // actualQuantity differs from quantity. Example: quantity 3, actual 2, left 1 keeps the
        // earlier text; quantity 3, actual 3, left 3 replaces it.
        if (mOrder.getLeftQuantity() != 0 && mOrder.getActualQuantity() != mOrder.getQuantity()) {

        } else {
            mHolder.tvStatus.setText("已完成");
        }
        int veried;
        // Either branch gives actualQuantity minus leftQuantity, because the else branch runs only
        // when quantity equals actualQuantity. Example: quantity 3, actual 2, left 1 gives 1 and
        // the text 已验证1/2. The verify time is shown only once at least one unit is verified.
        if (mOrder.getActualQuantity() != mOrder.getQuantity()) {
            veried = mOrder.getActualQuantity() - mOrder.getLeftQuantity();
        } else {
            veried = mOrder.getQuantity() - mOrder.getLeftQuantity();
        }
        mHolder.tvVerifyStatus.setText("已验证" + veried + "/" + mOrder.getActualQuantity());
        if (veried != 0) {
            mHolder.tvVerifyTime.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", mOrder.getVerifyTime()));
        }
        mHolder.tvPayWay.setText(mOrder.getPaymentWay());
        mHolder.tvBuyCount.setText("" + mOrder.getQuantity());
        mHolder.tvPayAccount.setText("-");
        // setNewFile and getCurrentImageFile are inherited from BasePickPhotoActivity, and the
        // file's path is where createQRImage writes a 600 by 600 image of the verify code. The
        // image goes into ivQr only when createQRImage reports success, so a failed write leaves
        // the previous image.
        setNewFile(null);
        File qrCodeImageFile = getCurrentImageFile();
        if (QRCodeUtil.createQRImage(mOrder.getVerifyCode(), 600, 600, null,
            qrCodeImageFile.getPath())) {
            imager.load(qrCodeImageFile).into(mHolder.ivQr);
        }
    }

    private void setRefundOrderView() {
        // Called on every draw. The container is emptied before rows are added, so reloads do not
        // duplicate refund rows, and a null or empty refund list hides the whole section.
        if (mOrder.getOrderRefunds() == null || mOrder.getOrderRefunds().size() == 0) {
            mHolder.llReturn.setVisibility(View.GONE);
        } else {
            mHolder.llReturn.setVisibility(View.VISIBLE);
            mHolder.llRefundContainer.removeAllViews();
            for (RefundOrder order : mOrder.getOrderRefunds()) {
                View view = mInflater.inflate(R.layout.item_refund_detail, mHolder.llRefundContainer, false);
                RefundHolder holder = new RefundHolder(view);
                holder.mLivStatus.setText(order.getStatusStr());
                holder.mLivDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", order.getCreatedTime()));
                holder.mLivPrice.setText(MoneyUtil.getMoney(order.getAmount()));
                holder.mLivNum.setText("" + order.getQuantity());
                // refundType 1 shows the wallet text and 0 the original-route text. Any other
                // value leaves the way line as inflated.
                if (order.getRefundType() == 1) {
                    holder.mLivWay.setText("钱包");
                } else if (order.getRefundType() == 0) {
                    holder.mLivWay.setText("原路返回");
                }
                holder.liv_reason.setText(order.getRefundDesc());
                holder.mLivAmount.setVisibility(View.GONE);
                // The amount line is hidden first and shown only for refund status 6, the same
                // status setPayedView counts in isHave. It shows orgAmount, not the amount on the
                // price line.
                if (order.getStatus() == 6) {
                    holder.mLivAmount.setVisibility(View.VISIBLE);
                    holder.mLivAmount.setText(MoneyUtil.getMoney(order.getOrgAmount()));
                }
                mHolder.llRefundContainer.addView(view);
            }
        }
    }

    /**
     * Used for status 1 inside the payment window. It shows the left button, which onViewClick
     * handles with finish, and labels the right button for payment. A right-button tap with
     * mStatus 1 reaches actionByStatus(true), which takes no action for that status.
     */
    private void setUnPayView() {
        mHolder.llVerify.setVisibility(View.GONE);//较验码
        mHolder.btnLeft.setVisibility(View.VISIBLE);//有按钮
        mHolder.llMenuContainer.setVisibility(View.GONE);
        mHolder.btnRight.setText("立即支付");//立即支付
    }

    /**
     * Sets mStatus to -1 and labels the right button for review. actionByStatus(true) takes no
     * action for -1, so the comment screen opens only through tv_comment and onCommentClick.
     */
    private void setCommentView() {
        mStatus = -1;
        mHolder.llVerify.setVisibility(View.VISIBLE);
        mHolder.btnLeft.setVisibility(View.GONE);//无按钮
        mHolder.llMenuContainer.setVisibility(View.GONE);//无按钮
        mHolder.btnRight.setText("立即评价");//立即评价
    }

    /**
     * Reached only from actionByStatus when mStatus is 5. It hides the verify block and menu but
     * leaves the left and right buttons as they were.
     */
    private void setOverDueView() {
        mHolder.llVerify.setVisibility(View.GONE);
        mHolder.llMenuContainer.setVisibility(View.GONE);//无按钮

    }

    /**
     * Both ticket rows start hidden, and each sub-order reveals the row for its kind: weal entries
     * fill the y row, others the normal row. When several sub-orders are of one kind, the last
     * one's price and count remain. Validity dates come from the first sub-order, so the list must
     * be non-empty.
     */
    private void setTicketView() {
        mTicketHolder.llTicketOrder.setVisibility(View.VISIBLE);
        mTicketHolder.llTicket.setVisibility(View.GONE);
        mTicketHolder.llYTicket.setVisibility(View.GONE);
        mTicketHolder.tvPlayName.setText(mOrder.getCategoryName());
        mTicketHolder.tvActiveTime.setText(DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidFrom()) + "至" + DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidTo()));
        mTicketHolder.tvServiceTime.setText(mOrder.getServiceTime());
        mTicketHolder.tvBuyRule.setText("每人限购" + mOrder.getBuyLimit() + "张/天");
        ArrayList<SubOrder> suborders = mOrder.getSubOrder();
        for (SubOrder order : suborders) {
            if (order.isWeal()) {
                mTicketHolder.llYTicket.setVisibility(View.VISIBLE);
                mTicketHolder.tvYTitle.setText("公益票");
                mTicketHolder.tvYPrice.setText(MoneyUtil.getMoney(order.getPrice()) + " x" + order.getQuantity());
            } else {
                mTicketHolder.llTicket.setVisibility(View.VISIBLE);
                mTicketHolder.tvTitle.setText("普通票");
                mTicketHolder.tvPrice.setText(MoneyUtil.getMoney(order.getPrice()) + " x" + order.getQuantity());
            }
        }
        mChangeButton.setVisibility(View.GONE);
        // The change button shows only when the first sub-order is a weal entry whose
        // getStatusName result is the awaiting-use text. This runs after setOrderDetailView, so it
        // decides the identity block's visibility last.
        if (mOrder.getSubOrder() != null && mOrder.getSubOrder().size() > 0 && mOrder.getSubOrder().get(0).isWeal()) {
            if (TextUtils.equals(getStatusName(mOrder.getSubOrder().get(0)), "待使用")) {
                mChangeButton.setVisibility(View.VISIBLE);
            } else {
                mChangeButton.setVisibility(View.GONE);
            }
            mAttestationViewInfo.setVisibility(View.VISIBLE);
        } else {
            mAttestationViewInfo.setVisibility(View.GONE);
        }
    }

    private TicketHolder mTicketHolder;

    private void setMatchView() {
        // Hides the organisation row, the order detail block and the address, then fills the match
        // header from the order. The order state text here is always the awaiting-use text,
        // separate from the status line that setOrderDetailView sets.
        rl_org_name.setVisibility(View.GONE);
        ll_Order_detail.setVisibility(View.GONE);
        mMatchHolder.llMatchOrder.setVisibility(View.VISIBLE);
        mMatchHolder.llOrderDetail.setVisibility(View.GONE);
        mHolder.tvAddress.setVisibility(View.GONE);
        mMatchHolder.tv_match_name.setText(mOrder.getMatchName());//比赛名称
        mMatchHolder.tv_group_name.setText(mOrder.getName());//组别名称
        mMatchHolder.tv_match_start_time.setText(mOrder.getStrMatchTime());//比赛时间信息
        mMatchHolder.tv_match_address.setText(mOrder.getMatchAddress());//比赛地点
        mMatchHolder.tv_org.setText(mOrder.getOrgName());//主办方
        mMatchHolder.tv_match_order_id.setText(mOrder.getOrderNo());//订单号
        mMatchHolder.tv_apply_type.setText(mOrder.getStrEnrollType());//报名类型
        // Two decimals are kept, so an actual amount of 120.5 for 3 people shows ￥120.50(3人).
        String sumPrice = String.format("%.2f", mOrder.getActualAmount());
        mMatchHolder.tv_sum_price.setText("￥" + sumPrice + "(" + mOrder.getActualQuantity() + "人)");//原价
        mMatchHolder.tv_match_order_state.setText("待使用");//订单状态
        mMatchHolder.tv_match_orders_time.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", mOrder.getCreatedTime()));//下单时间
        mMatchHolder.tv_match_toll_type.setText(mOrder.getStrEnrollType() + "/" + mOrder.getStrChargeType());//收费方式
        // These three listeners read mOrder when tapped, not when set, so after a reload they open
        // the detail screens of the newly loaded order.
        mMatchHolder.rl_match_name.setOnClickListener(new View.OnClickListener() {//比赛名称
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                long matchid = mOrder.getMatchId();
                in.putExtra("matchid", matchid);
                in.setClass(act, MatchDetailActivity.class);
                act.startActivity(in);
            }
        });
        mMatchHolder.rl_group_name.setOnClickListener(new View.OnClickListener() {//组别详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(act, MatchGroupDetailActivity.class);
                intent.putExtra("groupId", mOrder.getGroupId());
                intent.putExtra("matchId", mOrder.getMatchId());
                startActivity(intent);
            }
        });
        mMatchHolder.rl_org_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(act, MatchOrganizatioDetailActivity.class);
                intent.putExtra("orgId", mOrder.getOrgId());
                startActivity(intent);
            }
        });

        // The same count as in setPayedView, actualQuantity minus leftQuantity; for example actual
        // 4 and left 4 gives 已验证0/4. The use time line shows the match time, not a verification
        // time.
        int veried;
        if (mOrder.getActualQuantity() != mOrder.getQuantity()) {
            veried = mOrder.getActualQuantity() - mOrder.getLeftQuantity();
        } else {
            veried = mOrder.getQuantity() - mOrder.getLeftQuantity();
        }
        mMatchHolder.tv_match_use_state.setText("已验证" + veried + "/" + mOrder.getActualQuantity());
        mMatchHolder.tv_match_use_time.setText(mOrder.getStrMatchTime());
        File qrCodeImageFile = getCurrentImageFile();
        // A null verify code hides the whole use block and skips QR generation. Otherwise a 400 by
        // 400 image is written to the current image file and loaded only on success, while the
        // code text is set either way.
        if (mOrder.getVerifyCode() == null) {
            mMatchHolder.ll_use_info.setVisibility(View.GONE);
        } else {
            if (QRCodeUtil.createQRImage(mOrder.getVerifyCode(), 400, 400, null,
                    qrCodeImageFile.getPath())) {
                imager.load(qrCodeImageFile).into(mMatchHolder.iv_two_code);
            }
            mMatchHolder.tv_two_code.setText(mOrder.getVerifyCode());

        }

        // Emptied once here. In the first branch below, every sub-order appends its price labels
        // to this single container.
        mMatchHolder.ll_match_apply_charge.removeAllViews();//容器

/**
 * 收费方式：个人 单项
 */
        if (mOrder.getChargeType() == 0 && mOrder.getEnrollType() == 0) {//个人报名

            // Branch for charge type 0 with enroll type 0. Only three charge and enroll pairs
            // build role and price rows; any other pair, such as charge type 1 with enroll type 0,
            // skips that building.
            mMatchHolder.rl_match_order_troops_info.setVisibility(View.GONE);//队伍名称
            // The per-person price is the actual amount divided by the actual head count, so 300.0
            // for 3 people shows ￥100.00/人.
            String chargePrice = String.format("%.2f", mOrder.getActualAmount() / mOrder.getActualQuantity());
            mMatchHolder.tv_geren_price.setText("￥" + chargePrice + "/人");//是单项的价格
            mMatchHolder.ll_match_order_student.removeAllViews();


            // One role block per sub-order, holding its role name, its price labels and one child
            // row per user of that role.
            for (int i = 0; i < mOrder.getSubOrder().size(); i++) {

                View view = mInflater.inflate(R.layout.item_match_order_student, mMatchHolder.ll_match_order_student, false);
                PlayerViewHolder holder = new PlayerViewHolder(view);
                holder.tv_student_role.setText(mOrder.getSubOrder().get(i).getApplicantRoleName());
                holder.ll_price_child.setVisibility(View.GONE);
                holder.rl_match_select_troops.setVisibility(View.VISIBLE);//队伍列表
                holder.ll_match_order_student_child.removeAllViews();//容器


                for (int m = 0; m < mOrder.getSubOrder().get(i).getRolPrice().size(); m++) {
                    // In this branch the price views go into the shared mMatchHolder container,
                    // not into the role block's own price area, which was hidden just above.
                    View viewprice = mInflater.inflate(R.layout.item_list, mMatchHolder.ll_match_apply_charge, false);//需要动态加载
                    PriceViewHolder pholder = new PriceViewHolder(viewprice);
                    // The labels read as one bracketed list. A single price gives (xx:￥p). With
                    // several, the first opens with "(", middle ones start with "|", and the last
                    // starts with "|" and closes with ")"; for prices 10, 20 and 30 the three
                    // labels end in ￥10.00, |…￥20.00 and |…￥30.00). The size check comes first, so
                    // a single price never counts as first or last. Each price name is cut to its
                    // first two characters, so names need at least two.
                    if (mOrder.getSubOrder().get(i).getRolPrice().size() == 1) {//价格跟组别一样在括号里
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("(" + priceName + ":￥" + format + ")");

                    } else if (m == mOrder.getSubOrder().get(i).getRolPrice().size() - 1) {//最后一个添加一个竖线
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("|" + priceName + ":￥" + format + ")");
                    } else if (m == 0) {//在第一个添加一个括号
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("(" + priceName + ":￥" + format);
                    } else {
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("|" + priceName + ":￥" + format);
                    }

                    mMatchHolder.ll_match_apply_charge.addView(viewprice);
                }

                // A missing contact number leaves the phone text as inflated. A missing group name
                // hides the group line, and a present one shows (group-sport).
                for (int j = 0; j < mOrder.getSubOrder().get(i).getUserRole().size(); j++) {
                    View childView = mInflater.inflate(R.layout.item_match_order_student_child, holder.ll_match_order_student_child, false);//需要动态加载
                    ChildViewHolder childholder = new ChildViewHolder(childView);
                    childholder.name.setText(mOrder.getSubOrder().get(i).getUserRole().get(j).getName());//名字
                    childholder.gender.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getGenderStr());//性别
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber() != null) {
                        childholder.phone.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber());//手机号码
                    }
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName() == null) {
                        childholder.tv_groupName.setVisibility(View.GONE);
                    } else {
                        childholder.tv_groupName.setText("(" + mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName()
                                + "-" + mOrder.getSubOrder().get(i).getUserRole().get(j).getSportName() + ")");
                    }
                    // i and j are copied into final locals because the listener uses them later;
                    // at tap time it looks the sub-order and user up again in mOrder.
                    final int finalI = i;
                    final int finalJ = j;
                    childholder.tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap stores the role id and the tapped user's id in fields that
                            // the request-code-100 branch of onActivityResult reads. A later tap
                            // overwrites both, so only the latest change is sent.
                            long userId = mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId();
                            applicantRoleId = mOrder.getSubOrder().get(finalI).getApplicantRoleId();
                            changeUserId = new ArrayList<>();
                            changeUserId.add(userId);
                            // The picker opens only after getGroupRole answers, because its
                            // requestCon flag is passed on. The intent caps selection at one
                            // person and hands over every current user of the role as a Student
                            // with id, group name and level name.
                            api.getGroupRole(mOrder.getGroupId(), mOrder.getSubOrder().get(finalI).getApplicantRoleId()).enqueue(new NineCallback<SelectRoleBean>(act) {
                                @Override
                                public void onResponse(SelectRoleBean result) {
                                    requestCon = result.isRequestCon();
                                    Intent intent = new Intent(OrderDetailActivity.this, MatchSelectAthleteActivity.class);
                                    intent.putExtra("from", "change");
                                    intent.putExtra("to", "roleAdd");
                                    intent.putExtra("roleName", mOrder.getSubOrder().get(finalI).getApplicantRoleName());//角色名称
                                    intent.putExtra("roleId", mOrder.getSubOrder().get(finalI).getApplicantRoleId());//角色id
                                    intent.putExtra("groupId", mOrder.getGroupId());
                                    intent.putExtra("gender", 2);
                                    intent.putExtra("requestCon", requestCon);//组织是否有要求
                                    intent.putExtra("numMax", 1);
                                    intent.putExtra("userId", mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId());//userId
                                    ArrayList<Student> changeList = new ArrayList<>();
                                    for (int m = 0; m < mOrder.getSubOrder().get(finalI).getUserRole().size(); m++) {
                                        Student student = new Student();
                                        student.setId(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getUserId());//userId
                                        student.setGroupName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getConstGroupName());//组别名称
                                        student.setLevName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getSportName());//量级名称
                                        changeList.add(student);
                                    }
                                    intent.putExtra("list", changeList);
                                    // Request code 100 ties the result to the match change branch
                                    // of onActivityResult.
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    });
                    holder.ll_match_order_student_child.addView(childView);
                }
                mMatchHolder.ll_match_order_student.addView(view);
            }
        }

        /**
         *收费方式：个人 多项
         */

        else if (mOrder.getEnrollType() == 1 && mOrder.getChargeType() == 0) {
            // Branch for enroll type 1 with charge type 0. The summary price becomes a fixed
            // explanatory text and the charge section is hidden, because each role block here
            // shows its own prices. The team name line needs getMatchTeam() to be non-null.
            mMatchHolder.tv_geren_price.setVisibility(View.VISIBLE);
            mMatchHolder.tv_geren_price.setText("根据角色不一样价格各异（详见报名信息表）");
            mMatchHolder.ll_apply_charge.setVisibility(View.GONE);//隐藏收费方式
            mMatchHolder.tv_troops_name.setText("队伍名称：" + mOrder.getMatchTeam().getTeamName());
            mMatchHolder.ll_match_order_student.removeAllViews();

            for (int i = 0; i < mOrder.getSubOrder().size(); i++) {

                View view = mInflater.inflate(R.layout.item_match_order_student, mMatchHolder.ll_match_order_student, false);
                PlayerViewHolder holder = new PlayerViewHolder(view);
                holder.tv_student_role.setText(mOrder.getSubOrder().get(i).getApplicantRoleName());
                holder.ll_match_order_student_child.removeAllViews();//容器
                holder.ll_match_order_price_child.setVisibility(View.VISIBLE);
                holder.rl_match_select_troops.setVisibility(View.VISIBLE);//队伍列表
                holder.ll_price_child.setVisibility(View.VISIBLE);
                // Unlike the first branch, price labels go into each role block's own container,
                // which is emptied first, so they appear under the role they belong to.
                holder.ll_match_order_price_child.removeAllViews();


                for (int m = 0; m < mOrder.getSubOrder().get(i).getRolPrice().size(); m++) {
                    View viewprice = mInflater.inflate(R.layout.item_list, holder.ll_match_order_price_child, false);//需要动态加载
                    PriceViewHolder pholder = new PriceViewHolder(viewprice);
                    if (mOrder.getSubOrder().get(i).getRolPrice().size() == 1) {//价格跟组别一样在括号里
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("(" + priceName + ":￥" + format + ")");

                    } else if (m == mOrder.getSubOrder().get(i).getRolPrice().size() - 1) {//最后一个添加一个括号
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("|" + priceName + ":￥" + format + ")");
                    } else if (m == 0) {//在第一个添加一个括号
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("(" + priceName + ":￥" + format);
                    } else {
                        String format = String.format("%.2f", mOrder.getSubOrder().get(i).getRolPrice().get(m).getPrice());
                        String priceName = mOrder.getSubOrder().get(i).getRolPrice().get(m).getPriceName().substring(0, 2);
                        pholder.name.setText("|" + priceName + ":￥" + format);
                    }
                    holder.ll_match_order_price_child.addView(viewprice);
                }
                for (int j = 0; j < mOrder.getSubOrder().get(i).getUserRole().size(); j++) {
                    View childView = mInflater.inflate(R.layout.item_match_order_student_child, holder.ll_match_order_student_child, false);//需要动态加载
                    ChildViewHolder childholder = new ChildViewHolder(childView);
                    childholder.name.setText(mOrder.getSubOrder().get(i).getUserRole().get(j).getName());//名字
                    childholder.gender.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getGenderStr());//性别
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber() != null) {
                        childholder.phone.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber());//手机号码
                    }
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName() == null) {
                        childholder.tv_groupName.setText("");
                        childholder.tv_groupName.setVisibility(View.GONE);
                    } else {
                        childholder.tv_groupName.setText("(" + mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName()
                                + "-" + mOrder.getSubOrder().get(i).getUserRole().get(j).getSportName() + ")");
                    }
                    // The same change flow as the first branch, writing the same shared fields and
                    // using request code 100.
                    final int finalI = i;
                    final int finalJ = j;
                    childholder.tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long userId = mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId();
                            applicantRoleId = mOrder.getSubOrder().get(finalI).getApplicantRoleId();

                            changeUserId = new ArrayList<>();
                            changeUserId.add(userId);
                            api.getGroupRole(mOrder.getGroupId(), mOrder.getSubOrder().get(finalI).getApplicantRoleId()).enqueue(new NineCallback<SelectRoleBean>(act) {
                                @Override
                                public void onResponse(SelectRoleBean result) {
                                    requestCon = result.isRequestCon();
                                    Intent intent = new Intent(OrderDetailActivity.this, MatchSelectAthleteActivity.class);
                                    intent.putExtra("from", "change");
                                    intent.putExtra("to", "roleAdd");
                                    intent.putExtra("roleName", mOrder.getSubOrder().get(finalI).getApplicantRoleName());//角色名称
                                    intent.putExtra("roleId", mOrder.getSubOrder().get(finalI).getApplicantRoleId());//角色id
                                    intent.putExtra("groupId", mOrder.getGroupId());
                                    intent.putExtra("gender", 2);
                                    intent.putExtra("requestCon", requestCon);//组织是否有要求
                                    intent.putExtra("numMax", 1);
                                    intent.putExtra("userId", mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId());//userId
                                    ArrayList<Student> changeList = new ArrayList<>();
                                    for (int m = 0; m < mOrder.getSubOrder().get(finalI).getUserRole().size(); m++) {
                                        Student student = new Student();
                                        student.setId(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getUserId());//userId
                                        student.setGroupName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getConstGroupName());//组别名称
                                        student.setLevName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getSportName());//量级名称
                                        changeList.add(student);
                                    }
                                    intent.putExtra("list", changeList);
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    });
                    holder.ll_match_order_student_child.addView(childView);
                }
                mMatchHolder.ll_match_order_student.addView(view);
            }
        }
        /**
         *收费方式：团体 单选
         *
         */
        else if (mOrder.getEnrollType() == 1 && mOrder.getChargeType() == 1) {
            // Branch for enroll type 1 with charge type 1. The summary shows the actual amount as
            // a per-team price, so 500.0 shows ￥500.00元/队. Team price labels come from
            // getMatchTeamPrice(), not from the sub-orders, with the same bracket rule, and the
            // team name again needs getMatchTeam().
            String format = String.format("%.2f", mOrder.getActualAmount());
            mMatchHolder.tv_geren_price.setText("￥" + format + "元/队");//团体的队伍价格
            mMatchHolder.tv_troops_name.setText("队伍名称：" + mOrder.getMatchTeam().getTeamName());
            mMatchHolder.ll_match_order_student.removeAllViews();
            mMatchHolder.ll_match_apply_charge.removeAllViews();
            for (int i = 0; i < mOrder.getMatchTeamPrice().size(); i++) {//团队详情里面价格数组
                View viewprice = mInflater.inflate(R.layout.item_list, mMatchHolder.ll_match_apply_charge, false);//需要动态加载
                PriceViewHolder pholder = new PriceViewHolder(viewprice);

                if (mOrder.getMatchTeamPrice().size() == 1) {
                    String format1 = String.format("%.2f", mOrder.getMatchTeamPrice().get(i).getPrice());
                    String priceName = mOrder.getMatchTeamPrice().get(i).getPriceName().substring(0, 2);
                    pholder.name.setText("(" + priceName + ":￥" + format1 + ")");

                } else if (i == mOrder.getMatchTeamPrice().size() - 1) {//最后一个添加一个竖线
                    String format1 = String.format("%.2f", mOrder.getMatchTeamPrice().get(i).getPrice());
                    String priceName = mOrder.getMatchTeamPrice().get(i).getPriceName().substring(0, 2);
                    pholder.name.setText("|" + priceName + ":￥" + format1 + ")");
                } else if (i == 0) {//在第一个添加一个括号
                    String format1 = String.format("%.2f", mOrder.getMatchTeamPrice().get(i).getPrice());
                    String priceName = mOrder.getMatchTeamPrice().get(i).getPriceName().substring(0, 2);
                    pholder.name.setText("(" + priceName + ":￥" + format1);
                } else {
                    String format1 = String.format("%.2f", mOrder.getMatchTeamPrice().get(i).getPrice());
                    String priceName = mOrder.getMatchTeamPrice().get(i).getPriceName().substring(0, 2);
                    pholder.name.setText("|" + priceName + ":￥" + format1);
                }
                mMatchHolder.ll_match_apply_charge.addView(viewprice);
            }
            // Role blocks here hide their price area. Each block is freshly inflated, so its child
            // container starts empty without a removeAllViews call.
            for (int i = 0; i < mOrder.getSubOrder().size(); i++) {
                View view = mInflater.inflate(R.layout.item_match_order_student, mMatchHolder.ll_match_order_student, false);
                PlayerViewHolder holder = new PlayerViewHolder(view);
                holder.tv_student_role.setText(mOrder.getSubOrder().get(i).getApplicantRoleName());
                holder.rl_match_select_troops.setVisibility(View.VISIBLE);//队伍列表
                holder.ll_price_child.setVisibility(View.GONE);


                for (int j = 0; j < mOrder.getSubOrder().get(i).getUserRole().size(); j++) {
                    View childView = mInflater.inflate(R.layout.item_match_order_student_child, holder.ll_match_order_student_child, false);//需要动态加载
                    ChildViewHolder childholder = new ChildViewHolder(childView);
                    childholder.name.setText(mOrder.getSubOrder().get(i).getUserRole().get(j).getName());//名字
                    childholder.gender.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getGenderStr());//性别
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber() != null) {
                        childholder.phone.setText("/" + mOrder.getSubOrder().get(i).getUserRole().get(j).getContactNumber());//手机号码
                    }
                    if (mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName() == null) {
                        childholder.tv_groupName.setText("");
                        childholder.tv_groupName.setVisibility(View.GONE);
                    } else {
                        childholder.tv_groupName.setText("(" + mOrder.getSubOrder().get(i).getUserRole().get(j).getConstGroupName()
                                + "-" + mOrder.getSubOrder().get(i).getUserRole().get(j).getSportName() + ")");
                    }
                    final int finalI = i;
                    final int finalJ = j;
                    // The same change flow as the other branches, again with request code 100.
                    childholder.tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long userId = mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId();
                            applicantRoleId = mOrder.getSubOrder().get(finalI).getApplicantRoleId();

                            changeUserId = new ArrayList<>();
                            changeUserId.add(userId);
                            api.getGroupRole(mOrder.getGroupId(), mOrder.getSubOrder().get(finalI).getApplicantRoleId()).enqueue(new NineCallback<SelectRoleBean>(act) {
                                @Override
                                public void onResponse(SelectRoleBean result) {
                                    requestCon = result.isRequestCon();
                                    Intent intent = new Intent(OrderDetailActivity.this, MatchSelectAthleteActivity.class);
                                    intent.putExtra("from", "change");
                                    intent.putExtra("to", "roleAdd");
                                    intent.putExtra("roleName", mOrder.getSubOrder().get(finalI).getApplicantRoleName());//角色名称
                                    intent.putExtra("roleId", mOrder.getSubOrder().get(finalI).getApplicantRoleId());//角色id
                                    intent.putExtra("groupId", mOrder.getGroupId());
                                    intent.putExtra("gender", 2);
                                    intent.putExtra("requestCon", requestCon);//组织是否有要求
                                    intent.putExtra("numMax", 1);
                                    intent.putExtra("userId", mOrder.getSubOrder().get(finalI).getUserRole().get(finalJ).getUserId());//userId
                                    ArrayList<Student> changeList = new ArrayList<>();
                                    for (int m = 0; m < mOrder.getSubOrder().get(finalI).getUserRole().size(); m++) {
                                        Student student = new Student();
                                        student.setId(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getUserId());//userId
                                        student.setGroupName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getConstGroupName());//组别名称
                                        student.setLevName(mOrder.getSubOrder().get(finalI).getUserRole().get(m).getSportName());//量级名称
                                        changeList.add(student);
                                    }
                                    intent.putExtra("list", changeList);
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    });
                    holder.ll_match_order_student_child.addView(childView);

                }

                mMatchHolder.ll_match_order_student.addView(view);
            }
        }

    }

    private TrainHolder mTrainHolder;

    private void setTrainView() {
        // Shows the student area and the training panel. Validity dates and the class name come
        // from the first sub-order, so at least one sub-order must exist. The student container is
        // emptied before one row per sub-order is added.
        ll_student.setVisibility(View.VISIBLE);
        mTrainHolder.llTrainOrder.setVisibility(View.VISIBLE);
        mTrainHolder.tvTrainName.setText(mOrder.getName());
        mTrainHolder.tvActiveTime.setText(DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidFrom()) + "至" + DateUtil.getDateString("yyyy-MM-dd", mOrder.getSubOrder().get(0).getValidTo()));
        mTrainHolder.tvServiceTime.setText(mOrder.getServiceTime());
        mTrainHolder.tvTrainClass.setText(mOrder.getSubOrder().get(0).getGroupName());
        ArrayList<SubOrder> suborders = mOrder.getSubOrder();
        mTrainHolder.llStudentsContainer.removeAllViews();
        for (int i = 0; i < suborders.size(); i++) {
            View view = mInflater.inflate(R.layout.item_train_order_student, mTrainHolder.llStudentsContainer, false);
            StudentViewHolder holder = new StudentViewHolder(view);
            final SubOrder order = suborders.get(i);
            holder.tvName.setText(order.getUserName());
            String gender;
            // Gender 1 shows 男 and every other value shows 女. The parenthesis opened here is
            // closed by the phone text, which is set only when a contact number exists.
            if (order.getUserGender() == 1) {
                gender = "男";
            } else {
                gender = "女";
            }
            holder.tvGenderBirth.setText("(" + gender + "/");
            if (order.getContactNumber() != null) {
                holder.tvPhone.setText(order.getContactNumber() + ")");
            }
            // The status name also decides the change button: only the awaiting-use text shows it,
            // and every other status hides it.
            String orderStatusName = getStatusName(order);
            holder.tvStatus.setText(orderStatusName);
            holder.tvPrice.setText(MoneyUtil.getMoney(order.getPrice()));
            if (TextUtils.equals(orderStatusName, "待使用")) {//待使用
                holder.btChangeStudent.setVisibility(View.VISIBLE);
                holder.btChangeStudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // changingStudentOrder must be set before the picker starts.
                        // onActivityResult uses its order id to send the change, and reloads
                        // without a change request when the field is null.
                        changingStudentOrder = order;
                        startActivityForResult(SelectStudentsActivity.getIntentSheet(act, SelectStudentsActivity.Mode.TRAINING_ORDER_SELECT, changingStudentOrder.getOrderId(), mOrder.getObjectId()), REQUEST_CHANGE_STUDENT);
                    }
                });

            } else {
                holder.btChangeStudent.setVisibility(View.GONE);
            }
            mTrainHolder.llStudentsContainer.addView(view);
        }
        // Same rule as in setTicketView, but the non-awaiting case needs no hide call here,
        // because the button was already hidden just above.
        mChangeButton.setVisibility(View.GONE);
        if (mOrder.getSubOrder() != null && mOrder.getSubOrder().size() > 0 && mOrder.getSubOrder().get(0).isWeal()) {
            if (TextUtils.equals(getStatusName(mOrder.getSubOrder().get(0)), "待使用")) {
                mChangeButton.setVisibility(View.VISIBLE);
            }
            mAttestationViewInfo.setVisibility(View.VISIBLE);
        } else {
            mAttestationViewInfo.setVisibility(View.GONE);
        }
    }

    private GymHolder mGymHolder;

    /**
     * Rebuilds the gym list with one block per sub-order, so getSubOrder() must be non-null here.
     * The limit text is a fixed 3 sessions, not read from the order.
     */
    private void setGymView() {
        mGymHolder.llGymOrder.setVisibility(View.VISIBLE);
        mGymHolder.tvPlayName.setText(mOrder.getCategoryName());
        mGymHolder.tvGymType.setText(mOrder.getBookTypeName());
        mGymHolder.tvGymRule.setText("每人限购3个场次");
        mGymHolder.llGymContainer.removeAllViews();
        for (SubOrder order : mOrder.getSubOrder()) {
            View view = mInflater.inflate(R.layout.item_gym_detail_suborder, mGymHolder.llGymContainer, false);
            GymItemHolder holder = new GymItemHolder(view);
            holder.mTvStadiumName.setText(order.getName());
            holder.mTvBookDate.setText(DateUtil.getDateString("yyyy-MM-dd", order.getValidFrom()));
            holder.mTvUseDate.setText(DateUtil.getServiceDate(order.getValidFrom(), order.getValidTo()));
            holder.mTvPrice.setText(MoneyUtil.getMoney(order.getPrice()));
            // Sub-order status 1 hides the status line. Any other status, 0 included, shows
            // getStatusName's result, so the 0 case and the default give the same text.
            switch (order.getStatus()) {
                case 0:
                    holder.mTvStatus.setText(getStatusName(order));
                    break;
                case 1:
                    holder.mTvStatus.setVisibility(View.GONE);
                    break;
                default:
                    holder.mTvStatus.setText(getStatusName(order));
                    break;
            }
            // Without switch records the normal block shows. Otherwise one record view per switch
            // is appended to the item's changercc container, and the switch block replaces the
            // normal one. Each item view is freshly inflated, so records do not pile up across
            // reloads.
            if (order.getGymSwitchs() == null || order.getGymSwitchs().size() == 0) {
                holder.mLlNormal.setVisibility(View.VISIBLE);
                holder.mLlSwitch.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < order.getGymSwitchs().size(); i++) {
                    GymSwitch swit = order.getGymSwitchs().get(i);
                    // Inflated with a null parent, so the layout parameters of the record layout's
                    // root are not applied when it is added.
                    View addview = mInflater.inflate(R.layout.item_gym_detail_suborder_changercd, null);
                    ChangerHC changerHC = new ChangerHC(addview);
                    changerHC.mTvOldName.setText(swit.getFromgymName() + "      " + swit.getFromTime());
                    changerHC.mTvNewName.setText(swit.getTogymName() + "      " + swit.getToTime());
                    changerHC.mTvNewDate.setText(swit.getToTime());
                    changerHC.mTvOldDate.setText(swit.getFromTime());
                    changerHC.mTvSwitchDate.setText(swit.getDate());
                    holder.changercc.addView(addview);
                }
                holder.mLlNormal.setVisibility(View.GONE);
                holder.mLlSwitch.setVisibility(View.VISIBLE);
            }
            mGymHolder.llGymContainer.addView(view);
        }
        mGymHolder.tv_buytitle.setText("场次预定");
        // Scrolls to a fixed vertical offset of 20 pixels after the list is rebuilt.
        mScrollview.smoothScrollTo(0, 20);
    }

    /**
     * Checks run in a fixed order and the first match wins. Examples: actual 0, left 0, status 0
     * gives 已退票; status 3 gives 退票中 whatever the counts; actual 2, left 0 gives 已验证; left 1 with
     * validTo before now gives 已过期; left 1 with validTo still ahead gives 待使用. Actual 0, left 0,
     * status 1 passes every check and also ends at 待使用.
     */
    private String getStatusName(SubOrder subOrder) {
        String statusName;
        if ((subOrder.getActualQuantity() == 0) && (subOrder.getLeftQuantity() == 0) && (subOrder.getStatus() == 0)) {
            statusName = "已退票";
        } else if (subOrder.getStatus() == 3) {
            statusName = "退票中";
        } else if (subOrder.getActualQuantity() > 0 && subOrder.getLeftQuantity() == 0) {
            statusName = "已验证";
        } else if (subOrder.getLeftQuantity() > 0 && subOrder.getValidTo() < System.currentTimeMillis()) {
            statusName = "已过期";
        } else {
            statusName = "待使用";
        }
        return statusName;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code has its own block, and the blocks are separate if statements, not an
        // else chain.
        if (requestCode == REQUEST_CHANGE_STUDENT && resultCode == Activity.RESULT_OK) {
            if (changingStudentOrder == null) {
                fetchData();
                return;
            }
            try {
                // The picker's result is read through CheatSheet, and its first entry is cast to
                // Student. Any failure, from a missing sheet to a wrong type, goes to ExceptionLog
                // and sends no request. On success the order is reloaded.
                CheatSheet sheet = CheatSheet.getFromIntent(data);
                Student orderNewStudent = (Student) sheet.get(0);
                api.changeTrainingOrderStudent(changingStudentOrder.getOrderId(), orderNewStudent.getId()).enqueue(new NineCallback<String>(act) {
                    @Override
                    public void onResponse(String result) {
                        fetchData();
                    }
                });
            } catch (Exception e) {
                ExceptionLog.dealException(act, e);
            }
        }
        // This branch does not check resultCode; null data, as from a cancelled picker, is
        // skipped. An empty "student" list throws inside the try and is passed to ExceptionLog
        // instead of sending a request.
        if (requestCode == 100 && data != null) {
            try {
                List<Student> student = (List<Student>) data.getSerializableExtra("student");
                List<Long> changeToId = new ArrayList<>();
                List<Long> rddConstIds = new ArrayList<>();
                List<Long> rddConstPids = new ArrayList<>();
                changeToId.add(student.get(0).getId());
                rddConstIds.add(student.get(0).getgId());
                rddConstPids.add(student.get(0).getlId());
                // fromUserIds gets the id picked in MatchSelectAthleteActivity, and toUserIds gets
                // changeUserId, the user whose change button was tapped. rddConstIds and
                // rddConstPids carry the picked student's gId and lId. Only the first picked
                // student is used.
                ChangeStudentJson ch = new ChangeStudentJson();
                ch.setFromUserIds(changeToId);
                ch.setToUserIds(changeUserId);
                ch.setRddConstIds(rddConstIds);
                ch.setRddConstPids(rddConstPids);
                Gson gson = new Gson();
                // The body is the Gson JSON of ChangeStudentJson, sent as UTF-8 JSON.
                // applicantRoleId from the tap and mOrder.getId() are passed as separate call
                // arguments, and a successful reply reloads the order.
                String person = gson.toJson(ch);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);
                api.changeOrderDetailStudent(applicantRoleId, mOrder.getId(), body).enqueue(new NineCallback<String>(act) {
                    @Override
                    public void onResponse(String result) {
                        fetchData();
                    }
                });
            } catch (Exception e) {
                ExceptionLog.dealException(act, e);
            }
        }
        // data and its extras are read without null checks, so this branch needs a returned intent
        // with a "result" byte array. attestationPop must already have been created by onClicked.
        if (requestCode == 1500 && resultCode == Activity.RESULT_OK) {
            byte[] result = data.getExtras().getByteArray("result");
            attestationPop.upLoadImage(result);
        }
    }

    /**
     * Opens the QR dialog for the given order and hands REQUEST_REFRESH to it along with the
     * order.
     */
    private void showQRDialog(Order order) {
        QRCodeDialog.newInstance(order, REQUEST_REFRESH)
            .show(getSupportFragmentManager(), null);
    }

    /**
     * updateWidgets calls this with false to finish view setup, and the right button calls it with
     * true. With true, only mStatus 0 acts, by showing the QR dialog. Statuses 1 and -1 act only
     * with false, 5 runs setOverDueView either way, and 2, 3, 4 and other values do nothing. With
     * false, statuses 0 and -1 repeat setup that setOrderDetailView already did.
     */
    protected void actionByStatus(boolean onClick) {
        switch (mStatus) {
            case 1:
                if (!onClick) {
                    setUnPayView();
                }
                break;
            case 0:
                if (onClick) { //支付完成后
                    showQRDialog(mOrder);//展示支付成功后的二维码
                } else {
                    setPayedView();
                }
                break;
            case -1:
                if (!onClick) {
                    setCommentView();
                }
                break;
            case 5:
                setOverDueView();
                break;
            default:
                break;
        }
    }

    /**
     * The left button only closes this screen, without the orders-list navigation that vgBack and
     * the back key perform.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClick(View btn) {
        switch (btn.getId()) {
            case R.id.btn_left: // 取消
                finish();
                break;

            case R.id.btn_right:
                actionByStatus(true);
                break;
        }
    }

    /**
     * Opens the organisation detail in ticket mode for mOrder's org id, whatever the order type.
     * For match orders setMatchView hides this address view.
     */
    @OnClick(R.id.tv_address)
    public void onViewClicked() {
        startActivity(OrganizatioDetailActivity.getIntentSheet(act, OrgMode.TICKET, mOrder.getOrgId(), null));
    }


    /**
     * Opens the comment screen for mOrder's id, boxed as Long. tv_comment becomes visible only
     * when a draw found isHasComment true.
     */
    @OnClick(R.id.tv_comment)
    public void onCommentClick() {
        startActivity(OrderCommentActivity.getIntentSheet(this,
            Long.valueOf(mOrder.getId())));
    }

    @Bind(R.id.ll_student)
    LinearLayout ll_student;

    /**
     * 订单详情所有信息的容器
     */
    public static class OrderViewHolder {
        /**
         * Views shared by all order types, bound from contentView when onCreate builds the holder:
         * the action buttons, basic order data, the verify and QR block, the refund list and the
         * status line.
         */
        @Bind(R.id.btn_right)
        Button btnRight;
        @Bind(R.id.btn_left)
        Button btnLeft;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_order_num)
        TextView tvNumber;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_pay_way)
        TextView tvPayWay;
        @Bind(R.id.tv_pay_account)
        TextView tvPayAccount;
        @Bind(R.id.tv_buy_count)
        TextView tvBuyCount;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.ll_menu_container)
        LinearLayout llMenuContainer;
        @Bind(R.id.iv_qr)
        ImageView ivQr;
        @Bind(R.id.ll_verify)
        LinearLayout llVerify;
        @Bind(R.id.tv_verify_status)
        TextView tvVerifyStatus;
        @Bind(R.id.tv_verify_time)
        TextView tvVerifyTime;
        @Bind(R.id.tv_verify_code)
        TextView tvVerifyCode;
        @Bind(R.id.ll_return)
        LinearLayout llReturn;
        @Bind(R.id.ll_refund_container)
        LinearLayout llRefundContainer;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ticket panel views. There are two rows, normal and y, and setTicketView shows each only when
     * a sub-order of that kind exists.
     */
    static class TicketHolder {
        @Bind(R.id.tv_ticket_play_name)
        TextView tvPlayName;
        @Bind(R.id.tv_ticket_active_time)
        TextView tvActiveTime;
        @Bind(R.id.tv_ticket_service_time)
        TextView tvServiceTime;
        @Bind(R.id.tv_buy_rule)
        TextView tvBuyRule;
        @Bind(R.id.tv_ticket_title)
        TextView tvTitle;
        @Bind(R.id.tv_ticket_buy_info)
        TextView tvBuyInfo;
        @Bind(R.id.tv_ticket_price)
        TextView tvPrice;
        @Bind(R.id.tv_ticket_ranking)
        TextView tvRanking;
        @Bind(R.id.tv_y_title)
        TextView tvYTitle;
        @Bind(R.id.tv_y_price)
        TextView tvYPrice;
        @Bind(R.id.tv_y_ranking)
        TextView tvYRanking;
        @Bind(R.id.ll_y_ticket)
        LinearLayout llYTicket;

        @Bind(R.id.ll_ticket)
        LinearLayout llTicket;
        @Bind(R.id.ll_ticket_order)
        View llTicketOrder;
        @Bind(R.id.ll_order_detail)
        LinearLayout llOrderDetail;

        public TicketHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Training panel views; llStudentsContainer receives one StudentViewHolder row per sub-order.
     * tv_buy_rule is the same id TicketHolder binds, so both holders resolve the same view from
     * the shared content view.
     */
    static class TrainHolder {
        @Bind(R.id.tv_train_name)
        TextView tvTrainName;
        @Bind(R.id.tv_train_active_time)
        TextView tvActiveTime;
        @Bind(R.id.tv_train_service_time)
        TextView tvServiceTime;
        @Bind(R.id.tv_train_class)
        TextView tvTrainClass;
        @Bind(R.id.tv_buy_rule)
        TextView tvBuyRule;
        @Bind(R.id.ll_students_container)
        LinearLayout llStudentsContainer;
        @Bind(R.id.ll_train_order)
        View llTrainOrder;
        @Bind(R.id.ll_order_detail)
        LinearLayout llOrderDetail;

        public TrainHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gym panel views; llGymContainer receives one GymItemHolder block per sub-order, and
     * tv_buytitle is set to the session booking title after the list is built.
     */
    static class GymHolder {
        @Bind(R.id.tv_gym_play_name)
        TextView tvPlayName;
        @Bind(R.id.tv_gym_type)
        TextView tvGymType;
        @Bind(R.id.tv_gym_rule)
        TextView tvGymRule;
        @Bind(R.id.ll_gym_container)
        LinearLayout llGymContainer;
        @Bind(R.id.ll_gym_order)
        View llGymOrder;
        @Bind(R.id.ll_order_detail)
        LinearLayout llOrderDetail;
        @Bind(R.id.tv_buy_texttitle)
        TextView tv_buytitle;

        public GymHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 比赛订单详情的容器
     */
    static class MatchHolder {
        /**
         * The same ll_order_detail that the other holders bind; setMatchView hides it through this
         * holder.
         */
        @Bind(R.id.ll_order_detail)
        LinearLayout llOrderDetail;
        @Bind(R.id.ll_match_order)
        View llMatchOrder;
        @Bind(R.id.tv_match_name)//比赛名称
                TextView tv_match_name;
        @Bind(R.id.tv_group_name)//组别名称
                TextView tv_group_name;
        @Bind(R.id.tv_match_start_time)//比赛时间
                TextView tv_match_start_time;
        @Bind(R.id.tv_match_address)//地址
                TextView tv_match_address;
        @Bind(R.id.tv_org)//主办方
                TextView tv_org;
        @Bind(R.id.tv_match_order_id)//订单号
                TextView tv_match_order_id;
        @Bind(R.id.tv_apply_type)//报名类型
                TextView tv_apply_type;
        @Bind(R.id.tv_sum_price)//总价
                TextView tv_sum_price;
        @Bind(R.id.tv_match_order_state)//订单状态
                TextView tv_match_order_state;
        @Bind(R.id.tv_match_orders_time)//下单时间
                TextView tv_match_orders_time;
        @Bind(R.id.tv_match_toll_type)//收费方式
                TextView tv_match_toll_type;
        @Bind(R.id.tv_match_use_state)//验证状态
                TextView tv_match_use_state;
        @Bind(R.id.tv_match_use_time)//使用时间
                TextView tv_match_use_time;
        /**
         * Holds the QR image and code; setMatchView hides it when the order has no verify code.
         */
        @Bind(R.id.ll_use_info)
        LinearLayout ll_use_info;
        @Bind(R.id.tv_troops_name)//队伍名称
                TextView tv_troops_name;
        @Bind(R.id.ll_match_order_student)//角色列表
                LinearLayout ll_match_order_student;
        @Bind(R.id.rl_match_order_troops_info)//队伍信息
                RelativeLayout rl_match_order_troops_info;
        @Bind(R.id.rl_match_name)//比赛名称
                RelativeLayout rl_match_name;
        @Bind(R.id.ll_apply_charge)//收费方式
                LinearLayout ll_apply_charge;
        @Bind(R.id.rl_group_name)//组别详情
                RelativeLayout rl_group_name;
        @Bind(R.id.tv_geren_price)//个人信息里面的整个价格
                TextView tv_geren_price;
        @Bind(R.id.ll_match_apply_charge)//报名组别下的容器
                LinearLayout ll_match_apply_charge;
        @Bind(R.id.iv_two_code)//二维码
                ImageView iv_two_code;
        @Bind(R.id.tv_two_code)//二维码
                TextView tv_two_code;
        @Bind(R.id.rl_org_name)
        RelativeLayout rl_org_name;


        public MatchHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }

    /**
     * 比赛页面订单使用人的基本容器
     */
    static class PlayerViewHolder {
        /**
         * One role block of a match order, inflated from item_match_order_student. It holds the
         * role name, a price area shown only in the enroll type 1, charge type 0 branch, and the
         * container of user rows.
         */
        @Bind(R.id.tv_student_role)//角色名称
                TextView tv_student_role;
        @Bind(R.id.ll_price_child)//角色下单价格容器
                LinearLayout ll_price_child;
        @Bind(R.id.rl_match_select_troops)
        RelativeLayout rl_match_select_troops;//队伍列表
        @Bind(R.id.ll_match_order_student_child)//角色容器容器
                LinearLayout ll_match_order_student_child;
        @Bind(R.id.ll_match_order_price_child)//报名组别下的容器
                LinearLayout ll_match_order_price_child;


        PlayerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 角色信息
     */
    static class PriceViewHolder {
        /**
         * A single price label from item_list; setMatchView writes one bracketed fragment into
         * name per price.
         */
        @Bind(R.id.name)
        TextView name;

        PriceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 角色下的人信息
     */
    static class ChildViewHolder {
        /**
         * One user row inside a role block, from item_match_order_student_child; tv_change starts
         * the athlete change flow for that user.
         */
        @Bind(R.id.name)//名字
                TextView name;
        @Bind(R.id.gender)//性别
                TextView gender;
        @Bind(R.id.phone)//手机
                TextView phone;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.tv_groupName)
        TextView tv_groupName;


        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One training student row from item_train_order_student: name, gender with the opening
     * parenthesis, phone with the closing one, status name, price and the change button.
     */
    static class StudentViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_gender_birth)
        TextView tvGenderBirth;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_train_status)
        TextView tvStatus;
        @Bind(R.id.tv_train_price)
        TextView tvPrice;
        @Bind(R.id.btChangeStudent)
        TextView btChangeStudent;

        /**
         * 训练班订单学员的容器
         */
        StudentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One gym sub-order block. mLlNormal and mLlSwitch are alternatives, and changercc receives
     * one ChangerHC view per switch record.
     */
    static class GymItemHolder {
        @Bind(R.id.tvStadiumName)
        LineInfoView mTvStadiumName;
        @Bind(R.id.tvBookDate)
        LineInfoView mTvBookDate;
        @Bind(R.id.tvUseDate)
        LineInfoView mTvUseDate;
        @Bind(R.id.tvStatus)
        LineInfoView mTvStatus;
        @Bind(R.id.tvPrice)
        LineInfoView mTvPrice;
        @Bind(R.id.ll_switch)
        LinearLayout mLlSwitch;
        @Bind(R.id.ll_normal)
        LinearLayout mLlNormal;
        @Bind(R.id.ll_changercc)
        LinearLayout changercc;

        GymItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One switch record: the old and new venue each with its time, the old and new time on their
     * own, and the switch date.
     */
    static class ChangerHC {
        @Bind(R.id.tv_old_name)
        LineInfoView mTvOldName;
        @Bind(R.id.tv_old_date)
        LineInfoView mTvOldDate;
        @Bind(R.id.tv_new_name)
        LineInfoView mTvNewName;
        @Bind(R.id.tv_new_date)
        LineInfoView mTvNewDate;
        @Bind(R.id.tv_switch_date)
        LineInfoView mTvSwitchDate;

        ChangerHC(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One refund row from item_refund_detail; mLivAmount is shown only for refund status 6.
     */
    static class RefundHolder {
        @Bind(R.id.liv_status)
        LineInfoView mLivStatus;
        @Bind(R.id.liv_date)
        LineInfoView mLivDate;
        @Bind(R.id.liv_price)
        LineInfoView mLivPrice;
        @Bind(R.id.liv_num)
        LineInfoView mLivNum;
        @Bind(R.id.liv_way)
        LineInfoView mLivWay;
        @Bind(R.id.liv_amount)
        LineInfoView mLivAmount;
        @Bind(R.id.liv_reason)
        LineInfoView liv_reason;

        RefundHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set when a training student's change button is tapped and read when the picker returns. This
     * class never clears it, so it keeps the last tapped sub-order.
     */
    SubOrder changingStudentOrder;
    private MatchHolder mMatchHolder;
    private int strSex;
    /**
     * Tapping ll_Order_detail opens a new AttestationPop filled from the first sub-order, so at
     * least one sub-order must exist. Submitting closes the pop and reloads the order.
     * setMatchView hides this view for match orders.
     */
    @OnClick(R.id.ll_Order_detail)
    public void onClicked() {
        attestationPop = new AttestationPop(act) {
            @Override
            public void onSubmit() {
                attestationPop.dismiss();
                fetchData();
            }
        };
        // The type "change" and the order id go to the pop with the identity data. Fields that are
        // null on the sub-order stay unset on the bean, and the id type is copied as text only
        // together with a non-null id type name.
        FaceInfoBean faceInfoBean = new FaceInfoBean();
        faceInfoBean.setType("change");
        faceInfoBean.setOrderId(mOrder.getOrderId());

        if (mOrder.getSubOrder().get(0).getWealName() != null) {
            faceInfoBean.setWealName(mOrder.getSubOrder().get(0).getWealName());
        }
        if (mOrder.getSubOrder().get(0).getIdTypeName() != null) {
            faceInfoBean.setIdTypeName(mOrder.getSubOrder().get(0).getIdTypeName());
            faceInfoBean.setIdType(mOrder.getSubOrder().get(0).getIdType() + "");
        }
        if (mOrder.getSubOrder().get(0).getIdNo() != null) {
            faceInfoBean.setIdNo(mOrder.getSubOrder().get(0).getIdNo());
        }
        if (mOrder.getSubOrder().get(0).getFaceImgUrl() != null) {
            faceInfoBean.setFaceImgUrl(mOrder.getSubOrder().get(0).getFaceImgUrl());
        }
        attestationPop.setData(faceInfoBean);

        attestationPop.showPopupWindow();
    }

    /**
     * applicantRoleId and changeUserId are written by a match change tap and read by the
     * request-code-100 result. requestCon keeps the getGroupRole flag that was passed to the
     * picker. changeUserId stays null until the first tap.
     */
    private long applicantRoleId;
    private List<Long> changeUserId;
    private Boolean requestCon;
}
