/*
 * Holds the decoded reply for a list of oil guns, each DataBean naming one gun with its station,
 * oil quality and price, as in the sample shown on DataBean.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class DataOilGun extends BaseJsonData {


    /**
     * May be null when never set; the list is stored and returned by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id : 4028f935700c9a5401700d369a5f000a
         * oilQualityId : 8a8a8ecd70e4434e0170fd50ca6d0321
         * oilGunName : 1-1
         * oilSort : 1
         * stationId : 0a6c545139ee4f9f821eaca98f573e3d
         * oilQuality : 92#汽油
         * oilPrice : 5.92
         */

        private String id;
        private String oilQualityId;
        private String oilGunName;
        /**
         * An int that stays 0 when absent. Nothing here sorts by it, so the list keeps the order
         * in which it arrived.
         */
        private int oilSort;
        private String stationId;
        /**
         * oilQuality is display text kept apart from the oilQualityId key.
         */
        private String oilQuality;
        /**
         * A double that is 0 when absent. A price such as the sample's 5.92 is held as its nearest
         * binary value, so format it to two decimals for display.
         */
        private double oilPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOilQualityId() {
            return oilQualityId;
        }

        public void setOilQualityId(String oilQualityId) {
            this.oilQualityId = oilQualityId;
        }

        public String getOilGunName() {
            return oilGunName;
        }

        public void setOilGunName(String oilGunName) {
            this.oilGunName = oilGunName;
        }

        public int getOilSort() {
            return oilSort;
        }

        public void setOilSort(int oilSort) {
            this.oilSort = oilSort;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getOilQuality() {
            return oilQuality;
        }

        public void setOilQuality(String oilQuality) {
            this.oilQuality = oilQuality;
        }

        public double getOilPrice() {
            return oilPrice;
        }

        public void setOilPrice(double oilPrice) {
            this.oilPrice = oilPrice;
        }
    }
}
