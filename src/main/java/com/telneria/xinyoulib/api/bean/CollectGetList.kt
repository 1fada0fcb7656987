package com.telneria.xinyoulib.api.bean

/** The request for a user's collected messages. */
data class CollectGetList(
    val userId: String,//用户id
)
