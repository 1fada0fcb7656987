/*
 * Shows a searchable list of region or company entries and returns the chosen entry to the calling
 * screen as a serialized bean through the fragment-result mechanism. The search box drives it:
 * debounced text changes or the keyboard search key call getSearchList, which either filters the
 * cached allDataList locally (entry type 12) or asks CurrencyPresenter for a fresh list. Presenter
 * replies come back through onDataSuccessed and the failure callbacks, which are matched by
 * request tag. refreshData keeps allDataList pointing at the adapter's data. A result is produced
 * by tapping a row, by tapping confirm with the typed text, or by returning from a nested search
 * screen.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.adapter.CommonEditRegionContentAdapter
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditRegionContentItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.RvBottomTwentySpaceDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.crm_fragment_common_edit_region_content.*

import me.yokeyword.fragmentation.ISupportFragment

class CommonEditRegionContentFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private var llEmptyRoot: View? = null
    private var mPresenter = CurrencyPresenter()
    /**
     * Presenter replies are routed by comparing their tag with these strings, so the tag sent with
     * a request decides which handler in onDataSuccessed runs.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    private var pageNumber = 1
    private var pageSize = 20
    /**
     * Passed to startForResult and checked again in onFragmentResult to recognise the nested
     * search screen's reply.
     */
    private var mRegionInformationRequestCode = 100003
    private var mAdapter = CommonEditRegionContentAdapter()
    private var maxSearchLength = 100
    private var mIntoType = 2 //来自那里
    private var mContentSearch = "" //搜索的内容
    private var mName = ""
    /**
     * Holds the last loaded list so that type 12 can filter locally without another request.
     */
    private var allDataList = arrayListOf<CommonEditRegionContentItem.Bean>()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }


    override fun getContentLayoutId() = R.layout.crm_fragment_common_edit_region_content

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the values stored by newInstance; for example, newInstance(12, "abc") gives
        // mIntoType 12 and a starting search text of "abc".
        mIntoType = arguments?.getInt("INTO", mIntoType) ?: mIntoType
        mContentSearch = arguments?.getString("NAME") ?: ""
        mName = mContentSearch
        smartRecyclerView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.addItemDecoration(RvBottomTwentySpaceDecoration())
        smartRecyclerView.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            smartRecyclerView.recyclerView
        )
        // Type 12 hides the nested-search icon and the confirm button, so on that screen a result
        // can only come from tapping a row.
        if (mIntoType != 12) {
            iv_business_circles.visibility = View.VISIBLE
            tv_confirm.visibility = View.VISIBLE
        } else {
            iv_business_circles.visibility = View.GONE
            tv_confirm.visibility = View.GONE
        }
        // Caps the search input at maxSearchLength characters.
        CRMViewEditUtils.setEditTextCommontFilters(et_search, maxSearchLength, false, true)
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.tv_cancel, R.id.iv_business_circles, R.id.tv_confirm))
        //对edittext设置监听
        et_search?.let {
            // Only the last change within a 30 ms window starts a search, and skip(1) drops the
            // value emitted when the subscription starts.
            addDisposable(RxViewUtils.textChanges(it)
                .debounce(30L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())//去抖
                .skip(1) //跳过第一次
                .subscribe(object : Consumer<CharSequence> {
                    override fun accept(cs: CharSequence) {
                        // The confirm button shows as selected only while the text is not blank.
                        tv_confirm.isSelected = cs.toString().trim().isNotBlank()
                        mContentSearch = cs.toString()
                        getSearchList(mContentSearch)
                    }
                }))
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    view: TextView,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    //判断是否是“搜索”键
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Unlike the debounced path, this path trims the text; "  x " typed and
                        // submitted with the search key searches for "x". Returning false keeps
                        // the editor's default action handling.
                        mContentSearch=view.text.toString().trim()
                        getSearchList(mContentSearch)
                    }
                    return false
                }
            })

        }
        mAdapter.onItemChildClickListener = this
        // The empty view only exists after setEmptyView in initView, so initView must run before
        // this lookup.
        llEmptyRoot = mAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun initAnimationEndData() {
        // The first load runs only when a preset name exists, or for type 12, where the full list
        // is needed for local filtering.
        if (mContentSearch.isNotBlank() || mIntoType == 12) {
            upDataList()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        et_search.setText(mContentSearch)
    }

    /**
     * For type 12 it filters locally; for other types a non-blank keyword reloads from the
     * presenter, and a blank keyword clears the list instead of requesting everything.
     */
    private fun getSearchList(keyWord: String = "") {
        when (mIntoType) {
            12 -> {
                // Filters allDataList, the last loaded list, not the filtered list on screen.
                // Nothing is filtered until a list has been loaded.
                if (allDataList.isNullOrEmpty()) return
                mAdapter.setNewData(CRMDataUtils.contractCustomersFilterListByKeyword(allDataList, keyWord))
            }
            else -> {
                if (keyWord.isNotBlank()) {
                    upDataList()
                } else {
                    mAdapter.setNewData(null)
                }
            }

        }
    }

    private fun refreshData(data: Any?) {
        // The safe cast turns a reply that is not an ArrayList into null before it reaches the
        // adapter.
        var list = data as? ArrayList<CommonEditRegionContentItem.Bean>
        mAdapter?.setNewData(list as MutableList<CommonEditRegionContentItem.Bean?>?)
        llEmptyRoot?.visibility = View.VISIBLE
        // allDataList becomes the adapter's own data list, so rows added later by loadMoreData
        // also appear in it.
        allDataList = mAdapter.data as ArrayList<CommonEditRegionContentItem.Bean>
    }


    private fun loadMoreData(data: Any?) {
        var list = data as? ArrayList<CommonEditRegionContentItem.Bean>
        // An empty or missing page tells the adapter that there is nothing more to load.
        if (list.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            for (keyValueItem: CommonEditRegionContentItem.Bean in list) {
                mAdapter?.addData(keyValueItem)
            }
            allDataList = mAdapter.data as ArrayList<CommonEditRegionContentItem.Bean>
        }
    }


    private fun upDataList() {
        // Every reload starts again from page 1 and sends the refresh tag, the entry type and the
        // current search text.
        pageNumber = 1
        mPresenter.getEditRegionContent(
            mRefreshTag,
            mIntoType,
            mContentSearch,
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upDataList()
    }

    override fun onLoadMoreRequested() {
        // Advances the page counter and requests again with the current entry type and search
        // text.
        pageNumber++
        mPresenter.getEditRegionContent(
            mRefreshTag,
            mIntoType,
            mContentSearch,
        )
    }

    override fun showLoadingDialog() {

    }

    private fun checkIsFullPage() {
    }

    companion object {
        /**
         * For example, newInstance() stores INTO 1 and NAME "", while newInstance(12, "East")
         * opens in local-filter mode with "East" already typed.
         */
        fun newInstance(intoType: Int = 1, name: String? = ""): CommonEditRegionContentFragment {
            val args = Bundle()
            val fragment = CommonEditRegionContentFragment()
            args.putInt("INTO", intoType)
            args.putString("NAME", name)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The refresh reply replaces the list, and the load-more reply appends to it.
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (tag == mLoadMoreTag) {
            mAdapter?.loadMoreComplete()
            loadMoreData(data)
        }
    }

    /**
     * The refresh indicator is stopped on failure too, so it does not keep spinning; a business
     * failure marks load-more as complete.
     */
    override fun onBusinessFailed(tag: String?, code: Int, responseString: String?) {
        super.onBusinessFailed(tag, code, responseString)
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (tag == mLoadMoreTag) {
            mAdapter?.loadMoreComplete()
        }
    }

    /**
     * A transport failure marks load-more as failed rather than complete, which lets the adapter
     * offer a retry.
     */
    override fun onRequestFailed(tag: String?, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (tag == mLoadMoreTag) {
            mAdapter?.loadMoreFail()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled results, and results without data, leave the screen unchanged.
        if (ISupportFragment.RESULT_OK != resultCode) {
            return
        }
        data ?: return
        when (requestCode) {
            mRegionInformationRequestCode -> {
                // The nested search's selection becomes the search text and triggers a fresh
                // reload from page 1.
                val regionBean =
                    data.getSerializable("BEAN") as CustomerBusinessInformationDetailsItem.Bean
                et_search.setText(regionBean.name)
                mContentSearch = regionBean.name
                upDataList()
            }
        }
    }

    ///区域确定数据
    private fun confirmData(bean: CustomerBusinessInformationDetailsItem.Bean) {
        // Hides the keyboard, stores the bean under "BEAN" as an OK result for the caller, then
        // closes this screen.
        hideKeyboard()
        val bundle = Bundle()
        bundle.putSerializable("BEAN", bean)
        setFragmentResult(ISupportFragment.RESULT_OK, bundle)
        pop()
    }

    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.tv_cancel -> {
                pop()
            }
            R.id.iv_business_circles -> {
                startForResult(
                    CommonSearchListFragment.newInstance(
                        4,
                        true
                    ), mRegionInformationRequestCode
                )
            }
            R.id.tv_confirm -> { //表示为直接确定
                // A direct confirm returns a bean that carries only the current search text as its
                // name.
                var confirmBean = CustomerBusinessInformationDetailsItem.Bean()
                confirmBean.name = mContentSearch
                var isDirectConfirm = (mName == mContentSearch)//true表示原来的数据 否则为新进入的
                    confirmData(confirmBean)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_root -> {
                // The position indexes the adapter's current data, which for type 12 is the
                // filtered list on screen, not allDataList.
                var bean = mAdapter.data[position] as CommonEditRegionContentItem.Bean
                var confirmBean = CustomerBusinessInformationDetailsItem.Bean()
                // The id falls back to "1" when value is blank. The name prefers companyName, then
                // name, then "": for example, companyName "" and name "East" give "East".
                confirmBean.id = if (bean.value.isNullOrBlank()) "1" else bean.value
                confirmBean.name = if (!bean.companyName.isNullOrBlank()) bean.companyName else {
                    if (bean.name.isNullOrBlank()) "" else bean.name
                }
                confirmBean.address = bean.companyAddress
                confirmBean.orgNo = bean.adminPhoneNumber
                confirmBean.creditCode = bean.businessLicenseCode
                confirmBean.companyShortName = bean.companyShortName
                confirmBean.legalPersoncertNo = bean.legalPersoncertNo
                confirmBean.operName = bean.legalRepresentative
                confirmData(confirmBean)
            }

        }

    }

}
