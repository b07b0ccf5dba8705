/*
 * Wires the activity's views into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and assigns it. For the header, birthday and nationality
 * rows it also attaches a click listener that forwards to the activity's onClick. unbind then
 * clears the same seven fields so the activity stops holding the views.
 */
package com.teldevel.ns.ui.student;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class StudentAdd2Activity$$ViewBinder<T extends com.teldevel.ns.ui.student.StudentAdd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so every view listed here must exist in the
    // layout; the description string only labels that failure.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.svGender, "field 'svGender'");
    target.svGender = finder.castView(view, R.id.svGender, "field 'svGender'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.svBirthday, "field 'svBirthday' and method 'onClick'");
    target.svBirthday = finder.castView(view, R.id.svBirthday, "field 'svBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.svNationality, "field 'svNationality' and method 'onClick'");
    target.svNationality = finder.castView(view, R.id.svNationality, "field 'svNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vgOtherAttrs, "field 'vgOtherAttrs'");
    target.vgOtherAttrs = finder.castView(view, R.id.vgOtherAttrs, "field 'vgOtherAttrs'");
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.etName = null;
    target.svGender = null;
    target.etPhone = null;
    target.svBirthday = null;
    target.svNationality = null;
    target.vgOtherAttrs = null;
  }
}
