/*
 * Turns a tracking event id string into an Event record that holds that id, a readable label and a
 * category string. getEventNameById creates a new Event and copies the id into it. A single string
 * switch then picks the label and category; any id it does not list gets the id itself as its
 * label and the click category. The category is always the name() of an EventType constant, and
 * the method is the only place in this file where Event and EventType meet. No state is kept
 * between calls, so callers may invoke it in any order and from any number of places.
 */
package com.telneria.gwyc.sdk.utils.buriedPoint;

/**
 * @describe 事件名称id
 */
public class BuriedPointEvent {

    /**
     * Returns a new Event on every call, never a shared or cached one, so a caller may change its
     * public fields without affecting later lookups. The label and category come from one pass
     * through the switch and nothing else is consulted. A null argument makes the string switch
     * throw NullPointerException, so no Event comes back in that case; callers must pass a
     * non-null id.
     */
    public static Event getEventNameById(String eventId){
        // Event has only the implicit no-argument constructor, so its three fields start out null.
        // Every path that reaches the return assigns all three: eventId here, and eventName and
        // eventType in every case branch and in default.
        Event event = new Event();
        // This is set before the switch so that default can reuse the raw id as its label. It also
        // means the returned eventId equals the argument in every result, whether or not the id is
        // listed below.
        event.eventId = eventId;
        // Matching is exact, case-sensitive String equality: Java compiles a string switch to a
        // hashCode lookup followed by equals. An id that differs only in letter case, spacing or
        // one character therefore falls through to default. Case labels must be distinct
        // constants, so adding an id that already appears here stops compilation rather than
        // silently shadowing the earlier entry.
        switch (eventId){
            // 启动页面
            case "app_start":
                // The label is plain display text and nothing in this file parses or compares it,
                // so it can be reworded without changing how the id is matched or categorised.
                event.eventName = "启动页开始";
                // This is one of three ids that use a lifecycle-specific constant instead of
                // start, end or click. For all three the constant name is spelled the same as the
                // id, so the result here has eventId "app_start" and eventType "app_start".
                event.eventType = EventType.app_start.name();
                break;

            // 导航页面
            case "app_navi_start":
                // Page ids come in _start/_end pairs that share a prefix. For example,
                // app_navi_start yields eventType "start" and app_navi_end yields "end", so the
                // two records for one page differ only in id suffix, label and category.
                event.eventName = "导航页开始";
                // The stored category comes from name(), so it is exactly the constant's
                // identifier. Renaming a constant in EventType changes the string every caller
                // receives for each id that uses it.
                event.eventType = EventType.start.name();
                break;
            case "app_navi_end":
                event.eventName = "导航页结束";
                event.eventType = EventType.end.name();
                break;
            // Every listed id that is neither half of a page start/end pair nor one of the three
            // lifecycle ids is typed click. That holds even when the id describes a selection, an
            // input or a voice wake-up rather than a tap.
            case "app_navi_btnClick":
                event.eventName = "导航页按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 生放周期
            case "app_enterBackground":
                // This entry and the foreground entry below each use their own EventType constant,
                // and no other id in the switch uses either constant. As with app_start, the
                // returned category string is identical to the id.
                event.eventName = "前台切换到后台";
                event.eventType = EventType.app_enterBackground.name();
                break;
            case "app_enterForeground":
                event.eventName = "后台切换到前台";
                event.eventType = EventType.app_enterForeground.name();
                break;

            // 首页 - 企业切换
            case "home_company_click":
                // Both company-switcher entries share the click category, so only eventName and
                // eventId tell them apart in a returned record.
                event.eventName = "点击企业信息栏";
                event.eventType = EventType.click.name();
                break;
            case "home_company_selectCompanyClick":
                event.eventName = "选中切换企业";
                event.eventType = EventType.click.name();
                break;

            // 首页
            case "home_home_start":
                // A page id whose _start or _end suffix is misspelled would still be accepted by
                // default, but it would come back as a click, not as start or end.
                event.eventName = "首页开始";
                event.eventType = EventType.start.name();
                break;
            case "home_home_end":
                event.eventName = "首页结束";
                event.eventType = EventType.end.name();
                break;

            // 首页 - 搜索
            case "home_searchHome_start":
                // The search home page is bracketed by this start entry and the end entry below;
                // the entries between them are all typed click.
                event.eventName = "搜索首页开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchHome_end":
                event.eventName = "搜索首页结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchHome_searchInput":
                // This id names text input, yet it is typed click because EventType has no input
                // constant; its label is the only thing that marks it as input.
                event.eventName = "搜索框输入";
                event.eventType = EventType.click.name();
                break;
            case "home_searchHome_cannelClick":
                // An emitting caller must use the id exactly as spelled in this case label. Any
                // other spelling still returns an Event, but with the id as its label.
                event.eventName = "取消按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchHome_deleteClick":
                event.eventName = "最近搜索删除点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchHome_latelyAddressClick":
                event.eventName = "最近搜索地址点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchHome_hotSearchClick":
                event.eventName = "热门搜索事件点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchHome_advertsingClick":
                event.eventName = "广告点击";
                event.eventType = EventType.click.name();
                break;

            // 推荐页面
            case "home_searchResultHome_start":
                // The recommendation page's start/end pair follows the same suffix rule as every
                // other page in the table. The clicks after it are grouped by panel: address, oil,
                // car product, information and function.
                event.eventName = "推荐页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultHome_end":
                event.eventName = "推荐页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchResultHome_recommendAddressClick":
                event.eventName = "地址栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_addressDetailClick":
                event.eventName = "地址栏位置详情点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_addressAllClick":
                event.eventName = "地址栏全部按钮点击";
                event.eventType = EventType.click.name();
                break;

            // The same label text is used again by home_searchResultOil_oilClick further down. Two
            // distinct ids can therefore produce identical eventName values, and only eventId
            // separates them.
            case "home_searchResultHome_oilClick":
                event.eventName = "油站栏点击";
                event.eventType = EventType.click.name();
                break;
            // This label also reappears, unchanged, under home_searchResultoil_oilNavigationClick
            // below, so code that groups results by eventName would merge the two ids.
            case "home_searchResultHome_oilNavigationClick":
                event.eventName = "油站立即导航点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_oilAllClick":
                event.eventName = "油站栏全部按钮点击";
                event.eventType = EventType.click.name();
                break;

            // The label here is shared with home_searchResultCarProduct_carProductClick. eventId
            // is the only distinguishing field between the two results.
            case "home_searchResultHome_carProductClick":
                event.eventName = "车品栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_carProductAllClick":
                event.eventName = "车品栏全部按钮点击";
                event.eventType = EventType.click.name();
                break;

            // This label is repeated for home_searchResultImformation_imformationClick, following
            // the same pattern as the oil and car product panels above.
            case "home_searchResultHome_imformationClick":
                event.eventName = "资讯栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_imformationAllClick":
                event.eventName = "资讯栏全部按钮点击";
                event.eventType = EventType.click.name();
                break;

            // These three ids use a different prefix from their neighbours but sit in the same
            // switch. The lookup never inspects prefixes, so where an entry is placed in the
            // switch has no effect on the result.
            case "gwc_newslist_item_click":
                event.eventName = "点击资讯列表";
                event.eventType = EventType.click.name();
                break;
            case "gwc_searchlist_item_click":
                event.eventName = "搜索结果点击";
                event.eventType = EventType.click.name();
                break;
            case "gwc_search_search_click":
                event.eventName = "搜索";
                event.eventType = EventType.click.name();
                break;

            // The function panel label is shared with home_searchResultFunction_functionClick
            // later in the table.
            case "home_searchResultHome_functionClick":
                event.eventName = "功能栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultHome_functionAllClick":
                event.eventName = "功能栏全部按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 搜索地址栏
            case "home_searchResultAddress_start":
                // Each dedicated search-result page below has the same shape: a start/end pair
                // plus one or more click ids, several of which reuse labels from the
                // recommendation page above.
                event.eventName = "搜索地址栏页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultAddress_end":
                event.eventName = "搜索地址栏页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchResultAddress_recommendAddressClick":
                event.eventName = "搜索地址栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_searchResultAddress_addressDetailClick":
                event.eventName = "搜索地址栏位置详情点击";
                event.eventType = EventType.click.name();
                break;

            // 搜索油栏
            case "home_searchResultOil_start":
                // The oil search page's start and end ids use the capitalised segment
                // searchResultOil.
                event.eventName = "搜索用油栏页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultOil_end":
                event.eventName = "搜索用油栏页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchResultOil_oilClick":
                event.eventName = "油站栏点击";
                event.eventType = EventType.click.name();
                break;
            // This entry answers only to the exact spelling shown. An id written with
            // searchResultOil capitalised, as in the two entries above, would not match it and
            // would reach default instead.
            case "home_searchResultoil_oilNavigationClick":
                event.eventName = "油站立即导航点击";
                event.eventType = EventType.click.name();
                break;

            // 搜索产品栏
            case "home_searchResultCarProduct_start":
                // Like the other search pages, this one gives start and end their own categories;
                // the click entry after it is typed click.
                event.eventName = "搜索车品栏页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultCarProduct_end":
                event.eventName = "搜索车品栏页面结束";
                event.eventType = EventType.end.name();
                break;

            // The label for this id is the same text as the car product panel click on the
            // recommendation page.
            case "home_searchResultCarProduct_carProductClick":
                event.eventName = "车品栏点击";
                event.eventType = EventType.click.name();
                break;

            // 搜索资讯栏
            case "home_searchResultImformation_start":
                // The information search page follows the same start, end and click layout as the
                // pages before it.
                event.eventName = "搜索资讯栏页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultImformation_end":
                event.eventName = "搜索资讯栏页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchResultImformation_imformationClick":
                event.eventName = "资讯栏点击";
                event.eventType = EventType.click.name();
                break;

            // 搜索功能栏
            case "home_searchResultFunction_start":
                event.eventName = "搜索功能栏页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResultFunction_end":
                event.eventName = "搜索功能栏页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_searchResultFunction_functionClick":
                event.eventName = "功能栏点击";
                event.eventType = EventType.click.name();
                break;

            // 消息中心
            case "home_messageHome_start":
                // The message centre has only a start/end pair and no click ids. Any click id sent
                // for it would be handled by default.
                event.eventName = "消息中心界面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_messageHome_end":
                event.eventName = "消息中心界面结束";
                event.eventType = EventType.end.name();
                break;

            // 消息通知
            case "home_messageNotice_start":
                // The notice page adds two click ids after its start/end pair; both are typed
                // click and differ only by label and id.
                event.eventName = "消息通知页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_messageNotice_end":
                event.eventName = "消息通知页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_messageNotice_messageClick":
                event.eventName = "消息通知列表栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_messageNotice_alreadyReadClick":
                event.eventName = "标记已读按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 消息待办事件
            case "home_messageCenterBacklog_start":
                // The backlog page follows the notice page's pattern of one start, one end and two
                // clicks.
                event.eventName = "待办事项页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_messageCenterBacklog_end":
                event.eventName = "待办事项页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_messageCenterBacklog_listClick":
                event.eventName = "待办事项列表栏点击";
                event.eventType = EventType.click.name();
                break;
            case "home_messageCenterBacklog_historyClick":
                event.eventName = "历史记录按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 频道编辑
            case "home_channelEdit_start":
                // The channel edit page has edit and done clicks, which are told apart only by
                // label and id because both share the click category.
                event.eventName = "频道编辑页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_channelEdit_end":
                event.eventName = "频道编辑页面结束";
                event.eventType = EventType.end.name();
                break;
            case "home_channelEdit_editClick":
                event.eventName = "编辑按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_channelEdit_doneClick":
                event.eventName = "完成按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 用车
            // 页面开始结束
            case "home_useCar_start":
                // The start/end pair uses the segment useCar, while the click ids that follow use
                // userCar. Because matching is literal, each id must be sent with exactly the
                // spelling given in its own case label.
                event.eventName = "用车频道页面开始";
                event.eventType = EventType.start.name();
                break;
            case "home_useCar_end":
                event.eventName = "用车频道页面结束";
                event.eventType = EventType.end.name();
                break;

            // 广告点击
            case "home_userCar_pictureAdvertsingClick":
                // Both advertising ids and the close id below are typed click, so a close is not
                // distinguishable from an open by category alone.
                event.eventName = "瓷片广告点击";
                event.eventType = EventType.click.name();
                break;

            case "home_userCar_textAdvertsingClick":
                event.eventName = "文字广告点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_textAdvertsingCloseClick":
                event.eventName = "文字广告关闭";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 头部信息栏
            case "home_userCar_weatherClick":
                // The header panel's entries are plain clicks with no associated start/end pair.
                event.eventName = "天气按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_backlogClick":
                event.eventName = "待办机器人点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_backlogListClick":
                event.eventName = "待办列表点击";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 行程安排栏
            case "home_userCar_travelImmediatelyClick":
                // Trip scheduling buttons are typed click like every other non-page entry.
                event.eventName = "立即出行按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_todayTripClick":
                event.eventName = "今日行程按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 选择车牌
            case "home_userCar_switchCarNumClick":
                // The plate selection flow has four separate click ids, one each for switching
                // plates, choosing in the dialog, confirming and cancelling.
                event.eventName = "切换车牌按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_selectCarNumClick":
                event.eventName = "车辆弹窗选择按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_selectCarNumSureClick":
                event.eventName = "车辆弹窗确认按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_selectCarNumCannelClick":
                event.eventName = "车辆弹窗页面取消按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 语音
            case "home_userCar_voiceAwakenXiaoYou":
                // A voice wake-up is typed click even though it is not a tap. The same label text
                // is used again by route_routePlanning_voiceAwakenXiaoYou, so the two ids yield
                // identical eventName values.
                event.eventName = "语音唤醒小优";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_awakenXiaoYouClick":
                // This label likewise reappears under route_routePlanning_awakenXiaoYouClick, and
                // eventId is the only field that separates the two results.
                event.eventName = "话筒唤醒小优按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 搜索
            case "home_userCar_searchInputClick":
                event.eventName = "搜索框点击";
                event.eventType = EventType.click.name();
                break;

            // 用车 - 展开行程栏
            case "home_userCar_setHomeAddressClick":
                // The home, company and edit address buttons each have their own id and share the
                // click category.
                event.eventName = "家地址按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_setCompanyAddressClick":
                event.eventName = "公司地址按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "home_userCar_setAddressClick":
                event.eventName = "编辑地址按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 行程 - 搜索
            case "route_searchAddressHome_start":
                // The address search page under the route module has the usual start/end pair
                // followed by two click ids.
                event.eventName = "搜索地址主页面开始";
                event.eventType = EventType.start.name();
                break;
            case "route_searchAddressHome_end":
                event.eventName = "搜索地址主页面结束";
                event.eventType = EventType.end.name();
                break;
            case "route_searchAddressHome_addressClick":
                event.eventName = "搜索地址主页面地址栏点击";
                event.eventType = EventType.click.name();
                break;
            case "route_searchAddressHome_addressDetailClick":
                event.eventName = "搜索地址主页面位置详情点击";
                event.eventType = EventType.click.name();
                break;

             // 行程 - 规划路径
            case "route_routePlanning_start":
                // Route planning has the largest run of click ids in the table. Every id between
                // this start entry and the end entry below maps to click, except the end entry
                // itself.
                event.eventName = "规划路径页面开始";
                event.eventType = EventType.start.name();
                break;
            case "route_routePlanning_end":
                event.eventName = "规划路径页面结束";
                event.eventType = EventType.end.name();
                break;
            case "route_routePlanning_voiceAwakenXiaoYou":
                // This label is the same as the one returned for home_userCar_voiceAwakenXiaoYou.
                event.eventName = "语音唤醒小优";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_awakenXiaoYouClick":
                event.eventName = "话筒唤醒小优按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_addAddressClick":
                event.eventName = "增加途经点按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_exchangeAddressClick":
                event.eventName = "起始点目的地互换按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_traficControlClick":
                // Route preference and plan choice buttons are all separate ids with the click
                // category; which option was chosen is carried only by the id and label.
                event.eventName = "限行按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_refreshClick":
                event.eventName = "刷新按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_routeoptimizeClick":
                event.eventName = "路径优化按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_avoidJamClick":
                event.eventName = "避免拥堵按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_avoidChargeClick":
                event.eventName = "避免收费按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_dontWallkFastClick":
                event.eventName = "不走高速按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_wallkFastClick":
                event.eventName = "高速优先按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_recommendedPlanClick":
                event.eventName = "推荐方案按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_planOneClick":
                event.eventName = "备选方案一按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_planTwoClick":
                event.eventName = "备选方案二按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_routeDetailClick":
                event.eventName = "路线详情按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_applyTripClick":
                // This label is shared with route_applyTrip_applyTripClick below.
                event.eventName = "申请出行按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_startNaviClick":
                event.eventName = "开始并导航按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_endRouteClick":
                event.eventName = "结束行程按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "route_routePlanning_continueRouteClick":
                event.eventName = "继续行程按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 行程 - 导航
            case "route_routeNavi_start":
                // The navigation screen has only a start/end pair. Nothing in this switch records
                // navigation progress between those two events.
                event.eventName = "导航界面开始";
                event.eventType = EventType.start.name();
                break;
            case "route_routeNavi_end":
                event.eventName = "导航界面结束";
                event.eventType = EventType.end.name();
                break;

            // 行程 - 申请出行
            case "route_applyTrip_start":
                // The trip application page's click entry reuses the label of the route planning
                // apply button.
                event.eventName = "申请出行页面开始";
                event.eventType = EventType.start.name();
                break;
            case "route_applyTrip_end":
                event.eventName = "申请出行页面结束";
                event.eventType = EventType.end.name();
                break;
            case "route_applyTrip_applyTripClick":
                event.eventName = "申请出行按钮点击";
                event.eventType = EventType.click.name();
                break;

            // 用车首页
            case "carHome_ranking_moreListClick":
                // Labels in this group spell out the screen path inside the text with hyphens.
                // That is only part of the display string; no code here splits it.
                event.eventName = "用车首页-行程排名-更多";
                event.eventType = EventType.click.name();
                break;

            // The weekly ranking like has two ids: this one for the card and
            // carHome_weekRankingList_likeClick for the list. Both are typed click.
            case "carHome_weekRanking_likeClick":
                event.eventName = "用车首页-本周排名卡片点赞";
                event.eventType = EventType.click.name();
                break;

            // The ranking list page is bracketed by this start entry and the end entry that
            // follows.
            case "carHome_weekRankingList_start":
                event.eventName = "用车首页-更多-本周排名列表开始";
                event.eventType = EventType.start.name();
                break;

            case "carHome_weekRankingList_end":
                event.eventName = "用车首页-更多-本周排名列表结束";
                event.eventType = EventType.end.name();
                break;

            case "carHome_weekRankingList_likeClick":
                event.eventName = "用车首页-更多-本周排名列表点赞";
                event.eventType = EventType.click.name();
                break;

            // The recommended oil station card has separate ids for more, detail and navigation,
            // all typed click.
            case "carHome_oil_moreListClick":
                event.eventName = "用车首页-推荐油站-更多";
                event.eventType = EventType.click.name();
                break;
            case "carHome_oilList_detail":
                event.eventName = "用车首页-推荐油站卡片列表点击";
                event.eventType = EventType.click.name();
                break;
            case "carHome_oilList_navigationClick":
                event.eventName = "用车首页-推荐油站列表导航";
                event.eventType = EventType.click.name();
                break;

            // The oil list page opens with its start/end pair. The tab, filter, mode and detail
            // ids after it are all typed click.
            case "oil_List_start":
                event.eventName = "油站列表开始";
                event.eventType = EventType.start.name();
                break;
            case "oil_List_end":
                event.eventName = "油站列表结束";
                event.eventType = EventType.end.name();
                break;
            // Balance and credit tabs each have a tab click and a detail click, making four
            // distinct ids.
            case "oil_balanceTabClick":
                event.eventName = "油站列表余额tab点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_balance_deatailClick":
                event.eventName = "油站列表余额查看详情点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_iousTabClick":
                event.eventName = "油站列表白条tab点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_ious_deatailClick":
                event.eventName = "油站列表白条详情点击";
                event.eventType = EventType.click.name();
                break;
            // Each filter has a click that opens it and a separate click for picking a value,
            // giving three pairs: price, oil type and distance.
            case "oil_price_screeniClick":
                event.eventName = "油站价格筛选点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_priceVlue_screeniClick":
                event.eventName = "点击表价格列表值点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_oilType_screeniClick":
                event.eventName = "油站油品筛选点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_oilTypeValue_screeniClick":
                event.eventName = "点击油品列表值点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_oilDistance_screeniClick":
                event.eventName = "油站距离筛选点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_oilDistanceValue_screeniClick":
                event.eventName = "点击距离列表值点击";
                event.eventType = EventType.click.name();
                break;

            // Map and list mode toggles, and the map-mode detail, navigation and icon clicks, all
            // return the click category.
            case "oil_mapMode_click":
                event.eventName = "油站列表地图模式点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_listMode_click":
                event.eventName = "油站列表列表模式点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_mapMode_detailClick":
                event.eventName = "地图模式油站详情点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_mapMode_navClick":
                event.eventName = "地图模式油站导航点击";
                event.eventType = EventType.click.name();
                break;
            case "oil_mapMode_oilIconClick":
                event.eventName = "地图模式油站图标点击";
                event.eventType = EventType.click.name();
                break;

            // The station detail page has its own start/end pair. The two payment method ids and
            // the go-pay id follow it.
            case "oil_detail_start":
                event.eventName = "油站详情页面开始";
                event.eventType = EventType.start.name();
                break;
            case "oil_detail_end":
                event.eventName = "油站详情页面结束";
                event.eventType = EventType.end.name();
                break;
            case "oil_balance_payClick":
                // The label holds a spaced hyphen as plain text; it plays no part in matching,
                // which uses only the id.
                event.eventName = "油站详情选择支付方式 - 余额支付";
                event.eventType = EventType.click.name();
                break;
            case "oil_wallet_payClick":
                event.eventName = "油站详情选择支付方式 - 钱包支付支付";
                event.eventType = EventType.click.name();
                break;
            case "oil_goPay_click":
                event.eventName = "油站详情页面去支付";
                event.eventType = EventType.click.name();
                break;

            // A standalone click id with no surrounding page pair in this switch.
            case "recommended_detailClick":
                event.eventName = "推荐列表点击";
                event.eventType = EventType.click.name();
                break;

            // Two expense clicks, typed click like the recommendation entry above.
            case "expense_bannerClick":
                event.eventName = "报销banner点击";
                event.eventType = EventType.click.name();
                break;
            case "expense_allClick":
                event.eventName = "全部报销点击";
                event.eventType = EventType.click.name();
                break;
            // This id starts with a capital letter. Because matching is case-sensitive, a
            // lowercase form would fall through to default.
            case "Information_listClick":
                event.eventName = "资讯列表点击";
                event.eventType = EventType.click.name();
                break;

            // 我的模块 - 首页
            case "mine_mineHome_start":
                // The mine home page has a start/end pair; the entries that follow are split into
                // personal, company, scan and settings groups.
                event.eventName = "我的首页开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_mineHome_end":
                event.eventName = "我的首页结束";
                event.eventType = EventType.end.name();
                break;

            // 我- 的页面
            case "mine_preson_click":
                // Personal info has click, start and end ids. For example, mine_preson_click
                // yields "click", mine_preson_start yields "start" and mine_preson_end yields
                // "end".
                event.eventName = "我的首页个人信息页面点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_preson_start":
                event.eventName = "我的首页个人信息页面开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_preson_end":
                event.eventName = "我的首页个人信息页面结束";
                event.eventType = EventType.end.name();
                break;
            // The company click and the company selection are both typed click; selected is not a
            // separate category.
            case "mine_company_click":
                event.eventName = "我的首页公司点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_company_selected":
                event.eventName = "我的首页公司选择";
                event.eventType = EventType.click.name();
                break;

            // Scan follows the same click-then-start/end triple as personal info.
            case "mine_scan_click":
                event.eventName = "我的首页扫一扫点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_scan_start":
                event.eventName = "我的首页扫一扫开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_scan_end":
                event.eventName = "我的首页扫一扫结束";
                event.eventType = EventType.end.name();
                break;

            case "mine_systemSeting_click":
                event.eventName = "我的首页系统设置点击";
                event.eventType = EventType.click.name();
                break;

            // 我的 - 我的车辆
            case "mine_addCar_click":
                // The vehicle section's entries are all clicks until the record list's own
                // start/end pair.
                event.eventName = "我的首页我的车辆-添加车辆点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_applyBus_click":
                event.eventName = "我的首页我的车辆-申请公车点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carLease_click":
                event.eventName = "我的首页我的车辆-车辆租赁点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carDeatail_click":
                event.eventName = "我的首页我的车辆-车辆卡片点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecord_click":
                event.eventName = "我的首页我的车辆-用车记录点击";
                event.eventType = EventType.click.name();
                break;
            // The record list page is bracketed here; the filter, batch, selection and delete ids
            // that follow are all clicks.
            case "mine_carRecordList_start":
                event.eventName = "我的首页-申请记录列表开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_carRecordList_end":
                event.eventName = "我的首页-申请记录列表结束";
                event.eventType = EventType.end.name();
                break;
            case "mine_carRecordList_applyClick":
                event.eventName = "我的首页-用车记录申记录列表悬浮按钮点击";
                event.eventType = EventType.click.name();
                break;
            // This id and the detail id below use the segment carRecordLis, while the surrounding
            // ids use carRecordList. Each id matches only its own spelling.
            case "mine_carRecordLis_allClick":
                event.eventName = "我的首页-用车记录申记录列表-全部点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordLis_detailClick":
                event.eventName = "我的首页-用车记录申记录列表卡片点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_approvalClick":
                event.eventName = "我的首页-用车记录申记录列表-审批中按钮点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_approvalRefusedClick":
                event.eventName = "我的首页-用车记录申记录列表-审批拒绝按钮";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_expenseClick":
                event.eventName = "我的首页-用车记录申记录列表-待报销按钮";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_expenseFinishClick":
                event.eventName = "我的首页-用车记录申记录列表-待报销完成按钮";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_batchClick":
                event.eventName = "我的首页-用车记录申记录列表-点击批量报销";
                event.eventType = EventType.click.name();
                break;
            // The selection, select-all, batch and edit ids each produce their own record with the
            // click category, so a batch action is reported as one click regardless of how many
            // items were chosen.
            case "mine_carRecordList_selected":
                event.eventName = "我的首页-用车记录申记录列表-选择用车记录列表";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_allSelected":
                event.eventName = "我的首页-用车记录申记录列表-选择用车记录全选";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_batchExpense":
                event.eventName = "我的首页-用车记录申记录列表-选择用车记录批量报销";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_eitRecordClick":
                event.eventName = "我的首页-用车记录申记录列表-点击编辑用车记录";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_selectedDitRecord":
                event.eventName = "我的首页-用车记录申记录列表-选择编辑用车记录";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_allSelectedDitRecord":
                event.eventName = "我的首页-用车记录申记录列表-全选编辑用车记录";
                event.eventType = EventType.click.name();
                break;
            case "mine_carRecordList_batchDelete":
                event.eventName = "我的首页-用车记录申记录列表-批量删除用车记录";
                event.eventType = EventType.click.name();
                break;

            // 我的模块 - 行程记录
            case "mine_travelRecord_click":
                // The travel record entry click is followed by the list page's start/end pair.
                event.eventName = "我的首页-行程记录点击";
                event.eventType = EventType.click.name();
                break;

            case "mine_travelRecordList_start":
                event.eventName = "我的首页-行程记录列表开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_travelRecordList_end":
                event.eventName = "我的首页-行程记录列表结束";
                event.eventType = EventType.end.name();
                break;

            // The list tab clicks are separate ids, so each status filter gets its own record.
            case "mine_travelList_allClick":
                event.eventName = "我的首页-行程列表-全部点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_detail_allClick":
                event.eventName = "我的首页-行程列表卡片点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_commitApply":
                event.eventName = "我的首页-行程列表-提交申请按钮点击";
                event.eventType = EventType.click.name();
                break;

            // This nested application page has its own start/end pair inside the travel list
            // group.
            case "mine_travelList_applyTrave_start":
                event.eventName = "我的首页-行程列表-提交申请-申请出行页面开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_travelList_applyTrave_end":
                event.eventName = "我的首页-行程列表-提交申请-申请出行页面结束";
                event.eventType = EventType.end.name();
                break;
            case "mine_travelList_applyTrave_applyClick":
                event.eventName = "我的首页-行程列表-提交申请-申请出行页面-申请出行按钮点击";
                event.eventType = EventType.click.name();
                break;

            // Status tabs, batch actions, filter and edit in the travel list each map to one click
            // id.
            case "mine_travelList_stayClick":
                event.eventName = "我的首页-行程列表-待申请点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_stayTraveClick":
                event.eventName = "我的首页-行程列表-待出行点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_stayExpenseClick":
                event.eventName = "我的首页-行程列表-待报销点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_expenseClick":
                event.eventName = "我的首页-行程列表-报销中点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_expenseFinishClick":
                event.eventName = "我的首页-行程列表-报销完成点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_cancellationClick":
                event.eventName = "我的首页-行程列表-已作废点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_batchExpensClick":
                event.eventName = "我的首页-行程列表-批量报销";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_batchApplyClick":
                event.eventName = "我的首页-行程列表-批量申请";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_specialTripClick":
                event.eventName = "我的首页-行程列表-特殊行程";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_screeningClick":
                event.eventName = "我的首页-行程列表-行程筛选";
                event.eventType = EventType.click.name();
                break;
            case "mine_travelList_editClick":
                event.eventName = "我的首页-行程列表-行程编辑";
                event.eventType = EventType.click.name();
                break;

            // 我的 - 我的订单
            case "mine_myOrder_allClick":
                // The order page places its all-click before its start/end pair; the order of case
                // labels does not affect matching.
                event.eventName = "我的首页-我的订单-全部点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myOrder_start":
                event.eventName = "我的首页-我的订单页面开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_myOrder_end":
                event.eventName = "我的首页-我的订单页面结束";
                event.eventType = EventType.end.name();
                break;
            case "mine_myOrder_processedClick":
                event.eventName = "我的首页-我的订单-待处理";
                event.eventType = EventType.click.name();
                break;
            case "mine_myOrder_hasFinishClick":
                event.eventName = "我的首页-我的订单-已完成";
                event.eventType = EventType.click.name();
                break;
            case "mine_myOrder_hasCancelClick":
                event.eventName = "我的首页-我的订单-已取消";
                event.eventType = EventType.click.name();
                break;

            // 我的 - 我的账户
            case "mine_myAccount_corporateIousClick":
                // The account section has only click ids.
                event.eventName = "我的首页-我的账户-企业白条点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myAccount_electronicPurseClick":
                event.eventName = "我的首页-我的账户-电子钱包点击";
                event.eventType = EventType.click.name();
                break;

            // 我的 - 我的服务
            case "mine_myService_expenseClick":
                // The service section's clicks are interleaved with a start/end pair for one
                // service page, which is labelled as part of the account section.
                event.eventName = "我的首页-我的服务-报销点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_tuHuClick":
                event.eventName = "我的首页-我的服务-途虎点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_customerHelpClick":
                event.eventName = "我的首页-我的服务-客服与帮助点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_rentalItemsClick":
                event.eventName = "我的首页-我的服务-物品租赁点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_XXBClick":
                event.eventName = "我的首页-我的服务-薪行宝点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_XXB_start":
                event.eventName = "我的首页-我的账户-薪行宝页面开始";
                event.eventType = EventType.start.name();
                break;
            case "mine_myService_XXB_end":
                event.eventName = "我的首页-我的账户-薪行宝页面结束";
                event.eventType = EventType.end.name();
                break;
            case "mine_myService_travelBillClick":
                event.eventName = "我的首页-我的服务-行程账单点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_myService_approvalClick":
                event.eventName = "我的首页-我的服务-审批点击";
                event.eventType = EventType.click.name();
                break;

            // 我的模块 - 薪行宝
            case "mine_XXB_detailClick":
                // The ids in this block are all clicks, including a sliding track edit and step
                // navigation that are not simple taps.
                event.eventName = "我的首页--薪行宝页面-列表详情点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_slidingTrack":
                event.eventName = "我的首页--路程选择页面-编辑滑动轨迹";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_next":
                event.eventName = "我的首页--路程选择页面-下一步";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_applyTravel":
                event.eventName = "我的首页--申请出行-薪程宝页面-申请出行";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_backTopStep":
                event.eventName = "我的首页--申请出行-薪程宝页面-返回上一步";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_trajectoryClick":
                event.eventName = "我的首页--薪行宝页面-轨迹点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_allClick":
                event.eventName = "我的首页--薪行宝页面-全部点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_stayApplyClick":
                event.eventName = "我的首页--薪行宝页面-待申请点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_stayExpenseClick":
                event.eventName = "我的首页--薪行宝页面-待报销点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_expenseingClick":
                event.eventName = "我的首页--薪行宝页面-报销中点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_expenseFinishClick":
                event.eventName = "我的首页--薪行宝页面-报销完点击击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_batchExpenseClick":
                event.eventName = "我的首页--薪行宝页面-批量报销击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_managementClick":
                event.eventName = "我的首页--薪行宝页面-行程宝管理点击";
                event.eventType = EventType.click.name();
                break;
            case "mine_XXB_screeningClick":
                event.eventName = "我的首页--薪行宝页面-筛选点击";
                event.eventType = EventType.click.name();
                break;

            // 首页搜索结果
            case "home_searchResult_start":
                // The search result page's start/end pair is the last listed entry; any id not
                // matched above reaches default.
                event.eventName = "搜索结果页开始";
                event.eventType = EventType.start.name();
                break;
            case "home_searchResult_end":
                event.eventName = "搜索结果页结束";
                event.eventType = EventType.end.name();
                break;
            // Unlisted ids are never rejected. For example, "foo_bar" yields eventId "foo_bar",
            // eventName "foo_bar" and eventType "click", which has the same category as listed
            // clicks and can only be spotted by its label equalling its id.
            default:
                event.eventName = eventId;
                event.eventType = EventType.click.name();
                break;
        }
        // Every branch ends with break, so control always reaches this return with all three
        // fields set.
        return event;
    }

    /**
     * This is a plain holder with three public, mutable String fields and no behaviour. Being a
     * static nested class, it can be created without an instance of the outer class.
     */
    public static class Event{
        /**
         * This holds the readable label taken from the matching case, or the id itself for an
         * unlisted id.
         */
        public String eventName;
        /**
         * This always equals the argument passed to getEventNameById.
         */
        public String eventId;
        /**
         * This holds the name() of an EventType constant, stored as a String rather than the enum,
         * so comparisons against it must use the constant's name.
         */
        public String eventType;
    }

    /**
     * The enum has six constants. Only click, start and end are shared by many ids; each of the
     * other three is used by exactly one id whose spelling matches the constant.
     */
    public enum EventType{
        /**
         * Only name() is read in this file, never ordinal(), so reordering these constants leaves
         * results unchanged but renaming one changes the stored category strings.
         */
        click, start, end, app_enterForeground, app_enterBackground, app_start;
    }
}
