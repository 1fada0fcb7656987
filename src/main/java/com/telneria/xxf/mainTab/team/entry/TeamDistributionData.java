/*
 * Serializable record of one team member's position entry. It holds who the member is (user id,
 * avatar, name, department, role), the record it comes from (record id, record type), a place
 * (address, latitude, longitude) and a time string, plus an int markPosition. Each field has a
 * getter and setter that store or return the value with no checks.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamDistributionData implements java.io.Serializable {
    /**
     * An int that is 0 until set; this class gives its values no meaning.
     */
    private int markPosition;
    public int getMarkPosition() { return markPosition; }
    public void setMarkPosition(int v) { this.markPosition = v; }
    private String userId;
    public String getUserId() { return userId; }
    public void setUserId(String v) { this.userId = v; }
    private String recordId;
    public String getRecordId() { return recordId; }
    public void setRecordId(String v) { this.recordId = v; }
    /**
     * An int that is 0 by default; the class defines no named values for it.
     */
    private int recordType;
    public int getRecordType() { return recordType; }
    public void setRecordType(int v) { this.recordType = v; }

    private String avatar;
    private String userName;
    private String departmentName;
    private String roleName;
    private String address;
    /**
     * Kept as received, as text; no time parsing happens here.
     */
    private String travelTime;
    /**
     * Latitude and longitude are strings, so any map use must parse them and handle null or
     * non-numeric values. If they cannot be parsed, the record has no usable position.
     */
    private String latitude;
    private String longitude;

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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
