/*
 * ButterKnife binder for GroupVH. The constructor finds five views under the source view and
 * stores them on the holder, and unbind clears them. A null target field records that unbinding
 * has already happened, so a binder can be unbound only once.
 */
package com.telneria.gwyc.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupVH_ViewBinding implements Unbinder {
    private GroupVH target;

    public GroupVH_ViewBinding(GroupVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
        // missing any of these five views therefore fails at bind time.
        target.listItemRouteInfoIv = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_iv, "field 'listItemRouteInfoIv'", ImageView.class);
        target.listItemRouteInfoTv1 = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_tv_1, "field 'listItemRouteInfoTv1'", TextView.class);
        target.listItemRouteInfoTv2 = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_tv_2, "field 'listItemRouteInfoTv2'", TextView.class);
        target.listItemRouteInfoTv3 = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_tv_3, "field 'listItemRouteInfoTv3'", TextView.class);
        target.listItemRouteInfoTv4 = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_tv_4, "field 'listItemRouteInfoTv4'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupVH target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first and then nulls each view field on the holder.
        this.target = null;

        target.listItemRouteInfoIv = null;
        target.listItemRouteInfoTv1 = null;
        target.listItemRouteInfoTv2 = null;
        target.listItemRouteInfoTv3 = null;
        target.listItemRouteInfoTv4 = null;
    }
}
