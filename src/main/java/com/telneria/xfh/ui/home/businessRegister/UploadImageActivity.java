/*
 * Drives one tax real-name verification screen for a registration site: it lets the user pick one
 * image, shows it in a two-entry list, sends it for OCR through the view model, and reacts to the
 * view model's LiveData results. initData must run first, because it loads siteInfo from the
 * intent, derives type, seeds the guide entry and asks for the existing verification state.
 * initViewObservable then either shows the result panel or makes the upload controls visible.
 * onActivityResult puts the picked image at list index 1, and the submit click reads that entry. A
 * successful OCR reply opens a dialog whose button closes the screen.
 */
package com.telneria.xfh.ui.home.businessRegister;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityUploadImageBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.interfaces.OnAdapterClickListener;
import com.telneria.xfh.ui.home.adapter.UploadImageAdapter;
import com.telneria.xfh.ui.home.data.UploadFileData;
import com.telneria.xfh.ui.home.data.UploadItem;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.telneria.xfh.ui.mine.record.AudioPlayerActivity;
import com.telneria.xfh.ui.mine.record.BannerActivity;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;
import com.telneria.xfh.view.UpdateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telneria.commonHrm.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends XfhBaseActivity<XfhActivityUploadImageBinding, BsRgViewModel> {

    /**
     * Passed to PictureSelector.forResult in selectPic and checked in onActivityResult, so only
     * the gallery result is handled there.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Set once in initData from the site name. It is also the type of the guide entry at index 0,
     * and only type 1 makes that entry open the download prompt.
     */
    private int type; // 1安徽 3广西
    /**
     * Filled from the intent extra in initData; its register site id is sent with both getSwResult
     * and picOcr.
     */
    SiteInfo siteInfo;

    private UploadImageAdapter adapter;
    /**
     * Index 0 is the guide entry added in initData, and index 1, when present, is the picked
     * image; onActivityResult keeps at most one image entry, so the size is 1 or 2.
     */
    private List<UploadItem> list = new ArrayList<>();
    /**
     * Holds the latest gallery selection; it is cleared and refilled on each result, and only its
     * first element is read.
     */
    private List<LocalMedia> files = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_upload_image;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onSubClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:// 打开相册选择
                selectPic();
                break;
            case R.id.tv_submit: // 上传实名认证，获取结果
                // A size below 2 means only the guide entry exists, so no image has been picked
                // yet.
                if (list.size() < 2) {
                    ToastUtils.showShort("请按要求上传截图凭证");
                } else {
                    // Sends the picked entry's item with the site id and the stored registration
                    // id; the reply arrives through picOcrResult.
                    viewModel.picOcr(list.get(1).item, siteInfo.getRegisterSiteId(), UserUtils.getRegistId(mContext));
                }
                break;
        }
    }

    @Override
    public void initData() {
        setStatusBar();
        // The extra named "type" carries the whole SiteInfo object, not the numeric type; if it is
        // absent, siteInfo is null and the next line throws.
        siteInfo = (SiteInfo) getIntent().getSerializableExtra("type");
        // Example: a site name containing "钦州" gives 3, and any other name gives 1; the title on
        // the next line follows the same choice.
        type = siteInfo.getRegisterSiteName().contains("钦州") ? 3 : 1;
        setTitle(type == 3 ? "广西税务实名" : "安徽税务实名");
        // Seeds the guide entry before the adapter is built, so the adapter shows it from the
        // start and later picks land at index 1.
        list.add(new UploadItem(type, null));
        adapter = new UploadImageAdapter(list);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        // Asks for any earlier verification result; the swOcrResult observer uses the reply to
        // choose between the result panel and the upload controls.
        viewModel.getSwResult(siteInfo.getRegisterSiteId());
    }

    @Override
    public void initListener() {
        binding.tvSelect.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the guide entry at position 0 for type 1 does anything; taps on
                // the image entry and all type 3 taps are ignored.
                if (position == 0 && type == 1) {
                    showTips();
                }
            }
        });
        adapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(Object object, int position) {
                // The adapter hands over the clicked child view as an Object, so it is cast back
                // to View to compare ids.
                View view = (View) object;
                if (view.getId() == R.id.tv_tips) {
                    startActivity(BannerActivity.class);
                } else if (view.getId() == R.id.tv_video) {
                    startActivity(AudioPlayerActivity.class);
                }
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        viewModel.swOcrResult.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        // With code "1", non-empty string data means a result already exists, so
                        // only the result panel is shown; empty or null data makes the picker,
                        // submit button and list visible instead.
                        if (entity.getData() != null && !TextUtils.isEmpty((String) entity.getData())) {
                            binding.llResult.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvSelect.setVisibility(View.VISIBLE);
                            binding.tvSubmit.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For any code other than "1", the data field is cast to String and shown
                        // as the error text.
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });
        viewModel.imageurl.observe(this, new Observer<UploadFileData>() {
            @Override
            public void onChanged(UploadFileData fileData) {
                // A null object or an empty URL is ignored; otherwise the uploaded image's URL is
                // passed on to getContentFromPic.
                if (fileData != null && !TextUtils.isEmpty(fileData.getUrl())) {
                    viewModel.getContentFromPic(fileData.getUrl());
                }
            }
        });
        viewModel.picOcrResult.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    // Success needs both code "1" and a message equal to "OK" ignoring case;
                    // anything else shows the data as a toast.
                    if (entity.getCode().equals("1") && entity.getMessage().equalsIgnoreCase("OK")) {
                        // 返回结果
                        showResultTips();
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });
    }

    /**
     * Shows a dialog built from the xfh_dialog_sw layout with an empty message; its "返回" button
     * dismisses the dialog and finishes this activity.
     */
    private void showResultTips() {
        new UpdateDialog.Builder(mContext)
                .setCancelable(true)
                .setNegativeButton(null, Color.parseColor("#666F83"), null)
                .setPositiveButton("返回", Color.parseColor("#FFFFFF"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setMessage("")
                .setLayoutRes(R.layout.xfh_dialog_sw)
                .setVersion(null)
                .setSpannable(false)
                .create().show();
    }

    /**
     * Asks whether to download the provincial tax app; confirming opens the fixed download URL
     * through an ACTION_VIEW chooser, and declining only dismisses the dialog.
     */
    private void showTips() {
        new TipsDialog.Builder(mContext)
                .setWithoutMessage(true)
                .setTitle("是否前往下载安徽税务实名app")
                .setNegativeButton("不,谢谢", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://etax.anhui.chinatax.gov.cn/downloads/ahgs-wsbs.apk");
                        intent.setData(content_url);
                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                })
                .create().show();
    }

    /**
     * Opens the gallery for images only, allows one pick and the camera, and delivers the choice
     * to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO.
     */
    public void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                files.clear();
                files.addAll(result);

                String path = files.get(0).getPath();
                // 图片地址
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    path = PictureMimeType.isContent(path) ? files.get(0).getRealPath() : path;
                } else {
                    path = PictureMimeType.isContent(path) ? files.get(0).getAndroidQToPath() : path;
                }
                File f = new File(path);
                // Example: with [guide, old image], the old image is removed and the new one
                // appended, so the list stays at size 2; on the first pick, [guide] becomes
                // [guide, image].
                if (list.size() > 1) list.remove(1);
                list.add(new UploadItem(2, f));
                adapter.notifyDataSetChanged();
                // Scrolls to index 1, where the new image entry now sits.
                binding.recyclerView.smoothScrollToPosition(1);
            }
        }

    }
}
