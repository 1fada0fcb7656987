package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;

/** An employee copied on an xsz application. */
public class XszEmpListBean implements Serializable {
}
