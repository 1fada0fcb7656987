/*
 * Lets the user photograph both sides of an ID card, upload each photo, run OCR on it, and submit
 * the result either as a service cancellation or as an ID-info update, chosen by the "type" extra.
 * A tap on a card image asks for camera and storage permission, configures the scanner and starts
 * it for a result. onActivityResult uploads the returned picture and records which side it was in
 * state. The imageurl and ocrResult observers then use state to request OCR for that side and fill
 * the matching fields, and the confirm button stays enabled only while both sides are accepted.
 */
package com.telneria.xfh.ui.home.notify;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityZhuxiaoBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.sdk.CardsCameraActivity;
import com.telneria.xfh.sdk.utils.DefaultPicSavePath;
import com.telneria.xfh.ui.home.data.UploadInfoData;
import com.telneria.xfh.ui.mine.MemberViewModel;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.SharedPreferencesHelper;

public class CancleSerActivity extends XfhBaseActivity<XfhActivityZhuxiaoBinding, MemberViewModel> {

    /**
     * 0 selects the cancellation flow (reason row shown, reUpload on confirm); any other value
     * selects the ID-update flow (uploadInfo on confirm).
     */
    private int type;
    private String id_2;
    private String noticeId;
    private String forntUrl;
    private String backUrl;
    /**
     * Filled piece by piece from OCR results: the front sets picture, name, address, number and
     * nation, and an accepted back sets picture, validity and register id. Only the update flow
     * sends it.
     */
    private UploadInfoData requestBody;
    private String reason;
    private RxPermissions permission;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_zhuxiao;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        type = getIntent().getIntExtra("type", 0);
        id_2 = getIntent().getStringExtra("id");
        noticeId = getIntent().getStringExtra("noticeId");
        reason = getIntent().getStringExtra("reason");
        setTitle(type == 0 ? "注销服务" : "更新身份证信息");
        requestBody = new UploadInfoData();
        // The reason row exists only for cancellation; the text is replaced only when a non-empty
        // reason was passed in, so the layout's default text stays otherwise.
        binding.llReason.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(reason)) {
            binding.tvReason.setText(reason);
        }
        // Built once here because onSubClick reuses it for every permission request on either card
        // side.
        permission = new RxPermissions(this);
    }


    @Override
    public void onSubClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_mback) {
            // The subscriber gets a single boolean that is true only when both permissions are
            // granted; on false nothing happens and no message is shown.
            permission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_BACK);
                        }
                    });

        } else if (viewId == R.id.iv_fornt) {
            permission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_FRONT);
                        }
                    });

        } else if (viewId == R.id.tv_confirm) {

            // Cancellation sends the stored URLs directly, so tapping confirm before both uploads
            // finished would send null URLs; enabling tv_confirm only after both sides pass OCR
            // prevents this.
            if (type == 0) {
                viewModel.reUpload(id_2, forntUrl, backUrl, noticeId);
            } else
                viewModel.uploadInfo(requestBody);
        }
    }

    @Override
    public void initListener() {
        binding.ivMback.setOnClickListener(this);
        binding.ivFornt.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        // state holds the request code of the last capture (1 = front, 2 = back), so this callback
        // knows which URL field to fill and which OCR slot to pass it in, leaving the other slot
        // empty.
        viewModel.imageurl.observe(this, uploadFileData -> {
            if (uploadFileData != null) {
                if (state == 1) {
                    forntUrl = uploadFileData.getUrl();
                    viewModel.requestForOcr(UserUtils.getRegistId(mContext), forntUrl, "");
                } else if (state == 2) {
                    backUrl = uploadFileData.getUrl();
                    viewModel.requestForOcr(UserUtils.getRegistId(mContext), "", backUrl);

                }


            }
        });


        viewModel.ocrResult.observe(this, ocrData -> {
            if (ocrData != null) {
                // Any status other than "SUCCESS" only shows the returned message and leaves the
                // button state unchanged.
                if (ocrData.getStatus().equals("SUCCESS")) {
                    if (state == 1) {
                        hasfornt = true;
                        ImageLoader.getInstance().loadImageWidthRefer(mContext, forntUrl, binding.ivFornt);
                        binding.ivAddf.setVisibility(View.GONE);
                        requestBody.setFrontPic(forntUrl);
                        requestBody.setName(ocrData.getName());
                        requestBody.setIdentityAddress(ocrData.getAddress());
                        requestBody.setIdentityNumber(ocrData.getId());
                        requestBody.setNation(ocrData.getNation());

                    } else {
                        String vlid = ocrData.getValidDate();
                        // Validity is split on "-" unless it is empty or marked long-term; with an
                        // empty array, or a value without "-" (length 1), endStamp stays 0.
                        String[] vlidParts = TextUtils.isEmpty(vlid) || vlid.contains("长期") ? new String[0] : vlid.split("-");
                        // The end date uses dots, so "2030.05.01" becomes "2030-05-01 00:00:00"
                        // before being turned into a timestamp.
                        long endStamp = vlidParts.length > 1 ? DateTimeUtil.dateToStamp(vlidParts[1].replace(".", "-") + " 00:00:00") : 0L;
                        // 非长期有效且有效期临近时，拒绝背面照片
                        if (!(!TextUtils.isEmpty(vlid) && vlid.contains("长期") || (endStamp - 975432704L >= System.currentTimeMillis()))) {
                            hasback = false;
                            Glide.with(mContext).load(R.mipmap.xfh_ic_card_back1).into(binding.ivMback);
                            binding.ivAddb.setVisibility(View.VISIBLE);
                            // The message threshold is (type + 2) × 30 days in milliseconds: 60
                            // days for type 0, 90 for type 1; an end date closer than that shows
                            // the "expired" text, otherwise the "expiring soon" text.
                            ToastUtils.showShort(endStamp - (type + 2) * 30L * 24 * 3600 * 1000 < System.currentTimeMillis() ? "身份证已过期" : "身份证即将到期"
                                    );
                        } else {
                            hasback = true;
                            ImageLoader.getInstance().loadImageWidthRefer(mContext, backUrl, binding.ivMback);
                            requestBody.setBackPic(backUrl);
                            requestBody.setValidDate(ocrData.getValidDate());
                            requestBody.setRegisterId(UserUtils.getRegistId(mContext));
                            binding.ivAddb.setVisibility(View.GONE);
                        }

                    }
                    // hasback is reset on rejection, so a rejected back photo disables confirm
                    // again even after an earlier success.
                    binding.tvConfirm.setEnabled(hasfornt && hasback);
                } else {
                    ToastUtils.showShort(ocrData.getStatusMsg());
                }

            }
        });

        // Both response observers act the same way: code "1" returns RESULT_OK to the caller and
        // closes the screen, any other code shows the data field, cast to String, as a message.
        viewModel.reUploadResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("1")) {
                        ToastUtils.showShort("上传成功");
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        ToastUtils.showShort((String) baseEntity.getData());
                    }
                }
            }
        });

        viewModel.uploadResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("1")) {
                        ToastUtils.showShort("上传成功");
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        ToastUtils.showShort((String) baseEntity.getData());
                    }
                }
            }
        });

    }

    /**
     * Used as the startActivityForResult request code and then copied into state, so the values 1
     * and 2 must match the checks in the observers.
     */
    private static final int CAPTURE_MODE_IDCARD_FRONT = 0x01;
    private static final int CAPTURE_MODE_IDCARD_BACK = 0x02;

    /**
     * 跳转到拍摄页面进行拍摄
     *
     * @param context
     * @param captureMode
     */
    public void jumpIntelligenceScanActivity(Context context, int captureMode) {

        // The recognition settings are stored on a shared singleton that the camera screen started
        // below reads, so they must be set before the intent is launched; the ids are read from
        // preferences with defaults 2 and 0.
        CardOcrRecogConfigure.getInstance()
                .initLanguage(context.getApplicationContext()) //支持语言的初始化调用，请注意此处需要传入getApplicationContext()
                .setnMainId(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nMainId", 2))
                .setnSubID(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nSubID", 0))
                .setFlag(0)   //识别模式配置
                .setnCropType(1)

                .setSaveFullPic(false)    //保存全图
                .setSaveCut(true)        //保存切图
                .setSaveHeadPic(false)    // 保存 头像图

                //-------------
                .setOpenGetThaiFeatureFuction(false)    //泰国二要素功能(泰国专用),能获取二要素信息
                .setOpenIDCopyFuction(true)//打开身份证复印功能

                .setThaiCodeJpgPath(false)//存二维码路径图片到指定路径下
                .setSetIDCardRejectType(true)    //设置身份证是否开启翻转拒识
                //-------------

                .setSavePath(new DefaultPicSavePath(context, true));

        Intent intent = new Intent(context, CardsCameraActivity.class);
        // The capture mode travels only as the request code; CardsCameraActivity gets no extras,
        // so it does not know which side it is photographing.
        startActivityForResult(intent, captureMode);

    }


    /**
     * Set only by OCR results; confirm is enabled only when both are true.
     */
    private boolean hasfornt;
    private boolean hasback;
    private int state;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and unrelated request codes are ignored and leave state as it was.
        if ((requestCode == CAPTURE_MODE_IDCARD_BACK || requestCode == CAPTURE_MODE_IDCARD_FRONT) && resultCode == RESULT_OK) {
            if (data != null) {

                Bundle bundle = data.getBundleExtra("resultbundle");  //指定数据与扫描界面一致

                if (bundle != null) {

                    //获取拍摄页面保存的图片路径
                    String[] fullPicPath = bundle.getStringArray("picpath");

                    // Only the path at index 1 is uploaded; state is set to the side sent, as the
                    // upload and OCR observers use it to decide which side the result is for.
                    if (!TextUtils.isEmpty(fullPicPath[1])) {
                        File file = new File(fullPicPath[1]);
                        state = requestCode;
                        viewModel.upload(file);
                    }
                }
            }
        }
    }
}
