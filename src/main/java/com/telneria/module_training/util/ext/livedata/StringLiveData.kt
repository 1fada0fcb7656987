/*
 * A MutableLiveData of String whose getValue returns an empty string instead of null.
 */
package com.telneria.module_training.util.ext.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>() {

    override fun getValue(): String {
        return super.getValue().orEmpty()
    }

}
