package com.teldevel.ns.ui.user;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

/**
 * 短信验证码登录
 */
@Layout(R.layout.demo_act_login)
@Title(rightText = "注册", title = "短信验证码登录")
public class MessageCodeLoginActivity extends BaseActivity {

}
