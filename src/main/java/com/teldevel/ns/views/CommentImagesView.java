/*
 * Shows a four-column grid of picked image files that ends in a camera cell, plus a row of online
 * images loaded with Glide. The grid's RecyclerView is looked up in onFinishInflate, so this view
 * must be inflated from a layout holding R.id.recycler_view, and setImageFile may only be called
 * after that, once mAdapter exists. Callers register click and long-click callbacks through
 * setJudgeImageView; a click reports its cell position, while a long click reports it and then
 * removes that file and redraws. getFiles returns the live list itself, not a copy.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevel.ns.R;

import java.io.File;
import java.util.ArrayList;

public class CommentImagesView extends LinearLayout {
    /**
     * Cap on picked files; once 8 are held, the camera cell is no longer shown.
     */
    private static final int MAX_COUNT = 8;
    private OnImageClickListener mListener;
    private OnImageLongClickListener mLongListener;
    private final ArrayList<String> mImages = new ArrayList<String>();
    private final ArrayList<File> mFiles = new ArrayList<>();
    /**
     * Only decides whether the hint text appears in the second cell while no file is picked.
     */
    private boolean mIsChangeable;
    private RecyclerView mRecyclerView;
    private ImageAdapter mAdapter;
    /**
     * Views for online images are kept across setOnlineImages calls and added as direct children
     * of this layout, below the grid.
     */
    private final ArrayList<ImageView> mImageViews = new ArrayList<>();

    public CommentImagesView(Context context) {
        super(context);
    }

    public CommentImagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentImagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentImagesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initView();
    }

    public void setJudgeImageView(boolean isChangeable, OnImageClickListener listener, OnImageLongClickListener longClickListener) {
        mIsChangeable = isChangeable;
        mListener = listener;
        mLongListener = longClickListener;
    }

    /**
     * A position at or past the end appends at the end rather than at that index: with 2 files and
     * position 5 the file lands at index 2. A smaller position replaces the file there.
     */
    public void setImageFile(File file, int position) {
        if (mFiles.size() <= position) {
            mFiles.add(file);
        } else {
            for (int i = 0; i < mFiles.size(); i++) {
                if (i == position) {
                    mFiles.set(position, file);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<File> getFiles() {
        return mFiles;
    }

    public void setOnlineImages(ArrayList<String> images) {
        // Images are appended, so repeated calls accumulate, and the loop reloads every image,
        // including earlier ones, into its existing view.
        mImages.addAll(images);
        for (int i = 0; i < mImages.size(); i++) {
            // An image beyond the views made so far gets a new one below the grid.
            if (i == mImageViews.size()) {
                mImageViews.add(new ImageView(getContext()));
                addView(mImageViews.get(i));
            }
            Glide.with(getContext()).load(mImages.get(i)).into(mImageViews.get(i));
            mImageViews.get(i).setVisibility(VISIBLE);
        }
    }

    private void initView() {
        // Four cells per row; the item count below decides how many rows appear.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new ImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Holders are recycled, so the hint and long-click state left by an earlier binding is
            // reset first.
            holder.tvHint.setVisibility(INVISIBLE);
            holder.itemView.setOnLongClickListener(null);
            // With no files there are two cells: the camera at 0 and the hint cell at 1.
            if (mFiles.size() == 0) {
                if (position == 0) {
                    holder.ivImage.setImageResource(R.drawable.btn_camera);
                } else if (position == 1) {
                    holder.ivImage.setVisibility(INVISIBLE);
                    if (mIsChangeable) {
                        holder.tvHint.setVisibility(VISIBLE);
                    } else {
                        holder.tvHint.setVisibility(INVISIBLE);
                    }
                }
            } else if (mFiles.size() < MAX_COUNT) {
                holder.ivImage.setVisibility(VISIBLE);
                if (position == getItemCount() - 1) {
                    holder.ivImage.setImageResource(R.drawable.btn_camera);
                } else {
                    Glide.with(getContext()).load(mFiles.get(position)).into(holder.ivImage);
                    holder.itemView.setOnLongClickListener(new OnItemLongClickListener(position));
                }
            } else {
                Glide.with(getContext()).load(mFiles.get(position)).into(holder.ivImage);
                holder.itemView.setOnLongClickListener(new OnItemLongClickListener(position));
            }

            // The hint cell is not clickable. Every other cell reports its position, including the
            // camera cell, which reports the current file count, for example 3 with 3 files or 0
            // with none.
            if (mFiles.size() == 0 && position == 1) {
                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.setOnClickListener(new OnItemCLickListener(position));
            }
        }

        @Override
        public int getItemCount() {
            int count = mFiles.size();
            if (count == 0) {
                count += 2;
            } else if (count < MAX_COUNT) {
                count += 1;
            }
            return count;
        }
    }

    private class OnItemCLickListener implements OnClickListener {
        private int mPosition;

        public OnItemCLickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            mListener.onImageClick(mPosition);
        }
    }

    private class OnItemLongClickListener implements OnLongClickListener {
        private int mPosition;

        public OnItemLongClickListener(int position) {
            mPosition = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // The callback runs before the removal, so it still sees the file at mPosition;
            // remove(int) then drops it by index and the following cells shift down.
            mLongListener.onLongClick(mPosition);
            mFiles.remove(mPosition);
            mAdapter.notifyDataSetChanged();
            // Consumed, so the finger's release does not also click the cell that now holds
            // another file or the camera.
            return true;
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvHint;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvHint = (TextView) itemView.findViewById(R.id.tv_image);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public interface OnImageLongClickListener {
        void onLongClick(int position);
    }
}
