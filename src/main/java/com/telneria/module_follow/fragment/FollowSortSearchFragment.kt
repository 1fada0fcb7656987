/*
 * Lists recommended users of one type, ten per page, on a search screen. newInstance stores the
 * type in the arguments, and initRecyclerView reads it back, binds FollowSearchListAdapter to the
 * shared mListData and requests the first page. Later pages go through getListData with the base
 * class's mPage.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.FollowSearchListAdapter
import com.telneria.module_follow.viewmodel.FollowSearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 关注页搜索列表Fragment
 */
class FollowSortSearchFragment : BaseListMVFragment() {

    companion object {

        private const val TYPE = "type"

        fun newInstance(type: Int, keyword: String): FollowSortSearchFragment {
            val fragment = FollowSortSearchFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: FollowSearchViewModel by viewModel()

    var type: Int = 0

    override fun initRecyclerView() {
        // Read here rather than in onBundle, which is empty; a missing argument or absent bundle
        // falls back to type 0.
        type = arguments?.getInt(TYPE, 0) ?: 0
        //activity进行初始化
        activity?.run {
            // The host activity is cast to BaseVMActivity, so any other host throws
            // ClassCastException.
            FollowSearchListAdapter(
                this as BaseVMActivity,
                recyclerView,
                viewModel,
                mListData as List<FollowSearchPageDataModel>
            ).initAdapter()
        }
        getListData()
    }

    override fun getListDataSuccess(dataList: List<Any?>) {
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun getListData() {
        viewModel.getRecommendSearchUser(mPage, 10, type = type)
            .observe(this, mListObserver)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_follow_sort_search
    }

    override fun getViewModel(): BaseViewModel = viewModel

}
