/*
 * Holds the store menu's shop query as plain fields that Gson turns into the request JSON body.
 * XFeteOtherFragment sets the page number, page size and isIndexSearch before posting. Field names
 * become the JSON keys, so renaming one changes the request. Unset object fields stay null, and
 * Gson by default leaves null fields out of the output. The two page fields are longs and are
 * written as 0 when never set.
 */
package com.telneria.xfete.request;

/** The shop search of the banquet home's store menu: the city and position, category and tags, district or distance, sort, filters, and the page. */
public class XFeteCommonSearchReqItem {
    public String provinceName;
    public String cityName;
    public String districtName;
    /**
     * Latitude and longitude are strings, so they go out as JSON strings rather than numbers.
     */
    public String userLatitude;
    public String userLongitude;
    public String distance;
    public String categoryId;
    /**
     * Setters store the caller's list itself, not a copy, so later changes to that list appear in
     * the next request.
     */
    public java.util.List<String> tagIds;
    public String sortType;
    public String perMonetary;
    public java.util.List<String> activityTypes;
    public java.util.List<String> baseServiceIds;
    public String moduleType;
    /**
     * A string flag; XFeteOtherFragment's search sends "0".
     */
    public String isIndexSearch;
    /**
     * XFeteOtherFragment's search always sets this to 1.
     */
    public long pageNum;
    /**
     * Page size; XFeteOtherFragment fills it from XFeteMainFragment.DEFAULT_ROWS.
     */
    public long pageSize;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public java.util.List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(java.util.List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getPerMonetary() {
        return perMonetary;
    }

    public void setPerMonetary(String perMonetary) {
        this.perMonetary = perMonetary;
    }

    public java.util.List<String> getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(java.util.List<String> activityTypes) {
        this.activityTypes = activityTypes;
    }

    public java.util.List<String> getBaseServiceIds() {
        return baseServiceIds;
    }

    public void setBaseServiceIds(java.util.List<String> baseServiceIds) {
        this.baseServiceIds = baseServiceIds;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getIsIndexSearch() {
        return isIndexSearch;
    }

    public void setIsIndexSearch(String isIndexSearch) {
        this.isIndexSearch = isIndexSearch;
    }

    public long getPageNum() {
        return pageNum;
    }

    public void setPageNum(long pageNum) {
        this.pageNum = pageNum;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
