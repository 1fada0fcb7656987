package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.todo.TodoTypeFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.fixContentDex

/**
 * description:待审批 商机
 */
class HomeWorkReviewedBusinessHolder(parentView: ViewGroup) : CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_reviewed_business_layout) {
    /**
     * Built on the first more-icon click and reused afterwards.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null
    /**
     * Stays null until onDataSuccessed runs; every detail click dereferences it with !!.
     */
    private var mHomeItemsData: HomeCardCluePageEntry.CardClueData? = null

    override fun initView(itemView: View) {

    }

    override fun initEventListener() {
        // Each value row and its time label are registered as a pair, so either one opens the same
        // item.
        setClickListeners(R.id.iv_item_more, R.id.tv_follow_up, R.id.tv_follow_all, R.id.rlly_single_parent, R.id.tv_value_1, R.id.tv_value_1_time,
                R.id.tv_value_2, R.id.tv_value_2_time, R.id.tv_value_3, R.id.tv_value_3_time)
    }

    override fun onClick(view: View?, id: Int) {
        when (id) {
            R.id.iv_item_more -> {
                if (null == mHomeMorePopupWindow) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context)
                            .onAllClickListener(View.OnClickListener {
                                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("auditBusiness") as CRMBaseFragment?)
                            })
                    mHomeMorePopupWindow!!.updateTip("全部待审批")
                }
                mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM)
            }
            // In the single layout the list holds exactly one item, so the card opens data[0].
            R.id.rlly_single_parent -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString())) as CRMBaseFragment?)
            }
            // Row indices match the order in which onDataSuccessed fills them: row 1 is data[0],
            // row 2 is data[1] and row 3 is data[2].
            R.id.tv_value_1, R.id.tv_value_1_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString())) as CRMBaseFragment?)
            }
            R.id.tv_value_2, R.id.tv_value_2_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = mHomeItemsData!!.data[1].businessId.toString())) as CRMBaseFragment?)
            }
            R.id.tv_value_3, R.id.tv_value_3_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = mHomeItemsData!!.data[2].businessId.toString())) as CRMBaseFragment?)
            }
            // 去审批 opens the first item's details with startOpenSalesStage set, unlike the plain
            // row clicks: the review is made in its sales stages.
            R.id.tv_follow_up -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString(), startOpenSalesStage = true)) as CRMBaseFragment?)
            }
            // This opens the same auditBusiness list as the popup's action.
            R.id.tv_follow_all -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("auditBusiness") as CRMBaseFragment?)
            }
        }
    }

    override fun onRequestFailed(method: String?, exception: CommonException?) {

    }

    override fun onBusinessFailed(method: String?, rspCode: Int, rspMsg: String?) {

    }

    override fun onDataSuccessed(method: String?, data: Any?) {
        val homeItems: HomeCardCluePageEntry.CardClueData = (data as HomeItem).cardClueListData
        mHomeItemsData = homeItems
        // Exactly one item selects the single card; any other count, an empty list included,
        // selects the multi-row layout.
        val isMulItems = homeItems.data.size != 1
        // Switches the two layouts before either one is filled.
        updateCardClueVisible(isMulItems)
        if (isMulItems) {
            // The total appears only in the multi-row layout, so a total of 5 shows as "·5".
            setText(R.id.tv_tip_num, "·${homeItems.total}")
            val rLayParent = getView(R.id.rlly_mul_parent) as RelativeLayout

            val childCount = rLayParent.childCount
            // Every child of the multi-row parent is hidden first. This keeps rows from an earlier
            // bind from lingering; for example, going from three items to two leaves row 3 hidden.
            for (i in 0 until childCount) {
                val childAt: View = rLayParent.getChildAt(i)
                childAt.visibility = View.INVISIBLE
            }

            // Only indices 0 to 2 have rows, so items past the third are ignored. An empty list
            // leaves every row hidden.
            homeItems.data.forEachIndexed { index, cardClues ->
                when (index) {
                    0 -> {
                        setVisible(R.id.tv_value_1, true)
                        setText(R.id.tv_value_1, cardClues.businessName.fixContentDex())
                        setVisible(R.id.tv_value_1_time, true)
                        setText(R.id.tv_value_1_time, cardClues.createdTime.formatTime().fixContentDex())
                    }
                    1 -> {
                        setVisible(R.id.tv_value_2, true)
                        setText(R.id.tv_value_2, cardClues.businessName.fixContentDex())
                        setVisible(R.id.tv_value_2_time, true)
                        setText(R.id.tv_value_2_time, cardClues.createdTime.formatTime().fixContentDex())
                    }
                    2 -> {
                        setVisible(R.id.tv_value_3, true)
                        setText(R.id.tv_value_3, cardClues.businessName.fixContentDex())
                        setVisible(R.id.tv_value_3_time, true)
                        setText(R.id.tv_value_3_time, cardClues.createdTime.formatTime().fixContentDex())
                    }
                }
            }
        } else {
            // Index 0 exists here because this branch runs only when the list has exactly one
            // item.
            val data = homeItems.data[0]
            setText(R.id.tv_tip1_value, data.businessName.fixContentDex())
            setText(R.id.tv_tip2_value, data.customerName.fixContentDex())
            setText(R.id.tv_tip3_value, data.createdName.fixContentDex())
            setText(R.id.tv_tip4_value, data.createdTime.formatTime().fixContentDex())
        }
    }

    /**
     * The count text, the multi-row parent and the all button receive mulItems, while the single
     * card and the follow-up button receive its inverse, so the two groups always toggle in
     * opposite directions.
     */
    private fun updateCardClueVisible(mulItems: Boolean) {
        setGone(R.id.tv_tip_num, mulItems)
        setGone(R.id.flly_single_parent, !mulItems)
        setGone(R.id.flly_mul_parent, mulItems)
        setGone(R.id.tv_follow_up, !mulItems)
        setGone(R.id.tv_follow_all, mulItems)
    }
}
