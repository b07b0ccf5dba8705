package com.teldevel.ns.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.CommentImagesView;

/**
 * Binds five views. Only the publish button gets a listener, and it calls the no-argument onClick.
 */
public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rbRating, "field 'rbRating'");
    target.rbRating = finder.castView(view, R.id.rbRating, "field 'rbRating'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // Fails if the layout lacks btn_publish. The description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    // Debouncing stops a quick double tap from sending two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.v_judge_image, "field 'vJudgeImage'");
    target.vJudgeImage = finder.castView(view, R.id.v_judge_image, "field 'vJudgeImage'");
  }

  /**
   * Clears every bound field; any later callback using these views would see null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rbRating = null;
    target.etComment = null;
    target.btnPublish = null;
    target.vJudgeImage = null;
  }
}
