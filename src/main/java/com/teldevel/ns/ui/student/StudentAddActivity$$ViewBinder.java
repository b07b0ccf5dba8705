/*
 * Connects a StudentAddActivity's fields to the views of its inflated layout, and later drops
 * those references. bind looks up each view id in source through the Finder, casts the view and
 * stores it in the matching target field. For seven of the ids it also installs a click listener
 * that forwards to target.onClick, so all those clicks meet in one switch in the activity. unbind
 * nulls every field that bind assigns, so the fields read null until bind runs again.
 */
package com.teldevel.ns.ui.student;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

// Generated code from Butter Knife. Do not modify!
public class StudentAddActivity$$ViewBinder<T extends StudentAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception whose message includes the quoted description when
   * the id is absent from source. castView fails the same way if the view is not of the field's
   * type. So a layout missing any of these ids stops binding at that view, and the fields bound
   * before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each setOnClickListener call must come right after its own
    // castView and before view is reassigned, or the listener would land on the next view.
    View view;
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    // DebouncingOnClickListener ignores further clicks until the previous click's handling has let
    // it re-enable, so a quick double tap reaches onClick once and opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch tell the clicked row apart by its view id.
        target.onClick(p0);
      }
    });
    // Plain input rows get no listener; the activity reads their contents through the bound
    // fields.
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.svGender, "field 'svGender'");
    target.svGender = finder.castView(view, R.id.svGender, "field 'svGender'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    // Both the field and the click handler are needed here: onClick opens the date picker, and the
    // picker later writes the chosen date back through target.svBirthday.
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
    // svNation, svIDType, svEduLevel and svShoesSize forward clicks as well, but the activity's
    // switch has no case for their ids, so these clicks do nothing.
    view = finder.findRequiredView(source, R.id.svNation, "field 'svNation' and method 'onClick'");
    target.svNation = finder.castView(view, R.id.svNation, "field 'svNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.svIDType, "field 'svIDType' and method 'onClick'");
    target.svIDType = finder.castView(view, R.id.svIDType, "field 'svIDType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPostcode, "field 'etPostcode'");
    target.etPostcode = finder.castView(view, R.id.etPostcode, "field 'etPostcode'");
    view = finder.findRequiredView(source, R.id.etHeight, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.etHeight, "field 'etHeight'");
    view = finder.findRequiredView(source, R.id.etWeight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.etWeight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.svEduLevel, "field 'svEduLevel' and method 'onClick'");
    target.svEduLevel = finder.castView(view, R.id.svEduLevel, "field 'svEduLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etFollowsCount, "field 'etFollowsCount'");
    target.etFollowsCount = finder.castView(view, R.id.etFollowsCount, "field 'etFollowsCount'");
    view = finder.findRequiredView(source, R.id.etSchool, "field 'etSchool'");
    target.etSchool = finder.castView(view, R.id.etSchool, "field 'etSchool'");
    view = finder.findRequiredView(source, R.id.etCollege, "field 'etCollege'");
    target.etCollege = finder.castView(view, R.id.etCollege, "field 'etCollege'");
    view = finder.findRequiredView(source, R.id.etGrade, "field 'etGrade'");
    target.etGrade = finder.castView(view, R.id.etGrade, "field 'etGrade'");
    view = finder.findRequiredView(source, R.id.etStudentNumber, "field 'etStudentNumber'");
    target.etStudentNumber = finder.castView(view, R.id.etStudentNumber, "field 'etStudentNumber'");
    view = finder.findRequiredView(source, R.id.etCompany, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.etCompany, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.etDepartment, "field 'etDepartment'");
    target.etDepartment = finder.castView(view, R.id.etDepartment, "field 'etDepartment'");
    view = finder.findRequiredView(source, R.id.etJobNumber, "field 'etJobNumber'");
    target.etJobNumber = finder.castView(view, R.id.etJobNumber, "field 'etJobNumber'");
    view = finder.findRequiredView(source, R.id.etJerseyColor, "field 'etJerseyColor'");
    target.etJerseyColor = finder.castView(view, R.id.etJerseyColor, "field 'etJerseyColor'");
    view = finder.findRequiredView(source, R.id.etJerseySize, "field 'etJerseySize'");
    target.etJerseySize = finder.castView(view, R.id.etJerseySize, "field 'etJerseySize'");
    view = finder.findRequiredView(source, R.id.etShortsSize, "field 'etShortsSize'");
    target.etShortsSize = finder.castView(view, R.id.etShortsSize, "field 'etShortsSize'");
    view = finder.findRequiredView(source, R.id.svShoesSize, "field 'svShoesSize' and method 'onClick'");
    target.svShoesSize = finder.castView(view, R.id.svShoesSize, "field 'svShoesSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etConnectAddress, "field 'etConnectAddress'");
    target.etConnectAddress = finder.castView(view, R.id.etConnectAddress, "field 'etConnectAddress'");
    view = finder.findRequiredView(source, R.id.etHomeAddress, "field 'etHomeAddress'");
    target.etHomeAddress = finder.castView(view, R.id.etHomeAddress, "field 'etHomeAddress'");
    // scrollview is the only binding typed as a ScrollView rather than a LineInfoView; castView
    // takes its result type from the field being assigned.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Nulls the same 27 fields that bind assigned. The click listeners stay attached to the views,
   * and their closures still hold target.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.etName = null;
    target.svGender = null;
    target.etPhone = null;
    target.svBirthday = null;
    target.svNationality = null;
    target.svNation = null;
    target.svIDType = null;
    target.etPostcode = null;
    target.etHeight = null;
    target.etWeight = null;
    target.svEduLevel = null;
    target.etFollowsCount = null;
    target.etSchool = null;
    target.etCollege = null;
    target.etGrade = null;
    target.etStudentNumber = null;
    target.etCompany = null;
    target.etDepartment = null;
    target.etJobNumber = null;
    target.etJerseyColor = null;
    target.etJerseySize = null;
    target.etShortsSize = null;
    target.svShoesSize = null;
    target.etConnectAddress = null;
    target.etHomeAddress = null;
    target.scrollview = null;
  }
}
