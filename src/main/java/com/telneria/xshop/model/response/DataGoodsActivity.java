package com.telneria.xshop.model.response;

/** The activity a goods is sold in (a flash sale, say): its id, type, price and how many one may buy. */
public class DataGoodsActivity {
    public DataBean data;

    public static class DataBean {
        public String activityId;
        public String activityType;
        public String activityPrice;
        /** How many one user may still buy; -1 without a limit. */
        public int limitBuyNumber = -1;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public int getLimitBuyNumber() {
            return limitBuyNumber;
        }
    }
}
