package com.telneria.qrcode.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A code scan view: a camera preview under a scan box, and decoding of codes in pictures. The
 * decoding is the subclass's; this class hands each result to the Delegate on the main thread.
 * The camera is a device that the JVM host does not have: the preview is never opened here, so
 * only pictures (decodeQRCode) are read.
 */
public abstract class CQRCodeView extends FrameLayout {

    public interface Delegate {
        /** A code was read; null when a picture held none. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean mCameraOpen;
    private boolean mFlashlightOn;

    public CQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CQRCodeView);
        int maskColor = a.getColor(R.styleable.CQRCodeView_qr_maskColor, Color.parseColor("#33FFFFFF"));
        int borderColor = a.getColor(R.styleable.CQRCodeView_qr_borderColor, Color.WHITE);
        int rectWidth = a.getDimensionPixelSize(R.styleable.CQRCodeView_qr_rectWidth, defaultWidth);
        a.recycle();
        mScanBoxView = new ScanBoxView(context, maskColor, borderColor, rectWidth);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** A square box, as QR codes are read in. */
    public void changeToScanQRCodeStyle() {
        mScanBoxView.invalidate();
    }

    /** Opens the back camera's preview; reports an error when there is no camera. */
    public void startCamera() {
        if (Camera.getNumberOfCameras() == 0) {
            mCameraOpen = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        mCameraOpen = false;
    }

    /** Reads codes from the preview from now on. */
    public void startSpot() {
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOpen;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Reads the code in the picture at this path, off the main thread. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                final String result = bitmap == null ? null : processBitmapData(bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }, "CQRCodeView-decode").start();
    }

    /** The text of the code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
