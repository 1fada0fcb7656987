/*
 * Sets up a pull-to-refresh contact list with a letter side bar. initView finds the views, then
 * attaches a linear layout, the adapter supplied by the subclass, a sticky-header decoration and
 * an empty view. initEventListener links side-bar touches to scrolling and uses mLinearManager, so
 * initView has to run first. Subclasses provide the adapter and the letter-to-position lookup, and
 * refresh and item-child clicks are routed to this fragment itself.
 */
package com.telneria.xxf.mainTab.base

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.mine.decoration.CRMStickHeaderDecoration
import com.telneria.xxf.views.CRMSideBar
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class CommonContactsFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    protected lateinit var mCrmSideBar : CRMSideBar
    protected lateinit var mSmartRecyclerView : SmartRecyclerView
    protected lateinit var mCommonRecyclerview : RecyclerView
    protected lateinit var mLinearManager: LinearLayoutManager
    /**
     * The star projection lets subclasses supply an adapter for any item type.
     */
    protected lateinit var mCommonAdapter: CommonContactsAdapter<*>

    override fun initView(savedInstanceState: Bundle?) {
        mCrmSideBar = findViewById(R.id.crmSideBar)
        mCrmSideBar?.setTextDialog(findViewById(R.id.tv_textDialog))
        mSmartRecyclerView = findViewById(R.id.smartRecyclerView)
        mSmartRecyclerView?.setOnRefreshListener(this)
        mCommonRecyclerview = mSmartRecyclerView.recyclerView
        mLinearManager = LinearLayoutManager(activity)
        mCommonRecyclerview?.layoutManager = mLinearManager
        mCommonAdapter = getCommonContactsAdapter()
        mCommonRecyclerview.adapter = mCommonAdapter
        // The cast fails at runtime unless the subclass's adapter also implements
        // StickHeaderCallback, as BookPickAdapter does.
        mCommonRecyclerview.addItemDecoration(CRMStickHeaderDecoration(mCommonAdapter as CRMStickHeaderDecoration.StickHeaderCallback?))
        mCommonAdapter?.setEmptyView(R.layout.crm_common_empty_layout, mCommonRecyclerview )
        mCommonAdapter?.setOnItemChildClickListener(this)
    }

    override fun initEventListener() {
        //滑动顶部
        mCrmSideBar?.setOnTouchingLetterChangedListener(object :CRMSideBar.OnTouchingLetterChangedListener{
            override fun onTouchingLetterChanged(s: String?) {
                // Only the first character of the touched label is looked up, and a null label
                // throws here. For example, touching "B" asks the subclass for a position for 'B'.
                // A result of -1 leaves the list where it is.
                val position = getPositionForSection(s!![0])
                if (position != -1) {
                    // An offset of 0 puts the target row flush with the top of the list.
                    mLinearManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })
    }

    protected abstract fun getPositionForSection(charLetter: Char): Int
    protected abstract fun getCommonContactsAdapter(): CommonContactsAdapter<*>
}
