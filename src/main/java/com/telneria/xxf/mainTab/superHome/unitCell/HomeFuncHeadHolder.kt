/*
 * Shows the home header: a grid of shortcut functions that always ends with a "more" entry, plus a
 * scrolling notice marquee. Results arrive through onDataSuccessed, keyed by request URL: shortcut
 * data rebuilds the grid, and notice data rebuilds the marquee. initView sets the lateinit adapter
 * and marquee fields, so it must run before initEventListener and any data callback. Taps on grid
 * items and on the marquee both go to CRMFunctionUtils, together with the owning fragment.
 */
package com.telneria.xxf.mainTab.superHome.unitCell

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainTab.superHome.adapter.SuperHomeHeadFuncAdapter
import com.telneria.xxf.mainTab.superHome.entry.FuncControlData
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.mainTab.superHome.help.HomeFunctionLableEvent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.marquee.CRMMarqueeView
import com.telneria.xxf.views.marquee.NoticeMarqueeViewAdapter
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData

class HomeFuncHeadHolder(parentView: ViewGroup): CRMBaseViewHolder(parentView, R.layout.crm_holder_super_home_head_func_layout), BaseQuickAdapter.OnItemClickListener {
    private lateinit var mCrmMarqueeView: CRMMarqueeView
    private lateinit var mHeadFuncAdapter: SuperHomeHeadFuncAdapter


    override fun initView(itemView: View) {
        (getView(R.id.function_recyclerView) as RecyclerView).run {
            // The span count is TotalFuncCount (5), so up to MaxSelectedFuncCount (4) shortcuts
            // plus the "more" item fit on one row.
            layoutManager = GridLayoutManager(itemView.context, TotalFuncCount)
            adapter = SuperHomeHeadFuncAdapter().also {
                mHeadFuncAdapter = it
            }

            // Until shortcut data arrives, the grid holds only this "more" item, whose menuNo is
            // "morecustom".
            val moreFunc = FunctionItem.newMoreFunctionItem().apply {
                menuNo = "morecustom"
            }
            mHeadFuncAdapter.addData(moreFunc)
            mHeadFuncAdapter.setOnItemClickListener(this@HomeFuncHeadHolder)
        }

        mCrmMarqueeView = getView(R.id.marqueeView) as CRMMarqueeView

    }

    override fun initEventListener() {
        mCrmMarqueeView.setOnClickListener {
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, "msgControlMenuNo")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        try {
            when(adapter) {
                // The tapped item's menuNo, or an empty string if it is null, picks the function
                // to open. A null fragment or item throws here and is caught below, so the tap
                // does nothing.
                mHeadFuncAdapter -> CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, mHeadFuncAdapter.getItem(position)!!.menuNo.orEmpty())
            }
        } catch (err: Exception) {

        }
    }

    override fun onBusinessFailed(url: String?, errCode: Int, errMsg: String?) {
    }

    override fun onClick(v: View?, position: Int) {
    }

    /**
     * Results from any URL other than these two are ignored.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        when(url) {
            CRMApiUrl.CRM_HOME_GETSHORTCUT -> {
                refreshHeadFuncData(data)
            }
            CRMApiUrl.CRM_HOME_GET_NOTICELIST -> {
                refreshMarqueeData(data)
            }
        }
    }

    override fun onRequestFailed(apiUrl: String?, throwable: CommonException?) {
    }

    ////////////////////////////
    /////////  UI 刷新  /////////
    ////////////////////////////

    private fun refreshHeadFuncData(data: Any?) {
        // The old items are cleared first so that repeated responses don't stack. For example, 6
        // shortcuts become the first 4 plus "more", which is 5 items and fills one row.
        mHeadFuncAdapter.data.clear()

        // A null result leaves the grid with only the "more" item.
        val coffSet = data as FuncControlData?

        coffSet?.listShotCuts?.apply {
            if (this.isNotEmpty()) {
                mHeadFuncAdapter.addData(take(MaxSelectedFuncCount))
            }
        }
        val moreFunc = FunctionItem.newMoreFunctionItem().apply {
            menuNo = "morecustom"
        }
        mHeadFuncAdapter.addData(moreFunc)

        // Label names are resolved off the main thread, then the UI is notified
        launch(Dispatchers.Default) {
            coffSet?.listUnShotCuts?.apply {
                if (this.isNotEmpty()) {

                    forEach {
                        CRMFunctionUtils.setFunctionLabelName(it.listMenus)
                    }

                    withContext(Dispatchers.Main) {
                        RxBus.getDefault().post(HomeFunctionLableEvent())
                    }
                }
            }
        }
    }

    private fun refreshMarqueeData(data: Any?) {
        // Old notice views are removed first, so an empty or null result doesn't leave stale
        // notices showing.
        mCrmMarqueeView.removeAllViews()
        val noticeList = data as List<HomeItemsData.BACKLOGBean.LowerBean>?
        if (!noticeList.isNullOrEmpty()) {
            mCrmMarqueeView.run {
                // setGone on lly_marquee_parent gets true when notices exist and false when the
                // list is null or empty.
                setGone(R.id.lly_marquee_parent, true)
                NoticeMarqueeViewAdapter(noticeList).also {
                    setAdapter(it)
                }
            }
        } else setGone(R.id.lly_marquee_parent, false)
    }



    companion object {
        /**
         * This caps the number of server shortcuts; the grid always keeps one extra slot for
         * "more".
         */
        const val MaxSelectedFuncCount: Int = 4
        const val TotalFuncCount: Int = 5
    }

}
