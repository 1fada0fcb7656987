/*
 * Gives typed access to the one RecyclerView that the tax-months-detail layout declares with an
 * id, plus static entry points that create a binding for that layout. Both inflate overloads and
 * bind go through the default DataBindingComponent, so whatever component DataBindingUtil holds at
 * call time is attached to the new binding. The constructor only stores the view handed to it by
 * the concrete subclass.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The views of xsz_main_home_activity_tax_months_detail that have ids, as the data binding compiler would type them. */
public abstract class XszMainHomeActivityTaxMonthsDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRate;

  protected XszMainHomeActivityTaxMonthsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewRate = recyclerViewRate;
  }

  @NonNull
  public static XszMainHomeActivityTaxMonthsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (XszMainHomeActivityTaxMonthsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_months_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainHomeActivityTaxMonthsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the root comes back detached and no parent
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  public static XszMainHomeActivityTaxMonthsDetailBinding bind(@NonNull View view) {
    return (XszMainHomeActivityTaxMonthsDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_months_detail);
  }
}
