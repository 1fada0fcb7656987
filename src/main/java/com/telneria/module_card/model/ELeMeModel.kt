/*
 * A plain class, not a data class, so equality is by reference; it holds two read-only strings.
 */
package com.telneria.module_card.model

class ELeMeModel(
    val noLoginUrl : String,
    val thirdAccessToken : String
)
