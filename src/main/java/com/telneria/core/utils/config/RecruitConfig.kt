/*
 * Holds one compile-time string constant, ALI, for other code.
 */
package com.telneria.core.utils.config

object RecruitConfig {

    const val ALI = "sampleuser"
}
