/*
 * Looks up address_view under the given root view and assigns it to the popup's addressView field.
 * unbind clears that field and may run only once.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.address.AddressView;

public class SearchAddressPopupWindow_ViewBinding implements Unbinder {
    private SearchAddressPopupWindow target;

    @UiThread
    public SearchAddressPopupWindow_ViewBinding(SearchAddressPopupWindow target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the layout has no view with this id or if
        // the view is of another type.
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", AddressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressPopupWindow target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressView = null;
    }
}
