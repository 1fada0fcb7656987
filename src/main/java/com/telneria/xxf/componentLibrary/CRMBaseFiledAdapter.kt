/*
 * Base for adapters that build field rows inside a parent view, and that relay screen results back
 * to the row that asked for them. A start call records the requesting holder in mCrmViewHolder.
 * onFragmentResult and onActivityResult then forward to that holder, or do nothing if none was
 * recorded. Only one holder is kept, so a second request replaces the first.
 */
package com.telneria.xxf.componentLibrary

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.componentLibrary.IResultForCallback.IStartForResultCallback
import com.telneria.xxf.componentLibrary.IResultForCallback.ITextRequireCallback
import com.telneria.xxf.componentLibrary.unitCell.CRMViewHolder
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem

import me.yokeyword.fragmentation.ISupportFragment

abstract class CRMBaseFiledAdapter(
    var mCRMBaseFragment: CRMBaseFragment,
    var mRequiredTextCollection: MutableList<TextView>,
    var mTextRequireNotice: ITextRequireCallback
) : IStartForResultCallback {
    abstract fun setNewData(
        viewParent: ViewGroup,
        bizCardFieldList: List<BizCardFieldItem>?
    )

    override fun startForResult(
        crmViewHolder: CRMViewHolder,
        toFragment: ISupportFragment?,
        requestCode: Int
    ) {
        this.mCrmViewHolder = crmViewHolder
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        this.mCrmViewHolder?.onFragmentResult(requestCode, resultCode, data)
    }

    override fun startActivityForResult(
        crmViewHolder: CRMViewHolder,
        intent: Intent?,
        requestCode: Int
    ) {
        this.mCrmViewHolder = crmViewHolder
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.mCrmViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shared by both result paths. It stays null until a start call and is not cleared after a
     * result.
     */
    var mCrmViewHolder: CRMViewHolder? = null
}
