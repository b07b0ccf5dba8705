// Stand-in for the Baidu face platform SDK screen com.baidu.idl.face.platform.ui.FaceDetectActivity.
// It opens android.hardware.Camera, takes one preview frame and reports it as a base64 JPEG to
// onDetectCompletion(FaceStatusEnum.OK, ...); without a frame in DETECT_TIMEOUT ms it reports
// FaceStatusEnum.Error_DetectTimeout. No face detection or liveness check is rebuilt. The view is
// built in code.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class FaceDetectActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "FaceDetectActivity";
    private static final long DETECT_TIMEOUT = 5000;

    /**
     * Index of the first liveness action; the stand-in has no actions, so it is only kept.
     */
    protected int mIndex;
    /**
     * True once a frame was taken or the time ran out.
     */
    protected boolean mIsCompletion;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            if (!mIsCompletion) {
                onDetectCompletion(FaceStatusEnum.Error_DetectTimeout, "采集超时", null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView hint = new TextView(this);
        hint.setText("请正对手机，保持脸部在画面中");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        root.addView(hint, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) {
            openCamera();
            mHandler.postDelayed(mTimeout, DETECT_TIMEOUT);
        }
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mTimeout);
        releaseCamera();
        super.onPause();
    }

    /**
     * Called once per capture, with the frame under any key when status is OK and a null map
     * otherwise. Subclasses call super first.
     */
    public void onDetectCompletion(FaceStatusEnum status, String message,
                                   HashMap<String, String> base64ImageMap) {
        mIsCompletion = true;
        mHandler.removeCallbacks(mTimeout);
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mIsCompletion) {
            return;
        }
        String image = null;
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (data != null && size != null && data.length >= size.width * size.height * 3 / 2) {
                image = toBase64Jpeg(data, size.width, size.height);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "preview frame unreadable", e);
        }
        if (image == null) {
            // Waits for the next frame.
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
            return;
        }
        HashMap<String, String> images = new HashMap<>();
        images.put("image", image);
        onDetectCompletion(FaceStatusEnum.OK, "采集成功", images);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * Opens the front camera when there is one, else the default camera, and asks for one frame.
     */
    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            int front = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    front = i;
                    break;
                }
            }
            mCamera = front >= 0 ? Camera.open(front) : Camera.open();
        } catch (RuntimeException e) {
            // No camera or no permission: the timeout ends the capture.
            Log.w(TAG, "camera not available", e);
            mCamera = null;
        }
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
            startPreview();
        }
    }

    private void startPreview() {
        if (mCamera == null || mSurfaceHolder == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "preview not started", e);
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Turns an NV21 preview frame into a base64 (no line breaks) JPEG.
     */
    private static String toBase64Jpeg(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max((nv21[y * width + x] & 0xff) - 16, 0);
                int uvIndex = uvRow + (x & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[y * width + x] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }
}
