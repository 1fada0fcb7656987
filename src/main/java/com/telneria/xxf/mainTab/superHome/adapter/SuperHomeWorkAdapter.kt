/*
 * Maps each work-tab home card type to a layout and its own view holder, inside a multi-item list
 * adapter hosted by a fragment. The init block registers the numeric item types.
 * onCreateDefViewHolder builds the matching holder and hands it the host fragment. convert then
 * passes each bound HomeItem to that holder's onDataSuccessed. Type numbers must agree across
 * addItemType, the when branches and the item types the HomeItem objects carry.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkAssignedClientHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkAssignedCluesHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkCustomCardIHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkFollowUpClientHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkFollowUpCluesHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkFollowUpRecordsHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkHighSeasHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkPoolCluesHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkReviewedBusinessHolder
import com.telneria.xxf.mainTab.superHome.unitCell.work.HomeWorkScheduleHolder

/**
 * The host fragment is kept for the adapter's lifetime and given to every holder created below;
 * null is passed to the base adapter as the initial data list.
 */
class SuperHomeWorkAdapter(private val mCrmBaseFragment : Fragment) : BaseMultiItemQuickAdapter<HomeItem, CRMBaseViewHolder>(null) {

    /**
     * Types 1, 3 and 4 are not registered here, so items carrying them are not matched by any
     * branch in onCreateDefViewHolder.
     */
    init {
        addItemType(2, R.layout.crm_holder_super_home_work_schedule_layout) // 工作-我的待办 我的日程
        addItemType(6, R.layout.crm_holder_super_home_work_follow_up_clues_layout) // 工作-待跟进线索
        addItemType(7, R.layout.crm_holder_super_home_work_follow_up_client_layout) // 工作-待跟进客户
        addItemType(8, R.layout.crm_holder_super_home_work_assigned_clues_layout) // 工作-待分配线索
        addItemType(9, R.layout.crm_holder_super_home_work_assigned_client_layout) // 工作-待分配客户
        addItemType(10, R.layout.crm_holder_super_home_work_reviewed_business_layout) // 工作-待审核商机
        addItemType(11, R.layout.crm_holder_super_home_work_pool_clues_layout) // 工作-线索池
        addItemType(12, R.layout.crm_holder_super_home_work_high_seas_layout) // 工作-公海池
        addItemType(13, R.layout.crm_holder_super_home_work_follow_up_records_layout) // 工作-跟进记录
        addItemType(5, R.layout.crm_adapter_home_custom_card_item)
    }

    /**
     * Each registered type gets its own holder, attached to the host fragment right after
     * construction and before any binding. Any other viewType is left to the base adapter's
     * default holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CRMBaseViewHolder {
        return when (viewType) {
            2 -> HomeWorkScheduleHolder(parent).also {
                it.onAttachFragment(mCrmBaseFragment)
            }
            6 -> HomeWorkFollowUpCluesHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            7 -> HomeWorkFollowUpClientHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            8 -> HomeWorkAssignedCluesHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            9 -> HomeWorkAssignedClientHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            10 -> HomeWorkReviewedBusinessHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            11 -> HomeWorkPoolCluesHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            12 -> HomeWorkHighSeasHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            13 -> HomeWorkFollowUpRecordsHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            5 -> HomeWorkCustomCardIHolder(parent).also { it.onAttachFragment(mCrmBaseFragment) }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(viewHolder: CRMBaseViewHolder, homeItem: HomeItem) {
        // All binding is delegated to the holder, which receives an empty string as its first
        // argument and the item unchanged, so per-card rendering lives in the holder classes.
        viewHolder.onDataSuccessed("", homeItem)
    }

}
