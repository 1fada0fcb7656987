/*
 * Represents one row of a schedule list that can be cloned, serialized and shown by a multi-type
 * adapter through its settable item type. Besides plain accessors for the schedule's times, owner,
 * counts, source and display flags, it can nest items of its own type. transformationData expands
 * a schedule that spans several local calendar days into one row per day. The first row is this
 * item itself; the rest are shallow clones that share its field references, including the nested
 * list and source.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class MineScheduleItem implements java.io.Serializable, Cloneable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String validDate;
    public String getValidDate() { return validDate; }
    public void setValidDate(String v) { this.validDate = v; }
    private String invalidDate;
    public String getInvalidDate() { return invalidDate; }
    public void setInvalidDate(String v) { this.invalidDate = v; }
    private String childSize;
    public String getChildSize() { return childSize; }
    public void setChildSize(String v) { this.childSize = v; }
    /**
     * These display flags and multipleDayIndex start false or 0, and no method of this class sets
     * them, transformationData included.
     */
    private boolean isShowMultipleDay;
    public boolean isShowMultipleDay() { return isShowMultipleDay; }
    public void setShowMultipleDay(boolean v) { this.isShowMultipleDay = v; }
    private boolean isShowChildText;
    public boolean isShowChildText() { return isShowChildText; }
    public void setShowChildText(boolean v) { this.isShowChildText = v; }
    private boolean isChildTextSelect;
    public boolean isChildTextSelect() { return isChildTextSelect; }
    public void setChildTextSelect(boolean v) { this.isChildTextSelect = v; }
    private int multipleDayIndex;
    public int getMultipleDayIndex() { return multipleDayIndex; }
    public void setMultipleDayIndex(int v) { this.multipleDayIndex = v; }
    /**
     * Nested items of the same type; shallow clones share this list with the original.
     */
    private java.util.List<MineScheduleItem> followScheduleDetailList;
    public java.util.List<MineScheduleItem> getFollowScheduleDetailList() { return followScheduleDetailList; }
    public void setFollowScheduleDetailList(java.util.List<MineScheduleItem> v) { this.followScheduleDetailList = v; }

    private String startTime;
    private String avatar;
    private String userName;
    private String deptName;
    private String roleName;
    /**
     * count and signCount are Strings, and nothing here parses them as numbers.
     */
    private String count;
    private boolean isFullDay;
    private String scheduleTimeType;
    private String endTime;
    /**
     * Shared by reference with every clone that transformationData makes.
     */
    private ScheduleSource scheduleSource;
    private int scheduleType;
    private String scheduleDesc;
    private String address;
    private String signCount;
    private String id;
    /** 3 a schedule row (as the server sends them); the page sets the others. */
    private int itemType = 3;

    public MineScheduleItem() {
    }

    /**
     * Takes any type, e.g. ITEM_COLLAPSE_TYPE for the folding row, while the no-argument
     * constructor keeps 3.
     */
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

    public ScheduleSource getScheduleSource() {
        return scheduleSource;
    }

    public void setScheduleSource(ScheduleSource scheduleSource) {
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

    /** The row that folds a multi-day schedule's day rows. */
    public static final int ITEM_COLLAPSE_TYPE = 6;

    /**
     * One row per day that the schedule spans (startTime and endTime in milliseconds), each a copy
     * of this item; a schedule within one day, or with unreadable times, gives just this item.
     */
    public java.util.ArrayList<MineScheduleItem> transformationData() {
        // Always holds at least this item, so the result is never empty.
        java.util.ArrayList<MineScheduleItem> rows = new java.util.ArrayList<>();
        // Counts the days after the start day, so the result has days + 1 rows.
        long days = 0;
        // Long.parseLong throws NumberFormatException on null or non-numeric times, and the catch
        // below turns that into a single row.
        try {
            java.util.Calendar start = java.util.Calendar.getInstance();
            // Calendar.getInstance uses the default time zone, so day boundaries are local days.
            start.setTimeInMillis(Long.parseLong(startTime));
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.setTimeInMillis(Long.parseLong(endTime));
            // Steps one day at a time while the years differ or start's day of year is before
            // end's. Example: start is Jan 1 at 10:00 and end is Jan 3 at 09:00. The first step
            // reaches Jan 2 with days 1; the next reaches Jan 3 at 10:00 with days 2 and passes
            // end, so the result has three rows. If end is earlier in the same year, the loop
            // never runs.
            while (start.get(java.util.Calendar.YEAR) != end.get(java.util.Calendar.YEAR)
                    || start.get(java.util.Calendar.DAY_OF_YEAR) < end.get(java.util.Calendar.DAY_OF_YEAR)) {
                start.add(java.util.Calendar.DAY_OF_YEAR, 1);
                days++;
                // A start later than end in a later year keeps the years different, so this check
                // is what ends the walk in that case, after one step.
                if (start.after(end)) break;
            }
        } catch (RuntimeException e) {
            // Any parse failure falls back to no extra days, so only this item is returned.
            days = 0;
        }
        // The first row is this object itself, not a copy, so changing it changes the caller's
        // item.
        rows.add(this);
        for (long i = 0; i < days; i++) {
            try {
                // Object.clone copies fields shallowly, and no per-day field such as
                // multipleDayIndex or the times is changed on the copy.
                rows.add((MineScheduleItem) clone());
            } catch (CloneNotSupportedException e) {
                // The class implements Cloneable, so this only satisfies the checked exception;
                // the rows made so far are returned.
                break;
            }
        }
        return rows;
    }

    /** Who put the schedule in someone else's calendar: name, department and role. */
    public static class ScheduleSource implements java.io.Serializable {
        private String userName;
        private String departmentName;
        private String roleName;

        public String getUserName() { return userName; }
        public String getDepartmentName() { return departmentName; }
        public String getRoleName() { return roleName; }
    }
}
