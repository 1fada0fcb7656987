/*
 * Maps this module's five login layouts to their generated binding classes, and maps their tag
 * strings back to layout ids. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 5, and the switch picks the layout from that constant. The root view's tag
 * must then match that layout's tag before a binding is built. getLayoutId runs the other way,
 * from a tag string to a layout id, using the same five tags. The name table and the dependency
 * list come from static data that is set up once when the class loads.
 */
package com.telneria.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_login.databinding.LoginActivityAuthencationBindingImpl;
import com.telneria.module_login.databinding.LoginActivityChangePasswordBindingImpl;
import com.telneria.module_login.databinding.LoginActivityIdentityCheckBindingImpl;
import com.telneria.module_login.databinding.LoginActivityLoginBindingImpl;
import com.telneria.module_login.databinding.LoginActivityUpdatePasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids drive the switch in getDataBinder and start at 1 because 0 is what the lookup
   * returns for an id it does not hold, so they must stay distinct and positive.
   */
  private static final int LAYOUT_LOGINACTIVITYAUTHENCATION = 1;

  private static final int LAYOUT_LOGINACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_LOGINACTIVITYIDENTITYCHECK = 3;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 4;

  private static final int LAYOUT_LOGINACTIVITYUPDATEPASSWORD = 5;

  /**
   * Filled once in the static block below with one entry per login layout, keyed by R.layout id
   * with the local constant as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_authencation, LAYOUT_LOGINACTIVITYAUTHENCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_login.R.layout.login_activity_change_password, LAYOUT_LOGINACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_login.R.layout.login_activity_identity_check, LAYOUT_LOGINACTIVITYIDENTITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_login.R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_login.R.layout.login_activity_update_password, LAYOUT_LOGINACTIVITYUPDATEPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id from outside this module gives 0 here and skips the whole block, so the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException before the switch, so a known layout never
      // quietly yields null for an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag ending in _0. Because equals is called on the
      // literal, a non-String tag fails the match and reaches the IllegalArgumentException, whose
      // message includes the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYAUTHENCATION: {
          if ("layout/login_activity_authencation_0".equals(tag)) {
            return new LoginActivityAuthencationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_authencation is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYCHANGEPASSWORD: {
          if ("layout/login_activity_change_password_0".equals(tag)) {
            return new LoginActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYIDENTITYCHECK: {
          if ("layout/login_activity_identity_check_0".equals(tag)) {
            return new LoginActivityIdentityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_identity_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYUPDATEPASSWORD: {
          if ("layout/login_activity_update_password_0".equals(tag)) {
            return new LoginActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_update_password is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids that the lookup does not hold, since every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of range.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for the five layouts here a tagged array passes
      // this check and still gets null, since no branch builds a binding from several root views.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, and 0 also comes back for any tag not listed,
    // such as "layout/login_activity_login_1".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/login_activity_login_0" gives R.layout.login_activity_login, and
    // getDataBinder's lookup of that same id leads back to LAYOUT_LOGINACTIVITYLOGIN.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids follow InnerBrLookup, not this package's BR. For example, 6 gives "currLenght" although
    // BR.currLenght is 7, and any id outside 0 to 35 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds 39 new mapper instances on each call, one per module listed, with the capacity set to
    // that count; the returned order is the order written.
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

  private static class InnerBrLookup {
    /**
     * Holds 36 names at ids 0 to 35 in the same character-code order as BR. It leaves out
     * contactViewModel, mineViewModel, onClick, userInfoViewModel, userLoginModel and viewModule,
     * so from context onward each id is lower than its BR value.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyData");
      sKeys.put(2, "calendar");
      sKeys.put(3, "comment");
      sKeys.put(4, "commonJump");
      sKeys.put(5, "context");
      sKeys.put(6, "currLenght");
      sKeys.put(7, "currentIndex");
      sKeys.put(8, "data");
      sKeys.put(9, "flightIntro");
      sKeys.put(10, "goodsProduct");
      sKeys.put(11, "hotelInfo");
      sKeys.put(12, "icon");
      sKeys.put(13, "insuranceAreaItem");
      sKeys.put(14, "isVisible");
      sKeys.put(15, "item");
      sKeys.put(16, "mViewModel");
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
      sKeys.put(31, "viewModel");
      sKeys.put(32, "vm");
      sKeys.put(33, "xWefareHomeDataBean");
      sKeys.put(34, "xclHome");
      sKeys.put(35, "xclMain");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a tag added in one
     * place must be added in the other for the two directions to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/login_activity_authencation_0", com.telneria.module_login.R.layout.login_activity_authencation);
      sKeys.put("layout/login_activity_change_password_0", com.telneria.module_login.R.layout.login_activity_change_password);
      sKeys.put("layout/login_activity_identity_check_0", com.telneria.module_login.R.layout.login_activity_identity_check);
      sKeys.put("layout/login_activity_login_0", com.telneria.module_login.R.layout.login_activity_login);
      sKeys.put("layout/login_activity_update_password_0", com.telneria.module_login.R.layout.login_activity_update_password);
    }
  }
}
