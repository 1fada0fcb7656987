/*
 * Shows a list of recommended seeker entries inside the shared base list layout, configured by the
 * arguments that newInstance packs into a Bundle. initView reads the type, category id and
 * category name from those arguments and makes the container transparent. initRecyclerView then
 * builds an ExtensionDetailsAdapter for that type, registers the one child view per row that
 * reacts to taps, and routes those taps to a settings screen through ARouter. The fragment should
 * be created through newInstance, because initView throws if no arguments are attached.
 */
package com.telneria.core.ui.enterprise.recommend.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel
import com.telneria.core.ui.enterprise.recommend.adapter.ExtensionDetailsAdapter
import kotlinx.android.synthetic.main.base_fragment_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.HashMap

class ExtensionSeekerDetailFragment : BaseListMVFragment() {

    override fun getLayoutRes(): Int = R.layout.base_fragment_list

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * These defaults hold only until initView overwrites them from the arguments.
     */
    private var type = -1
    private var categoryId = -1L
    private var categoryName: String? = null

    private var extensionDetailsAdapter: ExtensionDetailsAdapter? = null

    private var mDataList: ArrayList<RecommendSeekerChildModel> = arrayListOf()

    private val mViewModel: RecommendViewModel by viewModel()

    private var mapsData: HashMap<String, Any> = HashMap()

    override fun initView() {
        // A null arguments Bundle throws here, while a missing key falls back to 0.
        type = arguments?.getInt(TYPE, 0) ?: throw NullPointerException()
        categoryId = arguments?.getLong(CATEGORY_ID, -1) ?: throw NullPointerException()
        categoryName = arguments?.getString(CATEGORY_NAME, "")
        llContainer.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.transparent))
    }

    override fun initRecyclerView() {
        // Pull-to-refresh is switched off for this list.
        refreshLayout?.setEnableRefresh(false)
        common_recycler?.let {
            extensionDetailsAdapter = ExtensionDetailsAdapter(mActivity, type)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = extensionDetailsAdapter
            it.setHasFixedSize(true)
            // Type 1 or 2 makes only tvWatchResume tappable; any other type, such as 0 or 3, makes
            // only tvCommunication tappable, so each row reaches just one branch of the listener
            // below.
            when (type) {
                1, 2 ->{
                    extensionDetailsAdapter?.addChildClickViewIds(R.id.tvWatchResume)
                }
                else -> {
                    extensionDetailsAdapter?.addChildClickViewIds(R.id.tvCommunication)
                }
            }
            extensionDetailsAdapter?.setOnItemChildClickListener { _, view, position ->
                val childModel = mDataList[position]
                when (view.id) {
                    // 查看简历
                    R.id.tvWatchResume -> {
                        // Navigation happens only when FastClick.check returns true for the
                        // RecyclerView from the enclosing let.
                        if (FastClick.check(it)) {
                            ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                                .withInt("id", 0)
                                .navigation()
                        }
                    }
                    // 沟通
                    R.id.tvCommunication -> {
                        if (FastClick.check(it)) {
                            ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                                .withInt("id", 0)
                                .navigation()
                        }
                    }
                }
            }
        }
        getListData()
    }

    override fun getListData() {
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
    }

    override fun onBundle(bundle: Bundle) {}

    companion object {
        val TYPE = "type"
        val CATEGORY_ID = "id"
        val CATEGORY_NAME = "name"
        val TAG = "demo_tag"
        /**
         * The arguments are stored under the TYPE, CATEGORY_ID and CATEGORY_NAME keys, which
         * initView reads back.
         */
        fun newInstance(type: Int, categoryId: Long,name:String) = ExtensionSeekerDetailFragment().apply {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putLong(CATEGORY_ID, categoryId)
            bundle.putString(CATEGORY_NAME, name)
            arguments = bundle
        }
    }

}
