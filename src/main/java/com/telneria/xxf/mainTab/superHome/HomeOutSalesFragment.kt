/*
 * Shows a list of ranking entries passed in through the fragment arguments. newInstance stores the
 * list under HomeSalesKey. initData copies it into mRankingDatas and pushes a copy into the
 * adapter. The empty-view layout appears when there are no entries. refreshInitData overwrites the
 * stored argument list, which only takes effect the next time initData reads it.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment2
import com.telneria.xxf.mainTab.home.entry.HomeRankingData
import com.telneria.xxf.mainTab.superHome.adapter.SalesContentAdapter

class HomeOutSalesFragment : CRMBaseFragment2(), HomeRefreshInitData {

    private lateinit var mSalesContentAdapter: SalesContentAdapter
    /**
     * Working copy of the entries shown, filled from the arguments in initData.
     */
    var mRankingDatas: ArrayList<HomeRankingData> = ArrayList()

    override fun initPresenter() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_home_sales
    }


    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.sales_recyclerview).layoutManager = linearLayoutManager
        mSalesContentAdapter = SalesContentAdapter()
        requireView().findViewById<RecyclerView>(R.id.sales_recyclerview).adapter = mSalesContentAdapter
        // Shown in place of rows whenever the adapter has no data.
        mSalesContentAdapter.setEmptyView(R.layout.crm_home_common_empty_layout, requireView().findViewById<RecyclerView>(R.id.sales_recyclerview))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Cleared first so that running initData again does not duplicate entries.
        mRankingDatas.clear()
        //上个页面传过来的数据
        val localStringDatas = arguments!!.getParcelableArrayList<HomeRankingData>(HomeSalesKey)
        // A missing or empty list leaves mRankingDatas empty, so the empty view appears.
        if (localStringDatas != null && localStringDatas.isNotEmpty()) {
            mRankingDatas.addAll(localStringDatas)
        }
        refreshDatas()
    }

    override fun refreshInitData(data: Any?) {
        // data must be an ArrayList of Parcelable or null. This call only rewrites the arguments,
        // and the rows change when initData next runs.
        arguments!!.putParcelableArrayList(HomeSalesKey, data as ArrayList<Parcelable>?)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(v: View?, id: Int) {

    }

    override fun initAnimationEndData() {

    }

    override fun initLazyData(savedInstanceState: Bundle?) {

    }

    override fun onBusinessFailed(actionTag: String?, code: Int, msg: String?) {
        super.onBusinessFailed(actionTag, code, msg)
    }

    override fun onRequestFailed(actionTag: String?, e: CommonException?) {
        super.onRequestFailed(actionTag, e)

    }

    override fun onDataSuccessed(actionTag: String?, result: Any?) {

    }

    fun refreshDatas() {
        try {
            mSalesContentAdapter.data.clear()
            if (mRankingDatas.isNotEmpty()) {
                // Hands the adapter its own copy, so later edits to mRankingDatas do not change
                // the adapter's list behind its back.
                mSalesContentAdapter.setNewData(ArrayList(mRankingDatas))
            } else {
                // Null leaves the adapter with no rows, which brings up the empty view set in
                // initView.
                mSalesContentAdapter.setNewData(null)
            }
        } catch (e: Exception) {

        }
    }

    companion object {
        const val HomeSalesKey = "HomeSalesKey"

        @JvmStatic
        fun newInstance(salesList: ArrayList<out Parcelable>): HomeOutSalesFragment {
            val fragment = HomeOutSalesFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(HomeSalesKey, salesList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
