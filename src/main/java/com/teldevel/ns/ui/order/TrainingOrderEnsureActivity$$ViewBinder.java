/*
 * Wires the order-confirmation screen's views to the fields of a TrainingOrderEnsureActivity
 * target and sends clicks from four of those views to the target's single onClick handler. bind
 * looks up each view by id in the source, casts it to the field's declared type and assigns it.
 * unbind clears the same seventeen fields that bind filled.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class TrainingOrderEnsureActivity$$ViewBinder<T extends TrainingOrderEnsureActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up by id in a fixed order. The description string for each one ends up in
   * ButterKnife's error if a required view is missing from the layout, and binding stops at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so each setOnClickListener call attaches to the view found just
    // before it: tv_value_gender, mSelectImage, tvName and btPay.
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_gender, "field 'tvValueGender' and method 'onClick'");
    target.tvValueGender = finder.castView(view, R.id.tv_value_gender, "field 'tvValueGender'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on the pay
    // button does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it. All four listeners call the
        // same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIDNo, "field 'mIDNo'");
    target.mIDNo = finder.castView(view, R.id.mIDNo, "field 'mIDNo'");
    view = finder.findRequiredView(source, R.id.mSelectImage, "field 'mSelectImage' and method 'onClick'");
    target.mSelectImage = finder.castView(view, R.id.mSelectImage, "field 'mSelectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mAttestationView, "field 'mAttestationView'");
    target.mAttestationView = finder.castView(view, R.id.mAttestationView, "field 'mAttestationView'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tv_ticket_name'");
    target.tv_ticket_name = finder.castView(view, R.id.tv_ticket_name, "field 'tv_ticket_name'");
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'");
    target.tvActiveTime = finder.castView(view, R.id.tvActiveTime, "field 'tvActiveTime'");
    view = finder.findRequiredView(source, R.id.tvServiceTime, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tvServiceTime, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tvSelectGroup, "field 'tvSelectGroup'");
    target.tvSelectGroup = finder.castView(view, R.id.tvSelectGroup, "field 'tvSelectGroup'");
    view = finder.findRequiredView(source, R.id.tvOrderRule, "field 'tvOrderRule'");
    target.tvOrderRule = finder.castView(view, R.id.tvOrderRule, "field 'tvOrderRule'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rl_num'");
    target.rl_num = finder.castView(view, R.id.rl_num, "field 'rl_num'");
    view = finder.findRequiredView(source, R.id.rvStudents, "field 'rvStudents'");
    target.rvStudents = finder.castView(view, R.id.rvStudents, "field 'rvStudents'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view, R.id.btPay, "field 'btPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops every view reference assigned in bind. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvValue = null;
    target.tvValueGender = null;
    target.mIDNo = null;
    target.mSelectImage = null;
    target.mAttestationView = null;
    target.tvName = null;
    target.tv_ticket_name = null;
    target.tvCategory = null;
    target.tvActiveTime = null;
    target.tvServiceTime = null;
    target.tvSelectGroup = null;
    target.tvOrderRule = null;
    target.rl_num = null;
    target.rvStudents = null;
    target.tvSum = null;
    target.tvCount = null;
    target.btPay = null;
  }
}
