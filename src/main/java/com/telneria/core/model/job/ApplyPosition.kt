/*
 * Immutable pair of two string identifiers, compared by value.
 */
package com.telneria.core.model.job

data class ApplyPosition(val serveId: String, val sid: String)
