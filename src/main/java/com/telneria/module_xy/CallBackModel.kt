package com.telneria.module_xy

/** The answer the H5 container hands back to a bridge call: status 1 success, 0 failure. */
class CallBackModel<T>(val status: Int, val msg: String?, val data: T?)
