/*
 * Confirmation screen opened after a report succeeds; it inflates its layout, applies the same
 * status bar call as the report screen and closes on back.
 */
package com.obrenex.slvideo.ui.detail;

import android.view.View;

import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slvideo.R;

public class FeedbackResultActivity extends DataBindingActivity {

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.activity_feedback_result;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.lightStatusBar(this, false);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }
}
