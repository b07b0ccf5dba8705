// Stand-in for Android-PickerView 3.2.x (com.contrarywind:Android-PickerView): a dialog that picks
// one option from a list and hands its position to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mBuilder;
    private List<T> mOptions1 = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Only the first level is shown; the second and third levels are not used by the app.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items != null ? options1Items : new ArrayList<T>();
    }

    public void show() {
        CharSequence[] labels = new CharSequence[mOptions1.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mOptions1.get(i));
        }
        final AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(mBuilder.mContext)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.mListener != null) {
                            mBuilder.mListener.onOptionsSelect(which, 0, 0, shown[0].getListView());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
