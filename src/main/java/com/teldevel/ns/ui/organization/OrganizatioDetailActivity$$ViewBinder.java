/*
 * Connects the detail activity's view fields to the views in its layout, and sends clicks on seven
 * of those views to the activity's single onClick method. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. A required id
 * that is missing stops binding with an error. unbind sets the same 24 fields back to null. bind
 * has to run before any code reads these fields, and after unbind every one of them is null.
 */
package com.teldevel.ns.ui.organization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.views.CustomSwipeRefreshLayout;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.ScrollableLayout;
import com.teldevel.ns.views.StadiumBookCartView;

/**
 * T is bounded by the activity type, so this binder also accepts any subclass of the activity that
 * declares the same fields.
 */
public class OrganizatioDetailActivity$$ViewBinder<T extends OrganizatioDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener below is attached to the view
        // found just before it, before the next lookup overwrites the local.
        View view;
        // The description string only feeds the error message raised when the id is absent or the
        // view cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.cbBanner, "field 'cbBanner'");
        target.cbBanner = finder.castView(view, R.id.cbBanner, "field 'cbBanner'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivDetail, "field 'ivDetail'");
        target.ivDetail = finder.castView(view, R.id.ivDetail, "field 'ivDetail'");
        view = finder.findRequiredView(source, R.id.rbRating, "field 'rbRating'");
        target.rbRating = finder.castView(view, R.id.rbRating, "field 'rbRating'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tvOpenningtime, "field 'tvOpenningtime'");
        target.tvOpenningtime = finder.castView(view, R.id.tvOpenningtime, "field 'tvOpenningtime'");
        // The description names both the field and the onClick method because this view is stored
        // and also given a listener, so a missing view breaks both.
        view = finder.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onClick'");
        target.tvTelephone = finder.castView(view, R.id.tvTelephone, "field 'tvTelephone'");
        // DebouncingOnClickListener drops a click that arrives before the previous click has
        // finished being handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was tapped. All seven click views share one handler, and the
                // activity tells them apart by the id of p0.
                target.onClick(p0);
            }
        });
        // Tapping the location row opens the map, but only after the organization details have
        // loaded.
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vgNotice, "field 'vgNotice' and method 'onClick'");
        target.vgNotice = finder.castView(view, R.id.vgNotice, "field 'vgNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tvNotice, "field 'tvNotice'");
        // Both the whole notice row and this expander row take clicks. onClick opens a separate
        // announcement screen for the row and expands the text in place for the expander.
        view = finder.findRequiredView(source, R.id.vgNoticeExpander, "field 'vgNoticeExpander' and method 'onClick'");
        target.vgNoticeExpander = finder.castView(view, R.id.vgNoticeExpander, "field 'vgNoticeExpander'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivNoticeExpander, "field 'ivNoticeExpander'");
        target.ivNoticeExpander = finder.castView(view, R.id.ivNoticeExpander, "field 'ivNoticeExpander'");
        view = finder.findRequiredView(source, R.id.tvNoticeExpander, "field 'tvNoticeExpander'");
        target.tvNoticeExpander = finder.castView(view, R.id.tvNoticeExpander, "field 'tvNoticeExpander'");
        view = finder.findRequiredView(source, R.id.vgHeader, "field 'vgHeader'");
        target.vgHeader = finder.castView(view, R.id.vgHeader, "field 'vgHeader'");
        // The description expander opens a web page instead of expanding text; the handling lives
        // in the activity's onClick.
        view = finder.findRequiredView(source, R.id.vgDescriptionExpander, "field 'vgDescriptionExpander' and method 'onClick'");
        target.vgDescriptionExpander = finder.castView(view, R.id.vgDescriptionExpander, "field 'vgDescriptionExpander'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'");
        target.rvCategory = finder.castView(view, R.id.rvCategory, "field 'rvCategory'");
        view = finder.findRequiredView(source, R.id.vgCategory, "field 'vgCategory'");
        target.vgCategory = finder.castView(view, R.id.vgCategory, "field 'vgCategory'");
        view = finder.findRequiredView(source, R.id.flCategoty, "field 'flCategoty'");
        target.flCategoty = finder.castView(view, R.id.flCategoty, "field 'flCategoty'");
        // scrollLayout and refreshLayout are bound independently. The activity links them
        // afterwards by enabling pull-to-refresh only while the scroll position is at the top.
        view = finder.findRequiredView(source, R.id.scrollLayout, "field 'scrollLayout'");
        target.scrollLayout = finder.castView(view, R.id.scrollLayout, "field 'scrollLayout'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.stadiumBookCartView, "field 'stadiumBookCartView'");
        target.stadiumBookCartView = finder.castView(view, R.id.stadiumBookCartView, "field 'stadiumBookCartView'");
        // The mode switch is an ImageView, yet it receives the same debounced click wiring as the
        // rows above.
        view = finder.findRequiredView(source, R.id.btModeSwitch, "field 'btModeSwitch' and method 'onClick'");
        target.btModeSwitch = finder.castView(view, R.id.btModeSwitch, "field 'btModeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A click on vgBack finishes the activity through the shared onClick.
        view = finder.findRequiredView(source, R.id.vgBack, "field 'vgBack' and method 'onClick'");
        target.vgBack = finder.castView(view, R.id.vgBack, "field 'vgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivRight gets no listener. The activity uses it only as the anchor for its share and
        // collect popup.
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    }

    /**
     * Drops every view reference taken in bind so the target no longer holds its view tree.
     * Listeners already set on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.cbBanner = null;
        target.tvName = null;
        target.ivDetail = null;
        target.rbRating = null;
        target.tvDescription = null;
        target.tvOpenningtime = null;
        target.tvTelephone = null;
        target.tvLocation = null;
        target.vgNotice = null;
        target.tvNotice = null;
        target.vgNoticeExpander = null;
        target.ivNoticeExpander = null;
        target.tvNoticeExpander = null;
        target.vgHeader = null;
        target.vgDescriptionExpander = null;
        target.rvCategory = null;
        target.vgCategory = null;
        target.flCategoty = null;
        target.scrollLayout = null;
        target.refreshLayout = null;
        target.stadiumBookCartView = null;
        target.btModeSwitch = null;
        target.vgBack = null;
        target.ivRight = null;
    }
}
