// Stand-in for the in-house recyclerviewutils library (com.github.zalbevik.recyclerviewutils):
// the list footer that shows "loading" or "no more data", built in code.
package com.github.zalbevik.recyclerviewutils.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultLoadMoreFooterView extends LinearLayout {
    private ProgressBar mProgressView;
    private TextView mTvContent;

    public DefaultLoadMoreFooterView(Context context) {
        super(context);
        init(context);
    }

    public DefaultLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressView);
        mTvContent = new TextView(context);
        mTvContent.setPadding(pad, 0, 0, 0);
        addView(mTvContent);
        showLoading();
    }

    public void showLoading() {
        mProgressView.setVisibility(VISIBLE);
        mTvContent.setText("正在加载...");
    }

    public void showNoMoreData() {
        mProgressView.setVisibility(GONE);
        mTvContent.setText("没有更多数据了");
    }
}
