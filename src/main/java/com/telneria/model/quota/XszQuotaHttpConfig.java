/*
 * Builds the full endpoint URLs of the quota service. Each static method joins
 * HttpConfig.BASE_URL_API with one fixed path and holds no state, so the result follows whatever
 * base the shared config has when it is called. The paths fall under quota, order, dictionary,
 * invoice and task branches. None of the paths starts with a slash, so a joined URL is well formed
 * only if BASE_URL_API ends with one.
 */
package com.telneria.model.quota;

import com.telneria.lib.network.xxp.network.config.HttpConfig;

/** The quota (class quota) calls: each joins HttpConfig.BASE_URL_API with its path when it is called. */
public final class XszQuotaHttpConfig {

    /**
     * The private constructor keeps the class from being instantiated; its methods are used
     * through the class alone.
     */
    private XszQuotaHttpConfig() {
    }

    /**
     * Each method builds a new string on every call, so callers can hold the result but should not
     * expect a shared instance.
     */
    public static String queryEmployeeQuotaList() {
        return HttpConfig.BASE_URL_API + "allocation-quota/quota/v1/queryEmployeeQuotaList";
    }

    public static String queryQuotaType() {
        return HttpConfig.BASE_URL_API + "allocation-quota/quota/v1/queryQuotaType";
    }

    public static String queryAllEmployeeOrderList() {
        return HttpConfig.BASE_URL_API + "allocation-quota/order/v1/queryAllEmployeeOrderList";
    }

    public static String queryStringDictionaryByKey() {
        return HttpConfig.BASE_URL_API + "allocation-quota/dictionary/v1/queryStringDictionaryByKey";
    }

    public static String queryUserAllInvoiceList() {
        return HttpConfig.BASE_URL_API + "allocation-quota/invoice/v1/queryUserAllInvoiceList";
    }

    public static String queryEmployeeNoUsedInvoiceByOrderNo() {
        return HttpConfig.BASE_URL_API + "allocation-quota/invoice/v1/queryEmployeeNoUsedInvoiceByOrderNo";
    }

    public static String queryInvoiceTicketType() {
        return HttpConfig.BASE_URL_API + "allocation-quota/dictionary/v1/queryInvoiceTicketType";
    }

    public static String queryInvoiceConsumeType() {
        return HttpConfig.BASE_URL_API + "allocation-quota/dictionary/v1/queryInvoiceConsumeType";
    }

    public static String saveOrderAndBill() {
        return HttpConfig.BASE_URL_API + "allocation-quota/order/v1/saveOrderAndBill";
    }

    public static String queryAllList() {
        return HttpConfig.BASE_URL_API + "allocation-quota/task/v1/queryAllList";
    }

    public static String quotaSubmit() {
        return HttpConfig.BASE_URL_API + "allocation-quota/task/v1/quotaSubmit";
    }

    public static String queryRecordDetail() {
        return HttpConfig.BASE_URL_API + "allocation-quota/task/v1/queryRecordDetail";
    }

    public static String getQuotaTypeByCompanyCode() {
        return HttpConfig.BASE_URL_API + "allocation-quota/quota/v1/getQuotaTypeByCompanyCode";
    }

    public static String queryQuotaTotal() {
        return HttpConfig.BASE_URL_API + "allocation-quota/quota/v1/queryQuotaTotal";
    }

    public static String queryPageByEmpCode() {
        return HttpConfig.BASE_URL_API + "allocation-quota/task/v1/queryPageByEmpCode";
    }

    public static String repealProcess() {
        return HttpConfig.BASE_URL_API + "allocation-quota/task/v1/repealProcess";
    }
}
