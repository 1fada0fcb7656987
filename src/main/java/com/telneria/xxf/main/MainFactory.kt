package com.telneria.xxf.main

import androidx.fragment.app.Fragment

/** The main screen's tab fragments, kept while the CRM's main screen lives. */
object MainFactory {
    private val fragments = HashMap<Int, Fragment>()

    /** Forgets the fragments when the main screen closes. */
    @JvmStatic
    fun clearFragments() {
        fragments.clear()
    }
}
