/*
 * Holds a bucket name, an original file name and a file URL, all mutable.
 */
package com.telneria.core.model.common

data class CommUpload(
    var bucketName:String,
    var originFileName:String,
    var fileUrl:String
)
