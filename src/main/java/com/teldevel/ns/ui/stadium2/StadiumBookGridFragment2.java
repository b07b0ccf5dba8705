/*
 * Builds a court booking grid for one orgId, categoryId and date. init binds the views and sets up
 * the adapters, then fetchData loads the stadium types for that day. updateWidgets drops types
 * with no gymnasiums, fills the horizontal type selector and shows the selected type.
 * updateStadiumType derives a row of hour labels from the season times and gives one column of
 * slot cells per place, plus a floating header of place names. The header scrolls in step with the
 * grid. If fetchData or setDate is called before the view exists, the fetch waits until the view
 * is created or until onResume.
 */
package com.teldevel.ns.ui.stadium2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Stadium;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.beans.StadiumType;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.stadium.OnStadiumSeasonCheckedListener;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.SmoothHorizontalScrollView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Layout(R.layout.fm_stadium_time_book2)
public class StadiumBookGridFragment2 extends BaseFragment {

    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.rvTypes)
    RecyclerView rvTypes;
    @Bind(R.id.vgTimes)
    LinearLayout vgTimes;
    @Bind(R.id.vgPlaces)
    LinearLayout vgPlaces;
    @Bind(R.id.svPlaces)
    SmoothHorizontalScrollView svPlaces;


    @Bind(R.id.vgFloatPlaces)
    LinearLayout vgFloatPlaces;
    @Bind(R.id.svFloatPlaces)
    SmoothHorizontalScrollView svFloatPlaces;


    /**
     * The questionNo values 0, 1 and 2 follow the order in which getInstance passes orgId,
     * categoryId and date to CheatSheet.putBundleExtra.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    long orgId;
    @CheatSheet.HardQuestion(questionNo = 1)
    long categoryId;
    /**
     * This defaults to the moment the fragment is constructed, until it is replaced by the
     * arguments or by setDate.
     */
    @CheatSheet.HardQuestion(questionNo = 2)
    Date date = new Date();

    /**
     * These formatters are created in initWidgets, so they are null until init has run.
     */
    DateFormat dfDate;
    DateFormat dfMMdd;
    DateFormat dfHHmm;
    DateFormat dfHH;

    StadiumBookTypeAdapter typeAdapter;
    StadiumBookTimeAdapter timeAdapter;
    StadiumBookPlaceAdapter placeAdapter;
    StadiumBookFloatPlaceAdapter floatPlaceAdapter;

    /**
     * This holds the filtered list from the last response, which updateWidgets() redraws without a
     * new request.
     */
    List<StadiumType> stadiumTypes;
    /**
     * The same list object is handed to placeAdapter, and from there to every season adapter.
     * updateStadiumType clears it and refills it in place, so all of them see the current hours.
     */
    List<String> timeList;

    OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener;
    /**
     * This is set when fetchData runs before the view exists. Nothing here sets it back to false,
     * so after that every onResume fetches again.
     */
    boolean fetchDataOnResume = false;
    /**
     * Last date passed to setDate; applied over the argument date when the view is created.
     */
    Date requestedDate;

    public static StadiumBookGridFragment2 getInstance(long orgId, long categoryId,
                                                       java.util.Date date) {
        StadiumBookGridFragment2 fm = new StadiumBookGridFragment2();
        fm.setArguments(CheatSheet.putBundleExtra(null, orgId, categoryId, date));
        return fm;
    }

    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        // The views must be bound first, because initWidgets uses tvDate, rvTypes and both scroll
        // views.
        ButterKnife.bind(this, contentView);
        CheatSheet.writeAnswers(this);
        // A date passed to setDate before the view existed takes priority over the one handled by
        // writeAnswers.
        if (requestedDate != null) date = requestedDate;
        initWidgets();
        fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fetchDataOnResume) {
            fetchData();
        }
    }

    protected void initWidgets() {
        dfDate = new SimpleDateFormat("yyyy-MM-dd");
        dfMMdd = new SimpleDateFormat("MM月dd日");
        dfHHmm = new SimpleDateFormat("HH:mm");
        dfHH = new SimpleDateFormat("HH");
        tvDate.setText(dfMMdd.format(date));
        // The anonymous subclass sends each type click to updateStadiumType, which rebuilds the
        // hours and places for that type.
        typeAdapter = new StadiumBookTypeAdapter(act) {
            @Override
            protected void onClickType(StadiumType item) {
                super.onClickType(item);
                updateStadiumType(item);
            }
        };
        rvTypes.setAdapter(typeAdapter);
        rvTypes.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new StadiumBookTimeAdapter(act);
        placeAdapter = new StadiumBookPlaceAdapter(act);
        floatPlaceAdapter = new StadiumBookFloatPlaceAdapter(act);
        // The two scroll views mirror each other horizontally. The echo stops because
        // View.scrollTo only reports a scroll change when the position actually moves, and the
        // first view is already at that position.
        svPlaces.setOnScrollChangedListener(new SmoothHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                svFloatPlaces.scrollTo(l, t);
            }
        });
        svFloatPlaces.setOnScrollChangedListener(new SmoothHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                svPlaces.scrollTo(l, t);
            }
        });
    }

    public void fetchData() {
        // Without a view there are no formatters or adapters to fill, so the request waits for
        // onResume.
        if (contentView == null) {
            fetchDataOnResume = true;
            return;
        }
        // The API gets the day as yyyy-MM-dd, while tvDate shows the month-day pattern.
        String dateStr = dfDate.format(date);
        api.getStadiumBookDetail(orgId, categoryId, dateStr).enqueue(new NineCallback<List<StadiumType>>(act) {
            @Override
            public void onResponse(List<StadiumType> result) {
                Log.e("test", result.toString());
                updateWidgets(result);
            }
        });
    }

    /**
     * A null date is ignored.
     */
    public void setDate(Date date) {
        // Before the view exists the new date is stored and used once the view is created.
        if (date == null) return;
        this.date = date;
        requestedDate = date;
        if (contentView == null) return;
        // Once the view exists, the label is updated and the grid is reloaded for the new day.
        tvDate.setText(dfMMdd.format(date));
        fetchData();
    }

    public void updateWidgets() {
        updateWidgets(stadiumTypes);
    }

    protected void updateWidgets(List<StadiumType> data) {
        // A null result is treated as no types, which leads to the branch below that clears all
        // four adapters.
        if (data == null) data = new ArrayList<>();
        // 根据场次去除空项目
        stadiumTypes = new ArrayList<>();
        for (StadiumType type : data) {
            if (isStadiumTypeEmpty(type)) {
                continue;
            }
            stadiumTypes.add(type);
        }
        timeAdapter.clear();
        // Nothing is left after filtering, so each adapter is emptied and no type is selected.
        if (JudgeUtils.empty(stadiumTypes)) {
            typeAdapter.clear();
            timeAdapter.clear();
            placeAdapter.clear();
            floatPlaceAdapter.clear();
            return;
        }
        // 填充parent
        for (StadiumType stadiumType : stadiumTypes) {
            for (Stadium stadium : stadiumType.getGymnasium()) {
                if (isStadiumSeasonEmpty(stadium)) continue;
                for (StadiumSeason stadiumSeason : stadium.getSeason()) {
                    stadiumSeason.setStadium(stadium);
                }
            }
        }
        typeAdapter.clear();
        typeAdapter.addAll(stadiumTypes);
        // The previous selection index is kept if it is still in range; otherwise the first type
        // is shown. For example, index 3 with only 2 types after a refresh shows type 0.
        StadiumType currentType = stadiumTypes.get(typeAdapter.getSelection() < stadiumTypes.size() ? typeAdapter.getSelection() : 0);
        updateStadiumType(currentType);
    }

    protected void updateStadiumType(StadiumType type) {
        // The adapters and view groups used below only exist after init.
        if (contentView == null) return;
        // Every season of the type is unchecked, so checked slots do not carry over when a type is
        // shown again or refreshed.
        if (type != null) {
            for (Stadium stadium : type.getGymnasium()) {
                if (isStadiumSeasonEmpty(stadium)) continue;
                for (StadiumSeason season : stadium.getSeason()) {
                    season.setChecked(false);
                }
            }
        }
        if (timeList == null) {
            timeList = new ArrayList<>();
        } else {
            timeList.clear();
        }
        // These start as sentinels. The loop narrows them to the earliest start hour and the
        // latest end hour over all seasons, skipping times that getHour cannot parse (it returns
        // -1 for those).
        int startHour = 24;
        int endHour = 0;
        if (type != null) {
            for (Stadium stadium : type.getGymnasium()) {
                if (isStadiumSeasonEmpty(stadium)) continue;
                for (StadiumSeason season : stadium.getSeason()) {
                    int seasonStartHour = getHour(season.getStartTime());
                    int seasonEndHour = getHour(season.getEndTime());
                    if (seasonStartHour >= 0 && startHour > seasonStartHour) {
                        startHour = seasonStartHour;
                    }
                    if (seasonEndHour >= 0 && endHour < seasonEndHour) {
                        endHour = seasonEndHour;
                    }
                }
            }
        }
        // No season had a usable hour, so the full day from 0 to 24 is used. Otherwise, for
        // example, seasons 08:00–09:00 and 20:00–22:00 give hours 8 to 22: 15 labels and 14 slot
        // cells per place.
        if (startHour == 24 && endHour == 0) {
            startHour = 0;
            endHour = 24;
        }
        for (int i = startHour; i <= endHour; i++) {
            // Hours are zero-padded to two digits, such as 08. StadiumBookSeasonAdapter matches
            // these labels against each season's start time with startsWith.
            timeList.add((i < 10 ? "0" : "") + i);
        }
        timeAdapter.clear();
        timeAdapter.addAll(timeList);
        // vgTimes is null after onDestroyView has unbound the fields.
        if (vgTimes == null) return;
        timeAdapter.bindViewGroup(vgTimes);
        placeAdapter.clear();
        floatPlaceAdapter.clear();
        List<Stadium> placeList;
        if (type == null) {
            placeList = new ArrayList<>();
        } else {
            placeList = type.getGymnasium();
        }
        // The time list must be set before the places are bound, because each place column builds
        // its season adapter from it in onBind.
        placeAdapter.setTimeList(timeList);
        if (!JudgeUtils.empty(placeList)) {
            placeAdapter.addAll(placeList);
            floatPlaceAdapter.addAll(placeList);
        }
        if (vgPlaces != null) {
            placeAdapter.bindViewGroup(vgPlaces);
        } else {
            // If the bound field is null, the group is looked up again in contentView.
            placeAdapter.bindViewGroup((ViewGroup) contentView.findViewById(R.id.vgPlaces));
        }
        if (vgFloatPlaces != null) {
            floatPlaceAdapter.bindViewGroup(vgFloatPlaces);
        } else {
            floatPlaceAdapter.bindViewGroup((ViewGroup) contentView.findViewById(R.id.vgFloatPlaces));
        }
        // The listener is told about the new type and attached again, so slot toggles in the
        // rebuilt columns reach it.
        if (onStadiumSeasonCheckedListener != null) {
            onStadiumSeasonCheckedListener.onStadiumTypeChanged(type);
            placeAdapter.setOnStadiumSeasonCheckedListener(onStadiumSeasonCheckedListener);
        }
    }

    protected boolean isStadiumTypeEmpty(StadiumType type) {
        return JudgeUtils.empty(type) || JudgeUtils.empty(type.getGymnasium());
    }

    protected boolean isStadiumSeasonEmpty(Stadium stadium) {
        return JudgeUtils.empty(stadium) || JudgeUtils.empty(stadium.getSeason());
    }

    /**
     * Parses the text before the first colon. For example, "09:30" gives 9. A null string or
     * non-numeric text gives -1, which the hour range loop ignores.
     */
    protected int getHour(String time) {
        int i = -1;
        try {
            String[] arr = time.split(":");
            i = Integer.parseInt(arr[0]);
        } catch (Exception e) {
        }
        return i;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The listener can be set before or after initWidgets. If placeAdapter does not exist yet,
     * updateStadiumType attaches the listener later.
     */
    public void setOnStadiumSeasonCheckedListener(OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
        if (placeAdapter != null) {
            placeAdapter.setOnStadiumSeasonCheckedListener(onStadiumSeasonCheckedListener);
        }
    }
}
