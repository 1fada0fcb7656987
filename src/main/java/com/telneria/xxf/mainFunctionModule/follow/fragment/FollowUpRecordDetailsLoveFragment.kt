/*
 * Fetches the list of records for one id through FollowPresenter and shows it in a RecyclerView
 * that has an empty-state layout. initView builds the adapter and attaches the empty layout.
 * initEventListener then looks up the empty root inside that layout, so it finds it only if
 * initView ran first. The host calls getData(id), which starts a request tagged with mResponseTag.
 * The callbacks act only on that tag: a success fills the adapter, and a failure re-sends the
 * request once.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordDetailsLoveAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowUpRecordDetailsLoveItem
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import kotlinx.android.synthetic.main.crm_fragment_follow_up_record_details_love.*
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGoodGetRecordGoodListItem

class FollowUpRecordDetailsLoveFragment : BaseFunctionFragment() {

    companion object {
        fun newInstance(): FollowUpRecordDetailsLoveFragment {
            val args = Bundle()
            val fragment = FollowUpRecordDetailsLoveFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The same presenter instance is registered in initPresenter and used for every request and
     * retry.
     */
    private var mPresenter = FollowPresenter()

    private var mFollowUpRecordDetailsLoveAdapter: FollowUpRecordDetailsLoveAdapter? = null

    private var llEmptyRoot: View? = null

    /**
     * This tag is passed with each request and compared against queueTag in every callback, so
     * responses carrying any other tag are ignored.
     */
    private var mResponseTag = CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_GET_RECORD_GOOD_LIST

    /**
     * This holds the last non-empty id accepted by getData, which the retry paths reuse.
     */
    private var mId = ""

    /**
     * This flag is cleared by each getData call and set by the first retry, so the business and
     * transport failure paths together allow one re-send per call.
     */
    private var mRetried = false

    override fun onClick(v: View?, id: Int) {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_up_record_details_love
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        mFollowUpRecordDetailsLoveAdapter =
            FollowUpRecordDetailsLoveAdapter(R.layout.crm_adapter_follow_up_record_details_love)
        rv_view.layoutManager = LinearLayoutManager(context)
        rv_view.adapter = mFollowUpRecordDetailsLoveAdapter
        mFollowUpRecordDetailsLoveAdapter?.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            rv_view
        )
    }

    override fun initEventListener() {
        // If the adapter or its empty view is null, llEmptyRoot stays null and refreshData's
        // visibility change does nothing.
        val emptyView = mFollowUpRecordDetailsLoveAdapter?.emptyView
        llEmptyRoot =
            if (mFollowUpRecordDetailsLoveAdapter == null || emptyView == null) null else emptyView.findViewById(
                R.id.ll_empty_root
            )
    }

    fun getData(id: String) {
        // An empty id leaves mId and mRetried unchanged, so a later retry still uses the previous
        // id.
        if (TextUtils.isEmpty(id)) return
        mId = id
        mRetried = false
        mPresenter.getAppFollowRecordGoodGetRecordGoodList(mResponseTag, id)
    }

    private fun refreshData(data: Any?) {
        // The safe cast gives null when data is not an ArrayList; the element type is not checked
        // at runtime because of type erasure.
        val instance = data as? ArrayList<AppFollowRecordGoodGetRecordGoodListItem.Bean>
        mFollowUpRecordDetailsLoveAdapter?.setNewData(instance)
        // The empty root is set visible after every successful response, whatever the list size.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onDataSuccessed(queueTag: String?, data: Any?) {
        when (queueTag) {
            mResponseTag -> {
                refreshData(data)
            }
            else -> {
            }
        }
    }

    override fun onBusinessFailed(queueTag: String?, code: Int, message: String?) {
        super.onBusinessFailed(queueTag, code, message)
        when (queueTag) {
            mResponseTag -> {
                // Re-sends the same request for the id last accepted by getData, once per getData
                // call, on a business failure carrying this tag.
                if (mRetried) return
                mRetried = true
                mPresenter.getAppFollowRecordGoodGetRecordGoodList(mResponseTag, mId)
            }
            else -> {
            }
        }
    }

    override fun onRequestFailed(queueTag: String?, e: CommonException?) {
        super.onRequestFailed(queueTag, e)
        when (queueTag) {
            mResponseTag -> {
                // Re-sends the request for the stored id once per getData call on a transport
                // failure with this tag, sharing the retry with the business-failure path.
                if (mRetried) return
                mRetried = true
                mPresenter.getAppFollowRecordGoodGetRecordGoodList(mResponseTag, mId)
            }
            else -> {
            }
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }
}
