/*
 * Maps a car status response. data holds summary totals for mileage and cost, a list of car
 * entries and a boolean flag. Each car entry holds its number, owner, picture, type, use and rent
 * status values, and two lists of label strings. Label is a separate static holder built through
 * its three-argument constructor.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class MineCarStatusData extends BaseJsonData {

    public Data data;

    public static class Label {
        public String text;
        public String useType;
        public String type;

        public Label(String text, String useType, String type) {
            this.text = text;
            this.useType = useType;
            this.type = type;
        }
    }

    /**
     * Data and Info are inner, non-static classes, so each instance is tied to an enclosing
     * MineCarStatusData; only Label can be created on its own.
     */
    public class Data {
        /**
         * The totals are kept as Strings, so sums or comparisons need an explicit parse.
         */
        public String assembleApprovalMileage;
        public String assembleExpensesCost;
        public String assembleRouteMileage;


        public List<Info> carInfoList;
        public boolean officialCarApplyServiceFlag;
    }


    public class Info {
        public String carNumber;
        public String carOwner;
        public String carPic;
        public String carTypeName;
        public String id;
        public String isDefaultDriving;
        public String isFals;

        public String oilCardConsumptionTotal;
        public List<String> promptLabels;
        public String rentMonth;
        public String rentStatus;
        public String rentStatusName;
        public String routeCount;
        public String routeMiles;
        public String useStatus;
        public String useStatusName;
        public String useType;
        public String carBrand;
        public List<String> baseLabels;

    }
}
