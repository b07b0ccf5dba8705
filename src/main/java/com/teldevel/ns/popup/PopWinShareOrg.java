/*
 * A PopupWindow built from a layout id in which two rows, ll_share and ll_match_info, both send
 * clicks to one caller-supplied listener. The public constructor fixes the layout, and the
 * protected one accepts any layout id so that a subclass can supply its own.
 */
package com.teldevel.ns.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.teldevel.ns.R;

/**
 * 标题栏右上角"更多"菜单：分享（ll_share）、收藏（ll_match_info，图标 iv_collect 由调用方设置）。
 * 两行的点击都交给调用方的监听器。
 */
public class PopWinShareOrg extends PopupWindow {

    public PopWinShareOrg(Context context, View.OnClickListener listener, int width, int height) {
        this(context, R.layout.pop_win_share_org, listener, width, height);
    }

    protected PopWinShareOrg(Context context, @LayoutRes int layoutId, View.OnClickListener listener,
                             int width, int height) {
        // The inflated layout must contain views with the ids ll_share and ll_match_info;
        // otherwise findViewById returns null and the next two lines throw NullPointerException.
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height);
        getContentView().findViewById(R.id.ll_share).setOnClickListener(listener);
        getContentView().findViewById(R.id.ll_match_info).setOnClickListener(listener);
        // A background lets a tap outside close the menu.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
