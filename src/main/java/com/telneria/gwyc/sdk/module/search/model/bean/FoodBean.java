/*
 * Response wrapper over BaseJsonData that adds an int status and a FoodData object whose records
 * list holds shop entries. Each FoodRecords keeps only strings: category name, distance,
 * perMonetary, district name, shop id, logo and shop name. Numeric-looking values therefore arrive
 * as text. Reaching a shop takes two steps, getData() then getRecords(), and either step can be
 * null.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

public class FoodBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private FoodData data;
    /**
     * status is an int kept separately from whatever BaseJsonData holds, and it reads 0 when never
     * set.
     */
    private int status;

    public FoodData getData() {
        return data;
    }

    public void setData(FoodData data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class FoodData implements Serializable {
        /**
         * Reached as getData().getRecords(). The data object and this list can each be null, so
         * both need a check before iterating.
         */
        private java.util.List<FoodRecords> records;

        public java.util.List<FoodRecords> getRecords() {
            return records;
        }

        public void setRecords(java.util.List<FoodRecords> records) {
            this.records = records;
        }


        public static class FoodRecords implements Serializable {
            private String categoryName;
            /**
             * distance is a String here, unlike the double in CooperationStation. Sorting by it
             * needs parsing first, because text order would put "9" after "10".
             */
            private String distance;
            private String perMonetary;
            private String shopDistrictName;
            private String shopId;
            private String shopLogo;
            private String shopName;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPerMonetary() {
                return perMonetary;
            }

            public void setPerMonetary(String perMonetary) {
                this.perMonetary = perMonetary;
            }

            public String getShopDistrictName() {
                return shopDistrictName;
            }

            public void setShopDistrictName(String shopDistrictName) {
                this.shopDistrictName = shopDistrictName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }
    }
}
