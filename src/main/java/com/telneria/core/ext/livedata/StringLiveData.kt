/*
 * A MutableLiveData of String whose reads never return null.
 */
package com.telneria.core.ext.livedata

import androidx.lifecycle.MutableLiveData

/**
 * [MutableLiveData]的扩展
 */
class StringLiveData : MutableLiveData<String>() {
    /**
     * If no value has been set, this returns "" instead of null.
     */
    override fun getValue() = super.getValue() ?: ""
}
