/*
 * Attaches OrderDetailActivity's views and click handlers. bind looks up each view id in source
 * through the finder, then either casts the view into the matching target field or wires a click
 * listener. unbind later clears the ten view fields. Every lookup is required, so a layout lacking
 * any of these ids fails the bind with an exception naming the field or method, and fields set
 * before that point stay assigned.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order. The one reused local view holds each found view long enough
   * to cast it and, for clickable ones, attach the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.ll_Order_detail, "field 'll_Order_detail'");
    target.ll_Order_detail = finder.castView(view, R.id.ll_Order_detail, "field 'll_Order_detail'");
    view = finder.findRequiredView(source, R.id.ll_student, "field 'll_student'");
    target.ll_student = finder.castView(view, R.id.ll_student, "field 'll_student'");
    view = finder.findRequiredView(source, R.id.rl_org_name, "field 'rl_org_name'");
    target.rl_org_name = finder.castView(view, R.id.rl_org_name, "field 'rl_org_name'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_gender, "field 'tvValueGender'");
    target.tvValueGender = finder.castView(view, R.id.tv_value_gender, "field 'tvValueGender'");
    view = finder.findRequiredView(source, R.id.mIdno, "field 'mIdno'");
    target.mIdno = finder.castView(view, R.id.mIdno, "field 'mIdno'");
    view = finder.findRequiredView(source, R.id.mSelectImage, "field 'mSelectImage'");
    target.mSelectImage = finder.castView(view, R.id.mSelectImage, "field 'mSelectImage'");
    // This one view backs the mChangeButton field and also triggers onClicked, so the description
    // names both and a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.mChangeButton, "field 'mChangeButton' and method 'onClicked'");
    target.mChangeButton = finder.castView(view, R.id.mChangeButton, "field 'mChangeButton'");
    // DebouncingOnClickListener drops a click that arrives before its shared gate re-opens, so a
    // fast double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mAttestationViewInfo, "field 'mAttestationViewInfo'");
    target.mAttestationViewInfo = finder.castView(view, R.id.mAttestationViewInfo, "field 'mAttestationViewInfo'");
    // The views from here on are bound for clicks only and get no field, which is why unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // btn_left and btn_right share onViewClick and pass the clicked view, so the target tells
        // them apart by its id.
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'onCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vgBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the target's references to the bound views. The listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mScrollview = null;
    target.ll_Order_detail = null;
    target.ll_student = null;
    target.rl_org_name = null;
    target.tvValue = null;
    target.tvValueGender = null;
    target.mIdno = null;
    target.mSelectImage = null;
    target.mChangeButton = null;
    target.mAttestationViewInfo = null;
  }
}
