/*
 * Connects a UserCommentActivity to its views. bind looks up flCommented, flUnComment and
 * viewpager by id, casts them into the fields, and sends clicks on both frame layouts to the
 * activity's onClick. unbind nulls all three fields. Each lookup fails if its id is missing from
 * the layout.
 */
package com.teldevel.ns.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class UserCommentActivity$$ViewBinder<T extends UserCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_commented, "field 'flCommented' and method 'onClick'");
    target.flCommented = finder.castView(view, R.id.fl_commented, "field 'flCommented'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id fl_commenting fills the field flUnComment, and its clicks reach onClick
    // with that id.
    view = finder.findRequiredView(source, R.id.fl_commenting, "field 'flUnComment' and method 'onClick'");
    target.flUnComment = finder.castView(view, R.id.fl_commenting, "field 'flUnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.flCommented = null;
    target.flUnComment = null;
    target.viewpager = null;
  }
}
