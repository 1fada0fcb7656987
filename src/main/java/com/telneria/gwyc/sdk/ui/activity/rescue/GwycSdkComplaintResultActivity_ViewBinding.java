/*
 * Binds the complaint result screen's four text views onto the activity by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkComplaintResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkComplaintResultActivity target;

    public GwycSdkComplaintResultActivity_ViewBinding(GwycSdkComplaintResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkComplaintResultActivity_ViewBinding(GwycSdkComplaintResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing from
        // the layout.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
        target.tvDisposeTime = Utils.findRequiredViewAsType(source, R.id.tv_dispose_time, "field 'tvDisposeTime'", TextView.class);
        target.tvComplaintDispose = Utils.findRequiredViewAsType(source, R.id.tv_complaint_dispose, "field 'tvComplaintDispose'", TextView.class);
    }

    @Override
    public void unbind() {
        GwycSdkComplaintResultActivity target = this.target;
        // this.target serves as the bound flag, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvComplaint = null;
        target.tvDisposeTime = null;
        target.tvComplaintDispose = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
