package com.telneria.lib.common.module_base.base.ibase;

import com.telneria.lib.network.xxp.network.ResponseBean;

/** A screen that presenters work for. */
public interface IBaseView {

    /** The answer to a request a presenter sent for this screen: success when errCode is 200. */
    void onResponse(boolean success, Class<?> requestCls, ResponseBean<?> responseBean);
}
