/*
 * Holds a total count and a page of items; pageData starts null, has a private setter and is left
 * out of equals and copy.
 */
package com.telneria.common.network

/**
 * 请求返回结果实体对象
 */
data class BaseListDataModule<T>(
    val total: Int
) {
     var pageData: List<T>? = null
         private set

}
