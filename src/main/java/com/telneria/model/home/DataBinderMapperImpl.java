/*
 * Maps this module's data-bound layouts to their binding classes, so the data binding library can
 * wrap an inflated view in the right binding object. Each layout resource id is first turned into
 * a small local code between 1 and 33 through a lookup table. getDataBinder then checks the root
 * view's tag against the exact tag string expected for that layout before it builds the binding. A
 * second table maps those tag strings back to resource ids for getLayoutId, and a one-entry table
 * turns binding id 0 into a name. collectDependencies lists the mappers of other modules, so
 * layouts declared there are resolved by those mappers rather than this one.
 */
package com.telneria.model.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.databinding.XszMainActivityClassQuotaOrderListBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentApplyBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentApplyCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentClassificationQuotaBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentCollectCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentGoOut1BindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentGoOutBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentHomeCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentRecommendBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxAnnualBonusAfterAndBeforeBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxAnnualBonusBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxSalaryBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxSalaryMonthAndYearBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxServiceBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTestBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTotalPayBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityCollectBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityMainBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorResultBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorYearEndResultBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxMonthsDetailBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxServiceHotListBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxSpecialAdditionalDeductionBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTotalPayBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeFragmentHome1BindingImpl;
import com.telneria.model.home.databinding.XszMainHomeFragmentHomeAppBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeFragmentHomeBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeClassQuotaTimeSelectBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthGooutBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeTaxServiceHotBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeTotalPayHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The library calls these overrides with layout ids and tag strings. Every layout listed here must
 * appear in four places kept in step: a local code constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup. If one of them is left out, that layout is either not found or rejected at
 * runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "this layout is not ours", so no layout may be given code 0.
   */
  private static final int LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST = 1;

  private static final int LAYOUT_XSZMAINFRAGMENTAPPLY = 2;

  private static final int LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON = 3;

  private static final int LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA = 4;

  private static final int LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON = 5;

  private static final int LAYOUT_XSZMAINFRAGMENTGOOUT = 6;

  /**
   * The layouts go_out and go_out1 are separate resources with separate codes (6 and 7), separate
   * tags and separate binding classes.
   */
  private static final int LAYOUT_XSZMAINFRAGMENTGOOUT1 = 7;

  private static final int LAYOUT_XSZMAINFRAGMENTHOMECOMMON = 8;

  private static final int LAYOUT_XSZMAINFRAGMENTRECOMMEND = 9;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUS = 10;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUSAFTERANDBEFORE = 11;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXSALARY = 12;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXSALARYMONTHANDYEAR = 13;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXSERVICE = 14;

  private static final int LAYOUT_XSZMAINFRAGMENTTEST = 15;

  private static final int LAYOUT_XSZMAINFRAGMENTTOTALPAY = 16;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYCOLLECT = 17;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYMAIN = 18;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATOR = 19;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORRESULT = 20;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORYEARENDRESULT = 21;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXMONTHSDETAIL = 22;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST = 23;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXSPECIALADDITIONALDEDUCTION = 24;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY = 25;

  private static final int LAYOUT_XSZMAINHOMEFRAGMENTHOME = 26;

  private static final int LAYOUT_XSZMAINHOMEFRAGMENTHOME1 = 27;

  private static final int LAYOUT_XSZMAINHOMEFRAGMENTHOMEAPP = 28;

  private static final int LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT = 29;

  private static final int LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT = 30;

  private static final int LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES = 31;

  private static final int LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT = 32;

  private static final int LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD = 33;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 33 matches the number of entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each line ties one resource id to its local code. If two puts used the same resource id, the
    // later one would overwrite the earlier, and the first layout would never reach its switch
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_activity_class_quota_order_list, LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_apply, LAYOUT_XSZMAINFRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_apply_common, LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_classification_quota, LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_collect_common, LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_go_out, LAYOUT_XSZMAINFRAGMENTGOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_go_out1, LAYOUT_XSZMAINFRAGMENTGOOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_home_common, LAYOUT_XSZMAINFRAGMENTHOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_recommend, LAYOUT_XSZMAINFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_annual_bonus, LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_annual_bonus_after_and_before, LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUSAFTERANDBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_salary, LAYOUT_XSZMAINFRAGMENTTAXSALARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_salary_month_and_year, LAYOUT_XSZMAINFRAGMENTTAXSALARYMONTHANDYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_service, LAYOUT_XSZMAINFRAGMENTTAXSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_test, LAYOUT_XSZMAINFRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_total_pay, LAYOUT_XSZMAINFRAGMENTTOTALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_collect, LAYOUT_XSZMAINHOMEACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_main, LAYOUT_XSZMAINHOMEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_calculator, LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_calculator_result, LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_calculator_year_end_result, LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORYEARENDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_months_detail, LAYOUT_XSZMAINHOMEACTIVITYTAXMONTHSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_service_hot_list, LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_special_additional_deduction, LAYOUT_XSZMAINHOMEACTIVITYTAXSPECIALADDITIONALDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_total_pay, LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_fragment_home, LAYOUT_XSZMAINHOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_fragment_home1, LAYOUT_XSZMAINHOMEFRAGMENTHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_fragment_home_app, LAYOUT_XSZMAINHOMEFRAGMENTHOMEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_class_quota_time_select, LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_go_out_current_month_goout, LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_go_out_current_month_subsidies, LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_tax_service_hot, LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_total_pay_head, LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD);
  }

  /**
   * Builds the binding for a layout inflated as one root view. The resource id is turned into a
   * local code, the view's tag is checked, and only when the tag is exactly the expected string is
   * a binding class constructed. It returns null for layouts this mapper does not know, and it
   * throws when the layout is known but the view is not tagged as expected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, the default value of SparseIntArray.get, and the
    // method then falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes are ours. Since the codes run from 1 to 33, this test alone separates
    // this module's layouts from all other layouts.
    if(localizedLayoutId > 0) {
      // The tag was set on the root view when the layout was inflated. Each case compares it with
      // a string, so it must be present before the switch runs.
      final Object tag = view.getTag();
      // A known layout with no tag can't be checked against its expected string, so this fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local code, not the resource id. The order of the cases does not matter,
      // because each case matches one constant.
      switch(localizedLayoutId) {
        // Worked example: R.layout.xsz_main_activity_class_quota_order_list maps to code 1 and
        // lands here. With the tag "layout/xsz_main_activity_class_quota_order_list_0" the view is
        // wrapped in XszMainActivityClassQuotaOrderListBindingImpl. Any other non-null tag reaches
        // the throw below.
        case  LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST: {
          // The literal is placed first in the equals call so the comparison works for any tag
          // object. A tag that is not a String never matches and goes to the exception.
          if ("layout/xsz_main_activity_class_quota_order_list_0".equals(tag)) {
            return new XszMainActivityClassQuotaOrderListBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatch between the
          // layout id and the view's tag can be traced.
          throw new IllegalArgumentException("The tag for xsz_main_activity_class_quota_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTAPPLY: {
          if ("layout/xsz_main_fragment_apply_0".equals(tag)) {
            return new XszMainFragmentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON: {
          if ("layout/xsz_main_fragment_apply_common_0".equals(tag)) {
            return new XszMainFragmentApplyCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_apply_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA: {
          if ("layout/xsz_main_fragment_classification_quota_0".equals(tag)) {
            return new XszMainFragmentClassificationQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_classification_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON: {
          if ("layout/xsz_main_fragment_collect_common_0".equals(tag)) {
            return new XszMainFragmentCollectCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_collect_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTGOOUT: {
          if ("layout/xsz_main_fragment_go_out_0".equals(tag)) {
            return new XszMainFragmentGoOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_go_out is invalid. Received: " + tag);
        }
        // Worked example: R.layout.xsz_main_fragment_go_out1 maps to code 7. The tag must be
        // "layout/xsz_main_fragment_go_out1_0". A view carrying the go_out tag here (without the
        // 1) fails the equals test and throws.
        case  LAYOUT_XSZMAINFRAGMENTGOOUT1: {
          if ("layout/xsz_main_fragment_go_out1_0".equals(tag)) {
            return new XszMainFragmentGoOut1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_go_out1 is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTHOMECOMMON: {
          if ("layout/xsz_main_fragment_home_common_0".equals(tag)) {
            return new XszMainFragmentHomeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_home_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTRECOMMEND: {
          if ("layout/xsz_main_fragment_recommend_0".equals(tag)) {
            return new XszMainFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUS: {
          if ("layout/xsz_main_fragment_tax_annual_bonus_0".equals(tag)) {
            return new XszMainFragmentTaxAnnualBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_annual_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXANNUALBONUSAFTERANDBEFORE: {
          if ("layout/xsz_main_fragment_tax_annual_bonus_after_and_before_0".equals(tag)) {
            return new XszMainFragmentTaxAnnualBonusAfterAndBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_annual_bonus_after_and_before is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXSALARY: {
          if ("layout/xsz_main_fragment_tax_salary_0".equals(tag)) {
            return new XszMainFragmentTaxSalaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_salary is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXSALARYMONTHANDYEAR: {
          if ("layout/xsz_main_fragment_tax_salary_month_and_year_0".equals(tag)) {
            return new XszMainFragmentTaxSalaryMonthAndYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_salary_month_and_year is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXSERVICE: {
          if ("layout/xsz_main_fragment_tax_service_0".equals(tag)) {
            return new XszMainFragmentTaxServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_service is invalid. Received: " + tag);
        }
        // Same pattern for code 15. The tag string is always "layout/" followed by the layout name
        // and "_0".
        case  LAYOUT_XSZMAINFRAGMENTTEST: {
          if ("layout/xsz_main_fragment_test_0".equals(tag)) {
            return new XszMainFragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTOTALPAY: {
          if ("layout/xsz_main_fragment_total_pay_0".equals(tag)) {
            return new XszMainFragmentTotalPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_total_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYCOLLECT: {
          if ("layout/xsz_main_home_activity_collect_0".equals(tag)) {
            return new XszMainHomeActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYMAIN: {
          if ("layout/xsz_main_home_activity_main_0".equals(tag)) {
            return new XszMainHomeActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATOR: {
          if ("layout/xsz_main_home_activity_tax_calculator_0".equals(tag)) {
            return new XszMainHomeActivityTaxCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORRESULT: {
          if ("layout/xsz_main_home_activity_tax_calculator_result_0".equals(tag)) {
            return new XszMainHomeActivityTaxCalculatorResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_calculator_result is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXCALCULATORYEARENDRESULT: {
          if ("layout/xsz_main_home_activity_tax_calculator_year_end_result_0".equals(tag)) {
            return new XszMainHomeActivityTaxCalculatorYearEndResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_calculator_year_end_result is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXMONTHSDETAIL: {
          if ("layout/xsz_main_home_activity_tax_months_detail_0".equals(tag)) {
            return new XszMainHomeActivityTaxMonthsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_months_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST: {
          if ("layout/xsz_main_home_activity_tax_service_hot_list_0".equals(tag)) {
            return new XszMainHomeActivityTaxServiceHotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_service_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXSPECIALADDITIONALDEDUCTION: {
          if ("layout/xsz_main_home_activity_tax_special_additional_deduction_0".equals(tag)) {
            return new XszMainHomeActivityTaxSpecialAdditionalDeductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_special_additional_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY: {
          if ("layout/xsz_main_home_activity_total_pay_0".equals(tag)) {
            return new XszMainHomeActivityTotalPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_total_pay is invalid. Received: " + tag);
        }
        // The tags for home, home1 and home_app share a prefix, but equals compares whole strings.
        // A home1 tag therefore never satisfies this case, and each of the three codes accepts
        // only its own tag.
        case  LAYOUT_XSZMAINHOMEFRAGMENTHOME: {
          if ("layout/xsz_main_home_fragment_home_0".equals(tag)) {
            return new XszMainHomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEFRAGMENTHOME1: {
          if ("layout/xsz_main_home_fragment_home1_0".equals(tag)) {
            return new XszMainHomeFragmentHome1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_fragment_home1 is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEFRAGMENTHOMEAPP: {
          if ("layout/xsz_main_home_fragment_home_app_0".equals(tag)) {
            return new XszMainHomeFragmentHomeAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_fragment_home_app is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT: {
          if ("layout/xsz_main_item_home_class_quota_time_select_0".equals(tag)) {
            return new XszMainItemHomeClassQuotaTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_class_quota_time_select is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT: {
          if ("layout/xsz_main_item_home_go_out_current_month_goout_0".equals(tag)) {
            return new XszMainItemHomeGoOutCurrentMonthGooutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_go_out_current_month_goout is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES: {
          if ("layout/xsz_main_item_home_go_out_current_month_subsidies_0".equals(tag)) {
            return new XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_go_out_current_month_subsidies is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT: {
          if ("layout/xsz_main_item_home_tax_service_hot_0".equals(tag)) {
            return new XszMainItemHomeTaxServiceHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_tax_service_hot is invalid. Received: " + tag);
        }
        // Code 33 is the highest local code. Any new layout needs the next free code, a case here,
        // and matching entries in both lookup tables.
        case  LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD: {
          if ("layout/xsz_main_item_home_total_pay_head_0".equals(tag)) {
            return new XszMainItemHomeTotalPayHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_total_pay_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case of the switch either returns or
    // throws. The null result lets the library ask the other mappers it knows for the layout.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. It does the same id lookup
   * and tag check on the first view as the single-view method, but its switch has no cases.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an id from another module gives 0 and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag fails here
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout whose first view has a tag leaves the switch and reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for empty input, for unknown layouts, and for known layouts after the tag check
    // passes.
    return null;
  }

  /**
   * Turns a tag string back into its layout resource id through InnerLayoutIdLookup. The lookup is
   * the exact reverse of the tag checks in getDataBinder, so "layout/xsz_main_fragment_test_0"
   * gives R.layout.xsz_main_fragment_test.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the lookup. HashMap would accept a null key, but no entry is
    // stored under one, so this check only skips that lookup.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here loads that class and runs its static block, so the
    // map is only built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map gives null. It is turned into 0 before unboxing, which avoids a
    // NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name. Only id 0 is known, and it gives "_all". SparseArray.get
   * returns null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The mappers listed here are used for layouts that this mapper answers with null or 0. Each one
   * covers the layouts of its own module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below, so the list does not grow while
    // it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The library's own base adapters mapper comes first. The other seven are the mappers of the
    // modules this one depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.lib.common.DataBinderMapperImpl());
    result.add(new com.telneria.xinyou.uikit.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    // A new list is built on each call, so changing it later does not affect the next call.
    return result;
  }

  /**
   * Holds the binding id names in a nested class. Its static block only runs when
   * convertBrIdToString first reads sKeys, as Java loads nested classes on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry. The table is sized 1 for it, and any other id given to
      // convertBrIdToString finds no name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag strings to layout resource ids, used only by getLayoutId. Its keys must
   * match, character for character, the literals checked in getDataBinder. If one drifted,
   * getLayoutId would return 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 33 entries, one per local code. For a HashMap the value 33 is an initial capacity, so
     * it can still grow if more are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // that the same layout has in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/xsz_main_activity_class_quota_order_list_0", R.layout.xsz_main_activity_class_quota_order_list);
      sKeys.put("layout/xsz_main_fragment_apply_0", R.layout.xsz_main_fragment_apply);
      sKeys.put("layout/xsz_main_fragment_apply_common_0", R.layout.xsz_main_fragment_apply_common);
      sKeys.put("layout/xsz_main_fragment_classification_quota_0", R.layout.xsz_main_fragment_classification_quota);
      sKeys.put("layout/xsz_main_fragment_collect_common_0", R.layout.xsz_main_fragment_collect_common);
      sKeys.put("layout/xsz_main_fragment_go_out_0", R.layout.xsz_main_fragment_go_out);
      sKeys.put("layout/xsz_main_fragment_go_out1_0", R.layout.xsz_main_fragment_go_out1);
      sKeys.put("layout/xsz_main_fragment_home_common_0", R.layout.xsz_main_fragment_home_common);
      sKeys.put("layout/xsz_main_fragment_recommend_0", R.layout.xsz_main_fragment_recommend);
      sKeys.put("layout/xsz_main_fragment_tax_annual_bonus_0", R.layout.xsz_main_fragment_tax_annual_bonus);
      sKeys.put("layout/xsz_main_fragment_tax_annual_bonus_after_and_before_0", R.layout.xsz_main_fragment_tax_annual_bonus_after_and_before);
      sKeys.put("layout/xsz_main_fragment_tax_salary_0", R.layout.xsz_main_fragment_tax_salary);
      sKeys.put("layout/xsz_main_fragment_tax_salary_month_and_year_0", R.layout.xsz_main_fragment_tax_salary_month_and_year);
      sKeys.put("layout/xsz_main_fragment_tax_service_0", R.layout.xsz_main_fragment_tax_service);
      sKeys.put("layout/xsz_main_fragment_test_0", R.layout.xsz_main_fragment_test);
      sKeys.put("layout/xsz_main_fragment_total_pay_0", R.layout.xsz_main_fragment_total_pay);
      sKeys.put("layout/xsz_main_home_activity_collect_0", R.layout.xsz_main_home_activity_collect);
      sKeys.put("layout/xsz_main_home_activity_main_0", R.layout.xsz_main_home_activity_main);
      sKeys.put("layout/xsz_main_home_activity_tax_calculator_0", R.layout.xsz_main_home_activity_tax_calculator);
      sKeys.put("layout/xsz_main_home_activity_tax_calculator_result_0", R.layout.xsz_main_home_activity_tax_calculator_result);
      sKeys.put("layout/xsz_main_home_activity_tax_calculator_year_end_result_0", R.layout.xsz_main_home_activity_tax_calculator_year_end_result);
      sKeys.put("layout/xsz_main_home_activity_tax_months_detail_0", R.layout.xsz_main_home_activity_tax_months_detail);
      sKeys.put("layout/xsz_main_home_activity_tax_service_hot_list_0", R.layout.xsz_main_home_activity_tax_service_hot_list);
      sKeys.put("layout/xsz_main_home_activity_tax_special_additional_deduction_0", R.layout.xsz_main_home_activity_tax_special_additional_deduction);
      sKeys.put("layout/xsz_main_home_activity_total_pay_0", R.layout.xsz_main_home_activity_total_pay);
      sKeys.put("layout/xsz_main_home_fragment_home_0", R.layout.xsz_main_home_fragment_home);
      sKeys.put("layout/xsz_main_home_fragment_home1_0", R.layout.xsz_main_home_fragment_home1);
      sKeys.put("layout/xsz_main_home_fragment_home_app_0", R.layout.xsz_main_home_fragment_home_app);
      sKeys.put("layout/xsz_main_item_home_class_quota_time_select_0", R.layout.xsz_main_item_home_class_quota_time_select);
      sKeys.put("layout/xsz_main_item_home_go_out_current_month_goout_0", R.layout.xsz_main_item_home_go_out_current_month_goout);
      sKeys.put("layout/xsz_main_item_home_go_out_current_month_subsidies_0", R.layout.xsz_main_item_home_go_out_current_month_subsidies);
      sKeys.put("layout/xsz_main_item_home_tax_service_hot_0", R.layout.xsz_main_item_home_tax_service_hot);
      sKeys.put("layout/xsz_main_item_home_total_pay_head_0", R.layout.xsz_main_item_home_total_pay_head);
    }
  }
}
