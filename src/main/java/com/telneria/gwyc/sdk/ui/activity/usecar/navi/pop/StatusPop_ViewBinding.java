/*
 * Binding class that ButterKnife.bind(this, contentView) in StatusPop looks up and constructs. It
 * assigns the four CheckBox fields by resource id, and unbind clears them again.
 * Utils.findRequiredViewAsType throws an exception naming the field if a view is missing or has
 * another type.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.pop;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class StatusPop_ViewBinding implements Unbinder {
    private StatusPop target;

    @UiThread
    public StatusPop_ViewBinding(StatusPop target, View source) {
        this.target = target;

        target.popNaviStatusCb1 = Utils.findRequiredViewAsType(source, R.id.pop_navi_status_cb_1, "field 'popNaviStatusCb1'", CheckBox.class);
        target.popNaviStatusCb2 = Utils.findRequiredViewAsType(source, R.id.pop_navi_status_cb_2, "field 'popNaviStatusCb2'", CheckBox.class);
        target.popNaviStatusCb3 = Utils.findRequiredViewAsType(source, R.id.pop_navi_status_cb_3, "field 'popNaviStatusCb3'", CheckBox.class);
        target.popNaviStatusCb4 = Utils.findRequiredViewAsType(source, R.id.pop_navi_status_cb_4, "field 'popNaviStatusCb4'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusPop target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the popup even while the fields
        // are being reset.
        this.target = null;

        target.popNaviStatusCb1 = null;
        target.popNaviStatusCb2 = null;
        target.popNaviStatusCb3 = null;
        target.popNaviStatusCb4 = null;
    }
}
