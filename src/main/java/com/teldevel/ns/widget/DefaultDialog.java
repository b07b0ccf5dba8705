/*
 * Builds a plain dialog in code. The Builder collects a title, a message and an optional single
 * button with its listener. create lays these out in a padded vertical LinearLayout that becomes
 * the dialog's content, with the full-width button below the message.
 */
package com.teldevel.ns.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title and one button (face capture result).
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder for chaining. Each create call makes a new dialog from the
     * current values.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public DefaultDialog create() {
            final DefaultDialog dialog = new DefaultDialog(mContext);
            dialog.setTitle(mTitle);
            // 16dp converted by display density: at density 2.0 the padding is 32px.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            TextView tvMessage = new TextView(mContext);
            tvMessage.setText(mMessage);
            content.addView(tvMessage);
            // Without button text the content holds only the message.
            if (mNegativeText != null) {
                Button btn = new Button(mContext);
                btn.setText(mNegativeText);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads mNegativeListener when tapped, so a later
                        // setNegativeButton on the same builder changes what this button does.
                        // With a listener the dialog stays open unless the listener dismisses it;
                        // without one the tap dismisses it.
                        if (mNegativeListener != null) {
                            mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                content.addView(btn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
