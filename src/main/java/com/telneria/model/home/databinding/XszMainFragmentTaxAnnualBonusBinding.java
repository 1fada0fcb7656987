/*
 * Keeps typed references to three id views of the annual-bonus layout, a FrameLayout and two
 * TextViews, and provides the usual inflate and bind factories. The Impl subclass supplies the
 * views once, through the constructor.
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

/** The views of xsz_main_fragment_tax_annual_bonus that have ids, as the data binding compiler would type them. */
public abstract class XszMainFragmentTaxAnnualBonusBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, so a change to another container type in the layout makes the Impl's
   * cast fail when the binding is built.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutTaxAfter;

  @NonNull
  public final android.widget.TextView tvAfterTax;

  @NonNull
  public final android.widget.TextView tvBeforeTax;

  /**
   * The arguments are stored unchanged. Reordering them requires matching changes to the Impl's
   * casts, because the two TextViews share a type and are matched only by position.
   */
  protected XszMainFragmentTaxAnnualBonusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayoutTaxAfter, android.widget.TextView tvAfterTax, android.widget.TextView tvBeforeTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutTaxAfter = frameLayoutTaxAfter;
    this.tvAfterTax = tvAfterTax;
    this.tvBeforeTax = tvBeforeTax;
  }

  @NonNull
  public static XszMainFragmentTaxAnnualBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the library, which builds the Impl and uses the default component.
    return (XszMainFragmentTaxAnnualBonusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_fragment_tax_annual_bonus, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainFragmentTaxAnnualBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static XszMainFragmentTaxAnnualBonusBinding bind(@NonNull View view) {
    // Binds a view inflated from this layout elsewhere; the layout id selects this binding type.
    return (XszMainFragmentTaxAnnualBonusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_fragment_tax_annual_bonus);
  }
}
