package com.telneria.gwyc.sdk.entity.bean;

public class RescueBean {

    private String rescueName;

    public RescueBean() {
    }

    public RescueBean(String rescueName) {
        this.rescueName = rescueName;
    }

    public String getRescueName() {
        return rescueName;
    }

    public void setRescueName(String rescueName) {
        this.rescueName = rescueName;
    }
}
