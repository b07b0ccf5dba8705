/*
 * Shows one organization's details and its category tabs, loaded from the api by orgId;
 * getIntentSheet packs mode, orgId and an initially selected category id into the launching
 * intent. onCreate shows a progress bar, prepares the widgets and calls fetchData, whose callback
 * stores the result in organization and runs updateCategories. updateCategories fills the banner,
 * header and notice, rebuilds the tabs and selects tab 0. switchCategoty creates one
 * OrgCategoryInfoFragment on first use and afterwards only passes it the chosen category.
 * switchMode keeps mode, the switch icon and that fragment in step. The title's right icon opens a
 * popup for sharing and collecting, and successful booking or purchase results trigger a reload.
 */
package com.teldevel.ns.ui.organization;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.beans.Gymnasium;
import com.teldevel.ns.beans.OrgCategoryDetail;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.popup.PopWinShareOrg;
import com.teldevel.ns.share.ShareFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.MapActivity;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.utils.BannerViewCreator;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DisplayUtil;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.ViewSizeRateUtils;
import com.teldevel.ns.views.CustomSwipeRefreshLayout;
import com.teldevel.ns.views.HttpProBar;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.ScrollableLayout;
import com.teldevel.ns.views.StadiumBookCartView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName OrganizatioDetailActivity
 * @Description 机构详情
 */
@Layout(R.layout.act_organization_detail)
@Title(title = "机构详情", rightIconRes = R.drawable.icon_more)
public class OrganizatioDetailActivity extends BaseActivity {

    /**
     * onActivityResult compares a successful result against these three codes: a stadium booking
     * empties the cart and refreshes the fragment before reloading, while a ticket or training
     * purchase only reloads.
     */
    public static final int REQUEST_BUY_TICKET = newRequestCode();
    public static final int REQUEST_BUY_TRAINING = newRequestCode();
    public static final int REQUEST_BOOK_STADIUM = newRequestCode();

    @Bind(R.id.cbBanner)
    ConvenientBanner cbBanner;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivDetail)
    ImageView ivDetail;
    @Bind(R.id.rbRating)
    RatingBar rbRating;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvOpenningtime)
    LineInfoView tvOpenningtime;
    @Bind(R.id.tvTelephone)
    LineInfoView tvTelephone;
    @Bind(R.id.tvLocation)
    LineInfoView tvLocation;
    @Bind(R.id.vgNotice)
    RelativeLayout vgNotice;
    @Bind(R.id.tvNotice)
    TextView tvNotice;
    @Bind(R.id.vgNoticeExpander)
    ViewGroup vgNoticeExpander;
    @Bind(R.id.ivNoticeExpander)
    ImageView ivNoticeExpander;
    @Bind(R.id.tvNoticeExpander)
    TextView tvNoticeExpander;
    @Bind(R.id.vgHeader)
    LinearLayout vgHeader;
    @Bind(R.id.vgDescriptionExpander)
    RelativeLayout vgDescriptionExpander;
    @Bind(R.id.rvCategory)
    RecyclerView rvCategory;
    @Bind(R.id.vgCategory)
    ViewGroup vgCategory;
    @Bind(R.id.flCategoty)
    FrameLayout flCategoty;
    @Bind(R.id.scrollLayout)
    ScrollableLayout scrollLayout;
    @Bind(R.id.refreshLayout)
    CustomSwipeRefreshLayout refreshLayout;
    @Bind(R.id.stadiumBookCartView)
    StadiumBookCartView stadiumBookCartView;
    @Bind(R.id.btModeSwitch)
    ImageView btModeSwitch;
    /**
     * The question numbers 0, 1 and 2 follow the order of mode, orgId and initSelectCategory after
     * the leading null in the CheatSheet built by getIntentSheet.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    OrgMode mode = OrgMode.TICKET;
    @CheatSheet.HardQuestion(questionNo = 1)
    long orgId;
    /**
     * Boxed so that null can mean no preferred category. When it is set, updateCategories moves
     * the matching category to the front so it becomes tab 0.
     */
    @CheatSheet.HardQuestion(questionNo = 2)
    Long initCategoryId;
    OrgCategoryTabAdapter tabAdapter;
    /**
     * Created by the first switchCategoty call that finds tabs and reused for every later tab. It
     * stays null until a response with at least one category has arrived.
     */
    OrgCategoryInfoFragment currentCategoryFragment;
    /**
     * Holds the last loaded details and is null until the first response, which is why several
     * handlers check it before use.
     */
    Organization organization;
    @Bind(R.id.vgBack)
    LinearLayout vgBack;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    private RelativeLayout rl_mode_switch;
    /**
     * True when the notice shows all its lines; updateDescriptionLines turns this flag into the
     * icon, the label and the line limit.
     */
    boolean isNoticeExpanded;
    private HttpProBar progressDialog;
    private String name;
    /**
     * Looked up again in each popup created by onRightClick, so it stays null until the popup has
     * been opened once.
     */
    private ImageView iv_collect;
    private PopWinShareOrg popWinShare;
    /**
     * Copied from the last response. A null value makes the share use an empty link and a generic
     * title.
     */
    private String ticketShortUrl;
    private String trainShortUrl;

    /**
     * @param context            context
     * @param mode               机构模式
     * @param orgId              机构id
     * @param initSelectCategory 默认选中的项目
     * @description 获取意图
     */
    public static Intent getIntentSheet(Context context, OrgMode mode, long orgId, Long initSelectCategory) {
        // The other three arguments line up with the fields tagged with question numbers 0 to 2.
        return new CheatSheet(null, mode, orgId, initSelectCategory).parseIntent(context, OrganizatioDetailActivity.class);
    }


    /**
     * bind must run before initWidgets touches any view. The progress bar shown here is dismissed
     * in onFinish, whether or not the request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        progressDialog = new HttpProBar(this);
        progressDialog.show();
        initWidgets();
        // initWidgets must come before fetchData, because the response handler writes into
        // tabAdapter, which initWidgets creates.
        fetchData();
    }

    /**
     * @description 初始化
     */
    protected void initWidgets() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll layout sits at its top. For
                // example, at scrollY 40 a downward drag scrolls the content back, and only at 0
                // can it start a reload.
                refreshLayout.setEnabled(scrollLayout.getScrollY() == 0);
            }
        });
        // The anonymous subclass keeps the adapter's own click handling through super and then
        // shows the tapped category. The adapter keeps the mode it was created with, because
        // switchMode does not update it.
        tabAdapter = new OrgCategoryTabAdapter(act, mode) {
            @Override
            protected void onItemClick(View v, int position) {
                super.onItemClick(v, position);
                switchCategoty(position);
            }
        };
        rvCategory.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(tabAdapter);
        // The cart view shares this activity's api, and switchCategoty later hands the same cart
        // view to the fragment.
        stadiumBookCartView.setApi(api);
        // Only the switch icon changes here, because currentCategoryFragment is still null at this
        // point.
        switchMode(mode);
    }

    /**
     * @description 获取机构详情
     */
    protected void fetchData() {
        // Used for the first load, for pull-to-refresh and after successful results. Each response
        // replaces organization entirely and rebuilds the tabs.
        api.getOrganizationDetail(orgId).enqueue(new NineCallback<Organization>(act) {

            // The refresh spinner stops here, and the progress bar is dismissed here as well.
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Organization result) {
                // The name and short urls are copied into fields so the share popup uses values
                // from the last successful response.
                organization = result;
                name = result.getName();
                ticketShortUrl = result.getTicketShortUrl();
                trainShortUrl = result.getTrainShortUrl();
                updateCategories();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * @description 刷新机构信息和项目列表
     */
    protected void updateCategories() {
        if (organization != null) {
            updateBanner();
            setTitleText(organization.getName());
            tvName.setText(organization.getName());
            rbRating.setRating(organization.getScore() == 0 ? 0 : organization.getScore());
            // A null or whitespace-only summary hides the description row; for example, "  " trims
            // to length 0.
            if (organization.getSummary() == null || organization.getSummary().trim().length() == 0) {
                vgDescriptionExpander.setVisibility(View.GONE);
            } else {
                vgDescriptionExpander.setVisibility(View.VISIBLE);
                tvDescription.setText(organization.getSummary());
            }
            tvOpenningtime.setText(organization.getOpenTime());
            tvTelephone.setText(organization.getContactNumber());
            tvLocation.setText(organization.getAddress());
            if (organization.getAnnouncement() == null || organization.getAnnouncement().trim().length() == 0) {
                vgNotice.setVisibility(View.GONE);
            } else {
                vgNotice.setVisibility(View.VISIBLE);
                tvNotice.setText(organization.getAnnouncement());
                // The line count is only known after layout, so the notice is measured in a global
                // layout listener that runs once.
                final ViewTreeObserver vto = tvNotice.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isNoticeExpanded = tvNotice.getLineCount() > 1;
                        // The expander row is hidden and the flag is left false, so
                        // updateDescriptionLines renders the notice collapsed to one line.
                        vgNoticeExpander.setVisibility(View.GONE);
                        isNoticeExpanded = false;
                        updateDescriptionLines();
                        // Removing the listener after the first pass stops it from resetting the
                        // notice on every later layout.
                        vto.removeOnGlobalLayoutListener(this);
                    }
                });
            }
            // Cleared first so that a reload replaces the tabs instead of appending to them.
            tabAdapter.clear();
            int categorySize = organization.getCategory().size();
            // With no categories nothing below runs, so the tab strip and the fragment area keep
            // whatever visibility they had before.
            if (categorySize > 0) {
                // Example: categories A, B and C with initCategoryId matching B become B, A, C, so
                // B is selected as tab 0. With no match the loaded order stays as it is.
                if (initCategoryId != null) {
                    OrgCategoryDetail initCategory = null;
                    for (OrgCategoryDetail orgCategoryDetail : organization.getCategory()) {
                        if (orgCategoryDetail.getCategoryId() == initCategoryId) {
                            initCategory = orgCategoryDetail;
                            break;
                        }
                    }
                    if (initCategory != null) {
                        organization.getCategory().remove(initCategory);
                        organization.getCategory().add(0, initCategory);
                    }
                }
                organization.setCategory(organization.getCategory());
                tabAdapter.addAll(organization.getCategory());
                // On the first load this creates the fragment. On reloads it passes the new first
                // category to the existing fragment.
                switchCategoty(0);
            }

        }
    }

    /**
     * @description 机构是否收藏
     */
    protected void updateCollectState() {
        if (organization != null) {
            iv_collect.setImageResource(organization.isCollected() ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
        }
    }

    /**
     * @description Banner图片
     */
    protected void updateBanner() {
        // Each url becomes a Banner that holds only its image, kept in response order; an empty
        // url list hides the banner.
        if (!JudgeUtils.empty(organization.getBanner())) {
            cbBanner.setVisibility(View.VISIBLE);
            ViewSizeRateUtils.setViewSizeRate(cbBanner, 5, 2);
            List<Banner> banners = new ArrayList();
            for (String url : organization.getBanner()) {
                Banner banner = new Banner();
                banner.setImage(url);
                banners.add(banner);
            }
            BannerViewCreator.setBanner(cbBanner, banners);
        } else {
            cbBanner.setVisibility(View.GONE);
        }
    }

    /**
     * @param position 切换项目
     */
    protected void switchCategoty(int position) {
        // With an empty adapter, only position 0 hides the category area; any other position does
        // nothing.
        if (tabAdapter.size() == 0) {
            if (position == 0) {
                vgCategory.setVisibility(View.GONE);
                flCategoty.setVisibility(View.GONE);
            }
        } else {
            vgCategory.setVisibility(View.VISIBLE);
            flCategoty.setVisibility(View.VISIBLE);
            OrgCategoryDetail category = tabAdapter.get(position);
            // Only the first selection commits a fragment transaction, so the cart view is
            // attached just once. Later tabs reuse the fragment through updateWidgets.
            if (currentCategoryFragment == null) {
                currentCategoryFragment = OrgCategoryInfoFragment.getInstance(organization, category, mode);
                currentCategoryFragment.setStadiumBookCartView(stadiumBookCartView);
                // commitAllowingStateLoss lets this run from a network callback even after the
                // activity state has been saved, at the cost that the change can be lost if the
                // activity is later restored.
                fmManager.beginTransaction().replace(R.id.flCategoty, currentCategoryFragment).commitAllowingStateLoss();
                // Tells the scroll layout which inner container scrolls, so the header and the
                // fragment content can coordinate their scrolling.
                scrollLayout.getHelper().setCurrentScrollableContainer(currentCategoryFragment);
            } else {
                currentCategoryFragment.updateWidgets(category);
            }
            tabAdapter.setSelection(position);
            updateModeSwitchButton(category);
        }
    }

    /***
     *
     * 更新模式切换按钮的状态
     * */
    protected void updateModeSwitchButton(OrgCategoryDetail category) {
        if (mode == OrgMode.TICKET) {
            if (isTrainingModeEmpty(category)) {
                btModeSwitch.setVisibility(View.GONE);
            } else {
                btModeSwitch.setVisibility(View.GONE);
            }
        } else if (mode == OrgMode.TRAINING) {
            if (isTicketModeEmpty(category)) {
                btModeSwitch.setVisibility(View.GONE);
            } else {
                btModeSwitch.setVisibility(View.GONE);
            }
        }
    }

    /***
     *
     * 门票模式下是否既没有门票也没有可预订的场馆
     * */
    protected boolean isTicketModeEmpty(OrgCategoryDetail category) {
        // Starts as empty and turns false on the first non-empty ticket list or, if there are no
        // tickets, on the first bookable gymnasium. For example, no tickets and two gymnasiums
        // whose isBook is false stays empty.
        boolean empty = true;
        if (category != null) {
            if (!JudgeUtils.empty(category.getTicket())) {
                empty = false;
            } else if (!JudgeUtils.empty(category.getGymnasium())) {
                for (Gymnasium gymnasium : category.getGymnasium()) {
                    if (gymnasium.isBook()) {
                        empty = false;
                        break;
                    }
                }
            }
        }
        return empty;
    }

    /***
     *
     * 培训模式下是否没有培训可供报名
     * */
    protected boolean isTrainingModeEmpty(OrgCategoryDetail category) {
        // A null category counts as having no training.
        return category == null ? true : JudgeUtils.empty(category.getTraining());
    }

    @OnClick({R.id.tvTelephone, R.id.tvLocation, R.id.vgNotice, R.id.vgNoticeExpander, R.id.btModeSwitch, R.id.vgBack, R.id.vgDescriptionExpander})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTelephone:
                // The app only dials when checkPermission returns true, and the number used is the
                // telephone row's current text, which updateCategories filled from contactNumber.
                boolean result = PermissionUtil.checkPermission(act, new String[]{Manifest.permission.CALL_PHONE}, "电话权限");
                if (result) {
                    IntentUtils.dial(act, tvTelephone.getText().toString());
                }
                break;
            case R.id.tvLocation:
                // Before the details have loaded there are no coordinates, so the tap is ignored.
                if (organization != null) {
                    startActivity(MapActivity.getIntentSheet(act, null, organization.getLng(), organization.getLat()));
                }
                break;
            case R.id.vgNotice:
                // The announcement text and a marker value are passed to the next screen as the
                // extras "ann" and "intent".
                Intent intent = new Intent(this, AnnouncementActivity.class);
                intent.putExtra("ann", organization.getAnnouncement());
                intent.putExtra("intent", "notice");
                startActivity(intent);
                break;
            case R.id.vgNoticeExpander:
                // Toggles between the one-line and the expanded notice.
                isNoticeExpanded = !isNoticeExpanded;
                updateDescriptionLines();
                break;
            case R.id.vgDescriptionExpander:
                // The description row opens a web introduction keyed by orgId instead of expanding
                // in place.
                startActivity(WebViewActivity.getIntentSheet(act, "https://h5.organization.example/#/introduction?type=0&os=android&id=" + orgId, "详情介绍"));
                break;
            case R.id.btModeSwitch:
                // Toggles the mode: any mode other than TICKET switches back to TICKET.
                if (mode == OrgMode.TICKET) {
                    switchMode(OrgMode.TRAINING);
                } else {
                    switchMode(OrgMode.TICKET);
                }
                break;
            case R.id.vgBack:
                finish();
                break;
            default:
                break;
        }
    }

    /***
     *
     *更新公告的展开状态
     * */
    protected void updateDescriptionLines() {
        ivNoticeExpander.setImageResource(isNoticeExpanded ? R.drawable.ic_keyboard_arrow_up_grey_700_24dp : R.drawable.ic_keyboard_arrow_down_grey_700_24dp);
        tvNoticeExpander.setText(isNoticeExpanded ? R.string.state_close : R.string.more);
        // Expanded allows up to 100 lines. Collapsed turns on single-line mode so the notice takes
        // one line.
        tvNotice.setMaxLines(isNoticeExpanded ? 100 : 1);
        tvNotice.setSingleLine(!isNoticeExpanded);
    }

    /***
     *
     *切换模式（票务-培训, 培训-票务）
     * */
    protected void switchMode(OrgMode mode) {
        // A null mode is ignored, so the current mode and icon stay as they are.
        if (mode != null) {
            this.mode = mode;
            btModeSwitch.setImageResource(mode.drawableRes);
            // Before the first category is shown there is no fragment to update. When the fragment
            // is created it receives the current mode.
            if (currentCategoryFragment != null) {
                currentCategoryFragment.onModeSwitch(mode);
                // Re-evaluates the switch button for the fragment's current category under the new
                // mode.
                updateModeSwitchButton(currentCategoryFragment.getCategoryDetail());
            }
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        OnClickLintener listener = new OnClickLintener();
        // The popup size is 130 by 88 dp, converted to pixels for this display.
        int w = DisplayUtil.dp2px(this, 130);
        int h = DisplayUtil.dp2px(this, 88);
        popWinShare = new PopWinShareOrg(this, listener, w, h);
        // Losing focus closes the popup; the setFocusable call below is what lets the popup take
        // focus at all.
        popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    popWinShare.dismiss();
                }
            }
        });
        popWinShare.setFocusable(true);
        popWinShare.showAsDropDown(ivRight, 0, 24);
        popWinShare.showAtLocation(ivRight, Gravity.BOTTOM, 0, 0);
        popWinShare.update();
        // The collect icon is taken from the new popup and shows the stored state. Before any
        // response arrives it shows not-collected.
        iv_collect = (ImageView) popWinShare.getContentView().findViewById(R.id.iv_collect);
        if (organization != null && organization.isCollected()) {
            iv_collect.setImageResource(R.drawable.ic_collect_on);
        } else {
            iv_collect.setImageResource(R.drawable.ic_collect_off);
        }
    }

    /**
     * 收藏机构
     *
     * @param collected 是否收藏
     */
    private void collectOrNot(final boolean collected) {
        // The local state and the icon change before the request is sent, and the response is not
        // used, so the icon shows the requested state whatever the server answers.
        organization.setCollected(collected);
        updateCollectState();
        api.collectOrganization(orgId, collected).enqueue(new NineCallback<Boolean>(act) {

            @Override
            public void onResponse(Boolean result) {
            }
        });
    }

    /**
     * 机构分享和收藏
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Mode, the short urls and the name are read when the item is tapped, so the share
            // reflects the mode at that moment.
            switch (v.getId()) {
                //分享
                case R.id.ll_share:
                    ShareFragment shareFragment = new ShareFragment();
                    UMImage umImage = new UMImage(OrganizatioDetailActivity.this, R.drawable.icon_nine);
                    umImage.setThumb(umImage);
                    if (mode == OrgMode.TICKET) {
                        // Without a short url, the share goes out with an empty link and a generic
                        // title.
                        if (ticketShortUrl != null) {
                            shareFragment.setData(OrganizatioDetailActivity.this, umImage, ticketShortUrl, "门票购买-9运动", name);
                        } else {
                            shareFragment.setData(OrganizatioDetailActivity.this, umImage, "", "9运动", name);
                        }
                    } else if (mode == OrgMode.TRAINING) {
                        if (trainShortUrl != null) {
                            shareFragment.setData(OrganizatioDetailActivity.this, umImage, trainShortUrl, "培训报名-9运动", name);
                        } else {
                            shareFragment.setData(OrganizatioDetailActivity.this, umImage, "", "9运动", name);
                        }
                    }
                    shareFragment.show(getSupportFragmentManager(), "share");
                    popWinShare.dismiss();
                    break;
                //收藏
                case R.id.ll_match_info:
                    // With no details loaded the dialog offers to collect; otherwise it offers the
                    // opposite of the current state. For example, an already collected
                    // organization gets the cancel prompt.
                    final boolean b = organization == null ? true : !organization.isCollected();
                    String title = b ? "收藏？" : "取消收藏？";
                    new AlertDialog.Builder(act)
                            .setTitle(title)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // b was fixed when the dialog opened, so confirming applies
                                    // exactly the state named in the title.
                                    collectOrNot(b);
                                    popWinShare.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    popWinShare.dismiss();
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {

                                // Cancelling with back or an outside touch does not dismiss the
                                // popup here, unlike the two buttons.
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, so a share flow started from the popup can
        // finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with one of the three request codes does any work here. Other codes and
        // cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BOOK_STADIUM) {
                if (stadiumBookCartView != null) {
                    stadiumBookCartView.clear();
                }
                if (currentCategoryFragment != null) {
                    currentCategoryFragment.updateWidgets();
                }
                fetchData();
            } else if (requestCode == REQUEST_BUY_TICKET || requestCode == REQUEST_BUY_TRAINING) {
                fetchData();
            }
        }
    }

    /**
     * Declares the mode-change callback. In this activity, switchMode calls the fragment's
     * onModeSwitch when the mode changes.
     */
    public interface IModeSwitch {
        void onModeSwitch(OrgMode mode);
    }
}
