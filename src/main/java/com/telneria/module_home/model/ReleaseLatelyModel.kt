/*
 * Immutable value holding only a name; equals and copy come from the data class.
 */
package com.telneria.module_home.model

data class ReleaseLatelyModel(val name: String)
