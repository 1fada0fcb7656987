package com.telneria.lib.common.module_base.bean.response;

import java.util.List;

/**
 * A company's quota types for a month: the user's totals over them and, in data, each type with
 * what is left of it. status 1: the quota is frozen.
 */
public class XszQueryQuotaTypeResponse {
    public double totalAvailable;
    public double totalUsed;
    public double totalFreeze;
    public int status;
    public List<DataBean> data;

    public static class DataBean {
        public String quotaType;
        public String quotaTypeName;
        public double totalQuota;
        public double availableQuota;
        public double frozenQuota;
        public int orderNum;
        public boolean isSelect;
    }
}
