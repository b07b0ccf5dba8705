// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapView. The map renderer is not
// rebuilt: the view shows the point that the app gives its BaiduMap (the centre, or else the last
// marker) as a dot in the middle and its coordinates as text, so that a user sees which place it is.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mPointText;
    private LatLng mPoint;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        mDotPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        mPointText = new TextView(context);
        mPointText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        mPointText.setPadding(0, 0, 0, dp(24));
        addView(mPointText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** Called by the BaiduMap when its centre or markers change. */
    void showPoint(LatLng point) {
        mPoint = point;
        mPointText.setText(point == null ? "" : "纬度 " + point.latitude + "  经度 " + point.longitude);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPoint != null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, dp(8), mDotPaint);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
