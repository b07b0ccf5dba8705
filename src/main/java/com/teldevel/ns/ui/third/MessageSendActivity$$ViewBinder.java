/*
 * Binds the four views of the message-send screen to the activity's fields, looking each one up by
 * resource id. Clicks on the template chooser and on the send button both go to the activity's
 * single onViewClicked handler. bind must run before the activity reads these fields, and unbind
 * sets them back to null.
 */
package com.teldevel.ns.ui.third;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class MessageSendActivity$$ViewBinder<T extends  MessageSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error that findRequiredView reports when the
    // layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.tv_choose_mould, "field 'mTvChooseMould' and method 'onViewClicked'");
    target.mTvChooseMould = (LineInfoView) finder.castView(view, R.id.tv_choose_mould, "field 'mTvChooseMould'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, then passes the
    // clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (LineInfoView) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = (Button) finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound view fields are cleared; other state on the activity, such as the chosen
    // template, is left as it is.
    target.mTvChooseMould = null;
    target.mTvMessage = null;
    target.mEtPhone = null;
    target.mBtnSend = null;
  }
}
