/*
 * Parcelable data holder for one coupon or activity record, covering identity, shop, review and
 * promotion status, timing, amounts and a list of FullReductions tiers, almost all kept as
 * strings. Values arrive in one of two ways: through the no-argument constructor plus setters, or
 * from a Parcel via CREATOR, which calls the Parcel constructor. writeToParcel and the Parcel
 * constructor form a pair that must handle the same fields in the same order, because Parcel data
 * carries no field names. Getters return the stored values directly, except getDiscount and
 * getThresholdAmount, which pass the raw string through XFeteUtil.subZeroAndDot. The public fields
 * keep the unprocessed value.
 */
package com.telneria.xfete.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.telneria.xfete.XFeteUtil;

import java.util.List;

/**
 * 优惠券详情
 */
public class Coupon implements Parcelable {

    public String activityIntroduce; //活动介绍
    public String activityName; //活动名称
    public String activityStatus; //活动状态
    public String activityStatusName; //活动状态名称
    public String activityType; //活动类型
    public String activityTypeName; //活动类型名称
    public String beginTime; //开始时间
    public String checkStatus; //审核状态
    public String checkStatusName; //审核状态名称
    public String checkUsername; //所属审核人
    public String createBy; //创建者
    public String createTime; //创建时间
    public String createUserPhone; //发布人手机号
    public String createUsername; //发布人名称
    public String discount; //折扣(优惠券)
    public String downTime; //下架时间
    public String finishTime; //结束时间(活动)
    /**
     * Declared here but parceled last, after weekDayStr, in both the Parcel constructor and
     * writeToParcel; declaration order has no effect on the Parcel layout.
     */
    public List<FullReductions> fullReductions; //满减集合（活动）
    public String giftName; //赠品名称
    public String giftSum; //赠品数量
    public String id; //主键
    public String numPer; //每人限领(优惠券)
    public String numSurplus; //剩余可领(优惠券)
    public String popularizeOrder; //活动推广排序
    public String popularizeStatus; //活动推广状态
    public String popularizeStatusName; //活动推广状态名称
    public String refuseReason; //拒绝理由
    public String shopId; //所属店铺id
    public String shopName; //店铺名称
    public String thresholdAmount; //使用门槛
    public String timeBlock; //时间段（优惠券）
    public List<String> timeBlockList; //时间段集合（优惠券）
    public String timeType; //时段类型
    public String weekDay; //星期
    /**
     * weekDay, weekDayInt and weekDayStr are independent fields; nothing in this class keeps them
     * in step with each other.
     */
    public List<String> weekDayInt; //星期（数字集合）
    public List<String> weekDayStr; //星期（星期字集合）

    /**
     * Used when building a Coupon outside a Parcel; every field starts as null, including the four
     * lists.
     */
    public Coupon() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: 30 strings from
     * activityIntroduce to timeBlock, then timeBlockList, timeType, weekDay, weekDayInt,
     * weekDayStr, and finally fullReductions. Adding, removing or reordering a read without the
     * matching write shifts every later value into the wrong field or makes the list reads fail.
     */
    public Coupon(Parcel in) {
        activityIntroduce = in.readString();
        activityName = in.readString();
        activityStatus = in.readString();
        activityStatusName = in.readString();
        activityType = in.readString();
        activityTypeName = in.readString();
        beginTime = in.readString();
        checkStatus = in.readString();
        checkStatusName = in.readString();
        checkUsername = in.readString();
        createBy = in.readString();
        createTime = in.readString();
        createUserPhone = in.readString();
        createUsername = in.readString();
        discount = in.readString();
        downTime = in.readString();
        finishTime = in.readString();
        giftName = in.readString();
        giftSum = in.readString();
        id = in.readString();
        numPer = in.readString();
        numSurplus = in.readString();
        popularizeOrder = in.readString();
        popularizeStatus = in.readString();
        popularizeStatusName = in.readString();
        refuseReason = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        thresholdAmount = in.readString();
        timeBlock = in.readString();
        // createStringArrayList gives null when writeStringList was given null, so a null list
        // survives the round trip as null rather than as an empty list.
        timeBlockList = in.createStringArrayList();
        timeType = in.readString();
        weekDay = in.readString();
        weekDayInt = in.createStringArrayList();
        weekDayStr = in.createStringArrayList();
        // Each element is rebuilt by FullReductions.CREATOR, so the element layout is defined by
        // FullReductions.writeToParcel; a null list written by writeTypedList comes back as null.
        fullReductions = in.createTypedArrayList(FullReductions.CREATOR);
    }

    /**
     * Required by Parcelable for unparceling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write side of the Parcel constructor; flags is not used here, and each write must keep its
     * position relative to the matching read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityIntroduce);
        dest.writeString(activityName);
        dest.writeString(activityStatus);
        dest.writeString(activityStatusName);
        dest.writeString(activityType);
        dest.writeString(activityTypeName);
        dest.writeString(beginTime);
        dest.writeString(checkStatus);
        dest.writeString(checkStatusName);
        dest.writeString(checkUsername);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(createUserPhone);
        dest.writeString(createUsername);
        dest.writeString(discount);
        dest.writeString(downTime);
        dest.writeString(finishTime);
        dest.writeString(giftName);
        dest.writeString(giftSum);
        dest.writeString(id);
        dest.writeString(numPer);
        dest.writeString(numSurplus);
        dest.writeString(popularizeOrder);
        dest.writeString(popularizeStatus);
        dest.writeString(popularizeStatusName);
        dest.writeString(refuseReason);
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(thresholdAmount);
        dest.writeString(timeBlock);
        // writeStringList writes a marker for a null list, so no null check is needed before the
        // three list writes.
        dest.writeStringList(timeBlockList);
        dest.writeString(timeType);
        dest.writeString(weekDay);
        dest.writeStringList(weekDayInt);
        dest.writeStringList(weekDayStr);
        // Written last to mirror the final read; each element is written by its own writeToParcel.
        dest.writeTypedList(fullReductions);
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityStatusName() {
        return activityStatusName;
    }

    public void setActivityStatusName(String activityStatusName) {
        this.activityStatusName = activityStatusName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public String getCheckUsername() {
        return checkUsername;
    }

    public void setCheckUsername(String checkUsername) {
        this.checkUsername = checkUsername;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    /**
     * Returns the stored discount after XFeteUtil.subZeroAndDot, while setDiscount and the public
     * field keep the raw string, so code reading the field directly can see a different value from
     * this getter.
     */
    public String getDiscount() {
        return XFeteUtil.subZeroAndDot(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this Coupon.
     */
    public List<FullReductions> getFullReductions() {
        return fullReductions;
    }

    /**
     * Stores the caller's list as given; it is later parceled element by element through
     * writeTypedList.
     */
    public void setFullReductions(List<FullReductions> fullReductions) {
        this.fullReductions = fullReductions;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftSum() {
        return giftSum;
    }

    public void setGiftSum(String giftSum) {
        this.giftSum = giftSum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumPer() {
        return numPer;
    }

    public void setNumPer(String numPer) {
        this.numPer = numPer;
    }

    public String getNumSurplus() {
        return numSurplus;
    }

    public void setNumSurplus(String numSurplus) {
        this.numSurplus = numSurplus;
    }

    public String getPopularizeOrder() {
        return popularizeOrder;
    }

    public void setPopularizeOrder(String popularizeOrder) {
        this.popularizeOrder = popularizeOrder;
    }

    public String getPopularizeStatus() {
        return popularizeStatus;
    }

    public void setPopularizeStatus(String popularizeStatus) {
        this.popularizeStatus = popularizeStatus;
    }

    public String getPopularizeStatusName() {
        return popularizeStatusName;
    }

    public void setPopularizeStatusName(String popularizeStatusName) {
        this.popularizeStatusName = popularizeStatusName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Same handling as getDiscount: the threshold is returned through XFeteUtil.subZeroAndDot,
     * while the field and setter stay raw.
     */
    public String getThresholdAmount() {
        return XFeteUtil.subZeroAndDot(thresholdAmount);
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getTimeBlock() {
        return timeBlock;
    }

    public void setTimeBlock(String timeBlock) {
        this.timeBlock = timeBlock;
    }

    public List<String> getTimeBlockList() {
        return timeBlockList;
    }

    public void setTimeBlockList(List<String> timeBlockList) {
        this.timeBlockList = timeBlockList;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public List<String> getWeekDayInt() {
        return weekDayInt;
    }

    public void setWeekDayInt(List<String> weekDayInt) {
        this.weekDayInt = weekDayInt;
    }

    public List<String> getWeekDayStr() {
        return weekDayStr;
    }

    public void setWeekDayStr(List<String> weekDayStr) {
        this.weekDayStr = weekDayStr;
    }
}
