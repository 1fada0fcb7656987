/*
 * Wires GwycSdkAutonymAttestationActivity to its layout for ButterKnife. The constructor looks up
 * the name field, phone text, checkbox, agreement text and confirm button, stores them in the
 * activity's fields and routes clicks on the last three to its onClick. unbind reverses this by
 * clearing the fields and listeners, and may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkAutonymAttestationActivity_ViewBinding extends BaseActivity_ViewBinding {

	private GwycSdkAutonymAttestationActivity target;
	private View view14f3;
	private View view1d7a;
	private View view145d;

	public GwycSdkAutonymAttestationActivity_ViewBinding(GwycSdkAutonymAttestationActivity target) {
		// With no explicit root, views are searched in the window's decor view, so the layout must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	public GwycSdkAutonymAttestationActivity_ViewBinding(final GwycSdkAutonymAttestationActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws when an id is missing and castView throws when the view has the
		// wrong type, so a layout mismatch fails at bind time.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cb_autonym_attestation, "field 'cbAutonymAttestation' and method 'onClick'");
		target.cbAutonymAttestation = Utils.castView(view, R.id.cb_autonym_attestation, "field 'cbAutonymAttestation'", CheckBox.class);
		// The clickable view is kept in view14f3 so that unbind can detach its listener.
		view14f3 = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has processed the
		// first one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_autonym_agree, "field 'tvAutonymAgree' and method 'onClick'");
		target.tvAutonymAgree = Utils.castView(view, R.id.tv_autonym_agree, "field 'tvAutonymAgree'", TextView.class);
		view1d7a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
		target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
		view145d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		GwycSdkAutonymAttestationActivity target = this.target;
		// target is nulled before anything else, so a second unbind call fails here instead of
		// touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etName = null;
		target.tvPhone = null;
		target.cbAutonymAttestation = null;
		target.tvAutonymAgree = null;
		target.btAffirm = null;

		view14f3.setOnClickListener(null);
		view14f3 = null;
		view1d7a.setOnClickListener(null);
		view1d7a = null;
		view145d.setOnClickListener(null);
		view145d = null;

		super.unbind();
	}
}
