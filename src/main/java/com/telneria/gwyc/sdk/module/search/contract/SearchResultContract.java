/*
 * Defines the MVP contract for the search result screen. Model fetches cooperating fuel stations
 * and paged food lists through callbacks, and View shows each resulting list or an error code with
 * a message.
 */
package com.telneria.gwyc.sdk.module.search.contract;

import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

public interface SearchResultContract {
    /**
     * Unlike the recommend contract, the station request here takes only a location and sortType,
     * with no channel or oil type.
     */
    interface Model {

        /**
         * sortType values: "0" sorts by distance and "1" by price, matching
         * RecommendContract.Model.
         */
        String STATION_SORT_TYPE_DISTANCE = "0";
        String STATION_SORT_TYPE_92PRICE = "1";

        /**
         * 获取合作的加油站
         */
        void getCooperationOilStations(double longitude, double latitude, String sortType, RxCallBack<CooperationStationItem> callBack);

        /**
         * 获取美食列表
         */
        void getFoodListData(int type, String longitude, String latitude, int pageNum, int pageSize, RxCallBack<FoodBean> callBack);

    }

    /**
     * Each Model request maps onto one show method here, and showError covers failures of either
     * request.
     */
    interface View extends IBaseView {
        void showOilStationsData(List<CooperationStationItem.CooperationStation> data);

        //获取美食列表
        void showFoodData(List<FoodBean.FoodData.FoodRecords> foodRecords);

        void showError(String code, String msg);
    }

}
