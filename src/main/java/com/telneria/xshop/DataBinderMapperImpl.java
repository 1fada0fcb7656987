/*
 * Resolves the binding class for this module's two binding layouts. getDataBinder turns a layout
 * resource id into a local index through a sparse table, checks the root view's tag string, then
 * builds the matching binding. getLayoutId goes the other way, from tag string to resource id.
 * convertBrIdToString turns a property id into its name. collectDependencies returns the mappers
 * of the libraries this module depends on. Both lookup tables sit in nested holder classes, so
 * each is filled on first use.
 */
package com.telneria.xshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xshop.databinding.ActivityTaobaoShareBindingImpl;
import com.telneria.xshop.databinding.XshopActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYTAOBAOSHARE = 1;

  private static final int LAYOUT_XSHOPACTIVITYMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taobao_share, LAYOUT_ACTIVITYTAOBAOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xshop_activity_main, LAYOUT_XSHOPACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another library is not in the table and yields 0, so the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only way to choose the binding class, so a root view without one fails with
      // an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTAOBAOSHARE: {
          // The tag must equal the exact "layout/<name>_0" string; any other value throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_taobao_share_0".equals(tag)) {
            return new ActivityTaobaoShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_taobao_share is invalid. Received: " + tag);
        }
        case  LAYOUT_XSHOPACTIVITYMAIN: {
          if ("layout/xshop_activity_main_0".equals(tag)) {
            return new XshopActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xshop_activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check this overload returns null for every layout,
      // although a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is held as a boxed Integer and checked for null before unboxing, so an unknown tag
    // gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table. These ids follow their own
    // numbering: 1 is "comment" here, while BR.comment is 3.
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
   * Holds only 15 property names, a subset of the names in BR.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_taobao_share_0", com.telneria.xshop.R.layout.activity_taobao_share);
      sKeys.put("layout/xshop_activity_main_0", com.telneria.xshop.R.layout.xshop_activity_main);
    }
  }
}
