/*
 * Builds a match detail screen from the "matchid" intent extra, which falls back to 1 when it is
 * absent. onCreate binds the views, sizes the header and sponsor banner to the screen, and starts
 * two requests: the match detail and the group list. The detail reply fills the text rows, two
 * image banners, a rounded contestant image, and a tab menu whose HTML loads into the WebView with
 * image widths forced to 100%. Values from that reply are cached in fields (mResult, shortUrl,
 * name, orgId, lat, lng) for the row clicks and the title-bar popup; these fields hold Java
 * defaults until the reply arrives. A separate request records one read for each onCreate.
 */
package com.teldevel.ns.ui.organization;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.fenlaza.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MatchGroup;
import com.teldevel.ns.beans.MatchResult;
import com.teldevel.ns.beans.Matchanization;
import com.teldevel.ns.popup.PopWinShare;
import com.teldevel.ns.share.ShareFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.MapActivity;
import com.teldevel.ns.ui.match.MatchGroupDetailActivity;
import com.teldevel.ns.ui.match.MatchOrganizatioDetailActivity;
import com.teldevel.ns.ui.match.MatchResultActivity;
import com.teldevel.ns.utils.BannerViewCreatorOther;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.DisplayUtil;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Layout(R.layout.act_match_detail)
@Title(rightIconRes = R.drawable.icon_more, title = "赛事详情")
public class MatchDetailActivity extends BaseActivity{
    @Bind(R.id.rvCategory)
    RecyclerView rvCategory;//类目
    @Bind(R.id.rvUserComment)
    RecyclerView rvUserComment;//评论列表
    @Bind(R.id.tvOpenningtime)
    LineInfoView tvOpenningtime;
    @Bind(R.id.tvTelephone)
    LineInfoView tvTelephone;
    @Bind(R.id.mHeaderRL)
    RelativeLayout mHeaderRL;
    @Bind(R.id.tvLocation)
    LineInfoView tvLocation;
    /**
     * Rows for rvUserComment. initData fills this list with ten copies of one fixed string, not
     * from any request.
     */
    private List<String> mList;
    @Bind(R.id.tv_match_name)
    TextView tv_match_name;
    @Bind(R.id.tv_apply_date)
    LineInfoView tv_apply_date;
    @Bind(R.id.tv_entry_date)
    LineInfoView tv_entry_date;
    @Bind(R.id.tv_match_address)
    LineInfoView tv_match_address;
    @Bind(R.id.read_count)
    TextView read_count;
    @Bind(R.id.contestantImage)
    ImageView contestantImage;
    @Bind(R.id.menu_recycler)
    RecyclerView menu_recycler;
    @Bind(R.id.sponsorBanner)
    ConvenientBanner sponsorBanner;
    @Bind(R.id.cbBanner)
    ConvenientBanner cbBanner;
    @Bind(R.id.wv_match_regulation)
    WebView wv_match_regulation;
    @Bind(R.id.vgRight)
    LinearLayout vgRight;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.ivRight)
    ImageView ivRight;


    /**
     * ButterKnife.bind must run before initView, because initView touches bound views such as
     * vgRight and menu_recycler, which stay null until binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Counted once a visit, not again when the user returns from a screen opened here.
        addReadCount();
    }

    private void initView() {
        // Makes the right-hand title area visible. The popup that onRightClick opens is anchored
        // to ivRight.
        vgRight.setVisibility(View.VISIBLE);
        initData();
        setScrollListener();
    }
    /**
     * 增加阅读量
     */
    private void addReadCount() {
        // A missing extra yields 1, so a launch without "matchid" counts a read against match 1.
        // The reply body is not used.
        matchid = getIntent().getLongExtra("matchid", 1);
        api.addReadingQuantity(matchid).enqueue(new NineCallback<String>(act) {
            @Override
            public void onResponse(String result) {
            }
        });
    }

    /**
     * Sizes the layout synchronously, then starts two requests whose callbacks fill the screen in
     * whatever order they return. The comment list is set up before either request returns.
     */
    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the menu tabs scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menu_recycler.setLayoutManager(layoutManager);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The cast requires mHeaderRL's parent to be a LinearLayout; any other parent type fails
        // here with a ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mHeaderRL.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = screenWidth;
        // The integer division happens before the multiplication. Width 1080 gives 1080 / 15 = 72,
        // times 7 = 504. Width 1000 gives 66 * 7 = 462 rather than 466.
        linearParams.height = linearParams.width / 15 * 7;
        mHeaderRL.setLayoutParams(linearParams);
        LinearLayout.LayoutParams sponsorParams = (LinearLayout.LayoutParams) sponsorBanner.getLayoutParams();
        // 24 dp is converted to pixels and reserved as horizontal inset. At density 3.0 that is 72
        // px, so on a 1080 px screen w = 1008 and the height is 1008 / 7 * 3 = 144 * 3 = 432.
        int padd = (int) (24 * dm.density);
        int w = screenWidth - padd;
        sponsorParams.width = w;
        sponsorParams.height = sponsorParams.width / 7 * 3;
        sponsorBanner.setLayoutParams(sponsorParams);
        // Read again with the same default of 1. addReadCount reads it a third time after initView
        // returns.
        matchid = getIntent().getLongExtra("matchid", 1);
        api.getMatchanizationDetail(matchid).enqueue(new NineCallback<Matchanization>(act) {
            @Override
            public void onResponse(final Matchanization result) {
                // mResult is kept for the share menu, which refuses to share while it is still
                // null. Only a non-empty menu list has its first entry pre-selected.
                mResult = result;
                //默认选中第一项
                if (!result.getMatchInfoDtoList().isEmpty()) {
                    result.getMatchInfoDtoList().get(0).setStatue(true);
                }
                final MenuAdapter adapter = new MenuAdapter(result.getMatchInfoDtoList());
                // On a tab tap the adapter reloads its rows first. The tapped entry's content then
                // goes through changeImgWidth and replaces the WebView page. postion indexes the
                // same list the adapter was built from.
                adapter.setCustomOnClickListener(new MenuAdapter.ClickListener() {
                    @Override
                    public void Click(Integer postion) {
                        adapter.reloadData();
                        String url = changeImgWidth(result.getMatchInfoDtoList().get(postion).getContent());
                        // With a null base URL the HTML has no base, so relative links and image
                        // paths inside the content have nothing to resolve against.
                        wv_match_regulation.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);

                    }
                });
                menu_recycler.setAdapter(adapter);
                // Cached for later handlers: shortUrl and name feed the share sheet, orgId feeds
                // the organizer row, and lat and lng feed the map row.
                shortUrl = result.getShortUrl();
                name = result.getName();
                orgId = Long.valueOf(result.getOrgId());
                lat = result.getLat();
                lng = result.getLng();
                cityId = result.getCityId();
                tv_match_name.setText(result.getName());
                read_count.setText("阅读 " + result.getReadingQuantity());
                // Each range is the start and end formatted as yyyy-MM-dd and joined by "~" with
                // no spaces. The entry range on the next line uses the same format.
                tv_apply_date.setText(DateUtil.getDateString("yyyy-MM-dd", result.getEnrollStartTime())+"~"+DateUtil.getDateString("yyyy-MM-dd", result.getEnrollEndTime()));
                tv_entry_date.setText(DateUtil.getDateString("yyyy-MM-dd", result.getMatchStartTime())+"~"+DateUtil.getDateString("yyyy-MM-dd", result.getMatchEndTime()));
                tv_match_address.setText(result.getAddress());
                tvOpenningtime.setText(result.getOrgName());
                tvTelephone.setText(result.getTelNumber());
                tvLocation.setText(result.getOrgAddrss());
                // Exactly one sponsor image turns looping off. Any other count, including zero,
                // turns it on, though zero images hides the banner just below.
                if (result.getSponsorImage().size() == 1) {
                    sponsorBanner.setCanLoop(false);
                } else {
                    sponsorBanner.setCanLoop(true);
                }
                // Image URLs are copied in list order, so a banner position equals an index into
                // getSponsorImage() in the tap handler.
                List<String> sponsorList = new ArrayList<>();
                for (Matchanization.ListImages images : result.getSponsorImage()) {
                    sponsorList.add(images.getImage());
                }
                //图片轮播
                if (sponsorList.size() == 0) {
                    sponsorBanner.setVisibility(View.GONE);
                } else {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    // This block sizes contestantImage, not the banner, using the same 24 dp inset
                    // and width / 7 * 3 height applied to sponsorBanner earlier. It runs only when
                    // sponsor images exist.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) contestantImage.getLayoutParams(); //取控件当前的布局参数
                    int padd = (int) (24 * dm.density);
                    int w = screenWidth - padd;
                    linearParams.width = w;
                    linearParams.height = linearParams.width / 7 * 3;
                    contestantImage.setLayoutParams(linearParams);
                    // Pages advance every 5000 ms. A tap opens MatchResultActivity with the tapped
                    // image's link and the type "url".
                    sponsorBanner.setPages(new BannerViewCreatorOther(), sponsorList)
                            .setPageIndicator(new int[]{R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                            // 设置指示器居中
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(mContext, MatchResultActivity.class);
                                    intent.putExtra("url", result.getSponsorImage().get(position).getImageHref());
                                    intent.putExtra("type", "url");
                                    mContext.startActivity(intent);
                                }
                            })
                            .startTurning(5000);
                }
                // Figure URLs keep list order, so banner positions match indexes into
                // getFigureImages() in the tap handlers below.
                List<String> figureList = new ArrayList<>();
                for (Matchanization.ListImages images : result.getFigureImages()) {
                    figureList.add(images.getImage());
                }
                // Both branches build the same banner. With exactly one figure image, looping is
                // switched off after turning has started; otherwise the loop setting is not
                // touched.
                if (result.getFigureImages().size() == 1) {
                    cbBanner.setPages(new BannerViewCreatorOther(), figureList)
                            .setPageIndicator(new int[]{R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                            // 设置指示器居中
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(mContext, MatchResultActivity.class);
                                    intent.putExtra("url", result.getFigureImages().get(position).getImageHref());
                                    intent.putExtra("type", "url");
                                    mContext.startActivity(intent);
                                }
                            })
                            .startTurning(5000);
                    cbBanner.setCanLoop(false);
                } else {
                    cbBanner.setPages(new BannerViewCreatorOther(), figureList)
                            .setPageIndicator(new int[]{R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                            // 设置指示器居中
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(mContext, MatchResultActivity.class);
                                    intent.putExtra("url", result.getFigureImages().get(position).getImageHref());
                                    intent.putExtra("type", "url");
                                    mContext.startActivity(intent);
                                }
                            })
                            .startTurning(5000);
                }
                //参赛者图片
                if (StringUtils.isEmpty(result.getContestantImage())) {
                    contestantImage.setVisibility(View.GONE);
                } else {
                    contestantImage.setVisibility(View.VISIBLE);
                    Glide.with(act).load(result.getContestantImage())
                            .asBitmap()
                            .placeholder(R.drawable.ic_org_default)
                            .error(R.drawable.ic_org_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(contestantImage) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The plain bitmap is set first, then replaced by a drawable
                                    // with rounded corners. The radius of 5 is in raw pixels, not
                                    // dp.
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(act.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(5);
                                    contestantImage.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                //赛事规程
                WebSettings settings = wv_match_regulation.getSettings();
                settings.setSupportZoom(true);
                settings.setTextSize(WebSettings.TextSize.SMALLER);   //设置显示字体变小
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   // 设置内容自适应屏幕大小

                //判断是否为null
                if (!result.getMatchInfoDtoList().isEmpty()
                        && result.getMatchInfoDtoList().get(0).getContent() != null) {
                    // The first menu entry's content is what loads here, matching the tab that was
                    // pre-selected above. It loads only when that content is non-null.
                    String url = changeImgWidth(result.getMatchInfoDtoList().get(0).getContent());
                    wv_match_regulation.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        // Runs alongside the detail request. rvCategory gets its layout manager and adapter only
        // when this reply arrives, so it stays empty until then.
        api.getMatchGroupList(matchid).enqueue(new NineCallback<List<MatchGroup>>(act) {
            @Override
            public void onResponse(List<MatchGroup> result) {
                rvCategory.setLayoutManager(new FullyLinearLayoutManager(act));
                rvCategory.setHasFixedSize(true);
                // Nested scrolling is off, so the list does not take part in its parent's nested
                // scrolling.
                rvCategory.setNestedScrollingEnabled(false);
                // Keeps the adapter in a field; each reply builds a fresh adapter and replaces the
                // old one.
                mMyAdapter = new MyProjectNameAdapter(act, result);
                rvCategory.setAdapter(mMyAdapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        // Fills the comment rows with ten identical entries before setAdapter binds them.
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mList.add("全程马拉松");
        }
        setAdapter();
    }

    /**
     * Jsoup parses the input into a full document with html, head and body around the content. It
     * sets style "width:100%" on every img, which replaces any style those images already had, and
     * returns the whole document as text. Content without img tags comes back re-serialized but
     * otherwise unchanged.
     */
    public static String changeImgWidth(String htmlContent) {
        Document doc_Dis = Jsoup.parse(htmlContent);
        Elements ele_Img = doc_Dis.getElementsByTag("img");
        if (ele_Img.size() != 0) {
            for (Element element : ele_Img) {
                element.attr("style", "width:100%");
            }
        }
        String newHtmlContent = doc_Dis.toString();
        return newHtmlContent;
    }

    /**
     * Binds mList, so it must run after initData has filled that list; with a null list,
     * getItemCount would fail on size().
     */
    private void setAdapter() {
        rvUserComment.setLayoutManager(new FullyLinearLayoutManager(this));
        rvUserComment.setHasFixedSize(true);
        rvUserComment.setNestedScrollingEnabled(false);
        MyCommentAdapter myCommentAdapter = new MyCommentAdapter(mList);
        rvUserComment.setAdapter(myCommentAdapter);
    }

    /**
     * Each tap builds a new 130 x 90 dp popup and stores it in popWinShare, which OnClickLintener
     * dismisses after an action.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        OnClickLintener paramOnClickListener = new OnClickLintener();
        popWinShare = new PopWinShare(this, paramOnClickListener, DisplayUtil.dp2px(this, 130), DisplayUtil.dp2px(this, 90));
        // The popup closes when it loses focus. setFocusable below is what lets it take focus in
        // the first place.
        popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    popWinShare.dismiss();
                }
            }
        });
        //设置PopupWindow可获得焦点
        popWinShare.setFocusable(true);
        //将PopupWindow显示在指定View的下方
        popWinShare.showAsDropDown(ivRight, 0, 28);
        //将PopupWindow显示在窗口底部
        popWinShare.showAtLocation(ivRight, Gravity.BOTTOM, 0, 0);
        // Applies the popup's current properties while it is showing.
        popWinShare.update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, so shares started from ShareFragment
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setScrollListener() {

    }

    /**
     * Each row is one match group. It shows either an image card or a text card with times, entry
     * mode, remaining places, fee and an apply button.
     */
    public static class MyProjectNameAdapter extends RecyclerView.Adapter<MyProjectNameAdapter.ViewHolder> {
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public TextView tv_apply_type;
            public TextView tv_entry_time;
            public TextView tv_match_time;
            public TextView tv_entry_way;
            public TextView tv_entry_num;
            public TextView tv_apply_expense;
            public Button bt_apply;
            public LinearLayout mMainLL;
            public ImageView mMainImage;

            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(R.id.tv_match_name);
                tv_apply_type = (TextView) view.findViewById(R.id.tv_apply_type);
                tv_entry_time = (TextView) view.findViewById(R.id.tv_entry_time);
                tv_match_time = (TextView) view.findViewById(R.id.tv_match_time);
                tv_entry_way = (TextView) view.findViewById(R.id.tv_entry_way);
                tv_entry_num = (TextView) view.findViewById(R.id.tv_entry_num);
                tv_apply_expense = (TextView) view.findViewById(R.id.tv_apply_expense);
                bt_apply = (Button) view.findViewById(R.id.bt_apply);
                mMainLL = (LinearLayout) view.findViewById(R.id.mMainLL);
                mMainImage = (ImageView) view.findViewById(R.id.mMainImage);
            }
        }

        /**
         * Holds the caller's list itself, not a copy. It must be non-null, because getItemCount
         * calls size().
         */
        public List<MatchGroup> datas = null;

        private Context mContext;

        public MyProjectNameAdapter(BaseActivity act, List<MatchGroup> datas) {
            this.datas = datas;
            this.mContext = act;
        }

        @Override
        public MyProjectNameAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // 绑定布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_projectname, viewGroup, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        /**
         * The position is captured as final for the click listeners, so a tap reads datas at the
         * index from bind time. The lint warning about that is suppressed.
         */
        @Override
        public void onBindViewHolder(final MyProjectNameAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            // 进行设置操作
            if (datas.get(i).getShowGroupImg() == 1) {
                viewHolder.mMainImage.setVisibility(View.VISIBLE);
                viewHolder.mMainLL.setVisibility(View.GONE);
                Glide.with(mContext).load(datas.get(i).getGroupImg())
                        .asBitmap()
                        .placeholder(R.drawable.ic_org_default)
                        .error(R.drawable.ic_org_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(viewHolder.mMainImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(5);
                                viewHolder.mMainImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                viewHolder.mMainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A toOutUrl of 1 opens the group's outside link in MatchResultActivity.
                        // Any other value opens MatchGroupDetailActivity with the group id, match
                        // id and status.
                        if (datas.get(i).getToOutUrl() == 1) {
                            Intent intent = new Intent(mContext, MatchResultActivity.class);
                            intent.putExtra("url", datas.get(i).getOutUrl());
                            intent.putExtra("type", "url");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, MatchGroupDetailActivity.class);
                            intent.putExtra("groupId", datas.get(i).getId());
                            intent.putExtra("matchId", datas.get(i).getMatchId());
                            intent.putExtra("matchProcessStatus", datas.get(i).getMatchProcessStatus());
                            mContext.startActivity(intent);
                        }
                    }
                });
            } else {
                viewHolder.mMainImage.setVisibility(View.GONE);
                viewHolder.mMainLL.setVisibility(View.VISIBLE);
                viewHolder.mTextView.setText(datas.get(i).getName());
                viewHolder.tv_entry_time.setText(datas.get(i).getStrEnrollTime());
                viewHolder.tv_match_time.setText(datas.get(i).getStrMatchTime());
                viewHolder.tv_entry_way.setText(datas.get(i).getStrEnrollType() + "-" + datas.get(i).getStrChargeType());
                // Only three enrollType/chargeType pairs set the count and fee. For example, (0,0)
                // with leftNum 5 gives "5人" and "￥price/人". Other pairs, such as (0,1), leave both
                // texts as they were on this recycled holder.
                if (datas.get(i).getEnrollType() == 0 && datas.get(i).getChargeType() == 0) {
                    viewHolder.tv_entry_num.setText(datas.get(i).getLeftNum() + "人");
                    viewHolder.tv_apply_expense.setText("￥" + datas.get(i).getStrPrice() + "/人");
                } else if (datas.get(i).getEnrollType() == 1 && datas.get(i).getChargeType() == 0) {
                    viewHolder.tv_entry_num.setText(datas.get(i).getLeftNum() + "队");
                    viewHolder.tv_apply_expense.setText(datas.get(i).getStrPrice());
                } else if (datas.get(i).getEnrollType() == 1 && datas.get(i).getChargeType() == 1) {
                    viewHolder.tv_entry_num.setText(datas.get(i).getLeftNum() + "队");
                    viewHolder.tv_apply_expense.setText("￥" + datas.get(i).getStrPrice() + "/队");
                }
                // 报名状态
                switch (datas.get(i).getMatchProcessStatus()) {
                    case 10:
                        viewHolder.bt_apply.setText("查看详情");
                        viewHolder.bt_apply.setBackgroundColor(Color.parseColor("#b4b2b9"));
                        break;
                    case 11:
                        viewHolder.bt_apply.setText("立即报名");
                        break;
                    case 19:
                        viewHolder.bt_apply.setText("查看详情");
                        viewHolder.bt_apply.setBackgroundColor(Color.parseColor("#b4b2b9"));
                        break;
                    case 20:
                        viewHolder.bt_apply.setText("查看详情");
                        viewHolder.bt_apply.setBackgroundColor(Color.parseColor("#b4b2b9"));
                        break;
                    case 21:
                        viewHolder.bt_apply.setText("查看详情");
                        viewHolder.bt_apply.setBackgroundColor(Color.parseColor("#b4b2b9"));
                        break;
                    case 29:
                        viewHolder.bt_apply.setText("查看详情");
                        viewHolder.bt_apply.setBackgroundColor(Color.parseColor("#b4b2b9"));
                        break;
                }

                // Unlike the image card, the button ignores toOutUrl and always opens
                // MatchGroupDetailActivity.
                viewHolder.bt_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MatchGroupDetailActivity.class);
                        intent.putExtra("groupId", datas.get(i).getId());
                        intent.putExtra("matchId", datas.get(i).getMatchId());
                        intent.putExtra("matchProcessStatus", datas.get(i).getMatchProcessStatus());
                        mContext.startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


    }

    /**
     * Shows plain strings, one per row, in item_comment's tvName.
     */
    public static class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;

            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(R.id.tvName);
            }
        }

        public List<String> datas = null;

        public MyCommentAdapter(List<String> datas) {
            this.datas = datas;
        }

        @Override
        public MyCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // 绑定布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, viewGroup, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyCommentAdapter.ViewHolder viewHolder, int i) {
            // 进行设置操作
            viewHolder.mTextView.setText(datas.get(i));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


    }

    //popWindow菜单栏目item 条目点击监听事件
    class OnClickLintener implements View.OnClickListener {

        /**
         * Handles the popup's two rows by view id. It is an inner class so it can read mResult,
         * shortUrl, name, matchid and popWinShare from the activity.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share:
                    if (mResult == null) {
                        ToastUtils.showToast(MatchDetailActivity.this, "等待数据加载完成");
                    } else {
                        ShareFragment shareFragment = new ShareFragment();
                        // The logo serves as both the image and its own thumbnail. shortUrl and
                        // name come from the detail reply, and the organizer name comes from
                        // mResult.
                        UMImage umImage = new UMImage((MatchDetailActivity.this), mResult.getLogoImage());
                        umImage.setThumb(umImage);
                        shareFragment.setData((MatchDetailActivity.this), umImage, shortUrl, name, mResult.getOrgName());
                        shareFragment.show(getSupportFragmentManager(), "share");
                        popWinShare.dismiss();
                    }

                    break;
                case R.id.ll_match_info:
                    // Fetches the result page for matchid. The popup closes right away, and the
                    // result screen opens only when the reply arrives.
                    api.getMatchResult(matchid).enqueue(new NineCallback<MatchResult>(MatchDetailActivity.this) {
                        @Override
                        public void onResponse(MatchResult result) {
                            String url = result.getResult();//页面地址
                            String matchName = result.getMatchName();
                            Intent intent = new Intent(MatchDetailActivity.this, MatchResultActivity.class);
                            intent.putExtra("url", url);
                            // Unlike the banner taps, which pass type "url", this passes name
                            // "match" along with matchName and matchId.
                            intent.putExtra("name", "match");
                            intent.putExtra("matchName", matchName);
                            intent.putExtra("matchId", result.getMatchId());
                            startActivity(intent);
                        }
                    });
                    popWinShare.dismiss();
                    break;
            }
        }
    }

    /**
     * One handler serves all three info rows and tells them apart by id. The values it uses come
     * from the detail reply and are 0 until that reply arrives.
     */
    @OnClick({R.id.tvOpenningtime, R.id.tvTelephone, R.id.tvLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpenningtime:
                Intent intent=new Intent(this,MatchOrganizatioDetailActivity.class);
                intent.putExtra("orgId",orgId);
                startActivity(intent);
                break;
            case R.id.tvTelephone:
                // Dials the number shown in the row only when the permission check returns true;
                // otherwise the tap does nothing here.
                boolean result = PermissionUtil.checkPermission(act, new
                        String[]{Manifest.permission.CALL_PHONE}, "电话权限");
                if (result) {
                    IntentUtils.dial(act, tvTelephone.getText().toString());
                }
                break;
            case R.id.tvLocation://地址
                // The map intent gets longitude before latitude, in that order, with null as the
                // second argument.
                startActivity(MapActivity.getIntentSheet(
                        act, null, lng, lat ));

                break;
        }
    }

    /**
     * Replaced on each onRightClick; OnClickLintener dismisses whichever popup is current.
     */
    private PopWinShare popWinShare;
    /**
     * matchid is set from the intent in addReadCount and initData; orgId is set from the detail
     * reply.
     */
    private long matchid, orgId;
    /**
     * Stays null until the detail reply arrives; the share row checks it before building the share
     * sheet.
     */
    private Matchanization mResult;//赛事详情
    private String shortUrl;
    private String name;
    private double lat, lng;//经纬度
    private MyProjectNameAdapter mMyAdapter;
    private int cityId;
}
