/*
 * Base activity that asks for location and storage permissions each time it resumes, until one
 * request comes back with a denial. onResume hands needPermissions to checkPermissions, which
 * requests only what findDeniedPermissions selects; the system's answer arrives in
 * onRequestPermissionsResult. A denial shows a dialog that either opens this app's system settings
 * or finishes the activity, and it clears isNeedCheck so later resumes stop asking. Subclasses
 * supply a presenter by overriding createPresenter, and beforeInitData stores it in mPresenter.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.permissions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 权限申请
 *
 * */
public class BasePermissionsActivity<T extends IBasePresenter> extends BaseMvpActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set in beforeInitData from createPresenter, so it stays null unless a subclass overrides
     * createPresenter.
     */
    protected T mPresenter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected void configToolBar(View toolbar, TextView tvTitle) {

    }

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        mPresenter = createPresenter();

    }

    @Override
    protected T createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system permission dialog pauses and then resumes the activity, so onResume runs
        // again after every answer; isNeedCheck ends that cycle once a denial has been seen.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }


    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Compared in onRequestPermissionsResult so that results of other permission requests are
     * ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 判断是否需要检测，防止不停的弹框
     */
    private boolean isNeedCheck = true;


    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // An empty list means every permission is granted and no rationale is pending, so no
        // system dialog is opened.
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // Example: a granted permission gets false from both checks and is skipped, while a
            // permission that was denied once is added again.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, counts as all granted,
        // so no dialog is shown.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // A single denial is enough to show the dialog, even if other permissions in the same
            // request were granted.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                // This class never sets the flag back to true, so this activity instance asks no
                // more after the first denial.
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示的权限请求设置框
     * <p>
     * 该提示框在权限被拒的时候显示
     * 如果点击"设置",将跳转到{@link #startAppSettings()}
     * 否则,点击取消,直接关闭
     */
    private void showMissingPermissionDialog() {
        TipUtils.showTip(this, "提示", "当前应用缺少必要权限。\n" +
                "请点击→设置→权限→打开所需权限", "设置", "取消", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                // Only opens the settings page; this listener does not dismiss the dialog or check
                // permissions again.
                startAppSettings();
            }
        }, new ConfirmDialog.NegativeListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                dialog.dismiss();
                // Cancel closes the dialog and also ends this activity.
                finish();
            }
        });
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page in the system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
