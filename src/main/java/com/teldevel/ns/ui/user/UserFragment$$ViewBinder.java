/*
 * Connects a UserFragment to its inflated views. bind looks up each required view by id in the
 * source and stores the avatar, name and menu-container views in the fragment's fields. It also
 * sends clicks on the avatar and on the six order shortcuts to the fragment's single onClick
 * method. unbind clears only those three fields, and the click listeners stay on the views.
 */
package com.teldevel.ns.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field or
    // listener has been set.
    View view;
    // The description names both the field and the method, so an error for a missing avatar view
    // mentions both uses.
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView' and method 'onClick'");
    target.mAvatarView = (ImageView) finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    // A debouncing listener ignores a click that comes too soon after the last one, so a double
    // tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.name, "field 'mNameView'");
    target.mNameView = (TextView) finder.castView(view, R.id.name, "field 'mNameView'");
    view = (View) finder.findRequiredView(source, R.id.ll_menu_container, "field 'llMenuContainer'");
    target.llMenuContainer = (LinearLayout) finder.castView(view, R.id.ll_menu_container, "field 'llMenuContainer'");
    // From here on the views get only a listener and no field, so the fragment's onClick tells
    // them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.ll_all_orders, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_unpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_payed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_judge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_overdue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views that are gone; the click listeners
    // set in bind stay where they are.
    target.mAvatarView = null;
    target.mNameView = null;
    target.llMenuContainer = null;
  }
}
