/*
 * Maps this module's two data-bound item layouts to their generated binding classes, and
 * translates between layout tags, layout ids and binding-variable ids. Each getDataBinder call
 * first converts the layout resource id into a small internal code, then checks the root view's
 * tag before it builds a binding. collectDependencies returns the mappers of six other modules,
 * which the data binding framework also consults.
 */
package com.telneria.gwyc.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.gwyc.sdk.databinding.GwycsdkItemBusinessTripPlanBindingImpl;
import com.telneria.gwyc.sdk.databinding.GwycsdkItemCarRentTravelVehicleMultiCarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GWYCSDKITEMBUSINESSTRIPPLAN = 1;

  private static final int LAYOUT_GWYCSDKITEMCARRENTTRAVELVEHICLEMULTICAR = 2;

  /**
   * The table is keyed by layout resource id. A missing key yields 0, which the > 0 checks treat
   * as a layout outside this module, and that case ends in null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gwycsdk_item_business_trip_plan, LAYOUT_GWYCSDKITEMBUSINESSTRIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gwycsdk_item_car_rent_travel_vehicle_multi_car, LAYOUT_GWYCSDKITEMCARRENTTRAVELVEHICLEMULTICAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout's root must carry a tag. If it has none, an unchecked exception is thrown
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GWYCSDKITEMBUSINESSTRIPPLAN: {
          // Only the tag ending in _0 is accepted. Any other tag on this layout throws
          // IllegalArgumentException, and the message shows the value received.
          if ("layout/gwycsdk_item_business_trip_plan_0".equals(tag)) {
            return new GwycsdkItemBusinessTripPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gwycsdk_item_business_trip_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_GWYCSDKITEMCARRENTTRAVELVEHICLEMULTICAR: {
          if ("layout/gwycsdk_item_car_rent_travel_vehicle_multi_car_0".equals(tag)) {
            return new GwycsdkItemCarRentTravelVehicleMultiCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gwycsdk_item_car_rent_travel_vehicle_multi_car is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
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
    // A null tag maps to 0, and so does any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 resolve, to "_all" and "data". Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holder classes fill their tables in static initializers. Those initializers run
   * on first access, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/gwycsdk_item_business_trip_plan_0", com.telneria.gwyc.sdk.R.layout.gwycsdk_item_business_trip_plan);
      sKeys.put("layout/gwycsdk_item_car_rent_travel_vehicle_multi_car_0", com.telneria.gwyc.sdk.R.layout.gwycsdk_item_car_rent_travel_vehicle_multi_car);
    }
  }
}
