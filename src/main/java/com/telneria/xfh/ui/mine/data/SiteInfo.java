/*
 * Describes one register site for a person in a multi-type list: ids for the message, person and
 * site, the site name and an int registerType. getItemType returns itemViewType, 0 until set, so
 * the adapter picks the row layout from that field and not from registerType.
 */
package com.telneria.xfh.ui.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's SiteInfo record as the pages read it. */
public class SiteInfo implements Serializable, MultiItemEntity {
    private int itemViewType;
    private String msgId;
    private String personId;
    private String registerSiteId;
    private String registerSiteName;
    /**
     * An int code kept apart from itemViewType; setting it does not change which layout a row
     * gets.
     */
    private int registerType;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getRegisterSiteId() {
        return registerSiteId;
    }

    public void setRegisterSiteId(String registerSiteId) {
        this.registerSiteId = registerSiteId;
    }

    public String getRegisterSiteName() {
        return registerSiteName;
    }

    public void setRegisterSiteName(String registerSiteName) {
        this.registerSiteName = registerSiteName;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
