/*
 * Binds each ticket row of an organization's ticket list, showing its name, validity window,
 * service time and prices, and wiring its buy, refund-rule and weal icons. Tapping buy first
 * checks the ticket's sale deadline. It then either starts the purchase screen for a result or,
 * when no user is logged in, opens a centered login popup over a dimmed host window. The popup
 * switches between code login and password login by rewriting its title, and the login button
 * reads that title to choose check() or login(). The fields mPopWindow, mPhoneEdit, tv_send_mail,
 * userController, mApi and handler are set by showPopWindow and read by the later login and
 * code-sending methods, so those methods depend on the popup having been built first.
 */
package com.teldevel.ns.ui.organization;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.RefundRule;
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.popup.RefondExplainPop;
import com.teldevel.ns.popup.WealExplainPop;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.ui.ticket.TicketBuyActivity;
import com.teldevel.ns.ui.user.ForgetPasswordActivity;
import com.teldevel.ns.ui.user.RegisterActivity;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.SPUtils;
import com.teldevel.ns.utils.UserController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter over Ticket items that also serves as the finish listener for the verification-code
 * countdown it creates in getCode.
 */
public class TicketBuyAdapter extends ViewGroupChildAdapter<Ticket> implements CountDownButtonHelper.OnCountDownFinishListener {

    public static final int REQUEST_CODE_AUTH = 0x01;


    /**
     * Auth API client, reassigned on every refund-icon tap and on every popup build; getCode uses
     * whichever instance was set last.
     */
    private AuthApi mApi;

    /**
     * Popup shown by the latest showPopWindow call; the close icon and launchMain dismiss it
     * through this reference.
     */
    private PopupWindow mPopWindow;
    /**
     * Phone field of the current popup, kept as a field because getCode reads the number after the
     * confirmation dialog.
     */
    private EditText mPhoneEdit;
    /**
     * Created in showPopWindow and used by registerLogin and login, so those calls need the popup
     * to have been built first.
     */
    private UserController userController;

    private static final int REQUEST_DIALOG_MAIL = 1;
    /**
     * Send-code view of the current popup; getCode wraps it in a CountDownButtonHelper that drives
     * its clickability during the countdown.
     */
    private TextView tv_send_mail;
    /**
     * Countdown length handed to CountDownButtonHelper each time a code is requested.
     */
    private int mVerifyCodeCountdownSeconds = 60;
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * List handed to the refund popup when the server returns no rules.
     */
    private ArrayList<RefundRule> empty;
    /**
     * Created on each successful login so the returned token can be stored.
     */
    protected SPUtils sp;
    /**
     * Built at the end of showPopWindow; the text watchers send what 0 to enable the login button
     * and what 1 to disable it.
     */
    private Handler handler;

    /**
     * mContext comes from the base class and is cast to Activity for the popups, and to
     * OrganizatioDetailActivity for dimming, so the adapter must be created with that screen as
     * its context.
     */
    protected TicketBuyAdapter(Context context) {
        super(context);
    }


    /**
     * Row taps do nothing; only the buttons and icons inside the row react.
     */
    @Override
    protected void onItemClick(View v, int position) {
    }

    /**
     * Reads every view from the holder and fills it from the Ticket at this position, setting
     * fresh listeners on each bind so they capture the current item.
     */
    @Override
    public void onBind(BaseViewHolder holder, int position) {
        TextView tvName = holder.get(R.id.tvName);
        ImageView ivBenifit = holder.get(R.id.ivBenifit);
        ImageView ivRefound = holder.get(R.id.ivRefound);
        TextView tvEffectiveTime = holder.get(R.id.tvEffectiveTime);
        TextView tvServerTime = holder.get(R.id.tvServerTime);

        TextView tvBenifitPriceTip = holder.get(R.id.tvBenifitPriceTip);
        TextView tvBenifitPrice = holder.get(R.id.tvBenifitPrice);
        TextView tvDiscountPriceTip = holder.get(R.id.tvDiscountPriceTip);
        TextView tvDiscountPrice = holder.get(R.id.tvDiscountPrice);

        Button btBuy = holder.get(R.id.btBuy);
        Ticket item = get(position);
        tvName.setText(item.getName());
        // GONE rather than INVISIBLE, so a row without the weal or refund flag leaves no gap where
        // the icon would be.
        ivBenifit.setVisibility(item.isHasWeal() ? View.VISIBLE : View.GONE);
        ivRefound.setVisibility(item.isRefund() ? View.VISIBLE : View.GONE);
        // Validity start and end are both formatted to minute precision and placed into the
        // effective_time format string; the same validTo value is the sale deadline checked on
        // buy.
        tvEffectiveTime.setText("有效时间：" + String.format(mContext.getString(R.string.effective_time),
                DateUtil.getDateString("yyyy-MM-dd HH:mm", item.getValidFrom()),
                DateUtil.getDateString("yyyy-MM-dd HH:mm", item.getValidTo())));
        // Service time is passed into the server_time format string as the ticket returns it.
        tvServerTime.setText("服务时间：" + String.format(mContext.getString(R.string.server_time), item.getServiceTime()));

        // Picks one of four price layouts. With a positive weal price equal to the price, only the
        // weal price is shown, red at 14sp; otherwise the weal price leads and the discount price
        // follows struck through. With no weal price, the original price stands alone when it
        // equals the price; otherwise the price leads and the original is struck through. Example:
        // wealPrice 0, price 80, originalPrice 100 shows 惠 with 80 and a struck-through (原价：100).
        if (item.getWealPrice() > 0) {
            if (item.getPrice() == item.getWealPrice()) {
                tvDiscountPriceTip.setVisibility(View.GONE);
                tvDiscountPrice.setVisibility(View.GONE);
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getWealPrice()));
                tvBenifitPrice.setTextColor(Color.parseColor("#FD5C57"));
                tvBenifitPrice.setTextSize(14);
            } else {
                tvBenifitPriceTip.setText("益");
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getWealPrice()));
                tvDiscountPriceTip.setText("惠");
                tvDiscountPrice.setText("(优惠价：" + MoneyUtil.getMoney(item.getPrice()) + ")");
                // OR-ing the strike flag into the current paint flags keeps the flags already set
                // while adding the line.
                tvDiscountPrice.getPaint().setFlags(tvDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            if (item.getPrice() == item.getOriginalPrice()) {
                tvBenifitPriceTip.setVisibility(View.GONE);
                tvBenifitPrice.setVisibility(View.GONE);
                tvDiscountPriceTip.setText("原");
                tvDiscountPrice.setText(MoneyUtil.getMoney(item.getOriginalPrice()));
                tvDiscountPrice.setTextColor(Color.parseColor("#FD5C57"));
                tvDiscountPrice.setTextSize(14);
            } else {
                tvBenifitPriceTip.setText("惠");
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getPrice()));
                tvDiscountPriceTip.setText("原");
                tvDiscountPrice.setText("(原价：" + MoneyUtil.getMoney(item.getOriginalPrice()) + ")");
                tvDiscountPrice.getPaint().setFlags(tvDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }


        btBuy.setText(R.string.buynow);
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buying is refused once the current time has passed the ticket's validTo; the
                // toast says the ticket is past its selling time.
                if (item.getValidTo() < DateUtil.getSystemCurentTime()) {
                    ToastUtils.showToast(mContext, "该票务已超出售卖时间,不提供购买服务!");
                    return;
                }
                // A new UserController is made on each tap to read the current login state, so a
                // login done in the popup counts on the next tap.
                UserController mUserController = new UserController(mContext);
                if (mUserController.checkUserLogined()) {
                    Intent intent = TicketBuyActivity.getIntentSheet(mContext, item.getId());
                    // Started for a result with the detail screen's request code, so that screen
                    // receives the purchase outcome.
                    IntentUtils.startActivityForResult(mContext,intent,OrganizatioDetailActivity.REQUEST_BUY_TICKET);
                } else {
                    //弹窗
                    showPopWindow((Activity) mContext);
                }
            }
        });
        // Fetches the refund rules for this ticket id on every tap, with no caching; the rules are
        // shown in a RefondExplainPop anchored to the host activity.
        ivRefound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApi = Apis.getApi(AuthApi.class, "https://api.ticketing.example/");
                mApi.getTicketRefundRule(item.getId()).enqueue(new NineCallback<List<RefundRule>>(mContext) {
                    @Override
                    public void onResponse(List<RefundRule> result) {
                        // A non-empty result, as judged by JudgeUtils.empty, is shown as returned.
                        if (!JudgeUtils.empty(result)) {
                            new RefondExplainPop(((Activity) mContext)).setData(result).showPopupWindow();
                        } else {
                            // When no rules come back, the popup still opens, given the empty list
                            // held in this field.
                            empty = new ArrayList<>();
                            RefundRule emptyData = new RefundRule();
                            emptyData.setDay(-10);
                            new RefondExplainPop(((Activity) mContext)).setData(empty).showPopupWindow();
                        }


                    }
                });
            }
        });

        // Shows the ticket's weal description, or the fixed text 暂无公益说明 (no charity description
        // yet) when JudgeUtils.empty reports it empty.
        ivBenifit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!JudgeUtils.empty(item.getWealDesc())) {
                    new WealExplainPop(((Activity) mContext)).setData(item.getWealDesc()).showPopupWindow();
                } else {
                    new WealExplainPop(((Activity) mContext)).setData("暂无公益说明").showPopupWindow();
                }


            }
        });


    }

    @Override
    protected int getLayout(int viewType) {
        // Every row uses the same layout, whatever the view type.
        return R.layout.item_org_ticket;
    }

    //弹窗方法
    private void showPopWindow(final Activity context) {
        // Inflates pop_act_login into a full-width, content-height popup; passing true makes it
        // focusable so the text fields can take the keyboard.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_act_login, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 设置PopupWindow可获得焦点
        mPopWindow.setFocusable(true);
        // 设置PopupWindow外部不可触摸
        mPopWindow.setOutsideTouchable(false);

        // Restoring full alpha in the dismiss listener covers every way the popup closes; the cast
        // requires the host to be an OrganizatioDetailActivity.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha((OrganizatioDetailActivity) context, 1f);
            }
        });

        // The popup gets a dark translucent background drawable while the host window is dimmed to
        // half alpha behind it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopWindow.setBackgroundDrawable(dw);
        //设置背景透明度
        backgroundAlpaha((OrganizatioDetailActivity) context, 0.5f);
        //获得根view
        View rootview = LayoutInflater.from(context).inflate(R.layout.act_matchgroup_detail, null);
        //居中显示
        mPopWindow.showAtLocation(rootview,
                Gravity.CENTER, 0, 0);
        // The phone field and send-code view are stored in fields for getCode; the other views
        // stay local and are captured by the listeners below.
        mPhoneEdit = contentView.findViewById(R.id.et_phone);
        final EditText mPasswordEdit = contentView.findViewById(R.id.et_password);
        final TextView mForgetView = contentView.findViewById(R.id.tv_forget);
        final Button mLoginView = contentView.findViewById(R.id.btn_login);
        final TextView tv_password = contentView.findViewById(R.id.tv_password);
        final TextView tv_code = contentView.findViewById(R.id.tv_code);
        final ImageView ivClose = contentView.findViewById(R.id.ivClose);
        tv_send_mail = contentView.findViewById(R.id.tv_send_mail);
        final LinearLayout ll_checkbox_rule = contentView.findViewById(R.id.ll_checkbox_rule);
        final TextView tv_code_login = contentView.findViewById(R.id.tv_code_login);
        final TextView tv_psw_login = contentView.findViewById(R.id.tv_psw_login);
        final TextView tv_pop_title = contentView.findViewById(R.id.tv_pop_title);
        final CheckBox checkbox_rule = contentView.findViewById(R.id.checkbox_rule);
        final TextView tv_check = contentView.findViewById(R.id.tv_check);
        // The popup opens with the agreement box checked and the login button dimmed and disabled
        // until one of the fields gets text.
        checkbox_rule.setChecked(true);
        mLoginView.setAlpha((float) 0.5);
        mLoginView.setEnabled(false);

        final ImageView mIvClear = contentView.findViewById(R.id.iv_clear);
        // Numeric at first because the second field starts as the verification-code input;
        // password mode switches it to a hidden text type.
        mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The API client and controller are created here, which is why getCode, registerLogin and
        // login can only run after the popup has been built.
        mApi = Apis.getApi(AuthApi.class, "https://api.ticketing.example/");
        userController = new UserController(mContext);
        // Returning false leaves the touch to the EditText, so focus and the keyboard still work.
        mPhoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Closes the popup and sets full alpha; the dismiss listener then sets the same value
        // again.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Setting full alpha again is repeated work, harmless because the value is the
                // same.
                backgroundAlpaha((OrganizatioDetailActivity) context, 1f);
            }
        });
        //忘记密码
        mForgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchForgetPassword(mContext);
            }
        });

        //登录
        mLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode comes from the title text set by the two mode switches; if the title
                // matches neither string, tapping login does nothing.
                if (tv_pop_title.getText().equals("验证码登录")) {
                    check(mPhoneEdit, mPasswordEdit, checkbox_rule);
                }
                if (tv_pop_title.getText().equals("账号密码登录")) {
                    login(mPhoneEdit, mPasswordEdit);
                }

            }
        });

        //发送验证码
        tv_send_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断手机号的正确性
                if (mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
                    // Only a number of 1, then a digit from 3 to 9, then nine more digits reaches
                    // the confirmation dialog; e.g. 13800000000 passes, while 12800000000 or a
                    // 10-digit number gets the toast.
                    showMailDialog(mPhoneEdit);
                } else {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                }


            }
        });
        //注册协议
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the registration agreement page in HtmlActivity.
                mContext.startActivity(HtmlActivity.getIntentSheet(context, "https://wx.ticketing.example/#/about?type=sys_regist_agreement"));
            }
        });

        //清空文字按钮
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the password or code field; the phone number is kept.
                mPasswordEdit.setText("");
            }
        });

        //跳密码登录
        tv_psw_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Password mode hides the send-code view and agreement row, shows the
                // forget-password link and the switch back, swaps the field labels, and retitles
                // the popup so login() handles the button.
                tv_send_mail.setVisibility(View.GONE);
                ll_checkbox_rule.setVisibility(View.GONE);
                mForgetView.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_psw_login.setVisibility(View.GONE);
                tv_password.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入密码");
                tv_code.setVisibility(View.GONE);
                tv_pop_title.setText("账号密码登录");
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


            }
        });

        //跳验证码登录
        tv_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Code mode reverses the password-mode changes, re-checks the agreement box and
                // makes the second field numeric again.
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
                // This exact title is what the login button compares against to route to check().
                tv_pop_title.setText("验证码登录");

            }
        });

        //禁止空格输入
        setEditTextInhibitInputSpace(mPasswordEdit);


        //EditText添加文本改变的监听
        mPhoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher enables the button when its own field has text and disables it when
                // empty, so the state follows whichever field changed last; e.g. typing a phone
                // and then clearing the code field disables login even though a phone is entered.
                if (mPhoneEdit.getText().toString().length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //EditText添加文本改变的监听
        mPasswordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher, applied to the password or code field.
                if (mPasswordEdit.getText().toString().length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Created with the no-argument constructor on the UI thread, so messages are handled on
        // the main looper; it is assigned before the user can type, which the watchers rely on.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        mLoginView.setAlpha(1f);
                        mLoginView.setEnabled(true);
                        break;
                    case 1:
                        mLoginView.setAlpha((float) 0.5);
                        mLoginView.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }

        };
    }

    /**
     * Builds a fresh countdown helper on the send view and makes it unclickable before the
     * request, so repeated taps cannot send again while the request is in flight; the code type
     * sys_register is requested for the number in mPhoneEdit.
     */
    private void getCode() {
        mCountDownButtonHelper = new CountDownButtonHelper(tv_send_mail, "发送验证码", mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setClickable(false);
        mApi.getCode("sys_register", mPhoneEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {
            @Override
            public void onResponse(String response) {
                // The countdown starts only after the server confirms the send.
                ToastUtils.showToast(mContext, "验证码已发送");
                codeCountTimer();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils.showToast(mContext, msg);
                // Both failure paths cancel the helper built above.
                mCountDownButtonHelper.cancel();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ToastUtils.showToast(mContext, "验证码获取失败");
                mCountDownButtonHelper.cancel();
            }
        });

    }

    /**
     * Registers this adapter for the finish callback and starts the countdown on the helper
     * created in getCode.
     */
    private void codeCountTimer() {
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();
    }

    /**
     * Nothing runs here when the countdown ends.
     */
    @Override
    public void onCountDownFinish() {

    }

    /**
     * Validates in order: phone format, then a code of exactly 6 characters, then the agreement
     * box; the first failure shows its toast and stops, and only when all three pass is
     * registerLogin called.
     */
    private void check(EditText mPhoneEdit, EditText mPasswordEdit, CheckBox checkbox_rule) {
        //判断手机号的正确性
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
            //验证码六位判断
        } else if (mPasswordEdit.getText().toString().length() != 6) {
            // Any length other than 6 is rejected, e.g. a 5-digit or 7-digit entry.
            ToastUtils.showToast(mContext, "请输入正确的验证码");
        } else if (!checkbox_rule.isChecked()) {
            ToastUtils.showToast(mContext, "请同意注册协议");
        } else {
            registerLogin(mPhoneEdit, mPasswordEdit);
        }
    }

    /**
     * Code login: on success the result is stored as the token through SPUtils and launchMain
     * closes the popup; failures fall to NineCallback's default handling.
     */
    private void registerLogin(EditText mPhoneEdit, EditText mPasswordEdit) {
        userController.codeLogin(mPhoneEdit.getText().toString(), mPasswordEdit.getText().toString(), new NineCallback<String>(mContext) {
            @Override
            public void onResponse(String result) {
                sp = new SPUtils(mContext);
                sp.setToken(result);
                launchMain();
            }

        });
    }


    /**
     * Password login checks the phone number for 11 characters first, so a short number gets the
     * incomplete-number message, then checks the number pattern, then a password of at least 6
     * characters.
     */
    private void login(EditText mPhoneEdit, EditText mPasswordEdit) {
        final String mobile = mPhoneEdit.getText().toString();
        Log.e("test", "test " + mobile);
        //手机号合法
        if (mobile.length() != 11) {
            // Length is tested before the pattern so a short number gets the more specific toast.
            ToastUtils.showToast(mContext, "请输入完整的手机号码");
        } else if (!mobile.matches("1[3456789]\\d{9}")) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
            //验证密码
        } else {
            final String pwd = mPasswordEdit.getText().toString();
            // Only a minimum of 6 is enforced here; no upper bound.
            if (pwd.length() < 6) {
                ToastUtils.showToast(mContext, "密码长度不足6位");
            } else {
                // On success the returned string is saved as the token and the popup is closed, as
                // in code login.
                userController.login(mobile, pwd, new NineCallback<String>(mContext) {
                    @Override
                    public void onResponse(String result) {
                        sp = new SPUtils(mContext);
                        sp.setToken(result);
                        launchMain();
                    }

                    // Two server messages are matched exactly and turned into dialogs; any other
                    // message gets only the base class handling.
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (msg.equals("用户不存在")) {
                            AlertDialog.Builder normalDialog =
                                    new AlertDialog.Builder(mContext);
                            normalDialog.setTitle("提示");
                            normalDialog.setMessage("用户不存在，是否去注册？");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens registration with the entered mobile and
                                            // password passed as the extras mobile and pwd.
                                            Intent intent = new Intent(mContext, RegisterActivity.class);
                                            intent.putExtra("mobile", mobile.toString());
                                            intent.putExtra("pwd", pwd.toString());
                                            mContext.startActivity(intent);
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
                        } else if (msg.equals("用户密码错误")) {
                            AlertDialog.Builder normalDialog =
                                    new AlertDialog.Builder(mContext);
                            normalDialog.setTitle("提示");
                            normalDialog.setMessage("用户密码错误，需要找回密码？");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens password recovery with only the mobile number
                                            // passed as an extra.
                                            Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
                                            intent.putExtra("mobile", mobile.toString());
                                            mContext.startActivity(intent);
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

        }
    }

    private void launchMain() {
        // Closes the popup, shows a success toast and restores full window alpha; it does not open
        // another screen.
        mPopWindow.dismiss();
        ToastUtils.showToast(mContext, "登录成功");
        backgroundAlpaha((OrganizatioDetailActivity) mContext, 1f);
    }

    //确认手机号并发送验证码
    private void showMailDialog(EditText mPhoneEdit) {
        // Asks the user to confirm the number before sending; only the confirm button calls
        // getCode, and cancel just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("我们将发送验证码信息到" + mPhoneEdit.getText().toString());
        builder.setTitle("确认手机号码");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //发送验证码
                getCode();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    //跳忘记密码
    private void launchForgetPassword(Context mContext) {
        // The class is resolved against the adapter's mContext while the start uses the parameter;
        // from the popup both are the same context.
        Intent intent = new Intent();
        intent.setClass(this.mContext, ForgetPasswordActivity.class);
        mContext.startActivity(intent);

    }


    //禁止空格输入
    public static void setEditTextInhibitInputSpace(EditText editText) {

        // The space filter drops an insertion only when it is exactly one space; returning null
        // keeps the input as typed, so pasted text such as a b keeps its space.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Comparing the whole source with a single space means only a lone typed space is
                // blocked.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // 禁止输入特殊字符
        InputFilter speChatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Character class of ASCII and full-width punctuation; a match anywhere in the
                // inserted chunk rejects all of it.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要限制的正则
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning an empty string discards the whole insertion, e.g. pasting ab! inserts
                // nothing, not just ab.
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces any filters the field already had, so only these two apply
        // afterwards.
        editText.setFilters(new InputFilter[]{filter, speChatFilter});
    }


    //设置屏幕透明度
    public void backgroundAlpaha(OrganizatioDetailActivity context, float bgAlpha) {
        // Dims or restores the host by setting the window's alpha: 0.5 while the popup is up, 1 to
        // restore.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is added on every call, including restores, and is never cleared here.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
