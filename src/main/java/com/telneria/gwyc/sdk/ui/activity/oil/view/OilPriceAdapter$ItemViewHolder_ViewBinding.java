/*
 * Binds a price-row holder to its row view for ButterKnife. The constructor looks up both text
 * views by id and assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilPriceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OilPriceAdapter.ItemViewHolder target;

    @UiThread
    public OilPriceAdapter$ItemViewHolder_ViewBinding(OilPriceAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
        target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        OilPriceAdapter.ItemViewHolder target = this.target;
        // target doubles as the bound flag: once unbind has cleared it, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOilType = null;
        target.tvOilPrice = null;
    }
}
