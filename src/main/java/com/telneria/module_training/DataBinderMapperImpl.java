/*
 * Resolves data-binding classes for this module's six item layouts. Data binding asks it for a
 * binding given a layout id and an inflated view. The layout id is first turned into a local code
 * 1–6 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked before the matching
 * binding class is built. getLayoutId works the other way, from a tag string to a layout id, and
 * collectDependencies names the mappers that handle layouts outside this module.
 */
package com.telneria.module_training;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_training.databinding.ItemCertificateItemBindingImpl;
import com.telneria.module_training.databinding.ItemCourseMainItem2BindingImpl;
import com.telneria.module_training.databinding.ItemCourseMainItemBindingImpl;
import com.telneria.module_training.databinding.ItemCourseMainOtherItemBindingImpl;
import com.telneria.module_training.databinding.ItemCourseRecordItemBindingImpl;
import com.telneria.module_training.databinding.ItemMyCertificateListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMCERTIFICATEITEM = 1;

  private static final int LAYOUT_ITEMCOURSEMAINITEM = 2;

  private static final int LAYOUT_ITEMCOURSEMAINITEM2 = 3;

  private static final int LAYOUT_ITEMCOURSEMAINOTHERITEM = 4;

  private static final int LAYOUT_ITEMCOURSERECORDITEM = 5;

  private static final int LAYOUT_ITEMMYCERTIFICATELISTITEM = 6;

  /**
   * Keys are R.layout ids and values are the local codes; SparseIntArray.get returns 0 for a
   * missing key, which is why the codes start at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certificate_item, LAYOUT_ITEMCERTIFICATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_main_item, LAYOUT_ITEMCOURSEMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_main_item2, LAYOUT_ITEMCOURSEMAINITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_main_other_item, LAYOUT_ITEMCOURSEMAINOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_record_item, LAYOUT_ITEMCOURSERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_certificate_list_item, LAYOUT_ITEMMYCERTIFICATELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module yields 0 here and falls through to return null, leaving it
    // to the mappers listed in collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_course_main_item2 maps to 3, so only a view tagged exactly
      // layout/item_course_main_item2_0 gets an ItemCourseMainItem2BindingImpl; any other tag
      // throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCERTIFICATEITEM: {
          if("layout/item_certificate_item_0".equals(tag)) {
            return new ItemCertificateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_certificate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMAINITEM: {
          if("layout/item_course_main_item_0".equals(tag)) {
            return new ItemCourseMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMAINITEM2: {
          if("layout/item_course_main_item2_0".equals(tag)) {
            return new ItemCourseMainItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_main_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMAINOTHERITEM: {
          if("layout/item_course_main_other_item_0".equals(tag)) {
            return new ItemCourseMainOtherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_main_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSERECORDITEM: {
          if("layout/item_course_record_item_0".equals(tag)) {
            return new ItemCourseRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCERTIFICATELISTITEM: {
          if("layout/item_my_certificate_list_item_0".equals(tag)) {
            return new ItemMyCertificateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_certificate_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Serves layouts with several root views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the six layouts gets a multi-view binding here, so after checking that the first
    // view of a known layout has a tag the method still returns null.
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
    // A null tag and any tag not in InnerLayoutIdLookup both give 0, the same value this class
    // uses for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to _all; every other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers returned are consulted for layouts this class answers with null or 0, namely
    // those handled by the androidx base adapters mapper and the com.chad.library mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key is the tag a view of that layout must carry, the same strings getDataBinder
     * compares against, so a tag changed in one place must change in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/item_certificate_item_0", R.layout.item_certificate_item);
      sKeys.put("layout/item_course_main_item_0", R.layout.item_course_main_item);
      sKeys.put("layout/item_course_main_item2_0", R.layout.item_course_main_item2);
      sKeys.put("layout/item_course_main_other_item_0", R.layout.item_course_main_other_item);
      sKeys.put("layout/item_course_record_item_0", R.layout.item_course_record_item);
      sKeys.put("layout/item_my_certificate_list_item_0", R.layout.item_my_certificate_list_item);
    }
  }
}
