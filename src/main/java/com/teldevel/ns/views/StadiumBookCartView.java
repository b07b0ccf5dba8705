/*
 * Bottom cart bar for stadium booking that keeps the checked time slots in its own adapter, shows
 * their total price and count, and hides itself when nothing is selected. Selection changes arrive
 * through the season-checked listener callbacks, each of which ends in onSelectSeasonListChanged
 * to refresh sum, count and visibility. Tapping the cart content opens a popup listing the same
 * adapter, and tapping submit posts the selected ids with the booking date to the API. It then
 * opens either the order detail or the order confirmation screen depending on the amount due.
 */
package com.teldevel.ns.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.StadiumBookPreOrder;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.beans.StadiumType;
import com.teldevel.ns.ui.order.OrderDetailActivity;
import com.teldevel.ns.ui.order.StadiumBookOrderEnsureActivity;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.stadium.OnStadiumSeasonCheckedListener;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

public class StadiumBookCartView extends BottomCartView implements OnStadiumSeasonCheckedListener {

    /**
     * Only assigned through setApi, which must be called before submit is tapped.
     */
    AuthApi api;

    SelectSeasonAdapter adapter;

    SelectSeasonPop pop;

    /**
     * Booking date as a yyyy-MM-dd string, defaulting to today in init.
     */
    String date;

    DateFormat df;

    public StadiumBookCartView(Context context) {
        super(context);
    }

    public StadiumBookCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StadiumBookCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(final Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // The same formatter is used by setDate(Date), so both setters yield the same yyyy-MM-dd
        // form.
        df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(new Date());

        adapter = new SelectSeasonAdapter(context);
        // The cast requires this view to be created with an Activity context; the popup shares the
        // cart's adapter, so it always lists the current selection.
        pop = new SelectSeasonPop((Activity) context, adapter);

        setOnCartContentClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showPopupWindow();
            }
        });

        setOnSubmitClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids from the selected slots are wrapped in square brackets to form a JSON
                // array, sent as the request body.
                String studentIds = "[" + StringUtils.getIds(adapter.getList()) + "]";
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, studentIds);
                api.generateStadiumBookOrder(date, body).enqueue(new NineCallback<StadiumBookPreOrder>(context) {
                    @Override
                    public void onResponse(StadiumBookPreOrder result) {
                        // A zero amount skips the confirmation step and opens the order detail
                        // directly; both branches use the same request code so the caller gets one
                        // result.
                        if (result.getPayAmount() == 0) {
                            ((Activity) context).startActivityForResult(OrderDetailActivity.getIntentSheet(context, null, result.getOrderId()), OrganizatioDetailActivity.REQUEST_BOOK_STADIUM);
                        } else {
                            IntentUtils.startActivityForResult(context, StadiumBookOrderEnsureActivity.class, OrganizatioDetailActivity.REQUEST_BOOK_STADIUM, result);
                        }
                    }
                });
            }
        });
    }

    public void setApi(AuthApi api) {
        this.api = api;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate(Date date) {
        this.date = df.format(date);
    }

    /**
     * Each item's checked flag is cleared before the adapter is emptied, so the slots do not stay
     * marked after the cart is reset.
     */
    public void clear() {
        for (StadiumSeason season : adapter) {
            season.setChecked(false);
        }
        adapter.clear();
        onSelectSeasonListChanged();
    }

    @Override
    public void onStadiumSeasonChecked(StadiumSeason item) {
        // Acts as a toggle: checking an item already in the cart removes it, so an item is never
        // added twice by this path.
        if (adapter.contains(item)) {
            adapter.remove(item);
        } else {
            adapter.add(item);
        }
        onSelectSeasonListChanged();
    }

    @Override
    public void onStadiumTypeChanged(StadiumType type) {
        // Switching stadium type discards the whole selection.
        clear();
    }

    /**
     * Sums prices with BigDecimal via each price's string form, avoiding binary rounding during
     * addition; for example, prices 30.5 and 20 give 50.5, which is then passed on as a float.
     */
    protected void onSelectSeasonListChanged() {
        BigDecimal sum = new BigDecimal(0);
        for (StadiumSeason stadiumSeason : adapter) {
            sum = sum.add(new BigDecimal(stadiumSeason.getPrice() + ""));
        }
        setCartSum(sum.floatValue());
        setGoodzCount(adapter.size());

        // An empty selection hides the whole bar; any item shows it again.
        if (adapter.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Popup listing the selected slots with one-pixel dividers.
     */
    class SelectSeasonPop extends BasePopupWindow {

        @Bind(R.id.rvSelections)
        RecyclerView rvSelections;
        @Bind(R.id.bg)
        View bg;

        public SelectSeasonPop(Activity context, SelectSeasonAdapter adapter) {
            // rvSelections is used right after super returns, and getPopupView is the only place
            // in this class where it is bound.
            super(context);
            rvSelections.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.divider).size(1).build());
            rvSelections.setLayoutManager(new LinearLayoutManager(context));
            rvSelections.setAdapter(adapter);
        }

        @Override
        protected Animation getShowAnimation() {
            return null;
        }

        @Override
        protected View getClickToDismissView() {
            // Returning the root view lets a tap anywhere on the popup dismiss it.
            return mPopupView;
        }

        @Override
        public View getPopupView() {
            // Inflated without a parent; the binding afterwards fills rvSelections and bg from
            // this view.
            mPopupView = LayoutInflater.from(mContext).inflate(R.layout.pop_stadium_book_cart_selections, null);
            ButterKnife.bind(this, mPopupView);
            return mPopupView;
        }

        @Override
        public View getAnimaView() {
            return null;
        }
    }

    /**
     * Read-only list of selected slots; each row shows stadium, time span and formatted price.
     */
    class SelectSeasonAdapter extends BaseRecylcerAdapter<StadiumSeason> {

        protected SelectSeasonAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onItemClick(View v, int position) {

        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            TextView tvPlaceTime = holder.get(R.id.tvPlaceTime);
            TextView tvPrice = holder.get(R.id.tvPrice);

            StadiumSeason item = get(position);

            // Row text is the stadium name, two spaces, then start and end time joined by a
            // hyphen.
            tvPlaceTime.setText(StringUtils.getName(item.getStadium()) + "  " + item.getStartTime() + "-" + item.getEndTime());
            tvPrice.setText(MoneyUtil.getMoney(item.getPrice()));
        }

        @Override
        protected int getLayout(int viewType) {
            return R.layout.item_stadium_book_cart_selection;
        }
    }
}
