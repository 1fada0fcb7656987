/*
 * Binds the CheckBox of a type-list row holder for ButterKnife: the constructor assigns it from
 * the row view, and unbind clears it, throwing if it is called twice.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OilTypeAdapter.ItemViewHolder target;

    @UiThread
    public OilTypeAdapter$ItemViewHolder_ViewBinding(OilTypeAdapter.ItemViewHolder target,
            View source) {
        this.target = target;

        // Fails, naming the field in the message, if the row lacks this id or the view found is
        // not a CheckBox.
        target.listItemOilType = Utils.findRequiredViewAsType(source, R.id.list_item_oil_type, "field 'listItemOilType'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OilTypeAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItemOilType = null;
    }
}
