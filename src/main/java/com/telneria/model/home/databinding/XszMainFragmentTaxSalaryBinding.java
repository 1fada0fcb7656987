/*
 * Gives typed access to three id views of the salary tax layout, one FrameLayout and two
 * TextViews, plus inflate and bind factories that route through the library to the Impl subclass,
 * which sets the fields once.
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

/** The views of xsz_main_fragment_tax_salary that have ids, as the data binding compiler would type them. */
public abstract class XszMainFragmentTaxSalaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayoutTax;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvYear;

  /**
   * tvMonth and tvYear share a type, so swapping them here or in the Impl's casts goes unnoticed
   * by the compiler.
   */
  protected XszMainFragmentTaxSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayoutTax, android.widget.TextView tvMonth, android.widget.TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutTax = frameLayoutTax;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @NonNull
  public static XszMainFragmentTaxSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the Impl through the library, using the default component.
    return (XszMainFragmentTaxSalaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_fragment_tax_salary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainFragmentTaxSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent.
    return inflate(inflater, null, false);
  }

  public static XszMainFragmentTaxSalaryBinding bind(@NonNull View view) {
    // The view must come from this layout for the lookup by layout id to match.
    return (XszMainFragmentTaxSalaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_fragment_tax_salary);
  }
}
