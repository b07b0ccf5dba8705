/*
 * Lets the user rate an order, write text and attach images, then submits the comment. Tapping an
 * image slot opens a photo picker, and the picked file is uploaded; in the upload callback the
 * file is shown in that slot and its server path is stored in mImages at the slot's index. A long
 * click clears the path at that index. Publishing needs a nonzero rating. It sends the order id,
 * the whole-number score, optional text and the non-null paths, and the screen closes with
 * RESULT_OK once the callback runs.
 */
package com.teldevel.ns.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.views.CommentImagesView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Layout(R.layout.demo_act_edit_judge)
@Title(title = "发表评价")
public class PublishCommentActivity extends BasePickPhotoActivity implements CommentImagesView.OnImageClickListener, CommentImagesView.OnImageLongClickListener {
    @CheatSheet.HardQuestion(questionNo = 0) Order mOrder;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.rbRating) RatingBar rbRating;
    @Bind(R.id.et_comment) EditText etComment;
    @Bind(R.id.btn_publish) Button btnPublish;
    @Bind(R.id.v_judge_image) CommentImagesView vJudgeImage;
    /**
     * Indexes in this list line up with image slot positions; null entries are empty or cleared
     * slots.
     */
    private final ArrayList<String> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // mOrder must already be non-null when onCreate runs, because its name is read here
        // straight away.
        tvTitle.setText(mOrder.getName());
        vJudgeImage.setJudgeImageView(true, this, this);
    }

    @Override
    public void onImageClick(final int position) {
        // The position is captured so the upload result goes into the slot that was tapped, even
        // if other slots change in the meantime.
        pick(new OnPickPhotoListener(false, 100, 100) {
            @Override
            public void onPickPhoto(final File file) {
                uploadImages(file, position);
            }
        });
    }

    private void uploadImages(final File file, final int position) {
        api.uploadImage("comment", Apis.getFilePart("file", file))
                .enqueue(new NineCallback<FileResult>(act) {
                    @Override
                    public void onResponse(final FileResult result) {
                        // The slot shows the local file, while the list keeps the relative path
                        // the server returned for it.
                        vJudgeImage.setImageFile(file, position);
                        // The list is padded with nulls so that list index always equals slot
                        // position; the path for a slot is stored at that slot's index.
                        while (mImages.size() <= position) {
                            mImages.add(null);
                        }
                        mImages.set(position, result.getRelativePath());
                    }
                });
    }

    private void publish() {
        final Map<String, Object> map = new HashMap<>();
        map.put("orderId", mOrder.getId());
        // The cast drops any fraction, so a rating of 3.5 is sent as 3.
        map.put("score", (int) rbRating.getRating());
        // isEmpty checks only for zero length, so text made only of spaces is still sent as
        // content.
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            map.put("content", etComment.getText().toString());
        }
        final ArrayList<String> images = new ArrayList<>();
        // Null entries are skipped, so slots [null, "a", null, "b"] send ["a", "b"]; slot
        // positions are not kept in the request.
        for (String image : mImages) {
            if (image != null) {
                images.add(image);
            }
        }
        // With no images the key is left out entirely instead of being sent as an empty list.
        if (images.size() > 0) {
            map.put("imageList", images);
        }

        api.publishComment(map)
                .enqueue(new NineCallback<Boolean>(act) {
                    @Override
                    public void onResponse(final Boolean result) {
                        // The caller receives RESULT_OK and the screen closes as soon as this
                        // callback runs.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @OnClick(R.id.btn_publish)
    public void onClick() {
        // A rating of zero means no star was chosen, so the request is never sent and a prompt
        // appears instead.
        if (rbRating.getRating() == 0) {
            snack("请至少选择一颗星");
        } else {
            publish();
        }
    }

    @Override
    public void onLongClick(final int position) {
        // Out-of-range positions are ignored. A removal clears that slot's path in place.
        if (mImages.size() > position) {
            mImages.set(position, null);
        }
    }
}
