/*
 * Builds the home screen: a swipe-to-refresh layout around a ScrollableLayout that holds an image
 * banner, a four-column sports grid, a two-tab header and a ViewPager with two AritcleListFragment
 * pages. TabOnPageChangeListener keeps the tabs, the pager and mCurrIndex in step, and tells the
 * ScrollableLayout's helper which page's list to consult. Swipe refresh is enabled only while the
 * scroll layout sits at its top, and a refresh reloads page 1 of the list on the current tab. The
 * left tab label also toggles a nearby menu whose three choices each report the choice and close
 * the menu.
 */
package com.teldevel.ns.ui.demo.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.SportsAdapter;
import com.teldevel.ns.adapters.TabPagerAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.main.SportsCategoryActivity;
import com.teldevel.ns.utils.BannerViewCreator;
import com.teldevel.ns.utils.ViewSizeRateUtils;
import com.teldevel.ns.views.CustomSwipeRefreshLayout;
import com.teldevel.ns.views.ScrollableHelper;
import com.teldevel.ns.views.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 */
@Layout(R.layout.demo_fragment_firstpage)
public class FirstPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, SportsAdapter.OnSportsItemClickListener {
    private ViewPager mViewPager;
    private View mLeftTab;
    private View mRightTab;
    private TextView mLeftTabText;
    private TextView mRightTabText;
    private View mLeftLine;
    private View mRightLine;
    private TabPagerAdapter mAdapter;
    private ConvenientBanner mBanner;
    private RecyclerView mSportsView;
    private View mNearByMenu;
    private View mAllView;
    private View mGoingView;
    private CustomSwipeRefreshLayout mRefreshLayout;
    private ScrollableLayout mScrollLayout;
    private static final long SLIDER_BANNER_MILLIS = 3 * 1000;
    private final int[] mSliderPoints = {R.drawable.slider_point_unfocus_white, R.drawable.slider_point_focus_white};
    /**
     * Cleared before each fill, so recreating the view does not duplicate the banner entries.
     */
    private final ArrayList<Banner> mBannerCovers = new ArrayList<>();
    /**
     * Filled only while empty, so when the view is rebuilt the same two list fragments are handed
     * to the new adapter.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private View mClosedView;
    /**
     * Held in a field so onDestroyView can remove the exact listener added here.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    /**
     * Index of the selected page, starting at 0 to match setCurrentItem(0); read by
     * refreshFragment.
     */
    private int mCurrIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.demo_fragment_firstpage, container, false);
        mRefreshLayout=(CustomSwipeRefreshLayout)view.findViewById(R.id.refresh_layout);
        mScrollLayout=(ScrollableLayout)view.findViewById(R.id.scroll_layout);
        mBanner= (ConvenientBanner) view.findViewById(R.id.banner);
        mSportsView= (RecyclerView) view.findViewById(R.id.recycler_view);
        mViewPager=(ViewPager)view.findViewById(R.id.view_pager);
        mLeftTab=view.findViewById(R.id.tab_left);
        mRightTab=view.findViewById(R.id.tab_right);
        mLeftTabText=(TextView)view.findViewById(R.id.tab_left_text);
        mRightTabText=(TextView)view.findViewById(R.id.tab_right_text);
        mLeftLine=view.findViewById(R.id.tab_left_line);
        mRightLine=view.findViewById(R.id.tab_right_line);
        mNearByMenu=view.findViewById(R.id.nearby_menu);
        mAllView=view.findViewById(R.id.all);
        mGoingView=view.findViewById(R.id.going);
        mClosedView=view.findViewById(R.id.closed);
        mRefreshLayout.setOnRefreshListener(this);
        mLeftTab.setOnClickListener(this);
        mRightTab.setOnClickListener(this);
        mLeftTabText.setOnClickListener(this);
        mAllView.setOnClickListener(this);
        mGoingView.setOnClickListener(this);
        mClosedView.setOnClickListener(this);
        initViewPager();
        initBanner();
        initGridSport();

        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Swipe refresh follows the scroll position: at scrollY 0 it is enabled, and at,
                // for example, scrollY 120 it is disabled, so a downward drag first scrolls the
                // header back instead of starting a refresh.
                mRefreshLayout.setEnabled(mScrollLayout.getScrollY() == 0);
            }
        };
        mScrollLayout.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, matching the add in onCreateView.
        mScrollLayout.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDestroyView();
    }

    private void initBanner() {
        mBannerCovers.clear();
        mBannerCovers.add(new Banner("http://img6.bdstatic.com/img/image/smallpic/weijusheying.jpg"));
        mBannerCovers.add(new Banner("http://img6.bdstatic.com/img/image/smallpic/chongwu.jpg"));
        mBannerCovers.add(new Banner("http://img6.bdstatic.com/img/image/smallpic/dongman.jpg"));
        mBannerCovers.add(new Banner("http://img6.bdstatic.com/img/image/smallpic/fengjing.jpg"));
        ViewSizeRateUtils.setViewSizeRate(mBanner, 5, 2);
        BannerViewCreator.setBanner(mBanner, mBannerCovers);
    }

    private void initGridSport() {
        // Four columns; the adapter reports taps back through onSportClick.
        mSportsView.setLayoutManager(new GridLayoutManager(act, 4));
        mSportsView.setAdapter(new SportsAdapter(act, this));
    }

    private void initViewPager() {
        if (mFragments.isEmpty()) {
            mFragments.add(new AritcleListFragment());
            mFragments.add(new AritcleListFragment());
        }
        // Page 0 is registered directly because the page-change listener is added after
        // setCurrentItem(0) and gets no callback for it. The cast requires every page to implement
        // ScrollableContainer.
        mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(0));
        // The child fragment manager ties the pages' lifecycle to this fragment.
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both created, so each list keeps its loaded rows
        // while the other tab is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new TabOnPageChangeListener());
        // The initial tab state mirrors case 0 of onPageSelected, which is not called for the
        // first page.
        mLeftTabText.setSelected(true);
        mLeftLine.setVisibility(View.VISIBLE);
        mRightTabText.setSelected(false);
        mRightLine.setVisibility(View.INVISIBLE);
    }

    private void refreshFragment(){
        // Refresh goes only to the visible page; the other list keeps its content.
        Fragment fragment=mFragments.get(mCurrIndex);
        if(fragment instanceof AritcleListFragment){
            AritcleListFragment frg=(AritcleListFragment) fragment;
            frg.refresh();
        }
    }

    private void showOrCloseNearbyMenu() {
        // Toggles visibility and swaps the left tab label between its open and closed texts.
        if (mNearByMenu.getVisibility() == View.VISIBLE) {
            mNearByMenu.setVisibility(View.GONE);
            mLeftTabText.setText(R.string.home_nearby_close);
        } else {
            mNearByMenu.setVisibility(View.VISIBLE);
            mLeftTabText.setText(R.string.home_nearby_open);
        }
    }

    @Override
    public void onRefresh() {
        refreshFragment();
        // The spinner is hidden at once; the list reload continues on its own and is not awaited
        // here.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // Tab taps only change the pager page; onPageSelected then updates the tab highlight. The
        // three menu choices can only be tapped while the menu is shown, so their toggle closes
        // it.
        switch (view.getId()) {
            case R.id.tab_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab_right:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tab_left_text:
                showOrCloseNearbyMenu();
                break;
            case R.id.all:
                snack("choose all");
                showOrCloseNearbyMenu();
                break;
            case R.id.going:
                snack("choose going");
                showOrCloseNearbyMenu();
                break;
            case R.id.closed:
                snack("choose closed");
                showOrCloseNearbyMenu();
                break;
        }
    }

    @Override
    public void onSportClick(int position) {
        snack("选择了跳高");
        // Every tap shows the same message; only position 7, the last cell of the second row in
        // the four-column grid, opens the category screen.
        if (position == 7) {
            startActivity(SportsCategoryActivity.class);
        }
    }

    /**
     * Keeps the scroll container, mCurrIndex and the tab highlight in line with the selected page.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Points the ScrollableLayout at the selected list, so scrolling hands over to it
            // instead of to the page now hidden.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(position));
            mViewPager.setCurrentItem(position);
            mCurrIndex=position;
            // Only positions 0 and 1 exist, matching the two entries in mFragments.
            switch (position) {
                case 0:
                    mLeftTabText.setSelected(true);
                    mLeftLine.setVisibility(View.VISIBLE);
                    mRightTabText.setSelected(false);
                    mRightLine.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mLeftTabText.setSelected(false);
                    mLeftLine.setVisibility(View.INVISIBLE);
                    mRightTabText.setSelected(true);
                    mRightLine.setVisibility(View.VISIBLE);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
}
