/*
 * Connects SelectStudentsActivity to its layout: bind finds the required llAddStudent and
 * rvStudents views in source and casts them into the target's fields, and unbind sets both fields
 * back to null.
 */
package com.teldevel.ns.ui.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class SelectStudentsActivity$$ViewBinder<T extends SelectStudentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llAddStudent, "field 'llAddStudent' and method 'onClick'");
    target.llAddStudent = finder.castView(view, R.id.llAddStudent, "field 'llAddStudent'");
    // Clicks on the add row are debounced before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rvStudents, "field 'rvStudents'");
    target.rvStudents = finder.castView(view, R.id.rvStudents, "field 'rvStudents'");
  }

  @Override
  public void unbind(T target) {
    target.llAddStudent = null;
    target.rvStudents = null;
  }
}
