package com.teldevel.ns.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * Entry activity for WeChat callbacks, with all handling left to the library base class.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
