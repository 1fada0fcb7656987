/*
 * Entry screen for manual identity audit, which the real-name state screen opens when starting a
 * verification returns its other outcome. It has no presenter, registers itself with the shared
 * ActivityManager, and opens the manual-audit screen when its single row is tapped.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;

/**
 * Description: <IdentityVerifyManpowerActivity><br>
 */
public class IdentityVerifyManpowerActivity extends BaseMvpActivity {

    @BindView(R2.id.rl_chose_audit)
    RelativeLayout rlChoseAudit;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created because this screen makes no network calls and only navigates.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_identity_verify_manpower;
    }

    @Override
    protected void configToolBar(View headerToolBarLayout, TextView titleTextView) {
        titleTextView.setText(R.string.gwycsdk_identity_verify_audit);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        // Registers with the same ActivityManager registry that the real-name state screen clears
        // with finishAllActivity on back.
        ActivityManager.getInstance().registerActivity(this);


    }


    @OnClick(R2.id.rl_chose_audit)
    public void onClick(View view) {
        int id = view.getId();
        // The annotation uses the R2 id, but the runtime view id is compared with R.id.
        if (id == R.id.rl_chose_audit) {
            //人工审核
            ActivityLauncher.viewManPowerAuditActivity(this);
        }
    }
}
