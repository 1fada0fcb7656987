/*
 * Mutable state of one goods details screen, written as answers arrive and read back when later
 * calls are built. num starts at "1" and province, city and district start as empty strings, while
 * every other string starts null and pinTuanGroupPeopleNumber starts at 0. setClassificationId and
 * setCategoryId both write categoryId, so whichever runs last wins.
 */
package com.telneria.xshop.model.request;

/**
 * What a goods details screen knows of the goods it shows: the sku and channel it was opened with,
 * what the details, price and activity answers add, the chosen number and the receiving area that
 * stock is asked for.
 */
public class GoodsParamsDetailContainer {
    private String sku;
    private String channel;
    /**
     * Kept apart from sku; the class never derives one from the other.
     */
    private String thirdSkuId;
    /** The goods' category, from the opening screen (its classification) or the details. */
    private String categoryId;
    /**
     * A field of its own, separate from categoryId; nothing here copies one into the other.
     */
    private String goodsCategoryId;
    /**
     * Held as text; setNum stores whatever it gets, with no number or range check.
     */
    private String num = "1";
    private String name;
    private String imagePath;
    private String tag;
    /**
     * price and thirdPrice are separate strings; nothing here chooses between them or parses them.
     */
    private String price;
    private String thirdPrice;
    private String activityId;
    private String activityType;
    /**
     * The pinTuan fields sit beside activityId and activityType, so one goods can hold a plain
     * activity and a group one at the same time.
     */
    private String pinTuanActivityId;
    private String pinTuanActivityType;
    private String pinTuanPrice;
    private String pinTuanGroupActivityDetailsId;
    /**
     * An int that reads 0 until it is set.
     */
    private int pinTuanGroupPeopleNumber;
    /**
     * Starts empty rather than null, but setProvince(null) still stores null; the same holds for
     * city and district.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /** The receiving area's ids, joined by "_". */
    private String stockArea;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getThirdSkuId() {
        return thirdSkuId;
    }

    public void setThirdSkuId(String thirdSkuId) {
        this.thirdSkuId = thirdSkuId;
    }

    /**
     * Writes categoryId, the same field as setCategoryId; no separate classification value is
     * kept.
     */
    public void setClassificationId(String classificationId) {
        this.categoryId = classificationId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThirdPrice() {
        return thirdPrice;
    }

    public void setThirdPrice(String thirdPrice) {
        this.thirdPrice = thirdPrice;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getPinTuanActivityId() {
        return pinTuanActivityId;
    }

    public void setPinTuanActivityId(String pinTuanActivityId) {
        this.pinTuanActivityId = pinTuanActivityId;
    }

    public String getPinTuanActivityType() {
        return pinTuanActivityType;
    }

    public void setPinTuanActivityType(String pinTuanActivityType) {
        this.pinTuanActivityType = pinTuanActivityType;
    }

    public String getPinTuanPrice() {
        return pinTuanPrice;
    }

    public void setPinTuanPrice(String pinTuanPrice) {
        this.pinTuanPrice = pinTuanPrice;
    }

    public String getPinTuanGroupActivityDetailsId() {
        return pinTuanGroupActivityDetailsId;
    }

    public void setPinTuanGroupActivityDetailsId(String pinTuanGroupActivityDetailsId) {
        this.pinTuanGroupActivityDetailsId = pinTuanGroupActivityDetailsId;
    }

    public int getPinTuanGroupPeopleNumber() {
        return pinTuanGroupPeopleNumber;
    }

    public void setPinTuanGroupPeopleNumber(int pinTuanGroupPeopleNumber) {
        this.pinTuanGroupPeopleNumber = pinTuanGroupPeopleNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStockArea() {
        return stockArea;
    }

    /**
     * Stored as given; it is not built from province, city and district here, so the two can
     * disagree.
     */
    public void setStockArea(String stockArea) {
        this.stockArea = stockArea;
    }
}
