/*
 * Pairs an optional page title with the fragment instance shown for that page.
 */
package com.telneria.xqy.ui.contract

import androidx.fragment.app.Fragment

class Frag(val text: String?, val fragment: Fragment)
