/*
 * Connects VerifyResultDialog's view fields and button clicks to the views inside a source, and
 * clears those fields again. Each id is looked up with findRequiredView, which fails with the
 * quoted description if the view is absent, and castView then converts the view to the field's
 * declared type. Four buttons are wired to the dialog's single onViewClicked, which tells them
 * apart by view id. unbind resets the fields to null but leaves those click listeners attached to
 * the views.
 */
package com.teldevel.ns.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

/**
 * T is bounded to VerifyResultDialog so the binder can write the dialog's package-private fields
 * directly.
 */
public class VerifyResultDialog$$ViewBinder<T extends com.teldevel.ns.dialog.VerifyResultDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the dialog's themed constructor passes the dialog itself as source,
   * after setContentView has put the layout in place, so every lookup below searches that layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is followed at once by the
    // cast or listener call that consumes it, so a find and its use can be moved together but must
    // not be split apart.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_athlete_list, "field 'tv_athlete_list'");
    target.tv_athlete_list = finder.castView(view, R.id.tv_athlete_list, "field 'tv_athlete_list'");
    view = finder.findRequiredView(source, R.id.et_sport_name, "field 'mEtSportName'");
    target.mEtSportName = finder.castView(view, R.id.et_sport_name, "field 'mEtSportName'");
    view = finder.findRequiredView(source, R.id.et_sport_date, "field 'mEtSportDate'");
    target.mEtSportDate = finder.castView(view, R.id.et_sport_date, "field 'mEtSportDate'");
    view = finder.findRequiredView(source, R.id.et_service_date, "field 'mEtServiceDate'");
    target.mEtServiceDate = finder.castView(view, R.id.et_service_date, "field 'mEtServiceDate'");
    view = finder.findRequiredView(source, R.id.ll_stadium_container, "field 'mLlStadiumContainer'");
    target.mLlStadiumContainer = finder.castView(view, R.id.ll_stadium_container, "field 'mLlStadiumContainer'");
    // mLlStadium is declared as a plain View, so the found view is assigned without castView;
    // mLlTrain below is handled the same way.
    view = finder.findRequiredView(source, R.id.ll_stadium, "field 'mLlStadium'");
    target.mLlStadium = view;
    view = finder.findRequiredView(source, R.id.et_class_name, "field 'mEtClassName'");
    target.mEtClassName = finder.castView(view, R.id.et_class_name, "field 'mEtClassName'");
    view = finder.findRequiredView(source, R.id.ll_students_container, "field 'mLlStudentsContainer'");
    target.mLlStudentsContainer = finder.castView(view, R.id.ll_students_container, "field 'mLlStudentsContainer'");
    view = finder.findRequiredView(source, R.id.ll_train, "field 'mLlTrain'");
    target.mLlTrain = view;
    view = finder.findRequiredView(source, R.id.et_count, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
    view = finder.findRequiredView(source, R.id.et_verified_count, "field 'mEtVerifiedCount'");
    target.mEtVerifiedCount = finder.castView(view, R.id.et_verified_count, "field 'mEtVerifiedCount'");
    view = finder.findRequiredView(source, R.id.mNumberLL, "field 'mNumberLL'");
    target.mNumberLL = finder.castView(view, R.id.mNumberLL, "field 'mNumberLL'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'mLlTicket'");
    target.mLlTicket = finder.castView(view, R.id.ll_ticket, "field 'mLlTicket'");
    view = finder.findRequiredView(source, R.id.cbCheck, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cbCheck, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tvKey'");
    target.tvKey = finder.castView(view, R.id.tv_key, "field 'tvKey'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_gender, "field 'tvValueGender'");
    target.tvValueGender = finder.castView(view, R.id.tv_value_gender, "field 'tvValueGender'");
    view = finder.findRequiredView(source, R.id.mIdno, "field 'mIdno'");
    target.mIdno = finder.castView(view, R.id.mIdno, "field 'mIdno'");
    view = finder.findRequiredView(source, R.id.mSelectImage, "field 'mSelectImage'");
    target.mSelectImage = finder.castView(view, R.id.mSelectImage, "field 'mSelectImage'");
    view = finder.findRequiredView(source, R.id.mAttestationViewInfo, "field 'mAttestationViewInfo'");
    target.mAttestationViewInfo = finder.castView(view, R.id.mAttestationViewInfo, "field 'mAttestationViewInfo'");
    view = finder.findRequiredView(source, R.id.mBottomView, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.mBottomView, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.title_info, "field 'titleInfo'");
    target.titleInfo = finder.castView(view, R.id.title_info, "field 'titleInfo'");
    // btn_verify is both stored in btnVerify and given a click handler, so its description names
    // both uses for the failure message.
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = finder.castView(view, R.id.btn_verify, "field 'btnVerify'");
    // DebouncingOnClickListener collapses taps that arrive in quick succession into one doClick,
    // which keeps onViewClicked from dismissing the dialog or sending a verification twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel, btn_verify_normal and btn_verify_face get only a click handler and no field, yet
    // they are still looked up as required, so the layout must contain all three.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verify_normal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verify_face, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; the listener-only buttons have no field to
    // clear.
    target.mTvTitle = null;
    target.tv_athlete_list = null;
    target.mEtSportName = null;
    target.mEtSportDate = null;
    target.mEtServiceDate = null;
    target.mLlStadiumContainer = null;
    target.mLlStadium = null;
    target.mEtClassName = null;
    target.mLlStudentsContainer = null;
    target.mLlTrain = null;
    target.mEtCount = null;
    target.mEtVerifiedCount = null;
    target.mNumberLL = null;
    target.mNumber = null;
    target.mLlTicket = null;
    target.cbCheck = null;
    target.tvKey = null;
    target.tvValue = null;
    target.tvValueGender = null;
    target.mIdno = null;
    target.mSelectImage = null;
    target.mAttestationViewInfo = null;
    target.mBottomView = null;
    target.titleInfo = null;
    target.btnVerify = null;
  }
}
