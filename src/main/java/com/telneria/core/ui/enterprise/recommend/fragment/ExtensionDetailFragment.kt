/*
 * Shows a list of RecommendReferrerModel entries in the shared list layout, set up by a type,
 * category id and name passed in arguments by newInstance. initView reads those arguments first,
 * and initRecyclerView then builds ExtensionDetailsAdapter with the type, picks which child view
 * is clickable and routes its clicks. getListDataSuccess feeds each result into both mDataList and
 * the adapter, keeping the two in step, so a clicked position indexes the right model.
 */
package com.telneria.core.ui.enterprise.recommend.fragment

import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.recommend.RecommendReferrerModel
import com.telneria.core.ui.enterprise.recommend.adapter.ExtensionDetailsAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtensionDetailFragment : BaseListMVFragment() {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    companion object {
        val CATEGORY_ID = "id"
        val TYPE = "type"
        val CATEGORY_NAME = "name"

        val TAG = "devuser"

        fun newInstance(type: Int, id: Long, name: String): ExtensionDetailFragment {
            val args = Bundle()
            val fragment = ExtensionDetailFragment()
            args.putInt(TYPE, type)
            args.putLong(CATEGORY_ID, id)
            args.putString(CATEGORY_NAME, name)
            fragment.arguments = args
            return fragment
        }
    }

    private val mViewModel: RecommendViewModel by viewModel()

  private var type: Int = -1
  private var categoryId: Long = -1
  private var categoryName: String? = null
  /**
   * Holds the same rows as the adapter, in the same order; the click listener looks up models here
   * by adapter position.
   */
  private var mDataList = ArrayList<RecommendReferrerModel>()
  private var mapsData = HashMap<String, Any>()

    override fun onBundle(bundle: Bundle) {
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.base_fragment_list
    }

    override fun initView() {
      // The defaults only apply when a key is absent; if the fragment has no arguments bundle at
      // all, these lines throw.
      type = arguments?.getInt(TYPE, 0) ?: throw  NullPointerException()
      categoryId = arguments?.getLong(CATEGORY_ID, -1L) ?: throw  NullPointerException()
      categoryName = arguments?.getString(CATEGORY_NAME,"")
      // Makes the list container transparent, so whatever lies behind it shows through.
      view!!.findViewById<LinearLayout>(R.id.llContainer).setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.transparent))
    }

    override fun getListData() {
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
      // A load-more page is appended, while any other result replaces the list. For example, 10
      // rows plus a 5-row load-more give 15, but a fresh 5-row result leaves 5.
      if (isLoadMore) {
        mDataList.addAll(dataList as Collection<RecommendReferrerModel>)
          extensionDetailsAdapter?.addData(dataList as Collection<RecommendReferrerModel>)
      } else {
        mDataList.clear()
          mDataList.addAll(dataList as Collection<RecommendReferrerModel>)
          extensionDetailsAdapter?.setList(dataList as Collection<RecommendReferrerModel>)
      }
    }

  private var extensionDetailsAdapter: ExtensionDetailsAdapter? = null

  override fun initRecyclerView() {
        // Pull-to-refresh is turned off for this list.
        refreshLayout?.setEnableRefresh(false)

        view!!.findViewById<RecyclerView>(R.id.common_recycler)?.run {
          // The adapter needs type, so initView must already have run.
          extensionDetailsAdapter = ExtensionDetailsAdapter(mActivity,type)
            val layoutManager=LinearLayoutManager(mActivity)
            this.layoutManager = layoutManager
            this.adapter = extensionDetailsAdapter
            this.setHasFixedSize(true)

            // types 1 and 2 show a resume button, the others a communication button
            if(type==1||type==2){
              extensionDetailsAdapter?.addChildClickViewIds(R.id.tvWatchResume)
            }else{
              extensionDetailsAdapter?.addChildClickViewIds(R.id.tvCommunication)
            }
          // Position indexes mDataList, which is valid only while it matches the adapter's rows.
          extensionDetailsAdapter?.setOnItemChildClickListener { _, view, position ->
                val model =mDataList[position]
            when (view.id) {
              R.id.tvCommunication -> {
                // Navigation happens only when FastClick.check passes; both buttons open the same
                // route with id 0.
                if (FastClick.check(this)) {
                  ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                    .withInt("id",0)
                    .navigation()
                }
              }

              R.id.tvWatchResume -> {
                if (FastClick.check(this)) {
                  ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                    .withInt("id",0)
                    .navigation()
                }
              }
            }
          }

      }

      // Shows any rows already held, then asks for list data.
      extensionDetailsAdapter?.setList(mDataList)
      getListData()
    }

}
