/*
 * Opens the camera in onResume, releases it in onPause, and passes each preview frame to a ZXing
 * QRCodeReader until one frame decodes. The SurfaceHolder callbacks record in mHasSurface whether
 * the surface exists, so the display is attached in openCamera or in surfaceCreated, whichever
 * runs second. The first decoded text finishes the activity with that result, and mScanned stops
 * later frames from setting another.
 */
package com.teldevel.ns.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;

import java.io.IOException;

/**
 * 扫一扫：从相机预览帧里识别二维码，识别到后以 RESULT_OK 返回，文字放在 extra "SCAN_RESULT"。
 * 可选 extra "title" 作为标题。
 */
@Layout(R.layout.act_scan_capture)
@Title(title = "扫一扫")
public class ScanCaptureAct extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    /**
     * Set once a code is read and never reset, so frames still queued before finish takes effect
     * are ignored.
     */
    private boolean mScanned;
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitleText(title);
        }
        mHolder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        try {
            // Camera.open returns null when the device has no back-facing camera and throws
            // RuntimeException when the camera cannot be opened; both cases end at the null check
            // below.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            toast("无法打开相机");
            finish();
            return;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        // Rotates only the on-screen preview; the byte frames passed to onPreviewFrame keep the
        // camera's own orientation.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewCallback(this);
        if (mHasSurface) {
            setPreviewDisplay();
        }
        // The preview may start before the surface exists; the surface is then set once, when it
        // is created.
        mCamera.startPreview();
    }

    private void setPreviewDisplay() {
        try {
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            // no preview on screen; the frames still arrive
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopPreview and release, so no further frame reaches
            // onPreviewFrame for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mScanned) {
            return;
        }
        // the frame comes in the size the camera is set to now
        Camera.Size size = camera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        String text = decode(data);
        if (text != null) {
            mScanned = true;
            Intent intent = new Intent();
            intent.putExtra(SCAN_RESULT, text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * @param data an NV21 frame; its first width*height bytes are the luminance plane
     * @return the QR code's text, or null when the frame holds none
     */
    private String decode(byte[] data) {
        // Rejects a frame shorter than the luminance plane; for example, a 640x480 preview needs
        // at least 307200 bytes.
        if (data == null || data.length < mPreviewWidth * mPreviewHeight) {
            return null;
        }
        // The crop is the whole frame, starting at 0,0 with full width and height, and false means
        // the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewWidth,
                mPreviewHeight, 0, 0, mPreviewWidth, mPreviewHeight, false);
        try {
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // ReaderException covers the not-found, checksum and format failures, so a frame with
            // no readable code simply yields null.
            return null;
        } finally {
            // reset runs in finally, so a failed attempt leaves no state in the shared reader for
            // the next frame.
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mCamera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }
}
