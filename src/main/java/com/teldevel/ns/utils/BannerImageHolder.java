/*
 * Draws one Banner page for the ConvenientBanner carousel. createView builds a white,
 * center-cropped ImageView. UpdateUI loads the banner image into that view with Glide and sets a
 * click that opens a screen chosen by the banner's redirect type. createView must run before
 * UpdateUI, because UpdateUI uses the view and the context that createView stores.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.teldevel.ns.R;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;

public class BannerImageHolder implements Holder<Banner> {
    /**
     * Set by createView; each UpdateUI call loads a new image into it and replaces its click
     * listener.
     */
    private ImageView mImageView;

    private Context mContext;

    @Override
    public View createView(Context context) {
        // Stored so the click listener can build intents and start activities later, after
        // UpdateUI has returned.
        mContext = context;
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setBackgroundColor(Color.WHITE);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, final Banner data) {
        // The same drawable is shown while the image loads and when loading fails.
        Glide.with(context).load(data.getImage())
                .placeholder(R.drawable.bg_empty)
                .error(R.drawable.bg_empty)
                .into(mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // redirect type: 0 web page, 1 organization, 2 match
                switch (data.getRedirectType()) {
                    case 0: {
                        intent = WebViewActivity.getIntentSheet(
                                mContext,
                                data.getUrl(),
                                "网页");
                        break;
                    }
                    case 1: {
                        intent = OrganizatioDetailActivity.getIntentSheet(mContext,
                                OrgMode.TICKET, data.getExtra(), null);
                        break;
                    }
                    case 2: {
                        intent = new Intent(mContext, MatchDetailActivity.class);
                        intent.putExtra("matchid", data.getExtra());
                        break;
                    }
                }
                // A redirect type other than 0, 1 or 2 leaves intent null, so the click does
                // nothing.
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
