/*
 * Groups an int num, an int type and a list of StaffEntity objects; num is set separately, so
 * nothing here keeps it equal to the list size.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.StaffEntity;

import java.io.Serializable;
import java.util.*;

public class SignStaffBean implements Serializable {
    private int num;
    private List<StaffEntity> staffEntity;
    /**
     * Primitive, so it is 0 until set.
     */
    private int type;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<StaffEntity> getStaffEntity() {
        return staffEntity;
    }

    public void setStaffEntity(List<StaffEntity> staffEntity) {
        this.staffEntity = staffEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
