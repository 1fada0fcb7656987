/*
 * Holds approval and expense counts as int fields with getters and setters; nothing adds them up,
 * so total is set on its own and need not equal the sum of the other counts.
 */
package com.telneria.gwyc.sdk.entity.bean;

/**
 * 审批列表
 */
public class UseCarRecordBean {

    private int approvalProcessingTotal; //处理中总数
    private int approvalRefuseTotal;    //已驳回总数
    /**
     * Unset counts read as 0, so a zero here can mean either no records or no value received.
     */
    private int total;

    //报销单待应处理这
    private int expensePendingTotal;

    /**
     * Paired with expensePendingTotal; the two are set separately and not checked against total.
     */
    public int getExpenseDoneTotal() {
        return expenseDoneTotal;
    }

    public void setExpenseDoneTotal(int expenseDoneTotal) {
        this.expenseDoneTotal = expenseDoneTotal;
    }

    //报销单已应处理的
    private int expenseDoneTotal;

    public int getApprovalProcessingTotal() {
        return approvalProcessingTotal;
    }

    public void setApprovalProcessingTotal(int approvalProcessingTotal) {
        this.approvalProcessingTotal = approvalProcessingTotal;
    }

    public int getApprovalRefuseTotal() {
        return approvalRefuseTotal;
    }

    public void setApprovalRefuseTotal(int approvalRefuseTotal) {
        this.approvalRefuseTotal = approvalRefuseTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExpensePendingTotal() {
        return expensePendingTotal;
    }

    public void setExpensePendingTotal(int expensePendingTotal) {
        this.expensePendingTotal = expensePendingTotal;
    }
}
