/*
 * Binds training ticket rows on an organization detail screen. Each row shows validity and service
 * times, a price block chosen from the weal, current and original prices, and icons that open
 * refund-rule and weal popups. The buy button checks the sale deadline and the login state, then
 * either opens the purchase screen for a result or shows an in-place login popup. The popup
 * switches between code login and password login by its title text, which the login button reads
 * to pick check() or login(). Popup views, the API, the countdown helper and the button handler
 * are fields shared across these methods, and the host must be an OrganizatioDetailActivity
 * because the dimming code casts the context to it.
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
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.popup.RefondExplainPop;
import com.teldevel.ns.popup.WealExplainPop;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.ui.training.TrainingBuyActivity;
import com.teldevel.ns.ui.user.ForgetPasswordActivity;
import com.teldevel.ns.ui.user.RegisterActivity;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.SPUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.utils.UserController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 培训票务
 */
public class TrainingBuyAdapter extends ViewGroupChildAdapter<Training> implements CountDownButtonHelper.OnCountDownFinishListener {

    protected TrainingBuyAdapter(Context context) {
        super(context);
    }

    /**
     * Rows do nothing on a whole-item click; every action goes through the buy button and the two
     * icons wired in onBind.
     */
    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        final TextView tvName = holder.get(R.id.tvName);
        final ImageView ivBenifit = holder.get(R.id.ivBenifit);
        final ImageView ivRefound = holder.get(R.id.ivRefound);
        TextView tvEffectiveTime = holder.get(R.id.tvEffectiveTime);
        TextView tvServerTime = holder.get(R.id.tvServerTime);
        TextView tvBenifitPriceTip = holder.get(R.id.tvBenifitPriceTip);
        TextView tvBenifitPrice = holder.get(R.id.tvBenifitPrice);
        TextView tvDiscountPriceTip = holder.get(R.id.tvDiscountPriceTip);
        TextView tvDiscountPrice = holder.get(R.id.tvDiscountPrice);
        Button btBuy = holder.get(R.id.btBuy);

        // Icon visibility comes from two flags on the item: the weal icon shows when getHasWeal()
        // is true, and the refund icon shows when getRefund() is true.
        final Training item = get(position);
        tvName.setText(item.getName());
        ivBenifit.setVisibility(item.getHasWeal() ? View.VISIBLE : View.GONE);
        ivRefound.setVisibility(item.getRefund() ? View.VISIBLE : View.GONE);
        tvEffectiveTime.setText("有效时间：" +
                String.format(mContext.getString(R.string.effective_time),
                        StringUtils.getDate(item.getValidFrom()),
                        StringUtils.getDate(item.getValidTo())));
        tvServerTime.setText("服务时间：" +
                String.format(mContext.getString(R.string.server_time),
                        item.getServiceTime()));
        // A positive weal price takes priority. For example, with a weal price of 80 and a price
        // of 100, the else branch shows 80 beside the tip text and shows 100 struck through. With
        // a weal price of 0, the row falls back to comparing the price against the original price.
        if (item.getWealPrice() > 0) {
            // When the weal price equals the price there is nothing to compare, so the discount
            // views are hidden and only the weal price is shown, in red at size 14.
            if (item.getPrice() == item.getWealPrice()){
                tvDiscountPriceTip.setVisibility(View.GONE);
                tvDiscountPrice.setVisibility(View.GONE);
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getWealPrice()));
                tvBenifitPrice.setTextColor(Color.parseColor("#FD5C57"));
                tvBenifitPrice.setTextSize(14);
            }else {
                tvBenifitPriceTip.setText("益");
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getWealPrice()));

                tvDiscountPriceTip.setText("惠");
                tvDiscountPrice.setText("(优惠价：" + MoneyUtil.getMoney(item.getPrice()) + ")");
                // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the other flags
                // and adds the line through the comparison price.
                tvDiscountPrice.getPaint().setFlags(tvDiscountPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // With no weal price and no markdown, the benefit views are hidden and the original
            // price is the only figure, shown in red at size 14. Otherwise the current price is
            // shown as the main figure and the original price is struck through.
            if(item.getPrice() == item.getOriginalPrice()){
                tvBenifitPriceTip.setVisibility(View.GONE);
                tvBenifitPrice.setVisibility(View.GONE);
                tvDiscountPriceTip.setText("原");
                tvDiscountPrice.setText(MoneyUtil.getMoney(item.getOriginalPrice()));
                tvDiscountPrice.setTextColor(Color.parseColor("#FD5C57"));
                tvDiscountPrice.setTextSize(14);
            }else {
                tvBenifitPriceTip.setText("惠");
                tvBenifitPrice.setText(MoneyUtil.getMoney(item.getPrice()));

                tvDiscountPriceTip.setText("原");
                tvDiscountPrice.setText("(原价：" + MoneyUtil.getMoney(item.getOriginalPrice()) + ")");
                tvDiscountPrice.getPaint().setFlags(tvDiscountPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        btBuy.setText(R.string.registernow);
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getValidTo() is compared directly with DateUtil.getSystemCurentTime(), so both
                // must use the same time unit. A ticket whose validity has ended only shows a
                // toast.
                if (item.getValidTo() < DateUtil.getSystemCurentTime()){
                    ToastUtils.showToast(mContext,"该票务已超出售卖时间,不提供购买服务!");
                }else {
                    if (new UserController(mContext).checkUserLogined()){
                        // The purchase screen is started for a result with
                        // OrganizatioDetailActivity.REQUEST_BUY_TRAINING, so the host activity
                        // receives the outcome.
                        IntentUtils.startActivityForResult(mContext,TrainingBuyActivity.getIntentSheet(mContext, item.getId()), OrganizatioDetailActivity.REQUEST_BUY_TRAINING);
                    }else {
                        // A user who is not logged in gets the login popup instead. The context is
                        // cast to Activity, so the adapter must be built with an activity context.
                        showPopWindow((Activity) mContext);
                    }
                }
            }
        });
        ivRefound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mApi field is reassigned here as well as in showPopWindow, and getCode()
                // later uses whichever instance was set last.
                mApi = Apis.getApi(AuthApi.class, "https://api.sports-app.example/");
                mApi.getTrainingRefundRules(item.getId()).enqueue(new NineCallback<List<RefundRule>>(mContext) {
                    @Override
                    public void onResponse(List<RefundRule> result) {
                        // A non-empty rule list is shown as returned. An empty or missing result
                        // still opens the refund popup, but with a new empty list stored in the
                        // empty field.
                        if (!JudgeUtils.empty(result)) {
                            new RefondExplainPop((Activity) mContext).setData(result).showPopupWindow();
                        }else {
                            empty = new ArrayList<RefundRule>();
                            new RefundRule().setDay(-10);
                            new RefondExplainPop((Activity) mContext).setData(empty).showPopupWindow();
                        }
                    }
                });
            }
        });
        ivBenifit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weal popup always opens; when the item has no weal description, fixed
                // placeholder text is shown instead.
                if (!JudgeUtils.empty(item.getWealDesc())) {
                    new WealExplainPop((Activity) mContext).setData(item.getWealDesc()).showPopupWindow();
                }else {
                    new WealExplainPop((Activity) mContext).setData("暂无公益说明").showPopupWindow();
                }
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        // Each row inflates item_org_ticket, which must contain every view id read in onBind.
        return R.layout.item_org_ticket;
    }

    // popupwindow
    private PopupWindow mPopWindow;
    /**
     * Phone field of the current login popup. getCode() reads it when it requests a verification
     * code.
     */
    private EditText mPhoneEdit;
    /**
     * Created at the end of showPopWindow. The text watchers read this field only when text
     * changes, so it is set before it is used.
     */
    private Handler handler;
    /**
     * Auth API used for refund rules and verification codes. The login calls go through
     * userController instead.
     */
    private AuthApi mApi;
    private ArrayList<RefundRule> empty;
    /**
     * A new helper is built for every code request and drives the countdown on tv_send_mail.
     */
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Countdown length passed to CountDownButtonHelper in getCode().
     */
    private int mVerifyCodeCountdownSeconds = 60;
    /**
     * The send-code text view. The countdown helper takes it over while a request or countdown is
     * running.
     */
    private TextView tv_send_mail;
    private UserController userController;
    /**
     * Replaced on each successful login, just before the returned token is saved.
     */
    protected SPUtils sp;
    public static final int REQUEST_CODE_AUTH = 1;
    private static final int REQUEST_DIALOG_MAIL = 1;
    /**
     * Builds the login popup and leaves it in code-login mode: the code field accepts digits only,
     * the agreement box is checked, and the login button is disabled at half opacity until a
     * watcher enables it.
     */
    private void showPopWindow(final Activity context) {
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.pop_act_login, null);

        // The last argument makes the popup focusable, so its edit texts can receive keyboard
        // input.
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        // Dismissing the popup in any way restores the host window to full opacity, matching the
        // 0.5 set below.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha((OrganizatioDetailActivity) context, 1f);
            }
        });
        // A semi-transparent dark drawable fills the popup background, and the host window is also
        // dimmed to 0.5 alpha through backgroundAlpaha.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopWindow.setBackgroundDrawable(dw);
        backgroundAlpaha((OrganizatioDetailActivity) context, 0.5f);
        LayoutInflater lis = LayoutInflater.from(context);
        View views = lis.inflate(R.layout.act_matchgroup_detail, null);
        // showAtLocation takes the anchor view only as a parent reference; the popup is centred
        // with no offset.
        mPopWindow.showAtLocation(views, Gravity.CENTER, 0, 0);
        mPhoneEdit = (EditText) view.findViewById(R.id.et_phone);
        final EditText mPasswordEdit = (EditText) view.findViewById(R.id.et_password);
        final TextView mForgetView = (TextView) view.findViewById(R.id.tv_forget);
        final Button mLoginView = (Button) view.findViewById(R.id.btn_login);
        final TextView tv_password = (TextView) view.findViewById(R.id.tv_password);
        final TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tv_send_mail = (TextView) view.findViewById(R.id.tv_send_mail);

        final LinearLayout ll_checkbox_rule = (LinearLayout) view.findViewById(R.id.ll_checkbox_rule);
        final TextView tv_code_login = (TextView) view.findViewById(R.id.tv_code_login);
        final TextView tv_psw_login = (TextView) view.findViewById(R.id.tv_psw_login);
        final TextView tv_pop_title = (TextView) view.findViewById(R.id.tv_pop_title);
        final CheckBox checkbox_rule = (CheckBox) view.findViewById(R.id.checkbox_rule);
        TextView tv_check = (TextView) view.findViewById(R.id.tv_check);
        checkbox_rule.setChecked(true); // 设置默认勾选
        mLoginView.setAlpha(0.5f);
        mLoginView.setEnabled(false);
        ImageView mIvClear = (ImageView) view.findViewById(R.id.iv_clear);

        mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);  //验证码只能输入数字
        mApi = Apis.getApi(AuthApi.class, "https://api.sports-app.example/");
        userController = new UserController(mContext);

        // Returning false leaves the touch unconsumed, so the field still handles focus and the
        // cursor normally.
        mPhoneEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The close icon also resets the alpha directly, in addition to the dismiss listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                backgroundAlpaha((OrganizatioDetailActivity) context, 1f);
            }
        });
        mForgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchForgetPassword(mContext);
            }
        });
        // The title text is the only record of the current mode, so the titles set by the two
        // toggle listeners must match these strings exactly. A title matching neither string makes
        // the button do nothing.
        mLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_pop_title.getText().equals("验证码登录")) {
                    check(mPhoneEdit,mPasswordEdit,checkbox_rule);
                }
                if (tv_pop_title.getText().equals("账号密码登录")) {
                    login(mPhoneEdit,mPasswordEdit);
                }
            }
        });
        // The phone must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
        // matches() tests the whole string, so a longer input fails.
        tv_send_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")){
                    showMailDialog(mPhoneEdit);
                } else {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                }
            }
        });
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration agreement in HtmlActivity. The intent is built from the
                // popup's activity but started from mContext.
                mContext.startActivity(HtmlActivity.getIntentSheet(context, "https://wx.sports-app.example/#/about?type=sys_regist_agreement"));
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordEdit.setText("");
            }
        });
        // Switches to password mode: hides the send-code link and the agreement row, shows the
        // forgot-password link, and changes the title that the login button checks.
        tv_psw_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_mail.setVisibility(View.GONE);
                ll_checkbox_rule.setVisibility(View.GONE);  //注册协议
                mForgetView.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_psw_login.setVisibility(View.GONE);
                tv_password.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入密码");
                tv_code.setVisibility(View.GONE);
                tv_pop_title.setText("账号密码登录");
                // A password input type masks the typed password.
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // Switches back to code mode. It re-checks the agreement box and restores digit-only input
        // for the code.
        tv_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_mail.setVisibility(View.VISIBLE);
                ll_checkbox_rule.setVisibility(View.VISIBLE);  //注册协议
                mForgetView.setVisibility(View.GONE);
                tv_password.setVisibility(View.GONE);
                tv_code.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.GONE);
                tv_psw_login.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入验证码");
                checkbox_rule.setChecked(true);   // 切换到验证码登录 设置默认勾选
                tv_pop_title.setText("验证码登录");
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);  //验证码只能输入数字
            }
        });

        //设置输入框内是否可以输入空格和特殊字符
        setEditTextInhibitInputSpace(mPasswordEdit);

        // Each watcher checks only its own field: it sends 0 to enable the login button when that
        // field has text, and 1 to disable it when the field is empty. The fields themselves are
        // validated again on click.
        mPhoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((mPhoneEdit.getText().toString()).length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((mPasswordEdit.getText().toString()).length() > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A Handler created with no looper argument binds to the current thread's looper. Here
        // that is the UI thread, so it can safely change the button.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 0 enables the login button at full opacity; message 1 disables it at
                    // half opacity.
                    case 0:
                        mLoginView.setAlpha(1f);
                        mLoginView.setEnabled(true);
                        break;
                    case 1:
                        mLoginView.setAlpha(.5f);
                        mLoginView.setEnabled(false);
                        break;
                }

            }
        };
    }

    /**
     * The helper is created and made unclickable before the request is sent, so repeated taps
     * cannot send duplicate requests while it is in flight.
     */
    private void getCode() {
        // The helper gets the button's reset text, the 60-second count from
        // mVerifyCodeCountdownSeconds, and a step of 1.
        mCountDownButtonHelper = new CountDownButtonHelper(tv_send_mail, "发送验证码", mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setClickable(false);
        // The code is requested under the sys_register type for the phone typed in the popup. Only
        // a successful response starts the countdown.
        mApi.getCode("sys_register",mPhoneEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {

            @Override
            public void onResponse(String s) {
                ToastUtils.showToast(mContext, "验证码已发送");
                codeCountTimer();
            }

            @Override
            public void onFailure(String msg) {
                // Both failure paths call super first, then show a message and cancel the helper,
                // so another code can be requested.
                super.onFailure(msg);
                ToastUtils.showToast(mContext, msg);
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
     * The user confirms the phone number before any code is sent. Only the positive button calls
     * getCode().
     */
    private void showMailDialog(final EditText mPhoneEdit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("我们将发送验证码信息到" + mPhoneEdit.getText().toString());
        builder.setTitle("确认手机号码");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCode();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
    /**
     * The adapter registers itself as the finish listener before starting, so onCountDownFinish
     * runs when the count ends.
     */
    private void codeCountTimer() {
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();
    }

    /**
     * Nothing extra is done when the countdown ends; the helper handles the button itself.
     */
    @Override
    public void onCountDownFinish() {

    }
    /**
     * Checks are made in order and stop at the first failure: phone format, then a code of exactly
     * 6 characters, then agreement to the terms. Only when all three pass is a login request sent.
     */
    private void check(EditText mPhoneEdit,EditText mPasswordEdit,CheckBox checkbox_rule) {
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else if (mPasswordEdit.getText().toString().length() != 6) {
            ToastUtils.showToast(mContext, "请输入正确的验证码");
        } else if (!checkbox_rule.isChecked()) {
            ToastUtils.showToast(mContext, "请同意注册协议");
        } else {
            registerLogin(mPhoneEdit,mPasswordEdit);
        }
    }
    /**
     * Code login sends the phone and code through UserController. On success, the returned string
     * is saved as the token and the popup closes.
     */
    private void registerLogin(EditText mPhoneEdit,EditText mPasswordEdit) {
        userController.codeLogin(mPhoneEdit.getText().toString(),mPasswordEdit.getText().toString(), new NineCallback<String>(mContext) {
            @Override
            public void onResponse(String result) {
                sp = new SPUtils(mContext);
                sp.setToken(result);
                launchMain();
            }
        });
    }
    /**
     * The length check runs before the regex check, so a 10-digit number gets the
     * incomplete-number message rather than the wrong-format one. Passwords shorter than 6
     * characters are rejected before any request is made.
     */
    private void login(final EditText mPhoneEdit, EditText mPasswordEdit){
        final String mobile =  mPhoneEdit.getText().toString();
        Log.e("test","test " + mobile);
        if (mobile.length() != 11) {
            ToastUtils.showToast(mContext, "请输入完整的手机号码");
        } else if (!mobile.matches("1[3456789]\\d{9}")) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else {
            final String pwd = mPasswordEdit.getText().toString();
            if(pwd.length() < 6) {
                ToastUtils.showToast(mContext, "密码长度不足6位");
            } else {
                userController.login(mobile, pwd, new NineCallback<String>(mContext) {
                    @Override
                    public void onResponse(String result) {
                        sp = new SPUtils(mContext);
                        sp.setToken(result);
                        launchMain();
                    }
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Only these two exact server messages get a follow-up dialog. Any other
                        // failure message is handled only by super.onFailure.
                        if (msg.equals("用户不存在")) {
                            AlertDialog.Builder normalDialog = new AlertDialog.Builder(
                                    mContext);
                            normalDialog.setTitle("提示");
                            normalDialog.setMessage("用户不存在，是否去注册？");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(mContext, RegisterActivity.class);
                                            // The phone number and password are passed to
                                            // RegisterActivity as the mobile and pwd extras, so
                                            // the user does not need to type them again.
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
                            normalDialog.show();
                        } else if (msg.equals("用户密码错误")) {   //后台传的Msg
                            AlertDialog.Builder normalDialog = new AlertDialog.Builder(
                                    mContext);
                            normalDialog.setTitle("提示");
                            normalDialog.setMessage("用户密码错误，需要找回密码？");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Password recovery receives only the mobile extra.
                                            Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
                                            intent.putExtra("mobile", mobile.toString());
                                            mContext.startActivity(intent);
                                        }
                                    });
                            normalDialog.setNegativeButton("关闭",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    });
                            normalDialog.show();
                        }
                    }
                });
            }
        }
    }
    /**
     * Used after both kinds of login. It closes the popup and restores the host window alpha; the
     * dismiss listener restores it too, and setting it twice has no further effect.
     */
    private void launchMain() {
        mPopWindow.dismiss();
        ToastUtils.showToast(mContext, "登录成功");
        backgroundAlpaha((OrganizatioDetailActivity) mContext, 1f);
    }
    /**
     * The intent targets ForgetPasswordActivity through the adapter's own context, but it is
     * started with the context passed in.
     */
    private void launchForgetPassword(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, ForgetPasswordActivity.class);
        mContext.startActivity(intent);
    }
    //设置输入框内不可输入空格和特殊字符
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Blocks an input chunk only when it is exactly one space. Returning an empty string
        // discards the chunk, and returning null accepts it unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        //限制输入特殊字符
        InputFilter speChatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any listed ASCII or full-width punctuation in the inserted chunk rejects the
                // whole chunk. For example, pasting ab#c inserts nothing, because find() matches
                // the hash sign.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());

                if (matcher.find()) return "";
                return null;
            }
        };
        // setFilters replaces any filters the field already had, such as a maximum length set in
        // the layout. Later setInputType calls leave these filters in place.
        editText.setFilters(new InputFilter[]{filter, speChatFilter});
    }
    /**
     * Sets the whole host window's alpha, so 0.5 makes the activity behind the popup half
     * transparent and 1 restores it. FLAG_DIM_BEHIND is added on every call and never cleared.
     */
    public void backgroundAlpaha(OrganizatioDetailActivity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
