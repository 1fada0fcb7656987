/*
 * Holds the full details of one schedule as a base entity: its times, all-day flag, types,
 * description, address, coordinates, images, linked business, route entries, participants and two
 * flags. Every field is private behind a getter and setter that store and return values unchanged,
 * with no parsing or checks. Participants reuse the address book's BookCollectItem, so each
 * reports item type 3. Route entries reuse RouteListItem.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class MineScheduleInfoData extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    /**
     * Latitude and longitude are Strings, so any consumer must parse them and handle null or
     * unreadable text itself.
     */
    private String latitude;
    public String getLatitude() { return latitude; }
    public void setLatitude(String v) { this.latitude = v; }
    private String longitude;
    public String getLongitude() { return longitude; }
    public void setLongitude(String v) { this.longitude = v; }

    private boolean isFullDay;
    /**
     * startTime and endTime are stored as given; this class neither parses them nor checks that
     * end follows start.
     */
    private String startTime;
    private String endTime;
    /**
     * A list of url Strings, unlike the card form's single comma-joined value.
     */
    private java.util.List<String> imageUrl;
    private String id;
    /**
     * scheduleTimeType is a String and scheduleType an int; they are separate values, and nothing
     * here ties one to the other.
     */
    private String scheduleTimeType;
    private int scheduleType;
    /**
     * The linked business's name, id and info are three loose Strings, and none is derived from
     * another.
     */
    private String relationBusiness;
    private String relationBusinessId;
    private String relationBusinessInfo;
    private java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.RouteListItem> routeList;
    /**
     * Both list setters keep the caller's list itself, so later changes to that list show here.
     */
    private java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem> participantInfo;
    /**
     * The setters drop the is prefix, as setCollected and setFlag do, so bean mappers see the
     * properties as collected and flag.
     */
    private boolean isCollected;
    private boolean isFlag;
    private String address;
    private String scheduleDesc;

    public boolean isFullDay() {
        return isFullDay;
    }

    public void setFullDay(boolean isFullDay) {
        this.isFullDay = isFullDay;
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

    public java.util.List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(java.util.List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheduleTimeType() {
        return scheduleTimeType;
    }

    public void setScheduleTimeType(String scheduleTimeType) {
        this.scheduleTimeType = scheduleTimeType;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getRelationBusiness() {
        return relationBusiness;
    }

    public void setRelationBusiness(String relationBusiness) {
        this.relationBusiness = relationBusiness;
    }

    public String getRelationBusinessId() {
        return relationBusinessId;
    }

    public void setRelationBusinessId(String relationBusinessId) {
        this.relationBusinessId = relationBusinessId;
    }

    public String getRelationBusinessInfo() {
        return relationBusinessInfo;
    }

    public void setRelationBusinessInfo(String relationBusinessInfo) {
        this.relationBusinessInfo = relationBusinessInfo;
    }

    public java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.RouteListItem> getRouteList() {
        return routeList;
    }

    public void setRouteList(java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.RouteListItem> routeList) {
        this.routeList = routeList;
    }

    public java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem> getParticipantInfo() {
        return participantInfo;
    }

    public void setParticipantInfo(java.util.List<com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem> participantInfo) {
        this.participantInfo = participantInfo;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean isFlag) {
        this.isFlag = isFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScheduleDesc() {
        return scheduleDesc;
    }

    public void setScheduleDesc(String scheduleDesc) {
        this.scheduleDesc = scheduleDesc;
    }
}
