/*
 * Runs the block on a new FragmentTransaction and commits it with state loss allowed, so the
 * commit does not throw after the state is saved.
 */
package com.telneria.common.utils.ext

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
    }.commitAllowingStateLoss()
}
