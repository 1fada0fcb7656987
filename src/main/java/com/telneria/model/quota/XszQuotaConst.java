package com.telneria.model.quota;

/**
 * <p>XszQuotaConst</p>
 */
public class XszQuotaConst {
    /**
     * 配额提交 并且 加签的官
     */
    public static final String XSZ_QUOTA_SUBMIT_STYLE = "XSZ_QUOTA_SUBMIT_STYLE";
    /**
     * 配额提交 接口返回的实体
     */
    public static final String XSZ_QUOTA_SUBMIT_RESPONSE = "XSZ_QUOTA_SUBMIT_RESPONSE";
    /**
     * 支付消息
     */
    public static final String XSZ_QUOTA_QCRECORDCODE = "XSZ_QUOTA_QCRECORDCODE";
    /**
     * 提额明细页面传递去申请额度页面的字符串
     */
    public static final String XSZ_QUOTA_QUOTA_TYPE = "XSZ_QUOTA_QUOTA_TYPE";

    /**
     * 额度类型
     */
    public static final String QUOTA_TYPE_DATABEAN = "QUOTA_TYPE_DATABEAN";

    //跳转到选择订单列表页面的requestCode
    public static final int CHOSE_INVOICE_LIST_REQUEST_CODE = 1111;
    //2.跳转到选择订单列表页面返回的resultCode
    public static final int CHOSE_INVOICE_LIST_RESULT_CODE = 1111;

    //3.区分跳转到列表页面的位置 ：就是发票下标
    public static final String CHOSE_INVOICE_LIST_POSITION = "CHOSE_INVOICE_LIST_POSITION";
    //4.区分跳转到列表页面返回的数据：已经选中的发票IDList
    public static final String CHOSE_INVOICE_LIST_RESULT_KEY = "CHOSE_INVOICE_LIST_RESULT_KEY";

    //5.发票列表传值给选择订单列表页面。
    public static final String EMPLOYEE_ORDER_LIST = "EMPLOYEE_ORDER_LIST";
    //5-1.【单张】发票订单列表传值给选择订单列表页面。
    public static final String EMPLOYEE_ORDER = "EMPLOYEE_ORDER";

    //6.提额申请-跳转选择订单传递数据。
    public static final String XSZ_QUOTA_ORDER_INTENT_DATA = "XSZ_QUOTA_ORDER_INTENT_DATA";

}
