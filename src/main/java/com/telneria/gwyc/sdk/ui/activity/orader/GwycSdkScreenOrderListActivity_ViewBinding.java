/*
 * Binds the no_data layout, the RecyclerView and the refresh layout of the order list activity to
 * its fields after the base class binding runs, and sets those fields back to null in unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkScreenOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkScreenOrderListActivity target;

    public GwycSdkScreenOrderListActivity_ViewBinding(GwycSdkScreenOrderListActivity target) {
        // Uses the window's decor view as the root that all views are looked up in.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkScreenOrderListActivity_ViewBinding(GwycSdkScreenOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the ID is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GwycSdkScreenOrderListActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noData = null;
        target.recyclerview = null;
        target.xrefreshview = null;

        super.unbind();
    }
}
