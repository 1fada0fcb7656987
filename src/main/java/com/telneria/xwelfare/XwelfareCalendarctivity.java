/*
 * Hosts the calendar screen layout with a light status bar, and the close image finishes the
 * activity.
 */
package com.telneria.xwelfare;

import android.view.View;

import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;

/**
 * Description：日历
 */
public class XwelfareCalendarctivity extends DataBindingActivity {

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.xwelfare_activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.lightStatusBar(this,true);
        // The close image is looked up from the layout after super.initView has run.
        findViewById(R.id.calendar_close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
