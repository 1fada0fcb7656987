/*
 * Shows the user's real-name verification state and lets a user whose verification failed restart
 * face verification. initData fills in the name, the formatted ID number, and a status icon and
 * hint from intent extras; if a ticket ID was passed, it saves that verification result through
 * the presenter. Tapping retry asks the presenter for a verification token and starts RPSDK with
 * it. On a pass the ticket is saved and this screen is reopened with status 1, a failure opens the
 * face-recognition screen, and the presenter's other outcome opens the manual-audit screen. Back
 * closes every registered activity, and finish posts the state on EventBus.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: <实名认证状态页><br>
 */
public class RealNameStateActivity extends BaseMvpActivity<IRealNameStatePresenter> implements IRealNameStateView {
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_real_name_papers)
    TextView tvRealNamePapers;
    @BindView(R2.id.li_back_new)
    LinearLayout liBackNew;
    @BindView(R2.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_state_hint)
    TextView tvStateHint;
    @BindView(R2.id.tv_right_title)
    TextView tvRightTitle;
    //真名
    public static final String REAL_NAME = "realName";
    //编号
    public static final String REAL_NAME_ID = "realNameId";
    //状态
    public static final String REAL_STATUS = "realStatus";
    //原因
    public static final String REAL_REMARK = "realRemark";
    //token
    public static final String REAL_TICKET_ID = "realTicketId";

    /**
     * Status from the intent, with 1 approved, 2 under review and 3 failed; it stays 0 when no
     * name was passed, and finish reports it on EventBus.
     */
    private int mStatus;

    @Override
    protected IRealNameStatePresenter createPresenter() {
        return new RealNameStatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_real_name_state;
    }

    @Override
    protected void configToolBar(View headerToolBarLayout, TextView titleTextView) {
        // The shared toolbar is hidden; the layout's own back row and title views stand in for it.
        hideToolBarLayout(true);

    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        tvCenterTitle.setText(R.string.gwycsdk_autonym_attestation);
        ActivityManager.getInstance().registerActivity(this);
        // The whole status block is skipped unless a non-empty name is given, so the ID number,
        // status and remark are only read when a name is present.
        if (getIntent().getStringExtra(REAL_NAME) != null && !getIntent().getStringExtra(REAL_NAME).equals("")) {
            String realName = getIntent().getStringExtra(REAL_NAME);
            String realNameId = getIntent().getStringExtra(REAL_NAME_ID);
            mStatus = getIntent().getIntExtra(REAL_STATUS, 0);
            String realRemark = getIntent().getStringExtra(REAL_REMARK);

            tvName.setText(realName);
            // The ID number is shown through StringUtils.formatLastFour rather than as passed.
            tvRealNamePapers.setText(StringUtils.formatLastFour(realNameId));
            // Each status sets its own hint and icon; only status 3 shows the retry button, and
            // any other value leaves the layout defaults in place.
            if (mStatus == 1) {
                //已完成
                tvStateHint.setText("个人实名认证成功 您提交的资料已通过审批");
                Glide.with(this).load(R.drawable.gwycsdk_icon_state_finish).into(ivState);
                // Hidden so that a completed verification cannot be restarted.
                tvRightTitle.setVisibility(View.GONE);
            } else if (mStatus == 2) {
                //进行中
                tvStateHint.setText("提交成功，请耐心等待审核结果");
                Glide.with(this).load(R.drawable.gwycsdk_icon_state_under_way).into(ivState);
                tvRightTitle.setVisibility(View.GONE);
            } else if (mStatus == 3) {
                //失败
                if (TextUtils.isEmpty(realRemark)) {
                    tvStateHint.setText("认证失败，请重新提交认证");
                } else {
                    tvStateHint.setText(realRemark);
                }
                Glide.with(this).load(R.drawable.gwycsdk_icon_state_failure).into(ivState);
                //失败可重新上传
                tvRightTitle.setVisibility(View.VISIBLE);
            }

        }

        // A ticket ID in the intent is saved straight away with the RPBioOnly type, whether or not
        // a name extra was given.
        if (getIntent().getStringExtra(REAL_TICKET_ID) != null) {
            //保存token
            String ticketId = getIntent().getStringExtra(REAL_TICKET_ID);
            // Uses the same RPBioOnly type that onClick starts verification with.
            mPresenter.getSaveApproveInfo("RPBioOnly", ticketId);
        }
    }

    @OnClick({R2.id.li_back_new, R2.id.tv_right_title})
    public void onClick(View view) {
        int id = view.getId();
        // The layout's back row closes the whole registered flow, not just this screen.
        if (id == R.id.li_back_new) {
            //返回
            ActivityManager.getInstance().finishAllActivity();
        } else if (id == R.id.tv_right_title) {
            //重新上传
            showProgressDialog();
            mPresenter.getUploadApprove("RPBioOnly");
        }
    }

    @Override
    public void onBackPressed() {
        // System back also clears every registered activity after the default handling.
        super.onBackPressed();
        //销毁所有activity
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void getUpLoadApproveSuccess(FaceApproveBean aproveBean) {
        hideProgressDialog();
        // The server's token starts the RPSDK verification; the ticket ID from the same response
        // is what gets saved on a pass.
        RPSDK.start(aproveBean.getData().getToken(), this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                //认证结果处理
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    //认证通过
                    //保存认证结果
                    mPresenter.getSaveApproveInfo("RPBioOnly", aproveBean.getData().getTicketId());
                    // The reopened screen gets its name, ID number and remark from the cached user
                    // info, with status 1 and a null final argument.
                    DataUserInfoBean.UserInfoBean mUserInfoBean = UserHelper.getInstance().getUserInfo();
                    //重新打开实名认证状态页以显示认证成功
                    ActivityLauncher.viewRealNameStateActivity(RealNameStateActivity.this,
                            mUserInfoBean.getUserName(), mUserInfoBean.getCertificateCard(), 1,
                            mUserInfoBean.getRealPersonRemark(),
                            (String) null);
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    //认证不通过
                    ActivityLauncher.viewFaceDiscernActivity(RealNameStateActivity.this);
                } else {
                    //认证终止或未完成
                    RPSDK.AUDIT auditNot = RPSDK.AUDIT.AUDIT_NOT;
                }
            }
        });
    }

    @Override
    public void getUploadApproveOther() {
        // This outcome sends the user to manual audit instead of face verification.
        hideProgressDialog();
        ActivityLauncher.viewIdentityVerifyManpowerActivity(this);
    }

    @Override
    public void getUpLoadApproveFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getSaveApproveSuccess() {
        hideProgressDialog();
        // After the save succeeds, the cached user info is refreshed through UserHelper.
        UserHelper.getInstance().updateUserInfo(false);

    }

    @Override
    public void getSaveApproveFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void finish() {
        // Posted on every finish, however the screen closes, as an ApproveUserBean built from 1
        // and the current mStatus.
        EventBus.getDefault().post(new ApproveUserBean(1, mStatus));
        super.finish();

    }

}
