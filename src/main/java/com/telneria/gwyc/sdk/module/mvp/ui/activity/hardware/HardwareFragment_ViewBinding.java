/*
 * Binds the fragment's list and refresh views from the inflated layout by id, and clears those
 * fields on unbind.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HardwareFragment_ViewBinding implements Unbinder {
    private HardwareFragment target;

    public HardwareFragment_ViewBinding(HardwareFragment target, View source) {
        this.target = target;

        // Fails with an error that names the field if the id is missing or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HardwareFragment target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;

    }
}
