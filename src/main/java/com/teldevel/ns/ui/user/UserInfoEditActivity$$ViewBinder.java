/*
 * Wires UserInfoEditActivity's layout into the activity through ButterKnife: bind finds each view
 * id in source, casts it to the type of the matching field on target and stores it there, and
 * gives nine clickable views a DebouncingOnClickListener that forwards to target.onClick. Of those
 * nine, ll_user_avatar and btn_save only get the listener and have no field. unbind sets the same
 * 36 fields back to null. bind must run before the activity reads any of its view fields, since
 * each stays null until then.
 */
package com.teldevel.ns.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

/**
 * The bound on T lets one binder serve UserInfoEditActivity or any subclass of it, so target
 * always exposes every field assigned here.
 */
public class UserInfoEditActivity$$ViewBinder<T extends com.teldevel.ns.ui.user.UserInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener attaches to the view just found, so a
    // setOnClickListener call must stay after its own findRequiredView and before the next lookup
    // reassigns view.
    View view;
    // findRequiredView fails if the id is absent from source. The quoted text names the field in
    // that error, so a broken layout points at the right member.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    // castView casts the found view to the field's declared type, here ScrollView. A layout with
    // another widget class under this id fails at this step rather than later in the activity.
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The description names both the field and onClick because this one view serves both, so the
    // error text lists every use that would break.
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onClick'");
    target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so a fast
    // double tap on the gender row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so target.onClick has to tell the rows
        // apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nationality, "field 'mTvNationality' and method 'onClick'");
    target.mTvNationality = finder.castView(view, R.id.tv_nationality, "field 'mTvNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.tv_english_name, "field 'mTvEnglishName'");
    target.mTvEnglishName = finder.castView(view, R.id.tv_english_name, "field 'mTvEnglishName'");
    view = finder.findRequiredView(source, R.id.tv_pinyin_name, "field 'mTvPinyinName'");
    target.mTvPinyinName = finder.castView(view, R.id.tv_pinyin_name, "field 'mTvPinyinName'");
    view = finder.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
    target.mTvNation = finder.castView(view, R.id.tv_nation, "field 'mTvNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idtype, "field 'mTvIdtype' and method 'onClick'");
    target.mTvIdtype = finder.castView(view, R.id.tv_idtype, "field 'mTvIdtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'mTvIdNumber'");
    target.mTvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'mTvIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_registered_location, "field 'mTvRegisteredLocation' and method 'onClick'");
    target.mTvRegisteredLocation = finder.castView(view, R.id.tv_registered_location, "field 'mTvRegisteredLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_emergency_contact, "field 'mTvEmergencyContact'");
    target.mTvEmergencyContact = finder.castView(view, R.id.tv_emergency_contact, "field 'mTvEmergencyContact'");
    view = finder.findRequiredView(source, R.id.tv_emergency_contact_phone, "field 'mTvEmergencyContactPhone'");
    target.mTvEmergencyContactPhone = finder.castView(view, R.id.tv_emergency_contact_phone, "field 'mTvEmergencyContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_connect_address, "field 'mTvConnectAddress' and method 'onClick'");
    target.mTvConnectAddress = finder.castView(view, R.id.tv_connect_address, "field 'mTvConnectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_postcode, "field 'mTvPostcode'");
    target.mTvPostcode = finder.castView(view, R.id.tv_postcode, "field 'mTvPostcode'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'mTvHeight'");
    target.mTvHeight = finder.castView(view, R.id.tv_height, "field 'mTvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
    target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
    view = finder.findRequiredView(source, R.id.tv_edu_level, "field 'mTvEduLevel'");
    target.mTvEduLevel = finder.castView(view, R.id.tv_edu_level, "field 'mTvEduLevel'");
    view = finder.findRequiredView(source, R.id.tv_follows_count, "field 'mTvFollowsCount'");
    target.mTvFollowsCount = finder.castView(view, R.id.tv_follows_count, "field 'mTvFollowsCount'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_college, "field 'mTvCollege'");
    target.mTvCollege = finder.castView(view, R.id.tv_college, "field 'mTvCollege'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_student_number, "field 'mTvStudentNumber'");
    target.mTvStudentNumber = finder.castView(view, R.id.tv_student_number, "field 'mTvStudentNumber'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber'");
    target.mTvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'");
    view = finder.findRequiredView(source, R.id.tv_home_address, "field 'mTvHomeAddress'");
    target.mTvHomeAddress = finder.castView(view, R.id.tv_home_address, "field 'mTvHomeAddress'");
    view = finder.findRequiredView(source, R.id.tv_jersey_color, "field 'mTvJerseyColor'");
    target.mTvJerseyColor = finder.castView(view, R.id.tv_jersey_color, "field 'mTvJerseyColor'");
    view = finder.findRequiredView(source, R.id.tv_jersey_size, "field 'mTvJerseySize'");
    target.mTvJerseySize = finder.castView(view, R.id.tv_jersey_size, "field 'mTvJerseySize'");
    view = finder.findRequiredView(source, R.id.tv_shorts_size, "field 'mTvShortsSize'");
    target.mTvShortsSize = finder.castView(view, R.id.tv_shorts_size, "field 'mTvShortsSize'");
    view = finder.findRequiredView(source, R.id.tv_shoes_size, "field 'mTvShoesSize'");
    target.mTvShoesSize = finder.castView(view, R.id.tv_shoes_size, "field 'mTvShoesSize'");
    view = finder.findRequiredView(source, R.id.ll_control_show, "field 'll_control_show'");
    target.ll_control_show = finder.castView(view, R.id.ll_control_show, "field 'll_control_show'");
    // The avatar row and the save button only need the click route, so the description says just
    // "method 'onClick'" and the view is not kept in any field.
    view = finder.findRequiredView(source, R.id.ll_user_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_save is the last lookup, so a layout missing it throws only after all the fields above
    // have already been assigned.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the activity must not touch any bound field; each reads as null until bind runs
    // again.
    target.mScrollView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvPhone = null;
    target.mTvBirthday = null;
    target.mTvNationality = null;
    target.mTvRealName = null;
    target.mTvEnglishName = null;
    target.mTvPinyinName = null;
    target.mTvNation = null;
    target.mTvIdtype = null;
    target.mTvIdNumber = null;
    target.mTvRegisteredLocation = null;
    target.mTvEmail = null;
    target.mTvEmergencyContact = null;
    target.mTvEmergencyContactPhone = null;
    target.mTvConnectAddress = null;
    target.mTvPostcode = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvEduLevel = null;
    target.mTvFollowsCount = null;
    target.mTvSchool = null;
    target.mTvCollege = null;
    target.mTvGrade = null;
    target.mTvStudentNumber = null;
    target.mTvCompany = null;
    target.mTvDepartment = null;
    target.mTvJobNumber = null;
    target.mTvHomeAddress = null;
    target.mTvJerseyColor = null;
    target.mTvJerseySize = null;
    target.mTvShortsSize = null;
    target.mTvShoesSize = null;
    target.ll_control_show = null;
  }
}
