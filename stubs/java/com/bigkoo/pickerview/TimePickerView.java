// Stand-in for Android-PickerView 3.2.x (com.contrarywind:Android-PickerView): a dialog that picks
// a date (and a time when asked) within a range and hands it to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = new boolean[]{true, true, true, true, true, true};
        private Calendar mStartDate;
        private Calendar mEndDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * Shown fields: year, month, day, hours, minutes, seconds.
         */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setDate(Calendar date) {
        mDate = date != null ? date : Calendar.getInstance();
    }

    public void show() {
        Context context = mBuilder.mContext;
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        boolean[] type = mBuilder.mType;
        boolean showDate = type.length < 3 || type[0] || type[1] || type[2];
        boolean showTime = type.length >= 5 && (type[3] || type[4]);

        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        datePicker.init(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH), null);
        if (mBuilder.mStartDate != null) {
            datePicker.setMinDate(mBuilder.mStartDate.getTimeInMillis());
        }
        if (mBuilder.mEndDate != null) {
            datePicker.setMaxDate(mBuilder.mEndDate.getTimeInMillis());
        }
        if (showDate) {
            content.addView(datePicker);
        }

        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        setTime(timePicker, mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE));
        if (showTime) {
            content.addView(timePicker);
        }

        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (mBuilder.mType.length >= 5 && (mBuilder.mType[3] || mBuilder.mType[4])) {
                            picked.set(Calendar.HOUR_OF_DAY, getHour(timePicker));
                            picked.set(Calendar.MINUTE, getMinute(timePicker));
                        }
                        if (mBuilder.mListener != null) {
                            mBuilder.mListener.onTimeSelect(picked.getTime(), content);
                        }
                    }
                })
                .show();
    }

    @SuppressWarnings("deprecation")
    private static void setTime(TimePicker picker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= 23) {
            picker.setHour(hour);
            picker.setMinute(minute);
        } else {
            picker.setCurrentHour(hour);
            picker.setCurrentMinute(minute);
        }
    }

    @SuppressWarnings("deprecation")
    private static int getHour(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getHour() : picker.getCurrentHour();
    }

    @SuppressWarnings("deprecation")
    private static int getMinute(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getMinute() : picker.getCurrentMinute();
    }
}
