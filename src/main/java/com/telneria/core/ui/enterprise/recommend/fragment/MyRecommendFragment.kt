/*
 * Shows the current user's recommended positions as a paged list, with a filter control that
 * switches to bonus high-to-low sorting. Tapping the filter flips the sort state and reloads.
 * getListData fills dataMaps from that state and the inherited paging fields, then observes the
 * view model's query with the inherited mListObserver. getListDataSuccess either appends to or
 * replaces mDataList, and the adapter is built on that same list. Tapping an item opens the
 * position details screen with two ids taken from the row's binding.
 */
package com.telneria.core.ui.enterprise.recommend.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.ui.enterprise.recommend.adapter.MyRecommendListAdapter
import kotlinx.android.synthetic.main.fragment_my_recommend.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class MyRecommendFragment : BaseListMVFragment() {

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * newInstance never stores CATEGORY_ID, so categoryId ends up as -1 through the getLong
     * default.
     */
    private var type = -1
    private var categoryId = -1L
    private var categoryName: String? = null

    private var mRecommendListAdapter: MyRecommendListAdapter? = null

    private var mDataList = ObservableArrayList<Any>()

    private val mViewModel: RecommendViewModel by viewModel()

    private var dataMaps = HashMap<String, Any>()
    private var sortType = 0
    /**
     * isSortByReward and sortType always change together: true goes with 1 and false goes with 0.
     */
    private var isSortByReward = false

    override fun getLayoutRes()= R.layout.fragment_my_recommend

    override fun initView() {
        type = arguments?.getInt(TYPE, 0) ?: throw NullPointerException()
        categoryId = arguments?.getLong(CATEGORY_ID, -1) ?: throw NullPointerException()
        categoryName = arguments?.getString(CATEGORY_NAME, "")
        llContainer.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.transparent))
        initListener()
    }

    private fun initListener() {
        tvMyRecommend.setOnClickListener {
            ARouter.getInstance().build("/ui/activity/MyRecommendHistory").navigation()
        }

        // Each tap toggles the state, so two taps restore the default colours, the default arrow
        // and sortType 0.
        llFilter.setOnClickListener {// 切换按奖金从高到低排序
            if (!isSortByReward) {
                tvFilterTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.c_2EC7B8))
                ivArrowDown.setImageResource(R.drawable.zp_icons_xiala_small_green)
                isSortByReward = true
                sortType = 1
            } else {
                tvFilterTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.c_34363B))
                ivArrowDown.setImageResource(R.drawable.ic_arrow_down)
                isSortByReward = false
                sortType = 0
            }
            // The reload sends whatever page number mPage currently holds.
            getListData()
        }
    }

    override fun initRecyclerView() {
        // This runs before the adapter exists, which works because mDataList is created when the
        // fragment is.
        getListData()

        common_recycler?.setBackgroundResource(R.drawable.shape_solid_white_12)
        common_recycler?.let {
            // The adapter receives the same ObservableArrayList that getListDataSuccess fills.
            mRecommendListAdapter = MyRecommendListAdapter(mActivity, mDataList, common_recycler)
            mRecommendListAdapter?.initRecyclerView()
            mRecommendListAdapter?.item?.onClick { holder ->
                // 职位详情
                if (FastClick.check(it)) {
                    ARouter.getInstance()
                        .build("/ui/activity/PositionDetailsActivity2")
                        .withLong("position_id", holder.binding?.item?.id ?: throw NullPointerException())
                        .withLong("position_id_up", holder.binding?.item?.positionId ?: throw NullPointerException())
                        .navigation()
                }
            }
            it.setHasFixedSize(true)
        }


    }

    override fun getListData() {
        combineData()
        // Each call observes the returned object again, with the fragment as the lifecycle owner.
        mViewModel.queryRecommendPositionList(dataMaps).observe(this, mListObserver)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The same three keys are overwritten on every call, for example {isHighToLowByBonusSort=1,
     * pageNum=mPage, pageSize=15} after the filter has been turned on.
     */
    private fun combineData() {
        mPageSize = 15
        dataMaps["isHighToLowByBonusSort"] = sortType
        dataMaps["pageNum"] = mPage
        dataMaps["pageSize"] = mPageSize
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        // A load-more result is appended; any other result replaces the list, and the adapter's
        // initRecyclerView is then run again. Null entries are dropped in both cases.
        if (isLoadMore) {
            mDataList.addAll(dataList.filterNotNull())
        } else {
            mDataList.clear()
            mDataList.addAll(dataList.filterNotNull())
            mRecommendListAdapter?.initRecyclerView()
        }
    }

    override fun onBundle(bundle: Bundle) {}

    companion object {
        val TYPE = "type"
        val CATEGORY_ID = "id"
        val CATEGORY_NAME = "name"
        val TAG = "demo_tag"
        /**
         * Only the type and name are stored here.
         */
        fun newInstance(type: Int,name:String) = MyRecommendFragment().apply {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putString(CATEGORY_NAME, name)
            arguments = bundle
        }
    }

}
