/*
 * Exposes twenty id views of the month-and-year salary tax layout as typed final fields. There are
 * eight EditTexts, three LinearLayouts, eight TextViews and one Button, together with the usual
 * inflate and bind factories. The Impl subclass finds the views with mapBindings and calls the
 * constructor once. After that the fields never change, so code may read them at any later point
 * in the binding's life.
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

/** The views of xsz_main_fragment_tax_salary_month_and_year that have ids, as the data binding compiler would type them. */
public abstract class XszMainFragmentTaxSalaryMonthAndYearBinding extends ViewDataBinding {
  /**
   * Fields are grouped by widget type and then ordered by name, the same order the constructor
   * takes. The Impl maps each field to a slot; for example, et_five is slot 5.
   */
  @NonNull
  public final android.widget.EditText etFive;

  @NonNull
  public final android.widget.EditText etMeal;

  @NonNull
  public final android.widget.EditText etSalary;

  @NonNull
  public final android.widget.EditText etSpecial;

  @NonNull
  public final android.widget.EditText etTotalFive;

  @NonNull
  public final android.widget.EditText etTotalSalary;

  @NonNull
  public final android.widget.EditText etTotalSpecail;

  @NonNull
  public final android.widget.EditText etTravel;

  /**
   * Held as LinearLayout, so changing any of these three containers to another type in the layout
   * makes the Impl's cast fail when the binding is built.
   */
  @NonNull
  public final android.widget.LinearLayout llInputHint;

  @NonNull
  public final android.widget.LinearLayout llOtherMore;

  @NonNull
  public final android.widget.LinearLayout llTotalChange;

  @NonNull
  public final android.widget.TextView tvCalculator;

  @NonNull
  public final android.widget.TextView tvChangeValue;

  @NonNull
  public final android.widget.TextView tvFiveAmount;

  @NonNull
  public final android.widget.TextView tvMonthDialog;

  @NonNull
  public final android.widget.TextView tvOtherMore;

  @NonNull
  public final android.widget.TextView tvSalaryAmount;

  @NonNull
  public final android.widget.TextView tvSalaryHint;

  @NonNull
  public final android.widget.TextView tvSpecialAmount;

  /**
   * The only Button; xsz_tax_btn_sure occupies the last slot, 20, in the Impl's table.
   */
  @NonNull
  public final android.widget.Button xszTaxBtnSure;

  /**
   * The twenty view arguments are stored unchanged. Reordering them here requires reordering the
   * Impl's casts as well, because Java matches arguments by position and many of them share a
   * type.
   */
  protected XszMainFragmentTaxSalaryMonthAndYearBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etFive, android.widget.EditText etMeal, android.widget.EditText etSalary, android.widget.EditText etSpecial, android.widget.EditText etTotalFive, android.widget.EditText etTotalSalary, android.widget.EditText etTotalSpecail, android.widget.EditText etTravel, android.widget.LinearLayout llInputHint, android.widget.LinearLayout llOtherMore, android.widget.LinearLayout llTotalChange, android.widget.TextView tvCalculator, android.widget.TextView tvChangeValue, android.widget.TextView tvFiveAmount, android.widget.TextView tvMonthDialog, android.widget.TextView tvOtherMore, android.widget.TextView tvSalaryAmount, android.widget.TextView tvSalaryHint, android.widget.TextView tvSpecialAmount, android.widget.Button xszTaxBtnSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFive = etFive;
    this.etMeal = etMeal;
    this.etSalary = etSalary;
    this.etSpecial = etSpecial;
    this.etTotalFive = etTotalFive;
    this.etTotalSalary = etTotalSalary;
    this.etTotalSpecail = etTotalSpecail;
    this.etTravel = etTravel;
    this.llInputHint = llInputHint;
    this.llOtherMore = llOtherMore;
    this.llTotalChange = llTotalChange;
    this.tvCalculator = tvCalculator;
    this.tvChangeValue = tvChangeValue;
    this.tvFiveAmount = tvFiveAmount;
    this.tvMonthDialog = tvMonthDialog;
    this.tvOtherMore = tvOtherMore;
    this.tvSalaryAmount = tvSalaryAmount;
    this.tvSalaryHint = tvSalaryHint;
    this.tvSpecialAmount = tvSpecialAmount;
    this.xszTaxBtnSure = xszTaxBtnSure;
  }

  @NonNull
  public static XszMainFragmentTaxSalaryMonthAndYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and returns the Impl, built with the default component.
    return (XszMainFragmentTaxSalaryMonthAndYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_fragment_tax_salary_month_and_year, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainFragmentTaxSalaryMonthAndYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  public static XszMainFragmentTaxSalaryMonthAndYearBinding bind(@NonNull View view) {
    // The view is looked up by this layout id, so it should be the root of this layout.
    return (XszMainFragmentTaxSalaryMonthAndYearBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_fragment_tax_salary_month_and_year);
  }
}
