/*
 * Exposes twenty-two typed, non-null view references from the tax calculation result layout.
 * Static factories either inflate that layout or bind an existing root. Both factories go through
 * ViewDataBinding with the default component and cast the result to this abstract type. The
 * constructor only copies its arguments into final fields, so the field values depend entirely on
 * the subclass passing views in the declared parameter order.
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

/** The views of xsz_main_home_activity_tax_calculator_result that have ids, as the data binding compiler would type them. */
public abstract class XszMainHomeActivityTaxCalculatorResultBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so each keeps pointing at the same
   * view object for the binding's lifetime.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ConstraintLayoutTax;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSpecial;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tvCurrentTax;

  @NonNull
  public final android.widget.TextView tvFive;

  @NonNull
  public final android.widget.TextView tvQuickCalculator;

  @NonNull
  public final android.widget.TextView tvRealSalary;

  @NonNull
  public final android.widget.TextView tvRealSalaryHint;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvSalaryFormula;

  @NonNull
  public final android.widget.TextView tvShow;

  @NonNull
  public final android.widget.TextView tvSpecial;

  @NonNull
  public final android.widget.TextView tvSpecialChangeHint;

  @NonNull
  public final android.widget.TextView tvTax;

  @NonNull
  public final android.widget.TextView tvTaxAmount;

  @NonNull
  public final android.widget.TextView tvTaxBefore;

  @NonNull
  public final android.widget.TextView tvTaxDeduct;

  @NonNull
  public final android.widget.TextView tvThreshold;

  /**
   * Parameters are sorted by field name, not by layout order, and
   * XszMainHomeActivityTaxCalculatorResultBindingImpl must pass views in the same order. The two
   * RecyclerViews share a type, as do the eighteen TextViews, so swapping two of them still
   * compiles and stores the wrong view in a field.
   */
  protected XszMainHomeActivityTaxCalculatorResultBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ConstraintLayoutTax, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerViewRate, androidx.recyclerview.widget.RecyclerView recyclerViewSpecial, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tvCurrentTax, android.widget.TextView tvFive, android.widget.TextView tvQuickCalculator, android.widget.TextView tvRealSalary, android.widget.TextView tvRealSalaryHint, android.widget.TextView tvRight, android.widget.TextView tvSalaryFormula, android.widget.TextView tvShow, android.widget.TextView tvSpecial, android.widget.TextView tvSpecialChangeHint, android.widget.TextView tvTax, android.widget.TextView tvTaxAmount, android.widget.TextView tvTaxBefore, android.widget.TextView tvTaxDeduct, android.widget.TextView tvThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayoutTax = ConstraintLayoutTax;
    this.ivBack = ivBack;
    this.recyclerViewRate = recyclerViewRate;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurrentTax = tvCurrentTax;
    this.tvFive = tvFive;
    this.tvQuickCalculator = tvQuickCalculator;
    this.tvRealSalary = tvRealSalary;
    this.tvRealSalaryHint = tvRealSalaryHint;
    this.tvRight = tvRight;
    this.tvSalaryFormula = tvSalaryFormula;
    this.tvShow = tvShow;
    this.tvSpecial = tvSpecial;
    this.tvSpecialChangeHint = tvSpecialChangeHint;
    this.tvTax = tvTax;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxBefore = tvTaxBefore;
    this.tvTaxDeduct = tvTaxDeduct;
    this.tvThreshold = tvThreshold;
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // R.layout.xsz_main_home_activity_tax_calculator_result selects both the layout to inflate and
    // the binding to build. If root is non-null and attachToRoot is false, root only supplies
    // layout params.
    return (XszMainHomeActivityTaxCalculatorResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_calculator_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainHomeActivityTaxCalculatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): nothing is attached, and the root view gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static XszMainHomeActivityTaxCalculatorResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component. The cast fails
    // with ClassCastException if a binding of another type comes back.
    return (XszMainHomeActivityTaxCalculatorResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_calculator_result);
  }
}
