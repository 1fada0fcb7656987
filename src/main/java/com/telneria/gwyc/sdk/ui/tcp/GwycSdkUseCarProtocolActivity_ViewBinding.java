/*
 * Binds the activity's tvUseCar field to the tv_use_car view after the base binding has run, and
 * clears that field again on unbind before the base unbind runs.
 */
package com.telneria.gwyc.sdk.ui.tcp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkUseCarProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GwycSdkUseCarProtocolActivity target;

    public GwycSdkUseCarProtocolActivity_ViewBinding(GwycSdkUseCarProtocolActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkUseCarProtocolActivity_ViewBinding(GwycSdkUseCarProtocolActivity target, View source) {
        super(target, source);
        this.target = target;

        // ButterKnife throws with a message naming this field if the id is absent or the view is
        // not a TextView.
        target.tvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
    }

    @Override
    public void unbind() {
        GwycSdkUseCarProtocolActivity target = this.target;
        // target was set to null by the first unbind, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvUseCar = null;

        super.unbind();
    }
}
