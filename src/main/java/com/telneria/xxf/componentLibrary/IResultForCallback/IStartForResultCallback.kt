/*
 * Lets a field holder ask its owner to open a fragment or activity for a result, passing itself so
 * the reply can be routed back to it.
 */
package com.telneria.xxf.componentLibrary.IResultForCallback

import android.content.Intent

import com.telneria.xxf.componentLibrary.unitCell.CRMViewHolder

import me.yokeyword.fragmentation.ISupportFragment

interface IStartForResultCallback {
    fun startForResult(crmViewHolder: CRMViewHolder, toFragment: ISupportFragment?, requestCode: Int)
    fun startActivityForResult(crmViewHolder: CRMViewHolder, intent: Intent?, requestCode: Int)
}
