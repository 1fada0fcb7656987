package com.telneria.model.goout.bean.respone;

/** One subsidy application of the reminder list: when it was made, its kind (1 meal, else travel) and its amounts. */
public class XszSimpleQueryRecordListBean {
    private long createTime;
    private String allowanceType;
    private Double mealAllowance;
    private Double travelAllowance;

    public long getCreateTime() {
        return createTime;
    }

    public String getAllowanceType() {
        return allowanceType;
    }

    public Double getMealAllowance() {
        return mealAllowance;
    }

    public Double getTravelAllowance() {
        return travelAllowance;
    }
}
