/*
 * Shows category tabs and highlights one selected position with a background and the primary
 * color, while the others stay plain and gray.
 */
package com.teldevel.ns.ui.organization;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.OrgCategoryDetail;
import com.teldevel.ns.beans.SportCategory;

public class OrgCategoryTabAdapter extends BaseRecylcerAdapter<OrgCategoryDetail> {

	/**
	 * Starts at 0, so the first tab is highlighted until setSelection is called.
	 */
	int selection;
	OrgMode mode;
	protected OrgCategoryTabAdapter(Context context,OrgMode mode) {
		super(context);
		colorSelect=context.getResources().getColor(R.color.primary);
		colorUnselect=context.getResources().getColor(R.color.text_content_gray6);
		this.mode = mode;
	}

	int colorSelect,colorUnselect;
	@Override
	protected void onItemClick(View v, int position) {
	}
	public  int getSelection(){
		return selection;
	}
	public  void setSelection(int selection){
		// Redraws only the old and the new position; setting the same index just notifies it
		// twice.
		int p=this.selection;
		this.selection=selection;
		notifyItemChanged(p);
		notifyItemChanged(selection);

	}
	@Override
	public void onBind(BaseViewHolder holder, int position) {
		final TextView tv=holder.get(R.id.tv);
		// Reads the item as a SportCategory, which needs OrgCategoryDetail to be assignable to it.
		final SportCategory item=get(position);
		tv.setText(item.getName());
		// Resource 0 removes the background that a reused row may still carry from being selected.
		holder.getConvertView().setBackgroundResource(selection==position?R.drawable.bg_category:0);
		tv.setTextColor(selection==position?colorSelect:colorUnselect);
	}

	@Override
	protected int getLayout(int viewType) {
		return R.layout.item_org_category_tab;
	}

}
