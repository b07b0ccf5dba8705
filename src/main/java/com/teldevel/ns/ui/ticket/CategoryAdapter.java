/*
 * Shows a horizontal strip of sport categories and turns the last visible cell into an "all" entry
 * when the list is long. When collapse is on and there are more than collapseCount (5) categories,
 * getItemCount caps the list at 5 and isIconOfAll marks position 4. onBind draws that cell from
 * the local all bean, and onItemClick sends it to the full category list. Any other cell opens the
 * filter list for its own category. Both paths first set the shared OrgMode's newtype.
 */
package com.teldevel.ns.ui.ticket;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.organization.OrgMode;

@SuppressWarnings("ConstantConditions")
public class CategoryAdapter extends BaseRecylcerAdapter<SportCategory> {

    boolean collapse;
    int collapseCount = 5;
    OrgMode mode;
    SportCategory all;

    public CategoryAdapter(Context context, OrgMode mode, boolean collapse) {
        super(context);
        this.mode = mode;
        this.collapse = collapse;
        all = new SportCategory();
        all.setName("全部");
        all.setIconRes(R.drawable.ic_category_all);
    }

    /**
     * Compares the real list size from super against the capped count from getItemCount. Example:
     * 8 categories gives a count of 5, so only position 4 is the "all" cell. With exactly 5
     * categories nothing collapses.
     */
    protected boolean isIconOfAll(int position) {
        return collapse && super.getItemCount() > collapseCount && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (collapse && count > collapseCount)
            count = collapseCount;
        return count;
    }

    @Override
    protected void onItemClick(View v, int position) {
        if (isIconOfAll(position)) {
            // mode is the instance passed to the constructor, so this change is visible to the
            // caller as well.
            mode.setNewtype(-10);//全部
            mContext.startActivity(TicketCategoryListActivity.getIntentSheet(mContext, mode, getList()));
        }
        else {
            mode.setNewtype(-10);//全部
            mContext.startActivity(TicketFilterListActivity.getIntentSheet(mContext, mode, null, getList(), get(position)));
        }
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        ImageView iv = holder.get(R.id.iv);
        TextView tv = holder.get(R.id.tv);

        SportCategory item = get(position);
        if (isIconOfAll(position)) {
            // get(position) still returns a real category here, so item must be swapped out;
            // otherwise that category's logo and name would show.
            item = all;
            imager.load(item.getIconRes()).crossFade().into(iv);
        }
        else
            imager.load(item.getLogo()).crossFade().into(iv);
        tv.setText(item.getName());
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_sport_category;
    }

}
