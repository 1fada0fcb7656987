/*
 * Shows dynamic posts for the user held by the activity-scoped MyShelfPageViewModel, eight per
 * request through getFriendDynamic, with results fed into the base class's mListObserver. The
 * isMyShelfPage flag sets both the adapter's mode and how paging is sent. A LiveEventBus event on
 * "f_delete_dynamic" sends a delete request and shows a success or failure toast based on the
 * returned status.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ToastUtils
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.DynamicAdapter
import com.telneria.module_follow.model.DataItemModel
import com.telneria.module_follow.model.DynamicPageData
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.core.ext.no

class DynamicFragment : BaseListMVFragment() {

    /**
     * Shared with the host activity, so isMyShelfPage and getUserId() reflect activity-level
     * state rather than anything in this fragment.
     */
    private val mViewModel: MyShelfPageViewModel by activityViewModels()

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * run yields the new adapter only while attached to an activity; when activity is null the
     * safe call skips initRecyclerView and no adapter is set up.
     */
    override fun initRecyclerView() {
        activity?.run {
            DynamicAdapter(
                this@DynamicFragment,
                mListData,
                recyclerView,
                mViewModel.isMyShelfPage
            )
        }?.initRecyclerView()
    }

    /**
     * Both this and initData route to loadData, so the first load and any later page request
     * follow the same paging rule.
     */
    override fun getListData() {
        loadData()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * 加载
     */
    private fun loadData() {
        mViewModel.run {
            if (isMyShelfPage) {
                // 首页从偏移0开始，之后以已加载条数作为偏移
                val pageNum = if (mPage == 1) 0 else mListData.size
                getFriendDynamic(
                    isMyShelfPage,
                    userId,
                    pageNum,
                    8
                ).observe(this@DynamicFragment, mListObserver)
            } else {
                // Other users' lists send mPage itself, e.g. mPage 3 sends 3, whereas the shelf
                // branch would send the loaded count, e.g. 16 after two full pages of 8.
                getFriendDynamic(
                    isMyShelfPage,
                    userId,
                    mPage,
                    8
                ).observe(this@DynamicFragment, mListObserver)
            }
        }
    }

    override fun getListDataSuccess(dataList: List<Any?>) {}

    override fun getLayoutRes(): Int = R.layout.base_common_refresh_recyclerview


    override fun initView() {
        super.initView()
        initStarEvent()
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    private fun initStarEvent() {
        // Registered from initView with the fragment as lifecycle owner.
        LiveEventBus.get("f_delete_dynamic", DynamicPageData::class.java)
            .observe(this) {
                it.moduleInfo?.run {
                    isNullOrEmpty().no {
                        // Only the first element of moduleInfo is used; it is cast to
                        // DataItemModel, whose id is sent to deleteDynamic.
                        val item = this[0] as DataItemModel
                        mViewModel.deleteDynamic(id = item.id)
                            .observe(this@DynamicFragment) { result ->
                                if (result.status == 200) {
                                    // Only a status of exactly 200 counts as deleted; any other
                                    // status shows the failure toast and leaves mListData
                                    // unchanged.
                                    ToastUtils.shortImageToast(
                                        "\u6b64\u5185\u5bb9\u5df2\u5220\u9664\u6210\u529f",
                                        R.drawable.toast_icon_success
                                    )
                                    mListData.remove(it)
                                } else {
                                    ToastUtils.shortImageToast(
                                        "\u6b64\u5185\u5bb9\u5220\u9664\u5931\u8d25,\u8bf7\u91cd\u65b0\u64cd\u4f5c",
                                        R.drawable.toast_icon_fail
                                    )
                                }
                            }
                    }
                }
            }
    }
}
