/*
 * Runs the splash screen. It fetches a launcher image, shows it with a skip countdown, checks for
 * an app update, and opens MainActivity only once a fixed wait has passed and the update check is
 * settled. Two flags form that gate: waited is set on a timer thread and checkedUpdate by the
 * update listener. launchMain does nothing until both are true. The countdown ticks on Timer
 * threads but changes views only through runOnUiThread, and every exit path (countdown end, skip
 * tap, image tap, missing image, update dialog) ends in launchMain.
 */
package com.teldevel.ns.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.AppLauncherInfo;
import com.teldevel.ns.beans.EnumAttr;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;

import java.util.Timer;
import java.util.TimerTask;

@Layout(R.layout.act_launcher)
public class LauncherActivity extends BaseActivity {
    private static final long LAUNCH_DURATION = 2000;

    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.time_view)
    TextView timeView;
    @Bind(R.id.image_layout)
    RelativeLayout imageLayout;

    boolean checkedUpdate = false;
    volatile boolean waited = false;
    private int recLen = 4; // seconds left on the skip countdown

    /**
     * Fires once after LAUNCH_DURATION on its own Timer thread. It reveals the image and
     * countdown, then starts task2 with a 10 ms delay and a one-second period.
     */
    private TimerTask task = new TimerTask() {

        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    timeView.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                    Timer timer2 = new Timer();
                    timer2.schedule(task2, 10, 1000);
                }
            });
        }

    };
    private TimerTask task2 = new TimerTask() {

        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    // Example: recLen starts at 4, so the ticks at about 10, 1010 and 2010 ms show
                    // 3, 2 and 1. The tick near 3010 ms reaches 0, cancels the task and tries to
                    // leave, so MainActivity opens roughly five seconds after onCreate if the
                    // update check is done.
                    recLen--;
                    if (recLen > 0) {
                        timeView.setText("跳过 广告" + recLen + "s");

                    } else {
                        // Cancelling stops further ticks. If the update check has not settled yet,
                        // toNextPage does nothing here, and the update callbacks call launchMain
                        // later.
                        task2.cancel();
                        toNextPage();
                    }

                }
            });
        }

    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnumAttr.init(this);
        ButterKnife.bind(this);

        // Both the dialog's negative button and cancelling it mark the check settled. The positive
        // button only starts the download and leaves checkedUpdate false, so launchMain stays
        // blocked on that path.
        PgyUpdateManager.register(this, "ninesports", new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog.Builder(act).setTitle("更新").setMessage(appBean.getReleaseNote()).setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownloadTask(act, appBean.getDownloadURL());
                    }
                }).setNegativeButton("下次更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkedUpdate = true;
                        launchMain();
                    }
                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                checkedUpdate = true;
                                launchMain();
                            }
                        })
                        .show();
            }

            @Override
            public void onNoUpdateAvailable() {
                checkedUpdate = true;
                launchMain();
            }
        });

        // Both views stay hidden until task runs, so the skip label cannot be tapped during the
        // first LAUNCH_DURATION.
        imageLayout.setVisibility(View.GONE);
        timeView = (TextView) findViewById(R.id.time_view);
        timeView.setVisibility(View.GONE);
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task2.cancel();
                toNextPage();
            }
        });
        getImage();
        Timer timer = new Timer();
        timer.schedule(task, LAUNCH_DURATION);
        // waited is set at the same delay by a separate timer. It is volatile because it is
        // written on this timer thread and read on the UI thread in launchMain.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                waited = true;
            }
        }, LAUNCH_DURATION);
    }

    private void getImage() {
        api.getAppLauncher().enqueue(new NineCallback<AppLauncherInfo>(this) {

            @Override
            public void onResponse(final AppLauncherInfo result) {
                // With no image, recLen is zeroed, so the next task2 tick decrements it to -1 and
                // takes the cancel-and-leave branch. The direct toNextPage call here succeeds only
                // if both flags are already true.
                if (result.getImage() == null) {
                    recLen = 0;
                    imageLayout.setVisibility(View.GONE);
                    imageLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    timeView.setBackgroundColor(Color.parseColor("#00000000"));
                    toNextPage();
                } else {
                    Glide.with(LauncherActivity.this)
                            .load(result.getImage())
                            .crossFade()
                            .skipMemoryCache(true)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = null;
                            // Redirect type 0 opens the returned URL in a web view, 1 opens an
                            // organization detail in TICKET mode with the extra value, and 2 opens
                            // match detail with the extra as "matchid". Any other value leaves
                            // intent null, so the tap does nothing. Each handled case first stops
                            // the countdown and calls toNextPage, so MainActivity may be started
                            // before the chosen target.
                            switch (result.getRedirectType()) {
                                case 0:
                                    intent = WebViewActivity.getIntentSheet(mContext, result.getUrl(), "网页");
                                    task2.cancel();
                                    toNextPage();
                                    break;
                                case 1:
                                    intent = OrganizatioDetailActivity.getIntentSheet(mContext, OrgMode.TICKET, result.getExtra(), null);
                                    task2.cancel();
                                    toNextPage();
                                    break;
                                case 2:
                                    intent = new Intent(mContext, MatchDetailActivity.class);
                                    intent.putExtra("matchid", result.getExtra());
                                    task2.cancel();
                                    toNextPage();
                                    break;
                            }
                            if (intent != null) {
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }


    private void toNextPage() {
        launchMain();
    }

    protected void launchMain() {
        // Returns silently unless both flags hold. The waited timer never calls this itself, so
        // after a no-op the countdown's end or an update callback must call it again.
        if (waited && checkedUpdate) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both tasks stops pending timer callbacks from touching views or starting
        // MainActivity after the activity is destroyed.
        task.cancel();
        task2.cancel();
        super.onDestroy();
    }

}
