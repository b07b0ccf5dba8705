/*
 * A quantity stepper made of three bordered cells: minus, the number, plus. The minus and plus
 * clicks step by one only while the number is inside the range, and they go through changeTo, the
 * only path that calls the listener. update clamps the number into min..max and sets each button's
 * enabled state and colour. setMin and setMax call update, so a shrinking range can move the
 * number without telling the listener.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: minus, the number, plus. The number stays within min..max (min wins when
 * max is below it). Only the buttons report changes to the listener; setMin/setMax/update just
 * clamp and redraw.
 */
public class NumberView extends LinearLayout {

    private static final int COLOR_ENABLED = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    private TextView mTvMinus;
    private TextView mTvNumber;
    private TextView mTvPlus;

    /**
     * Starts at 0, inside the default range 0..Integer.MAX_VALUE.
     */
    private int mNumber = 0;
    private int mMin = 0;
    private int mMax = Integer.MAX_VALUE;
    private OnNumberChangedListener mListener;

    public NumberView(Context context) {
        super(context);
        init(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTvMinus = newCell(context, "-");
        mTvNumber = newCell(context, "0");
        mTvPlus = newCell(context, "+");
        mTvNumber.setMinWidth(dp(44));
        addView(mTvMinus);
        addView(mTvNumber);
        addView(mTvPlus);

        mTvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the step inside the range even if a click arrives while the cell
                // looks disabled.
                if (mNumber > mMin) {
                    changeTo(mNumber - 1);
                }
            }
        });
        mTvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of this check, mNumber + 1 cannot pass mMax, so it never overflows past
                // Integer.MAX_VALUE.
                if (mNumber < mMax) {
                    changeTo(mNumber + 1);
                }
            }
        });
        update();
    }

    private TextView newCell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setMinWidth(dp(32));
        tv.setMinHeight(dp(32));
        GradientDrawable border = new GradientDrawable();
        // The stroke is at least 1 pixel, since 0.5dp rounds down to 0 on screens below density 2.
        border.setStroke(Math.max(1, dp(0.5f)), COLOR_DISABLED);
        tv.setBackgroundDrawable(border);
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Updates before notifying, so the listener already sees the new text and button states.
     */
    private void changeTo(int number) {
        mNumber = number;
        update();
        if (mListener != null) {
            mListener.onNumberChanged(mNumber);
        }
    }

    /**
     * Clamps the number into min..max and redraws the number and the buttons.
     */
    public void update() {
        // Min is applied last, so it wins: with min 5 and max 3, a number of 4 becomes 3 and then
        // 5.
        if (mNumber > mMax) {
            mNumber = mMax;
        }
        if (mNumber < mMin) {
            mNumber = mMin;
        }
        mTvNumber.setText(String.valueOf(mNumber));
        // Each button is enabled only while a step in its direction stays in range; at the bound
        // it turns grey.
        mTvMinus.setEnabled(mNumber > mMin);
        mTvMinus.setTextColor(mNumber > mMin ? COLOR_ENABLED : COLOR_DISABLED);
        mTvPlus.setEnabled(mNumber < mMax);
        mTvPlus.setTextColor(mNumber < mMax ? COLOR_ENABLED : COLOR_DISABLED);
        mTvNumber.setTextColor(COLOR_ENABLED);
    }

    public int getNumber() {
        return mNumber;
    }

    public void setMin(int min) {
        mMin = min;
        update();
    }

    public void setMax(int max) {
        mMax = max;
        update();
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(int num);
    }
}
