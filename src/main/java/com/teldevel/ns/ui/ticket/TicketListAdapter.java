/*
 * Turns each Organization into a ticket list row and opens that organization's detail screen when
 * the row is tapped. The mode is fixed when the adapter is built. The category can change later
 * through setCategory, and both are read at tap time, so a category set after rows are already
 * shown still applies to the next tap.
 */
package com.teldevel.ns.ui.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrAdapter;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.main.MainActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;

public class TicketListAdapter extends PtrAdapter<Organization> {

	/**
	 * May be null. It goes through StringUtils.getId when a row opens the detail screen.
	 */
	SportCategory category;
	OrgMode mode;

	public TicketListAdapter(Context mContext,OrgMode mode) {
		super(mContext);
		this.mode=mode;
	}

	public void setCategory(SportCategory category) {
		this.category = category;
	}

	@Override
	public View onCreateItemView(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false so the list itself adds the row to parent.
		return mInflater.inflate(R.layout.item_ticket_list, parent, false);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position, final Organization data) {
		ImageView ivImg = holder.get(R.id.ivImg);
		TextView tvName = holder.get(R.id.tvName);
		ImageView ivRefound = holder.get(R.id.ivRefound);
		ImageView ivBenifit = holder.get(R.id.ivBenifit);
		RatingBar rbRating = holder.get(R.id.rbRating);
		TextView tvAddr = holder.get(R.id.tvAddr);
		TextView tvPrice = holder.get(R.id.tvPrice);
		TextView tvDistance = holder.get(R.id.tvDistance);

		TextView tvStatus=holder.get(R.id.tvStatus);

		// If the poster fails to load, ic_org_default is shown instead.
		imager
				.load(data.getPoster())
				.error(R.drawable.ic_org_default)
				.crossFade()
				.into(ivImg);
		tvName.setText(data.getName());
		// Absent badges use GONE rather than INVISIBLE, so they take no space in the row.
		ivRefound.setVisibility(data.isHasRefund() ? View.VISIBLE : View.GONE);
		ivBenifit.setVisibility(data.isHasWeal() ? View.VISIBLE : View.GONE);
		rbRating.setRating(data.getScore() == 0.0f ? 0.0f : data.getScore());
		tvAddr.setText(data.getAddress());
		tvPrice.setText(MoneyUtil.getMoneyString(data.getMinPrice()));
		tvDistance.setText(StringUtils.getDistance(data.getDistance()));
		// The listener is set again on every bind, so a recycled row always opens the organization
		// it currently shows. The detail screen is started for result with
		// MainActivity.REQUEST_ORGANIZATION_DETAIL.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.startActivityForResult(mContext, OrganizatioDetailActivity.getIntentSheet(mContext,mode, data.getId(), StringUtils.getId(category)), MainActivity.REQUEST_ORGANIZATION_DETAIL);
			}
		});
	}
}
