/*
 * Holds one page of route records: the top-level object adds a data field of type ApprovalBean to
 * BaseJsonData, and ApprovalBean carries a total count plus a list of RouteData. Reaching the list
 * takes two calls, getData().getData(), because both levels name their field data. RouteData is a
 * large record of ids, statuses, times, addresses, locations, costs and vehicle details. It adds
 * two boolean helpers that test codes and a static helper that joins record ids into one
 * comma-separated string. Apart from those three methods, every member is a plain accessor with no
 * validation.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.io.Serializable;
import java.util.List;

/**
 * 类名： ApprovalRouteBean<br/>
 */
public class ApprovalRouteBean extends BaseJsonData {
    /**
     * Null until setData is called.
     */
    private ApprovalBean data;

    public ApprovalRouteBean.ApprovalBean getData() {
        return data;
    }

    public void setData(ApprovalRouteBean.ApprovalBean data) {
        this.data = data;
    }

    /**
     * Static nested class; of the three classes here, only RouteData implements Serializable.
     */
    public static class ApprovalBean {

        /**
         * Stored separately from the list; nothing here keeps total equal to data.size(), so the
         * two can differ.
         */
        private int total;
        /**
         * Null until set; a list passed to setData is kept as the same reference, not copied.
         */
        private List<RouteData> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RouteData> getData() {
            return data;
        }

        public void setData(List<RouteData> data) {
            this.data = data;
        }

        /**
         * Implements Serializable; all its fields are Strings or an int, so serializing it reaches
         * no other object types.
         */
        public static class RouteData implements Serializable {

            /**
             * Joins the ids of the given records into one string, with a comma between neighbours
             * and none at the end: for ids "7", "8", "9" the loop appends 7, comma, 8, comma, 9
             * and returns "7,8,9". An empty list skips the loop and returns "", a single record
             * gives its id alone, and a null list throws NullPointerException at list.size().
             */
            public static String getIds(List<RouteData> list) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    // Each element must be non-null, otherwise getId() throws; a record whose id
                    // is null is appended as the text "null" by StringBuilder.
                    builder.append(list.get(i).getId());
                    // The comma goes after every id except the one at index size - 1, which keeps
                    // a trailing comma off the result.
                    if (i != list.size() - 1) {
                        builder.append(",");
                    }
                }
                return builder.toString();
            }

            private String id;
            private String expenseApplayId;
            private String expenseId;
            private String batchApprovalId;
            private String expenseSerialNum;
            private String companyId;
            private String employeeId;
            private String carInfoId;
            /**
             * Flag-like fields such as isRepeat, isReadShare, isMatch and applyStatus are kept as
             * strings and are not interpreted anywhere in this class.
             */
            private String isRepeat;
            /**
             * Read by isPublicCard, which treats only the exact text "1" as true.
             */
            private String carType;
            /**
             * Read by hasRoute, which treats only the exact text "1" as true.
             */
            private String routeType;
            private String routeStatus;
            private String expenseStatus;
            private String isReadShare;
            /**
             * The expect-prefixed times, addresses and locations are stored apart from the
             * unprefixed fields of the same kind; nothing here compares them, and no time string
             * is parsed.
             */
            private String expectStartTime;
            private String expectEndTime;
            private String startTime;
            private String endTime;
            private String stopTime;
            private String expectStartAddress;
            private String expectEndAddress;
            private String startAddress;
            private String endAddress;
            private String expectStartLocal;
            private String expectEndLocal;
            private String startLocal;
            private String endLocal;
            /**
             * expectPrice and totalFee are text, so any sum or comparison requires parsing by the
             * caller.
             */
            private String expectPrice;
            private String experssion;
            private String passengerNum;
            private String totalFee;
            private String expectPredis;
            /**
             * carPlate and carTypeName are stored as given, separate from carInfoId; no lookup
             * between them happens here.
             */
            private String carPlate;
            private String carTypeName;
            private String runRoad;
            private String repairRoad;
            private String oilUsed;
            /**
             * routeApprovalInfoId and batchApprovalId are separate ids; this class neither links
             * nor validates them.
             */
            private String routeApprovalInfoId;
            private String applyStatus;
            private String isMatch;
            private String titile;

            private String carPurpose;//用车目的
            private String carPurposeId;//用车目的id
            private String carPurposeRemark;//用车目的详细描述
            /**
             * An int, so it reads 0 when unset; no helper method interprets its value, unlike
             * carType and routeType.
             */
            private int isGpsHardware;

            /**
             * taskCompanyName and taskCompanyId are set independently; nothing here keeps the name
             * matching the id.
             */
            private String taskCompanyName;

            private String taskCompanyId;

            /**
             * Plain accessor pair, like every get/set pair below: the field is read or assigned
             * with no checks, so a null given to a setter is stored and returned as null.
             */
            public String getBatchApprovalId() {
                return batchApprovalId;
            }

            public void setBatchApprovalId(String batchApprovalId) {
                this.batchApprovalId = batchApprovalId;
            }

            /**
             * Calls equals on the literal, so a null routeType returns false instead of throwing;
             * "1" gives true, while "0", "01", " 1" or null all give false.
             */
            public boolean hasRoute() {
                return "1".equals(routeType);
            }

            /**
             * This is the value getIds joins, so any change to how ids are stored also changes
             * that joined string.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExpenseApplayId() {
                return expenseApplayId;
            }

            public void setExpenseApplayId(String expenseApplayId) {
                this.expenseApplayId = expenseApplayId;
            }

            public String getExpenseId() {
                return expenseId;
            }

            public void setExpenseId(String expenseId) {
                this.expenseId = expenseId;
            }

            public String getExpenseSerialNum() {
                return expenseSerialNum;
            }

            public void setExpenseSerialNum(String expenseSerialNum) {
                this.expenseSerialNum = expenseSerialNum;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }

            public String getIsRepeat() {
                return isRepeat;
            }

            public void setIsRepeat(String isRepeat) {
                this.isRepeat = isRepeat;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getRouteType() {
                return routeType;
            }

            public void setRouteType(String routeType) {
                this.routeType = routeType;
            }

            public String getRouteStatus() {
                return routeStatus;
            }

            public void setRouteStatus(String routeStatus) {
                this.routeStatus = routeStatus;
            }

            public String getExpenseStatus() {
                return expenseStatus;
            }

            public void setExpenseStatus(String expenseStatus) {
                this.expenseStatus = expenseStatus;
            }

            public String getIsReadShare() {
                return isReadShare;
            }

            public void setIsReadShare(String isReadShare) {
                this.isReadShare = isReadShare;
            }

            public String getExpectStartTime() {
                return expectStartTime;
            }

            public void setExpectStartTime(String expectStartTime) {
                this.expectStartTime = expectStartTime;
            }

            public String getExpectEndTime() {
                return expectEndTime;
            }

            public void setExpectEndTime(String expectEndTime) {
                this.expectEndTime = expectEndTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getStopTime() {
                return stopTime;
            }

            public void setStopTime(String stopTime) {
                this.stopTime = stopTime;
            }

            public String getExpectStartAddress() {
                return expectStartAddress;
            }

            public void setExpectStartAddress(String expectStartAddress) {
                this.expectStartAddress = expectStartAddress;
            }

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getExpectStartLocal() {
                return expectStartLocal;
            }

            public void setExpectStartLocal(String expectStartLocal) {
                this.expectStartLocal = expectStartLocal;
            }

            public String getExpectEndLocal() {
                return expectEndLocal;
            }

            public void setExpectEndLocal(String expectEndLocal) {
                this.expectEndLocal = expectEndLocal;
            }

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
            }

            public String getEndLocal() {
                return endLocal;
            }

            public void setEndLocal(String endLocal) {
                this.endLocal = endLocal;
            }

            public String getExpectPrice() {
                return expectPrice;
            }

            public void setExpectPrice(String expectPrice) {
                this.expectPrice = expectPrice;
            }

            public String getExperssion() {
                return experssion;
            }

            public void setExperssion(String experssion) {
                this.experssion = experssion;
            }

            public String getPassengerNum() {
                return passengerNum;
            }

            public void setPassengerNum(String passengerNum) {
                this.passengerNum = passengerNum;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public String getExpectPredis() {
                return expectPredis;
            }

            public void setExpectPredis(String expectPredis) {
                this.expectPredis = expectPredis;
            }

            public String getCarPlate() {
                return carPlate;
            }

            public void setCarPlate(String carPlate) {
                this.carPlate = carPlate;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public void setCarTypeName(String carTypeName) {
                this.carTypeName = carTypeName;
            }

            public String getRunRoad() {
                return runRoad;
            }

            public void setRunRoad(String runRoad) {
                this.runRoad = runRoad;
            }

            public String getRepairRoad() {
                return repairRoad;
            }

            public void setRepairRoad(String repairRoad) {
                this.repairRoad = repairRoad;
            }

            public String getOilUsed() {
                return oilUsed;
            }

            public void setOilUsed(String oilUsed) {
                this.oilUsed = oilUsed;
            }

            public String getRouteApprovalInfoId() {
                return routeApprovalInfoId;
            }

            public void setRouteApprovalInfoId(String routeApprovalInfoId) {
                this.routeApprovalInfoId = routeApprovalInfoId;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getIsMatch() {
                return isMatch;
            }

            public void setIsMatch(String isMatch) {
                this.isMatch = isMatch;
            }

            public String getTitile() {
                return titile;
            }

            public void setTitile(String titile) {
                this.titile = titile;
            }

            public String getCarPurpose() {
                return carPurpose;
            }

            public void setCarPurpose(String carPurpose) {
                this.carPurpose = carPurpose;
            }

            public String getCarPurposeId() {
                return carPurposeId;
            }

            public void setCarPurposeId(String carPurposeId) {
                this.carPurposeId = carPurposeId;
            }

            public String getCarPurposeRemark() {
                return carPurposeRemark;
            }

            public void setCarPurposeRemark(String carPurposeRemark) {
                this.carPurposeRemark = carPurposeRemark;
            }

            public int getIsGpsHardware() {
                return isGpsHardware;
            }

            /**
             * Accepts any int; no range is enforced.
             */
            public void setIsGpsHardware(int isGpsHardware) {
                this.isGpsHardware = isGpsHardware;
            }

            /**
             * Same test as hasRoute but on carType: true only for exactly "1", and a null carType
             * returns false without throwing.
             */
            public boolean isPublicCard() {
                return "1".equals(carType);
            }

            public String getTaskCompanyName() {
                return taskCompanyName;
            }

            public void setTaskCompanyName(String taskCompanyName) {
                this.taskCompanyName = taskCompanyName;
            }

            public String getTaskCompanyId() {
                return taskCompanyId;
            }

            public void setTaskCompanyId(String taskCompanyId) {
                this.taskCompanyId = taskCompanyId;
            }
        }
    }
}
