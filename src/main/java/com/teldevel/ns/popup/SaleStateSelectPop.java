/*
 * Inflates one TextView per SaleState value into ll_sale_states, in enum declaration order, and
 * tags each with its state. A click stores the state, recolours every row and dismisses the popup
 * before it calls the subclass's onSaleStateChanged. The selection starts at SaleState.ALL.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.ui.filter.SaleState;

import razerdp.basepopup.BasePopupWindow;

/**
 * 开放状态选择：列出 SaleState，点中一项后关闭并回调 onSaleStateChanged。
 */
public abstract class SaleStateSelectPop extends BasePopupWindow {
    private static final int COLOR_SELECT = Color.parseColor("#1E88E5");
    private static final int COLOR_UNSELECT = Color.parseColor("#333333");

    private ViewGroup llSaleStates;
    /**
     * Kept on the instance, so if the same popup is shown again the last choice stays highlighted.
     */
    private SaleState mSaleState = SaleState.ALL;

    public SaleStateSelectPop(Activity context) {
        super(context);
        // mPopupView comes from the superclass and must hold a layout with ll_sale_states; the
        // rows are added only after super(context) returns.
        llSaleStates = (ViewGroup) mPopupView.findViewById(R.id.ll_sale_states);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final SaleState state : SaleState.values()) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_sale_state, llSaleStates, false);
            tv.setText(state.getName());
            tv.setTag(state);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSaleState = state;
                    updateSelection();
                    dismiss();
                    onSaleStateChanged(state);
                }
            });
            llSaleStates.addView(tv);
        }
        // Colours the rows once so that ALL is highlighted before any click.
        updateSelection();
    }

    protected abstract void onSaleStateChanged(SaleState state);

    private void updateSelection() {
        for (int i = 0; i < llSaleStates.getChildCount(); i++) {
            TextView tv = (TextView) llSaleStates.getChildAt(i);
            // Tags are compared by identity, which works because each enum constant exists once;
            // after a click on the second state only that row gets COLOR_SELECT.
            tv.setTextColor(tv.getTag() == mSaleState ? COLOR_SELECT : COLOR_UNSELECT);
        }
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.pop_sale_state_select, null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }
}
