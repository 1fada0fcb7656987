/*
 * Plain holder of six string values for one record: its id, an image URL, the user's name and id,
 * a creation time and an address. Each has a getter and setter that store or return the value as
 * is, so any of them is null until set. It is Serializable, so it can travel whole through Java
 * serialization.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class SchedulePunchData implements java.io.Serializable {
    private String id;
    private String imageUrl;
    private String userName;
    /**
     * Kept as a string; nothing here parses the time or checks its format.
     */
    private String createdTime;
    private String address;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
