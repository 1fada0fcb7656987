/*
 * One page of the batch-creation screen, built on CommonEditFragment, that holds a
 * ComponentListView (clv_view). When it sits inside BatchCreationFragment, initView links the list
 * to that parent and registers this fragment as its listener. The parent then fills the page
 * through setData and collects the entered values through submit. Swipe-back is turned off so the
 * page cannot be dismissed by a gesture.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import kotlinx.android.synthetic.main.crm_fragment_batch_creation_item.*

/**
 * Function:      批量创建
 */
class BatchCreationItemFragment : CommonEditFragment() {

    companion object {
        fun newInstance(): BatchCreationItemFragment {
            val fragment = BatchCreationItemFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun initPresenter() {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_batch_creation_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (parentFragment is BatchCreationFragment) {
            // The list is only initialized when the parent is a BatchCreationFragment; under any
            // other parent it is left uninitialized.
            getComponentListView()?.init(parentFragment as? BatchCreationFragment, listener = this)
        }
        setSwipeBackEnable(false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    // Returns the same clv_view that setData and submit use, so inherited CommonEditFragment code
    // works on that view.
    override fun getComponentListView(): ComponentListView? {
        return clv_view
    }

    fun setData(editItemListView: ArrayList<ComponentListItem>) {
        clv_view.upListData(editItemListView)
    }

    fun submit(): SubmitListDataItem {
        return clv_view.submitListData()
    }

    override fun initEventListener() {

    }

    override fun onClick(v: View, viewId: Int) {
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {

    }
}
