/*
 * Supplies banner pages: createView builds one full-size center-cropped ImageView and picks a
 * Glide RequestManager. UpdateUI loads the page's data into that view. A String or File is loaded
 * as an image, and any other non-null value shows the launcher icon.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.teldevel.ns.R;
import com.teldevel.ns.ui.BaseActivity;

import java.io.File;

public class LocalImageHolderView implements Holder<Object> {
    protected ImageView imageView;
    RequestManager imager;
    Context context;

    @Override
    public View createView(Context context) {
        this.context = context;
        // Reuses the RequestManager held by a BaseActivity; any other context gets its own from
        // Glide.with.
        if(context != null && context instanceof BaseActivity){
            imager = ((BaseActivity) context).imager;
        }else{
            imager = Glide.with(context);
        }

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // Always targets the single view made in createView, so createView must run first.
        updateAd(data,imageView);
    }

    protected void updateAd(Object data,ImageView target){
        // A null item is skipped, so the view keeps whatever it showed before.
        if(data != null && target != null){
            if(data instanceof String) {
                // Only string sources get the launcher icon as their error image.
                imager.load((String) data)
                        .error(R.mipmap.ic_launcher)
                        .crossFade()
                        .into(target);
            }else if(data instanceof File){
                imager.load((File)data)
                        .crossFade()
                        .into(target);
            }else{
                imager.load(R.mipmap.ic_launcher)
                        .crossFade()
                        .into(target);
            }
        }
    }
}
