/*
 * Shows one row per date with the date as month.day, a weekday label or the word for today, and a
 * book or sold-out marker chosen by isBook. Bookable rows get a green background when the date is
 * today and a gray one otherwise. Only bookable rows pass clicks to onItemClick, which is empty
 * here and serves as the hook.
 */
package com.teldevel.ns.ui.organization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.Gymnasium;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StadiumBookDateAdapter extends BaseRecylcerAdapter<Gymnasium> {

	/**
	 * Formats as month.day, so 5 March becomes "03.05".
	 */
	SimpleDateFormat dfOut = new SimpleDateFormat("MM.dd");
	protected StadiumBookDateAdapter(Context context) {
		super(context);
	}

	@Override
	protected void onItemClick(View v, int position) {

	}

	@SuppressLint("ResourceType")
	@Override
	public void onBind(BaseViewHolder holder, final int position) {
		final Gymnasium item=get(position);
		TextView tvTime=holder.get(R.id.tvTime);
		LinearLayout ll_bg = holder.get(R.id.ll_bg);
		TextView tvWeekDay=holder.get(R.id.tvWeekDay);
		tvTime.setText(dfOut.format(item.getDate()));
		// The today check below compares against the literal returned by getWeekday, so the two
		// strings have to change together.
		String weekday=getWeekday(item.getDate());
		tvWeekDay.setText(weekday);
		TextView tvOrder=holder.get(R.id.tvOrder);
		// Each branch clears the background that the other one sets, as the row may be reused.
		if(item.isBook()){
			tvOrder.setBackgroundResource(0);
			//今天背景绿色可点击
			if(TextUtils.equals("今天", weekday)){
				ll_bg.setBackgroundResource(R.drawable.bg_stadium_green);
				tvTime.setTextColor(mContext.getResources().getColor(R.color.bgPageNormal));
				tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.primary));
				tvOrder.setText(R.string.book);
				tvOrder.setTextColor(mContext.getResources().getColor(R.color.primary));
			}else{
				//其他背景灰色可点击
				ll_bg.setBackgroundResource(R.drawable.bg_stadium_gray);
				tvTime.setTextColor(mContext.getResources().getColor(R.color.bgPageNormal));
				tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.text_main8));
				tvOrder.setText(R.string.book);
				tvOrder.setTextColor(mContext.getResources().getColor(R.color.primary));
			}


		}else{
			//不可点击
			ll_bg.setBackgroundResource(0);
			tvTime.setTextColor(mContext.getResources().getColor(R.color.gray_disable));
			tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.gray_disable));
			tvOrder.setText(R.string.home_soldout);
			tvOrder.setTextColor(mContext.getResources().getColor(R.color.gray_disable));
			tvOrder.setBackgroundResource(R.drawable.shape_rectf_gray_trans);
		}

		// isBook is read when the tap happens, not when the row was bound.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item.isBook()){
					onItemClick(v, position);
				}
			}
		});
	}

	@Override
	protected int getLayout(int viewType) {
		return R.layout.item_stadium_book_date;
	}
	/**
	 * Compares the date with the current moment by year and day of year in the default time zone.
	 * A match yields the today word; otherwise DAY_OF_WEEK picks the weekday name, so a date
	 * exactly one week ahead gets its weekday name. The empty default would only be returned if
	 * none of the seven cases matched.
	 */
	protected String getWeekday(Date date) {
		String weekday = "";
		Calendar c = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date);
		// Checking the year as well keeps the same day number in another year from counting as
		// today.
		if (c.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)){
			weekday="今天";
		}else {
			switch (c2.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					weekday="周日";break;
				case Calendar.MONDAY:
					weekday="周一";break;
				case Calendar.TUESDAY:
					weekday="周二";break;
				case Calendar.WEDNESDAY:
					weekday="周三";break;
				case Calendar.THURSDAY:
					weekday="周四";break;
				case Calendar.FRIDAY:
					weekday="周五";break;
				case Calendar.SATURDAY:
					weekday="周六";break;

			}
		}
		return 	weekday;
	}

}
