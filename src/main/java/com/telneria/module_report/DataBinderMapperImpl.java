/*
 * Maps three report layouts to their binding classes and returns the mappers of many other
 * modules. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag matches that layout's tag
 * string before building the binding. getLayoutId runs the other way, from tag string to resource
 * id. convertBrIdToString reads its own table of property names.
 */
package com.telneria.module_report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_report.databinding.ReportChildItemNavTabBindingImpl;
import com.telneria.module_report.databinding.ReportFragmentReportBindingImpl;
import com.telneria.module_report.databinding.ReportItemReportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. In
   * getDataBinder, 0 therefore means a layout this mapper does not handle.
   */
  private static final int LAYOUT_REPORTCHILDITEMNAVTAB = 1;

  private static final int LAYOUT_REPORTFRAGMENTREPORT = 2;

  private static final int LAYOUT_REPORTITEMREPORT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Keys are layout resource ids and values are the local constants used by the switch in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_publish.R.layout.report_child_item_nav_tab, LAYOUT_REPORTCHILDITEMNAVTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_publish.R.layout.report_fragment_report, LAYOUT_REPORTFRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_publish.R.layout.report_item_report, LAYOUT_REPORTITEMREPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id not in the lookup gives 0, the if is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws here. A tag that is present but differs from the exact expected
      // string throws IllegalArgumentException with the received tag in its message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REPORTCHILDITEMNAVTAB: {
          if ("layout/report_child_item_nav_tab_0".equals(tag)) {
            return new ReportChildItemNavTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_child_item_nav_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFRAGMENTREPORT: {
          if ("layout/report_fragment_report_0".equals(tag)) {
            return new ReportFragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEMREPORT: {
          if ("layout/report_item_report_0".equals(tag)) {
            return new ReportItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item_report is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout, the first view's tag is only checked
    // for null, which throws RuntimeException, and no binding is built. Every path here ends in
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. A match unboxes the stored resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Example: 15 gives "item", while 40 gives
    // null because the keys stop at 33. This table has its own numbering, so read the result from
    // sKeys rather than from BR's fields.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity equals the 39 add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    // The list holds one new mapper for each dependency, in this fixed order. Callers get the same
    // sequence on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.telneria.applibrary.DataBinderMapperImpl());
    result.add(new com.telneria.attendance.DataBinderMapperImpl());
    result.add(new com.telneria.common.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.telneria.core.DataBinderMapperImpl());
    result.add(new com.telneria.gwyc.sdk.DataBinderMapperImpl());
    result.add(new com.telneria.lib.common.DataBinderMapperImpl());
    result.add(new com.telneria.model.goout.DataBinderMapperImpl());
    result.add(new com.telneria.model.home.DataBinderMapperImpl());
    result.add(new com.telneria.model.quota.DataBinderMapperImpl());
    result.add(new com.telneria.module_api.DataBinderMapperImpl());
    result.add(new com.telneria.module_card.DataBinderMapperImpl());
    result.add(new com.telneria.module_gwyc.DataBinderMapperImpl());
    result.add(new com.telneria.module_hrm2.DataBinderMapperImpl());
    result.add(new com.telneria.module_training.DataBinderMapperImpl());
    result.add(new com.telneria.module_xfh.DataBinderMapperImpl());
    result.add(new com.telneria.salary.DataBinderMapperImpl());
    result.add(new com.telneria.social.DataBinderMapperImpl());
    result.add(new com.telneria.xfete.DataBinderMapperImpl());
    result.add(new com.telneria.xfh.DataBinderMapperImpl());
    result.add(new com.telneria.xinyou.uikit.DataBinderMapperImpl());
    result.add(new com.telneria.xjcshop.DataBinderMapperImpl());
    result.add(new com.telneria.xpopup.DataBinderMapperImpl());
    result.add(new com.telneria.xreimbursement.DataBinderMapperImpl());
    result.add(new com.telneria.xshop.DataBinderMapperImpl());
    result.add(new com.telneria.xtravel.DataBinderMapperImpl());
    result.add(new com.telneria.xwelfare.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_xsz.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.galaxy.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is initialized only when convertBrIdToString first reads
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyData");
      sKeys.put(2, "calendar");
      sKeys.put(3, "comment");
      sKeys.put(4, "commonJump");
      sKeys.put(5, "context");
      sKeys.put(6, "currLenght");
      sKeys.put(7, "currentIndex");
      sKeys.put(8, "data");
      sKeys.put(9, "flightIntro");
      sKeys.put(10, "goodsProduct");
      sKeys.put(11, "hotelInfo");
      sKeys.put(12, "icon");
      sKeys.put(13, "insuranceAreaItem");
      sKeys.put(14, "isVisible");
      sKeys.put(15, "item");
      sKeys.put(16, "message");
      sKeys.put(17, "noData");
      sKeys.put(18, "onBackPressListener");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onClosePressListener");
      sKeys.put(21, "path");
      sKeys.put(22, "presenter");
      sKeys.put(23, "shareItem");
      sKeys.put(24, "shopInfo");
      sKeys.put(25, "socialSecurityHomeModel");
      sKeys.put(26, "title");
      sKeys.put(27, "titleBar");
      sKeys.put(28, "titleStyle");
      sKeys.put(29, "video");
      sKeys.put(30, "vm");
      sKeys.put(31, "xWefareHomeDataBean");
      sKeys.put(32, "xclHome");
      sKeys.put(33, "xclMain");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each of the three tag strings checked in getDataBinder back to its layout resource id.
     * It is initialized on the first call to getLayoutId with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/report_child_item_nav_tab_0", com.telneria.module_publish.R.layout.report_child_item_nav_tab);
      sKeys.put("layout/report_fragment_report_0", com.telneria.module_publish.R.layout.report_fragment_report);
      sKeys.put("layout/report_item_report_0", com.telneria.module_publish.R.layout.report_item_report);
    }
  }
}
