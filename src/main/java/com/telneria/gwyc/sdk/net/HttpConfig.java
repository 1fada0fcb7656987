/*
 * Builds server endpoint and web page addresses as strings, each made by joining a base address
 * with a fixed path and, for some, values the caller passes in. The base addresses are copied from
 * AppSetting.BASE_URL into public static fields when the class is initialised. The methods read
 * those fields at each call, so reassigning a field changes the URLs built afterwards. The few
 * methods that return AppSetting values directly do not see such changes. H5Url holds links to
 * hash-routed web pages that take parameters, and RequestUrl holds mostly API paths under
 * BASE_URL_API plus some page links. No method keeps state or caches a result, so calls may come
 * in any order.
 */
package com.telneria.gwyc.sdk.net;

import com.telneria.gwyc.sdk.AppSetting;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpConfig {
    /**
     * Product codes run from 0 to 4 and are all distinct. getAppProduct below returns 0, the value
     * of APPPRODUCT_ONLINE, and requestEntrance compares against the literal 0 rather than these
     * names.
     */
    public static final int APPPRODUCT_BETA = 1;

    public static final int APPPRODUCT_DEV = 3;
    public static final int APPPRODUCT_ONLINE = 0;
    public static final int APPPRODUCT_SALE = 4;
    public static final int APPPRODUCT_TEST = 2;
    private static final String TAG = HttpConfig.class.getSimpleName();
    /**
     * Each base address is copied from AppSetting.BASE_URL once, when HttpConfig is initialised.
     * The fields are public and non-final, so a later assignment redirects each builder that reads
     * that field, without touching AppSetting itself.
     */
    public static String ADD_CAR = AppSetting.BASE_URL.ADD_CAR;
    public static String BASE_CAR_LEASE = AppSetting.BASE_URL.CAR_LEASE;
    /**
     * GOODS_ORDER, HOTEL_ORDER and SL_ORDER are followed directly by a parameter name or caller
     * text. Any '?' or '&' before the first parameter must therefore already end the stored value.
     */
    public static String GOODS_ORDER = AppSetting.BASE_URL.GOODS_ORDER;
    public static String HOTEL_ORDER = AppSetting.BASE_URL.HOTEL_ORDER;
    public static String SHANG_LIKE = AppSetting.BASE_URL.SHANG_LIKE;
    public static String SL_ORDER = AppSetting.BASE_URL.SHANG_LI_ORDER;
    /**
     * Paths joined to BASE_URL_API have no leading slash, and the join adds no separator. The
     * stored value itself must supply the slash between host and path, or the two run together.
     */
    public static String BASE_URL_API = AppSetting.BASE_URL.MAIN_SERVICE;

    public static String BASE_URL_WALLET_NEW = AppSetting.BASE_URL.WALLET_SERVICE;
    public static String BASE_URL_IMG = AppSetting.BASE_URL.IMAGE_FILE_SERVICE;
    /**
     * Paths appended after BASE_OTHER_URL begin with '/', the opposite convention to BASE_URL_API.
     * A trailing slash on this base would therefore give '//' in every such link.
     */
    public static String BASE_OTHER_URL = AppSetting.BASE_URL.OAUTH_SERVICE;
    /**
     * BASE_ZT_URL is followed directly by '#/', so the approval route lives in the URL fragment of
     * whatever page this base points to.
     */
    public static String BASE_ZT_URL = AppSetting.BASE_URL.MID_SERVICE;
    public static String BASE_TH_URL = AppSetting.BASE_URL.TUHU_SERVICE;
    public static String ECT_IP = AppSetting.BASE_URL.ETC_SERVICE;

    /**
     * Returns the AppSetting value directly rather than a field of this class. Reassigning the
     * HttpConfig base fields does not affect it; the same holds for getVehicleAddUrl, the three
     * Fuli builders and baitiao.
     */
    public static String getCompanyRegisterUrl() {
        return AppSetting.BASE_URL.COMPANY_REGISTER_PAGE;
    }

    public static String getVehicleAddUrl() {
        return AppSetting.BASE_URL.ADD_PRIVATE_CAR_PAGE;
    }

    /**
     * Example: with ADD_CAR set to 'B', the result is
     * 'Bvue-car-serve-market/index.html#/editCar?brandState=1'. brandState is fixed at 1 and
     * nothing is appended after it.
     */
    public static String getAddCarUrl() {
        return ADD_CAR + "vue-car-serve-market/index.html#/editCar?brandState=1";
    }

    /**
     * Returns the constant 0 with no branching. Callers comparing the result against
     * APPPRODUCT_ONLINE match, and comparisons with the other four codes do not.
     */
    public static int getAppProduct() {
        return 0;
    }

    /**
     * Builders for web-page links that mostly take caller values. Query text placed after '#/' is
     * part of the URL fragment, which browsers keep on the client and do not send in the HTTP
     * request, so the page's own script reads these values.
     */
    public static class H5Url {
        public static String getHardwareWebUrl() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/HardwareIntroduce";
        }

        /**
         * Values are concatenated as given, with no URL encoding, and a null argument becomes the
         * four letters 'null'. Example: orderSn '7' and ticket 't' give GOODS_ORDER +
         * 'orderSn=7&ticket=t'.
         */
        public static String getGoodsOrder(String orderSn, String ticket) {
            return HttpConfig.GOODS_ORDER + "orderSn=" + orderSn + "&ticket=" + ticket;
        }

        /**
         * Same shape as getGoodsOrder but on SL_ORDER with banquetId first. Both parameters are
         * Strings, so swapping the arguments compiles silently and yields a wrong link.
         */
        public static String getSLOder(String banquetId, String ticket) {
            return HttpConfig.SL_ORDER + "banquetId=" + banquetId + "&ticket=" + ticket;
        }

        /**
         * hotelParam is inserted raw and must carry its own name=value pairs. Example: hotelParam
         * 'hotelId=5' and orderSn '9' give HOTEL_ORDER + 'hotelId=5&orderSn=9'; an empty
         * hotelParam leaves '&orderSn=9' right after the base.
         */
        public static String getHotelOrder(String hotelParam, String orderSn) {
            return HttpConfig.HOTEL_ORDER + hotelParam + "&orderSn=" + orderSn;
        }

        /**
         * cityName is appended without encoding, so a name holding spaces, '&', '#' or non-ASCII
         * text reaches the page exactly as passed.
         */
        public static String getWeather(String cityName) {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/Weather?cityName=" + cityName;
        }

        /**
         * A null routeIds becomes an empty value, giving '...#/Index?routeIds=' rather than
         * 'routeIds=null'. This differs from most builders here, which pass null through as text.
         */
        public static String reimbursement(String routeIds) {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.reimbursement/index.html#/Index?routeIds=" + (routeIds == null ? "" : routeIds);
        }

        /**
         * Each argument is null-guarded on its own. Example: routeIds '3,4' and task null give
         * '...#/Index?routeIds=3,4&task='; in this overload the task key is present even when its
         * value is empty.
         */
        public static String reimbursement(String routeIds, String task) {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.reimbursement/index.html#/Index?routeIds=" + (routeIds == null ? "" : routeIds) + "&task=" + (task == null ? "" : task);
        }

        /**
         * Targets the Details route of the reimbursement page rather than Index. A null expenseId
         * yields an empty value instead of 'null'.
         */
        public static String reimbursementCancle(String expenseId) {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.reimbursement/index.html#/Details?expenseId=" + (expenseId == null ? "" : expenseId);
        }

        /**
         * The two ETC ticket links take no arguments and differ only in the tab value. Their path
         * goes straight from '/etc.h5/' to '#/', without the 'index.html' that etcH5 and h5ETCDesc
         * include.
         */
        public static String autoGetTicket() {
            return HttpConfig.BASE_OTHER_URL + "/etc.h5/#/index?tab=AutoGetTicket";
        }

        public static String AutoOpenTicket() {
            return HttpConfig.BASE_OTHER_URL + "/etc.h5/#/index?tab=AutoOpenTicket";
        }

        /**
         * Unlike RequestUrl.getTripBill, which returns an API path on BASE_URL_API, this builds a
         * page link on BASE_OTHER_URL. staffId is appended unencoded.
         */
        public static String getTripBill(String staffId) {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.travelBill/index.html#/Index?staffId=" + staffId;
        }

        /**
         * status is fixed at 2 and only processInstanceId varies. A null id becomes the text
         * 'null' in the link.
         */
        public static String getZtApproval(String processInstanceId) {
            return HttpConfig.BASE_ZT_URL + "#/initateStart?status=2&processInstanceId=" + processInstanceId;
        }
    }

    /**
     * Holds API paths under BASE_URL_API, plus page links under BASE_OTHER_URL, BASE_CAR_LEASE,
     * SHANG_LIKE, BASE_TH_URL and AppSetting. Most methods take no arguments, so their result
     * carries only the address and any request data travels separately.
     */
    public static class RequestUrl {
        public static String cancelOrderViolation() {
            return HttpConfig.BASE_URL_API + "car/peccancy/cancelOrderCallback";
        }

        public static String getAnnualReportDetail() {
            return HttpConfig.BASE_URL_API + "car/carchecheannualinspection/getAnnualInspectionDetailBySerialNum";
        }

        public static String getPeccancyOrderDetail() {
            return HttpConfig.BASE_URL_API + "car/peccancy/getOrderDetail";
        }

        /**
         * Only this builder encodes a value. URLEncoder form-encodes the token, turning spaces
         * into '+' and a literal '+' into '%2B', and the replace then turns those '+' into '%20'.
         * Example: token 'a b+c' encodes to 'a+b%2Bc' and ends as 'a%20b%2Bc'. itemId is still
         * appended raw.
         */
        public static String getRouteMileageWeekAnalysisChartUrl(String itemId, String token) {
            // The try covers only the checked UnsupportedEncodingException, and UTF-8 is a charset
            // every Java platform must support. A null token is not handled by this catch.
            try {
                return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/MileageOfTheWeek?itemId=" + itemId + "&token=" + URLEncoder.encode(token, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                // On that exception the method prints the stack trace and returns an empty string,
                // so callers receive '' instead of a URL.
                e.printStackTrace();
                return "";
            }
        }

        public static String getLikeMeHistoryUserList() {
            return HttpConfig.BASE_URL_API + "car/routeTop/likeList";
        }

        public static String getRankingHistoryInfo() {
            return HttpConfig.BASE_URL_API + "car/routeTop/weekHistory";
        }

        /**
         * updateRankingSettings and setRankingPrivacy return the same 'car/routeTop/changeSetting'
         * path as separate literals. Editing one string leaves the other unchanged.
         */
        public static String updateRankingSettings() {
            return HttpConfig.BASE_URL_API + "car/routeTop/changeSetting";
        }

        public static String getRankingPrivacy() {
            return HttpConfig.BASE_URL_API + "car/routeTop/setting";
        }

        public static String setRankingPrivacy() {
            return HttpConfig.BASE_URL_API + "car/routeTop/changeSetting";
        }

        public static String setPraiseUser() {
            return HttpConfig.BASE_URL_API + "car/routeTop/like";
        }

        public static String getWeekTop() {
            return HttpConfig.BASE_URL_API + "car/routeTop/weekTopInfo";
        }

        public static String getRouteRankingTop() {
            return HttpConfig.BASE_URL_API + "car/routeTop/weekTop";
        }

        /**
         * The query is fixed to type=app, and the caller adds nothing. The base is BASE_OTHER_URL,
         * not BASE_CAR_LEASE.
         */
        public static String getLeaseCarV2() {
            return HttpConfig.BASE_OTHER_URL + "/vue-leaseCarV2/index.html#/carList?type=app";
        }

        /**
         * BASE_CAR_LEASE is joined to 'CarsFile' with no slash added, and the result ends with '/'
         * after the BillLog route.
         */
        public static String getUseCarLeaseInfo() {
            return HttpConfig.BASE_CAR_LEASE + "CarsFile/index.html#/BillLog/";
        }

        /**
         * Uses SHANG_LIKE with the 'fete/#/' page route. ticket and shopId appear in parameter
         * order and are both appended unencoded.
         */
        public static String getShopDetail(String ticket, String shopId) {
            return HttpConfig.SHANG_LIKE + "fete/#/shopInfo?ticket=" + ticket + "&shopId=" + shopId;
        }

        public static String commitRefundMileage() {
            return HttpConfig.BASE_URL_API + "car/carRouteDetail/editExpenseRoadByRouteId";
        }

        public static String getMonthLeaseBill() {
            return HttpConfig.BASE_URL_API + "rent/car/expense/predict/list";
        }

        public static String getTodayScheduleData() {
            return HttpConfig.BASE_URL_API + "car/carTodaySchedule/getTodayScheduleList";
        }

        public static String getHotInformation() {
            return HttpConfig.BASE_URL_API + "car/media/app/news/getNextPage";
        }

        public static String getLatestTodo() {
            return HttpConfig.BASE_URL_API + "car/activiti/getLatestTodo";
        }

        public static String getTaskRouteData() {
            return HttpConfig.BASE_URL_API + "car/carroute/getUnStartTaskRoute";
        }

        /**
         * Same path as getJinGangArea. getHomeRecommendBannerData likewise returns the same path
         * as getAdList.
         */
        public static String getHomeRecommendTabKingAreaData() {
            return HttpConfig.BASE_URL_API + "platform/cms/apptransformers/app/listOnline";
        }

        public static String getHomeRecommendBannerData() {
            return HttpConfig.BASE_URL_API + "platform/cms/banner/app/listOnlineMap";
        }

        public static String getCooperationStationList() {
            return HttpConfig.BASE_URL_API + "oil/oilstation/getCooperationStation";
        }

        /**
         * Built on SHANG_LIKE rather than BASE_URL_API, so it follows whatever that field holds.
         */
        public static String getFoodList() {
            return HttpConfig.SHANG_LIKE + "shanglike-datacenter/banquet/shop/queryShopListApp";
        }

        public static String getCommonlyUseAddress() {
            return HttpConfig.BASE_URL_API + "car/commonAddress/getEmployeeIdAddress";
        }

        public static String updateCommonlyUseAddress() {
            return HttpConfig.BASE_URL_API + "car/commonAddress/addOrUpdateCommonAddress";
        }

        public static String queryStaffPage() {
            return HttpConfig.BASE_URL_API + "user/ztSysStaffInfo/appQueryStaffPage";
        }

        /**
         * The login, SMS login, third-party login, bind, register, ticket login, password update
         * and token removal paths sit under oauth2-zt on BASE_URL_API. The password reset path
         * getResetPsw sits under user/app instead.
         */
        public static String getLogin() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/oauth/login";
        }

        public static String getSmsCode() {
            return HttpConfig.BASE_URL_API + "tool/sms/send";
        }

        public static String getSmsCodeIs() {
            return HttpConfig.BASE_URL_API + "tool/sms/checkCode";
        }

        public static String getRegister() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/register";
        }

        public static String getResetPsw() {
            return HttpConfig.BASE_URL_API + "user/app/user/rest/passwd";
        }

        public static String getSmsLogin() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/oauth/smsLogin";
        }

        public static String getDataUserInfo() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserInfo/getUserInfo";
        }

        public static String getSystemDictionaryData() {
            return HttpConfig.BASE_URL_API + "platform/ztsysdictionaryinfo/listByType";
        }

        /**
         * Route lifecycle paths under car/carroute cover begin, save draft, continue, suspend,
         * end-with-detail, cancel and report. Queries for running, unfinished, unstarted and
         * finished routes share the same prefix.
         */
        public static String beginRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/beginRoute";
        }

        public static String removeRouteSubById() {
            return HttpConfig.BASE_URL_API + "car/carroutesub/removeRouteSubById";
        }

        public static String getThridUrl() {
            return HttpConfig.BASE_URL_API + "car/zturl/getThridUrl";
        }

        public static String saveRouteDraft() {
            return HttpConfig.BASE_URL_API + "car/carroute/saveRouteDraft";
        }

        public static String continueRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/continueRoute";
        }

        public static String endRouteAndGetDetail() {
            return HttpConfig.BASE_URL_API + "car/carroute/endRouteAndGetDetail";
        }

        public static String getRouteDetail() {
            return HttpConfig.BASE_URL_API + "car/carroute/getRouteDetail";
        }

        public static String getTraceByRoute() {
            return HttpConfig.BASE_URL_API + "car/carcoordinates/getTraceByRoute";
        }

        public static String suspendRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/suspendRoute";
        }

        public static String getRunningRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/getRunningRoute";
        }

        public static String getUnFinishedRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/getUnFinishedRoute";
        }

        public static String getFinishedRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/getFinishedRoute";
        }

        public static String reportRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/reportRoute";
        }

        public static String getRouteList() {
            return HttpConfig.BASE_URL_API + "car/carroute/getRouteList";
        }

        public static String sendCurrentLocation() {
            return HttpConfig.BASE_URL_API + "car/carroute/sendCurLoc";
        }

        /**
         * Two upload endpoints exist with different prefixes: user/upload/imageUpload here and
         * tool/oss/uploadFiles in uploadFiles.
         */
        public static String getImageUpload() {
            return HttpConfig.BASE_URL_API + "user/upload/imageUpload";
        }

        public static String uploadFiles() {
            return HttpConfig.BASE_URL_API + "tool/oss/uploadFiles";
        }

        public static String getOcrDiscern() {
            return HttpConfig.BASE_URL_API + "tool/ocr/idCard";
        }

        public static String getRealNameAttestation() {
            return HttpConfig.BASE_URL_API + "user/app/user/auth/real";
        }

        public static String getQuitLogin() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/authentication/removeToken";
        }

        public static String getChangePhone() {
            return HttpConfig.BASE_URL_API + "user/app/user/mobile/replace";
        }

        public static String getAmendPassword() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/update/passwd";
        }

        public static String getAmendHeadPhoto() {
            return HttpConfig.BASE_URL_API + "user/app/user/edit";
        }

        public static String setLoginCompany() {
            return HttpConfig.BASE_URL_API + "user/ztSysStaffInfo/setLoginCompany";
        }

        public static String setMainCompany() {
            return HttpConfig.BASE_URL_API + "user/ztSysStaffInfo/setMainCompany";
        }

        public static String getOtherLogin() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/oauth/thirdLogin";
        }

        public static String getOtherBindPhone() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/bind";
        }

        /**
         * Ends in recordFeedback under user/ztSysUserFeedback/pc/v1. submitFeedbackinfo ends in
         * recordFeedback too, but under platform/ztSysUserFeedback/app/v1, so the two strings are
         * not interchangeable.
         */
        public static String getQuestionFeedBack() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserFeedback/pc/v1/recordFeedback";
        }

        public static String getIsRegister() {
            return HttpConfig.BASE_URL_API + "user/app/user/registerCheck";
        }

        public static String getMessage() {
            return HttpConfig.BASE_URL_API + "tool/msg/pageMsgs";
        }

        public static String getAdList() {
            return HttpConfig.BASE_URL_API + "platform/cms/banner/app/listOnlineMap";
        }

        public static String getAdLink() {
            return HttpConfig.BASE_URL_API + "platform/cms/banner/app/getUserBannerById";
        }

        public static String getUnreadMessage() {
            return HttpConfig.BASE_URL_API + "tool/msg/unreadNumber";
        }

        public static String getTicket() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserInfo/getTicket";
        }

        public static String getSignMessage() {
            return HttpConfig.BASE_URL_API + "tool/msg/markeMsg";
        }

        public static String getDeleteMessage() {
            return HttpConfig.BASE_URL_API + "tool/msg/delMsg";
        }

        public static String getMessageInDetail() {
            return HttpConfig.BASE_URL_API + "tool/msg/getMsg";
        }

        public static String getUseCarServeInfo() {
            return HttpConfig.BASE_URL_API + "car/carservicecheck/checkRouteApply";
        }

        public static String getUseCarRent() {
            return HttpConfig.BASE_URL_API + "platform/platformService/pc/v1/queryServiceByCodeAndCstm";
        }

        /**
         * Same path as getAllocationCarType. getQueryCanUseCar differs only by the 'All' in
         * findAllAppointAndAssignByEmployeeId.
         */
        public static String getCanUseCarList() {
            return HttpConfig.BASE_URL_API + "car/carinfo/findAppointAndAssignByEmployeeId";
        }

        /**
         * The result ends with 'routeIds=' and the caller appends the ids. Unlike
         * H5Url.reimbursement, this targets h5.officialCar.carReimbursement and applies no null
         * guard.
         */
        public static String getBatchApplyForCar() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.carReimbursement/index.html#/Index?routeIds=";
        }

        public static String getNoApplFor() {
            return HttpConfig.BASE_URL_API + "car/carroute/unExpense";
        }

        public static String getCarLeaseUrl() {
            return HttpConfig.BASE_URL_API + "rent/car/config/h5url";
        }

        public static String getCommpanySet() {
            return HttpConfig.BASE_URL_API + "car/carconfig/getConfigMapByCompanyId";
        }

        public static String getApplyForCarId() {
            return HttpConfig.BASE_URL_API + "car/carcarapply/getCarApplyDraftId";
        }

        public static String getAppVision() {
            return HttpConfig.BASE_URL_API + "platform/sysVersion/app/querySysVersion";
        }

        public static String getStaffs() {
            return HttpConfig.BASE_URL_API + "user/ztSysStaffInfo/page";
        }

        public static String getFirstDepatrInfo() {
            return HttpConfig.BASE_URL_API + "user/ztSysDepartmentInfo/getFirstDepatrInfo";
        }

        public static String getUseCarReasonPort() {
            return HttpConfig.BASE_URL_API + "car/carcarpurpose/list";
        }

        public static String getSubmitUseCar() {
            return HttpConfig.BASE_URL_API + "car/carroute/submitRouteApply";
        }

        public static String getQueryCanUseCar() {
            return HttpConfig.BASE_URL_API + "car/carinfo/findAllAppointAndAssignByEmployeeId";
        }

        public static String getUnStartRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/getUnStartRoute";
        }

        public static String getBusinessFlowInf() {
            return HttpConfig.BASE_URL_API + "car/activiti/queryModelNodes";
        }

        public static String checkCarStateById() {
            return HttpConfig.BASE_URL_API + "car/carinfo/checkCarStateById";
        }

        public static String findLendTimeByCarId() {
            return HttpConfig.BASE_URL_API + "car/carinfo/findLendTimeByCarId";
        }

        public static String getCarinfoList() {
            return HttpConfig.BASE_URL_API + "car/carinfo/list";
        }

        public static String pageCarIdle() {
            return HttpConfig.BASE_URL_API + "car/carinfo/pageCarIdle";
        }

        public static String carApply() {
            return HttpConfig.BASE_URL_API + "car/carcarapply/apply";
        }

        /**
         * rentCarApply and rentCarApplyV2 differ only in the 'api/' prefix the V2 path adds before
         * car/caruserecordapply/applySubmit.
         */
        public static String rentCarApply() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/applySubmit";
        }

        public static String rentCarApplyV2() {
            return HttpConfig.BASE_URL_API + "api/car/caruserecordapply/applySubmit";
        }

        public static String getRentCarApply() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/app/pageApplyRecordsByUser";
        }

        public static String getCarRentDetailById() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/getDetailById";
        }

        /**
         * Same 'car/activiti/cancel' path as turndownApply. dropCarRentDetailById likewise matches
         * getDeleteChooseCarRecord on car/caruserecordapply/invalidRecord.
         */
        public static String cancelCarRentDetailById() {
            return HttpConfig.BASE_URL_API + "car/activiti/cancel";
        }

        public static String dropCarRentDetailById() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/invalidRecord";
        }

        public static String reapplyDetail() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/getSubmitVo";
        }

        public static String isCarApplyOK() {
            return HttpConfig.BASE_URL_API + "car/carservicecheck/checkCarUseRecordApply";
        }

        public static String listCarIdle() {
            return HttpConfig.BASE_URL_API + "car/carinfo/listCarIdle";
        }

        public static String getPredictMileage() {
            return HttpConfig.BASE_URL_API + "car/caramaptrid/getExpectPredis";
        }

        public static String getCustomTemplateContents() {
            return HttpConfig.BASE_URL_API + "car/activiti/getCustomTemplateContents";
        }

        /**
         * The three Fuli builders return AppSetting.BASE_URL page values unchanged, with no path
         * or parameters appended.
         */
        public static String getFuliH5() {
            return AppSetting.BASE_URL.FULI_H5_PAGE;
        }

        public static String getFuli_Bill_H5() {

            return AppSetting.BASE_URL.FULI_BILL_H5_PAGE;
        }

        public static String getFuli_Sign_H5() {
            return AppSetting.BASE_URL.FULI_BILL_SIGN_H5_PAGE;
        }

        public static String getUpLoadFaceApprove() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserRealAuth/createVerifyToken";
        }

        public static String getSaveApproveInfo() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserRealAuth/saveRealPersonInfo";
        }

        public static String getUploadPapers() {
            return HttpConfig.BASE_URL_API + "user/ztSysUserRealAuth/submitHandCardInfo";
        }

        public static String searchAroundOilStation() {
            return HttpConfig.BASE_URL_API + "oil/oilstation/searchAroundOilStation";
        }

        public static String getCarInfoByPlateNumberList() {
            return HttpConfig.BASE_URL_API + "oil/oilcardinfo/getCarInfoByPlateNumberListV1";
        }

        /**
         * carNum then cardId are appended raw to the MyCard route. OilRechargeH5 builds the same
         * shape with the RechargeApply route.
         */
        public static String OilH5(String carNum, String cardId) {
            return HttpConfig.BASE_OTHER_URL + "/bnd.OilCar.h5/index.html#/MyCard?carNum=" + carNum + "&cardId=" + cardId;
        }

        public static String OilRechargeH5(String carNum, String cardId) {
            return HttpConfig.BASE_OTHER_URL + "/bnd.OilCar.h5/index.html#/RechargeApply?carNum=" + carNum + "&cardId=" + cardId;
        }

        public static String getQueryCompanyIsPhoto() {
            return HttpConfig.BASE_URL_API + "car/carRegionConfig/isRoutePhotograph";
        }

        public static String getQueryLeaseCarPrice() {
            return HttpConfig.BASE_URL_API + "rent/car/carInfo/getCarRentType";
        }

        public static String oilTypeList() {
            return HttpConfig.BASE_URL_API + "oil/oilamappartnertype/getList";
        }

        public static String uploadTrace() {
            return HttpConfig.BASE_URL_API + "car/caramaptrajectoryuploadhistory/uploadTrace";
        }

        public static String updatePoint() {
            return HttpConfig.BASE_URL_API + "car/carcoordinates/updatePoint";
        }

        public static String getOilInfo() {
            return HttpConfig.BASE_URL_API + "oil/oilstation/getInfo";
        }

        public static String getByStationId() {
            return HttpConfig.BASE_URL_API + "oil/oilGunInfo/getByStationId";
        }

        /**
         * The two order-creation paths differ only in the final segment, createOrderByAcct against
         * createOrderByWallet, under oil/oilorder.
         */
        public static String createOrderByAcct() {
            return HttpConfig.BASE_URL_API + "oil/oilorder/createOrderByAcct";
        }

        public static String createOrderByWallet() {
            return HttpConfig.BASE_URL_API + "oil/oilorder/createOrderByWallet";
        }

        public static String getOrderInfoByNo() {
            return HttpConfig.BASE_URL_API + "oil/oilorder/getOrderInfoByNo";
        }

        /**
         * Payment and refund actions, such as listing, deleting, cancelling, paying, callback,
         * refund apply, cancel, detail and enable, sit under tool/payment and tool/refund.
         */
        public static String orderFormList() {
            return HttpConfig.BASE_URL_API + "tool/payment/selectOrderPage";
        }

        public static String getGasStation() {
            return HttpConfig.BASE_URL_API + "oil/oilOrderType/list";
        }

        public static String deleteOrderForm() {
            return HttpConfig.BASE_URL_API + "tool/payment/delete";
        }

        public static String cancelOrdereForm() {
            return HttpConfig.BASE_URL_API + "tool/payment/cancel";
        }

        public static String queryStaffAcctInfoByUserId() {
            return HttpConfig.BASE_URL_API + "oil/account/acctstaffinfo/queryStaffAcctInfoByUserId";
        }

        public static String queryOperCompanyInfo() {
            return HttpConfig.BASE_URL_API + "oil/oilaccountinfo/queryOperCompanyInfo";
        }

        public static String refund() {
            return HttpConfig.BASE_URL_API + "tool/refund/page";
        }

        public static String routeAmend() {
            return HttpConfig.BASE_URL_API + "car/carroute/repairRouteTrajectory";
        }

        public static String cancellation() {
            return HttpConfig.BASE_URL_API + "car/carroute/cancleRoute";
        }

        public static String getApprovalRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/getRouteListWithStatus";
        }

        public static String getRouteInfo() {
            return HttpConfig.BASE_URL_API + "car/carRouteApply/homePageRouteTips";
        }

        public static String getPeriodHint() {
            return HttpConfig.BASE_URL_API + "car/carRouteApply/systemConfigureTips";
        }

        public static String getCompanyUnitPrice() {
            return HttpConfig.BASE_URL_API + "car/carRouteApply/queryCompanyUnitPrice";
        }

        public static String getGroupCompanyList() {
            return HttpConfig.BASE_URL_API + "car/carinfo/groupCompanyAssignCarListByUser";
        }

        /**
         * The only builder on BASE_TH_URL. Its path has no leading slash, like those on
         * BASE_URL_API.
         */
        public static String getTHStoreList() {
            return HttpConfig.BASE_TH_URL + "bnd-life-provider/tuhu/getShopDetails";
        }

        public static String getAllocationCarType() {
            return HttpConfig.BASE_URL_API + "car/carinfo/findAppointAndAssignByEmployeeId";
        }

        public static String getRescueService() {
            return HttpConfig.BASE_URL_API + "car/carResuceType/queryResuceType";
        }

        /**
         * Rescue order paths share car/carResuceOrder and cover in-progress, price estimate,
         * start, detail, list, cancel, urge, pay and complaint.
         */
        public static String getOrderForming() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/myInProgressOrder";
        }

        public static String getPredictMoney() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/countExpectPrice";
        }

        public static String getStartRescue() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/affirmStart";
        }

        public static String applyRefund() {
            return HttpConfig.BASE_URL_API + "tool/refund/apply";
        }

        public static String cancelRefund() {
            return HttpConfig.BASE_URL_API + "tool/refund/cancel";
        }

        public static String refundDetail() {
            return HttpConfig.BASE_URL_API + "tool/refund/detail";
        }

        public static String paymentCallback() {
            return HttpConfig.BASE_URL_API + "tool/payment/callback";
        }

        public static String getOrderDetailInfo() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/appQueryOrderDetails";
        }

        public static String getMyOrderFormList() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/myOrderList";
        }

        public static String getCancelOrderForm() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/cancelOrder";
        }

        public static String getServiceUrgeOrderForm() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/serveUrge";
        }

        public static String getPayOrderForm() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/pay";
        }

        public static String pay() {
            return HttpConfig.BASE_URL_API + "tool/payment/pay";
        }

        public static String getComplaint() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/complaint";
        }

        public static String getComplaintDetail() {
            return HttpConfig.BASE_URL_API + "car/carResuceOrder/queryComplaint";
        }

        public static String deleteApprovalRoute() {
            return HttpConfig.BASE_URL_API + "car/carroute/deleteRouteByIds";
        }

        public static String requestEntrance() {
            if (HttpConfig.getAppProduct() == 0) {
                return HttpConfig.BASE_URL_API + "car/allInterface/requestEntrance";
            }
            return HttpConfig.BASE_URL_API + "car/allInterface/requestEntrance";
        }

        public static String getCars() {
            return HttpConfig.BASE_URL_API + "car/app/personal/data/getCarData";
        }

        public static String getCanRentCars() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/listRouteCarWithApplyDateByEmp";
        }

        public static String listRouteCarWithApplyDateByEmpV2() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/listRouteCarWithApplyDateByEmpV2";
        }

        public static String getTripBill() {
            return HttpConfig.BASE_URL_API + "oil/accountController/getCardList";
        }

        /**
         * The result ends with 'carNumber=' for the caller to append a plate number. It uses
         * BASE_OTHER_URL, although getUseCarLeaseInfo reaches a CarsFile path through
         * BASE_CAR_LEASE.
         */
        public static String getCarDetail() {
            return HttpConfig.BASE_OTHER_URL + "/CarsFile/index.html#/CarFile?carNumber=";
        }

        /**
         * etcH5 and h5ETCDesc include 'index.html', unlike the two ETC ticket links in H5Url.
         */
        public static String etcH5() {
            return HttpConfig.BASE_OTHER_URL + "/etc.h5/index.html";
        }

        public static String bindInvoicesH5CallBack() {
            return HttpConfig.BASE_URL_API + "car/expenseapprovalbill/bindInvoicesH5CallBack";
        }

        public static String h5ETCDesc() {
            return HttpConfig.BASE_OTHER_URL + "/etc.h5/index.html#/ETCDesc";
        }

        public static String getPayUserInfo() {
            return HttpConfig.BASE_URL_API + "tool/payment/getPayUserInfo";
        }

        public static String routeListForAppHome() {
            return HttpConfig.BASE_URL_API + "car/carroute/routeListForAppHome";
        }

        public static String routeMemorandumSubmit() {
            return HttpConfig.BASE_URL_API + "car/routeMemorandum/submit";
        }

        public static String routeMemorandumGetByRouteId() {
            return HttpConfig.BASE_URL_API + "car/routeMemorandum/getByRouteId";
        }

        public static String routeShare() {
            return HttpConfig.BASE_URL_API + "car/carroutepassenger/shareRouteForPassenger";
        }

        public static String getApplyForUseCarInfo() {
            return HttpConfig.BASE_URL_API + "car/carcarapply/getSubmitVoById";
        }

        public static String enableRefund() {
            return HttpConfig.BASE_URL_API + "tool/refund/enableRefund";
        }

        /**
         * Like the Fuli builders, returns an AppSetting page value directly, so it is unaffected
         * by reassigning HttpConfig fields.
         */
        public static String baitiao() {
            return AppSetting.BASE_URL.FULI_CREDIT_H5_PAGE;
        }

        public static String ticketLogin() {
            return HttpConfig.BASE_URL_API + "oauth2-zt/oauth/ticketLogin";
        }

        public static String getTraceRouteByGps() {
            return HttpConfig.BASE_URL_API + "car/carcoordinates/getTraceRouteByGps";
        }

        public static String getIsHardware() {
            return HttpConfig.BASE_URL_API + "car/carinfo/app/checkHardwareTrajectoryCarByEmployeeId";
        }

        public static String getUsableContainHardwareCar() {
            return HttpConfig.BASE_URL_API + "car/carinfo/app/listRouteCarByEmployeeId";
        }

        public static String setMyBindHardware() {
            return HttpConfig.BASE_URL_API + "car/carHardAssignTime/app/setUpSuperviseTime";
        }

        public static String modifyMyBindHardware() {
            return HttpConfig.BASE_URL_API + "car/carHardAssignTime/app/updateUpSuperviseTime";
        }

        public static String unBindHardware() {
            return HttpConfig.BASE_URL_API + "car/carHardAssign/app/appRelieveBind";
        }

        public static String delHardwareTime() {
            return HttpConfig.BASE_URL_API + "car/carHardAssignTime/app/delSuperviseTime";
        }

        public static String queryMyBindHardware() {
            return HttpConfig.BASE_URL_API + "car/carHardInfo/app/queryMyBindHardware";
        }

        public static String getPopularCities() {
            return HttpConfig.BASE_URL_API + "oil/oilstation/getPopularCities";
        }

        public static String getJinGangArea() {
            return HttpConfig.BASE_URL_API + "platform/cms/apptransformers/app/listOnline";
        }

        public static String getH5Link() {
            return HttpConfig.BASE_URL_API + "platform/cms/apptransformers/app/getUserTransformersById";
        }

        /**
         * Both results end in '/'. frozenAccount's path is a prefix of getFrozenCode's, which adds
         * 'fz/'.
         */
        public static String getFrozenCode() {
            return HttpConfig.BASE_URL_API + "user/ztSysLoginInfo/app/v1/fz/";
        }

        public static String frozenAccount() {
            return HttpConfig.BASE_URL_API + "user/ztSysLoginInfo/app/v1/";
        }

        /**
         * Agreement, privacy and ETC agreement pages share the bnd.h5.copywriting route and omit
         * 'index.html'.
         */
        public static String agreement() {
            return HttpConfig.BASE_OTHER_URL + "/bnd.h5.copywriting/#/Agreement";
        }

        public static String privacyPolicy() {
            return HttpConfig.BASE_OTHER_URL + "/bnd.h5.copywriting/#/PrivacyPolicy";
        }

        public static String etcAgreement() {
            return HttpConfig.BASE_OTHER_URL + "/bnd.h5.copywriting/#/EtcAgreement";
        }

        public static String getHelpCenter() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.HelpCenter/index.html";
        }

        /**
         * This and the next two page links end with an empty id value ('expenseId=', 'processId=',
         * 'id='), which the caller completes. This one uses carReimbursement, while
         * H5Url.reimbursementCancle reaches a Details route under reimbursement.
         */
        public static String getUseCarApplyfor() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.carReimbursement/index.html#/Details?expenseId=";
        }

        public static String getApplyForDetail() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/TravelApplyDetail?processId=";
        }

        public static String getUseCarNoApplyForDetail() {
            return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/CarLogMap?id=";
        }

        public static String getQueryTrack() {
            return HttpConfig.BASE_URL_API + "car/carroutesub/checksGpsRouteSegmented";
        }

        public static String getDialog() {
            return HttpConfig.BASE_URL_API + "user/app/popup/getUserPopups";
        }

        public static String getSignDialog() {
            return HttpConfig.BASE_URL_API + "user/app/popup/tagPopup";
        }

        /**
         * Batch route apply paths share car/carroutebatchapplyinfo for listing, submitting and
         * fetching a batch.
         */
        public static String getBatchApplyRouteList() {
            return HttpConfig.BASE_URL_API + "car/carroutebatchapplyinfo/getBatchApplyRouteList";
        }

        public static String getSubmitBatchApply() {
            return HttpConfig.BASE_URL_API + "car/carroutebatchapplyinfo/submitRouteApplyBatch";
        }

        public static String getCarApplyForRecord() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/app/pageExpenseAllowRecords";
        }

        public static String getCarDeleteApplyFor() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/app/pageRemoveAllowRecords";
        }

        public static String getDeleteChooseCarRecord() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/invalidRecord";
        }

        public static String getUseCarNoApplyFor() {
            return HttpConfig.BASE_URL_API + "car/caruserecordapply/unnessaryExpense";
        }

        public static String getBatchRouteApply() {
            return HttpConfig.BASE_URL_API + "car/carroutebatchapplyinfo/getBatchRouteApply";
        }

        /**
         * Approval actions share car/activiti: approval, transfer and cancel. turndownApply shares
         * its cancel path with cancelCarRentDetailById.
         */
        public static String submitApply() {
            return HttpConfig.BASE_URL_API + "car/activiti/approval";
        }

        public static String reassignApply() {
            return HttpConfig.BASE_URL_API + "car/activiti/transfer";
        }

        public static String turndownApply() {
            return HttpConfig.BASE_URL_API + "car/activiti/cancel";
        }

        public static String queryTaskId() {
            return HttpConfig.BASE_URL_API + "car/activiti/queryTaskId";
        }

        public static String allowCancel() {
            return HttpConfig.BASE_URL_API + "car/activiti/allowCancel";
        }

        public static String queryModelCcUsersInfo() {
            return HttpConfig.BASE_URL_API + "car/activiti/queryModelCcUsersInfo";
        }

        public static String queryModelProgressInfo() {
            return HttpConfig.BASE_URL_API + "car/activiti/queryModelProgressInfo";
        }

        public static String querySbuDepatrInfoById() {
            return HttpConfig.BASE_URL_API + "user/ztSysDepartmentInfo/querySbuDepatrInfoById";
        }

        public static String getRealNameCommand() {
            return HttpConfig.BASE_URL_API + "user/app/user/auth/real/token";
        }

        public static String getRouteRepetition() {
            return HttpConfig.BASE_URL_API + "car/carroutedateoverlap/getOverlapDateProcessInfoRealTime";
        }

        public static String signFirstTag() {
            return HttpConfig.BASE_URL_API + "user/app/user/firstTag";
        }

        public static String getFeedbackConfig() {
            return HttpConfig.BASE_URL_API + "platform/ztSysUserFeedback/app/v1/getConfig";
        }

        public static String submitFeedbackinfo() {
            return HttpConfig.BASE_URL_API + "platform/ztSysUserFeedback/app/v1/recordFeedback";
        }

        /**
         * Same controller path as isCarApplyOK with a V2 suffix on the final segment.
         */
        public static String getCompanyCarApply() {
            return HttpConfig.BASE_URL_API + "car/carservicecheck/checkCarUseRecordApplyV2";
        }

        public static String setDriveCar() {
            return HttpConfig.BASE_URL_API + "car/carinfo/settingUsingCar";
        }
    }
}
