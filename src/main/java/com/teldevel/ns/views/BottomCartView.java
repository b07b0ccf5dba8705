/*
 * Bottom cart bar that inflates its own layout, binds four child views and offers setters for the
 * total, the goods count, the submit label and two click listeners. Every constructor goes through
 * init, so the child fields are bound before any setter can be called. The count wording depends
 * on text_tag, which should be set before setGoodzCount because it is read only at that call.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.utils.MoneyUtil;

public class BottomCartView extends LinearLayout {
    @Bind(R.id.tvCartSum)
    TextView tvCartSum;
    @Bind(R.id.tvGoodzCount)
    TextView tvGoodzCount;
    @Bind(R.id.tvCartSubmit)
    TextView tvCartSubmit;
    @Bind(R.id.vgCartContent)
    ViewGroup vgCartContent;
    protected Context context;
    /**
     * Chooses the count wording in setGoodzCount: 1 uses the fixed pattern, and every other value,
     * including the default 0, uses the total_count string resource.
     */
    private int text_tag = 0;

    public void setText_tag(int text_tag) {
        this.text_tag = text_tag;

    }

    public BottomCartView(Context context) {
        super(context);
        init(context, null);
    }

    public BottomCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as root adds the layout's views as children, and ButterKnife.bind on
        // the next line must run after it so the ids can be found; bound the other way round, the
        // required views would be missing.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_cart, this);
        ButterKnife.bind(this);
    }

    public void setSubmitButtonText(CharSequence text) {
        tvCartSubmit.setText(text);
    }

    public void setCartSum(float sum) {
        // The float is formatted by MoneyUtil.getMoney and then shown through the String overload.
        setCartSum(MoneyUtil.getMoney(sum));
    }

    public void setCartSum(String sum) {
        tvCartSum.setText(sum);
    }

    public void setGoodzCount(int count) {
        if (text_tag != 1) {
            // The resource string is used as the format pattern, with count as its only argument.
            setTvGoodzCount(String.format(context.getString(R.string.total_count), count));
        } else if (text_tag == 1) {
            // With count 5 this shows "共5人".
            setTvGoodzCount(String.format("共%d人", count));
        }
    }

    public void setTvGoodzCount(String count) {
        tvGoodzCount.setText(count);
    }

    public void setOnSubmitClickListener(OnClickListener listener) {
        tvCartSubmit.setOnClickListener(listener);
    }

    public void setOnCartContentClickListener(OnClickListener listener) {
        vgCartContent.setOnClickListener(listener);
    }

}
