/*
 * Binds AttestationPop's eight view fields to their ids in the inflated layout and routes clicks
 * on three of them to the target's onViewClicked. unbind nulls all eight fields.
 */
package com.teldevel.ns.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class AttestationPop$$ViewBinder<T extends com.teldevel.ns.popup.AttestationPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    // vBg is declared as a plain View, so it is assigned without a cast.
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tvKey'");
    target.tvKey = finder.castView(view, R.id.tv_key, "field 'tvKey'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    // This view is both a field and a click source, which is why the description also mentions the
    // method.
    view = finder.findRequiredView(source, R.id.tv_value_gender, "field 'tvValueGender' and method 'onViewClicked'");
    target.tvValueGender = finder.castView(view, R.id.tv_value_gender, "field 'tvValueGender'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in a row; p0 is the clicked view, which onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIDNo, "field 'mIDNo'");
    target.mIDNo = finder.castView(view, R.id.mIDNo, "field 'mIDNo'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSelectImage, "field 'mSelectImage' and method 'onViewClicked'");
    target.mSelectImage = finder.castView(view, R.id.mSelectImage, "field 'mSelectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the popup drop its references to the layout's views once it is
    // unbound.
    target.vBg = null;
    target.tvKey = null;
    target.tvValue = null;
    target.tvGender = null;
    target.tvValueGender = null;
    target.mIDNo = null;
    target.btAdd = null;
    target.mSelectImage = null;
  }
}
