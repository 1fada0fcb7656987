package com.telneria.xinyoulib.common.utils;

/**
 * The chat library's name for the shared Gson helper: toJson and fromJson come from
 * com.telneria.commonHrm.utils.GsonUtils.
 */
public class GsonUtils extends com.telneria.commonHrm.utils.GsonUtils {
}
