/*
 * Binds one home-screen card of customers awaiting follow-up and sends taps on it to
 * customer-detail or to-do screens. onDataSuccessed takes a HomeItem, stores its card data in
 * mHomeItemsData and chooses a single-customer or multi-row layout from the list size. onClick
 * later reads that stored data by row index to build the detail screen's id, so a bind must come
 * before any row tap. The "more" popup is created on the first tap and reused after that. Only ids
 * registered in initEventListener reach onClick.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.todo.TodoTypeFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.fixContentDex

class HomeWorkFollowUpClientHolder(parentView: ViewGroup) :
    CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_follow_up_client_layout) {

    /**
     * Holds the most recently bound card data. It is null until onDataSuccessed runs, and every
     * row click uses it with !!, so those clicks expect a bind to have happened and the list to
     * contain an entry at the tapped row's index.
     */
    private var mHomeItemsData: HomeCardCluePageEntry.CardClueData? = null
    override fun initView(itemView: View) {}
    override fun initEventListener() {
        setClickListeners(
            R.id.iv_item_more,
            R.id.tv_follow_up,
            R.id.tv_follow_all,
            R.id.rlly_single_parent,
            R.id.tv_value_1,
            R.id.tv_value_1_time,
            R.id.tv_value_2,
            R.id.tv_value_2_time,
            R.id.tv_value_3,
            R.id.tv_value_3_time
        )
    }

    override fun onClick(v: View?, clickId: Int) {
        when (clickId) {
            R.id.iv_item_more -> {
                // The popup and its tip text are set up only once per holder. Later taps reuse the
                // same instance and just show it again, anchored below the tapped view.
                if (null == mHomeMorePopupWindow) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(v!!.context).onAllClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The popup's action opens the to-do list with the "customer"
                            // argument, the same screen that tv_follow_all opens.
                            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("customer") as CRMBaseFragment?)
                        }
                    })
                    mHomeMorePopupWindow!!.updateTip("全部待跟进")
                }
                mHomeMorePopupWindow!!.show(v!!, v, Gravity.BOTTOM)
            }
            R.id.rlly_single_parent -> {
                // The single layout shows only entry 0, so tapping anywhere on it opens that
                // entry's details.
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "${mHomeItemsData!!.data[0].businessId}")) as CRMBaseFragment?)
            }
            // Rows 1 to 3 map to list indexes 0 to 2. Both a row's name view and its time view
            // open the same customer.
            R.id.tv_value_1,R.id.tv_value_1_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "${mHomeItemsData!!.data[0].businessId}")) as CRMBaseFragment?)
            }
            R.id.tv_value_2,R.id.tv_value_2_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "${mHomeItemsData!!.data[1].businessId}")) as CRMBaseFragment?)
            }
            R.id.tv_value_3,R.id.tv_value_3_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "${mHomeItemsData!!.data[2].businessId}")) as CRMBaseFragment?)
            }
            R.id.tv_follow_up -> {
                // This opens the same details screen as a row tap but passes startOpenFollow =
                // true.
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "${mHomeItemsData!!.data[0].businessId}", startOpenFollow = true)) as CRMBaseFragment?)
            }
            R.id.tv_follow_all -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("customer") as CRMBaseFragment?)
            }
        }
    }

    override fun onBusinessFailed(requestTag: String?, errorCode: Int, msg: String?) {
    }

    override fun onRequestFailed(requestTag: String?, exception: CommonException?) {
    }

    override fun onDataSuccessed(requestTag: String?, baseData: Any?) {
        // The cast fails if the request delivers anything other than a HomeItem.
        val cardClueData = (baseData as HomeItem).cardClueListData.also {
            mHomeItemsData = it
        }
        val followItems = cardClueData.data
        // Exactly one item uses the single layout. An empty list or two or more items use the
        // multi-row layout.
        val isMulLayout = (followItems.size != 1)
        updateCardClueVisible(isMulLayout)
        if (isMulLayout) {
            // The badge shows the server's total, not the list size. For example, a total of 12
            // with 3 listed items shows "·12".
            setText(R.id.tv_tip_num, "·${cardClueData.total}")
            val mulItemsLayout = getView(R.id.rlly_mul_parent) as RelativeLayout
            val childCount: Int = mulItemsLayout.childCount
            // Every child of the multi container is reset to INVISIBLE first, so rows left over
            // from a previous bind with more items do not stay on screen. The loop below then
            // shows only the rows that have data.
            for (i in 0 until childCount) {
                mulItemsLayout.getChildAt(i).visibility = View.INVISIBLE
            }
            // Only indexes 0 to 2 have rows. With five items, the first three are shown and the
            // rest are ignored. An empty list leaves every row invisible.
            followItems.forEachIndexed { index, itemsData ->
                when (index) {
                    0 -> {
                        setVisible(R.id.tv_value_1, true)
                        setText(R.id.tv_value_1, itemsData.businessName.fixContentDex())
                        setVisible(R.id.tv_value_1_time, true)
                        setText(R.id.tv_value_1_time, formatTime(itemsData.allotTime).fixContentDex())
                    }
                    1 -> {
                        setVisible(R.id.tv_value_2, true)
                        setText(R.id.tv_value_2, itemsData.businessName.fixContentDex())
                        setVisible(R.id.tv_value_2_time,true)
                        setText(R.id.tv_value_2_time,formatTime(itemsData.allotTime).fixContentDex())
                    }
                    2 -> {
                        setVisible(R.id.tv_value_3, true)
                        setText(R.id.tv_value_3, itemsData.businessName.fixContentDex())
                        setVisible(R.id.tv_value_3_time, true)
                        setText(R.id.tv_value_3_time, formatTime(itemsData.allotTime).fixContentDex())
                    }
                }
            }
        } else {
            // This branch runs only when the list has exactly one item, so index 0 always exists
            // here.
            val itemsData = followItems[0]
            setText(R.id.tv_tip1_value, itemsData.businessName.fixContentDex())
            setText(R.id.tv_tip2_value, itemsData.contactName.fixContentDex())
            setText(R.id.tv_tip3_value, itemsData.allotStr.fixContentDex())
            setText(R.id.tv_tip4_value, formatTime(itemsData.allotTime).fixContentDex())
        }
    }

    private fun updateCardClueVisible(isMulItems: Boolean) {
        // The tip count, the multi container and the follow-all button receive the flag as given.
        // The single container and the follow-up button receive its negation, so the two groups
        // always switch in opposite directions.
        setGone(R.id.tv_tip_num, isMulItems)
        setGone(R.id.flly_single_parent, !isMulItems)
        setGone(R.id.flly_mul_parent, isMulItems)
        setGone(R.id.tv_follow_up, !isMulItems)
        setGone(R.id.tv_follow_all, isMulItems)
    }

    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null
}
