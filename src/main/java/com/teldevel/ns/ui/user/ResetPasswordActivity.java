/*
 * Handles a password change. ButterKnife binds the three password fields and the complete button,
 * and a text watcher enables the button once all three fields pass getLengthText. Tapping the
 * button runs resetPassword, which checks each password's length and spaces, then that the
 * confirmation matches and differs from the old password. It then sends both MD5 hashes through
 * the authed API client. On success the user is logged out and the activity finishes with
 * RESULT_OK.
 */
package com.teldevel.ns.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.MD5Util;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.utils.UserController;

@Layout(R.layout.demo_act_reset_password)
@Title(R.string.setting_reset_password)
public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    private AuthApi mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listener calls below, because the fields are null until bound.
        ButterKnife.bind(this);
        etOldPassword.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etConfirmPassword.addTextChangedListener(this);
        // Starts dimmed and disabled; only handler message 0 enables it.
        btnComplete.setAlpha(0.5f);
        btnComplete.setEnabled(false);
        setEditTextInhibitInputSpace(etOldPassword);
        setEditTextInhibitInputSpace(etPassword);
        setEditTextInhibitInputSpace(etConfirmPassword);

        mApi = Apis.getAuthedApi(act, AuthApi.class, "https://api.demo-sports.example/");
    }

    /**
     * Returns true only for 6 to 16 characters with no space; otherwise it shows a message
     * prefixed with pwdType. E.g. a 17-character password fails the length test before the space
     * test runs.
     */
    private boolean checkPassword(String pwdType, String pwd) {
        boolean success = false;
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
            snack(pwdType + "长度应该为6-16位");
        } else if (pwd.contains(" ")) {
            snack(pwdType + "不能包含空格");
        } else {
            success = true;
        }

        return success;
    }

    private void resetPassword() {
        String oldpwd = etOldPassword.getText().toString();
        // The old password is checked first, so only the first failing field's message is shown.
        if (!checkPassword("旧密码", oldpwd))
            return;

        String newpwd = etPassword.getText().toString();
        if (!checkPassword("新密码", newpwd))
            return;

        String newpwdag = etConfirmPassword.getText().toString();
        // Mismatch is tested before sameness with the old password; e.g. old abc123, new abc123,
        // confirm abc124 reports the mismatch.
        if (!TextUtils.equals(newpwd, newpwdag)) {
            snack("两次输入的新密码不一致");

        } else if (newpwd.equals(oldpwd)) {
            snack("新密码与旧密码不能相同，请修改!");
        } else {
            String oldPassword = MD5Util.encrypt(oldpwd);
            String newPassword = MD5Util.encrypt(newpwd);

            mApi.updatePassword(oldPassword, newPassword).enqueue(new NineCallback<String>(act) {
                @Override
                public void onResponse(String result) {
                    toast("密码修改成功，请重新登录！");
                    // Logs out before setting the result and finishing, since the server has just
                    // accepted a new password.
                    new UserController(act).logout(false);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        resetPassword();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads all three fields on every change; any empty field posts message 1 and disables the
        // button.
        if (StringUtils.getLengthText(etPassword) && StringUtils.getLengthText(etOldPassword) && StringUtils.getLengthText(etConfirmPassword)) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @OnClick({R.id.iv_old_clear, R.id.iv_clear, R.id.iv_confirm_clear})
    public void onViewClicked(View v) {
        // One handler serves all three clear icons; clearing a field fires onTextChanged, which
        // disables the button.
        switch (v.getId()) {
            case R.id.iv_old_clear:
                etOldPassword.setText("");
                break;
            case R.id.iv_clear:
                etPassword.setText("");
                break;
            case R.id.iv_confirm_clear:
                etConfirmPassword.setText("");
                break;
        }
    }

    /**
     * Bound to the main looper through the activity's construction; message 0 enables the button
     * at full opacity, and message 1 disables it at half.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    btnComplete.setAlpha(1.0f);
                    btnComplete.setEnabled(true);
                    break;
                case 1:
                    btnComplete.setAlpha(0.5f);
                    btnComplete.setEnabled(false);
                    break;
            }
        }
    };

}
