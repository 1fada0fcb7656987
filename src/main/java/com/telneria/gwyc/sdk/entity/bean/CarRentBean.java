/*
 * Holds lease information as a flat list of RentData entries directly under CarRentBean, one level
 * shallower than the record list in CarRecordBean. Each RentData carries company, operating
 * company, service and code fields, all as Strings. Every setter returns its own object, so calls
 * can be chained. The class extends BaseJsonData with no type argument.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

/**
 * 获取租赁信息
 */
public class CarRentBean extends BaseJsonData {
    /**
     * Null until setData is called; the list is stored and returned by reference.
     */
    private List<RentData> data;

    public List<RentData> getData() {
        return data;
    }

    /**
     * Returns this, so new CarRentBean().setData(list) can be used inline.
     */
    public CarRentBean setData(List<RentData> data) {
        this.data = data;
        return this;
    }

    /**
     * Each entry repeats pageSize and pageNum as Strings; nothing here turns them into numbers or
     * applies them to the list.
     */
    public static class RentData {
        private String id;
        private String pageSize;
        private String pageNum;
        private String startTime;
        private String endTime;
        private String createTime;
        private String updateTime;
        private String companyId;
        private String companyName;
        private String relationId;
        /**
         * Kept apart from companyId and companyName; the two company pairs have separate setters
         * and nothing here ties them together.
         */
        private String operCompanyId;
        private String operCompanyName;
        private String serviceId;
        private String type;
        private String code;
        private String name;
        /**
         * enable is held as a String, not a boolean, like every other field here, so checks on it
         * compare text.
         */
        private String desc1;
        private String enable;
        private String remark;
        private String signNo;

        public String getId() {
            return id;
        }

        /**
         * Like each setter in RentData, stores without validation and returns this, so new
         * RentData().setCode("x").setName("y") builds one entry in one expression.
         */
        public RentData setId(String id) {
            this.id = id;
            return this;
        }

        public String getPageSize() {
            return pageSize;
        }

        public RentData setPageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public String getPageNum() {
            return pageNum;
        }

        public RentData setPageNum(String pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public String getStartTime() {
            return startTime;
        }

        public RentData setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public RentData setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public RentData setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public RentData setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getCompanyId() {
            return companyId;
        }

        public RentData setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public String getCompanyName() {
            return companyName;
        }

        public RentData setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public String getRelationId() {
            return relationId;
        }

        public RentData setRelationId(String relationId) {
            this.relationId = relationId;
            return this;
        }

        public String getOperCompanyId() {
            return operCompanyId;
        }

        public RentData setOperCompanyId(String operCompanyId) {
            this.operCompanyId = operCompanyId;
            return this;
        }

        public String getOperCompanyName() {
            return operCompanyName;
        }

        public RentData setOperCompanyName(String operCompanyName) {
            this.operCompanyName = operCompanyName;
            return this;
        }

        public String getServiceId() {
            return serviceId;
        }

        public RentData setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public String getType() {
            return type;
        }

        public RentData setType(String type) {
            this.type = type;
            return this;
        }

        public String getCode() {
            return code;
        }

        public RentData setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public RentData setName(String name) {
            this.name = name;
            return this;
        }

        public String getDesc1() {
            return desc1;
        }

        public RentData setDesc1(String desc1) {
            this.desc1 = desc1;
            return this;
        }

        public String getEnable() {
            return enable;
        }

        public RentData setEnable(String enable) {
            this.enable = enable;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public RentData setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getSignNo() {
            return signNo;
        }

        public RentData setSignNo(String signNo) {
            this.signNo = signNo;
            return this;
        }
    }
}
