/*
 * Shows a single switch for the "cache_use_wake_up" setting, stored in the "gwyc_cache"
 * preferences, and restores its state when the screen opens. Each toggle first asks
 * RecognizerHelper for recording permission. A granted permission, or any switch-off, saves the
 * value locally and then sends it to the server as "app_voice_assistant". A refused switch-on
 * flips the switch back off.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;

public class GwycSdkRecognizerSettingActivity extends BaseActivity {

    @BindView(R2.id.titlebar_iv_back)
    ImageView mIvBack;

    @BindView(R2.id.titlebar_iv_right)
    ImageView mIvRight;

    @BindView(R2.id.switchButton)
    Switch mSwitchButton;

    private GwycHttpUtils mHttpUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_setting_recognizer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIvBack.setImageResource(R.drawable.gwycsdk_icon_back_black);
        SPUtils spUtils = SPUtils.getInstance("gwyc_cache");
        boolean isUseWakeUp = spUtils.getBoolean("cache_use_wake_up", false);
        // The saved state is restored before the listener is attached, so it starts no permission
        // request and no server call.
        mSwitchButton.setChecked(isUseWakeUp);

        mHttpUtils = GwycHttpUtils.getInstance();

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires for user taps and also for the programmatic setChecked(false)
                // in reject(), so each path below can run twice per tap.
                LogUtils.dTag("RecognizerSettingActivity", isChecked);

                // 获取录音权限
                RecognizerHelper.getInstance().checkPermission(new RecognizerHelper.OnPermissionListener() {
                    @Override
                    public void agree() {
                        // The local value is written after permission is granted, or when turning
                        // off, and before the server call. onFailure leaves it as written.
                        spUtils.put("cache_use_wake_up", isChecked);
                        // 更新后台
                        mHttpUtils.updateUserConfig("app_voice_assistant", isChecked ? "1" : "0", new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object response) {

                            }

                            @Override
                            public void onFailure(String errorMsg, int errorCode, boolean needReLogin) {

                            }
                        });
                    }

                    @Override
                    public void reject() {
                        // Example: the user switches on and refuses permission, so the switch is
                        // set false here. That re-enters the listener with isChecked false, and a
                        // second refusal lands in this branch. It then stores false and sends "0".
                        if (!isChecked) {
                            // Turning off needs no recording permission.
                            agree();
                            return;
                        }
                        mSwitchButton.setChecked(false);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is assigned only in init, so this check covers the case where init never set
        // it.
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }

}
