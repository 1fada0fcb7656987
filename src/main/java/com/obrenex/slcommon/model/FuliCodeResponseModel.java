/*
 * Reply carrying agent credentials, a base URL, and company and user open ids inside a nested
 * DataBean, under the BaseResponse envelope. Fields are public Strings with matching getters and
 * setters, so either access path reads the same value.
 */
package com.obrenex.slcommon.model;

import com.obrenex.slcommon.login.model.BaseResponse;

/**
 * 包含openid数据的返回
 */
public class FuliCodeResponseModel extends BaseResponse {
    /**
     * Null until filled; check it before reading any open id or key.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing response object.
     */
    public static class DataBean {
        public String agentKey;
        public String agentNo;
        public String baseUrl;
        public String companyOpenId;
        public String userOpenId;

        public String getAgentKey() {
            return agentKey;
        }

        public void setAgentKey(String agentKey) {
            this.agentKey = agentKey;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getCompanyOpenId() {
            return companyOpenId;
        }

        public void setCompanyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }
    }
}
