package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** A dictionary's entries; the key is the last segment of the URL. */
public class XqzQueryStringDictionaryByKeyRequest extends BaseBean {
}
