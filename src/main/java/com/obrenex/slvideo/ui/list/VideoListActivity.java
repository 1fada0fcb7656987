/*
 * Hosts the video list screen and supplies the user ids the list adapter asks for. start() puts
 * openId, channel, business line id and a 4G tip flag into the intent. initData requests storage
 * permission on API 23 and above, then registers a user_info handler that answers with the three
 * ids. A denied permission opens a dialog that only its buttons close, and OK sends the user to
 * this app's system settings page.
 */
package com.obrenex.slvideo.ui.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obrenex.slbase.event.BaseEventHandler;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slvideo.R;

public class VideoListActivity extends BaseActivity {
    /**
     * Request codes for the storage permission prompt and the settings screen.
     */
    public static final int REQUEST_WRITE_STORAGE = 100;
    public static final int REQUEST_APP_SETTINGS = 101;

    /**
     * Back presses and outside taps cannot close the dialog; Cancel gets a null listener and OK
     * opens settings.
     */
    private void showPermissionDialog(String msg) {
        new BaseDialog(this, R.layout.dialog_permission_req)
                .setText(R.id.tv_msg, msg).onClick(R.id.tv_ok, this::onPermissionDialogOk)
                .onClick(R.id.tv_cancel, null).setCancelOnTouchOutside(false).setBackCanDismiss(false)
                .show();
    }

    private void onPermissionDialogOk(View view) {
        openAppSettings();
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
        // Zero animation resources make the switch to settings happen without a transition.
        overridePendingTransition(0, 0);
    }

    public static void start(Activity from, String openId, String channel, String businessLineId) {
        // Defaults isShow4g to true.
        start(from,openId,channel,businessLineId,true);
    }

    public static void start(Activity from,  String openId, String channel, String businessLineId, boolean isShow4g) {
        Intent intent = new Intent(from, VideoListActivity.class);
        intent.putExtra("key_open_id",openId);
        intent.putExtra("key_channel",channel);
        intent.putExtra("key_business_line_id",businessLineId);
        intent.putExtra("key_show_4g_tip",isShow4g);
        from.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    public void initData() {
        super.initData();
        // 申请存储权限
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        }
        String channel = getIntent().getStringExtra("key_channel");
        String businessLineId = getIntent().getStringExtra("key_business_line_id");
        String openId = getIntent().getStringExtra("key_open_id");
        // If any id is missing or empty, no user_info handler is registered.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(businessLineId) || TextUtils.isEmpty(openId)) return;
        // Replies to each user_info dispatch with a new Bundle holding the three ids under the
        // keys VideoAdapter reads.
        EventManager.getInstance().register(new BaseEventHandler("user_info") {
            @Override
            public void dispatch(Context context, Bundle bundle) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_open_id",openId);
                bundle2.putString("key_channel",channel);
                bundle2.putString("key_business_line_id",businessLineId);
                postValue(bundle2);
            }
        },null);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Only the first result is checked, since only one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == -1) {
                showPermissionDialog("请在设置中开启存储空间权限，以正常使用视频播放功能。");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, including the return from the settings screen.
        UIUtils.lightStatusBar(this, false);
    }
}
