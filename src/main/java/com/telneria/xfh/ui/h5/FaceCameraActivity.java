/*
 * Runs a camera-based face check: once permissions are granted it binds a preview and optional
 * video recording to this activity's lifecycle. It then drives a timed message loop in MyHandler
 * that captures one reference face feature and repeatedly compares new preview frames against it,
 * with spoken and on-screen prompts. Handler messages pass control between phases: 10 captures the
 * reference, 11 compares, 12 returns the result and 13 finishes on failure. Video recording,
 * started in phase 10 when requested, is stopped when the comparison ends. The saved video path,
 * together with the picture path and file name, is returned to the caller.
 */
package com.telneria.xfh.ui.h5;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx2.camera.core2.Camera2;
import androidx2.camera.core2.CameraInfoUnavailableException2;
import androidx2.camera.core2.CameraSelector2;
import androidx2.camera.core2.Preview2;
import androidx2.camera.core2.VideoCapture2;
import androidx2.camera.lifecycle2.ProcessCameraProvider2;

import com.BND.face.Face;
import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityFaceCheckBinding;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.ImageUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

public class FaceCameraActivity extends XfhBaseActivity<XfhActivityFaceCheckBinding, BaseViewModel> implements TextToSpeech.OnInitListener {

    /**
     * Reference ratios for aspectRatio, which picks whichever of these the screen's long-to-short
     * side ratio is nearer to.
     */
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;
    private Camera2 mCamera;
    private VideoCapture2 mVideoCapture;
    private Preview2 mPreview;
    /**
     * Overwritten in setUpCamera by getLensFacing, where 0 means front and 1 means back, before it
     * is passed to the camera selector.
     */
    private int mLensFacing = 1;//后置
    private ProcessCameraProvider2 mCameraProvider;
    private static String TAG = "abcd";
    private MyHandler handler;
    /**
     * Read from the "needRecord" intent extra; when false, startRecord returns at once and the
     * result flow skips both stopping the video and waiting for it.
     */
    private boolean needRecord;//根据是否需要录像
    /**
     * Set in startRecord so a second call cannot start another recording; cleared when comparison
     * ends with success or failure.
     */
    private boolean recording;//录像状态

    public Face face;
    /**
     * Reference feature captured in phase 10 and used by every phase 11 comparison; phase 10 moves
     * on only when its length is 128.
     */
    float[] feature;//人脸特征
    private TextToSpeech mTextToSpeech;

    //终点的照，视频路径
    String outPutPicBase64;
    /**
     * Starts empty and is set only in onVideoSaved; phase 12 polls this value to know the
     * recording has been written.
     */
    String outPutVideoPath = "";
    String fileName = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_face_check;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        hideTitleBar(true);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.xfh_face_bg)
                .statusBarDarkFont(true)
                .init();

        // Initialises the face model before the handler loop can run, since the loop calls
        // getfeature and FaceCmp on this instance.
        if (null == face) {
            face = new Face();
        }
        face.FaceModelInit("");


        needRecord = getIntent().getBooleanExtra("needRecord", false);

        //人脸从哪里进入的
        int from = getIntent().getIntExtra("from", 0);
        // Passes the "from" extra, which only changes the success prompt text in phase 11.
        handler = new MyHandler(this, from);
        initTextToSpeech();//语音提示
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    Log.e(TAG, "权限回调");
                    if (aBoolean) {
                        // Posting to the preview view defers the camera setup until the view is
                        // attached, because updateCameraUi needs its parent and bindCameraUseCases
                        // reads its display.
                        binding.viewFinder.post(new Runnable() {
                            @Override
                            public void run() {
                                updateCameraUi();
                                setUpCamera();
                            }
                        });
                    } else {
                        Toast.makeText(this, "您拒绝了相机权限,如需使用相机拍照，请手动开启", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.tvBack.setOnClickListener(this);
        binding.llTop.tvStart.setOnClickListener(this);
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_start) {
            // Hides the start panel and starts the loop with message 10 after two seconds.
            binding.llTop.llRoot.setVisibility(View.GONE);
            //发送识别指令
            handler.sendEmptyMessageDelayed(10, 2000);
        }

    }


    private void initTextToSpeech() {
        mTextToSpeech = new TextToSpeech(getApplicationContext(), this);
        mTextToSpeech.setPitch(1.0f);
        // 音速比率
        mTextToSpeech.setSpeechRate(1.0f);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mTextToSpeech.setLanguage(Locale.CHINA);
        }
    }

    /**
     * Starts writing video to an app-specific file; the callback runs on a new single-thread
     * executor, so results come back off the main thread.
     */
    private void startRecord() {
        //不需要拍摄跳过
        if (!needRecord) {
            return;
        }
        //录像中跳过
        if (recording) {
            return;
        }
        // mVideoCapture is only set in bindCameraUseCases, so it is null until the camera has been
        // bound.
        if (null == mVideoCapture) {
            ToastUtils.showShort("硬件设备初始化失败，请关闭页当前面重新进入");
            return;
        }
        recording = true;
        //以当前时间为文件名
        fileName = System.currentTimeMillis() + "xfh.mp4";
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);

        VideoCapture2.OutputFileOptions outputFileOptions = new VideoCapture2.OutputFileOptions.Builder(file).build();
        mVideoCapture.startRecording(outputFileOptions, Executors.newSingleThreadExecutor(),
                new VideoCapture2.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(@NonNull VideoCapture2.OutputFileResults outputFileResults) {
                        //录制结束拿到路径回传
                        outPutVideoPath = file.getAbsolutePath();
                        onFileSaved(Uri.fromFile(file));
                        DebugLog.e("视频保存成功");
                    }

                    @Override
                    public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                        DebugLog.e("视频保存失败" + ":" + message);
                        // A failed save ends the activity through message 13 instead of leaving
                        // phase 12 waiting.
                        handler.sendEmptyMessage(13);
                    }

                });
    }

    /**
     * Makes the saved video visible to other apps by asking the media scanner to index it, with
     * the MIME type derived from the file extension.
     */
    private void onFileSaved(Uri savedUri) {

        // The new-video broadcast is only sent below API 24. On newer versions, only the media
        // scan below is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Suppress deprecated Camera usage needed to support versions < 24
            sendBroadcast(new Intent(Camera.ACTION_NEW_VIDEO, savedUri));
        }

        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(savedUri.getPath()));
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{new File(savedUri.getPath()).getAbsolutePath()},
                new String[]{mimeType}, (path, uri) -> Log.d(TAG, "Image capture scanned into media store: $uri" + uri));
    }

    /**
     * 将预览控件移除后重新添加到父布局的最底层
     */
    final void updateCameraUi() {
        //相机移动
        ViewGroup parent = (ViewGroup) binding.viewFinder.getParent();
        parent.removeView(binding.viewFinder);
        parent.addView(binding.viewFinder, 0);
    }

    /**
     * 设置相机,预览
     */
    final void setUpCamera() {
        ListenableFuture<ProcessCameraProvider2> cameraProviderFuture =
                ProcessCameraProvider2.getInstance(this);
        // The listener runs on the main executor, so the camera provider is stored and use cases
        // are bound on the UI thread.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraProvider = cameraProviderFuture.get();
                    mLensFacing = getLensFacing();
                    // getLensFacing returns -1 only when neither a front nor a back camera is
                    // reported.
                    if (mLensFacing == -1) {
                        Toast.makeText(getApplicationContext(), "无可用的设备cameraId!,请检查设备的相机是否被占用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bindCameraUseCases();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * 开启预览绑定
     */
    private void bindCameraUseCases() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Get screen metrics used to setup camera for full screen resolution
        binding.viewFinder.getDisplay().getRealMetrics(metrics);
        //返回比例如,16:9,4:3
        int screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels);
        // Preview and video share this rotation and aspect ratio so both outputs are framed the
        // same way.
        int rotation = binding.viewFinder.getDisplay().getRotation();
        ProcessCameraProvider2 cameraProvider2 = mCameraProvider;
        if (mCameraProvider == null) {
            Toast.makeText(getApplicationContext(), "相机初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        //画面选择器
        CameraSelector2 cameraSelector = new CameraSelector2.Builder()
                .requireLensFacing(mLensFacing)
                .build();

        //预览
        mPreview = new Preview2.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        //启用视频录制
        mVideoCapture = new VideoCapture2.Builder()
                .setTargetRotation(rotation)
                .setTargetAspectRatio(screenAspectRatio)
                .setVideoFrameRate(16)
                .setBitRate(1024 * 1024)
                .build();

        //取消所有的先前的绑定
        cameraProvider2.unbindAll();
        //绑定生命周期
        mCamera = cameraProvider2.bindToLifecycle(this, cameraSelector, mPreview, mVideoCapture);
        //预览内容提供
        mPreview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
    }

    /**
     * 计算最接近的预览比,返回 0 表示 4:3, 1 表示 16:9
     */
    private int aspectRatio(int width, int height) {
        // Divides the long side by the short side, so portrait and landscape give the same ratio;
        // for 1080 by 2340 this is about 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, giving
        // 1.
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        // A ratio exactly between the two counts as 4:3 because the comparison uses
        // less-than-or-equal.
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return 0;
        }
        return 1;
    }

    /**
     * Prefers the front camera, falls back to the back camera, and returns -1 when hasCamera
     * reports neither.
     */
    private int getLensFacing() {
        if (hasFrontCamera()) {
            //前置
            return 0;
        } else if (hasBackCamera()) {
            //后置
            return 1;
        }
        return -1;//无安装相机!
    }

    /**
     * Treats a missing provider or an unavailable camera info exception as no back camera.
     */
    private boolean hasBackCamera() {
        if (null == mCameraProvider) {
            return false;
        }
        try {
            return mCameraProvider.hasCamera(CameraSelector2.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same checks as hasBackCamera, for the front camera.
     */
    private boolean hasFrontCamera() {
        if (null == mCameraProvider) {
            return false;
        }
        try {
            return mCameraProvider.hasCamera(CameraSelector2.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Static with a weak reference, so queued delayed messages do not keep the activity alive;
     * each phase schedules its own next message.
     */
    static class MyHandler extends Handler {

        int count = 0;
        WeakReference<FaceCameraActivity> mWeakReference;
        int from = 0;

        public MyHandler(FaceCameraActivity baseActivity, int from) {
            mWeakReference = new WeakReference<>(baseActivity);
            this.from = from;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FaceCameraActivity baseActivity = mWeakReference.get();
            // Drops any message that arrives after the activity has been collected or is
            // finishing, so pending retries end quietly.
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }
            if (msg.what == 10) {//处理识别状态
                if (baseActivity.needRecord) {
                    baseActivity.startRecord();
                }

                // The prompt is spoken and shown on every retry of phase 10 until a usable
                // reference feature is found.
                baseActivity.text2Speech("请正视屏幕");
                baseActivity.binding.tvTips.setText("请正视屏幕");
                //先获取图片,再获取特征值
                Bitmap bmap_copy = baseActivity.binding.viewFinder.getBitmap();

                if (null == bmap_copy) {
                    // With no preview bitmap, phase 10 gives up and finishes via message 13 after
                    // one second.
                    sendEmptyMessageDelayed(13, 1000);
                    return;
                }
                // getfeature works on a mutable ARGB_8888 copy, and the same copy is later passed
                // to cropBitmap2FilePath.
                Bitmap bmap11 = bmap_copy.copy(Bitmap.Config.ARGB_8888, true);
                baseActivity.feature = baseActivity.face.getfeature(bmap11);

                if (baseActivity.feature.length == 128) {
                    Log.e("temp_copy", "dfffffffffffff");
                    //生成终点照片
                    baseActivity.outPutPicBase64 = ImageUtil.cropBitmap2FilePath(baseActivity.getApplicationContext(), bmap11, 8, 8);
                    //人脸识别
                    Message message = Message.obtain();
                    message.what = 11;
                    sendMessageDelayed(message, 500);
                } else {
                    // Any other feature length retries phase 10 after one second without
                    // finishing.
                    sendEmptyMessageDelayed(10, 1000);
                }

                if (bmap_copy != null) {
                    bmap_copy.recycle();
                }
            } else if (msg.what == 11) {
                count++;
                // Only every fifth message does a comparison; the other four are reposted
                // immediately, for example counts 1 to 4 repost and count 5 runs, and after a
                // one-second delay counts 6 to 9 repost and 10 runs.
                if (count % 5 != 0) {//保证当5次二循环才真正处理一次。
                    sendEmptyMessage(11);
                    return;
                }
                String msgs = "";
                Bitmap bmap_copy = baseActivity.binding.viewFinder.getBitmap();
                if (null == bmap_copy) {
                    sendEmptyMessageDelayed(11, 1000);
                    return;
                }
                Bitmap bmap22 = bmap_copy.copy(Bitmap.Config.ARGB_8888, true);

                // Compares the current frame with the reference feature using the threshold 0.6;
                // the return value picks the branch below.
                int res = baseActivity.face.FaceCmp(bmap22, bmap22.getWidth(), bmap22.getHeight(), baseActivity.feature, 0.6);

                if (res == 0) {//0表示人脸比对成功
                    //识别成功,文字提示"识别成功"/2S后自动跳转来源页面
                    if (1 == from) {
                        msgs = "识别中";
                    } else {
                        msgs = "识别成功";
                    }
                    //通知录像结束
                    if (baseActivity.needRecord) {
                        // Stopping the recording leads to onVideoSaved, which sets outPutVideoPath
                        // for phase 12.
                        baseActivity.mVideoCapture.stopRecording();
                    }
                    baseActivity.text2Speech(msgs);
                    baseActivity.recording = false;
                    //延时后进入下个页面
                    baseActivity.binding.tvMsg.setText("2s 后自动跳转");
                    // Moves to phase 12 after one second; if recording was requested, phase 12
                    // keeps polling until the video path arrives.
                    sendEmptyMessageDelayed(12, 1000);
                } else if (res == -1) {//-1表示识别失败
                    msgs = "识别失败";
                    //通知录像结束
                    if (baseActivity.needRecord) {
                        baseActivity.mVideoCapture.stopRecording();
                    }
                    baseActivity.recording = false;
                    //识别失败
                    baseActivity.text2Speech("识别失败");
                    baseActivity.binding.tvMsg.setText("2s 后自动跳转");
                    // Failure finishes the activity one second later through message 13, without
                    // returning a result intent.
                    sendEmptyMessageDelayed(13, 1000);
                } else if (res == 1) {
                    msgs = "请抬头";
                    baseActivity.text2Speech("请抬头");
                    // Results 1 to 6 are pose or action prompts; each rechecks through message 11
                    // after one second.
                    sendEmptyMessageDelayed(11, 1000);
                } else if (res == 2) {
                    msgs = "请低头";
                    baseActivity.text2Speech("请低头");
                    sendEmptyMessageDelayed(11, 1000);
                } else if (res == 3) {
                    msgs = "请向右摇头";
                    baseActivity.text2Speech("请向右摇头");
                    sendEmptyMessageDelayed(11, 1000);
                } else if (res == 4) {
                    msgs = "请向左摇头";
                    baseActivity.text2Speech("请向左摇头");
                    sendEmptyMessageDelayed(11, 1000);
                } else if (res == 5) {
                    msgs = "请眨眨眼";
                    sendEmptyMessageDelayed(11, 1000);
                    baseActivity.text2Speech("请眨眨眼");
                } else if (res == 6) {
                    msgs = "请张张嘴";
                    sendEmptyMessageDelayed(11, 1000);
                    baseActivity.text2Speech("请张张嘴");
                }
                if (bmap_copy != null) {
                    bmap_copy.recycle();
                }
                // Any result value not handled above schedules no further message, so the loop
                // stops and the tip is set to an empty string.
                baseActivity.binding.tvTips.setText(msgs);
            } else if (msg.what == 12) {//处理跳转用户页逻辑
                // Waits, one second at a time, for the video callback when recording was
                // requested, so the result always carries a path in that case.
                if (baseActivity.needRecord && baseActivity.outPutVideoPath.isEmpty()) {
                    sendEmptyMessageDelayed(12, 1000);
                    return;
                }
                Intent intent = new Intent();
                // Returns the string from cropBitmap2FilePath under "picPath" together with the
                // video path and file name.
                intent.putExtra("picPath", baseActivity.outPutPicBase64);
                intent.putExtra("outPutVideoPath", baseActivity.outPutVideoPath);
                intent.putExtra("fileName", baseActivity.fileName);
                baseActivity.setResult(RESULT_OK, intent);
                baseActivity.finish();
            } else if (msg.what == 13) {//处理失败页面退出
                baseActivity.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases the face model when leaving with the back button; onDestroy releases it again
        // on the same instance.
        if (face != null) {
            face.FaceModelUnInit();  //算法引擎反初始化调用
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any speech in progress and releases the engine; the null check covers the case
        // where onStop already released it.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        if (face != null) {
            face.FaceModelUnInit();  //算法引擎反初始化调用
        }
        super.onDestroy();
    }

    private void text2Speech(String content) {
        // Skips a prompt while another is being spoken, so a new message is dropped rather than
        // cutting off the current one.
        if (mTextToSpeech != null && !mTextToSpeech.isSpeaking()) {
            mTextToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the speech engine whenever the activity is no longer visible; onRestart creates
        // a new one when it comes back.
        mTextToSpeech.stop();
        mTextToSpeech.shutdown();
        mTextToSpeech = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only re-creates the engine if onStop cleared it, so a restart does not leave two engines
        // alive.
        if (mTextToSpeech == null) {
            initTextToSpeech();
        }
    }
}
