/*
 * Answers data binding's lookups for this package, but both layout tables hold no entries. As a
 * result, both getDataBinder overloads return null for every layout id, and getLayoutId returns 0
 * for every tag. convertBrIdToString reads a five-entry name table that is numbered on its own,
 * and collectDependencies lists the mappers of other modules.
 */
package com.telneria.module_hrm2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The lookup has no entries, so get yields its default 0 for any id and this check returns
    // null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)<=0)
      return null;
    Object tag=view.getTag();
    if(tag==null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    if (views == null || views.length == 0
        || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <=0)
      return null;
    if(views[0].getTag()==null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without a lookup; any other tag also returns 0 because the table
    // below is empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids here run 0 to 4 and do not follow this package's BR: 1 gives "insuranceAreaItem", while
    // 14, the value of BR.insuranceAreaItem, is absent and gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of the eight mappers listed, and the list's capacity is set
    // to that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.attendance.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.telneria.core.DataBinderMapperImpl());
    result.add(new com.telneria.module_training.DataBinderMapperImpl());
    result.add(new com.telneria.salary.DataBinderMapperImpl());
    result.add(new com.telneria.social.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "insuranceAreaItem");
      sKeys.put(2, "item");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "socialSecurityHomeModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
