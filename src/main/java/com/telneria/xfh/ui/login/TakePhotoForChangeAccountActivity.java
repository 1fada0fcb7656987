/*
 * Lets a user change or close an account by scanning both sides of an ID card, checking the text
 * on each side, and then passing a face check. Taps in onSubClick ask for a permission and open
 * the card scanner or the face screen. onActivityResult sets uploadState and uploads the returned
 * image. The single imageurl observer then routes the URL by uploadState, either to OCR for a card
 * side or to verification for a face image. OCR results fill the name and number fields and enable
 * confirm. A successful verification either submits a cancellation (fromType 2) or returns the ID
 * number to the caller. With fromType 0 the code calls the endpoints that take a phone number
 * instead of the registered id.
 */
package com.telneria.xfh.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityTakephotoChangeAccountBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.sdk.CardsCameraActivity;
import com.telneria.xfh.sdk.utils.DefaultPicSavePath;
import com.telneria.xfh.ui.h5.FaceCameraActivity;
import com.telneria.xfh.ui.mine.MemberViewModel;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.ImageUtil;
import com.telneria.xfh.utils.NavigaterUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.CustomDialog;
import com.telneria.xfh.view.TipsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.SharedPreferencesHelper;

/**
 * 描述：更换账号 / 注销账号
 */
public class TakePhotoForChangeAccountActivity extends XfhBaseActivity<XfhActivityTakephotoChangeAccountBinding, MemberViewModel> {

    /**
     * Set to true as soon as the back image URL arrives, before its OCR result. Together with
     * hasfornt it gates the confirm button.
     */
    private boolean hasback;
    private boolean hasfornt;
    private String forntUrl;
    private String backUrl;
    /**
     * Becomes true only in an OCR success callback once both sides are uploaded. Until then a tap
     * on tv_confirm does nothing.
     */
    private boolean ocrSuccess;

    /**
     * These request codes equal the uploadState values 1 and 2, so onActivityResult can copy
     * requestCode straight into uploadState.
     */
    private static final int CAPTURE_MODE_IDCARD_FRONT = 1; // 身份证正面拍照码
    private static final int CAPTURE_MODE_IDCARD_BACK = 2; // 身份证反面拍照码

    /**
     * Same number as the face branch of uploadState (3).
     */
    public static final int QUEST_CODE_FACELING = 3;  //人脸活检请求码
    /**
     * Filled only by an OCR result that has no name, which is the back side. It stays null until
     * then and is sent to verification as it is.
     */
    private String validDate;
    int fromType;  // 2 注销，其他为更换；0 时走未登录接口
    private RxPermissions permission;
    private String phoneNumber;
    /**
     * Records which screen was last started: 1 front image, 2 back image, 3 face check. It is set
     * before the camera or face screen starts.
     */
    private int state; // 1 正面，2反面,3人脸
    /**
     * Routes the next uploaded URL for the shared upload observer. It is set when the upload is
     * started, so the URL fills the slot of the picture that was sent.
     */
    private int uploadState; // 1 正面，2反面,3人脸

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_takephoto_change_account;
    }

    @Override
    public void initData() {
        setStatusBar();
        // When the extra is missing the value is 0, which selects the logged-out OCR and
        // verification calls.
        fromType = getIntent().getIntExtra("fromType", 0);
        setTitle(fromType == 2 ? "注销账号" : "更换账号");
        phoneNumber = getIntent().getStringExtra("phone");
        // Created here, before any listener can fire, because every branch of onSubClick uses it.
        permission = new RxPermissions(this);
    }

    @Override
    public void onSubClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_mback || i == R.id.tv_back) {
            // requestEach emits one result for the camera permission. If granted, the back scan
            // starts. If denied but still askable, a toast is shown. If denied permanently, a tip
            // on enabling it by hand is shown.
            permission.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                if (permission.granted) {
                    state = 2;
                    jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_BACK);

                } else if (permission.shouldShowRequestPermissionRationale) {// 拒绝但未勾选不再询问
                    ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                } else {
                    NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                }
            });

        } else if (i == R.id.iv_fornt || i == R.id.tv_fornt) {
            permission.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                if (permission.granted) {
                    state = 1;
                    jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_FRONT);
                } else if (permission.shouldShowRequestPermissionRationale) {// 拒绝但未勾选不再询问
                    ToastUtils.showShort("拒绝相机权限将无法正常使用摄像头拍照");
                } else {
                    NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了相机权限", "如需使用相机拍照，请手动开启");
                }
            });

        } else if (i == R.id.tv_confirm) {
            // Confirm only acts after both sides are uploaded and an OCR success has arrived.
            // Otherwise the tap is ignored.
            if (ocrSuccess) {
                state = 3;
                // Storage permission is asked for before the face screen opens. The same three-way
                // granted, rationale and denied handling as the camera branches applies.
                permission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        startFaceDec();
                    } else if (permission.shouldShowRequestPermissionRationale) {// 拒绝但未勾选不再询问
                        ToastUtils.showShort("拒绝存储权限将无法正常使用摄像头拍照");
                    } else {
                        NavigaterUtils.getInstance().showQxTips(mContext, "您拒绝了存储权限", "如需使用相机拍照，请手动开启");
                    }
                });

            }
        }
    }

    /**
     * 人脸验证
     */
    private void startFaceDec() {
        Intent intent = new Intent(mContext, FaceCameraActivity.class);
        // The result comes back in onActivityResult under QUEST_CODE_FACELING, where the face
        // picture is re-saved and uploaded.
        startActivityForResult(intent, QUEST_CODE_FACELING);
    }

    /**
     * 进入身份证识别界面
     */
    public void jumpIntelligenceScanActivity(Context context, int CaptureMode) {
        // Sets up the shared recognition singleton again before each scan. nMainId and nSubID come
        // from shared preferences, with defaults 2 and 0, and the cropped card image is saved
        // rather than the full picture.
        CardOcrRecogConfigure.getInstance().initLanguage(context.getApplicationContext())// Set ocr recognition language
                .setnMainId(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nMainId", 2))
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

        Intent intent = new Intent(context, CardsCameraActivity.class);
        // The capture mode doubles as the request code, so the result tells which side was
        // scanned.
        startActivityForResult(intent, CaptureMode);

    }


    @Override
    public void initListener() {
        // All five views share this activity as listener, so onSubClick dispatches by view id.
        binding.ivMback.setOnClickListener(this);
        binding.ivFornt.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvFornt.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        // One LiveData serves all three uploads, so uploadState decides the target. Each side triggers
        // its own OCR call, with the other side's URL passed as empty.
        viewModel.imageurl.observe(this, data -> {
            if (data != null) {
                if (uploadState==1){  // 1 正面，2反面
                    hasfornt = true;
                    forntUrl = data.getUrl();
                    ImageLoader.getInstance().loadImageWidthRefer(mContext, forntUrl, binding.ivFornt);
                    binding.ivAddf.setVisibility(View.GONE);
                    if (fromType == 0) {
                        // Each side is sent for OCR on its own, with the other side's URL left
                        // empty. The logged-out path omits the registration id.
                        viewModel.requestForSimpleOcr(forntUrl, "");
                    } else {
                        viewModel.requestForOcr(UserUtils.getRegistId(mContext), forntUrl, "");
                    }
                } else if (uploadState==2){
                    hasback = true;
                    backUrl = data.getUrl();
                    ImageLoader.getInstance().loadImageWidthRefer(mContext, backUrl, binding.ivMback);
                    binding.ivAddb.setVisibility(View.GONE);
                    if (fromType == 0) {
                        viewModel.requestForSimpleOcr("", backUrl);
                    } else {
                        viewModel.requestForOcr(UserUtils.getRegistId(mContext), "", backUrl);
                    }
                } else if (uploadState==3){
                    if (fromType == 0) {
                        // Name and number are read back from the text views that the front-side
                        // OCR filled. A blank field goes through as an empty string.
                        viewModel.vertifyWithoutLogin(phoneNumber, binding.tvCardNumber.getText().toString(), binding.tvName.getText().toString(), data.getUrl(), validDate);
                    } else {
                        viewModel.vertify(UserUtils.getRegistId(mContext), binding.tvCardNumber.getText().toString(), binding.tvName.getText().toString(), data.getUrl(), validDate);
                    }
                }
            }
        });
        viewModel.ocrResult.observe(this, data -> {
            if (data != null) {
                // A result with a name is treated as the front side and fills the id and name. A
                // result without one is treated as the back side and only gives the valid date.
                // For example, front OCR returns a name and number, and back OCR returns just the
                // date.
                if (data.getStatus().equals("SUCCESS")) {
                    if (!TextUtils.isEmpty(data.getName())) {
                        binding.tvCardNumber.setText(data.getId());
                        binding.tvName.setText(data.getName());
                    } else {
                        validDate = data.getValidDate();
                    }
                    // Checked on every success, so confirm is enabled by whichever OCR success
                    // arrives after both images are uploaded.
                    if (hasback && hasfornt) {
                        binding.tvConfirm.setEnabled(true);
                        ocrSuccess = true;
                    }
                } else {
                    // A failed OCR only shows the server message. Confirm stays as it was, so the
                    // user rescans that side.
                    ToastUtils.showShort(data.getStatusMsg());
                }
            }
        });
        // Same handling as ocrResult, for the OCR call made without login.
        viewModel.ocrSimpleResult.observe(this, data -> {
            if (data != null) {
                if (data.getStatus().equals("SUCCESS")) {
                    if (!TextUtils.isEmpty(data.getName())) {
                        binding.tvCardNumber.setText(data.getId());
                        binding.tvName.setText(data.getName());
                    } else {
                        validDate = data.getValidDate();
                    }
                    if (hasback && hasfornt) {
                        binding.tvConfirm.setEnabled(true);
                        ocrSuccess = true;
                    }
                } else {
                    ToastUtils.showShort(data.getStatusMsg());
                }
            }
        });

        viewModel.vertify.observe(this, result -> {
            // The result counts as passed only when authResult is exactly "success". Any other
            // value shows the fail reason.
            boolean equals = result.getAuthResult().equals("success");
            // The dialog cannot be cancelled, so its button must be pressed. On failure that
            // button only dismisses it, and the user can tap confirm again to retake the face.
            new CustomDialog.Builder(mContext)
                    .setCancelable(false)
                    .setBtnText(equals ? "下一步" : "重新认证")
                    .setMessage(equals ? "认证成功" : result.getFailReason())
                    .setResource(equals ? R.mipmap.xfh_ic_success : R.mipmap.xfh_ic_fail)
                    .setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (equals) {
                                // Only fromType 2 submits the cancellation. Any other type returns
                                // the trimmed ID number to the caller with RESULT_OK and closes.
                                if (fromType == 2) {//注销
                                    viewModel.cancleService("save", UserUtils.getRegistId(mContext));
                                } else {//更换
                                    String idNumber = binding.tvCardNumber.getText().toString().trim();
                                    Intent intent = new Intent();
                                    intent.putExtra("idNumber", idNumber);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        }
                    }).create().show();
        });

        viewModel.cancleServiceResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    // Code "1" means accepted. Passing null as the negative text makes the
                    // dialog's OK button close the screen.
                    if (baseEntity.getCode().equals("1")) {
                        showTips( null, "注销申请提交成功!");
                    } else {
                        // Passing a negative text makes OK resubmit the cancellation, while the
                        // cancel button only dismisses the dialog.
                        showTips("取消", baseEntity.getData() + "提交失败，是否重新提交?");
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, so the previous upload state and images stay
        // as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == QUEST_CODE_FACELING) {
                if (data != null) {
                    // The face picture path comes in the "picPath" extra. It is decoded and saved
                    // again as a file before upload.
                    File faceToBitmapFile = ImageUtil.saveBitmapFile(ImageUtil.getImage(data.getStringExtra("picPath")), mContext, 0);
                    uploadState = 3;
                    viewModel.upload(faceToBitmapFile);
                }
            } else if (requestCode == CAPTURE_MODE_IDCARD_FRONT || requestCode == CAPTURE_MODE_IDCARD_BACK) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultbundle");   //扫描成功返回到图片的路径
                    if (bundle != null) {
                        // Index 1 of the returned path array is the image that gets uploaded. An
                        // empty entry skips the upload.
                        String nFace = bundle.getStringArray("picpath")[1];
                        if (!TextUtils.isEmpty(nFace)) {
                            File file = new File(nFace);
                            // requestCode is 1 or 2 here, matching the front and back values of
                            // uploadState.
                            uploadState = requestCode;
                            viewModel.upload(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * negText picks the mode. When it is empty, OK closes the screen. Otherwise OK submits the
     * cancellation again.
     */
    private void showTips(String negText, String message) {
        new TipsDialog.Builder(mContext).setNegativeButton(negText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null negative text counts as empty here, which is the success case from the
                // cancellation observer.
                if (TextUtils.isEmpty(negText)) {
                    finish();
                } else {
                    dialog.dismiss();
                    viewModel.cancleService("save", UserUtils.getRegistId(mContext));
                }
            }
        }).setMessage(message).create().show();
    }

}
