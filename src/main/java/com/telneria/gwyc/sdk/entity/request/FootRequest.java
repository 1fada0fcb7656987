/*
 * Holds list-query parameters: a sort condition, page size and number, and the user's latitude and
 * longitude as strings. Four constructors set growing subsets of these, each calling super();
 * fields not given keep their defaults, 0 for ints and null for strings. Only the sort condition
 * and coordinates have getters and setters.
 */
package com.telneria.gwyc.sdk.entity.request;

public class FootRequest extends BaseRequest {

    private int sortCondition;
    /**
     * pageSize and pageNum have no accessors, so after construction only code inside this class
     * can read or change them.
     */
    private int pageSize;
    private int pageNum;
    private String userLatitude;
    private String userLongitude;

    public FootRequest() {
        super();
    }

    public FootRequest(int sortCondition, String userLatitude, String userLongitude) {
        super();
        this.sortCondition = sortCondition;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    /**
     * Leaves pageNum at 0; for example new FootRequest(1, lat, lng, 20) yields pageSize 20 and
     * pageNum 0.
     */
    public FootRequest(int sortCondition, String userLatitude, String userLongitude, int pageSize) {
        super();
        this.sortCondition = sortCondition;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.pageSize = pageSize;
    }

    public FootRequest(int sortCondition, String userLatitude, String userLongitude, int pageSize, int pageNum) {
        super();
        this.sortCondition = sortCondition;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public int getSortCondition() {
        return sortCondition;
    }

    public void setSortCondition(int sortCondition) {
        this.sortCondition = sortCondition;
    }

    public String getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(String userLatitude) {
        this.userLatitude = userLatitude;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }
}
