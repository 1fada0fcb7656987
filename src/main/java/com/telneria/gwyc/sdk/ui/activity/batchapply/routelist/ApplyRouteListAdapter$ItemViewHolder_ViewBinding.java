/*
 * Binds the row views of ApplyRouteListAdapter's ItemViewHolder from a row's item view. The
 * constructor looks up two plain views, a card, seven text views and a checkbox, and stores them
 * in the holder's fields. unbind sets each of them back to null and throws if it has already run.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

/**
 * ApplyRouteListAdapter$ItemViewHolder_ViewBinding
 */
public class ApplyRouteListAdapter$ItemViewHolder_ViewBinding implements Unbinder
{
    /**
     * Non-null only between the constructor and unbind, which uses it to detect a repeated call.
     */
    private ApplyRouteListAdapter.ItemViewHolder target;

    public ApplyRouteListAdapter$ItemViewHolder_ViewBinding(ApplyRouteListAdapter.ItemViewHolder target,
            View source)
    {
        // No listeners are attached here; the holder's own constructor sets the checkbox listener
        // after binding.
        this.target = target;

        // v1 and v2 are bound as untyped views because the adapter only toggles their visibility.
        target.v1 = Utils.findRequiredView(source, R.id.item_list_approval_item_1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.item_list_approval_item_2, "field 'v2'");
        target.cardView = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_cardview, "field 'cardView'", CardView.class);
        target.tvTitleType = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_title_type, "field 'tvTitleType'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_distance, "field 'tvDistance'", TextView.class);
        target.tvEndLocation = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_end_location, "field 'tvEndLocation'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_reason, "field 'tvReason'", TextView.class);
        target.tvStartLocation = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_start_location, "field 'tvStartLocation'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source,
                R.id.item_list_approval_card_type, "field 'tvType'", TextView.class);
        // Every lookup is required, so a row layout that lacks any of these ids throws during
        // holder creation.
        target.cb = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cb, "field 'cb'",
                CheckBox.class);
    }

    @Override
    public void unbind()
    {
        ApplyRouteListAdapter.ItemViewHolder target = this.target;
        // A second unbind throws rather than silently nulling fields again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are cleared; the checkbox keeps its click listener.
        target.v1 = null;
        target.v2 = null;
        target.cardView = null;
        target.tvTitleType = null;
        target.tvDistance = null;
        target.tvEndLocation = null;
        target.tvReason = null;
        target.tvStartLocation = null;
        target.tvTime = null;
        target.tvType = null;
        target.cb = null;
    }
}
