/*
 * Wraps an ExtraData under nameValuePairs, as BodyEntity wraps BodyData.
 */
package com.telneria.xxp.push.bean

data class ExtraEntity(
    val nameValuePairs: ExtraData?
)
