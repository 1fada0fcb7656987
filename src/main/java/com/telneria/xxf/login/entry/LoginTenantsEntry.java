package com.telneria.xxf.login.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.List;

/** The reply of the tenant lookup at login. */
public class LoginTenantsEntry extends BaseEntity<List<LoginTenantsEntry.TenantData>> {

    /** A company the user may log in to. */
    public static class TenantData implements Serializable {
        private String tenantId;
        private String tenantName;

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }
}
}
