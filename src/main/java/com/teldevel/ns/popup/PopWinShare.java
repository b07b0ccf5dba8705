/*
 * Reuses PopWinShareOrg's inflation and click wiring through its protected constructor, passing
 * the pop_win_share layout instead of pop_win_share_org; only the layout differs.
 */
package com.teldevel.ns.popup;

import android.content.Context;
import android.view.View;

import com.teldevel.ns.R;

/**
 * 赛事详情的"更多"菜单：分享（ll_share）、赛程赛果（ll_match_info）。
 */
public class PopWinShare extends PopWinShareOrg {

    public PopWinShare(Context context, View.OnClickListener listener, int width, int height) {
        super(context, R.layout.pop_win_share, listener, width, height);
    }
}
