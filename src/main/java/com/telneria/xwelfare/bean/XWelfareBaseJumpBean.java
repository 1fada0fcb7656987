/*
 * A Parcelable holder for a navigation target: a navigate flag, a client sign, the link URL, type
 * and subtype, two names, and video id, URL, cover image and pixel size. The Parcel constructor
 * and writeToParcel handle the same twelve fields in the same order. CREATOR lets Android rebuild
 * an instance, for example from an Intent extra or a Bundle. The public fields and the
 * getter/setter pairs read and write the same state, so either way of access sees the same values.
 */
package com.telneria.xwelfare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class XWelfareBaseJumpBean implements Parcelable {

    public int navigateFlag;
    public String ticketClientsign;
    public String linkUrl;
    public String linkSubType;
    public int linkType;
    public String name;
    public String applicationName;

    public String videoId;
    public String videoUrl;
    public String videoHeadImg;
    public int videoSizeWidth;
    public int videoSizeHeight;

    /**
     * Leaves every String null and every int zero until the setters or the public fields are
     * assigned.
     */
    public XWelfareBaseJumpBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added in one place
     * must be added at the same position in the other, or every value after it is read from the
     * wrong slot.
     */
    public XWelfareBaseJumpBean(Parcel in) {
        navigateFlag = in.readInt();
        ticketClientsign = in.readString();
        linkUrl = in.readString();
        linkSubType = in.readString();
        linkType = in.readInt();
        name = in.readString();
        applicationName=in.readString();
        videoId=in.readString();
        videoUrl=in.readString();
        videoHeadImg=in.readString();
        videoSizeWidth=in.readInt();
        videoSizeHeight=in.readInt();
    }

    /**
     * Parcel.writeString accepts null, and readString returns it as null. Unset strings therefore
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(navigateFlag);
        dest.writeString(ticketClientsign);
        dest.writeString(linkUrl);
        dest.writeString(linkSubType);
        dest.writeInt(linkType);
        dest.writeString(name);
        dest.writeString(applicationName);
        dest.writeString(videoId);
        dest.writeString(videoUrl);
        dest.writeString(videoHeadImg);
        dest.writeInt(videoSizeWidth);
        dest.writeInt(videoSizeHeight);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this object through the static field named CREATOR. createFromParcel goes
     * through the Parcel constructor, and newArray gives typed arrays for parcelled arrays of this
     * bean.
     */
    public static final Creator<XWelfareBaseJumpBean> CREATOR = new Creator<XWelfareBaseJumpBean>() {
        @Override
        public XWelfareBaseJumpBean createFromParcel(Parcel in) {
            return new XWelfareBaseJumpBean(in);
        }

        @Override
        public XWelfareBaseJumpBean[] newArray(int size) {
            return new XWelfareBaseJumpBean[size];
        }
    };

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

    public String  getApplicationName() {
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
