package com.telneria.lib.common.module_base.bean.request;

/** The signed-in xsz user. */
public class XszUserInfo {
    public String userCode;
    public String userName;
    public String phone;
}
