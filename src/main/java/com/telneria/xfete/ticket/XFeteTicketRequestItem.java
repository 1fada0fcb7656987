/*
 * Serializable request body with two top-level strings, a client id signature and a user id, plus
 * a nested Data block of five string fields: business index, company id, jump-support flag, web
 * version and channel. Every field is public and also has a getter and setter, so values can be
 * filled either directly or through accessors. Nothing is validated or defaulted, so unset fields
 * stay null.
 */
package com.telneria.xfete.ticket;

import java.io.Serializable;

public class XFeteTicketRequestItem implements Serializable {
    public String clientIdSign; // Client端id结果sign值
    public String aUserId; // 用户ID

    public Data data; // 集合

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The accessor keeps the field's lowercase leading a after get, so the property name reads
     * aUserId.
     */
    public String getaUserId() {
        return aUserId;
    }

    public void setaUserId(String aUserId) {
        this.aUserId = aUserId;
    }

    public String getClientIdSign() {
        return clientIdSign;
    }

    public void setClientIdSign(String clientIdSign) {
        this.clientIdSign = clientIdSign;
    }


    /**
     * Static nested class, so a Data can be built and assigned through setData without an outer
     * instance.
     */
    public static class Data {
        public String businessIndex; // 业务对接号
        public String companyId; // 公司ID
        public String supportApp ;//是否支持跳转
        public String webVersion ;//版本号
        public String channel;//来源
        public String getBusinessIndex() {
            return businessIndex;
        }

        public void setBusinessIndex(String businessIndex) {
            this.businessIndex = businessIndex;
        }

        public String getSupportApp() {
            return supportApp;
        }

        public void setSupportApp(String supportApp) {
            this.supportApp = supportApp;
        }

        public String getWebVersion() {
            return webVersion;
        }

        public void setWebVersion(String webVersion) {
            this.webVersion = webVersion;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
