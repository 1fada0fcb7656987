/*
 * Adds no fields of its own; the request carries only what BaseBean gives every request, such as
 * requestUrl and the tokens.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszUserInfoRequestBean extends BaseBean {

}
