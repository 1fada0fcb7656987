/*
 * Scans QR codes from the camera or from a picked gallery image, and routes each decoded text by
 * its content. init fetches a whitelist of URL prefixes and the current location in the
 * background. It then checks the camera and storage permissions before it starts the scanner. Each
 * result goes through decodeQRCode, which picks an approval flow that first fetches a ticket, a
 * fuel-station flow that needs the cached location, a whitelisted web page, or a text dialog that
 * can return the text to the caller under Data_Result. The last handled text is kept in result, so
 * the continuous scanner skips the same code seen twice in a row.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obrenex.slSdk.qrCode.activity.QRCodeActivity;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.Pid;
import com.telneria.gwyc.sdk.entity.QRCodeApproval;
import com.telneria.gwyc.sdk.entity.bean.ScanWhiteInfo;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.oil.AddOilUtil;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.telneria.gwyc.sdk.utils.view.qrcode.ZXingView;
import com.telneria.qrcode.core.BarcodeType;
import com.telneria.qrcode.core.CQRCodeView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.pelbetec.dialog.interfaces.OnDialogButtonClickListener;
import com.pelbetec.dialog.util.BaseDialog;
import com.pelbetec.dialog.v3.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 二维码扫描
 */
public class QRCodeScanActivity extends BaseActivity {

    /**
     * Intent extra read in init. When it is false, isJumpWebView always returns false, so every
     * ordinary code falls through to showDialog.
     */
    public static final String WHITE_URL_FLAG = "WHITE_URL_FLAG";
    /**
     * Intent extra read in init. When it is false, showDialog skips the dialog and returns the
     * text at once.
     */
    public static final String DO_SHOW_TEXT_DIALOG = "DO_SHOW_TEXT_DIALOG";
    /**
     * Key under which showDialog puts the scanned text in the result Intent for the calling
     * activity.
     */
    public static final String Data_Result = "Data_Result";

    @BindView(R2.id.zxingView)
    ZXingView mZXingView;
    @BindView(R2.id.btn_flashlight)
    ImageView mBtnFlashlight;

    /**
     * Tracks the flashlight so onClick can toggle it. It starts false, matching a light that is
     * off.
     */
    private boolean isOpenFlashlight;
    /**
     * Last text decodeQRCode acted on. It drops repeat callbacks for the same code, and the
     * dialog's cancel button clears it so the code can be scanned again.
     */
    private String result;
    private boolean showTextDialog = true;
    private boolean whiteUrlFlag = true;
    /**
     * Filled asynchronously in init. It stays null until the request succeeds, and stays null if
     * the request fails, in which case no code opens a web page.
     */
    private List<ScanWhiteInfo.WhiteInfo> whiteUrls; // 白名单
    private GwycHttpUtils mHttpUtils;
    private GaodeUtils mGaodeUtils; // 加油二维码扫码使用
    /**
     * Set by the location callback started in init. While it is null, fuel-station codes are
     * ignored.
     */
    private AMapLocation mAMapLocation; // 加油二维码扫码使用

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_qrcode_scan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        BuriedPointUtils.saveBuriedPoint("mine_scan_start");
        // Both flags default to true when the extra is absent.
        showTextDialog = getIntent().getBooleanExtra(DO_SHOW_TEXT_DIALOG, true);
        whiteUrlFlag = getIntent().getBooleanExtra(WHITE_URL_FLAG, true);
        mHttpUtils = GwycHttpUtils.getInstance();
        mGaodeUtils = GaodeUtils.getInstance(this);
        // Location is requested early so it can be ready by the time a fuel-station code is
        // scanned.
        mGaodeUtils.getCurrentLocation((aMapLocation, s, s1) -> mAMapLocation = aMapLocation);

        // Failure is ignored: whiteUrls then stays null and isJumpWebView returns false.
        mHttpUtils.getScanQRCodeWhiteData(new BaseObserver<ScanWhiteInfo>(){
            @Override
            public void onSuccess(ScanWhiteInfo scanWhiteInfo) {
                if (scanWhiteInfo != null) {
                    whiteUrls = scanWhiteInfo.records;
                }
            }

            @Override
            public void onFailure(String msg, int code, boolean retry) {
            }
        });

        // Scanning starts only once the permission check passes; otherwise the activity finishes.
        checkPermission();
    }

    private void checkPermission() {
        // Camera and storage are the only permissions that gate scanning, both here and in the
        // callback after the request below.
        boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!hasPermission) {
            showTipDialog(new OnDialogClickListener() {

                @Override
                public void clickOKButton() {
                    RxPermissions rxPermission = new RxPermissions(QRCodeScanActivity.this);
                    // requestEachCombined emits one combined result. The callback then rechecks
                    // camera and storage directly, so a denied phone-state permission alone does
                    // not stop scanning.
                    rxPermission.requestEachCombined(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                            .subscribe(permission -> {
                                // If camera or storage is denied, the activity finishes whether or
                                // not a rationale could be shown.
                                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    startScan();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    finish();
                                } else {
                                    finish();
                                }
                            });
                }
            });
        } else {
            startScan();
        }
    }

    /**
     * Entry point for every decoded text, from the camera or from a gallery image. Blank text and
     * a repeat of the last handled text are ignored. Branch order matters: approval markers are
     * tested first, then the fuel-station path, and only then the whitelist. So a whitelisted URL
     * that contains "SP1" takes the approval path.
     */
    private void decodeQRCode(String result) {
        if (StringUtils.isTrimEmpty(result)) {
            return;
        }
        if (result.equals(this.result)) {
            return;
        }
        // Vibration marks a new code. It happens before routing, so codes that are later dropped
        // still vibrate.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // Both approval formats need a ticket first. The ticket is requested once, and the two
        // formats are told apart again inside the callback.
        if (result.contains("SP1") || result.contains("\"clientCode\":\"XWL_SP\"")) {
            try {
                // The callback runs later. this.result is set at the end of this method, before
                // the callback arrives, so repeats are blocked while the request is pending.
                TicketUtils.getTickets(this, "bnd", "{}", new TicketUtils.OnCallBackData() {
                    @Override
                    public void SuccessData(boolean isSuccess, String data) {

                        if (isSuccess) {
                            if (result.contains("SP1")) {
                                // For the "SP1:" format, the prefix is stripped and the rest is
                                // parsed as JSON. A parse error leaves pid null, which shows a tip
                                // instead of opening a page.
                                String replace = result.replace("SP1:", "");
                                Pid pid = null;
                                try {
                                    pid = new Gson().fromJson(replace, Pid.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (pid != null && !TextUtils.isEmpty(pid.getPid())) {
                                    // The ticket is appended as a query parameter to the approval
                                    // page URL built from the pid.
                                    String zt = HttpConfig.H5Url.getZtApproval(pid.getPid());
                                    ActivityLauncher.viewZtH5WebActivity(QRCodeScanActivity.this, zt + "&ticket=" + data);
                                    finish();
                                } else {
                                    TipUtils.showTip(QRCodeScanActivity.this, "审批单号为空");
                                }
                            } else if (result.contains("\"clientCode\":\"XWL_SP\"")) {
                                // In this format the whole scanned text is the JSON payload.
                                QRCodeApproval qRCodeApproval = new Gson().fromJson(result, QRCodeApproval.class);
                                // The ticket is sent only to a page on the approval (ZT) host.
                                if (!TextUtils.isEmpty(qRCodeApproval.getClientCode()) && "XWL_SP".equals(qRCodeApproval.getClientCode())
                                        && qRCodeApproval.getPageUrl() != null && TextUtils.equals(Uri.parse(qRCodeApproval.getPageUrl()).getHost(), Uri.parse(HttpConfig.BASE_ZT_URL).getHost())) {

                                    // The title, navigation colour and style come from the scanned
                                    // payload; only the channel is fixed here.
                                    PlatformToCustomizeWebview platformToWebview = new PlatformToCustomizeWebview();
                                    platformToWebview.setTitle(qRCodeApproval.getName());
                                    platformToWebview.setUrl(qRCodeApproval.getPageUrl() + "ticket=" + data);
                                    platformToWebview.setStatusColor(qRCodeApproval.getOstNavigationColor());
                                    platformToWebview.setIsOst(String.valueOf(qRCodeApproval.getIsOstNavigation()));
                                    platformToWebview.setChannel("gwyc");
                                    platformToWebview.setStyle(qRCodeApproval.getIsOstNavigation());

                                    ActivityLauncher.viewZtH5WebActivity(QRCodeScanActivity.this, platformToWebview);
                                    finish();
                                }
                            }

                        } else {
                            // A failed ticket leaves this.result set, so this code is ignored
                            // until a different one is scanned.
                            TipUtils.showTip(QRCodeScanActivity.this, "获取ticket失败，请联系客服");
                        }
                    }

                    @Override
                    public void FailureData(String msg) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // If starting the ticket request throws, the text is shown as plain text instead.
                showDialog(result);
            }
        } else if (result.contains("oil/oilstation/scanCheck")) {
            try {
                // Expects exactly one "=". For example, "scanCheck?k=ABC" splits into
                // ["scanCheck?k", "ABC"], and "ABC" is sent as the encrypted content. A second "="
                // gives three parts, and the code is ignored.
                String[] parts = result.split("=");
                if (parts.length == 2) {
                    String encryptContent = parts[1];
                    // Without a location the scan is dropped silently. This return also skips the
                    // update of this.result, so the same code is processed again on the next
                    // callback.
                    if (mAMapLocation == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(encryptContent)
                            && IdentityVerificationUtils.userRightPreCheck(this, 3)
                            && mAMapLocation != null) {
                        String locationStr = LatLngUtils.getLngLatStr(mAMapLocation);
                        // The waiting dialog is dismissed only in the success callback below.
                        WaitingDialog.show(this, "");
                        // On success, the order screen opens with the returned data and the
                        // scanner closes.
                        AddOilUtil.getIsAddOil(this, locationStr, encryptContent, dataBean -> {
                            WaitingDialog.dismiss();
                            ActivityLauncher.viewOilOrderActivity(QRCodeScanActivity.this, dataBean);
                            finish();
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other text opens in a web view if it starts with a whitelisted prefix; otherwise
            // it is shown as text.
            String url = result;
            boolean toWebActivity = isJumpWebView(url);
            if (toWebActivity) {
                PlatformToCustomizeWebview platformToWebview = new PlatformToCustomizeWebview();
                // Lease-car codes do not open as scanned. They are replaced by the configured
                // lease-car URL with style 0, while other whitelisted URLs use style 1.
                if (result.contains("vue-leaseCarV2")) {
                    url = HttpConfig.RequestUrl.getLeaseCarV2();
                    platformToWebview.setStyle(0);
                } else {
                    platformToWebview.setStyle(1);
                }
                platformToWebview.setChannel("gwyc");
                ActivityLauncher.viewH5WebActivity(this, url, platformToWebview);
                finish();
            } else {
                showDialog(result);
            }
        }
        // Recorded even after finish() or a dialog, so the running scanner skips the same code if
        // it sees it again.
        this.result = result;
    }

    /**
     * Prefix match against each whitelist link; for example, link "abc" matches text "abcdef".
     * Returns false when WHITE_URL_FLAG is off, before the whitelist arrives, or when the list is
     * empty.
     */
    private boolean isJumpWebView(String scanResult) {
        if (!whiteUrlFlag || whiteUrls == null || whiteUrls.isEmpty()) {
            return false;
        }
        for (ScanWhiteInfo.WhiteInfo whiteUrl : whiteUrls) {
            if (scanResult.startsWith(whiteUrl.link)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from both the permission check and onResume, so it can run more than once. Each call
     * reapplies the QR-only style and replaces the delegate.
     */
    private void startScan() {
        mZXingView.getScanBoxView().setMaskColor(Color.parseColor("#33FFFFFF"));
        mZXingView.changeToScanQRCodeStyle();
        // 只识别二维码
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        mZXingView.startSpotAndShowRect();
        // 设置扫描解析数据结果回调
        mZXingView.setDelegate(new CQRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                LogUtils.dTag("QRCodeScanActivity", result);
                // Spotting restarts at once, so the scanner keeps running after each hit;
                // decodeQRCode filters out repeats.
                mZXingView.startSpot();
                decodeQRCode(result);
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                LogUtils.dTag("QRCodeScanActivity", "onCameraAmbientBrightnessChanged() " + isDark);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                LogUtils.dTag("QRCodeScanActivity", "onScanQRCodeOpenCameraError()");
            }
        });
    }

    /**
     * Explains the permission request. OK runs the listener, and the cancel button finishes the
     * activity.
     */
    private void showTipDialog(OnDialogClickListener listener) {
        MessageDialog messageDialog = MessageDialog.show(this,
                String.format("“%s”想访问您的相册", getResources().getString(R.string.app_name)),
                "用于拍摄个人头像，及证件识别时\n访问相机", "好", "不允许");
        messageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                if (listener != null) {
                    listener.clickOKButton();
                }
                return false;
            }
        });
        messageDialog.setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                finish();
                return false;
            }
        });
        // Not cancelable, so the user must choose one of the two buttons.
        messageDialog.setCancelable(false);
    }

    @OnClick(value = {R2.id.btn_gallery, R2.id.btn_flashlight})
    public void onClick(View view) {
        // Rapid repeat clicks on the same view are dropped.
        if (ClickUtil.isQuickClick(view.getId())) {
            return;
        }

        if (view.getId() == R.id.btn_gallery) {
            openGallery();
        } else if (view.getId() == R.id.btn_flashlight) {
            // The state and the icon switch together, so the icon always matches the light.
            if (isOpenFlashlight) {
                mZXingView.closeFlashlight();
                mBtnFlashlight.setImageResource(R.drawable.gwycsdk_icon_flashlight_close);
            } else {
                mZXingView.openFlashlight();
                mBtnFlashlight.setImageResource(R.drawable.gwycsdk_icon_flashlight_open);
            }
            isOpenFlashlight = !isOpenFlashlight;
        }
    }

    /**
     * Single pick with cropping. The result comes back in onActivityResult under request code
     * 1004.
     */
    private void openGallery() {
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setCrop(true)  //设置是否使用图片剪切功能。
                .canPreview(true) //是否可以预览图片
                .start(this, 1004); // 打开相册
    }

    /**
     * With showTextDialog true, cancel clears result so the code can be scanned again. Copy puts
     * the text on the clipboard, returns it as RESULT_OK and finishes. With showTextDialog false,
     * the text is returned at once and the activity finishes.
     */
    private void showDialog(String result) {
        if (showTextDialog) {
            new AlertDialog.Builder(this)
                    .setTitle("检测到以下文本")
                    .setMessage(result)
                    .setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing the last result lets the same code trigger again on
                                    // the still-running scanner.
                                    QRCodeScanActivity.this.result = "";
                                }
                            })
                    .setNegativeButton("复制",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText(QRCodeActivity.class.getSimpleName(), result);
                                    cm.setPrimaryClip(mClipData);
                                    Intent intent = new Intent();
                                    intent.putExtra(Data_Result, result);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }).create().show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(Data_Result, result);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * The preview is restarted here because onStop stops it, and startScan reapplies the scanner
     * setup on each resume.
     */
    @Override
    protected void onResume() {
        if (mZXingView != null) {
            // 打开预览
            mZXingView.startCamera();
            startScan();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The preview stops while the screen is hidden; onResume restarts it.
        if (mZXingView != null) {
            // 关闭预览
            mZXingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mZXingView != null) {
            mZXingView.onDestroy(); // 销毁二维码扫描控件
        }
        super.onDestroy();
        // Helpers are released after super.onDestroy(). The end event is recorded last, pairing
        // with the start event in init.
        if (mHttpUtils != null){
            mHttpUtils.destroy();
        }
        if (mGaodeUtils != null){
            mGaodeUtils.destroy();
        }
        BuriedPointUtils.saveBuriedPoint("mine_scan_end");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed in openGallery. Only the first selected path is decoded.
        if (resultCode == RESULT_OK && 1004 == requestCode) {
            List<String> ls = (ArrayList<String>) data.getSerializableExtra("select_result");
            if (ls != null && !ls.isEmpty()) {
                try {
                    //本地二维码图片识别
                    String path = ls.get(0);
                    mZXingView.decodeQRCode(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback for the OK button of showTipDialog.
     */
    public interface OnDialogClickListener {
        void clickOKButton();
    }
}
