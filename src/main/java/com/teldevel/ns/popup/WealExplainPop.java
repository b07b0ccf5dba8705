/*
 * Shows an explanation text in a popup whose confirm button closes it, with vBg handed to the base
 * class as the view that dismisses it.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;

import razerdp.basepopup.BasePopupWindow;

public class WealExplainPop extends BasePopupWindow {

    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.btEnsure)
    Button btEnsure;

    public WealExplainPop(Activity context) {
        super(context);
        // Binds the fields to mPopupView, the view the base class holds, because btEnsure is used
        // just below.
        ButterKnife.bind(this, mPopupView);
        btEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return vBg;
    }

    /**
     * Returns this so that setting the text and showing the popup can be chained in one
     * expression.
     */
    public WealExplainPop setData(String wealDesc) {
        tvContent.setText(wealDesc);

        return this;
    }

    @Override
    public View getPopupView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.pop_weal_explain, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View getAnimaView() {
        return null;
    }
}
