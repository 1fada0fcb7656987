/*
 * Request body of a ticket and a client_id; BaseBean's transient fields stay out of it.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetAccessTokenByZtTicketRequest extends BaseBean {
    public String ticket;
    public String client_id;
}
