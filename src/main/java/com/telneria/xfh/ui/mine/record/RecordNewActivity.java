/*
 * Records a short camera video of the user beside an on-screen statement built from their stored
 * name and ID number, then lets them replay, retake or upload it. initData checks the profile,
 * builds the statement, sets up the camera once the preview view is laid out, and queues a delayed
 * start message. MyHandler then drives a chain of messages: it hides the controls, starts
 * recording, adds one step each second to a 36-step progress bar, and stops after 36 s unless the
 * done button stops it first. The saved file path feeds playback and upload. Upload progress and
 * the resulting URL come back through the view model's LiveData, which either hands the URL to the
 * web page over EventBus or saves it through the view model for the register and cancel flows.
 */
package com.telneria.xfh.ui.mine.record;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx2.camera.core2.Camera2;
import androidx2.camera.core2.CameraInfoUnavailableException2;
import androidx2.camera.core2.CameraSelector2;
import androidx2.camera.core2.Preview2;
import androidx2.camera.core2.VideoCapture2;
import androidx2.camera.lifecycle2.ProcessCameraProvider2;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityRecordBinding;
import com.telneria.xfh.entity.AppsBean;
import com.telneria.xfh.ui.h5.H5MainActivity;
import com.telneria.xfh.ui.home.notify.NotifyViewModel;
import com.telneria.xfh.ui.mine.WriteOffActivity;
import com.telneria.xfh.ui.mine.data.MineData;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.utils.XfhActivityManager;
import com.telneria.xfh.view.TipsDialog;
import com.telneria.xfh.view.UploadDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 录制视频
 */
public class RecordNewActivity extends XfhBaseActivity<XfhActivityRecordBinding, NotifyViewModel> {
    /**
     * These are the reference ratios that aspectRatio measures the display against. Its result, 0
     * or 1, is used as the target aspect ratio for both preview and capture.
     */
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;

    private String errorMsg = "";
    /**
     * Selects the statement text and the route after upload. A value of 3 gives the tax wording.
     * Values 1 and 3 send the URL to the web page right after upload. Any other value saves the
     * URL through saveVideoUrl.
     */
    private int videoType = 0;
    /**
     * A value of 2 selects the cancellation wording and, after the save succeeds,
     * WriteOffActivity. A value of 1 with videoType 0 returns to the web page. Any other value
     * finishes all activities.
     */
    private int from;
    /**
     * Every record-chain message except the error one carries the binding as its obj. That lets
     * stopCutDown remove exactly those messages by matching both what and obj.
     */
    private static final int MSG_ERROR_TIPS = 11;
    private static final int MSG_START_RECORD_DELAY = 12;
    private static final int MSG_START_RECORD = 13;
    private static final int MSG_STOP_RECORD_DELAY = 14;
    private static final int MSG_START_CUT_DOWN = 15;

    private String TAG = "xyz";

    /**
     * Set only in onVideoSaved, which runs on the recording executor's thread. Upload compares it
     * with fileName to tell whether the latest take has finished saving.
     */
    private String videoPath;
    private Uri videoUri;
    /**
     * setUpCamera overwrites this initial value with getLensFacing, which prefers the front lens.
     */
    private int mLensFacing = CameraSelector2.LENS_FACING_BACK;
    private ProcessCameraProvider2 mCameraProvider;
    private Preview2 mPreview;
    private Camera2 mCamera;
    private VideoCapture2 mVideoCapture;
    /**
     * Keeps startRecord from starting a second recording. Both the done button and the 36 s
     * automatic stop clear it.
     */
    private boolean recording;

    /**
     * Set from a successful upload result and read again when the save result arrives, to pass on
     * to H5 or WriteOffActivity.
     */
    private String uploadUrl;
    private String fileName;
    private UploadDialog uploadDialog = null;
    private SiteInfo siteInfo;


    private MyHandler handler;

    /**
     * Holds the activity weakly, so queued delayed messages do not keep a closed activity
     * reachable. Once the activity has been collected, messages are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<RecordNewActivity> mWeakReference;

        public MyHandler(RecordNewActivity activity) {
            mWeakReference = new WeakReference<RecordNewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordNewActivity activity = mWeakReference.get();
            if (activity != null) {
                // An error message carries the failure text instead of a binding, so it is handled
                // before the binding cast below. It is also shown even while the activity is
                // finishing.
                if(msg.what==MSG_ERROR_TIPS){//异常
                    ToastUtils.showShort("视频录制失败:"+msg.obj);
                    return;
                }
                if (!activity.isFinishing()) {
                    XfhActivityRecordBinding mBinding = (XfhActivityRecordBinding) msg.obj;
                    if (msg.what == MSG_START_RECORD_DELAY) {
                        // Camera setup is asynchronous, and mVideoCapture is only assigned in
                        // bindCameraUseCases. The start is therefore retried every 3 s for as long
                        // as it stays null, including when no camera was found or setup threw.
                        if (activity.mVideoCapture == null) {
                            //相机尚未就绪，稍后再尝试开始录制
                            Message retry = obtainMessage();
                            retry.obj = mBinding;
                            retry.what = MSG_START_RECORD_DELAY;
                            sendMessageDelayed(retry, 3000);
                            return;
                        }
                        // Hides the tip, countdown and button areas so that only the preview and
                        // the statement are visible while recording.
                        mBinding.circleView.setVisibility(View.GONE);
                        mBinding.rlCutDown.setVisibility(View.GONE);
                        mBinding.llButton.setVisibility(View.GONE);

                        // The start is posted with zero delay instead of being called directly, so
                        // it runs on a later pass of the message queue. The retry button enters
                        // the chain at this same step.
                        Message message = obtainMessage();
                        message.obj = mBinding;
                        message.what = MSG_START_RECORD;
                        sendMessageDelayed(message, 0);
                    } else if (msg.what == MSG_START_RECORD) {
                        // If a recording is already running, startRecord returns early, but the UI
                        // changes and a fresh 36 s stop below still run.
                        activity.startRecord();
                        // The done button is shown disabled. The countdown tick enables it when
                        // progress reaches 15, which is about 14 s after the start.
                        mBinding.tvDone.setVisibility(View.VISIBLE);
                        mBinding.tvDone.setEnabled(false);
                        //开启视频录制36s倒计时
                        activity.startCutDown();
                        Message message = obtainMessage();
                        message.obj = mBinding;
                        message.what = MSG_STOP_RECORD_DELAY;
                        // Progress starts at 1 of 36. The first tick, 1 s later, makes it 2, so
                        // the bar is full at 35 s. The tick at 36 s computes 37 and ends the
                        // countdown.
                        mBinding.progressBar.setProgress(1);
                        mBinding.progressBar.setMax(36);
                        // This is the automatic stop. If the user taps done first, stopCutDown
                        // removes this message.
                        sendMessageDelayed(message, 36 * 1000);
                    } else if (msg.what == MSG_STOP_RECORD_DELAY) {
                        // This leaves the UI in the same end state as the done branch of
                        // onSubClick: the preview is hidden and the replay, retry and upload
                        // controls are shown. The two branches must stay in step.
                        activity.mVideoCapture.stopRecording();
                        activity.recording = false;
                        mBinding.tvDone.setVisibility(View.GONE);
                        mBinding.tvDone.setEnabled(false);
                        mBinding.llButton.setVisibility(View.VISIBLE);
                        mBinding.cameraSurfaceView.setVisibility(View.GONE);
                        mBinding.rlCutDown.setVisibility(View.VISIBLE);
                        mBinding.rlPlay.setVisibility(View.VISIBLE);
                    } else if (msg.what == MSG_START_CUT_DOWN) {
                        Message message = obtainMessage();
                        message.what = MSG_START_CUT_DOWN;
                        message.obj = mBinding;
                        // For example, a bar at 14 becomes 15, which enables done; a bar at 36
                        // becomes 37, which falls to the else branch and queues nothing more.
                        int progress = mBinding.progressBar.getProgress() + 1;
                        if (progress < 37) {
                            if (progress == 15) {
                                mBinding.tvDone.setEnabled(true);
                            }
                            mBinding.progressBar.setProgress(progress);
                            sendMessageDelayed(message, 1000);
                        } else {
                            // No further tick is queued. This call also clears any stray tick that
                            // was queued with this binding.
                            removeMessages(MSG_START_CUT_DOWN, mBinding);
                        }


                    }
                }

            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_record;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initData() {
        hideTitleBar(true);
        ImmersionBar.with(mContext).fitsSystemWindows(true).statusBarColor(R.color.xfh_face_bg)
                .statusBarDarkFont(true).init();
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both extras default to 0 when absent, and 0 selects the registration wording and the
        // saveVideoUrl route.
        from = getIntent().getIntExtra("from", 0);
        videoType = getIntent().getIntExtra("videoType", 0);
        // Both non-tax statement branches and saveVideoUrl read from this value, so those paths
        // depend on the extra being supplied.
        siteInfo = (SiteInfo) getIntent().getSerializableExtra("siteInfo");

        handler = new MyHandler(this);


        StringBuffer tipContent = new StringBuffer();
        MineData mineInfo = UserUtils.getMineInfoEntity(mContext);
        // Missing profile data blocks recording. The dialog cannot be cancelled, its only button
        // finishes the activity, and the return skips both camera setup and the record chain.
        if(mineInfo==null||TextUtils.isEmpty(mineInfo.getName())||TextUtils.isEmpty(mineInfo.getIdNum())){
            //当没有获取个人姓名和身份证号码时，提示补全信息
            new TipsDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle("账号资料缺失")
                    .setMessage("请联系客服补全账号姓名、身份证信息")
                    .setNegativeButton(null, null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create().show();
            return;
        }
        //税务视频说明
        if(videoType==3){
            // A videoType of 3 selects the tax wording whatever the value of from.
            tipContent.append("本人");
            tipContent.append(mineInfo.getName());
            tipContent.append("\n");
            tipContent.append("身份证号码为");
            tipContent.append(mineInfo.getIdNum());
            tipContent.append("\n");
            tipContent.append("本人承揽示例甲有限公司所发包的生活服务、现代服务业生产经营服务，");
            tipContent.append("\n");
            tipContent.append("并委托示例甲有限公司在湖南郴州办理税务相关事项，");
            tipContent.append("\n");
            tipContent.append("同时本人知晓在湖南郴州申报个人经营所得税");
        }else{
            if(2==from){//注销
                tipContent.append("我");
                tipContent.append(mineInfo.getName());
                tipContent.append("\n");
                tipContent.append("身份证号码为");
                tipContent.append(mineInfo.getIdNum());
                tipContent.append("\n");
                tipContent.append("现委托").append("示例乙");
                tipContent.append("\n");
                tipContent.append("有限公司在");
                tipContent.append(siteInfo.getRegisterSiteName());
                tipContent.append("人力资本产业园内\n");
                tipContent.append("注销个体工商户营业执照 \n");
                tipContent.append("本人知晓相应注销事项");
            }else{
                // Any from other than 2 gets the registration wording, which differs from the
                // cancellation text only in its last two lines and the "为" after ID.
                tipContent.append("我");
                tipContent.append(mineInfo.getName());
                tipContent.append("\n");
                tipContent.append("身份证号码");
                tipContent.append(mineInfo.getIdNum());
                tipContent.append("\n");
                tipContent.append("现委托").append("示例乙");
                tipContent.append("\n");
                tipContent.append("有限公司在");
                tipContent.append(siteInfo.getRegisterSiteName());
                tipContent.append("人力资本产业园内\n");
                tipContent.append("办理个体工商户营业执照 \n");
                tipContent.append("本人知晓相应注册事项");
            }
        }

        // The statement stays on screen during recording, because the code that hides the controls
        // does not touch tvTips.
        binding.tvTips.setText(tipContent);

        // post defers this work until the view is attached and laid out, because
        // bindCameraUseCases reads the view's Display and that is null before attachment.
        binding.cameraSurfaceView.post(new Runnable() {
            @Override
            public void run() {
                //将预览视图置于最底层
                updateCameraUi();
                //设置相机进行配置
                setUpCamera();
            }
        });
        // The record chain starts: after 3 s the controls are hidden, then recording starts, then
        // a 36 s stop and a 1 s countdown tick are queued. If the camera setup above has not
        // finished by then, the start is tried again after another 3 s.
        Message message = new Message();
        // The binding goes out as obj so that every later message in the chain can reach the
        // views.
        message.obj = binding;
        message.what = MSG_START_RECORD_DELAY;
        //延迟三秒进行视频录制
        handler.sendMessageDelayed(message, 3000);
    }

    /**
     * 将CameraSurfaceView移到父布局的最底层，使控制按钮覆盖在预览画面之上
     */
    private void updateCameraUi() {
        ViewGroup parent = (ViewGroup) binding.cameraSurfaceView.getParent();
        parent.removeView(binding.cameraSurfaceView);
        //you must add view to parent at lowerst index(bottom of all), so the contorl UI will cover the CaemraView
        parent.addView(binding.cameraSurfaceView, 0);
    }

    /**
     * 配置相机
     */
    private void setUpCamera() {
        //获取ProcessCameraProvider的实例
        final ListenableFuture<ProcessCameraProvider2> cameraProviderFuture =
                ProcessCameraProvider2.getInstance(this);

        //cameraProviderFuture添加一个监听器listener到executor。 当Future完成时将执行监听器。
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener runs only after the future completes, so get() does not block.
                    // Running it on the main executor keeps the camera binding on the main thread.
                    mCameraProvider = cameraProviderFuture.get();
                    //获取到CameraProvider对象后，获取设置前后置摄像头
                    mLensFacing = getLensFacing();
                    // A result of -1 means neither lens was found. No use case is bound then, so
                    // the start message keeps retrying.
                    if (mLensFacing == -1) {
                        //切换摄像头id错误，
                        Toast.makeText(getApplicationContext(), "无可用的设备cameraId!,请检查设备的相机是否被占用", Toast.LENGTH_SHORT).show();

                    } else {
                        //绑定两个用例
                        bindCameraUseCases();
                    }
                } catch (ExecutionException e) {
                    // These failures are only logged, leaving mVideoCapture null, with the same
                    // retry effect as a missing camera.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        // Real metrics include system bars, so the ratio reflects the full display. Rotation is
        // then applied to both use cases.
        DisplayMetrics metrics = new DisplayMetrics();
        binding.cameraSurfaceView.getDisplay().getRealMetrics(metrics);
        //设置相机分辨率自适应
        int screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels);
        int rotation = binding.cameraSurfaceView.getDisplay().getRotation();
        if (mCameraProvider == null) {
            Toast.makeText(getApplicationContext(), "相机初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        //选择摄像头
        CameraSelector2 cameraSelector = new CameraSelector2.Builder().requireLensFacing(mLensFacing).build();
        //设置执行用例 如果可用，将为捕获设置选项。宽高比或分辨率都可以设置，但不能同时设置
        mPreview = new Preview2.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();
        //创建功能用例配置
        mVideoCapture = new VideoCapture2.Builder()
                .setTargetRotation(rotation)
                .setTargetAspectRatio(screenAspectRatio)
                .setVideoFrameRate(20)//设置帧率
                .setBitRate(2 * 1024 * 1024)//设置比特率
                .build();

        //在重新绑定之前取消绑定用例。
        mCameraProvider.unbindAll();
        // Binding ties the camera to this activity's lifecycle. The unbindAll call just before it
        // ensures that only these two use cases stay bound.
        mCamera = mCameraProvider.bindToLifecycle(this, cameraSelector, mPreview, mVideoCapture);
        // The preview surface is attached after binding, so frames go to the view that was moved
        // to the bottom.
        mPreview.setSurfaceProvider(binding.cameraSurfaceView.getSurfaceProvider());
    }

    private void startRecord() {
        if (recording) {
            return;
        }
        recording = true;

        // A millisecond timestamp gives each take a new file. fileName changes right away, but
        // videoPath only changes when the save completes, so upload refuses until the new take is
        // saved.
        fileName = System.currentTimeMillis() + "xfh.mp4";
        //视频文件保存地址
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath(), fileName);

        // The file goes under the app's external DCIM directory.
        VideoCapture2.OutputFileOptions outputFileOptions = new VideoCapture2.OutputFileOptions.Builder(file).build();
        // The callbacks run on a new single-thread executor, not the main thread. Errors are
        // therefore routed through handler to show their toast on the main thread.
        mVideoCapture.startRecording(outputFileOptions, Executors.newSingleThreadExecutor(),
                new VideoCapture2.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(VideoCapture2.OutputFileResults outputFileResults) {
                        //视频保存成功的回掉
                        videoPath = file.getAbsolutePath();
                        // This records the saved take's path and URI, which playback and the
                        // upload check depend on, and then registers the file with the media
                        // store.
                        videoUri = Uri.fromFile(file);
                        onFileSaved(videoUri);
                        Log.e(TAG, "视频保存成功==大小==" + file.length() / 1024 + "KB");
                    }

                    @Override
                    public void onError(int i, String s, Throwable throwable) {
                        //保存视频失败
                        Message message = Message.obtain();
                        message.what = MSG_ERROR_TIPS;
                        message.obj = s;
                        handler.sendMessage(message);
                    }
                });
    }

    private void onFileSaved(Uri savedUri) {
        // Below API 24 a broadcast is also sent. The scan that follows runs on every version.
        if (android.os.Build.VERSION.SDK_INT < 24) {
            //更新图库
            sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", savedUri));
        }

        // For a path ending in "xfh.mp4" the extension is "mp4", and MimeTypeMap maps that to a
        // video MIME type that is passed to the scanner.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(savedUri.getPath()));

        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{new File(savedUri.getPath()).getAbsolutePath()},
                new String[]{mimeType},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.d(TAG, "Image capture scanned into media store: $uri" + uri);
                    }
                });
    }

    /**
     * 根据宽高比选择最接近的比例：0为4:3，1为16:9
     */
    private int aspectRatio(int width, int height) {
        // Taking max over min makes orientation irrelevant. For 1080x2340 the ratio is 2.167, its
        // distance to 4:3 is 0.833 and to 16:9 is 0.389, so the result is 1. For 1200x1600 the
        // ratio is exactly 4:3, so the result is 0. A tie returns 0.
        double previewRatio = (double) (Math.max(width, height)) / Math.min(width, height);
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return 0;
        }
        return 1;
    }

    /**
     * 获取前后置摄像头权限id 0-1
     */
    private int getLensFacing() {
        // Front is checked first, so the front lens is used whenever one exists, and back is only
        // a fallback.
        if (hasFrontCamera()) {
            return CameraSelector2.LENS_FACING_FRONT;
        }
        if (hasBackCamera()) {
            return CameraSelector2.LENS_FACING_BACK;
        }
        return -1;
    }

    /**
     * 判断是否有前置摄像头
     */
    private boolean hasFrontCamera() {
        // A missing provider and unavailable camera info are both treated as no camera.
        if (mCameraProvider == null) return false;
        try {
            return mCameraProvider.hasCamera(CameraSelector2.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否有后置摄像头
     */
    private boolean hasBackCamera() {
        if (mCameraProvider == null) return false;
        try {
            return mCameraProvider.hasCamera(CameraSelector2.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onSubClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            this.finish();
        } else if (id == R.id.tv_retry) {
            //重试
            binding.rlPlay.setVisibility(View.GONE);
            // Retry sends MSG_START_RECORD directly, skipping the 3 s delay. startRecord starts
            // again only because done or the automatic stop has already cleared recording.
            binding.tvDone.setVisibility(View.VISIBLE);//录制按钮
            binding.tvDone.setEnabled(false);//录制按钮禁用
            binding.rlCutDown.setVisibility(View.GONE);
            binding.llButton.setVisibility(View.GONE);
            binding.cameraSurfaceView.setVisibility(View.VISIBLE);
            //立即重新开始录制
            Message message = Message.obtain();
            message.obj = binding;
            message.what = MSG_START_RECORD;
            handler.sendMessageDelayed(message, 0);
        } else if (id == R.id.tv_upload) {
            //上传
            String savedPath = videoPath;
            // Upload is allowed only when the saved path belongs to the latest take. videoPath is
            // empty before the first save, and it points to the previous take while a retake is
            // still saving.
            if (TextUtils.isEmpty(savedPath) || !savedPath.endsWith(fileName)) {
                ToastUtils.showShort("视频保存中,请稍后再试");
                return;
            }
            // One dialog is created lazily and reused for later uploads. The videoNewUrl observer
            // updates and dismisses it.
            if (uploadDialog == null) {
                uploadDialog = new UploadDialog(mContext);
            }
            uploadDialog.show();
            // Progress and the result arrive through videoNewUrl in initViewObservable.
            viewModel.compressAndUpload(fileName, savedPath);

        } else if (id == R.id.rl_play) {
            //播放视频
            playVideoView();
        } else if (id == R.id.tv_done) {
            // stopCutDown below removes the pending 36 s stop, so that message does not call
            // stopRecording a second time or reset the UI.
            recording = false;
            mVideoCapture.stopRecording();
            binding.tvDone.setVisibility(View.GONE);
            binding.tvDone.setEnabled(false);
            binding.llButton.setVisibility(View.VISIBLE);
            binding.cameraSurfaceView.setVisibility(View.GONE);
            binding.rlCutDown.setVisibility(View.VISIBLE);
            binding.rlPlay.setVisibility(View.VISIBLE);
            stopCutDown();
        }
    }

    @Override
    public void initListener() {
        binding.tvBack.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
        binding.rlPlay.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
    }


    /**
     * 播放视频
     */
    private void playVideoView() {
        // videoPath stays empty until the first take has finished saving.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showShort("播放失败,文件不存在");
            return;
        }
        File videoFile = new File(videoPath);
        Intent playIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String processName = getCurProcessName(getApplication());
            // getUriForFile throws IllegalArgumentException when no FileProvider with this
            // authority covers the file. The authority is the process name plus a fixed suffix.
            uri = FileProvider.getUriForFile(mContext, processName + ".xfh.fileProvider", videoFile);
            // This grant lets the receiving viewer read the content URI.
            playIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android 7.0 a plain file URI is passed directly.
            uri = Uri.fromFile(videoFile);
        }
        playIntent.setDataAndType(uri, "video/*");
        startActivity(playIntent);
    }

    /**
     * 获得应用程序进程名称
     */
    public static String getCurProcessName(Context context) {
        // The process is found by matching this pid against the running processes. If the list is
        // null or has no match, the result is null, and the authority above then starts with
        // "null".
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }


    private void startCutDown() {
        // The first tick fires 1 s after recording starts. It carries the binding so that
        // stopCutDown can match it.
        Message message = Message.obtain();
        message.what = MSG_START_CUT_DOWN;
        message.obj = binding;
        handler.sendMessageDelayed(message, 1000);
    }

    private void stopCutDown() {
        // removeMessages matches on both what and obj. This works because every record-chain
        // message is sent with this same binding.
        handler.removeMessages(MSG_STOP_RECORD_DELAY, binding);
        handler.removeMessages(MSG_START_CUT_DOWN, binding);
    }


    @Override
    public void initViewObservable() {
        //压缩上传视频返回：1成功，0上传中
        viewModel.videoNewUrl.observe(this, data -> {
            // Any status other than 1 or 0 is a failure, and its message is shown as a toast.
            if (data.getStatus() == 1) {
                uploadDialog.dismiss();
                uploadUrl = data.getUrl();
                if (!TextUtils.isEmpty(uploadUrl)) {
                    DebugLog.e("xyz===videoUrl=" + uploadUrl);
                    // Types 1 and 3 post an AppsBean with code 1918 and the URL over EventBus,
                    // then open H5MainActivity. Other types go through saveVideoUrl, whose answer
                    // arrives in videoUrlSaveResult.
                    if(videoType==1||videoType==3){
                        //视频活体返回h5
                        AppsBean appsBean = new AppsBean();
                        appsBean.code = 1918;
                        appsBean.message = uploadUrl;
                        EventBus.getDefault().post(appsBean);
                        startActivity(H5MainActivity.class);
                    }else{
                        //注册注销视频验证直接上传给接口
                        //注册
                        viewModel.saveVideoUrl(uploadUrl,siteInfo.getRegisterSiteId(),UserUtils.getRegistId(mContext),siteInfo.getMsgId());
                    }

                }

            } else if (data.getStatus() == 0) {
                uploadDialog.updateProgress(data.getProgress());
            } else {
                uploadDialog.dismiss();
                ToastUtils.showShort(data.getMsg());
            }

        });

       //上传成功注册，注销视频结果返回
        viewModel.videoUrlSaveResult.observe(this,entity->{
            if(entity!=null){
                // Code "1" means success. For any other code, data is cast to a String and shown
                // as the message.
                if(entity.getCode().equals("1")){//返回成功的时候结束页面
                    ToastUtils.showShort("上传成功");
                    // Only from 1 with videoType 0 returns to the web page. A from of 2 goes to
                    // WriteOffActivity with the URL, and everything else closes all activities.
                    if(from==1&&videoType==0){
                        //视频活体返回h5
                        AppsBean appsBean = new AppsBean();
                        appsBean.code = 1918;
                        appsBean.message = uploadUrl;
                        EventBus.getDefault().post(appsBean);
                        startActivity(H5MainActivity.class);
                    }else if(2==from){
                        WriteOffActivity.reStart(mContext,uploadUrl);
                    } else{
                        XfhActivityManager.getInstance().finishAllActivity();
                    }
                }else{
                    ToastUtils.showShort((String)entity.getData());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every queued message means no delayed start, stop or countdown tick runs
        // against the views after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
