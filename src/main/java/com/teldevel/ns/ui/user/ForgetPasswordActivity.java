/*
 * Lets a user reset a forgotten password with a phone number, an SMS code, a new password and a
 * confirmation of it. A shared text watcher enables the complete button only when all four fields
 * pass StringUtils.getLengthText. Tapping send checks the phone number and asks for confirmation
 * in a dialog, and a positive result from that dialog requests a code while a countdown runs on
 * the send view. Tapping complete validates the fields in a fixed order and then calls the reset
 * API. On success the activity stores the token and returns RESULT_OK, with the phone and
 * password, to the caller.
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
import com.teldevel.ns.utils.CountDownButtonHelper;
import com.teldevel.ns.utils.MD5Util;
import com.teldevel.ns.utils.StringUtils;

@Title(title = "忘记密码")
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher, BaseDialogFragment.OnDialogResultListener, CountDownButtonHelper.OnCountDownFinishListener {
    /**
     * Request code that ties the send-code dialog to its branch in onDialogResult.
     */
    private static final int REQUEST_DIALOG_MAIL = 1;
    private TextView mSendMailView;
    private EditText mPhoneEdit, mPasswordEdit;
    private EditText mMailEdit;
    private View mConfirmPassView;//确认密码布局
    private EditText mConfirmPassEdit;//确认密码内容
    private View mIvClear, mIvConfirmClear;
    private Button mEnsureView;
    private AuthApi mApi;

    /**
     * Countdown length in seconds, passed to CountDownButtonHelper together with a step of 1.
     */
    private int mVerifyCodeCountdownSeconds = 60;//验证码倒数时间
    /**
     * Stays null until the first code request, and a new helper replaces it on each request.
     */
    private CountDownButtonHelper mCountDownButtonHelper;//验证码
    private LinearLayout mLl_checkbox_rule;//同意协议

    @Override
    protected int getLayoutId() {
        // The register layout is reused, so onCreate hides the agreement row and shows the
        // confirm-password row to fit this screen.
        return R.layout.demo_act_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneEdit = ((EditText) findView(R.id.et_phone));//获取手机号
        mPasswordEdit = (EditText) findView(R.id.et_password);
        String mobile = getIntent().getStringExtra("mobile");//获取传入的手机号码
        mPhoneEdit.setText(mobile);//设置手机号
        mEnsureView = (Button) findView(R.id.btn_ensure);//确定/完成按钮
        mLl_checkbox_rule = (LinearLayout) findViewById(R.id.ll_checkbox_rule);//同意协议
        mLl_checkbox_rule.setVisibility(View.GONE);//忘记密码页面隐藏同意协议
        // The button starts half transparent and disabled; the text watcher switches it through
        // handler messages 0 and 1.
        mEnsureView.setAlpha(0.5F);//确定按钮透明度
        mEnsureView.setEnabled(false);//按钮不可点击
        mSendMailView = (TextView) findView(R.id.tv_send_mail);
        mMailEdit = (EditText) findView(R.id.et_mail);
        mConfirmPassEdit = (EditText) findView(R.id.et_password_confirm);
        mConfirmPassView = findView(R.id.ll_confirm_password);
        mIvClear = findView(R.id.iv_clear);
        mIvConfirmClear = findView(R.id.iv_confirm_clear);
        mEnsureView.setOnClickListener(this);
        mPhoneEdit.addTextChangedListener(this);
        mMailEdit.addTextChangedListener(this);
        mPasswordEdit.addTextChangedListener(this);
        mConfirmPassEdit.addTextChangedListener(this);
        mSendMailView.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mIvConfirmClear.setOnClickListener(this);
        setEditTextInhibitInputSpace(mPasswordEdit);
        setEditTextInhibitInputSpace(mConfirmPassEdit);
        mEnsureView.setText(R.string.complete);
        mConfirmPassView.setVisibility(View.VISIBLE);
        // API client used for both the code request and the reset request.
        mApi = Apis.getApi(AuthApi.class, "https://api.example/");
        // The result is preset to cancelled; only launchMain overwrites it with RESULT_OK, so
        // leaving any other way reports a cancel to the caller.
        setResult(RESULT_CANCELED);
    }

    /**
     * Rules are checked in order, and the first failure shows its message and stops. For example,
     * "12345678901" fails the phone rule because its second digit is 2. The code must be exactly 6
     * characters, and both passwords need at least 6 characters and must match.
     */
    private void check() {
        // matches() needs the whole string to fit, which means 11 digits: a 1, then a digit from 3
        // to 9, then nine more digits.
        if (!mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
            snack(getString(R.string.auth_send_mail_hint));
        } else if (mMailEdit.getText().toString().length() != 6) {
            snack(getString(R.string.auth_mail_true_hint));
        } else if (mPasswordEdit.getText().toString().length() < 6) {
            snack(getString(R.string.auth_password_true_hint));
        } else if (mConfirmPassEdit.getText().toString().length() < 6) {
            snack("请再次输入六位以上的密码");
        } else if (!TextUtils.equals(mPasswordEdit.getText().toString(), mConfirmPassEdit.getText().toString())) {
            snack("两次输入的密码不一致");
        } else {
            resetPassword();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_send_mail: {//获取验证码
                hideInput(v);
                // The number is validated before the dialog appears, so no code is requested for a
                // malformed number.
                if (mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}")) {
                    showMailDialog();
                } else {
                    snack(getString(R.string.auth_send_mail_hint));
                }
                break;
            }
            case R.id.iv_clear: {//清除密码框
                mPasswordEdit.setText("");
                break;
            }
            case R.id.iv_confirm_clear: {//清除确认

                mConfirmPassEdit.setText("");
                break;
            }
            case R.id.btn_ensure: {//确定/完成
                // check only starts an asynchronous request, so the keyboard is hidden right away
                // without waiting for the response.
                check();
                hideInput(v);
                break;
            }
        }
    }

    private void showMailDialog() {
        // The dialog cannot be cancelled, so the user must tap a button, and the choice comes back
        // through onDialogResult with REQUEST_DIALOG_MAIL.
        new AlertDialogFragment.Builder(this, REQUEST_DIALOG_MAIL)
                .setTitle(R.string.auth_send_mail_title)
                .setMessage(getString(R.string.auth_send_mail_content, mPhoneEdit.getText().toString()))
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();
    }

    //验证码倒计时
    private void codeCountTimer() {
        // Passes the send view, its label text, the countdown length and a step of 1.
        mCountDownButtonHelper = new CountDownButtonHelper(mSendMailView, getString(R.string.auth_send_mail), mVerifyCodeCountdownSeconds, 1);
        mCountDownButtonHelper.setOnCountDownFinishListener(this);
        mCountDownButtonHelper.start();
    }

    private void resetPassword() {
        // Only the hashed password is sent; the confirmation field is compared locally and never
        // sent.
        String password = MD5Util.encrypt(mPasswordEdit.getText().toString());
        mApi.resetPassword(mPhoneEdit.getText().toString(), password, mMailEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {
            @Override
            public void onResponse(String token) {
                // The token is saved before launchMain refreshes the logged-in user.
                sp.setToken(token);
                launchMain();
            }

            @Override
            public void onFailure(String msg) {
                snack(msg);
            }
        });
    }

    private void launchMain() {
        userController.updateLoginUser();
        Intent mIntent = new Intent();
        // The caller receives the phone number and the plain, unhashed password under the keys
        // "phone" and "pswd".
        mIntent.putExtra("phone", mPhoneEdit.getText().toString());
        mIntent.putExtra("pswd", mPasswordEdit.getText().toString());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private void getCode() {
        // The countdown starts before the request so the send view reacts at once, and both
        // failure callbacks cancel it so the user can ask again.
        codeCountTimer();
        mApi.getCode("sys_forget_pwd", mPhoneEdit.getText().toString()).enqueue(new BaseNineCallback<String>() {
            @Override
            public void onResponse(String token) {
                snack("验证码已发送");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mCountDownButtonHelper.cancel();
                snack(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                mCountDownButtonHelper.cancel();
                snack("验证码获取失败");
            }
        });
    }

    /**
     * Message 0 enables the complete button at full opacity, and message 1 disables it at half
     * opacity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mEnsureView.setAlpha(1);
                    mEnsureView.setEnabled(true);
                    break;
                case 1:
                    mEnsureView.setAlpha(0.5f);
                    mEnsureView.setEnabled(false);
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four fields share this watcher, so each change in any of them rechecks all four.
        if (StringUtils.getLengthText(mPhoneEdit) && StringUtils.getLengthText(mMailEdit) && StringUtils.getLengthText(mPasswordEdit) && StringUtils.getLengthText(mConfirmPassEdit)) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void checkPassword() {
        if (!TextUtils.isEmpty(mPhoneEdit.getText().toString()) && !TextUtils.isEmpty(mPasswordEdit.getText().toString()) && mPhoneEdit.getText().toString().matches("1[3456789]\\d{9}") &&
                mPasswordEdit.getText().toString().length() >= 6 && !TextUtils.isEmpty(mMailEdit.getText().toString()) && !TextUtils.isEmpty(mConfirmPassEdit.getText().toString()) && mConfirmPassEdit.getText().toString().equals(mPasswordEdit.getText().toString())) {
            mEnsureView.setClickable(true);
            mEnsureView.setSelected(true);
        } else {
            mEnsureView.setClickable(false);
            mEnsureView.setSelected(false);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
        switch (requestCode) {
            case REQUEST_DIALOG_MAIL: {
                switch (resultCode) {
                    // Only result code 1 requests a code; any other result code leaves everything
                    // unchanged.
                    case 1: {
                        getCode();
                        break;
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onCountDownFinish() {

    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the helper exists only after a first code request, and
        // cancelling stops a countdown that is still running.
        if (mCountDownButtonHelper != null) {
            mCountDownButtonHelper.cancel();
        }
        super.onDestroy();
    }


}
