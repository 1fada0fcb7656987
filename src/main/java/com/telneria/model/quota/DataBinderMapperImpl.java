/*
 * Turns a layout id and an inflated view into this module's binding for the two quota screens, and
 * turns a root tag back into a layout id. getDataBinder first maps the app-wide layout id to a
 * local number, then checks the root tag, which names the layout and its variant, before building
 * the binding. Anything it does not know yields null or 0, leaving the answer to the other
 * mappers, such as the one collectDependencies returns.
 */
package com.telneria.model.quota;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.databinding.XszQuotaActivityChoseOrderListBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityMakeAOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** This module's data binding mapper, as the data binding compiler generates it: maps its layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST = 1;

  private static final int LAYOUT_XSZQUOTAACTIVITYMAKEAORDER = 2;


  /**
   * Local numbers start at 1 because SparseIntArray returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.model.quota.R.layout.xsz_quota_activity_chose_order_list, LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.model.quota.R.layout.xsz_quota_activity_make_a_order, LAYOUT_XSZQUOTAACTIVITYMAKEAORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST: {
          // Only the variant ending in _0 is known; a tag from any other layout or variant throws
          // rather than building a binding over the wrong views.
          if ("layout/xsz_quota_activity_chose_order_list_0".equals(tag)) {
            return new XszQuotaActivityChoseOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_chose_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYMAKEAORDER: {
          if ("layout/xsz_quota_activity_make_a_order_0".equals(tag)) {
            return new XszQuotaActivityMakeAOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_make_a_order is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views; this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/xsz_quota_activity_make_a_order_0" gives the make-a-order layout id,
    // while an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters library's mapper so that its bindings are found too.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/xsz_quota_activity_chose_order_list_0", com.telneria.model.quota.R.layout.xsz_quota_activity_chose_order_list);
      sKeys.put("layout/xsz_quota_activity_make_a_order_0", com.telneria.model.quota.R.layout.xsz_quota_activity_make_a_order);
    }
  }
}
