package com.telneria.xxp

import androidx.lifecycle.Observer
import com.telneria.base.H5RegisterHelper

internal object MainActivityRefreshXscTokenObserver : Observer<String?> {
    override fun onChanged(s: String?) {
        // Every emitted value, null included, triggers a refresh for "XSC".
        H5RegisterHelper.getInstance()
            .refreshToken("XSC", s, MainActivityRefreshXscTokenCallback())
    }
}
