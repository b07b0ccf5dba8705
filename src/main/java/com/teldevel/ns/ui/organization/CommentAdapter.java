/*
 * Binds review rows: each Comment supplies an avatar, name, date, rating, target name, text, an
 * optional organization reply and a nested four-column photo grid. The grid adapter is created
 * once per row view and reused after that. The row's RecyclerView tag keeps the image list last
 * shown, so a rebind only reloads the grid when the comment's list object changes. Tapping a photo
 * shows it in the shared ImagePop. The constructor casts the context to Activity, so it must be
 * one.
 */
package com.teldevel.ns.ui.organization;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ClickToLoadMoreAdapter;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.popup.ImagePop;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.recyclers.FullyGridLayoutManager;

import java.util.List;

public class CommentAdapter extends ClickToLoadMoreAdapter<Comment> {



	ImagePop popImage;
	public CommentAdapter(Context context) {
		super(context);
		popImage=new ImagePop((Activity) context);
	}

	@Override
	protected void onItemClick(View v, int position) {

	}



	@SuppressLint("ResourceType")
	@Override
	public void onBind(BaseViewHolder holder, int position) {
		Comment item = get(position);

		ImageView iv = holder.get(R.id.ivHead);
		imager.load(item.getAvatar()).crossFade().error(R.drawable.default_comments_photo).into(iv);

		holder.setTextView(R.id.tvName, item.getNickname());
		holder.setTextView(R.id.tvDate, StringUtils.getDate(item.getCreatedTime()));
		RatingBar rb = holder.get(R.id.rbRating);
		rb.setRating(item.getScore());

		holder.setTextView(R.id.tvTarget, item.getOrderName());

		holder.setTextView(R.id.tvComment, item.getContent());

		//机构回复
		if (!StringUtils.empty(item.getCallbackContent())){
			// Both branches set visibility because a reused row may still show the previous
			// comment's reply.
			holder.get(R.id.tv_backComment).setVisibility(View.VISIBLE);
			holder.setTextView(R.id.tv_backComment, item.getOrgName()+":"+item.getCallbackContent());
		} else {
			holder.get(R.id.tv_backComment).setVisibility(View.GONE);
		}
		RecyclerView rvComment = holder.get(R.id.rvComment);
		PhotoGridAdapter adapter = null;
		// A recycled row keeps its grid adapter and layout manager, so they are only set up on the
		// first bind.
		if (rvComment.getAdapter() == null) {
			adapter = new PhotoGridAdapter(mContext);
			rvComment.setAdapter(adapter);
			GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 4);
			rvComment.setLayoutManager(gridLayoutManager);
		} else adapter = (PhotoGridAdapter) rvComment.getAdapter();

		//tag 记录当前显示的图片列表
		if(rvComment.getTag() == null && !JudgeUtils.empty(item.getImageList())){
			// If the tag is null and the list is null, the else branch then finds both null and
			// does nothing.
			adapter.addAll(item.getImageList());
			rvComment.setTag(item.getImageList());
		}
		else{
			List<String> oldList = (List<String>) rvComment.getTag();
			// This compares references, not contents, so a distinct but equal list still reloads;
			// for example, a row that showed comment A and is rebound to comment B clears A's
			// photos and adds B's.
			if(oldList != item.getImageList()){//可能是新数据
				adapter.clear();
				if (!JudgeUtils.empty(item.getImageList())) {
					adapter.addAll(item.getImageList());
				}
				rvComment.setTag(item.getImageList());
			}
		}
	}

	@Override
	protected int getLayout(int viewType) {
		return R.layout.item_comment;
	}

	private class PhotoGridAdapter extends BaseRecylcerAdapter<String> {

		protected PhotoGridAdapter(Context context) {
			super(context);
		}

		@Override
		protected void onItemClick(View v, int position) {

		}

		@Override
		public void onBind(BaseViewHolder holder, int position) {
			ImageView iv = holder.get(R.id.iv);
			String imgurl = get(position);
			if (!JudgeUtils.empty(imgurl)) {
				// Strips one leading "[" and one trailing "]" from the entry, so "[a.jpg]" becomes
				// "a.jpg".
				if (imgurl.startsWith("[")) {
					imgurl = imgurl.substring(1, imgurl.length());
				}
				if(imgurl.endsWith("]")){
					imgurl = imgurl.substring(0, imgurl.length()-1);
				}
			}

			imager.load(imgurl).error(R.drawable.ic_org_default).crossFade().into(iv);

			// The anonymous listener needs an effectively final copy of the cleaned URL.
			final  String finalImgurl = imgurl;
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popImage.show(finalImgurl);
				}
			});
		}

		private static final int MAX_PHOTO = 100;

		@Override
		public int getItemCount() {
			// Caps the grid, so with 120 images only the first 100 are shown.
			int n = super.getItemCount();
			if (n > MAX_PHOTO)
				return MAX_PHOTO;
			return n;
		}

		@Override
		protected int getLayout(int viewType) {
			return R.layout.item_photo;
		}
	}
}
