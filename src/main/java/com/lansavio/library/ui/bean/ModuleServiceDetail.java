/*
 * Carries an account type and its list of service entries, each with a code, a name, a jump URL
 * and an open type. It has getters only, so nothing in this class sets these fields.
 */
package com.lansavio.library.ui.bean;

import java.util.List;

/** The services (buttons) of one account type. */
public class ModuleServiceDetail {

    private String accountType;
    private List<ServiceDetail> serviceDetailList;

    public String getAccountType() {
        return accountType;
    }

    public List<ServiceDetail> getServiceDetailList() {
        return serviceDetailList;
    }

    /**
     * Static nested class, so it can be created without an enclosing ModuleServiceDetail instance.
     */
    public static class ServiceDetail {

        private String serviceCode;
        private String serviceName;
        private String jumpUrl;
        private int openType;

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getOpenType() {
            return openType;
        }
    }
}
