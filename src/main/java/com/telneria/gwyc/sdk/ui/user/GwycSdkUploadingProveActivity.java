/*
 * Drives the ID-card step of real-name verification. The user photographs the front and back of
 * the card, and each photo is decoded, compressed, uploaded and sent to OCR. Once both sides are
 * recognised, confirm submits the real-name data and then starts an RPSDK face check. Control
 * leaves for GwycSdkOcrCameraActivity with the side number as request code and returns in
 * onActivityResult. It then passes through the presenter in the order upload file, OCR, real name
 * and upload approve, each answered by a view callback below. A side counts as finished when its
 * image view carries the tag "done" and its URL is stored; the static PAPERS_TYPE tells failure
 * callbacks which side was in flight.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.bean.OcrDiscernBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.ocr.GwycSdkOcrCameraActivity;
import com.telneria.gwyc.sdk.ui.ocr.OcrType;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.ImageUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.file.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GwycSdkUploadingProveActivity extends BaseMvpActivity<IUploadingProvePresenter> implements IUploadingProveView {
    /**
     * These values are both the request code for startActivityForResult and the selector in
     * tackPicture and onActivityResult, so they must stay distinct.
     */
    public static final int PAGE_TYPE_ID_CARD_FRONT = 1;
    public static final int PAGE_TYPE_ID_CARD_BACK = 2;
    public static final String USER_NAME = "user_name";
    public static final String USER_PHONE = "user_phone";
    /**
     * Both names are built once, when the class loads, from the user id AccessTokenSP holds at
     * that moment. The same name locates the file path given to the camera and the file read back
     * in onActivityResult.
     */
    public static final String FRONT_IMG_NAME = "idcard_front_" + AccessTokenSP.getInstance().getUserId();
    public static final String BACK_IMG_NAME = "idcard_back_" + AccessTokenSP.getInstance().getUserId();

    @BindView(R2.id.iv_front)
    ImageView ivFront;
    @BindView(R2.id.iv_verso)
    ImageView ivVerso;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;

    /**
     * Decoded and compressed photos are kept until OCR succeeds, when a rotated version is shown
     * and the field's bitmap is recycled.
     */
    private Bitmap frontBitmap = null;
    private Bitmap backBitmap = null;

    private String base64FrontImage = null;
    private String base64BackImage = null;

    /**
     * Because it is static, this value is shared by all instances and outlives the activity. It
     * holds "front" or "back" for the upload most recently started.
     */
    private static String PAPERS_TYPE = "front";

    /**
     * Server URLs of the uploaded photos, set only when OCR of that side succeeds. Confirm
     * requires both to be non-empty.
     */
    private String idFrontUri;
    private String idBackUri;

    /**
     * Collects OCR results from both sides: the front fills name, id, address, birth, sex and
     * nation, and the back fills issuing authority and valid date.
     */
    private OcrDiscernBean mOcrDiscernBean = new OcrDiscernBean();


    /**
     * Name and phone come from the launching screen's extras. The name is compared with the OCR
     * name on confirm.
     */
    private String mUserName;
    private String mUserPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_uploading_prove;
    }

    @Override
    protected IUploadingProvePresenter createPresenter() {
        return new UploadingProvePresenter(this);
    }

    @Override
    protected void configToolBar(View customView, TextView viewTitle) {
        viewTitle.setText(R.string.gwycsdk_uploading_identity_card);
        viewTitle.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
    }


    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
        if (intent!=null){
            mUserName = intent.getStringExtra(USER_NAME);
            mUserPhone = intent.getStringExtra(USER_PHONE);
        }
    }

    @OnClick({R2.id.iv_front, R2.id.iv_verso, R2.id.bt_affirm})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_front) {
            tackPicture(PAGE_TYPE_ID_CARD_FRONT);

        } else if (i == R.id.iv_verso) {
            tackPicture(PAGE_TYPE_ID_CARD_BACK);

        } else if (i == R.id.bt_affirm) {    //确认
            // The front is checked first, so when both sides are missing only the front message is
            // shown.
            if (ivFront.getTag()==null||!ivFront.getTag().equals("done")||TextUtils.isEmpty(idFrontUri)){
                ToastUtils.showLocalToast(getString(R.string.gwycsdk_identity_front_err_notice));
            }else if (ivVerso.getTag()==null||!ivVerso.getTag().equals("done")||TextUtils.isEmpty(idBackUri)){
                ToastUtils.showLocalToast(getString(R.string.gwycsdk_identity_back_err_notice));
            }else {
                File idCardFront = IdentityVerificationUtils.getOcrImage(this, FRONT_IMG_NAME);
                File idCardBack = IdentityVerificationUtils.getOcrImage(this, BACK_IMG_NAME);

                if (null == idCardFront || !idCardFront.exists()) {
                    ToastUtils.showLocalToast("请重新拍照");
                    return;
                }
                if (null == idCardBack || !idCardBack.exists()) {
                    ToastUtils.showLocalToast("请重新拍摄身份证国徽面照片");
                    return;
                }

                // The typed name must equal the OCR name exactly. If the front OCR result was
                // incomplete, the bean's name stays null and this reports a mismatch.
                if (!mUserName.equals(mOcrDiscernBean.getName())){
                    ToastUtils.showLocalToast("您输入的名字与身份证识别姓名不一致，请重新提交信息");
                    return;
                }

                // The dialog stays up through getRealName and then getUploadApprove until one of
                // their callbacks hides it.
                showProgressDialog();
                mPresenter.getRealName(mUserName, mUserPhone, mOcrDiscernBean.getId(), idFrontUri, idBackUri);
            }
        }
    }

    /**
     * 拍摄证件照
     */
    private void tackPicture(int typeId) {
        // The side number is reused as the request code, so onActivityResult knows which file to
        // read. Any other typeId launches the camera without a file path or type.
        Intent intent = new Intent(this, GwycSdkOcrCameraActivity.class);
        switch (typeId) {
            case PAGE_TYPE_ID_CARD_FRONT: // 身份证正面
                intent.putExtra("FILE_PATH", IdentityVerificationUtils.getOcrImage(this, FRONT_IMG_NAME).getAbsolutePath());
                intent.putExtra("type", OcrType.idCardFront);
                break;
            case PAGE_TYPE_ID_CARD_BACK:  //身份证反面
                intent.putExtra("FILE_PATH", IdentityVerificationUtils.getOcrImage(this, BACK_IMG_NAME).getAbsolutePath());
                intent.putExtra("type", OcrType.idCardBack);
                break;
            default:
                break;
        }
        startActivityForResult(intent, typeId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled captures are ignored, leaving the side's earlier state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PAGE_TYPE_ID_CARD_FRONT:
                    try {
                        File file = IdentityVerificationUtils.getOcrImage(this, FRONT_IMG_NAME);
                        FileInputStream fs = new FileInputStream(file.getAbsolutePath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 takes two bytes per pixel instead of four. For example, a
                        // 4000×3000 photo needs about 24 MB as ARGB_8888 but 12 MB here.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        frontBitmap = BitmapFactory.decodeStream(fs, null, options);
                        try { fs.close(); } catch (IOException e) { e.printStackTrace(); }

                        // The compressed result replaces the decoded bitmap and is the one saved
                        // for upload and shown after OCR.
                        frontBitmap = ImageUtils.compressImage(frontBitmap);

                        showProgressDialog("正在上传证件");
                        // PAPERS_TYPE is set before the upload so that failure callbacks know
                        // which image view to re-enable.
                        PAPERS_TYPE = "front";

                        try {
                            // The bitmap is written to a file because the upload takes a list of
                            // files. A null result aborts with a toast and no upload.
                            File myBitmap = FileManager.getSaveMyBitmap(frontBitmap);
                            if (myBitmap == null) {
                                hideProgressDialog();
                                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "空目录");
                                return;
                            }
                            List<File> mFileList = new ArrayList<>();
                            mFileList.add(myBitmap);
                            // The reply arrives in getUploadFileSuccess or getUploadFileFailure
                            // together with this type.
                            mPresenter.getUploadFile(mFileList, PAPERS_TYPE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            ToastUtils.showLocalToast("文件上传失败");
                        }

                    } catch (FileNotFoundException e) {
                        // A missing photo file ends here without any toast, and no dialog has been
                        // shown yet.
                        e.printStackTrace();
                    }
                    break;
                // Mirrors the front case using the back file name and the "back" type.
                case PAGE_TYPE_ID_CARD_BACK:
                    try {
                        File file = IdentityVerificationUtils.getOcrImage(this, BACK_IMG_NAME);
                        FileInputStream fs = new FileInputStream(file.getAbsolutePath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        options.inPurgeable = true;
                        options.inInputShareable = true;

                        backBitmap = BitmapFactory.decodeStream(fs, null, options);
                        try { fs.close(); } catch (IOException e) { e.printStackTrace(); }
                        backBitmap = ImageUtils.compressImage(backBitmap);

                        showProgressDialog("正在上传证件");
                        PAPERS_TYPE = "back";
                        try {
                            File myBitmap = FileManager.getSaveMyBitmap(backBitmap);
                            if (myBitmap == null) {
                                hideProgressDialog();
                                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "空目录");
                                return;
                            }
                            List<File> mFileList = new ArrayList<>();
                            mFileList.add(myBitmap);
                            mPresenter.getUploadFile(mFileList, PAPERS_TYPE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            ToastUtils.showLocalToast("文件上传失败");
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void getUploadFileSuccess(DataUploadFiles resultInfo, String type) {
        // A missing or empty data list is treated as a failed upload.
        if ((resultInfo.getData()==null)||(resultInfo.getData().size() == 0)){
            hideProgressDialog();
            ToastUtils.showLocalToast("文件上传失败");
            return;
        }
        // Only the first returned URL is used, for either side. It goes to OCR with the type,
        // which comes back in getOcrDiscernSuccess.
        String idCardFrontUri = resultInfo.getData().get(0).getFileUrl();
        mPresenter.getOcrDiscern(null, idCardFrontUri, type);
    }

    @Override
    public void getUploadFileFailure(String result) {
        hideProgressDialog();
        ToastUtils.showLocalToast(result);
    }

    @Override
    public void getUploadImageSuccess(String fileUrl, String type) {

    }

    @Override
    public void getUploadImageFailure(String result) {
        hideProgressDialog();
        // The side is chosen from the shared PAPERS_TYPE, because this callback gets no type
        // argument.
        if (PAPERS_TYPE.equals("front")) {
            ivFront.setEnabled(true);
        } else {
            ivVerso.setEnabled(true);
        }
        ToastUtils.showLocalToast(result);
    }

    @Override
    public void getOcrDiscernSuccess(OcrDiscernBean resultInfo, String type, String fileUrl) {
        hideProgressDialog();
        if (type.equals("front")) {
            // The preview is rotated 270 degrees for display. The "done" tag and disabling the
            // view lock this side until a failure callback re-enables it.
            int angle = 270;

            ivFront.setImageBitmap(IdentityVerificationUtils.rotationBitmap(frontBitmap, angle));
            ivFront.setTag("done");
            ivFront.setEnabled(false);
            frontBitmap.recycle();

            idFrontUri = fileUrl;

            // Fields are copied only when all six are present. A partial result leaves the bean's
            // earlier values in place.
            if (resultInfo.getAddress() != null &&
                    resultInfo.getBirth() != null &&
                    resultInfo.getId() != null &&
                    resultInfo.getName() != null &&
                    resultInfo.getSex() != null &&
                    resultInfo.getNation() != null
            ) {
                mOcrDiscernBean.setAddress(resultInfo.getAddress());
                mOcrDiscernBean.setBirth(resultInfo.getBirth());
                mOcrDiscernBean.setId(resultInfo.getId());
                mOcrDiscernBean.setName(resultInfo.getName());
                mOcrDiscernBean.setSex(resultInfo.getSex());
                mOcrDiscernBean.setNation(resultInfo.getNation());
            }
        } else {
            int angle = 270;
            ivVerso.setImageBitmap(IdentityVerificationUtils.rotationBitmap(backBitmap, angle));
            ivVerso.setTag("done");
            ivVerso.setEnabled(false);
            backBitmap.recycle();

            idBackUri = fileUrl;

            // The back side fills only its two fields and again only when both are present.
            if (resultInfo.getIssuingAuthority() != null &&
                    resultInfo.getValidDate() != null
            ) {
                mOcrDiscernBean.setIssuingAuthority(resultInfo.getIssuingAuthority());
                mOcrDiscernBean.setValidDate(resultInfo.getValidDate());
            }
        }

        // Confirm is enabled only once both sides carry the "done" tag.
        if (ivFront.getTag() != null && ivFront.getTag().equals("done") && ivVerso.getTag() != null && ivVerso.getTag().equals("done")) {
            btAffirm.setEnabled(true);
        } else {
            btAffirm.setEnabled(false);
        }

        FileManager.deleteAllFile();
    }

    @Override
    public void getOcrDiscernFailure(String result) {
        hideProgressDialog();
        if (PAPERS_TYPE.equals("front")) {
            ivFront.setEnabled(true);
        } else {
            ivVerso.setEnabled(true);
        }

        FileManager.deleteAllFile();
        ToastUtils.showLocalToast(result);
    }

    @Override
    public void getUpLoadApproveSuccess(FaceApproveBean faceApproveBean) {
        hideProgressDialog();
        // Starts the face check with the server token. AUDIT_PASS opens the real-name state screen
        // with the OCR name and id and then calls finishAllActivity. AUDIT_FAIL opens the
        // face-recognition screen, and any other audit value does nothing.
        RPSDK.start(faceApproveBean.getData().getToken(), this,
                new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit, String s) {
                        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                            ActivityLauncher.viewRealNameStateActivity(GwycSdkUploadingProveActivity.this,mOcrDiscernBean.getName(),mOcrDiscernBean.getId(),1,"",faceApproveBean.getData().getTicketId());
                            ActivityManager.getInstance().finishAllActivity();
                        } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                            ActivityLauncher.viewFaceDiscernActivity(GwycSdkUploadingProveActivity.this);
                        }
                    }
                });
    }

    /**
     * This outcome of getUploadApprove hides the dialog and sends the user to
     * viewIdentityVerifyManpowerActivity instead of the face check.
     */
    @Override
    public void getUploadApproveOther() {
        hideProgressDialog();
        ActivityLauncher.viewIdentityVerifyManpowerActivity(this);
    }

    @Override
    public void getUpLoadApproveFailure(String result) {
        hideProgressDialog();
        ToastUtils.showLocalToast(result);
    }

    /**
     * Moves straight on to getUploadApprove with the fixed argument "RPBioOnly" while also
     * refreshing user info. The dialog is left showing for the next callback.
     */
    @Override
    public void getRealNameSuccess() {
        //提交实名认证资料
        mPresenter.getUploadApprove("RPBioOnly");
        //刷新userInfo
        UserHelper.getInstance().updateUserInfo(false);
    }

    @Override
    public void getRealNameFailure(String result) {
        hideProgressDialog();
        // Both image views are re-enabled so that either side can be photographed again.
        ivFront.setEnabled(true);
        ivVerso.setEnabled(true);
        ToastUtils.showLocalToast(result);
    }

    @Override
    public void getSaveApproveSuccess() {
        hideProgressDialog();
        UserHelper.getInstance().updateUserInfo(false);
    }

    @Override
    public void getSaveApproveFailure(String result) {
        ToastUtils.showLocalToast(result);
    }
}
