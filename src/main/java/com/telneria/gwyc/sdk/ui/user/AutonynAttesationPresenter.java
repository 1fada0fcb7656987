/*
 * Drives the two SMS steps of real-name attestation. getVerificationCode asks the model to send a
 * code to a mobile number over a given channel, and getVerificationCodeId submits that number,
 * channel and entered code. Each model reply goes to a matching pair of view callbacks: success
 * when the result reports isSucc, failure otherwise, with the server or error message passed
 * along.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class AutonynAttesationPresenter extends BasePresenter<IAutonymAttestationView>
		implements IAutonymAttestationPresenter {

	private AutonymAttestationModel autonymAttestationModel;

	public AutonynAttesationPresenter(IAutonymAttestationView view) {
		super(view);
		// The model is created once per presenter and reused for every request.
		autonymAttestationModel = new AutonymAttestationModel();
	}

	@Override
	public void getVerificationCode(String mobile, String smsChannel) {

		autonymAttestationModel.getVerificationCode(mobile, smsChannel,
				new RxCallBack<BaseResult>() {

			@Override
			public void onSuccess(BaseResult result) {
				// getView() can return null, so every callback checks it before touching the view;
				// a reply that arrives while it is null is dropped.
				if (getView() != null) {
					if (result.isSucc()) {
						getView().getVerificationSuccess();
					} else {
						getView().getVerificationFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
				if (getView() != null) {
					getView().getVerificationFailure(throwable.getMessage());
				}
			}
		});
	}

	@Override
	public void getVerificationCodeId(String mobile, String smsChannel, String verifyCode) {

		autonymAttestationModel.getVerificationCodeId(mobile, smsChannel, verifyCode,
				new RxCallBack<BaseResult>() {

			@Override
			public void onSuccess(BaseResult result) {
				if (getView() != null) {
					if (result.isSucc()) {
						getView().getVerificationIdSuccess();
					} else {
						getView().getVerificationIdFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
				if (getView() != null) {
					getView().getVerificationIdFailure(throwable.getMessage());
				}
			}
		});
	}
}
