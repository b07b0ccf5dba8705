/*
 * Shows the review left on one order. The screen requests the comment list for its order id and
 * fills the avatar, name, date, rating, target, text and a four-column photo grid from the first
 * record returned. onCreate binds the views before it starts the request, because the response
 * handler writes straight into them. initView reuses the adapter already on the recycler when
 * there is one. The inner adapter trims brackets from each image address and shows at most 100
 * photos.
 */
package com.teldevel.ns.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.recyclers.FullyGridLayoutManager;

import java.util.List;

@Layout(R.layout.act_order_comment)
@Title(R.string.order_comment)
public class OrderCommentActivity extends BaseActivity {
	@CheatSheet.HardQuestion(questionNo = 0)
	long mOrderId;

	@Bind(R.id.ivHead)
	RoundedImageView mIvHead;
	@Bind(R.id.tvName)
	TextView mTvName;
	@Bind(R.id.tvDate)
	TextView mTvDate;
	@Bind(R.id.rbRating)
	RatingBar mRbRating;
	@Bind(R.id.tvTarget)
	TextView mTvTarget;
	@Bind(R.id.tvComment)
	TextView mTvComment;
	@Bind(R.id.rvComment)
	RecyclerView mRvComment;


	/**
	 * Builds the Intent that opens this screen: it passes null and the order id to CheatSheet,
	 * which then fills the Intent for this activity.
	 */
	public static Intent getIntentSheet(Context context, Long orderId) {
		return new CheatSheet(null, orderId).parseIntent(new Intent(context, OrderCommentActivity.class));
	}

	/**
	 * Holds the first record of the last non-empty response, and initView reads every displayed
	 * value from it.
	 */
	private Comment mComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		getData();
	}

	private void getData() {
		api.getCommentList(mOrderId).enqueue(new NineCallback<MultiPage<Comment>>(act) {
			@Override
			public void onResponse(MultiPage<Comment> result) {
				// A null page, a null record list or an empty list leaves the screen as it was, so
				// the views keep their layout defaults.
				if (result == null || result.getRecords() == null || result.getRecords().size() == 0) {
					return;
				}
				mComment = result.getRecords().get(0);
				initView();
			}
		});
	}

	private void initView() {
		imager.load(mComment.getAvatar()).crossFade().error(R.drawable.default_comments_photo).into(mIvHead);
		mTvName.setText(mComment.getNickname());
		mTvDate.setText(StringUtils.getDate(mComment.getCreatedTime()));
		mRbRating.setRating(mComment.getScore());
		mTvTarget.setText(mComment.getOrgName());
		mTvComment.setText(mComment.getContent());
		PhotoGridAdapter photoAdapter;

		// On the first call this creates the adapter and a four-column grid manager. Later calls
		// cast the existing adapter, so it must be a PhotoGridAdapter.
		if (mRvComment.getAdapter() == null) {
			photoAdapter = new PhotoGridAdapter(this);
			mRvComment.setAdapter(photoAdapter);
			GridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
			mRvComment.setLayoutManager(layoutManager);
		} else {
			photoAdapter = (PhotoGridAdapter) mRvComment.getAdapter();
		}
		// With no tag and a non-empty list, the photos are appended. Otherwise the tag is read as
		// the earlier list, and the adapter is refilled only when that list is a different object,
		// since != compares references, not contents.
		if (mRvComment.getTag() == null && !JudgeUtils.empty(mComment.getImageList())) {
			photoAdapter.addAll(mComment.getImageList());
		} else {
			List<String> oldData = (List<String>) mRvComment.getTag();
			if (oldData != mComment.getImageList()) {
				photoAdapter.clear();
				photoAdapter.addAll(mComment.getImageList());
			}
		}
	}

	private class PhotoGridAdapter extends BaseRecylcerAdapter<String> {
		private static final int MAX_PHOTO = 100;

		protected PhotoGridAdapter(Context context) {
			super(context);
		}

		@Override
		protected void onItemClick(View view, int position) {

		}


		@Override
		public void onBind(BaseViewHolder holder, int position) {
			ImageView iv = holder.get(R.id.iv);
			// Each item is one image address string from the comment's image list.
			String imgUrl = get(position);
			if (!JudgeUtils.empty(imgUrl)) {
				// Trims one bracket at each end, so "[a.jpg]" becomes "a.jpg", and "[a.jpg" loses
				// only the first character. Values that JudgeUtils.empty reports as empty go to
				// the loader untouched.
				if (imgUrl.startsWith("[")) {
					imgUrl = imgUrl.substring(1, imgUrl.length());
				}
				if (imgUrl.endsWith("]")) {
					imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
				}
			}
			imager.load(imgUrl).error(R.drawable.ic_org_default).crossFade().into(iv);
		}

		@Override
		public int getItemCount() {
			int count = super.getItemCount();
			// Caps the rows shown at MAX_PHOTO: with 130 addresses, only the first 100 are bound.
			if (count > MAX_PHOTO) {
				count = MAX_PHOTO;
			}
			return count;
		}

		@Override
		protected int getLayout(int viewType) {
			// The item_photo layout must contain the R.id.iv image view that onBind looks up.
			return R.layout.item_photo;
		}
	}
}
