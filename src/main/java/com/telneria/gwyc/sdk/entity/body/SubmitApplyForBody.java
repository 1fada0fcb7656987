/*
 * Carries a car-use application for submission: company, employee, route, expected start and end,
 * vehicle, purpose, passengers, an approval node and free-form extra JSON, plus optional boarding
 * and alighting times and pictures. Callers fill it through one of four constructors, each setting
 * a different subset of fields, or through the setters. Only the constructor that takes
 * hardwarePoints runs initTrack. initTrack runs after the plain assignments and overwrites
 * routeType, the start address and local, and the end-address list with values taken from those
 * points. Setting hardwarePoints later through its setter leaves those derived fields untouched.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.request.BaseRequest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SubmitApplyForBody extends BaseRequest {
    private String routeId;
    private String  companyId;
    private String employeeId;
    //上车时间
    private String getOnCarTime;
    //上车图片
    private String getOnCarPic;
    //下车时间
    private String getOffCarTime;
    //下车图片
    private String getOffCarPic;
    private String expectStartTime;
    private String expectEndTime;
    private String expectStartAddress;
    private String expectStartLocal;
    /**
     * List of end addresses. When hardware points are given, initTrack replaces it with a
     * one-entry list built from the last point.
     */
    private List<GoingTripAddressBody> expectEndAddress;
    private String carInfoId;
    private String carPurposeId;
    //备注
    private String carPurposeRemark;
    private List<PeerPeopleBody> passengers;
    private BusinessApproveBean modelNode;
    /**
     * Kept by reference; neither the setter nor the constructors copy it, so later edits by the
     * caller to the same JsonObject show up here.
     */
    private JsonObject extendData;
    /**
     * Stays null unless set by the setter or by one of the two longest constructors. initTrack
     * forces it to "1" when hardware points are present.
     */
    private String routeType;

    /**
     * Route legs read by initTrack: the first leg supplies the start and the last leg the end.
     * Only the longest constructor and the setter assign it.
     */
    private List<HardwareRouteBean> hardwarePoints;

    public String getCarPurposeRemark() {
        return carPurposeRemark;
    }

    public void setCarPurposeRemark(String carPurposeRemark) {
        this.carPurposeRemark = carPurposeRemark;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getGetOnCarTime() {
        return getOnCarTime;
    }

    public void setGetOnCarTime(String getOnCarTime) {
        this.getOnCarTime = getOnCarTime;
    }

    public String getGetOnCarPic() {
        return getOnCarPic;
    }

    public void setGetOnCarPic(String getOnCarPic) {
        this.getOnCarPic = getOnCarPic;
    }

    public String getGetOffCarTime() {
        return getOffCarTime;
    }

    public void setGetOffCarTime(String getOffCarTime) {
        this.getOffCarTime = getOffCarTime;
    }

    public String getGetOffCarPic() {
        return getOffCarPic;
    }

    public void setGetOffCarPic(String getOffCarPic) {
        this.getOffCarPic = getOffCarPic;
    }

    public JsonObject getExtendData() {
        return extendData;
    }

    public void setExtendData(JsonObject extendData) {
        this.extendData = extendData;
    }

    /**
     * Leaves every field null, for filling through the setters.
     */
    public SubmitApplyForBody() {

    }

    /**
     * Sets routeId, the ids, the expected trip, vehicle, purpose, passengers, approval node and
     * extendData. routeType, boarding and alighting data, the remark and hardwarePoints stay null.
     * The emplyoeeId parameter goes into employeeId.
     */
    public SubmitApplyForBody(String routeId, String companyId, String emplyoeeId, String expectStartTime, String expectEndTime, String expectStartAddress, String expectStartLocal, List<GoingTripAddressBody> expectEndAddress, String carInfoId, String carPurposeId, List<PeerPeopleBody> passengers, BusinessApproveBean modelNode, JsonObject extendData) {
        this.routeId = routeId;
        this.companyId = companyId;
        this.employeeId = emplyoeeId;
        this.expectStartTime = expectStartTime;
        this.expectEndTime = expectEndTime;
        this.expectStartAddress = expectStartAddress;
        this.expectStartLocal = expectStartLocal;
        this.expectEndAddress = expectEndAddress;
        this.carInfoId = carInfoId;
        this.carPurposeId = carPurposeId;
        this.passengers = passengers;
        this.modelNode = modelNode;
        this.extendData = extendData;
    }

    /**
     * Same as the thirteen-argument form but without routeId and extendData, which remain null.
     */
    public SubmitApplyForBody(String companyId, String emplyoeeId, String expectStartTime, String expectEndTime, String expectStartAddress, String expectStartLocal, List<GoingTripAddressBody> expectEndAddress, String carInfoId, String carPurposeId, List<PeerPeopleBody> passengers, BusinessApproveBean modelNode) {
        this.companyId = companyId;
        this.employeeId = emplyoeeId;
        this.expectStartTime = expectStartTime;
        this.expectEndTime = expectEndTime;
        this.expectStartAddress = expectStartAddress;
        this.expectStartLocal = expectStartLocal;
        this.expectEndAddress = expectEndAddress;
        this.carInfoId = carInfoId;
        this.carPurposeId = carPurposeId;
        this.passengers = passengers;
        this.modelNode = modelNode;
    }

    /**
     * Sets every field except hardwarePoints and never calls initTrack, so the start and end
     * addresses and routeType passed in are kept as given.
     */
    public SubmitApplyForBody(String routeId, String routeType,
                              String companyId, String emplyoeeId,
                              String getOnCarTime, String getOnCarPic,
                              String getOffCarTime, String getOffCarPic,
                              String expectStartTime, String expectEndTime,
                              String expectStartAddress, String expectStartLocal,
                              List<GoingTripAddressBody> expectEndAddress,
                              String carInfoId, String carPurposeId,
                              String carPurposeRemark,
                              List<PeerPeopleBody> passengers, BusinessApproveBean modelNode,
                              JsonObject extendData) {
        this.routeId = routeId;
        this.routeType = routeType;
        this.companyId = companyId;

        this.employeeId = emplyoeeId;
        this.getOnCarTime = getOnCarTime;
        this.getOnCarPic = getOnCarPic;
        this.getOffCarTime = getOffCarTime;
        this.getOffCarPic = getOffCarPic;
        this.expectStartTime = expectStartTime;
        this.expectEndTime = expectEndTime;
        this.expectStartAddress = expectStartAddress;
        this.expectStartLocal = expectStartLocal;
        this.expectEndAddress = expectEndAddress;
        this.carInfoId = carInfoId;
        this.carPurposeId = carPurposeId;
        this.carPurposeRemark = carPurposeRemark;
        this.passengers = passengers;
        this.modelNode = modelNode;
        this.extendData = extendData;
    }


    /**
     * Sets every field, then runs initTrack. With a non-empty hardwarePoints list, the routeType,
     * expectStartAddress, expectStartLocal and expectEndAddress arguments are overwritten, so they
     * only take effect when the list is null or empty.
     */
    public SubmitApplyForBody(String routeId, String routeType, String companyId,
                              String emplyoeeId,
                              String getOnCarTime, String getOnCarPic,
                              String getOffCarTime, String getOffCarPic,
                              String expectStartTime, String expectEndTime,
                              String expectStartAddress, String expectStartLocal,
                              List<GoingTripAddressBody> expectEndAddress,
                              String carInfoId, String carPurposeId,
                              String carPurposeRemark,
                              List<PeerPeopleBody> passengers, BusinessApproveBean modelNode,
                              JsonObject extendData, List<HardwareRouteBean> hardwarePoints) {
        this.routeId = routeId;
        this.companyId = companyId;
        this.routeType = routeType;
        this.employeeId = emplyoeeId;

        this.getOnCarTime = getOnCarTime;
        this.getOnCarPic = getOnCarPic;
        this.getOffCarTime = getOffCarTime;
        this.getOffCarPic = getOffCarPic;


        this.expectStartTime = expectStartTime;
        this.expectEndTime = expectEndTime;
        this.expectStartAddress = expectStartAddress;
        this.expectStartLocal = expectStartLocal;
        this.expectEndAddress = expectEndAddress;
        this.carInfoId = carInfoId;
        this.carPurposeId = carPurposeId;
        this.carPurposeRemark = carPurposeRemark;
        this.passengers = passengers;
        this.modelNode = modelNode;
        this.extendData = extendData;
        this.hardwarePoints = hardwarePoints;

        // Must come after the assignments above; otherwise those assignments would overwrite the
        // values derived from the points.
        initTrack(hardwarePoints);
    }


    /**
     * 如果硬指标点路线有数据，就会初始化track数据 ，初始化expectStartAddress,expectEndAddress
     * @param hardwarePoints
     */
    private void initTrack(List<HardwareRouteBean> hardwarePoints) {
        // A null or empty list leaves the constructor's values in place.
        if (hardwarePoints == null || hardwarePoints.size() == 0) {
            return;
        }
        // Replaces any routeType argument passed to the constructor.
        routeType = "1";
        // The start address comes from the first leg. Example: legs A→B, B→C, C→D give start A and
        // end D.
        expectStartAddress = hardwarePoints.get(0).getStartAddress();
        expectStartLocal = hardwarePoints.get(0).getStartLocal();
        List<GoingTripAddressBody> addBody = new ArrayList<GoingTripAddressBody>();
        // Only the last index passes the test, so the list ends with exactly one entry. That entry
        // is built from the last leg's end address and end local, with "0" as its first argument.
        for (int i = 0; i < hardwarePoints.size(); i++) {
            if (i == hardwarePoints.size() - 1) {
                HardwareRouteBean point = hardwarePoints.get(i);
                addBody.add(new GoingTripAddressBody("0",point.getEndAddress() ,point.getEndLocal()));
            }
        }
        // With a non-empty input the list always holds that one entry, so expectEndAddress is
        // always replaced here.
        if (addBody.size() != 0) {
            this.expectEndAddress = addBody;
        }

    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Reads and writes the same employeeId field as getEmployeeId and setEmployeeId, so the two
     * accessor pairs are interchangeable.
     */
    public String getEmplyoeeId() {
        return employeeId;
    }

    public void setEmplyoeeId(String emplyoeeId) {
        this.employeeId = emplyoeeId;
    }

    public String getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(String expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public String getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(String expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public String getExpectStartAddress() {
        return expectStartAddress;
    }

    public void setExpectStartAddress(String expectStartAddress) {
        this.expectStartAddress = expectStartAddress;
    }

    public String getExpectStartLocal() {
        return expectStartLocal;
    }

    public void setExpectStartLocal(String expectStartLocal) {
        this.expectStartLocal = expectStartLocal;
    }

    public List<GoingTripAddressBody> getExpectEndAddress() {
        return expectEndAddress;
    }

    public void setExpectEndAddress(List<GoingTripAddressBody> expectEndAddress) {
        this.expectEndAddress = expectEndAddress;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCarPurposeId() {
        return carPurposeId;
    }

    public void setCarPurposeId(String carPurposeId) {
        this.carPurposeId = carPurposeId;
    }

    public List<PeerPeopleBody> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PeerPeopleBody> passengers) {
        this.passengers = passengers;
    }

    public BusinessApproveBean getModelNode() {
        return modelNode;
    }

    public void setModelNode(BusinessApproveBean modelNode) {
        this.modelNode = modelNode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }


    public List<HardwareRouteBean> getHardwarePoints() {
        return hardwarePoints;
    }

    /**
     * Stores the list only and does not rerun initTrack, so routeType and the start and end fields
     * keep their earlier values.
     */
    public void setHardwarePoints(List<HardwareRouteBean> hardwarePoints) {
        this.hardwarePoints = hardwarePoints;
    }
}
