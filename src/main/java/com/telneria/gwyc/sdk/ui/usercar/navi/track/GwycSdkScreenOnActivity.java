/*
 * Shows a screen that hides the base toolbar and, once initData runs, sets window flags so the
 * activity appears over the lock screen and turns the display on. It keeps no state of its own.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.track;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;

public class GwycSdkScreenOnActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_screen_on;
    }

    @Override
    protected void configToolBar(View toolBarType, TextView tvRightText) {
        hideToolBarLayout(true);
    }

    /**
     * The flags go on this activity's own window, so they only affect it while it is showing.
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        //点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
}
