/*
 * Turns an inflated view of one of this module's eight layouts into its generated binding class,
 * and links the module to the binding mappers of the libraries it depends on. getDataBinder runs
 * in two steps. First it converts the resource layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. Then it checks that the root view's tag names the same layout before
 * it builds the binding. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString looks up variable names in InnerBrLookup. The
 * nested holder classes build their tables on first use, not when this class loads.
 */
package com.telneria.module_contact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.databinding.ActivityContactBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactCompanyBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactDepartmentBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactEmployeeBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactItemCompanyBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactItemDepartmentBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactItemEmployeeBindingImpl;
import com.telneria.module_contact.databinding.FragmentContactItemEmployeeLetterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * lets 0 mean "not one of this module's layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCONTACT = 1;

  private static final int LAYOUT_FRAGMENTCONTACTCOMPANY = 2;

  private static final int LAYOUT_FRAGMENTCONTACTDEPARTMENT = 3;

  private static final int LAYOUT_FRAGMENTCONTACTEMPLOYEE = 4;

  private static final int LAYOUT_FRAGMENTCONTACTITEMCOMPANY = 5;

  private static final int LAYOUT_FRAGMENTCONTACTITEMDEPARTMENT = 6;

  private static final int LAYOUT_FRAGMENTCONTACTITEMEMPLOYEE = 7;

  private static final int LAYOUT_FRAGMENTCONTACTITEMEMPLOYEELETTER = 8;

  /**
   * Maps each R.layout resource id to its local number, so the switch in getDataBinder can run on
   * small constants instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_company, LAYOUT_FRAGMENTCONTACTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_department, LAYOUT_FRAGMENTCONTACTDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_employee, LAYOUT_FRAGMENTCONTACTEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_item_company, LAYOUT_FRAGMENTCONTACTITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_item_department, LAYOUT_FRAGMENTCONTACTITEMDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_item_employee, LAYOUT_FRAGMENTCONTACTITEMEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_item_employee_letter, LAYOUT_FRAGMENTCONTACTITEMEMPLOYEELETTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here. It then skips the whole block and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen from the tag on the root view, so a root view with no tag is
      // rejected before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTACT: {
          // The tag must be exactly "layout/<name>_0". For example, a view inflated from
          // activity_contact with the tag "layout/activity_contact_0" gets an
          // ActivityContactBindingImpl. Any other tag on that layout throws instead of returning
          // null.
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTCOMPANY: {
          if ("layout/fragment_contact_company_0".equals(tag)) {
            return new FragmentContactCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDEPARTMENT: {
          if ("layout/fragment_contact_department_0".equals(tag)) {
            return new FragmentContactDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTEMPLOYEE: {
          if ("layout/fragment_contact_employee_0".equals(tag)) {
            return new FragmentContactEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTITEMCOMPANY: {
          if ("layout/fragment_contact_item_company_0".equals(tag)) {
            return new FragmentContactItemCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_item_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTITEMDEPARTMENT: {
          if ("layout/fragment_contact_item_department_0".equals(tag)) {
            return new FragmentContactItemDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_item_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTITEMEMPLOYEE: {
          if ("layout/fragment_contact_item_employee_0".equals(tag)) {
            return new FragmentContactItemEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_item_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTITEMEMPLOYEELETTER: {
          if ("layout/fragment_contact_item_employee_letter_0".equals(tag)) {
            return new FragmentContactItemEmployeeLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_item_employee_letter is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws.
    return null;
  }

  /**
   * The multi-view overload returns null for a null or empty array. Otherwise only the tag of the
   * first view is checked.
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
      // No case labels are present, so for a registered layout id this method still returns null
      // after the tag check. It throws only when the first view's tag is null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a tag string to its resource layout id. For example,
   * "layout/fragment_contact_company_0" gives R.layout.fragment_contact_company, while null or an
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown key, and that null is turned into 0 before unboxing.
    // This keeps the method from throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup. SparseArray.get gives null when no
   * entry has that id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call with one mapper instance per dependency, 39 in all, matching
   * the initial capacity. The base adapters mapper comes first, followed by the library and
   * feature module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.telneria.applibrary.DataBinderMapperImpl());
    result.add(new com.telneria.attendance.DataBinderMapperImpl());
    result.add(new com.telneria.common.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.telneria.core.DataBinderMapperImpl());
    result.add(new com.telneria.gwyc.sdk.DataBinderMapperImpl());
    result.add(new com.telneria.lib.common.DataBinderMapperImpl());
    result.add(new com.telneria.model.goout.DataBinderMapperImpl());
    result.add(new com.telneria.model.home.DataBinderMapperImpl());
    result.add(new com.telneria.model.quota.DataBinderMapperImpl());
    result.add(new com.telneria.module_api.DataBinderMapperImpl());
    result.add(new com.telneria.module_card.DataBinderMapperImpl());
    result.add(new com.telneria.module_gwyc.DataBinderMapperImpl());
    result.add(new com.telneria.module_hrm2.DataBinderMapperImpl());
    result.add(new com.telneria.module_training.DataBinderMapperImpl());
    result.add(new com.telneria.module_xfh.DataBinderMapperImpl());
    result.add(new com.telneria.salary.DataBinderMapperImpl());
    result.add(new com.telneria.social.DataBinderMapperImpl());
    result.add(new com.telneria.xfete.DataBinderMapperImpl());
    result.add(new com.telneria.xfh.DataBinderMapperImpl());
    result.add(new com.telneria.xinyou.uikit.DataBinderMapperImpl());
    result.add(new com.telneria.xjcshop.DataBinderMapperImpl());
    result.add(new com.telneria.xpopup.DataBinderMapperImpl());
    result.add(new com.telneria.xreimbursement.DataBinderMapperImpl());
    result.add(new com.telneria.xshop.DataBinderMapperImpl());
    result.add(new com.telneria.xtravel.DataBinderMapperImpl());
    result.add(new com.telneria.xwelfare.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_xsz.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.galaxy.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout table in a nested class. The JVM initializes it only when getLayoutId
   * first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys use the same "layout/<name>_0" strings that getDataBinder compares against, and
     * each value is the matching R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/fragment_contact_company_0", R.layout.fragment_contact_company);
      sKeys.put("layout/fragment_contact_department_0", R.layout.fragment_contact_department);
      sKeys.put("layout/fragment_contact_employee_0", R.layout.fragment_contact_employee);
      sKeys.put("layout/fragment_contact_item_company_0", R.layout.fragment_contact_item_company);
      sKeys.put("layout/fragment_contact_item_department_0", R.layout.fragment_contact_item_department);
      sKeys.put("layout/fragment_contact_item_employee_0", R.layout.fragment_contact_item_employee);
      sKeys.put("layout/fragment_contact_item_employee_letter_0", R.layout.fragment_contact_item_employee_letter);
    }
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. Like InnerLayoutIdLookup, its static block
   * runs only on first access.
   */
  private static class InnerBrLookup {
    /**
     * Stores ids 0 through 34, which is 35 entries, matching the initial capacity. Any id outside
     * that range has no name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyData");
      sKeys.put(2, "calendar");
      sKeys.put(3, "comment");
      sKeys.put(4, "commonJump");
      sKeys.put(5, "contactViewModel");
      sKeys.put(6, "context");
      sKeys.put(7, "currLenght");
      sKeys.put(8, "currentIndex");
      sKeys.put(9, "data");
      sKeys.put(10, "flightIntro");
      sKeys.put(11, "goodsProduct");
      sKeys.put(12, "hotelInfo");
      sKeys.put(13, "icon");
      sKeys.put(14, "insuranceAreaItem");
      sKeys.put(15, "isVisible");
      sKeys.put(16, "item");
      sKeys.put(17, "message");
      sKeys.put(18, "noData");
      sKeys.put(19, "onBackPressListener");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onClosePressListener");
      sKeys.put(22, "path");
      sKeys.put(23, "presenter");
      sKeys.put(24, "shareItem");
      sKeys.put(25, "shopInfo");
      sKeys.put(26, "socialSecurityHomeModel");
      sKeys.put(27, "title");
      sKeys.put(28, "titleBar");
      sKeys.put(29, "titleStyle");
      sKeys.put(30, "video");
      sKeys.put(31, "vm");
      sKeys.put(32, "xWefareHomeDataBean");
      sKeys.put(33, "xclHome");
      sKeys.put(34, "xclMain");
    }
  }
}
