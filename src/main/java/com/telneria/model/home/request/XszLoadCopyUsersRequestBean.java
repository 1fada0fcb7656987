package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** Calls back a go-out application still under approval. */
public class XszLoadCopyUsersRequestBean extends BaseBean {
    public String tripCode;
    public String approveId;
}
