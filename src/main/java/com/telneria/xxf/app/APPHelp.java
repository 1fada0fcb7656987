/*
 * Holds the current session in memory: the push device token, the login account data and the user
 * info, each backed by RemberHelp storage. Getters load from storage when the cached field is
 * empty, and savers update both the field and storage. The user-info getters read single fields
 * and return null when no user info exists. Switching company marks one tenant with lastLogin and
 * persists the user info. logout clears the session; toLoginOut also clears tracked activities and
 * opens LoginActivity.
 */
package com.telneria.xxf.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.utils.AppManager;
import com.telneria.xxf.login.LoginActivity;
import com.telneria.xxf.login.entry.Companys;
import com.telneria.xxf.login.entry.LoginJsonEntry;
import com.telneria.xxf.login.entry.UserInfoData;

import java.util.List;

public class APPHelp {

    /**
     * Cache filled lazily by getUmengDeviceToken and replaced by saveUmengDeviceToken.
     */
    private String mUmengDeviceToken;
    //TODO 用户登录信息
    private LoginJsonEntry.AccountData mAccountData;
    //TODO 用户信息
    private UserInfoData mUserInfo;
    //TODO 未登录情况下的用户ID
    public static final String UnLoginUserId;

    static {
        // Runs once, when the class is first initialized: an id is stored only when none exists,
        // then read back, so an existing stored id is reused.
        if (TextUtils.isEmpty(RemberHelp.getUnLoginId())) {
            RemberHelp.saveUnLoginId();
        }
        //TODO 此处记录未登录时候的用户唯一标识
        UnLoginUserId = RemberHelp.getUnLoginId();
    }

    private static class InitAppHelpHolder {
        public static APPHelp INSTANCE = new APPHelp();
    }

    public static APPHelp getInstance() {
        return InitAppHelpHolder.INSTANCE;
    }

    /*************************************************/

    //TODO 友盟推送的设备identify
    public String getUmengDeviceToken() {
        // Both null and "" trigger a reload, so while storage is also empty every call reads
        // storage again.
        if (TextUtils.isEmpty(mUmengDeviceToken)) {
            mUmengDeviceToken = RemberHelp.getUmengDeviceToken();
        }
        return mUmengDeviceToken;
    }

    public void saveUmengDeviceToken(String umengDeviceToken) {
        mUmengDeviceToken = umengDeviceToken;
        RemberHelp.saveUmengDeviceToken(mUmengDeviceToken);
    }

    /*************************************************/

    public LoginJsonEntry.AccountData getLoginData() {
        // A null result from storage is not cached, so the next call reads storage again.
        if (mAccountData == null) {
            mAccountData = RemberHelp.getLoginData();
        }
        return mAccountData;
    }

    public void saveLoginData(LoginJsonEntry.AccountData account) {
        mAccountData = account;
        RemberHelp.saveLoginData(mAccountData);
    }

    /*************************************************/
    //TODO 获取用户信息
    public UserInfoData getUserData() {
        if (mUserInfo == null) {
            mUserInfo = RemberHelp.getUserInfo();
        }
        return mUserInfo;
    }

    //TODO 存储用户信息
    public void saveUserData(UserInfoData userInfo) {
        mUserInfo = userInfo;
        // userInfo is dereferenced here, so passing null throws a NullPointerException; the phone
        // number is stored on its own as well as inside the user info.
        RemberHelp.savePhoneNum(mUserInfo.getTelephone());
        RemberHelp.saveUserInfo(mUserInfo);
    }
    /*************************************************/
    /**
     * 获取用户ID
     */
    public String getUserId() {
        // Goes through getUserData, so it may load from storage; it returns null when neither the
        // cache nor storage has user info.
        UserInfoData ditto = getUserData();
        if (ditto != null) {
            return ditto.getId();
        } else {
            return null;
        }
    }

    //TODO 获取当前公司名称
    public String getCurrentCompanyName() {
        UserInfoData ditto = getUserData();
        if (ditto != null) {
            return ditto.getCompanyName();
        } else {
            return null;
        }
    }

    /**
     * 获取当前登录的公司ID
     */
    public String getCurrentCompanyId() {
        UserInfoData ditto = getUserData();
        if (ditto != null) {
            return ditto.getCrmCompanyId();
        } else {
            return null;
        }
    }

    //TODO 获取报备的公司ID
    public String getReportCompanyId() {
        UserInfoData ditto = getUserData();
        if (ditto != null) {
            return ditto.getCompanyId();
        } else {
            return null;
        }
    }

    //TODO 获取用户的能操作的全部公司列表
    public List<Companys> getAllCompanys() {
        UserInfoData ditto = getUserData();
        if (ditto != null) {
            return ditto.getTenants();
        } else {
            return null;
        }
    }

    //TODO 切换当前公司的状态
    public void changeCurrentCompanys(String comapnyID) {
        // Does nothing when no user info is cached or stored.
        changeCurrentCompanys(getUserData(), comapnyID);
    }

    //TODO 切换当前公司的状态
    public void changeCurrentCompanys(UserInfoData userInfoData, String comapnyID) {
        if (userInfoData != null) {
            List<Companys> companysList = userInfoData.getTenants();
            // With tenants A, B and C and comapnyID "B", only B gets lastLogin true; an id
            // matching no tenant sets all three to false. TextUtils.equals also handles null ids.
            if (companysList != null && !companysList.isEmpty()) {
                for (Companys companys : companysList) {
                    if (TextUtils.equals(companys.getId(), comapnyID)) {
                        companys.lastLogin = true;
                    } else {
                        companys.lastLogin = false;
                    }
                }
            }
            // The user info is saved even when the tenant list is null or empty.
            saveUserData(userInfoData);
        }
    }

    /*************************************************/
    public boolean isLogined() {
        // Logged in means account data exists with a non-empty token and user info exists; each
        // getter may load from storage.
        return getLoginData() != null && !TextUtils.isEmpty(getLoginData().getToken()) && getUserData() != null;
    }

    /**
     * 退出登录
     */
    public void toLoginOut(Activity currentActiviy) {
        // Session data is cleared before the activity stack is cleared and the login screen is
        // started.
        logout();
        AppManager.getAppManager().clear();
        if (currentActiviy != null) {
            currentActiviy.startActivity(new Intent(currentActiviy, LoginActivity.class));
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getContext().startActivity(intent);
        }
    }

    /**
     * 清除登录数据
     */
    public void logout() {
        // All three cached fields are cleared, but storage clears only login data and user info,
        // so getUmengDeviceToken reloads the stored token afterwards.
        mUmengDeviceToken = null;
        mAccountData = null;
        mUserInfo = null;
        try {
            RemberHelp.saveLoginData(null);
            RemberHelp.saveUserInfo(null);
        } catch (Exception e) {
        }
    }
}
