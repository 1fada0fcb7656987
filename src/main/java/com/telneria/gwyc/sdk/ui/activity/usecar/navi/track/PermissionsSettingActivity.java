/*
 * A screen on BaseActivity whose hooks are all empty: it returns layout id 0, sets up no data and
 * configures no toolbar.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telneria.gwyc.sdk.base.BaseActivity;

public class PermissionsSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected void configToolBar(View view, TextView tvTitle) {

    }
}
