/*
 * Holds typed references to three id views of the annual-bonus after-and-before layout and offers
 * the usual inflate and bind factories. The Impl subclass fills the fields once, by calling the
 * constructor in its parameter order.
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

/** The views of xsz_main_fragment_tax_annual_bonus_after_and_before that have ids, as the data binding compiler would type them. */
public abstract class XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSalary;

  @NonNull
  public final android.widget.TextView tvSalaryHint;

  @NonNull
  public final android.widget.Button xszTaxBtnSure;

  /**
   * Parameter order differs from slot order in the Impl: etSalary comes first here but is read
   * from slot 2.
   */
  protected XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSalary, android.widget.TextView tvSalaryHint, android.widget.Button xszTaxBtnSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSalary = etSalary;
    this.tvSalaryHint = tvSalaryHint;
    this.xszTaxBtnSure = xszTaxBtnSure;
  }

  @NonNull
  public static XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and creates the Impl from the result, using the process-wide
    // default component.
    return (XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_fragment_tax_annual_bonus_after_and_before, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a root with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  public static XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout; the layout id lets the lookup pick the
    // matching binding.
    return (XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_fragment_tax_annual_bonus_after_and_before);
  }
}
