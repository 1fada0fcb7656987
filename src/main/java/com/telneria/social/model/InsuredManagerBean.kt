/*
 * Carries a name, number, status and time as optional text for one entry.
 */
package com.telneria.social.model

data class InsuredManagerBean(var name: String? = null,
                              var number: String? = null,
                              var status: String? = null,
                              var time: String? = null
)
