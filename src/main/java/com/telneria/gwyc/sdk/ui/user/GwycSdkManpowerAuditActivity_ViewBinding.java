/*
 * Binds the shot image and next button of GwycSdkManpowerAuditActivity, routes taps on both to its
 * onClick through debouncing listeners, and releases them in unbind.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkManpowerAuditActivity_ViewBinding extends BaseActivity_ViewBinding {

	private GwycSdkManpowerAuditActivity target;
	private View view17b6;
	private View view146f;

	public GwycSdkManpowerAuditActivity_ViewBinding(GwycSdkManpowerAuditActivity target) {
		// Uses the window's decor view as the root, so the layout must be set first; a missing id
		// or a wrong view type throws during binding.
		this(target, target.getWindow().getDecorView());
	}

	public GwycSdkManpowerAuditActivity_ViewBinding(final GwycSdkManpowerAuditActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_shoot, "field 'ivShoot' and method 'onClick'");
		target.ivShoot = Utils.castView(view, R.id.iv_shoot, "field 'ivShoot'", ImageView.class);
		// Held so that unbind can later detach the listener from the image view.
		view17b6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
		target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
		view146f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		GwycSdkManpowerAuditActivity target = this.target;
		// Clearing target first makes a repeated unbind throw rather than act on views already
		// released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivShoot = null;
		target.btNext = null;

		view17b6.setOnClickListener(null);
		view17b6 = null;
		view146f.setOnClickListener(null);
		view146f = null;

		super.unbind();
	}
}
