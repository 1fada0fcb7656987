/*
 * Builds absolute backend URLs by appending fixed service paths to one shared, mutable prefix.
 * BASE_URL_API is set when the class loads, and changeBaseUrl can later replace it with one of
 * four hosts chosen from a package name. Each Router method reads the prefix at call time, so URLs
 * built before a changeBaseUrl call keep the old host and later ones get the new host.
 * changeBaseUrl therefore has to run before any request URL is built.
 */
package com.telneria.xfete.network;

import com.telneria.base.H5RegisterHelper;

public class HttpUrlRouter {
    public static final String PACKAGE_DEV = ".dev";
    public static final String PACKAGE_TEST = ".test";
    public static final String PACKAGE_BETA = ".beta";

    /**
     * Copied once at class initialization, so later changes to H5RegisterHelper.baseUrlForSC do
     * not reach this field. The trailing slash is required because every Router path is appended
     * without a leading slash.
     */
    public static String BASE_URL_API = H5RegisterHelper.baseUrlForSC+"/";

    public static class Method {
    }

    public static class Router {
        public static String queryXfeteCategoryList() { return BASE_URL_API + "shanglike-banquet/banquet/category/queryCategoryList"; }

        /**
         * categoryId becomes the last path segment as given: "12" yields
         * ".../getRelatedTagByCategoryId/12", and null becomes the text "null" through string
         * concatenation.
         */
        public static String getXfeteRelatedTagByCategoryId(String categoryId) { return BASE_URL_API + "shanglike-banquet/banquet/tag/getRelatedTagByCategoryId/" + categoryId;}

        public static String queryXfeteBaseService() {return BASE_URL_API + "shanglike-banquet/banquet/shop/queryBaseService";}

        /**
         * Returns the same URL as getAreaInfo.
         */
        public static String queryXfeteDistrictByCityCodeOrCityName() {return BASE_URL_API + "shanglike-banquet/life/lifeRegion/pc/v1/queryDistrictByCityCodeOrCityName";}

        public static String getIndex1() {
            return BASE_URL_API + "shanglike-banquet/banquet/app/v1/queryIndexNavigationInfo";
        }

        public static String getIndex2() {
            return BASE_URL_API + "shanglike-banquet/banquet/app/v2/queryIndexMarketingInfosV2";
        }

        public static String getIndex3() {
            return BASE_URL_API + "shanglike-banquet/banquet/app/v2/guessYouLike";
        }

        public static String getAreaInfo() {
            return BASE_URL_API + "shanglike-banquet/life/lifeRegion/pc/v1/queryDistrictByCityCodeOrCityName";
        }

        public static String getHotInfo() {
            return BASE_URL_API + "shanglike-banquet/life/lifeHotCity/app/queryHotCityList";
        }

        public static String getShopList() {
            return BASE_URL_API + "shanglike-datacenter/banquet/shop/queryShopListApp";
        }

        public static String queryFloatAd() {
            return BASE_URL_API + "shanglike-banquet/banquet/app/v1/queryFloatAd";
        }

        public static String saveOrderInfo() {
            return BASE_URL_API + "shanglike-banquet/life/banquet/saveOrderInfo";
        }

        public static String isReportOrderListExist() {
            //判断是否存在可上报的宴席订单
            return BASE_URL_API + "shanglike-banquet/banquet/v2/existReportOder";
        }

        public static String queryElemeUserId() {
            return BASE_URL_API + "bnd-life/life/lifeEleme/h5/v1/queryElemeUserId";
        }

        public static String xfeteCreateTicket() {
            return BASE_URL_API + "bnd-uaac/systemSkip/createTicket";
        }

        public static String getGuangGu() {
            return BASE_URL_API + "shanglike-banquet/banquet/consumedManyShop";
        }

        //Banner
        public static String getCommonBanner() {
            return BASE_URL_API + "market-service/v2/marketAd/queryMarketAdList";
        }

        public static String getOrderList(){
            return BASE_URL_API + "shanglike-banquet/banquet/order/orderRemind";
        }

        //判断商服的状态
        public static String checkShopStatus(String shopId) {
            // shopId is appended as is, so a null id ends the path with "null".
            return BASE_URL_API + "shanglike-datacenter/banquet/shop/checkShopState/"+shopId;
        }

        //发送消息给商户
        public static String notifyXfeteMerchantOrder(String orderNo){
            return BASE_URL_API + "shanglike-banquet/life/banquet/notifyMrch/"+orderNo;
        }

        public static String submitReport() {
            return BASE_URL_API + "shanglike-banquet/banquet/reimburse/v1/submitReport";
        }

    }

    //根据包名后缀选择接口地址
    public static final void changeBaseUrl(String packageName) {
        // Uses contains, not endsWith, and checks dev, then test, then beta, so the first marker
        // found wins. "com.telneria.xfete.beta" picks the beta host. A name with none of the three
        // markers falls through to the production host, and a null name throws
        // NullPointerException.
        if (packageName.contains(PACKAGE_DEV)) {
            BASE_URL_API = "https://dev.banquet.example/";
        } else if(packageName.contains(PACKAGE_TEST)){
            BASE_URL_API = "https://test.banquet.example/";
        }else if(packageName.contains(PACKAGE_BETA)){
            BASE_URL_API = "https://beta.banquet.example/";
        }else {
            BASE_URL_API = "https://app.banquet.example/";
        }
    }
}
