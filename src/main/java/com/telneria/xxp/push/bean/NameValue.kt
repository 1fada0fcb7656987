/*
 * Pairs message id and display type with wrapped extra and body.
 */
package com.telneria.xxp.push.bean

data class NameValue (

    val display_type: String?,
    val msg_id : String?,
    val extra : ExtraEntity?,
    val body: BodyEntity?
)
