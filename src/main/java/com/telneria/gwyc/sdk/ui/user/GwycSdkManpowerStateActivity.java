/*
 * Shows a fixed status screen titled with the manpower-audit string, with no presenter behind it.
 * initData registers the screen with the ActivityManager singleton. Both the bt_back button and
 * the system back key call finishAllActivity on that same singleton rather than finishing only
 * this screen.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.utils.ActivityManager;

public class GwycSdkManpowerStateActivity extends BaseMvpActivity {


    @BindView(R2.id.bt_back)
    Button btBack;

    @Override
    protected IBasePresenter createPresenter() {
        // Nothing in this class uses a presenter, so returning null is the whole MVP setup here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_manpower_state;
    }

    @Override
    protected void configToolBar(View customView, TextView viewTitle) {
        viewTitle.setText(R.string.gwycsdk_manpower_audit);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
    }

    @OnClick(R2.id.bt_back)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_back) {
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key behaves exactly like the bt_back button.
        ActivityManager.getInstance().finishAllActivity();
    }
}
