/*
 * Maps this module's three binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local id from 1 to 3 and checks the root view's tag. It then constructs the
 * matching binding implementation. getLayoutId does the reverse lookup from tag to resource id.
 * Ids this module does not know return null or 0, so the data binding framework can ask the
 * mappers from collectDependencies.
 */
package com.telneria.model.goout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.databinding.XszGooutActivityAlertListBindingImpl;
import com.telneria.model.goout.databinding.XszGooutActivityLocationMissMealBindingImpl;
import com.telneria.model.goout.databinding.XszGooutFragmentMealLocationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** This module's data binding mapper, as the data binding compiler generates it: maps its layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_XSZGOOUTACTIVITYALERTLIST = 1;

  private static final int LAYOUT_XSZGOOUTACTIVITYLOCATIONMISSMEAL = 2;

  private static final int LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION = 3;


  /**
   * Keys are R.layout ids and values the local ids. SparseIntArray.get returns 0 for a missing
   * key, which is why local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.model.goout.R.layout.xsz_goout_activity_alert_list, LAYOUT_XSZGOOUTACTIVITYALERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.model.goout.R.layout.xsz_goout_activity_location_miss_meal, LAYOUT_XSZGOOUTACTIVITYLOCATIONMISSMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.model.goout.R.layout.xsz_goout_fragment_meal_location, LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another module, so the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding roots carry a tag naming their layout. A view without one cannot be matched, so it
      // fails fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZGOOUTACTIVITYALERTLIST: {
          // The tag must match exactly. A known layout with a different tag throws instead of
          // returning null.
          if ("layout/xsz_goout_activity_alert_list_0".equals(tag)) {
            return new XszGooutActivityAlertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_alert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTACTIVITYLOCATIONMISSMEAL: {
          if ("layout/xsz_goout_activity_location_miss_meal_0".equals(tag)) {
            return new XszGooutActivityLocationMissMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_location_miss_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION: {
          if ("layout/xsz_goout_fragment_meal_location_0".equals(tag)) {
            return new XszGooutFragmentMealLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_fragment_meal_location is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every id, so none of these layouts is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds the same three tags that getDataBinder accepts. Unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only binding id 0, "_all", has a name. SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper handles layouts and ids that this module's mapper does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/xsz_goout_activity_alert_list_0", com.telneria.model.goout.R.layout.xsz_goout_activity_alert_list);
      sKeys.put("layout/xsz_goout_activity_location_miss_meal_0", com.telneria.model.goout.R.layout.xsz_goout_activity_location_miss_meal);
      sKeys.put("layout/xsz_goout_fragment_meal_location_0", com.telneria.model.goout.R.layout.xsz_goout_fragment_meal_location);
    }
  }
}
