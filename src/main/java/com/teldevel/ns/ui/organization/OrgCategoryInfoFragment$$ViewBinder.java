/*
 * Connects the fragment's layout views to its fields and later releases them. bind looks up each
 * required view by id in source, casts it to the field's declared type and stores it on target.
 * The views vgAddress and tvPhone also get a debounced click listener that forwards to
 * target.onClick, which switches on the clicked view's id. unbind sets the same 22 fields back to
 * null so the fragment keeps no references into a destroyed layout.
 */
package com.teldevel.ns.ui.organization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

/**
 * Generic over T bounded by the fragment, and it writes the fragment's package-private fields
 * directly, so it has to stay in the fragment's package.
 */
public class OrgCategoryInfoFragment$$ViewBinder<T extends OrgCategoryInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails
     * during binding instead of leaving a null field. The quoted third argument only feeds that
     * failure message, and castView reports a type mismatch the same way.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused scratch variable: each setOnClickListener below attaches to whatever view it
        // holds at that moment, so each listener must stay directly after its own lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.vgBasicInfo, "field 'vgBasicInfo'");
        target.vgBasicInfo = (ViewGroup) finder.castView(view, R.id.vgBasicInfo, "field 'vgBasicInfo'");
        view = (View) finder.findRequiredView(source, R.id.rl_mode_switch, "field 'rl_mode_switch'");
        target.rl_mode_switch = (RelativeLayout) finder.castView(view, R.id.rl_mode_switch, "field 'rl_mode_switch'");
        view = (View) finder.findRequiredView(source, R.id.tv_tuijian, "field 'tv_tuijian'");
        target.tv_tuijian = (TextView) finder.castView(view, R.id.tv_tuijian, "field 'tv_tuijian'");
        view = (View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.ivImg, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.vgDescription, "field 'vgDescription'");
        target.vgDescription = (ViewGroup) finder.castView(view, R.id.vgDescription, "field 'vgDescription'");
        view = (View) finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = (TextView) finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        // The description also names method 'onClick' because the listener installed next goes on
        // this same view, and a failed lookup should mention both bindings.
        view = (View) finder.findRequiredView(source, R.id.vgAddress, "field 'vgAddress' and method 'onClick'");
        target.vgAddress = (ViewGroup) finder.castView(view, R.id.vgAddress, "field 'vgAddress'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession. doClick
        // receives the clicked view, and target.onClick tells vgAddress and tvPhone apart by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        // The layout's tvPhone must really be a LineInfoView. Any other widget type fails in
        // castView here, before the click listener is attached.
        view = (View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = (LineInfoView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.vgStadiumOrder, "field 'vgStadiumOrder'");
        target.vgStadiumOrder = (ViewGroup) finder.castView(view, R.id.vgStadiumOrder, "field 'vgStadiumOrder'");
        view = (View) finder.findRequiredView(source, R.id.rvStaduimOrder, "field 'rvStaduimOrder'");
        target.rvStaduimOrder = (RecyclerView) finder.castView(view, R.id.rvStaduimOrder, "field 'rvStaduimOrder'");
        view = (View) finder.findRequiredView(source, R.id.flStadiumBookGrid, "field 'flStadiumBookGrid'");
        target.flStadiumBookGrid = (FrameLayout) finder.castView(view, R.id.flStadiumBookGrid, "field 'flStadiumBookGrid'");
        view = (View) finder.findRequiredView(source, R.id.vgEmpty, "field 'vgEmpty'");
        target.vgEmpty = (ViewGroup) finder.castView(view, R.id.vgEmpty, "field 'vgEmpty'");
        view = (View) finder.findRequiredView(source, R.id.vgTicketMode, "field 'vgTicketMode'");
        target.vgTicketMode = (ViewGroup) finder.castView(view, R.id.vgTicketMode, "field 'vgTicketMode'");
        view = (View) finder.findRequiredView(source, R.id.vgTicket, "field 'vgTicket'");
        target.vgTicket = (ViewGroup) finder.castView(view, R.id.vgTicket, "field 'vgTicket'");
        view = (View) finder.findRequiredView(source, R.id.vgTickets, "field 'vgTickets'");
        target.vgTickets = (ViewGroup) finder.castView(view, R.id.vgTickets, "field 'vgTickets'");
        view = (View) finder.findRequiredView(source, R.id.vgTrainingMode, "field 'vgTrainingMode'");
        target.vgTrainingMode = (ViewGroup) finder.castView(view, R.id.vgTrainingMode, "field 'vgTrainingMode'");
        view = (View) finder.findRequiredView(source, R.id.vgTrainings, "field 'vgTrainings'");
        target.vgTrainings = (ViewGroup) finder.castView(view, R.id.vgTrainings, "field 'vgTrainings'");
        view = (View) finder.findRequiredView(source, R.id.tvUserCommentTip, "field 'tvUserCommentTip'");
        target.tvUserCommentTip = (TextView) finder.castView(view, R.id.tvUserCommentTip, "field 'tvUserCommentTip'");
        view = (View) finder.findRequiredView(source, R.id.rvUserComment, "field 'rvUserComment'");
        target.rvUserComment = (RecyclerView) finder.castView(view, R.id.rvUserComment, "field 'rvUserComment'");
        view = (View) finder.findRequiredView(source, R.id.vgComments, "field 'vgComments'");
        target.vgComments = (ViewGroup) finder.castView(view, R.id.vgComments, "field 'vgComments'");

    }

    /**
     * Called through ButterKnife.unbind from the fragment's onDestroyView. After this, code that
     * touches these fields sees null, which is why updateMode checks three of them before doing
     * anything.
     */
    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.vgBasicInfo = null;
        target.rl_mode_switch = null;
        target.tv_tuijian = null;
        target.ivImg = null;
        target.vgDescription = null;
        target.tvDescription = null;
        target.vgAddress = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.vgStadiumOrder = null;
        target.rvStaduimOrder = null;
        target.flStadiumBookGrid = null;
        target.vgEmpty = null;
        target.vgTicketMode = null;
        target.vgTicket = null;
        target.vgTickets = null;
        target.vgTrainingMode = null;
        target.vgTrainings = null;
        target.tvUserCommentTip = null;
        target.rvUserComment = null;
        target.vgComments = null;

    }
}
