/*
 * Runs a phone-number login screen with two modes, verification code and password, and the title
 * text records which mode is active. Each edit in either field goes through onTextChanged, and
 * each change of the agreement checkbox goes through onCheckedChanged. Both post message 0 or 1 to
 * the handler, which enables or dims the login button. In code mode the send link checks the
 * number, asks for confirmation, and on confirm getCode requests a code and starts the countdown.
 * The login button then runs check and codeLogin, while password mode runs login. A successful
 * login stores the returned token through sp and closes the screen with RESULT_OK.
 */
package com.teldevel.ns.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.utils.UserController;

/**
 * 验证码登录
 */
@Layout(R.layout.demo_act_login)
@Title(title = "验证码登录")
public class LoginActivity extends BaseActivity implements View.OnClickListener, CountDownButtonHelper.OnCountDownFinishListener, BaseDialogFragment.OnDialogResultListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Passed to the AlertDialogFragment builder in showMailDialog and matched in onDialogResult,
     * so only the send-code confirmation triggers getCode.
     */
    private static final int REQUEST_DIALOG_MAIL = 0x01;    //发送验证码对话框
    /**
     * Used when launching forget-password and register and from the wrong-password dialog;
     * onActivityResult acts only on results carrying this code.
     */
    public static final int REQUEST_CODE_AUTH = 1;          //跳转注册/忘记密码的请求码
    private EditText mPhoneEdit;
    /**
     * In code mode this field takes the 6-digit code with a numeric keyboard. In password mode it
     * takes a masked text password. The same field and its text carry over when the mode is
     * switched.
     */
    private EditText mPasswordEdit;  //验证码或密码
    private View mLoginView;
    private View mForgetView;
    private View mRegisterView;
    private TextView tv_password, tv_code;
    private TextView tv_send_mail;
    private AuthApi mApi;
    /**
     * A new helper is created on each getCode call. It is cancelled when the code request fails
     * and again in onDestroy.
     */
    private CountDownButtonHelper mCountDownButtonHelper;   //获验证码倒计时
    /**
     * Passed as the countdown length to CountDownButtonHelper along with a step argument of 1.
     */
    private int mVerifyCodeCountdownSeconds = 60; //倒计时秒数
    private View mIvClear;
    private UserController userController;
    private TextView tv_code_login;
    private TextView tv_psw_login;
    private CheckBox checkbox_rule;
    /**
     * Its text is the mode marker that the btn_login case compares against. Only the tv_code_login
     * and tv_psw_login cases change it.
     */
    private TextView tvTitle;
    private TextView tv_check;
    private LinearLayout ll_checkbox_rule;

    @Override
    protected int getLayoutId() {
        // Returns the same layout that the @Layout annotation names.
        return R.layout.demo_act_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneEdit = findView(R.id.et_phone);
        mPasswordEdit = findView(R.id.et_password);
        mForgetView = findView(R.id.tv_forget);
        mLoginView = findView(R.id.btn_login);
        mRegisterView = findView(R.id.tv_register);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_send_mail = (TextView) findViewById(R.id.tv_send_mail);
        ll_checkbox_rule = (LinearLayout) findViewById(R.id.ll_checkbox_rule);
        tv_code_login = (TextView) findViewById(R.id.tv_code_login);
        tv_psw_login = (TextView) findViewById(R.id.tv_psw_login);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        checkbox_rule = (CheckBox) findViewById(R.id.checkbox_rule);
        tv_check = (TextView) findViewById(R.id.tv_check);

        // The checkbox is checked before the listener is attached, so this initial state does not
        // reach onCheckedChanged.
        checkbox_rule.setChecked(true);
        checkbox_rule.setOnCheckedChangeListener(this);


        // Both fields start empty, so the button starts dimmed and disabled until onTextChanged
        // sees text in both.
        mLoginView.setAlpha(0.5f);
        mLoginView.setEnabled(false);

        mIvClear = findView(R.id.iv_clear);
        // The screen starts in code mode, so the code/password field begins with a numeric
        // keyboard.
        mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        mForgetView.setOnClickListener(this);
        mLoginView.setOnClickListener(this);
        mRegisterView.setOnClickListener(this);
        tv_send_mail.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        tv_psw_login.setOnClickListener(this);
        tv_code_login.setOnClickListener(this);
        setEditTextInhibitInputSpace(mPasswordEdit);
        // Both fields share this activity as their watcher, so onTextChanged rechecks both fields
        // whichever one changed.
        mPhoneEdit.addTextChangedListener(this);
        mPasswordEdit.addTextChangedListener(this);
        // This API object is used only for getCode; both kinds of login go through userController.
        mApi = Apis.getApi(AuthApi.class, "https://api.sports-app.example/");
        userController = new UserController(act);
    }


    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {
        //注册
        launchRegister();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_mail:
                //发送验证码
                hideInput(v);
                //简单的验证一下手机号码
                if (mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
                    // No code is requested here; the request happens only after the user confirms
                    // this dialog and onDialogResult calls getCode.
                    showMailDialog();
                } else {
                    snack(getString(R.string.auth_send_mail_hint));
                }
                break;
            case R.id.iv_clear:
                mPasswordEdit.setText("");
                break;
            case R.id.tv_check:
                startActivity(HtmlActivity.getIntentSheet(this, "https://wx.sports-app.example/#/about?type=sys_regist_agreement"));
                break;
            case R.id.tv_forget:
                //忘记密码
                launchForgetPassword();
                break;
            case R.id.tv_register:
                //注册
                launchRegister();
                break;
            case R.id.btn_login:
                //注册/登录
                if (tvTitle.getText().equals("验证码登录")) {
                    // check() validates everything itself, so a disabled-looking state is not the
                    // only guard here.
                    check();
                }
                if (tvTitle.getText().equals("账号密码登录")) {

                    login();
                    hideInput(v);
                }

                break;
            // Switching modes changes only visibility, hint, input type and title; the typed phone
            // and code/password text stay as they are.
            case R.id.tv_code_login://验证码登陆
                tv_send_mail.setVisibility(View.VISIBLE);
                ll_checkbox_rule.setVisibility(View.VISIBLE);
                mForgetView.setVisibility(View.GONE);
                tv_password.setVisibility(View.GONE);
                tv_code.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.GONE);
                tv_psw_login.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入验证码");
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Returning to code mode re-checks the agreement box; since the listener is
                // attached, this also runs onCheckedChanged.
                checkbox_rule.setChecked(true);
                tvTitle.setText("验证码登录");
                break;
            case R.id.tv_psw_login:  //密码登录
                tv_send_mail.setVisibility(View.GONE);
                ll_checkbox_rule.setVisibility(View.GONE);
                mForgetView.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_psw_login.setVisibility(View.GONE);
                tv_password.setVisibility(View.VISIBLE);
                mPasswordEdit.setHint("请输入密码");
                tv_code.setVisibility(View.GONE);
                tvTitle.setText("账号密码登录");
                // The password variation masks the characters, unlike the numeric input used in
                // code mode.
                mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a snack: phone pattern, then exactly
     * 6 characters of code, then the agreement box. For example, a valid phone with code "12345"
     * shows auth_mail_true_hint.
     */
    private void check() {
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            snack(getString(R.string.auth_send_mail_hint));
        } else if (mPasswordEdit.getText().toString().length() != 6) {
            snack(getString(R.string.auth_mail_true_hint));
        } else if (!checkbox_rule.isChecked()) {
            snack(getString(R.string.auth_check_rule));
        } else {
            registerLogin();
        }
    }


    private void registerLogin() {
        // The callback is built with this activity; on success the returned string is saved as the
        // token and the screen closes through launchMain.
        userController.codeLogin(mPhoneEdit.getText().toString(), mPasswordEdit.getText().toString(), new NineCallback<String>(this) {
            @Override
            public void onResponse(String result) {
                sp.setToken(result);
                launchMain();
            }
        });
    }


    /**
     * 发送验证码确认对话框
     */
    private void showMailDialog() {
        // The message is formatted with the phone number as currently typed. The dialog cannot be
        // cancelled, so it closes only through one of its two buttons. onDialogResult treats
        // result code 1 as the confirm button.
        new AlertDialogFragment.Builder(this, REQUEST_DIALOG_MAIL)
                .setTitle(R.string.auth_send_mail_title)
                .setMessage(getString(R.string.auth_send_mail_content, mPhoneEdit.getText().toString()))
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();
    }

    /**
     * 跳转忘记密码
     */
    private void launchForgetPassword() {

        Intent intent = new Intent();
        intent.setClass(this, ForgetPasswordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_AUTH);
        // The login screen stays open to receive the forget-password result.
    }

    /**
     * 跳转注册页面
     */
    private void launchRegister() {
        Intent intent = new Intent();
        intent.setClass(this, RegisterActivity.class);
        // Unlike launchForgetPassword, this screen finishes immediately after starting the
        // register screen.
        startActivityForResult(intent, REQUEST_CODE_AUTH);
        finish();
    }


    /**
     * 登陆请求接口
     */
    private void login() {
        // The length check comes before the pattern check, so the user gets a distinct message for
        // each case. "1381234" gives the incomplete-number message, while the 11-digit
        // "12812345678" gives the wrong-number message.
        String mobile = mPhoneEdit.getText().toString();
        Log.e("test", "test " + mobile);
        if (mobile.length() != 11) {
            snack("请输入完整的手机号码");
            return;
        }
        if (!mobile.matches("1[3456789]\\d{9}")) {
            snack("请输入正确的手机号码");
            return;
        }

        // Declared final so the dialog listeners inside the callback can capture it.
        final String pwd = mPasswordEdit.getText().toString();
        // Only a minimum of 6 characters is enforced; there is no upper limit here.
        if (pwd.length() < 6) {
            snack("密码长度不足6位");
            return;
        } else {
            userController.login(mobile, pwd, new NineCallback<String>(act) {
                @Override
                public void onResponse(String result) {
                    sp.setToken(result);
                    launchMain();
                }

                @Override
                public void onFailure(String msg) {
                    // After the base handling, two exact server messages get a follow-up dialog;
                    // any other failure message gets nothing more here.
                    super.onFailure(msg);
                    if (msg.equals("用户不存在")) {

                        final AlertDialog.Builder normalDialog =
                                new AlertDialog.Builder(act);
                        normalDialog.setTitle("提示");
                        normalDialog.setMessage("用户不存在，是否去注册？");
                        normalDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The register screen receives the entered phone and
                                        // password under the keys "mobile" and "pwd". It is
                                        // started without a request code, so its result does not
                                        // reach onActivityResult.
                                        Intent intent = new Intent(act, RegisterActivity.class);
                                        intent.putExtra("mobile", mobile.toString());
                                        intent.putExtra("pwd", pwd.toString());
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
                    } else if (msg.equals("用户密码错误")) {
                        final AlertDialog.Builder normalDialog =
                                new AlertDialog.Builder(act);
                        normalDialog.setTitle("提示");
                        normalDialog.setMessage("用户密码错误，需要找回密码？");
                        normalDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the phone is passed on. Launching for a result with
                                        // REQUEST_CODE_AUTH lets onActivityResult fill the fields
                                        // and close this screen on RESULT_OK.
                                        Intent intent2 = new Intent(act, ForgetPasswordActivity.class);
                                        intent2.putExtra("mobile", mobile.toString());
                                        startActivityForResult(intent2, REQUEST_CODE_AUTH);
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

    /**
     * 登录成功
     */
    private void launchMain() {

        // No other screen is started here; success is reported as RESULT_OK to whichever activity
        // opened this one.
        setResult(RESULT_OK);
        finish();
    }

    // 0：启用登录按钮，1：禁用登录按钮
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 gives full opacity and enables the button; what 1 dims it to half opacity and
            // disables it; any other value is ignored.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text in both fields is checked, not the agreement box. For example, phone
        // "138" with an empty code posts 1, and typing one code digit posts 0 even if the box is
        // unchecked.
        if (mPhoneEdit.getText().toString().length() > 0 && mPasswordEdit.getText().toString().length() > 0) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from forget-password, which has stored the new token, closes this screen with
        // RESULT_OK as well, passing success on to the opener. The fields are filled just before
        // closing.
        if (requestCode == REQUEST_CODE_AUTH) {
            // Only RESULT_OK acts. The phone and password are read from the extras "phone" and
            // "pswd" and shown in the fields just before this screen closes with RESULT_OK too.
            if (resultCode == RESULT_OK) {
                String phone = data.getStringExtra("phone");
                String pswd = data.getStringExtra("pswd");
                //如果登录或者注册成功，自动填写上去，直接登录
                mPasswordEdit.setText(pswd);
                mPhoneEdit.setText(phone);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // Only result code 1 from the send-code dialog calls getCode; the cancel button and other
        // dialogs' codes fall through with no effect.
        if (requestCode == REQUEST_DIALOG_MAIL) {
            switch (resultCode) {
                case 1:   //表示点击确定发送验证码
                    getCode();
                    break;
            }
        }
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // The helper is made unclickable before the request is sent, so the send link cannot be
        // tapped again while it is pending. The countdown itself starts only once the server
        // accepts the request, and either failure callback cancels the helper.
        mCountDownButtonHelper = new CountDownButtonHelper(tv_send_mail, getString(R.string.auth_send_mail), mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setClickable(false);
        // The code is requested with type "sys_register" and the phone text as it reads at this
        // moment.
        mApi.getCode("sys_register", mPhoneEdit.getText().toString()).enqueue(new
                                                                                      BaseNineCallback<String>() {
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
     * 倒计时
     */
    private void codeCountTimer() {
        // The finish listener is attached before each start; onCountDownFinish has an empty body.
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();
    }

    @Override
    public void onCountDownFinish() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This check uses StringUtils.getLengthText on both fields plus the checkbox. Unchecking
        // the box therefore dims and disables the button even when both fields have text.
        if (StringUtils.getLengthText(mPhoneEdit) &&
                StringUtils.getLengthText(mPasswordEdit) &&
                StringUtils.getLengthText(mPasswordEdit) && checkbox_rule.isChecked()) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is null if no code was ever requested; otherwise any running countdown is
        // cancelled before the activity is destroyed.
        if (mCountDownButtonHelper != null) {
            mCountDownButtonHelper.cancel();
        }
        super.onDestroy();
    }
}
