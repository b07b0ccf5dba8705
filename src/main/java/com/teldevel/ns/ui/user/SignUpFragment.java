/*
 * Shows sign-up entries in a pull-to-refresh recycler view, with each row's content depending on
 * an integer sign-up type. newInstance sets the type. onSaveInstanceState stores it under
 * "sign_up_type", and onActivityCreated reads it back before building the list. onActivityCreated
 * then creates the adapter in initView and fills it in test, so initView must run first. The
 * adapter reads mSignUpType each time it binds a row, so the type decides which blocks of the row
 * are shown.
 */
package com.teldevel.ns.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.beans.Match;
import com.teldevel.ns.beans.SignUp;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.views.PtrRecyclerView;

import java.util.ArrayList;

@Layout(R.layout.fm_sign_up)
public class SignUpFragment extends BaseFragment {

	@Bind(R.id.refresh_layout)
	PtrRecyclerView refreshLayout;

	/**
	 * Holds the entries passed to the adapter; test clears it before adding, so the list itself
	 * holds only the four new entries.
	 */
	private final ArrayList<SignUp> mSignUps = new ArrayList<>();
	private SignUpAdapter mAdapter;

	/**
	 * Type 1 shows the football block and hides the player container. Type 0 shows the player
	 * container with tv_down visible. Any other value shows the player container with tv_down and
	 * the football block hidden.
	 */
	private int mSignUpType;

	/**
	 * The type is set on the field rather than in arguments, so after recreation it comes back
	 * only through the saved state.
	 */
	public static SignUpFragment newInstance(int type) {
		SignUpFragment fragment = new SignUpFragment();
		fragment.setType(type);
		return fragment;
	}

	public void setType(int type) {
		mSignUpType = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding after the base class has inflated the view fills refreshLayout before
		// onActivityCreated calls initView.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears refreshLayout so the fragment keeps no reference to the destroyed view.
		ButterKnife.unbind(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("sign_up_type", mSignUpType);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			// The current value is the default, so a bundle without the key leaves the type
			// unchanged.
			mSignUpType = savedInstanceState.getInt("sign_up_type", mSignUpType);
		}
		initView();
		// test calls mAdapter.addAll, so it depends on initView having just created the adapter.
		test();
	}

	private void test() {
		Match m1 = new Match();
		m1.setTitle("上海国际奔跑马拉松大赛");
		m1.setStatus(0);
		m1.setGroup("5km迷你马拉松");
		m1.setNumber(12345);
		m1.setDate(System.currentTimeMillis());

		Match m2 = new Match();
		m2.setTitle("上海国际奔跑马拉松大赛");
		m2.setStatus(1);
		m2.setGroup("全马");
		m2.setDate(System.currentTimeMillis());

		Match m3 = new Match();
		m3.setTitle("上海国际足球大赛");
		m3.setStatus(2);
		m3.setGroup("U8       明星足球队");
		m3.setDate(System.currentTimeMillis());

		Match m4 = new Match();
		m4.setTitle("上海国际乒乓球大赛");
		m4.setStatus(3);
		m4.setGroup("男单");
		m4.setDate(System.currentTimeMillis());

		// The adapter receives four blank SignUp objects. The bind code ignores the data argument,
		// so the four rows show identical text.
		mSignUps.clear();
		mSignUps.add(new SignUp());
		mSignUps.add(new SignUp());
		mSignUps.add(new SignUp());
		mSignUps.add(new SignUp());
		mAdapter.addAll(mSignUps);
	}

	private void initView() {
		refreshLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new SignUpAdapter();
		refreshLayout.setAdapter(mAdapter);
	}

	private class SignUpAdapter extends PtrBaseAdapter<SignUp> {

		@Override
		public View onCreateItemView(ViewGroup parent, int viewType) {
			return mInflater.inflate(R.layout.item_sign_up, parent, false);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position, SignUp data) {
			imager.load(R.drawable.ic_default_avatar).into(holder.getImageView(R.id.iv_avatar));
			holder.setTextView(R.id.tv_title, "2017年上海国际马拉松大赛");
			holder.setTextView(R.id.tv_organisers, "组织方只有一个");
			holder.setTextView(R.id.tv_group, "参赛组别     全马");
			holder.setTextView(R.id.tv_sign_up_way, "报名方式     个人");
			holder.setTextView(R.id.tv_player, "参赛形式     个人");
			holder.setTextView(R.id.tv_date, "比赛时间     2017-08-08至2017-08-08");
			// Only type 1 fills the team, leader, coach, referee and player views; other types
			// leave them as inflated.
			if (mSignUpType == 1) {
				holder.setTextView(R.id.tv_football_team, "最牛批的中国足球队");
				holder.setTextView(R.id.tv_leader, "李雷，李雷2");
				holder.setTextView(R.id.tv_coach, "李大雷， 李大雷2");
				holder.setTextView(R.id.tv_referee, "木大雷， 木大雷2");
				holder.setTextView(R.id.tv_players, "李雪（234），李雪（235）");
			}
			ViewGroup group = holder.get(R.id.ll_player_container);
			// Holders are recycled, so without clearing, each rebind would append one more player
			// row to the container.
			group.removeAllViews();
			View player = mInflater.inflate(R.layout.item_single_player_info, group, false);
			TextView name = (TextView) player.findViewById(R.id.tv_name);
			TextView detail = (TextView) player.findViewById(R.id.tv_detail);
			TextView down = (TextView) player.findViewById(R.id.tv_down);
			// For example, type 0 gives VISIBLE and type 1 gives GONE.
			down.setVisibility(mSignUpType == 0 ? View.VISIBLE : View.GONE);
			name.setText("李雷（23isu290352）");
			detail.setText("男/中国/1991-04-04/1300000000");
			group.addView(player);

			// The two visibilities are opposite: type 1 shows ll_football and hides the player
			// container, and every other type does the reverse.
			holder.get(R.id.ll_football).setVisibility(mSignUpType == 1 ? View.VISIBLE : View.GONE);
			group.setVisibility(mSignUpType == 1 ? View.GONE : View.VISIBLE);
		}
	}
}
