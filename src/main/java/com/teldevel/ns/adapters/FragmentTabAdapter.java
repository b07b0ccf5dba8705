/*
 * Maps each child of a RadioGroup to the fragment at the same index and shows the fragment for the
 * checked child. The constructor adds the first fragment, which matches the default mCurrentTab of
 * 0. On a check change, the new fragment is added if needed, the listener is told, and every other
 * fragment is hidden. The last tab is refused while not logged in, and the previous tab is checked
 * again instead.
 */
package com.teldevel.ns.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows the fragment that belongs to the checked tab of a RadioGroup.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

	public interface OnTabCheckedChangeListener {
		void OnTabCheckedChanged(Fragment currentFragment, RadioGroup radiogroup,int checkedId, int currentCheckedIndex);
	}
	
	public void setOnTabCheckedChangeListener(OnTabCheckedChangeListener onTabCheckedChangeListener) {
		mOnTabCheckedChangeListener = onTabCheckedChangeListener;
	}

	public void setCurrentTab(int tab) {
		((RadioButton) mTabRg.getChildAt(tab)).setChecked(true);
	}

	public void setIsLogin(boolean isLogin) {
		mIsLogin = isLogin;
	}


	private int mCurrentTab;
	private List<Fragment> mFragments;
	private RadioGroup mTabRg;
	private OnTabCheckedChangeListener mOnTabCheckedChangeListener;
	private FragmentActivity mFragmentActivity;
	private int mFragmentContentId;
	private boolean mIsLogin;

	public FragmentTabAdapter(FragmentActivity fragmentActivity,
							  List<Fragment> fragments,
							  int fragmentContentId,
							  RadioGroup tabRg) {
		mFragments = fragments;
		mTabRg = tabRg;
		mFragmentActivity = fragmentActivity;
		mFragmentContentId = fragmentContentId;
		// Registers for checks before the first fragment is added; the fragment list must have at
		// least one entry.
		mTabRg.setOnCheckedChangeListener(this);
		FragmentTransaction ft = mFragmentActivity.getSupportFragmentManager().beginTransaction();
		ft.add(mFragmentContentId, mFragments.get(0));
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < mTabRg.getChildCount(); i++) {
			// The fragment list must line up with the group's child order, because the child index
			// picks the fragment.
			if (mTabRg.getChildAt(i).getId() == checkedId) {
				Fragment fragment = mFragments.get(i);
				final FragmentTransaction ft = obtainFragmentTransaction(i);
				// Calls onStop on the outgoing fragment directly; the incoming one gets onStart
				// only if it was already added.
				getCurrentFragment().onStop();
				if (fragment != null && fragment.isAdded()) {
					if (mOnTabCheckedChangeListener != null) {
						mOnTabCheckedChangeListener.OnTabCheckedChanged(fragment,group,checkedId,i);
					}
					fragment.onStart();
				} else {
					ft.add(mFragmentContentId, fragment);
					if (mOnTabCheckedChangeListener != null) {
						mOnTabCheckedChangeListener.OnTabCheckedChanged(fragment,group,checkedId,i);
					}
				}
				// Re-checking the previous tab fires onCheckedChanged again for that tab, so no
				// fragment of the last tab is shown.
				if (i == group.getChildCount() - 1 && !mIsLogin) {
					setCurrentTab(mCurrentTab);
				} else {
					showTab(i);
				}
				ft.commitAllowingStateLoss();
			}
		}
	}

	private void showTab(int idx) {
		for (int i = 0; i < mFragments.size(); i++) {
			Fragment fragment = mFragments.get(i);
			// Each fragment gets its own transaction, committed one by one.
			final FragmentTransaction ft = obtainFragmentTransaction(idx);

			if (idx == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commitAllowingStateLoss();
		}
		// The only place mCurrentTab changes, so getCurrentFragment returns the last shown
		// fragment.
		mCurrentTab = idx; 
	}

	private FragmentTransaction obtainFragmentTransaction(int index) {
		FragmentTransaction ft = mFragmentActivity.getSupportFragmentManager().beginTransaction();
		return ft;
	}

	private Fragment getCurrentFragment() {
		return mFragments.get(mCurrentTab);
	}
}
