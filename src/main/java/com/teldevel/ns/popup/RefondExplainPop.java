/*
 * Popup that lists refund rules in a RecyclerView, with a confirm button that closes it. The base
 * constructor calls getPopupView, which inflates pop_refond_explain and binds the fields; the
 * constructor then attaches the adapter and the button listener. setData replaces the list and
 * returns the popup for chaining.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.RefundDescAdapter;
import com.teldevel.ns.beans.RefundRule;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RefondExplainPop extends BasePopupWindow {

    protected RefundDescAdapter refundDescAdapter;

    /**
     * These fields have no initializers: they are filled during super(context), and a Java field
     * initializer would run afterwards and overwrite the bound view with null.
     */
    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.rvRefundRules)
    RecyclerView rvRefundRules;
    @Bind(R.id.btEnsure)
    Button btEnsure;


    public RefondExplainPop(Activity context) {
        super(context);
        refundDescAdapter = new RefundDescAdapter(context);
        rvRefundRules.setLayoutManager(new FullyLinearLayoutManager(context));
        rvRefundRules.setAdapter(refundDescAdapter);

        btEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefondExplainPop.this.dismiss();
            }
        });
    }

    /**
     * 获取弹出动画对象
     */
    protected Animation getShowAnimation(){
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // vBg, not the rule list or the button, is the view given to the base class as the
        // click-to-dismiss target.
        return vBg;
    }

    @Override
    public View getPopupView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_refond_explain, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Clears the adapter before adding, so repeated calls replace the rules instead of appending
     * them.
     */
    public RefondExplainPop setData(List<RefundRule> list){
        refundDescAdapter.clear();
        refundDescAdapter.addAll(list);
        return this;
    }

    @Override
    public View getAnimaView() {
        return null;
    }



}
