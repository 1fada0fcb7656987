/*
 * Holds one invoice as the server sends it: the buyer's tax and bank details, the receiver's name,
 * phone and address, the amount, date text, number, content, state, type and a file address. It
 * also serves as a row of a multi-type list, where getItemType returns itemViewType and not type.
 */
package com.telneria.xfh.ui.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's InvoiceData record as the pages read it. */
public class InvoiceData implements Serializable, MultiItemEntity {
    private String consignee;
    private String consigneePhone;
    private String content;
    /**
     * The amount is a double, so adding several amounts can pick up binary rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004. Round or format it before showing.
     */
    private double invoiceAmount;
    /**
     * The date arrives as ready-made text; nothing here parses it.
     */
    private String invoiceDateStr;
    private String invoicePayable;
    /**
     * Decides the row layout through getItemType and is separate from the server's type. If never
     * set it stays 0.
     */
    private int itemViewType;
    private String number;
    private String openingAccount;
    private String openingBank;
    private String receivingAddress;
    /**
     * state and type are plain ints whose codes are not interpreted here; when unset they read 0.
     */
    private int state;
    private String taxpayerIdentificationNumber;
    private int type;
    private String url;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceDateStr() {
        return invoiceDateStr;
    }

    public void setInvoiceDateStr(String invoiceDateStr) {
        this.invoiceDateStr = invoiceDateStr;
    }

    public String getInvoicePayable() {
        return invoicePayable;
    }

    public void setInvoicePayable(String invoicePayable) {
        this.invoicePayable = invoicePayable;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOpeningAccount() {
        return openingAccount;
    }

    public void setOpeningAccount(String openingAccount) {
        this.openingAccount = openingAccount;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaxpayerIdentificationNumber() {
        return taxpayerIdentificationNumber;
    }

    public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
        this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
