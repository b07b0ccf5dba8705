/*
 * Runs a phone-number sign-up screen in which the phone, verification code and password fields and
 * a rules checkbox control the register button. Every text or checkbox change posts message 0 or 1
 * to a main-thread handler, which enables or dims the button. Requesting a code first shows a
 * confirmation dialog, and onDialogResult calls getCode only for result 1; getCode then builds a
 * countdown helper on the send view. Tapping register validates the fields in a fixed order,
 * hashes the password and calls the API. The activity result stays RESULT_CANCELED unless
 * registration succeeds.
 */
package com.teldevel.ns.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.MD5Util;
import com.teldevel.ns.utils.StringUtils;

@Title(title = "手机号码注册")
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TextWatcher, BaseDialogFragment.OnDialogResultListener, CountDownButtonHelper.OnCountDownFinishListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Auth API client created in onCreate; both the code request and the register call go through
     * it.
     */
    private AuthApi mApi;
    /**
     * A new helper is created in getCode for each code request, so this is null until the first
     * request, which is why onDestroy checks it.
     */
    private CountDownButtonHelper mCountDownButtonHelper;

    /**
     * Request code handed to the dialog builder and matched in onDialogResult to recognise the
     * send-code confirmation dialog.
     */
    private static final int REQUEST_DIALOG_MAIL = 1;
    // 验证码倒计时
    private int mVerifyCodeCountdownSeconds = 60;
    private EditText mPhoneEdit;
    private EditText mPasswordEdit;
    /**
     * Tap target that starts a verification code request; the countdown helper is also built on
     * this view.
     */
    private TextView mSendMailView;
    /**
     * Holds the verification code; check requires exactly 6 characters here.
     */
    private EditText mMailEdit;
    private Button mRegisterView;
    private View mIvClear;
    private LinearLayout ll_Check;
    private TextView tv_Check;
    /**
     * Rules checkbox, checked by default; unchecking it disables the register button through the
     * handler.
     */
    private CheckBox mRuleCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_register;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mPhoneEdit = (EditText) findView(R.id.et_phone);
        mPasswordEdit = (EditText) findView(R.id.et_password);
        mRegisterView = (Button) findView(R.id.btn_ensure);
        // Starts dimmed and disabled; only handler message 0 enables it.
        mRegisterView.setAlpha(0.5f);
        mRegisterView.setEnabled(false);
        mSendMailView = (TextView) findView(R.id.tv_send_mail);
        mMailEdit = (EditText) findView(R.id.et_mail);

        mRuleCheck = (CheckBox) findView(R.id.checkbox_rule);
        mIvClear = findView(R.id.iv_clear);
        ll_Check = (LinearLayout) findView(R.id.ll_checkbox_rule);
        tv_Check = (TextView) findView(R.id.tv_check);
        // Prefills phone and password from the launching intent's extras; a missing extra gives
        // null, which setText shows as empty text.
        String mobile = getIntent().getStringExtra("mobile");
        String pwd = getIntent().getStringExtra("pwd");
        mPhoneEdit.setText(mobile);
        mPasswordEdit.setText(pwd);

        mRegisterView.setOnClickListener(this);
        mPhoneEdit.addTextChangedListener(this);
        mMailEdit.addTextChangedListener(this);
        mPasswordEdit.addTextChangedListener(this);
        mSendMailView.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        tv_Check.setOnClickListener(this);
        setEditTextInhibitInputSpace(mPasswordEdit);
        mRegisterView.setText(R.string.register);
        ll_Check.setVisibility(View.VISIBLE);
        // Checked before the listener is attached, so this initial state change posts no handler
        // message.
        mRuleCheck.setChecked(true);
        mRuleCheck.setOnCheckedChangeListener(this);

        mApi = Apis.getApi(AuthApi.class, "https://api.demo-sports.example/");

        // 默认结果为取消
        setResult(RESULT_CANCELED);
    }


    /**
     * Tests in order: phone pattern, code length exactly 6, password length at least 6, rules
     * checked. It shows the hint for the first failure and calls register only when all pass; e.g.
     * 12345678901 fails the first test because its second digit is not 3-9.
     */
    private void check() {
        // The whole string must be 11 digits: a 1, then a digit from 3 to 9, then nine more
        // digits.
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            snack(getString(R.string.auth_send_mail_hint));
        } else if (mMailEdit.getText().toString().length() != 6) {
            snack(getString(R.string.auth_mail_true_hint));
        } else if (mPasswordEdit.getText().toString().length() < 6) {
            snack(getString(R.string.auth_password_true_hint));
        } else if (!mRuleCheck.isChecked()) {
            snack(getString(R.string.auth_check_rule));
        } else {
            register();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_mail:
                hideInput(v);
                // The same phone pattern gates the confirmation dialog, so the dialog only appears
                // for a number that fits it.
                if (mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
                    showMailDialog();
                } else {
                    snack(getString(R.string.auth_send_mail_hint));
                }
                break;
            case R.id.iv_clear:
                // Clearing the password fires onTextChanged, which disables the register button
                // again.
                mPasswordEdit.setText("");
                break;
            case R.id.tv_check:
                startActivity(HtmlActivity.getIntentSheet(this,
                        "https://wx.demo-sports.example/#/about?type=sys_regist_agreement"));
                break;
            case R.id.btn_ensure:
                // check validates fully, because the button's enabled state only reflects
                // getLengthText on each field, not these rules.
                check();
                break;
        }
    }

    private void showMailDialog() {
        // Non-cancelable dialog showing the entered number; its button result comes back through
        // onDialogResult tagged REQUEST_DIALOG_MAIL.
        new AlertDialogFragment.Builder(this, REQUEST_DIALOG_MAIL)
                .setTitle(R.string.auth_send_mail_title)
                .setMessage(getString(R.string.auth_send_mail_content, mPhoneEdit.getText().toString()))
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();
    }

    /**
     * 开始计时更改控件状态
     */
    private void codeCountTimer() {
        // Needs the helper that getCode created, so it may only run after getCode.
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();
    }

    private void register() {
        // The server receives the MD5 hash of the password, not the typed text, along with the
        // phone and code.
        String password = MD5Util.encrypt(mPasswordEdit.getText().toString());
        mApi.register(mPhoneEdit.getText().toString(), password, mMailEdit.getText().toString())
                .enqueue(new BaseNineCallback<String>() {

                    @Override
                    public void onResponse(String s) {
                        toast("注册成功！");
                        // Hands the phone and the typed password back as extras "phone" and "pswd"
                        // with RESULT_OK, replacing the default RESULT_CANCELED, and then closes.
                        Intent mIntent = new Intent();
                        mIntent.putExtra("phone", mPhoneEdit.getText().toString());
                        mIntent.putExtra("pswd", mPasswordEdit.getText().toString());
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the server message is shown and the result stays
                        // RESULT_CANCELED.
                        snack(msg);
                    }
                });
    }

    /**
     * 点击后，显示接收到验证码界面,并获取验证码
     */
    private void getCode() {
        // The helper is built from mVerifyCodeCountdownSeconds (60) and made unclickable before
        // the request, so the user cannot send a second request while this one is pending.
        mCountDownButtonHelper = new CountDownButtonHelper(mSendMailView,
                getString(R.string.auth_send_mail),
                mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setClickable(false);
        mApi.getCode("sys_register", mPhoneEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {

            @Override
            public void onResponse(String s) {
                snack("验证码已发送");
                // The countdown starts only after the server confirms the code was sent.
                codeCountTimer();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                snack(msg);
                // Both failure overloads show a message and cancel the helper; the countdown was
                // never started on these paths.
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


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shared by all three fields, so every field is re-read, not just the one that changed.
        // Message 0 enables the button only when phone, code and password pass getLengthText and
        // the rules box is checked; otherwise message 1 disables it.
        if (StringUtils.getLengthText(mPhoneEdit) && StringUtils.getLengthText(mMailEdit) && StringUtils.getLengthText(mPasswordEdit) && mRuleCheck.isChecked()) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 是否可用
     */
    private void checkRegister() {
        if (TextUtils.isEmpty(mPhoneEdit.getText().toString())
                || TextUtils.isEmpty(mPasswordEdit.getText().toString())
                || !mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")
                || mPasswordEdit.getText().toString().length() < 6
                || TextUtils.isEmpty(mMailEdit.getText().toString())
                || !mRuleCheck.isChecked()) {
            mRegisterView.setClickable(false);
            mRegisterView.setSelected(false);
        } else {
            mRegisterView.setClickable(true);
            mRegisterView.setSelected(true);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        switch (requestCode) {
            case REQUEST_DIALOG_MAIL:
                switch (resultCode) {
                    // Result 1 starts the code request; any other result does nothing.
                    case 1:
                        getCode();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCountDownFinish() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as onTextChanged, so unchecking the rules disables the button even when every
        // field is filled.
        if (StringUtils.getLengthText(mPhoneEdit) && StringUtils.getLengthText(mMailEdit) && StringUtils.getLengthText(mPasswordEdit) && mRuleCheck.isChecked()) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, here the
     * main thread, so the button is only touched there. Message 0 gives full opacity and enabled;
     * message 1 gives half opacity and disabled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    mRegisterView.setAlpha(1.0f);
                    mRegisterView.setEnabled(true);
                    break;
                case 1:
                    mRegisterView.setAlpha(0.5f);
                    mRegisterView.setEnabled(false);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Null until the first code request; cancelling stops the countdown from running after the
        // activity is gone.
        if (mCountDownButtonHelper != null) {
            mCountDownButtonHelper.cancel();
        }
        super.onDestroy();
    }
}
