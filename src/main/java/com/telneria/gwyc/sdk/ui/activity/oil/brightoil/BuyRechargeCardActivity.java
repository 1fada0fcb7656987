/*
 * Hosts the fuel-card purchase and recharge flow for one member. init reads the member id from the
 * launching Intent and closes the screen if it is missing. Otherwise it places a RechargeFragment
 * in the container and listens for its payment result. A success opens the bank-card
 * authentication screen and closes this one, and a failure shows the fragment's message. Callers
 * should build the Intent with generateIntent so the extra key matches the one init reads.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.RechargePriceItem;
import com.telneria.gwyc.sdk.utils.ToastUtils;

/**
 * Description:购卡充值(加油卡)
 */

public class BuyRechargeCardActivity extends BaseActivity {
    /**
     * Extra key written by generateIntent and read back in init, so both sides must keep using
     * this same constant.
     */
    private static final String KEY_MEMBER_ID = "member_id";

    @BindView(R2.id.titlebar_tv_title)
    TextView mTvTitle;

    private String            memberId;

    public static Intent generateIntent(Context context, String memberId) {
        Intent intent = new Intent(context, BuyRechargeCardActivity.class);
        intent.putExtra(KEY_MEMBER_ID, memberId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_buy_recharge_card_fragment_container;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("购卡充值");

        memberId = getIntent().getStringExtra(KEY_MEMBER_ID);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // closes the screen before any fragment is created.
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils.showToast("会员ID不能为空");
            finish();
            return;
        }

        RechargeFragment fragment = RechargeFragment.newInstance(memberId);
        fragment.setPayResultCallback(new RechargeFragment.PayResultCallback() {
            @Override
            public void onSuccess(String paymentNo, RechargePriceItem priceItem) {
                // The isFinishing check stops a late callback from opening another screen or
                // showing a toast while this activity is already closing.
                if (!isFinishing()) {
                    ActivityLauncher.viewBindBankCardAuthenticateActivity(BuyRechargeCardActivity.this);
                    BuyRechargeCardActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String paymentNo, String msg) {
                if (!isFinishing()) {
                    ToastUtils.showToast(msg);
                }
            }
        });
        // replace removes whatever fragment is already in rl_container, so running init again
        // leaves one RechargeFragment rather than two stacked ones.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, fragment).commit();
    }
}
