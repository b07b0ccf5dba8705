/*
 * Runs a countdown on a TextView. start disables the view and starts an Android CountDownTimer;
 * each tick rewrites the view's text. When the timer finishes, the view is re-enabled and an
 * optional listener is notified. The constructors differ only in the timer they build and the text
 * each tick shows. The third constructor builds its timer through updateCountDownTimer, which can
 * later replace the deadline.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.teldevel.ns.R;

public class CountDownButtonHelper {

    private final TextView mTextView;
    private CountDownTimer mCountDownTimer;
    private final String mDefaultString;
    private final Context mContext;
    private OnCountDownFinishListener mListener;

    public CountDownButtonHelper(TextView textView, String defaultString, int max, int interval) {
        mTextView = textView;
        mContext = mTextView.getContext();
        mDefaultString = defaultString;
        // The interval is cut by 10 ms, and the tick text adds 15 ms before flooring to seconds.
        // For example, 59990 ms left gives (15 + 59990) / 1000 = 60, not 59.
        mCountDownTimer = new CountDownTimer(max * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(mContext.getString(
                        R.string.auth_captcha_countdown, mDefaultString,
                        (15 + millisUntilFinished) / 1000));
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText(mDefaultString);
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
    }


    public CountDownButtonHelper(TextView textView, int max) {
        mTextView = textView;
        mContext = mTextView.getContext();
        mDefaultString = null;
        // Ticks about every 99 ms and shows seconds plus tenths. With 12345 ms left, 12360 / 1000
        // gives 12 seconds, and 1236 - 1200 = 36 is passed as the tenths value.
        mCountDownTimer = new CountDownTimer(max * 1000, 99) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(mContext.getString(
                        R.string.auth_captcha_tick,
                        (15 + millisUntilFinished) / 1000,
                        ((15 + millisUntilFinished) / 100) - (((15 + millisUntilFinished) / 1000) * 10)
                ));
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
    }

    public CountDownButtonHelper(TextView textView, String defaultString, long millis) {
        mTextView = textView;
        mContext = mTextView.getContext();
        mDefaultString = defaultString;
        updateCountDownTimer(millis);
    }

    public void updateCountDownTimer(long millis){
        // Cancels the previous timer so that two timers never write to the view at the same time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // millis is an absolute wall-clock deadline, not a duration; the timer runs for whatever
        // time is left before it.
        mCountDownTimer = new CountDownTimer(millis - System.currentTimeMillis(), 99) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(mDefaultString + DateUtil.getDateString("mm分ss秒", millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
    }

    /**
     * updateCountDownTimer cancels the old timer without starting the new one, so start must be
     * called again after changing the deadline.
     */
    public void start() {
        mTextView.setEnabled(false);
        mCountDownTimer.start();
    }

    public void cancel() {
        mTextView.setEnabled(true);
        // Resets the text to a fixed string resource, not to mDefaultString.
        mTextView.setText(R.string.auth_send_mail);
        mCountDownTimer.cancel();
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.mListener = listener;
    }

    public void setClickable(boolean clickable) {
        mTextView.setEnabled(clickable);
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }
}
