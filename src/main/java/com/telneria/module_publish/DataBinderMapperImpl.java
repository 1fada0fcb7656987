/*
 * Maps this module's layout resources and tag strings to their generated binding classes, and
 * lists the mappers of the modules it depends on. getDataBinder first turns a layout id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the
 * expected tag string before the matching Impl is built. getLayoutId does the reverse lookup, from
 * tag to layout. The lookup tables are static, filled once in static initializers and only read
 * afterward.
 */
package com.telneria.module_publish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_publish.databinding.ItemPublishAddPhotoBindingImpl;
import com.telneria.module_publish.databinding.ItemPublishSelectedPhotoBindingImpl;
import com.telneria.module_publish.databinding.SelectLocationItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMPUBLISHADDPHOTO = 1;

  private static final int LAYOUT_ITEMPUBLISHSELECTEDPHOTO = 2;

  private static final int LAYOUT_SELECTLOCATIONITEM = 3;

  /**
   * Keyed by R.layout ids. SparseIntArray.get returns 0 for an unknown key, so the local constants
   * start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_add_photo, LAYOUT_ITEMPUBLISHADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_selected_photo, LAYOUT_ITEMPUBLISHSELECTEDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_location_item, LAYOUT_SELECTLOCATIONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not one of the three in the table gives 0 here and falls through to the
    // null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case below needs the tag to choose a binding, so a missing tag is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPUBLISHADDPHOTO: {
          // Only the _0 tag variant is recognized. An item_publish_add_photo view with any other
          // tag throws IllegalArgumentException instead of returning null.
          if("layout/item_publish_add_photo_0".equals(tag)) {
            return new ItemPublishAddPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHSELECTEDPHOTO: {
          if("layout/item_publish_selected_photo_0".equals(tag)) {
            return new ItemPublishSelectedPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_selected_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLOCATIONITEM: {
          if("layout/select_location_item_0".equals(tag)) {
            return new SelectLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_location_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built from a views array here. A known layout whose first view has no tag
    // throws; every other input ends at null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/select_location_item_0" returns R.layout.select_location_item. An unknown
    // tag, like a null one, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so ids outside 0 to 33 return null. Example:
    // 15 gives "item".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 39 matches the 39 mappers added below, so the list never has to grow. Each
    // call creates new mapper instances.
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
   * The JVM initializes this holder class, and so fills the map, only when getLayoutId first
   * reaches sKeys. A null tag returns before that point.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_publish_add_photo_0", R.layout.item_publish_add_photo);
      sKeys.put("layout/item_publish_selected_photo_0", R.layout.item_publish_selected_photo);
      sKeys.put("layout/select_location_item_0", R.layout.select_location_item);
    }
  }

  /**
   * Like the layout holder, this table is filled only on the first convertBrIdToString call.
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
}
