/*
 * Lists sport categories for the user to pick from, with live substring search and an optional
 * header row. fetchData loads the categories, puts a made-up first entry with id -1 ahead of them
 * and hands the list to the adapter. Typing filters mCities into mSearchCities, and clearing the
 * box restores the full list. Tapping a category returns it as the activity result and closes the
 * screen.
 */
package com.teldevel.ns.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.act_item_select)
public class ItemsSelectActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher {

    @Bind(R.id.ivSearch)
    View ivSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * Only when this City is non-null does the list start with a header row, which shows its name.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    City mCity;

    private CityAdapter mCityAdapter;

    /**
     * Despite their names, these hold sport categories: mCities the full list and mSearchCities
     * the current search hits.
     */
    private final ArrayList<SportCategory> mCities = new ArrayList<>();
    private final ArrayList<SportCategory> mSearchCities = new ArrayList<>();

    /**
     * True while adapter position 0 is the header, which shifts every category row down by one.
     */
    private boolean mHasHeader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        mHasHeader = mCity != null;

        mCities.clear();
        mCityAdapter = new CityAdapter();
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.addItemDecoration(divider);
        rv.setAdapter(mCityAdapter);
        etSearch.addTextChangedListener(this);
        fetchData();
    }

    protected void fetchData() {
        // onCreate empties mCities before this call, so after one response it holds the id -1
        // entry followed by the server's categories; e.g. 5 categories give 6 rows.
        api.getCategorys().enqueue(new NineCallback<List<SportCategory>>(act) {
            @Override
            public void onResponse(List<SportCategory> categorys) {
                SportCategory category=new SportCategory();
                category.setName("全部");
                category.setId((long) -1);
                mCities.add(category);
                mCities.addAll(categorys);
                mCityAdapter.setData(mCities);
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        onBackPressed();
    }

    /**
     * This overload finishes without setting a result; the back icon uses the no-argument overload
     * instead.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box restores the full list, plus the header if mCity is set; any text hides the
        // header so hits start at position 0.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            mHasHeader = mCity == null ? false : true;
            mSearchCities.clear();
            mCityAdapter.setData(mCities);
        }else {
            // The flag must change before setData, because setData calls notifyDataSetChanged and
            // getItemCount must already see the new header state.
            mHasHeader = false;
            getSearch(etSearch.getText().toString());
            mCityAdapter.setData(mSearchCities);
        }
    }

    /**
     * Case-sensitive substring match on the category name that keeps the order of mCities, so the
     * id -1 entry is matched by its name like any other.
     */
    private void getSearch(String s) {
        mSearchCities.clear();
        for (SportCategory city : mCities) {
            if (city.getName().contains(s)) {
                mSearchCities.add(city);
            }
        }
    }

    /**
     * Holds the category captured at bind time and returns it to the caller with RESULT_OK;
     * picking the first entry returns id -1.
     */
    private class OnCityClickListener implements View.OnClickListener {

        private SportCategory mCity;

        public OnCityClickListener(SportCategory city) {
            mCity = city;
        }

        @Override
        public void onClick(View view) {
            setResult(RESULT_OK, CheatSheet.putIntentExtra(null, mCity));
            finish();
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvCity;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int TYPE_HEADER = 0;
        private int TYPE_BODY = 1;

        private final ArrayList<SportCategory> mData = new ArrayList<>();

        /**
         * Copies into mData instead of keeping the reference, so later changes to the source list
         * only show after another setData; data must not be mData itself, which is cleared first.
         */
        public void setData(ArrayList<SportCategory> data) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

        public ArrayList<SportCategory> getData() {
            return mData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TYPE_BODY) {
                View view = mInflater.inflate(R.layout.item_city, parent, false);
                holder = new CityViewHolder(view);
            } else {
                View view = mInflater.inflate(R.layout.header_select_city, parent, false);
                holder = new HeaderViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // With a header, position p shows mData[p - 1]; e.g. six categories plus a header give
            // seven rows, and position 1 shows the id -1 entry.
            if (getItemViewType(position) == TYPE_BODY) {
                CityViewHolder holder = (CityViewHolder) viewHolder;
                holder.tvName.setText(mData.get(mHasHeader ? position - 1 : position).getName());
                holder.tvName.setOnClickListener(new OnCityClickListener(mData.get(mHasHeader ? position - 1 : position)));
            } else {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                // The header shows the name of the City in mCity, not a category, and this branch
                // runs only when that field was non-null.
                holder.tvCity.setText(mCity.getCity());
            }
        }

        @Override
        public int getItemCount() {
            return mData.size() + (mHasHeader ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return mHasHeader ? (position == 0 ? TYPE_HEADER : TYPE_BODY) : TYPE_BODY;
        }
    }

}
