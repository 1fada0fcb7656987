/*
 * Tells the data binding runtime how to create binding objects for this module's two layouts,
 * activity_login and activity_main. getDataBinder turns a layout resource id into a small local
 * id, checks the root view's tag and builds the matching binding class. getLayoutId does the
 * reverse lookup from tag to resource id, and convertBrIdToString maps BR numbers back to variable
 * names. collectDependencies lists the mappers of the library modules so their layouts can be
 * resolved too.
 */
package com.telneria.xxp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xxp.databinding.ActivityLoginBindingImpl;
import com.telneria.xxp.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  /**
   * Capacity 2 matches the two layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id owned by another module is not in the table, so get returns 0. The
    // check below then fails and the method returns null, signalling that this mapper does not
    // handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag produced for its layout. A view inflated without that tag
      // throws here rather than binding silently.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag must equal this exact string. Any other value throws an
          // IllegalArgumentException that names the received tag, so a mismatched view is never
          // bound to the wrong class.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The HashMap gives null for an unknown tag, which is turned into 0. For example,
    // "layout/activity_main_0" returns R.layout.activity_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table. For example, 16 gives "item" and 42
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 48 equals the number of mappers added below. Each entry is a fresh instance
    // of another module's generated mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(48);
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
    result.add(new com.telneria.module_approve.DataBinderMapperImpl());
    result.add(new com.telneria.module_card.DataBinderMapperImpl());
    result.add(new com.telneria.module_contact.DataBinderMapperImpl());
    result.add(new com.telneria.module_follow.DataBinderMapperImpl());
    result.add(new com.telneria.module_gwyc.DataBinderMapperImpl());
    result.add(new com.telneria.module_home.DataBinderMapperImpl());
    result.add(new com.telneria.module_hrm2.DataBinderMapperImpl());
    result.add(new com.telneria.module_login.DataBinderMapperImpl());
    result.add(new com.telneria.module_mine.DataBinderMapperImpl());
    result.add(new com.telneria.module_publish.DataBinderMapperImpl());
    result.add(new com.telneria.module_report.DataBinderMapperImpl());
    result.add(new com.telneria.module_training.DataBinderMapperImpl());
    result.add(new com.telneria.module_xfh.DataBinderMapperImpl());
    result.add(new com.telneria.salary.DataBinderMapperImpl());
    result.add(new com.telneria.social.DataBinderMapperImpl());
    result.add(new com.telneria.todo.DataBinderMapperImpl());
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

  private static class InnerBrLookup {
    /**
     * Capacity 42 matches the entries 0 to 41, the same numbers declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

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
      sKeys.put(17, "mViewModel");
      sKeys.put(18, "message");
      sKeys.put(19, "mineViewModel");
      sKeys.put(20, "noData");
      sKeys.put(21, "onBackPressListener");
      sKeys.put(22, "onClick");
      sKeys.put(23, "onClickListener");
      sKeys.put(24, "onClosePressListener");
      sKeys.put(25, "path");
      sKeys.put(26, "presenter");
      sKeys.put(27, "shareItem");
      sKeys.put(28, "shopInfo");
      sKeys.put(29, "socialSecurityHomeModel");
      sKeys.put(30, "title");
      sKeys.put(31, "titleBar");
      sKeys.put(32, "titleStyle");
      sKeys.put(33, "userInfoViewModel");
      sKeys.put(34, "userLoginModel");
      sKeys.put(35, "video");
      sKeys.put(36, "viewModel");
      sKeys.put(37, "viewModule");
      sKeys.put(38, "vm");
      sKeys.put(39, "xWefareHomeDataBean");
      sKeys.put(40, "xclHome");
      sKeys.put(41, "xclMain");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same two tag strings that getDataBinder checks, each mapped to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_login_0", com.telneria.xxp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.telneria.xxp.R.layout.activity_main);
    }
  }
}
