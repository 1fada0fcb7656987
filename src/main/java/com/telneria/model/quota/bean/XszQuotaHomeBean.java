/*
 * Groups three holders for the quota home screen: a titled quota summary, a count of unused
 * orders, and one batch of application records with two flags.
 */
package com.telneria.model.quota.bean;

import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.bean.response.XszQuotaQueryQuotaTotalResponse;

import java.util.List;

/**
 * <p>XszQuotaHomeBean</p>
 */
public class XszQuotaHomeBean {

    public static class DetailsBean {
        public String title;
        public XszQuotaQueryQuotaTotalResponse.DataBean dataBean;
    }

    public static class NoUsageOrderListBean {
        public int total;
    }

    public static class RecyclerViewBean {
        public List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> recordsBean;
        /**
         * Boxed, so each flag may be null, and unboxing it without a check throws.
         */
        public Boolean isSetNewData;
        public Boolean isSetFalseData;
    }
}
