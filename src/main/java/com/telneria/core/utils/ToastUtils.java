package com.telneria.core.utils;

/** Recruiting's toasts: the same centred toast as commonHrm's. */
public class ToastUtils extends com.telneria.commonHrm.utils.ToastUtils {
}
