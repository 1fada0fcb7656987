/*
 * Shows and changes whether the user's trip mileage is visible in the ranking. initData marks the
 * switch not clickable, turns a touch on it into a confirmation dialog, and asks the presenter for
 * the stored setting. getRankingUserSettingSuccess copies isShow, id and imgShow into isPrivacy,
 * settingId and mUrl. A dialog choice that differs from isPrivacy sends the new value together
 * with settingId and mUrl. The result callbacks then either flip isPrivacy or put the switch back
 * to it, so the switch matches isPrivacy once a request finishes.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRankingSettingPresenter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRankingSettingView;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.RankingSettingPresenter;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

public class GwycSdkRankingSettingActivity extends BaseMvpActivity<IRankingSettingPresenter> implements IRankingSettingView{
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.image_switch)
    Switch imageSwitch;
    /**
     * isPrivacy mirrors the stored setting: it is true when the server's isShow is "1", and
     * showTipDialog picks both its text and its action from it.
     */
    private boolean isPrivacy = false;
    private boolean setPrivacy = false;
    private boolean isFirst = true;
    private String mUrl;
    private String settingId;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_ranking_setting;
    }

    @Override
    protected void configToolBar(View mToolBar, TextView mTitlebarTvTitle) {
        mTitlebarTvTitle.setText("设置");
        setTitlebarIvLeft(R.drawable.gwycsdk_icon_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        imageSwitch.setClickable(false);
        // Returning false leaves the event unconsumed, so the switch still gets its own touch
        // handling after the dialog is requested.
        imageSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showTipDialog();
                return false;
            }
        });
        // Until the setting arrives, isPrivacy is false and settingId and mUrl are null, and a
        // dialog choice made before then sends them as they are.
        mPresenter.getRankingPrivacy();
    }

    @OnClick({R2.id.rl_next,R2.id.image_switch})
    public void OnClick(View view){
        // Clicks on image_switch are bound to this method too, but nothing is done for them here.
        if(R.id.rl_next == view.getId()){
            ActivityLauncher.viewRankingHistoryActivity(this);
        }
    }

    /**
     * Each button sends a request only when it means a change: positive sends "1" while isPrivacy
     * is false, and negative sends "0" while isPrivacy is true; the other two cases just close the
     * dialog.
     */
    private void showTipDialog() {
        String content = isPrivacy ? "请确认是否隐藏您的行程信息，隐藏后，他人将无法看到您的行驶里程"
                : "请确认是否公开您的行程信息，公开后，他人将可以看到您的行驶里程";
        String positiveButtonTitle = isPrivacy ? "无需隐藏" : "确认公开";
        String negativeButtonTitle = isPrivacy ? "确认隐藏" : "取消公开";
        TipUtils.showTip(GwycSdkRankingSettingActivity.this, "提示", content,
                positiveButtonTitle, negativeButtonTitle,
                R.color.gwycsdk_color_3770eb, R.color.gwycsdk_color_34363b,
                true,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog confirmDialog) {
                        // When ClickUtil.isQuickClick() reports true, the handler returns before
                        // dismiss, leaving the dialog open with no request sent.
                        if (ClickUtil.isQuickClick()) {
                            return;
                        }
                        // 事件监听处理
                        if (!isPrivacy) {
                            showProgressDialog();
                            mPresenter.setRankingPrivacy("1", mUrl, settingId);
                        }
                        confirmDialog.dismiss();
                    }
                },
                new ConfirmDialog.NegativeListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog confirmDialog) {
                        if (ClickUtil.isQuickClick()) {
                            return;
                        }
                        if (isPrivacy){
                            showProgressDialog();
                            mPresenter.setRankingPrivacy("0", mUrl, settingId);
                        }
                        confirmDialog.dismiss();
                    }
                });

    }

    @Override
    protected IRankingSettingPresenter createPresenter() {
        return new RankingSettingPresenter(this);
    }

    @Override
    public void getRankingSettingSuccess() {
        hideProgressDialog();
        // Success toggles rather than setting a value, so each request must stand for exactly one
        // change; e.g. with isPrivacy false, a successful "1" makes it true and checks the switch.
        isPrivacy = !isPrivacy;
        imageSwitch.setChecked(isPrivacy);
    }

    @Override
    public void getRankingSettingFailure(String msg) {
        hideProgressDialog();
        // Re-applying the unchanged isPrivacy undoes any visual toggle the touch left on the
        // switch.
        imageSwitch.setChecked(isPrivacy);
        ToastUtils.showToastCenter(ToastUtils.State.COMMON,msg);
    }

    @Override
    public void getRankingUserSettingSuccess(RankingSettingBean satisfactionConfigEntity) {
        // With a null bean or null data nothing changes, and the defaults noted at initData
        // remain.
        if (satisfactionConfigEntity != null && satisfactionConfigEntity.getData() != null) {
            if ("1".equals(satisfactionConfigEntity.getData().getIsShow())) {
                isPrivacy = true;
                imageSwitch.setChecked(isPrivacy);
            } else {
                isPrivacy = false;
                imageSwitch.setChecked(isPrivacy);
            }
            // settingId and mUrl are kept only so they can be sent back with setRankingPrivacy.
            settingId = satisfactionConfigEntity.getData().getId();
            mUrl = satisfactionConfigEntity.getData().getImgShow();
            isFirst = false;
        }
    }

    @Override
    public void getRankingUserSettingFailure(String msg) {
        // A failed load only shows the message; isPrivacy stays false.
        ToastUtils.showToastCenter(ToastUtils.State.COMMON,msg);
    }
}
