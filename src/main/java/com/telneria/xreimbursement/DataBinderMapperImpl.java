/*
 * Tells the data binding framework which binding class to build for each of this module's five
 * data-bound layouts. getDataBinder maps an R.layout id to a small internal constant, checks that
 * the root view's tag names the same layout, and builds the matching binding class. getLayoutId
 * performs the reverse lookup from a tag string to a layout id, and convertBrIdToString turns a
 * property id into its name. collectDependencies returns the mappers of the library modules, so
 * layouts from those libraries resolve through their own mappers. The lookup tables are static and
 * filled once, when each class is first used.
 */
package com.telneria.xreimbursement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xreimbursement.databinding.XreimburseActivityMainBindingImpl;
import com.telneria.xreimbursement.databinding.XreimburseFragmentMainBindingImpl;
import com.telneria.xreimbursement.databinding.XreimburserHomeFaqiShenpiItemBindingImpl;
import com.telneria.xreimbursement.databinding.XreimburserHomeMenuDialogItemBindingImpl;
import com.telneria.xreimbursement.databinding.XreimburserHomeMenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not a layout of this module".
   */
  private static final int LAYOUT_XREIMBURSEACTIVITYMAIN = 1;

  private static final int LAYOUT_XREIMBURSEFRAGMENTMAIN = 2;

  private static final int LAYOUT_XREIMBURSERHOMEFAQISHENPIITEM = 3;

  private static final int LAYOUT_XREIMBURSERHOMEMENUDIALOGITEM = 4;

  private static final int LAYOUT_XREIMBURSERHOMEMENUITEM = 5;

  /**
   * Sized for the five layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xreimbursement.R.layout.xreimburse_activity_main, LAYOUT_XREIMBURSEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xreimbursement.R.layout.xreimburse_fragment_main, LAYOUT_XREIMBURSEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xreimbursement.R.layout.xreimburser_home_faqi_shenpi_item, LAYOUT_XREIMBURSERHOMEFAQISHENPIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xreimbursement.R.layout.xreimburser_home_menu_dialog_item, LAYOUT_XREIMBURSERHOMEMENUDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xreimbursement.R.layout.xreimburser_home_menu_item, LAYOUT_XREIMBURSERHOMEMENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.xreimburse_fragment_main becomes 2 and goes to the second case, while
    // a layout id from another module becomes 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to confirm which layout the view was inflated from, so a view
      // without one is rejected with an exception rather than answered with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XREIMBURSEACTIVITYMAIN: {
          // The tag must read exactly "layout/" plus the layout name plus "_0"; the same strings
          // are the keys in InnerLayoutIdLookup.
          if ("layout/xreimburse_activity_main_0".equals(tag)) {
            return new XreimburseActivityMainBindingImpl(component, view);
          }
          // A recognised layout id paired with a view whose tag names something else is an error,
          // not a miss, so it throws instead of returning null.
          throw new IllegalArgumentException("The tag for xreimburse_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XREIMBURSEFRAGMENTMAIN: {
          if ("layout/xreimburse_fragment_main_0".equals(tag)) {
            return new XreimburseFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xreimburse_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XREIMBURSERHOMEFAQISHENPIITEM: {
          if ("layout/xreimburser_home_faqi_shenpi_item_0".equals(tag)) {
            return new XreimburserHomeFaqiShenpiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xreimburser_home_faqi_shenpi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XREIMBURSERHOMEMENUDIALOGITEM: {
          if ("layout/xreimburser_home_menu_dialog_item_0".equals(tag)) {
            return new XreimburserHomeMenuDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xreimburser_home_menu_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XREIMBURSERHOMEMENUITEM: {
          if ("layout/xreimburser_home_menu_item_0".equals(tag)) {
            return new XreimburserHomeMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xreimburser_home_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a recognised layout id returns null after the tag check when
      // the binding is requested from several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for tags not in the table
    // and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, so only ids 0 to 14 yield a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is built only when convertBrIdToString first reads it. It
   * numbers its 15 names 0 to 14 on its own.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
      sKeys.put(2, "currLenght");
      sKeys.put(3, "icon");
      sKeys.put(4, "message");
      sKeys.put(5, "noData");
      sKeys.put(6, "onBackPressListener");
      sKeys.put(7, "onClosePressListener");
      sKeys.put(8, "presenter");
      sKeys.put(9, "shareItem");
      sKeys.put(10, "shopInfo");
      sKeys.put(11, "title");
      sKeys.put(12, "titleBar");
      sKeys.put(13, "titleStyle");
      sKeys.put(14, "video");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each expected tag string maps back to its R.layout
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/xreimburse_activity_main_0", com.telneria.xreimbursement.R.layout.xreimburse_activity_main);
      sKeys.put("layout/xreimburse_fragment_main_0", com.telneria.xreimbursement.R.layout.xreimburse_fragment_main);
      sKeys.put("layout/xreimburser_home_faqi_shenpi_item_0", com.telneria.xreimbursement.R.layout.xreimburser_home_faqi_shenpi_item);
      sKeys.put("layout/xreimburser_home_menu_dialog_item_0", com.telneria.xreimbursement.R.layout.xreimburser_home_menu_dialog_item);
      sKeys.put("layout/xreimburser_home_menu_item_0", com.telneria.xreimbursement.R.layout.xreimburser_home_menu_item);
    }
  }
}
