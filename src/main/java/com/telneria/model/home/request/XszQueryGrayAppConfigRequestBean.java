package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** Asks which app version the user's channel is offered in a staged (gray) release. */
public class XszQueryGrayAppConfigRequestBean extends BaseBean {
}
