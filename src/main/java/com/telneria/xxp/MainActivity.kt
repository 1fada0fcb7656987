package com.telneria.xxp

import com.telneria.common.utils.ActivityManagerUtil
import kotlin.reflect.KClass

/**
 * The body is empty, so a call leaves every activity in place.
 */
internal fun ActivityManagerUtil.removeBehindActivity(kClass: KClass<MainActivity>) {
}
