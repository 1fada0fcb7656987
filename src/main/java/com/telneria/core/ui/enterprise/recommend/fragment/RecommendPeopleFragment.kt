/*
 * Shows a fixed list of RecommendReferrerChildModel items that the caller passes in through
 * getInstance, and does no loading of its own. getInstance stores the list and a position id in
 * the arguments Bundle. initView reads them back and shows the empty state when the list is
 * missing or empty. Otherwise it builds mData as a "header" marker followed by the items and hands
 * it, with the RecyclerView and the position id, to RecommendPeopleAdapter.
 */
package com.telneria.core.ui.enterprise.recommend.fragment

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel
import com.telneria.core.ui.enterprise.recommend.adapter.RecommendPeopleAdapter
import com.kennyc.view.MultiStateView
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendPeopleFragment : BaseListMVFragment() {


    override fun getLayoutRes(): Int = R.layout.base_fragment_list2

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getListData() {

    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {

    }

    private var mDataList: ArrayList<RecommendReferrerChildModel>? = arrayListOf()

    private var mAdapter: RecommendPeopleAdapter? = null

    private var positionId: Long = -1L


    /**
     * This is the mixed list given to the adapter. Index 0 holds the "header" string and the
     * referrer models follow, so 3 passed-in items give 4 entries.
     */
    val mData = ObservableArrayList<Any>()

    override fun initView() {
        // If arguments is null, mDataList becomes null and the elvis on positionId throws
        // NullPointerException. A Bundle without the "ID" key gives positionId -1 instead.
        arguments.also {
            mDataList = it?.getParcelableArrayList("data")
            positionId = it?.getLong(keyId,-1)?:throw NullPointerException()
        }
        // A null list and an empty list both lead to the EMPTY view state, and in that case no
        // adapter is created.
        if (mDataList.isNullOrEmpty()){
            requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState = MultiStateView.ViewState.EMPTY
        } else {
            mData+="header"
            mData.addAll(mDataList?:throw NullPointerException())
            requireView().findViewById<LinearLayout>(R.id.llContainer).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.transparent))

            // The adapter gets the same mData instance this fragment holds and is then told to
            // initialize the RecyclerView.
            mAdapter = RecommendPeopleAdapter(mActivity as Context,mData,requireView().findViewById<RecyclerView>(R.id.common_recycler),positionId)
            mAdapter?.initRecyclerView()
        }
    }


    private val mViewModel: RecommendViewModel by viewModel()

    override fun onBundle(bundle: Bundle) {

    }


    override fun initRecyclerView() {
        // Pull-to-refresh and load-more are both turned off because the whole list arrives through
        // the arguments.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
        getListData()
    }

    companion object{
        /**
         * This is the key under which getInstance stores the position id. RecommendResumeFragment
         * also reads its own id with this key.
         */
        var keyId = "ID"

        /**
         * Puts the list under "data" and positionId under keyId in the arguments, so initView can
         * recover both, including after the fragment is recreated.
         */
        fun getInstance(data: ArrayList<RecommendReferrerChildModel>,positionId:Long): RecommendPeopleFragment {
            val fragmentList = RecommendPeopleFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data",data)
            bundle.putLong(keyId, positionId)
            fragmentList.arguments = bundle
            return fragmentList
        }
    }
}
