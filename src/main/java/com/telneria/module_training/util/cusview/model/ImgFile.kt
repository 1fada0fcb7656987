/*
 * Holds an image's numeric id, its path and a tag as a value-compared data class.
 */
package com.telneria.module_training.util.cusview.model

data class ImgFile(
    val id: Int,
    val path: String,
    val tag: String
)
