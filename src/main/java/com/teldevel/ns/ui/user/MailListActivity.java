package com.teldevel.ns.ui.user;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

/**
 * 通讯录（用户中心标题栏右侧入口；该入口不显示，也没有接口为它提供数据）。
 */
@Layout(R.layout.act_mail_list)
@Title(title = "通讯录")
public class MailListActivity extends BaseActivity {
}
