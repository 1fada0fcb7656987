/*
 * Holds one filter selection as plain Serializable state: an int itemType, a code/value pair, an
 * id, and a start and end time. The times are kept as strings with no parsing and no ordering
 * check, so an end before the start is stored as given.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry;

public class ScreensListItem implements java.io.Serializable {
    private int itemType;
    private String code;
    private String value;
    private String id;
    private String endTime;
    private String startTime;

    public ScreensListItem() {
    }

    /**
     * The arguments run itemType, code, value, id, endTime, startTime, with the end before the
     * start. For example, new ScreensListItem(1, c, v, id, "A", "B") sets endTime to A and
     * startTime to B, so swapping the last two arguments quietly inverts the range.
     */
    public ScreensListItem(int itemType, String code, String value, String id, String endTime, String startTime) {
        this.itemType = itemType;
        this.code = code;
        this.value = value;
        this.id = id;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
