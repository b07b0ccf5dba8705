/*
 * Shared base for the app's screens. onCreate sets up Glide, a main-thread handler, an SPUtils, an
 * authenticated AuthApi and a UserController, then builds the content view from a @Layout
 * annotation or getLayoutId, builds the title bar from a @Title annotation and registers a
 * pay-result broadcast receiver. Subclasses use these protected fields after super.onCreate
 * returns, and override the empty hooks to react to results, pay broadcasts and title-bar clicks.
 * onActivityResult routes results by request code, and the start helpers pack extra arguments into
 * one CheatSheet extra. Once setModified has been called, back presses ask for confirmation before
 * leaving.
 */
package com.teldevel.ns.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.pgyersdk.crash.PgyCrashManager;
import com.teldevel.ns.App;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.globals.SPKeys;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.RecyclerViewUtils;
import com.teldevel.ns.utils.SPUtils;
import com.teldevel.ns.utils.SnackUtils;
import com.teldevel.ns.utils.UserController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends AppCompatActivity implements SPKeys, CheatSheet.AnswerSheet, SnackUtils.ISnackable ,TitleBarHelper.ITitleListener{
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Both counters are shared by every subclass; each newRequestCode or newResultCode call
     * returns the current value and then increments it, so codes start at 10000 and keep rising
     * for the life of the process.
     */
    private static int requestCode = 10000;
    private static int resultCode = 10000;
    protected static Glide glide;
    public static int newRequestCode(){return requestCode++;}
    public static int newResultCode(){return resultCode++;}
    /**
     * Static initializers run in textual order, so REQUEST_LOGIN gets 10000, REQUEST_RETURN 10001
     * and REQUEST_REFRESH 10002, while RESULT_PAY_SUCCESS comes from the separate result counter
     * and gets 10000.
     */
    public static final int REQUEST_LOGIN = newRequestCode();
    /**
     * Cached primary colour; zero means not loaded yet, and the first onCreate of any subclass
     * fills it from R.color.primary.
     */
    protected static int COLOR_MAIN = 0;

    public static final int REQUEST_RETURN = newRequestCode();
    public static final int REQUEST_REFRESH = newRequestCode();
    public static final int RESULT_PAY_SUCCESS=newResultCode();


    protected BaseActivity act;
    protected TitleBarHelper titleBar;
    protected Gson gson = new Gson();
    public RequestManager imager;
    protected LayoutInflater mInflater;
    protected FragmentManager fmManager;
    protected RecyclerView.ItemDecoration divider;
    protected View contentView;

    /**
     * Set through setModified; while true, onBackPressed asks for confirmation instead of leaving
     * at once.
     */
    protected boolean hasModified = false;
    private PayReceiver mPayReceiver;
    public Handler mHandler;
    protected SPUtils sp;
    protected AuthApi api;
    protected App app;
    protected UserController userController;
    public int screenWidth = 0;
    public int screenHeight = 0;
    protected int lastLoginStatus = 0;
    protected int page_rows = 10;
    protected String page_asc = "asc";
    protected String page_desc = "desc";
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }


    /**
     * Always passes false to checkUserLogined, whereas BaseFragment.isLogin lets its caller choose
     * the flag.
     */
    protected boolean isLogin() {
        return userController.checkUserLogined(false);
    }
    protected User getLoginUser() {
        return userController.getLoginUser();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgyCrashManager.register(this);

        if (COLOR_MAIN == 0) {
            COLOR_MAIN = getResources().getColor(R.color.primary);
        }
        mInflater = getLayoutInflater();
        imager = Glide.with(this);
        act = this;

        divider = RecyclerViewUtils.getNormalDivider(act);
        fmManager = getSupportFragmentManager();
        mHandler = new Handler(Looper.getMainLooper());
        sp = new SPUtils(this);

        api = Apis.getAuthedApi(act, AuthApi.class, "https://api.app.example/");
        userController = new UserController(act, api, sp);
        CheatSheet.writeAnswers(act);
        // The order matters: the content view must exist before initTitle hands contentView to
        // TitleBarHelper, and onDestroy relies on initReceiver having set mPayReceiver.
        initContentView();
        initTitle();
        initReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Glide requests for this screen are paused here and resumed in onResume, so image loads
        // do not keep running while the screen is in the background.
        imager.pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        imager.resumeRequests();
    }

    @Override
    protected void onDestroy() {
        imager.onDestroy();
        // mPayReceiver is null only if initReceiver never ran, for example when a subclass
        // overrides it without calling super.
        if (mPayReceiver != null)
            unregisterReceiver(mPayReceiver);
        super.onDestroy();
    }

    protected void initContentView() {
        // A @Layout annotation on the concrete class wins over getLayoutId; both routes go through
        // the setContentView override below, which records contentView.
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout == null) {
            setContentView(getLayoutId());
        } else {
            int layoutid = layout.value();
            setContentView(layoutid);
        }

    }

    protected void initTitle() {
        Title title = getClass().getAnnotation(Title.class);
        // Without @Title, titleBar stays null, so setTitleText, setBackText and showTitleImage
        // throw NullPointerException on such screens.
        if (title != null) {
            titleBar = new TitleBarHelper(this,contentView, title);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Reports every menu item as unhandled, leaving it to the framework's default processing.
        return false;
    }

    protected <T extends View> T findView(@IdRes int id){
        // The cast is unchecked, so a type mismatch shows up as ClassCastException where the
        // result is assigned.
        return (T)findViewById(id);
    }

    protected void setTitleText(String txt) {
        titleBar.tvTitle.setText(txt);
    }
    protected void setBackText(String text) {
        titleBar.tvBack.setText(text);
    }

    protected void setTitleText(int resId) {
        titleBar.tvTitle.setText(resId);
    }
    protected void showTitleImage(){
        titleBar.ivTitle.setVisibility(View.VISIBLE);
    }
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (layoutResID != 0) {
            // Inflating with a null parent ignores the root's layout_ attributes; the view is kept
            // in contentView for the title bar and snackbars, and a zero id inflates nothing.
            contentView = mInflater.inflate(layoutResID, null);
            if (null != contentView) {
                setContentView(contentView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (hasModified()) {
            // Only the positive button leaves the screen; the negative button just closes the
            // dialog and keeps the user here.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("修改内容尚未保存，是否继续返回？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressedSuper();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        } else {
            onBackPressedSuper();
        }
    }

    /**
     * Reaches the framework back behaviour directly, skipping the modified check, so the dialog
     * can leave without asking again.
     */
    protected void onBackPressedSuper() {
        super.onBackPressed();
    }

    protected void onRequestLoginOK(Intent data){

    }

    /**
     * Default: when a screen started with REQUEST_RETURN reports RESULT_OK, this screen closes as
     * well.
     */
    protected void onRequestReturnOK(Intent data) {
        finish();
    }

    protected void onRequestRefreshOK(Intent data) {
    }

    /**
     * Forwards the pay-success code to this screen's own caller before finishing: with screens A,
     * B and C, where C returns RESULT_PAY_SUCCESS, B sets the same result and closes, and A's
     * onActivityResult then sees it.
     */
    protected void onResultPaySuccess(int requestCode,Intent data){
        setResult(RESULT_PAY_SUCCESS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_PAY_SUCCESS is 10000, so the pay case only matches in the
        // else branch and is handled whatever request code started the child.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                snack("登录成功！");
                onRequestLoginOK(data);
            } else if (requestCode == REQUEST_RETURN) {
                onRequestReturnOK(data);
            } else if (requestCode == REQUEST_REFRESH) {
                onRequestRefreshOK(data);
            }
        }else if(resultCode==RESULT_PAY_SUCCESS){
            onResultPaySuccess(requestCode,data);
        }
    }

    protected boolean hasModified() {
        return hasModified;
    }

    protected void setModified() {
        this.hasModified = true;
    }

    public void startActivity(Class<? extends Activity> actClass) {
        // A request code of -1 makes the framework deliver no result to onActivityResult.
        startActivityForResult(actClass, -1);
    }

    public void startActivity(Class<? extends Activity> actClass, Object... extras) {
        startActivityForResult(actClass, -1, extras);
    }

    public void startActivityForResult(Class<? extends Activity> actClass, int requestCode) {
        Intent intent = new Intent(this, actClass);
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> actClass, int requestCode, Object... extras) {
        Intent intent = new Intent(this, actClass);
        // All extras travel, in the order given, inside one CheatSheet under the key CodeIntent; a
        // started BaseActivity calls CheatSheet.writeAnswers during its onCreate.
        CheatSheet c = new CheatSheet(null, extras);
        intent.putExtra("CodeIntent", c);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void snack(Object msg, View.OnClickListener listener) {
        // Snackbars attach to contentView, so they need a screen whose view came from @Layout or
        // getLayoutId.
        SnackUtils.snack(act, contentView, msg, listener);
    }

    @Override
    public void snack(Object msg) {
        SnackUtils.snack(act, contentView, msg, null);
    }

    public void toast(String msg){
        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the wxpay_result broadcast into an onWeChatResult call with the result_type extra; a
     * missing extra arrives as 0.
     */
    private class PayReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            int type=intent.getIntExtra("result_type", 0);
            onWeChatResult(type);
        }
    }

    /**
     * 微信支付回调
     */
    protected void onWeChatResult(int type){

    }
    /**
     * Called from onCreate; the receiver stays registered until onDestroy unregisters it.
     */
    protected void initReceiver(){
        IntentFilter filter=new IntentFilter("wxpay_result");
        mPayReceiver=new PayReceiver();
        // Not exported, so another app cannot send this screen a pay result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The RECEIVER_NOT_EXPORTED flag only exists from Android 13, so older releases use
            // the two-argument form.
            registerReceiver(mPayReceiver, filter);
        }
    }

    protected void hideInput(View v) {
        // v supplies only the window token, so any view attached to the current window works.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * setFilters replaces the field's whole filter array, so any earlier filters, such as a length
     * limit, are dropped.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
                // Returning an empty string rejects the inserted text and null keeps it; only an
                // insertion equal to a single space is rejected, so a pasted "a b" still gets
                // through.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        InputFilter speChatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character of the inserted chunk is in this class, the whole chunk is
                // dropped: pasting "ab!" inserts nothing, while typing a, b, ! one at a time keeps
                // "ab".
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find()){
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[] {spaceFilter,speChatFilter});
    }
}
