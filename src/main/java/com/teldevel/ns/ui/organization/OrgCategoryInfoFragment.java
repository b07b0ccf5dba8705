/*
 * Shows one organization category in two modes: ticket mode with stadium booking dates and
 * tickets, and training mode, each with a paged list of user comments. getInstance packs the
 * organization, the category detail and the mode into the arguments. init binds the views, calls
 * CheatSheet.writeAnswers, builds the adapters and then renders the data through updateWidgets. A
 * mode change, from the in-page switch or from the host through onModeSwitch, re-applies section
 * visibility in updateMode and reloads comments from page 1, sending 1 for ticket mode and 2 for
 * training. Tapping a booking date while logged out opens a popup that logs in by password or by a
 * verification code sent to the phone number.
 */
package com.teldevel.ns.ui.organization;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.api.MultiPageCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.beans.Gymnasium;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.OrgCategoryDetail;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.MapActivity;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.ui.stadium.StadiumBookActivity;
import com.teldevel.ns.ui.user.ForgetPasswordActivity;
import com.teldevel.ns.ui.user.RegisterActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.UserController;
import com.teldevel.ns.utils.ViewSizeRateUtils;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.ScrollableHelper;
import com.teldevel.ns.views.StadiumBookCartView;
import com.teldevel.ns.views.recyclers.WrapContentLinearLayoutManager;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class acts as the host's scrollable container, receives mode switches from the host,
 * receives dialog results from the code-confirmation dialog, and receives countdown-finish events.
 */
@Layout(R.layout.fm_org_category_info)
public class OrgCategoryInfoFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, OrganizatioDetailActivity.IModeSwitch, BaseDialogFragment.OnDialogResultListener ,CountDownButtonHelper.OnCountDownFinishListener {

    /**
     * The three fields carrying HardQuestion numbers 0, 1 and 2 match, in order, the values
     * getInstance passes to CheatSheet.putBundleExtra. init calls CheatSheet.writeAnswers before
     * any of them is read.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    Organization org;
    /**
     * The category being shown, replaced by each non-null updateWidgets call. The booking click,
     * the comment request and onClick read it at the moment they run.
     */
    @CheatSheet.HardQuestion(questionNo = 1)
    OrgCategoryDetail data;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.vgBasicInfo)
    ViewGroup vgBasicInfo;
    @Bind(R.id.rl_mode_switch)
    RelativeLayout rl_mode_switch;
    @Bind(R.id.tv_tuijian)
    TextView tv_tuijian;
    @Bind(R.id.ivImg)
    ImageView ivImg;
    @Bind(R.id.vgDescription)
    ViewGroup vgDescription;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.vgAddress)
    ViewGroup vgAddress;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    LineInfoView tvPhone;
    @Bind(R.id.vgStadiumOrder)
    ViewGroup vgStadiumOrder;
    @Bind(R.id.rvStaduimOrder)
    RecyclerView rvStaduimOrder;
    @Bind(R.id.flStadiumBookGrid)
    FrameLayout flStadiumBookGrid;
    @Bind(R.id.vgEmpty)
    ViewGroup vgEmpty;
    @Bind(R.id.vgTicketMode)
    ViewGroup vgTicketMode;
    @Bind(R.id.vgTicket)
    ViewGroup vgTicket;
    @Bind(R.id.vgTickets)
    ViewGroup vgTickets;
    @Bind(R.id.vgTrainingMode)
    ViewGroup vgTrainingMode;
    @Bind(R.id.vgTrainings)
    ViewGroup vgTrainings;
    @Bind(R.id.tvUserCommentTip)
    TextView tvUserCommentTip;
    @Bind(R.id.rvUserComment)
    RecyclerView rvUserComment;
    @Bind(R.id.vgComments)
    ViewGroup vgComments;

    /**
     * Starts as TICKET. initWidgets hands the current value to switchMode, so the first layout
     * matches whatever value the field holds by then.
     */
    @CheatSheet.HardQuestion(questionNo = 2)
    OrgMode mode = OrgMode.TICKET;

    StadiumBookDateAdapter stadiumOrderAdapter;
    TicketBuyAdapter ticketBuyAdapter;
    TrainingBuyAdapter trainingBuyAdapter;
    CommentAdapter commentAdapter;

    /**
     * Recreated along with commentAdapter on every refresh in resetComment. fetchComment takes
     * both the next page number and the page size from it.
     */
    MultiPageCallback<Comment> commentCallback;

    /**
     * Supplied by the host through setStadiumBookCartView and may still be null. updateWidgets
     * clears it when it is set.
     */
    StadiumBookCartView stadiumBookCartView;

    int pageStadium = 1;
    int pageTicket = 1;
    int pageComment = 1;
    int pageSize = 5;
    /**
     * Request code for the forget-password activity. It shares the value 1 with
     * REQUEST_DIALOG_MAIL, but that one is only compared in onDialogResult, so the two do not
     * collide.
     */
    public static final int REQUEST_CODE_AUTH = 1;
    private static final int REQUEST_DIALOG_MAIL = 1;
    private AuthApi mApi;
    /**
     * Countdown length given to CountDownButtonHelper in getCode, with 1 as the step argument.
     */
    private int mVerifyCodeCountdownSeconds = 60;
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Kept as fields, along with mPhoneEdit, because getCode runs later from onDialogResult and
     * needs the send-code button and the phone field of the popup that is currently open.
     */
    private TextView tv_send_mail;
    private EditText mPhoneEdit;
    /**
     * Assigned at the end of showPopWindow. The text watchers there post to it only once the user
     * types.
     */
    private Handler handler;
    /**
     * The most recently created login popup, which launchMain dismisses after a successful login.
     */
    private PopupWindow mPopWindow;

    /**
     * The fragment is created with arguments only. Its fields are filled later, when init runs.
     */
    public static OrgCategoryInfoFragment getInstance(Organization org, OrgCategoryDetail categoryDetail, OrgMode mode) {
        OrgCategoryInfoFragment fm = new OrgCategoryInfoFragment();
        fm.setArguments(CheatSheet.putBundleExtra(null, org, categoryDetail, mode));
        return fm;
    }

    /**
     * Returns the detail last stored by updateWidgets, which may be null if none was supplied.
     */
    public OrgCategoryDetail getCategoryDetail() {
        return data;
    }

    /**
     * The order matters. Views must be bound before initWidgets touches them, and writeAnswers
     * runs before initWidgets and updateWidgets read data and mode. updateWidgets returns at once
     * when data is still null.
     */
    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
        CheatSheet.writeAnswers(this);
        initWidgets();
        updateWidgets(data);
    }

    /**
     * Creates the adapters and listeners once per view. Content is filled later by updateWidgets,
     * which can run repeatedly.
     */
    protected void initWidgets() {
        stadiumOrderAdapter=new StadiumBookDateAdapter(act){
            @Override
            protected void onItemClick(View v, int p) {
                // The gymnasium list is read at click time, so it reflects the latest
                // updateWidgets. The tapped item supplies the date, and the whole list goes to the
                // booking screen. When isLogin(true) is false, the login popup opens instead.
                Gymnasium item= get(p);
                List<Gymnasium> gymnasiumList=data.getGymnasium();
                if (isLogin(true)) {
                    startActivityForResult(StadiumBookActivity.getIntentSheet(act, org, data.getCategoryId(), item.getDate(), gymnasiumList), OrganizatioDetailActivity.REQUEST_BOOK_STADIUM);
                }else {
                    showPopWindow(act);
                }
            }
        };
        // Booking dates scroll horizontally in one row.
        rvStaduimOrder.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        rvStaduimOrder.setAdapter(stadiumOrderAdapter);

        // These two adapters are not attached to a RecyclerView. updateWidgets inflates their rows
        // into vgTickets and vgTrainings through bindViewGroup.
        ticketBuyAdapter=new TicketBuyAdapter(act);
        trainingBuyAdapter=new TrainingBuyAdapter(act);

        rvUserComment.setLayoutManager(new WrapContentLinearLayoutManager(act));
        // Creates the first comment adapter and callback, so commentCallback is non-null before
        // any fetchComment call.
        resetComment();

        updateModeSwitchButton(data);

        // Toggles between the two modes, then sets the same label text that updateWidgets uses for
        // the newly selected mode.
        rl_mode_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == OrgMode.TICKET) {
                    switchMode(OrgMode.TRAINING);
                    tv_tuijian.setText("还有少量门票，点我去购买哦！");
                } else {
                    switchMode(OrgMode.TICKET);
                    tv_tuijian.setText("还有少量培训，点我去报名哦！");
                }
            }
        });
        // Applies the initial mode. Through onModeSwitch this also triggers a comment request,
        // which reads org and data.
        switchMode(mode);
    }

    /**
     * A null mode is ignored. Otherwise the mode is stored, updateMode runs and comments are
     * refetched via onModeSwitch, and the switch button is refreshed last, so its vgBasicInfo
     * visibility wins over the one updateMode set.
     */
    private void switchMode(OrgMode mode) {
        if (mode != null) {
            this.mode = mode;
            if (this != null) {
                onModeSwitch(mode);
                updateModeSwitchButton(data);
            }
        }
    }


    /**
     * A null category counts as empty.
     */
    protected boolean isTrainingModeEmpty(OrgCategoryDetail category) {
        if (category == null) {
            return true;
        }

        return JudgeUtils.empty(category.getTraining());
    }

    /**
     * Ticket mode has content if there is any ticket or at least one gymnasium whose isBook() is
     * true. For example, with no tickets and gymnasiums [isBook false, isBook true], the loop
     * returns false at the second entry. With no tickets and no gymnasiums, or with a null
     * category, the result is true.
     */
    protected boolean isTicketModeEmpty(OrgCategoryDetail category) {
        if (category == null) {
            return true;
        }

        boolean isEmpty = JudgeUtils.empty(category.getTicket());
        if (!isEmpty) {
            return false;
        } else {
            if (!JudgeUtils.empty(category.getGymnasium())) {
                for (Gymnasium g : category.getGymnasium()) {
                    if (g.isBook()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Looks at the other mode's content. If it is empty, the whole vgBasicInfo group is hidden;
     * otherwise the group and the switch are shown. The switch is never hidden here, only by
     * updateWidgets. updateMode sets vgBasicInfo visible, so whichever of the two runs last
     * decides that group's visibility.
     */
    protected void updateModeSwitchButton(OrgCategoryDetail category) {
        if (mode == OrgMode.TICKET) {
            if (isTrainingModeEmpty(category)) {
                vgBasicInfo.setVisibility(View.GONE);
            } else {
                vgBasicInfo.setVisibility(View.VISIBLE);
                rl_mode_switch.setVisibility(View.VISIBLE);
            }
        } else if (mode == OrgMode.TRAINING) {
            if (isTicketModeEmpty(category)) {
                vgBasicInfo.setVisibility(View.GONE);
            } else {
                vgBasicInfo.setVisibility(View.VISIBLE);
                rl_mode_switch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each refresh swaps in a new adapter and callback, so paging state starts over. Scrolling to
     * the end of the list calls onLoadMore, which requests the next page through
     * fetchComment(false).
     */
    protected void resetComment() {
        commentAdapter=new CommentAdapter(act){
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                fetchComment(false);
            }
        };
        commentCallback=new MultiPageCallback<Comment>(act,commentAdapter){
            @Override
            public void onResponse(MultiPage<Comment> result) {
                super.onResponse(result);
                // The response can arrive after the fragment is detached, and getResources and the
                // views are only touched while it is still added. The tip text formats the
                // server's total count into the user_comment_tip string, and vgComments is hidden
                // when the result is empty. On page 1 the adapter is reset before
                // loadMoreComplete.
                if (isAdded()){
                    String userCommentTip=String.format(getResources().getString(R.string.user_comment_tip), result.getTotal());
                    tvUserCommentTip.setText(userCommentTip);
                    vgComments.setVisibility(JudgeUtils.empty(result)?View.GONE:View.VISIBLE);
                    if (page==1){
                        commentAdapter.reset();
                    }
                    commentAdapter.loadMoreComplete();
                }
            }
        };
        rvUserComment.setAdapter(commentAdapter);
    }

    /**
     * Re-renders with the stored detail. It does nothing while that is null.
     */
    public void updateWidgets() {
        updateWidgets(data);
    }

    /**
     * A null argument is ignored and the previous detail is kept. Otherwise each section is shown
     * or hidden from the new data, list adapters are cleared before refilling so repeated calls do
     * not duplicate rows, and the method ends with updateMode and a comment refresh from page 1.
     */
    public void updateWidgets(final OrgCategoryDetail data) {
        if (data == null) {
            return;
        }
        this.data = data;

        //Image
        if (JudgeUtils.empty(data.getImage())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            // The image loads inside the Runnable passed to ViewSizeRateUtils with ratio arguments
            // 3 and 1. A failed load shows ic_org_default.
            ViewSizeRateUtils.setViewSizeRate(ivImg, 3, 1, new Runnable() {
                @Override
                public void run() {
                    ivImg.setVisibility(View.VISIBLE);
                    imager.load(data.getImage()).error(R.drawable.ic_org_default).into(ivImg);
                }
            });
        }

        //ModeSwitch
        if (mode == OrgMode.TICKET) {
            // Both mode branches hide the switch when either mode lacks content, since switching
            // would lead to an empty page. They differ only in the label text.
            if (isTrainingModeEmpty(data) || isTicketModeEmpty(data)) {
                rl_mode_switch.setVisibility(View.GONE);
            } else {
                rl_mode_switch.setVisibility(View.VISIBLE);
                tv_tuijian.setText("还有少量培训，点我去报名哦！");
            }
        } else if (mode == OrgMode.TRAINING) {
            if (isTrainingModeEmpty(data) || isTicketModeEmpty(data)) {
                rl_mode_switch.setVisibility(View.GONE);
            } else {
                rl_mode_switch.setVisibility(View.VISIBLE);
                tv_tuijian.setText("还有少量门票，点我去购买哦！");
            }
        }

        //Description
        if (JudgeUtils.empty(data.getIntroduction())||data.getIntroduction().trim().length()==0) {
            // Whitespace-only text counts as empty. For example, "  " trims to length 0 and hides
            // the description.
            vgDescription.setVisibility(View.GONE);
        } else {
            vgDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(data.getIntroduction());

            // The listener is replaced on each update and captures this call's data. It opens
            // AnnouncementActivity with the full introduction under "ann" and "jian" under
            // "intent".
            vgDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(act,AnnouncementActivity.class);
                    intent.putExtra("ann",data.getIntroduction());
                    intent.putExtra("intent","jian");
                    startActivity(intent);
                }
            });
        }

        //Address
        if (JudgeUtils.empty(data.getAddress())) {
            // Clicks on vgAddress are wired by the view binder to onClick, which opens the map
            // only when both coordinates are non-zero.
            vgAddress.setVisibility(View.GONE);
        } else {
            vgAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(data.getAddress());
        }

        //Phone
        tvPhone.setText(data.getContactNumber());

        //StadiumOrder
        stadiumOrderAdapter.clear();
        if (!JudgeUtils.empty(data.getGymnasium())) {
            vgStadiumOrder.setVisibility(View.VISIBLE);
            stadiumOrderAdapter.addAll(data.getGymnasium());
        } else {
            vgStadiumOrder.setVisibility(View.GONE);
        }

        //Ticket
        if (JudgeUtils.empty(data.getTicket())) {
            // Both branches keep vgTicket visible and flStadiumBookGrid hidden. updateMode, which
            // runs at the end, can still hide vgTicket in ticket mode when there are no tickets.
            vgTicket.setVisibility(View.VISIBLE);
            vgTickets.setVisibility(View.GONE);

            flStadiumBookGrid.setVisibility(View.GONE);
        } else {
            vgTicket.setVisibility(View.VISIBLE);
            vgTickets.setVisibility(View.VISIBLE);

            flStadiumBookGrid.setVisibility(View.GONE);

            ticketBuyAdapter.clear();
            ticketBuyAdapter.addAll(data.getTicket());
            ticketBuyAdapter.bindViewGroup(vgTickets);
        }

        //Training
        if (JudgeUtils.empty(data.getTraining())) {
            vgTrainings.setVisibility(View.GONE);
        } else {
            vgTrainings.setVisibility(View.VISIBLE);

            trainingBuyAdapter.clear();
            trainingBuyAdapter.addAll(data.getTraining());
            trainingBuyAdapter.bindViewGroup(vgTrainings);
        }

        // Clears any cart contents, since the booking dates above were just rebuilt from the new
        // data.
        if (stadiumBookCartView != null) {
            stadiumBookCartView.clear();
        }

        updateMode();
        fetchComment(true);
    }

    /**
     * A refresh replaces the adapter and callback and asks for page 1. Otherwise the callback
     * supplies the next page. Any mode other than TRAINING, including null, is sent as 1.
     */
    protected void fetchComment(boolean refresh) {
        if (refresh){
            resetComment();
        }

        int page=refresh?1:commentCallback.getNextPage();
        int mod = 1;
        if (mode == OrgMode.TICKET) {
            mod = 1;
        }else if (mode==OrgMode.TRAINING){
            mod=2;
        }

        // The page size comes from the callback, and the final argument is passed as null. The
        // callback is primed through requestPage with the same page number it will receive.
        api.getOrganizationCategoryComments(page, commentCallback.getPageSize(), org.getId(), data.getCategoryId(), mod, null)
                .enqueue(commentCallback.requestPage(page));
    }



    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null. updateMode checks for that, and the comment
        // callback guards with isAdded.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.vgAddress, R.id.tvPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vgAddress:
                // A longitude or latitude of exactly 0 is treated as having no location, and the
                // map is not opened.
                if (data.getLng()==0||data.getLat()==0){
                    return;
                }
                this.startActivity(MapActivity.getIntentSheet(this.act, null, data.getLng(), data.getLat()));
                break;
            case R.id.tvPhone:
                // The number is dialled only when checkPermission returns true. It comes from the
                // text currently shown in tvPhone, not from data.
                boolean result=PermissionUtil.checkPermission(act,new String[]{Manifest.permission.CALL_PHONE},"电话权限");
                if (result){
                    IntentUtils.dial(act, tvPhone.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Also called directly by the host activity through IModeSwitch. Unlike switchMode, this path
     * does not refresh the switch button.
     */
    @Override
    public void onModeSwitch(OrgMode mode) {
        this.mode = mode;
        updateMode();
        fetchComment(true);
    }

    /**
     * Returns early while views are unbound, for example after onDestroyView. Only one of the two
     * mode groups is shown at a time, and vgEmpty stands in when the current mode has nothing to
     * show.
     */
    protected void updateMode() {
        if (vgBasicInfo == null || vgTicketMode == null || vgTrainingMode == null) {
            return;
        }

        if (mode == OrgMode.TICKET) {
            vgBasicInfo.setVisibility(View.VISIBLE);

            // Ticket mode is shown if there are tickets or any gymnasium entries at all; this
            // check, unlike isTicketModeEmpty, does not look at isBook. Without tickets, vgTicket
            // is hidden so only the booking dates remain.
            if (data == null || (JudgeUtils.empty(data.getTicket()) && JudgeUtils.empty(data.getGymnasium()))) {
                vgTicketMode.setVisibility(View.GONE);

                vgEmpty.setVisibility(View.VISIBLE);
            } else {
                vgTicketMode.setVisibility(View.VISIBLE);
                if (JudgeUtils.empty(data.getTicket())){
                    vgEmpty.setVisibility(View.VISIBLE);
                    vgTicket.setVisibility(View.GONE);
                }else{
                    vgEmpty.setVisibility(View.GONE);
                }
            }

            // This second check decides vgEmpty's final state. For example, with no tickets and
            // two gymnasium entries, the branch above sets vgEmpty visible, and this check then
            // hides it.
            if (data == null || (JudgeUtils.empty(data.getTicket()) && JudgeUtils.empty(data.getGymnasium()))) {
                vgEmpty.setVisibility(View.VISIBLE);
            }else{
                vgEmpty.setVisibility(View.GONE);
            }

            vgTrainingMode.setVisibility(View.GONE);
        } else {
            vgBasicInfo.setVisibility(View.VISIBLE);

            vgTicketMode.setVisibility(View.GONE);

            if (data == null || JudgeUtils.empty(data.getTraining())) {
                vgTrainingMode.setVisibility(View.GONE);

                vgEmpty.setVisibility(View.VISIBLE);
            } else {
                vgTrainingMode.setVisibility(View.VISIBLE);

                vgEmpty.setVisibility(View.GONE);
            }
        }
    }

    public void setStadiumBookCartView(StadiumBookCartView stadiumBookCartView) {
        this.stadiumBookCartView = stadiumBookCartView;
    }

    /**
     * Builds a new focusable popup on each call. Touches outside it do not dismiss it. The host
     * window is dimmed to alpha 0.5 while it is open and restored to 1 on dismiss. context must be
     * an OrganizatioDetailActivity, because backgroundAlpaha takes that type and the cast fails
     * otherwise.
     */
    private void showPopWindow(final Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_act_login, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha((OrganizatioDetailActivity) context, 1f);
            }
        });
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopWindow.setBackgroundDrawable(dw);
        backgroundAlpaha((OrganizatioDetailActivity) context, 0.5f);  //0.0-1.0
        View rootview = LayoutInflater.from(context).inflate(R.layout.act_matchgroup_detail, null);
        //显示PopupWindow
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        mPhoneEdit = (EditText) contentView.findViewById(R.id.et_phone);
        final EditText mPasswordEdit = (EditText) contentView.findViewById(R.id.et_password);
        final TextView mForgetView = (TextView) contentView.findViewById(R.id.tv_forget);
        final Button mLoginView = (Button) contentView.findViewById(R.id.btn_login);
        final TextView tv_password = (TextView) contentView.findViewById(R.id.tv_password);
        final TextView tv_code = (TextView) contentView.findViewById(R.id.tv_code);
        final ImageView ivClose = (ImageView) contentView.findViewById(R.id.ivClose);
        tv_send_mail = (TextView) contentView.findViewById(R.id.tv_send_mail);
        final LinearLayout ll_checkbox_rule = (LinearLayout) contentView.findViewById(R.id.ll_checkbox_rule);
        final TextView tv_code_login = (TextView) contentView.findViewById(R.id.tv_code_login);
        final TextView tv_psw_login = (TextView) contentView.findViewById(R.id.tv_psw_login);
        final TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);

        final CheckBox checkbox_rule = (CheckBox) contentView.findViewById(R.id.checkbox_rule);
        TextView tv_check=(TextView)contentView.findViewById(R.id.tv_check);
        // The popup starts in code-login form: the agreement box is ticked, the second field is
        // numeric, and the login button stays disabled until a field gets text.
        checkbox_rule.setChecked(true);
        mLoginView.setAlpha(0.5f);
        mLoginView.setEnabled(false);
        ImageView mIvClear = (ImageView) contentView.findViewById(R.id.iv_clear);
        mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mApi = Apis.getApi(AuthApi.class, "https://api.sportsapp.example/");
        new UserController(act);
        mPhoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //pop关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                backgroundAlpaha((OrganizatioDetailActivity)context, 1f);
            }
        });
        //忘记密码
        mForgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchForgetPassword();
            }
        });

        //登录
        mLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is chosen by comparing the title text with the two literals set by
                // tv_code_login and tv_psw_login. A title matching neither does nothing.
                if (tv_pop_title.getText().equals("验证码登录")) {
                    //动态码登录
                    check(mPhoneEdit, mPasswordEdit,checkbox_rule);
                }
                if (tv_pop_title.getText().equals("账号密码登录")) {
                    //密码登录
                    login(mPhoneEdit, mPasswordEdit);
                }
            }
        });

        //发送验证码
        tv_send_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number must be 11 digits: a 1, then a digit from 3 to 9, then nine more
                // digits. For example, a number starting "12" is rejected. Sending is confirmed
                // through a dialog whose result reaches onDialogResult.
                if (mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
                    showMailDialog(mPhoneEdit);
                } else {
                    snack(getString(R.string.auth_send_mail_hint));
                }

            }
        });

        //注册用户协议
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HtmlActivity.getIntentSheet(context,"https://wx.sportsapp.example/#/about?type=sys_regist_agreement"));

            }
        });


        //清空密码
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordEdit.setText("");
            }
        });

        // Switches to password login: the code controls and agreement row are hidden, the
        // forget-password link is shown, and the field becomes a masked text password.
        tv_psw_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_mail.setVisibility(View.GONE);
                ll_checkbox_rule.setVisibility(View.GONE);
                mForgetView.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_psw_login.setVisibility(View.GONE);
                tv_password.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入密码");
                tv_code.setVisibility(View.GONE);
                tv_pop_title.setText("账号密码登录");
                mPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            }
        });
        // Switches back to code login: the field becomes numeric, and the agreement box is
        // re-ticked each time.
        tv_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_mail.setVisibility(View.VISIBLE);
                ll_checkbox_rule.setVisibility(View.VISIBLE);
                mForgetView.setVisibility(View.GONE);
                tv_password.setVisibility(View.GONE);
                tv_code.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.GONE);
                tv_psw_login.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入验证码");
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                checkbox_rule.setChecked(true);
                tv_pop_title.setText("验证码登录");

            }
        });
        // Applies the space and special-character filters to the password/code field. This
        // replaces any filters that field had before.
        setEditTextInhibitInputSpace(mPasswordEdit);

        mPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher looks only at its own field, so the button follows the field edited
                // last. For example, typing a phone number enables login, and then clearing the
                // code field disables it even though the phone is still filled.
                if (mPhoneEdit.getText().toString().length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mPasswordEdit.getText().toString().length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Message 0 enables the login button at full opacity. Message 1 disables it at half
        // opacity.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        mLoginView.setAlpha(1f);
                        mLoginView.setEnabled(true);
                        break;
                    case 1:
                        mLoginView.setAlpha(0.5f);
                        mLoginView.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        };

    }

    private void getCode() {
        // A new helper is created per request. The send button is made unclickable before the
        // call, so it cannot be pressed again while the request is pending. The countdown starts
        // only after a successful response, and either failure path cancels the helper.
        mCountDownButtonHelper = new CountDownButtonHelper(tv_send_mail, getString(R.string.auth_send_mail), mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setClickable(false);
        mApi.getCode("sys_register", mPhoneEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {
            @Override
            public void onResponse(String s) {
                snack("验证码已发送");
                codeCountTimer();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                snack(msg);
                mCountDownButtonHelper.cancel();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                snack("验证码获取失败");
                mCountDownButtonHelper.cancel();
            }
        });

    }

    /**
     * Registers this fragment as the finish listener before starting, so the finish event is
     * delivered here.
     */
    private void codeCountTimer() {
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();

    }

    @Override
    public void onCountDownFinish() {
    }

    /**
     * Checks run in order and stop at the first failure: phone pattern, a code of exactly 6
     * characters, then the agreement box. Each failure shows its own message.
     */
    private void check(EditText mPhoneEdit, EditText mPasswordEdit,CheckBox checkbox_rule) {
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            snack(getString(R.string.auth_send_mail_hint));
        } else if (mPasswordEdit.getText().toString().length() != 6) {
            snack(getString(R.string.auth_mail_true_hint));
        }else if(!checkbox_rule.isChecked()){
            snack(getString(R.string.auth_check_rule));
        } else {
            registerLogin(mPhoneEdit, mPasswordEdit);
        }
    }

    private void registerLogin(EditText mPhoneEdit, EditText mPasswordEdit) {
        // On success the returned token is stored through sp, and the popup is closed.
        userController.codeLogin(mPhoneEdit.getText().toString(), mPasswordEdit.getText().toString(),
                new NineCallback<String>(getContext()) {
                    @Override
                    public void onResponse(String result) {
                        sp.setToken(result);
                        launchMain();
                    }
                });
    }

    private void login(final EditText mPhoneEdit, EditText mPasswordEdit) {
        final String mobile = mPhoneEdit.getText().toString();
        Log.e("test", "test " + mobile);
        // The length check runs before the pattern check so that a short number gets its own
        // message. The password needs at least 6 characters, with no upper limit.
        if (mobile.length() != 11) {
            snack("请输入完整的手机号码");
            return;
        }
        if (!mobile.matches("1[3456789]\\d{9}")) {
            snack("请输入正确的手机号码");
            return;
        }
        final String pwd = mPasswordEdit.getText().toString();
        if (pwd.length() < 6) {
            snack("密码长度不足6位");
            return;
        }

        userController.login(mobile, pwd, new NineCallback<String>(act) {
            @Override
            public void onResponse(String result) {
                sp.setToken(result);
                launchMain();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Only two exact server messages get follow-up dialogs. The first offers
                // RegisterActivity with the typed mobile and password, and the second offers
                // ForgetPasswordActivity with the mobile. Any other message is handled by
                // super.onFailure alone.
                if(msg.equals("用户不存在")){
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(act);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("用户不存在，是否去注册？");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent=new Intent(act, RegisterActivity.class);
                                    intent.putExtra("mobile",mobile.toString());
                                    intent.putExtra("pwd",pwd.toString());
                                    startActivity(intent);
                                }
                            });
                    normalDialog.setNegativeButton("关闭",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    // 显示
                    normalDialog.show();
                }else if(msg.equals("用户密码错误")){
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(act);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("用户密码错误，需要找回密码？");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent=new Intent(act, ForgetPasswordActivity.class);
                                    intent.putExtra("mobile",mobile.toString());
                                    startActivityForResult(intent,1);
                                }
                            });
                    normalDialog.setNegativeButton("关闭",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    // 显示
                    normalDialog.show();
                }

            }
        });
    }

    /**
     * Relies on mPopWindow being the popup that started this login. The host window's alpha is set
     * back to 1 here as well as in the dismiss listener.
     */
    private void launchMain() {
        mPopWindow.dismiss();
        ToastUtils.showToast(getContext(),"登录成功");
        backgroundAlpaha((OrganizatioDetailActivity)act, 1f);
    }

    /**
     * The dialog cannot be cancelled and shows the phone number in its message. Its outcome
     * arrives in onDialogResult under REQUEST_DIALOG_MAIL.
     */
    private void showMailDialog(EditText mPhoneEdit) {
        new AlertDialogFragment.Builder(this, REQUEST_DIALOG_MAIL)
                .setTitle(R.string.auth_send_mail_title)
                .setMessage(getString(R.string.auth_send_mail_content, mPhoneEdit.getText().toString()))
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();

    }

    private void launchForgetPassword() {
        Intent intent = new Intent();
        intent.setClass(act, ForgetPasswordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_AUTH);
    }


    /**
     * 设置 Edittext 不可输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning "" drops the input, and returning null keeps it unchanged. Only a
                // source exactly equal to one space is dropped, so pasted text such as "a b" keeps
                // its space.
                if (source.equals(" ")){
                    return "";
                }
                return null;
            }
        };
        //过滤特殊字符
        InputFilter speChatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Any single match rejects the whole inserted text. For example, pasting "ab!"
                // inserts nothing, not "ab". The pattern is compiled on every call.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要过滤掉的字符
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());//这里把输入的字符为需要判断的字符
                if (matcher.find()) return "";//若包含特殊字符，返回空字符串
                return null;
            }
        };
        editText.setFilters(new InputFilter[] { filter,speChatFilter});
    }

    /**
     * Changes the alpha of the whole host window and adds FLAG_DIM_BEHIND. showPopWindow passes
     * 0.5 when the popup opens, and the close paths pass 1.
     */
    public void backgroundAlpaha(OrganizatioDetailActivity context, float bgAlpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams. FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // Result code 1 from the code-confirmation dialog requests the code. Other result codes
        // and other request codes are ignored.
        if (requestCode == REQUEST_DIALOG_MAIL) {
            switch (resultCode) {
                case 1:
                    getCode();
                    break;
                default:
                    break;
            }
        }
    }

}
