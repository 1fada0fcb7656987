/*
 * A full-screen scanner that decodes a code from the camera, or from one picked picture, and
 * returns the text to the activity that started it. CaptureHelper is built over the surface and
 * viewfinder views and receives each lifecycle and touch event. Its onResultCallback, like the
 * album callback, puts the text under KEY_RESULT and finishes with RESULT_OK. The flash button
 * sets the torch through the helper's open camera. Results from pages started here with either
 * ScanCapture request code are passed on unchanged to this activity's caller.
 */
package com.telneria.xinyou.uikit.ui.im.scan.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.callback.SelectCallback;
import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;
import com.telneria.xinyou.uikit.ui.im.scan.CaptureHelper;
import com.telneria.xinyou.uikit.ui.im.scan.OnCaptureCallback;
import com.telneria.xinyou.uikit.ui.im.scan.ViewfinderView;
import com.telneria.xinyou.uikit.ui.im.scan.camera.CameraConfigurationUtils;
import com.telneria.xinyou.uikit.ui.im.scan.control.ScanCapture;
import com.telneria.xinyou.uikit.ui.im.scan.util.CodeUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * @Description: 新版扫码
 */
public class ScanCaptureActivity extends AppCompatActivity implements OnCaptureCallback, View.OnClickListener {

    private CaptureHelper mCaptureHelper;
    private ViewfinderView viewfinderView;
    private View mBackBtn;
    private SurfaceView surfaceView;
    private View mAblumBtn;
    /**
     * Extra key under which the decoded text is returned; ScanCapture.scanForResult reads it.
     */
    public static final String KEY_RESULT = "SCAN_RESULT";
    private ImageView ivFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System bar styling is applied before the layout is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.xy_im_black)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.xy_im_zxl_capture);
        initUI();
    }

    public void initUI() {
        mBackBtn = findViewById(R.id.btn_back);
        mAblumBtn = findViewById(R.id.btn_ablum);
        ivFlash = findViewById(R.id.ivFlash);
        ivFlash.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mAblumBtn.setOnClickListener(this);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        viewfinderView = (ViewfinderView)
                findViewById(R.id.viewfinderView);
        // The helper needs the surface and viewfinder views, so it is created only after both are
        // found, and its callback is set before its onCreate runs.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();

        // 不支持手电筒
        if (!hasTorch()) {
            ivFlash.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every touch first; the default handling still runs and decides the
        // return value.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, result);
        // Any decoded text is returned as it is; all routing is left to ScanCapture.
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            onBackPressed();
        } else if (v == mAblumBtn) {
            go2Ablum();

        } else if (v == ivFlash) {
            clickFlash(v);
        }
    }

    /**
     * Only the first path is read, because the album allows one picture. A picture with no
     * decodable code shows a toast and leaves the scanner open.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            // 返回图片选择器显示的选中图片
            if (paths != null && !paths.isEmpty()) {
                String result = CodeUtils.parseCode(paths.get(0));
                if (!TextUtils.isEmpty(result)) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_RESULT, result);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort("未发现二维码");
                }
            }
        }
    };

    private void clickFlash(View v) {
        // The button's selected state stands for the torch being on, so it is flipped together
        // with the camera setting.
        boolean isSelect = v.isSelected();
        setTorch(!isSelect);
        v.setSelected(!isSelect);
    }

    private void setTorch(boolean newSetting) {
        // Parameters are read, changed and written back; changing the Camera.Parameters object
        // alone does not change the camera.
        Camera theCamera = mCaptureHelper.getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, newSetting);
        theCamera.setParameters(parameters);
    }

    private boolean hasTorch() {
        // This is a device-wide feature check, not a check of the open camera, and initUI makes it
        // once.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void go2Ablum() {
        // Allows one picture, with the original-image menu on, no puzzle menu, and Luban
        // compression before the callback gets the paths.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(1)
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)
                .isCompress(true)
                .setCompressEngine(LubanCompressEngine.getInstance())
                .start(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 370 or 369 is relayed. The data is passed on as it is,
        // so a REDIRECTIM extra can still be read by ScanCapture.switch2Im.
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanCapture.SKIP_RESULT_CODE || requestCode == ScanCapture.SCAN_REQUEST_CODE) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
