/*
 * Process-wide holder for lists handed between screens, plus flags kept in the SharedPreferences
 * file "app_gwyc_info". getInstance creates the single instance lazily without locking and creates
 * the preference helper at the same time. So the flag methods work only after getInstance, or
 * setmAppSharePreference, has set that helper. List setters keep the caller's reference, so later
 * changes to a list are seen by readers.
 */
package com.telneria.gwyc.sdk.base;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DataHolder {

    private CloudOilBean mCloudOilBean;
    /**
     * Created on first getInstance call; concurrent first calls are not synchronized.
     */
    private static DataHolder mInstance;
    private ArrayList<HardwareBean> hardwareData;//硬件点列表，
    private List<ApprovalRouteBean.ApprovalBean.RouteData> routeBenas;//审核流程列表，
    private List<HardwareRouteBean> hardwareRoutes;//硬件点列表，

    /**
     * Static and shared by every instance; set only by the first getInstance call or by the
     * setter.
     */
    private static SharePreferenceUtil mAppSharePreference;


    public static DataHolder getInstance() {
        if (mInstance == null) {
            mInstance = new DataHolder();
            // Needs GWYCManager.getApplication() to return a context already, or the helper gets a
            // null context.
            mAppSharePreference = new SharePreferenceUtil(GWYCManager.getApplication(), "app_gwyc_info");
        }
        return mInstance;
    }


    /**
     * Building directly does not set the preference helper; getInstance does.
     */
    public DataHolder() {
        super();
    }

    public void setHardwareTrackData(ArrayList<HardwareBean> hardwareData) {
        this.hardwareData = hardwareData;
    }

    public ArrayList<HardwareBean> getHardwareTrackData() {
        return this.hardwareData;
    }

    public void setCloudOilBean(CloudOilBean cloudOilBean) {
        mCloudOilBean = cloudOilBean;
    }

    public CloudOilBean getCloudOilBean() {
        return mCloudOilBean;
    }


    public void setRouteBenas(List<ApprovalRouteBean.ApprovalBean.RouteData> routeBenas) {
        this.routeBenas = routeBenas;
    }

    public List<ApprovalRouteBean.ApprovalBean.RouteData> getRouteBenas() {
        return this.routeBenas;
    }

    public void setHardwareRoutes(List<HardwareRouteBean> hardwareRoutes) {
        this.hardwareRoutes = hardwareRoutes;
    }

    public List<HardwareRouteBean> getHardwareRoutes() {
        return this.hardwareRoutes;
    }


    public SharePreferenceUtil getmAppSharePreference() {
        return mAppSharePreference;
    }

    /**
     * Writes the static field, so the change affects every instance.
     */
    public void setmAppSharePreference(SharePreferenceUtil mAppSharePreference) {
        DataHolder.mAppSharePreference = mAppSharePreference;
    }

    public String getLastLoginName() {
        // Returns the saved account, or "" if none was written.
        return StringUtils.emptyIfNull(mAppSharePreference.getStringValue("account", ""));
    }

    public void setLastLoginName(String loginName) {
        mAppSharePreference.writeStringValue("account", loginName);
    }

    //是否点击过引导按钮, 兼容旧版本
    public boolean isShowGuideActivity() {
        // The default comes from the older token store, so existing installs keep their guide
        // state until this key is written.
        boolean fristGuide = AccessTokenSP.getInstance().getOldFirstGuide();
        return mAppSharePreference.getBooleanValue("fristGuide", fristGuide);
    }

    //是否展示隐私合规声明页面
    public boolean isShowPrivacy() {
        // Defaults to true, so the privacy page shows until resetShowPrivacy writes false.
        return mAppSharePreference.getBooleanValue("SP_PRIVACY", true);
    }

    //重置登录引导页
    public void resetShowGuideActivity() {
        mAppSharePreference.writeBooleanValue("fristGuide", false);
    }

    //重置首次登录隐私合规声明页面
    public void resetShowPrivacy() {
        mAppSharePreference.writeBooleanValue("SP_PRIVACY", false);
    }

    //是否已经首次用过车
    public boolean isFirstUsecar() {
        // True until setFirstUsecar writes false; that setter returns the result of the write.
        return mAppSharePreference.getBooleanValue("fristUsecar_1", true);
    }

    //已经首次用过车
    public boolean setFirstUsecar() {
        return mAppSharePreference.writeBooleanValue("fristUsecar_1", false);
    }

}
