/*
 * Carries one contract row for a multi-type list: contract number, parties, start and end text, a
 * url and a signType code, all stored as given. It implements MultiItemEntity, so an adapter from
 * the com.chad.library list library reads getItemType to choose the row layout. That method
 * returns the same itemViewType field the setter writes.
 */
package com.telneria.xfh.ui.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's MineContractData record as the pages read it. */
public class MineContractData implements Serializable, MultiItemEntity {
    private String consignee;
    private String contractNo;
    /**
     * Start and end arrive already formatted as text; nothing here parses or checks them.
     */
    private String endTimeStr;
    /**
     * Defaults to 0 until setItemViewType is called, so every row not given a type falls into view
     * type 0.
     */
    private int itemViewType;
    private String mainCompanyName;
    private String owner;
    private int signType;
    private String startTimeStr;
    private String url;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getMainCompanyName() {
        return mainCompanyName;
    }

    public void setMainCompanyName(String mainCompanyName) {
        this.mainCompanyName = mainCompanyName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getItemType and getItemViewType both return itemViewType, so if one accessor's source
     * changes, the other must change too to keep the adapter and other callers in step.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }
}
