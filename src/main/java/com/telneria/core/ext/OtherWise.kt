/*
 * Singleton result for a branch whose block did not run; it carries no data.
 */
package com.telneria.core.ext

object OtherWise : BooleanExt<Nothing>()
