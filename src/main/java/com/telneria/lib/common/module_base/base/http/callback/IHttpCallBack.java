package com.telneria.lib.common.module_base.base.http.callback;

import com.telneria.lib.network.xxp.network.ResponseBean;

/** The answer to one request, on the main thread: success when the server replied at all. */
public interface IHttpCallBack {
    void success(ResponseBean responseBean);

    void failed(ResponseBean responseBean);
}
