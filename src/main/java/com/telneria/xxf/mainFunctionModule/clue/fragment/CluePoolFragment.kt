/*
 * Shows the clue pool as a paged list and lets the user sort it, filter it, search it by keyword,
 * and open a clue's details. Every page request passes the current sort, filter list and keyword
 * to CluePresenter. Pages return through refreshData and loadMoreData, and filter and permission
 * responses return through onDataSuccessed, which tells them apart by tag. RxBus events remove a
 * single row or reload the list. When the permission response is empty, the fragment is replaced;
 * otherwise the response decides which toolbar and search views get inflated.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData
import android.os.Bundle
import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clue.adapter.CluePoolAdapter
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.event.CluePoolEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.platform.h5.pulgin.bus.RxBus
import io.reactivex.functions.Consumer

/**
 * 线索公海列表
 */
class CluePoolFragment : CommonListFragment(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in initEventListener from the adapter's empty view, and made visible each time a first
     * page arrives in refreshData.
     */
    private var llEmptyRoot: View? = null

    //presenter
    private var mCluePresenter = CluePresenter()

    private var mCluePoolAdapter = CluePoolAdapter()

    //排序数据
    private val sortDialogList: ArrayList<ListSortDialogItem> = ArrayList()

    //两级筛选数据
    private val twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList()

    //筛选数据
    private val mScreensList: ArrayList<ScreensListItem> = ArrayList()

    //输入框搜索的value
    private var keyWord: String = ""


    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }


    //注册rxbus
    override fun registerRxBus() {
        // The subscription goes to addDisposable instead of being stored in a field. When an event
        // has both flags set, delete wins and no refresh happens.
        addDisposable(
            RxBus.getDefault().toObservable<CluePoolEvent>(CluePoolEvent::class.java)
                .subscribe(Consumer {
                    if (it != null) {
                        if (it.isDelete) {
                            deleteItem(it.deleteId)
                        } else if (it.isRefresh) {
                            refreshListData()
                        }
                    }
                })
        )

    }


    //初始化分页监听列表数据
    override fun initAnimationEndData() {
        //本类的showLoadingDialog为空实现，这里直接调用父类的
        super.showLoadingDialog()
        // Calls the parent's loader directly because this class overrides showLoadingDialog with
        // an empty body.
        refreshListData()
    }


    override fun initView(savedInstanceState: Bundle?) {


        // Assigned before super.initView so the flag is already set while the base class
        // initializes.
        isBuriedPoint = true
        super.initView(savedInstanceState)

    }


    override fun initData(savedInstanceState: Bundle?) {


        //添加排序数据
        sortDialogList.addAll(CRMDataUtils.getCluePoolSortDialogList())

        // The tool bar title is the pool-list string with the module name from CRMDataUtils filled
        // into its placeholder.
        val title = getString(
            R.string.crm_name_placeholder_pool_list,
            CRMDataUtils.getModuleName(7)
        )
        setToolBarTitleString(title)

        //启动新模块就调用权限接口
        mCluePresenter.getJurisdctionList(mJurisdictionType)

        //获取列表筛选data
        mCluePresenter.getTwoLevelsListScreenDialogList(
            2
        )
    }

    //初始化列表适配器
    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mCluePoolAdapter
    }

    //初始化列表监听
    override fun initEventListener() {
        super.initEventListener()
        mCluePoolAdapter.onItemChildClickListener = this
        llEmptyRoot =
            mCluePoolAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)

    }

    //刷新列表数据
    override fun refreshListData() {
        super.refreshListData()


        // super.refreshListData runs first, so this request uses whatever pageNumber the base
        // class holds afterwards. Sort, filters and keyword are sent with every request, so a
        // change to any of them only applies to the list after a refresh.
        mCluePresenter.getAppCluesPoolListPage(
            mRefreshTag, pageNumber, pageSize,
            mSort, mScreensList, keyWord
        )


        // initData has already requested filter data. When the flag is already true on entry, this
        // refresh asks again, but only if nothing has been stored yet. Either way, the flag ends
        // up true after each refresh.
        if (isFistRefresh) {

            if (twoLevelsListScreenDialogList.isEmpty()) {
                //获取列表筛选data
                mCluePresenter.getTwoLevelsListScreenDialogList(
                    2
                )
            }

        }
        isFistRefresh = true
    }


    //加载更多列表数据
    override fun loadMoreListData() {
        super.loadMoreListData()
        mCluePresenter.getAppCluesPoolListPage(
            mLoadMoreTag, pageNumber, pageSize,
            mSort, mScreensList, keyWord
        )

    }

    //刷新列表数据
    override fun refreshData(data: Any?) {
        // A page that is not an ArrayList casts to null, and that null goes to setNewData
        // unchanged.
        val mList = data as? ArrayList<AppCluesListPageItem.Bean>
        mCluePoolAdapter.setNewData(mList)
        //title筛选和排序布局
        inflateVsTitleSortFilter()
        setSwitchScreenArrow(sortDialogList)
        llEmptyRoot?.visibility = View.VISIBLE

    }

    //加载更多列表数据
    override fun loadMoreData(data: Any?) {
        val mList = data as? ArrayList<AppCluesListPageItem.Bean>
        // A null or empty page tells the adapter that there is nothing more to load. Otherwise
        // each item is added to the end of the list.
        if (mList.isNullOrEmpty()) {
            mCluePoolAdapter.loadMoreEnd()
            return
        }
        mList.forEach {
            mCluePoolAdapter.addData(it)
        }

    }

    //列表排序数据
    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {

        return sortDialogList
    }


    //设置排序条件
    override fun onListSortDialogClick(index: Int) {
        // Only one sort option can be selected: all options are cleared, then the chosen one is
        // marked. The index must be within sortDialogList.
        if (sortDialogList.isNullOrEmpty()) return
        //先全部设置为未选中状态
        sortDialogList.forEach {
            it.isSelect = false
        }

        sortDialogList[index].isSelect = true
        val id = sortDialogList[index].id
        val arrowNum = sortDialogList[index].arrowNum
        val title = sortDialogList[index].title

        //切换排序箭头图标和文字
        switchScreenArrow(id, arrowNum, title)

        //刷新
        refreshListData()
    }

    //两级筛选弹框数据
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        // An empty selection is ignored. Otherwise the dialog's list replaces the stored tree, and
        // mScreensList is rebuilt from that tree so the next request carries the new filters.
        if (list.isNullOrEmpty()) return
        twoLevelsListScreenDialogList.clear()
        twoLevelsListScreenDialogList.addAll(list)

        //筛选数据
        mScreensList.clear()
        mScreensList.addAll(
            CRMDataUtils.screenTwoLevelsListScreenDialogData(
                twoLevelsListScreenDialogList
            )
        )

        //刷新
        refreshListData()
    }


    //查重工具点击，类型固定传1
    override fun onDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        // intoType is ignored and 1 is always passed on.
        super.onDuplicateCheckingToolsClick(1, parentFragment)
    }

    //跨主体查重工具点击，类型固定传1
    override fun onCrossSubjectDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        // intoType is ignored here too and 1 is always passed on.
        super.onCrossSubjectDuplicateCheckingToolsClick(1, parentFragment)
    }

    //设置列表筛选数据
    private fun setTwoLevelsListScreenDialogList(data: Any?) {
        val mList = data as? ArrayList<TwoLevelsListScreenItem>
        // A missing or empty response keeps the filter data already stored. The screen button
        // stays inert until a non-empty response has been stored.
        if (mList.isNullOrEmpty()) return
        // Each successful response replaces whatever the list already holds.
        twoLevelsListScreenDialogList.clear()
        twoLevelsListScreenDialogList.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(mList))
    }

    //列表搜索关键字
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        // Only stores the keyword, with null stored as an empty string. The search runs when
        // onInflateVsSearchLayoutFilterSearchClick refreshes the list.
        keyWord = etString ?: ""
    }

    //列表筛选搜索点击
    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    //移除某个item数据
    private fun deleteItem(itemId: String?) {
        //先判断当前界面是否显示数据
        val mAdapterData = mCluePoolAdapter.data
        // Does nothing when the list is empty or the id is blank.
        if (mAdapterData.isNullOrEmpty()) return
        if (itemId.isNullOrBlank()) return

        // Scans from the top and removes only the first row with a matching id. For example, if
        // rows with ids a, b, b are shown and b is deleted, only the second row goes.
        for (i in 0 until mAdapterData.size) {
            if (mAdapterData[i].id == itemId) {
                mCluePoolAdapter.remove(i)
                return
            }

        }

    }


    //不显示加载框
    override fun showLoadingDialog() {}


    //获取到权限成功后的处理
    private fun onSuccessedJurisdiction(data: Any? = null) {
        val mCategoryActions = data as? ArrayList<JurisdictionBaseData>
        // A null or empty permission list replaces this fragment with NullJurisdictionFragment
        // through startWithPop.
        if (mCategoryActions.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        val setEnd =
            setToolBarRightViewJurisdiction(7, mCategoryActions)
        // If the base class reports that setup did not finish, no toolbar or search views are
        // inflated.
        if (!setEnd) return

        // The search and add flags are turned off before the toolbar views are inflated.
        mCommonListToolBarRightViewJurisdictionData.apply {
            isSearchJurisdiction = false
            isAddJurisdiction = false
        }

        inflateVsToolBarRightSearchAddMore()

        inflateVsSearchLayoutFilter()

    }

    //点击事件
    override fun onClick(v: View?, id: Int) {
        // Ids come from the toolbar and the sort/filter title views inflated by the base class.
        when (id) {
            R.id.fl_tool_bar_right_search -> {
                start(
                    CommonSearchListFragment.newInstance(
                        6
                    )
                )
            }
            R.id.fl_tool_bar_right_add -> {
                start(ClueEditFragment.newInstance())
            }
            R.id.fl_tool_bar_right_more -> {
                showBottomMoreListDialog()
            }
            R.id.cl_title_sort_filter_sort -> {
                showListSortDialog(sortDialogList)
            }
            R.id.cl_title_sort_filter_screen -> {
                // Clicks are ignored until filter data has been stored.
                if (twoLevelsListScreenDialogList.isNullOrEmpty()) return
                showTwoLevelsListScreenDialog(twoLevelsListScreenDialogList)
            }
        }
    }


    companion object {

        fun newInstance(): CluePoolFragment {
            // The argument bundle is empty, because the fragment reads nothing from its arguments.
            val args = Bundle()
            val fragment = CluePoolFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //数据返回回调
    override fun onDataSuccessed(tag: String?, data: Any?) {
        // The base class gets the response first. Only the filter-list tag and the permission tag
        // get extra handling here.
        super.onDataSuccessed(tag, data)
        when (tag) {
            //列表筛选数据
            CRMApiUrl.CRM_APP_CLUES_GET_SEARCH_CLUES_LIST -> {
                setTwoLevelsListScreenDialogList(data)
            }
            //权限返回
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ll_root -> {
                //详情启动前，需要获取当前item的id，仅需从列表获取id，然后去请求详情接口就可以了
                // （注意这里是需要在跳转到详情fragment时获取数据请求详情接口）


                val id = mCluePoolAdapter.data[position].id

                start(
                    ClueDetailsFragment.newInstance(
                        ClueDetailsInstanceBean(
                            id = id.toString()
                        )
                    )
                )
            }
        }
    }

}
