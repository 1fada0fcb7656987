package com.telneria.lib.common.module_base.bean.response;

/**
 * A month's quota of one kind (class quota or go-out subsidy) by type; showModel: the company gives
 * this kind of quota, so its page shows.
 */
public class XszDataMonthQuotaListBean extends XszQueryQuotaTypeResponse {
    public boolean showModel;

    public boolean isShowModel() {
        return showModel;
    }
}
