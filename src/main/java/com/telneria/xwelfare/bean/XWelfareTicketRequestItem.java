/*
 * A Serializable request body that carries a user id, a client sign and a nested Data block. Data
 * holds the business index, supported app, web version, company id and channel as plain strings.
 * Each field has public access plus a getter/setter pair, and nothing is validated or defaulted.
 * Every field starts as null.
 */
package com.telneria.xwelfare.bean;

import java.io.Serializable;

/**
 * app请求端实体类
 */
public class XWelfareTicketRequestItem implements Serializable {
    public String aUserId;
    public String clientIdSign;
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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
     * Groups the business-context strings sent inside the request. Its fields stay null unless
     * they are set.
     */
    public static class Data {
        public String businessIndex;
        public String supportApp;
        public String webVersion;
        public String companyId;
        public String channel;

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
