/*
 * Hosts a QR scanner and acts on the decoded text. initData reads an optional location from the
 * intent and puts a CaptureFragment into the container, wired to analyzeCallback. Approval codes
 * are recognised by an SP1 marker or an XWL_SP client code; they first fetch a ticket through
 * TicketUtils and then open an H5 page carrying that ticket. Oil-station codes need a location and
 * a rights check before AddOilUtil is queried and the oil order screen opens. Text matching
 * neither is ignored, and the activity finishes only after a page opens or the copy button is
 * used.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.qrcode;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.Pid;
import com.telneria.gwyc.sdk.entity.QRCodeApproval;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.oil.AddOilUtil;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.telneria.gwyc.zxing.activity.CaptureFragment;
import com.telneria.gwyc.zxing.activity.CodeUtils;
import com.google.gson.Gson;

public class GwycSdkQRCodeActivity extends BaseActivity {

    /**
     * Intent extra key under which initData reads an AMapLocation.
     */
    public static final String BUNDLE_LOCATION = "bundleLocation";
    public static String mScanType = "";

    private CaptureFragment captureFragment;
    private AMapLocation aMapLocation;
    /**
     * Receives each decode from the CaptureFragment; on success the result is dispatched by its
     * content.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Vibrates before the empty check, so even an empty decode gives feedback.
            vibrator();
            if (TextUtils.isEmpty(result)) return;
            LogUtil.i("xjm", "result:" + result);
            // Both approval formats share one ticket request; the branch is chosen again inside
            // the callback, and SP1 wins when both markers appear.
            if(result.contains("SP1") || result.contains("\"clientCode\":\"XWL_SP\"")) {
                try {
                    TicketUtils.getTickets(GwycSdkQRCodeActivity.this, "bnd", "{}", new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, String ticket) {
                            if (!isSuccess) {
                                TipUtils.showTip(GwycSdkQRCodeActivity.this, "获取ticket失败，请联系客服");
                                return;
                            }
                            if(result.contains("SP1")) {
                                // Strips the prefix, e.g. SP1:{...} becomes {...}, which is parsed
                                // as a Pid; unparsable JSON gives a null pid and the empty-number
                                // tip.
                                String resultValue = result.replace("SP1:", "");
                                Pid pid;
                                try {
                                    pid = new Gson().fromJson(resultValue,Pid.class);
                                } catch (Exception e) {
                                    pid = null;
                                }
                                // resultValue now holds the pid, or null.
                                resultValue = pid == null ? null : pid.getPid();
                                if (!TextUtils.isEmpty(resultValue)) {
                                    // The ticket is appended as one more query parameter after the
                                    // approval URL.
                                    ActivityLauncher.viewZtH5WebActivity(GwycSdkQRCodeActivity.this, HttpConfig.H5Url.getZtApproval(resultValue)+"&ticket="+ticket);
                                    finish();
                                } else {
                                    TipUtils.showTip(GwycSdkQRCodeActivity.this, "审批单号为空");
                                }
                            } else if (result.contains("\"clientCode\":\"XWL_SP\"")){
                                QRCodeApproval data = new Gson().fromJson(result, QRCodeApproval.class);
                                // The ticket is sent only to a page on the approval (ZT) host.
                                if (!TextUtils.isEmpty(data.getClientCode()) && "XWL_SP".equals(data.getClientCode())
                                        && data.getPageUrl() != null && TextUtils.equals(Uri.parse(data.getPageUrl()).getHost(), Uri.parse(HttpConfig.BASE_ZT_URL).getHost())) {
                                    PlatformToCustomizeWebview productCustomizationWebView = new PlatformToCustomizeWebview();
                                    productCustomizationWebView.setTitle(data.getName());
                                    // The text ticket= is appended with no separator, so pageUrl
                                    // must already end in ? or &.
                                    String url = data.getPageUrl()+"ticket="+ticket;
                                    productCustomizationWebView.setUrl(url);
                                    productCustomizationWebView.setStatusColor(data.getOstNavigationColor());
                                    // Concatenation turns the flag into text for setIsOst, while
                                    // setStyle receives the raw value.
                                    productCustomizationWebView.setIsOst(""+data.getIsOstNavigation());
                                    productCustomizationWebView.setChannel("gwyc");
                                    productCustomizationWebView.setStyle(data.getIsOstNavigation());
                                    ActivityLauncher.viewZtH5WebActivity(GwycSdkQRCodeActivity.this, productCustomizationWebView);
                                    finish();
                                }
                            }

                        }

                        @Override
                        public void FailureData(String msg) {
                            // Ticket failure ends here with a tip, and the scanner screen stays
                            // open.
                            TipUtils.showTip(GwycSdkQRCodeActivity.this, "获取ticket失败，请联系客服");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog(result);
                }
            }  else if (result.contains("oil/oilstation/scanCheck")) {
                try {
                    // Splitting on = must yield exactly two parts:
                    // .../oil/oilstation/scanCheck?pid=42 gives pid 42, while text with a second =
                    // is skipped.
                    String[] arr = result.split("=");
                    if (arr != null && arr.length == 2) {
                        String pid = arr[1];
                        if (!TextUtils.isEmpty(pid)) {
                            // Continues only when the IdentityVerificationUtils pre-check passes.
                            if (IdentityVerificationUtils.userRightPreCheck(GwycSdkQRCodeActivity.this, 3)) {
                                // Without a location from the launching intent, an oil code is
                                // ignored without any message.
                                if (aMapLocation != null) {
                                    String gpsLatLng = LatLngUtils.getLngLatStr(aMapLocation);
                                    // The progress dialog is hidden only in onResult, right before
                                    // the order screen opens.
                                    showProgressDialog();
                                    AddOilUtil.getIsAddOil(GwycSdkQRCodeActivity.this, gpsLatLng, pid, new AddOilUtil.OnCallBack() {
                                        @Override
                                        public void onResult(DataOilInfo.DataBean dataBean) {
                                            hideProgressDialog();
                                            ActivityLauncher.viewOilOrderActivity(GwycSdkQRCodeActivity.this, dataBean);
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged; oil codes never reach the copy dialog.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast.
            ToastUtils.showLocalToast("二维码解析失败");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_qrcode;
    }

    @Override
    protected void configToolBar(View toolbar, TextView toolbarTitle) {
        toolbarTitle.setText("扫一扫");
        toolbarTitle.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            // Null when the extra is absent, which later disables the oil branch.
            aMapLocation = intent.getParcelableExtra(BUNDLE_LOCATION);
        }
        captureFragment = new CaptureFragment();

        // Layout args and the callback are set before the commit below, so the fragment has both
        // when it starts.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_my_container, captureFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only home closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    private void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("检测到以下文本").setMessage(msg);

        // The positive button only dismisses; the negative one copies msg to the clipboard and
        // closes the scanner.
        builder.setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
            }
        }).setNegativeButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(GwycSdkQRCodeActivity.class.getSimpleName(), msg));
                finish();
            }
        }).create().show();

    }

    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds, which needs the VIBRATE permission.
        vibrator.vibrate(200);
    }
}
