/*
 * Shows a paged list of matches under a banner header, with a search box, a sport-category picker
 * and a QR scanner. init binds the views, requests the banners and the first page, and connects
 * pull-to-refresh and load-more to fetchBanner and getData. getData keeps mPageNo and the shared
 * mBeans list in step with responses and hands that list to the adapter, which puts the header at
 * position 0 and one row per record after it. A category pick and a scan both come back through
 * onActivityResult; a pick reloads the list, and a scan opens verification, an organization page
 * or a match page.
 */
package com.teldevel.ns.ui.match;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.api.PtrMultiPageCallback;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.MatchMain;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.scan.ScanCaptureAct;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.main.ItemsSelectActivity;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.third.VerifyManageActivity;
import com.teldevel.ns.ui.ticket.CategoryAdapter;
import com.teldevel.ns.utils.BannerViewCreator;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CityController;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.InputMethodUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.UserController;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事主页
 */
@Layout(R.layout.fm_match_main)
public class MatchMainFragment extends BaseFragment {
    /**
     * Request code for the category picker, matched in onActivityResult; the scanner uses the
     * literal 30 instead.
     */
    private static final int REQUEST_SELECT_CITY = newRequestCode();
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.ivSearch)
    View ivSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivScan)
    View ivScan;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    CityController.OnCurrentCityChangedListener cityChangedListener;
    PtrMultiPageCallback<MatchMain.RecordsBean> callback;
    CategoryAdapter categoryAdapter;

    /**
     * Read again in init and each time the fragment is shown; the scan handler checks it before
     * allowing a short code to be verified.
     */
    User currentUser;
    City currentCity;
    /**
     * The active category filter; updateCity replaces it by reference, and getData reads its id on
     * every request.
     */
    SportCategory sportCategory;
    /**
     * Read from the arguments in init and passed on to MatchFilterListActivity by both search
     * paths.
     */
    OrgMode mode;
    private MatchMainListAdapter mMyAdapter;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * The 1-based page most recently requested; it moves up before a load-more and is moved back
     * in onFinish if that page brought nothing.
     */
    private int mPageNo = 1;
    private long mId;
    List<Banner> bannerList = new ArrayList<>();
    /**
     * Records accumulated across pages, cleared only when a refresh response arrives.
     * The adapter is handed this same list object, not a copy.
     */
    List<MatchMain.RecordsBean> mBeans = new ArrayList<>();

    /**
     * Stores the mode in the arguments bundle through CheatSheet; init reads it back as the first
     * entry of that bundle.
     */
    public static MatchMainFragment getInstance(OrgMode mode){
        MatchMainFragment fm = new MatchMainFragment();
        fm.setArguments(CheatSheet.putBundleExtra(null,mode));
        return fm;
    }

    /**
     * The order matters: views are bound before listeners and the adapter are set, and the adapter
     * must exist before fetchBanner and getData, whose callbacks write into it.
     */
    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
        currentUser = getLoginUser();
        mode = (OrgMode) CheatSheet.getFromBundle(getArguments()).get(0);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Any of these IME actions opens the filtered search; returning false does not consume the
        // event, so the editor still runs its default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                return false;
            }
        });
        ivScan.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        mMyAdapter= new MatchMainListAdapter();
        mRecyclerView.setAdapter(mMyAdapter);

        //请求接口 获取赛事数据
        fetchBanner();
        // The starting filter is a made-up "all" category whose id, -1, getData turns into a null
        // category id, which means no category filter.
        sportCategory = new SportCategory();
        sportCategory.setName("全部");
        sportCategory.setId(-1L);
        getData(true);


        // Pull-down reloads the banners and page 1, and pull-up appends the next page; the other
        // listener methods do nothing.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                fetchBanner();
                getData(true);

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                getData(false);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }


    /**
     * Each request asks for 5 records on page mPageNo, filtered by category and by the current
     * search text. For example, two load-mores after a refresh request pages 2 and then 3; if page
     * 3 brings nothing, onFinish sets mPageNo back to 2 so the next pull asks for page 3 again.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        } else {
            mPageNo++;
        }
        Long lId = null;
        if (sportCategory.getId() != -1L) {
            lId = sportCategory.getId();
        }
        // Saved so onFinish can tell whether a newer request has already moved mPageNo; in that
        // case the rollback is skipped.
        final int pageNo = mPageNo;

        api.getMatchMain(mPageNo, 5, lId, null, null, etSearch.getText().toString()).enqueue(new NineCallback<MultiPage<MatchMain.RecordsBean>>(getContext()) {
            // Set only after a non-null page has been merged, so onFinish knows whether this
            // request produced data.
            private boolean mLoaded;

            @Override
            public void onResponse(MultiPage<MatchMain.RecordsBean> result) {
                // A null body leaves the list as it is and mLoaded stays false, which makes a
                // load-more roll back its page.
                if (result == null) {
                    return;
                }
                // This checks the isRefresh argument, not mPageNo when the reply arrives.
                if (isRefresh) {
                    mBeans.clear();
                }
                // After the first call, mBeans is the same list object as the adapter's mdata, so
                // adding to it and notifying shows the new rows without a copy.
                mBeans.addAll(result.getRecords());
                mMyAdapter.onRefreshData(mBeans);
                mLoaded = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Moves the counter back only when a load-more merged nothing and mPageNo still
                // holds the page this request sent. A refresh needs no rollback because it has
                // already set the page to 1.
                if (!isRefresh && !mLoaded && mPageNo == pageNo) {
                    mPageNo--;
                }
                // Both indicators are stopped once the request ends, whether or not data arrived
                // and whichever gesture started it.
                xrefreshview.stopLoadMore();
                xrefreshview.stopRefresh();
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clears the search text on every resume; getData sends this text, so later page requests
        // are not filtered by text left over from before.
        etSearch.setText("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the logged-in user again each time the fragment becomes visible.
        if (!hidden) {
            currentUser = getLoginUser();
        }
    }

    public void updateCity(SportCategory sport) {
        // The comparison is by reference, so a returned category that is a different object
        // reloads even when it equals the current one. The contentView check skips the update
        // before the view exists.
        if (contentView != null && sport != sportCategory) {
            sportCategory = sport;
            tvCity.setText(sport.getName());
            fetchBanner();
            getData(true);
        }
    }


    /**
     * The response replaces the adapter's banner list; the request arguments are fixed values.
     */
    protected void fetchBanner() {
        int id = 317;
        Long lId = new Long(id);
        api.getMatchBanner(1,lId, "2").enqueue(new NineCallback<List<Banner>>(act) {
            @Override
            public void onResponse(List<Banner> banners) {
                mMyAdapter.onRefreshHeader(banners);
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        CityController.unregisterListener(cityChangedListener);
    }

    /**
     * Hides the keyboard first, then opens the filter list with the mode and the typed text; the
     * last two filters are passed as null.
     */
    protected void search() {
        InputMethodUtils.hideInputMethod(etSearch);
        startActivity(MatchFilterListActivity.getIntentSheet(act, mode, etSearch.getText().toString(), null, null));
    }

    @OnClick({R.id.ivSearch, R.id.tvCity, R.id.ivScan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                search();
                break;

            case R.id.ivScan:
                // The scanner opens, under request code 30, only when checkPermission returns true
                // for camera and storage.
                boolean result = PermissionUtil.checkPermission(act, new String[]
                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "照相权限");
                if (result) {
                    Intent intent = new Intent();
                    intent.setClass(act, ScanCaptureAct.class);
                    startActivityForResult(intent, 30);
                }
                break;
            case R.id.tvCity:
                // Opens the picker with the current category; the user's choice comes back through
                // onActivityResult under REQUEST_SELECT_CITY.
                startActivityForResult(ItemsSelectActivity.class, REQUEST_SELECT_CITY, sportCategory);
                break;
        }
    }


    /**
     * Two kinds of result are handled here: a category pick and a scan result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            // This local variable hides the field; updateCity compares it with the field before
            // assigning it.
            SportCategory sportCategory = (SportCategory) CheatSheet.getFromIntent(data).get();
            updateCity(sportCategory);
        }

        // A decoded scan of up to 11 characters is treated as a verification code; longer ones with
        // orgId or matchId are parsed as a link.
        if (resultCode == Activity.RESULT_OK && requestCode == 30) {
            // The raw text is percent-decoded as GB2312. If an escape is malformed, the exception
            // is printed and dUrl stays null; a null dUrl, like a null result, ends in the
            // invalid-code toast.
            String result = data.getStringExtra("SCAN_RESULT");
            String enc = "GB2312";
            String dUrl = null;
            try {
                dUrl = result == null ? null : URLDecoder.decode(result, enc);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (dUrl != null && dUrl.length() <= 11) {
                // Verification needs a logged-in user who is a B-site user. The raw scan text, not
                // the decoded text, is sent as the code extra.
                UserController userController = new UserController(act);
                if (userController.checkUserLogined()) {
                    if (currentUser != null && currentUser.isBSiteUser()) {
                        Intent intent = new Intent(act, VerifyManageActivity.class);
                        intent.putExtra("code", result);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(act, "请使用场馆用户登录进行验证");
                    }
                } else {
                    ToastUtils.showToast(act, "请使用场馆用户登录进行验证");
                }
            } else if (dUrl != null && (dUrl.contains("orgId=") || dUrl.contains("matchId="))) {
                // Keeps the text after "redirect_uri=" (13 characters), minus the last character;
                // "x?redirect_uri=p?orgId=42/" gives "p?orgId=42". If the key is absent, indexOf
                // returns -1 and the cut starts at index 12. If neither id key survives the cut,
                // no page opens and no toast appears.
                String url = dUrl.substring(dUrl.indexOf("redirect_uri=") + 13,
                        dUrl.length() - 1);
                if (url.contains("orgId=")) {
                    // The id runs from after "orgId=" (6 characters) to the next "&", or to the end
                    // when orgId is the last parameter; "p?orgId=42&k=1" yields "42".
                    // Long.parseLong throws NumberFormatException on non-digits.
                    int start = url.indexOf("orgId=") + 6;
                    int end = url.indexOf("&", start);
                    String substring = url.substring(start, end < 0 ? url.length() : end);
                    if (substring != null) {
                        long orgId;
                        try {
                            orgId = Long.parseLong(substring);
                        } catch (NumberFormatException e) {
                            Toast.makeText(act, "机构二维码不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(act,
                                MatchOrganizatioDetailActivity.class);
                        intent.putExtra("orgId", orgId);
                        startActivity(intent);
                    }

                } else if (url.contains("matchId=")) {
                    // Parsed the same way as orgId but with the 8-character key "matchId=";
                    // "p?matchId=7&x=1" gives 7, which opens the match page through the extra
                    // "matchid".
                    int start = url.indexOf("matchId=") + 8;
                    int end = url.indexOf("&", start);
                    String substring = url.substring(start, end < 0 ? url.length() : end);
                    if (substring != null) {
                        long matchId;
                        try {
                            matchId = Long.parseLong(substring);
                        } catch (NumberFormatException e) {
                            Toast.makeText(act, "机构二维码不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent in = new Intent();
                        in.putExtra("matchid", matchId);
                        in.setClass(act, MatchDetailActivity.class);
                        act.startActivity(in);
                    }
                }
            } else {
                // Reached for null or undecodable text and for text longer than 11 characters that
                // carries neither key.
                Toast.makeText(act, "机构二维码不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*header的相关操作*/
    class HeaderMatch extends RecyclerView.ViewHolder {
        @Bind(R.id.cbAds)
        ConvenientBanner cbAds;
        @Bind(R.id.rl_macth_recommend)
        RelativeLayout rl_macth_recommend;

        @OnClick({R.id.rl_macth_recommend})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_macth_recommend:
                    // Opens the same filter list as search, with the current text, but does not
                    // hide the keyboard.
                    startActivity(MatchFilterListActivity.getIntentSheet(act,mode,etSearch.getText().toString(), null, null));
                    break;
            }
        }

        /**
         * Binds the header views and starts the banner turning every 5000 ms as soon as the holder
         * is created, before any pages have been set.
         */
        public HeaderMatch(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            cbAds.startTurning(5000);
        }

    }

  /*赛事列表绑定*/

    class RecordHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_match_img_loading)
        ImageView mIvMatchImgLoading;
        @Bind(R.id.iv_match_img)
        ImageView mIvMatchImg;
        @Bind(R.id.iv_apply_state)
        ImageView iv_apply_state;
        @Bind(R.id.tv_entry_address)
        TextView mTvEntryAddress;
        @Bind(R.id.tv_apply_date)
        TextView mTvApplyDate;
        @Bind(R.id.tv_entry_date)
        TextView mTvEntryDate;
        @Bind(R.id.ll_match_list)
        LinearLayout mLlMatchList;
        /**
         * The spinner animator of the row's current bind, kept on the holder so the next bind can
         * cancel it before starting a new one.
         */
        ObjectAnimator mLoadingAnim;
        public RecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /*绑定数据适配器*/
    public class MatchMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type for position 0; every other position uses the default type, 0.
         */
        public static final int TYPE_HEADER_VIEW = 1;
        /**
         * After the first data response this is the fragment's mBeans list itself, so changes made
         * there appear at the next notify.
         */
        List<MatchMain.RecordsBean> mdata = new ArrayList<>();
        List<Banner> mBanners = new ArrayList<>();
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            // Only type 1 gets the header layout; any other type is inflated as a match row.
            if (viewType == TYPE_HEADER_VIEW) {
                View footView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_match, parent, false);
                holder = new HeaderMatch(footView);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_match_list, parent, false);
                holder = new RecordHolder(view);
            }

            return holder;
        }
        /**
         * Empties the old list, swaps in the new reference, and redraws every item, which rebuilds
         * the header's pages.
         */
        public void onRefreshHeader(List<Banner> banners ) {
            mBanners.clear();
            mBanners = banners ;
            notifyDataSetChanged();
        }
        public void onRefreshData(List<MatchMain.RecordsBean> data) {
            mdata = data;
            notifyDataSetChanged();
        }

        public MatchMainListAdapter() {
            super();
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0) ? TYPE_HEADER_VIEW : super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            /*头部占一个位置，在全部数据的基础上加1*/
            return mdata.size() + 1;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (position == 0) {
                HeaderMatch headerMatch = (HeaderMatch) viewHolder;
                // When JudgeUtils.empty reports the new list as empty, the earlier copy in
                // bannerList is used again, so the last banners stay on screen.
                if (!JudgeUtils.empty(mBanners)) {
                    bannerList = new ArrayList<>(mBanners);
                }
                // The pages, indicator dots, centred alignment and an empty click handler are set
                // again on every bind of the header.
                headerMatch.cbAds.setPages(new BannerViewCreator(), bannerList).setPageIndicator(new int[]{
                        R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
            } else {
                // Position 0 is the header, so the row at position n shows record n-1; position 3
                // shows mdata index 2.
                final MatchMain.RecordsBean data = mdata.get(position - 1);


                final RecordHolder holder = (RecordHolder) viewHolder;

                holder.mTvEntryAddress.setText(data.getAddress());
                holder.mIvMatchImgLoading.setVisibility(View.VISIBLE);
                // Sweeps the spinner's image level 0 to 10000 every 800 ms, repeating until
                // the load ends or the row is rebound.
                if (holder.mLoadingAnim != null) {
                    holder.mLoadingAnim.cancel();
                }
                final ObjectAnimator anim = ObjectAnimator.ofInt(holder.mIvMatchImgLoading, "ImageLevel", 0, 10000);
                holder.mLoadingAnim = anim;
                anim.setDuration(800);
                anim.setRepeatCount(ObjectAnimator.INFINITE);
                anim.start();
                // Both overrides hide the spinner and cancel this bind's animator, whether the
                // load succeeds or fails. On success the bitmap is replaced by a drawable with
                // 20-pixel rounded corners.
                Glide.with(act).load(data.getLogoImage())
                        .asBitmap().placeholder(null)
                        .error(R.drawable.ic_org_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(holder.mIvMatchImg) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                holder.mIvMatchImgLoading.setVisibility(View.GONE);
                                anim.cancel();
                            }

                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                holder.mIvMatchImgLoading.setVisibility(View.GONE);
                                anim.cancel();
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(act.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(20);
                                holder.mIvMatchImg.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                //比赛时间
                holder.mTvEntryDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", data.getMatchStartTime()) + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm", data.getMatchEndTime()));
                //报名时间
                holder.mTvApplyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", data.getEnrollStartTime()) + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm", data.getEnrollEndTime()));

                // The click reads the id from the record captured at bind time, so a reused row
                // opens the match it shows now.
                holder.mLlMatchList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent();
                        long matchid = data.getId();
                        in.putExtra("matchid", matchid);
                        in.setClass(act, MatchDetailActivity.class);
                        act.startActivity(in);
                    }
                });
                // Statuses 10, 11, 19, 20 and 21 show the in-progress badge and 29 shows the ended
                // badge. Any other value clears the image, so a reused row does not keep an old
                // badge.
                switch (data.getMatchProcessStatus()) {
                    /*关于赛事数据的状态*/
                    case 20:
                    case 10:
                    case 11:
                    case 19:
                    case 21:
                        //报名开始
                        holder.iv_apply_state.setImageResource(R.drawable.during_match1);
                        break;
                    case 29:
                        //报名结束--已结束
                        holder.iv_apply_state.setImageResource(R.drawable.end_match1);
                        break;
                    default:
                        holder.iv_apply_state.setImageDrawable(null);
                        break;
                }
            }
        }
    }

}
