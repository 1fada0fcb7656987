/*
 * Shows a bottom sheet that offers two choices, scanning a business card or adding one by hand,
 * and runs the scan round trip for a host fragment. Choosing scan checks camera and storage
 * permissions. It then starts a camera activity for result from the fragment, using request code
 * CRMORCType. The fragment must pass its activity result to handlerResult or to one of the static
 * handlerScanResult overloads. That handler uploads the captured image as a multipart form and
 * gives the listener an OCRData that holds the recognized fields on server success, and otherwise
 * only the local image path.
 */
package com.telneria.xxf.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.callback.CommonCallback;
import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telneria.xxf.R;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.app.CRMHelp;
import com.telneria.xxf.app.entry.OCRData;
import com.telneria.xxf.app.entry.OCREntry;
import com.telneria.xxf.base.CRMBaseFragment;
import com.telneria.xxf.base.CRMBaseFragment2;
import com.telneria.xxf.utils.CRMCacheDirectory;
import com.lansavio.base.utils.RxPermissionsUtil;

import java.io.File;

public class CardCaseAddDialog extends CommonBusinessDialog<CardCaseAddDialog> {

    /**
     * Receives the outcome of a scan; every OCRData passed in has its local path set, either to
     * the image's absolute path or to an empty string when no path came back.
     */
    public interface OCRResultListener {
        void onOCRScanResultCallBack(OCRData ocrResultdata);
    }

    /**
     * Set only by onScanAddClickListener and read by handlerResult; while it is null,
     * handlerResult does nothing, because handlerScanResult requires a listener.
     */
    private OCRResultListener mOcrResultListener;

    private CRMBaseFragment mSuperfragment;
    /**
     * Request code for the camera activity; handlerScanResult ignores any result whose request
     * code differs, so the launch and the check must use this same value.
     */
    public static final int CRMORCType = 10120;

    protected CardCaseAddDialog(Context context, CRMBaseFragment fragment) {
        super(context);
        this.mSuperfragment = fragment;
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Only the cancel item gets a handler here; the scan and manual-add items stay inert until
        // onScanAddClickListener and onAddClickListener attach theirs.
        mCommonDialog = new  CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_more)
                .setText(R.id.tv_favorite, "扫描名片")
                .setText(R.id.tv_delete, "手动添加")
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                }).build();
        return mCommonDialog;
    }

    public static CardCaseAddDialog newInstance(Context context, CRMBaseFragment fragment) {
        return new CardCaseAddDialog(context, fragment);
    }

    @Override
    protected void onRecycleDialog() {
    }

    public CardCaseAddDialog onScanAddClickListener(OCRResultListener listener) {
        this.mOcrResultListener = listener;
        getView(R.id.tv_favorite).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismisses before the permission check, so the sheet is gone whether or not the
                // camera opens.
                dismissDialog();

                CardCaseAddDialog.gotoCameraActivity(mSuperfragment);
            }
        });
        return this;
    }

    /**
     * Static so a screen can start a scan without showing the dialog; if permission is denied,
     * onFailed does nothing and no activity starts.
     */
    public static void gotoCameraActivity(final Fragment superfragment) {
        RxPermissionsUtil.check(superfragment.getActivity(), RxPermissionsUtil.CAMERA_STORAGE, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                // 不管是读取还是写入都是这两个权限（相机 + 存储卡）
                Intent intent = new Intent(superfragment.getActivity(), CameraActivity.class);
                // Tells the camera activity where to write the image; handlerScanResult later
                // reads the path back from the outputFilePath extra of the result intent.
                intent.putExtra("outputFilePath", CRMCacheDirectory.getOCRImageFilePath());
                intent.putExtra("contentType", "business_card");
                // Starting from the fragment delivers the result to that fragment's
                // onActivityResult, which is where handlerResult must be called.
                superfragment.startActivityForResult(intent, CardCaseAddDialog.CRMORCType);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * A click dismisses the sheet and then calls the given listener if it is not null.
     */
    public CardCaseAddDialog onAddClickListener(final View.OnClickListener clickListener) {
        getView(R.id.tv_delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismissDialog();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Call this from the host fragment's onActivityResult with the arguments unchanged; it uses
     * the fragment and listener this dialog holds.
     */
    public void handlerResult(int requestCode, int resultCode, Intent data) {
        CardCaseAddDialog.handlerScanResult(mSuperfragment, mOcrResultListener, requestCode, resultCode, data);
    }

    /**
     * Acts only when the fragment is not destroyed, a listener exists, the request code is
     * CRMORCType and the result is RESULT_OK; every branch after that dismisses the loading dialog
     * it shows and then calls the listener.
     */
    public static void handlerScanResult(final CRMBaseFragment superfragment, final OCRResultListener ocrResultListener, int requestCode, int resultCode, Intent data) {
        if(null != superfragment && !superfragment.mFragmentIsDestroy
                && null != ocrResultListener) {
            if(requestCode == CardCaseAddDialog.CRMORCType && resultCode == Activity.RESULT_OK) {
                superfragment.showLoadingDialog();
                final String outputFilePath = data.getStringExtra("outputFilePath");
                // An empty or missing path skips the upload and reports an OCRData whose local
                // path is an empty string.
                if(!TextUtils.isEmpty(outputFilePath)) {
                    final File upFile = new File(outputFilePath);
                    // Uploads asynchronously as a form file field named file; the method returns
                    // before any result is reported, and the callbacks below finish the flow.
                    OkHttpUtils.postForm()
                            .baseUrl(CRMHelp.getMCRMBaseURL())
                            .url(CRMApiUrl.CRM_OCR_UPLOAD)
                            .addFile("file", upFile.getName(), upFile)
                            .build()
                            .enqueue(new CommonCallback<OCREntry>(OCREntry.class) {
                                @Override
                                public void onResponse(String response, OCREntry entry) {
                                    superfragment.dismissLoadingDialog();
                                    try {
                                        OCREntry.DataBeanX dataBeanX = entry.getData();
                                        // Uses the server's recognized fields only when the
                                        // business status is success and both nested data levels
                                        // are present; otherwise the listener gets an empty
                                        // OCRData that still carries the image path.
                                        if(entry.isBusinessSuccess() && null != dataBeanX && null != dataBeanX.getData()) {
                                            OCRData data = dataBeanX.getData();
                                            data.setLocalPath(upFile.getAbsolutePath());
                                            ocrResultListener.onOCRScanResultCallBack(data);
                                        }else {
                                            OCRData data = new OCRData();
                                            data.setLocalPath(upFile.getAbsolutePath());
                                            ocrResultListener.onOCRScanResultCallBack(data);
                                        }
                                    }catch (Exception exception) {
                                        // Any exception while reading the response, including a
                                        // null entry, falls back to the same path-only result.
                                        OCRData data = new OCRData();
                                        data.setLocalPath(upFile.getAbsolutePath());
                                        ocrResultListener.onOCRScanResultCallBack(data);
                                    }
                                }

                                @Override
                                public void onError(String response, CommonException e) {
                                    // A failed request also yields a path-only result, the same
                                    // shape as an unrecognized card.
                                    superfragment.dismissLoadingDialog();
                                    OCRData data = new OCRData();
                                    data.setLocalPath(upFile.getAbsolutePath());
                                    ocrResultListener.onOCRScanResultCallBack(data);
                                }
                            });
                }else {
                    superfragment.dismissLoadingDialog();
                    OCRData ocrData = new OCRData();
                    ocrData.setLocalPath("");
                    ocrResultListener.onOCRScanResultCallBack(ocrData);
                }
            }
        }
    }

    /**
     * Same flow as the CRMBaseFragment overload, for hosts based on CRMBaseFragment2; the two
     * behave alike only while both bodies match.
     */
    public static void handlerScanResult(final CRMBaseFragment2 superfragment, final OCRResultListener ocrResultListener, int requestCode, int resultCode, Intent data) {
        if(null != superfragment && !superfragment.mFragmentIsDestroy
                && null != ocrResultListener) {
            if(requestCode == CardCaseAddDialog.CRMORCType && resultCode == Activity.RESULT_OK) {
                superfragment.showLoadingDialog();
                final String outputFilePath = data.getStringExtra("outputFilePath");
                if(!TextUtils.isEmpty(outputFilePath)) {
                    final File upFile = new File(outputFilePath);
                    OkHttpUtils.postForm()
                            .baseUrl(CRMHelp.getMCRMBaseURL())
                            .url(CRMApiUrl.CRM_OCR_UPLOAD)
                            .addFile("file", upFile.getName(), upFile)
                            .build()
                            .enqueue(new CommonCallback<OCREntry>(OCREntry.class) {
                                @Override
                                public void onResponse(String response, OCREntry entry) {
                                    superfragment.dismissLoadingDialog();
                                    try {
                                        OCREntry.DataBeanX dataBeanX = entry.getData();
                                        if(entry.isBusinessSuccess() && null != dataBeanX && null != dataBeanX.getData()) {
                                            OCRData data = dataBeanX.getData();
                                            data.setLocalPath(upFile.getAbsolutePath());
                                            ocrResultListener.onOCRScanResultCallBack(data);
                                        }else {
                                            OCRData data = new OCRData();
                                            data.setLocalPath(upFile.getAbsolutePath());
                                            ocrResultListener.onOCRScanResultCallBack(data);
                                        }
                                    }catch (Exception exception) {
                                        OCRData data = new OCRData();
                                        data.setLocalPath(upFile.getAbsolutePath());
                                        ocrResultListener.onOCRScanResultCallBack(data);
                                    }
                                }

                                @Override
                                public void onError(String response, CommonException e) {
                                    superfragment.dismissLoadingDialog();
                                    OCRData data = new OCRData();
                                    data.setLocalPath(upFile.getAbsolutePath());
                                    ocrResultListener.onOCRScanResultCallBack(data);
                                }
                            });
                }else {
                    superfragment.dismissLoadingDialog();
                    OCRData ocrData = new OCRData();
                    ocrData.setLocalPath("");
                    ocrResultListener.onOCRScanResultCallBack(ocrData);
                }
            }
        }
    }

}
