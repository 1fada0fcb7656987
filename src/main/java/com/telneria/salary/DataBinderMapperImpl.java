/*
 * Picks the generated binding class for a layout from the layout resource id and the root view's
 * tag, and maps tag strings back to layout ids, for two layouts. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant 1 or 2, and the view's tag must then equal the
 * matching "layout/<name>_0" string before a binding is built. Unknown layouts give null or 0, and
 * collectDependencies supplies the mappers of other modules for those.
 */
package com.telneria.salary;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.telneria.salary.databinding.ImActivityBindingImpl;
import com.telneria.salary.databinding.SalaryListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_IMACTIVITY = 1;

  private static final int LAYOUT_SALARYLISTACTIVITY = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not this module's layout", which
   * is why the local constants start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.salary.R.layout.im_activity, LAYOUT_IMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.salary.R.layout.salary_list_activity, LAYOUT_SALARYLISTACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, while an unknown layout returns
      // null without the tag being read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMACTIVITY: {
          // The tag must match exactly; for example, tag "layout/im_activity_1" with the
          // im_activity id throws instead of returning null.
          if ("layout/im_activity_0".equals(tag)) {
            return new ImActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SALARYLISTACTIVITY: {
          if ("layout/salary_list_activity_0".equals(tag)) {
            return new SalaryListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for salary_list_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // This overload builds no binding for either layout: it checks the first view's tag only when
    // the layout is known, then returns null.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/salary_list_activity_0" gives that layout's id, and any
    // other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fresh instances of the base adapters mapper and two other modules' mappers, which answer for
    // layouts and ids this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/im_activity_0", com.telneria.salary.R.layout.im_activity);
      sKeys.put("layout/salary_list_activity_0", com.telneria.salary.R.layout.salary_list_activity);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
