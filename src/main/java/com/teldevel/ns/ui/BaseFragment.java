/*
 * Fragment counterpart of BaseActivity. onCreate prepares a list divider, an SPUtils, Glide, a
 * handler, the authenticated API and a user controller. onCreateView inflates the layout named by
 * a @Layout annotation once, then calls init and builds the title bar. Request codes come from
 * BaseActivity's shared counter, and onActivityResult routes login, return and refresh results to
 * hooks that subclasses override. Toasts and snackbars go through the host activity and the cached
 * content view.
 */
package com.teldevel.ns.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.globals.SPKeys;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.SPUtils;
import com.teldevel.ns.utils.SnackUtils;
import com.teldevel.ns.utils.UserController;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class BaseFragment extends Fragment implements SPKeys,SnackUtils.ISnackable,TitleBarHelper.ITitleListener,CheatSheet.AnswerSheet {
    protected final String TAG = this.getClass().getSimpleName();
    protected Gson gson = new Gson();
    /**
     * Same value as Activity.RESULT_OK (-1), so fragment code can compare result codes without the
     * Activity class.
     */
    public static final int RESULT_OK=-1;
    public static int newRequestCode() {
        return BaseActivity.newRequestCode();
    }

    /**
     * Calling BaseActivity.newRequestCode first runs BaseActivity's own static initializers, which
     * take 10000 to 10002, so this value is at least 10003 and differs from
     * BaseActivity.REQUEST_REFRESH.
     */
    public static final int REQUEST_REFRESH = newRequestCode();
    protected Activity act;
    public RequestManager imager;
    protected LayoutInflater mInflater;
    public Handler mHandler;
    protected SPUtils sp;
    protected AuthApi api;
    protected TitleBarHelper titleBar;
    protected HorizontalDividerItemDecoration divider;
    protected View contentView;
    /**
     * Self-reference used inside anonymous callbacks to reach getActivity.
     */
    protected BaseFragment mFragment;
    protected UserController userController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFragment = this;
        super.onCreate(savedInstanceState);
        // act is read once here, so code that runs before onCreate sees it as null.
        act=getActivity();
        divider = new HorizontalDividerItemDecoration.Builder(act)
                .colorResId(R.color.divider)
                .size(1)
                .build();
        sp=new SPUtils(act);
        imager=Glide.with(this);
        mInflater=getLayoutInflater(savedInstanceState);
        // A Handler built without a looper binds to the calling thread's looper, here the main
        // thread on which onCreate runs.
        mHandler = new Handler();
        api = Apis.getAuthedApi(act, AuthApi.class,"https://api.app.example/");
        userController = new UserController(act, api, sp);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView=null;
        // The view is inflated once and cached, so when the fragment's view is rebuilt, for
        // example on return from the back stack, the same view comes back and init and initTitle
        // do not run again.
        if (this.contentView != null) {
            contentView=this.contentView;
        } else {
            Layout layout = getClass().getAnnotation(Layout.class);
            if (layout == null) {
                // Without @Layout the fragment shows no view, and contentView stays null for
                // snackbars and the title bar.
                contentView=null;
            } else {
                int layoutid = layout.value();
                this.contentView=inflater.inflate(layoutid,container,false);
                // init runs before initTitle, so titleBar is not yet set inside init.
                init(this.contentView, savedInstanceState);
                initTitle();
                contentView=this.contentView;
            }
        }
        return contentView;
    }

    protected void init(View contentView,@Nullable Bundle savedInstanceState){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Unlike BaseActivity.isLogin, the caller decides the flag passed to checkUserLogined.
     */
    protected boolean isLogin(boolean startLoginActivity) {
        return userController.checkUserLogined(startLoginActivity);
    }

    protected User getLoginUser() {
        return userController.getLoginUser();
    }
    protected void initTitle() {
        Title title = getClass().getAnnotation(Title.class);
        if (title != null) {
            titleBar = new TitleBarHelper(this, contentView, title);
        }
    }

    /**
     * 在UI线程执行框任务
     *
     * @param task 需要在UI线程上执行的任务
     */
    protected void runOnUiThread(Action0 task) {
        // Each call schedules on a new worker of RxAndroid's main-thread scheduler, so the task
        // runs on the UI thread later rather than inline; the Subscription returned by schedule is
        // not kept.
        AndroidSchedulers.mainThread().createWorker().schedule(task);
    }

    /**
     * 在UI线程执行框任务
     *
     * @param task 需要在UI线程上执行的任务
     * @param delay 延迟毫秒数
     */
    protected void runOnUiThread(Action0 task, long delay) {
        AndroidSchedulers.mainThread().createWorker().schedule(task, delay, TimeUnit.MILLISECONDS);

    }

    public void toast(final View v){
            // A view that already has a parent cannot serve as a toast's view, so such views are
            // ignored silently, and so is null.
            if(v !=null && v.getParent()==null){
                Toast toast = new Toast(mFragment.getActivity());
                toast.setView(v);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
    }
    public void toast(final String msg) {
        // Null or empty messages are skipped; the toast is posted to the UI thread, so callers may
        // be on background threads, and the message is also logged under TAG.
        if(!TextUtils.isEmpty(msg)){
            runOnUiThread(new Action0() {
                @Override
                public void call() {
                    Toast.makeText(mFragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, msg);
                }
            });
        }
    }
    public void startActivity(Class<? extends Activity> clazz) {
        super.startActivity(new Intent(act,clazz));
    }

    public void startActivity(Class<? extends Activity> actClass, Object... extras) {
        startActivityForResult(actClass, BaseActivity.RESULT_OK, extras);
    }

    public void startActivityForResult(Class<? extends Activity> actClass, int requestCode, Object... extras) {
        Intent intent = new Intent(act, actClass);
        CheatSheet c = new CheatSheet("CodeIntent", extras);
        intent.putExtra("CodeIntent", c);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results reach onLoginResult whatever the result code, cancellations included;
        // REQUEST_RETURN closes the host activity only on RESULT_OK; REQUEST_REFRESH goes through
        // OnResultRefresh.
        if (requestCode == BaseActivity.REQUEST_LOGIN) {
            onLoginResult(data);
        } else if (requestCode == BaseActivity.REQUEST_RETURN) {
            if (resultCode == BaseActivity.RESULT_OK) {
                act.finish();
            }
        }else if(requestCode==REQUEST_REFRESH){
            OnResultRefresh(resultCode,data);
        }

        if (requestCode == REQUEST_REFRESH) {

        }
    }

    /**
     * Default reloads only when the started screen reported RESULT_OK; subclasses override reload
     * to do the actual refresh.
     */
    protected void OnResultRefresh(final int resultCode,final Intent data) {
        if(resultCode==BaseActivity.RESULT_OK){
            reload();
        }
    }
    protected void onLoginResult(Intent data) {

    }

    public void reload(){

    }

    /**
     * Override to attach snackbars to a different view, for example when contentView is null.
     */
    protected View getSnackParentView() {
        return contentView;
    }

    @Override
    public void snack(Object msg, View.OnClickListener listener) {
        SnackUtils.snack(act, getSnackParentView(), msg, listener);
    }

    @Override
    public void snack(Object msg) {
        SnackUtils.snack(act, getSnackParentView(), msg, null);
    }


    @Override
    public void onBackClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }


}
