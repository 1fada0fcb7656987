/*
 * Holds the group-buy answer for a goods in data; the group price is kept as text, not a number,
 * so it needs parsing before any arithmetic.
 */
package com.telneria.xshop.model.response;

/** A goods' group-buy: activity, its type and the group price. */
public class DataGoodsPinTuanInfo {
    public DataBean data;

    public static class DataBean {
        public String activityId;
        public String activityType;
        public String groupPrice;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getGroupPrice() {
            return groupPrice;
        }
    }
}
