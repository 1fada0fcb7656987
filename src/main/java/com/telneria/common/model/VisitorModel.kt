/*
 * Pairs a user count with a visitor count, both plain integers.
 */
package com.telneria.common.model

data class VisitorModel(val userCount: Int, val visitorCount: Int)
