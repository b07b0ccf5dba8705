/*
 * Shows the sport categories handed over in its launch Intent as a five-column grid. Callers build
 * that Intent with getIntentSheet. onCreate then binds the RecyclerView and fills a
 * CategoryAdapter with the mode and category list held in the annotated fields.
 */
package com.teldevel.ns.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.utils.CheatSheet;

import java.util.List;

@Layout(R.layout.act_ticket_category_list)
@Title(title = "全部分类")
public class TicketCategoryListActivity extends BaseActivity {
    
    public static Intent getIntentSheet(Context act, OrgMode mode, List<SportCategory> categories) {
        // The CheatSheet, built from a null first argument, the mode and the categories, turns a
        // fresh Intent aimed at this activity into the one returned.
        return new CheatSheet(null, mode, categories).parseIntent(new Intent(act, TicketCategoryListActivity.class));
    }
    
    @Bind(R.id.rvCategory)
    RecyclerView rvCategory;
    @CheatSheet.HardQuestion(questionNo = 0) OrgMode mode;
    @CheatSheet.HardQuestion(questionNo = 1) List<SportCategory> data;
    CategoryAdapter categoryAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before rvCategory is touched below, otherwise the field is still null.
        ButterKnife.bind(this);
        
        categoryAdapter = new CategoryAdapter(act, mode, false);
        categoryAdapter.addAll(data);
        // Five spans per row, so twelve categories fill rows of 5, 5 and 2.
        rvCategory.setLayoutManager(new GridLayoutManager(act, 5));
        rvCategory.setAdapter(categoryAdapter);
    }
}
