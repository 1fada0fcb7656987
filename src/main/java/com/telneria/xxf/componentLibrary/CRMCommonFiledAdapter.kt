/*
 * Rebuilds a parent view from field items. One holder is made per item through the common factory
 * and wired to this adapter's fragment, result callback and required-text collection.
 */
package com.telneria.xxf.componentLibrary

import android.view.ViewGroup
import android.widget.TextView

import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.componentLibrary.IResultForCallback.ITextRequireCallback
import com.telneria.xxf.componentLibrary.factory.CRMCommonFiledFactory
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem

class CRMCommonFiledAdapter(
    crmBaseFragment: CRMBaseFragment,
    requiredTextCollection: MutableList<TextView>,
    textRequireNotice: ITextRequireCallback
) : CRMBaseFiledAdapter(crmBaseFragment, requiredTextCollection, textRequireNotice) {

    override fun setNewData(
        viewParent: ViewGroup,
        bizCardFieldList: List<BizCardFieldItem>?
    ) {
        // Clears rows from any earlier call, so repeated calls replace rows rather than append
        // them. A null list leaves the parent empty.
        viewParent.removeAllViews()
        val crmCommonFiledFactory = CRMCommonFiledFactory()
        bizCardFieldList?.forEach {
            crmCommonFiledFactory.getCRMViewHolder(viewParent, it).apply {
                onAttachFragment(this@CRMCommonFiledAdapter.mCRMBaseFragment)
                mStartForResultCallback = this@CRMCommonFiledAdapter
                mRequiredTextCollection = this@CRMCommonFiledAdapter.mRequiredTextCollection
                mTextRequireNotice = this@CRMCommonFiledAdapter.mTextRequireNotice
                // Runs after all references are assigned, so the holder's setup already sees them.
                convert()
            }
        }
    }
}
