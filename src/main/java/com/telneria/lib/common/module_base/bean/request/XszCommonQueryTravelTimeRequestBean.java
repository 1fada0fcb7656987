/*
 * Request whose JSON body is a user code and a company code; the routing and token fields come
 * from BaseBean.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszCommonQueryTravelTimeRequestBean extends BaseBean {
    public String userCode;
    public String companyCode;
}
