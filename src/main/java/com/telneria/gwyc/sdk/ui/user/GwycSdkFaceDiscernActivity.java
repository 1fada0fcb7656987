/*
 * Shows the face-detection status and offers two choices: leave or try again. Trying again asks
 * the presenter for a verification token and hands it to RPSDK. A pass opens the real-name state
 * screen, filled from the cached user info and the ticket id; a fail closes this screen. The
 * presenter may instead report that another route is needed, which opens the manual identity
 * verification screen, and a saved approval refreshes the cached user info.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ToastUtils;

/**
 *拍照状态页
 */
public class GwycSdkFaceDiscernActivity extends BaseMvpActivity<IRealNameStatePresenter> implements IRealNameStateView {

	@BindView(R2.id.bt_back)
	Button btBack;
	@BindView(R2.id.bt_again)
	Button btAgain;

	public static final String FACE_DISCERN_TOKEN = "discernToken";
	private String mToken;

	@Override
	protected IRealNameStatePresenter createPresenter() {
		return new RealNameStatePresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gwycsdk_activity_face_discern;
	}

	@Override
	protected void configToolBar(View v, TextView tvTitle) {
		tvTitle.setText(R.string.gwycsdk_face_detection_hint);
		tvTitle.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
	}

	@Override
	protected void initData(Bundle savedInstanceState, Intent intent) {

	}

	@OnClick({R2.id.bt_back, R2.id.bt_again})
	public void onClick(View v) {

		if (v.getId() == R.id.bt_back) {//返回
			finish();
		} else if (v.getId() == R.id.bt_again) {//再次拍照
			// The dialog stays up until one of the upload callbacks below hides it.
			showProgressDialog();
			mPresenter.getUploadApprove("RPBioOnly");
		}
	}

	@Override
	public void getUpLoadApproveSuccess(FaceApproveBean faceApproveBean) {
		hideProgressDialog();

		// The dialog is hidden before RPSDK takes over the screen; the outcome arrives in
		// onAuditResult.
		RPSDK.start(faceApproveBean.getData().getToken(), GwycSdkFaceDiscernActivity.this,
				new  RPSDK.RPCompletedListener() {
					@Override
					public void onAuditResult(RPSDK.AUDIT audit, String s) {

						if (audit == RPSDK.AUDIT.AUDIT_PASS) {//成功
							// Name, certificate card and remark come from the user info held by
							// UserHelper, not from the SDK reply; only the ticket id is taken from
							// faceApproveBean.
							DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
							ActivityLauncher.viewRealNameStateActivity(GwycSdkFaceDiscernActivity.this,
									userInfo.getUserName(), userInfo.getCertificateCard(), 1, userInfo.getRealPersonRemark(),
									faceApproveBean.getData().getTicketId());
						} else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {//失败
							GwycSdkFaceDiscernActivity.this.finish();
						} else {//不通过
							RPSDK.AUDIT notPassed = RPSDK.AUDIT.AUDIT_NOT;
						}
					}
				});
	}

	@Override
	public void getUploadApproveOther() {
		hideProgressDialog();
		ActivityLauncher.viewIdentityVerifyManpowerActivity(GwycSdkFaceDiscernActivity.this);
	}

	@Override
	public void getUpLoadApproveFailure(String message) {
		hideProgressDialog();
		ToastUtils.showLocalToast(message);
	}

	@Override
	public void getSaveApproveSuccess() {

		hideProgressDialog();
		// Refreshes the user info held by UserHelper so that it reflects the saved approval.
		UserHelper.getInstance().updateUserInfo(false);
	}

	@Override
	public void getSaveApproveFailure(String message) {
		hideProgressDialog();
		ToastUtils.showLocalToast(message);
	}
}
