/*
 * Paged result of quota applications for one employee. The outer object carries the total, row,
 * page count and current page, and each RecordsBean describes one application with its status,
 * verification outcome, quota change, linked orders and invoices, and audit times. Both classes
 * implement Serializable, so a record can be passed whole between screens.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;

import java.io.Serializable;
import java.util.List;

/**
 * <p>XszQuotaQueryPageByEmpCodeResponse</p>
 */
public class XszQuotaQueryPageByEmpCodeResponse implements Serializable {

  /**
   * The paging numbers are boxed and stay null when unset, so callers must check them before doing
   * arithmetic.
   */
  public Integer total;

  public List<RecordsBean> records;

  public Integer row;

  public Integer pages;

  public Integer current;

  public static class RecordsBean implements Serializable {

    public Integer id;

    public String employeeName;

    public String companyCode;

    public String quotaTypeCode;

    public String quotaTypeName;

    public String identityNo;

    public String employeeCode;

    public String processId;

    public String applyOrderNo;

    public int status;

    public String statusName;

    public Integer verifyStatus;

    public Long verifyTime;

    public String operatePerson;

    public String operateFeedback;

    public Double validQuota;

    public Double keepAccountsAmount;

    public Integer pageNum;

    public Integer row;

    public Integer intelligentStatus;

    public Double invoiceAmount;

    public Integer invoiceCount;

    public Double afterQuota;

    public Double changeQuota;

    public Integer operationFrom;

    public Integer operationType;

    public String orderTitle;

    public String applyCause;

    public String imgUrl;

    public String createBy;

    public String createTime;

    public String updateTime;

    public Integer synchronizeIm;

    public List<EmployeeOrder> orderList;

    /**
     * Serialising a record also serialises every element of orderList and invoiceList, so those
     * element types must be Serializable too or writing the record throws.
     */
    public List<EmployeeInvoice> invoiceList;

    public Integer orderCount;

    public Integer recordCount;

    public String qcrecordCode;


    public String accountingCode;

    public String elaborationFeeType; //科目编号


    public String expandFields;

    /**
     * A primitive, unlike most fields here, so every record starts as false until code sets it.
     */
    public boolean isCustomFalseData;
  }
}
