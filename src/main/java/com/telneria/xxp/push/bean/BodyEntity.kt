/*
 * Wraps a BodyData under nameValuePairs, which may be null.
 */
package com.telneria.xxp.push.bean

data class BodyEntity(
    var nameValuePairs: BodyData?
)
