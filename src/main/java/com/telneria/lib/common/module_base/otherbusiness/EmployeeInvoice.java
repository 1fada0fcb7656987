package com.telneria.lib.common.module_base.otherbusiness;

import java.io.Serializable;

/** An invoice an employee holds against a quota. */
public class EmployeeInvoice implements Serializable {
    public String consumeType;
    public String typeCn;
    public int isUsed;
    public String invoiceNum;
    public String invoiceContent;
    public String invoiceDate;
    public Double taxTotalAmount;
    public String purchaser;
}
