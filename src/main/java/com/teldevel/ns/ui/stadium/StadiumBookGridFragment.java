/*
 * Fragment that loads a day's bookable slots for one organization and category and shows them as
 * three linked lists: a horizontal row of stadium types, a column of place names, and one row of
 * time slots per place. The server returns a list of types, each holding stadiums that hold
 * seasons. Picking a type fills the place and time lists from that type's stadiums. It also tells
 * the listener, which hears about each toggled slot through the time adapters. Changing the date
 * fetches again and resets the display to the first type.
 */
package com.teldevel.ns.ui.stadium;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Stadium;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.beans.StadiumType;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Layout(R.layout.fm_stadium_time_book)
public class StadiumBookGridFragment extends BaseFragment {

    @Bind(R.id.rvTicketType)
    RecyclerView rvTicketType;
    @Bind(R.id.rvTimes)
    RecyclerView rvTimes;
    @Bind(R.id.rvPlaces)
    RecyclerView rvPlaces;

    StadiumBookTypeAdapter typeAdapter;
    StadiumBookGridTimeAdapter timeAdapter;
    StadiumBookGridPlaceAdapter placeAdapter;

    /**
     * Last non-empty server result. The no-argument updateWidgets redraws from it.
     */
    List<StadiumType> stadiumTypes;
    DateFormat df;

    /**
     * Filled from the arguments by CheatSheet.writeAnswers in init, in the order given to
     * putBundleExtra in getInstance.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    long orgId;
    @CheatSheet.HardQuestion(questionNo = 1)
    long categoryId;
    /**
     * Defaults to the current moment if no date argument is written.
     */
    @CheatSheet.HardQuestion(questionNo = 2)
    Date date = new Date();
    /**
     * Must be set before init runs to reach the slot adapters, because initWidgets hands it to
     * timeAdapter only once. A later set only affects onStadiumTypeChanged calls.
     */
    OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener;

    public static StadiumBookGridFragment getInstance(long orgId, long categoryId, Date date) {
        StadiumBookGridFragment fm = new StadiumBookGridFragment();
        fm.setArguments(CheatSheet.putBundleExtra(null, orgId, categoryId, date));
        return fm;
    }

    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
        // Runs after binding and before fetchData, so orgId, categoryId and date hold their
        // argument values when the request is built.
        CheatSheet.writeAnswers(this);
        initWidgets();
        fetchData();
    }

    protected void initWidgets() {
        // Must be created here, before fetchData, which formats date with it; the request takes
        // the date as yyyy-MM-dd.
        df = new SimpleDateFormat("yyyy-MM-dd");
        typeAdapter = new StadiumBookTypeAdapter(act) {
            @Override
            protected void onClickType(StadiumType item) {
                super.onClickType(item);
                // Picking a type redraws the place and time lists for that type, after the base
                // hook runs.
                updateStadiumType(item);
            }
        };

        rvTicketType.setAdapter(typeAdapter);
        rvTicketType.setLayoutManager(new FullyLinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));

        timeAdapter = new StadiumBookGridTimeAdapter(act,null);
        if (onStadiumSeasonCheckedListener != null)
            timeAdapter.setOnStadiumSeasonCheckedListener(onStadiumSeasonCheckedListener);
        rvTimes.setAdapter(timeAdapter);
        rvTimes.setLayoutManager(new FullyLinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));

        placeAdapter = new StadiumBookGridPlaceAdapter(act);
        rvPlaces.setAdapter(placeAdapter);
        rvPlaces.setLayoutManager(new FullyLinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));
    }

    protected void fetchData() {
        String dateStr = df.format(date);
        // The result arrives asynchronously through NineCallback and goes straight to
        // updateWidgets(List).
        api.getStadiumBookDetail(orgId, categoryId, dateStr).enqueue(new NineCallback<List<StadiumType>>(act) {
            @Override
            public void onResponse(List<StadiumType> result) {
                updateWidgets(result);
            }
        });
    }

    public void setDate(Date date) {
        // A null date, or a call before the view exists, is ignored entirely: the date is not
        // stored for later.
        if (date == null || contentView == null)
            return;
        this.date = date;
        fetchData();
    }

    protected void updateWidgets() {
        updateWidgets(stadiumTypes);
    }

    protected void updateWidgets(List<StadiumType> data) {
        // A null or empty result returns early, so the previous types and lists stay on screen.
        if (JudgeUtils.empty(data)) {
            return;
        }
        stadiumTypes = data;
        // Links every season back to its stadium, so a listener given only a season can reach its
        // place.
        for (StadiumType stadiumType : data) {
            for (Stadium stadium : stadiumType.getGymnasium()) {
                for (StadiumSeason stadiumSeason : stadium.getSeason()) {
                    stadiumSeason.setStadium(stadium);
                }
            }
        }
        typeAdapter.clear();
        typeAdapter.addAll(data);
        // Each load starts on the first type, which matches the type adapter's default selection
        // of 0.
        StadiumType currentType = data.get(0);
        updateStadiumType(currentType);
    }

    protected void updateStadiumType(StadiumType type) {
        if (type == null){
            return;
        }
        // Clears every slot check in this type, so each type switch or reload starts with no slot
        // selected.
        for (Stadium stadium : type.getGymnasium()) {
            for (StadiumSeason season : stadium.getSeason())
                season.setChecked(false);
        }
        // Both lists get the same stadium list, so place row i and time row i describe the same
        // stadium.
        placeAdapter.replaceWith(type.getGymnasium());
        timeAdapter.replaceWith(type.getGymnasium());
        if (onStadiumSeasonCheckedListener != null) {
            onStadiumSeasonCheckedListener.onStadiumTypeChanged(type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setOnStadiumSeasonCheckedListener(OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
    }
}
