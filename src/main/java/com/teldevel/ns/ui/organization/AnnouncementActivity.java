/*
 * Shows the text passed in the launching intent under the extra "ann". The title comes from the
 * Title annotation unless the extra "intent" equals "jian", in which case the title view gets
 * another fixed text.
 */
package com.teldevel.ns.ui.organization;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

/**
 * 简介和购买须知
 */
@Layout(R.layout.act_announcement)
@Title(title = "购买须知")
public class AnnouncementActivity extends BaseActivity {


    @Bind(R.id.tv_announcement)
    TextView tv_announcement;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tv_announcement and tvTitle, so it has to run before either is used below.
        ButterKnife.bind(this);
        String ann = getIntent().getStringExtra("ann");
        tv_announcement.setText(ann);
        // With the literal on the left, a missing extra just yields false instead of dereferencing
        // null.
        if ("jian".equals(getIntent().getStringExtra("intent"))) {
            tvTitle.setText("简单介绍");
        }
    }
    
    
}
