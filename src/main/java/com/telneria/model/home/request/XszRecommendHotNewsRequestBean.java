package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The tax-service articles that the company's employees read most. */
public class XszRecommendHotNewsRequestBean extends BaseBean {
    public String companyCode;
}
