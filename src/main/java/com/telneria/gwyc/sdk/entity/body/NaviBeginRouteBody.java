/*
 * Builds the request for starting a navigated route: who travels (company and employee ids), the
 * actual start, a planned start with one or more destinations, the estimated distance and price,
 * boarding photo and time, coupon details and a vehicle info id. It extends BaseRequest and offers
 * four constructors, each taking a longer argument list than the one before and sharing the same
 * leading order. Any field a chosen constructor does not take is filled afterwards through its
 * setter. There is no no-argument constructor, since explicit ones are declared.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.ExpectEndAddressEntity;
import com.telneria.gwyc.sdk.entity.request.BaseRequest;

import java.util.List;

public class NaviBeginRouteBody extends BaseRequest {

    private String companyId;//	企业ID
    private String employeeId; //	员工ID

    private String expectUseTime;//	预计出行时间
    private String startAddress;//	开始地址
    /**
     * startAddress and startLocal hold the actual start and are filled from the expectUseAddress
     * and expectUseLocal constructor arguments; expectStartAddress and expectStartLocal below are
     * a separate planned start.
     */
    private String startLocal;//	起点经纬度

    /**
     * Every constructor takes this value; it stays a String like the price, so its unit and number
     * format are agreed outside this class.
     */
    private String expectPredis;//	预计里程

    private String expectStartAddress;//	起点名称
    private String expectStartLocal;//	起点经纬度

    private String routeId;//	行程Id
    private String expectPrice;//	价格
    private String getOnCarPic;  //上车图片
    private String getOnCarTime; // 上车时间
    /**
     * Each entry carries one destination's name and coordinates; the list is assigned directly
     * rather than copied, so later changes the caller makes to it show up in this body.
     */
    private List<ExpectEndAddressEntity> expectEndAddressList;//	终点名称/终点经纬度 多个

    /**
     * Coupon validity times are plain strings; no format, and no rule that start comes before end,
     * is checked here.
     */
    private String couponStartTime;//        红包有效开始时间
    private String couponEndTime;//        红包有效结束时间
    private String couponType;//        福利券类型
    private String couponChannel;//优惠券生效渠道
    private String couponCode;//优惠券识别码

    //车辆信息id
    private String carInfoId;


    public void setGetOnCarPic(String getOnCarPic) {
        this.getOnCarPic = getOnCarPic;
    }

    public String getGetOnCarPic() {
        return getOnCarPic;
    }

    public void setGetOnCarTime(String getOnCarTime) {
        this.getOnCarTime = getOnCarTime;
    }

    public String getGetOnCarTime() {
        return getOnCarTime;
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

    public List<ExpectEndAddressEntity> getExpectEndAddressList() {
        return expectEndAddressList;
    }

    public void setExpectEndAddressList(List<ExpectEndAddressEntity> expectEndAddressList) {
        this.expectEndAddressList = expectEndAddressList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getExpectPredis() {
        return expectPredis;
    }

    public void setExpectPredis(String expectPredis) {
        this.expectPredis = expectPredis;
    }

    public String getExpectUseTime() {
        return expectUseTime;
    }

    public void setExpectUseTime(String expectUseTime) {
        this.expectUseTime = expectUseTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    /**
     * The parameter is named expectUseAddress but it writes startAddress, matching the argument
     * names the constructors use for the actual start.
     */
    public void setStartAddress(String expectUseAddress) {
        this.startAddress = expectUseAddress;
    }

    public String getStartLocal() {
        return startLocal;
    }

    /**
     * Like setStartAddress, an expectUse-named argument fills the actual start coordinates.
     */
    public void setStartLocal(String expectUseLocal) {
        this.startLocal = expectUseLocal;
    }


    public String getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponChannel() {
        return couponChannel;
    }

    public void setCouponChannel(String couponChannel) {
        this.couponChannel = couponChannel;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    /**
     * Shortest form: sets only company, employee, estimated distance and the actual start, so the
     * planned points, destination list, route, price, boarding and coupon fields stay null until
     * their setters are called.
     */
    public NaviBeginRouteBody(
            String companyId,
            String employeeId,
            String expectPredis,
            String expectUseAddress,
            String expectUseLocal) {

        this.companyId = companyId;

        this.expectPredis = expectPredis;

        this.employeeId = employeeId;

        this.startAddress = expectUseAddress;

        this.startLocal = expectUseLocal;
    }

    /**
     * Adds the planned start point and the destination list to the first form's five values;
     * route, time, price, boarding, coupon and vehicle fields still need setters.
     */
    public NaviBeginRouteBody(
            String companyId,
            String employeeId,

            String expectPredis,
            String expectUseAddress,
            String expectUseLocal,

            String expectStartAddress,
            String expectStartLocal,
            List<ExpectEndAddressEntity> expectEndAddressList) {

        this.companyId = companyId;

        this.expectPredis = expectPredis;

        this.employeeId = employeeId;

        this.startAddress = expectUseAddress;

        this.startLocal = expectUseLocal;

        this.expectStartAddress = expectStartAddress;

        this.expectStartLocal = expectStartLocal;

        this.expectEndAddressList = expectEndAddressList;

    }

    /**
     * Takes the second form's eight arguments plus the five coupon fields; it has no parameters
     * for routeId, expectUseTime, expectPrice, getOnCarPic, getOnCarTime or carInfoId, so a caller
     * needing those sets them through the setters after construction.
     */
    public NaviBeginRouteBody(
            String companyId,
            String employeeId,

            String expectPredis,
            String expectUseAddress,
            String expectUseLocal,

            String expectStartAddress,
            String expectStartLocal,
            List<ExpectEndAddressEntity> expectEndAddressList,

            String couponStartTime,//        红包有效开始时间
            String couponEndTime,//        红包有效结束时间
            String couponType,//        福利券类型
            String couponChannel,//优惠券生效渠道
            String couponCode//优惠券识别码
    ) {

        this.companyId = companyId;

        this.employeeId = employeeId;

        this.expectPredis = expectPredis;

        this.startAddress = expectUseAddress;

        this.startLocal = expectUseLocal;

        this.expectStartAddress = expectStartAddress;

        this.expectStartLocal = expectStartLocal;

        this.expectEndAddressList = expectEndAddressList;

        this.routeId = routeId;

        this.expectUseTime = expectUseTime;

        this.expectPrice = expectPrice;

        this.getOnCarPic = getOnCarPic;

        this.getOnCarTime = getOnCarTime;

        this.couponStartTime = couponStartTime;//        红包有效开始时间
        this.couponEndTime = couponEndTime;//        红包有效结束时间
        this.couponType = couponType;//        福利券类型
        this.couponChannel=couponChannel;//优惠券生效渠道
        this.couponCode=couponCode;//优惠券识别码

    }

    /**
     * Full form: sets every field. It keeps the shorter forms' order, inserts routeId,
     * expectUseTime, expectPrice, getOnCarPic and getOnCarTime before the coupon fields and puts
     * carInfoId last. Since every argument except the list is a String, swapped arguments still
     * compile, so callers must follow this order exactly.
     */
    public NaviBeginRouteBody(
            String companyId,
            String employeeId,

            String expectPredis,
            String expectUseAddress,
            String expectUseLocal,

            String expectStartAddress,
            String expectStartLocal,
            List<ExpectEndAddressEntity> expectEndAddressList,

            String routeId,
            String expectUseTime,
            String expectPrice,
            String getOnCarPic,
            String getOnCarTime,

            String couponStartTime,//        红包有效开始时间
            String couponEndTime,//        红包有效结束时间
            String couponType,//        福利券类型
            String couponChannel,//优惠券生效渠道
            String couponCode,//优惠券识别码
                String carInfoId//车辆信息id
    ) {

        this.companyId = companyId;

        this.employeeId = employeeId;

        this.expectPredis = expectPredis;

        // The expectUse arguments land in the actual start fields, not in expectStartAddress or
        // expectStartLocal, which come from their own arguments just below.
        this.startAddress = expectUseAddress;

        this.startLocal = expectUseLocal;

        this.expectStartAddress = expectStartAddress;

        this.expectStartLocal = expectStartLocal;

        this.expectEndAddressList = expectEndAddressList;

        this.routeId = routeId;

        this.expectUseTime = expectUseTime;

        this.expectPrice = expectPrice;

        this.getOnCarPic = getOnCarPic;

        this.getOnCarTime = getOnCarTime;

        this.couponStartTime = couponStartTime;//        红包有效开始时间
        this.couponEndTime = couponEndTime;//        红包有效结束时间
        this.couponType = couponType;//        福利券类型
        this.couponChannel=couponChannel;//优惠券生效渠道
        this.couponCode=couponCode;//优惠券识别码

        this.carInfoId=carInfoId;//车辆信息id
    }
}
