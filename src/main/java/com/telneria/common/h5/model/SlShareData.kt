/*
 * Carries the fields of one share payload, such as title, content, image and jump URLs, price, SKU
 * id, channel and user name, all as strings.
 */
package com.telneria.common.h5.model

data class SlShareData(
    val appName: String,
    val baseUrl: String,
    val channelId: String,
    val clientIdSign: String,
    val content: String,
    val imageUrl: String,
    val jumpUrl: String,
    val platform: String,
    val price: String,
    val serverLine: String,
    val skuId: String,
    val ticket: String,
    val title: String,
    val type: String,
    val userName: String
)
