/*
 * String keys that name home-page sections and business-notice layouts, two refresh event names,
 * and int codes for the sections and layouts. Each XWE_ string has a matching XWE_ITEM_ int. For
 * example, HolidaySeasons pairs with 6.
 */
package com.telneria.xwelfare.bean;

public interface XwlfareEventNameConstants {

    String XWE_APPLY_ACTIVITY_BY_INDEX = "ApplyActivityByIndex";
    String XWE_WEATHER = "Weather";//天气
    String XWE_CARD_SEND_RECORD = "CardSendRecord";//贺卡或礼品的寄送记录
    String XWE_ANNIVERSARY_DAY = "AnniversaryDayList";// 纪念日
    String XWE_GIF_USER_CARD = "giftUserCard";// 用户预约的所有礼物卡
    String XWE_MARK_LIST = "MarkList";// 亲友圈，企业家信，贺卡
    String XWE_NEWGUIDELINES = "NewGuidelines";
    String XWE_HOLIDAY_SEASONS = "HolidaySeasons"; // 节假日
    String XWE_GREETING_CARD = "GreetingCard"; // 贺卡首页机构和品牌
    String XWE_SELECT_LIST_BY_INDEX = "selectListByIndex"; // 批量预约入口
    String XWE_FAVORITE_GOODS = "FavoriteGoods"; // 福利中心
    String XWE_LOCAL_LIFE = "localLife"; // 本地生活
    String XWE_GUESS_YOU_LIKE = "GuessYouLike";   //猜你喜欢
    String XWE_ENTERPRISE_INFORMATION = "EnterpriseInformation";   //企业通告
    String XWE_VOTE_BY_APPINDEX = "VoteByAppIndex";   //公司投票
    String XWE_BUSINESS_ONE_IMAGE = "one_image";  // 带图片链接，一张图
    String XWE_BUSINESS_TEXT = "text";  // 纯文本
    String XWE_BUSINESS_TWO_IMAGE = "two_image";  // 带图片链接，两张图
    String XWE_BUSINESS_THREE_IMAGE = "three_image";  // 带图片链接，三张图
    String XWE_BUSINESS_FOUR_IMAGE = "four_image";  // 带图片链接，四张图

    /**家庭关爱**/
    String FAMILY_CARE_REFRESH = "family_care_refresh";


    /**
     * 纪念日刷新页面通知*
     */
    String COMMEMORATION_DAY_REFRESH = "commemoration_day_refresh";


    /**
     * Section codes run from 0 to 12 with no repeats, so each section maps to exactly one code.
     */
    int XWE_ITEM_WEATHER = 0;
    int XWE_ITEM_SELECT_LIST_BY_INDEX = 1;
    int XWE_ITEM_MARK_LIST = 2;
    int XWE_ITEM_ANNIVERSARY_DAY = 3;
    int XWE_ITEM_GIF_USER_CARD = 4; // 用户多个礼物卡片
    int XWE_ITEM_GREETING_CARD = 5; // 贺卡
    int XWE_ITEM_HOLIDAY_SEASONS = 6; // 节假日
    int XWE_ITEM_NEWGUIDELINES = 7;
    int XWE_ITEM_FAVORITE_GOODS = 8;
    int XWE_ITEM_LOCAL_LIFE = 9;
    int XWE_ITEM_GUESS_YOU_LIKE = 10;
    int XWE_ITEM_APPLY_ACTIVITY_BY_INDEX = 11;
    int XWE_ITEM_VOTE_BY_APPINDEX = 12;
    /**
     * Business layout codes reuse 0 to 3, which overlap section codes. For example, 0 is also
     * XWE_ITEM_WEATHER, so these two code sets must be compared only within their own context.
     */
    int XWE_ITEM_BUSINESS_ONE_IMAGE = 0;  // 带图片链接，一张图
    int XWE_ITEM_BUSINESS_TWO_IMAGE = 1;  // 带图片链接，两张图
    int XWE_ITEM_BUSINESS_THREE_IMAGE = 2;  // 带图片链接，三张图
    int XWE_ITEM_BUSINESS_FOUR_IMAGE = 3;  // 带图片链接，四张图
}
