/*
 * Shows the sports categories supplied by SportsAdapter in a grid, with this activity passed in as
 * the adapter's item-click listener.
 */
package com.teldevel.ns.ui.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.SportsAdapter;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

@Title(title = "全部分类")
public class SportsCategoryActivity extends BaseActivity implements SportsAdapter.OnSportsItemClickListener {
    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_sports_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = (RecyclerView) findView(R.id.recycler_view);
        // A span count of 4 places items four per row, so, for example, ten categories fill rows
        // of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(act, 4));
        mRecyclerView.setAdapter(new SportsAdapter(act, this));
    }

    @Override
    public void onSportClick(int position) {
    }
}
