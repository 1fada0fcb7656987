/*
 * Video meeting card model whose mutable title defaults to empty.
 */
package com.telneria.module_home.model

data class CardVideoMeetingModel(
    var title:String=""
)
