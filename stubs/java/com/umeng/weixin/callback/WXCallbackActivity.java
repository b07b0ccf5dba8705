// Stand-in for the Umeng Share 6.x (simplified build) class
// com.umeng.weixin.callback.WXCallbackActivity, the screen WeChat calls back after a share. Shares
// go through ShareAction's ACTION_SEND chooser here, so there is nothing to handle: it closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    public WXCallbackActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
