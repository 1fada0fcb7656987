/*
 * Hosts a WebView page and answers its JavaScript bridge calls with native work, then sends each
 * result back to the page through doSend under the same handler name. initData sets up the
 * WebView, registers every bridge handler and loads the URL from the intent. Many handlers open
 * another activity for a result, and onActivityResult routes each reply back by request code. A
 * page file pick is held in one of two pending callback fields until cancelCallback answers it.
 * EventBus events and the view model's upload LiveData are also forwarded to the page.
 */
package com.telneria.xfh.ui.h5;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityH5MainBinding;
import com.telneria.xfh.entity.AppsBean;
import com.telneria.xfh.sdk.CardsCameraActivity;
import com.telneria.xfh.sdk.utils.DefaultPicSavePath;
import com.telneria.xfh.ui.home.data.ContentData;
import com.telneria.xfh.ui.home.data.NotifyRecordData;
import com.telneria.xfh.ui.home.data.UploadFileData;
import com.telneria.xfh.ui.home.notify.CancleSerActivity;
import com.telneria.xfh.ui.home.notify.NotifyViewModel;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.telneria.xfh.ui.mine.record.RecordExampleActivity;
import com.telneria.xfh.ui.mine.record.RecordTopActivity;
import com.telneria.xfh.utils.ImageUtil;
import com.telneria.xfh.utils.JsonUtils;
import com.telneria.xfh.utils.MarketTools;
import com.telneria.xfh.utils.NavigaterUtils;
import com.telneria.xfh.utils.StatusBarColor;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.XfhActivityManager;
import com.telneria.xfh.view.TipsDialog;
import com.telneria.xfh.view.UploadBroadcastReceiver;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.platform.h5.pulgin.ui.FaceLivingActivity;
import com.telneria.commonHrm.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

public class H5MainActivity extends XfhBaseActivity<XfhActivityH5MainBinding, NotifyViewModel> {
    /**
     * Request codes that onActivityResult dispatches on, together with FILE_CHOOSER_RESULT_CODE
     * (3) and REUPLOAD_REQUEST_CODE (4); all seven values must stay distinct.
     */
    public static final int REQUEST_FOR_FORNT = 1;
    public static final int REQUEST_FOR_BACK = 2;
    public static final int QUEST_CODE_FACELING_OLD = 5;
    public static final int QUEST_CODE_FACELING = 7;
    public static final int REQUEST_CODE_DRIVING_LICENCE = 9;
    /**
     * Set from the QUEST_CODE_FACELING result, together with outPutVideoPath, and later passed to
     * viewModel.compressAndUpload when the page calls xfhAppUploadVideo.
     */
    private String fileName;
    private String outPutVideoPath;
    /**
     * True when the FaceLiving request JSON has a "flag" key; it is passed on to the face camera
     * activity.
     */
    private boolean needRecord;
    /**
     * URL from the "url" intent extra; it is read for the dark mode flag and loaded once at the
     * end of initData.
     */
    private String loadUrl;
    /**
     * Created once in initData and shared by every handler that asks for camera or storage
     * permission.
     */
    private RxPermissions permissions;
    private UploadBroadcastReceiver uploadBroadcastReceiver;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_h5_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Runs the whole setup: status bar colour, EventBus registration, WebView settings and chrome
     * client, bridge handlers, and loading the URL last so every handler exists before the page
     * runs.
     */
    @Override
    public void initData() {
        hideTitleBar(true);
        loadUrl = getIntent().getStringExtra("url");
        // Takes the text after the first "darkMode=" up to the next '&' or '#'. For
        // "…?darkMode=1&a=2" that gives "1", so the bar turns black. For "darkMode=10" or a
        // missing key the bar stays white.
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("darkMode=") && loadUrl.split("darkMode=", 2)[1].split("[&#]")[0].equals("1")) {
            //黑暗模式需要黑色状态栏
            StatusBarColor.setColor(this, Color.parseColor("#000000"));
        } else {
            StatusBarColor.setColor(this, Color.parseColor("#ffffff"));
        }
        permissions = new RxPermissions(this);
        // Needed so onEvent receives AppsBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 2: 不使用缓存
        binding.webview.getSettings().setCacheMode(2);
        binding.webview.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Every file request from the page goes through here, and the callback is stored in
        // uploadMessage or uploadMessageAboveL until cancelCallback answers it.
        binding.webview.setWebChromeClient(new WebChromeClient() {
            // Older openFileChooser signatures keep a single-Uri callback and always open the
            // image picker, whatever acceptType says.
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                uploadMessageAboveL = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                boolean captureEnabled = fileChooserParams.isCaptureEnabled();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    if ("image/*".equals(acceptTypes[0])) {
                        if (captureEnabled) {
                            takePhoto();
                        } else {
                            openImageChooserActivity();
                        }
                    } else {
                        openImageChooserActivity();
                    }
                } else {
                    openImageChooserActivity();
                }
                // Returning true tells the WebView that this code will answer filePathCallback
                // itself, later, through cancelCallback.
                return true;
            }
        });

        //申请注销流程
        binding.webview.registerHandler("go2cancle", (data, function) -> {

        });
        //提示 身份过期了
        binding.webview.registerHandler("xfhTokenNotification", (data, function) -> XfhActivityManager.getInstance().finishAllActivity());

        // Uses the video path and file name saved from the last face result; the upload outcome
        // comes back through videoNewUrl in initViewObservable.
        binding.webview.registerHandler("xfhAppUploadVideo", (data, function) -> {
            Log.e("sjz", "H5调用原生上传视频");
            //压缩上传视频
            viewModel.compressAndUpload(fileName, outPutVideoPath);
        });
        //人脸识别
        binding.webview.registerHandler("FaceLiving", (data, function) -> {
            // Storage permission is requested first, and only a grant parses the request data and
            // starts face detection.
            permissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            JSONObject jsonObject = new JSONObject(data);
                            needRecord = jsonObject.has("flag");
                            Log.e("sjz", "data===是否需要录视频==" + needRecord + "====data===" + data);
                            startFaceDec(needRecord);
                        } else {
                            // When the rationale can still be shown, the denial was not permanent
                            // and a short toast is enough; otherwise a dialog tells the user to
                            // turn the permission on by hand.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("拒绝存储权限将无法正常使用摄像头拍照");
                            } else {
                                NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了存储权限", "如需使用相机拍照，请手动开启");
                            }
                        }
                    });


        });
        //人脸识别（旧版）
        binding.webview.registerHandler("FaceLivingOld", (data, function) -> {
            // Same permission flow as FaceLiving, but it opens FaceLivingActivity directly without
            // the version check and answers under QUEST_CODE_FACELING_OLD.
            permissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            startActivityForResult(new Intent(this, FaceLivingActivity.class), QUEST_CODE_FACELING_OLD);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("拒绝存储权限将无法正常使用摄像头拍照");
                            } else {
                                NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了存储权限", "如需使用相机拍照，请手动开启");
                            }
                        }
                    });
        });
        //身份证扫描
        binding.webview.registerHandler("frontPic", (data, function) -> {
            // frontPic and backPic differ only in request code, which onActivityResult uses to
            // pick the handler name for the reply image.
            permissions.requestEach("android.permission.CAMERA")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            jumpIntelligenceScanActivity(this, 2, REQUEST_FOR_FORNT);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                            } else {
                                NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                            }
                        }
                    });
        });
        //身份证扫描
        binding.webview.registerHandler("backPic", (data, function) -> {
            permissions.requestEach("android.permission.CAMERA")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            jumpIntelligenceScanActivity(this, 2, REQUEST_FOR_BACK);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                            } else {
                                NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                            }
                        }
                    });
        });


        // 直达App里面的功能
        binding.webview.registerHandler("JumpToAppStore", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Launches the fixed package when it is installed; otherwise it opens the market
                // page for that package.
                if (MarketTools.getTools().isInstalled("gov.zwfw.samr.djzc", H5MainActivity.this)) {
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("gov.zwfw.samr.djzc");
                    startActivity(launchIntentForPackage);
                } else {
                    MarketTools.getTools().startMarket(H5MainActivity.this, "gov.zwfw.samr.djzc");
                }
            }
        });
        //返回键（关闭页面）
        binding.webview.registerHandler("goBack", (data, function) -> finish());
        //取消文件选择回调
        binding.webview.registerHandler("cancleCallBack", (data, function) -> {
            // Answers any pending file chooser callback with null when the page gives up on a
            // pick.
            cancelCallback(null, null);
        });
        //注销推送 跳转进入结束协议流程
        binding.webview.registerHandler("cancellationService", (data, function) -> {
            // The JSON holds a notice whose content field is itself JSON and is parsed a second
            // time into ContentData for the reason.
            if (data != null) {
                NotifyRecordData notifyRecordData = JsonUtils.toModel(data, NotifyRecordData.class);
                String url = notifyRecordData.getUrl();
                ContentData contentData = JsonUtils.toModel(notifyRecordData.getContent(), ContentData.class);
                Intent intent = new Intent(this, CancleSerActivity.class);
                // The list id is the value of the second '&' part of the URL. For "…?a=1&id=42"
                // the split gives "id=42" and then "42".
                if (!TextUtils.isEmpty(url) && url.contains("&")) {
                    String[] split = url.split("&");
                    intent.putExtra("id", split[1].split("=")[1]);//列表id
                }
                intent.putExtra("reason", contentData.getReason());//撤回原因
                intent.putExtra("noticeId", notifyRecordData.getId());//消息id
                // REUPLOAD_REQUEST_CODE makes this page finish when CancleSerActivity returns
                // RESULT_OK.
                startActivityForResult(intent, REUPLOAD_REQUEST_CODE);
            }
        });
        //身份过期 跳转进入结束协议流程
        binding.webview.registerHandler("xfhIdentityPastDue", (data, function) -> {
            // Unlike cancellationService, no data is read here; type 1 is the only extra passed.
            if (data != null) {
                Intent intent = new Intent(this, CancleSerActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REUPLOAD_REQUEST_CODE);
            }
        });
        //H5跳转原生视频录制
        binding.webview.registerHandler("uploadVideo", (data, function) -> {
            Log.e("sjz", "data==" + data);
            // The raw bridge data is passed on unchanged; the recorded result comes back later as
            // an AppsBean event in onEvent.
            if (data != null) {
                Intent intent = new Intent(this, RecordTopActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });

        //H5跳转原生视频示例页面
        binding.webview.registerHandler("XFHVideoAuthentication", (data, function) -> {
            if (data != null) {
                SiteInfo siteInfo = JsonUtils.toModel(data, SiteInfo.class);
                Intent intent = new Intent(this, RecordExampleActivity.class);
                intent.putExtra("siteInfo", siteInfo);
                intent.putExtra("from", 1);
                // The videoType extra is added only when the register type is 3.
                if (3 == siteInfo.getRegisterType()) {
                    intent.putExtra("videoType", siteInfo.getRegisterType());
                }
                startActivity(intent);
            }
        });
        //H5请求原生标识符号
        binding.webview.registerHandler("isShowVideo", (data, function) -> {
            Log.e("sjz", "H5请求原生标识符号");
            // The answer is pushed with doSend under the same handler name rather than through the
            // function callback.
            binding.webview.doSend("isShowVideo","flag=1",null);
        });

        //行驶证
        binding.webview.registerHandler("XFHDrivingLicenceMethod", (data, function) -> {
            permissions.requestEach("android.permission.CAMERA")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // Same scan flow as the ID card handlers, but with main id 5 and
                            // REQUEST_CODE_DRIVING_LICENCE.
                            jumpIntelligenceScanActivity(this, 5, REQUEST_CODE_DRIVING_LICENCE);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                            } else {
                                NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                            }
                        }
                    });
        });

        //调用其他app
        binding.webview.registerHandler("XFHOpenApp", (data, function) -> {
            // The bridge data is passed straight to MarketTools.toAppStore.
            MarketTools.toAppStore(this, data);
        });
        //打开引导页
        binding.webview.registerHandler("openCqAppGuide", (data, function) -> {
            CqAppGuideActivity.start(this);
        });


        // Loading after registration means bridge calls made while the page first runs already
        // find their handlers.
        binding.webview.loadUrl(loadUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View view) {

    }

    //启动证件扫描
    public void jumpIntelligenceScanActivity(Context context, int mainId, int requestCode) {
        // The mainId argument is only the default: a value stored under "nMainId" in shared
        // preferences takes precedence, and the sub id defaults to 0. The OCR settings are set on
        // the shared configure instance before the camera activity starts.
        CardOcrRecogConfigure.getInstance().initLanguage(context.getApplicationContext())
                .setnMainId(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nMainId", mainId))
                .setnSubID(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nSubID", 0))
                .setFlag(0)
                .setnCropType(1)
                .setSaveFullPic(false)
                .setSaveCut(true)
                .setSaveHeadPic(false)
                .setOpenGetThaiFeatureFuction(false)
                .setOpenIDCopyFuction(true)
                .setThaiCodeJpgPath(false)
                .setSetIDCardRejectType(true)
                .setSavePath(new DefaultPicSavePath(context, true));
        // The scan result arrives in onActivityResult as a "resultbundle" extra whose "picpath"
        // array is read there.
        startActivityForResult(new Intent(context, CardsCameraActivity.class), requestCode);
    }

    /**
     * Only RESULT_OK replies are routed by request code. A RESULT_CANCELED reply for any request
     * still answers a pending file chooser callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FOR_FORNT
                    || requestCode == REQUEST_FOR_BACK) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultbundle");
                    if (bundle != null) {
                        // The second path in the array is the one read, turned into Base64 and
                        // sent to the page.
                        String[] picpath = bundle.getStringArray("picpath"); // real size results
                        if (requestCode == REQUEST_FOR_FORNT) {
                            String castPhotoSave = ImageUtil.encodeBase64File(picpath[1]);
                            binding.webview.doSend("frontPic", castPhotoSave, null);
                        } else if (requestCode == REQUEST_FOR_BACK) {
                            String castPhotoSave = ImageUtil.encodeBase64File(picpath[1]);
                            binding.webview.doSend("backPic", castPhotoSave, null);
                        }
                    }
                }
            } else if (requestCode == REUPLOAD_REQUEST_CODE) {//撤回协议 进入结束流程
                // The end-of-agreement flow in CancleSerActivity finished, so this page closes
                // too.
                finish();
            } else if (requestCode == QUEST_CODE_FACELING) {
                if (data != null) {
                    String bestImage = data.getStringExtra("picPath");
                    // Kept so that a later xfhAppUploadVideo call can compress and upload this
                    // recording.
                    outPutVideoPath = data.getStringExtra("outPutVideoPath");
                    fileName = data.getStringExtra("fileName");
                    binding.webview.doSend("FaceLiving", bestImage, null);
                }
            } else if (requestCode == QUEST_CODE_FACELING_OLD) {
                // The picked file path is sent to the page as Base64 under FaceLivingOld.
                String filePath = data.getStringExtra("filePath");
                String castPhotoSave = ImageUtil.encodeBase64File(filePath);
                binding.webview.doSend("FaceLivingOld", castPhotoSave, null);
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // Nothing waits for a file when both callbacks are null, so the reply is ignored.
                if (uploadMessage == null && uploadMessageAboveL == null)
                    return;
                Uri result = data == null || resultCode != RESULT_OK ? null: data.getData();
                // The Uri[] callback is answered first; the single-Uri callback only gets result
                // when no Uri[] callback is pending.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    cancelCallback(result, null);
                }
            } else if (REQUEST_CODE_DRIVING_LICENCE == requestCode) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultbundle");
                    if (bundle != null) {
                        String[] picpath = bundle.getStringArray("picpath"); // real size results
                        // Same decoding as the ID card branch, but sent under
                        // XFHDrivingLicenceMethod.
                        String castPhotoSave = ImageUtil.encodeBase64File(picpath[1]);
                        binding.webview.doSend("XFHDrivingLicenceMethod", castPhotoSave, null);
                    }
                }
            }
        } else if(resultCode == RESULT_CANCELED) {
            // Answers any pending file chooser callback with null, so the page sees a cancelled
            // pick.
            cancelCallback(null, null);
        }
    }

    /**
     * Runs on the main thread because it calls into the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppsBean event) {
        // Only events with code 1918 are forwarded, and the same message goes to both handler
        // names.
        if (event.code == 1918) {
            binding.webview.doSend("XFHVideoAuthentication", event.message, null);
            binding.webview.doSend("uploadVideo", event.message, null);
        }
    }


    @Override
    public void initViewObservable() {
        // A status of 1 sends the uploaded URL, 0 sends nothing, and any other status sends an
        // empty string.
        viewModel.videoNewUrl.observe(this, new Observer<UploadFileData>() {
            @Override
            public void onChanged(UploadFileData uploadFileData) {
                if (uploadFileData.getStatus() == 1) {
                    binding.webview.doSend("xfhAppUploadVideo", uploadFileData.getUrl(), null);
                } else if (uploadFileData.getStatus() != 0) {
                    binding.webview.doSend("xfhAppUploadVideo", "", null);
                }
            }
        });
    }
    /**
     * Request code shared by the image picker and the onActivityResult branch that answers the
     * file chooser.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 3;
    /**
     * Pending Uri[] file callback from onShowFileChooser, cleared by cancelCallback once answered.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Pending single-Uri file callback from the older openFileChooser signatures, cleared by
     * cancelCallback.
     */
    private ValueCallback<Uri> uploadMessage;
    private static final int REUPLOAD_REQUEST_CODE = 4;

    /**
     * 打开系统相册
     */
    private void openImageChooserActivity() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for an openable image, and the system
        // chooser lets the user pick the app.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Builds the Uri[] answer: null on cancel or without an intent, all clip items for a multiple
     * pick, and a single Uri when a data string is present.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multiple pick fills the array from each clip item, in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clip results, so a single pick becomes a one-element
                // array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The answer goes through cancelCallback so the Uri[] callback is also cleared.
        cancelCallback(null, results);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);

        if (uploadBroadcastReceiver!=null){
            unregisterReceiver(uploadBroadcastReceiver);
        }
        // Called after super.onDestroy as the last step of teardown.
        binding.webview.destroy();
    }

    private void startFaceDec(boolean needRecord) {
        // Below API 21 the face flow does not start, and confirming the dialog closes this page.
        if (Build.VERSION.SDK_INT < 21) {
            new TipsDialog.Builder(mContext).setTitle("系统版本过低").setMessage("当前应用支持的最低系统版本为android 5.0,您的手机系统版本过低,请升级系统后再使用")
                    .setCancelable(false)
                    .setNegativeButton(null, null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .create()
                    .show();
        } else {

            // The camera activity answers under QUEST_CODE_FACELING with a picture path, a video
            // path and a file name.
            Intent intent = new Intent(this, FaceCameraActivity.class);
            intent.putExtra("needRecord", needRecord);
            startActivityForResult(intent, QUEST_CODE_FACELING);
        }
    }

    private void takePhoto() {
        // requestEachCombined emits one combined result, granted only if both camera and storage
        // are granted.
        permissions.requestEachCombined("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (permission.granted) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (uploadMessageAboveL != null) {
                                            if (result != null && !result.isEmpty()) {
                                                Uri[] results = new Uri[1];
                                                String path;
                                                // From API 29 the copy path from getAndroidQToPath
                                                // is used instead of getPath.
                                                if (Build.VERSION.SDK_INT >= 29) {
                                                    path = result.get(0).getAndroidQToPath();
                                                } else {
                                                    path = result.get(0).getPath();
                                                }
                                                // Only the first captured item is returned to the
                                                // page, as a file Uri.
                                                results[0] = Uri.fromFile(new File(path));


                                                // This answers the Uri[] callback only, since a
                                                // camera capture is started only from
                                                // onShowFileChooser.
                                                cancelCallback(null, results);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancelling the camera still answers the page, with null.
                                        cancelCallback(null, null);
                                    }
                                });
                    } else {
                        // A denied permission answers the pending callback before the message, so
                        // the page is not left waiting for a file.
                        cancelCallback(null, null);
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                        } else {
                            NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                        }
                    }
                });
    }

    /**
     * The single point where pending file callbacks are answered. uploadMessage gets result and
     * uploadMessageAboveL gets results, and both are cleared after answering, so each callback is
     * answered at most once.
     */
    final void cancelCallback(Uri result, Uri[] results) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

}
