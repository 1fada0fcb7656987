/*
 * Group row holder for an expandable route list. ButterKnife fills its icon and four text views
 * during construction, and reset returns them to a default icon and empty text.
 */
package com.telneria.gwyc.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.comm.lib.expandadapter.BaseExpandableRecyclerViewAdapter;

public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

    /**
     * The annotations use the R2 ids that ButterKnife needs in library modules. The matching
     * binder looks the same views up by R.id.
     */
    @BindView(R2.id.list_item_route_info_iv)
    ImageView listItemRouteInfoIv;
    @BindView(R2.id.list_item_route_info_tv_1)
    TextView listItemRouteInfoTv1;
    @BindView(R2.id.list_item_route_info_tv_2)
    TextView listItemRouteInfoTv2;
    @BindView(R2.id.list_item_route_info_tv_3)
    TextView listItemRouteInfoTv3;
    @BindView(R2.id.list_item_route_info_tv_4)
    TextView listItemRouteInfoTv4;

    GroupVH(View group) {
        super(group);
        ButterKnife.bind(this, group);
    }

    @Override
    protected void onExpandStatusChanged(RecyclerView.Adapter expandableRecyclerViewAdapter, boolean isExpand) {

    }

    /**
     * Restoring every view to its default means a recycled holder shows nothing from an earlier
     * row until new values are set.
     */
    public void reset() {
        listItemRouteInfoIv.setImageResource(R.mipmap.gwycsdk_route_info_defult);
        listItemRouteInfoTv1.setText("");
        listItemRouteInfoTv2.setText("");
        listItemRouteInfoTv3.setText("");
        listItemRouteInfoTv4.setText("");
    }
}
