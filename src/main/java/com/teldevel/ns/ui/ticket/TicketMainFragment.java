/*
 * Shows the ticket home screen: a city label, a search box, a QR scan button, a looping banner, a
 * five-column category grid and a two-page pager of ticket lists selected by radio buttons. init
 * wires the listeners, builds both TicketListFragments and loads banners and categories. The
 * current city flows from CityController through updateCity, which reloads banners and categories
 * and pushes the city into each list page. Pull-to-refresh reloads the same data plus every page.
 * Scan results either open venue verification for short codes or open an organization page when
 * the URL carries an orgId.
 */
package com.teldevel.ns.ui.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.TabPagerAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.popup.SaleStateSelectPop;
import com.teldevel.ns.scan.ScanCaptureAct;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.filter.SaleState;
import com.teldevel.ns.ui.filter.SaleableSortType;
import com.teldevel.ns.ui.filter.Sequence;
import com.teldevel.ns.ui.main.CitySelectActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.third.VerifyManageActivity;
import com.teldevel.ns.utils.BannerViewCreator;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CityController;
import com.teldevel.ns.utils.InputMethodUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.utils.UserController;
import com.teldevel.ns.views.CustomSwipeRefreshLayout;
import com.teldevel.ns.views.ScrollableLayout;
import com.teldevel.ns.views.recyclers.FullyGridLayoutManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fm_ticket_main)
public class TicketMainFragment extends BaseFragment {
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.ivSearch)
    View ivSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivScan)
    View ivScan;
    @Bind(R.id.cbAds)
    ConvenientBanner cbAds;
    @Bind(R.id.rvCategory)
    RecyclerView rvCategory;
    @Bind(R.id.rgList)
    RadioGroup rgList;
    @Bind(R.id.rbNearby)
    RadioButton rbNearby;
    @Bind(R.id.rbRecommend)
    RadioButton rbRecommend;
    @Bind(R.id.vpList)
    ViewPager vpList;
    @Bind(R.id.scrollLayout)
    ScrollableLayout scrollLayout;
    @Bind(R.id.refreshLayout)
    CustomSwipeRefreshLayout refreshLayout;

    /**
     * Owned by this fragment and handed to the banner widget. Each banner response clears it and
     * refills it, so the widget always shows only the latest result.
     */
    List<Banner> bannerList = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    /**
     * The position in this list is the pager page and must match the child order in rgList: index
     * 0 pairs with rbNearby and index 1 with rbRecommend.
     */
    ArrayList<TicketListFragment> ticketListFragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    OrgMode mode;
    City currentCity;
    CityController.OnCurrentCityChangedListener cityChangedListener;
    @Bind(R.id.fabFloating)
    FloatingActionButton fabFloating;
    TicketStatusFilter filter;
    SaleStateSelectPop saleStateSelectPop;
    /**
     * Both result codes are matched in onActivityResult. The scan screen is started with the
     * literal 30, and onActivityResult checks 30 as well.
     */
    private static final int REQUEST_SELECT_CITY = newRequestCode();
    private static final int REQUEST_CODE_SCAN = 11;
    User currentUser;
    int mCurrIndex;

    /**
     * The mode travels in the arguments bundle so it survives fragment re-creation, and init reads
     * it back as the first stored value.
     */
    public static TicketMainFragment getInstance(OrgMode mode) {
        TicketMainFragment fm = new TicketMainFragment();
        fm.setArguments(CheatSheet.putBundleExtra(null, mode));
        return fm;
    }

    @Override
    protected void init(final View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
        // A fragment built without getInstance has no such arguments.
        mode = CheatSheet.getFromBundle(getArguments()).get(0);
        cityChangedListener = new CityController.OnCurrentCityChangedListener() {
            @Override
            public void onCurrentCityChanged(City city) {
                updateCity();
            }
        };
        CityController.registerListener(cityChangedListener);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // UNSPECIFIED is included so that keys reporting no specific action, such as a
                // plain Enter, also trigger a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    search();
                }
                // Returning false leaves the editor's default action handling in place after the
                // search starts.
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchBanner();
                fetchCategories();
                for (TicketListFragment fm : ticketListFragments) {
                    fm.reload();
                }
            }
        });
        // Swipe-to-refresh is enabled only while the outer layout is scrolled to the very top.
        // Otherwise a downward drag inside scrolled content would start a refresh instead of
        // scrolling back.
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                refreshLayout.setEnabled(scrollLayout.getScrollY() == 0);
            }
        });
        cbAds.setCanLoop(true);
        rvCategory.setLayoutManager(new FullyGridLayoutManager(act, 5));
        categoryAdapter = new CategoryAdapter(act, mode, true);
        rvCategory.setAdapter(categoryAdapter);
        // The lists receive whatever currentCity holds at this moment. Later changes reach them
        // through onCityChanged in updateCity.
        ticketListFragments.add(TicketListFragment.getInstance(mode, 1, null, Sequence.DESC, null, null, currentCity));
        ticketListFragments.add(TicketListFragment.getInstance(mode, null, SaleableSortType.DISTANCE_ASC, Sequence.ASC, null, null, currentCity));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), ticketListFragments);
        vpList.setAdapter(pagerAdapter);
        vpList.setCurrentItem(0);
        // With two pages, a limit of 1 keeps both list fragments alive, so reload and
        // onCityChanged always reach created pages.
        vpList.setOffscreenPageLimit(1);
        //页面选择监听
        vpList.addOnPageChangeListener(new TabOnPageChangeListener());
        // ScrollableLayout must track the visible list so it hands scrolling to the right page.
        // TabOnPageChangeListener keeps it updated after this first assignment.
        scrollLayout.getHelper().setCurrentScrollableContainer(ticketListFragments.get(0));
        rbNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbNearby.setChecked(true);
            }
        });
        rbRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbRecommend.setChecked(true);
            }
        });
        rgList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                View selectView = rgList.findViewById(checkedId);
                // The page index is the checked button's child position, so reordering the buttons
                // in the layout changes which page they open. The equality check stops a loop with
                // onPageSelected, which checks a button in turn.
                int selectPosition = rgList.indexOfChild(selectView);
                if (vpList.getCurrentItem() != selectPosition) {
                    vpList.setCurrentItem(selectPosition);
                }
            }
        });
        // One sale-state choice from the popup is broadcast to every list page, so both tabs
        // filter the same way.
        saleStateSelectPop = new SaleStateSelectPop(act) {
            @Override
            protected void onSaleStateChanged(SaleState state) {
                for (TicketListFragment fm : ticketListFragments) {
                    fm.onSaleStateChanged(state);
                }
            }
        };
        // Cached for the scan flow, which needs to know whether the user is a venue user.
        // onHiddenChanged refreshes it when the fragment is shown again.
        currentUser = getLoginUser();
        if (currentUser!=null){
            Log.e("test","是否"+currentUser.isBSiteUser());
        }
        ivScan.setVisibility(View.VISIBLE);
        fetchBanner();
        fetchCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume. updateCity returns early unless the city object changed, but
        // categories are fetched every time.
        updateCity();
        fetchCategories();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The user is re-read only on becoming visible, because login can change while the
        // fragment is hidden.
        if (!hidden){
            currentUser=getLoginUser();
        }
    }

    public void updateCity() {
        // The comparison uses object identity. A null contentView means the views are not set up
        // yet, so calls made before then do nothing.
        if (contentView == null || currentCity == CityController.getCurrentCity()) {
            return;
        }
        currentCity = CityController.getCurrentCity();
        tvCity.setText(currentCity.getCity());
        fetchBanner();
        fetchCategories();
        // Each page is told the new city so its own list reloads for it.
        if (!JudgeUtils.empty(ticketListFragments)) {
            for (TicketListFragment ticketListFragment : ticketListFragments) {
                ticketListFragment.onCityChanged(currentCity);
            }
        }
    }

    protected void fetchCategories() {
        // The response replaces the grid's contents wholesale. StringUtils.getId is given
        // currentCity even while it is still null.
        api.getCategoryList(StringUtils.getId(currentCity)).enqueue(new NineCallback<List<SportCategory>>(act) {
            @Override
            public void onResponse(List<SportCategory> categories) {
                categoryAdapter.clear();
                categoryAdapter.addAll(categories);
            }
        });
        // The spinner is cleared as soon as the request is queued, not when the response arrives.
        refreshLayout.setRefreshing(false);
    }

    protected void fetchBanner() {
        // With no city yet, the request sends the fixed value 317 where the other branch sends the
        // city's id. Both branches then render the same way.
        if (currentCity == null) {
            Long aa = new Long(317);
            api.getBanner(mode != null ? mode.getId() : null ,aa).enqueue(new NineCallback<List<Banner>>(act) {
                @Override
                public void onResponse(List<Banner> banners) {
                    bannerList.clear();
                    if (!JudgeUtils.empty(banners)) {
                        bannerList.addAll(banners);
                    }
                    // The pages are rebuilt from bannerList. Item clicks do nothing, and
                    // auto-turning runs every 5000 ms.
                    cbAds.setPages(new BannerViewCreator(), bannerList)
                            .setPageIndicator(new int[]{R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                            setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            }).startTurning(5000);
                }
            });
        }else {
            api.getBanner(mode != null ? mode.getId() : null, StringUtils.getId(currentCity)).enqueue(new NineCallback<List<Banner>>(act) {
                @Override
                public void onResponse(List<Banner> banners) {
                    bannerList.clear();
                    if (!JudgeUtils.empty(banners)) {
                        bannerList.addAll(banners);
                    }
                    cbAds.setPages(new BannerViewCreator(), bannerList)
                            .setPageIndicator(new int[]{R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                            setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            }).startTurning(5000);
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding before unregistering is harmless because updateCity checks contentView before
        // touching any views.
        ButterKnife.unbind(this);
        // Pairs with registerListener in init, so city changes stop reaching a fragment whose
        // views are gone.
        CityController.unregisterListener(cityChangedListener);
    }

    protected void search() {
        InputMethodUtils.hideInputMethod(etSearch);
        // Hands the typed query and the grid's current categories to the filter list screen.
        startActivity(TicketFilterListActivity.getIntentSheet(act, mode, etSearch.getText().toString(), categoryAdapter.getList(), null));
    }

    @OnClick({R.id.ivSearch, R.id.fabFloating, R.id.tvCity, R.id.ivScan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                search();
                break;
            case R.id.fabFloating:
                if (saleStateSelectPop != null) {
                    saleStateSelectPop.showPopupWindow();
                }
                break;
            case R.id.tvCity:
                // The current city is passed along so the picker can show it. The choice returns
                // in onActivityResult.
                startActivityForResult(CitySelectActivity.class, REQUEST_SELECT_CITY, currentCity);
                break;
            case R.id.ivScan:
                // The scanner opens only if camera and storage permissions are already granted.
                // Otherwise PermissionUtil handles the request, and the user must tap again.
                boolean result = PermissionUtil.checkPermission(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "照相权限");
                if (result) {
                    Intent intent = new Intent();
                    intent.setClass(act, ScanCaptureAct.class);
                    startActivityForResult(intent, 30);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            City city = CheatSheet.getFromIntent(data).get();
            // The city is only stored here. The listener registered in init runs updateCity when
            // CityController reports the change.
            CityController.changeCity(city);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 30) {
            String result = data.getStringExtra("SCAN_RESULT");
            String dUrl = null;
            String enc = "GB2312";// 创建二维码时采用什么字符集进行编码这里就要指定什么
            // An IllegalArgumentException, from malformed percent escapes, falls back to the raw
            // text.
            try {
            dUrl = URLDecoder.decode(result, enc);
            } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            } catch (IllegalArgumentException e) {
            dUrl = result;
            }
            // A decoded text of nine characters or fewer counts as a verification code. It is
            // accepted only from a logged-in venue user (isBSiteUser), and the raw result, not
            // dUrl, is passed on.
            if (dUrl.length()<=9){
                UserController userController = new UserController(act);
                if (userController.checkUserLogined()) {
                    if (currentUser!=null&&currentUser.isBSiteUser()){
                        Intent intent= new Intent(act, VerifyManageActivity.class);
                        intent.putExtra("code",result);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(act,"请使用场馆用户登录进行验证");
                    }
                }else {
                    ToastUtils.showToast(act,"请使用场馆用户登录进行验证");
                }
            }else if (dUrl.contains("redirect_uri=")){
                    String url=dUrl.substring(dUrl.indexOf("redirect_uri=")+13,dUrl.length()-1);
                    if (url.contains("orgId=")){
                        // The 6 skips "orgId=". In the example above no "&" follows, so end
                        // becomes the length and the id text is "42".
                        int start = url.indexOf("orgId=") + 6;
                        // orgId 可能是最后一个参数，后面没有 "&"
                        int end = url.indexOf("&", start);
                        if (end < 0) {
                            end = url.length();
                        }
                        String substring = url.substring(start, end);
                        if (substring != null){
                            try {
                                // A non-numeric or empty id, such as "orgId=&x=1", lands in the
                                // catch and shows the invalid-code toast.
                                long orgId = Long.parseLong(substring);
                                Intent intent =  OrganizatioDetailActivity.getIntentSheet(act, OrgMode.TICKET,orgId, null);
                                startActivity(intent);
                            } catch (NumberFormatException e) {
                                Toast.makeText(act,"机构二维码不正确",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            } else {
                // Codes longer than nine characters without a redirect_uri are rejected as invalid
                // organization codes.
                Toast.makeText(act,"机构二维码不正确",Toast.LENGTH_SHORT).show();
            }
        }
 }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs for swipes and for radio taps alike. It keeps the scroll container, the checked
            // button and mCurrIndex in step with the page.
            scrollLayout.getHelper().setCurrentScrollableContainer(ticketListFragments.get(position));
            vpList.setCurrentItem(position);
            mCurrIndex = position;
            // Both pages hide the floating button, so the sale-state popup cannot be opened from
            // either page.
            switch (position) {
                case 0:
                    rbNearby.setChecked(true);
                    fabFloating.setVisibility(View.GONE);
                    break;
                case 1:
                    rbRecommend.setChecked(true);
                    fabFloating.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Pairs a numeric id with a display label. toString returns the label, so any widget that
     * prints the value shows it.
     */
    enum TicketStatusFilter {
        ALL(0, "全部"),
        INSELL(1, "进行中"),
        END(2, "已经结束");
        int id;
        String name;

        TicketStatusFilter(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
