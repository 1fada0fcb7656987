package com.telneria.xxp

import androidx.lifecycle.Observer

/**
 * The status is nullable and both null and non-null values are ignored.
 */
internal object MainActivityVersionUpgradeObserver : Observer<Boolean?> {
    override fun onChanged(releaseStatus: Boolean?) {
        // The upgrade status needs no handling here
    }
}
