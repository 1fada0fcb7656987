package com.telneria.lib.common.module_base.base;

import java.io.Serializable;

/**
 * A request to the xsz servers: its fields are the JSON body; where it goes and the access token
 * ride beside it (transient, so they stay out of the body).
 */
public class BaseBean implements Serializable {
    public transient String requestUrl;
    public transient String ALLOCATION_ACCESS;
    public transient String access_token;
    /** What tells apart requests of one class (a dictionary key); stays out of the body. */
    public transient String carry;
}
