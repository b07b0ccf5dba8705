/*
 * Settings screen for password reset, about and privacy pages, cache clearing and logout. Password
 * reset is chained into a fresh login, after which the screen closes with RESULT_RESET_PASSWORD.
 * Logout instead restarts MainActivity and closes with RESULT_OK.
 */
package com.teldevel.ns.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.ui.user.ResetPasswordActivity;

import java.io.File;

@Title(title = "设置")
@Layout(R.layout.demo_act_setting)
public class SettingActivity extends BaseActivity {
    public static final int REQUEST_RESET_PASSWORD = newRequestCode();
    public static final int RESULT_RESET_PASSWORD = newResultCode();

    @Bind(R.id.tv_version_name)
    TextView tvVersionName;
    @Bind(R.id.tv_memory)
    TextView tvMemory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_about, R.id.tv_reset_password, R.id.ll_pri,R.id.ll_clear_memory, R.id.btn_quit})
    public void onClick(View view) {
        // Every id listed in @OnClick needs a case here, or its click is silently ignored.
        switch (view.getId()) {
            case R.id.tv_reset_password:
                startActivityForResult(ResetPasswordActivity.class, REQUEST_RESET_PASSWORD);
                break;
            case R.id.ll_about:
                startActivity(HtmlActivity.getIntentSheet(this,
                        HtmlActivity.URL_ABOUT));

                break;
            case R.id.ll_pri:
                startActivity(HtmlActivity.getIntentSheet(this,
                        "https://app.example/#/about?type=sys_regist_agreement"));
                break;
            case R.id.ll_clear_memory:
                deleteFilesByDirectory(getCacheDir());
                break;
            case R.id.btn_quit:
                quitAccount();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a password reset the user has to log in again; this screen closes once that login
        // returns to it.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == Activity.RESULT_OK) {
            startActivityForResult(LoginActivity.class, REQUEST_LOGIN);
        }
    }

    @Override
    protected void onRequestLoginOK(Intent data) {
        super.onRequestLoginOK(data);

        // The caller gets RESULT_RESET_PASSWORD rather than the RESULT_OK that quitAccount sets,
        // so it can tell the two ways this screen closes apart.
        setResult(RESULT_RESET_PASSWORD);
        finish();
    }

    private void deleteFilesByDirectory(File directory) {
        // Deletes only direct children of the app cache directory. File.delete returns false for a
        // non-empty subdirectory, so such a folder and its contents stay. The message appears once
        // per entry, and not at all when the directory is empty.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
                snack("缓存已清空");
            }
        }
    }

    private void clearUserInfo() {
        userController.logout(false);
    }

    /**
     * 退出账户
     */
    private void quitAccount() {
        clearUserInfo();
        // Logging out before this start means MainActivity, when it resumes, passes the logged-out
        // state to its tab adapter.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
