/*
 * Minimal response for a rejection call, holding only code, message and type with no data payload.
 */
package com.telneria.archives.autoleaveoffice.bean.response;

import java.io.Serializable;

/**
 * @description: 驳回响应类
 */
public class LeaveOfficeHandleRejectResponseBean implements Serializable {

    public int code;
    public String message;
    public String type;
}
