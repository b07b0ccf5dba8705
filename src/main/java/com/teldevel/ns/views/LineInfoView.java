package com.teldevel.ns.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.popup.SingleWheelPop;

import java.util.Arrays;

/**
 * One form row: the tip (label, e.g. "姓名") on the left, the content on the right, then an
 * optional header image and an optional arrow; an optional divider runs along the bottom.
 * The content is an EditText in both modes: MODE_INPUT lets the user type, MODE_TEXT only shows
 * the text and leaves clicks to the row.
 * XML: app:tip and app:text; a standard android:inputType on the row starts it in MODE_INPUT and
 * android:hint becomes the input hint. The arrow shows by default once the row has a click
 * listener, unless setShowArrow was called.
 */
public class LineInfoView<T> extends LinearLayout {

    public static final int MODE_TEXT = 0;
    public static final int MODE_INPUT = 1;

    private TextView mTvTip;
    private EditText mEtContent;
    private ImageView mIvHeader;
    private ImageView mIvArrow;
    private KeyListener mKeyListener;
    private Paint mDividerPaint;

    private int mMode = MODE_TEXT;
    private boolean mShowDivider;
    /** True once setShowArrow/setArrow decided the arrow; then click listeners leave it alone. */
    private boolean mArrowFixed;
    private View.OnClickListener mContentListener;
    private SingleWheelPop mSpinnerPop;

    public LineInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public LineInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Defaults only where the XML gave no padding / minHeight of its own.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0 && getPaddingTop() == 0
                && getPaddingBottom() == 0) {
            setPadding(dp(15), dp(8), dp(15), dp(8));
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        setWillNotDraw(false);

        mTvTip = new TextView(context);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTip.setTextColor(getResources().getColor(R.color.text_content_gray3));
        addView(mTvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEtContent = new EditText(context);
        mEtContent.setBackgroundDrawable(null);
        mEtContent.setPadding(dp(10), 0, 0, 0);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtContent.setTextColor(getResources().getColor(R.color.text_content_gray6));
        mEtContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mKeyListener = mEtContent.getKeyListener();
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mIvHeader = new ImageView(context);
        mIvHeader.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvHeader.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(dp(50), dp(50));
        headerParams.leftMargin = dp(10);
        addView(mIvHeader, headerParams);

        mIvArrow = new ImageView(context);
        mIvArrow.setImageResource(R.drawable.iv_more_right);
        mIvArrow.setVisibility(GONE);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(mIvArrow, arrowParams);

        mDividerPaint = new Paint();
        mDividerPaint.setColor(getResources().getColor(R.color.divider));

        int mode = MODE_TEXT;
        if (attrs != null) {
            mTvTip.setText(readAttr(context, attrs, R.attr.tip));
            mEtContent.setText(readAttr(context, attrs, R.attr.text));
            mEtContent.setHint(readAttr(context, attrs, android.R.attr.hint));
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
            int inputType = a.getInt(0, 0);
            a.recycle();
            if (inputType != 0) {
                mEtContent.setInputType(inputType);
                mKeyListener = mEtContent.getKeyListener();
                mode = MODE_INPUT;
            }
        }
        setMode(mode);
    }

    private static CharSequence readAttr(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence value = a.getText(0);
        a.recycle();
        return value;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Always the plain String form of the tip, also after a styled (spanned) tip was set.
     */
    public String getTip() {
        return mTvTip.getText().toString();
    }

    public void setTip(CharSequence tip) {
        mTvTip.setText(tip);
    }

    public CharSequence getText() {
        return mEtContent.getText();
    }

    public void setText(CharSequence text) {
        mEtContent.setText(text);
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * Shows the header image (e.g. an avatar) before the arrow and returns it for loading.
     */
    public ImageView getIvHeader() {
        mIvHeader.setVisibility(VISIBLE);
        return mIvHeader;
    }

    /**
     * MODE_INPUT (1) makes the content editable; MODE_TEXT (0) makes it display-only, so clicks
     * fall through to the row (or go to the content listener, if one is set).
     */
    public void setMode(int mode) {
        mMode = mode;
        boolean input = mode == MODE_INPUT;
        // setKeyListener resets focusable/clickable, so the flags are set after it.
        mEtContent.setKeyListener(input ? mKeyListener : null);
        mEtContent.setFocusable(input);
        mEtContent.setFocusableInTouchMode(input);
        mEtContent.setCursorVisible(input);
        mEtContent.setLongClickable(input);
        mEtContent.setClickable(input || mContentListener != null);
    }

    /**
     * Sets the keyboard type and switches the row to MODE_INPUT.
     */
    public void setInputType(int type) {
        mEtContent.setInputType(type);
        mKeyListener = mEtContent.getKeyListener();
        setMode(MODE_INPUT);
    }

    public void setInputHint(String hint) {
        mEtContent.setHint(hint);
    }

    public void setMaxLength(int length) {
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setMaxLines(int lines) {
        mEtContent.setMaxLines(lines);
    }

    public void setTextGravity(int gravity) {
        mEtContent.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * Moves focus (and the cursor, at the end) to the content of an input row.
     */
    public void requestEtFocus() {
        if (mEtContent.requestFocus()) {
            mEtContent.setSelection(mEtContent.length());
        } else {
            requestFocus();
        }
    }

    public void setContentListner(View.OnClickListener listener) {
        mContentListener = listener;
        mEtContent.setOnClickListener(listener);
        setMode(mMode);
    }

    public void setShowArrow(boolean show) {
        mArrowFixed = true;
        mIvArrow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Replaces the arrow image (e.g. with a check mark) and shows it.
     */
    public void setArrow(Drawable drawable) {
        mIvArrow.setImageDrawable(drawable);
        setShowArrow(true);
    }

    public void setShowDivider(boolean show) {
        mShowDivider = show;
        invalidate();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        if (!mArrowFixed) {
            mIvArrow.setVisibility(l != null ? VISIBLE : GONE);
        }
    }

    /**
     * Makes the row a picker: a click opens a SingleWheelPop with the items, starting at the
     * item equal to the current text. The listener gets the popup's callbacks (onEnsure sets the
     * text, as the caller decides).
     */
    public void setSpinner(Activity activity, T[] items, SingleWheelPop.OnItemSelectedListener listener) {
        mSpinnerPop = new SingleWheelPop(activity);
        mSpinnerPop.setListener(listener);
        mSpinnerPop.updateData(Arrays.asList(items));
        setMode(MODE_TEXT);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getText().length() > 0) {
                    mSpinnerPop.setSelectObject(getText().toString());
                }
                mSpinnerPop.showPopupWindow();
            }
        });
    }

    /**
     * A display-only row takes the touches itself, so the content never selects or consumes them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode != MODE_INPUT && mContentListener == null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowDivider) {
            int height = Math.max(1, dp(0.5f));
            canvas.drawRect(getPaddingLeft(), getHeight() - height, getWidth(), getHeight(), mDividerPaint);
        }
    }
}
