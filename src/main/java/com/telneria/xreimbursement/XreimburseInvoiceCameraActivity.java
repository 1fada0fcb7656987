/*
 * Captures an invoice image and returns it to the activity that started this one. onCreate
 * computes the save directory and asks for storage and camera permissions; the views are looked up
 * and wired only after the permissions are granted. A photo is taken by grabbing one camera
 * preview frame, encoding it to JPEG on an IO thread and returning the file path. The gallery
 * (request code 4) and the system file chooser (request code 3) both return through
 * onActivityResult, which tags the returned intent with its source and passes it back. Denied
 * permissions or a back press finish the activity without setting a result.
 */
package com.telneria.xreimbursement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.platform.h5.pulgin.ui.camera.InvoiceCameraPreview;
import com.platform.h5.pulgin.utils.FileUtils;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;
import com.platform.h5.pulgin.view.PictureDialog;
import com.wildma.idcardcamera.camera.CameraUtils;
import com.wildma.idcardcamera.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class XreimburseInvoiceCameraActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null until permissions are granted, which is why onStart and onStop check for null
     * before forwarding to it.
     */
    private InvoiceCameraPreview mCameraPreview; 
    private View mBackBtn;   
    private ImageView mFlashlampBtn; // 闪光灯按钮
    private View mTakephotoBtn;  // 拍照按钮
    private View mAblumBtn;  // 相册按钮
    private View mFileBtn;

    /**
     * Captured frames are saved here. The path is computed once, in onCreate.
     */
    private String mDirString;
    
    /**
     * Result extra keys. The photo key carries the saved file path; the album and file keys carry
     * the request code (4 or 3) as an int, which marks where the picked data came from.
     */
    public static final String TAKE_PHOTO_RESULT_DATA = "take_photo_result_data";
    public static final String ABLUM_RESULT_DATA = "ablum_result_data";
    public static final String FILE_RESULT_DATA = "file_result_data";

    /**
     * Created lazily by showDialog and set to null by dismissDialog, so each capture builds a new
     * dialog.
     */
    PictureDialog compressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before any view exists because the preview callback in takePhoto reads it on
        // every capture.
        mDirString = FileUtils.getAppRecordDir(this).toString();
        setContentView(com.platform.h5.pulgin.R.layout.activity_cust_ticketcamera);
        ImmersionBar.with(this).init();
        // No view is looked up here; initView, initData and initEvent run only inside the
        // permission callback.
        requestPermission();
    }
    
    /**
     * Depends on initView having run first; otherwise each listener call would hit a null field.
     */
    private void initEvent() {
        mBackBtn.setOnClickListener(this);
        mFlashlampBtn.setOnClickListener(this);
        mTakephotoBtn.setOnClickListener(this);
        mAblumBtn.setOnClickListener(this);
        mFileBtn.setOnClickListener(this);    
        mCameraPreview.setOnClickListener(this); 
    }

    private void initData() { 
    }

    private void initView() {
        mCameraPreview = (InvoiceCameraPreview) findViewById(com.platform.h5.pulgin.R.id.cameraPreview);
        mBackBtn = findViewById(com.platform.h5.pulgin.R.id.btn_back);
        mFlashlampBtn = (ImageView) findViewById(com.platform.h5.pulgin.R.id.btn_flashlamp);
        mTakephotoBtn = findViewById(com.platform.h5.pulgin.R.id.take_photo);
        mAblumBtn = findViewById(com.platform.h5.pulgin.R.id.btn_ablum);
        mFileBtn = findViewById(com.platform.h5.pulgin.R.id.btn_file); 
        // The preview becomes visible 500 ms after the views are bound. The inner runOnUiThread
        // makes sure the visibility change runs on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500); 
    }
 
    private void requestPermission() { 
        new ZtRxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        // On grant, the order matters: views must be found before listeners are
                        // attached. On denial, a toast is shown and the activity finishes without
                        // calling setResult, so the caller receives RESULT_CANCELED.
                        if (grant) {
                            initView();
                            initData();
                            initEvent();
                        } else {
                            Toast.makeText(XreimburseInvoiceCameraActivity.this, "\u6743\u9650\u88ab\u62d2\u7edd", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so each wired view needs its own branch here.
        if (v.getId() == com.platform.h5.pulgin.R.id.btn_back) {
            finish();
        } else if (v.getId() == com.platform.h5.pulgin.R.id.btn_flashlamp) { 
            flashlamp();
        } else if (v.getId() == com.platform.h5.pulgin.R.id.take_photo) { 
            takePhoto();
        } else if (v.getId() == com.platform.h5.pulgin.R.id.btn_ablum) { 
            // 打开相册
            openCamera(1, 4);
        } else if (v.getId() == com.platform.h5.pulgin.R.id.btn_file) {
            // 打开文件
            openImageChooserActivity();
        } else if (v.getId() == com.platform.h5.pulgin.R.id.cameraPreview) {
            // Tapping the preview asks the camera to refocus.
            mCameraPreview.focus();
        }
    }  
    
    private void openImageChooserActivity(){
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 3 marks the file chooser result in onActivityResult.
        startActivityForResult(Intent.createChooser(i,"File Chooser"), 3);
    }
    
    /**
     * Whatever its name suggests, this writes the EXIF orientation ORIENTATION_ROTATE_90 into the
     * saved JPEG, so viewers that honour EXIF show it rotated 90 degrees. An IOException is only
     * printed, so the capture still completes.
     */
    private void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 将图片的方向标记设置为旋转90度
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));

            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    // 取一帧预览画面保存为图片
    private void takePhoto() { 
        // Disables the preview so a tap cannot start a focus during capture. It is enabled again
        // only in onError, because success finishes the activity.
        mCameraPreview.setEnabled(false); 
        // A one-shot callback delivers only the next preview frame, so each press saves exactly
        // one image.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {

            // 预览帧回调
            @Override
            public void onPreviewFrame(final byte[] data, final Camera camera) {
                File dir = new File(mDirString);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A random UUID name keeps each capture from overwriting an earlier file in the
                // shared directory.
                String fileName = generalFileName();

                final File imageFile = new File(dir, fileName);
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        try {
                            // The raw frame carries no size of its own, so the current preview
                            // size is read to decode it into a bitmap of the right width and
                            // height.
                            Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
                            final int w = size.width;  //宽度
                            final int h = size.height;
                            Bitmap bitmap = ImageUtils.getBitmapFromByte(data, w, h);
                            ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);
                            setPictureDegreeZero(imageFile.getPath());
                            // Nothing is emitted through onNext; success is signalled only by
                            // onComplete, and the file path comes from the captured imageFile.
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The progress dialog appears as soon as the subscription starts,
                                // before the frame is saved.
                                showDialog();
                            }

                            @Override
                            public void onNext(String value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                mCameraPreview.setEnabled(true);
                                Toast.makeText(XreimburseInvoiceCameraActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                                Intent intent = new Intent();
                                // The caller reads the saved JPEG's path under
                                // TAKE_PHOTO_RESULT_DATA.
                                intent.putExtra(TAKE_PHOTO_RESULT_DATA,imageFile.getPath());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
            }
        });
    }

    private String generalFileName() {
        // Produces a name such as a 36-character UUID followed by ".jpg".
        return UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * Opens an images-only gallery that requires at least one pick. The selection comes back to
     * onActivityResult with mPictureType as its request code.
     */
    public void openCamera(int maxNum, final int mPictureType) {
        PictureSelector.create(XreimburseInvoiceCameraActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .forResult(mPictureType);
    }
    
    /**
     * 闪光灯
     */
    private void flashlamp() {
        // The flash is toggled only if the device reports a camera flash; switchFlashLight returns
        // the new state, and the button icon is chosen from it.
        if (hasFlash()) {
            boolean isFlashling = mCameraPreview.switchFlashLight();
            mFlashlampBtn.setImageResource(isFlashling ? com.platform.h5.pulgin.R.mipmap.flashlamp_check : com.platform.h5.pulgin.R.mipmap.flashlamp_default);
        } else {
            Toast.makeText(this, "\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u95ea\u5149\u706f", Toast.LENGTH_LONG).show();
        }
    }
     
    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run before permissions are granted, when the preview has not been looked up
        // yet.
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }
 
    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            mCameraPreview.onStop();
        } 
    }
     
    public boolean hasFlash() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    } 
    
    public void showDialog() {
        // Skips showing the dialog once the activity is finishing, so no window is attached to a
        // closing activity.
        if (!this.isFinishing()) {
            if (compressDialog == null) {
                compressDialog = new PictureDialog(this);
            }
            compressDialog.show();
        }
    }

    public void dismissDialog() {
        if (!this.isFinishing()) {
            if (compressDialog != null) {
                compressDialog.dismiss();
            }
        }
        // The field is set to null even when dismiss was skipped, so the next showDialog always
        // builds a fresh dialog.
        compressDialog = null;
    } 
      

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. For example, a gallery pick with request code 4 gets
        // ABLUM_RESULT_DATA=4 added to its intent, which is then returned unchanged otherwise;
        // results with any other request code are passed back with no tag.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4){
                data.putExtra(ABLUM_RESULT_DATA,4);
            }else if (requestCode == 3){
                data.putExtra(FILE_RESULT_DATA,3);
            }
            setResult(RESULT_OK,data);
            finish();
        }
    } 
}
