/*
 * Binds the activity's unstartrouteView from its layout on top of the base binding, and clears it
 * again on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.usercar.view.UnStartRouteView;

public class GwycSdkUnStartRouteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkUnStartRouteActivity target;

    public GwycSdkUnStartRouteActivity_ViewBinding(GwycSdkUnStartRouteActivity target) {
        // With no explicit source view, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkUnStartRouteActivity_ViewBinding(GwycSdkUnStartRouteActivity target, View source) {
        super(target, source);

        this.target = target;

        target.unstartrouteView = Utils.findRequiredViewAsType(source, R.id.unstartroute_view, "field 'unstartrouteView'", UnStartRouteView.class);
    }

    @Override
    public void unbind() {
        GwycSdkUnStartRouteActivity target = this.target;
        // A second unbind throws because target is already null. The field is cleared before the
        // base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unstartrouteView = null;

        super.unbind();
    }
}
