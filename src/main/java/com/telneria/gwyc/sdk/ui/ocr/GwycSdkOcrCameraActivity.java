/*
 * Camera screen that photographs an identity card side for OCR and returns the cropped JPEG
 * through the file named by the FILE_PATH extra. surfaceCreated opens the camera once the camera
 * permission is held, sizes picture and preview against the screen, and starts preview. The
 * shutter hands the JPEG to a background task that crops it to the CropMaskView frame, rotates it
 * 90 degrees, and writes it. A UI-thread step then shows the image for confirm or retake. Preview
 * state is shared through mCamera, the previewing flag and autoFocusManager. The bitmap field is
 * written by the background step and read by the UI step. finish always reports the OcrType with a
 * result that stays RESULT_CANCELED unless confirm was pressed.
 */
package com.telneria.gwyc.sdk.ui.ocr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.utils.ImageUtil;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.utils.ImageUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.utils.view.CropMaskView;
import com.telneria.gwyc.zxing.source.camera.AutoFocusManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 身份证拍照页
 */
public class GwycSdkOcrCameraActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.AutoFocusCallback, Camera.PictureCallback {

    /**
     * Intent extra naming the OcrType, read in initData and sent back in finish.
     */
    public static final String KEY_TYPE = "type";
    /**
     * Intent extra with the output path; crop writes to this file, so the caller is expected to
     * supply it.
     */
    public static final String KEY_FILE_PATH = "FILE_PATH";
    @BindView(R2.id.surfaceview)
    SurfaceView surfaceview;
    @BindView(R2.id.cropMaskView)
    CropMaskView cropMaskView;
    @BindView(R2.id.tv_identity_card)
    TextView tvIdentityCard;
    @BindView(R2.id.tv_take_picture)
    ImageView tvTakePicture;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.rl_camera_container)
    RelativeLayout rlCameraContainer;
    /**
     * Makes startPreview and stopPreview idempotent: repeated calls do nothing until the state
     * flips.
     */
    private boolean previewing;
    /**
     * Result code that finish passes to setResult.
     */
    public int result = RESULT_CANCELED;
    SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private File outputFile;
    private Bitmap bitmap = null;
    @BindView(R2.id.cancel_button)
    ImageView cancelButton;
    @BindView(R2.id.confirm_button)
    ImageView confirmButton;
    @BindView(R2.id.crop_container)
    RelativeLayout cropContainer;
    /**
     * Filled by surfaceChanged with the surface bounds starting at (0,0); crop shifts its
     * rectangle only when left or top is negative.
     */
    public Rect previewFrame = new Rect();
    private AutoFocusManager autoFocusManager;
    @BindView(R2.id.displayImageView)
    ImageView displayImageView;
    public OcrType TYPE = OcrType.idCardFront;
    /**
     * getOptimalSize uses this to take the smallest qualifying size by pixel area, e.g. 1920x1080
     * (2,073,600) sorts before 2560x1440 (3,686,400).
     */
    private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.width * lhs.height -
                    (long) rhs.width * rhs.height);
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_identityverification_camera_preview;
    }

    @Override
    protected void configToolBar(View toolbar, TextView titleView) {
        titleView.setText(R.string.gwycsdk_shoot);
        titleView.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        mSurfaceHolder = surfaceview.getHolder();
        mSurfaceHolder.addCallback(this);
        if (intent != null) {
            // If the extra is absent, TYPE becomes null and the last branch below applies, showing
            // neither the head outline nor the emblem.
            TYPE = (OcrType) intent.getSerializableExtra(KEY_TYPE);
            if (!TextUtils.isEmpty(intent.getStringExtra(KEY_FILE_PATH))) {
                outputFile = new File(intent.getStringExtra(KEY_FILE_PATH));
            }
        }
        // The front side shows the head outline, the back side shows the emblem, and any other
        // type shows neither.
        if (TYPE == OcrType.idCardFront) {
            cropMaskView.setIsShowNationalEmblem(false);
            cropMaskView.setIsShowManhead(true);
            cropMaskView.setMaskType(1);
            tvIdentityCard.setText("拍摄身份证人面相");

        } else if (TYPE == OcrType.idCardBack) {
            cropMaskView.setIsShowManhead(false);
            cropMaskView.setIsShowNationalEmblem(true);
            cropMaskView.setMaskType(2);
            tvIdentityCard.setText("拍摄身份证国徽面");
        } else {
            cropMaskView.setIsShowManhead(false);
            cropMaskView.setIsShowNationalEmblem(false);
            cropMaskView.setMaskType(0);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera(holder);

    }

    /**
     * Also re-entered from the permission callback. If Camera.open throws, mCamera stays null and
     * nothing further happens.
     */
    public void initCamera(final SurfaceHolder holder) {
        if (!checkPermission(holder)) {
            return;
        }
        if (mCamera == null) {
            try {
                mCamera = Camera.open(0);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            if (null != mCamera) {
                // Portrait display orientation; crop is given the same 90 degrees to rotate the
                // saved picture upright.
                mCamera.setDisplayOrientation(90);

                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                // Picture and preview sizes are chosen only on API 21 and later; older devices
                // keep the camera's defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Camera.Size optimalSize = getOptimalSize(parameters.getSupportedPictureSizes());
                    parameters.setPictureSize(optimalSize.width, optimalSize.height);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Camera.Size optimalSize = getOptimalSize(parameters.getSupportedPreviewSizes());
                    parameters.setPreviewSize(optimalSize.width, optimalSize.height);
                }
                // A rejected parameter set is only logged, and preview still starts with the
                // camera's existing parameters.
                try {
                    mCamera.setParameters(parameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mCamera.setPreviewDisplay(holder);
                startPreview();
                // Focusing after this is driven by the AutoFocusManager that startPreview creates.
                mCamera.autoFocus(this);
                mCamera.cancelAutoFocus();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and asks for the permission asynchronously; on grant, initCamera runs again
     * with the same holder.
     */
    public boolean checkPermission(final SurfaceHolder holder) {
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(this)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    initCamera(holder);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(GWYCManager.getApplication(), R.string.permission_need_camera_tip);
                }
            });
            return false;
        }
        return true;
    }

    public synchronized void startPreview() {
        if (mCamera != null && !previewing) {
            mCamera.startPreview();
            previewing = true;
            // A new manager is created on each start; stopPreview stops it and clears the field
            // before preview stops.
            autoFocusManager = new AutoFocusManager(this, mCamera);
        }
    }

    public synchronized void stopPreview() {
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (mCamera != null && previewing) {
            mCamera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //注意： 这里将SurfaceView转连接的相机设备的图像的视图和切割的过程连接起来了
        previewFrame.left = 0;
        previewFrame.top = 0;
        previewFrame.right = width;
        previewFrame.bottom = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away, leaving mCamera null so the next
        // surfaceCreated opens it again.
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last captured image, which the background step may have left in the field.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts preview only while the camera is still held; after the surface is destroyed,
        // surfaceCreated reopens it instead.
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_take_picture, R2.id.cancel_button, R2.id.confirm_button})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            result = RESULT_CANCELED;
            finish();

        } else if (i == R.id.tv_take_picture) {
            // Stays disabled until the UI step in onPictureTaken re-enables it, so a second
            // takePicture cannot start while one is being processed.
            tvTakePicture.setEnabled(false);
            if (mCamera != null) {
                mCamera.takePicture(null, null, this);
            }

        } else if (i == R.id.cancel_button) {
            // Retake: hides the captured image and restarts preview; the file written earlier
            // stays until the next capture overwrites it.
            showCameraDisplayView();

        } else if (i == R.id.confirm_button) {
            // Confirm accepts the file already written by the background step.
            result = RESULT_OK;
            finish();
        }
    }

    private void showCropDisplayView() {
        cropContainer.setVisibility(View.VISIBLE);
        rlCameraContainer.setVisibility(View.GONE);
        // Preview is stopped while the captured image is shown and restarted by
        // showCameraDisplayView.
        stopPreview();

    }

    private void showCameraDisplayView() {
        cropContainer.setVisibility(View.GONE);
        rlCameraContainer.setVisibility(View.VISIBLE);
        startPreview();
    }

    /**
     * Cropping and compressing run off the UI thread; the second runnable then shows the bitmap
     * field, or restarts the preview if cropping or writing failed and the field is null.
     */
    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
        if (data != null) {
            try {
                RxUtils.asyncRun(new Runnable() {
                                     @Override
                                     public void run() {
                                         try {
                                             bitmap = crop(outputFile, data, 90);
                                             // The crop already wrote the file at JPEG quality 90;
                                             // the compressed bitmap overwrites it here at quality
                                             // 100.
                                             bitmap = ImageUtils.comp(bitmap);
                                             try {
                                                 FileOutputStream outputStream = new FileOutputStream(outputFile);
                                                 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                                 outputStream.flush();
                                                 outputStream.close();
                                             } catch (IOException e) {
                                                 bitmap = null;
                                                 e.printStackTrace();
                                             }
                                         } catch (Exception e) {
                                             bitmap = null;
                                             e.printStackTrace();
                                         }
                                     }
                                 }

                        , new Runnable() {
                            @Override
                            public void run() {
                                // A null field means the crop or the write failed. The camera
                                // stops its preview after takePicture while previewing is still
                                // true, so stop then start resets the flag and actually restarts
                                // preview.
                                if (bitmap != null) {
                                    displayImageView.setImageBitmap(bitmap);
                                    showCropDisplayView();
                                } else {
                                    stopPreview();
                                    startPreview();
                                }
                                tvTakePicture.setEnabled(true);
                            }
                        }
                );
            } catch (Exception e) {
                tvTakePicture.setEnabled(true);
                e.printStackTrace();
            }
        }
    }

    private Camera.Size getOptimalSize(List<Camera.Size> choices) {
        // The target is the real screen size on API 17 and later, otherwise the surface view size.
        int w = surfaceview.getWidth();
        int h = surfaceview.getHeight();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            w = displayMetrics.widthPixels;
            h = displayMetrics.heightPixels;
        }

        Camera.Size defaultSize = choices.get(0);
        List<Camera.Size> bigEnough = new ArrayList<Camera.Size>();
        for (Camera.Size option : choices) {
            // Accepts sizes at least as large as the target with the same aspect ratio in either
            // orientation. E.g. for a 1080x2340 screen, 2340x1080 passes the second clause: height
            // 1080 >= 1080, width 2340 >= 2340, and 2340*1080 == 1080*2340.
            if ((option.width >= w && option.height >= h
                    && option.width * h == option.height * w) || (option.height >= w && option.width >= h
                    && option.width * w == option.height * h)) {
                bigEnough.add(option);
            }
        }

        // With no exact-ratio match, the first size in list order larger on both sides is used,
        // and otherwise the first size in the list.
        if (bigEnough.isEmpty()) {
            for (Camera.Size option : choices) {
                if (option.width > w && option.height > h) {
                    return option;
                }
            }
            return defaultSize;
        } else {
            return Collections.min(bigEnough, sizeComparator);
        }
    }

    private Bitmap crop(File file, byte[] data, int rotation) {
        BitmapRegionDecoder decoder;
        int outWidth;
        int outHeight;
        int left;
        int top;
        int right;
        int bottom;
        Rect modifyRect;
        try {
            decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, true);
            // A quarter-turn swaps sides: a 4000x3000 JPEG with rotation 90 gives outWidth 3000
            // and outHeight 4000, matching the portrait view.
            outWidth = rotation % 180 == 0 ? decoder.getWidth() : decoder.getHeight();
            outHeight = rotation % 180 == 0 ? decoder.getHeight() : decoder.getWidth();


            Rect rect = cropMaskView.getFrameRect();
            // Scales the mask frame from view pixels to output pixels, e.g. frame left 100 in a
            // 1000-wide view with outWidth 3000 becomes 300.
            left = rect.left * outWidth / cropMaskView.getWidth();
            top = rect.top * outHeight / cropMaskView.getHeight();
            right = rect.right * outWidth / cropMaskView.getWidth();
            bottom = rect.bottom * outHeight / cropMaskView.getHeight();

            if (previewFrame.top < 0) { // 高宽都超屏幕的情况，按高处理
                int h = previewFrame.height() * surfaceview.getWidth() / previewFrame.width();
                int topExtra = (h - rect.height()) / 2 * surfaceview.getWidth() / previewFrame.width();
                int bottomExtra = (h + rect.height()) / 2 * surfaceview.getWidth() / previewFrame.width();
                top = topExtra * outHeight / previewFrame.height();
                bottom = bottomExtra * outHeight / previewFrame.height();
            } else if (previewFrame.left < 0) { // 高宽都超屏幕的情况，按宽处理
                int w = previewFrame.width() * surfaceview.getHeight() / previewFrame.height();
                int leftExtra = (w - cropMaskView.getFrameRect().width()) / 2 * surfaceview.getHeight() / previewFrame.height();
                int rightExtra = (w + cropMaskView.getFrameRect().width()) / 2 * surfaceview.getHeight() / previewFrame.height();
                left = leftExtra * outWidth / previewFrame.width();
                right = rightExtra * outWidth / previewFrame.width();
            }
            modifyRect = new Rect();
            modifyRect.left = left;
            modifyRect.top = top;
            modifyRect.right = right;
            modifyRect.bottom = bottom;
            // For a quarter-turn the rectangle is rebuilt, centred on the unrotated image, with
            // its sides swapped. Only the frame's size is kept, not its position. E.g. decoder
            // 4000x3000 and a 2400x1500 rect give centre (2000,1500) and bounds
            // (1250,300)-(2750,2700), a 1500x2400 region that becomes 2400x1500 after rotating.
            // sort() keeps left<=right and top<=bottom.
            if (rotation % 180 == 90) {
                int centerX = decoder.getWidth() / 2;
                int centerY = decoder.getHeight() / 2;
                int halfHeight = modifyRect.height();
                int halfWidth = modifyRect.width();
                modifyRect.left = centerX - halfHeight / 2;
                modifyRect.top = centerY - halfWidth / 2;
                modifyRect.right = centerX + halfHeight / 2;
                modifyRect.bottom = centerY + halfWidth / 2;
                modifyRect.sort();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding is targeted at no more than the image's shorter side or 2560, whichever is
        // smaller. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
        int inMaxScreen = Math.min(Math.min(decoder.getWidth(), decoder.getHeight()), 2560);
        options.inSampleSize = ImageUtil.calculateInSampleSize(options, inMaxScreen, inMaxScreen);
        options.inScaled = true;
        options.inDensity = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        options.inTargetDensity = inMaxScreen;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap temp = decoder.decodeRegion(modifyRect, options);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap bitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, false);
            // createBitmap may return its input unchanged, so the source is recycled only when a
            // new bitmap was made.
            if (temp != bitmap) {
                temp.recycle();
            }
            temp = bitmap;
        }

        try {
            // Creates the output file if needed and writes the rotated crop at quality 90. An
            // IOException here returns null, which the caller treats as failure.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(file);
            temp.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return temp;
    }

    @Override
    public void finish() {
        // The OcrType is always attached, so the caller learns which side was shot whether or not
        // it was confirmed.
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, TYPE);
        setResult(result, intent);
        super.finish();
    }
}
