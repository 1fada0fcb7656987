/*
 * Fixed integer codes for two social security types.
 */
package com.telneria.social

object SocialConstant {
    const val SOCIAL_SECURITY_TYPE_1 = 1
    const val SOCIAL_SECURITY_TYPE_2 = 2
}
