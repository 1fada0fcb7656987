/*
 * Binds the list activity's recycler view, refresh layout and no-data container from the layout,
 * and sets them back to null on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkRescueOrderFormListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkRescueOrderFormListActivity target;

    public GwycSdkRescueOrderFormListActivity_ViewBinding(GwycSdkRescueOrderFormListActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkRescueOrderFormListActivity_ViewBinding(GwycSdkRescueOrderFormListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or a view of the wrong type throws at bind time, and the quoted field
        // name appears in the message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GwycSdkRescueOrderFormListActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefresh = null;
        target.noData = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
