/*
 * Gives callers eleven typed, non-null view references from the year-end result layout. Static
 * factories either inflate that layout or attach to an existing root, both through ViewDataBinding
 * and the default component. The fields are final and set only by the protected constructor, which
 * copies whatever views its subclass supplies.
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

/** The views of xsz_main_home_activity_tax_calculator_year_end_result that have ids, as the data binding compiler would type them. */
public abstract class XszMainHomeActivityTaxCalculatorYearEndResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRate;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tvQuickCalculator;

  @NonNull
  public final android.widget.TextView tvRealSalary;

  @NonNull
  public final android.widget.TextView tvRealSalaryHint;

  @NonNull
  public final android.widget.TextView tvSalaryFormula;

  @NonNull
  public final android.widget.TextView tvTax;

  @NonNull
  public final android.widget.TextView tvTax1;

  @NonNull
  public final android.widget.TextView tvTax2;

  @NonNull
  public final android.widget.TextView tvTaxAmount;

  /**
   * Parameters are sorted by field name. The nine TextViews share a type, so a subclass can pass
   * them out of order and still compile; tvTax1 and tvTax2, for example, could trade places
   * unnoticed.
   */
  protected XszMainHomeActivityTaxCalculatorYearEndResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerViewRate, android.widget.TextView tv1, android.widget.TextView tvQuickCalculator, android.widget.TextView tvRealSalary, android.widget.TextView tvRealSalaryHint, android.widget.TextView tvSalaryFormula, android.widget.TextView tvTax, android.widget.TextView tvTax1, android.widget.TextView tvTax2, android.widget.TextView tvTaxAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerViewRate = recyclerViewRate;
    this.tv1 = tv1;
    this.tvQuickCalculator = tvQuickCalculator;
    this.tvRealSalary = tvRealSalary;
    this.tvRealSalaryHint = tvRealSalaryHint;
    this.tvSalaryFormula = tvSalaryFormula;
    this.tvTax = tvTax;
    this.tvTax1 = tvTax1;
    this.tvTax2 = tvTax2;
    this.tvTaxAmount = tvTaxAmount;
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorYearEndResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id decides both the view tree and the binding returned, and the cast relies on
    // that binding being this type.
    return (XszMainHomeActivityTaxCalculatorYearEndResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_calculator_year_end_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorYearEndResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  public static XszMainHomeActivityTaxCalculatorYearEndResultBinding bind(@NonNull View view) {
    // Attaches to a view inflated from this same layout instead of inflating a new one.
    return (XszMainHomeActivityTaxCalculatorYearEndResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_calculator_year_end_result);
  }
}
