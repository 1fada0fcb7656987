/*
 * Lets the data binding runtime create binding objects for three layouts in this module and
 * reports which other mappers it depends on. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The root view's tag is then checked
 * against the expected layout/<name>_0 string before the matching binding class is built.
 * getLayoutId and convertBrIdToString serve the reverse lookups, from tag to layout id and from
 * variable id to name, using the two nested tables.
 */
package com.obrenex.slwebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slwebview.databinding.ActivityBrowserBindingImpl;
import com.obrenex.slwebview.databinding.LayoutFragmentDetailBindingImpl;
import com.obrenex.slwebview.databinding.LayoutFragmentNestedScrollDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYBROWSER = 1;

  public static final int LAYOUT_LAYOUTFRAGMENTDETAIL = 2;

  public static final int LAYOUT_LAYOUTFRAGMENTNESTEDSCROLLDETAIL = 3;

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why local constants start at 1 and
   * lookups test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_detail, LAYOUT_LAYOUTFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_nested_scroll_detail, LAYOUT_LAYOUTFRAGMENTNESTEDSCROLLDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view of a known layout is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the one expected for the matched layout; for example, activity_browser
      // needs layout/activity_browser_0, and any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTDETAIL: {
          if ("layout/layout_fragment_detail_0".equals(tag)) {
            return new LayoutFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTNESTEDSCROLLDETAIL: {
          if ("layout/layout_fragment_nested_scroll_detail_0".equals(tag)) {
            return new LayoutFragmentNestedScrollDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_nested_scroll_detail is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays yield null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this only checks the first view's tag and then
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids missing from InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids here run from 0 to 14 in alphabetical order of the names and are this mapper's own
     * numbering for convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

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

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys are the view tags checked in getDataBinder. Values are layout ids from
      // com.obrenex.slvideo.R.
      sKeys.put("layout/activity_browser_0", com.obrenex.slvideo.R.layout.activity_browser);
      sKeys.put("layout/layout_fragment_detail_0", com.obrenex.slvideo.R.layout.layout_fragment_detail);
      sKeys.put("layout/layout_fragment_nested_scroll_detail_0", com.obrenex.slvideo.R.layout.layout_fragment_nested_scroll_detail);
    }
  }
}
