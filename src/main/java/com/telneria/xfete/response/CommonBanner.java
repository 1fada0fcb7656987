/*
 * Serializable data holder for one banner or ad entry: its location codes, display media, schedule
 * strings and activity or product identifiers. It has no behaviour beyond public fields mirrored
 * by unchecked getters and setters. Instances can be passed whole through Java serialization, for
 * example between screens.
 */
package com.telneria.xfete.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and data serialized under the old shape then fails to
 * deserialize.
 */
public class CommonBanner implements Serializable {

    /**
     * 登录状态
     */
    public int loginState;
    /**
     * 导航位置
     */
    public int navigationState;

    /**
     * The region codes are ints that default to 0 when never set, so an unset code cannot be told
     * apart from a real 0.
     */
    public int provinceCode;

    public int cityCode;

    public int districtCode;

    public String backgroundImage;

    public String adCode;

    /**
     * The start, end and creation times are kept as raw strings with no parsing here. Any
     * comparison or formatting depends on the format the sender supplied.
     */
    public String adStartTime;

    public String adEndTime;

    public String createTime;

    public String address;

    public String nativeServiceName;

    public int id;

    public int adBusinessLine;

    public int adBannerNo;

    public String addressName;

    public int addressType;

    public int adMediaType;

    public String adName;

    public int recommendState;

    public String videoCoverUrl;

    public String videoUrl;
    //是否跳转外链
    public String whetherPushScreenUrl;

    public int openState;

    public int adStatus;
    //是否参与活动
    public String whetherJoinActivity;

    public int adBannerSort;

    public int screenState;

    public int pushScreenCount;

    /**
     * A single string here, whereas BaseJumpBean keeps video width and height as separate ints, so
     * moving sizes between the two needs conversion.
     */
    public String videoSize;

    public String skuId;

    public String otherSkuId;

    public String channelId;

    public String activityId;

    /**
     * Each accessor from here to the end reads or writes its public field directly, with no checks
     * or copying. A setter call and a direct field assignment have the same effect.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public int getAdBusinessLine() {
        return adBusinessLine;
    }

    public void setAdBusinessLine(int adBusinessLine) {
        this.adBusinessLine = adBusinessLine;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public int getAdMediaType() {
        return adMediaType;
    }

    public void setAdMediaType(int adMediaType) {
        this.adMediaType = adMediaType;
    }

    public int getAdBannerNo() {
        return adBannerNo;
    }

    public void setAdBannerNo(int adBannerNo) {
        this.adBannerNo = adBannerNo;
    }

    public int getAdBannerSort() {
        return adBannerSort;
    }

    public void setAdBannerSort(int adBannerSort) {
        this.adBannerSort = adBannerSort;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public void setRecommendState(int recommendState) {
        this.recommendState = recommendState;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public int getNavigationState() {
        return navigationState;
    }

    public void setNavigationState(int navigationState) {
        this.navigationState = navigationState;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdStartTime() {
        return adStartTime;
    }

    public void setAdStartTime(String adStartTime) {
        this.adStartTime = adStartTime;
    }

    public String getAdEndTime() {
        return adEndTime;
    }

    public void setAdEndTime(String adEndTime) {
        this.adEndTime = adEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public int getPushScreenCount() {
        return pushScreenCount;
    }

    public void setPushScreenCount(int pushScreenCount) {
        this.pushScreenCount = pushScreenCount;
    }

    public String getWhetherJoinActivity() {
        return whetherJoinActivity;
    }

    public void setWhetherJoinActivity(String whetherJoinActivity) {
        this.whetherJoinActivity = whetherJoinActivity;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getWhetherPushScreenUrl() {
        return whetherPushScreenUrl;
    }

    public void setWhetherPushScreenUrl(String whetherPushScreenUrl) {
        this.whetherPushScreenUrl = whetherPushScreenUrl;
    }

    public String getNativeServiceName() {
        return nativeServiceName;
    }

    public void setNativeServiceName(String nativeServiceName) {
        this.nativeServiceName = nativeServiceName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * skuId and otherSkuId are independent fields, and nothing in this class keeps them consistent
     * with each other.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOtherSkuId() {
        return otherSkuId;
    }

    public void setOtherSkuId(String otherSkuId) {
        this.otherSkuId = otherSkuId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Like every setter here, this accepts null and stores it as given.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
