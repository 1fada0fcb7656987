/*
 * Shows a weekly route-mileage analysis screen with three parts: a web chart loaded from a URL
 * built from the item id and the stored access token, the user's portrait, and a background image
 * whose address comes from ranking settings fetched through the presenter. For the signed-in
 * user's own page, the settings icon lets them pick and crop one photo. The photo is compressed in
 * place on a worker thread, uploaded, and its new address is written back into the settings before
 * the background is reloaded. Each step is driven by a presenter callback, and
 * getRankingSettingsSuccess must first store the settings that onClickSetting and
 * uploadFileSuccess depend on.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRouteMileageWeekAnalysisPresenter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRouteMileageWeekAnalysisView;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.RouteMileageWeekAnalysisPresenter;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.FileUtil;
import com.telneria.gwyc.sdk.utils.ImageUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.BottomMenuDialog2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 线路里程周分析
 */
public class RouteMileageWeekAnalysisFragment extends BaseMvpFragment<IRouteMileageWeekAnalysisPresenter> implements IRouteMileageWeekAnalysisView {
    @BindView(R2.id.iv_bg)
    ImageView ivBackground;
    @BindView(R2.id.civ_portrait)
    CircleImageView civPortrait;
    @BindView(R2.id.wv_web)
    BridgeWebView webView;
    @BindView(R2.id.iv_settings)
    ImageView ivSettings;
    /**
     * Matched in onActivityResult to recognise the image selector's result.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1000;
    /**
     * Last segment of the path built by getCacheFilePath; that file is deleted before each new
     * selection.
     */
    private static final String CACHE_FILE_NAME = "background.jpg";
    /**
     * Size limit handed to ImageUtils.compressImage during compression.
     */
    private static final int MAX_PHOTO_KB_SIZE = 256;
    private String itemId;
    /**
     * Null until getRankingSettingsSuccess runs; while null, onClickSetting refuses to open the
     * menu and uploadFileSuccess refuses to save an image address.
     */
    private RankingSettingBean.SettingData settings;
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_PORTRAIT = "user_portrait";
    private static final String KEY_ITEM_ID = "item_id";

    private RouteMileageWeekAnalysisFragment() {
    }

    /**
     * Stores the three values in the arguments bundle that initData reads back; userId should be
     * the viewed user's id so the settings icon can be hidden for anyone else.
     */
    public static RouteMileageWeekAnalysisFragment newInstance(String userId, String userPortrait, String itemId) {
        RouteMileageWeekAnalysisFragment fragment = new RouteMileageWeekAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_USER_PORTRAIT, userPortrait);
        args.putString(KEY_ITEM_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IRouteMileageWeekAnalysisPresenter createPresenter() {
        return new RouteMileageWeekAnalysisPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_route_mileage_week_analysis;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        itemId = args.getString(KEY_ITEM_ID);
        String userId = args.getString(KEY_USER_ID);
        // INVISIBLE keeps the icon's layout space; the icon is hidden when no user id was passed
        // or it differs from the signed-in user's id.
        if (TextUtils.isEmpty(userId) || !userId.equals(UserHelper.getInstance().getUserId())) {
            ivSettings.setVisibility(View.INVISIBLE);
        }
        String userPortrait = args.getString(KEY_USER_PORTRAIT);
        // The placeholder shows while loading, and the fallback shows when the portrait address is
        // null.
        Glide.with(this).load(userPortrait).apply(RequestOptions.placeholderOf(R.mipmap.gwycsdk_icon_default_head)
                .fallback(R.mipmap.gwycsdk_icon_default_head)).into(civPortrait);
        // Closed again by either getRankingSettingsSuccess or getRankingSettingsFailure.
        showProgressDialog();
        mPresenter.getRankingSettings(); //获取图片地址
        //准备加载网页
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        String url = HttpConfig.RequestUrl.getRouteMileageWeekAnalysisChartUrl(itemId, accessToken);
        webView.loadUrl(url);
    }

    @Override
    protected void loadData() {
        mPresenter.getRankingSettings(); //重新获取图片地址
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (REQUEST_CODE_SELECT_IMAGE == requestCode && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                showToast("获取图片错误");
                return;
            }
            // Only the first path is used because the selector is opened in single-choice mode.
            List<String> imagePaths = (ArrayList<String>) data.getSerializableExtra("select_result");
            if (imagePaths == null || imagePaths.size() == 0) {
                showToast("获取图片错误");
                return;
            }
            String path = imagePaths.get(0);
            handleSelectedImageFile(path);
        }
    }

    @OnClick(R2.id.iv_back)
    protected void onClickBack() {
        getActivity().finish();
    }

    /**
     * Opens the selector with camera, preview and crop enabled; the chosen path comes back through
     * onActivityResult.
     */
    private void selectPhoto() {
        //清空缓存文件
        clearCache();
        //选择图片
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览
                .setCrop(true)   // 设置是否使用图片剪切功能。
                .setCropRatio(1.0416666f)// 图片剪切的宽高比。
                .start(this, REQUEST_CODE_SELECT_IMAGE); // 打开相册
    }

    /**
     * 获取缓存文件路径
     */
    private String getCacheFilePath() {
        String cacheDir;
        // The external cache is used only when external storage is mounted; otherwise the internal
        // cache directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = getContext().getExternalCacheDir().getAbsolutePath();
        } else {
            cacheDir = getContext().getCacheDir().getAbsolutePath();
        }
        // Yields e.g. "<cacheDir>/images/background.jpg".
        return cacheDir + File.separator + "images" + File.separator + CACHE_FILE_NAME;
    }

    /**
     * 清理缓存文件
     */
    private void clearCache() {
        File file = new File(getCacheFilePath());
        // The result of delete is ignored, so an absent file is not an error.
        file.delete();
    }

    /**
     * 处理选择的图片文件
     */
    private void handleSelectedImageFile(final String path) {
        showProgressDialog();
        //压缩并重命名
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = compressImageFile(path);
                if (success && !isDetached()) {
                    mPresenter.uploadFile(new File(path));
                } else {
                    hideProgressDialog();
                }
            }
        }).start();
    }

    /**
     * 压缩图片文件
     * - 重命名
     */
    private boolean compressImageFile(String path) {
        try {
            File originalFile = new File(path);
            File compressFile = new File(path + ".tmp");
            //读取文件
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            bitmap = ImageUtils.compressImage(bitmap, MAX_PHOTO_KB_SIZE);
            FileUtil.saveBitmap(bitmap, compressFile.getAbsolutePath());
            //判断文件存在
            if (compressFile.length() > 0) {
                //删除原来的并重命名
                originalFile.delete();
                compressFile.renameTo(originalFile);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("读取图片失败");
            return false;
        }
    }

    @OnClick(R2.id.iv_settings)
    protected void onClickSetting() {
        // Without the fetched settings, the uploaded image address could not be saved back.
        if (settings == null) {
            showToast("数据错误");
            return;
        }
        BottomMenuDialog2 dialog = new BottomMenuDialog2(getContext());
        dialog.setCustomContentView(R.layout.gwycsdk_content_view_edit_route_mileage_week_analysis_background);
        // The menu's single action closes the dialog and starts photo selection.
        dialog.addOnClickListener(R.id.tv_edit_background, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override //获取RankingSettings成功
    public void getRankingSettingsSuccess(RankingSettingBean.SettingData settingData) {
        hideProgressDialog();
        settings = settingData;
        // Stays empty when the settings or their image address are missing.
        String url = "";
        if (settings != null && !TextUtils.isEmpty(settings.getImgShow())) {
            url = settings.getImgShow();
        }
        //图片为空的场合下使用默认图片
        Glide.with(this).load(url).apply(RequestOptions.placeholderOf(R.drawable.gwycsdk_bg_route_week_analysis).
                fallback(R.drawable.gwycsdk_bg_route_week_analysis)).into(ivBackground);

    }

    @Override //获取RankingSettings失败
    public void getRankingSettingsFailure(String error) {
        hideProgressDialog();
        showToast("数据读取失败：" + error);
    }

    @Override //上传file成功
    public void uploadFileSuccess(String url) {
        //部分更新SettingsData
        if (settings != null) {
            settings.setImgShow(url);
            mPresenter.updateRankingSettings(settings.getId(), settings.getIsShow(), settings.getImgShow());
        } else {
            showToast("上传图片失败");
        }
    }

    @Override //上传file失败
    public void uploadFileFailure(String error) {
        hideProgressDialog();
        showToast("更新失败：" + error);
    }

    @Override //更新RankingSettings成功
    public void updateRankingSettingsSuccess(String url) {
        hideProgressDialog();
        //重新更新url
        Glide.with(this).load(url).apply(RequestOptions.placeholderOf(R.drawable.gwycsdk_bg_route_week_analysis)
                .fallback(R.drawable.gwycsdk_bg_route_week_analysis)).into(ivBackground);
        showToast("更新成功");
    }

    @Override //更新RankingSettings失败
    public void updateRankingSettingsFailure(String error) {
        hideProgressDialog();
        showToast("更新失败：" + error);
    }

    /**
     * Toasts must be shown on the main thread, so the current thread id is compared with the main
     * looper's thread id. Calls from other threads are posted through the RxAndroid main scheduler
     * and dropped if the fragment has detached by then.
     */
    private void showToast(final String text) {
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            ToastUtils.showLocalToast(getContext(), text);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) return;
                    ToastUtils.showLocalToast(getContext(), text);
                }
            });
        }
    }
}
