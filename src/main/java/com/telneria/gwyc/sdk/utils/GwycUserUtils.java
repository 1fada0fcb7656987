/*
 * Static helpers that read the logged-in user's state from the UserHelper singleton and two JSON
 * blobs kept in the "gwyc_cache" SharedPreferences file. Each call reads fresh data, and nothing
 * is cached in this class. When data is missing, the helpers fall back to false, true, "" or
 * default cache objects. getUserName, getUserId and getCompanyId instead pass through whatever
 * UserHelper returns.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.cache.CurrentLocationCache;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.FamilyCompanyCache;
import com.google.gson.Gson;

import java.util.List;

public class GwycUserUtils {
		
	public static boolean isAuth(){
		DataUserInfoBean data = UserHelper.getInstance().getUserInfoData();
		// The user counts as certified only when the flag equals exactly 1; any other value, or no
		// user record at all, gives false.
		return data == null ? false : (1 == data.getUserInfo().getHasCertificated());
	}
	
	public static boolean isFaceAuth(){
		DataUserInfoBean data = UserHelper.getInstance().getUserInfoData();
		return data == null ? false : (1 == data.getUserInfo().getRealPersonStatus());
	}
	
	public static boolean isCompanyEmpty(){
		DataUserInfoBean data = UserHelper.getInstance().getUserInfoData();
		if (data == null) {
			return true;
		}
		List<DataUserInfoBean.UserInfoBean.CompanysBean> comList = data.getUserInfo().getCompanys();
		// No user record, a null company list and an empty list all count as empty.
		return comList == null ? true : comList.isEmpty();
	}
	
	/**
	 * 获取汽车类型
	 */
	public static String getCarType() {
		DataNaviBegin.DataBean dataBean = UserHelper.getInstance().getNaviBegin();
		// An empty car type is treated the same as missing navigation data, so callers only ever
		// see "" for both cases.
		if(dataBean != null && !TextUtils.isEmpty(dataBean.getCarType())) {
			return dataBean.getCarType();
		}
		return "";
	}

	public static String getCompanyId(){
		return UserHelper.getInstance().getLoginComId();
	}
	
	public static String getEmployeeId(){
		String result = UserHelper.getInstance().getStaffId();
		// A null staff id is normalised to "", unlike getUserId, which returns UserHelper's value
		// unchanged.
		return result == null ? "" : result;
	}
	
	public static String getUserId(){
		return UserHelper.getInstance().getUserId();
	}
	
	public static String getUserName(){
		DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
		return userInfo != null ? userInfo.getUserName() : null;
	}
	
	public static String getCompanyName(){
		DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
		String companyName = loginCompany == null ? "" : loginCompany.getCompName();
		return companyName;
	}
	
	public static FamilyCompanyCache getFamilyAndCompanyAddress() {
		SPUtils spUtils = SPUtils.getInstance("gwyc_cache");
		String cache = spUtils.getString("cache_family_company");
		FamilyCompanyCache result = null;
		// With nothing stored, callers still get an object rather than null, with both family and
		// company left null.
		if(cache != null && !cache.isEmpty()) {
			result =  new Gson().fromJson(cache, FamilyCompanyCache.class);
		} else {
			result = new FamilyCompanyCache();
			result.family = null;
			result.company = null;
		}
		return result;
	}

	public static CurrentLocationCache getLocationCache() {
		CurrentLocationCache cache;
		String current_location = SPUtils.getInstance("gwyc_cache").getString("cache_current_location");
		if (!TextUtils.isEmpty(current_location)) {
			cache = new Gson().fromJson(current_location, CurrentLocationCache.class);
		} else {
			// With no stored location, the fallback has empty strings and coordinates of 0.0, 0.0.
			cache = new CurrentLocationCache("", "", "", 0.0D, 0.0D);
		}
		return cache;
	}
}
