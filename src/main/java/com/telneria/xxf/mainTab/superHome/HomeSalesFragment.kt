/*
 * Shows a list of HomeRankingData rows in a RecyclerView through SalesContentAdapter. The list
 * travels in the fragment arguments under HomeSalesKey: newInstance stores it, and refreshInitData
 * replaces it without redrawing. initData copies the stored list into mRankingDatas and hands it
 * to the adapter through refreshDatas. initView must run before initData, because refreshDatas
 * uses the lateinit adapter.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.home.entry.HomeRankingData
import com.telneria.xxf.mainTab.superHome.adapter.SalesContentAdapter
import kotlinx.android.synthetic.main.crm_fragment_home_sales.*

class HomeSalesFragment : BaseMainFragment(), HomeRefreshInitData{
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_home_sales
    }

    private lateinit var mSalesContentAdapter: SalesContentAdapter
    private var mRankingDatas = arrayListOf<HomeRankingData>()

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)

        sales_recyclerview.layoutManager = LinearLayoutManager(context)

        mSalesContentAdapter = SalesContentAdapter()

        sales_recyclerview.adapter = mSalesContentAdapter
        mSalesContentAdapter.setEmptyView(R.layout.crm_home_common_empty_layout, sales_recyclerview)
    }

    override fun refreshInitData(data: Any?) {
        // A null value is stored as null, which initData treats as an empty list; a value that is
        // not an ArrayList throws ClassCastException here.
        arguments!!.putParcelableArrayList(HomeSalesKey, data as ArrayList<out Parcelable>?)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clearing first keeps repeated initData calls from appending the same rows twice.
        mRankingDatas.clear()
        arguments!!.let {
            val tempDatas = it.getParcelableArrayList<HomeRankingData>(HomeSalesKey)
            if (tempDatas != null && tempDatas.isNotEmpty()) {
                mRankingDatas.addAll(tempDatas)
            }
        }
        refreshDatas()
    }

    override fun initAnimationEndData() {
    }

    override fun initPresenter() {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(view: View?, id: Int) {
    }

    override fun onBusinessFailed(event: String?, errorCode: Int, errorMsg: String?) {
        super.onBusinessFailed(event, errorCode, errorMsg)
    }

    override fun onDataSuccessed(event: String?, data: Any?) {
    }

    override fun onRequestFailed(event: String?, e: CommonException?) {
        super.onRequestFailed(event, e)
    }

    // Any exception, including touching the adapter before initView has set it, is caught and
    // ignored.
    fun refreshDatas(){
        try {
            mSalesContentAdapter.data.clear()
            if(mRankingDatas.isNotEmpty()){
                // The adapter gets a copy, so clearing mRankingDatas in a later initData does not
                // empty the adapter's rows.
                mSalesContentAdapter.setNewData(ArrayList(mRankingDatas))
            }else{
                // Null leaves the adapter with no rows, which is the case the empty layout from
                // initView is for.
                mSalesContentAdapter.setNewData(null)
            }
        }catch (e: Exception){
        }
    }

    companion object {
        const val HomeSalesKey = "HomeSalesKey"
        @JvmStatic
        fun newInstance(salesList: ArrayList<out Parcelable>) = HomeSalesFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(HomeSalesKey, salesList)
            }
        }
    }
}
