/*
 * Provides a search screen over the user's collected items. Typing a query calls the presenter's
 * collect-list search, and a successful result replaces the adapter contents and sets a tip text.
 * Tapping an item opens a schedule or follow-up detail screen, chosen by its business type.
 * Deleting an item goes through the presenter; on success the row is removed locally and a
 * MineCollectDeleteEvent is posted on RxBus, and this fragment also listens for that event to drop
 * matching rows. mMineCollectPresent is lateinit, so initPresenter must run before any search or
 * delete.
 */
package com.telneria.xxf.mainTab.mine.subCollect

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseSearchFragment
import com.telneria.xxf.dialog.CollectDeleteDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainTab.mine.adapter.MineCollectAdapter
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectData
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectDeleteEvent
import com.telneria.xxf.mainTab.mine.subCollect.present.MineCollectPresent
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

class MineCollectSearchFragment : BaseSearchFragment<MineCollectData.MineCollectItem>() {
    private lateinit var mMineCollectPresent: MineCollectPresent
    private var mCollectDeleteDialog: CollectDeleteDialog? = null

    companion object {
        fun newInstance() : MineCollectSearchFragment{
            return MineCollectSearchFragment()
        }
    }

    override fun initPresenter() {
        mMineCollectPresent = MineCollectPresent()
        addPresenter(mMineCollectPresent)
    }

    /**
     * The subscription is handed to addDisposable so it is tied to the fragment's disposables. The
     * event this fragment posts after its own delete also reaches this consumer.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(MineCollectDeleteEvent::class.java)
                .subscribe(object : Consumer<MineCollectDeleteEvent> {
                    @Throws(Exception::class)
                    override fun accept(data: MineCollectDeleteEvent) {
                        refreshDelData(data.id, data.isBusinessType)
                    }
                }))
    }


    /**
     * Scans the adapter list with a manual index j and removes only the first match. Business
     * events match on businessId, other events on id. The return inside forEach leaves the whole
     * function because the lambda is inline, so iteration stops right after the removal. For
     * example, with ids [a, b, c] and dataId "b", j is 1 when the match is found and row 1 is
     * removed. A null data does nothing, and any other value is compared by its toString().
     */
    private fun refreshDelData(data: Any?, isBusinessType: Boolean) {
        if (data == null) return
        val dataId = data.toString()
        var j = 0
        mSearchAdapter.data.forEach { item ->
            if (isBusinessType) {
                if (item.businessId == dataId) {
                    mSearchAdapter.remove(j)
                    return
                }
            } else {
                if (item.id == dataId) {
                    mSearchAdapter.remove(j)
                    return
                }
            }
            j++
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // view!! throws if this runs before the fragment's view exists.
        val etSearch = view!!.findViewById<ClearableEditText>(R.id.et_search)
        etSearch.hint = "搜索"
        etSearch.requestFocus()
        showKeyboard(etSearch)
    }

    override fun initSearchAdapter(): BaseQuickAdapter<MineCollectData.MineCollectItem, MultiBaseViewHolder> {
        return MineCollectAdapter()
    }

    override fun searchContent(content: String) {
        // An empty query clears the list and the tip locally without sending a request.
        if (TextUtils.isEmpty(content)) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = ""
            mSearchAdapter.setNewData(null)
        } else {
            mMineCollectPresent.getSearchCollectList(content)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onClick(view: View, position: Int) {}
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.lly_schedule_parent -> {
                // getItem(position)!! throws for a position with no item. A bussinessType other
                // than 1 or 2 opens nothing.
                val item = mSearchAdapter.getItem(position)!!
                when (item.bussinessType) {
                    1 -> {
                        val businessId = item.businessId
                        start(ScheduleDetailsFragment.newInstance(businessId))
                    }
                    2 -> {
                        val businessId = item.businessId
                        start(FollowUpRecordDetailsFragment.newInstance(moduleId = businessId))
                    }
                }
            }
            R.id.iv_collet_more -> {
                // The dialog is created once and reused, and its favorite listener is replaced on
                // every tap so it uses the current position.
                if (mCollectDeleteDialog == null) {
                    mCollectDeleteDialog = CollectDeleteDialog.newInstance(context)
                }
                mCollectDeleteDialog!!.onFavoriteClickListener(View.OnClickListener {
                    try {
                        SimpleTwoButtonDialog.newInstance(activity)
                                .setNoTitle()
                                .setContentText("确认是否移除收藏？")
                                .setSureButText("确定")
                                .setSureBtnListener(object : OnBtnConfirmListener {
                                    override fun onClick(dialog: CommonBusinessDialog<*>) {
                                        // The item is looked up at confirm time using the position
                                        // captured when the more button was tapped.
                                        val item = mSearchAdapter.getItem(position)
                                        mMineCollectPresent.deleteCollect(item!!.id)
                                        dialog.dismissDialog()
                                    }
                                }).showDialog()
                    } catch (e: Exception) {
                        // If building or showing the dialog throws, the list is redrawn so any row
                        // state changed by the tap is reset.
                        mSearchAdapter.notifyDataSetChanged()
                        e.printStackTrace()
                    }
                })
                mCollectDeleteDialog!!.showDialog()
            }
            R.id.iv_collet_delete -> {
                try {
                    val item = mSearchAdapter.getItem(position)
                    mMineCollectPresent.deleteCollect(item!!.id)
                } catch (e: Exception) {
                    mSearchAdapter.notifyDataSetChanged()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only the delete request shows the base loading indicator. Search requests and any other URL
     * start silently.
     */
    override fun onStartRequest(url: String?) {
        when (url) {
            CRMApiUrl.CRM_COLLECT_SELECTLIST -> {
                // no loading indicator while searching
            }
            CRMApiUrl.CRM_COLLECT_DELETE -> {
                super.onStartRequest(url)
            }
        }
    }

    /**
     * The base handling runs first, then a failed search shows the no-results tip.
     */
    override fun onBusinessFailed(url: String?, code: Int, message: String?) {
        super.onBusinessFailed(url, code, message)
        when (url) {
            CRMApiUrl.CRM_COLLECT_SELECTLIST -> {
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
            }
        }
    }

    override fun onRequestFailed(url: String?, e: CommonException?) {
        super.onRequestFailed(url, e)
        when (url) {
            CRMApiUrl.CRM_COLLECT_SELECTLIST -> {
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
            }
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_COLLECT_SELECTLIST -> {
                refreshDatas(data)
            }
            CRMApiUrl.CRM_COLLECT_DELETE -> {
                showToast("取消成功")
                // The delete response value is matched against item.id through refreshDelData. If
                // the response is null, no row is removed locally.
                refreshDelData(data, false)
                RxBus.getDefault().post(MineCollectDeleteEvent())
            }
        }

    }

    /**
     * Clears the backing list first, then fills it from the response. The cast throws if data is
     * not a MineCollectData. A non-empty list sets the best-match tip and addData refreshes the
     * adapter. A null or empty result shows the no-results tip instead.
     */
    private fun refreshDatas(data: Any?) {
        mSearchAdapter.data.clear()
        if (data != null) {
            if (((data as MineCollectData).data != null) && (data.data!!.isNotEmpty())) {
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "最佳匹配"
                mSearchAdapter.addData(data.data!!)
                return
            }
        }
        view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        // clear() on the backing list does not notify the adapter, so the emptied list is redrawn
        // here.
        mSearchAdapter.notifyDataSetChanged()
    }

}
