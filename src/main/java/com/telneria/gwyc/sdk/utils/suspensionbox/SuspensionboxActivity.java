package com.telneria.gwyc.sdk.utils.suspensionbox;

import android.content.Intent;
import android.os.Bundle;

import com.telneria.gwyc.sdk.base.BaseActivity;

/** Base of the navigation screens: a BaseActivity whose own data set-up subclasses extend. */
public abstract class SuspensionboxActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
    }
}
