/*
 * Connects this module's five binding layouts to their generated binding classes, in both
 * directions. getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching Impl. getLayoutId
 * goes the other way, from a tag string back to the layout id, and convertBrIdToString names a
 * variable id through InnerBrLookup. collectDependencies lists the mappers of the other modules
 * and libraries, which data binding asks about layouts this mapper does not know.
 */
package com.telneria.xjcshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xjcshop.databinding.ItemXjcCompanyOodsListBindingImpl;
import com.telneria.xjcshop.databinding.ItemXjcFunctionBindingImpl;
import com.telneria.xjcshop.databinding.ItemXjcMessListBindingImpl;
import com.telneria.xjcshop.databinding.ItemXjcRecommondGoodsListBindingImpl;
import com.telneria.xjcshop.databinding.ViewXjcTopFuntionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. In
   * getDataBinder, 0 therefore means the layout is not one of these five.
   */
  private static final int LAYOUT_ITEMXJCCOMPANYOODSLIST = 1;

  private static final int LAYOUT_ITEMXJCFUNCTION = 2;

  private static final int LAYOUT_ITEMXJCMESSLIST = 3;

  private static final int LAYOUT_ITEMXJCRECOMMONDGOODSLIST = 4;

  private static final int LAYOUT_VIEWXJCTOPFUNTION = 5;

  /**
   * Holds exactly the five layouts below, which is the initial capacity given.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xjc_company_oods_list, LAYOUT_ITEMXJCCOMPANYOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xjc_function, LAYOUT_ITEMXJCFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xjc_mess_list, LAYOUT_ITEMXJCMESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xjc_recommond_goods_list, LAYOUT_ITEMXJCRECOMMONDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_xjc_top_funtion, LAYOUT_VIEWXJCTOPFUNTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so the lookup gives 0, the check below
    // fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag that data binding writes into the layout. A null tag
      // throws RuntimeException, and a tag that differs from the expected string throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMXJCCOMPANYOODSLIST: {
          // The tag must match exactly, including the "layout/" prefix and the "_0" suffix that
          // InnerLayoutIdLookup also uses as keys.
          if ("layout/item_xjc_company_oods_list_0".equals(tag)) {
            return new ItemXjcCompanyOodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xjc_company_oods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXJCFUNCTION: {
          if ("layout/item_xjc_function_0".equals(tag)) {
            return new ItemXjcFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xjc_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXJCMESSLIST: {
          if ("layout/item_xjc_mess_list_0".equals(tag)) {
            return new ItemXjcMessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xjc_mess_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXJCRECOMMONDGOODSLIST: {
          if ("layout/item_xjc_recommond_goods_list_0".equals(tag)) {
            return new ItemXjcRecommondGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xjc_recommond_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWXJCTOPFUNTION: {
          if ("layout/view_xjc_top_funtion_0".equals(tag)) {
            return new ViewXjcTopFuntionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_xjc_top_funtion is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null. For a known layout, only the first view's tag is checked
    // for null; every path that does not throw returns null.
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
    // A null tag and an unknown tag both give 0, the same "no layout" value that getDataBinder
    // tests for.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 14 are not in the table, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below.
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

  private static class InnerBrLookup {
    /**
     * Fifteen names with ids 0 to 14. They are numbered in sorted order with _all at 0, and cover
     * only the variables this mapper's table names.
     */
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
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string that getDataBinder checks,
     * so both tables must list the same five layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_xjc_company_oods_list_0", R.layout.item_xjc_company_oods_list);
      sKeys.put("layout/item_xjc_function_0", R.layout.item_xjc_function);
      sKeys.put("layout/item_xjc_mess_list_0", R.layout.item_xjc_mess_list);
      sKeys.put("layout/item_xjc_recommond_goods_list_0", R.layout.item_xjc_recommond_goods_list);
      sKeys.put("layout/view_xjc_top_funtion_0", R.layout.view_xjc_top_funtion);
    }
  }
}
