/*
 * Binds the back and retry buttons of GwycSdkFaceDiscernActivity, routes both to its onClick
 * through debouncing click listeners, and undoes the binding in unbind.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkFaceDiscernActivity_ViewBinding extends BaseActivity_ViewBinding {

	private GwycSdkFaceDiscernActivity target;
	private View view1461;
	private View view145e;

	public GwycSdkFaceDiscernActivity_ViewBinding(GwycSdkFaceDiscernActivity target) {
		// Searches the window's decor view, so the layout has to be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	public GwycSdkFaceDiscernActivity_ViewBinding(final GwycSdkFaceDiscernActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
		target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
		// Kept so that unbind can remove the listener from this button.
		view1461 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_again, "field 'btAgain' and method 'onClick'");
		target.btAgain = Utils.castView(view, R.id.bt_again, "field 'btAgain'", Button.class);
		view145e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		GwycSdkFaceDiscernActivity target = this.target;
		// A second unbind fails here because target is cleared first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fields are cleared and listeners removed before super.unbind(), so the activity keeps no
		// reference to the old views.
		target.btBack = null;
		target.btAgain = null;

		view1461.setOnClickListener(null);
		view1461 = null;
		view145e.setOnClickListener(null);
		view145e = null;

		super.unbind();
	}
}
