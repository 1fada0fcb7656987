/*
 * Wraps one quota summary: overall, frozen, used and available quota, company assignment counts,
 * and verification counts by approval state.
 */
package com.telneria.model.quota.bean.response;

/**
 * <p>XszQuotaQueryQuotaTotalResponse</p>
 */
public class XszQuotaQueryQuotaTotalResponse {

  public DataBean data;

  public static class DataBean {

    public String quotaTitle;
    /**
     * The primitive status reads 0 when unset, while every other number here may be null.
     */
    public int status;
    public Double totalQuota;
    public Double frozenQuota;
    public Integer assignedComCount;
    public Integer unAssignedComCount;
    public Double useQuota;
    public Double availableQuota;
    public Integer allVerificationCount;
    public Integer approvalPassVerificationCount;
    public Integer approvalWaitVerificationCount;
  }
}
