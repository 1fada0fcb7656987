package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class MineScheduleInfoData extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private boolean isFullDay;
    private String startTime;
    private String endTime;
    private String imageUrl;
    private String id;
    private String scheduleTimeType;
    private int scheduleType;
    private String relationBusiness;
    private String relationBusinessId;
    private String relationBusinessInfo;
    private String routeList;
    private String participantInfo;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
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

    public String getRouteList() {
        return routeList;
    }

    public void setRouteList(String routeList) {
        this.routeList = routeList;
    }

    public String getParticipantInfo() {
        return participantInfo;
    }

    public void setParticipantInfo(String participantInfo) {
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
