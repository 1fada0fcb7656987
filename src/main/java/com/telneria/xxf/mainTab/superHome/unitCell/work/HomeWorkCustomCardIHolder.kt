/*
 * Binds the home work-area card that leads to custom card settings. A tap on its button opens
 * HomeCustomCardFragment with argument 0, and each bind sets only the container's bottom padding
 * from the item's isCustomCardDoublePadding flag.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.View
import android.view.ViewGroup

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.HomeCustomCardFragment
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils

/**
 * 首页-工作区-自定义卡片（视图控制器）
 */
class HomeWorkCustomCardIHolder(parentView: ViewGroup) : CRMBaseViewHolder(
        parentView, false, R.layout.crm_adapter_home_custom_card_item) {

    override fun initView(itemView: View) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.tv_custom_card)
    }

    override fun onClick(view: View?, type: Int) {
        if (R.id.tv_custom_card == type) {
            // The !! throws if mCRMBaseFragment is null, so a tap needs a host fragment to be set.
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, HomeCustomCardFragment.newInstance(0))
        }
    }

    override fun onBusinessFailed(url: String?, code: Int, msg: String?) {
    }

    override fun onDataSuccessed(url: String?, data: Any?) {
        val homeItem = data as HomeItem
        val rlParent: View = getView(R.id.lly_custom_card_parent)
        // Keeps the left, top and right padding as laid out and replaces only the bottom one: 40dp
        // when the flag is set, otherwise 0. Because both branches set it, a reused holder never
        // carries over the previous bind's bottom padding.
        if (homeItem.isCustomCardDoublePadding) {
            rlParent.setPadding(rlParent.paddingLeft, rlParent.paddingTop, rlParent.paddingRight, UIUtils.dp2px(40f))

        } else {
            rlParent.setPadding(rlParent.paddingLeft, rlParent.paddingTop, rlParent.paddingRight, UIUtils.dp2px(0f))
        }
    }

    override fun onRequestFailed(url: String?, e: CommonException?) {
    }
}
