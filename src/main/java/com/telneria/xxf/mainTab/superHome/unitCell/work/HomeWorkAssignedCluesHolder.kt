package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.todo.TodoTypeFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.fixContentDex

/**
 * 首页-工作区-待分配的线索卡片视图控制器
 */
class HomeWorkAssignedCluesHolder(parentView: ViewGroup) : CRMBaseViewHolder(parentView,
    false, R.layout.crm_holder_super_home_work_assigned_clues_layout) {

    /**
     * Latest bound card data, replaced on each onDataSuccessed. onClick indexes its data list by
     * row, so row N maps to data[N-1].
     */
    private var mHomeItemsData: HomeCardCluePageEntry.CardClueData? = null
    /**
     * Built on the first tap of the more icon and reused afterwards, so its listener and tip text
     * are set only once.
     */
    private var mHomeMorePopupWindow : HomeMorePopupWindow? = null

    override fun initView(itemView: View) {

    }

    /**
     * Each id registered here has a branch in onClick, which dispatches on the tapped view's id
     * passed as type.
     */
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

    override fun onClick(view: View?, type: Int) {
        if (R.id.iv_item_more == type) {
            if (mHomeMorePopupWindow == null) {
                // view is the tapped more icon. It supplies the context here and is also the
                // anchor passed to show below.
                mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context).onAllClickListener(View.OnClickListener {
                    CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("cluesPool"))
                })
                mHomeMorePopupWindow!!.updateTip("全部待分配")
            }
            mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM)
        } else if (R.id.rlly_single_parent == type) {
            // A tap on the single-clue card body opens details of the only clue, data[0].
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,ClueDetailsFragment.newInstance(
                ClueDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString()
                )
            ))
        } else if (R.id.tv_value_1 == type || R.id.tv_value_1_time == type) {
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,ClueDetailsFragment.newInstance(
                ClueDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString()
                )
            ))
        } else if (R.id.tv_value_2 == type || R.id.tv_value_2_time == type) {
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,ClueDetailsFragment.newInstance(
                ClueDetailsInstanceBean(
                    id = mHomeItemsData!!.data[1].businessId.toString()
                )
            ))
        } else if (R.id.tv_value_3 == type || R.id.tv_value_3_time == type) {
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,ClueDetailsFragment.newInstance(
                ClueDetailsInstanceBean(
                    id = mHomeItemsData!!.data[2].businessId.toString()
                )
            ))
        } else if (R.id.tv_follow_up == type) {
            // Follow-up is part of the single-clue layout. It opens the same clue as the card body
            // but passes startOpenFollow = true to the details screen.
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,ClueDetailsFragment.newInstance(
                ClueDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString(),
                    startOpenFollow = true
                )
            ))
        } else if (R.id.tv_follow_all == type) {
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("cluesPool"))
        }
    }

    override fun onBusinessFailed(url: String?, code: Int, msg: String?) { }

    override fun onDataSuccessed(url: String?, data: Any?) {
        // The cast requires the bound data to be a HomeItem, and only its cardClueListData is
        // kept.
        mHomeItemsData = (data as HomeItem).cardClueListData
        // Exactly one clue takes the single-card layout; any other count, an empty list included,
        // takes the three-row list.
        val isMulItems = mHomeItemsData!!.data.size != 1
        updateCardClueVisible(isMulItems)
        if (isMulItems) { //多个数据
            // Shows the reported total rather than the list size. For example, a total of 12 with
            // three listed rows gives "·12".
            setText(R.id.tv_tip_num,"·${mHomeItemsData!!.total}")
            val rllyMulParents = getView(R.id.rlly_mul_parent) as RelativeLayout
            val childCount = rllyMulParents.childCount
            // Hides every child first so that rows filled by an earlier bind with more clues do
            // not stay visible. For example, rebinding from three clues to two leaves row three
            // hidden.
            for (i in 0 until childCount) {
                rllyMulParents.getChildAt(i).visibility = View.INVISIBLE
            }
            // index tracks the list position, and only positions 0 to 2 have rows. A fourth or
            // later clue is skipped, and an empty list leaves every row hidden.
            var index = 0
            mHomeItemsData!!.data.forEach {
                when (index) {
                    0 -> {
                        setVisible(R.id.tv_value_1,true)
                        setText(R.id.tv_value_1, fixContentDex(it.businessName))
                        setVisible(R.id.tv_value_1_time,true)
                        setText(R.id.tv_value_1_time, fixContentDex(formatTime(it.createTime)))
                    }
                    1 -> {
                        setVisible(R.id.tv_value_2,true)
                        setText(R.id.tv_value_2, fixContentDex(it.businessName))
                        setVisible(R.id.tv_value_2_time,true)
                        setText(R.id.tv_value_2_time, fixContentDex(formatTime(it.createTime)))
                    }
                    2 -> {
                        setVisible(R.id.tv_value_3,true)
                        setText(R.id.tv_value_3, fixContentDex(it.businessName))
                        setVisible(R.id.tv_value_3_time,true)
                        setText(R.id.tv_value_3_time, fixContentDex(formatTime(it.createTime)))
                    }
                }
                index++
            }
        } else { //单个简单数据
            // Reached only when the list has exactly one entry, so data[0] exists.
            val itemData = mHomeItemsData!!.data[0]
            setText(R.id.tv_tip1_value, fixContentDex(itemData.businessName))
            setText(R.id.tv_tip2_value, fixContentDex(itemData.companyName))
            setText(R.id.tv_tip3_value, fixContentDex(itemData.createName))
            setText(R.id.tv_tip4_value, fixContentDex(formatTime(itemData.createTime)))
        }
    }

    /**
     * Toggles the two layouts as groups. tv_tip_num, the list container and follow-all receive
     * isMulItems, while the single container and follow-up receive its negation, so the two groups
     * always sit in opposite states.
     */
    private fun updateCardClueVisible(isMulItems: Boolean) {
        setGone(R.id.tv_tip_num,isMulItems)
        setGone(R.id.flly_single_parent,!isMulItems)
        setGone(R.id.flly_mul_parent,isMulItems)

        setGone(R.id.tv_follow_up,!isMulItems)
        setGone(R.id.tv_follow_all,isMulItems)
    }

    override fun onRequestFailed(url: String?, e: CommonException?) {}
}
