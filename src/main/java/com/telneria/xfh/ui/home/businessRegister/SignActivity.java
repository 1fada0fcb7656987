/*
 * Collects a handwritten signature and uploads it. Tapping tv_ex asks for storage permission,
 * saves the drawn signature as a half-scale PNG and calls the view model's uploadAndCompress. When
 * the upload returns a URL, the compressImageUrl observer either passes it to saveFile with the
 * QrData id (when from is 0) or returns it to the caller as a RESULT_OK extra "url". The
 * saveResponse observer closes every activity tracked by XfhActivityManager on code "1" and
 * otherwise shows the returned data as a message.
 */
package com.telneria.xfh.ui.home.businessRegister;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivitySignBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.QrData;
import com.telneria.xfh.ui.home.data.UploadFileData;
import com.telneria.xfh.utils.ImageUtil;
import com.telneria.xfh.utils.SavePathBuilder;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.XfhActivityManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SignActivity extends XfhBaseActivity<XfhActivitySignBinding, BsRgViewModel> {

    RxPermissions permissions;
    QrData qrData;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_sign;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("添加手写签名");
        setExText("确定", false);
        permissions = new RxPermissions(this);
        // This value must be present by the time an upload succeeds, because the compressImageUrl
        // observer reads its from value and id without a null check.
        qrData = (QrData) getIntent().getSerializableExtra("dto");
    }

    /**
     * After the base class runs, this writes the system density, scaledDensity and densityDpi into
     * both the activity and the application display metrics, so both use the device's own density
     * values from here on.
     */
    @Override
    protected void cancelAdaptScreen() {
        super.cancelAdaptScreen();
        final DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        final DisplayMetrics appDisplayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        final DisplayMetrics activityDisplayMetrics = getResources().getDisplayMetrics();
        activityDisplayMetrics.density = systemDisplayMetrics.density;
        activityDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        activityDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;

        appDisplayMetrics.density = systemDisplayMetrics.density;
        appDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        appDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;
    }

    @Override
    public void onSubClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_clear) {
            binding.signView.clear();
        } else if (vId == R.id.tv_ex) {
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // If permission is denied, or isSign reports nothing drawn, nothing is saved
                    // or uploaded and only a message is shown.
                    if (aBoolean) {
                        if (binding.signView.isSign()) {
                            Bitmap bitmap = binding.signView.getBitmap();
                            SavePathBuilder savePathBuilder2 = new SavePathBuilder("pictures", null);
                            String pathThumb = savePathBuilder2.getSavePath();
                            // The timestamp is appended directly to the path returned by
                            // getSavePath, so that path needs a trailing separator. The
                            // millisecond value gives each save its own file name at that
                            // resolution.
                            String fileNameThumb =
                                    pathThumb + System.currentTimeMillis() + ".png";
                            // The bitmap is reduced by a factor of 0.5 before it is written, so
                            // the saved file is smaller than the drawn view.
                            bitmap = ImageUtil.scaleBitmap(bitmap, 0.5f);
                            File file = ImageUtil.saveBitmapFile(bitmap, fileNameThumb);

                            viewModel.uploadAndCompress(file, 0, 50);
                        } else {
                            ToastUtils.showShort("请签名!");
                        }
                    } else {
                        ToastUtils.showShort("您拒绝了存储权限，签名文件无法保存至手机!");
                    }
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.compressImageUrl.observe(this, new Observer<UploadFileData>() {
            @Override
            public void onChanged(UploadFileData uploadFileData) {
                if (uploadFileData != null) {
                    String url = uploadFileData.getUrl();
                    // When from is 0, the screen stays open until saveResponse arrives. Any other
                    // value returns the URL to the calling activity at once and finishes.
                    if (qrData.getFrom() == 0) {
                        viewModel.saveFile(qrData.getId(), url);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showShort("保存失败,请重试！");
                }
            }
        });

        viewModel.saveResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    // Only code "1" counts as success. Otherwise data is cast to String for the
                    // message, so it must hold text.
                    if (baseEntity.getCode().equals("1")) {
                        ToastUtils.showShort("上传签名成功!");
                        XfhActivityManager.getInstance().finishAllActivity();
                    } else {
                        ToastUtils.showShort((String) baseEntity.getData());
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivClear.setOnClickListener(this);
        setExClick();
    }
}
