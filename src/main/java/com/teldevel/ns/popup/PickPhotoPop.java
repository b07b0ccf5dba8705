/*
 * Abstract popup with two choices, album or camera. Both constructors call init, which wires the
 * tvAlbum and tvCamera views of the view_pick_photo_new layout to fromAlbum and fromCamera; a
 * subclass must supply both.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.teldevel.ns.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class PickPhotoPop extends BasePopupWindow {
    public PickPhotoPop(Activity context) {
        super(context);
        init(context);
    }

    public PickPhotoPop(Activity context, int w, int h) {
        super(context,w,h);
        init(context);
    }

    protected void init(Context context){
        // mPopupView must already hold the inflated layout, so init runs only after super. The
        // popup is not dismissed here, so each subclass decides in its callbacks whether to close
        // it.
        mPopupView.findViewById(R.id.tvAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromAlbum();
            }
        });
        mPopupView.findViewById(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromCamera();
            }
        });
    }

    /**
     * 从相册选
     */
    protected abstract void fromAlbum();

    /**
     * 从相机照
     */
    protected abstract void fromCamera();

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        return mContext.getLayoutInflater().inflate(R.layout.view_pick_photo_new,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }
}
