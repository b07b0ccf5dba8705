/*
 * A centred dialog offers four share targets for one web link. setData must run before a target is
 * tapped, because share() reads the stored url, title, body and image and casts the stored context
 * to an Activity. onCreateView inflates the panel, slides it up and routes every tap to onClick.
 * onClick either dismisses with a slide-down animation or calls share(), which builds the link
 * card, starts the share with a toast-reporting listener and closes the dialog at once.
 */
package com.teldevel.ns.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.utils.AnimationUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; dismiss() animates this view, so it must exist before dismiss() is
     * called.
     */
    private View mRootView;
    private Context context;

    private String title;
    private String body;
    private UMImage umImage;
    private String url;

    /**
     * Stores the values share() needs. context must be an Activity for the cast in share(), and
     * url must be non-null, since it builds the UMWeb and its length() is read in onError.
     */
    public void setData(Context context, UMImage umImage, String url, String title, String body) {
        this.context = context;
        this.title = title;
        this.body = body;
        this.umImage = umImage;
        this.url = url;
    }

    /**
     * Window attributes are applied here rather than in onCreateView because the dialog window is
     * ready by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        // Full width plus the transparent background below means only the inflated layout shows,
        // spanning the screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the content view is set, so the dialog shows no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.share_view, container, false);
        AnimationUtils.slideToUp(mRootView);
        ImageView iv_wx = (ImageView) mRootView.findViewById(R.id.iv_wx);
        LinearLayout llShare = (LinearLayout) mRootView.findViewById(R.id.share_linearlayout);
        ImageView iv_wxfriend = (ImageView) mRootView.findViewById(R.id.iv_wxfriend);
        ImageView iv_qzone = (ImageView) mRootView.findViewById(R.id.iv_qzone);
        ImageView iv_qq = (ImageView) mRootView.findViewById(R.id.iv_qq);
        TextView tv_refuse = (TextView) mRootView.findViewById(R.id.tv_refuse);
        RelativeLayout shareLayout = (RelativeLayout) mRootView.findViewById(R.id.share_layout);
        // share_layout is the outer layout, so a tap outside the inner panel closes the dialog
        // through onClick.
        shareLayout.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        // llShare has no case in onClick, so its taps do nothing. Being clickable, it takes taps
        // inside the panel, so they do not reach share_layout, which would dismiss.
        llShare.setOnClickListener(this);
        iv_wxfriend.setOnClickListener(this);
        iv_qzone.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Defers the real dismissal until the slide-down animation reports onFinish, so the panel
     * animates out before the dialog closes.
     */
    @Override
    public void dismiss() {
        AnimationUtils.slideToDown(mRootView, new AnimationUtils.AnimationListener() {
            @Override
            public void onFinish() {
                ShareFragment.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_layout:
            case R.id.tv_refuse:
                dismiss();
                break;
            case R.id.iv_wx://微信朋友
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_wxfriend://微信朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_qq://QQ
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qzone://QQ空间
                share(SHARE_MEDIA.QZONE);
                break;
        }

    }

    /**
     * For example, tapping iv_qq builds a card from the stored fields, sends it to SHARE_MEDIA.QQ
     * and closes the dialog. The listener later reports the outcome as a toast using the stored
     * context.
     */
    private void share(SHARE_MEDIA shareMedia) {
        //分享操作
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(body);//描述
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only the four offered platforms get a success toast. Any other platform is
                // silent.
                if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                    ToastUtils.showToast(context, "微信分享成功");
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                    ToastUtils.showToast(context, "朋友圈分享成功");
                } else if (SHARE_MEDIA.QQ.equals(platform)) {
                    ToastUtils.showToast(context, "QQ分享成功");
                } else if (SHARE_MEDIA.QZONE.equals(platform)) {
                    ToastUtils.showToast(context, "QQ空间分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A null throwable shows nothing.
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                    // Matches a "not installed" text in the library's error message. Any other
                    // message falls through to the permission check or the generic failure toast.
                    if (t.getMessage().contains("错误信息：没有安装应用")) {
                        if (SHARE_MEDIA.WEIXIN.equals(platform) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                            // With an empty url, the generic failure toast is shown instead of the
                            // "not installed" one.
                            if (url.length() > 0) {
                                ToastUtils.showToast(context, "没有安装微信");
                            } else {
                                ToastUtils.showToast(context, "分享失败");
                            }
                        } else if (SHARE_MEDIA.QQ.equals(platform) || SHARE_MEDIA.QZONE.equals(platform)) {
                            if (url.length() > 0) {
                                ToastUtils.showToast(context, "没有安装QQ");
                            } else {
                                ToastUtils.showToast(context, "分享失败");
                            }
                        } else {
                            ToastUtils.showToast(context, "请先安装应用程序！");
                        }
                    } else {
                        if (t.getMessage().contains("读写权限")) {
                            ToastUtils.showToast(context, "分享图片存储失败，请检查是否有读写权限");
                        } else {
                            // The platform enum's string form is put in front of the failure text.
                            ToastUtils.showToast(context, platform + " 分享失败");
                        }

                    }
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                    ToastUtils.showToast(context, "微信分享取消了");
                } else if (SHARE_MEDIA.SINA.equals(platform)) {
                    ToastUtils.showToast(context, "新浪分享取消了");
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                    ToastUtils.showToast(context, "朋友圈分享取消了");
                } else if (SHARE_MEDIA.QQ.equals(platform)) {
                    ToastUtils.showToast(context, "QQ分享取消了");
                } else if (SHARE_MEDIA.QZONE.equals(platform)) {
                    ToastUtils.showToast(context, "QQ空间分享取消了");
                }
            }
        };
        // The cast throws ClassCastException if setData was given a Context that is not an
        // Activity.
        new ShareAction((Activity) context).setPlatform(shareMedia)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
        // Calls the base dismiss directly, skipping the slide-down animation. The dialog closes as
        // soon as the share starts, while the listener still reports through the stored context.
        super.dismiss();
    }
}
