/*
 * Binds xreimburser_home_faqi_shenpi_item with nothing to observe or update: the constructor
 * clears the root's tag and tags it with this binding, and every other method does nothing or
 * reports no pending work and no accepted variable.
 */
package com.telneria.xreimbursement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of xreimburser_home_faqi_shenpi_item, as the data binding compiler generates it: no variables; the adapter fills the row. */
public class XreimburserHomeFaqiShenpiItemBindingImpl extends ViewDataBinding {

    public XreimburserHomeFaqiShenpiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, is mapped with no ids, and no local fields are observed.
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
