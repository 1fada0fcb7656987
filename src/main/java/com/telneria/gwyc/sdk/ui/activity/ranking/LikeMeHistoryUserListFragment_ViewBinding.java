/*
 * Connects LikeMeHistoryUserListFragment's refresh layout and RecyclerView fields to the given
 * root view, and clears them again. No click handlers are bound, so unbind only nulls the two
 * fields. A second unbind throws because target is already null.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LikeMeHistoryUserListFragment_ViewBinding implements Unbinder {
    private LikeMeHistoryUserListFragment target;

    public LikeMeHistoryUserListFragment_ViewBinding(LikeMeHistoryUserListFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LikeMeHistoryUserListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
    }
}
