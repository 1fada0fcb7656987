package com.telneria.lib.common.module_base.otherbusiness;

import java.io.Serializable;

/**
 * An employee's order in a channel (mall, banquet, car ...) as the quota screens and the
 * write-off cards show it: what was bought where, when and for how much, whether it has been
 * written off against a quota, and its invoice.
 */
public class EmployeeOrder implements Serializable {
    /** "1" for an order of the xsz module itself, else a channel order. */
    public String type;
    public String dataType;
    public String orderNo;
    public String orderType;
    public String orderTypeName;
    public String orderTitle;
    public String channelCode;
    public String channelName;
    public String clientId;
    public String shopId;
    public String mrchName;
    public String sellerName;
    public String name;
    public String goodsNum;
    public String imgUrl;
    public Double payAmount;
    /** yyyy-MM-dd HH:mm:ss */
    public String payTime;
    /** The time as shown, when the server gives one. */
    public String payTimeView;
    /** 0 waiting to be written off, 1 written off. */
    public int isUsed;
    /** 1 when the order needs an invoice of its own. */
    public int isBigInvoice;
    public String invoiceId;
    public EmployeeInvoice invoiceInfo;
    public boolean isSelect;
}
