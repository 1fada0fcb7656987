/*
 * Describes a fragment to host; its tag defaults to the class's simple name, and back press
 * defaults to finishing the activity.
 */
package com.telneria.xqy.ui

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.telneria.xqy.base.BaseActivity

interface Single : Parcelable {
    fun getFragment(): Fragment
    fun tag():String = javaClass.simpleName
    fun onBackPressed(activity:BaseActivity<*>){
        activity.finish()
    }
}
