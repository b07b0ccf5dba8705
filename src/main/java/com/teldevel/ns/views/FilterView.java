/*
 * A tappable label with an arrow icon that opens a dropdown list of IFilter items under an anchor
 * view and reports the chosen item. A tap rotates the arrow and shows the popup. Picking a row
 * first updates the adapter's selection, which also copies the item's name into the label, then
 * notifies the OnItemSelectedListener and dismisses; the dismiss callback rotates the arrow back.
 * The popup is built in init by casting the Context to Activity, so the view must be created with
 * an Activity context. The anchor view comes from setData and stays null until it is called.
 */
package com.teldevel.ns.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.ui.filter.IFilter;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FilterView extends LinearLayout {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Anchor for the dropdown, replaced on each setData call.
     */
    View dropdownParentView;
    FiltersPopup filtersPopup;
    OnItemSelectedListener onItemSelectedListener;

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_filter, this);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        // The cast throws ClassCastException if the view is inflated with a non-Activity context.
        filtersPopup = new FiltersPopup((Activity) context);

        filtersPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropDownAnim(false);
            }
        });
        // By the time this runs, the adapter has already moved its selection to the clicked row,
        // so getSelectFilter returns the item at position. The listener is notified before the
        // popup is dismissed.
        filtersPopup.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelect(FilterView.this, position, filtersPopup.getSelectFilter());
                }
                filtersPopup.dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownAnim(true);
                filtersPopup.showAsDropDown(dropdownParentView);
            }
        });

    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public IFilter getSelectFilter() {
        return filtersPopup.getSelectFilter();
    }

    /**
     * Goes through the overridden setSelection, so the label text changes too, but no
     * OnItemSelectedListener is called.
     */
    public void setSelectIndex(int index) {
        filtersPopup.adapter.setSelection(index);
    }

    public void setData(IFilter[] data, View parentView) {
        // Arrays.asList wraps the array as a fixed-size list for the List overload.
        setData(Arrays.asList(data), parentView);
    }

    /**
     * @param dropdownParentView 下拉弹层的锚点view
     */
    public void setData(List<? extends IFilter> data, View dropdownParentView) {
        this.dropdownParentView = dropdownParentView;
        // The old items are always cleared. A null or empty list leaves the dropdown empty, and
        // the label and selection index keep their previous values.
        filtersPopup.adapter.clear();
        if (data != null && data.size() > 0) {
            filtersPopup.adapter.addAll(data);
            // Selecting index 0 also writes the first item's name into the label through the
            // overridden setSelection.
            filtersPopup.adapter.setSelection(0);
        }
    }

    /**
     * 下拉图标的旋转动画
     */
    private void dropDownAnim(boolean dropDown) {

        float fromDegree = 0, toDegree = 180;

        if (dropDown) {
            fromDegree = 0;
            toDegree = 180;
        } else {
            fromDegree = 180;
            toDegree = 360;
        }

        // Rotates about the icon's centre: opening turns it 0 to 180 degrees, and closing turns it
        // 180 to 360, which ends at the starting orientation. setFillAfter keeps the end angle
        // once the 200 ms animation finishes.
        Animation animation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);

        // Cancels a rotation still in progress, so a quick open and close starts cleanly from the
        // new start angle.
        iv.clearAnimation();
        iv.startAnimation(animation);
    }


    public class FiltersPopup extends BasePopupWindow {
        FilterAdapter adapter;
        @Bind(R.id.rv)
        RecyclerView rv;
        OnItemClickListener listener;

        public FiltersPopup(Activity context) {
            super(context);
            init();
        }

        protected void init() {
            // rv is looked up inside the popup's content view mPopupView, not inside FilterView.
            ButterKnife.bind(this, mPopupView);
            adapter = new FilterAdapter(mContext) {
                @Override
                protected void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }

                @Override
                public void setSelection(int selection) {
                    // Any exception while reading the item, such as an index outside the list, is
                    // ignored and the label keeps its text. tv here is the enclosing FilterView's
                    // label.
                    super.setSelection(selection);
                    try {
                        tv.setText(get(selection).getName());
                    } catch (Exception e) {
                    }
                }
            };
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);

        }

        public IFilter getSelectFilter() {
            // Returns the item at the adapter's current selection index, which starts at 0.
            return adapter.get(adapter.selection);
        }

        public void showAsDropDown(View view) {
            mPopupWindow.showAsDropDown(view);
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        protected Animation getShowAnimation() {
            return null;
        }

        @Override
        protected View getClickToDismissView() {
            // The whole content view is handed back as the view that dismisses the popup on a
            // click.
            return mPopupView;
        }

        @Override
        public View getPopupView() {
            // Inflated with no parent, so the root's layout params are not applied here.
            return LayoutInflater.from(mContext).inflate(R.layout.pop_filter_dropdown, null);
        }

        @Override
        public View getAnimaView() {
            return null;
        }

        class FilterAdapter extends BaseRecylcerAdapter<IFilter> {
            protected FilterAdapter(Context mContext) {
                super(mContext);
            }

            /**
             * Index of the highlighted row. Both colours are resolved once, when the adapter is
             * created.
             */
            int selection = 0;
            int colorSelect = mContext.getResources().getColor(R.color.primary);
            int colorUnselect = mContext.getResources().getColor(R.color.text_content_gray3);

            /**
             * Both the old and the new row are redrawn so that only the new one keeps the
             * highlight colour; if they are the same index, that row is simply redrawn twice.
             */
            public void setSelection(int selection) {
                int oldSelection = this.selection;
                this.selection = selection;
                notifyItemChanged(oldSelection);
                notifyItemChanged(selection);
            }

            @Override
            protected void onItemClick(View view, int position) {
                setSelection(position);
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv = holder.get(R.id.tv);
                View divider = holder.get(R.id.divider);
                IFilter f = get(position);
                tv.setText(f.getName());
                // The selected row's text and divider use the primary colour; all other rows use
                // gray.
                if (selection == position) {
                    tv.setTextColor(colorSelect);
                    divider.setBackgroundColor(colorSelect);
                } else {
                    tv.setTextColor(colorUnselect);
                    divider.setBackgroundColor(colorUnselect);
                }

                // The last row hides its divider: with 4 items, position 3 shows none.
                if (position == size() - 1) {
                    divider.setVisibility(GONE);
                } else {
                    divider.setVisibility(VISIBLE);
                }
            }

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_filter_dropdown;
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelect(FilterView filterView, int position, IFilter filter);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Sets the label directly; the next selection or setData with items overwrites it.
     */
    public void setTvText(String text) {
        tv.setText(text);
    }
}
