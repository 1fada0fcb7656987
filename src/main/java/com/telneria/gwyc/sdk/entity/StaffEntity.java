/*
 * Holds one person's row in twelve fields: staff id and name, passenger and passenger id, address
 * and local, order, flag, file and photo URLs, an int pictureType and a string staffEntity. The
 * static getStaffEntitys turns DataSaff staff rows into these entities, copying only id and name.
 * DataSaff's DataBean.getList maps the other way, so the two methods convert between the types in
 * both directions.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class StaffEntity implements Serializable {

    /**
     * The chosen staff (from the staff search) as StaffEntity rows: id and name.
     */
    public static List<StaffEntity> getStaffEntitys(List<DataSaff.DataBeanX.DataBean> list) {
        // Always returns a new list, empty for a null or empty input and otherwise one entity per
        // row in the same order.
        List<StaffEntity> result = new ArrayList<>();
        if (list != null) {
            for (DataSaff.DataBeanX.DataBean bean : list) {
                StaffEntity entity = new StaffEntity();
                entity.setStaffId(bean.getStaffId());
                // The row's staffName goes into name here; every other field keeps its default,
                // null for the strings and 0 for pictureType.
                entity.setName(bean.getStaffName());
                result.add(entity);
            }
        }
        return result;
    }

    private String address;
    private String fileUrl;
    private String flag;
    private String local;
    private String name;
    private String order;
    private String passenger;
    private String passengerId;
    private String phtotoUrl;
    /**
     * An int, so it reads 0 until set; the class lists no allowed values.
     */
    private int pictureType;
    private String staffEntity;
    private String staffId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPhtotoUrl() {
        return phtotoUrl;
    }

    public void setPhtotoUrl(String phtotoUrl) {
        this.phtotoUrl = phtotoUrl;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public String getStaffEntity() {
        return staffEntity;
    }

    public void setStaffEntity(String staffEntity) {
        this.staffEntity = staffEntity;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
