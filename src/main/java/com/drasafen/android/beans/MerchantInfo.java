package com.drasafen.android.beans;

import java.io.Serializable;

/** A merchant found by a scanned code. */
public class MerchantInfo implements Serializable {

    /** The merchant's details: its agent and their sign keys, its number and store name. */
    public static class DataBean implements Serializable {
        private String agentId;
        private String agentKey;
        private String merNo;
        private String merKey;
        private String storeName;

        public String getAgentId() {
            return agentId;
        }

        public String getAgentKey() {
            return agentKey;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getMerKey() {
            return merKey;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
