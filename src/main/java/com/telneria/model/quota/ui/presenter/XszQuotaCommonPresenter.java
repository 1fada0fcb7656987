/*
 * Builds request beans for the quota, order, invoice, dictionary and approval-task endpoints and
 * hands each one to the inherited setRequst. Most methods take the URL from XszQuotaHttpConfig and
 * read company, employee or user codes from the RunMemoryCache singleton at the moment of the
 * call, so those cached values must be set before any query runs. Methods that accept a ready-made
 * request only set its URL and leave every other field to the caller. The two BaseBean queries
 * share one bean type and differ only in URL and in the carry constant they attach.
 */
package com.telneria.model.quota.ui.presenter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.XszQuotaHttpConfig;
import com.telneria.model.quota.bean.request.XqzQueryStringDictionaryByKeyRequest;
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest;
import com.telneria.model.quota.bean.request.XszQueryEmployeeNoUsedInvoiceByOrderNoRequest;
import com.telneria.model.quota.bean.request.XszQueryEmployeeQuotaListRequest;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.bean.request.XszQueryRecordDetailRequest;
import com.telneria.model.quota.bean.request.XszQueryUserAllInvoiceListRequest;
import com.telneria.model.quota.bean.request.XszQuotaGetQuotaTypeByCompanyCodeRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryAllListRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryPageByEmpCodeRequest;
import com.telneria.model.quota.bean.request.XszQuotaQueryQuotaTotalRequest;
import com.telneria.model.quota.bean.request.XszQuotaRepealProcessRequest;
import com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest;
import com.telneria.model.quota.bean.request.XszQuotaSubmitRequest;

/**
 * Holds no state of its own beyond the constructor argument, so each call builds a fresh request
 * object.
 */
public class XszQuotaCommonPresenter extends BasePresenter {

    /**
     * 发票类型
     */
    public static final String BIGDATA_INVOICE_TYPE ="BIGDATA_INVOICE_TYPE";

    /**
     * 业务单据类型
     */
    public static final String BUSINESS_ORDER_TYPE ="BUSINESS_ORDER_TYPE";

    public static final String SETUP_EDZNHX ="SETUP_EDZNHX";

    /**
     * 支付方式
     */
    public static final String BIG_PAY_WAY ="BIG_PAY_WAY";
    /**
     * 发票消费类型
     */
    public static final String BIGDATA_INVOICE_CONSUME_TYPE = "BIGDATA_INVOICE_CONSUME_TYPE";


    public XszQuotaCommonPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Only orderType comes from the caller; dateType is always sent as "1" and the identity codes
     * come from the cache.
     */
    public void queryEmployeeQuotaList(String  orderType ) {
        XszQueryEmployeeQuotaListRequest request = new XszQueryEmployeeQuotaListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryEmployeeQuotaList();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.orderType = orderType;
        request.dateType = "1";
        setRequst(request);
    }

    /**
     * Shorthand for the three-argument form with searchOrderNum false and the month taken from the
     * clock.
     */
    public void queryQuotaType(int dataType) {
        queryQuotaType(dataType,false);
    }

    /**
     * The month is derived at call time as a six-digit yyyyMM string, so two calls on either side
     * of a month boundary query different months.
     */
    public void queryQuotaType(int dataType,boolean searchOrderNum) {
        XszQueryQuotaTypeRequest request = new XszQueryQuotaTypeRequest();
        request.requestUrl = XszQuotaHttpConfig.queryQuotaType();
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.dataType =dataType;
        request.searchOrderNum = searchOrderNum;
        request.month = FormatUtil.getCurrentTimeForPattern("yyyyMM");
        setRequst(request);
    }
    /**
     * Same as the overload above except that month is sent exactly as passed, with no formatting
     * or check, so the caller must supply the expected yyyyMM shape.
     */
    public void queryQuotaType(int dataType,String month,boolean searchOrderNum) {
        XszQueryQuotaTypeRequest request = new XszQueryQuotaTypeRequest();
        request.requestUrl = XszQuotaHttpConfig.queryQuotaType();
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.dataType =dataType;
        request.searchOrderNum = searchOrderNum;
        request.month = month;
        setRequst(request);
    }

    /**
     * Page size is fixed at "2000" and payTimeOrderBy at "2"; page is forwarded as given, so the
     * caller drives paging.
     */
    public void queryAllEmployeeOrderList(String quotaTypeCode, String orderType,
                                          String clientId, String isUsed, String invoiceDate,String page ,
                                          String keywords ,String minAmount ,String maxAmount,String startPayTime,String endPayTime) {
        XszQueryAllEmployeeOrderListRequest request = new XszQueryAllEmployeeOrderListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryAllEmployeeOrderList();
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.orderType = orderType;
        request.quotaTypeCode = quotaTypeCode;
        request.clientId = clientId;
        request.rows = "2000";
        request.page = page;
        request.keywords = keywords;
        request.minAmount = minAmount;
        request.maxAmount = maxAmount;
        request.payTimeOrderBy = "2";
        request.isUsed = isUsed;
        // invoiceDate and the pay-time range are exclusive: null or "" sends startPayTime and
        // endPayTime and leaves yearMonth unset, while any non-empty value sends yearMonth and
        // drops both range values.
        if (TextUtils.isEmpty(invoiceDate)){
            request.startPayTime = startPayTime;
            request.endPayTime = endPayTime;
        }else {
            request.yearMonth = invoiceDate;
        }
        setRequst(request);
    }
    /**
     * The key becomes a path segment rather than a field, e.g. key "K" turns the configured base
     * into base + "/K"; nothing else is set on the request.
     */
    public void queryStringDictionaryByKey(String  key) {
        XqzQueryStringDictionaryByKeyRequest request = new XqzQueryStringDictionaryByKeyRequest();
        request.requestUrl = XszQuotaHttpConfig.queryStringDictionaryByKey()+"/"+ key;
        setRequst(request);
    }

    /**
     * Pages hold 20 rows and pageIndex is turned into text, e.g. 3 becomes "3"; order, isUsed,
     * type and the amount bounds are forwarded unchanged.
     */
    public void queryUserAllInvoiceList(int pageIndex, String order , String isUsed,String type ,String consumeTypeId,
                                        String minAmount ,String maxAmount,String stastTime,String endTime,String invoiceDate) {
        XszQueryUserAllInvoiceListRequest request = new XszQueryUserAllInvoiceListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryUserAllInvoiceList();
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.order =  order;
        request.isUsed = isUsed;
        request.type =  type;
        request.rows =  "20";
        request.page =  pageIndex+"";
        request.consumeTypeId = consumeTypeId;
        request.minAmount = minAmount;
        request.maxAmount = maxAmount;
        // Same exclusive rule as the order list: with an empty invoiceDate the stastTime/endTime
        // range is sent, otherwise only yearMonth.
        if (TextUtils.isEmpty(invoiceDate)){
            request.startTime = stastTime;
            request.endTime = endTime;
        }else {
            request.yearMonth = invoiceDate;
        }
        setRequst(request);
    }

    /**
     * Unlike the other queries this one sends the cached company name rather than the company
     * code, and order is fixed at "1".
     */
    public void queryEmployeeNoUsedInvoiceByOrderNo(String orderCode) {
        XszQueryEmployeeNoUsedInvoiceByOrderNoRequest request = new XszQueryEmployeeNoUsedInvoiceByOrderNoRequest();
        request.requestUrl = XszQuotaHttpConfig.queryEmployeeNoUsedInvoiceByOrderNo();
        request.companyName =  RunMemoryCache.getInstance().getCompanyName();
        request.employeeCode =  RunMemoryCache.getInstance().getEmployeeCode();
        request.order = "1";
        request.orderCode = orderCode;
        request.userCode =  RunMemoryCache.getInstance().getUserCode();
        setRequst(request);
    }

    /**
     * 类型
     */
    public void queryInvoiceTicketType() {
        // A bare BaseBean is enough because only the URL and the carry tag are sent.
        BaseBean request = new BaseBean();
        request.requestUrl = XszQuotaHttpConfig.queryInvoiceTicketType();
        // The carry constant is the only field that differs in kind from queryInvoiceConsumeType,
        // which uses the same bean type.
        request.carry = BIGDATA_INVOICE_TYPE;
        setRequst(request);
    }

    /**
     * 消费类型
     */
    public void queryInvoiceConsumeType() {
        BaseBean request = new BaseBean();
        request.requestUrl = XszQuotaHttpConfig.queryInvoiceConsumeType();
        // Tagged with the consume-type constant so this request is distinguishable from the
        // invoice-type request built above.
        request.carry = BIGDATA_INVOICE_CONSUME_TYPE;
        setRequst(request);
    }
    /**
     * 添加订单
      * @param request
     */
    public void saveOrderAndBill(XszQuotaSaveOrderAndBillRequest request) {
        // The caller fills the body; this line overwrites any URL already on the request.
        request.requestUrl = XszQuotaHttpConfig.saveOrderAndBill();
        setRequst(request);
    }

    /**
     * 查询业务对应的任务数据
     * @param moduleCode
     */
    public void queryAllList(String moduleCode){
        // Company code comes from the cache; moduleCode selects which business module's tasks are
        // listed.
        XszQuotaQueryAllListRequest request = new XszQuotaQueryAllListRequest();
        request.requestUrl = XszQuotaHttpConfig.queryAllList();
        request.companyCode =  RunMemoryCache.getInstance().getCompanyCode();
        request.moduleCode = moduleCode;
        setRequst(request);
    }

    /**
     * 创建任务并提交
     * @param request
     */

    public void quotaSubmit(XszQuotaSubmitRequest request) {
        // Only the URL is set here, so every submitted field must already be on the request.
        request.requestUrl = XszQuotaHttpConfig.quotaSubmit();
        setRequst(request);
    }

    /**
     * 任务详情
     * @param qcrecord
     */
    public void queryRecordDetail (String qcrecord) {
        // The record code is the same key that repealProcess sends.
        XszQueryRecordDetailRequest request = new XszQueryRecordDetailRequest();
        request.requestUrl = XszQuotaHttpConfig.queryRecordDetail();
        request.qcrecordCode =  qcrecord;
        setRequst(request);
    }

    /**
     * 查询额度类型
     */
    public void getQuotaTypeByCompanyCode(){
        // dataType is a String "1" here, whereas queryQuotaType takes an int.
        XszQuotaGetQuotaTypeByCompanyCodeRequest request = new XszQuotaGetQuotaTypeByCompanyCodeRequest();
        request.requestUrl = XszQuotaHttpConfig.getQuotaTypeByCompanyCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.dataType = "1";
        setRequst(request);
    }

    /**
     * 获取额度
     * @param request
     */
    public void queryQuotaTotal(XszQuotaQueryQuotaTotalRequest request) {
        // Caller-built request; only the URL is replaced.
        request.requestUrl = XszQuotaHttpConfig.queryQuotaTotal();
        setRequst(request);
    }

    /**
     * 查询额度任务列表
     * @param request
     */
    public void queryPageByEmpCode(XszQuotaQueryPageByEmpCodeRequest request){
        // Caller-built request; filters and paging must already be set.
        request.requestUrl = XszQuotaHttpConfig.queryPageByEmpCode();
        setRequst(request);
    }

    /**
     * Sends only the record code, with no identity codes from the cache.
     */
    public void repealProcess(String qcrecordCode){
        XszQuotaRepealProcessRequest request = new XszQuotaRepealProcessRequest();
        request.requestUrl = XszQuotaHttpConfig.repealProcess();
        request.qcrecordCode = qcrecordCode;
        setRequst(request);
    }

}
