package com.telneria.xjcshop.model.response;

import com.telneria.xjcshop.model.XJCGoodsDataModel;

import java.util.List;

/** The activity levels of the group-buy home, each with its goods. */
public class XJCLevelGoodsBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String activityName;
        private String locationId;
        private String activityLocation;
        private List<XJCGoodsDataModel> marketActivityGoods;

        public String getActivityName() { return activityName; }
        public String getLocationId() { return locationId; }
        public String getActivityLocation() { return activityLocation; }
        public List<XJCGoodsDataModel> getMarketActivityGoods() { return marketActivityGoods; }
    }
}
