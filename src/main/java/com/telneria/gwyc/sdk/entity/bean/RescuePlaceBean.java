package com.telneria.gwyc.sdk.entity.bean;

public class RescuePlaceBean {

    private String problemType;
    private String problemNum;

    public RescuePlaceBean() {
    }

    public RescuePlaceBean(String problemType, String problemNum) {
        this.problemType = problemType;
        this.problemNum = problemNum;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public void setProblemNum(String problemNum) {
        this.problemNum = problemNum;
    }
}
