/*
 * Declares an empty class with an empty companion object and no behavior.
 */
package com.telneria.module_home.ui.home.popup

class SearchWorkFilterHelp {
    companion object {
    }
}
