/*
 * Connects this module's six item layouts to their generated binding classes, and lists other
 * mappers that data binding can also consult. getDataBinder turns an R.layout id into a local
 * constant from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the binding. getLayoutId goes the
 * other way, from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * resolves binding variable ids through InnerBrLookup. The two lookup tables and the switch cases
 * must list the same six layouts.
 */
package com.telneria.attendance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.attendance.databinding.ActivityAttendanceContentItemBindingImpl;
import com.telneria.attendance.databinding.ActivityAttendanceItemBindingImpl;
import com.telneria.attendance.databinding.AttendanceManagerItemLibBindingImpl;
import com.telneria.attendance.databinding.AttendanceTypeActivityItemBindingImpl;
import com.telneria.attendance.databinding.ItemAttendanceDetailBindingImpl;
import com.telneria.attendance.databinding.ItemAttendanceDetailChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYATTENDANCECONTENTITEM = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCEITEM = 2;

  private static final int LAYOUT_ATTENDANCEMANAGERITEMLIB = 3;

  private static final int LAYOUT_ATTENDANCETYPEACTIVITYITEM = 4;

  private static final int LAYOUT_ITEMATTENDANCEDETAIL = 5;

  private static final int LAYOUT_ITEMATTENDANCEDETAILCHILD = 6;

  /**
   * Keyed by R.layout id, with one of the local constants above as the value; the initial capacity
   * of 6 matches the six puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_content_item, LAYOUT_ACTIVITYATTENDANCECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_item, LAYOUT_ACTIVITYATTENDANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_manager_item_lib, LAYOUT_ATTENDANCEMANAGERITEMLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_type_activity_item, LAYOUT_ATTENDANCETYPEACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_detail, LAYOUT_ITEMATTENDANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_detail_child, LAYOUT_ITEMATTENDANCEDETAILCHILD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here yields 0, skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout variant, so it fails loudly instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCECONTENTITEM: {
          // For example, a view inflated from activity_attendance_content_item must carry exactly
          // "layout/activity_attendance_content_item_0"; any other tag on a view claimed for that
          // layout throws IllegalArgumentException rather than returning null.
          if ("layout/activity_attendance_content_item_0".equals(tag)) {
            return new ActivityAttendanceContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEITEM: {
          if ("layout/activity_attendance_item_0".equals(tag)) {
            return new ActivityAttendanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEMANAGERITEMLIB: {
          if ("layout/attendance_manager_item_lib_0".equals(tag)) {
            return new AttendanceManagerItemLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_manager_item_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCETYPEACTIVITYITEM: {
          if ("layout/attendance_type_activity_item_0".equals(tag)) {
            return new AttendanceTypeActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_type_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCEDETAIL: {
          if ("layout/item_attendance_detail_0".equals(tag)) {
            return new ItemAttendanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCEDETAILCHILD: {
          if ("layout/item_attendance_detail_child_0".equals(tag)) {
            return new ItemAttendanceDetailChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_detail_child is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this point; every known id either returns a binding or throws
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so after the tag check every known id still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than the two keys in InnerBrLookup come back as null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three mappers in list order: the base adapters mapper and the mappers of two library
    // packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 maps to "_all" and index 1 to "item", the only binding variable names this mapper
     * can report.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id, filled once when
     * this nested class is first used.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_attendance_content_item_0", com.telneria.attendance.R.layout.activity_attendance_content_item);
      sKeys.put("layout/activity_attendance_item_0", com.telneria.attendance.R.layout.activity_attendance_item);
      sKeys.put("layout/attendance_manager_item_lib_0", com.telneria.attendance.R.layout.attendance_manager_item_lib);
      sKeys.put("layout/attendance_type_activity_item_0", com.telneria.attendance.R.layout.attendance_type_activity_item);
      sKeys.put("layout/item_attendance_detail_0", com.telneria.attendance.R.layout.item_attendance_detail);
      sKeys.put("layout/item_attendance_detail_child_0", com.telneria.attendance.R.layout.item_attendance_detail_child);
    }
  }
}
