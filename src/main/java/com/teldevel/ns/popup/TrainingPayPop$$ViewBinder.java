/*
 * Connects the layout's views to TrainingPayPop's fields and sends taps on the close and
 * add-student icons to its onClick; unbind undoes the field assignments. bind looks up each view
 * with findRequiredView and casts it to the field's type with castView. A layout that lacks one of
 * these ids, or holds it under another widget type, therefore fails during binding instead of
 * leaving a null field. Both click listeners are attached to the views found in the same pass.
 */
package com.teldevel.ns.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.BottomCartView;
import com.teldevel.ns.views.LineInfoView;

public class TrainingPayPop$$ViewBinder<T extends TrainingPayPop> implements ButterKnife.ViewBinder<T> {
  /**
   * target and finder are final because the anonymous click listeners below capture target and
   * call back into it on every tap.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    // vBg is stored as a plain View with no cast, since the field's type is View itself.
    target.vBg = view;
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tvLimitNum, "field 'tvLimitNum'");
    target.tvLimitNum = (TextView) finder.castView(view, R.id.tvLimitNum, "field 'tvLimitNum'");
    view = (View) finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = (TextView) finder.castView(view, R.id.tvPriceType, "field 'tvPriceType'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");

    view = (View) finder.findRequiredView(source, R.id.tv_yuan_price, "field 'tv_yuan_price'");
    target.tv_yuan_price = (TextView) finder.castView(view, R.id.tv_yuan_price, "field 'tv_yuan_price'");

    view = (View) finder.findRequiredView(source, R.id.livClasses, "field 'livClasses'");
    target.livClasses = (LineInfoView) finder.castView(view, R.id.livClasses, "field 'livClasses'");
    view = (View) finder.findRequiredView(source, R.id.rl_limit_num, "field 'rl_limit_num'");
    target.rl_limit_num = (RelativeLayout) finder.castView(view, R.id.rl_limit_num, "field 'rl_limit_num'");

    view = (View) finder.findRequiredView(source, R.id.rl_classes, "field 'rl_classes'");
    target.rl_classes = (RelativeLayout) finder.castView(view, R.id.rl_classes, "field 'rl_classes'");

    view = (View) finder.findRequiredView(source, R.id.tv_value_classes, "field 'tv_value_classes'");
    target.tv_value_classes = (TextView) finder.castView(view, R.id.tv_value_classes, "field 'tv_value_classes'");

    // The description names both the field and the onClick method, so a missing btAddStudent is
    // reported as breaking both bindings.
    view = (View) finder.findRequiredView(source, R.id.btAddStudent, "field 'btAddStudent' and method 'onClick'");
    target.btAddStudent = (ImageView) finder.castView(view, R.id.btAddStudent, "field 'btAddStudent'");
    // DebouncingOnClickListener ignores further debounced clicks until a posted reset runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvStudentLimit, "field 'tvStudentLimit'");
    target.tvStudentLimit = (TextView) finder.castView(view, R.id.tvStudentLimit, "field 'tvStudentLimit'");
    view = (View) finder.findRequiredView(source, R.id.rvStudents, "field 'rvStudents'");
    target.rvStudents = (RecyclerView) finder.castView(view, R.id.rvStudents, "field 'rvStudents'");
    view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cartView, "field 'cartView'");
    target.cartView = (BottomCartView) finder.castView(view, R.id.cartView, "field 'cartView'");
  }

  /**
   * Clears each bound field so the popup stops holding the views; the click listeners set in bind
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.vBg = null;
    target.tvName = null;
    target.tvLimitNum = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tv_yuan_price=null;
    target.livClasses = null;
    target.rl_limit_num=null;
    target.rl_classes=null;
    target.tv_value_classes=null;
    target.btAddStudent = null;
    target.tvStudentLimit = null;
    target.rvStudents = null;
    target.ivClose = null;
    target.cartView = null;
  }
}
