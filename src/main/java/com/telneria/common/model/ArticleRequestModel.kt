package com.telneria.common.model

/**
 * 文章列表请求数据格式
 */
data class ArticleRequestModel(
        val pageNum: Int,
        val pageSize: Int
)
