/*
 * Shows the user's collected items as a paged list, with pull-to-refresh, load-more, opening an
 * item's details and removing an item from the collection. Each request goes through
 * MineCollectPresent, and each result comes back through onDataSuccessed, onBusinessFailed or
 * onRequestFailed under a string id. The first-page id and the load-more id use the same endpoint
 * but differ by a suffix, so each response reaches the right handler. mCurrentNextPageNum is
 * shared by refreshDatas and loadMoreDatas. Rows are removed locally after a delete response or an
 * RxBus MineCollectDeleteEvent, and an event without an id reloads the list instead. initView must
 * run before initAnimationEndData, because the refresh handlers use the adapter that initView
 * creates.
 */
package com.telneria.xxf.mainTab.mine.subCollect

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.CollectDeleteDialog
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainTab.mine.adapter.MineCollectAdapter
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectData
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectDeleteEvent
import com.telneria.xxf.mainTab.mine.subCollect.present.MineCollectPresent
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the adapter's item-child-click and load-more listener and as the
 * SmartRecyclerView's refresh listener.
 */
class MineCollectFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number sent by the next load-more. refreshDatas sets it to 2, and each load-more
     * response adds one, even an empty response. After a refresh it is 2, so the next load-more
     * asks for page 2 and then sets it to 3.
     */
    private var mCurrentNextPageNum = 1
    private lateinit var mMineCollectPresent: MineCollectPresent
    private lateinit var mMineCollectAdapter: MineCollectAdapter
    private lateinit var mContentRecyclerview: RecyclerView

    /**
     * Created on the first "more" tap and then reused. Its favorite listener is set again on every
     * tap, so it acts on the row tapped last.
     */
    private var mCollectDeleteDialog: CollectDeleteDialog? = null

    override fun getContentLayoutId() = R.layout.crm_fragment_mine_collect

    override fun initPresenter() {
        mMineCollectPresent = MineCollectPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun registerRxBus() {
        // An event with a null or empty id does not say which row changed, so page one is
        // reloaded. Otherwise the row is removed locally, matched on businessId when
        // isBusinessType is true and on id when it is false.
        addDisposable(RxBus.getDefault()
            .toObservable(MineCollectDeleteEvent::class.java)
            .subscribe(Consumer { data ->
                if (null == data.id || data.id?.isEmpty() == true) {
                    onRefresh(requireView().findViewById(R.id.smartRecyclerView))

                } else {
                    refreshDelData(data.id, data.isBusinessType)
                }
            })
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置下拉刷新监听
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        // The refresh listener and the list both come from the same SmartRecyclerView, so a
        // pull-down on that view calls onRefresh here.
        mContentRecyclerview = requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mContentRecyclerview.layoutManager = LinearLayoutManager(activity)
        mMineCollectAdapter = MineCollectAdapter()
        mContentRecyclerview.adapter = mMineCollectAdapter
        // The empty layout is attached after the adapter is set. It shows whenever refreshDatas
        // leaves the data empty.
        mMineCollectAdapter.setEmptyView(R.layout.crm_fragment_mine_collect_empty_layout, mContentRecyclerview)
        //允许加载更多
        mMineCollectAdapter.setEnableLoadMore(true)
        mMineCollectAdapter.setOnLoadMoreListener(this, mContentRecyclerview)
        mMineCollectAdapter.onItemChildClickListener = this
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initAnimationEndData() {
        // The first load waits until the enter animation has finished and uses the same path as a
        // pull-down refresh.
        onRefresh(requireView().findViewById(R.id.smartRecyclerView))
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Requests page one with a null cursor. Its id, Create_Collect_type, sends the response to
        // refreshDatas.
        mMineCollectPresent.getCollectList(Create_Collect_type, null, 1)
    }

    override fun onLoadMoreRequested() {
        // Sends the collectDate of the last loaded row as a cursor, along with the page counter.
        // This needs at least one row in the list, because last() is taken on the current data.
        mMineCollectPresent.getCollectList(Reloade_Collect_type, mMineCollectAdapter.data.last().collectDate, mCurrentNextPageNum)
    }


    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.btn_search)
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(MineCollectSearchFragment.newInstance())
            }
            else -> {

            }
        }
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.lly_schedule_parent -> {
                val item = mMineCollectAdapter.getItem(position)!!
                // A type of 1 opens schedule details and a type of 2 opens follow-up record
                // details, both keyed by businessId. Any other type does nothing.
                when (item.bussinessType) {
                    1 -> {
                        start(ScheduleDetailsFragment.newInstance(item.businessId))
                    }
                    2 -> {
                        start(FollowUpRecordDetailsFragment.newInstance(moduleId = item.businessId))
                    }
                }
            }
            R.id.iv_collet_more -> {
                //更多菜单
                if (null == mCollectDeleteDialog) {
                    mCollectDeleteDialog = CollectDeleteDialog.newInstance(context)
                }

                mCollectDeleteDialog!!.onFavoriteClickListener(View.OnClickListener {
                    try {
                        //取消收藏
                        SimpleTwoButtonDialog.newInstance(activity)
                            .setNoTitle()
                            .setContentText("确认是否移除收藏？")
                            .setSureButText("确定")
                            .setSureBtnListener(OnBtnConfirmListener { dialog ->
                                mMineCollectPresent.deleteCollect(mMineCollectAdapter.getItem(position)!!.id)
                                dialog.dismissDialog()
                            })
                            .showDialog()

                    } catch (e: Exception) {
                        // If building or showing the confirm dialog throws, nothing is deleted and
                        // the list is only redrawn.
                        mMineCollectAdapter.notifyDataSetChanged()
                        e.printStackTrace()
                    }
                })
                mCollectDeleteDialog!!.showDialog()
            }

            R.id.iv_collet_delete -> {
                //取消收藏
                try {
                    // Deletes without a confirmation step. As in the menu path, the row is removed
                    // only when the delete response arrives.
                    mMineCollectPresent.deleteCollect(mMineCollectAdapter.getItem(position)!!.id)
                } catch (e: Exception) {
                    mMineCollectAdapter.notifyDataSetChanged()
                    e.printStackTrace()
                }
            }
        }
    }

    /***
     * 业务异常
     */
    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // On failure, a first-page request only stops the refresh spinner and a load-more request
        // marks loading as failed. The list keeps its current rows.
        if (id == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        } else if (id == Reloade_Collect_type) {
            mMineCollectAdapter.loadMoreFail()
        }
    }

    /***
     *请求异常
     * */
    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()

        } else if (id == Reloade_Collect_type) {
            mMineCollectAdapter.loadMoreFail()

        }

    }

    /**
     * 返回数据
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == Create_Collect_type) {
            //刷新当前界面,显示最新的收藏列表
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()

            // The spinner is stopped before the data is applied, so it also stops when the
            // response is empty.
            refreshDatas(data)
        } else if (id == Reloade_Collect_type) {
            mMineCollectAdapter.loadMoreComplete()
            loadMoreDatas(data)
        } else if (id == CRMApiUrl.CRM_COLLECT_DELETE) {
            showToast("取消成功")
            // The delete response's data is read as the collection item id, so the row is matched
            // on id and not on businessId.
            refreshDelData(data, false)
        }
    }

    private fun refreshDelData(data: Any?, isBusinessType: Boolean) {
        if (data != null) {
            // The id is compared as text, so any response type is turned into a string before it
            // is matched.
            val id = data.toString()
            // The scan and the removal both run on Main. It returns
            // at the first match, so at most one item is removed.
            launch(Dispatchers.Main) {
                // For example, with row ids [a, b, c] and a data value of "b", index 1 is removed
                // and the scan stops.
                mMineCollectAdapter.data.forEachIndexed { index, mineCollectItem ->
                    if (isBusinessType) {
                        if (mineCollectItem.businessId == id) {
                            withContext(Dispatchers.Main) {
                                mMineCollectAdapter.remove(index)
                            }
                            return@launch
                        }
                    } else {
                        if (mineCollectItem.id == id) {
                            withContext(Dispatchers.Main) {
                                mMineCollectAdapter.remove(index)
                            }
                            return@launch
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshDatas(data: Any?) {
        // Page one has just loaded, so the next load-more asks for page 2.
        mCurrentNextPageNum = 2
        // The list is cleared before the null check, so an empty or missing response leaves an
        // empty list and shows the empty layout.
        mMineCollectAdapter.data.clear()
        val mineCollectData = data as MineCollectData?
        if (null == mineCollectData || null == mineCollectData.data || mineCollectData.data.isEmpty()) {
            mMineCollectAdapter.notifyDataSetChanged()
            return
        }
        mMineCollectAdapter.setNewData(mineCollectData.data)

        // Fewer than 20 rows means there is no further page. For example, 12 rows ends load-more,
        // while 20 rows keeps it enabled.
        if (mMineCollectAdapter.data.size < 20) {
            mMineCollectAdapter.loadMoreEnd()
        }
    }

    /**
     * 加载更多列表
     */
    private fun loadMoreDatas(data: Any?) {
        // The counter is raised before the data is checked, so an empty page also moves it
        // forward.
        mCurrentNextPageNum++
        val mineCollectData = data as MineCollectData?
        if (null == mineCollectData || null == mineCollectData.data || mineCollectData.data.isEmpty()) {
            mMineCollectAdapter.loadMoreEnd()
            return
        }
        mMineCollectAdapter.addData(mineCollectData.data)
        // Uses the same 20-row page size as refreshDatas to detect the last page.
        if (mineCollectData.data.size < 20) {
            mMineCollectAdapter.loadMoreEnd()
        }
    }

    companion object {
        //我的收藏
        val Create_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST
        /**
         * The "1" suffix gives load-more requests their own id for the same endpoint, which lets
         * the callbacks tell them apart from first-page requests.
         */
        val Reloade_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST + "1"

        @JvmStatic
        fun newInstance(): MineCollectFragment {
            return MineCollectFragment()
        }
    }


}
