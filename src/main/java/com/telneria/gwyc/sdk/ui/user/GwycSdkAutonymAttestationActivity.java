/*
 * Collects the user's name for real-name attestation and requires acceptance of the service
 * agreement before moving on to the proof-upload screen. The confirm button is enabled only while
 * the trimmed name is non-empty and the checkbox is ticked; afterTextChanged and the checkbox
 * click keep that state current. The confirm click checks both conditions again and shows a toast
 * for whichever is missing. The displayed phone number comes from the starting intent, and closing
 * the screen posts an ApproveUserBean on the default EventBus.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.inputfilter.InputChineseFilter;

import org.greenrobot.eventbus.EventBus;

/**
 *实名认证：填写姓名并同意协议
 */
public class GwycSdkAutonymAttestationActivity extends BaseMvpActivity<IAutonymAttestationPresenter>
		implements TextWatcher, IAutonymAttestationView {

	@BindView(R2.id.et_name)
	EditText etName;
	@BindView(R2.id.tv_phone)
	TextView tvPhone;
	@BindView(R2.id.cb_autonym_attestation)
	CheckBox cbAutonymAttestation;
	@BindView(R2.id.tv_autonym_agree)
	TextView tvAutonymAgree;
	@BindView(R2.id.bt_affirm)
	Button btAffirm;

	private String smsChannel = "CRET";
	/**
	 * Intent extra key under which the starter passes the phone number to display.
	 */
	public static final String USER_PHONE = "userPhone";
	/**
	 * Trimmed name text, refreshed on every edit; it is null until the first edit, which
	 * TextUtils.isEmpty treats as empty.
	 */
	private String mEtName;
	private String mTvPhone;

	@Override
	protected IAutonymAttestationPresenter createPresenter() {
		return new AutonynAttesationPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gwycsdk_activity_autonym_attestation;
	}

	@Override
	protected void configToolBar(View v, TextView tvTitle) {
		tvTitle.setText(R.string.gwycsdk_autonym_attestation);
		tvTitle.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
	}

	@Override
	protected void initData(Bundle savedInstanceState, Intent intent) {
		ActivityManager.getInstance().registerActivity(this);
		// Names pass through InputChineseFilter and are capped at 10 characters, so inserted text
		// beyond the tenth character is cut off.
		etName.setFilters(new InputFilter[]{InputChineseFilter.getInputFilter(), new InputFilter.LengthFilter(10)});
		etName.addTextChangedListener(this);

		if (getIntent() != null) {
			mTvPhone = getIntent().getStringExtra(USER_PHONE);
			tvPhone.setText(mTvPhone);
		}
	}

	@OnClick({R2.id.cb_autonym_attestation, R2.id.tv_autonym_agree, R2.id.bt_affirm})
	public void onClick(View v) {
		if (v.getId() == R.id.cb_autonym_attestation) {//选中复选框
			// With an empty name the tick leaves the button state unchanged; the state is set once
			// a name is typed, in afterTextChanged.
			if (!TextUtils.isEmpty(mEtName)) {
				if (cbAutonymAttestation.isChecked()) {
					btAffirm.setEnabled(true);
				} else {
					btAffirm.setEnabled(false);
				}
			}
		} else if (v.getId() == R.id.tv_autonym_agree) {//实名认证服务协议
			ActivityLauncher.viewUseCarProtocolActivity(this);
		} else if (v.getId() == R.id.bt_affirm) {//确定
			// Both conditions are checked again on confirm; each failure shows its own toast and
			// returns before navigation.
			if (TextUtils.isEmpty(mEtName)) {
				ToastUtils.showLocalToast(R.string.gwycsdk_you_no_put_name);
				return;
			}
			if (!cbAutonymAttestation.isChecked()) {
				ToastUtils.showLocalToast(R.string.gwycsdk_agree_autonym_attestation_protocol);
				return;
			}
			ActivityLauncher.viewUploadingProveActivity(this, mEtName);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Re-read from the field rather than from s, and trimmed so that a name of only spaces
		// counts as empty and keeps the button disabled.
		mEtName = etName.getText().toString().trim();
		if (!TextUtils.isEmpty(mEtName) && cbAutonymAttestation.isChecked()) {
			btAffirm.setEnabled(true);
		} else {
			btAffirm.setEnabled(false);
		}
	}

	@Override
	public void getVerificationSuccess() {

		hideProgressDialog();
	}

	@Override
	public void getVerificationFailure(String message) {

		hideProgressDialog();
		ToastUtils.showLocalToast(message);
	}

	@Override
	public void getVerificationIdSuccess() {

		// A successful code check also leads to the proof-upload screen, carrying the current
		// name.
		hideProgressDialog();
		ActivityLauncher.viewUploadingProveActivity(this, mEtName);
	}

	@Override
	public void getVerificationIdFailure(String message) {

		hideProgressDialog();
		ToastUtils.showLocalToast(message);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void finish() {
		// Posted before super.finish() so that subscribers are told whenever this screen is
		// finished.
		EventBus.getDefault().post(new ApproveUserBean(0, 0));
		super.finish();
	}
}
