/*
 * Shows a paged list of comments on a follow-up record and handles deleting, liking and replying
 * to them and opening a comment's reply thread. The caller picks the record through getData, which
 * stores mId and mStartId and loads page 1. FollowPresenter answers through onDataSuccessed or the
 * failure callbacks, keyed by a tag that decides whether the list is replaced, appended to, or one
 * row patched in place. Row clicks store the row position and comment id in shared fields that the
 * later response reads, so each response applies to the last clicked row. With intoType 2,
 * successful actions post a bus event that makes an intoType 1 instance reload.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordDetailsReplyEvent
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordDetailsReplyAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordCommentCommentPageItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsReplyAdapterListener
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsReplyListener
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.utils.PictureSelectorUtils
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

import me.yokeyword.fragmentation.ISupportFragment

/**
 * 内容删除、点赞、评论
 */
class FollowUpRecordDetailsReplyFragment : BaseFunctionFragment(),
    BaseQuickAdapter.RequestLoadMoreListener,
    OnFollowUpRecordDetailsReplyAdapterListener {
    /**
     * Created in initView with this fragment as its click listener, so every method that touches
     * it uses safe calls and does nothing before initView runs.
     */
    private var mFollowUpRecordDetailsReplyAdapter: FollowUpRecordDetailsReplyAdapter? = null

    /**
     * Found inside the adapter's empty view in initEventListener and made visible after each
     * refresh; it stays null if the adapter has no empty view.
     */
    private var llEmptyRoot: View? = null

    //刷新数据
    private val mRefreshTag = "CREATE_IM_TYPE"
    /**
     * The refresh and load-more tags only need to differ from each other and from the API url
     * tags, because onDataSuccessed and the failure callbacks pick their branch by comparing
     * against them.
     */
    private val mLoadMoreTag = "RELOADE_IM_TYPE"

    /**
     * Reset to 1 by upListData, raised by onLoadMoreRequested and lowered again when a load-more
     * request fails, so a failed page is asked for again on the next scroll.
     */
    private var pageNumber = 1
    private var pageSize = 20

    /**
     * 1 lists the comments of record mId; 2 lists child comments starting from mStartId. It picks
     * the presenter call for both refresh and load more, and decides whether actions post a
     * refresh event.
     */
    private var intoType = 1
    private var mId: String = ""
    private var mStartId: String = ""

    private var mOnFollowUpRecordDetailsReplyListener: OnFollowUpRecordDetailsReplyListener? = null

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_up_record_details_reply
    }

    private var mPresenter = FollowPresenter()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    /**
     * A refresh event reloads this list only when the event carries intoType 2 and this instance
     * has intoType 1, so a child-list instance never reloads from its own events; a comment event
     * reloads any instance.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(
                FollowUpRecordDetailsReplyEvent::class.java
            )
                .subscribe(object : Consumer<FollowUpRecordDetailsReplyEvent?> {
                    override fun accept(mFollowUpRecordDetailsReplyEvent: FollowUpRecordDetailsReplyEvent?) {
                        if (mFollowUpRecordDetailsReplyEvent != null) {
                            if (mFollowUpRecordDetailsReplyEvent.isRefresh) {

                                if (mFollowUpRecordDetailsReplyEvent.intoType == 2) {
                                    if (intoType == 1) {
                                        upListData()
                                    }
                                }
                            } else if (mFollowUpRecordDetailsReplyEvent.isComment) {
                                upListData()
                            }
                        }
                    }
                })
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The "INTO" key is the one written by newInstance; with no arguments the fragment falls
        // back to the record-comment mode 1.
        intoType = arguments?.getInt("INTO") ?: 1

        setSwipeBackEnable(false)

        mFollowUpRecordDetailsReplyAdapter =
            FollowUpRecordDetailsReplyAdapter(this, intoType)
        // Each findViewById looks up the same RecyclerView again; the layout manager must be set
        // before the adapter so rows can be laid out.
        requireView().findViewById<RecyclerView>(R.id.rv_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_view).adapter = mFollowUpRecordDetailsReplyAdapter
        mFollowUpRecordDetailsReplyAdapter?.setEmptyView(
            R.layout.crm_common_function_empty_layout, requireView().findViewById<RecyclerView>(R.id.rv_view)
        )

        // Load more is enabled here and then turned off by checkIsFullPage while the list does not
        // yet fill the screen; onDataSuccessed runs the check again after each refresh.
        mFollowUpRecordDetailsReplyAdapter?.setEnableLoadMore(true)

        //数据没有铺满整屏,禁止加载更多
        checkIsFullPage()
    }

    fun getData(id: String) {
        getData(id, "")
    }

    /**
     * An empty id returns early and keeps the previous mId and mStartId. The one-argument overload
     * passes an empty start id, which suits mode 1, where mStartId is not sent.
     */
    fun getData(id: String,startId:String) {

        if (TextUtils.isEmpty(id)) {
            return
        }

        mId = id
        mStartId = startId

        upListData()
    }

    /**
     * 刷新数据
     */
    private fun upListData() {
        // Resetting to page 1 makes the response replace the whole list through refreshData
        // instead of appending to it.
        pageNumber = 1
        if (intoType == 2) {
            mPresenter.getAppFollowRecordCommentCommentChildPage(
                mRefreshTag,
                pageNumber,
                pageSize, mStartId
            )
        } else {
            mPresenter.getAppFollowRecordCommentCommentPage(
                mRefreshTag,
                pageNumber,
                pageSize,
                mId
            )
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {
        // The adapter calls onLoadMoreRequested when the RecyclerView scrolls to its end while
        // load more is enabled.
        mFollowUpRecordDetailsReplyAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv_view))

        val find = mFollowUpRecordDetailsReplyAdapter?.emptyView
        llEmptyRoot =
            if (mFollowUpRecordDetailsReplyAdapter != null && find != null) find.findViewById(
                R.id.ll_empty_root
            ) else null
    }


    private fun checkIsFullPage() {
        mFollowUpRecordDetailsReplyAdapter?.disableLoadMoreIfNotFullPage(requireView().findViewById<RecyclerView>(R.id.rv_view))
    }

    //刷新数据
    private fun refreshData(data: Any?) {
        // A response of another type, or one without data, becomes null and is handed to
        // setNewData as is, which leaves the empty view showing.
        val bean = data as? AppFollowRecordCommentCommentPageItem.Bean
        val dataList: ArrayList<AppFollowRecordCommentCommentPageItem.Bean.DataBean>? =
            bean?.data
        mFollowUpRecordDetailsReplyAdapter?.setNewData(dataList)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 加载更多
     */
    private fun loadMoreData(data: Any?) {
        // An empty or missing page ends loading for good through loadMoreEnd; onDataSuccessed has
        // already called loadMoreComplete before this runs.
        val bean = data as? AppFollowRecordCommentCommentPageItem.Bean
        val dataList: ArrayList<AppFollowRecordCommentCommentPageItem.Bean.DataBean>? =
            bean?.data
        if (dataList.isNullOrEmpty()) {
            mFollowUpRecordDetailsReplyAdapter?.loadMoreEnd()
        } else {
            for (dataBean in dataList) {
                mFollowUpRecordDetailsReplyAdapter?.addData(dataBean)
            }
        }
    }

    private var mLastPosition: Int = -1
    /**
     * Set by the comment, like and delete clicks. The delete confirmation reads it when it runs,
     * so it holds whichever of those clicks came last.
     */
    private var mLastCommentId: String = ""
    /**
     * Set only by the comment click. sendMComment reads it as the parent comment id.
     */
    private var mReplyCommentId: String = ""
    private var mLastIsGood: Boolean = false
    private var mLastCommentName: String = ""

    /**
     * The deleted row is only flagged with isDelFlag and redrawn, not removed, so the item count
     * and the positions stored for other rows stay the same.
     */
    private fun onDataSuccessedDelete() {
        val position: Int = mLastPosition

        // A position of -1 means no row has been clicked yet, and a position at or past the end of
        // the data means the list was replaced after the click; both cases leave the list
        // untouched.
        if (position <= -1) {
            return
        }

        if ((mFollowUpRecordDetailsReplyAdapter?.itemCount ?: 0) <= 0) {
            return
        }



        if ((mFollowUpRecordDetailsReplyAdapter?.getData()?.size ?: 0) > position) {

            mFollowUpRecordDetailsReplyAdapter?.getData()?.get(position)?.isDelFlag =
                true

            mFollowUpRecordDetailsReplyAdapter?.notifyItemChanged(position)
        }

    }

    /**
     * Adjusts the stored row by one instead of reloading. For example, goodCount 3 becomes 4 with
     * isGooded true after a like, or 2 with isGooded false after a cancel; a missing count counts
     * as 0.
     */
    private fun onSuccessedGood(isGood: Boolean) {
        val position: Int = mLastPosition

        if (position <= -1) {
            return
        }

        if ((mFollowUpRecordDetailsReplyAdapter?.itemCount ?: 0) <= 0) {
            return
        }

        if ((mFollowUpRecordDetailsReplyAdapter?.getData()?.size ?: 0) > position) {

            var mLastFabulousNum =
                mFollowUpRecordDetailsReplyAdapter?.getData()?.get(position)?.goodCount ?: 0

            if (isGood) {
                mLastFabulousNum += 1
            } else {
                mLastFabulousNum -= 1
            }

            mFollowUpRecordDetailsReplyAdapter?.getData()?.get(position)?.isGooded =
                isGood
            mFollowUpRecordDetailsReplyAdapter?.getData()?.get(position)?.goodCount =
                mLastFabulousNum

            mFollowUpRecordDetailsReplyAdapter?.notifyItemChanged(position)
        }

    }

    /**
     * A new reply reloads the whole list from page 1 so it shows up, and then tells the listener,
     * which is set by setOnFollowUpRecordDetailsReplyListener.
     */
    private fun onSuccessedContent() {
        upListData()

        mOnFollowUpRecordDetailsReplyListener?.onSuccessedContent()
    }

    /**
     * 添加评论（id必填）
     */
    fun sendMComment(
        mContent: String,
        mImageUrls: ArrayList<String>,
        localMediaList: ArrayList<CommentRemindUsersItem>
    ) {
        // Replies to record mId. The parent is whichever comment id was last stored from a
        // comment click.
        mPresenter.getAppFollowRecordCommentComment(
            mId,
            mContent,
            mImageUrls,
            localMediaList, mReplyCommentId
        )
    }

    /**
     * Only a child-list instance posts, and it builds the event from true and its own intoType,
     * which is the case the registerRxBus subscriber answers in an intoType 1 instance.
     */
    private fun upFollowUpRecordDetailsEvent() {
        if (intoType == 2) {
            RxBus.getDefault().post(FollowUpRecordDetailsReplyEvent(true, intoType))
        }
    }

    /**
     * Success responses are routed by tag. List pages come back under this fragment's own tags,
     * while delete, like, cancel like and reply come back under their API url constants and each
     * shows a toast before updating the row or the list.
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        if (tag == mRefreshTag) {
            refreshData(data)
            checkIsFullPage()
        } else if (tag == mLoadMoreTag) {
            mFollowUpRecordDetailsReplyAdapter?.loadMoreComplete()
            loadMoreData(data)
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_DELETE) {
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))

            onDataSuccessedDelete()

            upFollowUpRecordDetailsEvent()
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD) {
            ToastUtil.show(getString(R.string.crm_name_like_success))

            onSuccessedGood(true)

            upFollowUpRecordDetailsEvent()
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL) {
            ToastUtil.show(getString(R.string.crm_name_cancel_likes))

            onSuccessedGood(false)

            upFollowUpRecordDetailsEvent()
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT) {
            ToastUtil.show(getString(R.string.crm_name_successful_reply))

            onSuccessedContent()

            upFollowUpRecordDetailsEvent()
        }
    }

    override fun onBusinessFailed(tag: String?, bizCode: Int, msg: String?) {
        super.onBusinessFailed(tag, bizCode, msg)
        // Only load-more failures are undone here. For example, a failed request for page 3 sets
        // pageNumber back to 2, so the next scroll asks for page 3 again; failed refreshes keep
        // page 1.
        if (tag == mLoadMoreTag) {
            pageNumber -= 1
            mFollowUpRecordDetailsReplyAdapter?.loadMoreComplete()
        }
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        if (tag == mLoadMoreTag) {
            pageNumber -= 1
            // Unlike a business failure, a request failure marks the load as failed through
            // loadMoreFail rather than completing it.
            mFollowUpRecordDetailsReplyAdapter?.loadMoreFail()
        }
    }

    /**
     * The page number is raised before the request, and the failure callbacks undo that step.
     */
    override fun onLoadMoreRequested() {
        pageNumber += 1
        if (intoType == 2) {
            mPresenter.getAppFollowRecordCommentCommentChildPage(
                mLoadMoreTag,
                pageNumber,
                pageSize,
                mStartId
            )
        } else {
            mPresenter.getAppFollowRecordCommentCommentPage(
                mLoadMoreTag,
                pageNumber,
                pageSize,
                mId
            )
        }
    }

    override fun onDetailsReplyAdapterAtUserClick(userId: String, userName: String) {

    }

    /**
     * The position is stored now, but the delete request is sent only after the user confirms in
     * the dialog, and onDataSuccessedDelete later flags the row at that stored position.
     */
    override fun onDetailsReplyAdapterDeleteClick(layoutPosition: Int, id: String) {
        //删除评论 回复评论
        mLastPosition = layoutPosition
        mLastCommentId = id

        SimpleTwoButtonDialog
            .newInstance(context)
            .setNoTitle()
            .setContentText(UIUtils.getString(R.string.crm_name_delete_the_comment))
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<*>?) {
                    dialog?.dismissDialog()
                    mPresenter.getAppFollowRecordCommentDelete(mLastCommentId)
                }
            })
            .showDialog()
    }

    /**
     * The request is sent at once with the id passed in; the stored position is what
     * onSuccessedGood updates when the like or cancel succeeds.
     */
    override fun onDetailsReplyAdapterGoodClick(layoutPosition: Int, id: String, isGood: Boolean) {
        //点赞/取消点赞（id必填）
        mLastPosition = layoutPosition
        mLastCommentId = id
        mLastIsGood = isGood

        mPresenter.getAppFollowRecordCommentGoodCommentGood(isGood, id)
    }

    override fun onDetailsReplyAdapterHeadClick(layoutPosition: Int, userId: String, userAvatar: String) {

    }

    override fun onDetailsReplyAdapterImagerClick(
        layoutPosition: Int,
        id: String,
        imageList: ArrayList<String>?,
        index: Int
    ) {
        // Each image path in the row is made absolute by putting UploadService.stsServerBaseUrl in
        // front of it; a null list opens the preview with no images, and index picks the image to
        // show first.
        val mOriginalImageList: ArrayList<String> = ArrayList()

        for (url in imageList.orEmpty()) {
            mOriginalImageList.add(UploadService.stsServerBaseUrl + url)
        }

        PictureSelectorUtils.openExternalUrlPreview(this, index, mOriginalImageList)
    }

    /**
     * Only stores the target comment and asks the listener to open the text input; the reply
     * itself is sent later through sendMComment, which uses the stored mReplyCommentId.
     */
    override fun onDetailsReplyAdapterCommentClick(layoutPosition: Int, id: String, name: String) {
        //评论
        mLastPosition = layoutPosition
        mLastCommentId = id
        mReplyCommentId = id
        mLastCommentName = name
        mOnFollowUpRecordDetailsReplyListener?.onFollowUpRecordEditText(layoutPosition, id, name)
    }

    /**
     * Opens the reply thread of the clicked comment, passing the record id mId and that row's
     * bean, and only when this fragment is hosted inside FollowUpRecordDetailsFragment.
     */
    override fun onDetailsReplyAdapterReplyClick(layoutPosition: Int, id: String) {
        //查看回复列表
        mLastPosition = layoutPosition

        if (layoutPosition <= -1) {
            return
        }

        if ((mFollowUpRecordDetailsReplyAdapter?.itemCount ?: 0) <= 0) {
            return
        }

        if ((mFollowUpRecordDetailsReplyAdapter?.itemCount ?: 0) >= layoutPosition - 1) {
            val bean =
                mFollowUpRecordDetailsReplyAdapter?.getData()?.get(layoutPosition)

            if (parentFragment is FollowUpRecordDetailsFragment) {
                (parentFragment as? FollowUpRecordDetailsFragment)?.start(
                    FollowUpRecordDetailsReplyMoreFragment.newInstance(mId, bean) as ISupportFragment
                )
            }
        }
    }

    override fun onClick(v: View?, id: Int) {

    }

    fun setOnFollowUpRecordDetailsReplyListener(listener: OnFollowUpRecordDetailsReplyListener) {
        mOnFollowUpRecordDetailsReplyListener = listener
    }

    companion object {
        /**
         * Without an argument the fragment lists the record's own comments, mode 1.
         */
        fun newInstance(): FollowUpRecordDetailsReplyFragment {
            return newInstance(1)
        }

        fun newInstance(intoType: Int): FollowUpRecordDetailsReplyFragment {
            val fragment = FollowUpRecordDetailsReplyFragment()
            val bundle = Bundle()
            // initView reads this key back with the same name.
            bundle.putInt("INTO", intoType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }
}
