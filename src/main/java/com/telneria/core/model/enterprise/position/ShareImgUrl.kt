/*
 * Describes one share image: sharePic defaults to null, so only sharePicId is required.
 */
package com.telneria.core.model.enterprise.position

data class ShareImgUrl (val sharePic: String?=null, var sharePicId: Int)
