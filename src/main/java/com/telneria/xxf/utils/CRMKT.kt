package com.telneria.xxf.utils

/**
 * 安全转String
 */
fun Any?.safeToString(): String {
    // null becomes an empty string rather than the text "null".
    if (this == null) {
        return ""
    }
    return this.toString()
}

/**
 * safeToString in the function-call form some callers use.
 */
@JvmName("safeToStringOf")
fun safeToString(value: Any?): String = value.safeToString()

/**
 * 报表页内容兜底
 */
fun String?.fixContentDex(): String {
    // Both null and empty show "--" in report cells.
    return if (this.isNullOrEmpty()) {
        "--"
    } else {
        this
    }
}

/**
 * 报表页内容兜底（函数调用形式）
 */
@JvmName("fixContentDexOf")
fun fixContentDex(content: String?): String = content.fixContentDex()
