/*
 * Groups share title, content, URL and ShareImgUrl entries, with no defaults for any of them.
 */
package com.telneria.core.model.enterprise.position

data class ShareModel(
    val shareTitle: String,
    var shareContent: String,
    var shareUrl: String,
    var positionShareList: List<ShareImgUrl>
)
