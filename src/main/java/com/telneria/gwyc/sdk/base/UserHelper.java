/*
 * Keeps one shared instance that serves the logged-in user's data. It reads the user profile from
 * a GreenDao-backed JSON store and derives the login company, company id and staff id from it. It
 * passes refresh, message and H5 requests to one static AfterLoginPresenter, which it creates on
 * first use. Trip and car-use flags live in fields and are also written through AccessTokenSP; the
 * getters reload them from stored keys when a field is null, and only the string "1" counts as
 * true. clear() resets those flags, blanks the stored access token and deletes the stored user
 * record.
 */
package com.telneria.gwyc.sdk.base;

import com.telneria.gwyc.sdk.db.greenDao.CommonDBHelper;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.bean.RedInfoBean;
import com.telneria.gwyc.sdk.entity.event.HardwareChangeEvent;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.ui.user.AfterLoginPresenter;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;

import java.util.List;

/**
 * 获取用户信息
 */

public class UserHelper {

  private static UserHelper instance;

  private SharePreferenceUtil mAppSharePreference;

  private static AfterLoginPresenter mAfterLoginPresenter;

  private DataNaviBegin.DataBean naviBegin;

  private String mfirstApply;

  private String mfirstGotrip;

  private String mMakeUpTrip;

  private String mNoChoseCar;

  private String mChoseCar;

  private String mAllocationCar;

  /**
   * 硬件保活停车方案缓存
   */
  private List<HardwareRouteBean> hardwareRoutes;
  /**
   * 硬件变化事件
   */
  private HardwareChangeEvent changeEvent;

  /**
   * Double-checked locking creates the instance, and the presenter is created alongside it.
   * Because the presenter is static, the methods that need it can recreate it later when it is
   * null.
   */
  public static UserHelper getInstance() {

    if (instance == null) {
      synchronized (UserHelper.class) {
        if (instance == null) {
          instance = new UserHelper();
          mAfterLoginPresenter = new AfterLoginPresenter(null);
        }
      }
    }
    return instance;
  }

  public SharePreferenceUtil getmAppSharePreference() {
    // Created lazily on the "gwyc_app_info" preference file, so AppHolder must already hold a
    // context on the first call.
    if (mAppSharePreference == null) {
      mAppSharePreference = new SharePreferenceUtil(AppHolder.getContext(), "gwyc_app_info");
    }
    return mAppSharePreference;
  }

  //保存GPS轨迹路线
  private List<DataTraceRouteByGps.DataBean> mDataBeanList;

  /**
   * 获取用户信息
   */
  public DataUserInfoBean.UserInfoBean getUserInfo() {
    // Reads the store on every call with no in-memory copy, so a record written elsewhere shows up
    // at once; gives null when nothing is stored.
    DataUserInfoBean jsonFromLocal = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
    if (jsonFromLocal != null) {
      return jsonFromLocal.getUserInfo();
    }
    return null;
  }

  public DataUserInfoBean getUserInfoData() {
    DataUserInfoBean jsonFromLocal = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
    if (jsonFromLocal != null) {
      return jsonFromLocal;
    }
    return null;
  }

  /**
   * 获取用户userID.
   */
  public String getUserId() {
    DataUserInfoBean.UserInfoBean userInfo = getUserInfo();
    if (userInfo != null) {
      return userInfo.getId();
    }
    return null;
  }

  /**
   * 获取用户当前登陆的公司信息
   */
  public DataUserInfoBean.UserInfoBean.CompanysBean getLoginCompany() {
    // Returns the first company in list order whose isLoginCompany is true, so for [A(false),
    // B(true), C(true)] it returns B. It returns null when there is no user, the list is null or
    // empty, or no company is flagged.
    DataUserInfoBean.UserInfoBean userInfo = getUserInfo();
    if (userInfo != null) {
      List<DataUserInfoBean.UserInfoBean.CompanysBean> companys = userInfo.getCompanys();
      if (companys != null && companys.size() > 0) {
        for (DataUserInfoBean.UserInfoBean.CompanysBean companysBean : companys) {
          if (companysBean.isLoginCompany()) {
            return companysBean;
          }
        }
      }
    }
    return null;
  }


  /**
   * 获取用户当前登陆的公司Id
   */
  public String getLoginComId() {
    // A null company from getLoginCompany passes through here as a null id.
    DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = getLoginCompany();
    if (loginCompany != null) {
      return loginCompany.getCompanyId();
    }
    return null;
  }

  /**
   * 获取用户当前登陆公司StaffId
   */
  public String getStaffId() {
    // Like getLoginComId, this yields null whenever no login company is found.
    DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = getLoginCompany();
    if (loginCompany != null) {
      return loginCompany.getStaffId();
    }
    return null;
  }


  public void setNaviBegin(DataNaviBegin.DataBean naviBegin) {
    this.naviBegin = naviBegin;
  }

  public DataNaviBegin.DataBean getNaviBegin() {
    return naviBegin;
  }

  /**
   * 刷新用户信息
   */
  public void updateUserInfo(boolean isRefresh) {
    // Passes a null listener, so the caller gets no completion callback.
    updateUserInfo(isRefresh, null);
  }

  public void updateUserInfo(boolean isRefresh, OnUserInitListener initCallBack) {
    if (mAfterLoginPresenter == null) {
      mAfterLoginPresenter = new AfterLoginPresenter(null);
    }
    mAfterLoginPresenter.getUserInfo(isRefresh, initCallBack);
  }

  public void getUpdataUserInfo(boolean isRefresh, OnUserCallBack onUserCallBack) {
    if (mAfterLoginPresenter == null) {
      mAfterLoginPresenter = new AfterLoginPresenter(null);
    }
    // Only userInfoSuccess is overridden here, so the caller's onUserInfoCallBack runs only when
    // the presenter reports a successful load.
    mAfterLoginPresenter.getUserInfoResult(isRefresh, new AfterLoginPresenter.OnUserInfoCallback() {
      @Override
      public void userInfoSuccess(DataUserInfoBean userInfoBean) {
        onUserCallBack.onUserInfoCallBack(userInfoBean);
      }
    });
  }

  public void getLeaseH5Url() {
    if (mAfterLoginPresenter == null) {
      mAfterLoginPresenter = new AfterLoginPresenter(null);
    }
    mAfterLoginPresenter.getH5Url();
  }

  /**
   * 出行方式
   */
  public void setGoTripWay(String firstApply, String firstGoTrip, String isMakeUp) {

    // The values go into the fields and are also persisted, so the getters can reload them after
    // clear() or a new process leaves the fields null.
    this.mfirstApply = firstApply;
    this.mfirstGotrip = firstGoTrip;
    this.mMakeUpTrip = isMakeUp;
    AccessTokenSP.getInstance().saveFirstApply(mfirstApply);
    AccessTokenSP.getInstance().saveFirstGoTrip(mfirstGotrip);
    AccessTokenSP.getInstance().saveMakeupTrip(mMakeUpTrip);
  }

  /**
   * 用车方式
   */
  public void setUseCarWay(String noChoseCar, String choseCar, String allocationCar) {
    this.mNoChoseCar = noChoseCar;
    this.mChoseCar = choseCar;
    this.mAllocationCar = allocationCar;
    AccessTokenSP.getInstance().saveNoChoseCar(mNoChoseCar);
    AccessTokenSP.getInstance().saveChoseCar(mChoseCar);
    AccessTokenSP.getInstance().saveAllocationCar(mAllocationCar);
  }

  public boolean getUseCarWay() {
    // A field is loaded from its stored key only while it is null, so a stored value that changes
    // later is not seen until clear() resets the field.
    if (mNoChoseCar == null) {
      mNoChoseCar = AccessTokenSP.getInstance().getStringValue("gwyc_no_chose_car");
    }
    if (mChoseCar == null) {
      mChoseCar = AccessTokenSP.getInstance().getStringValue("gwyc_chose_car");
    }
    // Only mChoseCar is compared; mNoChoseCar must just be non-null. With noChoseCar "0" and
    // choseCar "1" the result is true, while a null noChoseCar gives false even when choseCar is
    // "1".
    if (mNoChoseCar != null && mChoseCar != null) {
      if (mChoseCar.equals("1")) {
        return true;
      }
    }
    return false;
  }

  public boolean getFirstApply() {
    if (mfirstApply == null) {
      mfirstApply = AccessTokenSP.getInstance().getStringValue("gwyc_first_apply");
    }
    // Exact match with "1": values such as "0" or "true" give false.
    if (mfirstApply != null && mfirstApply.equals("1")) {
      return true;
    }
    return false;
  }

  public boolean getFirstGoTrip() {
    if (mfirstGotrip == null) {
      mfirstGotrip = AccessTokenSP.getInstance().getStringValue("gwyc_first_go_trip");
    }
    if (mfirstGotrip != null && mfirstGotrip.equals("1")) {
      return true;
    }
    return false;

  }

  public boolean getIsMakeUpTrip() {
    if (mMakeUpTrip == null) {
      mMakeUpTrip = AccessTokenSP.getInstance().getStringValue("gwyc_make_up_trip");
    }
    if (mMakeUpTrip != null && mMakeUpTrip.equals("1")) {
      return true;
    }
    return false;
  }

  public interface OnUserCallBack {

    void onUserInfoCallBack(DataUserInfoBean DataUserInfoBean);
  }

  public RedInfoBean getRedInfoBean() {
    // Unlike the other presenter-backed methods, this one does not create the presenter; without
    // it, the caller gets a fresh empty RedInfoBean.
    if (mAfterLoginPresenter != null) {
      return mAfterLoginPresenter.getRedInfoBean();
    }
    return new RedInfoBean();
  }


  public void getMessageNoRead() {
    if (mAfterLoginPresenter == null) {
      mAfterLoginPresenter = new AfterLoginPresenter(null);
    }
    mAfterLoginPresenter.getMessageList();
  }


  public CommonDBHelper getCommonDBHelper() {
    // Reads the presenter's field directly and gives null when no presenter exists yet.
    if (mAfterLoginPresenter != null) {
      return mAfterLoginPresenter.mCommonDBHelper;
    }
    return null;
  }

  /**
   * 设置硬件保活停车方案
   */
  public void setHardwareRoutes(List<HardwareRouteBean> hardwareRoutes) {
    this.hardwareRoutes = hardwareRoutes;
  }

  /**
   * 获取硬件保活停车方案
   */
  public List<HardwareRouteBean> getHardwareRoutes() {
    return hardwareRoutes;
  }

  /**
   * 设置硬件停车事件
   */
  public void setHardwareChangeEvent(HardwareChangeEvent changeEvent) {
    this.changeEvent = changeEvent;
  }

  /**
   * 获取硬件停车事件
   */
  public HardwareChangeEvent getChangeEvent() {
    return changeEvent;
  }

  public void clear() {
    // Nulling these fields makes the next flag getter reload from AccessTokenSP. The navigation,
    // hardware and GPS caches are left as they are.
    mfirstApply = null;
    mfirstGotrip = null;
    mMakeUpTrip = null;
    mNoChoseCar = null;
    mChoseCar = null;
    mAllocationCar = null;
    AccessTokenSP.getInstance().writeStringValue("GWYC_SP_KEY_ACCESS_TOKEN", "");
    // This removes the record that getUserInfo, getLoginCompany and the id getters all read from.
    GreenDaoUtils.getInstance().deleteJsonLocal(DataUserInfoBean.class);
  }

  public void setRouteByGs(List<DataTraceRouteByGps.DataBean> list) {
    // Keeps the caller's list reference as given.
    this.mDataBeanList = list;
  }

  public List<DataTraceRouteByGps.DataBean> getDataBeanList() {
    return mDataBeanList;
  }

  private List<DataApprovalList.DataBeanX.DataBean> routeBenas;

  /**
   * Always returns AMap, whatever the stored settings.
   */
  public synchronized MapType getMapTypeConfig() {
    return MapType.AMap;
  }

}
