/*
 * Holds the CRM app's analytics event catalogue: one shared map of device and app attributes, plus
 * pairs of String constants in which each event key has a _DESC partner holding its Chinese label.
 * The static block fills the map once, when the class is first initialized, from the app version
 * resource, Build fields, a stored device identifier, the network type and the display size. The
 * key constants are compile-time values, so code that reads only them never triggers that block;
 * touching mCommonBuriedMap does. The class is abstract and has no instance members, so it is used
 * only through its static fields.
 */
package com.telneria.xxf.app;

import android.os.Build;
import android.text.TextUtils;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.utils.NetworkUtil;
import com.telneria.xxf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 埋点信息
 */

public abstract class CRMBuriedPoint {
    /**
     * A plain HashMap behind a final reference: callers can still put or remove entries, nothing
     * synchronizes access, and its values are Objects of mixed types, such as a boxed Integer for
     * v_osVersion and Strings for the Build fields.
     */
    public static final Map<String, Object> mCommonBuriedMap = new HashMap<>();

    static {
        // The map field must stay declared above this block, because static initializers run in
        // textual order and the block dereferences the field.
        mCommonBuriedMap.put("v_appVersion", UIUtils.getString(R.string.crm_app_version));
        mCommonBuriedMap.put("v_os",  "Android");
        // SDK_INT is the integer API level rather than the release name string, and it is
        // autoboxed to an Integer here.
        mCommonBuriedMap.put("v_osVersion", Build.VERSION.SDK_INT);
        mCommonBuriedMap.put("v_phoneBrand", Build.MANUFACTURER);
        mCommonBuriedMap.put("v_phoneModel", Build.MODEL);
        // When nothing is stored yet, saveIMeiInfo is called and the getter is read again below,
        // so the map holds whatever that second read returns; an empty or null result still goes
        // in, since HashMap accepts null values.
        if (TextUtils.isEmpty(RemberHelp.getIMeiInfo())) {
            RemberHelp.saveIMeiInfo();
        }
        mCommonBuriedMap.put("v_imeiOrIdfa", RemberHelp.getIMeiInfo());
        // The network type and screen size are sampled once, at class initialization, so later
        // network switches or rotation do not change these entries unless a caller overwrites
        // them.
        mCommonBuriedMap.put("v_netType", NetworkUtil.getNetworkType(UIUtils.getContext()));
        mCommonBuriedMap.put("v_screenWidth", UIUtils.getDisplayWidth());
        mCommonBuriedMap.put("v_screenHeight", UIUtils.getDisplayHeight());
    }

    /**登录*/
    public static final String CRM_LOGIN_LOGIN_CLICK  = "crm_login_login_click";
    /**
     * Every event key is followed by a constant with the same name plus _DESC that holds its
     * readable label; keep the two in step when adding or editing events.
     */
    public static final String CRM_LOGIN_LOGIN_CLICK_DESC  = "登录";
    /**启动*/
    public static final String CRM_HOME_LOCATION_CLICK = "crm_home_location_click";
    public static final String CRM_HOME_LOCATION_CLICK_DESC = "启动";

    /**浏览首页*/
    public static final String CRM_HOME_INDEX_VIEW_PAGEVIEW = "crm_home_index_view_pageView";
    /**
     * Key strings follow crm_<module>_<target>_<action>, where the action is click or pageView;
     * they are case-sensitive, and page-view keys end in camelCase pageView even though the
     * constant names are upper case.
     */
    public static final String CRM_HOME_INDEX_VIEW_PAGEVIEW_DESC = "浏览首页";
    /**点击首页人员筛选*/
    public static final String CRM_HOME_BOOKLIST_FILTER_CLICK = "crm_home_bookList_filter_click";
    public static final String CRM_HOME_BOOKLIST_FILTER_CLICK_DESC = "点击首页人员筛选";
    /**点击首页日期筛选*/
    public static final String CRM_HOME_TIME_FILTER_CLICK = "crm_home_time_filter_click";
    public static final String CRM_HOME_TIME_FILTER_CLICK_DESC = "点击首页日期筛选";
    /**点击平台首页*/
    public static final String CRM_HOME_INDEX_BTN_CLICK = "crm_home_index_btn_click";
    public static final String CRM_HOME_INDEX_BTN_CLICK_DESC = "点击平台首页";

    /**浏览工作台*/
    public static final String CRM_HOME_WORKBENCH_VIEW_PAGEVIEW = "crm_home_workbench_view_pageView";
    public static final String CRM_HOME_WORKBENCH_VIEW_PAGEVIEW_DESC = "浏览工作台";
    /**点击工作台*/
    public static final String CRM_HOME_WORKBENCH_BTN_CLICK = "crm_home_workbench_btn_click";
    public static final String CRM_HOME_WORKBENCH_BTN_CLICK_DESC = "点击工作台";

    /**浏览仪表盘*/
    public static final String CRM_HOME_INSTRUMENTPANEL_VIEW_PAGEVIEW = "crm_home_instrumentPanel_view_pageView";
    public static final String CRM_HOME_INSTRUMENTPANEL_VIEW_PAGEVIEW_DESC = "浏览仪表盘";

    /**点击仪表盘*/
    public static final String CRM_HOME_INSTRUMENTPANEL_BTN_CLICK = "crm_home_instrumentPanel_btn_click";
    public static final String CRM_HOME_INSTRUMENTPANEL_BTN_CLICK_DESC = "点击仪表盘";
    /**浏览快捷入口页*/
    public static final String CRM_HOME_SHORTCUT_VIEW_PAGEVIEW = "crm_home_shortcut_view_pageView";
    public static final String CRM_HOME_SHORTCUT_VIEW_PAGEVIEW_DESC = "浏览快捷入口页";
    /**点击添加入口*/
    public static final String CRM_HOME_SHORTCUT_ADD_CLICK = "crm_home_shortcut_add_click";
    public static final String CRM_HOME_SHORTCUT_ADD_CLICK_DESC = "点击添加入口";

    /**浏览待办事项页*/
    public static final String CRM_HOME_TODO_VIEW_PAGEVIEW = "crm_home_todo_view_pageView";
    public static final String CRM_HOME_TODO_VIEW_PAGEVIEW_DESC = "浏览待办事项页";
    /**点击待办事项*/
    public static final String CRM_HOME_TODO_BTN_CLICK = "crm_home_todo_btn_click";
    public static final String CRM_HOME_TODO_BTN_CLICK_DESC = "点击待办事项";

    /**浏览我的日程页*/
    public static final String CRM_SCHEDULE_MINE_VIEW_PAGEVIEW = "crm_schedule_mine_view_pageView";
    public static final String CRM_SCHEDULE_MINE_VIEW_PAGEVIEW_DESC = "浏览我的日程页";
    /**点击我的日程*/
    public static final String CRM_SCHEDULE_MINE_BTN_CLICK = "crm_schedule_mine_btn_click";
    public static final String CRM_SCHEDULE_MINE_BTN_CLICK_DESC = "点击我的日程";
    /**浏览团队日程页*/
    public static final String CRM_SCHEDULE_TEAM_VIEW_PAGEVIEW = "crm_schedule_team_view_pageView";
    public static final String CRM_SCHEDULE_TEAM_VIEW_PAGEVIEW_DESC = "浏览团队日程页";
    /**点击团队日程*/
    public static final String CRM_SCHEDULE_TEAM_BTN_CLICK = "crm_schedule_team_btn_click";
    public static final String CRM_SCHEDULE_TEAM_BTN_CLICK_DESC = "点击团队日程";
    /**点击新增*/
    public static final String CRM_SCHEDULE_NEW_CLICK = "crm_schedule_new_click";
    public static final String CRM_SCHEDULE_NEW_CLICK_DESC = "点击新增";

    /**点击客户管理*/
    public static final String CRM_SERVICE_CUSTOMER_BTN_CLICK  = "crm_service_customer_btn_click";
    public static final String CRM_SERVICE_CUSTOMER_BTN_CLICK_DESC  = "点击客户管理";
    /**点击联系人管理*/
    public static final String CRM_SERVICE_CONTACTS_BTN_CLICK  = "crm_service_contacts_btn_click";
    public static final String CRM_SERVICE_CONTACTS_BTN_CLICK_DESC  = "点击联系人管理";
    /**点击合伙人管理*/
    public static final String CRM_SERVICE_PARTNER_BTN_CLICK  = "crm_service_partner_btn_click";
    public static final String CRM_SERVICE_PARTNER_BTN_CLICK_DESC  = "点击合伙人管理";
    /**点击汇报管理*/
    public static final String CRM_SERVICE_H_5_REPORT_BTN_CLICK  = "crm_service_h5Report_btn_click";
    /**
     * The string value, not the constant name, is the identifier: CRM_SERVICE_H_5_REPORT_BTN_CLICK
     * carries crm_service_h5Report_btn_click, so renaming the constant leaves the key alone, but
     * editing the literal changes it.
     */
    public static final String CRM_SERVICE_H_5_REPORT_BTN_CLICK_DESC  = "点击汇报管理";
    /**点击线索管理*/
    public static final String CRM_SERVICE_CLUE_BTN_CLICK  = "crm_service_clue_btn_click";
    public static final String CRM_SERVICE_CLUE_BTN_CLICK_DESC  = "点击线索管理";
    /**点击商机管理*/
    public static final String CRM_SERVICE_BUSINESS_OPPORTUNITY_BTN_CLICK  = "crm_service_businessOpportunity_btn_click";
    public static final String CRM_SERVICE_BUSINESS_OPPORTUNITY_BTN_CLICK_DESC  = "点击商机管理";
    /**点击公海管理*/
    public static final String CRM_SERVICE_INTERNATIONAL_WATERS_BTN_CLICK  = "crm_service_internationalWaters_btn_click";
    public static final String CRM_SERVICE_INTERNATIONAL_WATERS_BTN_CLICK_DESC  = "点击公海管理";
    /**点击回收站管理*/
    public static final String CRM_SERVICE_RECYCLE_BIN_BTN_CLICK  = "crm_service_recycleBin_btn_click";
    public static final String CRM_SERVICE_RECYCLE_BIN_BTN_CLICK_DESC  = "点击回收站管理";
    /**点击合同管理*/
    public static final String CRM_SERVICE_CONTRACT_BTN_CLICK  = "crm_service_contract_btn_click";
    public static final String CRM_SERVICE_CONTRACT_BTN_CLICK_DESC  = "点击合同管理";
    /**点击线索池*/
    public static final String CRM_SERVICE_CLUE_POOL_BTN_CLICK  = "crm_service_cluePool_btn_click";
    public static final String CRM_SERVICE_CLUE_POOL_BTN_CLICK_DESC  = "点击线索池";

    /**浏览公海列表*/
    public static final String CRM_INTERNATIONAL_WATERS_LIST_VIEW_PAGE_VIEW = "crm_internationalWatersList_view_pageView";
    /**
     * From here the middle segment names the page itself in camelCase, for example customerList or
     * customerDetails, followed by view_pageView or item_click.
     */
    public static final String CRM_INTERNATIONAL_WATERS_LIST_VIEW_PAGE_VIEW_DESC = "浏览公海列表";

    /**浏览客户列表*/
    public static final String CRM_CUSTOMER_LIST_VIEW_PAGE_VIEW = "crm_customerList_view_pageView";
    public static final String CRM_CUSTOMER_LIST_VIEW_PAGE_VIEW_DESC = "浏览客户列表";
    /**点击客户名称*/
    public static final String CRM_CUSTOMER_LIST_ITEM_CLICK = "crm_customerList_item_click";
    /**
     * Most list pages pair a view_pageView key with an item_click key for tapping an entry's name;
     * the international waters, clue pool and recycle bin lists have only a view key, and each
     * details page has only a view key.
     */
    public static final String CRM_CUSTOMER_LIST_ITEM_CLICK_DESC = "点击客户名称";

    /**浏览客户详情页*/
    public static final String CRM_CUSTOMER_DETAILS_VIEW_PAGE_VIEW = "crm_customerDetails_view_pageView";
    public static final String CRM_CUSTOMER_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览客户详情页";

    /**浏览线索池列表*/
    public static final String CRM_CLUE_POOL_LIST_VIEW_PAGE_VIEW = "crm_cluePoolList_view_pageView";
    public static final String CRM_CLUE_POOL_LIST_VIEW_PAGE_VIEW_DESC = "浏览线索池列表";

    /**浏览线索列表*/
    public static final String CRM_CLUE_LIST_VIEW_PAGE_VIEW = "crm_clueList_view_pageView";
    public static final String CRM_CLUE_LIST_VIEW_PAGE_VIEW_DESC = "浏览线索列表";
    /**点击线索名称*/
    public static final String CRM_CLUE_LIST_ITEM_CLICK = "crm_clueList_item_click";
    public static final String CRM_CLUE_LIST_ITEM_CLICK_DESC = "点击线索名称";

    /**浏览线索详情*/
    public static final String CRM_CLUE_DETAILS_VIEW_PAGE_VIEW = "crm_clueDetails_view_pageView";
    public static final String CRM_CLUE_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览线索详情";

    /**浏览商机列表*/
    public static final String CRM_BUSINESS_OPPORTUNITY_LIST_VIEW_PAGE_VIEW = "crm_businessOpportunityList_view_pageView";
    public static final String CRM_BUSINESS_OPPORTUNITY_LIST_VIEW_PAGE_VIEW_DESC = "浏览商机列表";
    /**点击商机名称*/
    public static final String CRM_BUSINESS_OPPORTUNITY_LIST_ITEM_CLICK = "crm_businessOpportunityList_item_click";
    public static final String CRM_BUSINESS_OPPORTUNITY_LIST_ITEM_CLICK_DESC = "点击商机名称";

    /**浏览商机详情页*/
    public static final String CRM_BUSINESS_OPPORTUNITY_DETAILS_VIEW_PAGE_VIEW = "crm_businessOpportunityDetails_view_pageView";
    public static final String CRM_BUSINESS_OPPORTUNITY_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览商机详情页";

    /**浏览联系人列表*/
    public static final String CRM_CONTACTS_LIST_VIEW_PAGE_VIEW = "crm_contactsList_view_pageView";
    public static final String CRM_CONTACTS_LIST_VIEW_PAGE_VIEW_DESC = "浏览联系人列表";
    /**点击联系人名称*/
    public static final String CRM_CONTACTS_LIST_ITEM_CLICK = "crm_contactsList_item_click";
    public static final String CRM_CONTACTS_LIST_ITEM_CLICK_DESC = "点击联系人名称";

    /**浏览联系人详情页*/
    public static final String CRM_CONTACTS_DETAILS_VIEW_PAGE_VIEW = "crm_contactsDetails_view_pageView";
    public static final String CRM_CONTACTS_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览联系人详情页";

    /**浏览回收站列表*/
    public static final String CRM_RECYCLE_BIN_LIST_VIEW_PAGE_VIEW = "crm_recycleBinList_view_pageView";
    public static final String CRM_RECYCLE_BIN_LIST_VIEW_PAGE_VIEW_DESC = "浏览回收站列表";

    /**浏览合同列表*/
    public static final String CRM_CONTRACT_LIST_VIEW_PAGE_VIEW = "crm_contractList_view_pageView";
    public static final String CRM_CONTRACT_LIST_VIEW_PAGE_VIEW_DESC = "浏览合同列表";
    /**点击合同名称*/
    public static final String CRM_CONTRACT_LIST_ITEM_CLICK = "crm_contractList_item_click";
    public static final String CRM_CONTRACT_LIST_ITEM_CLICK_DESC = "点击合同名称";

    /**浏览合同详情页*/
    public static final String CRM_CONTRACT_DETAILS_VIEW_PAGE_VIEW = "crm_contractDetails_view_pageView";
    public static final String CRM_CONTRACT_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览合同详情页";

    /**浏览合伙人列表*/
    public static final String CRM_PARTNER_LIST_VIEW_PAGE_VIEW = "crm_partnerList_view_pageView";
    public static final String CRM_PARTNER_LIST_VIEW_PAGE_VIEW_DESC = "浏览合伙人列表";
    /**点击合伙人名称*/
    public static final String CRM_PARTNER_LIST_ITEM_CLICK = "crm_partnerList_item_click";
    public static final String CRM_PARTNER_LIST_ITEM_CLICK_DESC = "点击合伙人名称";

    /**浏览合伙人详情页*/
    public static final String CRM_PARTNER_DETAILS_VIEW_PAGE_VIEW = "crm_partnerDetails_view_pageView";
    /**
     * Because these are compile-time constants, other classes embed the literal values when they
     * are compiled, so a changed value reaches them only after they are recompiled as well.
     */
    public static final String CRM_PARTNER_DETAILS_VIEW_PAGE_VIEW_DESC = "浏览合伙人详情页";
}
