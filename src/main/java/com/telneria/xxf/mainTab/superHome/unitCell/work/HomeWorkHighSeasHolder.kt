/*
 * Renders the home-screen public-pool card: a count plus a bullet-style container of pool entries,
 * with an overflow popup. initView must run before initEventListener, because the listener is
 * attached to the lateinit container that initView assigns. Tapping an entry clears its new marker
 * on the model and on every child view holding that model, then opens customer details.
 * onDataSuccessed sets the count and hands the list to the container; the failure callbacks do
 * nothing.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainTab.home2.adapter.HomeSeasBulletAdapter
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletItemData
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.superHome.view.bullet.BulletContainerView
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.safeToString

/**
 * @remark 公海
 */
open class HomeWorkHighSeasHolder constructor(parentView: ViewGroup) : CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_high_seas_layout) {

    /**
     * Assigned in initView; any access before that throws.
     */
    private lateinit var mBulletContainerView: BulletContainerView
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null

    private var mCluesPoolBulletData: HomeCluesPoolBulletEntry.HomeCluesPoolBulletData? = null

    override fun initView(itemView: View) {
        mBulletContainerView = getView(R.id.bulletView) as BulletContainerView;
        // The adapter is attached once, before any data is set.
        mBulletContainerView.setBulletAdapter(HomeSeasBulletAdapter())
    }

    override fun initEventListener() {
        setClickListeners(R.id.iv_item_more);
        mBulletContainerView.setOnItemClickListener(BulletContainerView.OnItemClickListener { ll_container, data ->
            val itemData = data as HomeCluesPoolBulletItemData
            // Only entries still flagged as new need their marker cleared.
            if (itemData.hasNew) {
                // The flag is cleared on the shared model object itself, not only in the tapped
                // view.
                itemData.hasNew = false
                ll_container.findViewById<View>(R.id.iv_tip).visibility = View.INVISIBLE
                //如果子视图tipView可见，那么所有子视图的所有tag等于model的tipView都需要隐藏
                val childCount = mBulletContainerView.childCount
                for (j in 0 until childCount) {
                    val view: View = mBulletContainerView.getChildAt(j)
                    // Every child is expected to carry an InnerEntity under tag_inner_entity.
                    val e = view.getTag(R.id.tag_inner_entity) as BulletContainerView.InnerEntity
                    if (itemData == e.model) {
                        view.findViewById<View>(R.id.iv_tip).visibility = View.INVISIBLE
                    }
                }
            }
            // Details open whether or not the entry was new.
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = itemData.id.safeToString().toString())));
        })
    }

    override fun onClick(view: View?, resId: Int) {
        when (resId) {
            R.id.iv_item_more -> {
                if (mHomeMorePopupWindow == null) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(view!!.context)
                        .onAllClickListener(View.OnClickListener {
                            //"客户/公海"
                            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, "customer/pool");
                        });
                    mHomeMorePopupWindow!!.updateTip("全部公海");
                }
                mHomeMorePopupWindow!!.show(view!!, view, Gravity.BOTTOM);
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        mCluesPoolBulletData = (data as HomeItem).cluesPoolBulletData;
        // Shows the server total, for example "·8".
        setText(R.id.tv_tip_num, "·" + mCluesPoolBulletData!!.total);
        mBulletContainerView.setBulletData(mCluesPoolBulletData!!.data)
    }

    override fun onBusinessFailed(tag: String?, code: Int, message: String?) {
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
    }
}
