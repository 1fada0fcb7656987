/*
 * Holds typed references to the 22 id-bearing views of the special additional deduction layout,
 * plus static entry points that build a binding for it. The views form five groups, education,
 * continuing education, mortgage, rent and support, each with a RelativeLayout, an ImageView, a
 * TextView and a RecyclerView, followed by one amount TextView and one Button. The concrete
 * subclass maps the view tree and passes every view to the constructor, which only stores them.
 * The inflate and bind factories route through the default DataBindingComponent.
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

/** The views of xsz_main_home_activity_tax_special_additional_deduction that have ids, as the data binding compiler would type them. */
public abstract class XszMainHomeActivityTaxSpecialAdditionalDeductionBinding extends ViewDataBinding {
  /**
   * The five ImageViews, one per group, are filled from the slot that directly follows each
   * group's RelativeLayout, e.g. checkEducation from slot 2 after rlEducation at slot 1.
   */
  @NonNull
  public final android.widget.ImageView checkContinueEducation;

  @NonNull
  public final android.widget.ImageView checkEducation;

  @NonNull
  public final android.widget.ImageView checkMortgage;

  @NonNull
  public final android.widget.ImageView checkRent;

  @NonNull
  public final android.widget.ImageView checkSupport;

  /**
   * One RecyclerView per group, each taken from the last of its group's four slots, e.g. education
   * at 4 and continuing education at 8.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewContinueEducation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewEducation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewMortgage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSupport;

  /**
   * The RelativeLayouts open each group: education at slot 1, continuing education 5, mortgage 9,
   * rent 13 and support 17, so every group spans four consecutive slots.
   */
  @NonNull
  public final android.widget.RelativeLayout rlContinueEducation;

  @NonNull
  public final android.widget.RelativeLayout rlEducation;

  @NonNull
  public final android.widget.RelativeLayout rlMortgage;

  @NonNull
  public final android.widget.RelativeLayout rlRent;

  @NonNull
  public final android.widget.RelativeLayout rlSupport;

  /**
   * Five of the six TextViews are the per-group More views at the third slot of their group, e.g.
   * education at 3 and support at 19.
   */
  @NonNull
  public final android.widget.TextView tvContinueEducationMore;

  @NonNull
  public final android.widget.TextView tvEducationMore;

  @NonNull
  public final android.widget.TextView tvMortgageMore;

  @NonNull
  public final android.widget.TextView tvRentMore;

  /**
   * tvSpecialAmount and the Button below sit outside the groups, at slots 21 and 22, after all
   * twenty group views.
   */
  @NonNull
  public final android.widget.TextView tvSpecialAmount;

  @NonNull
  public final android.widget.TextView tvSupportMore;

  @NonNull
  public final android.widget.Button xszTaxBtnSure;

  /**
   * Parameters arrive in field-name order, not layout order, so the subclass passes
   * checkContinueEducation from slot 6 ahead of checkEducation from slot 2. Adding or removing a
   * view means changing the fields, this parameter list and the subclass's cast list together, or
   * a view lands in the wrong field.
   */
  protected XszMainHomeActivityTaxSpecialAdditionalDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkContinueEducation, android.widget.ImageView checkEducation, android.widget.ImageView checkMortgage, android.widget.ImageView checkRent, android.widget.ImageView checkSupport, androidx.recyclerview.widget.RecyclerView recyclerViewContinueEducation, androidx.recyclerview.widget.RecyclerView recyclerViewEducation, androidx.recyclerview.widget.RecyclerView recyclerViewMortgage, androidx.recyclerview.widget.RecyclerView recyclerViewRent, androidx.recyclerview.widget.RecyclerView recyclerViewSupport, android.widget.RelativeLayout rlContinueEducation, android.widget.RelativeLayout rlEducation, android.widget.RelativeLayout rlMortgage, android.widget.RelativeLayout rlRent, android.widget.RelativeLayout rlSupport, android.widget.TextView tvContinueEducationMore, android.widget.TextView tvEducationMore, android.widget.TextView tvMortgageMore, android.widget.TextView tvRentMore, android.widget.TextView tvSpecialAmount, android.widget.TextView tvSupportMore, android.widget.Button xszTaxBtnSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContinueEducation = checkContinueEducation;
    this.checkEducation = checkEducation;
    this.checkMortgage = checkMortgage;
    this.checkRent = checkRent;
    this.checkSupport = checkSupport;
    this.recyclerViewContinueEducation = recyclerViewContinueEducation;
    this.recyclerViewEducation = recyclerViewEducation;
    this.recyclerViewMortgage = recyclerViewMortgage;
    this.recyclerViewRent = recyclerViewRent;
    this.recyclerViewSupport = recyclerViewSupport;
    this.rlContinueEducation = rlContinueEducation;
    this.rlEducation = rlEducation;
    this.rlMortgage = rlMortgage;
    this.rlRent = rlRent;
    this.rlSupport = rlSupport;
    this.tvContinueEducationMore = tvContinueEducationMore;
    this.tvEducationMore = tvEducationMore;
    this.tvMortgageMore = tvMortgageMore;
    this.tvRentMore = tvRentMore;
    this.tvSpecialAmount = tvSpecialAmount;
    this.tvSupportMore = tvSupportMore;
    this.xszTaxBtnSure = xszTaxBtnSure;
  }

  @NonNull
  public static XszMainHomeActivityTaxSpecialAdditionalDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (XszMainHomeActivityTaxSpecialAdditionalDeductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_special_additional_deduction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XszMainHomeActivityTaxSpecialAdditionalDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of this layout; the binding found for it is cast to this type.
   */
  public static XszMainHomeActivityTaxSpecialAdditionalDeductionBinding bind(@NonNull View view) {
    return (XszMainHomeActivityTaxSpecialAdditionalDeductionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_special_additional_deduction);
  }
}
