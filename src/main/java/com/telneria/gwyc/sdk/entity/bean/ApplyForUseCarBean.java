/*
 * Wraps one use-car request: the top-level object adds a data field of type UseCar to
 * BaseJsonData. UseCar holds the request's ids, purpose, car type and times, plus a
 * BusinessFlowBean reference in modelNodeVo. All members are plain accessors with no validation,
 * so each value is returned exactly as set, and unset fields are null.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

/**
 * 官车详情，包含申请的用车信息和流程信息
 */
public class ApplyForUseCarBean extends BaseJsonData {

    /**
     * Null until setData is called, so getData().getX() chains need a null check.
     */
    private ApplyForUseCarBean.UseCar data;


    public ApplyForUseCarBean.UseCar getData() {
        return data;
    }

    public void setData(ApplyForUseCarBean.UseCar data) {
        this.data = data;
    }


    /**
     * Static nested class, creatable without an ApplyForUseCarBean; every field is a String except
     * modelNodeVo.
     */
    public static class UseCar{
        private String carInfoId;
        private String employeeId;
        private String companyId;
        /**
         * carPurposeId and carPurpose are stored separately; nothing here keeps the id and the
         * text in step.
         */
        private String carPurposeId;
        private String carPurpose;
        private String carPurposeRemark;
        private String carTypeName;
        /**
         * carTime, startTime and endTime are plain strings with no parsing, so no check that
         * startTime comes before endTime is made here.
         */
        private String carTime;
        private String startTime;
        private String endTime;
        /**
         * The setter stores the given reference as is, with no copy, so changes made through that
         * object are seen by every holder of it.
         */
        private BusinessFlowBean modelNodeVo;

        public String getCarPurpose() {
            return carPurpose;
        }

        public void setCarPurpose(String carPurpose) {
            this.carPurpose = carPurpose;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getCarPurposeId() {
            return carPurposeId;
        }

        public void setCarPurposeId(String carPurposeId) {
            this.carPurposeId = carPurposeId;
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

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getCarInfoId() {
            return carInfoId;
        }

        public void setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
        }

        public String getCarPurposeRemark() {
            return carPurposeRemark;
        }

        public void setCarPurposeRemark(String carPurposeRemark) {
            this.carPurposeRemark = carPurposeRemark;
        }

        public String getCarTime() {
            return carTime;
        }

        public void setCarTime(String carTime) {
            this.carTime = carTime;
        }

        public BusinessFlowBean getModelNodeVo() {
            return modelNodeVo;
        }

        public void setModelNodeVo(BusinessFlowBean modelNodeVo) {
            this.modelNodeVo = modelNodeVo;
        }
    }
}
