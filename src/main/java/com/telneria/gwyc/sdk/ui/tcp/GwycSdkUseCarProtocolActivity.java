/*
 * A screen whose toolbar title comes from a string resource and whose single bound text view shows
 * the text returned by a new ProtocolBean's getUserProtocol; the three overrides supply the
 * layout, title and content to the base activity.
 */
package com.telneria.gwyc.sdk.ui.tcp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.protocal.ProtocolBean;

public class GwycSdkUseCarProtocolActivity extends BaseActivity {
    @BindView(R2.id.tv_use_car)
    TextView tvUseCar;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_use_car_protocol;
    }

    @Override
    protected void configToolBar(View leftBtn, TextView titleView) {
        titleView.setText(R.string.gwycsdk_autonym_attestation_protocol_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // tvUseCar must already be bound by the time this runs, otherwise this line throws a
        // NullPointerException.
        tvUseCar.setText(new ProtocolBean().getUserProtocol());
    }
}
