/*
 * Renders the home-screen work card of clues waiting for follow-up, and sends each tap to a clue's
 * details or to the full to-do list. onDataSuccessed keeps the card data taken from a HomeItem. It
 * then fills either a single-clue layout or a list of up to three rows. onClick later reads that
 * kept data by position, so a tap depends on data having been delivered first. The overflow popup
 * is built on the first tap and reused after that. The failure callbacks do nothing, so the last
 * shown content stays.
 */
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
 * @remark 待我跟进的线索
 */
open class HomeWorkFollowUpCluesHolder constructor(parentView: ViewGroup) : CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_follow_up_clues_layout) {

    /**
     * Written by onDataSuccessed; onClick reads it to find the tapped clue, where list row n maps
     * to data[n-1].
     */
    private var mHomeItemsData: HomeCardCluePageEntry.CardClueData? = null
    /**
     * Built on the first tap of the more icon and kept, so later taps reuse the same window and
     * listener.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null

    override fun initEventListener() {
        setClickListeners(R.id.iv_item_more, R.id.tv_follow_up, R.id.tv_follow_all, R.id.rlly_single_parent, R.id.tv_value_1, R.id.tv_value_1_time, R.id.tv_value_2, R.id.tv_value_2_time, R.id.tv_value_3, R.id.tv_value_3_time);
    }

    override fun initView(itemView: View) {
    }

    override fun onClick(view: View?, resId: Int) {
        when (resId) {
            R.id.iv_item_more -> {
                if (mHomeMorePopupWindow == null) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context)
                        .onAllClickListener(View.OnClickListener {
                            // Its "all" entry opens the same clue to-do list as tv_follow_all.
                            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("clues"));
                        })
                    mHomeMorePopupWindow!!.updateTip("全部待跟进");
                }
                mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM);
            }
            // The single-card layout shows only data[0], so the whole card targets that clue.
            R.id.rlly_single_parent -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString())));
            }
            // Each row's name and time both open the same clue. Rows are made visible only for
            // indices the list actually has.
            R.id.tv_value_1,
            R.id.tv_value_1_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString())));
            }
            R.id.tv_value_2,
            R.id.tv_value_2_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = mHomeItemsData!!.data[1].businessId.toString())));
            }
            R.id.tv_value_3,
            R.id.tv_value_3_time -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = mHomeItemsData!!.data[2].businessId.toString())));
            }
            R.id.tv_follow_up -> {
                // Opens the same clue as the single card and differs only by setting
                // startOpenFollow.
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = mHomeItemsData!!.data[0].businessId.toString(),startOpenFollow = true)));
            }
            R.id.tv_follow_all -> {
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, TodoTypeFragment.newInstance("clues"));
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        mHomeItemsData = (data as HomeItem).cardClueListData;
        // Exactly one item takes the single-card layout; any other count, an empty list included,
        // takes the list layout.
        val hasItem = mHomeItemsData!!.data.size != 1
        // The list containers and the single-card containers are switched in opposite states by
        // this one flag.
        updateCardClueVisible(hasItem);
        if (hasItem) {//多条
            // This is the server total, not the number of rows shown; for example, total 12 with
            // three rows still reads "·12".
            setText(R.id.tv_tip_num, "·" + mHomeItemsData!!.total);
            val rllyParent = getView<RelativeLayout>(R.id.rlly_mul_parent);
            //先隐藏全部子视图
            for (i in (0 until rllyParent.childCount)) {
                val child = rllyParent.getChildAt(i);
                child.visibility = View.INVISIBLE
            }
            // Items past index 2 have no row and are skipped. An empty list leaves every row
            // hidden.
            for ((index, item) in mHomeItemsData!!.data.withIndex()) {
                when (index) {
                    0 -> {
                        setVisible(R.id.tv_value_1, true)
                        setText(R.id.tv_value_1, item.businessName.fixContentDex())
                        setVisible(R.id.tv_value_1_time, true)
                        setText(R.id.tv_value_1_time, formatTime(item.allotTime).fixContentDex())
                    }
                    1 -> {
                        setVisible(R.id.tv_value_2, true)
                        setText(R.id.tv_value_2, item.businessName.fixContentDex())
                        setVisible(R.id.tv_value_2_time, true)
                        setText(R.id.tv_value_2_time, formatTime(item.allotTime).fixContentDex())
                    }
                    2 -> {
                        setVisible(R.id.tv_value_3, true)
                        setText(R.id.tv_value_3, item.businessName.fixContentDex())
                        setVisible(R.id.tv_value_3_time, true)
                        setText(R.id.tv_value_3_time, formatTime(item.allotTime).fixContentDex())
                    }
                }
            }
        } else {//单条
            // This branch is reached only when the list size is exactly 1.
            val item = mHomeItemsData!!.data[0]
            setText(R.id.tv_tip1_value, item.businessName.fixContentDex())
            setText(R.id.tv_tip2_value, item.companyName.fixContentDex())
            setText(R.id.tv_tip3_value, item.allotName.fixContentDex())
            setText(R.id.tv_tip4_value, formatTime(item.allotTime).fixContentDex())
        }
    }

    /**
     * 判断载体显示
     */
    private fun updateCardClueVisible(isMulItems: Boolean) {
        // The count, list container and follow-all button take the flag. The single container and
        // follow-up button take its negation, so the two groups always end in opposite states.
        setGone(R.id.tv_tip_num, isMulItems)
        setGone(R.id.flly_single_parent, isMulItems.not())
        setGone(R.id.flly_mul_parent, isMulItems)
        setGone(R.id.tv_follow_up, isMulItems.not())
        setGone(R.id.tv_follow_all, isMulItems)
    }

    /**
     * Failures leave the last shown data and views untouched.
     */
    override fun onBusinessFailed(tag: String?, code: Int, message: String?) {
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
    }
}
