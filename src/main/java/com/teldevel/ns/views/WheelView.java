/*
 * Builds a wheel picker from one vertical LinearLayout. It holds mOffset blank rows, then one
 * fixed-height row per item, then mOffset blank rows. The view's own height is forced to
 * 2·mOffset+1 rows, so scrolling to index × row height puts that item in the middle row. While
 * mUserScrolling is set, onScrollChanged turns the offset into an index, recolours the rows and
 * notifies the listener. After a touch ends, mScrollStopChecker polls until the offset stops
 * changing and then snaps to the selected row.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice wheel: a vertical list of items (shown by toString) with the selected one in
 * the middle row between two lines, offset blank rows above and below. Scrolling selects the item
 * in the middle row and snaps to it when the scroll stops. The listener hears every change of
 * selection made by the user, and once when new items arrive (item 0 is then selected);
 * setSeletion moves the wheel silently. Names are kept as the callers spell them (setSeletion).
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    /**
     * Poll interval in milliseconds: the wheel counts as stopped once two polls this far apart see
     * the same offset.
     */
    private static final int SCROLL_CHECK_DELAY = 50;

    private LinearLayout mContainer;
    private final List<Object> mItems = new ArrayList<>();
    private int mOffset = 1;
    /**
     * Row height in pixels, set from 40dp in init; rows, the measured height and every scroll
     * target are multiples of it.
     */
    private int mItemHeight;
    private int mSelectedIndex = -1;
    private OnWheelViewListener mListener;
    private Paint mLinePaint;

    /** True while a user's touch or its fling moves the wheel; only then does scrolling select. */
    private boolean mUserScrolling;
    private int mLastScrollY;
    private final Runnable mScrollStopChecker = new Runnable() {
        @Override
        public void run() {
            // An unchanged offset means the fling is over. The flag is cleared before the smooth
            // scroll, so the snap's own scroll changes cannot reselect; the wheel then glides to
            // the selected row's exact offset.
            if (getScrollY() == mLastScrollY) {
                mUserScrolling = false;
                if (mSelectedIndex >= 0) {
                    smoothScrollTo(0, mSelectedIndex * mItemHeight);
                }
            } else {
                mLastScrollY = getScrollY();
                postDelayed(this, SCROLL_CHECK_DELAY);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        // 40dp divided by 40 is one dp of line width, kept at one pixel or more.
        mLinePaint.setStrokeWidth(Math.max(1, mItemHeight / 40f));
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Number of rows shown above (and below) the selected row.
     */
    public void setOffset(int offset) {
        mOffset = offset;
        // Rows are rebuilt because the blank rows and the measured height both depend on the
        // offset.
        rebuild();
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // New items restart at item 0, and the listener below hears it even when the old selection
        // was also 0.
        mSelectedIndex = mItems.isEmpty() ? -1 : 0;
        rebuild();
        scrollTo(0, 0);
        if (mSelectedIndex >= 0) {
            notifySelected();
        }
    }

    /**
     * Selects the item at position and moves the wheel there, without telling the listener.
     */
    public void setSeletion(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mSelectedIndex = position;
        refreshColors();
        // The scroll is posted so that it runs after pending layout work has finished.
        post(new Runnable() {
            @Override
            public void run() {
                if (mSelectedIndex >= 0) {
                    scrollTo(0, mSelectedIndex * mItemHeight);
                }
            }
        });
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    public Object getSeletedItem() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mItems.size()) {
            return null;
        }
        return mItems.get(mSelectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener<?> listener) {
        mListener = listener;
    }

    /**
     * Item i always becomes child mOffset + i, the mapping that refreshColors relies on.
     */
    private void rebuild() {
        mContainer.removeAllViews();
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(newRow(""));
        }
        for (Object item : mItems) {
            mContainer.addView(newRow(String.valueOf(item)));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(newRow(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView newRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        return tv;
    }

    private void refreshColors() {
        for (int i = 0; i < mItems.size() && mOffset + i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(mOffset + i);
            tv.setTextColor(i == mSelectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifySelected() {
        if (mListener != null) {
            mListener.onSelected(mSelectedIndex, getSeletedItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec. With offset 1 and 40dp rows the wheel is exactly
        // 120dp tall.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any layout outside a user scroll snaps back to the selection's offset, so the wheel
        // never rests between rows.
        if (!mUserScrolling && mSelectedIndex >= 0) {
            scrollTo(0, mSelectedIndex * mItemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls made by code (setItems, setSeletion, layout, the snap) never change the
        // selection.
        if (!mUserScrolling || mItems.isEmpty()) {
            return;
        }
        // The nearest row is found by rounding. With 40px rows, offset 61 gives 1.525, which
        // rounds to 2. The clamp keeps overscroll within 0..size-1.
        int index = Math.round(t / (float) mItemHeight);
        index = Math.max(0, Math.min(mItems.size() - 1, index));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            refreshColors();
            notifySelected();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A touch marks the scroll as the user's and cancels a pending stop check, so
                // nothing snaps during the drag.
                mUserScrolling = true;
                removeCallbacks(mScrollStopChecker);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger starts polling from this offset; the fling that follows keeps
                // mUserScrolling on until the offset settles.
                mLastScrollY = getScrollY();
                removeCallbacks(mScrollStopChecker);
                postDelayed(mScrollStopChecker, SCROLL_CHECK_DELAY);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn in content coordinates, so scrollY is added to keep them fixed on the
        // middle row. With offset 1 and 40px rows they sit 40px and 80px below the view's top.
        float top = getScrollY() + mOffset * mItemHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }

    public interface OnWheelViewListener<T> {
        void onSelected(int selectedIndex, T item);
    }
}
