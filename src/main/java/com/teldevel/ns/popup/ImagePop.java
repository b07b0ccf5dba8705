/*
 * Shows one image in a popup from a bitmap, drawable, resource id, URL string or other
 * Glide-loadable object. Every show overload calls setData and then showPopupWindow. setData picks
 * how to load by the runtime type, so all overloads end in the same dispatch.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.teldevel.ns.R;

import razerdp.basepopup.BasePopupWindow;

public class ImagePop extends BasePopupWindow {

    @Bind(R.id.iv)
    ImageView iv;

    RequestManager imager ;

    public ImagePop(Activity context) {
        super(context);
        // The Glide request manager is tied to the Activity passed in and is used for strings and
        // other objects.
        imager = Glide.with(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // Returning the whole popup view lets a tap on it dismiss the popup.
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_image, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    public void show(Bitmap bitmap) {
        setData(bitmap);
        showPopupWindow();
    }

    public void show(Drawable drawable) {
        setData(drawable);
        showPopupWindow();
    }


    public void show(int drawableRes) {
        setData(drawableRes);
        showPopupWindow();
    }

    public void show(String webUrl) {
        setData(webUrl);
        showPopupWindow();
    }

    public void show(Object  data){
        setData(data);
        showPopupWindow();
    }

    public void setData(Object data){
        // Null leaves the previously shown image in place.
        if (data != null){
            if (data instanceof Bitmap){
                iv.setImageBitmap((Bitmap) data);
            } else if (data instanceof Drawable){
                iv.setImageDrawable((Drawable) data);
            }else if (data instanceof Integer){
                // An Integer is treated as a drawable resource id, such as an R.drawable value.
                iv.setImageResource((Integer) data);
            }else if (data instanceof String){
                imager.load((String) data).crossFade().into(iv);
            }else{
                try {
                    // Anything else is handed to Glide; an exception here is caught and nothing is
                    // shown.
                    imager.load(data).crossFade().into(iv);
                }catch (Exception e){

                }
            }
        }
    }
}
