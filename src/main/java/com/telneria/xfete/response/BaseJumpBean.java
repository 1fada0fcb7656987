/*
 * Holds a navigation target and optional live-video details, and carries them across Android
 * Parcel boundaries such as Intent extras. The Parcel constructor and writeToParcel form a pair
 * that must handle the same fields in the same order. CREATOR is the hook the framework uses to
 * rebuild instances through that constructor. Fields are public and also exposed through plain
 * accessors.
 */
package com.telneria.xfete.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跳转信息 Jump information
 */
public class BaseJumpBean implements Parcelable {

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public static
     * and keep the name CREATOR.
     */
    public static final Creator<BaseJumpBean> CREATOR = new Creator<BaseJumpBean>() {
        @Override
        public BaseJumpBean createFromParcel(Parcel in) {
            return new BaseJumpBean(in);
        }

        @Override
        public BaseJumpBean[] newArray(int size) {
            // Returns an array of nulls that the framework fills in.
            return new BaseJumpBean[size];
        }
    };

    //基础补充信息 Basic supplementary information
    public int    navigateFlag;      //跳转标记 Jump mark
    public String ticketClientsign;  //跳转获取的sso票据 Jump to the sso ticket obtained
    public String linkUrl;           //跳转链接地址 Jump link address
    public String linkSubType;       //跳转子类型 Jump subtype

    public int linkType;              //链接类型 Link type
    public String name;               //显示的昵称 Displayed nickname
    public String applicationName;    //应用名称 Application name

    //直播字段 Live broadcast fields
    public String videoId;       //直播ID Live broadcast id
    public String videoUrl;      //视频地址 Video URL
    public int videoSizeWidth;   //直播属性  Live broadcast attributes
    public int videoSizeHeight;   //直播属性  Live broadcast attributes
    public String videoHeadImg;   //直播属性   Live broadcast attributes


    /**
     * Leaves ints at 0 and strings at null until they are set.
     */
    public BaseJumpBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: a single swapped read shifts every later value into
     * the wrong field or type.
     */
    public BaseJumpBean(Parcel in) {
        navigateFlag = in.readInt();
        ticketClientsign = in.readString();
        linkUrl = in.readString();
        linkSubType = in.readString();
        linkType = in.readInt();
        name = in.readString();
        applicationName = in.readString();
        videoId = in.readString();
        videoUrl = in.readString();
        // videoHeadImg is read before the two size ints, unlike the field declaration order,
        // because writeToParcel writes it in that position too.
        videoHeadImg = in.readString();
        videoSizeWidth = in.readInt();
        videoSizeHeight = in.readInt();
    }

    /**
     * The flags argument is ignored, and null strings are written as nulls and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(navigateFlag);
        parcel.writeString(ticketClientsign);
        parcel.writeString(linkUrl);
        parcel.writeString(linkSubType);
        parcel.writeInt(linkType);
        parcel.writeString(name);
        parcel.writeString(applicationName);
        parcel.writeString(videoId);
        parcel.writeString(videoUrl);
        parcel.writeString(videoHeadImg);
        parcel.writeInt(videoSizeWidth);
        parcel.writeInt(videoSizeHeight);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are included in the parcel.
        return 0;
    }


    /**
     * Accessors below neither copy nor validate, so they are interchangeable with direct field
     * access.
     */
    public int getNavigateFlag() {
        return navigateFlag;
    }

    public void setNavigateFlag(int navigateFlag) {
        this.navigateFlag = navigateFlag;
    }

    public String getTicketClientsign() {
        return ticketClientsign;
    }

    public void setTicketClientsign(String ticketClientsign) {
        this.ticketClientsign = ticketClientsign;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkSubType() {
        return linkSubType;
    }

    public void setLinkSubType(String linkSubType) {
        this.linkSubType = linkSubType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoHeadImg() {
        return videoHeadImg;
    }

    public void setVideoHeadImg(String videoHeadImg) {
        this.videoHeadImg = videoHeadImg;
    }

    public int getVideoSizeWidth() {
        return videoSizeWidth;
    }

    public void setVideoSizeWidth(int videoSizeWidth) {
        this.videoSizeWidth = videoSizeWidth;
    }

    public int getVideoSizeHeight() {
        return videoSizeHeight;
    }

    public void setVideoSizeHeight(int videoSizeHeight) {
        this.videoSizeHeight = videoSizeHeight;
    }
}
