/*
 * Shows one match group and its sign-up entry. onCreate reads group, match and status from the
 * extras, binds the views and starts the detail request; its response fills the header, sign-up
 * rows, fee and the regulation HTML. mDetail stays null until that response, so the sign-up action
 * checks it before building the confirm intent. The results button sends a separate request on
 * each tap and opens the results screen with what comes back. The sign-up button starts hidden and
 * is shown only when the passed status is 11.
 */
package com.teldevel.ns.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MatchGroupDetail;
import com.teldevel.ns.beans.MatchResult;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.MoneyUtil;

/**
 * 组别详情：组别信息与规程（getMatchGroupDetail），赛程赛果（getGroupResult），报名中（状态 11）可立即报名。
 * <p>
 * extras: "groupId"(long)、"matchId"(long，旧写法 "matchid")、"matchProcessStatus"(int，
 * 只有赛事详情页给出)。
 */
@Layout(R.layout.act_group_detail)
@Title(title = "组别详情")
public class MatchGroupDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * matchProcessStatus of a group open for sign-up (赛事详情页同样只在 11 时显示"立即报名").
     */
    private static final int STATUS_ENROLLING = 11;

    private ImageView ivAdvertise;
    private TextView tvGroupName;
    private TextView tvMatchName;
    private TextView tvEnrollTime;
    private TextView tvMatchTime;
    private TextView tvMatchAddress;
    private TextView tvEnrollWay;
    private TextView tvLeftNum;
    private TextView tvPrice;
    private WebView wvRegulation;
    private Button btApply;

    private long groupId;
    private long matchId;
    /**
     * -1 when the extra is absent, which never equals STATUS_ENROLLING, so the button stays
     * hidden.
     */
    private int matchProcessStatus;
    /**
     * Null until the detail response arrives; apply() refuses to proceed while it is null.
     */
    private MatchGroupDetail mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra("groupId", 0);
        // The "matchId" key wins; "matchid" is read only as its default, and the id is 0 when
        // neither is set.
        matchId = getIntent().getLongExtra("matchId", getIntent().getLongExtra("matchid", 0));
        matchProcessStatus = getIntent().getIntExtra("matchProcessStatus", -1);

        ivAdvertise = (ImageView) findViewById(R.id.iv_advertise);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        tvMatchName = (TextView) findViewById(R.id.tv_match_name);
        tvEnrollTime = (TextView) findViewById(R.id.tv_enroll_time);
        tvMatchTime = (TextView) findViewById(R.id.tv_match_time);
        tvMatchAddress = (TextView) findViewById(R.id.tv_match_address);
        tvEnrollWay = (TextView) findViewById(R.id.tv_enroll_way);
        tvLeftNum = (TextView) findViewById(R.id.tv_left_num);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        wvRegulation = (WebView) findViewById(R.id.wv_regulation);
        btApply = (Button) findViewById(R.id.bt_apply);
        btApply.setOnClickListener(this);
        findViewById(R.id.bt_result).setOnClickListener(this);
        // Hidden until onDataFetched decides its visibility from the status.
        btApply.setVisibility(View.GONE);

        fetchData();
    }

    private void fetchData() {
        api.getMatchGroupDetail(groupId).enqueue(new NineCallback<MatchGroupDetail>(act) {
            @Override
            public void onResponse(MatchGroupDetail result) {
                // A null body leaves the views unfilled and mDetail null.
                if (result != null) {
                    onDataFetched(result);
                }
            }
        });
    }

    private void onDataFetched(MatchGroupDetail detail) {
        mDetail = detail;
        // 0 counts as "not given" and keeps the id from the extras; any other value replaces it
        // for the sign-up intent.
        if (detail.getMatchId() != 0) {
            matchId = detail.getMatchId();
        }
        if (TextUtils.isEmpty(detail.getAdvertiseImage())) {
            ivAdvertise.setVisibility(View.GONE);
        } else {
            ivAdvertise.setVisibility(View.VISIBLE);
            imager.load(detail.getAdvertiseImage()).into(ivAdvertise);
        }
        tvGroupName.setText(detail.getName());
        tvMatchName.setText(detail.getMatchName());
        tvEnrollTime.setText("报名时间：" + nonNull(detail.getStrEnrollTime()));
        tvMatchTime.setText("比赛时间：" + nonNull(detail.getStrMatchTime()));
        tvMatchAddress.setText("比赛地点：" + nonNull(detail.getMatchAddress()));
        // nonNull keeps a missing part from printing as "null"; the dash stays even when both
        // parts are empty.
        tvEnrollWay.setText("报名方式：" + nonNull(detail.getStrEnrollType()) + "-" + nonNull(detail.getStrChargeType()));
        // Individual sign-up counts people (人), team sign-up counts teams (队).
        String unit = detail.getEnrollType() == 0 ? "人" : "队";
        tvLeftNum.setText("剩余名额：" + detail.getLeftNum() + unit);
        // Suffix rules: charge type 0 with enroll type 0 gives "/人"; charge type 1 gives "/队"
        // whatever the enroll type; charge type 0 with any other enroll type, or any other charge
        // type, adds no suffix.
        String price = MoneyUtil.getMoney(detail.getStrPrice());
        if (detail.getChargeType() == 0 && detail.getEnrollType() == 0) {
            price += "/人";
        } else if (detail.getChargeType() == 1) {
            price += "/队";
        }
        tvPrice.setText("报名费用：" + price);
        if (!TextUtils.isEmpty(detail.getRegulation())) {
            // The regulation HTML goes through MatchResultActivity.changeImgWidth first; with a
            // null base URL the page loads as about:blank.
            wvRegulation.loadDataWithBaseURL(null, MatchResultActivity.changeImgWidth(detail.getRegulation()),
                    "text/html", "UTF-8", null);
        }
        // Status 11 shows the button; -1 or any other status keeps it hidden.
        btApply.setVisibility(matchProcessStatus == STATUS_ENROLLING ? View.VISIBLE : View.GONE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_apply:
                apply();
                break;
            case R.id.bt_result:
                showResult();
                break;
        }
    }

    /**
     * 立即报名 → MatchApplySureActivity with the group's sign-up and charge types.
     */
    private void apply() {
        // Covers a tap that arrives before the detail response.
        if (mDetail == null) {
            toast("等待数据加载完成");
            return;
        }
        // Nothing is opened when checkUserLogined returns false.
        if (!userController.checkUserLogined()) {
            return;
        }
        Intent intent = new Intent(act, MatchApplySureActivity.class);
        intent.putExtra("enrollType", mDetail.getEnrollType());
        intent.putExtra("chargeType", mDetail.getChargeType());
        intent.putExtra("matchName", mDetail.getMatchName());
        intent.putExtra("groupId", groupId);
        // Sends matchId as replaced by the detail response when that gave a non-zero id.
        intent.putExtra("matchId", matchId);
        // Unset on the server means the sign-up screen's own default (true).
        intent.putExtra("requestCon", mDetail.isRequestCon() == null || mDetail.isRequestCon());
        startActivity(intent);
    }

    /**
     * 赛程赛果 of this group, shown like the match's own results (MatchResultActivity, name "group").
     */
    private void showResult() {
        // Each tap sends a new request; the results screen opens only after a non-null response.
        api.getGroupResult(groupId).enqueue(new NineCallback<MatchResult>(act) {
            @Override
            public void onResponse(MatchResult result) {
                if (result == null) {
                    return;
                }
                Intent intent = new Intent(act, MatchResultActivity.class);
                intent.putExtra("url", result.getResult());
                intent.putExtra("name", "group");
                intent.putExtra("matchName", result.getMatchName());
                // The match id here comes from the results response, not from this screen's field.
                intent.putExtra("matchId", result.getMatchId());
                intent.putExtra("groupId", groupId);
                startActivity(intent);
            }
        });
    }
}
