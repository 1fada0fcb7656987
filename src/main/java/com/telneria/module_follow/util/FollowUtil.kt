/*
 * Declares an empty class; the helper functions are in FollowUtilKt.
 */
package com.telneria.module_follow.util

class FollowUtil {

}
