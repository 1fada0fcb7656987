/*
 * Binds the name and detail text views of a search-result row holder for ButterKnife: the
 * constructor assigns both from the row view by id, and unbind sets them back to null. target
 * serves as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SearchAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchAddressAdapter.ItemViewHolder target;

    @UiThread
    public SearchAddressAdapter$ItemViewHolder_ViewBinding(SearchAddressAdapter.ItemViewHolder target,
            View source) {
        this.target = target;

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAddressAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvDetailAddress = null;
    }
}
