/*
 * Request body for submitting a quota adjustment, extending BaseBean. It names the company,
 * employee, user and quota type, gives the reason and identity number, and attaches the chosen
 * orders, designated approvers, copy recipients and quick-quota extension fields. The yes/no flags
 * differ in type: synchronizeIm is a String while intelligentStatus is an int, so each must be set
 * in its own form. employeeType starts at 1, so a request built without setting it is treated as
 * for an individual.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.querytemplate.bean.XszTemplateExpandFieldBean;

import java.util.List;

/**
 * <p>XszQuotaSubmitRequest</p>
 */
public class XszQuotaSubmitRequest extends BaseBean{

  /**
   * 业务对象：1个人；2部门
   */
  public int employeeType = 1 ;
  /**
   * 企业编号
   */
  public String companyCode;
  /**
   * 员工编号
   */
  public String employeeCode;
  /**
   * 	员工名称
   */
  public String employeeName;
  /**
   * 	用户编号
   */
  public String userCode;
  /**
   * 	额度类型编码
   */
  public String quotaTypeCode;

  /**
   * 	额度类型名称
   */
  public String quotaTypeName;

  /**
   * 	申请调整原因
   */
  public String applyCause;

  /**
   * 	证件号
   */
  public String identityNo;

  /**
   * 	同步im：0否；1是
   */
  public String synchronizeIm;

  /**
   * 	是否智能开通 0否；1是
   */
  public int intelligentStatus;

  /**
   * 	订单列表
   */
  public List<EmployeeOrder> orderList;

  /**
   * 	指定审批人
   */
  public List<XszApprovalNodesBean> approvalNodes;

  /**
   * 	抄送人
   */
  public List<XszEmpListBean> copytoUser;

  public String users;

  /**
   * 	指定审批人名称
   */
  public String userNames;

  /**
   * 	快速配额 拓展参数
   */
  public List<XszTemplateExpandFieldBean> expandField;

}
