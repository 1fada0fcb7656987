/*
 * Turns a layout resource id plus an inflated root view into the matching binding for eight
 * layouts of this module. The layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 8. The root view's tag must then equal the expected layout string before
 * the binding is built. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString maps a variable id back to a name, both through nested tables filled on
 * first use.
 */
package com.telneria.social;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.social.databinding.SocialActivityHomeSocialSecurityBindingImpl;
import com.telneria.social.databinding.SocialActivityRecordSocialSecurityBindingImpl;
import com.telneria.social.databinding.SocialActivitySocialSecurityBindingImpl;
import com.telneria.social.databinding.SocialAddInsuredFooterBindingImpl;
import com.telneria.social.databinding.SocialSecurityEntranceItemBindingImpl;
import com.telneria.social.databinding.SocialSecurityManagerItemBindingImpl;
import com.telneria.social.databinding.SocialSecurityPlaceItemBindingImpl;
import com.telneria.social.databinding.SocialSecuritySelectInsuredItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** This module's data binding mapper, as the data binding compiler generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not in this table.
   */
  private static final int LAYOUT_SOCIALACTIVITYHOMESOCIALSECURITY = 1;

  private static final int LAYOUT_SOCIALACTIVITYRECORDSOCIALSECURITY = 2;

  private static final int LAYOUT_SOCIALACTIVITYSOCIALSECURITY = 3;

  private static final int LAYOUT_SOCIALADDINSUREDFOOTER = 4;

  private static final int LAYOUT_SOCIALSECURITYENTRANCEITEM = 5;

  private static final int LAYOUT_SOCIALSECURITYMANAGERITEM = 6;

  private static final int LAYOUT_SOCIALSECURITYPLACEITEM = 7;

  private static final int LAYOUT_SOCIALSECURITYSELECTINSUREDITEM = 8;

  /**
   * Keyed by R.layout id and valued by the local numbers above; the eight puts below must stay
   * one-to-one with the switch cases in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_activity_home_social_security, LAYOUT_SOCIALACTIVITYHOMESOCIALSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_activity_record_social_security, LAYOUT_SOCIALACTIVITYRECORDSOCIALSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_activity_social_security, LAYOUT_SOCIALACTIVITYSOCIALSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_add_insured_footer, LAYOUT_SOCIALADDINSUREDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_security_entrance_item, LAYOUT_SOCIALSECURITYENTRANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_security_manager_item, LAYOUT_SOCIALSECURITYMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_security_place_item, LAYOUT_SOCIALSECURITYPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.social.R.layout.social_security_select_insured_item, LAYOUT_SOCIALSECURITYSELECTINSUREDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.social_add_insured_footer gives 4, while a layout id never put into
    // the table gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root fails with a RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case; every value the table can yield is one of the eight cases, so
      // only unknown layouts reach the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_SOCIALACTIVITYHOMESOCIALSECURITY: {
          // The tag must match exactly the string that InnerLayoutIdLookup maps for this layout,
          // so renaming one without the other breaks either this check or getLayoutId.
          if ("layout/social_activity_home_social_security_0".equals(tag)) {
            return new SocialActivityHomeSocialSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_home_social_security is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYRECORDSOCIALSECURITY: {
          if ("layout/social_activity_record_social_security_0".equals(tag)) {
            return new SocialActivityRecordSocialSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_record_social_security is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSOCIALSECURITY: {
          if ("layout/social_activity_social_security_0".equals(tag)) {
            return new SocialActivitySocialSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_social_security is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALADDINSUREDFOOTER: {
          if ("layout/social_add_insured_footer_0".equals(tag)) {
            return new SocialAddInsuredFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_add_insured_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALSECURITYENTRANCEITEM: {
          if ("layout/social_security_entrance_item_0".equals(tag)) {
            return new SocialSecurityEntranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_security_entrance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALSECURITYMANAGERITEM: {
          if ("layout/social_security_manager_item_0".equals(tag)) {
            return new SocialSecurityManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_security_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALSECURITYPLACEITEM: {
          if ("layout/social_security_place_item_0".equals(tag)) {
            return new SocialSecurityPlaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_security_place_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALSECURITYSELECTINSUREDITEM: {
          if ("layout/social_security_select_insured_item_0".equals(tag)) {
            return new SocialSecuritySelectInsuredItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_security_select_insured_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * In the array form, null or empty input returns null, and a known layout still needs a tag on
   * views[0]; no case here builds a binding, so the result is null whenever no exception is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Maps a tag such as "layout/social_security_place_item_0" to
   * R.layout.social_security_place_item; null or an unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first loads that class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is in the table, so convertBrIdToString(0) gives "_all", and any other id, such as
   * BR.item's 16, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java runs its static block only when sKeys is first read, so the table is
   * not built until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Loads on first use in the same way as InnerBrLookup; its eight entries invert the tag checks
   * in getDataBinder, mapping each tag string to its resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/social_activity_home_social_security_0", com.telneria.social.R.layout.social_activity_home_social_security);
      sKeys.put("layout/social_activity_record_social_security_0", com.telneria.social.R.layout.social_activity_record_social_security);
      sKeys.put("layout/social_activity_social_security_0", com.telneria.social.R.layout.social_activity_social_security);
      sKeys.put("layout/social_add_insured_footer_0", com.telneria.social.R.layout.social_add_insured_footer);
      sKeys.put("layout/social_security_entrance_item_0", com.telneria.social.R.layout.social_security_entrance_item);
      sKeys.put("layout/social_security_manager_item_0", com.telneria.social.R.layout.social_security_manager_item);
      sKeys.put("layout/social_security_place_item_0", com.telneria.social.R.layout.social_security_place_item);
      sKeys.put("layout/social_security_select_insured_item_0", com.telneria.social.R.layout.social_security_select_insured_item);
    }
  }
}
