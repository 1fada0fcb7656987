/*
 * Defines the string names for tracking events, plus one count threshold, that the app's tracking
 * code reads as plain static fields. Each String constant's value is spelled exactly like its
 * field name. The constants are grouped by area through the prefixes app, home, mine, recommended,
 * gwc, route, oil, carHome, Information and expense. Names ending in _start and _end mark the
 * entry to and exit from a page, and names ending in Click mark taps. The class has no state and
 * no methods. Because every field is a static final constant set from a literal, the compiler
 * copies its value into each class that reads it.
 */
package com.telneria.gwyc.sdk.utils.buriedPoint;

/**
 * Only static constants are declared and no constructor is written, so the implicit public
 * constructor exists but an instance carries nothing. Callers read the fields through the class
 * name.
 */
public class BuriedPointConst {
    /**
     * This is a static final int set from a literal, so it is a compile-time constant and the
     * value 500 is copied into every class that reads it. A changed value reaches those readers
     * only after they are recompiled.
     */
    public final static  int MaxInfoCount = 500;//检查，超过则立即存储

    /************************APP生命周期相关埋点**************************/
    public final static String 	  app_start                             = "app_start";//APP启动

    /**
     * This and the next constant form the background/foreground pair. String.equals is
     * case-sensitive, so a value compared against these names must match the mixed-case spelling
     * exactly.
     */
    public final static String app_enterBackground = "app_enterBackground";//进入后台
    /**
     * This is the counterpart of app_enterBackground. Together with app_start, these are the three
     * names in the app lifecycle group.
     */
    public final static String app_enterForeground = "app_enterForeground";//进入前台

    /***********************路线导航相关埋点*****************************/
    public final static String app_navi_start = "app_navi_start";//APP导航开始
    public final static String app_navi_end = "app_navi_end";//APP导航结束
    /**
     * One name covers several buttons on the navigation page, including broadcast toggling and the
     * end-navigation button. The name alone therefore cannot tell which control was pressed.
     */
    public final static String app_navi_btnClick = "app_navi_btnClick";//APP导航页面-功能点击（包含播报点击，点击结束导航按钮等）



    /******************************************首页 START(页面起始结束)*****************************************************/
    public final static String 	  home_home_start                        = "home_home_start";// 首页开始
    /**
     * This closes the home page pair opened by home_home_start. Like the other _start/_end pairs
     * in this class, the two values share all the text before the final suffix.
     */
    public final static String 	  home_home_end                          = "home_home_end";// 首页结束

    /**
     * This is the page pair for the vehicle-finding screen. The tap names for that screen follow
     * below in their own group.
     */
    public final static String 	  home_useCar_start                      = "home_useCar_start";// 找用车开始
    public final static String 	  home_useCar_end                        = "home_useCar_end";// 找用车结束

    /**
     * Channel editing has its own page pair plus two clicks: one enters edit mode and one confirms
     * it. A completed edit can therefore be recorded as start, editClick, doneClick and end, each
     * under a different string.
     */
    public final static String 	  home_channelEdit_start                 = "home_channelEdit_start";// 频道编辑开始
    public final static String 	  home_channelEdit_end                   = "home_channelEdit_end";// 频道编辑结束
    public final static String 	  home_channelEdit_editClick             = "home_channelEdit_editClick";// 频道编辑-编辑点击
    public final static String 	  home_channelEdit_doneClick             = "home_channelEdit_doneClick";// 频道编辑-完成点击

    /**
     * Tapping the company switch on the home page and choosing a company in the dialog that
     * follows are two separate names. mine_company_click and mine_company_selected cover the same
     * actions from the mine area as different strings.
     */
    public final static String 	  home_company_click                     = "home_company_click";// 首页切换公司按钮 切换公司
    public final static String 	  home_company_selectCompanyClick        = "home_company_selectCompanyClick";// 首页切换公司弹窗 点击选择公司

    /**
     * Both this and home_userCar_switchCarNumClick are described as switching the plate number,
     * but their values differ. Events logged under one are therefore never counted under the
     * other.
     */
    public final static String 	  home_userCar_selectCarNumClick         = "home_userCar_selectCarNumClick";// 找用车-切换车牌
    /**
     * Voice wake-up and the manual wake-up click are separate names. route_routePlanning has its
     * own pair for the same two actions, so the screen can be recovered from the prefix.
     */
    public final static String 	  home_userCar_voiceAwakenXiaoYou        = "home_userCar_voiceAwakenXiaoYou";// 找用车-语音唤醒小悠
    public final static String 	  home_userCar_awakenXiaoYouClick        = "home_userCar_awakenXiaoYouClick";// 找用车-手动唤醒小悠点击
    /**
     * The cancel and save buttons of the plate-selection dialog each get a name of their own,
     * distinct from the plate-switching clicks.
     */
    public final static String 	  home_userCar_selectCarNumCannelClick   = "home_userCar_selectCarNumCannelClick";// 找用车弹窗 取消按钮
    public final static String 	  home_userCar_selectCarNumSureClick     = "home_userCar_selectCarNumSureClick";// 找用车弹窗 保存按钮

    /**
     * This is the pending-items entry on the vehicle-finding screen. The list click for users who
     * are not the vehicle user is the separate name home_userCar_backlogListClick. The message
     * centre's backlog group below uses yet other strings.
     */
    public final static String 	  home_userCar_backlogClick              = "home_userCar_backlogClick";//  找用车-待办事项

    /**
     * The today's-trip item and the immediate-trip button for an unapproved vehicle request are
     * both taps on the main vehicle-finding page, recorded under separate names.
     */
    public final static String 	  home_userCar_todayTripClick            = "home_userCar_todayTripClick";//  找用车-主页面，今日用车事项点击
    public final static String 	  home_userCar_travelImmediatelyClick    = "home_userCar_travelImmediatelyClick";//  找用车-主页面，车辆申请未审批-立即行程
    public final static String 	  home_userCar_backlogListClick          = "home_userCar_backlogListClick";//  找用车-非用车人-我的待办-待办列表点击

    /**
     * Three separate address-setting taps follow: commute address, company address and home
     * address. Each is its own string rather than one name with an address-type property.
     */
    public final static String 	  home_userCar_setAddressClick           = "home_userCar_setAddressClick";// 找用车-设置上班地址
    public final static String 	  home_userCar_setCompanyAddressClick    = "home_userCar_setCompanyAddressClick";// 找用车-设置公司地址
    public final static String 	  home_userCar_setHomeAddressClick       = "home_userCar_setHomeAddressClick";// 找用车-设置家地址

    public final static String 	  home_userCar_weatherClick              = "home_userCar_weatherClick";// 找用车-天气点击事件
    public final static String 	  home_userCar_switchCarNumClick         = "home_userCar_switchCarNumClick";// 找用车-切换车牌
    /**
     * The search box tap is recorded under the home_userCar prefix. The search page itself has its
     * own home_searchHome page pair below.
     */
    public final static String 	  home_userCar_searchInputClick          = "home_userCar_searchInputClick";// 找用车-搜索框
    public final static String 	  home_userCar_pictureAdvertsingClick    = "home_userCar_pictureAdvertsingClick";// 找用车-图片广告
    /**
     * The text advert has two names, one for closing it with the right-hand button and one for
     * tapping the advert itself. Dismissals and opens therefore stay apart.
     */
    public final static String 	  home_userCar_textAdvertsingCloseClick  = "home_userCar_textAdvertsingCloseClick";// 找用车-文字广告右边关闭按钮点击
    public final static String 	  home_userCar_textAdvertsingClick       = "home_userCar_textAdvertsingClick";// 找用车-文字广告

    /**
     * This is the message centre page pair. Its notices tab and backlog tab each carry their own
     * start/end pair below, so entering a tab is recorded separately from entering the centre.
     */
    public final static String 	  home_messageHome_start                 = "home_messageHome_start";// 找用车- 消息中心开始

    public final static String 	  home_messageHome_end                   = "home_messageHome_end";// 找用车- 消息中心结束


    public final static String 	  home_messageNotice_start               = "home_messageNotice_start";//   找用车- 消息中心-消息通知Tab开始
    public final static String 	  home_messageNotice_end                 = "home_messageNotice_end";//  找用车- 消息中心-消息通知Tab结束
    /**
     * Marking notices as read and opening a single notice are distinct names under the notices
     * tab.
     */
    public final static String 	  home_messageNotice_alreadyReadClick    = "home_messageNotice_alreadyReadClick";//  找用车- 消息中心-消息通知标记为已读
    public final static String 	  home_messageNotice_messageClick        = "home_messageNotice_messageClick";//  找用车- 消息中心-消息通知消息点击


    public final static String 	  home_messageCenterBacklog_start        = "home_messageCenterBacklog_start";// 找用车- 消息中心-待办事项开始
    public final static String 	  home_messageCenterBacklog_end          = "home_messageCenterBacklog_end";//  找用车- 消息中心-待办事项结束
    /**
     * These are the history and list clicks in the message-centre backlog. The list click here is
     * a different string from home_userCar_backlogListClick on the main screen.
     */
    public final static String 	  home_messageCenterBacklog_historyClick = "home_messageCenterBacklog_historyClick";//  找用车- 消息中心-历史记录点击
    public final static String 	  home_messageCenterBacklog_listClick    = "home_messageCenterBacklog_listClick";//  找用车- 消息中心-待办列表点击

    /**
     * This is the search page pair. Recent addresses have both a click name and a delete name, so
     * selecting an entry and removing it stay apart.
     */
    public final static String 	  home_searchHome_start                  = "home_searchHome_start";// 找用车-搜索开始

    public final static String 	  home_searchHome_end                    = "home_searchHome_end";//  找用车-搜索结束

    /**
     * This name has no Click suffix. By its note, it marks entering search text rather than a tap.
     */
    public final static String 	  home_searchHome_searchInput            = "home_searchHome_searchInput";//  找用车-搜索输入
    public final static String 	  home_searchHome_cannelClick            = "home_searchHome_cannelClick";//  找用车-搜索-取消选择
    public final static String 	  home_searchHome_advertsingClick        = "home_searchHome_advertsingClick";//  找用车- 搜索-图片广告
    public final static String 	  home_searchHome_hotSearchClick         = "home_searchHome_hotSearchClick";//  找用车- 搜索-热门搜索点击
    public final static String 	  home_searchHome_latelyAddressClick     = "home_searchHome_latelyAddressClick";//  找用车- 搜索-最近地址点击
    public final static String 	  home_searchHome_deleteClick            = "home_searchHome_deleteClick";//  找用车- 搜索-最近地址删除

    /**
     * The results page has one outer start/end pair. Below it, each of the Home, Oil, CarProduct,
     * Address, Imformation and Function tabs has its own pair plus its own item-click names.
     */
    public final static String 	  home_searchResult_start                = "home_searchResult_start";// 找用车- 搜索结果页开始
    public final static String 	  home_searchResult_end                  = "home_searchResult_end";//  找用车- 搜索结果页结束

    public final static String 	  home_searchResultHome_start            = "home_searchResultHome_start";// 找用车- 搜索结果页首页选择开始
    public final static String 	  home_searchResultHome_end              = "home_searchResultHome_end";//  找用车- 搜索结果页首页选择结束
    /**
     * On the results home tab, each section (oil, car product, address, information, function) has
     * an item click and a view-all click. A view-all tap is therefore told apart from opening one
     * item.
     */
    public final static String 	  home_searchResultHome_oilClick         = "home_searchResultHome_oilClick";//  找用车- 搜索结果页首页-油站-油站点击
    public final static String 	  home_searchResultHome_oilAllClick      = "home_searchResultHome_oilAllClick";//  找用车- 搜索结果页首页-油站-查看全部点击
    /**
     * This is go-here navigation from an oil station on the results home tab. The same action from
     * the oil tab uses home_searchResultoil_oilNavigationClick below, which is a different string.
     */
    public final static String 	  home_searchResultHome_oilNavigationClick = "home_searchResultHome_oilNavigationClick";//  找用车- 搜索结果页首页-油站-油站-去这里点击
    public final static String 	  home_searchResultHome_carProductClick  = "home_searchResultHome_carProductClick";//  找用车- 搜索结果页首页-车品-车品点击
    public final static String 	  home_searchResultHome_carProductAllClick = "home_searchResultHome_carProductAllClick";//  找用车- 搜索结果页首页-车品-查看全部点击
    public final static String 	  home_searchResultHome_addressAllClick  = "home_searchResultHome_addressAllClick";//     找用车- 搜索结果页首页-地址-查看全部
    public final static String 	  home_searchResultHome_recommendAddressClick = "home_searchResultHome_recommendAddressClick";//  找用车- 搜索结果页首页-地址-推荐地址
    public final static String 	  home_searchResultHome_addressDetailClick = "home_searchResultHome_addressDetailClick";//   找用车- 搜索结果页首页-地址-查看更多
    public final static String 	  home_searchResultHome_imformationClick = "home_searchResultHome_imformationClick";//   找用车- 搜索结果页首页-资讯
    public final static String 	  home_searchResultHome_imformationAllClick = "home_searchResultHome_imformationAllClick";//   找用车- 搜索结果页首页-资讯-查看全部
    public final static String 	  home_searchResultHome_functionClick    = "home_searchResultHome_functionClick";//    找用车- 搜索结果页首页-功能
    public final static String 	  home_searchResultHome_functionAllClick = "home_searchResultHome_functionAllClick";//    找用车- 搜索结果页首页-功能-查看全部

    public final static String 	  home_searchResultoil_oilNavigationClick = "home_searchResultoil_oilNavigationClick";//   找用车- 搜索结果页油站-油站-去这里点击

    /**
     * The oil tab of the search results has its own page pair and a click for tapping an item in
     * its list.
     */
    public final static String 	  home_searchResultOil_start             = "home_searchResultOil_start";//   找用车- 搜索结果页油站页开始
    public final static String 	  home_searchResultOil_end               = "home_searchResultOil_end";//   找用车- 搜索结果页油站页结束
    public final static String 	  home_searchResultOil_oilClick          = "home_searchResultOil_oilClick";//   找用车- 搜索结果页油站列表-点击

    public final static String 	  home_searchResultCarProduct_start      = "home_searchResultCarProduct_start";// 找用车- 搜索结果页车品开始
    public final static String 	  home_searchResultCarProduct_end        = "home_searchResultCarProduct_end";//  找用车- 搜索结果页车品结束
    public final static String 	  home_searchResultCarProduct_carProductClick = "home_searchResultCarProduct_carProductClick";//   找用车- 搜索结果页车品列表-点击

    /**
     * The address tab's recommended-address and list-detail clicks mirror the address clicks of
     * the results home tab, but they are recorded under this tab's prefix.
     */
    public final static String 	  home_searchResultAddress_start         = "home_searchResultAddress_start";//    找用车- 搜索结果页地址开始
    public final static String 	  home_searchResultAddress_end           = "home_searchResultAddress_end";// 找用车- 搜索结果页地址结束
    public final static String 	  home_searchResultAddress_recommendAddressClick = "home_searchResultAddress_recommendAddressClick";//   找用车- 搜索结果页地址-推荐地址点击
    public final static String 	  home_searchResultAddress_addressDetailClick = "home_searchResultAddress_addressDetailClick";//   找用车- 搜索结果页地址-列表详情点击

    /**
     * The information tab follows the same shape as the other tabs: a page pair plus one
     * item-click name.
     */
    public final static String 	  home_searchResultImformation_start     = "home_searchResultImformation_start";//    找用车- 搜索结果页资讯开始
    public final static String 	  home_searchResultImformation_end       = "home_searchResultImformation_end";// 找用车- 搜索结果页资讯结束
    public final static String 	  home_searchResultImformation_imformationClick = "home_searchResultImformation_imformationClick";// 找用车- 搜索结果页页资讯-资讯点击

    /**
     * The function tab completes the set of result tabs, again as a page pair plus one item-click
     * name.
     */
    public final static String 	  home_searchResultFunction_start        = "home_searchResultFunction_start";//   找用车- 搜索结果页功能开始
    public final static String 	  home_searchResultFunction_end          = "home_searchResultFunction_end";//   找用车- 搜索结果页功能结束
    public final static String 	  home_searchResultFunction_functionClick = "home_searchResultFunction_functionClick";//   找用车- 搜索结果页页功能-功能点击

    /******************************************添加车辆start***********************************************/
    public final static String 	  mine_addCar_click              		        = "mine_addCar_click";//	添加车辆-车辆信息的点击
                          	/******************************************添加车辆end***********************************************/
    
    /******************************************申请巴士start***************************************************************/
    public final static String 	  mine_applyBus_click 	           			    = "mine_applyBus_click";//	申请巴士-申请巴士的点击
                          	/**************************************************************************/
    /********************************************车辆租赁start*******************************************************/
    public final static String 	  mine_carLease_click                    		= "mine_carLease_click";//     车辆租赁-租赁信息的点击
                          	/****************************************************车辆租赁end***********************************************************/
    
    /*************************************************流水账单start**********************************************************************************/
    public final static String 	  mine_carRecord_click                   		= "mine_carRecord_click";//	流水账单-账单的点击
                          	/****************************************************************************************************************/
    
    /******************************************切换公司start*******************************************************/
    public final static String 	  mine_company_click                   		    = "mine_company_click";//	切换公司-公司列表点击
    /**
     * This confirms the chosen company in the mine-area list. Tapping the list itself is the
     * separate name mine_company_click.
     */
    public final static String 	  mine_company_selected                			= "mine_company_selected";//	切换公司-公司列表确认公司选择
                          	/*************************************************切换公司end***********************************************************/

    /********************************************预约车辆start*******************************************************/
    public final static String 	  mine_carDeatail_click                  		= "mine_carDeatail_click";//   预约车辆-租赁的车辆信息点击
                          	/********************************************预约车辆end*******************************************************/
    
    /********************************************车品商城start* ******************************************************/
    public final static String 	  recommended_detailClick                       = "recommended_detailClick";//   车品商城-推荐商品介绍
                          	/********************************************车品商城end*   ******************************************************/
    
    /*******************************************车辆记录开始结束 start*******************************************************************/
    public final static String 	  mine_carRecordList_start                      = "mine_carRecordList_start";//  车辆记录开始
    /**
     * This ends the vehicle-record pair opened by mine_carRecordList_start. The names that follow
     * cover that page's edit mode, batch actions and its approval, application and expense lists.
     */
    public final static String 	  mine_carRecordList_end                        = "mine_carRecordList_end";//   车辆记录结束
    public final static String 	  mine_carRecordList_eitRecordClick             = "mine_carRecordList_eitRecordClick";//    车辆记录-编辑按钮
    public final static String 	  mine_carRecordList_batchClick                 = "mine_carRecordList_batchClick";//  车辆记录-批量按钮
    /**
     * The approval list and its refused tab are separate names, so opening the list and switching
     * to refused requests count apart.
     */
    public final static String 	  mine_carRecordList_approvalClick              = "mine_carRecordList_approvalClick";//  车辆记录-审批列表按钮
    public final static String 	  mine_carRecordList_approvalRefusedClick       = "mine_carRecordList_approvalRefusedClick";//  车辆记录-审批列表-被拒绝Tab
    public final static String 	  mine_carRecordList_applyClick                 = "mine_carRecordList_applyClick";// 车辆记录-申请列表按钮
    public final static String 	  mine_carRecordList_expenseClick               = "mine_carRecordList_expenseClick";//    车辆记录-报销列表按钮
    public final static String 	  mine_carRecordList_expenseFinishClick         = "mine_carRecordList_expenseFinishClick";//  车辆记录-已完成报销列表
    /**
     * Batch expense is the expense-page action, while batchClick above is the general batch
     * button. Both strings live under the same page prefix.
     */
    public final static String 	  mine_carRecordList_batchExpense               = "mine_carRecordList_batchExpense";// 车辆记录-报销页面批量
    /**
     * Single-select and select-all each exist twice, once for the expense page and once for the
     * edit page (the DitRecord names). The page is therefore known from the name alone.
     */
    public final static String 	  mine_carRecordList_selected                   = "mine_carRecordList_selected";// 车辆记录-报销页面单选
    public final static String 	  mine_carRecordList_selectedDitRecord          = "mine_carRecordList_selectedDitRecord";// 车辆记录-编辑页面单选记录
    public final static String 	  mine_carRecordList_allSelected                = "mine_carRecordList_allSelected";// 车辆记录-报销页面批量全选
    public final static String 	  mine_carRecordList_allSelectedDitRecord       = "mine_carRecordList_allSelectedDitRecord";// 车辆记录-编辑页面全选记录
    /**
     * Batch delete belongs to the edit page, following the edit-page selections above.
     */
    public final static String 	  mine_carRecordList_batchDelete                = "mine_carRecordList_batchDelete";// 车辆记录-编辑页面批量删除
    public final static String 	  mine_carRecordLis_detailClick                 = "mine_carRecordLis_detailClick";// 车辆记录-记录详情
    public final static String 	  mine_carRecordLis_allClick                    = "mine_carRecordLis_allClick";//  车辆记录-全部记录按钮

    /**************************************车辆记录开始结束 end***************************************************************/

    /*******************************************出差记录开始结束 start*******************************************************************/
    public final static String 	  mine_travelRecord_click                       = "mine_travelRecord_click";// 出差记录-出差信息点击
    /**
     * This is the travel-record page pair. The entry tap mine_travelRecord_click just above is a
     * separate string from both ends of the pair.
     */
    public final static String 	  mine_travelRecordList_start                   = "mine_travelRecordList_start";//  出差记录开始
    public final static String 	  mine_travelRecordList_end                     = "mine_travelRecordList_end";// 出差记录结束
    public final static String 	  mine_travelList_screeningClick                = "mine_travelList_screeningClick";//  出差记录-筛选按钮
    public final static String 	  mine_travelList_allClick                      = "mine_travelList_allClick";//  出差记录-全部记录按钮
    /**
     * This is the all-records tap on the trip detail view, distinct from the list's own
     * mine_travelList_allClick.
     */
    public final static String 	  mine_travelList_detail_allClick               = "mine_travelList_detail_allClick";//  行程详情-全部记录按钮
    public final static String 	  mine_travelList_stayClick                     = "mine_travelList_stayClick";//  出差记录-待办按钮

    /**
     * The pending and finished expense lists of travel records each have a tap name. Going to
     * expense for one trip and batch expense follow as two more names.
     */
    public final static String 	  mine_travelList_expenseClick                  = "mine_travelList_expenseClick";//    出差记录-报销列表按钮
    public final static String 	  mine_travelList_expenseFinishClick            = "mine_travelList_expenseFinishClick";//  出差记录-已完成报销列表
    public final static String 	  mine_travelList_stayExpenseClick              = "mine_travelList_stayExpenseClick";// 出差记录-去报销点击
    public final static String 	  mine_travelList_batchExpensClick              = "mine_travelList_batchExpensClick";// 出差记录-批量报销点击

    /**
     * Trip application has its own page pair under the travel-list prefix. The apply,
     * cancellation, special-trip, batch-apply and commit names that follow are its actions.
     */
    public final static String 	  mine_travelList_applyTrave_start              = "mine_travelList_applyTrave_start";//    申请行程
    public final static String 	  mine_travelList_applyTrave_end                = "mine_travelList_applyTrave_end";// 申请行程
    public final static String 	  mine_travelList_applyTrave_applyClick         = "mine_travelList_applyTrave_applyClick";//    出差记录-申请行程按钮
    public final static String 	  mine_travelList_cancellationClick             = "mine_travelList_cancellationClick";//  作废按钮
    public final static String 	  mine_travelList_stayTraveClick                = "mine_travelList_stayTraveClick";//  去出差
    public final static String 	  mine_travelList_specialTripClick              = "mine_travelList_specialTripClick";//特殊行程
    public final static String 	  mine_travelList_batchApplyClick               = "mine_travelList_batchApplyClick";//出差记录-批量申请
    /**
     * Submitting an application is kept apart from the apply button above, so tapping apply and
     * actually submitting are recorded under different names.
     */
    public final static String 	  mine_travelList_commitApply                   = "mine_travelList_commitApply";//    申请提交

    /**
     * This is the edit button of the travel record list, separate from the car record list's edit
     * name.
     */
    public final static String 	  mine_travelList_editClick                     = "mine_travelList_editClick";//  出差记录-编辑按钮

    /**************************************出差记录开始结束end***************************************************************/


    /********************************************扫下载易车start******************************************************************/
    public final static String 	  mine_scan_start                               = "mine_scan_start";//  扫一扫下载易车开始

    /**
     * This closes the scan-to-download pair. It is followed by the scan button and two entry taps,
     * personal centre and system settings, grouped in this section.
     */
    public final static String 	  mine_scan_end                                 = "mine_scan_end";//  扫一扫下载易车结束
    public final static String 	  mine_scan_click                               = "mine_scan_click";//    点击按钮
    public final static String 	  mine_preson_click                             = "mine_preson_click";//  个人中心点击类
    public final static String 	  mine_systemSeting_click                       = "mine_systemSeting_click";//  系统设置点击类
    /********************************************系统设置end******************************************************************/


    /*********************************************我的start*****************************************************************/
    public final static String 	  mine_mineHome_start                           = "mine_mineHome_start";//  我的开始

    /**
     * This is the end of the mine home pair, followed by the personal-info page pair. Each of
     * those pages brackets its own visit.
     */
    public final static String 	  mine_mineHome_end                             = "mine_mineHome_end";//   我的结束
    public final static String 	  mine_preson_start                             = "mine_preson_start";//  个人信息开始

    public final static String 	  mine_preson_end                               = "mine_preson_end";//  个人信息结束

    /**
     * Each service entry on the mine page is its own click name rather than one name with an entry
     * property. This covers approval, expense, travel bill, rental items, customer help and two
     * further entries.
     */
    public final static String 	  mine_myService_approvalClick                  = "mine_myService_approvalClick";//  审批点击
    public final static String 	  mine_myService_expenseClick                   = "mine_myService_expenseClick";//   去报销点击
    public final static String 	  mine_myService_travelBillClick                = "mine_myService_travelBillClick";// 差旅账单点击
    public final static String 	  mine_myService_rentalItemsClick               = "mine_myService_rentalItemsClick";// 用车记录点击
    public final static String 	  mine_myService_customerHelpClick              = "mine_myService_customerHelpClick";//  客服帮助
    public final static String 	  mine_myService_XXBClick                       = "mine_myService_XXBClick";//   XXB点击
    public final static String 	  mine_myService_tuHuClick                      = "mine_myService_tuHuClick";//    途虎点击

    /**
     * These are the account entries, one for the electronic purse and one for corporate IOUs, each
     * a separate tap name.
     */
    public final static String 	  mine_myAccount_electronicPurseClick           = "mine_myAccount_electronicPurseClick";//   电子钱包点击
    public final static String 	  mine_myAccount_corporateIousClick             = "mine_myAccount_corporateIousClick";//  对公欠条点击
    /**
     * This is the XXB page pair. Its in-page clicks sit in the separate section further down.
     */
    public final static String 	  mine_myService_XXB_start                      = "mine_myService_XXB_start";//  洗车宝

    public final static String 	  mine_myService_XXB_end                        = "mine_myService_XXB_end";//  洗车宝结束
    /**
     * This is the my-orders page pair, followed by its four status tab clicks: all, processed,
     * finished and cancelled.
     */
    public final static String 	  mine_myOrder_start                            = "mine_myOrder_start";//  我的订单

    public final static String 	  mine_myOrder_end                              = "mine_myOrder_end";//  我的订单结束
    public final static String 	  mine_myOrder_allClick                         = "mine_myOrder_allClick";//   全部点击
    public final static String 	  mine_myOrder_processedClick                   = "mine_myOrder_processedClick";//    已处理点击
    public final static String 	  mine_myOrder_hasFinishClick                   = "mine_myOrder_hasFinishClick";//    已完成点击
    public final static String 	  mine_myOrder_hasCancelClick                   = "mine_myOrder_hasCancelClick";//    已取消点击

    /*************************************我的end*************************************************************/

    /**************************************洗车宝start*****************************************************************/
    public final static String 	  mine_XXB_managementClick                      = "mine_XXB_managementClick";//  删选按钮
    /**
     * The all tab and the status tabs (pending expense, in expense, finished) are separate names,
     * so each filter choice can be counted on its own.
     */
    public final static String 	  mine_XXB_allClick                             = "mine_XXB_allClick";//   全部点击
    public final static String 	  mine_XXB_stayExpenseClick                     = "mine_XXB_stayExpenseClick";//   待报销点击
    public final static String 	  mine_XXB_expenseingClick                      = "mine_XXB_expenseingClick";//    报销中点击
    public final static String 	  mine_XXB_expenseFinishClick                   = "mine_XXB_expenseFinishClick";//  已完成点击
    /**
     * Screening, trajectory, batch expense, detail and pending-apply are further XXB taps, each
     * under its own string.
     */
    public final static String 	  mine_XXB_screeningClick                       = "mine_XXB_screeningClick";//     筛选点击
    public final static String 	  mine_XXB_trajectoryClick                      = "mine_XXB_trajectoryClick";//    行程详情点击
    public final static String 	  mine_XXB_batchExpenseClick                    = "mine_XXB_batchExpenseClick";//    批量报销点击
    public final static String 	  mine_XXB_detailClick                          = "mine_XXB_detailClick";//  详情点击
    public final static String 	  mine_XXB_stayApplyClick                       = "mine_XXB_stayApplyClick";//   待申请点击
    /**
     * The names without a Click suffix record gestures or navigation steps, by their notes:
     * sliding the track, returning a step and moving to the next page.
     */
    public final static String 	  mine_XXB_slidingTrack                         = "mine_XXB_slidingTrack";//    滑动轨迹
    public final static String 	  mine_XXB_backTopStep                          = "mine_XXB_backTopStep";//  返回顶部步骤
    public final static String 	  mine_XXB_next                                 = "mine_XXB_next";//   下一页
    public final static String 	  mine_XXB_applyTravel                          = "mine_XXB_applyTravel";//  申请行程

    /*************************************洗车宝end*******************************************************************/

    /*******************************************首页****************************************************/
    public final static String 	  gwc_search_search_click                   	= "gwc_search_search_click";//	搜索点击
    /**
     * This is the search-list item click under the gwc_ prefix. gwc_newslist_item_click below
     * follows the same item_click form for news.
     */
    public final static String 	  gwc_searchlist_item_click                 	= "gwc_searchlist_item_click";//	搜索列表点击
                          	/*************************************首页*****************************************************/
    
    /******************资讯*************/
    public final static String 	  gwc_newslist_item_click                   	= "gwc_newslist_item_click";//	资讯点击
                          	/******************资讯*************/

    /*************************************路线规划*****************************************************/
    public final static String 	  route_searchAddressHome_start              =  "route_searchAddressHome_start";//路线规划-地址搜索开始
    /**
     * Address search for route planning has a page pair and two clicks, one for choosing an
     * address and one for viewing more.
     */
    public final static String 	  route_searchAddressHome_end              =  "route_searchAddressHome_end";//  路线规划-地址搜索开始结束
    public final static String 	  route_searchAddressHome_addressClick              =  "route_searchAddressHome_addressClick";// 路线规划-地址搜索点击
    public final static String 	  route_searchAddressHome_addressDetailClick              =  "route_searchAddressHome_addressDetailClick";// 路线规划-地址搜索查看更多

    /**
     * This is the route-planning page pair. The clicks below cover refresh, trip application,
     * starting navigation, route detail, swapping and adding addresses, plan choices and route
     * preferences.
     */
    public final static String 	  route_routePlanning_start              =  "route_routePlanning_start";//  路线规划-路线规划开始
    public final static String 	  route_routePlanning_end              =  "route_routePlanning_end";// 路线规划-路线规划结束
    public final static String 	  route_routePlanning_refreshClick              =  "route_routePlanning_refreshClick";//    路线规划-路线规划刷新
    public final static String 	  route_routePlanning_applyTripClick              =  "route_routePlanning_applyTripClick";//    路线规划-申请行程
    /**
     * The start-navigation click here, and the continue and end clicks further down, are separate
     * strings from the app_navi and route_routeNavi page pairs.
     */
    public final static String 	  route_routePlanning_startNaviClick              =  "route_routePlanning_startNaviClick";//    路线规划-开始导航
    public final static String 	  route_routePlanning_routeDetailClick              =  "route_routePlanning_routeDetailClick";//    路线规划-路线详情
    public final static String 	  route_routePlanning_exchangeAddressClick              =  "route_routePlanning_exchangeAddressClick";//    路线规划-点击交换地址
    public final static String 	  route_routePlanning_addAddressClick              =  "route_routePlanning_addAddressClick";//路线规划-路线添加地址
    public final static String 	  route_routePlanning_recommendedPlanClick              =  "route_routePlanning_recommendedPlanClick";//    路线规划-推荐路线规划
    /**
     * Plan choices are fixed names for the first and second plans, plus recommendedPlanClick
     * above. Each slot is its own string.
     */
    public final static String 	  route_routePlanning_planOneClick              =  "route_routePlanning_planOneClick";//路线规划-规划一
    public final static String 	  route_routePlanning_planTwoClick              =  "route_routePlanning_planTwoClick";//   路线规划-规划二
    public final static String 	  route_routePlanning_routeoptimizeClick              =  "route_routePlanning_routeoptimizeClick";//  路线规划-路线优化
    /**
     * Route preferences (traffic control, avoid tolls, avoid jams, fastest walking, fastest
     * without walking) each get a separate name.
     */
    public final static String 	  route_routePlanning_traficControlClick              =  "route_routePlanning_traficControlClick";//路线规划-交通管制
    public final static String 	  route_routePlanning_avoidChargeClick              =  "route_routePlanning_avoidChargeClick";//  路线规划-避开收费
    public final static String 	  route_routePlanning_avoidJamClick              =  "route_routePlanning_avoidJamClick";// 路线规划-避开拥堵
    public final static String 	  route_routePlanning_wallkFastClick              =  "route_routePlanning_wallkFastClick";// 路线规划-走路最快
    public final static String 	  route_routePlanning_dontWallkFastClick              =  "route_routePlanning_dontWallkFastClick";//    路线规划-不走路最快
    /**
     * Continue and end navigation are two taps on the route-planning page, distinct from
     * app_navi_btnClick on the navigation page.
     */
    public final static String 	  route_routePlanning_continueRouteClick              =  "route_routePlanning_continueRouteClick";//    路线规划-继续导航
    public final static String 	  route_routePlanning_endRouteClick              =  "route_routePlanning_endRouteClick";// 路线规划-结束导航
    public final static String 	  route_routePlanning_voiceAwakenXiaoYou              =  "route_routePlanning_voiceAwakenXiaoYou";// 路线规划-语音唤醒小悠
    public final static String 	  route_routePlanning_awakenXiaoYouClick              =  "route_routePlanning_awakenXiaoYouClick";// 路线规划-手动唤醒小悠点击

    /**
     * Trip application reached from route planning has its own pair and button. These are separate
     * strings from the mine_travelList_applyTrave names.
     */
    public final static String 	  route_applyTrip_start              =  "route_applyTrip_start";// 路线规划-申请行程开始
    public final static String 	  route_applyTrip_end              =  "route_applyTrip_end";//  路线规划-申请行程结束
    public final static String 	  route_applyTrip_applyTripClick              =  "route_applyTrip_applyTripClick";//  路线规划-申请行程按钮
    /**
     * This is the route navigation page pair, recorded apart from the app_navi_start and
     * app_navi_end pair.
     */
    public final static String 	  route_routeNavi_start              =  "route_routeNavi_start";//   路线导航开始
    public final static String 	  route_routeNavi_end              =  "route_routeNavi_end";//  路线导航结束

    /*************************************路线规划*****************************************************/
    /*************************************加油*********************************************************/
    public final static String 	  oil_List_start              =  "oil_List_start";//   油站列表开始
    /**
     * This ends the oil station list pair opened by oil_List_start. The filter, mode and payment
     * names below belong to the oil group.
     */
    public final static String 	  oil_List_end              =  "oil_List_end";//  油站列表结束
    /**
     * Each oil filter has two names: one for opening the filter (oil type, distance, price) and
     * one with Value in its name for choosing a condition. Opening a filter without choosing
     * anything can therefore be seen.
     */
    public final static String 	  oil_oilType_screeniClick              =  "oil_oilType_screeniClick";//  加油-筛选-油品筛选
    public final static String 	  oil_oilTypeValue_screeniClick              =  "oil_oilTypeValue_screeniClick";//加油-筛选-油品筛选条件
    public final static String 	  oil_oilDistance_screeniClick              =  "oil_oilDistance_screeniClick";//加油-筛选-距离筛选
    public final static String 	  oil_oilDistanceValue_screeniClick              =  "oil_oilDistanceValue_screeniClick";//加油-筛选-距离筛选条件
    public final static String 	  oil_price_screeniClick              =  "oil_price_screeniClick";//  加油-筛选-价格筛选
    public final static String 	  oil_priceVlue_screeniClick              =  "oil_priceVlue_screeniClick";//加油-筛选-价格筛选条件
    /**
     * List mode and map mode are separate taps. In map mode, detail, navigation and map-icon taps
     * have their own names.
     */
    public final static String 	  oil_listMode_click              =  "oil_listMode_click";//加油-列表模式
    public final static String 	  oil_wallet_payClick              =  "oil_wallet_payClick";//    加油-钱包支付
    public final static String 	  oil_mapMode_click              =  "oil_mapMode_click";//    加油-地图模式
    public final static String 	  oil_mapMode_detailClick              =  "oil_mapMode_detailClick";//    加油-地图模式油站详情
    public final static String 	  oil_mapMode_navClick              =  "oil_mapMode_navClick";// 加油-地图模式油站去导航
    public final static String 	  oil_mapMode_oilIconClick              =  "oil_mapMode_oilIconClick";//    加油-地图模式地图图标点击
    /**
     * Station detail reached from map mode has its own page pair.
     */
    public final static String 	  oil_detail_start              =  "oil_detail_start";//   加油-地图模式加油详情开始
    public final static String 	  oil_detail_end              =  "oil_detail_end";//  加油-地图模式加油详情结束
    /**
     * Go-to-pay, wallet pay and balance pay are three distinct payment strings.
     */
    public final static String 	  oil_goPay_click              =  "oil_goPay_click";//   加油-去支付
    public final static String 	  oil_balance_payClick              =  "oil_balance_payClick";//    加油-余额支付
    /**
     * The balance tab and the IOU tab each have a tab click and a detail click.
     */
    public final static String 	  oil_balanceTabClick              =  "oil_balanceTabClick";//余额Tab
    public final static String 	  oil_ious_deatailClick              =  "oil_ious_deatailClick";// 欠款详情
    public final static String 	  oil_iousTabClick              =  "oil_iousTabClick";//   欠款Tab
    public final static String 	  oil_balance_deatailClick              =  "oil_balance_deatailClick";//加油-余额详情
    /*************************************加油*****************************************************/

    /*************************************车主首页*****************************************************/
    public final static String 	  carHome_oilList_detail              =  "carHome_oilList_detail";//  车主首页-油站列表详情
    /**
     * On the owner home page, oil list detail and navigation come first, then the more links for
     * oil and for rankings.
     */
    public final static String 	  carHome_oilList_navigationClick              =  "carHome_oilList_navigationClick";//  车主首页-油站列表导航点击
    public final static String 	  carHome_oil_moreListClick              =  "carHome_oil_moreListClick";//  车主首页-油站更多点击
    public final static String 	  carHome_ranking_moreListClick              =  "carHome_ranking_moreListClick";//  车主首页-排行榜更多点击
    /**
     * A like from the home card and a like inside the weekly ranking list are separate names, so
     * the two sources can be counted apart. The full list has its own page pair.
     */
    public final static String 	  carHome_weekRanking_likeClick              =  "carHome_weekRanking_likeClick";//  车主首页-周排行点赞
    public final static String 	  carHome_weekRankingList_start              =  "carHome_weekRankingList_start";//  车主首页-周排行列表开始
    public final static String 	  carHome_weekRankingList_end              =  "carHome_weekRankingList_end";//  车主首页-周排行列表结束
    public final static String 	  carHome_weekRankingList_likeClick              =  "carHome_weekRankingList_likeClick";//  车主首页-周排行列表点赞
    /*************************************车主首页*****************************************************/

    /************************************行CES相关**********************************************/
    public final static String 	  Information_listClick              =  "Information_listClick";//行CES列表页埋点

    /************************************行CES相关**********************************************/

    /************************************费用报销相关**********************************************/
    public final static String 	  expense_allClick              =  "expense_allClick";//    团队费用点击
    /**
     * This is the banner carousel tap in the expense group, alongside expense_allClick for team
     * expenses. It is the last constant of the class.
     */
    public final static String 	  expense_bannerClick              =  "expense_bannerClick";//轮播图点击


    /************************************费用报销相关**********************************************/

}
