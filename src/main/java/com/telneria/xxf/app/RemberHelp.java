/*
 * Persists app-wide settings, session objects and cached user input as key/value entries through
 * PrefRemember, using one string key constant per entry. Plain values are written and read
 * directly. Config, login and user-info objects go through JsonUtils on the way in and out.
 * Getters pass a fallback: an empty string, true, -1, or a default module label, which is what
 * callers get before the matching save has run. The class holds no state of its own, so
 * consistency depends only on callers writing a key before reading it.
 */
package com.telneria.xxf.app;

import com.draredex.baselibrary.preferences.PrefRemember;
import com.draredex.baselibrary.utils.JsonUtils;
import com.draredex.baselibrary.utils.UUIDUtils;
import com.telneria.xxf.login.entry.AppConfigData;
import com.telneria.xxf.login.entry.LoginJsonEntry;
import com.telneria.xxf.login.entry.UserInfoData;

/**
 * All members are static and no instance is needed. Each getter/setter pair shares one key
 * constant, and no method reads another pair's key, so pairs never affect each other.
 */
public class RemberHelp {

    public static final String CRM_HISTORY_LIST_PLACEHOLDER = "###";
    /**
     * The string values are the names entries are stored under. Changing one leaves data saved
     * under the old name unreachable. Giving two constants the same value would make their getters
     * and setters share one entry.
     */
    public static final String CRM_APP_IMEI_INFO = "crm_app_imei_info";
    public static final String CRM_APP_Un_Login_Id = "crm_app_un_login_id";
    public static final String CRM_APP_CONFIG_DATA = "crm_app_config_data";
    public static final String CRM_IS_FIRST_TO_GUIDE = "crm_is_first_to_guide";
    public static final String KEY_CRM_ACCOUNT_PHONE = "crm_crm_account_phone";
    /**
     * Holds the JSON text of a LoginJsonEntry.AccountData written by saveLoginData, not the object
     * itself.
     */
    public static final String KEY_LOGIN_DATA = "crm_login_data";
    public static final String KEY_USER_INFO = "crm_user_info";
    public static final String KEY_CRM_DEVICE_TOKENS = "crm_device_tokens";
    public static final String KEY_CRM_NOTICE_CRM = "key_crm_notice_crm";

    // 记录操作历史
    public static final String CRM_INFORMATION_HISTORY_LIST = "CRM_INFORMATION_HISTORY_LIST"; // 资讯
    public static final String CRM_CUSTOMER_HISTORY_LIST = "CRM_CUSTOMER_HISTORY_LIST"; // 客户
    public static final String CRM_CONTACTS_HISTORY_LIST = "CRM_CONTACTS_HISTORY_LIST"; // 联系人
    public static final String CRM_PARTNER_HISTORY_LIST = "CRM_PARTNER_HISTORY_LIST"; // 合伙人
    public static final String CRM_CLUE_HISTORY_LIST = "CRM_CLUE_HISTORY_LIST";// 线索
    public static final String CRM_CLUE_POOL_HISTORY_LIST = "CRM_CLUE_POOL_HISTORY_LIST";// 线索池
    public static final String CRM_INTERNATIONAL_WATERS_HISTORY_LIST = "CRM_INTERNATIONAL_WATERS_HISTORY_LIST";// 公海
    public static final String CRM_MODULE_NAME_CLUE = "CRM_MODULE_NAME_CLUE"; // 线索模块名称
    public static final String CRM_MODULE_NAME_CUSTOMER = "CRM_MODULE_NAME_CUSTOMER"; // 客户模块名称
    public static final String CRM_MODULE_NAME_CONTACTS = "CRM_MODULE_NAME_CONTACTS"; // 联系人模块名称
    public static final String CRM_MODULE_NAME_PARTNER = "CRM_MODULE_NAME_PARTNER"; // 合伙人模块名称
    public static final String CRM_MODULE_NAME_NAME_CARD = "CRM_MODULE_NAME_NAME_CARD"; // 名卡片模块名称
    public static final String CRM_MODULE_NAME_INTERNATIONAL_WATERS = "CRM_MODULE_NAME_INTERNATIONAL_WATERS";// 公海模块名称
    public static final String CRM_MODULE_NAME_CLUE_POOL = "CRM_MODULE_NAME_CLUE_POOL";// 线索池模块名称
    public static final String CRM_MODULE_NAME_BUSINESS_OPPORTUNITY = "CRM_MODULE_NAME_BUSINESS_OPPORTUNITY"; // 商机模块名称
    public static final String CRM_MODULE_NAME_CONTRACT = "CRM_MODULE_NAME_CONTRACT"; // 合同模块名称
    public static final String CRM_MODULE_NAME_PRODUCT = "CRM_MODULE_NAME_PRODUCT"; // 产品模块名称

    public static final String CRM_CACHE_CLIPBOARD = "CRM_CACHE_CLIPBOARD"; // 缓存剪贴板数据

    public static final String CRM_RELATED_TODAY_WORK_DAILY = "CRM_RELATED_TODAY_WORK_DAILY"; // 日报今日工作
    public static final String CRM_RELATED_TODAY_WORK_WEEKLY = "CRM_RELATED_TODAY_WORK_WEEKLY"; // 周报本周工作
    public static final String CRM_RELATED_TODAY_WORK_MONTHLY = "CRM_RELATED_TODAY_WORK_MONTHLY"; // 月报本月工作
    public static final String CRM_RELATED_THE_FEEDBACK_DAILY = "CRM_RELATED_THE_FEEDBACK_DAILY"; // 日报工作反馈
    public static final String CRM_RELATED_THE_FEEDBACK_WEEKLY = "CRM_RELATED_THE_FEEDBACK_WEEKLY"; // 周报工作反馈
    public static final String CRM_RELATED_THE_FEEDBACK_MONTHLY = "CRM_RELATED_THE_FEEDBACK_MONTHLY"; // 月报工作反馈
    public static final String CRM_RELATED_TOMORROW_PLAN_DAILY = "CRM_RELATED_TOMORROW_PLAN_DAILY"; // 日报工作计划
    public static final String CRM_RELATED_TOMORROW_PLAN_WEEKLY = "CRM_RELATED_TOMORROW_PLAN_WEEKLY"; // 周报工作计划
    public static final String CRM_RELATED_TOMORROW_PLAN_MONTHLY = "CRM_RELATED_TOMORROW_PLAN_MONTHLY"; // 月报工作计划
    public static final String CRM_RELATED_IMAGE_DAILY = "CRM_RELATED_IMAGE_DAILY"; // 日报图片
    public static final String CRM_RELATED_IMAGE_WEEKLY = "CRM_RELATED_IMAGE_WEEKLY"; // 周报图片
    public static final String CRM_RELATED_IMAGE_MONTHLY = "CRM_RELATED_IMAGE_MONTHLY"; // 月报图片
    public static final String CRM_RELATED_TODAY_TIME = "CRM_RELATED_TODAY_TIME"; // 今日时间
    public static final String CRM_RELATED_WEEKLY_TIME = "CRM_RELATED_WEEKLY_TIME"; // 本周时间
    public static final String CRM_RELATED_MONTHLY_TIME = "CRM_RELATED_MONTHLY_TIME"; // 本月时间
    public static final String CRM_HOME_QUICK_ENTRY_MENU_ADD_STRING = "CRM_HOME_QUICK_ENTRY_MENU_ADD_STRING"; // 缓存快捷入口菜单


    /**
     * Writes a newly generated UUID on every call, replacing any earlier value. An id that must
     * stay the same across launches therefore depends on callers invoking this only when
     * getIMeiInfo still returns the empty fallback.
     */
    public static void saveIMeiInfo() {
        PrefRemember.putString(CRM_APP_IMEI_INFO, UUIDUtils.uuid());
    }

    /**
     * Returns "" until saveIMeiInfo has run once. After that it returns the same UUID until the
     * next save overwrites it.
     */
    public static String getIMeiInfo() {
        return PrefRemember.getString(CRM_APP_IMEI_INFO, "");
    }

    /**
     * Like saveIMeiInfo, each call stores a fresh UUID under its own key. The two ids are
     * generated separately and never coincide by construction.
     */
    public static void saveUnLoginId() {
        PrefRemember.putString(CRM_APP_Un_Login_Id, UUIDUtils.uuid());
    }

    /**
     * Yields "" until saveUnLoginId has been called, so an empty result means no id has been
     * generated yet.
     */
    public static String getUnLoginId() {
        return PrefRemember.getString(CRM_APP_Un_Login_Id, "");
    }

    /**
     * Serialises the whole object to JSON and stores the text. A later call replaces the stored
     * object entirely rather than merging fields.
     */
    public static void saveAppConfigData(AppConfigData appConfigData) {
        PrefRemember.putString(CRM_APP_CONFIG_DATA, JsonUtils.parseObj2Json(appConfigData));
    }

    public static AppConfigData getAppConfigData() {
        // Reads the stored JSON, with "" if nothing was saved, and maps it back to AppConfigData.
        // Any exception from parsing is swallowed and reported as null, so callers must treat null
        // as "no usable config" rather than expect an exception.
        try {
            return JsonUtils.parseJson2Obj(PrefRemember.getString(CRM_APP_CONFIG_DATA, ""), AppConfigData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveIsFirstToGuide(boolean isFirstToGuide) {
        // Persists the flag exactly as given. Saving false is what makes getIsFirstToGuide stop
        // returning its default.
        PrefRemember.putBoolean(CRM_IS_FIRST_TO_GUIDE, isFirstToGuide);
    }

    public static boolean getIsFirstToGuide() {
        // Defaults to true, so on a fresh install, before any save, the guide is treated as not
        // yet shown.
        return PrefRemember.getBoolean(CRM_IS_FIRST_TO_GUIDE, true);
    }

    public static void savePhoneNum(String phoneNum) {
        // Stores the number verbatim with no formatting or validation. getPhoneNum returns ""
        // until this runs.
        PrefRemember.putString(KEY_CRM_ACCOUNT_PHONE, phoneNum);
    }

    public static String getPhoneNum() {
        return PrefRemember.getString(KEY_CRM_ACCOUNT_PHONE, "");
    }

    public static void saveLoginData(LoginJsonEntry.AccountData loginData) {
        // Same JSON round trip as saveAppConfigData, but keyed by KEY_LOGIN_DATA and typed as
        // LoginJsonEntry.AccountData.
        PrefRemember.putString(KEY_LOGIN_DATA, JsonUtils.parseObj2Json(loginData));
    }

    public static LoginJsonEntry.AccountData getLoginData() {
        try {
            // If parsing throws, null is returned instead of propagating. A caller checking for a
            // saved login must therefore test for null.
            return JsonUtils.parseJson2Obj(PrefRemember.getString(KEY_LOGIN_DATA, ""), LoginJsonEntry.AccountData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveUserInfo(UserInfoData userInfo) {
        // Stores the user info as JSON, overwriting the previous copy wholesale.
        PrefRemember.putString(KEY_USER_INFO, JsonUtils.parseObj2Json(userInfo));
    }

    public static UserInfoData getUserInfo() {
        try {
            // Mirrors getLoginData: a parse failure yields null rather than an exception.
            return JsonUtils.parseJson2Obj(PrefRemember.getString(KEY_USER_INFO, ""), UserInfoData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUmengDeviceToken() {
        // Returns "" until saveUmengDeviceToken has stored a value.
        return PrefRemember.getString(KEY_CRM_DEVICE_TOKENS, "");
    }

    public static void saveUmengDeviceToken(String deviceTokens) {
        // Stores the token string as passed, replacing any earlier token.
        PrefRemember.putString(KEY_CRM_DEVICE_TOKENS, deviceTokens);
    }

    /**
     * 记录CRM角标读取
     *
     * @return 返回CRM的总角标数，未保存时为 -1
     */
    public static int getCRMCount() {
        return PrefRemember.getInt(KEY_CRM_NOTICE_CRM, -1);
    }

    public static void setCRMCount(int count) {
        // Any int is stored as given. Saving -1 makes the count indistinguishable from "never
        // saved", because getCRMCount uses -1 as its fallback. For example, setCRMCount(0) then
        // getCRMCount() returns 0, while setCRMCount(-1) reads back as the unsaved case.
        PrefRemember.putInt(KEY_CRM_NOTICE_CRM, count);
    }

    //========= 模块历史记录 =========
    public static void saveInformationHistoryList(String informationHistoryList) {
        // Each module's history is one opaque string. A save replaces the whole value rather than
        // appending, so callers must read, modify and write back the full list.
        PrefRemember.putString(CRM_INFORMATION_HISTORY_LIST, informationHistoryList);
    }

    public static String getInformationHistoryList() {
        // An empty string means no history has been saved for this module yet.
        return PrefRemember.getString(CRM_INFORMATION_HISTORY_LIST, "");
    }

    public static void saveCustomerHistoryList(String customerHistoryList) {
        // Same whole-value overwrite rule as the other history keys, here for the customer list.
        PrefRemember.putString(CRM_CUSTOMER_HISTORY_LIST, customerHistoryList);
    }

    public static String getCustomerHistoryList() {
        return PrefRemember.getString(CRM_CUSTOMER_HISTORY_LIST, "");
    }

    public static void saveContactsHistoryList(String contactsHistoryList) {
        PrefRemember.putString(CRM_CONTACTS_HISTORY_LIST, contactsHistoryList);
    }

    public static String getContactsHistoryList() {
        return PrefRemember.getString(CRM_CONTACTS_HISTORY_LIST, "");
    }

    public static void savePartnerHistoryList(String partnerHistoryList) {
        PrefRemember.putString(CRM_PARTNER_HISTORY_LIST, partnerHistoryList);
    }

    public static String getPartnerHistoryList() {
        return PrefRemember.getString(CRM_PARTNER_HISTORY_LIST, "");
    }

    public static void saveClueHistoryList(String clueHistoryList) {
        // Clue history and clue-pool history use separate keys, so saving one never changes the
        // other.
        PrefRemember.putString(CRM_CLUE_HISTORY_LIST, clueHistoryList);
    }

    public static String getClueHistoryList() {
        return PrefRemember.getString(CRM_CLUE_HISTORY_LIST, "");
    }

    public static void saveCluePoolHistoryList(String cluePoolHistoryList) {
        PrefRemember.putString(CRM_CLUE_POOL_HISTORY_LIST, cluePoolHistoryList);
    }

    public static String getCluePoolHistoryList() {
        return PrefRemember.getString(CRM_CLUE_POOL_HISTORY_LIST, "");
    }

    public static void saveInternationalWatersHistoryList(String internationalWatersHistoryList) {
        // Stores the complete list text under CRM_INTERNATIONAL_WATERS_HISTORY_LIST, replacing
        // what was there.
        PrefRemember.putString(CRM_INTERNATIONAL_WATERS_HISTORY_LIST, internationalWatersHistoryList);
    }

    public static String getInternationalWatersHistoryList() {
        return PrefRemember.getString(CRM_INTERNATIONAL_WATERS_HISTORY_LIST, "");
    }

    //========= 模块名称 =========
    public static void saveModuleNameClue(String moduleName) {
        // A saved name overrides the built-in label. For example, after
        // saveModuleNameClue("Leads"), getModuleNameClue() returns "Leads", and before any save it
        // returns "线索".
        PrefRemember.putString(CRM_MODULE_NAME_CLUE, moduleName);
    }

    public static String getModuleNameClue() {
        // Unlike most getters here, the fallback is a display label rather than "", so callers
        // always get a non-empty default when nothing was saved.
        return PrefRemember.getString(CRM_MODULE_NAME_CLUE, "线索");
    }

    public static void saveModuleNameCustomer(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_CUSTOMER, moduleName);
    }

    public static String getModuleNameCustomer() {
        return PrefRemember.getString(CRM_MODULE_NAME_CUSTOMER, "客户");
    }

    public static void saveModuleNameContacts(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_CONTACTS, moduleName);
    }

    public static String getModuleNameContacts() {
        return PrefRemember.getString(CRM_MODULE_NAME_CONTACTS, "联系人");
    }

    public static void saveModuleNamePartner(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_PARTNER, moduleName);
    }

    public static String getModuleNamePartner() {
        return PrefRemember.getString(CRM_MODULE_NAME_PARTNER, "合伙人");
    }

    public static void saveModuleNameNameCard(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_NAME_CARD, moduleName);
    }

    public static String getModuleNameNameCard() {
        // Falls back to "名卡片" when no custom name is stored.
        return PrefRemember.getString(CRM_MODULE_NAME_NAME_CARD, "名卡片");
    }

    public static void saveModuleNameInternationalWaters(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_INTERNATIONAL_WATERS, moduleName);
    }

    public static String getModuleNameInternationalWaters() {
        return PrefRemember.getString(CRM_MODULE_NAME_INTERNATIONAL_WATERS, "公海");
    }

    public static void saveModuleNameCluePool(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_CLUE_POOL, moduleName);
    }

    public static String getModuleNameCluePool() {
        // Uses its own key, separate from the clue module name, so renaming one module leaves the
        // other's label unchanged.
        return PrefRemember.getString(CRM_MODULE_NAME_CLUE_POOL, "线索池");
    }

    public static void saveModuleNameBusinessOpportunity(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_BUSINESS_OPPORTUNITY, moduleName);
    }

    public static String getModuleNameBusinessOpportunity() {
        return PrefRemember.getString(CRM_MODULE_NAME_BUSINESS_OPPORTUNITY, "商机");
    }

    public static void saveModuleNameContract(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_CONTRACT, moduleName);
    }

    public static String getModuleNameContract() {
        return PrefRemember.getString(CRM_MODULE_NAME_CONTRACT, "合同");
    }

    public static void saveModuleNameProduct(String moduleName) {
        PrefRemember.putString(CRM_MODULE_NAME_PRODUCT, moduleName);
    }

    public static String getModuleNameProduct() {
        return PrefRemember.getString(CRM_MODULE_NAME_PRODUCT, "产品");
    }

    //========= 缓存剪贴板数据 =========
    public static void saveCacheClipboard(String clipboard) {
        // Keeps one cached clipboard string. Each save replaces it.
        PrefRemember.putString(CRM_CACHE_CLIPBOARD, clipboard);
    }

    public static String getCacheClipboard() {
        // Returns "" when no clipboard text has been cached.
        return PrefRemember.getString(CRM_CACHE_CLIPBOARD, "");
    }

    //========= 本地工作汇报数据保存 =========
    public static void saveRelatedTodayWorkDaily(String dailyData) {
        // The report cache has three sections per period: today's work, feedback, plan and image,
        // each with daily, weekly and monthly variants. That gives twelve independent keys. Saving
        // the daily entry does not touch the weekly or monthly ones.
        PrefRemember.putString(CRM_RELATED_TODAY_WORK_DAILY, dailyData);
    }

    public static String getRelatedTodayWorkDaily() {
        // Returns "" until a daily draft has been saved, which callers can read as "nothing
        // cached".
        return PrefRemember.getString(CRM_RELATED_TODAY_WORK_DAILY, "");
    }

    public static void saveRelatedTodayWorkWeekly(String weeklyData) {
        PrefRemember.putString(CRM_RELATED_TODAY_WORK_WEEKLY, weeklyData);
    }

    public static String getRelatedTodayWorkWeekly() {
        return PrefRemember.getString(CRM_RELATED_TODAY_WORK_WEEKLY, "");
    }

    public static void saveRelatedTodayWorkMonthly(String monthlyData) {
        PrefRemember.putString(CRM_RELATED_TODAY_WORK_MONTHLY, monthlyData);
    }

    public static String getRelatedTodayWorkMonthly() {
        return PrefRemember.getString(CRM_RELATED_TODAY_WORK_MONTHLY, "");
    }

    public static void saveRelatedTheFeedbackDaily(String dailyData) {
        PrefRemember.putString(CRM_RELATED_THE_FEEDBACK_DAILY, dailyData);
    }

    public static String getRelatedTheFeedbackDaily() {
        return PrefRemember.getString(CRM_RELATED_THE_FEEDBACK_DAILY, "");
    }

    public static void saveRelatedTheFeedbackWeekly(String weeklyData) {
        PrefRemember.putString(CRM_RELATED_THE_FEEDBACK_WEEKLY, weeklyData);
    }

    public static String getRelatedTheFeedbackWeekly() {
        return PrefRemember.getString(CRM_RELATED_THE_FEEDBACK_WEEKLY, "");
    }

    public static void saveRelatedTheFeedbackMonthly(String monthlyData) {
        PrefRemember.putString(CRM_RELATED_THE_FEEDBACK_MONTHLY, monthlyData);
    }

    public static String getRelatedTheFeedbackMonthly() {
        return PrefRemember.getString(CRM_RELATED_THE_FEEDBACK_MONTHLY, "");
    }

    public static void saveRelatedTomorrowPlanDaily(String dailyData) {
        PrefRemember.putString(CRM_RELATED_TOMORROW_PLAN_DAILY, dailyData);
    }

    public static String getRelatedTomorrowPlanDaily() {
        return PrefRemember.getString(CRM_RELATED_TOMORROW_PLAN_DAILY, "");
    }

    public static void saveRelatedTomorrowPlanWeekly(String weeklyData) {
        PrefRemember.putString(CRM_RELATED_TOMORROW_PLAN_WEEKLY, weeklyData);
    }

    public static String getRelatedTomorrowPlanWeekly() {
        return PrefRemember.getString(CRM_RELATED_TOMORROW_PLAN_WEEKLY, "");
    }

    public static void saveRelatedTomorrowPlanMonthly(String monthlyData) {
        PrefRemember.putString(CRM_RELATED_TOMORROW_PLAN_MONTHLY, monthlyData);
    }

    public static String getRelatedTomorrowPlanMonthly() {
        return PrefRemember.getString(CRM_RELATED_TOMORROW_PLAN_MONTHLY, "");
    }

    public static void saveRelatedImageDaily(String dailyData) {
        // Image data is kept as a single string like the text fields. The format of the string is
        // left to callers.
        PrefRemember.putString(CRM_RELATED_IMAGE_DAILY, dailyData);
    }

    public static String getRelatedImageDaily() {
        return PrefRemember.getString(CRM_RELATED_IMAGE_DAILY, "");
    }

    public static void saveRelatedImageWeekly(String weeklyData) {
        PrefRemember.putString(CRM_RELATED_IMAGE_WEEKLY, weeklyData);
    }

    public static String getRelatedImageWeekly() {
        return PrefRemember.getString(CRM_RELATED_IMAGE_WEEKLY, "");
    }

    public static void saveRelatedImageMonthly(String monthlyData) {
        PrefRemember.putString(CRM_RELATED_IMAGE_MONTHLY, monthlyData);
    }

    public static String getRelatedImageMonthly() {
        return PrefRemember.getString(CRM_RELATED_IMAGE_MONTHLY, "");
    }

    // 今日时间
    public static void saveRelatedDailyTime(String time) {
        // Despite the method name, this writes under CRM_RELATED_TODAY_TIME. getRelatedDailyTime
        // reads the same key, so the pair stays consistent.
        PrefRemember.putString(CRM_RELATED_TODAY_TIME, time);
    }

    public static String getRelatedDailyTime() {
        return PrefRemember.getString(CRM_RELATED_TODAY_TIME, "");
    }

    //本周时间
    public static void saveRelatedWeeklyTime(String time) {
        // Writes the weekly time under CRM_RELATED_WEEKLY_TIME, separate from the daily and
        // monthly time keys.
        PrefRemember.putString(CRM_RELATED_WEEKLY_TIME, time);
    }

    public static String getRelatedWeeklyTime() {
        return PrefRemember.getString(CRM_RELATED_WEEKLY_TIME, "");
    }

    //本月时间
    public static void saveRelatedMonthlyTime(String time) {
        // Monthly time has its own key. Callers comparing a saved time with the current period get
        // "" from the getter if none was stored.
        PrefRemember.putString(CRM_RELATED_MONTHLY_TIME, time);
    }

    public static String getRelatedMonthlyTime() {
        return PrefRemember.getString(CRM_RELATED_MONTHLY_TIME, "");
    }

    //========= 保存快捷入口菜单 =========
    public static void saveHomeQuickEntryMenuAddString(String menuAdd) {
        // Stores the quick-entry menu as one string, replacing any earlier value in full.
        PrefRemember.putString(CRM_HOME_QUICK_ENTRY_MENU_ADD_STRING, menuAdd);
    }

    public static String getHomeQuickEntryMenuAddString() {
        // An empty string means no quick-entry menu has been saved yet.
        return PrefRemember.getString(CRM_HOME_QUICK_ENTRY_MENU_ADD_STRING, "");
    }
}
