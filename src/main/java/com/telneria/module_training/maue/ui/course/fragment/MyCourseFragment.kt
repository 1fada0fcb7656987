package com.telneria.module_training.maue.ui.course.fragment

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseListMVFragment
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.train.TrainModel
import com.telneria.module_training.entity.train.post.TrainMainPost
import com.telneria.module_training.maue.action.viewmodel.TrainUserModel
import com.telneria.module_training.maue.ui.adapter.MyTraincourseAdapter
import com.telneria.module_training.maue.ui.course.CourseTrainingDetailsActivity
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.Serializable

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的培训列表
 */
class MyCourseFragment : BaseListMVFragment<TrainModel>() {
    /**
     * Stays 1 only when the fragment has no arguments; a Bundle without "type" makes getInt return
     * 0.
     */
    private var type: Int = 1
    private var confirmAdapter: MyTraincourseAdapter? = null
    private val mViewModel: TrainUserModel by viewModel()
    var post : TrainMainPost? = null
    companion object {
        fun getInstance(type: Int) = MyCourseFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }
    override fun getViewModel(): TrainBaseViewModel? = mViewModel
    override fun initData() {
        getListData()
    }
    override fun onBundle(bundle: Bundle) {
    }
    override fun getLayoutRes() = R.layout.user_recycler_layout
    override fun initView() {
        arguments?.run {
            type = getInt("type")
        }
        refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        setStatusView(requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView))
        super.initView()
        // Built after super.initView(); getListData overwrites status, page and size on every
        // request anyway.
        post = TrainMainPost(mPage, mPageSize, type)
        requireView().findViewById<RecyclerView>(R.id.common_recycler)?.run {
            confirmAdapter = MyTraincourseAdapter(mActivity,type)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = confirmAdapter
        }
        confirmAdapter?.run {
            setOnItemClickListener { adapter, view, position ->
                if (this@MyCourseFragment.type == 3)
                {
                    ToastUtils.showCenterToast(resources.getString(R.string.training_record_tip_1_3))
                    return@setOnItemClickListener
                }
                val intent = Intent(mActivity, CourseTrainingDetailsActivity::class.java)
                // The id is cast to Serializable?, so a null trainingId puts a null extra.
                intent.putExtra("courseId", confirmAdapter?.data?.get(position)?.trainingId as Serializable?)
                intent.putExtra("type", this@MyCourseFragment.type)
                intent.putExtra("learnType", 1)
                mActivity.startActivity(intent)
            }
        }
    }
    override fun getListData() {
        // Copies the current page and size into the shared post so refresh and load-more send the
        // page being requested.
        post?.status = type
        post?.pageNum = mPage
        post?.pageSize = mPageSize
        mViewModel.getTrainList(post).observe(this, mListObserver)
    }
    override fun initRecyclerView() {

    }
    /**
     * The cast checks no elements; a non-TrainModel item fails only when the adapter reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getListDataSuccess(dataList: List<TrainModel>, isLoadMore: Boolean) {
        LGary.e("getListDataSuccess", "dataList ${dataList.size}confirmAdapter ${confirmAdapter == null}")
        // Load-more appends to the current items; otherwise the whole list is replaced.
        if (isLoadMore)
            confirmAdapter?.addData(dataList as MutableCollection<TrainModel>)
        else
            confirmAdapter?.setList(dataList as MutableCollection<TrainModel>)
    }
}
