package com.telneria.gwyc.sdk.entity.bean;

public class MileageInfoBean {

    private String assembleApprovalMileage; // 审核汇总里程

    private String assembleExpensesCost; // 费用汇总

    private String assembleRouteMileage; //  高德汇总里程

    public String getAssembleApprovalMileage() {
        return assembleApprovalMileage;
    }

    public void setAssembleApprovalMileage(String assembleApprovalMileage) {
        this.assembleApprovalMileage = assembleApprovalMileage;
    }

    public String getAssembleExpensesCost() {
        return assembleExpensesCost;
    }

    public void setAssembleExpensesCost(String assembleExpensesCost) {
        this.assembleExpensesCost = assembleExpensesCost;
    }

    public String getAssembleRouteMileage() {
        return assembleRouteMileage;
    }

    public void setAssembleRouteMileage(String assembleRouteMileage) {
        this.assembleRouteMileage = assembleRouteMileage;
    }
}
