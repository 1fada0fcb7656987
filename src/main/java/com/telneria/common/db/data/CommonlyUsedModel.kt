/*
 * Declares two compile-time string constants of Chinese section text, inlined wherever they are
 * used.
 */
package com.telneria.common.db.data

const val RECENTLY_USED = "最近使用"
const val SHOW_LIST = "常用服务"
