/*
 * Models a route record as a tree of mutable beans: the outer object holds a DataBean plus a list
 * of strings, and DataBean holds the route itself (RouteBean), its apply, detail and memo parts,
 * and lists of fee bills, passengers, expected locations, end points and sub-records. Every type
 * is a plain holder of private fields with a getter and setter per field and no checks, defaults
 * or cross-field logic, so a value read back is exactly the last one set, or null, 0, 0.0 or false
 * if never set. Several names repeat at different levels with different types, and nothing here
 * copies or syncs values between those copies. The nested types implement Serializable, so
 * whatever is stored in their fields must be serializable too for Java serialization of them to
 * succeed.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataRouteInfo extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until setData is called, and every nested value is reached through it, so a chain such
     * as getData().getRoute().getId() throws NullPointerException at the first level that was
     * never set.
     */
    private DataBean data;
    /**
     * A list of plain strings, separate from DataBean's routeSub, which holds RouteSubBean
     * objects; the two share a name but nothing in this code fills one from the other.
     */
    private List<String> routeSub;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding to or clearing the returned
     * list changes this instance and is seen by anyone else holding the same reference.
     */
    public List<String> getRouteSub() {
        return routeSub;
    }

    public void setRouteSub(List<String> routeSub) {
        this.routeSub = routeSub;
    }

    /**
     * Groups the parts of one route record. Its routeSub, routeFeeBill and routePassenger lists
     * have twins of the same element types inside RouteBean; these are separate fields, so a list
     * set here is not visible through getRoute().getRouteSub() unless the caller stores the same
     * list there as well.
     */
    public static class DataBean implements Serializable {
        /**
         * Each bill's amount is text, so any total over this list has to parse every entry first:
         * parsing "12.5" and "7.5" gives 20.0, while a null amount makes Double.parseDouble throw
         * NullPointerException and "abc" makes it throw NumberFormatException.
         */
        private List<RouteFeeBillBean> routeFeeBill;

        public List<RouteFeeBillBean> getRouteFeeBill() {
            return routeFeeBill;
        }

        public void setRouteFeeBill(List<RouteFeeBillBean> routeFeeBill) {
            this.routeFeeBill = routeFeeBill;
        }

        /**
         * Each RouteLocation carries a passenger and passengerId next to its address, so the same
         * person can appear both here and in routePassenger; nothing here links or de-duplicates
         * the two lists.
         */
        private List<RouteLocation> expectLocation;
        /**
         * A single MemoBean whose fee amounts are doubles, unlike the string amounts in
         * RouteFeeBillBean and RouteDetailBean, so code mixing the two must convert between text
         * and numbers.
         */
        private MemoBean memo;
        /**
         * Typed as RouteBean here, while RouteBean itself has a String field also named route, so
         * getRoute() on DataBean and getRoute() on RouteBean return different types.
         */
        private RouteBean route;
        /**
         * A RouteApplyBean object at this level; RouteBean and RouteSubBean each have a field of
         * the same name that is only a String.
         */
        private RouteApplyBean routeApply;
        private RouteDetailBean routeDetail;
        /**
         * A list of end points here, but a single String of the same name in RouteBean, so an
         * element from this list cannot be stored there without turning it into text.
         */
        private List<RouteEndBean> routeEnd;
        /**
         * Passengers as name and id pairs; nothing keeps this list in step with the passenger
         * fields of expectLocation.
         */
        private List<RoutePassengerBean> routePassenger;
        private List<RouteSubBean> routeSub;

        public List<RouteLocation> getExpectLocation() {
            return expectLocation;
        }

        public void setExpectLocation(List<RouteLocation> expectLocation) {
            this.expectLocation = expectLocation;
        }

        public MemoBean getMemo() {
            return memo;
        }

        public void setMemo(MemoBean memo) {
            this.memo = memo;
        }

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public RouteApplyBean getRouteApply() {
            return routeApply;
        }

        public void setRouteApply(RouteApplyBean routeApply) {
            this.routeApply = routeApply;
        }

        public RouteDetailBean getRouteDetail() {
            return routeDetail;
        }

        public void setRouteDetail(RouteDetailBean routeDetail) {
            this.routeDetail = routeDetail;
        }

        public List<RouteEndBean> getRouteEnd() {
            return routeEnd;
        }

        public void setRouteEnd(List<RouteEndBean> routeEnd) {
            this.routeEnd = routeEnd;
        }

        public List<RoutePassengerBean> getRoutePassenger() {
            return routePassenger;
        }

        public void setRoutePassenger(List<RoutePassengerBean> routePassenger) {
            this.routePassenger = routePassenger;
        }

        /**
         * Like the other list getters, hands back the very list that was set, or null if
         * setRouteSub was never called; an empty list and null are different states to a caller.
         */
        public List<RouteSubBean> getRouteSub() {
            return routeSub;
        }

        public void setRouteSub(List<RouteSubBean> routeSub) {
            this.routeSub = routeSub;
        }

        /**
         * Holds five fee amounts and a free-text remark. The fees are primitive doubles, so a fee
         * that was never set reads 0.0 and cannot be told apart from a real zero.
         */
        public static class MemoBean implements Serializable {
            /**
             * Like the other four fees, a binary floating-point value, so sums are not always
             * exact: 0.1 in bridgeFee plus 0.2 in parkingFee gives 0.30000000000000004, which
             * shows if a total is compared with a string amount or printed without rounding.
             */
            private double accommodationFee;
            private double bridgeFee;
            private double foodFee;
            private double maintenanceFee;
            private double parkingFee;
            /**
             * The only reference-typed field in MemoBean, so it alone can be null.
             */
            private String remark;

            public double getAccommodationFee() {
                return accommodationFee;
            }

            public void setAccommodationFee(double accommodationFee) {
                this.accommodationFee = accommodationFee;
            }

            public double getBridgeFee() {
                return bridgeFee;
            }

            public void setBridgeFee(double bridgeFee) {
                this.bridgeFee = bridgeFee;
            }

            public double getFoodFee() {
                return foodFee;
            }

            public void setFoodFee(double foodFee) {
                this.foodFee = foodFee;
            }

            public double getMaintenanceFee() {
                return maintenanceFee;
            }

            public void setMaintenanceFee(double maintenanceFee) {
                this.maintenanceFee = maintenanceFee;
            }

            public double getParkingFee() {
                return parkingFee;
            }

            public void setParkingFee(double parkingFee) {
                this.parkingFee = parkingFee;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Carries the application side of a route: car identity, purpose, status and the boarding
         * and leaving records. Every field except leaseCar is a String, so statuses, times and ids
         * are kept as text with no format or range check.
         */
        public static class RouteApplyBean implements Serializable {
            /**
             * Declared apart from carPurpose and carPurposeRemark; setting any one of the three
             * never updates the others.
             */
            private String carPurposeId;

            public String getCarPurposeId() {
                return carPurposeId;
            }

            public void setCarPurposeId(String carPurposeId) {
                this.carPurposeId = carPurposeId;
            }

            private String applyStatus;
            /**
             * The spelling is part of the property name used by getBatchApprpvalId and
             * setBatchApprpvalId, so any code or mapping that looks the property up by name must
             * use exactly this spelling.
             */
            private String batchApprpvalId;
            /**
             * carInfoId, carType and the routeId below also exist in RouteBean or RouteDetailBean;
             * each copy is set on its own and the code never compares them.
             */
            private String carInfoId;
            private String carPic;
            private String carPlate;
            private String carPurpose;
            private String carPurposeRemark;
            private String carType;
            private String carTypeName;
            private String getOffCarPic;
            /**
             * Field names that begin with get give accessors named getGetOffCarTime and
             * setGetOffCarTime; under JavaBeans naming the property is getOffCarTime, not
             * offCarTime.
             */
            private String getOffCarTime;
            private String getOnCarPic;
            /**
             * Times are text, so ordering getOnCarTime against getOffCarTime with String.compareTo
             * goes by characters, not by time: were they written "9:30" and "10:15", "9:30" would
             * sort later because '9' is greater than '1'.
             */
            private String getOnCarTime;
            /**
             * A String, not a boolean, read through getIsMatch, so its bean property name is
             * isMatch.
             */
            private String isMatch;
            /**
             * The only primitive field here: it defaults to false, and its reader is isLeaseCar,
             * so the bean property is leaseCar.
             */
            private boolean leaseCar;
            private String routeApprovalInfoId;
            private String routeId;

            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getBatchApprpvalId() {
                return batchApprpvalId;
            }

            public void setBatchApprpvalId(String batchApprpvalId) {
                this.batchApprpvalId = batchApprpvalId;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }

            public String getCarPic() {
                return carPic;
            }

            public void setCarPic(String carPic) {
                this.carPic = carPic;
            }

            public String getCarPlate() {
                return carPlate;
            }

            public void setCarPlate(String carPlate) {
                this.carPlate = carPlate;
            }

            public String getCarPurpose() {
                return carPurpose;
            }

            public void setCarPurpose(String carPurpose) {
                this.carPurpose = carPurpose;
            }

            public String getCarPurposeRemark() {
                return carPurposeRemark;
            }

            public void setCarPurposeRemark(String carPurposeRemark) {
                this.carPurposeRemark = carPurposeRemark;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public void setCarTypeName(String carTypeName) {
                this.carTypeName = carTypeName;
            }

            public String getGetOffCarPic() {
                return getOffCarPic;
            }

            public void setGetOffCarPic(String getOffCarPic) {
                this.getOffCarPic = getOffCarPic;
            }

            public String getGetOffCarTime() {
                return getOffCarTime;
            }

            public void setGetOffCarTime(String getOffCarTime) {
                this.getOffCarTime = getOffCarTime;
            }

            public String getGetOnCarPic() {
                return getOnCarPic;
            }

            public void setGetOnCarPic(String getOnCarPic) {
                this.getOnCarPic = getOnCarPic;
            }

            public String getGetOnCarTime() {
                return getOnCarTime;
            }

            public void setGetOnCarTime(String getOnCarTime) {
                this.getOnCarTime = getOnCarTime;
            }

            public String getIsMatch() {
                return isMatch;
            }

            public void setIsMatch(String isMatch) {
                this.isMatch = isMatch;
            }

            public boolean isLeaseCar() {
                return leaseCar;
            }

            public void setLeaseCar(boolean leaseCar) {
                this.leaseCar = leaseCar;
            }

            public String getRouteApprovalInfoId() {
                return routeApprovalInfoId;
            }

            public void setRouteApprovalInfoId(String routeApprovalInfoId) {
                this.routeApprovalInfoId = routeApprovalInfoId;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }
        }

        /**
         * Holds the route's own fields: ids, car, start and end addresses, expected and actual
         * times, expense links, status and type, plus its own copies of the fee bill, passenger
         * and sub-record lists. Fields and accessors are interleaved for the first three, which
         * has no effect on behavior.
         */
        public static class RouteBean implements Serializable {
            private boolean hasRoute;

            /**
             * This reader lacks the is or get prefix that JavaBeans introspection looks for, so
             * tools that find properties that way see hasRoute as having a setter and no reader.
             */
            public boolean hasRoute() {
                return hasRoute;
            }

            public void setHasRoute(boolean hasRoute) {
                this.hasRoute = hasRoute;
            }

            /**
             * startLocal is kept as text, separately from startAddress; nothing here keeps the two
             * consistent.
             */
            private String startLocal;

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
            }

            /**
             * A primitive int, so an unset value reads 0, the same as an explicit setEnable(0).
             */
            private int enable;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            private String carInfoId;
            private String carType;
            private String endAddress;
            private String endTime;
            /**
             * Each expected end and start is split into address text and a separate Local string,
             * set independently, with no check that both halves are present.
             */
            private String expectEndAddress;
            private String expectEndLocal;
            private String expectEndTime;
            private String expectStartAddress;
            private String expectStartLocal;
            private String expectStartTime;
            /**
             * expenseId and expenseStatus are separate strings; nothing requires a status to be
             * set only when an id is.
             */
            private String expenseId;
            private String expenseStatus;
            /**
             * RouteApplyBean and RouteDetailBean each carry their own routeId, and this code never
             * compares them with this id.
             */
            private String id;
            /**
             * An int rather than a boolean, read through getIsGpsHardware; an unset value reads 0.
             */
            private int isGpsHardware;
            /**
             * These four fields share names with DataBean's typed route, routeApply, routeDetail
             * and routeEnd but are plain Strings holding whatever text was set; no parsing links
             * them to the bean forms.
             */
            private String route;
            private String routeApply;
            private String routeDetail;
            private String routeEnd;
            /**
             * The qualified types name the same nested classes DataBean uses, so one list can be
             * shared with DataBean's routeFeeBill by reference, but setting it in one place still
             * leaves the other field unchanged.
             */
            private List<DataRouteInfo.DataBean.RouteFeeBillBean> routeFeeBill;
            private List<DataRouteInfo.DataBean.RoutePassengerBean> routePassenger;
            private String routeStatus;
            private List<DataRouteInfo.DataBean.RouteSubBean> routeSub;
            private String routeType;
            private String startAddress;
            private String startTime;
            /**
             * Kept next to startTime and endTime as a separate text value, with no ordering check
             * among the three.
             */
            private String stopTime;

            public String getCarInfoId() {
                return carInfoId;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getExpectEndLocal() {
                return expectEndLocal;
            }

            public void setExpectEndLocal(String expectEndLocal) {
                this.expectEndLocal = expectEndLocal;
            }

            public String getExpectEndTime() {
                return expectEndTime;
            }

            public void setExpectEndTime(String expectEndTime) {
                this.expectEndTime = expectEndTime;
            }

            public String getExpectStartAddress() {
                return expectStartAddress;
            }

            public void setExpectStartAddress(String expectStartAddress) {
                this.expectStartAddress = expectStartAddress;
            }

            public String getExpectStartLocal() {
                return expectStartLocal;
            }

            public void setExpectStartLocal(String expectStartLocal) {
                this.expectStartLocal = expectStartLocal;
            }

            public String getExpectStartTime() {
                return expectStartTime;
            }

            public void setExpectStartTime(String expectStartTime) {
                this.expectStartTime = expectStartTime;
            }

            public String getExpenseId() {
                return expenseId;
            }

            public void setExpenseId(String expenseId) {
                this.expenseId = expenseId;
            }

            public String getExpenseStatus() {
                return expenseStatus;
            }

            public void setExpenseStatus(String expenseStatus) {
                this.expenseStatus = expenseStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsGpsHardware() {
                return isGpsHardware;
            }

            public void setIsGpsHardware(int isGpsHardware) {
                this.isGpsHardware = isGpsHardware;
            }

            public String getRoute() {
                return route;
            }

            public void setRoute(String route) {
                this.route = route;
            }

            public String getRouteApply() {
                return routeApply;
            }

            public void setRouteApply(String routeApply) {
                this.routeApply = routeApply;
            }

            public String getRouteDetail() {
                return routeDetail;
            }

            public void setRouteDetail(String routeDetail) {
                this.routeDetail = routeDetail;
            }

            public String getRouteEnd() {
                return routeEnd;
            }

            public void setRouteEnd(String routeEnd) {
                this.routeEnd = routeEnd;
            }

            public List<DataRouteInfo.DataBean.RouteFeeBillBean> getRouteFeeBill() {
                return routeFeeBill;
            }

            public void setRouteFeeBill(List<DataRouteInfo.DataBean.RouteFeeBillBean> routeFeeBill) {
                this.routeFeeBill = routeFeeBill;
            }

            public List<DataRouteInfo.DataBean.RoutePassengerBean> getRoutePassenger() {
                return routePassenger;
            }

            public void setRoutePassenger(List<DataRouteInfo.DataBean.RoutePassengerBean> routePassenger) {
                this.routePassenger = routePassenger;
            }

            public String getRouteStatus() {
                return routeStatus;
            }

            public void setRouteStatus(String routeStatus) {
                this.routeStatus = routeStatus;
            }

            public List<DataRouteInfo.DataBean.RouteSubBean> getRouteSub() {
                return routeSub;
            }

            public void setRouteSub(List<DataRouteInfo.DataBean.RouteSubBean> routeSub) {
                this.routeSub = routeSub;
            }

            public String getRouteType() {
                return routeType;
            }

            public void setRouteType(String routeType) {
                this.routeType = routeType;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStopTime() {
                return stopTime;
            }

            public void setStopTime(String stopTime) {
                this.stopTime = stopTime;
            }
        }

        /**
         * Holds road figures and rental fee values, all as Strings, so arithmetic on them needs
         * parsing and a decision about null or non-numeric text; Double.parseDouble("abc"), for
         * example, throws NumberFormatException.
         */
        public static class RouteDetailBean implements Serializable {
            /**
             * expectPredis pairs by name with RouteSubBean.predis; both are text and nothing here
             * relates them.
             */
            private String expectPredis;
            private String expenseRoad;
            /**
             * Two rental fee values and a unit string are stored side by side; no code here
             * chooses which fee applies or combines either one with the unit.
             */
            private String rentalAvgFee;
            private String rentalByKilometreFee;
            private String rentalFeeUnit;
            private String repairRoad;
            private String routeId;
            private String runRoad;

            public String getExpectPredis() {
                return expectPredis;
            }

            public void setExpectPredis(String expectPredis) {
                this.expectPredis = expectPredis;
            }

            public String getExpenseRoad() {
                return expenseRoad;
            }

            public void setExpenseRoad(String expenseRoad) {
                this.expenseRoad = expenseRoad;
            }

            public String getRentalAvgFee() {
                return rentalAvgFee;
            }

            public void setRentalAvgFee(String rentalAvgFee) {
                this.rentalAvgFee = rentalAvgFee;
            }

            public String getRentalByKilometreFee() {
                return rentalByKilometreFee;
            }

            public void setRentalByKilometreFee(String rentalByKilometreFee) {
                this.rentalByKilometreFee = rentalByKilometreFee;
            }

            public String getRentalFeeUnit() {
                return rentalFeeUnit;
            }

            public void setRentalFeeUnit(String rentalFeeUnit) {
                this.rentalFeeUnit = rentalFeeUnit;
            }

            public String getRepairRoad() {
                return repairRoad;
            }

            public void setRepairRoad(String repairRoad) {
                this.repairRoad = repairRoad;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public String getRunRoad() {
                return runRoad;
            }

            public void setRunRoad(String runRoad) {
                this.runRoad = runRoad;
            }
        }

        /**
         * One end point as a pair of strings, address and local, set independently of each other.
         */
        public static class RouteEndBean implements Serializable {
            private String address;
            private String local;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocal() {
                return local;
            }

            public void setLocal(String local) {
                this.local = local;
            }
        }

        /**
         * One fee entry: amount and consume type as text, plus a list of attachment entries. A
         * null or empty carAttachVoList only means none was set; nothing here requires one.
         */
        public static class RouteFeeBillBean implements Serializable {
            private String amount;
            /**
             * The elements are BillListBean even though the field and accessors say
             * carAttachVoList, so lookups by property name must use carAttachVoList.
             */
            private List<BillListBean> carAttachVoList;
            private String consumeType;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public List<BillListBean> getCarAttachVoList() {
                return carAttachVoList;
            }

            public void setCarAttachVoList(List<BillListBean> carAttachVoList) {
                this.carAttachVoList = carAttachVoList;
            }

            public String getConsumeType() {
                return consumeType;
            }

            public void setConsumeType(String consumeType) {
                this.consumeType = consumeType;
            }

            /**
             * Two path strings stored independently; nothing derives one from the other.
             */
            public static class BillListBean implements Serializable {
                private String abbreviatePath;
                private String path;

                public String getAbbreviatePath() {
                    return abbreviatePath;
                }

                public void setAbbreviatePath(String abbreviatePath) {
                    this.abbreviatePath = abbreviatePath;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }

        /**
         * Has the same address, addressType and location trio as RouteSubBean, plus passenger
         * fields, but the classes share no base type, so code handling both must copy field by
         * field.
         */
        public static class RouteLocation implements Serializable {
            private String address;
            /**
             * An unset addressType reads 0, the same as an explicit 0.
             */
            private int addressType;
            private String location;
            private String passenger;
            private String passengerId;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getAddressType() {
                return addressType;
            }

            public void setAddressType(int addressType) {
                this.addressType = addressType;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getPassenger() {
                return passenger;
            }

            public void setPassenger(String passenger) {
                this.passenger = passenger;
            }

            public String getPassengerId() {
                return passengerId;
            }

            public void setPassengerId(String passengerId) {
                this.passengerId = passengerId;
            }
        }

        /**
         * No equals or hashCode override, so two beans with the same passengerId are different
         * objects to List.contains, List.remove and HashSet; removing duplicate passengers takes
         * an explicit comparison on passengerId.
         */
        public static class RoutePassengerBean implements Serializable {
            private String passenger;
            private String passengerId;

            public String getPassenger() {
                return passenger;
            }

            public void setPassenger(String passenger) {
                this.passenger = passenger;
            }

            public String getPassengerId() {
                return passengerId;
            }

            public void setPassengerId(String passengerId) {
                this.passengerId = passengerId;
            }
        }

        /**
         * One sub-record of a route with a single address, location and type, plus its own start
         * and end points and times. Only enabled and addressType are primitives; every other field
         * defaults to null.
         */
        public static class RouteSubBean implements Serializable {
            private String address;
            private int addressType;
            /**
             * Defaults to false, so a bean built without calling setEnabled(true) reads as not
             * enabled; its reader is isEnabled.
             */
            private boolean enabled;
            /**
             * endAddress and endLocal are set separately from expectEndAddress and expectEndLocal;
             * nothing here fills the actual end from the expected one.
             */
            private String endAddress;
            private String endLocal;
            private String endTime;
            private String expectEndAddress;
            private String expectEndLocal;
            private String id;
            private String local;
            private String location;
            /**
             * Text, like expectPredis in RouteDetailBean; no parsing or unit is applied here.
             */
            private String predis;
            /**
             * A String here, not a RouteApplyBean; it holds whatever text was set.
             */
            private String routeApply;
            private String startAddress;
            private String startLocal;
            private String startTime;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getAddressType() {
                return addressType;
            }

            public void setAddressType(int addressType) {
                this.addressType = addressType;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndLocal() {
                return endLocal;
            }

            public void setEndLocal(String endLocal) {
                this.endLocal = endLocal;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getExpectEndLocal() {
                return expectEndLocal;
            }

            public void setExpectEndLocal(String expectEndLocal) {
                this.expectEndLocal = expectEndLocal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLocal() {
                return local;
            }

            public void setLocal(String local) {
                this.local = local;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getPredis() {
                return predis;
            }

            public void setPredis(String predis) {
                this.predis = predis;
            }

            public String getRouteApply() {
                return routeApply;
            }

            public void setRouteApply(String routeApply) {
                this.routeApply = routeApply;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
