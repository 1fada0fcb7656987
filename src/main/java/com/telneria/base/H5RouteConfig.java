/*
 * Builds the route strings that open in-app web pages, plus one method that fetches a ticket and
 * then opens a report page. Most methods join a PACKAGE_ prefix to a "#/" hash route and query.
 * Others return a bare path that starts with "/" and has no prefix. Most arguments are
 * concatenated as given: null becomes the text "null", booleans become "true" or "false", ints and
 * longs become decimal digits, and nothing is encoded. Several methods pick a full web address
 * from the suffix of the application package name. Apart from goJobReport, which shows UI and
 * starts a request, every method only computes and returns a string.
 */
package com.telneria.base;

import android.content.Context;
import android.text.TextUtils;

import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;

/**
 * Holds only static members and no instance state, so every method is called directly on the
 * class.
 */
public class H5RouteConfig {

    /**
     * Each PACKAGE_ constant is a prefix that route methods join to a "#/" hash route; every
     * constant after this one extends this one's text with one more dotted segment.
     */
    public static final String PACKAGE_XXF = "com.telneria.h5.xxf";
    public static final String PACKAGE_TRAVEL = "com.telneria.h5.xxf.travel";
    public static final String PACKAGE_FETE = "com.telneria.h5.xxf.fete";
    public static final String PACKAGE_MALL = "com.telneria.h5.xxf.mall";
    public static final String PACKAGE_INTERESTS = "com.telneria.h5.xxf.interests";
    public static final String PACKAGE_LIFE = "com.telneria.h5.xxf.life";
    /**
     * Prefix for the getJc* routes and getProcResult; getProcDetail builds the same goodsDetail
     * query as getJcGoodsDetails, but without this prefix.
     */
    public static final String PACKAGE_JCMALL = "com.telneria.h5.xxf.inmall";
    public static final String PACKAGE_WELFARE = "com.telneria.h5.xxf.welfare";
    public static final String PACKAGE_XBX = "com.telneria.h5.xxf.xbx";

    public static String getJcCagegory() {
        return PACKAGE_JCMALL + "#/category";
    }

    public static String getJCCompanyBuildOneself() {
        return PACKAGE_JCMALL + "#/supplierGoodList?isAdJump=true";
    }

    public static String getJcMessList() {
        return PACKAGE_JCMALL + "#/msglist";
    }

    public static String getJcShopCart() {
        return PACKAGE_JCMALL + "#/cart";
    }

    public static String getJcRecommondGoodsList() {
        return PACKAGE_JCMALL + "#/goodsList";
    }

    public static String getJcOrderDetails(String orderSn) {
        // orderSn is appended as given, so a null argument yields the text "null" in the query.
        return PACKAGE_JCMALL + "#/orderDetails?orderSn=" + orderSn;
    }

    // First query parameter gets "?", every following one "&"
    public static String querySeparator(StringBuilder sb) {
        // Correct only while sb starts empty and holds nothing but the query built so far: an
        // empty builder gives "" and so "?", and after "?district=A" the result is "&"; if the
        // builder began with any other character, every call would return "?".
        return sb.toString().startsWith("?") ? "&" : "?";
    }

    public static String getXFeteSearch() {
        return PACKAGE_FETE + "#/search";
    }

    public static String getXFeteShopInfo(String shopId) {
        return PACKAGE_FETE + "#/shopInfo?shopId=" + shopId;
    }

    public static String getXFeteOrderDetails(String banquetId) {
        return PACKAGE_FETE + "#/order/orderDetails?banquetId=" + banquetId;
    }

    public static String getXFeteMeal() {
        return PACKAGE_FETE + "#/meal?mealType=1";
    }

    public static String getXFeteNgcMore() {
        return PACKAGE_FETE + "#/applications";
    }

    public static String getXFeteOrderListTab(String active) {
        return PACKAGE_FETE + "#/order?active=" + active;
    }

    public static String getXFeteRecommendBusiness() {
        return PACKAGE_FETE + "#/recommendBusiness?recommendBusinessType=1";
    }

    public static String getXFeteSearchResult(String shopName) {
        return PACKAGE_FETE + "#/app_shopSearchResult?shopName=" + shopName;
    }

    /**
     * Returns exactly the same route as getXFeteSearchResult.
     */
    public static String getFeteSearchResult(String shopName) {
        return PACKAGE_FETE + "#/app_shopSearchResult?shopName=" + shopName;
    }

    public static String bookFete(String city) {
        // Bare path with no fete package prefix; isXXF=1 always follows the city value.
        return "/app_shopList?city=" + city + "&isXXF=1";
    }

    public static String getXFeteAppointment(String shopId) {
        return PACKAGE_FETE + "#/appointment?shopId=" + shopId;
    }

    public static String getFeteOrder() {
        return PACKAGE_FETE + "#/order?isXXF=1";
    }

    public static String getFeteOrderUrl(String banquetId) {
        // Bare path, unlike getXFeteOrderDetails, which reaches the same orderDetails route under
        // PACKAGE_FETE without isXXF.
        return "/order/orderDetails?banquetId=" + banquetId + "&isXXF=1";
    }

    public static String getXFeteShopList(String district,
                                          String categoryId,
                                          String tagId,
                                          String type) {
        // Passes "" for operateIndustry, which the five-argument overload skips, so this result
        // never contains that key.
        return getXFeteShopList(district, categoryId, tagId, type, "");
    }

    /**
     * Empty or null arguments are skipped, and the rest keep the fixed order district, categoryId,
     * tagId, type, operateIndustry. For example, district "A" and type "2" with the others empty
     * give "com.telneria.h5.xxf.fete#/app_shopList?district=A&type=2". When all are empty, the
     * result is the bare route with no "?".
     */
    public static String getXFeteShopList(String district,
                                          String categoryId,
                                          String tagId,
                                          String type,
                                          String operateIndustry) {

        // Collects only the query part and adds the route prefix at the end, so querySeparator
        // sees nothing but query text when it chooses between "?" and "&".
        StringBuilder sb = new StringBuilder();

        // TextUtils.isEmpty treats both null and "" as empty, so neither adds a key, and the next
        // non-empty value still gets "?" if it is the first.
        if (!TextUtils.isEmpty(district)) {
            sb.append(querySeparator(sb));
            sb.append("district=");
            sb.append(district);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            sb.append(querySeparator(sb));
            sb.append("categoryId=");
            sb.append(categoryId);
        }
        if (!TextUtils.isEmpty(tagId)) {
            sb.append(querySeparator(sb));
            sb.append("tagId=");
            sb.append(tagId);
        }
        if (!TextUtils.isEmpty(type)) {
            sb.append(querySeparator(sb));
            sb.append("type=");
            sb.append(type);
        }
        if (!TextUtils.isEmpty(operateIndustry)) {
            sb.append(querySeparator(sb));
            sb.append("operateIndustry=");
            sb.append(operateIndustry);
        }

        String endRoute = PACKAGE_FETE + "#/app_shopList";
        endRoute = endRoute + sb.toString();
        return endRoute;
    }

    public static String getTBMallSearchResult(String channelId, String searchText, boolean isAdJump) {
        // isAdJump is written as "true" or "false"; only the "/1" route segment differs from
        // getMallSearchResult, which otherwise builds the same query.
        return PACKAGE_MALL + "#/classification/1?channelId=" + channelId + "&searchText=" + searchText + "&isAdJump=" + isAdJump;
    }

    public static String getMallSearchResult(String channelId, String searchText, boolean isAdJump) {
        return PACKAGE_MALL + "#/classification/2?channelId=" + channelId + "&searchText=" + searchText + "&isAdJump=" + isAdJump;
    }

    public static String getProcResult(String categoryName) {
        return PACKAGE_JCMALL + "#/goodsList?categoryName=" + categoryName;
    }

    public static String getFeteShopDetail(String shopId) {
        // Bare path, while getXFeteShopInfo builds the same shopInfo query under PACKAGE_FETE.
        return "/shopInfo?shopId=" + shopId;
    }

    public static String getJcGoodsDetails(String channelId, String skuId) {
        return PACKAGE_JCMALL + "#/goodsDetail?channelId=" + channelId + "&skuId=" + skuId;
    }

    public static String getProcDetail(String channelId, String skuId) {
        return "/goodsDetail?channelId=" + channelId + "&skuId=" + skuId;
    }

    public static String getHotelList(String cityName) {
        return "/hotelList?cityName=" + cityName;
    }

    public static String getHotelDetail(String id, String checkInDate, String checkOutDate) {
        // Check-in and check-out dates are inserted in whatever format the caller supplies;
        // nothing here parses or checks them.
        return "/hotelDetail?id=" + id + "&checkInDate=" + checkInDate + "&checkOutDate=" + checkOutDate;
    }

    public static String getHotelOrder(String orderSn) {
        return "/hotelOrder?orderSn=" + orderSn;
    }

    public static String getLifeSearchResult(String keyWord) {
        // Reuses the parameter to hold the result; isHearder=1 is fixed ahead of keyWord.
        keyWord = PACKAGE_LIFE + "#/business/searchbusiness?isHearder=1&keyWord=" + keyWord;
        return keyWord;
    }

    public static String getLifeBuyOrderUrl(String orderSn,
                                            String shopId) {
        return "/order/orderDetailsPay?orderSn=" + orderSn + "&shopId=" + shopId;
    }

    public static String getHotelSearchResult(String poiName, String cityName, String checkInDate, String checkOutDate, boolean hideSearch) {
        // Spells out the travel prefix as a literal instead of using PACKAGE_TRAVEL. The two hold
        // the same text now, but changing the constant would leave this route unchanged.
        // hideSearch is written as "true" or "false".
        String post = "com.telneria.h5.xxf.travel#/hotelList?poiName=" + poiName + "&cityName=" + cityName + "&checkInDate=" + checkInDate + "&checkOutDate=" + checkOutDate + "&hideSearch=" + hideSearch;
        return post;
    }

    public static String getTrainList(boolean isHight, String departCity, String arriveCity, String departDate, int isDepartSearch, int isArriveSearch, int tradeChannel) {
        // The isHight argument is written under the key isHigh as "true" or "false". The three int
        // arguments are written in decimal; for example, tradeChannel 1 gives "&tradeChannel=1".
        return "/trainList?isHigh=" + isHight + "&departCity=" + departCity + "&arriveCity=" + arriveCity + "&departDate=" + departDate +
                "&isDepartSearch=" + isDepartSearch + "&isArriveSearch=" + isArriveSearch + "&tradeChannel=" + tradeChannel;
    }

    public static String getMallOrderUrl(String orderSn) {
        String url = "/orderDetail?orderSn=" + orderSn;
        return url;
    }

    public static String getHotelOrderUrl(String id) {
        String url = "/hotelDetail?id=" + id;
        return url;
    }

    public static String getHoroscopeDetail(String id, String name, String dateTime) {
        return PACKAGE_WELFARE + "#/horoscope?id=" + id + "&name=" + name + "&dateTime=" + dateTime;
    }

    /**
     * getHotelApp and getHotel both return "/hotel".
     */
    public static String getHotelApp() {
        return "/hotel";
    }

    public static String getHotel() {
        return "/hotel";
    }

    public static String getPettyCrash() {
        return "/pettyCash";
    }

    public static String getWithPay() {
        return "/withPay";
    }

    public static String getUseCar() {
        // tradeChannel is fixed to 1 here, whereas getMyCarOrderDetail takes it as an argument and
        // uses "/timelycar" with a lower-case c.
        return "/timelyCar" + "?tradeChannel=" + "1";
    }

    public static String getTrainTicket() {
        return "/train";

    }

    public static String getStatistics() {
        return "/person";
    }

    public static String getPushGift() {
        return "/featured";
    }

    public static String getPlane() {
        return "/plane";
    }

    public static String getMallGiftShow() {
        return "/rank";
    }

    public static String getXTicketPackage() {
        return "/wallet";
    }

    public static String getMallOrderConfirm() {
        return "/submitOrder";

    }

    public static String getLifeOrderUnPay() {
        return "/order";
    }

    public static String getPlaneList(int type, String departure_date, String departure_city, String arrival_city, String departure_city_cn, String arrival_city_cn) {
        // type is an int written in decimal; every key is always present, so an empty argument
        // still leaves its key with an empty value.
        return "/planeList?type=" + type + "&departure_date=" + departure_date + "&departure_city="
                + departure_city + "&arrival_city=" + arrival_city + "&departure_city_cn=" + departure_city_cn + "&arrival_city_cn=" + arrival_city_cn;
    }

    public static String getMyCarOrderDetail(String tradeChannel) {
        return "/timelycar?tradeChannel=" + tradeChannel;
    }

    public static String getMyCarTravelUrl(String orderId) {
        // isFrom is fixed to index.
        String url = "/cartrip?orderId=" + orderId + "&isFrom=index";
        return url;
    }

    public static String getMyPlaneTravelUrl(String orderId, String subOrderSn) {
        String url = "/orderDetails?orderId=" + orderId + "&subOrderSn=" + subOrderSn;
        return url;
    }

    public static String getMyTrainTravelUrl(String orderSn) {
        // The one-argument getRecomTripTrainUrl builds this identical string from its orderId.
        String url = "/trainOrder?orderSn=" + orderSn + "&from=" + "list";
        return url;
    }

    public static String getRecomTripTrainUrl(String train_no, String departDate, String departStation, String arriveStation, String departCity, String arriveCity) {
        // tradeChannel is fixed to 1, and train_no is sent under the key trainNo.
        String url = "/trainNumberDetail?tradeChannel=" + "1" + "&trainNo=" + train_no + "&departDate=" + departDate + "&departStation=" + departStation + "&arriveStation=" + arriveStation + "&departCity=" + departCity + "&arriveCity=" + arriveCity;
        return url;
    }

    public static String getRecomTripTrainUrl(String orderId) {
        String url = "/trainOrder?orderSn=" + orderId + "&from=" + "list";
        return url;
    }

    public static String getRecomTripPlaneUrl(String departureCityName, String departure_city, String arrivalCityName, String arrival_city, String departure_date, String flightId, String flightNumber) {
        // tradeChannel 1 and type 0 are fixed, cabin always has an empty value, and flightId and
        // flightNumber go out as flight_id and flight_number.
        String url = "/planeDetails?tradeChannel=" + "1" + "&departureCityName=" + departureCityName + "&departure_city=" + departure_city + "&arrivalCityName=" + arrivalCityName + "&arrival_city=" + arrival_city + "&departure_date=" + departure_date + "&cabin=" + "&flight_id=" + flightId + "&type=0" + "&flight_number=" + flightNumber;
        return url;
    }

    public static String getInfomationList() {
        return PACKAGE_WELFARE + "#/Infomation";
    }

    public static String getInfomationListHome() {
        return PACKAGE_WELFARE + "#/Infomation?circleType=1";
    }

    public static String getInfomationDetails(String id) {
        return PACKAGE_WELFARE + "#/InfomationDetails?id=" + id;
    }

    public static String getInterVipDetail(String orderId, String interestsId) {
        // from=app is fixed after the two ids.
        return "/ExchangeDetail?orderId=" + orderId + "&interestsId=" + interestsId + "&from=app";
    }

    public static String getWhiteListUrl(String ticket) {
        String whiteListUrl = "";
        // Reads the package name from the application held by AppGlobals, so that application must
        // be available when this runs. A name ending in .test or .dev picks the test host, .beta
        // picks the beta host, and any other name picks the production host.
        String pkName = AppGlobals.getApplication().getPackageName();
        // For a package ending in ".dev", this branch is taken; in all three branches the ticket
        // follows the fixed isWebImmersive=1 and type=71 parameters.
        if (pkName.endsWith(".test") || pkName.endsWith(".dev")) {
            whiteListUrl = "https://credit-test.example/baitiao/#/credit?isWebImmersive=1&type=71&" + "ticket=" + ticket;
        } else if (pkName.endsWith(".beta")) {
            whiteListUrl = "https://credit-beta.example/baitiao/#/credit?isWebImmersive=1&type=71&" + "ticket=" + ticket;
        } else {
            whiteListUrl = "https://credit.example/baitiao/#/credit?isWebImmersive=1&type=71&" + "ticket=" + ticket;
        }
        return whiteListUrl;
    }

    public static String getUnsubscribeUrl(String ticket) {
        String unsubscribeUrl = "";
        // Same three-way choice by package suffix as getWhiteListUrl; only the test branch puts
        // index.html before the "#" route.
        String pkName = AppGlobals.getApplication().getPackageName();
        if (pkName.endsWith(".test") || pkName.endsWith(".dev")) {
            unsubscribeUrl = "https://test.portal.example/cardbag/index.html#/unsubscribe?ticket=" + ticket;
        } else if (pkName.endsWith(".beta")) {
            unsubscribeUrl = "https://beta.portal.example/cardbag/#/unsubscribe?ticket=" + ticket;
        } else {
            unsubscribeUrl = "https://portal.example/cardbag/#/unsubscribe?ticket=" + ticket;
        }
        return unsubscribeUrl;
    }

    public static String getRevocationUnsubscribeUrl(String ticket) {
        String revocationUnsubscribeUrl = "";
        // Same package-suffix choice as getUnsubscribeUrl, with the revoUnsubscribe route and the
        // same path in all three branches.
        String pkName = AppGlobals.getApplication().getPackageName();
        if (pkName.endsWith(".test") || pkName.endsWith(".dev")) {
            revocationUnsubscribeUrl = "https://test.portal.example/cardbag/#/revoUnsubscribe?ticket=" + ticket;
        } else if (pkName.endsWith(".beta")) {
            revocationUnsubscribeUrl = "https://beta.portal.example/cardbag/#/revoUnsubscribe?ticket=" + ticket;
        } else {
            revocationUnsubscribeUrl = "https://portal.example/cardbag/#/revoUnsubscribe?ticket=" + ticket;
        }
        return revocationUnsubscribeUrl;
    }

    public static String getCalendar() {
        return PACKAGE_WELFARE + "#/Calendar";
    }

    public static String getCardWall() {
        return PACKAGE_WELFARE + "#/CardWall";
    }

    public static String getRechargeDetail(String id, String ticket) {
        // The host comes from H5RegisterHelper.baseUrlForSC rather than from the package suffix;
        // type=1 is fixed between id and ticket.
        String rechargeDetailUrl = H5RegisterHelper.baseUrlForSC + "/newRecharge/#/RechargeDetail?id=" + id + "&type=1&ticket=" + ticket;
        return rechargeDetailUrl;
    }

    public static String getRechargeDetail(int tradeType, String orderSn, String ticket) {
        // Overload on a different path from the two-string version: the int tradeType is written
        // in decimal as orderType, and model=1 is fixed.
        String rechargeDetailUrl = H5RegisterHelper.baseUrlForSC + "/voucherapp/#/orderDetailOther?model=1&orderType=" + tradeType + "&orderSn=" + orderSn + "&ticket=" + ticket;
        return rechargeDetailUrl;
    }

    public static String getRechargeListUrl(String ticket) {
        String rechargeListUrl = "";
        // Same package-suffix choice as getWhiteListUrl; the list route fixes its segment at 0,
        // and mode=1 is appended after the ticket.
        String pkName = AppGlobals.getApplication().getPackageName();
        if (pkName.endsWith(".test") || pkName.endsWith(".dev")) {
            rechargeListUrl = "https://test.portal.example/newRecharge/#/RechargeList/0?ticket=" + ticket + "&mode=1";
        } else if (pkName.endsWith(".beta")) {
            rechargeListUrl = "https://beta.portal.example/newRecharge/#/RechargeList/0?ticket=" + ticket + "&mode=1";
        } else {
            rechargeListUrl = "https://portal.example/newRecharge/#/RechargeList/0?ticket=" + ticket + "&mode=1";
        }
        return rechargeListUrl;
    }

    public static String getGiftCoupon() {
        return PACKAGE_WELFARE + "#/gift/coupon";
    }

    public static String getHolidayDetail(String id) {
        return PACKAGE_WELFARE + "#/HolidayDetail?id=" + id;
    }

    public static String getHolidaySeasons() {
        return PACKAGE_WELFARE + "#/HolidaySeasons";
    }

    public static String getHolidayCard(String id) {
        return PACKAGE_WELFARE + "#/HolidayCard?id=" + id;
    }

    public static String getActiveList(String tabType) {
        return PACKAGE_WELFARE + "#/Active?tabType=" + tabType;

    }

    public static String getActiveDetail(String id) {
        return PACKAGE_WELFARE + "#/SignUpDetail?id=" + id;
    }

    public static String getWeather(String city) {
        return PACKAGE_WELFARE + "#/Weather?city=" + city;
    }

    public static String getEnshrine() {
        return PACKAGE_XXF + "#/enshrine";
    }

    public static String getMallAfterOrder() {
        return PACKAGE_MALL + "#/afterOrder";
    }

    public static String getMallMyTracks() {
        return PACKAGE_MALL + "#/myTracks";
    }

    public static String getMallVoucherList() {
        return PACKAGE_MALL + "#/voucherList";
    }

    public static String getMallOrder() {
        return PACKAGE_MALL + "#/order/0";
    }

    public static String getMallMyAddress() {
        return PACKAGE_MALL + "#/myAddress";
    }

    public static String getNickname() {
        return PACKAGE_XXF + "#/nickname";
    }

    public static String getPassword() {
        return PACKAGE_XXF + "#/password";
    }

    public static String getAgreement() {
        return PACKAGE_XXF + "#/agreement";
    }

    public static String getPrivacy() {
        return PACKAGE_XXF + "#/privacy";
    }

    public static String getHelp() {
        return PACKAGE_XXF + "#/help";
    }

    public static String getMobile() {
        return PACKAGE_XXF + "#/mobile";
    }

    public static String getLifeOrderUrl(String id, String shoppeId) {
        // Bare path; getLifeOrderDetail builds the same orderDetails query under PACKAGE_LIFE.
        return "/order/orderDetails?orderSn=" + id + "&shopId=" + shoppeId;
    }

    public static String getLifeDishes(String id) {
        return "/dishDetails?id=" + id;
    }

    public static String getNewPoint() {
        return PACKAGE_WELFARE + "#/NewPoint";
    }

    public static String getLifeShopDetail(String id) {
        return "/business?shopId=" + id;
    }

    public static String getCardPassword() {
        return PACKAGE_XXF + "#/cardPassword";
    }

    public static String getPayCardList() {
        return PACKAGE_MALL + "#/payCardlist";
    }

    public static String getSalariedCardList() {
        return PACKAGE_MALL + "#/salariedCardList";
    }

    public static String getMallGiftCardExchange() {
        return PACKAGE_MALL + "#/giftCardExchange";
    }

    public static String getShopDetail(String shopId, String channel) {
        // businessLine is fixed to 0 and shopId is sent under the key ids; getGoodsDetailsUrl
        // produces the identical string for the same two values.
        return "/commodityDetail?businessLine=" + "0" + "&ids=" + shopId + "&channel=" + channel;
    }

    public static String getTBGoodsDetailsUrl(String goodsName, String otherSkuId) {
        // channel is fixed to 99, and otherSkuId precedes ids on the commodityDetailTb path.
        return "/commodityDetailTb?businessLine=" + "0" + "&channel=" + "99" + "&otherSkuId=" + otherSkuId + "&ids=" + goodsName;
    }

    public static String getGoodsDetailsUrl(String goodsName, String channel) {
        return "/commodityDetail?businessLine=" + "0" + "&ids=" + goodsName + "&channel=" + channel;
    }

    public static String getLifeOrderDetail(String orderNumber, String shopId) {
        return PACKAGE_LIFE + "#/order/orderDetails?orderSn=" + orderNumber + "&shopId=" + shopId;
    }

    public static String getLifeOrder() {
        return PACKAGE_LIFE + "#/order";
    }

    public static String getJobReportUrl(String title, String id, String ticket) {
        String pkName = AppGlobals.getApplication().getPackageName();
        String webUrl = "";
        // The path and query are built once before the branch, so every environment gets the same
        // detail part and only the host changes.
        String detail = "/reportDetails?title=" + title + "&id=" + id + "&ticket=" + ticket;
        if (pkName.endsWith(".test")
                || pkName.endsWith(".dev")) {
            webUrl = "http://report-test.example" + detail;
        } else if (pkName.endsWith(".beta")) {
            webUrl = "https://report-beta.example" + detail;
        } else {
            webUrl = "https://report.example" + detail;
        }
        return webUrl;
    }

    /**
     * Shows the loading dialog, then requests a ticket from CommonRequestUtils with a null first
     * argument and "ZT". Both callbacks dismiss the dialog first, so it closes whichever way the
     * request ends. On success the ticket feeds getJobReportUrl and the page opens in
     * BrowserActivity under a fixed title; on failure the throwable's message is shown as a short
     * toast.
     */
    public static void goJobReport(Context con, String title, String id) {
        LoadingDialogUtils.getInstance().showDialog(con);
        // con, title and id are captured by the anonymous callback and used when it runs, so they
        // must stay effectively final.
        CommonRequestUtils.getInstance().getTicket(null, "ZT",
                new CommonCallBack<String>() {
                    @Override
                    public void onSucceed(String ticket) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        // Uses the ticket delivered to onSucceed, so the report address depends on
                        // the request result.
                        String wendaUrl = H5RouteConfig.getJobReportUrl(title, id, ticket);
                        BrowserActivity.launch(con, "薪智购", wendaUrl);
                    }

                    @Override
                    public void onFailed(Throwable tr) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        ToastUtils.showShort(tr.getMessage());
                    }
                });
    }

    public static String getDomesticRelation() {
        return PACKAGE_WELFARE + "#/FamilyCare";
    }

    public static String getEditBirthday() {
        return PACKAGE_WELFARE + "#/EditBirthday";
    }

    public static String getMemorialList() {
        // isnative=1 is fixed on all three memorial routes.
        return PACKAGE_WELFARE + "#/memorialList?isnative=1";
    }

    public static String getMemorialIncreased() {
        // Uses isEdit=0 and no id, while getMemorialDetail uses the same addMemorial route with an
        // id and isEdit=1.
        return PACKAGE_WELFARE + "#/addMemorial?isEdit=0&isnative=1";
    }

    public static String getMemorialDetail(String id) {
        return PACKAGE_WELFARE + "#/addMemorial?id=" + id + "&isEdit=1&isnative=1";
    }

    public static String getMessage() {
        return PACKAGE_WELFARE + "#/Message";
    }

    public static String getVoteList(String tabType) {
        return PACKAGE_WELFARE + "#/Vote?tabType=" + tabType;
    }

    public static String getVoteDetail(String id) {
        return PACKAGE_WELFARE + "#/SignUpChange?id=" + id;
    }

    public static String getMyPendingUrl(String taskID, String expenseId, String proId, String appId, int appStatus) {
        // This five-argument overload fixes type=2 and includes approvalerId; the four-argument
        // one below fixes type=1 and omits it. appStatus is an int written in decimal.
        String url = "/formPage?type=" + "2" + "&taskId=" + taskID + "&expenseId=" + expenseId + "&processId=" + proId + "&approvalerId=" + appId + "&approvalStatus=" + appStatus;
        return url;
    }

    public static String getMyPendingUrl(String taskID, String expenseId, String proId, int appStatus) {
        String url = "/formPage?type=" + "1" + "&taskId=" + taskID + "&expenseId=" + expenseId + "&processId=" + proId + "&approvalStatus=" + appStatus;
        return url;
    }

    public static String getReimbursementDetail(String type, String taskID, String expenseId, String proId, String appId, int appStatus) {
        // Takes type from the caller but otherwise builds the same query as the five-argument
        // getMyPendingUrl.
        String url = "/formPage?type=" + type + "&taskId=" + taskID + "&expenseId=" + expenseId + "&processId=" + proId + "&approvalerId=" + appId + "&approvalStatus=" + appStatus;
        return url;
    }

    public static String getMyApplyUrl(String taskID, String expenseId, String proId) {
        // Fixes approvalStatus to "2"; the four-argument overload below takes it as an int
        // instead.
        String url = "/formPage?type=" + "1" + "&taskId=" + taskID + "&expenseId=" + expenseId + "&processId=" + proId + "&approvalStatus=" + "2";
        return url;
    }

    public static String getMyApplyUrl(String taskID, String expenseId, String proId, int appStatus) {
        String url = "/formPage?type=" + "1" + "&taskId=" + taskID + "&expenseId=" + expenseId + "&processId=" + proId + "&approvalStatus=" + appStatus;
        return url;
    }

    public static String getApply(String expenseId, String processId, String approvalerId, String approvalStatus) {
        // Fixes type=1, currentTypeNum=1 and canReapply=false (the boolean concatenates as
        // "false") and ends with an empty ticket value; approvalStatus here is a String, not an
        // int.
        String url = "/formPage?type=" + "1" + "&taskId" + "&expenseId=" + expenseId + "&processId=" + processId + "&approvalerId=" + approvalerId + "&approvalStatus=" + approvalStatus + "&currentTypeNum=" + "1" + "&canReapply=" + false + "&ticket=";
        return url;
    }

    ////////////////////出行X//////////////////////

    public static String getTravelMyTrip() {
        return PACKAGE_TRAVEL + "#/myTrip";
    }

    public static String getTravelOrder() {
        // model=0, status=0 and key=1 are fixed; there is no overload that varies them.
        return PACKAGE_TRAVEL + "#/order?model=0&status=0&key=1";
    }

    public static String getTravelMiceOrderList() {
        return PACKAGE_TRAVEL + "#/MiceOrderList";
    }

    public static String getTravelStandard() {
        return PACKAGE_TRAVEL + "#/standard";
    }

    public static String getTravelCommonlyMessage() {
        return PACKAGE_TRAVEL + "#/commonlyMessage?model=0";
    }

    public static String getTravelBill(String monthAndyear) {
        // monthAndyear is sent under the key date, in whatever form the caller passes.
        return PACKAGE_TRAVEL + "#/bill?date=" + monthAndyear;
    }

    ////////////////////会员利益///////////////////
    public static String getInterestsHome() {
        return PACKAGE_INTERESTS + "#/Home";
    }

    public static String getInterestsVipCardList() {
        return PACKAGE_INTERESTS + "#/VipCardBag?from=app";
    }

    public static String getInterestsVipCardDetails(String cardId) {
        return PACKAGE_INTERESTS + "#/VipMember?from=app&cardId=" + cardId;
    }

    public static String getInterestsExchangeOrder() {
        return PACKAGE_INTERESTS + "#/AllExchange?from=app";
    }

    public static String getMemberInterestDetail(long interestId, String orderId) {
        // interestId is a long written in decimal, orderId is sent under the key scoreTypeId, and
        // the result is a bare path with no prefix.
        return "/RightsDetail?interestsId=" + interestId + "&scoreTypeId=" + orderId + "&from=app";
    }

    public static String getBaoxiaoWallet() {
        // Returns the same route as getXbxGotoBx.
        return PACKAGE_XBX + "#/wallet";
    }

    public static String getInterestsResult(String interestsName) {
        return PACKAGE_INTERESTS + "#/AppInterestsResult?interestsName=" + interestsName;
    }

    public static String withPay() {
        // canncel=xxf is fixed on these PACKAGE_XBX routes; getXbxInvoiceHead and getXbxGathering
        // return the invoiceHead and gathering routes without it.
        return PACKAGE_XBX + "#/withPay?canncel=xxf";
    }


    public static String gathering() {
        return PACKAGE_XBX + "#/gathering?canncel=xxf";
    }

    public static String eachart() {
        return PACKAGE_XBX + "#/xxfEachart?canncel=xxf";
    }

    public static String shenpiList(String num) {
        // num is sent under the key currentTypeNum after the fixed canncel=xxf.
        return PACKAGE_XBX + "#/myApproval?canncel=xxf&currentTypeNum=" + num;
    }

    public static String pettyCash() {
        return PACKAGE_XBX + "#/pettyCash?canncel=xxf";
    }

    public static String mySubmit() {
        return PACKAGE_XBX + "#/mySubmit?canncel=xxf";
    }

    public static String invoiceHead() {
        return PACKAGE_XBX + "#/invoiceHead?canncel=xxf";
    }

    public static String formPage(String formId, String businessType) {
        // A null or "" businessType drops that key: formId "7" with businessType "" gives the
        // route ending "formPage?formId=7", while businessType "3" adds "&businessType=3". formId
        // is always appended, so a null formId becomes "null".
        if (!TextUtils.isEmpty(businessType)) {
            return PACKAGE_XBX + "#/formPage?formId=" + formId + "&businessType=" + businessType;
        }
        return PACKAGE_XBX + "#/formPage?formId=" + formId;
    }

    public static String formPageDetail(String processId, String xxfType) {
        // processId is sent under the key id and xxfType under type, after the fixed canncel=xxf.
        return PACKAGE_XBX + "#/formPage?canncel=xxf&id=" + processId + "&type=" + xxfType;
    }


    public static String invoiceToIdentify(String invoiceImg) {
        // invoiceImg is appended as given as the backData value, with nothing encoded.
        String xbxH5Url = PACKAGE_XBX + "#/uploadResult?backData=" + invoiceImg;
        return xbxH5Url;
    }

    public static String getOCRIdentification() {
        // Returns an API path rather than a "#/" route, with no package prefix and no query.
        String xbxH5Url = "/api/reimbursement/invoice/ocr_identification";
        return xbxH5Url;
    }

    public static String getXbxNews() {
        String xbxH5Url = PACKAGE_XBX + "#/news";
        return xbxH5Url;
    }

    public static String getXbxInvoiceHead() {
        String xbxH5Url = PACKAGE_XBX + "#/invoiceHead";
        return xbxH5Url;
    }

    public static String getXbxGathering() {
        String xbxH5Url = PACKAGE_XBX + "#/gathering";
        return xbxH5Url;
    }

    public static String getXbxGotoBx() {
        // Same route as getBaoxiaoWallet, built from the same constant and path.
        String xbxH5Url = PACKAGE_XBX + "#/wallet";
        return xbxH5Url;
    }

}
