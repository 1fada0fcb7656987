/*
 * Shows a paged, pull-to-refresh list of follow-up records for one business item and lets the user
 * like, collect, delete, comment on or open each record. newInstance packs the entry type, parent
 * id, team ids, permission data and the hasIndex flag into arguments, which initView unpacks
 * before the first page is requested once the enter animation ends. Every FollowPresenter request
 * carries a tag, and the three presenter callbacks branch on that tag to replace the list, append
 * a page or patch a single row. Item actions store the tapped record id in lastItemId before
 * sending a request, so the success callback can find the same row again. FollowUpRecordEvent
 * messages on RxBus keep this list in step with changes made on other screens.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordBottomItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordItemViewListener
import com.telneria.xxf.mainTab.location.CommonMapFragment
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.RvBottomTwentySpaceDecoration
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.crm_fragment_follow_up_record.*

/**
 * CRM跟进记录Fragment
 */
class FollowUpRecordFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnCrmFollowUpRecordItemViewListener,
    OnCrmFollowUpRecordBottomItemViewListener {


    /**
     * 逻辑
     */
    private var mPresenter = FollowPresenter()

    // Tags for first-page and next-page requests; the callbacks compare against them to decide
    // whether the result replaces the list or is appended.
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    // Page of the latest load-more request: reset to 1 by upDataList, raised before each load-more
    // and lowered again on failure, so a failed page 3 drops back to 2 and the next request asks
    // for 3 again.
    private var pageNumber = 1
    private var pageSize = 20
    // Collect state of the record whose more dialog was last opened; it is passed to the presenter
    // as the current state when collect or uncollect is chosen.
    private var lastIsFavorite = false
    // Like state from the last tapped like button; it is only forwarded in the request, and the
    // row update depends on which success tag comes back.
    private var lastIsGood = false
    // Container inside the adapter's empty view, looked up in initEventListener and made visible
    // after each refresh.
    private var llEmptyRoot: View? = null
    // The adapter gets this fragment as both the item listener and the bottom-bar listener.
    private var mFollowUpRecordAdapter = FollowUpRecordAdapter(this, this)


    /**
     * 定义
     */
    private var mJurisdictionData = CommonDetailsViewJurisdictionData()

    // Entry type from the arguments; it is mapped to mBusinessType and used again when opening a
    // record's details.
    private var intoType = 1 // 入口类型
    // Maximum length of the search text, enforced by the filters set in initEventListener.
    private var maxSearchLength = 100
    // Search text, updated on every edit, but it is only sent with the next page request or
    // refresh.
    private var mContentSearch = ""

    /**
     * 其他
     */
    private var mBusinessType = ""
    // Id of the parent business item; it is sent with every page request and delete, and passed as
    // moduleId to the details screen.
    private var mBusinessId = ""
    // Id of the record behind the last like, collect or delete action; the success handlers use it
    // to find the row to patch.
    private var lastItemId = ""
    private var mTeamIds = "" //团队ID

    // When true, collect permission is forced on, delete permission is forced off, the search bar
    // is hidden, and the flag is sent with every page request.
    private var mHasIndex: Boolean = false // 是否有index

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun registerRxBus() {
        // The subscription is added to the fragment's disposables. Only the first true flag in the
        // order refresh, delete, comment, like, collect is handled, so an event that has both
        // isRefresh and isDelete set only reloads.
        addDisposable(RxBus.getDefault().toObservable(FollowUpRecordEvent::class.java).subscribe(object : Consumer<FollowUpRecordEvent> {
            override fun accept(event: FollowUpRecordEvent?) {
                event?.let {
                    if (it.isRefresh) {
                        upDataList()
                    } else if (it.isDelete) {
                        // A delete event is ignored unless it names a record and belongs to the
                        // same business type as this list.
                        if (!it.id.isNullOrBlank() && !it.businessType.isNullOrBlank() && it.businessType == mBusinessType) {
                            deleteItem(it.id)
                        }
                    } else if (it.isAddCommentNum) {
                        upCommentNum(it.id)
                    } else if (it.isLove) {
                        upLoveNum(it.id, it.isLoveType)
                    } else if (it.isCollect) {
                        upCollect(it.id, it.isCollectType)
                    }
                }
            }
        }))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_up_record
    }

    override fun initView(saveInstanceState: Bundle?) {
        // The as? cast means a missing JURISDICTION value, or one of another type, yields a fresh
        // default permission object.
        mJurisdictionData = arguments?.getSerializable("JURISDICTION") as? CommonDetailsViewJurisdictionData ?: CommonDetailsViewJurisdictionData()
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all; newInstance always writes INTO.
        intoType = arguments?.getInt("INTO") ?: 1
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        mBusinessId = arguments?.getString("ID") ?: ""
        // getBoolean returns false for a missing key, so the current value is kept only when
        // arguments are null.
        mHasIndex = arguments?.getBoolean("HAS_INDEX") ?: mHasIndex

        // The business type string derived from intoType is sent with requests and checked against
        // incoming delete events.
        mBusinessType = CRMDataUtils.getBusinessTypeInt(intoType)
        smartRecyclerView.let {
            it.recyclerView.let {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.addItemDecoration(RvBottomTwentySpaceDecoration())
        smartRecyclerView.recyclerView.adapter = mFollowUpRecordAdapter

        // hasIndex overrides whatever permissions were passed in, so the per-item delete check in
        // isDeleteStatic always fails in this mode.
        if (mHasIndex) {
            mJurisdictionData.isCollectionOfFollowUpRecordsJurisdiction = true
            mJurisdictionData.isDeleteFollowUpRecordsJurisdiction = false //如果外面传递过来的index不为空，那么添加跟进就是没有删除权限，只有收藏权限，而且隐藏search 条
            top_search_ll.visibility = View.GONE
        } else {
            top_search_ll.visibility = View.VISIBLE
        }
        mFollowUpRecordAdapter?.apply {
            setEmptyView(R.layout.crm_common_function_empty_layout, smartRecyclerView.recyclerView)
        }
        // Load-more is switched on and then immediately limited by checkIsFullPage, which disables
        // it while the still-empty list cannot fill the screen.
        mFollowUpRecordAdapter?.setEnableLoadMore(true)
        checkIsFullPage()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initAnimationEndData() {
        // The first page is requested only after the enter animation has finished.
        upDataList()
    }

    // Every full reload goes through here: initial load, pull-to-refresh, keyboard search and
    // RxBus refresh events. It resets paging to page 1 and sends the current search text, and the
    // result replaces the whole list in refreshData.
    private fun upDataList() {
        pageNumber = 1
        mPresenter.getAppFollowRecordGetPageList(mRefreshTag, 1
                , pageSize, mBusinessId, mBusinessType, mTeamIds, content = mContentSearch, hasIndex = mHasIndex)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back) // 返回
        // Limits the search field to maxSearchLength characters.
        CRMViewEditUtils.setEditTextCommontFilters(et_search, maxSearchLength, true)
        smartRecyclerView.setOnRefreshListener(this) // 刷新，加载更多
        et_search?.let {
            // skip(1) drops the first emitted value. Later edits only store the text and do not
            // start a request.
            RxViewUtils.textChanges(it).skip(1).subscribe(object : Consumer<CharSequence> {
                override fun accept(charSequence: CharSequence) {
                    mContentSearch = charSequence.toString()
                }
            })
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    //键盘搜索键和回车键的监听
                    upDataList()
                }
                // Returning false leaves the key event unconsumed, so the editor's default
                // handling still runs after the search is started.
                false
            }
        }
        mFollowUpRecordAdapter?.apply {
            setOnLoadMoreListener(this@FollowUpRecordFragment, smartRecyclerView.recyclerView)
        }
        // Depends on the empty view attached in initView; if it is missing, this stays null and
        // refreshData skips the visibility change.
        llEmptyRoot = mFollowUpRecordAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
    }

    /**
     * 检变加载更多，是否有数据填满一页
     */
    private fun checkIsFullPage() {
        // Turns load-more off when the current items do not fill the recycler, so a short first
        // page does not trigger an immediate next-page request.
        mFollowUpRecordAdapter?.apply {
            disableLoadMoreIfNotFullPage(smartRecyclerView.recyclerView)
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData(data: Any?) {
        // Data that is null or not a Bean gives a null list, which is still handed to setNewData
        // and clears the old rows.
        var ls: List<AppFollowRecordGetPageListItem.Bean.DataBean>? = (data as? AppFollowRecordGetPageListItem.Bean)?.data
        mFollowUpRecordAdapter?.setNewData(ls)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData(data: Any?) {
        // A missing or empty page ends paging with loadMoreEnd; otherwise the page's items are
        // appended one by one after the existing rows.
        var ls: List<AppFollowRecordGetPageListItem.Bean.DataBean>? = (data as? AppFollowRecordGetPageListItem.Bean)?.data
        if (ls == null || ls?.isEmpty() == true) {
            mFollowUpRecordAdapter?.loadMoreEnd()
            return
        }
        for (bean in ls) {
            mFollowUpRecordAdapter?.addData(bean)
        }
    }


    /**
     * @param isIsCollected 是否已经收藏
     */
    private fun showMoreDialog(position: Int
                               , id: String?
                               , isIsCollected: Boolean? = false
                               , isCanDelete: String? = ""
                               , createdBy: String? = ""
    ) {
        // A blank id returns without showing a dialog and leaves lastItemId unchanged.
        if (id.isNullOrBlank()) return
        lastItemId = id
        lastIsFavorite = isIsCollected ?: false

        val isCollectionOfFollowUpRecordsJurisdiction: Boolean = (mJurisdictionData.isCollectionOfFollowUpRecordsJurisdiction) // 是否有收藏 / 取消收藏跟进记录权限
        // Delete permission is decided per record by isDeleteStatic, while collect permission
        // comes only from the permission object.
        val isDeleteFollowUpRecordsJurisdiction: Boolean = isDeleteStatic(isCanDelete, createdBy)



        // With neither permission, a toast is shown and no dialog opens.
        if (!isCollectionOfFollowUpRecordsJurisdiction
            && !isDeleteFollowUpRecordsJurisdiction
        ) {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            return
        }

        // Menu entries are built from both permissions and the current collect state. Clicks are
        // matched by their localized labels, so the entry names must equal the collect,
        // cancel-collect and delete string resources.
        BottomMoreListDialog.newInstance(context)?.setOnBottomMoreDialogListener(context, CRMDataUtils.getFollowUpRecordMoreList(context,
                isCollectionOfFollowUpRecordsJurisdiction, isDeleteFollowUpRecordsJurisdiction, lastIsFavorite),
                object : OnBottomMoreListDialogListener {
                    override fun onItemClick(name: String) {
                        // 底部操作单击事件
                        if (name == getString(R.string.crm_name_cancel_collection) || name == getString(R.string.crm_name_collection)) {
                            if (lastItemId.isNullOrEmpty()) {
                                return
                            }
                            // 传入当前收藏状态
                            mPresenter.getAppBussinessCollect(lastIsFavorite, lastItemId)
                        } else if (name == getString(R.string.crm_name_delete)) {
                            if (lastItemId.isNullOrEmpty()) {
                                return
                            }
                            SimpleTwoButtonDialog.newInstance(context).setNoTitle()
                                    .setContentText(UIUtils.getString(R.string.crm_name_delete_the_follow_up_record))
                                    .setSureBtnListener(object : OnBtnConfirmListener {
                                        override fun onClick(commonDialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                            commonDialog?.dismissDialog()
                                            // The delete request is sent only after confirmation,
                                            // using lastItemId as it is at that moment.
                                            mPresenter.appFollowRecordDelete(lastItemId, mBusinessType, mBusinessId, mTeamIds)
                                        }
                                    })
                                    .showDialog()
                        }
                    }
                })?.showDialog()

    }

    // The global delete permission is always required. If the record has no creator field, the
    // record's own flag decides ("1" or "true"); otherwise only the creator may delete. For
    // example, with permission, createdBy "42" and user id 42 the result is true, and with user id
    // 7 it is false whatever isCanDelete says.
    private fun isDeleteStatic(isCanDelete: String?, createdBy: String?): Boolean {
        var isDeleteFollowUpRecordsJurisdiction = false
        if (TextUtils.isEmpty(createdBy)) {
            //列表无创建人字段
            if (mJurisdictionData.isDeleteFollowUpRecordsJurisdiction) { //有删除权限
                if (isCanDelete == "1" || isCanDelete == "true") {
                    isDeleteFollowUpRecordsJurisdiction = true
                }
            }
        } else {
            //列表有创建人字段
            if (mJurisdictionData.isDeleteFollowUpRecordsJurisdiction) { //有删除权限
                if (APPHelp.getInstance().userData.id.toString() == createdBy.toString()) { //创建人id = 用户id
                    isDeleteFollowUpRecordsJurisdiction = true
                }
            }
        }
        return isDeleteFollowUpRecordsJurisdiction
    }

    /**
     * 删除成功
     */
    private fun onSuccessedDelete() {
        // Removes the first row whose id equals lastItemId; nothing happens if that row has
        // already gone.
        if (lastItemId.isEmpty()) {
            return
        }
        val list = mFollowUpRecordAdapter.data
        for (i in 0 until list.size) {
            val bean = list[i]
            if (lastItemId == bean.id) {
                mFollowUpRecordAdapter.remove(i)
                break
            }
        }
    }

    /**
     * 点赞成功
     */
    private fun onSuccessedGood(mIsGood: Boolean) {
        // Moves the like count of the lastItemId row by one, with a null count treated as 0; for
        // example 3 becomes 4 on like and 2 on cancel.
        if (lastItemId.isEmpty()) {
            return
        }
        val list = mFollowUpRecordAdapter.data
        for (i in 0 until list.size) {
            val bean = list[i]
            if (lastItemId == bean.id) {
                val count = list[i]?.goodCount ?: 0
                val currentCount: Int
                if (mIsGood) {
                    currentCount = count + 1
                } else {
                    currentCount = count - 1
                }
                list[i]?.isGooded = mIsGood
                list[i]?.goodCount = currentCount
                // Redraws the whole list rather than just the changed row.
                mFollowUpRecordAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * 收藏成功
     */
    private fun onSuccessedFavorite(mIsFavorite: Boolean) {
        // Stores the new collect state on the lastItemId row and redraws the list.
        if (lastItemId.isEmpty()) {
            return
        }
        val list = mFollowUpRecordAdapter.data
        for (i in 0 until list.size) {
            val bean = list[i]
            if (lastItemId == bean.id) {
                list[i]?.setIsCollected(mIsFavorite)
                mFollowUpRecordAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    // Opens the image preview at the tapped image's index within the list.
    private fun showImage(imageList: ArrayList<String>?, position: Int) { // 查看图片
        PictureSelectorUtils.openExternalUrlPreview(this@FollowUpRecordFragment, position, imageList)
    }


    // Handles delete events from other screens: it removes the first row with a matching id and
    // does nothing for an empty list or a blank id.
    private fun deleteItem(id: String) {
        val list = mFollowUpRecordAdapter.data

        if (list.isEmpty()) {
            return
        }

        if (id.isNullOrBlank()) {
            return
        }

        for (i in 0 until list.size) {
            if (list[i].id == id) {
                mFollowUpRecordAdapter.remove(i)
                break
            }
        }

    }

    // Adds one to the reply count of the matching row and redraws only that row, for example 5
    // becomes 6.
    private fun upCommentNum(id: String) {
        val list = mFollowUpRecordAdapter.data

        if (list.isEmpty()) {
            return
        }

        if (id.isNullOrBlank()) {
            return
        }

        for (i in 0 until list.size) {
            if (list[i].id == id) {
                val count = list[i].replyCount
                list[i].replyCount = count + 1
                mFollowUpRecordAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    // Applies like changes made on other screens. The count is clamped at zero, so 2 becomes 3 on
    // like, and 0 stays 0 on unlike. The position stays -1 when no row matches.
    private fun upLoveNum(id: String, isLove: Boolean) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        mFollowUpRecordAdapter?.apply {
            val data = this.data
            var position = -1
            for (i in data.indices) {
                val bean = data[i]
                if (id == bean.id) {
                    var count = bean.goodCount
                    if (isLove) {
                        count++
                        bean.isGooded = true
                    } else {
                        count--
                        bean.isGooded = false
                    }
                    if (count <= 0) {
                        count = 0
                    }
                    bean.goodCount = count
                    position = i
                    break
                }
            }
            notifyItemChanged(position)
        }
    }

    // Applies collect changes from other screens to the matching row and redraws it; the position
    // stays -1 when no row matches.
    private fun upCollect(id: String, isCollect: Boolean) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        mFollowUpRecordAdapter?.apply {
            val data = this.data
            var position = -1
            for (i in data.indices) {
                val bean = data[i]
                if (id == bean.id) {
                    bean.setCollected(isCollect)
                    position = i
                    break
                }
            }
            notifyItemChanged(position)
        }
    }


    /**
     * logic data callback
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Routes each presenter success by tag. The first two tags belong to paging, and the rest
        // are action results that patch the lastItemId row and show a toast.
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()

            refreshData(data)

            // Checks again after new data whether the list fills a page, which switches load-more
            // on or off.
            checkIsFullPage()

        } else if (tag == mLoadMoreTag) {
            // The load-more state is completed before appending, so loadMoreData can still switch
            // to loadMoreEnd when the page is empty.
            mFollowUpRecordAdapter?.loadMoreComplete()

            loadMoreData(data)

        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_REMOVE) { // 删除成功
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            onSuccessedDelete()
            // Broadcasts the deletion after the local removal; lastItemId still holds the deleted
            // record's id here.
            RxBus.getDefault().post(FollowUpRecordEvent(true, lastItemId, mBusinessType))
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD) { // 点赞成功
            ToastUtil.show(getString(R.string.crm_name_like_success))
            onSuccessedGood(true)
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL) { // 取消点赞成功
            ToastUtil.show(getString(R.string.crm_name_cancel_likes))
            onSuccessedGood(false)
        } else if (tag == CRMApiUrl.CRM_COLLECT_ADD) { // 收藏成功
            ToastUtil.show(getString(R.string.crm_name_collection_successful))
            onSuccessedFavorite(true)
        } else if (tag == CRMApiUrl.CRM_COLLECT_DELETE) { // 取消收藏成功
            ToastUtil.show(getString(R.string.crm_name_cancel_collection))
            onSuccessedFavorite(false)
        }
    }

    // A network failure during refresh only stops the spinner. During load-more it rolls the page
    // back and marks the load as failed.
    override fun onRequestFailed(tag: String?, commonException: CommonException?) {
        super.onRequestFailed(tag, commonException)
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (tag == mLoadMoreTag) {
            if (pageNumber > 1) pageNumber--
            mFollowUpRecordAdapter?.loadMoreFail()
        }
    }

    // A business error rolls back the page the same way but ends with loadMoreComplete instead of
    // loadMoreFail.
    override fun onBusinessFailed(tag: String?, errorCode: Int, errorMessage: String?) {
        super.onBusinessFailed(tag, errorCode, errorMessage)
        if (tag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (tag == mLoadMoreTag) {
            if (pageNumber > 1) pageNumber--
            mFollowUpRecordAdapter?.loadMoreComplete()
        }
    }

    /**
     * 刷新，加载更多监听
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        upDataList()
    }

    // The page number is raised before the request, so the first load-more after a refresh asks
    // for page 2.
    override fun onLoadMoreRequested() {
        pageNumber++
        mPresenter.getAppFollowRecordGetPageList(mLoadMoreTag, pageNumber
                , pageSize, mBusinessId, mBusinessType, mTeamIds, content = mContentSearch, hasIndex = mHasIndex)
    }

    /********************************************** Item View Click Other **********************************************/

    override fun onClick(view: View?, id: Int) {

    }

    override fun onFollowUpRecordItemAvatarClick(position: Int?, id: String?) {
    }

    override fun onFollowUpRecordItemClick(position: Int?, id: String?) {
        // Kotlin's toString on a null id yields the text "null", and that text is then passed on
        // as the record id.
        val businessIdChild = id.toString()
        val type = CRMDataUtils.getBusinessTypeInt(intoType)
        start(FollowUpRecordDetailsFragment.newInstance(mId = businessIdChild, moduleId = mBusinessId, moduleType = type, teamId = mTeamIds))
    }

    override fun onFollowUpRecordItemImageClick(position: Int?, datas: ArrayList<String>?, currentPosition: Int?) {
        if (!datas.isNullOrEmpty()) {
            showImage(datas, currentPosition ?: 0)
        }
    }

    override fun onFollowUpRecordItemAddressClick(position: Int?, longitude: String?, latitude: String?, city: String?) {
        start(CommonMapFragment.newInstance(3, longitude, latitude, city))
    }

    override fun onFollowUpRecordItemSourceBusinessOpportunityClick(position: Int?, businessIdSrc: String?, businessTypeSrc: String?) {
        CRMStartRelatedUtils().startFollowRelatedBusiness(this@FollowUpRecordFragment, businessIdSrc, businessTypeSrc)
    }

    override fun onFollowUpRecordBottomItemViewComment(position: Int?, id: String?) {
        //进入评论页面
        val businessIdChild = id.toString()
        start(CommentFragment.newInstance(mId = businessIdChild))
    }

    override fun onFollowUpRecordBottomItemViewForward(position: Int?, id: String?) {
        ToastUtil.show("跳转到IM")
    }


    // Ignored when the position is null or the id is empty. lastItemId is set before the request
    // so the like success callback can patch the same row.
    override fun onFollowUpRecordBottomItemViewLove(position: Int?, id: String?, isLove: Boolean?) {
        if (position != null) {
            lastItemId = id ?: ""
            lastIsGood = isLove ?: false
            if (lastItemId.isEmpty()) {
                return
            }
            mPresenter?.getAppBussinessGood(lastIsGood, lastItemId)
        }
    }

    // A tap without a position is ignored; otherwise it opens the per-record action menu.
    override fun onFollowUpRecordBottomItemViewMore(position: Int?, id: String?, isIsCollected: Boolean?, isCanDelete: String?, createdBy: String?) {
        if (position != null) {
            showMoreDialog(position, id, isIsCollected, isCanDelete, createdBy)
        }
    }

    companion object {

        /**
         * @param mId 当前详情id
         */
        fun newInstance(intoType: Int? = 1
                        , mId: String = ""
                        , jurisdictionData: CommonDetailsViewJurisdictionData? = null
                        , teamIds: String? = ""//团队id
                        , hasIndex: Boolean? = false
        ): FollowUpRecordFragment {
            val fragment = FollowUpRecordFragment()
            val args = Bundle()
            args.putInt("INTO", intoType ?: 1)
            args.putString("ID", mId)
            args.putString("TEAM_ID_S", teamIds)
            jurisdictionData?.apply {
                args.putSerializable("JURISDICTION", jurisdictionData)
            }
            hasIndex?.apply {
                args.putBoolean("HAS_INDEX", hasIndex)
            }
            fragment.arguments = args
            return fragment
        }

    }

}
