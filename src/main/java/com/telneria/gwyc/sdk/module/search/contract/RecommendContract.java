/*
 * Declares the MVP contract for the recommend screen. Model methods start requests and deliver
 * each typed result through the RxCallBack passed in, instead of returning it. View holds the
 * screen-side methods that receive that data or a failure message. Most request kinds have a
 * matching View method, but some View pairs, such as week top, approve or route ranking, have no
 * request on this Model.
 */
package com.telneria.gwyc.sdk.module.search.contract;

import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerBean;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerData;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.module.search.model.bean.InformationBean;
import com.telneria.gwyc.sdk.module.search.model.bean.KingAreaData;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.TaskRouteBean;
import com.telneria.gwyc.sdk.module.search.model.bean.TodoEntity;
import com.telneria.gwyc.sdk.module.search.model.bean.TodoItem;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.ArrayList;
import java.util.List;

public interface RecommendContract {

    /**
     * Every method returns void; results and errors reach the caller only through the callback, so
     * the caller must handle both paths there.
     */
    interface Model {



        /**
         * 推荐界面，轮播图
         */
        void getBannerData(RxCallBack<BannerData> callBack);

        /**
         * 获取轮播图跳转的URL
         */
        void getBannerJumpData(String accountCode, RxCallBack<BannerBean> callBack);

        /**
         * 获取当天的行程
         */
        void getTodayScheduleData(RxCallBack<DayRouteInfoBean> callBack);

        /**
         * 获取热门资讯
         */
        void getHotInformationData(RxCallBack<InformationBean> callBack);

        /**
         * 获取金刚区数据
         */
        void getKingAreaData(String channelType, String useDataCode, RxCallBack<KingAreaData> callBack);


        /**
         * 获取WebView的URL
         */
        void getH5Link(String hyperlinkCode, RxCallBack<OtherTicketBean> callBack);

        /**
         * 获取最新待办
         */
        void getLatestTodo(RxCallBack<BaseResponseData<TodoEntity>> callBack);

        /**
         * 获取美食列表
         */
        void getFoodListData(int type, String longitude, String latitude, int pageNum, int pageSize, RxCallBack<FoodBean> callBack);

        /**
         * 获取车辆月租账单
         */
        void getCarMonthLeaseBill(RxCallBack<CarMonthLeaseBean> callBack);

        /**
         * 获取用车服务数据
         */
        void getUseCarServeData(String carGroup, RxCallBack<UseCarLeaseBean> callBack);

        /**
         * 获取任务行程
         */
        void getTaskRouteData(RxCallBack<TaskRouteBean> callBack);

        /**
         * 获取可用车辆数据
         */
        void getCanUseCarData(RxCallBack<CanUseCarBean> callBack);

        /**
         * Values for the sortType argument of getCooperationOilStations: "0" sorts by distance and
         * "1" by price. SearchResultContract.Model declares the same two values.
         */
        String STATION_SORT_TYPE_DISTANCE = "0";
        String STATION_SORT_TYPE_92PRICE = "1";

        /**
         * 获取合作的加油站
         */
        void getCooperationOilStations(double longitude, double latitude, String sortType, int channelType, String oilType, RxCallBack<CooperationStationItem> callBack);

    }

    /**
     * Most requests report back through a success and failure pair, while others report only the
     * data or fall back on the shared showError.
     */
    interface View extends IBaseView {

        void showBannerUrl(BannerBean bannerBean);

        void showTaskRouteData(TaskRouteBean bean);

        /**
         * The today schedule request gets a dedicated failure method, which receives only a
         * message.
         */
        void showToDayRouteData(List<DayRouteInfoBean.DayRouteData> userStatistics);
        void showToDayRouteDataFailure(String message);

        void showUseCarService(UseCarLeaseBean userStatistics);

        void showMonthLeaseBillData(CarMonthLeaseBean monthLeaseBean);

        void showCanUseCar(CanUseCarBean canUseCarBean);
        //获取美食列表
        void showFoodData(List<FoodBean.FoodData.FoodRecords> foodRecords);
        /**
         * Takes an error code as well as a message, unlike the pairs below, which pass only a
         * message.
         */
        void showError(String code, String msg);
        void showHotInformation(List<InformationBean.InformationData> msg);
        /**
         * The enableFlag is passed along with the king area items so the view can decide how to
         * present them.
         */
        void showKingAreaData(ArrayList<KingAreaData.Info> kingAreaData, String enableFlag);
        void showH5LinkData(OtherTicketBean msg);
        void showBannerData(List<BannerData.Info> list);

        void getWeekTopSuccess(WeekTopBean data);
        void getWeekTopFailure(String msg);

        void getLatestTodoSuccess(TodoItem data);
        void getLatestTodoFailure(String msg);

        void agreeApproveSuccess();
        void agreeApproveFailure(String msg);

        void refuseApproveSuccess();
        void refuseApproveFailure(String msg);

        void getRouteRankingSuccess(RouteRankingBean data);
        void getRouteRankingFailure(String msg);

        void toPraiseUserSuccess();
        void toPraiseFailure(String message);

        /**
         * Receives the station list already unwrapped from CooperationStationItem, ready for an
         * adapter.
         */
        void getCooperationOilStationsSuccess(List<CooperationStationItem.CooperationStation> data);

        void getCooperationOilStationsFailure(String msg);
    }

}
