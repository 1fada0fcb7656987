/*
 * Links the seven layouts of this package to their binding classes, and converts between layout
 * tags, layout ids and property names. getDataBinder turns an R.layout id into a local code 1 to 7
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the matching
 * binding, or returns null for a layout that belongs elsewhere. getLayoutId and
 * convertBrIdToString read two nested lookup tables, each filled the first time its class is used.
 * collectDependencies lists the mappers of the other modules, so layouts this class returns null
 * for can still be resolved by them.
 */
package com.telneria.module_approve;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_approve.databinding.ApproveActivitySubmitBindingImpl;
import com.telneria.module_approve.databinding.ApproveChildItemNavTabBindingImpl;
import com.telneria.module_approve.databinding.ApproveFragmentApprovalListBindingImpl;
import com.telneria.module_approve.databinding.ApproveLayoutBatchBottomBindingImpl;
import com.telneria.module_approve.databinding.ItemApproveBindingImpl;
import com.telneria.module_approve.databinding.ItemApproveDetailsBindingImpl;
import com.telneria.module_approve.databinding.LayoutApproveEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this package".
   */
  private static final int LAYOUT_APPROVEACTIVITYSUBMIT = 1;

  private static final int LAYOUT_APPROVECHILDITEMNAVTAB = 2;

  private static final int LAYOUT_APPROVEFRAGMENTAPPROVALLIST = 3;

  private static final int LAYOUT_APPROVELAYOUTBATCHBOTTOM = 4;

  private static final int LAYOUT_ITEMAPPROVE = 5;

  private static final int LAYOUT_ITEMAPPROVEDETAILS = 6;

  private static final int LAYOUT_LAYOUTAPPROVEEMPTY = 7;

  /**
   * The keys are resource ids and the values are the codes above; the initial capacity of 7
   * matches the seven entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approve_activity_submit, LAYOUT_APPROVEACTIVITYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approve_child_item_nav_tab, LAYOUT_APPROVECHILDITEMNAVTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approve_fragment_approval_list, LAYOUT_APPROVEFRAGMENTAPPROVALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approve_layout_batch_bottom, LAYOUT_APPROVELAYOUTBATCHBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approve, LAYOUT_ITEMAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approve_details, LAYOUT_ITEMAPPROVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_approve_empty, LAYOUT_LAYOUTAPPROVEEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_approve gives 5 and reaches the LAYOUT_ITEMAPPROVE case. An id
    // from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout file was inflated; getDataBinder checks it
      // before building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPROVEACTIVITYSUBMIT: {
          // The tag must equal this string exactly. A view of this layout with any other tag
          // throws IllegalArgumentException rather than returning null, so the error shows up
          // here.
          if ("layout/approve_activity_submit_0".equals(tag)) {
            return new ApproveActivitySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approve_activity_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVECHILDITEMNAVTAB: {
          if ("layout/approve_child_item_nav_tab_0".equals(tag)) {
            return new ApproveChildItemNavTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approve_child_item_nav_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVEFRAGMENTAPPROVALLIST: {
          if ("layout/approve_fragment_approval_list_0".equals(tag)) {
            return new ApproveFragmentApprovalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approve_fragment_approval_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVELAYOUTBATCHBOTTOM: {
          if ("layout/approve_layout_batch_bottom_0".equals(tag)) {
            return new ApproveLayoutBatchBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approve_layout_batch_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVE: {
          if ("layout/item_approve_0".equals(tag)) {
            return new ItemApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approve is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVEDETAILS: {
          if ("layout/item_approve_details_0".equals(tag)) {
            return new ItemApproveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approve_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPROVEEMPTY: {
          if ("layout/layout_approve_empty_0".equals(tag)) {
            return new LayoutApproveEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_approve_empty is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when the layout id is unknown; a null result means this mapper does not own the
    // layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so a known layout with a tagged first view still falls through
      // to null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, and the check turns it into 0 instead of failing on
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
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
   * Being a nested class, its table is filled only when convertBrIdToString first reads it. It
   * holds 34 entries, keys 0 to 33.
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

  /**
   * Holds the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder,
   * keyed by the tag strings those cases compare. A layout added to one of the three must be added
   * to the others, or one direction of the lookup misses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/approve_activity_submit_0", R.layout.approve_activity_submit);
      sKeys.put("layout/approve_child_item_nav_tab_0", R.layout.approve_child_item_nav_tab);
      sKeys.put("layout/approve_fragment_approval_list_0", R.layout.approve_fragment_approval_list);
      sKeys.put("layout/approve_layout_batch_bottom_0", R.layout.approve_layout_batch_bottom);
      sKeys.put("layout/item_approve_0", R.layout.item_approve);
      sKeys.put("layout/item_approve_details_0", R.layout.item_approve_details);
      sKeys.put("layout/layout_approve_empty_0", R.layout.layout_approve_empty);
    }
  }
}
