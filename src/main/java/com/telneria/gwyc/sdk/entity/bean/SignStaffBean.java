package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class SignStaffBean implements Serializable {
    private int num;
    private List<String> staffEntity;
    private int type;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getStaffEntity() {
        return staffEntity;
    }

    public void setStaffEntity(List<String> staffEntity) {
        this.staffEntity = staffEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
