/*
 * An abstract base fragment that shows a RecyclerView list with page-by-page refresh and
 * load-more, plus reusable picker and dialog helpers. initView builds the list with the subclass
 * adapter from initAdapter, and initEventListener then wires child clicks and load-more, so
 * initView must run first. Network callbacks are routed by comparing their tag with
 * instanceBean.refreshTag or loadMoreTag, then handed to the subclass through refreshData or
 * loadMoreData. instanceBean also holds the shared pageNumber: refreshListData sets it to 1,
 * loadMoreListData raises it, and a failed load-more lowers it again. Each dialog helper passes
 * the user's choice to an open no-op hook that subclasses override.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.BottomMultipleChoiceTextListDialog
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.TwoLevelsListScreenDialog
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.dialog.listener.OnTwoLevelsListScreenDialogListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnCommonDetailsListener
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnDetailsListListener
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.superHome.dialog.HomeTimePickerBuilder
import com.telneria.xxf.mainTab.superHome.dialog.HomeTimeSelectDialog
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.ClipboardUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import me.yokeyword.fragmentation.ISupportFragment
import java.util.Calendar
import java.util.Date

/**
 * 通用详情列表的基类，封装列表、加载更多及常用弹框
 */
abstract class CommonDetailsListFragment : BaseFunctionFragment()
    , BaseQuickAdapter.OnItemChildClickListener
    , BaseQuickAdapter.RequestLoadMoreListener
    , OnDetailsListListener, HomeTimeSelectDialog.OnCustomTimeSelectListener, OnCommonDetailsListener, FunctionBaseView<Any> {
    // Used only by startToAbnormal and startToNullJurisdiction; while it is null, those
    // navigations do nothing.
    protected var mCRMBaseFragment: CRMBaseFragment? = null
    // Default empty-state layout, returned by getEmptyLayout unless a subclass overrides that
    // method.
    private var emptyLayout: Int = com.telneria.xxf.R.layout.crm_common_function_empty_layout
    // Assigned once in initView from initAdapter; any use before initView throws
    // UninitializedPropertyAccessException.
    protected lateinit var mAdapter: BaseMultiItemQuickAdapter<*, MultiBaseViewHolder>
    protected var mOnDetailsListListener: OnDetailsListListener? = null
    // Found only when isEmptyView() is true; otherwise it stays null and the result callbacks skip
    // their visibility change.
    protected var llEmptyRoot: View? = null
    // Shared list state: the page number, the refresh and load-more request tags, and the
    // empty-view and load-more flags.
    protected var instanceBean: RelevantDetailedInformationUpDataItem = RelevantDetailedInformationUpDataItem()
    // This dialog and the two pickers below are created on first use and reused on later calls.
    private var mTwoLevelsListScreenDialog: TwoLevelsListScreenDialog? = null// 通用的双列表弹框
    private var mYearMonthTimePickerView: EasyTimePickerView? = null
    private var mStartAndEndCusTimePickerView: HomeTimeSelectDialog? = null

    override fun getContentLayoutId(): Int {
        return com.telneria.xxf.R.layout.crm_fragment_common_details_relevant
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        // The layout manager is set before the adapter so the list can lay out as soon as the
        // adapter is attached.
        requireView().findViewById<RecyclerView>(com.telneria.xxf.R.id.rv_view).layoutManager = LinearLayoutManager(context)
        mAdapter = initAdapter()
        requireView().findViewById<RecyclerView>(com.telneria.xxf.R.id.rv_view).adapter = mAdapter
        if (isEmptyView()) {
            mAdapter.setEmptyView(getEmptyLayout(), requireView().findViewById<RecyclerView>(com.telneria.xxf.R.id.rv_view))
            // The empty-view root is kept so the result callbacks can make it visible after the
            // first response.
            llEmptyRoot = mAdapter.getEmptyView()?.findViewById<View>(com.telneria.xxf.R.id.ll_empty_root)
        }
    }

    protected abstract fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder>


    // Receives the refresh response, or null after a failed refresh, so an implementation must
    // accept null.
    protected abstract fun refreshData(any: Any?)
    protected abstract fun loadMoreData(any: Any?)

    // Needs mAdapter, so this must run after initView.
    override fun initEventListener() {
        mAdapter.onItemChildClickListener = this
        setEnableLoadMore()
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    open fun onBottomMoreListDialogClick(type: Int?, string: String?) {

    }

    open fun onOptionsTypePickerViewClick(type: Int?, string: String?) {

    }

    open fun onTwoLevelsListScreenDialogClick(mScreenList: ArrayList<TwoLevelsListScreenItem>) {

    }

    open fun onTwoLevelsListScreenJumpToRadioDialogClick(type: String?, mScreenList: ArrayList<TwoLevelsListScreenItem>?) {

    }

    open fun onYearMonthTimePickerView(date: Date?) {

    }


    // When load-more is on, this fragment becomes the load-more listener and checkIsFullPage runs.
    // That call turns load-more off again if the first page does not fill the list. When it is
    // off, the listener is cleared.
    protected fun setEnableLoadMore() {
        if (getEnableLoadMore()) {
            mAdapter.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener(this, requireView().findViewById(com.telneria.xxf.R.id.rv_view))
            checkIsFullPage()
        } else {
            mAdapter?.setEnableLoadMore(false)
            mAdapter?.setOnLoadMoreListener(null, requireView().findViewById(com.telneria.xxf.R.id.rv_view))
        }
    }

    // A null view is ignored, and a null index falls back to 0, which puts the header at the top
    // of ll_common_top_root_view.
    protected fun setHeaderView(headerView: View?, index: Int? = 0) {
        if (null != headerView) {
            requireView().findViewById<LinearLayout>(com.telneria.xxf.R.id.ll_common_top_root_view)
                .addView(headerView, index ?: 0)
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun refreshListData() {
        // Only resets the page counter; the subclass must issue the request itself.
        instanceBean.pageNumber = 1
    }

    open fun loadMoreListData() {
        // For example, page 3 becomes 4. A failed load-more response lowers it back to 3, so the
        // next attempt asks for the same page.
        instanceBean.pageNumber = instanceBean.pageNumber + 1
    }

    // Intentionally empty; subclasses supply the load-more request.
    override fun onLoadMoreRequested() {
    }

    protected fun checkIsFullPage() {
        mAdapter.disableLoadMoreIfNotFullPage(requireView().findViewById<RecyclerView>(com.telneria.xxf.R.id.rv_view))
    }

    override fun checkEmptyDataList() {

    }

    protected fun setListener(listener: OnDetailsListListener) {
        mOnDetailsListListener = listener
    }


    //图片展示
    open fun showImages(images: String?) {
        try {
            // Each file name is prefixed with UploadService.stsServerBaseUrl. A null or empty
            // split result still opens the preview, with an empty list. Any exception shows the
            // no-content toast and logs the message.
            val splitFileNameList: ArrayList<String>? = CRMDataUtils.splitFileName(images)
            val picUrlList = ArrayList<String>()
            if (splitFileNameList != null && splitFileNameList.size > 0) {
                for (item in splitFileNameList!!) {
                    picUrlList.add(UploadService.stsServerBaseUrl + item)
                }
            }
            PictureSelectorUtils.openExternalPreview(this, picUrlList)
        } catch (e: Exception) {
            ToastUtil.show(
                getString(com.telneria.xxf.R.string.crm_name_no_content_to_view)
            )
            LogUtils.e(e.message)
        }
    }


    // The dialog shows the title and content after transformationNullOrEmpty, but the copy button
    // uses the raw content.
    open fun showCopeContent(title: String, content: String) {
        SimpleTwoButtonDialog.newInstance(context).setTitle(
            CRMDataUtils.transformationNullOrEmpty(
                title
            )
        ).setContentText(
            CRMDataUtils.transformationNullOrEmpty(content)
        ).setSureButText(
                UIUtils.getString(com.telneria.xxf.R.string.crm_name_cope)
            ).setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    dialog?.dismissDialog()
                    ClipboardUtils.saveClipboardContent(
                        context,
                        content
                    )
                    ToastUtil.show(
                        UIUtils.getString(
                            com.telneria.xxf.R.string.crm_name_the_text_has_been_copied_to_the_clipboard
                        )
                    )
                }

            }).showDialog()
    }


    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Tags that match neither the refresh tag nor the load-more tag are ignored.
        if (tag == instanceBean.refreshTag) {
            // A refresh replaces the list from page 1, so the view jumps back to the top.
            requireView().findViewById<SmartRecyclerView>(com.telneria.xxf.R.id.smartRecyclerView)
                ?.recyclerView?.scrollToPosition(0)
            refreshData(data)
            // The full-page check runs again because the new first page may be shorter than the
            // screen.
            checkIsFullPage()
            // The empty view is revealed only once a response arrives; this class never hides it
            // again.
            llEmptyRoot?.visibility = View.VISIBLE
        } else if (tag == instanceBean.loadMoreTag) {
            mAdapter.loadMoreComplete()
            loadMoreData(data)
        }
    }


    // Both failure paths clear the list through refreshData(null) on a refresh failure. On a
    // load-more failure they roll back pageNumber. This one ends load-more with loadMoreComplete,
    // whereas onRequestFailed uses loadMoreFail.
    override fun onBusinessFailed(tag: String?, errorCode: Int, errorMsg: String?) {
        super.onBusinessFailed(tag, errorCode, errorMsg)
        if (tag == instanceBean.refreshTag) {
            // The pull-to-refresh indicator is finished here and in onRequestFailed, but not in
            // onDataSuccessed.
            requireView().findViewById<SmartRecyclerView>(com.telneria.xxf.R.id.smartRecyclerView)?.finishRefresh()
            requireView().findViewById<SmartRecyclerView>(com.telneria.xxf.R.id.smartRecyclerView)?.recyclerView?.scrollToPosition(0)
            refreshData(null)
            llEmptyRoot?.visibility = View.VISIBLE
        } else if (tag == instanceBean.loadMoreTag) {
            // Undoes the increment from loadMoreListData.
            instanceBean.pageNumber--
            mAdapter.loadMoreComplete()
        }
    }

    override fun onRequestFailed(tag: String?, e: CommonException) {
        super.onRequestFailed(tag, e)
        if (tag == instanceBean.refreshTag) {
            requireView().findViewById<SmartRecyclerView>(com.telneria.xxf.R.id.smartRecyclerView)?.finishRefresh()
            requireView().findViewById<SmartRecyclerView>(com.telneria.xxf.R.id.smartRecyclerView)?.recyclerView?.scrollToPosition(0)
            refreshData(null)
            llEmptyRoot?.visibility = View.VISIBLE
        } else if (tag == instanceBean.loadMoreTag) {
            instanceBean.pageNumber--
            mAdapter.loadMoreFail()
        }
    }


    // The type is handed back unchanged, so one override of onBottomMoreListDialogClick can tell
    // several dialogs apart.
    protected fun showBottomMoreListDialog(type: Int, mDatas: ArrayList<String>) {
        BottomMoreListDialog(
            context
        )
            .setOnBottomMoreDialogListener(context, mDatas, object : OnBottomMoreListDialogListener {
                override fun onItemClick(string: String) {
                    onBottomMoreListDialogClick(type, string)
                }

            }).showDialog()
    }

    protected fun showBottomMultipleChoiceTextListDialog(title: String?, code: String?, content: String?) {
        BottomMultipleChoiceTextListDialog(
            context
        ).init(context)
            .upData(title, code, content)
            .showDialog()
    }

    // Returns without showing anything when the list is null or empty. The initial wheel position
    // comes from the index of content in the list. The chosen index options1 is mapped back to its
    // string before the hook is called.
    protected fun showOptionsTypePickerView(type: Int?, content: String?, optionsList: ArrayList<String>? = null) {
        if (optionsList == null || optionsList.isEmpty()) {
            return
        }
        var selectIndex = CRMDataUtils.getListIndex(optionsList, content)
        var mTypePickerView = EasyOptionsPickerDialog.newInstance(context)
        mTypePickerView?.setOptionsSelectListener(object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                onOptionsTypePickerViewClick(type, optionsList[options1])
            }
        })
        mTypePickerView?.setPicker(optionsList, null, null)
        mTypePickerView?.setCurrentItems(selectIndex, 0, 0)
        mTypePickerView?.showDialog()
    }

    // Only the first call creates the dialog and its listener; later calls just replace its data
    // through upLastAllData.
    protected fun showTwoLevelsListScreenDialog(mData: ArrayList<TwoLevelsListScreenItem>) {
        if (mTwoLevelsListScreenDialog == null) {
            mTwoLevelsListScreenDialog = TwoLevelsListScreenDialog.newInstance(context)?.init(
                context,
                    object : OnTwoLevelsListScreenDialogListener {
                        override fun onSureClick(mScreenList: ArrayList<TwoLevelsListScreenItem>) {
                            onTwoLevelsListScreenDialogClick(mScreenList)
                        }

                        override fun onJumpToRadioClick(code: String?, mScreenList: ArrayList<TwoLevelsListScreenItem>?) {
                            onTwoLevelsListScreenJumpToRadioDialogClick(code, mScreenList)
                        }
                    }
            )
        }
        mTwoLevelsListScreenDialog?.upLastAllData(mData)
        mTwoLevelsListScreenDialog?.showDialog()
    }

    // 本地时间选择器
    protected fun showStartAndEndCusTimePickerView(startCusTime: String?, endCusTime: String?) {
        // The built dialog reports back through onCustomTimeSelect on this fragment, which is
        // empty here.
        if (mStartAndEndCusTimePickerView == null) {
            val selectedDate = Calendar.getInstance()
            mStartAndEndCusTimePickerView =
                HomeTimePickerBuilder(activity, null)
                    .setTitleBgColor(Color.parseColor("#F9FAFB"))
                    .setItemVisibleCount(3)
                    .setLineSpacingMultiplier(2.8f)
                    .setTextColorCenter(Color.parseColor("#2F86F6"))
                    .setGravity(Gravity.CENTER)
                    .isCenterLabel(false)
                    .setDate(selectedDate)
                    .build()
            mStartAndEndCusTimePickerView?.setOnTimeSelectListener(this)
        }
        // The shown range is updated only when both times are non-blank; otherwise the dialog
        // keeps the range it showed last.
        if (!startCusTime.isNullOrBlank() && !endCusTime.isNullOrBlank()) {
            mStartAndEndCusTimePickerView?.updateShowTime(CRMTimeUtils.parseDate(startCusTime), CRMTimeUtils.parseDate(endCusTime))
        }
        mStartAndEndCusTimePickerView?.showDialog()
    }

    protected fun showYearMonthTimePickerView(time: String?) {
        if (mYearMonthTimePickerView == null) {
            var startDate: Calendar?
            var endDate: Calendar?
            startDate = Calendar.getInstance()
            // Kotlin's indexed assignment calls Calendar.set(1900, 1, 1, 9, 0). Calendar months
            // are zero-based, so this is 1 February 1900, 09:00, the earliest selectable date.
            startDate[1900, 1, 1, 9] = 0
            endDate = Calendar.getInstance()
            // The latest selectable date is the value of CRMTimeUtils.getBeginDayOfMonth().
            endDate?.time = CRMTimeUtils.getBeginDayOfMonth()
            mYearMonthTimePickerView =
                EasyTimePickerView.newDateTimeInstance(activity, true, true, false, false, false, false, endDate, startDate, endDate)
                .setRangDate(startDate, endDate)
                .setOptionsSelectListener(object :
                    OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        onYearMonthTimePickerView(date)
                    }
                })
        }
        // A non-empty time is parsed with strToDateHHMMSS; a null or empty time falls back to
        // getBeginDayOfLastMonth.
        mYearMonthTimePickerView?.upDateSelectedDate(if (!TextUtils.isEmpty(time)) CRMTimeUtils.strToDateHHMMSS(time) else CRMTimeUtils.getBeginDayOfLastMonth())
        mYearMonthTimePickerView?.showDialog()
    }

    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {

    }


    // Read only once, in initView, so changing isEmptyViewType later does not attach an empty
    // view.
    open fun isEmptyView(): Boolean {
        return instanceBean.isEmptyViewType
    }

    open fun getEmptyLayout(): Int {
        return emptyLayout
    }

    // Read in setEnableLoadMore, so a change here has an effect only when that method runs again.
    open fun getEnableLoadMore(): Boolean = instanceBean.isEnableLoadMore



    // Scrolls rv_view directly, while the result callbacks scroll the RecyclerView inside
    // smartRecyclerView.
    protected fun scrollRvToPosition() {
        requireView().findViewById<RecyclerView>(com.telneria.xxf.R.id.rv_view).scrollToPosition(0)
    }

    // 跳转至异常
    override fun startToAbnormal() {
        // startWithPop opens the new fragment and removes the host fragment from the back stack.
        mCRMBaseFragment?.startWithPop(AbnormalFragment.newInstance() )
    }

    override fun startToNullJurisdiction() {
        mCRMBaseFragment?.startWithPop(NullJurisdictionFragment.newInstance() )
    }

    override fun onCustomTimeSelect(startDateString: String?, endDateString: String?) {

    }

    open fun onFunctionDetailsBasicItemCodeClick(code: String?) {

    }

    // Empty override, so this list shows no loading dialog.
    override fun showLoadingDialog() {

    }
}
