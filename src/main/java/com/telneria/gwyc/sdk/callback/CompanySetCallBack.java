/*
 * Listener that receives one company configuration item, a CompanySetBean.CompanyBean, through
 * CompanyCallBack.
 */
package com.telneria.gwyc.sdk.callback;

import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;

/**
 * Interface 用于监听企业配置项目
 */
public interface CompanySetCallBack {
    void CompanyCallBack(CompanySetBean.CompanyBean companyBean);
}
