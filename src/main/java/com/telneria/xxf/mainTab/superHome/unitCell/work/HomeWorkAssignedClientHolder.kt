/*
 * Binds a home-page card listing customer clues, filled from the response passed to
 * onDataSuccessed and acted on through click handlers. onDataSuccessed stores the card data and
 * picks either a one-entry layout or a list layout of up to three rows. onClick reads that stored
 * data to open a customer's details by its businessId, or opens the to-do screen with "highSeas".
 * Row clicks therefore depend on onDataSuccessed having run first.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.todo.TodoTypeFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.fixContentDex

/**
 * @描述: 分配客户
 *
 **/
class HomeWorkAssignedClientHolder(parentView: ViewGroup) :
        CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_assigned_client_layout) {

    /**
     * Created on the first tap of the more icon and then reused, so its listener and tip text are
     * set only once.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null

    /**
     * Holds the last bound card. Row and follow-up clicks index into its data list, so they assume
     * it was set by onDataSuccessed.
     */
    private var mHomeItemsData: HomeCardCluePageEntry.CardClueData? = null

    override fun initView(itemView: View) {}

    override fun initEventListener() {
        // Registers one shared handler for every id. onClick then dispatches on the id it
        // receives.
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
                R.id.tv_value_3_time)
    }

    override fun onClick(view: View?, id: Int) {
            //..更多
        if(id == R.id.iv_item_more) {
            // Builds the popup lazily. Its "all" action opens the same to-do screen as the
            // follow-all button.
            if (mHomeMorePopupWindow == null) {
                mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context)
                        .onAllClickListener(View.OnClickListener {
                            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,
                                    TodoTypeFragment.newInstance("highSeas"))
                        })

                mHomeMorePopupWindow!!.updateTip("全部待分配")
            }

            // The tapped view is passed twice, so the popup is shown against the more icon itself.
            mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM)

        } else if(id == R.id.rlly_single_parent){
            //..线索点击
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString()
            )))
        } else if(id == R.id.tv_value_1 || id == R.id.tv_value_1_time){
            //..线索点击
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString()
            )))
        } else if(id == R.id.tv_value_2 || id == R.id.tv_value_2_time){
            //..线索点击
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                    id = mHomeItemsData!!.data[1].businessId.toString()
            )))
        } else if(id == R.id.tv_value_3 || id == R.id.tv_value_3_time){
            //..线索点击
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                    id = mHomeItemsData!!.data[2].businessId.toString()
            )))
        } else if(id == R.id.tv_follow_up
            //..跟进
        ){
            //..跟进
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                    id = mHomeItemsData!!.data[0].businessId.toString(),
                    startOpenFollow = true
            )))
        } else if(id == R.id.tv_follow_all
            //..全部待分配
        ){
            // Uses the same "highSeas" to-do screen as the popup's "all" action.
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment,
                    TodoTypeFragment.newInstance("highSeas"))
        }
    }

    /**
     * Failures are ignored, so the card keeps whatever it showed before.
     */
    override fun onBusinessFailed(url: String?, errorCode: Int, errorMessage: String?) {
    }

    override fun onRequestFailed(url: String?, baseException: CommonException?) {
    }

    /**
     * The cast assumes the response is a HomeItem; any other type throws here.
     */
    override fun onDataSuccessed(url: String?, response: Any?) {
        val cardClueData = (response as HomeItem).cardClueListData
        mHomeItemsData = cardClueData
        // One entry uses the single layout. Any other count, an empty list included, uses the multi
        // layout, which lists at most three.
        val isMulItems = cardClueData.data.size != 1

        // Flips the two layouts in opposite pairs. The single-entry container and follow-up button
        // get !isMulItems; the tip count, list container and follow-all button get isMulItems.
        updateCardClueVisible(isMulItems)

        if (isMulItems) {
            //..设置tip数据
            setText(R.id.tv_tip_num, "·${cardClueData.total}")

            // Each row view is first made INVISIBLE, then only rows with data are shown again.
            // Rows left over from an earlier, longer list do not linger, and the hidden rows take
            // no clicks. That is why rows two and three can only be tapped when the list has that
            // many entries.
            val container = getView(R.id.rlly_mul_parent) as RelativeLayout
            val childrenCount = container.childCount
            //先隐藏所有的子控件
            for (index in 0 until childrenCount) {
                container.getChildAt(index).visibility = View.INVISIBLE
            }

            // Entries past index 2 match no branch and are skipped. For example, with five
            // entries, rows 1–3 are filled and the tip shows "·" followed by total.
            cardClueData.data.forEachIndexed { index, dataBean ->
                when (index) {
                    0 -> {
                        //..需要展示第一个数据
                        setVisible(R.id.tv_value_1, true)
                        setText(R.id.tv_value_1, dataBean.businessName.fixContentDex())

                        setVisible(R.id.tv_value_1_time, true)
                        setText(R.id.tv_value_1_time, dataBean.createdByTime.formatTime().fixContentDex())
                    }

                    1 -> {
                        //..需要展示第两个数据
                        setVisible(R.id.tv_value_2, true)
                        setText(R.id.tv_value_2, dataBean.businessName.fixContentDex())

                        setVisible(R.id.tv_value_2_time, true)
                        setText(R.id.tv_value_2_time, dataBean.createdByTime.formatTime().fixContentDex())
                    }

                    2 -> {
                        //..需要展示第三个数据
                        setVisible(R.id.tv_value_3, true)
                        setText(R.id.tv_value_3, dataBean.businessName.fixContentDex())

                        setVisible(R.id.tv_value_3_time, true)
                        setText(R.id.tv_value_3_time, dataBean.createdByTime.formatTime().fixContentDex())
                    }
                }
            }
        } else {
            // Reached only when the list has exactly one entry, so index 0 exists.
            val dataBean = cardClueData.data[0]

            //..设置基础数据
            setText(R.id.tv_tip1_value, dataBean.businessName.fixContentDex())
            setText(R.id.tv_tip2_value, dataBean.contactName.fixContentDex())
            setText(R.id.tv_tip3_value, dataBean.createdByName.fixContentDex())
            setText(R.id.tv_tip4_value, dataBean.createdByTime.formatTime().fixContentDex())
        }
    }

    /**
     * Called before the text is filled, so the right container is toggled for the chosen layout.
     */
    private fun updateCardClueVisible(isMulItems: Boolean) {
        //..线索

        //..设置多条数据集合展示
        setGone(R.id.tv_tip_num, isMulItems)

        //..设置单条数据集合展示
        setGone(R.id.flly_single_parent, !isMulItems)

        //..更新卡片集合展示
        setGone(R.id.flly_mul_parent, isMulItems)

        //..更新按钮展示
        setGone(R.id.tv_follow_up, !isMulItems)
        setGone(R.id.tv_follow_all, isMulItems)
    }
}
