/*
 * Abstract base for paged list screens: it wires a SmartRecyclerView to the adapter a subclass
 * supplies, turns pull-to-refresh and load-more into page-number changes, and routes network
 * replies by tag back into the subclass's refreshData and loadMoreData hooks. Optional toolbar,
 * search, sort, bottom-select and international-waters bars sit in ViewStubs that are each
 * inflated at most once on request, and their clicks and text changes go to open hooks that do
 * nothing by default. A permission record decides which toolbar actions and more-menu items are
 * offered, and a missing view-list permission sends the screen to NullJurisdictionFragment through
 * startWithPop. Subclasses set tags and flags before their requests go out, call the inflate
 * helpers once the view exists, and override only the hooks they need.
 */
package com.telneria.xxf.mainFunctionModule.commonList

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.CardCaseAddDialog
import com.telneria.xxf.dialog.ListSortDialog
import com.telneria.xxf.dialog.TwoLevelsListScreenDialog
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnListSortDialogListener
import com.telneria.xxf.dialog.listener.OnTwoLevelsListScreenDialogListener
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckInstanceBean
import com.telneria.xxf.mainFunctionModule.currency.fragment.DuplicateCheckFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.fragment.InternationalWatersFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonListToolBarRightViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.TitleListPopupWindow
import com.telneria.xxf.views.CRMPriorityLinearLayout
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.RecycleViewDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 *   description :  公共列表配置
 */
abstract class CommonListFragment : BaseFunctionFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CardCaseAddDialog.OCRResultListener {

    /**
     * http协议TAG
     */
    protected var mRefreshTag = "CREATE_IM_TYPE"
    /**
     * Both tags are compared by value in onDataSuccessed, onBusinessFailed and onRequestFailed, so
     * a subclass that changes them through setRefreshTag or setLoadMoreTag must do so before it
     * sends requests; if the two were equal, the refresh branch would always win because it is
     * checked first.
     */
    protected var mLoadMoreTag = "RELOADE_IM_TYPE"
    /**
     * 权限类型
     */
    protected var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    /**
     * 分页
     * pageNumber 请求第几页
     * pageSize 每页显示的条目数
     */
    protected var pageNumber = 1
    /**
     * pageNumber starts at 1 and only moves in three places: refreshListData sets it back to 1,
     * loadMoreListData adds one, and a failed load-more takes one away again. pageSize is not read
     * in this class.
     */
    protected var pageSize = 20

    /**
     * 列表适配器
     */
    private var mAdapter: BaseQuickAdapter<*, *>? = null
    /**
     * 是否使用加载更多 默认使用
     */

    private var isLoadMore: Boolean = true
    /**
     * 是否使用刷新加载 默认使用
     */
    private var isRefreshListener: Boolean = true
    /**
     * 刷新列表数据时是否自动下拉刷新 默认不刷新
     */
    protected var isFistRefresh: Boolean = false
    /**
     * 最大搜索长度 默认 100
     */
    private var maxSearchLength = 100
    /**
     * ("ToolBar") 右侧是否显示文字 默认不显示
     */
    protected var isShowToolBarRightText: Boolean = false
        /**
         * The setter is private, so subclasses can read the flag but cannot change it; initView
         * reads it once to show or hide the toolbar's right text.
         */
        private set
    /**
     * ("ToolBar") 右侧是否显示按钮 默认不显示
     */
    protected var isShowToolBarRightImage: Boolean = false
        /**
         * Read once in initView for the toolbar's right image, with the same private setter as the
         * text flag.
         */
        private set
    /**
     * ("ToolBar") 右侧数据权限 显示+数据
     */
    protected var mCommonListToolBarRightViewJurisdictionData = CommonListToolBarRightViewJurisdictionData()

    /**
     * ("CommonEmptyLayout") 公共空布局 默认显示
     */
    private var mCommonEmptyLayout: Int = R.layout.crm_common_list_empty_layout
    /**
     * When true, initView gives the adapter the layout id as its empty view; subclasses change
     * this by overriding getCommonEmptyLayout and initCommonEmptyLayout, because the fields are
     * private.
     */
    private var isCommonEmptyLayout: Boolean = true

    /**
     *
     * ("TitleListPopupWindow")
     */
    private var mTitleListPopupWindow: TitleListPopupWindow? = null

    /**
     * ("VsListTitle")
     */
    private var mVsToolBarListTitle: View? = null
    protected var isRxBusId: String = ""

    /**
     * ("VsFilterRightAddMore") 全部 （搜索，添加，更多）
     */
    private var mVsToolBarRightSearchAddMore: View? = null

    /**
     * ("VsFilterToolBarSearchEdit") ToolBar 搜索框
     */
    private var mVsToolBarSearchEdit: View? = null

    /**
     * ("VsFilterSelectEdit") 底部选择栏
     */
    private var mVsSelectBottom: View? = null
    /**
     * 底部选择按钮数量
     */
    protected var mTvListSelectBottomNumber: TextView? = null


    /**
     * ("VsInternationalWaters") 公海
     */
    private var mVsInternationalWaters: View? = null
    /**
     * 公海相关
     */
    protected var mTvInternationalWatersTitle: TextView? = null
    /**
     * Both labels are looked up in inflateVsInternationalWatersFilter and stay null until then,
     * which is why setTvInternationalWatersNumberAndTitle uses safe calls.
     */
    protected var mTvInternationalWatersNumber: TextView? = null

    /**
     * ("SearchFilter") 顶部搜索框
     */
    private var mVsSearchLayout: View? = null
    /**
     * Set only by inflateVsSearchLayoutFilter and null before it runs.
     */
    private var mEtCommonListSearch: ClearableEditText? = null

    /**
     * ("TitleSortFilter") 顶部筛选
     */
    private var mVsTitleSortFilter: View? = null
    /**
     * The source and sort dialogs share the ListSortDialog type but are kept in separate fields,
     * so each keeps its own list and its own click route.
     */
    private var mListSourceDialog: ListSortDialog? = null
    private var mListSortDialog: ListSortDialog? = null
    /**
     * Built on first use by showTwoLevelsListScreenDialog and reused after that.
     */
    private var mTwoLevelsListScreenDialog: TwoLevelsListScreenDialog? = null


    /**
     * 排序字段
     */
    protected var mSort: String = ""
    /**
     * 来源
     */
    protected var mSource: String = ""


    /**
     * RxBus相关
     */
    protected var isRxBusRefresh: Boolean = false
    protected var isRxBusPop: Boolean = false
    protected var isRxBusDelete: Boolean = false


    /**
     * Called once from initView; the adapter it returns is kept in mAdapter and drives the empty
     * view, load-more and the page-fill check.
     */
    protected abstract fun initAdapter(): BaseQuickAdapter<*, *>

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_list
    }

    /**
     * Order matters here: the layout manager is set before the adapter, the empty view is attached
     * only after initAdapter returns, and checkIsFullPage runs last so load-more is turned off
     * when the first content does not fill the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = if (isShowToolBarRightText) View.VISIBLE else View.GONE
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightImageView.visibility = if (isShowToolBarRightImage) View.VISIBLE else View.GONE
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager = initRVLayoutManager()

        mAdapter = initAdapter()
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter = mAdapter
        // Only when getCommonEmptyLayout returns true does the adapter get the layout id from
        // initCommonEmptyLayout as its empty view.
        if (getCommonEmptyLayout()) mAdapter?.setEmptyView(initCommonEmptyLayout(), requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView as ViewGroup)
        mAdapter?.setEnableLoadMore(initIsLoadMore())
        checkIsFullPage()
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.crm_tv_right, R.id.crm_iv_right))

        // Listeners are registered only when their flags are on. This relies on initView having
        // already set mAdapter, since a null adapter silently skips the load-more registration.
        if (initIsRefreshListener()) requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        if (initIsLoadMore()) {
            mAdapter?.setOnLoadMoreListener(this, requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView)
        }

    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh only calls refreshListData; sending the request is left to the subclass
        // override.
        refreshListData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        // The load-more footer only calls loadMoreListData, which bumps the page before the
        // subclass sends its request.
        loadMoreListData()
    }

    /**
     * The base resets paging to the first page and, when isFistRefresh is set, starts the refresh
     * layout's auto refresh. An override that sends a request should call super first, so the
     * request carries pageNumber 1 and uses mRefreshTag for onDataSuccessed to match.
     */
    open fun refreshListData() {
        if (isFistRefresh) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).apply { this?.autoRefresh() }
        }
        pageNumber = 1
    }

    /**
     * Increments before the subclass builds its request, for example from 2 to 3; both failure
     * handlers undo this so that the same page is requested again.
     */
    open fun loadMoreListData() {
        pageNumber++
    }

    /**
     * These receive the raw reply for each tag; by then the base has already stopped the refresh
     * indicator or completed the load-more footer.
     */
    protected abstract fun refreshData(data: Any?)
    protected abstract fun loadMoreData(data: Any?)

    /**
     * 数据不满一页时 不会触发加载更多回调
     */
    protected fun checkIsFullPage() {
        // Run again after each successful refresh, so a first page too short to fill the
        // RecyclerView does not fire a load-more request by itself.
        mAdapter?.disableLoadMoreIfNotFullPage(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.recyclerView)
    }

    /**
     * Menu ("TitleListPopupWindow")
     */
    open fun showTitleListPopupWindow(mData: ArrayList<TitleListPopupWindowItem>? = null) {
        // A null or empty list shows nothing and leaves the mask as it is.
        if (mData == null || mData.size <= 0) return
        // The popup is built once, together with its click and dismiss listeners; later calls only
        // swap in the new list, and the listeners set here keep routing to
        // onTitleListPopupWindowClick.
        if (mTitleListPopupWindow == null) {
            mTitleListPopupWindow = TitleListPopupWindow(requireContext()).onItemClickListener(mData, object :
                    TitleListPopupWindow.OnTitleListPopupWindowListener {
                override fun onItemClick(position: Int) {
                    onTitleListPopupWindowClick(position)
                }
            }).setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // This pairs with showAndHideViewMask(true) below; without it the mask would
                    // stay over the list after the popup closes.
                    showAndHideViewMask(false)
                }
            })
        } else {
            mTitleListPopupWindow?.upDataList(mData)
        }
        mTitleListPopupWindow?.showPopupWindow(requireView().findViewById<EasyToolBar>(R.id.crm_toolbar), requireView().findViewById<EasyToolBar>(R.id.crm_toolbar), Gravity.BOTTOM)
        showAndHideViewMask(true)
    }

    open fun onTitleListPopupWindowClick(position: Int) {
    }

    /**
     * 更多选择列表
     */
    protected fun showBottomMoreListDialog() {
        // Nothing opens unless the permission record grants the more action and supplies at least
        // one menu label.
        if (!mCommonListToolBarRightViewJurisdictionData.isMoreJurisdiction) return
        if (mCommonListToolBarRightViewJurisdictionData.getmMoreList() == null || mCommonListToolBarRightViewJurisdictionData.getmMoreList().size <= 0) return
        BottomMoreListDialog(context).setOnBottomMoreDialogListener(context, mCommonListToolBarRightViewJurisdictionData.getmMoreList(), object : OnBottomMoreListDialogListener {
            override fun onItemClick(item: String) {
                // Items are matched by label text, in order: three fixed labels first, then the
                // two module names CRMDataUtils gives for codes 7 and 6, and any other label goes
                // to onBottomMoreListDialogClick. If a module name ever equalled a fixed label,
                // the earlier branch would take it.
                when (item) {
                    "扫描名片" -> {
                        scanBusinessCard()
                    }
                    "查重工具" -> {
                        //不传父类跳转模块
                        onDuplicateCheckingToolsClick(1, null)
                    }
                    "跨主体跨业务模块查重" -> {
                        // intoType 1 with a null parent makes this fragment start the tool itself.
                        onCrossSubjectDuplicateCheckingToolsClick(1, null)
                    }
                    CRMDataUtils.getModuleName(7) -> {
                        onBottomMoreListCluePoolClick(null)
                    }
                    CRMDataUtils.getModuleName(6) -> {
                        onBottomMoreListInternationalWatersClick(null)
                    }
                    else -> {
                        onBottomMoreListDialogClick(item)
                    }

                }
            }
        }).showDialog()
    }

    /**
     * Receives every more-menu label that the when above does not handle; the default does
     * nothing.
     */
    open fun onBottomMoreListDialogClick(item: String) {
    }

    /**
     * 扫名片
     */
    private fun scanBusinessCard() {
        // The camera result comes back through onActivityResult, which hands it to
        // CardCaseAddDialog.handlerScanResult.
        CardCaseAddDialog.gotoCameraActivity(this)
    }

    /**
     * Empty by default; onActivityResult passes this fragment as the OCR listener, so a subclass
     * overrides this to use the scanned card.
     */
    override fun onOCRScanResultCallBack(ocr: OCRData) {
    }

    /**
     * 查重工具 跳转逻辑(当前主体业务模块查重)
     *
     * @param intoType    入口类型  1：列表入口
     * @param parentFragment    父类Fragment  为空时使用当前Fragment的start
     */
    open fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        // With a parent, the new fragment is started from that parent, otherwise from this
        // fragment. Only intoType is set, which is what sets this apart from the cross-subject
        // variant below, where isCrossSubjectDuplicateCheckingTools is also true.
        if (parentFragment != null) {
            parentFragment.start(DuplicateCheckFragment.newInstance(DuplicateCheckInstanceBean(
                    intoType = intoType
            )))
        } else {
            start(DuplicateCheckFragment.newInstance(DuplicateCheckInstanceBean(
                    intoType = intoType
            )))
        }
    }

    /**
     * 查重工具 跳转逻辑（跨主体跨业务模块查重）
     *
     * @param intoType    入口类型  1：列表入口
     * @param parentFragment  父类Fragment  为空时使用当前Fragment的start
     */
    open fun onCrossSubjectDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        if (parentFragment != null) {
            parentFragment.start(DuplicateCheckFragment.newInstance(DuplicateCheckInstanceBean(
                    isCrossSubjectDuplicateCheckingTools = true,
                    intoType = intoType
            )))
        } else {
            start(DuplicateCheckFragment.newInstance(DuplicateCheckInstanceBean(
                    isCrossSubjectDuplicateCheckingTools = true,
                    intoType = intoType
            )))
        }
    }

    /**
     *  更多 線索池逻辑
     * @param parentFragment  父类Fragment  为空时使用当前Fragment的start
     */
    open fun onBottomMoreListCluePoolClick(parentFragment: BaseMainFragment?) {
        // Same parent-or-self choice as the duplicate-check handlers, and CluePoolFragment gets no
        // arguments.
        if (parentFragment != null) {
            parentFragment.start(CluePoolFragment.newInstance());
        } else {
            start(CluePoolFragment.newInstance());
        }
    }

    /**
     *  更多 公海逻辑
     * @param parentFragment  父类Fragment  为空时使用当前Fragment的start
     */
    open fun onBottomMoreListInternationalWatersClick(parentFragment: BaseMainFragment?) {
        if (parentFragment != null) {
            parentFragment.start(InternationalWatersFragment.newInstance());
        } else {
            start(InternationalWatersFragment.newInstance());
        }
    }

    /**
     * 搜索框 搜索按钮点击
     */
    open fun onInflateVsSearchLayoutFilterSearchClick() {
    }

    /**
     * 排序列表弹窗
     */
    protected fun showListSortDialog(mData: ArrayList<ListSortDialogItem>) {
        // The dialog and its listener are made once, and later calls replace the list through
        // upDataList. If newInstance returns null, the field stays null, nothing is shown, and the
        // next call tries to build it again.
        if (mListSortDialog == null) {
            mListSortDialog = ListSortDialog.newInstance(context)?.onListDataListener(context, mData, object : OnListSortDialogListener {
                override fun onItemClick(position: Int) {
                    onListSortDialogClick(position)
                }
            })
        } else {
            mListSortDialog?.upDataList(mData)
        }
        mListSortDialog?.showDialog()
    }

    /**
     * 来源列表弹窗
     */
    protected fun showListSourceDialog(mData: ArrayList<ListSortDialogItem>) {
        // Mirrors showListSortDialog but keeps its own instance, so choices go to
        // onListSourceDialogClick instead of onListSortDialogClick.
        if (mListSourceDialog == null) {
            mListSourceDialog = ListSortDialog.newInstance(context)?.onListDataListener(context, mData, object : OnListSortDialogListener {
                override fun onItemClick(position: Int) {
                    onListSourceDialogClick(position)
                }
            })
        } else {
            mListSourceDialog?.upDataList(mData)
        }
        mListSourceDialog?.showDialog()
    }

    protected fun showTwoLevelsListScreenDialog(mData: ArrayList<TwoLevelsListScreenItem>) {
        // Unlike the sort dialogs, no data is given at creation; upLastAllData runs on every call,
        // the first included, before the dialog is shown.
        if (mTwoLevelsListScreenDialog == null) {
            mTwoLevelsListScreenDialog = TwoLevelsListScreenDialog.newInstance(context)?.init(context, object : OnTwoLevelsListScreenDialogListener {
                override fun onSureClick(mData: ArrayList<TwoLevelsListScreenItem>) {
                    onTwoLevelsListScreenDialogClick(mData)
                }

                override fun onJumpToRadioClick(code: String?, mData: ArrayList<TwoLevelsListScreenItem>?) {
                    onTwoLevelsListScreenJumpToRadioDialogClick(code, mData)
                }
            })
        }
        mTwoLevelsListScreenDialog?.upLastAllData(mData)
        mTwoLevelsListScreenDialog?.showDialog()
    }

    open fun onListSortDialogClick(position: Int) {
    }

    open fun onListSourceDialogClick(position: Int) {
    }

    open fun onTwoLevelsListScreenDialogClick(mData: ArrayList<TwoLevelsListScreenItem>) {
    }

    open fun onTwoLevelsListScreenJumpToRadioDialogClick(code: String?, mData: ArrayList<TwoLevelsListScreenItem>?) {
    }

    /**
     * Replies whose tag matches neither field are ignored here.
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {
            mRefreshTag -> {
                // A refresh scrolls back to row 0 and stops the pull indicator before the subclass
                // replaces the data, then checks again whether the new first page fills the list.
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.recyclerView?.scrollToPosition(0)
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
                refreshData(data)
                checkIsFullPage()
            }
            mLoadMoreTag -> {
                // The footer is completed before the subclass appends the new page.
                mAdapter?.loadMoreComplete()
                loadMoreData(data)
            }
        }
    }

    override fun onBusinessFailed(tag: String?, code: Int, message: String?) {
        // On a business error, a failed refresh only stops the indicator; the old rows stay and
        // pageNumber stays 1.
        super.onBusinessFailed(tag, code, message)
        when (tag) {
            mRefreshTag -> {
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
            }
            mLoadMoreTag -> {
                // Undoes the increment from loadMoreListData: if page 3 was requested and
                // rejected, pageNumber goes back to 2 and the next load-more asks for 3 again.
                pageNumber--
                mAdapter?.loadMoreComplete()
            }
        }
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        when (tag) {
            mRefreshTag -> {
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
            }
            mLoadMoreTag -> {
                // Same rollback as in onBusinessFailed, but the footer is marked failed with
                // loadMoreFail instead of being completed.
                pageNumber--
                mAdapter?.loadMoreFail()
            }
        }
    }


    /**
     * 共用方法 配置数据
     */

    /**
     * ToolBar右侧权限配置
     */

    open fun setToolBarRightViewJurisdiction(modularType: Int, jList: ArrayList<*>?): Boolean {
        // There are three outcomes here: a null list keeps the current permission record, an empty
        // list sends the screen to NullJurisdictionFragment and returns false, and a non-empty
        // list rebuilds the record for modularType. After that the view-list permission decides,
        // and without it the screen is also replaced and false is returned, so callers can stop
        // setting up the list on false.
        if (null != jList) {
            if (jList.size <= 0) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return false
            } else {
                // The new record replaces the old one, but toolbar bars inflated before this call
                // keep the visibility they got from the previous record, since their inflate
                // helpers read it only once.
                mCommonListToolBarRightViewJurisdictionData = ModularJurisdictionUtils.getCommonListToolBarRightViewJurisdictionData(modularType, jList)
            }
        }
        if (!mCommonListToolBarRightViewJurisdictionData.isViewListJurisdiction) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return false
        } else {
            return true
        }
    }


    /**
     * 配置Toolbar相关
     */
    protected fun setToolBarTitleString(title: String) {
        // These toolbar setters look up the view on each call, so they need the fragment's view to
        // exist already.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(title)
    }

    protected fun setToolBarRightString(title: String) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setRightTitle(title)
    }

    protected fun setToolBarRightImage(image: Int) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setRightImage(image)
    }

    /**
     * 配置View相关
     */
    protected fun inflateVsToolBarListTitle() {
        // Each inflate helper is guarded by its field because a ViewStub can be inflated only
        // once; after inflating, the stub leaves the hierarchy, so a second findViewById for it
        // would return null and the cast would fail.
        if (mVsToolBarListTitle == null) {
            mVsToolBarListTitle = (findViewById(R.id.vs_tool_bar_list_title) as ViewStub).inflate()
            // The title text inside the inflated layout is registered with the shared click
            // handling.
            setClickListeners(*arrayOf<View>(requireView().findViewById<TextView>(R.id.tv_tool_bar_title)))
        }
    }

    /**
     * 添加 搜索 更多
     */
    protected fun inflateVsToolBarRightSearchAddMore(isSearch: Boolean = true, isAdd: Boolean = true, isMore: Boolean = true) {
        if (mVsToolBarRightSearchAddMore == null) {
            mVsToolBarRightSearchAddMore = (findViewById(R.id.vs_tool_bar_right_search_add_more) as ViewStub).inflate()
            val mData = mCommonListToolBarRightViewJurisdictionData
            // A button shows only when both the caller's flag and the permission record allow it;
            // for example, isAdd true with isAddJurisdiction false hides the add button. This is
            // decided on the first inflate, and later calls with other flags change nothing.
            requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_search).visibility = if (isSearch && mData.isSearchJurisdiction) View.VISIBLE else View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_add).visibility = if (isAdd && mData.isAddJurisdiction) View.VISIBLE else View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_more).visibility = if (isMore && mData.isMoreJurisdiction) View.VISIBLE else View.GONE
            // Hidden buttons still get click listeners, but a GONE view cannot be tapped.
            setClickListeners(*arrayOf<View>(
                    requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_search),
                    requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_add),
                    requireView().findViewById<FrameLayout>(R.id.fl_tool_bar_right_more)))
        }
    }

    /**
     * toolbar 搜索
     */
    protected fun inflateVsToolBarSearchEdit() {
        if (mVsToolBarSearchEdit == null) {
            mVsToolBarSearchEdit = (findViewById(R.id.vs_tool_bar_search_edit) as ViewStub).inflate()
            requireView().findViewById<ClearableEditText>(R.id.et_tool_bar_search_edit).hint = getString(R.string.crm_name_search)
            // Text changes are debounced by 50 ms on the main thread and the first emitted value
            // is dropped, so only later edits reach onToolBarSearchEditView; the subscription is
            // handed to addDisposable.
            addDisposable(RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.et_tool_bar_search_edit))
                    .debounce(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .skip(1)
                    .subscribe(object : Consumer<CharSequence> {
                        override fun accept(cs: CharSequence) {
                            onToolBarSearchEditView(cs.toString())
                        }

                    }))
        }
    }

    /**
     * Called with each settled toolbar search text; the default ignores it.
     */
    open fun onToolBarSearchEditView(etString: String?) {
    }

    /**
     * 底部按钮
     */
    protected fun inflateVsSelectBottomFilter() {
        if (mVsSelectBottom == null) {
            mVsSelectBottom = (findViewById(R.id.vs_select_bottom) as ViewStub).inflate()
            mTvListSelectBottomNumber = requireView().findViewById<TextView>(R.id.tv_list_select_bottom_number)
            // Starts at zero selected with a maximum of 1, which leaves confirm disabled until a
            // subclass reports a selection.
            setTvListSelectBottomNumber(0, 1)
            setClickListeners(*arrayOf<View>(requireView().findViewById<TextView>(R.id.tv_list_select_bottom_confirm)))
        }
    }

    /**
     * 底部选择数量 selectMaxNumber 为0时 数量可为0
     */
    protected fun setTvListSelectBottomNumber(number: Int, selectMaxNumber: Int) {
        // Confirm is selected and enabled when at least one item is picked, or always when
        // selectMaxNumber is 0: (0, 1) disables it, while (0, 0) and (2, 5) enable it. The confirm
        // view is looked up without a null check, so this must run after
        // inflateVsSelectBottomFilter.
        requireView().findViewById<TextView>(R.id.tv_list_select_bottom_confirm).isSelected = number >= 1 || selectMaxNumber == 0
        requireView().findViewById<TextView>(R.id.tv_list_select_bottom_confirm).isEnabled = number >= 1 || selectMaxNumber == 0
        mTvListSelectBottomNumber?.let {
            it.text = String.format(getString(R.string.crm_name_selected_number_colon), number.toString())
        }
    }


    /**
     * 搜索
     */
    protected fun inflateVsSearchLayoutFilter() {
        if (mVsSearchLayout == null) {
            mVsSearchLayout = (findViewById(R.id.vs_search_layout) as ViewStub).inflate()
            mEtCommonListSearch = requireView().findViewById<ClearableEditText>(R.id.et_common_list_search)
            // Input length is capped at maxSearchLength, 100 by default, through CRMViewEditUtils
            // before the listeners are attached.
            CRMViewEditUtils.setEditTextCommontFilters(mEtCommonListSearch, maxSearchLength, true)
            mEtCommonListSearch?.apply {
                // No debounce here: every emission after the first goes straight to
                // onInflateVsSearchLayoutFilterSearch.
                RxViewUtils.textChanges(mEtCommonListSearch as TextView)
                        .skip(1)
                        .subscribe(object : Consumer<CharSequence> {
                            override fun accept(cs: CharSequence) {
                                onInflateVsSearchLayoutFilterSearch(cs.toString())
                            }

                        })
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Either the search action or an Enter key event calls
                // onInflateVsSearchLayoutFilterSearchClick; returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode)) {
                        onInflateVsSearchLayoutFilterSearchClick()
                    }
                    false
                }
            }
        }
    }

    /**
     * Default takes an empty string and does nothing.
     */
    open fun onInflateVsSearchLayoutFilterSearch(etString: String? = "") {}

    protected fun inflateVsInternationalWatersFilter() {
        if (mVsInternationalWaters == null) {
            mVsInternationalWaters = (findViewById(R.id.vs_international_waters) as ViewStub).inflate()
            mTvInternationalWatersTitle = requireView().findViewById<TextView>(R.id.tv_international_waters_title)
            mTvInternationalWatersNumber = requireView().findViewById<TextView>(R.id.tv_international_waters_number)
            // On the first inflate both labels are blank, and the number shows as 0 through the
            // placeholder string.
            setTvInternationalWatersNumberAndTitle("", "")
            setClickListeners(*arrayOf<View>(
                    requireView().findViewById<CRMPriorityLinearLayout>(R.id.ll_international_waters),
                    requireView().findViewById<TextView>(R.id.tv_international_waters_withdrawal_rule),
                    requireView().findViewById<TextView>(R.id.tv_international_waters_high_seas_journal)))

        }
    }

    /**
     * A null or empty number is shown as 0 in the placeholder string, and the title goes through
     * CRMDataUtils.transformationNullOrEmpty; requestLayout follows each text change.
     */
    protected fun setTvInternationalWatersNumberAndTitle(title: String?, number: String?) {
        mTvInternationalWatersTitle?.let {
            it.text = CRMDataUtils.transformationNullOrEmpty(title.toString())
            it.requestLayout()
        }
        mTvInternationalWatersNumber?.let {
            it.text = String.format(getString(R.string.crm_name_to_be_allocated_placeholder), if (TextUtils.isEmpty(number)) "0" else number)
            it.requestLayout()
        }
    }


    protected fun inflateVsTitleSortFilter() {
        // Shows neither the source control nor the location control.
        inflateVsTitleSortFilter(false, false)
    }

    /**
     * 顶部排序筛选 isSource 是否显示来源 isLocation 是否显示定位
     */
    protected fun inflateVsTitleSortFilter(isSource: Boolean, isLocation: Boolean) {
        if (mVsTitleSortFilter == null) {
            mVsTitleSortFilter = (findViewById(R.id.vs_title_sort_filter) as ViewStub).inflate()
            // Each optional control's separator view copies the control's visibility, so hiding
            // the control also hides its divider.
            requireView().findViewById<FrameLayout>(R.id.fl_title_sort_filter_location).visibility = if (isLocation) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.view_title_sort_filter_location).visibility = requireView().findViewById<FrameLayout>(R.id.fl_title_sort_filter_location).visibility
            requireView().findViewById<ConstraintLayout>(R.id.cl_title_sort_filter_source).visibility = if (isSource) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.view_title_sort_filter_source).visibility = requireView().findViewById<ConstraintLayout>(R.id.cl_title_sort_filter_source).visibility
            setClickListeners(*arrayOf<View>(
                    requireView().findViewById<ConstraintLayout>(R.id.cl_title_sort_filter_sort),
                    requireView().findViewById<ConstraintLayout>(R.id.cl_title_sort_filter_screen),
                    requireView().findViewById<ConstraintLayout>(R.id.cl_title_sort_filter_source),
                    requireView().findViewById<FrameLayout>(R.id.fl_title_sort_filter_location)))
            // The sort label and arrow start from whichever item getCommonSortDialogList marks as
            // selected; the default empty list leaves them as laid out.
            setSwitchScreenArrow(getCommonSortDialogList())

        }
    }

    /**
     * 刷新筛选 title， 当前筛选内容
     */
    protected fun setSwitchScreenArrow(mData: ArrayList<ListSortDialogItem>) {
        // Every selected item is applied in turn, so if several are marked, the last one sets the
        // label, the arrow and mSort.
        if (mData.isEmpty()) return
        for (item in mData) {
            if (item.isSelect) {
                switchScreenArrow(item.id, item.arrowNum, item.title)
            }
        }
    }


    /**
     * arrowNum 1 and 2 pick the two order icons and any other value picks a third icon. type is
     * mapped to the code stored in mSort, for example type 4 gives "2" and type 9 gives "7", while
     * any type without a branch, such as 1 or 5, gives "3". The title always replaces the sort
     * label text.
     */
    protected fun switchScreenArrow(type: Int, arrowNum: Int, title: String) {
        requireView().findViewById<TextView>(R.id.tv_title_sort_filter_sort).text = title
        when (arrowNum) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow).setBackgroundResource(R.mipmap.crm_currency_icon_ascendingorder)
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow).setBackgroundResource(R.mipmap.crm_currency_icon_descendingorder)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow).setBackgroundResource(R.mipmap.crm_currency_icon_u34)
            }
        }
        mSort = when (type) {
            2 -> {
                "0"
            }
            3 -> {
                "1"
            }
            4 -> {
                "2"
            }
            6 -> {
                "4"
            }
            7 -> {
                "5"
            }
            8 -> {
                "6"
            }
            9 -> {
                "7"
            }
            else -> {
                "3"
            }
        }
    }

    /**
     * Unlike switchScreenArrow, the source code stored is the type itself as text, so 3 becomes
     * "3".
     */
    protected fun switchSource(type: Int, title: String) {
        requireView().findViewById<TextView>(R.id.tv_title_sort_filter_source).text = title
        mSource = type.toString()
    }

    /**
     * Subclasses return the sort choices; the base returns a new empty list.
     */
    open fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return ArrayList<ListSortDialogItem>()
    }


    /**
     *公共配置
     */
    /**
     * 共用蒙层配置  （必须注意与 setOnDismissListener 是否需要配合使用）
     */
    protected fun showAndHideViewMask(isShow: Boolean) {
        // The mask is hidden only by an explicit false call, so every show needs a matching hide,
        // as the title popup's dismiss listener provides.
        requireView().findViewById<View>(R.id.view_mask).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    protected fun showAndHideInternationalWatersViewMask(isShow: Boolean) {
        // A second mask view that is shown and hidden separately from view_mask.
        requireView().findViewById<View>(R.id.view_international_waters_mask).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * List 配置
     */
    protected fun initRVLayoutManager(): RecyclerView.LayoutManager? {
        // Read once in initView; LinearLayoutManager built from a context alone lays items out
        // vertically.
        return LinearLayoutManager(context)
    }

    protected fun initRvItemDecoration(): RecyclerView.ItemDecoration? {
        // Builds a RecycleViewDivider with LinearLayoutManager.HORIZONTAL; initView does not
        // attach it, so a subclass has to add it to the RecyclerView itself.
        return RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL)
    }


    /**
     * 列表空布局
     */
    open fun initCommonEmptyLayout(): Int {
        // Read once in initView, and only when getCommonEmptyLayout is true; override it to supply
        // a different empty layout.
        return mCommonEmptyLayout
    }

    open fun getCommonEmptyLayout(): Boolean {
        // Overriding this to return false keeps initView from setting any empty view.
        return isCommonEmptyLayout
    }

    /**
     * 是否使用加载更多
     */
    protected fun initIsLoadMore(): Boolean {
        // Read in both initView and initEventListener; this class never reassigns isLoadMore, so
        // load-more is enabled and its listener registered.
        return isLoadMore
    }

    /**
     * 是否使用刷新加载
     */
    protected fun initIsRefreshListener(): Boolean {
        return isRefreshListener
    }


    /**
     *http协议TAG
     */
    protected fun setRefreshTag(refreshTag: String) {
        // Must be called before the first refresh request, so the reply's tag matches in the
        // result handlers.
        mRefreshTag = refreshTag
    }

    protected fun setLoadMoreTag(loadMoreTag: String) {
        mLoadMoreTag = loadMoreTag
    }


    /**
     * 添加权限判断
     */
    open fun checkAddJurisdiction(): Boolean {
        // When the record lacks the add permission, this shows a no-access toast and returns
        // false, so callers can stop before opening their add screen.
        return if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            true
        } else {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CardCaseAddDialog.handlerScanResult(this, this, requestCode, resultCode, data)
    }

}
