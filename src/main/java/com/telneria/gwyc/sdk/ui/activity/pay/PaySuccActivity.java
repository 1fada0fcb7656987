/*
 * Abstract result screen shown after a payment. It reads the order number, outcome, message and
 * type from the launching Intent and shows a success or failure icon; on failure it also shows the
 * message. Both buttons call a subclass hook and then finish the activity, so subclasses choose
 * the presenter type and where each button leads, using the orderNumber and type fields they can
 * see.
 */
package com.telneria.gwyc.sdk.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public abstract class PaySuccActivity<T extends IBasePresenter> extends BaseMvpActivity<T>{

	/**
	 * Intent extra keys read by initData; launchers must put their values under these exact
	 * strings.
	 */
	public static final String PARAM_ODER_NUMBER = "orderNumber";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_MSG = "msg";
	public static final String PARAM_TYPE = "type";

	/**
	 * Values for the status extra; initData treats any value other than STATUS_SUCC as a failure,
	 * not just STATUS_FAIL.
	 */
	public static final int STATUS_SUCC = 0;
	public static final int STATUS_FAIL = 1;

	@BindView(R2.id.pay_succ_go_order)
	ImageView paySuccGoOrder;
	@BindView(R2.id.pay_succ_go_home)
	ImageView paySuccGoHome;
	@BindView(R2.id.pay_succ_iv_status)
	ImageView paySuccIvStatus;
	@BindView(R2.id.pay_succ_tv_msg)
	TextView paySuccTvMsg;

	protected String orderNumber;
	/**
	 * Starts at success and is also the default for a missing extra, so a launch without a status
	 * shows the success icon.
	 */
	private int status = 0;
	private String msg;
	protected String type;

	@Override
	protected int getLayoutId() {
		return R.layout.gwycsdk_activity_pay_succ;
	}

	@Override
	protected void configToolBar(View view, TextView tvCenterTitle) {
		tvCenterTitle.setText("支付完成");
	}

	@Override
	protected void initData(Bundle savedInstanceState, Intent intent) {
		if(intent != null) {
			orderNumber = intent.getStringExtra(PARAM_ODER_NUMBER);
			status = intent.getIntExtra(PARAM_STATUS, STATUS_SUCC);
			msg = intent.getStringExtra(PARAM_MSG);
			type = intent.getStringExtra(PARAM_TYPE);
		}

		// On success the message TextView is left untouched and keeps whatever text the layout
		// gives it.
		if(status == STATUS_SUCC) {
			paySuccIvStatus.setImageResource(R.mipmap.gwycsdk_pay_succ);
		}else {
			paySuccIvStatus.setImageResource(R.mipmap.gwycsdk_pay_fail);
			paySuccTvMsg.setText(msg);
		}
	}

	@OnClick({R2.id.pay_succ_go_order, R2.id.pay_succ_go_home})
	public void onViewClicked(View view) {
		// Ids are compared in an if-chain against R.id values, and the matching hook runs before
		// finish(), so a subclass can start its next screen from this activity.
		int i = view.getId();
		if (i == R.id.pay_succ_go_order) {
			clickBtn1();
			finish();
		} else if (i == R.id.pay_succ_go_home) {
			clickBtn2();
			finish();
		}
	}
	protected abstract void clickBtn1();

	protected abstract void clickBtn2();
}
