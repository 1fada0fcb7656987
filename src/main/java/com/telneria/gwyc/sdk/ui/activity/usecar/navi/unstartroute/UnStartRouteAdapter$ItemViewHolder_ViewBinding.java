/*
 * Fills the four text views of an unstarted-route list item from the item view, and sets them back
 * to null on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class UnStartRouteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private UnStartRouteAdapter.ItemViewHolder target;

    public UnStartRouteAdapter$ItemViewHolder_ViewBinding(UnStartRouteAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the item layout or is not a
        // TextView. The quoted field name is used in its error message.
        target.listItemUnstartrouteTime = Utils.findRequiredViewAsType(source, R.id.list_item_unstartroute_time, "field 'listItemUnstartrouteTime'", TextView.class);
        target.listItemUnstartrouteStart = Utils.findRequiredViewAsType(source, R.id.list_item_unstartroute_start, "field 'listItemUnstartrouteStart'", TextView.class);
        target.listItemUnstartrouteEnd = Utils.findRequiredViewAsType(source, R.id.list_item_unstartroute_end, "field 'listItemUnstartrouteEnd'", TextView.class);
        target.tvTaskSign = Utils.findRequiredViewAsType(source, R.id.tv_task_sign, "field 'tvTaskSign'", TextView.class);
    }

    @Override
    public void unbind() {
        UnStartRouteAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItemUnstartrouteTime = null;
        target.listItemUnstartrouteStart = null;
        target.listItemUnstartrouteEnd = null;
        target.tvTaskSign = null;
    }
}
