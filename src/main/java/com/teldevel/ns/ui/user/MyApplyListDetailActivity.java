/*
 * Shows one of the user's registrations. It reads the group and order ids from the launching
 * intent, requests the registration detail, and uses the response to fill the name, group and team
 * rows and a web page. The fields groupId, orderId, teamId, matchId and teamName are shared state:
 * the response callback sets matchId and the team fields, and the click handler later forwards
 * them to the match, group and team screens. A row tapped before the response arrives therefore
 * forwards matchId 0, teamId 0 and a null team name.
 */
package com.teldevel.ns.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MyApplyDetail;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.match.MatchGroupDetailActivity;
import com.teldevel.ns.ui.match.TroopsInfoActivity;
import com.teldevel.ns.ui.organization.MatchDetailActivity;

@Layout(R.layout.act_my_apply_detail)
@Title(title = "我的报名详情")
public class MyApplyListDetailActivity extends BaseActivity {
    @Bind(R.id.rl_match_name)
    RelativeLayout mRlMatchName;
    @Bind(R.id.rl_match_group)
    RelativeLayout mRlMatchGroup;
    @Bind(R.id.rl_match_troops)
    RelativeLayout mRlMatchTroops;
    @Bind(R.id.tv_match_name)
    TextView tvMatchName;
    @Bind(R.id.tv_match_group)
    TextView tvMatchGroup;
    @Bind(R.id.tv_match_troops)
    TextView tvMatchTroops;
    @Bind(R.id.wb_match_result)
    WebView wbMatchResult;
    /**
     * These are 0 when the intent lacks the extra, and they are read once in initView.
     */
    private long groupId;
    private long orderId;
    /**
     * The team fields are set only when the response carries a team name or a nonzero team id;
     * otherwise they keep 0 and null.
     */
    private long teamId;
    private long matchId;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView because the response callback writes into the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        groupId = getIntent().getLongExtra("groupId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        final String matchName = getIntent().getStringExtra("matchName");
        // The request is asynchronous, so every view update below runs after onCreate has
        // returned. matchName is taken from the intent, not from the response.
        api.getMyApplyListDetail(groupId, orderId).enqueue(new NineCallback<MyApplyDetail>(this) {
            @Override
            public void onResponse(MyApplyDetail result) {
                tvMatchName.setText(matchName);
                tvMatchGroup.setText(result.getGroupName());
                // A team counts as present if either the name is non-null or the id is nonzero.
                // The row then shows the name followed by the created value in parentheses.
                if (result.getTeamName() != null || result.getTeamId() != 0) {
                    tvMatchTroops.setText(result.getTeamName() + "(" + result.getTeamCreated() + ")");
                    teamId = result.getTeamId();
                    teamName = result.getTeamName();
                } else {
                    // With no team the whole row is removed from the layout, so its click branch
                    // cannot be reached.
                    mRlMatchTroops.setVisibility(View.GONE);
                }
                matchId = result.getId();
                // The query joins groupId from the intent and the id from the response. For
                // example, groupId 12 and id 34 give "...&id=12&matchId=34&os=android".
                String url = "https://wx.sports.example/#/introduction?type=6&id=" + groupId + "&matchId=" + matchId + "&os=android";
                // The settings are applied before loadUrl so that JavaScript and the clients are
                // already in effect for this first load.
                setDefailtWebView(wbMatchResult);
                wbMatchResult.loadUrl(modifyUrlAddress(url));
            }
        });
    }

    protected String modifyUrlAddress(String url) {
        if (TextUtils.isEmpty(url)) return null;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        return url;
    }

    //设置WebView默认属性
    @SuppressWarnings("deprecation")
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    public static void setDefailtWebView(WebView wv) {
        // setMixedContentMode exists from API level 21. Compatibility mode lets a secure page load
        // some insecure subresources, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Single-column layout with overview mode, no wide viewport and no zoom keeps the page at
        // a fixed scale that fits the view's width.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setUseWideViewPort(false);
        wv.getSettings().setBuiltInZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser. The WebChromeClient lets the page show JavaScript dialogs.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient());
    }

    @OnClick({R.id.rl_match_name, R.id.rl_match_group, R.id.rl_match_troops})
    public void onClick(View view) {
        // Each branch forwards ids saved from the response. The match screen receives the key
        // "matchid" in lower case while the group screen receives "matchId", so each key must
        // match what its destination reads.
        switch (view.getId()) {
            case R.id.rl_match_name:
                Intent matchIntent = new Intent();
                matchIntent.putExtra("matchid", matchId);
                matchIntent.setClass(act, MatchDetailActivity.class);
                act.startActivity(matchIntent);
                break;
            case R.id.rl_match_group:
                Intent intent = new Intent(act, MatchGroupDetailActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("matchId", matchId);
                startActivity(intent);
                break;
            case R.id.rl_match_troops:
                Intent troopsIntent = new Intent(this, TroopsInfoActivity.class);
                troopsIntent.putExtra("teamId", teamId);
                troopsIntent.putExtra("teamName", teamName);
                troopsIntent.putExtra("orderId", orderId);
                startActivity(troopsIntent);
                break;
        }
    }
}
