/*
 * Shows an organization's detail screen: banner, name, rating, summary, contact lines, the matches
 * it runs and a paged list of user comments. onCreate binds views and calls fetchData, which sends
 * two independent requests, one for the organization detail and one for its match list, and sets
 * up the comment list. Each callback fills its own part of the screen when its response arrives,
 * in whatever order. The organization field stays null until the detail response arrives, and the
 * location tap, the right-icon popup and the collect toggle all check for it or rely on it.
 * Comments are paged by a MultiPageCallback paired with a CommentAdapter whose load-more hook asks
 * for the next page.
 */
package com.teldevel.ns.ui.match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.MultiPageCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.beans.MatchOrgList;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.popup.PopWinShareOrg;
import com.teldevel.ns.share.ShareFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.MapActivity;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.organization.CommentAdapter;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.utils.BannerViewCreator;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.DisplayUtil;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.ViewSizeRateUtils;
import com.teldevel.ns.views.HttpProBar;
import com.teldevel.ns.views.LineInfoView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.act_match_organization_detail)
@Title(title = "机构详情",rightIconRes = R.drawable.icon_more)
public class MatchOrganizatioDetailActivity extends BaseActivity {

    @Bind(R.id.cbBanner)
    ConvenientBanner cbBanner;
    @Bind(R.id.tvName)
    TextView tvName;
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
    @Bind(R.id.rvCategory)
    RecyclerView rvCategory;
    @Bind(R.id.rvUserComment)
    RecyclerView rvUserComment;
    @Bind(R.id.refreshLayout)
    NestedScrollView refreshLayout;

    /**
     * Null until the detail request succeeds; only the detail callback assigns it.
     */
    Organization organization;
    /**
     * Always replaced together with commentAdapter by resetComment; fetchComment reads the page
     * size and next page number from whichever callback is current.
     */
    MultiPageCallback<Comment> commentCallback;
    CommentAdapter commentAdapter;

    private HttpProBar progressDialog;
    /**
     * Taken from the launching intent's "orgId" extra; getLongExtra gives 0 when that extra is
     * absent, and the value is sent unchanged to every request.
     */
    private long orgId;
    private MyCommentAdapter mMyCommentAdapter;

    @Bind(R.id.vgDescriptionExpander)
    LinearLayout vgDescriptionExpander;
    @Bind(R.id.tvUserCommentTip)
    TextView tvUserCommentTip;
    @Bind(R.id.vgComments)
    ViewGroup vgComments;
    @Bind(R.id.vgBack)
    LinearLayout vgBack;
    /**
     * name and matchShortUrl are copied from the same detail response as organization, so both are
     * set whenever organization is non-null.
     */
    private String name;
    private PopWinShareOrg popWinShare;
    /**
     * Assigned only in onRightClick, from the popup's content view; updateCollectState writes the
     * collect icon through it.
     */
    private ImageView iv_collect;
    private String matchShortUrl;
    @Bind(R.id.ivRight)
    ImageView ivRight;

    /**
     * Views must be bound before fetchData touches the lists. The progress bar is dismissed once
     * the detail request finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        progressDialog = new HttpProBar(this);
        progressDialog.show();
        initWidgets();
        fetchData();

    }

    /**
     * Empty hook that runs after the progress bar is shown and before fetchData; it is protected,
     * so a subclass can override it.
     */
    protected void initWidgets() {
    }

    protected void fetchData() {

        orgId = getIntent().getLongExtra("orgId", 0);
        //机构详细信息
        api.getOrganizationDetail(orgId).enqueue(new NineCallback<Organization>(act) {
            @Override
            public void onResponse(Organization result) {
                // The organization and the two fields used for sharing are stored before
                // updateCategories reads them.
                organization = result;
                name = result.getName();
                matchShortUrl = result.getMatchShortUrl();
                updateCategories();
                // The bar is dismissed here and again in onFinish, so hiding it does not depend on
                // this method being reached.
                progressDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }
        });


        //机构关联的赛事
        api.getMatchOrgList(orgId).enqueue(new NineCallback<List<MatchOrgList>>(act) {
            @Override
            public void onResponse(List<MatchOrgList> result) {
                // The layout manager and adapter are set only when the match list arrives, so
                // rvCategory shows nothing until then. Nested scrolling is switched off so the
                // list moves with the page's scrolling container instead of scrolling on its own.
                rvCategory.setLayoutManager(new LinearLayoutManager(act));
                rvCategory.setNestedScrollingEnabled(false);
                // A new adapter is built for each response and keeps a reference to the result
                // list itself.
                mMyCommentAdapter = new MyCommentAdapter(MatchOrganizatioDetailActivity.this, result);
                rvCategory.setAdapter(mMyCommentAdapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


        // The comment list is prepared right away, before any response, because resetComment
        // attaches its adapter to rvUserComment.
        rvUserComment.setLayoutManager(new LinearLayoutManager(act));
        rvUserComment.setNestedScrollingEnabled(false);
        // fetchComment(true) calls resetComment again, so the pair built by this call is replaced
        // by a fresh one just before page 1 is requested.
        resetComment();
        fetchComment(true);
    }

    /**
     * Fills the header views from organization and sets the screen title to its name; does nothing
     * while organization is null.
     */
    private void updateCategories() {
        if (organization != null) {
            updateBanner();
            setTitleText(organization.getName());
            tvName.setText(organization.getName());
            rbRating.setRating(organization.getScore() != 0 ? organization.getScore() : 0);
            tvDescription.setText(organization.getSummary());
            tvOpenningtime.setText(organization.getOpenTime());
            tvTelephone.setText(organization.getContactNumber());
            tvLocation.setText(organization.getAddress());
        }
    }

    /**
     * The banner is shown only when the organization has banner URLs, wrapping each URL in a
     * Banner whose only field set is the image, in the same order. For example, three URLs give
     * three Banner items. With no URLs the view is set to GONE, so it takes no space.
     */
    private void updateBanner() {
        if (!JudgeUtils.empty(organization.getBanner())) {
            cbBanner.setVisibility(View.VISIBLE);
            ViewSizeRateUtils.setViewSizeRate(cbBanner, 5, 2);
            List<Banner> banners = new ArrayList<>();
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

    //评论信息
    protected void fetchComment(boolean refresh) {
        // A refresh discards the current adapter and callback and asks for page 1. Otherwise the
        // page number comes from the current callback's getNextPage. The page size also comes from
        // that callback, and the request is filtered by orgId. The callback returned by
        // requestPage(pageNo) handles the response.
        if (refresh) resetComment();
        int pageNo = refresh ? 1 : commentCallback.getNextPage();
        api.getOrganizationCategoryComments(pageNo, commentCallback.getPageSize(), orgId, null, 4, null).enqueue(commentCallback.requestPage(pageNo));
    }

    /**
     * Builds a fresh adapter and callback pair and attaches the adapter, which drops any comments
     * shown so far. The adapter's load-more hook calls fetchComment(false), which reads
     * commentCallback from the field at that moment, so the two must be replaced together.
     */
    protected void resetComment() {
        commentAdapter = new CommentAdapter(act) {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                fetchComment(false);
            }
        };
        commentCallback = new MultiPageCallback<Comment>(act, commentAdapter) {
            @Override
            public void onResponse(MultiPage<Comment> result) {
                // The base class handles the result first; then the total count is formatted into
                // the tip text.
                super.onResponse(result);
                String userCommentTip = String.format(getResources().getString(R.string.user_comment_match), result.getTotal());

                tvUserCommentTip.setText(userCommentTip);
                // The whole comments block is hidden when JudgeUtils treats the result as empty.
                vgComments.setVisibility(JudgeUtils.empty(result) ? View.GONE : View.VISIBLE);
                // page is the page this response belongs to. The adapter is reset only for page 1,
                // and load-more is marked complete after every page.
                if (page == 1) commentAdapter.reset();
                commentAdapter.loadMoreComplete();
            }
        };
        rvUserComment.setAdapter(commentAdapter);
    }

    /**
     * One handler for the three views the binder registers. The ids in this annotation must match
     * the listeners set in that binder.
     */
    @OnClick({R.id.tvTelephone, R.id.tvLocation, R.id.vgDescriptionExpander})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvTelephone:
                // Dials whatever text the telephone line shows, which is the contact number only
                // after the detail response has filled it in.
                IntentUtils.dial(act, tvTelephone.getText().toString());
                break;
            case R.id.tvLocation:
                // The map needs the organization's coordinates, so a tap before the details load
                // does nothing.
                if (organization == null) break;
                startActivity(MapActivity.getIntentSheet(act, null,
                        organization.getLng(),
                        organization.getLat()));
                break;
            case R.id.vgDescriptionExpander:
                // Opens the introduction page in a web view, with orgId appended as the id
                // parameter.
                startActivity(WebViewActivity.getIntentSheet(act,
                        "https://wx.example/#/introduction?type=0&os=android&id=" + orgId, "详情介绍"));
                break;
        }
    }

    /**
     * Shows the on or off collect icon for the organization's current state. iv_collect is
     * assigned only in onRightClick, so the popup must have been opened first.
     */
    protected void updateCollectState() {
        if (organization != null) {
            iv_collect.setImageResource(organization.isCollected() ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
        }
    }

    /**
     * Local state and the icon change before the request is sent, so the screen updates without
     * waiting. The callback does not use the response.
     */
    private void collectOrNot(final boolean or) {
        organization.setCollected(or);
        updateCollectState();
        api.collectOrganization(orgId, or).enqueue(new NineCallback<Boolean>(act) {
            @Override
            public void onResponse(Boolean result) {
            }
        });
    }

    /**
     * Before the details load, a tap only shows a toast. Otherwise each tap builds a new popup
     * sized 130 by 88 dp, converted to pixels. The popup dismisses itself when its content loses
     * focus, and its collect icon is set from the organization's current state.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (organization == null) {
            ToastUtils.showToast(this, "等待数据加载完成");
        } else {
            OnClickLintener listener = new OnClickLintener();
            popWinShare = new PopWinShareOrg(this, listener,
                    DisplayUtil.dp2px(this, 130), DisplayUtil.dp2px(this, 88));
            popWinShare.getContentView().
                    setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                popWinShare.dismiss();
                            }
                        }
                    });
            popWinShare.setFocusable(true);
            popWinShare.showAsDropDown(ivRight, 0, 24);
            popWinShare.showAtLocation(ivRight,
                    Gravity.BOTTOM, 0, 0);
            popWinShare.update();

            // The icon view is looked up from this popup, so later collect-state updates go to the
            // popup just shown.
            iv_collect = (ImageView) popWinShare.getContentView().findViewById(R.id.iv_collect);
            if (organization.isCollected()) {
                iv_collect.setImageResource(R.drawable.ic_collect_on);
            } else {
                iv_collect.setImageResource(R.drawable.ic_collect_off);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK so it gets the results from share flows
        // started through ShareFragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles taps inside the popup: ll_share opens the share sheet, and ll_match_info asks the
     * user to confirm a collect toggle.
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share:
                    ShareFragment shareFragment = new ShareFragment();
                    UMImage image = new UMImage(MatchOrganizatioDetailActivity.this, R.drawable.icon_nine);//资源文件
                    image.setThumb(image);
                    // With a short URL, the share points to that URL. Without one, an empty link
                    // and a different title are used. name is always set here, because the popup
                    // opens only after the detail response.
                    if (matchShortUrl != null) {
                        shareFragment.setData(MatchOrganizatioDetailActivity.this, image, matchShortUrl, "赛事报名-示例应用", name);
                    } else {
                        shareFragment.setData(MatchOrganizatioDetailActivity.this, image, "", "示例应用", name);
                    }
                    shareFragment.show(getSupportFragmentManager(), "share");
                    popWinShare.dismiss();
                    break;
                case R.id.ll_match_info:
                    final boolean isCollected;
                    final String share;
                    // The target state is the opposite of the current one. A null organization
                    // counts as not collected, so the dialog then offers to collect.
                    if (organization == null || !organization.isCollected()) {
                        isCollected = true;
                        share = "收藏？";
                    } else {
                        isCollected = false;
                        share = "取消收藏？";
                    }
                    // Only the positive button changes the collect state. Both buttons dismiss the
                    // popup, while cancelling the dialog does nothing and leaves the popup open.
                    new AlertDialog.Builder(act).
                            setTitle(share).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    collectOrNot(isCollected);
                                    popWinShare.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    popWinShare.dismiss();
                                }
                            }).
                            setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                }
                            }).show();
                    break;
            }
        }
    }

    /**
     * Adapter for the organization's matches, with one row per MatchOrgList entry. It reads the
     * list passed to its constructor without copying it, so later changes to that list show only
     * after the adapter is notified.
     */
    public static class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.ViewHolder> {

        public Context context;
        public List<MatchOrgList> datas = null;

        public MyCommentAdapter(Context context, List<MatchOrgList> datas) {

            this.datas = datas;
            this.context = context;
        }

        /**
         * Binds the row's views in its constructor, so the fields are ready as soon as
         * onCreateViewHolder returns.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.iv_match_img)
            ImageView mIvMatchImg;
            @Bind(R.id.tv_entry_address)
            TextView mTvEntryAddress;
            @Bind(R.id.tv_apply_date)
            TextView mTvApplyDate;
            @Bind(R.id.tv_entry_date)
            TextView mTvEntryDate;
            @Bind(R.id.ll_match_list)
            LinearLayout mLlMatchList;
            @Bind(R.id.iv_apply_state)
            ImageView iv_apply_state;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_list, viewGroup, false);
            final MyCommentAdapter.ViewHolder vh = new MyCommentAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final MyCommentAdapter.ViewHolder holder, final int position) {
            holder.mTvEntryAddress.setText(datas.get(position).getAddress());

            // Glide decodes the logo as a bitmap, shows the default organization icon while
            // loading and on error, and caches on disk. setResource then swaps the plain bitmap
            // for a drawable with corners rounded to a radius of 20 pixels.
            Glide.with(context)
                    .load(datas.get(position).getLogoImage())
                    .asBitmap()
                    .placeholder(R.drawable.ic_org_default)
                    .error(R.drawable.ic_org_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(holder.mIvMatchImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(20);
                            holder.mIvMatchImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // Both lines format the start and end times with the pattern "yyyy-MM-dd HH:mm" and
            // join them with a hyphen.
            holder.mTvEntryDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", datas.get(position).getMatchStartTime()) + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm", datas.get(position).getMatchEndTime()));
            holder.mTvApplyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", datas.get(position).getEnrollStartTime()) + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm", datas.get(position).getEnrollEndTime()));

            // The listener uses the position captured at bind time. Tapping opens
            // MatchDetailActivity and passes the row's id under the "matchid" extra; the local
            // named orgId holds that row id.
            holder.mLlMatchList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent();
                    long orgId = datas.get(position).getId();
                    in.putExtra("matchid", orgId);
                    in.setClass(context, MatchDetailActivity.class);
                    context.startActivity(in);
                }
            });

            // The listed codes share one image and 29 has another; other status values clear the
            // image here.
            switch (datas.get(position).getMatchProcessStatus()) {

                // Row holders are reused, so the default branch clears the image; otherwise a row
                // could keep the previous row's status image.
                case 10:
                case 11:
                case 19:
                case 20:
                case 21:
                    holder.iv_apply_state.setImageResource(R.drawable.during_match1);
                    break;
                case 29:
                    holder.iv_apply_state.setImageResource(R.drawable.end_match1);
                    break;
                default:
                    holder.iv_apply_state.setImageDrawable(null);
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // Counts the list given to the constructor; the adapter is created only with a list
            // from the match-list response.
            return datas.size();
        }
    }
}
