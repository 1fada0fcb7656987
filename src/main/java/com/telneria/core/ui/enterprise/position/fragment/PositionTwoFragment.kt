/*
 * Shows a paged list of positions for the status type passed in the arguments, loading each page
 * through PositionViewModel into both mDataList and PositionTwoAdapter. initView reads the
 * arguments, registers with EventBus, wires row and button clicks, and starts the first
 * getListData. Pages come back through the base class's mListObserver into getListDataSuccess.
 * Toggling a status posts a RefreshEvent, and this fragment's own onMessageEvent reloads on it.
 * Pinning reloads directly and also posts a RefreshPersonnelEvent.
 */
package com.telneria.core.ui.enterprise.position.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.RefreshEvent
import com.telneria.common.event.RefreshPersonnelEvent
import com.telneria.core.R
import com.telneria.core.action.api.NetUrlUtil
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.position.adapter.PositionTwoAdapter
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositionTwoFragment : BaseListMVFragment() {
    /**
     * Read from the arguments in initView. The value 0 shows the action button, and type is also
     * passed to the adapter and to every list request.
     */
    private var type = -1
    private var categoryId = -1L
    private var categoryName: String? = null
    private var positionTwoAdapter: PositionTwoAdapter? = null
    /**
     * Mirrors the adapter's rows so click positions can index into it; getListDataSuccess updates
     * both together.
     */
    private var mDataList = arrayListOf<PositionDetailModel>()
    private var typeArrays = arrayListOf<String>("全职", "兼职")
    private var bottomPopup: BasePopupView? = null

    private val mViewModel: PositionViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.base_fragment_list
    }

    override fun initData() {
        super.initData()
        // The !! assumes the base initData has already bound tvEmptyHint before this line runs.
        tvEmptyHint!!.text = "没有职位哦~"
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView() {
        //职位状态类型
        type = arguments!!.getInt(TYPE, 0)
        //职位品类ID
        categoryId = arguments!!.getLong(CATEGORY_ID, -1L)
        //职位品类名称
        categoryName = arguments?.getString(CATEGORY_NAME, "")
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        if (type == 0) {
            requireView().findViewById<TextView>(R.id.tvActionBtn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvActionBtn).setOnClickListener {
                showPositionTypePop()
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvActionBtn).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.common_recycler)?.apply {
            // The adapter is created with the same type that drives the action button and the list
            // request.
            positionTwoAdapter = PositionTwoAdapter(mActivity as Context, type)
            layoutManager = LinearLayoutManager(mActivity as Context)
            adapter = positionTwoAdapter
            setHasFixedSize(true)
            // Registering these ids lets clicks on those child views reach the child-click
            // listener below instead of the row listener.
            positionTwoAdapter?.addChildClickViewIds(R.id.tvShare)
            positionTwoAdapter?.addChildClickViewIds(R.id.tvTopping)
            positionTwoAdapter?.addChildClickViewIds(R.id.tvOpen)
            positionTwoAdapter?.setOnItemClickListener { _, _, position ->
                val positionId = mDataList[position].id
                // Navigation happens only when FastClick.check passes for this RecyclerView.
                if (FastClick.check(this@apply)) {
                    ARouter.getInstance()
                        .build("/ui/activity/PositionDetailsActivity")
                        .withLong("position_id", positionId).navigation()
                }
            }

            positionTwoAdapter?.setOnItemChildClickListener { _, view, position ->
                val positionId = mDataList[position].id
                when (view.id) {
                    R.id.tvShare -> {
                        ARouter.getInstance()
                            .build("/ui/activity/ShareMainActivity")
                            .withLong("id", positionId)
                            .withSerializable("position_model", mDataList[position])
                            .navigation()
                    }
                    R.id.tvTopping -> {
                        requestUpdateTop(positionId)
                    }
                    R.id.tvOpen -> {
                        // Passes the row's current status; the new value is worked out in
                        // toUpdatePositionStatus.
                        toUpdatePositionStatus(positionId, mDataList[position].status)
                    }
                }

            }
        }
        // Attaches the still-empty list so the adapter starts empty until the first page arrives.
        positionTwoAdapter?.setList(mDataList)
        getListData()
    }

    private fun toUpdatePositionStatus(id: Long, status: Int) {
        // Flips between the two states: status 0 becomes 1, 1 becomes 0, and any other value also
        // becomes 0.
        val statusNew = if (status == 0) 1 else 0
        mViewModel.updatePositionStatus(id, statusNew)
            .observe(this@PositionTwoFragment, Observer {
                if (it.code == 200) {
                    //刷新当前页面
                    EventBus.getDefault()
                        .post(RefreshEvent("refreshPositionList"))
                } else {
                    ToastUtils.showCenterToast(it.msg)
                }
            })
    }

    //选择职位类型
    private fun showPositionTypePop() {
        // The popup is discarded when dismissed, so each button tap builds a new one.
        bottomPopup = XPopup3.Builder(activity)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(NormalBottomPopup(requireActivity(), typeArrays.toList() as ArrayList<String>))
            .show()
        (bottomPopup as NormalBottomPopup).setOnItemSelectListener(object :
            NormalBottomPopup.OnItemSelectListener {
            override fun onItemClick(view: View, position: Int, data: String) {
                // The first entry maps to 0 and any other row to 1, which is sent as
                // position_type.
                val type = if (position == 0) 0 else 1
                ARouter.getInstance()
                    .build("/ui/activity/ChoosePositionActivity")
                    .withInt("position_type", type)
                    .navigation()
            }
        })
    }

    private fun requestUpdateTop(positionId: Long) {
        // Appends the id as a path segment, e.g. id 42 gives the update_position_top path followed
        // by "/42".
        val url = NetUrlUtil.BossPositionBean.update_position_top + "/" + positionId
        //置顶职位
        mViewModel.postUpdatePositionTop(url).observe(this, Observer {
            if (it.code == 200) {
                //刷新当前页面
                getListData()
                EventBus.getDefault().post(RefreshPersonnelEvent("refreshAll"))
            } else {
                ToastUtils.showCenterToast(it.msg)
            }
        })
    }

    override fun initRecyclerView() {

    }

    /**
     * MAIN mode delivers on the main thread, so the LiveData observe inside getListData runs
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        if (event.tag == "refreshPositionList") {
            getListData()
        }
    }


    //自定义注册需要的事件，可衡量是否需要的更新RecyclerView
    private fun registerObservers() {
        registerObserver("REFRESH_EVENT", Any::class.java)
            ?.observeForever {
                // The payload is cast to RefreshEvent, so any other type posted on this key throws
                // here.
                val event = it as RefreshEvent
                LogUtil.e(TAG, "positionTwoFragment---registerObservers----RefreshEvent")
                when (event.tag) {
                    "releasePosition", "positionDetails", "deletePosition", "updatePosition", "positionOpen" -> {
                        getListData()
                    }
                }
            }
    }

    companion object {
        val TAG = "devuser"
        val TYPE = "type"
        val CATEGORY_ID = "id"
        val CATEGORY_NAME = "name"

        /**
         * Stores only type and name in the bundle, so categoryId keeps its -1L fallback when
         * created this way.
         */
        fun newInstance(type: Int, categoryId: Long, categoryName: String): PositionTwoFragment {
            val fragment = PositionTwoFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putString(CATEGORY_NAME, categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        // Unregisters before the base teardown so no refresh event reaches a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getListData() {
        // mPage and mPageSize come from the base class, and results go through mListObserver,
        // which ends in getListDataSuccess.
        mViewModel.getPositionListByStatus(mPage, mPageSize, type)
            .observe(this@PositionTwoFragment, mListObserver)

    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        // A load-more page appends to both stores, e.g. 10 rows plus a page of 10 gives 20. A
        // refresh clears mDataList and replaces the adapter contents.
        if (isLoadMore) {
            mDataList.addAll(dataList as Collection<PositionDetailModel>)
            positionTwoAdapter?.addData(dataList as Collection<PositionDetailModel>)
        } else {
            mDataList.clear()
            mDataList.addAll(dataList as Collection<PositionDetailModel>)
            positionTwoAdapter?.setList(dataList as Collection<PositionDetailModel>)
        }
    }

}
