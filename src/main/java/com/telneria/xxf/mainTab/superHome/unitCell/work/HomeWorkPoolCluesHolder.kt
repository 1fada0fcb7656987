/*
 * Shows the clue pool card on the home work tab: a bullet container of pool clue items, a count
 * badge and a more-menu. The container is lateinit and assigned in initView, so it must be set
 * before initEventListener or onDataSuccessed touches it. Data comes in through onDataSuccessed as
 * a HomeItem, whose bullet entry feeds the count text and the container. Clicking a bullet clears
 * its tip mark on every child view bound to that model and then opens the clue's details. The more
 * icon opens a popup whose action leads to the whole pool.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainTab.home2.adapter.HomePoolBulletAdapter
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletItemData
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.superHome.view.bullet.BulletContainerView
import com.telneria.xxf.mainTab.superHome.view.bullet.BulletModel
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.safeToString

/**
 * description:线索池holder
 */
class HomeWorkPoolCluesHolder(parentView: ViewGroup) : CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_pool_clues_layout) {

    private lateinit var mBulletContainerView: BulletContainerView
    /**
     * Created on the first more-icon click and reused for every later click.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null
    private var mCluesPoolBulletData: HomeCluesPoolBulletEntry.HomeCluesPoolBulletData? = null

    override fun initView(itemView: View) {
        mBulletContainerView = getView(R.id.bulletView) as BulletContainerView
        // The adapter is attached once here, before any data reaches the container in
        // onDataSuccessed.
        mBulletContainerView.setBulletAdapter(HomePoolBulletAdapter())
    }

    override fun initEventListener() {
        setClickListeners(R.id.iv_item_more)
        mBulletContainerView.setOnItemClickListener(object : BulletContainerView.OnItemClickListener {
            override fun onItemClick(view: View, model: BulletModel?) {
                // The listener expects each bullet model to be a HomeCluesPoolBulletItemData and
                // casts it without a check.
                val itemModel = model as HomeCluesPoolBulletItemData
                // Only an item with isCheck 0 is marked as checked and has its tip hidden; an item
                // already at 1 skips straight to navigation.
                if (itemModel.isCheck == 0) {
                    itemModel.isCheck = 1
                    view.findViewById<View>(R.id.iv_tip).visibility = View.INVISIBLE
                    //更新子试图的标志
                    val bulletChildCount = mBulletContainerView.childCount
                    // The same model can be bound to more than one child view, so each child whose
                    // tagged InnerEntity holds an equal model also has its tip hidden; every child
                    // must carry the tag_inner_entity tag for this cast.
                    for (i in 0 until bulletChildCount) {
                        val childView = mBulletContainerView.getChildAt(i)
                        val innerEntity = childView.getTag(R.id.tag_inner_entity) as BulletContainerView.InnerEntity
                        if (itemModel == innerEntity.model) {
                            childView.findViewById<View>(R.id.iv_tip).visibility = View.INVISIBLE
                        }
                    }
                }
                // Navigation runs on every click, whether or not the item was already checked.
                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = itemModel.cluesId.safeToString().toString())) as CRMBaseFragment?)
            }
        })
    }

    override fun onClick(view: View?, id: Int) {
        when (id) {
            R.id.iv_item_more -> {
                // The popup and its listener are built once, using the context of the clicked
                // view.
                if (null == mHomeMorePopupWindow) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context)
                            .onAllClickListener(View.OnClickListener {
                                CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, "clues/pool")
                            })
                    mHomeMorePopupWindow!!.updateTip("进入线索池")
                }
                mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM)
            }
        }
    }

    /**
     * Request and business failures leave the card's current content unchanged.
     */
    override fun onRequestFailed(method: String?, exception: CommonException?) {

    }

    override fun onBusinessFailed(method: String?, rspCode: Int, rspMsg: String?) {

    }

    override fun onDataSuccessed(method: String?, data: Any?) {
        val homeItems = (data as HomeItem).cluesPoolBulletData
        mCluesPoolBulletData = homeItems
        // The total gets a middle-dot prefix, so a total of 12 shows as "·12".
        setText(R.id.tv_tip_num, "·${homeItems.total}")
        mBulletContainerView.setBulletData(homeItems.data)
    }
}
