/*
 * Carries a batch submission. The submitter's identity, company, department and position are given
 * once, and each entry of routeData holds the per-route boarding and alighting times and pictures,
 * vehicle, purpose, remark and passengers. Every setter on the outer class and on the nested
 * BatchRouteData returns this, so a body is built by chaining calls, for example new
 * SubmitBatchBody().setCompanyId(c).setRouteData(list). No field is checked or defaulted, so
 * anything not set stays null.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.request.BaseRequest;

import java.util.List;

public class SubmitBatchBody extends BaseRequest {
   private String userName;
    private String employeeId;
    private String companyId;
    private String companyName;
    private String department;
    private String departmentName;
    private String position;
    private String positionName;
    /**
     * Held by reference; entries the caller adds to the list after setRouteData become part of
     * this body.
     */
    private List<BatchRouteData> routeData;
    /**
     * A single approval node covers the whole batch; BatchRouteData has no approval field of its
     * own.
     */
    private BusinessApproveBean modelNode;


    public String getUserName() {
        return userName;
    }

    /**
     * Returns this rather than void so calls can be chained. Every setter in the class follows the
     * same pattern, and chained callers rely on it.
     */
    public SubmitBatchBody setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public SubmitBatchBody setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public SubmitBatchBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public SubmitBatchBody setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public SubmitBatchBody setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public SubmitBatchBody setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public SubmitBatchBody setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getPositionName() {
        return positionName;
    }

    public SubmitBatchBody setPositionName(String positionName) {
        this.positionName = positionName;
        return this;
    }

    public List<BatchRouteData> getRouteData() {
        return routeData;
    }

    public SubmitBatchBody setRouteData(List<BatchRouteData> routeData) {
        this.routeData = routeData;
        return this;
    }

    public BusinessApproveBean getModelNode() {
        return modelNode;
    }

    public SubmitBatchBody setModelNode(BusinessApproveBean modelNode) {
        this.modelNode = modelNode;
        return this;
    }

    /**
     * Per-route part of a batch. It mirrors the boarding, vehicle, purpose, remark and passenger
     * fields of SubmitApplyForBody but has no expected times, addresses or hardware points, and it
     * does not extend BaseRequest.
     */
    public static class BatchRouteData {
        private String routeId;
        private String getOnCarTime;
        private String getOnCarPic;
        private String getOffCarTime;
        private String getOffCarPic;
        private String carInfoId;
        private String carPurposeId;
        private String carPurposeRemark;
        /**
         * Passengers for this route only; each route entry carries its own list.
         */
        private List<PeerPeopleBody> passengers;

        public String getRouteId() {
            return routeId;
        }

        /**
         * Chainable like the outer setters, but returns this BatchRouteData rather than the
         * enclosing body.
         */
        public BatchRouteData setRouteId(String routeId) {
            this.routeId = routeId;
            return this;
        }

        public String getGetOnCarTime() {
            return getOnCarTime;
        }

        public BatchRouteData setGetOnCarTime(String getOnCarTime) {
            this.getOnCarTime = getOnCarTime;
            return this;
        }

        public String getGetOnCarPic() {
            return getOnCarPic;
        }

        public BatchRouteData setGetOnCarPic(String getOnCarPic) {
            this.getOnCarPic = getOnCarPic;
            return this;
        }

        public String getGetOffCarTime() {
            return getOffCarTime;
        }

        public BatchRouteData setGetOffCarTime(String getOffCarTime) {
            this.getOffCarTime = getOffCarTime;
            return this;
        }

        public String getGetOffCarPic() {
            return getOffCarPic;
        }

        public BatchRouteData setGetOffCarPic(String getOffCarPic) {
            this.getOffCarPic = getOffCarPic;
            return this;
        }

        public String getCarInfoId() {
            return carInfoId;
        }

        public BatchRouteData setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
            return this;
        }

        public String getCarPurposeId() {
            return carPurposeId;
        }

        public BatchRouteData setCarPurposeId(String carPurposeId) {
            this.carPurposeId = carPurposeId;
            return this;
        }

        public String getCarPurposeRemark() {
            return carPurposeRemark;
        }

        public BatchRouteData setCarPurposeRemark(String carPurposeRemark) {
            this.carPurposeRemark = carPurposeRemark;
            return this;
        }

        public List<PeerPeopleBody> getPassengers() {
            return passengers;
        }

        public BatchRouteData setPassengers(List<PeerPeopleBody> passengers) {
            this.passengers = passengers;
            return this;
        }
    }

}
