package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class MineScheduleItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String startTime;
    private String avatar;
    private String userName;
    private String deptName;
    private String roleName;
    private String count;
    private boolean isFullDay;
    private String scheduleTimeType;
    private String endTime;
    private String scheduleSource;
    private int scheduleType;
    private String scheduleDesc;
    private String address;
    private String signCount;
    private String id;
    private int itemType;

    public MineScheduleItem() {
    }

    public MineScheduleItem(int itemType) {
        this.itemType = itemType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isFullDay() {
        return isFullDay;
    }

    public void setFullDay(boolean isFullDay) {
        this.isFullDay = isFullDay;
    }

    public String getScheduleTimeType() {
        return scheduleTimeType;
    }

    public void setScheduleTimeType(String scheduleTimeType) {
        this.scheduleTimeType = scheduleTimeType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScheduleSource() {
        return scheduleSource;
    }

    public void setScheduleSource(String scheduleSource) {
        this.scheduleSource = scheduleSource;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getScheduleDesc() {
        return scheduleDesc;
    }

    public void setScheduleDesc(String scheduleDesc) {
        this.scheduleDesc = scheduleDesc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static class ITEM_COLLAPSE_TYPE implements java.io.Serializable {
    }
}
