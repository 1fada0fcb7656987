/*
 * Plain record of one trip with start and end address and time, mileage, audit fields and a delete
 * flag; every value except delFlag is a string.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

public class RouteListItem {

    public String id;
    public String recordId;
    public String scheduleId;
    public String startAddress;
    public String startTime;
    public String endAddress;
    public String endTime;
    public String mileage;
    public String createdBy;
    public String updatedBy;
    public String createdTime;
    public String updatedTime;
    public int delFlag;
}
