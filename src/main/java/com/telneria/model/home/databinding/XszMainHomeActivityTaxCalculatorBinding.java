/*
 * Holds typed, non-null references to four views of the tax calculator layout. Static inflate and
 * bind factories create the binding or attach it to an existing root, using the default component.
 * The constructor stores only what it is given, and XszMainHomeActivityTaxCalculatorBindingImpl is
 * what locates the views.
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

/** The views of xsz_main_home_activity_tax_calculator that have ids, as the data binding compiler would type them. */
public abstract class XszMainHomeActivityTaxCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvSalary;

  @NonNull
  public final android.widget.TextView tvYearEndBonus;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpagerTax;

  /**
   * Views arrive by position. tvSalary and tvYearEndBonus share a type, so swapping them would
   * still compile.
   */
  protected XszMainHomeActivityTaxCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvSalary, android.widget.TextView tvYearEndBonus, androidx.viewpager2.widget.ViewPager2 viewpagerTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSalary = tvSalary;
    this.tvYearEndBonus = tvYearEndBonus;
    this.viewpagerTax = viewpagerTax;
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (XszMainHomeActivityTaxCalculatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_calculator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and without attaching, which leaves the caller to
    // add the root view to a container.
    return inflate(inflater, null, false);
  }

  public static XszMainHomeActivityTaxCalculatorBinding bind(@NonNull View view) {
    // Uses the default component and this layout id. The cast assumes view is the root of this
    // layout.
    return (XszMainHomeActivityTaxCalculatorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_calculator);
  }
}
