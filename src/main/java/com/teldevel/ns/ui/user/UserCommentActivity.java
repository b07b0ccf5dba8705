/*
 * Hosts two comment lists in a ViewPager, with two frame layouts acting as tab buttons. Tab clicks
 * and page swipes both go through switchType, which keeps mCommentType, the pager position and the
 * selected tab in step. onCreate builds the pager before calling switchType, because switchType
 * moves the pager.
 */
package com.teldevel.ns.ui.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.TabPagerAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

import java.util.ArrayList;

@Layout(R.layout.demo_act_user_comments)
@Title(title = "我的评价")
public class UserCommentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * The types double as pager indices: page 0 is UserCommentedFragment and page 1 is
	 * UserCommentFragment, in the order initFragment adds them.
	 */
	private static final int TYPE_COMMENTED = 0;
	private static final int TYPE_UNCOMMENT = 1;
	@Bind(R.id.fl_commented)
	FrameLayout flCommented;
	@Bind(R.id.fl_commenting)
	FrameLayout flUnComment;
	@Bind(R.id.viewpager)
	ViewPager viewpager;

	/**
	 * -1 matches neither type, so the first switchType call in onCreate is applied.
	 */
	private int mCommentType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		// 加载控件
		initFragment();

		// 初始化类型
		switchType(TYPE_COMMENTED);
	}

	private void initFragment() {
		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(new UserCommentedFragment());
		fragments.add(new UserCommentFragment());
		viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		viewpager.addOnPageChangeListener(this);
		// The limit equals the page count, 2, so both fragments are kept when the user switches
		// pages.
		viewpager.setOffscreenPageLimit(fragments.size());
	}

	private void switchType(int type) {
		// mCommentType is set before setCurrentItem, so when onPageSelected calls back with the
		// same position, the repeated call does nothing.
		if (mCommentType != type) {
			mCommentType = type;
			viewpager.setCurrentItem(type);
			// Both tabs are cleared and then only the matching one is selected; a type other than
			// 0 or 1 leaves neither selected.
			flCommented.setSelected(false);
			flUnComment.setSelected(false);
			switch (type) {
				case TYPE_COMMENTED:
					flCommented.setSelected(true);
					break;
				case TYPE_UNCOMMENT:
					flUnComment.setSelected(true);
					break;
			}
		}
	}

	@OnClick({R.id.fl_commented, R.id.fl_commenting})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fl_commented:
				switchType(TYPE_COMMENTED);
				break;
			case R.id.fl_commenting:
				switchType(TYPE_UNCOMMENT);
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Swipes go through switchType, so the tab highlight follows the page shown.
		switchType(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
