/*
 * Adds Android UI handling to the envelope callback, bound to one Context. A progress dialog built
 * in the constructor is shown through showProgress and dismissed in onFinish. Failures show a
 * snackbar, server errors open a blocking dialog, and the not-logged-in code starts the login
 * screen for a result.
 */
package com.teldevel.ns.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.teldevel.ns.R;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.utils.ExceptionLog;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.SnackUtils;

import java.io.Serializable;

public abstract class NineCallback<T> extends BaseNineCallback<T> implements Serializable {
    protected Context mContext;
    /**
     * Null when the dialog could not be built from the given Context; both showProgress and
     * onFinish check for that.
     */
    protected ProgressDialog progress;

    public NineCallback(Context context) {
        mContext = context;
        try {
            progress = new ProgressDialog(context);
        }catch(Exception e){
            progress = null;
        }
    }

    public NineCallback<T> showProgress() {
        return showProgress("请等待...");
    }

    public NineCallback<T> showProgress(boolean show) {
        return showProgress(show,"请等待...");
    }

    public NineCallback<T> showProgress(String msg) {
        return showProgress(true,msg);
    }

    public NineCallback<T> showProgress(boolean show,String msg) {
        return showProgress(show,msg,true);
    }

    /**
     * All overloads end here, with defaults of show true, a fixed wait message and cancelable
     * true; returning this lets the call sit inline where the callback is built.
     */
    public NineCallback<T> showProgress(boolean show,String msg,boolean cancelable) {
        if (progress != null) {
            progress.setMessage(msg);
            progress.setCancelable(cancelable);
            if(show){
                progress.show();
            }
        }
        return this;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        try {
            // Exceptions from dismissing are caught and ignored, so a failed dismiss does not
            // escape onFinish.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }catch(Exception e){

        }
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        // Only Exception subclasses are logged, since ExceptionLog takes an Exception; an Error
        // skips logging but still gets the network check.
        if(e instanceof  Exception){
            ExceptionLog.dealException(mContext,(Exception)e);
        }
        // The snackbar appears only when no active network is available, and its action opens an
        // explanatory alert.
        if (!getNetInfo(mContext)) {
            SnackUtils.snack(mContext, "网络不可用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常")
                            .setMessage("网络连接失败，请检查您的网络设置。")
                            .setPositiveButton(R.string.ensure, null)
                            .create()
                            .show();
                }
            });
        }

    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        SnackUtils.snack(mContext, msg,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onServerError(ServerErrorResponse errorResponse) {
        super.onServerError(errorResponse);
        if (mContext != null) {
            // The server_error string is used as a format, with the error object serialized back
            // to JSON as its argument.
            String errorMsg = String.format(mContext.getResources().getString(R.string.server_error), new Gson().toJson(errorResponse));
            Log.e("server error context = ", mContext.getPackageName());
            // The Context is cast to FragmentActivity, so this path needs a callback built from an
            // activity of that kind.
            new AlertDialogFragment.Builder((FragmentActivity) mContext, 1)
                    .setTitle("服务器返回异常！")
                    .setMessage(errorMsg)
                    .setPositiveText(R.string.ensure)
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void onUnLogin() {
        super.onUnLogin();
        IntentUtils.startActivityForResult(mContext, LoginActivity.class, BaseActivity.REQUEST_LOGIN);
    }

    /*判断网络是否可用*/
    public boolean getNetInfo(Context context) {
        // Returns true only when an active network exists and is marked available; the system
        // service is looked up through the application context.
        boolean netstate = false;
        ConnectivityManager manger = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (manger != null) {
            NetworkInfo networkinfo = manger.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()) {
                netstate = true;
            }
        }
        return netstate;
    }
}
