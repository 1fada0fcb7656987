/*
 * Pairs a search entry's title with its description; toString quotes both.
 */
package com.telneria.core.model.enterprise

data class PosSearchModel(var title: String, var desc: String) {
    override fun toString(): String {
        return "PosSearchModel(title='$title', desc='$desc')"
    }
}
