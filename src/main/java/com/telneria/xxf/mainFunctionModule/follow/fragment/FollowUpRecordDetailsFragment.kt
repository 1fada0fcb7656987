/*
 * Shows the details of one follow-up record. It reads the record id and module context from its
 * arguments and asks FollowPresenter for the detail. When onDataSuccessed gets the response under
 * mResponseTag, setData fills the header, bottom bar and reply/like tabs, inflating each ViewStub
 * only once. Like, collect, delete, permission and ticket requests come back to the same
 * onDataSuccessed, which dispatches on the tag, updates local counters and posts RxBus events so
 * list screens stay in step. Replies are written in ReplyBottomEditTextView; picked images upload
 * through UploadService, and a pending-upload counter blocks a new pick until every upload has
 * answered.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordDetailTrackAdapter
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordDetailsRelatedBusinessAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppSysMenuFollowMenuListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsRelatedBusinessListener
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsReplyListener
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmFollowUpRecordBottomItemView
import com.telneria.xxf.mainFunctionModule.view.CrmFollowUpRecordItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordBottomItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordItemViewListener
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.location.CommonMapFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectDeleteEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.EasyRefreshLayout
import com.telneria.xxf.views.NoPullRecycleView
import com.telneria.xxf.views.ReplyBottomEditTextView
import com.telneria.xxf.views.listener.OnReplyBottomEditTextViewListener
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Timer
import kotlin.concurrent.schedule
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 跟进记录详情
 * @param INTO 1 跟进记录列表 2 跟进记录收藏
 */
class FollowUpRecordDetailsFragment :
    BaseFunctionFragment(),
    OnFollowUpRecordDetailsReplyListener
    , OnReplyBottomEditTextViewListener
    , BookPickFragment.OnBookPickConfirmClickListener
    , UploadService.OssServiceResponseListener
    , OnRefreshListener
    , OnCrmFollowUpRecordItemViewListener
    , OnCrmFollowUpRecordBottomItemViewListener
    , OnFollowUpRecordDetailsRelatedBusinessListener{
    // Collected state, loaded from the detail's isIsCollected and changed by onSuccessedFavorite.
    // It is passed as the current state to getAppBussinessCollect and to the more-list builder in
    // showMoreDialog.
    var mIsFavorite = false
    // Liked state, loaded from isIsGooded and flipped by onSuccessedGood. setLoveNumber uses it to
    // choose the icon and text colour, and onLoveClick sends it with each like request.
    private var mIsGood = false
    // Never goes below zero, because onSuccessedGood clamps it after each change.
    private var mGoodCount = 0 //点赞数量
    // Loaded from the detail's replyCount, then raised by one per comment event in upCommentNum
    // without a reload. The next detail load overwrites it with the server value.
    private var mReplyCount = 0 //回复数量
    // Its detail, like, collect, delete and permission results are handled in onDataSuccessed,
    // which tells them apart by tag.
    var mPresenter = FollowPresenter()
    private var mCurrencyPresenter = CurrencyPresenter()
    // Tag for the detail request. onDataSuccessed routes any response with this tag to setData.
    private var mResponseTag = CRMApiUrl.CRM_APP_FOLLOW_RECORD_GET_DETAIL
    // Used only as a request tag. The permission request is sent with it, and onDataSuccessed
    // matches it to hand the menu list to onSuccessedJurisdiction.
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"
    // Stays null until the header stub is first inflated and serves as the "already inflated"
    // guard. A ViewStub removes itself on inflate, so a second inflate() would fail.
    private var mVsFollowUpRecordDetailsTopViewLayout: View? =
        null  //跟进记录详情头部
    // Same one-time inflation guard, for the bottom bar stub.
    private var mVsFollowUpRecordDetailsBottomViewLayout: View? = null  //跟进记录详情底部  ( AppFollowRecordGetPageListItem.Bean.DataBean )
    // Same one-time inflation guard, for the reply/like tab stub.
    private var mVsFollowUpRecordDetailsTabViewLayout: View? = null  //跟进记录详情tab（回复 点赞 公用） ( AppFollowRecordGetPageListItem.Bean.DataBean )
    // Replaced on every detail response. If the data is not a DataBean it becomes null and setData
    // leaves the screen unchanged.
    private var mBean: AppFollowRecordGetPageListItem.Bean.DataBean? = null //获取跟进记录详情

    // Shows at most three visit tracks while folded. allData and foldData on the adapter hold the
    // full and folded lists that onClick switches between.
    private val mTrackAdapter by lazy {
        FollowUpRecordDetailTrackAdapter()
    }

    // Clicks on its rows come back through onItemFollowUpRecordDetailsRelatedBusinessClick.
    private var mFollowUpRecordDetailsRelatedBusinessAdapter: FollowUpRecordDetailsRelatedBusinessAdapter =
        FollowUpRecordDetailsRelatedBusinessAdapter(this)
    // True means the full related-business list is shown. It is also set true when there are three
    // or fewer items, since there is nothing to fold then.
    private var isShowRelatedBusiness = false//是否显示关联商机
    private var isShowRelatedTrack = false//是否展开拜访轨迹
    // Flat list of all related businesses, rebuilt on each header refresh. The adapter only
    // receives slices of it from getRelationBusinessNumberList.
    private val relationBusinessList = arrayListOf<FollowRelatedBusinessItem.Bean.BusinessBean>()

    // Tab titles, with index 0 for replies and index 1 for likes. The list is empty until the tab
    // stub is inflated, so the size checks in setCommentNumber and setLoveNumber skip title
    // updates before then.
    private var mTabLayoutList = ArrayList<String>()
    // Pages for the ViewPager, paired by index with mTabLayoutList.
    private var mFragment = ArrayList<Fragment>()
    private var mCommonListTabAdapter: CommonListTabAdapter? = null//回复 点赞

    // Created when the tab stub is inflated, which setData does before asking this fragment for
    // data. Until then the ?. calls on it do nothing.
    private var mFollowUpRecordDetailsReplyFragment: FollowUpRecordDetailsReplyFragment? = null//回复 fragment
    private var mFollowUpRecordDetailsLoveFragment: FollowUpRecordDetailsLoveFragment? = null//点赞 fragment

    // Holds default flags until the permission response arrives. showMoreDialog and isDeleteStatic
    // read their delete and collect decisions from it.
    private var mJurisdictionData = CommonDetailsViewJurisdictionData()//跟进记录权限

    /** 以上主要是跟进记录详情相关数据 **/

    var mId = ""
    // Images of the current pick batch, each carrying the upload id that UploadService callbacks
    // are matched against. It is cleared when a new pick result arrives.
    private val mUploadeLocalMedias: MutableList<ScheduleUploadImageItem> =
        ArrayList()//选中的多个图片集合
    // Uploads still waiting for a success or error callback. For example, picking 3 images sets it
    // to 3, and it reaches 0 only after three callbacks.
    private var upDataPictureNumber = 0 //回复上传图片数量
    // While true, onReplyBottomCameraClick refuses to open the gallery and shows a "please wait"
    // toast.
    private var isAddPicture = false //是否 有图片上传
    // When it is 2, a successful un-collect closes this screen.
    private var intoType = 1   // 1 跟进记录列表 2 跟进记录收藏

    // These three come from the arguments and are sent with the delete request. If moduleType is
    // blank, the header fills them from the record's own business.
    private var moduleId = ""//模块id
    private var moduleType = ""//模块类型
    private var moduleTeamId = ""//模块团队id
    private var mCity = ""
    private var mLongitude = ""
    private var mLatitude = ""
    // Kept as text. isDeleteStatic accepts "1" or "true" as permission to delete.
    private var isCanDelete = "" //是否允许删除
    // When not empty, deletion depends on it matching the signed-in user's id, and isCanDelete is
    // not consulted.
    private var createdBy = "" //跟进人id

    /** 布局中的视图 */
    private val ll_et_content get() = view!!.findViewById<LinearLayout>(R.id.ll_et_content)
    // These getters look the view up again on every access through view!!. They can only be used
    // while the fragment's view exists; any access after onDestroyView throws.
    private val mReplyBottomEditTextView get() = view!!.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)
    private val refreshLayout get() = view!!.findViewById<EasyRefreshLayout>(R.id.refreshLayout)
    // An inflated stub is no longer in the layout, so these three stub getters are read only while
    // the matching layout field is still null.
    private val vs_follow_up_record_details_top_view_layout get() = findViewById(R.id.vs_follow_up_record_details_top_view_layout) as ViewStub
    private val vs_follow_up_record_details_tab_view_layout get() = findViewById(R.id.vs_follow_up_record_details_tab_view_layout) as ViewStub
    private val vs_follow_up_record_details_bottom_view_layout get() = findViewById(R.id.vs_follow_up_record_details_bottom_view_layout) as ViewStub
    private val rv_related_track get() = view!!.findViewById<NoPullRecycleView>(R.id.rv_related_track)
    private val rv_related_business get() = view!!.findViewById<NoPullRecycleView>(R.id.rv_related_business)
    private val mCrmFollowUpRecordItemView get() = view!!.findViewById<CrmFollowUpRecordItemView>(R.id.mCrmFollowUpRecordItemView)
    private val mCrmFollowUpRecordBottomItemView get() = view!!.findViewById<CrmFollowUpRecordBottomItemView>(R.id.mCrmFollowUpRecordBottomItemView)
    private val ll_related_business_show get() = view!!.findViewById<LinearLayout>(R.id.ll_related_business_show)
    private val tv_related_business_number get() = view!!.findViewById<TextView>(R.id.tv_related_business_number)
    private val tv_related_business_show get() = view!!.findViewById<TextView>(R.id.tv_related_business_show)
    private val iv_related_business_show get() = view!!.findViewById<ImageView>(R.id.iv_related_business_show)
    private val visit_track_ll get() = view!!.findViewById<EasyLinearLayout>(R.id.visit_track_ll)
    private val ll_related_track_show get() = view!!.findViewById<LinearLayout>(R.id.ll_related_track_show)
    private val tv_related_track_show get() = view!!.findViewById<TextView>(R.id.tv_related_track_show)
    private val iv_related_track_show get() = view!!.findViewById<ImageView>(R.id.iv_related_track_show)
    private val visit_track_name_text get() = view!!.findViewById<TextView>(R.id.visit_track_name_text)
    private val visit_track_time_text get() = view!!.findViewById<TextView>(R.id.visit_track_time_text)
    private val vp_view get() = view!!.findViewById<ViewPager>(R.id.vp_view)
    private val tablayout get() = view!!.findViewById<TabLayout>(R.id.tablayout)
    private val tv_comment get() = view!!.findViewById<TextView>(R.id.tv_comment)
    private val tv_forward get() = view!!.findViewById<TextView>(R.id.tv_forward)
    private val tv_more get() = view!!.findViewById<TextView>(R.id.tv_more)
    private val tv_love get() = view!!.findViewById<TextView>(R.id.tv_love)
    private val iv_love get() = view!!.findViewById<ImageView>(R.id.iv_love)


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_up_record_details
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    // Reads the keys that newInstance writes. Missing arguments fall back to entry type 1 and
    // empty strings.
    override fun initView(savedInstanceState: Bundle?) {
        intoType = arguments?.getInt("INTO") ?: 1
        moduleId = arguments?.getString("MODULE_ID") ?: ""
        moduleType = arguments?.getString("MODULE_TYPE") ?: ""
        moduleTeamId = arguments?.getString("TEAM_ID_S") ?: ""
        mId = arguments?.getString("ID") ?: ""
        initReplyBottomEditTextView()
    }

    // The two reply-panel ids are handled in onClick. Pull-to-refresh calls this fragment's
    // onRefresh.
    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.view_et_content,
            R.id.ll_et_content
        )
        refreshLayout.setOnRefreshListener(this)
    }

    // The detail and the permission list are requested together here. Their responses are handled
    // separately by tag, so they may arrive in either order.
    override fun initAnimationEndData() {
        /** 跟进记录列表 */
        upDataList()
        //获取 权限
        mPresenter.getAppSysMenuFollowMenuList(mJurisdictionType, mId)

    }

    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(FollowUpRecordDetailsEvent::class.java)
            .subscribe {
                // isAddCommentNum takes precedence: it only bumps the reply counter and reloads
                // the reply list. isRefresh on its own reloads the whole detail.
                it?.let { event ->
                    if (event.isAddCommentNum) {
                        upCommentNum()
                    } else if (event.isRefresh) {
                        upDataList()
                    }
                }
            }
        )
    }

    private fun initReplyBottomEditTextView() {
        // The reply panel starts hidden. onFollowUpRecordEditText shows it, and onSuccessedContent
        // or a tap on view_et_content hides it again.
        ll_et_content.visibility = View.GONE
        mReplyBottomEditTextView.initKey(mSupportActivity)
        mReplyBottomEditTextView.initEmoji(childFragmentManager)
        mReplyBottomEditTextView.setSwitchToPanel(true)
        mReplyBottomEditTextView.initListener()
        // With this fragment as the listener, the editor's camera, contacts and send callbacks
        // arrive in the onReplyBottom* methods below.
        mReplyBottomEditTextView.mOnReplyBottomEditTextViewListener =
            this@FollowUpRecordDetailsFragment
    }

    /** 获取数据 */
    private fun upDataList() {
        // With no id no request is sent, so the screen stays empty.
        if (TextUtils.isEmpty(mId)) return
        mPresenter.getAppFollowRecordGetDetail(mResponseTag, mId)
    }

    /** 刷新回复列表 */
    private fun upReplyList() {
        mFollowUpRecordDetailsReplyFragment?.getData(mId)
    }

    /** 刷新点赞列表 */
    private fun upLoveList() {
        mFollowUpRecordDetailsLoveFragment?.getData(mId)
    }

    /** 获取详情数据 进1.显示头部 2.显示底部  3.显示tab （回复 点赞） 4获取回复列表 5获取点赞列表 */
    private fun setData(data: Any?) {
        mBean = data as? AppFollowRecordGetPageListItem.Bean.DataBean
        mBean?.let {
            // The bottom bar is filled before the tabs so that mReplyCount and mGoodCount already
            // hold this record's values when the tab titles are built. The tabs must exist before
            // the getData calls below, or both page fragments would still be null on the first
            // load.
            inflateVsFollowUpRecordDetailsTopViewLayout(mBean)
            inflateVsFollowUpRecordDetailsBottomViewLayout(mBean)
            inflateVsFollowUpRecordDetailsTabViewLayout(mBean)
            //获取 回复列表
            mFollowUpRecordDetailsReplyFragment?.getData(mId)
            //获取 点赞列表
            mFollowUpRecordDetailsLoveFragment?.getData(mId)
        }

    }

    /** 跟进记录详情头部 视图 */
    private fun inflateVsFollowUpRecordDetailsTopViewLayout(it: AppFollowRecordGetPageListItem.Bean.DataBean?) {
        // The first call inflates the stub and wires the adapters and click listeners, and binds
        // mCrmFollowUpRecordItemView once. Every call then refreshes the delete data, module
        // fallback, related businesses and visit tracks.
        it?.let { it ->
            if (mVsFollowUpRecordDetailsTopViewLayout == null) {
                mVsFollowUpRecordDetailsTopViewLayout =
                    vs_follow_up_record_details_top_view_layout.inflate()

                rv_related_track.layoutManager = LinearLayoutManager(rv_related_track.context)
                rv_related_track.adapter = mTrackAdapter
                // A tapped track becomes mRecordId, and a ticket is requested. The ticket response
                // in onDataSuccessed opens the car route page for that id.
                mTrackAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = mTrackAdapter.getItem(position)
                    mRecordId = item?.id ?: ""
                    if (mRecordId.isNotBlank()) {
                        mCurrencyPresenter.getTicketOfficialCarGet()
                    }
                }

                rv_related_business.layoutManager = LinearLayoutManager(context)
                rv_related_business.adapter = mFollowUpRecordDetailsRelatedBusinessAdapter


                mCrmFollowUpRecordItemView.setData(0, 0, it, this)
                setClickListeners(
                    false, R.id.ll_related_business_show
                    , R.id.ll_related_track_show
                )
            }
            isCanDelete = it.isCanDelete.toString()
            createdBy = it.createdBy.toString()
            // A blank moduleType means no module context was passed in. The record's own business
            // type and id then stand in for the module in the delete request, with no team id.
            if (moduleType.isBlank()) {
                moduleType = it.businessType
                moduleId = it.businessId
                moduleTeamId = ""
            }

            ll_related_business_show.visibility = View.GONE
            relationBusinessList.clear()
            // Flattens groups into one list and marks the first row of each group with isTopType.
            // For example, group A with 2 items and group B with 1 item give 3 rows, with
            // isTopType set on rows 0 and 2.
            it.relationBusinessList?.forEach {
                it.relationBusinessList?.forEachIndexed { index, item ->
                    val busItem = FollowRelatedBusinessItem.Bean.BusinessBean()
                    if (index == 0) {
                        busItem.isTopType = (it.relationBusinessType)
                    }
                    busItem.relationBusinessType = (it.relationBusinessType)
                    busItem.relationBusinessId = (item.relationBusinessId)
                    busItem.relationBusinessName = (item.relationBusinessName)
                    relationBusinessList.add(busItem)
                }
            }
            val relatedBusynessCount = relationBusinessList.size


            // Starts folded at three rows, while the count label shows the full size.
            mFollowUpRecordDetailsRelatedBusinessAdapter?.setNewData(getRelationBusinessNumberList(3))
            tv_related_business_number.text = String.format(
                //关联商机
                getString(R.string.crm_name_related_business_number_placeholder),
                relatedBusynessCount.toString()
            )
            //轨迹
            if (it.visitTraceRecordVOs.isNullOrEmpty()) {
                visit_track_ll.visibility = View.GONE
            } else {
                // More than three tracks: the first three are shown, the full list goes to allData
                // and the three to foldData, and the toggle is shown. For example, 5 tracks give 3
                // rows plus an "expand" toggle.
                if (it.visitTraceRecordVOs.size > 3) {
                    val cc: List<FollowVisitTrackItem.Bean> =
                        ArrayList(
                            listOf(
                                it.visitTraceRecordVOs[0],
                                it.visitTraceRecordVOs[1],
                                it.visitTraceRecordVOs[2]
                            )
                        )
                    // The ArrayList built above is a MutableList, so this cast holds.
                    mTrackAdapter.setNewData(cc as MutableList<FollowVisitTrackItem.Bean>?)
                    mTrackAdapter.allData =
                        it.visitTraceRecordVOs

                    mTrackAdapter.foldData = ArrayList(cc)

                    ll_related_track_show.visibility = View.VISIBLE
                    tv_related_track_show.text = UIUtils.getString(R.string.crm_name_expand_more)
                    iv_related_track_show.animate().rotation(0f)
                    isShowRelatedTrack = false
                } else {
                    mTrackAdapter.setNewData(it.visitTraceRecordVOs)
                    ll_related_track_show.visibility = View.GONE
                    isShowRelatedTrack = false
                }
                visit_track_ll.visibility = View.VISIBLE
            }
            /**
             * 拜访轨迹
             * */
            it.visitTraceRecordVO.let { record ->
                if (record == null) {
                    if (it.visitTraceRecordVOs.isNullOrEmpty()) {
                        visit_track_ll.visibility = View.GONE
                    }
                } else {
                    visit_track_ll.visibility = View.VISIBLE
                    mRecordId = record.id ?: ""
                    visit_track_name_text.text = CRMDataUtils.transformationNullOrEmpty(record.startAddress) + "-" +
                            CRMDataUtils.transformationNullOrEmpty(record.endAddress)
                    visit_track_time_text.text = CRMTimeUtils.visitTimeFormatInstallationAndReplacement(record.startTime) + " - " +
                            CRMTimeUtils.visitTimeFormatInstallationAndReplacement(record.endTime)
                }
            }
            //如大于3个 显示全部
            if (relatedBusynessCount > 3) {
                ll_related_business_show.visibility = View.VISIBLE
                tv_related_business_show.text = UIUtils.getString(R.string.crm_name_expand_more)
                iv_related_business_show.animate().rotation(0f)
                isShowRelatedBusiness = false
            } else {
                isShowRelatedBusiness = true//最初始的状态
            }
        }
    }

    /**
     * 根据需要展示的数量, 获取对应的列表
     * */
    private fun getRelationBusinessNumberList(number: Int): ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean>? {
        if (number == -1) {
            return relationBusinessList
        }
        var count = 0;
        val temList = arrayListOf<FollowRelatedBusinessItem.Bean.BusinessBean>()
        relationBusinessList.filter { item ->
            if (count < number) {
                temList.add(item)
                count++
            }
            return@filter true
        }
        return temList
    }

    /** 进取 跟进记录tab（回复 点赞 公用） */
    private fun inflateVsFollowUpRecordDetailsTabViewLayout(it: AppFollowRecordGetPageListItem.Bean.DataBean?) {
        // The tabs are built only once, on the first call. Later count changes reach the titles
        // through setCommentNumber and setLoveNumber.
        if (it == null) return
        if (mVsFollowUpRecordDetailsTabViewLayout == null) {
            mVsFollowUpRecordDetailsTabViewLayout =
                vs_follow_up_record_details_tab_view_layout.inflate()

            mTabLayoutList =
                arrayListOf(
                    getString(R.string.crm_name_reply, " $mReplyCount ")
                    , getString(R.string.crm_name_love, " $mGoodCount ")
                )

            mFollowUpRecordDetailsReplyFragment =
                FollowUpRecordDetailsReplyFragment.newInstance()
            mFollowUpRecordDetailsReplyFragment?.setOnFollowUpRecordDetailsReplyListener(
                this@FollowUpRecordDetailsFragment
            )
            mFollowUpRecordDetailsLoveFragment =
                FollowUpRecordDetailsLoveFragment.newInstance()

            mFragment = arrayListOf(
                mFollowUpRecordDetailsReplyFragment!!
                , mFollowUpRecordDetailsLoveFragment!!
            )

            mCommonListTabAdapter =
                CommonListTabAdapter(
                    childFragmentManager,
                    mTabLayoutList,
                    mFragment
                )
            vp_view.adapter = mCommonListTabAdapter
            // Set to the number of tabs so neither page is destroyed while the other is shown.
            vp_view.offscreenPageLimit = mTabLayoutList.size //缓存的页面
            mTabLayoutList.forEach {
                tablayout.addTab(tablayout.newTab().setText(it))
            }
            //链接ViewPager
            tablayout.setupWithViewPager(vp_view)
        }
    }

    /** 进取 跟进记录底部 */
    private fun inflateVsFollowUpRecordDetailsBottomViewLayout(it: AppFollowRecordGetPageListItem.Bean.DataBean?) {
        // On every load, the counts and flags are copied from the record, replacing any local
        // increments made since the last load.
        it?.let {
            if (mVsFollowUpRecordDetailsBottomViewLayout == null) {
                mVsFollowUpRecordDetailsBottomViewLayout =
                    vs_follow_up_record_details_bottom_view_layout.inflate()
                mCrmFollowUpRecordBottomItemView.setData(
                    0
                    , it
                    , this
                )
            }
            /** 回复数量个私有变量 */
            mReplyCount = it.replyCount
            /** 点赞数量 */
            mGoodCount = it.goodCount
            /** 是否点赞 */
            mIsGood = it.isIsGooded
            /** 是否收藏 */
            mIsFavorite = it.isIsCollected
            //回复数量
            setCommentNumber()
            //转发
            tv_forward.text = getString(R.string.crm_name_forward)
            //点赞 p.s.调用了 更新点赞的方法
            setLoveNumber()
            //更多
            tv_more.text = getString(R.string.crm_name_more)
        }
    }

    /**
     * 设置 回复数量（mReplyCount）
     */
    private fun setCommentNumber() {
        // A count of 0 shows the "comment" label and 4 shows "4". Tab 0's title is rewritten and
        // the adapter is notified so the tab strip can pick up the new title.
        tv_comment?.text =
            if (mReplyCount > 0) "$mReplyCount"
            else (
                //"评论"
                    getString(R.string.crm_name_comment)
                    )
        if (mTabLayoutList.size > 0) {
            mTabLayoutList[0] = getString(R.string.crm_name_reply, " $mReplyCount ")
            mCommonListTabAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置 点赞状态和数量（mIsGood、mGoodCount）
     */
    private fun setLoveNumber() {

        // The icon and colour follow mIsGood. The text shows the count, or a prompt when the count
        // is 0.
        if (mIsGood) {//点赞
            iv_love.setImageResource(R.mipmap.crm_currency_icon_thumbsuped)
            tv_love.setTextColor(UIUtils.getColor(R.color.crm_color_ffff8f33))
        } else {
            iv_love.setImageResource(R.mipmap.crm_report_icon_30)
            tv_love.setTextColor(UIUtils.getColor(R.color.crm_color_ffbbc0be))
        }

        if (mGoodCount > 0) {
            tv_love?.text = "$mGoodCount"
        } else {
            tv_love.text = (
                //"点个赞吧"
                    getString(R.string.crm_name_give_the_thumbs_up)
                    )
        }

        // Updates tab 1's title only once the tabs exist.
        if (mTabLayoutList.size > 1) {
            mTabLayoutList[1] = getString(R.string.crm_name_love, " $mGoodCount ")
            mCommonListTabAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 评论数量更新
     */
    private fun upCommentNum() {
        // Local increment only, for example from 2 to 3. The reply list reloads, but the detail
        // does not.
        mReplyCount++
        setCommentNumber()
        upReplyList()
    }

    // The spinner stops after a fixed 500 ms, whether or not the detail has arrived. The callback
    // runs on the Timer's own thread, and cancel ends that thread after the single run.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        upDataList()
        val timer = Timer()
        timer.schedule(500) {
            refreshLayout.finishRefresh()
            timer.cancel()
        }
    }

    override fun onClick(view: View?, viewId: Int) {
        when (viewId) {
            // Tapping the area outside the editor closes the panel and throws away the draft.
            R.id.view_et_content -> {
                hideKeyboard()
                ll_et_content.visibility = View.GONE
                mReplyBottomEditTextView.cleanAllData()
            }
            R.id.ll_et_content -> {
            }
            R.id.ll_related_business_show -> {//关联商机折叠
                // Does nothing with three or fewer items. Otherwise it swaps between the full list
                // (-1) and the first three, and turns the arrow to match.
                if (relationBusinessList.size > 3) {
                    isShowRelatedBusiness = !isShowRelatedBusiness
                    val size = if (isShowRelatedBusiness) -1 else 3
                    mFollowUpRecordDetailsRelatedBusinessAdapter.setNewData(
                        getRelationBusinessNumberList(
                            size
                        )
                    )
                    if (isShowRelatedBusiness) {
                        iv_related_business_show.animate().rotation(180f)
                        tv_related_business_show.text =
                            UIUtils.getString(R.string.crm_name_put_it_away)
                    } else {
                        iv_related_business_show.animate().rotation(0f)
                        tv_related_business_show.text =
                            UIUtils.getString(R.string.crm_name_expand_more)
                    }
                }
            }
            R.id.visit_track_ll -> {
                if (mRecordId.isNotBlank()) {
                    mCurrencyPresenter.getTicketOfficialCarGet()
                }
            }
            // The current row count decides the direction. More than three rows means the list is
            // expanded, so it folds back to foldData; otherwise it expands to allData. For
            // example, with 5 tracks: 3 rows, tap, 5 rows, tap, 3 rows.
            R.id.ll_related_track_show -> {
                if (mTrackAdapter.data.size > 3) {
                    mTrackAdapter.setNewData(mTrackAdapter.foldData)
                    iv_related_track_show.animate().rotation(0f)
                    tv_related_track_show.text =
                        UIUtils.getString(R.string.crm_name_expand_more)
                } else {
                    mTrackAdapter.setNewData(mTrackAdapter.allData)
                    iv_related_track_show.animate().rotation(180f)
                    tv_related_track_show.text =
                        UIUtils.getString(R.string.crm_name_put_it_away)
                }
            }
        }
    }

    /**
     * 弹出回复框
     */
    override fun onFollowUpRecordEditText(
        layoutPosition: Int,
        id: String,
        name: String
    ) {
        // The tapped user's name is put into the hint. The id parameter is not used here.
        ll_et_content.visibility = View.VISIBLE
        mReplyBottomEditTextView.setEditHintText("回复@$name")
    }

    /**
     * 上传图片
     * @param localMedias 选中的多个图片
     */
    private fun setUploadImage(
        localMedias: ArrayList<LocalMedia>?,
        pathList: ArrayList<String>
    ) {
        // A null list is ignored. Otherwise the uploaded image and its server path are added to
        // the reply editor.
        if (localMedias != null) {
            mReplyBottomEditTextView.upImageList(localMedias, pathList)
        }
    }

    /**
     * 去选择照片
     */
    override fun onReplyBottomCameraClick(number: Int) {
        // number is passed on as the selection limit. The result arrives in onActivityResult under
        // the same request code.
        if (isAddPicture) {
            ToastUtil.show(getString(R.string.crm_name_uploading_please_wait))
            return
        }
        //188 为图片选择的请求码
        PictureSelectorUtils.openGallery(
            this,
            number, 1, 188
        )
    }

    /**
     * 去选择通讯录
     */
    override fun onReplyBottomMiddleHeelClick() {
        // The picker reports the chosen contacts back through onPickConfirmClick.
        start(BookPickFragment.newInstance(
            //通讯录
            getString(R.string.crm_name_address_book)
            , null
            , 1
        ).apply {
            mOnBookPickConfirmClickListener = this@FollowUpRecordDetailsFragment
        })
    }

    /**
     * 发送回复的文字和图片 回复列表
     * param[mCommentContent] 回复的内容
     * param[mLocalMediaPathList] 上传完后返回的图片地址列表
     */
    override fun onReplyBottomSendClick(
        mCommentContent: String,
        mCommentRemindUsersItemList: ArrayList<CommentRemindUsersItem>,
        mLocalMediaPathList: ArrayList<String>
    ) {
        // The reply fragment sends the request. If the tab stub has not been inflated yet, it is
        // null and nothing is sent.
        mFollowUpRecordDetailsReplyFragment?.sendMComment(
            mCommentContent,
            mLocalMediaPathList,
            mCommentRemindUsersItemList
        )
    }

    /**
     * 成功 发送回复列表
     */
    override fun onSuccessedContent() {
        // Closes the keyboard and panel and clears the draft after a reply has been sent.
        hideKeyboard()
        ll_et_content.visibility = View.GONE
        //清空
        mReplyBottomEditTextView.cleanAllData()
    }

    /**
     * 回复@用户的回调
     * @param bookSelectedMap 选中的用户集合
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // Only one user is kept. Each non-null value overwrites the previous one, so with several
        // picks the user chosen depends on the HashMap's iteration order.
        var bookCollectPersonnelItem: BookCollectItem? = null
        for ((_, value) in bookSelectedMap) {
            if (value != null) {
                bookCollectPersonnelItem = value
            }
        }
        bookCollectPersonnelItem?.let {
            mReplyBottomEditTextView.setAtUserName(it.id.toString(), it.userName)
        }
    }

    // position is the index of the image shown first.
    private fun showImage(imageList: ArrayList<String>, position: Int) {
        PictureSelectorUtils.openExternalUrlPreview(
            this,
            position,
            imageList
        )
    }

    /**
     * 开始上传图片
     */
    override fun onStartUpload(upLoadeId: String?) {
        // A loading dialog is shown for each upload start. Every success or error callback
        // dismisses it.
        showLoadingDialog()
    }

    /**
     * 上传成功图片 返回地址
     * @param appUrlPath app地址
     * @param fullUrlPath 完整地址
     * @param upLoadeId 本地标记Id 用数组中的Id 匹配
     */
    override fun onUploadSuccess(upLoadeId: String?, fullUrlPath: String?, appUrlPath: String?) {
        // Callbacks are matched to batch items by upload id. An empty path counts as a failure.
        // Callbacks arriving after destruction are ignored entirely, including the counter.
        // Otherwise, for example with 3 images after two callbacks, the counter is 1 and
        // isAddPicture stays true.
        if (!mFragmentIsDestroy) {
            mUploadeLocalMedias.forEach {
                if (upLoadeId == it.upLoadeId) {
                    if (!appUrlPath.isNullOrEmpty()) {
                        setUploadImage(arrayListOf(it.localMedia), arrayListOf(appUrlPath))
                    } else {
                        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                    }
                }
            }
            dismissLoadingDialog()
            upDataPictureNumber -= 1
            isAddPicture = upDataPictureNumber > 0
        }
    }

    // An error is counted toward the batch like a success, so a failed image does not block the
    // next pick.
    override fun onUploadError(upLoadeId: String?, e: CommonException?) {
        if (!mFragmentIsDestroy) {
            showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
            dismissLoadingDialog()
            upDataPictureNumber -= 1
            isAddPicture = upDataPictureNumber > 0
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Each request's result is matched by tag. Unknown tags are ignored.
        when (tag) {
            mResponseTag -> setData(data)
            // The deleted id is posted to the follow-up list and the collection list so both drop
            // the record, and then this screen closes.
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_REMOVE -> {
                //删除成功
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                //更新跟进列表
                RxBus.getDefault().post(FollowUpRecordEvent(true, mId,moduleType))
                //p.s.更新关联[收藏列表]
                RxBus.getDefault().post(MineCollectDeleteEvent(mId, true))
                pop()
            }
            // isLove is true for both like and cancel events; isLoveType carries the direction,
            // true for a like and false for a cancel.
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD -> {
                //点赞成功
                ToastUtil.show(getString(R.string.crm_name_like_success))
                onSuccessedGood(true)
                val event = FollowUpRecordEvent()
                event.id = mId
                event.isLove = (true)
                event.isLoveType = (true)
                RxBus.getDefault().post(event)
            }
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL -> {
                //取消点赞
                ToastUtil.show(getString(R.string.crm_name_cancel_likes))
                onSuccessedGood(false)
                val event = FollowUpRecordEvent()
                event.id = mId
                event.isLove = (true)
                event.isLoveType = (false)

                RxBus.getDefault().post(event)
            }
            // Collect events set isCollect to true, and isCollectType carries the direction.
            // Adding posts an empty id to the collection list; deleting posts the response data as
            // text.
            CRMApiUrl.CRM_COLLECT_ADD -> {
                //收藏成功
                ToastUtil.show(getString(R.string.crm_name_collection_successful))
                onSuccessedFavorite(true)
                val event = FollowUpRecordEvent()
                event.id = (mId)
                event.isCollect = (true)
                event.isCollectType = (true)
                RxBus.getDefault().post(event)
                //p.s.更新关联[收藏列表]
                RxBus.getDefault().post(MineCollectDeleteEvent("", true))
            }
            CRMApiUrl.CRM_COLLECT_DELETE -> {
                //取消收藏成功
                ToastUtil.show(getString(R.string.crm_name_cancel_collection))
                onSuccessedFavorite(false)
                val event = FollowUpRecordEvent()
                event.id = (mId)
                event.isCollect = (true)
                event.isCollectType = (false)
                RxBus.getDefault().post(event)
                //p.s.更新关联[收藏列表]
                RxBus.getDefault().post(MineCollectDeleteEvent(data?.toString(), true))

                // When opened from the collection list, un-collecting leaves this screen.
                if (intoType == 2) {
                    pop()
                }
            }
            mJurisdictionType -> onSuccessedJurisdiction(data)//权限
            // Anything other than a String leaves url empty, including null, since the failed cast
            // is caught. A page opens only when both mRecordId and url are non-blank.
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET -> {
                var url = ""
                try {
                    url = data as String
                } catch (e: Exception) {
                }
                if (mRecordId.isNotBlank()) {
                    if (url.isNotBlank()) {
                        CRMH5Help.getInstance().commonJumpPubCar(CarRouteEnum.RouteInfo, url, mRecordId)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 点赞成功后
     */
    private fun onSuccessedGood(bo: Boolean) {
        // Adjusts the count by one and clamps it. For example, a cancel at count 0 gives -1, which
        // becomes 0. It then redraws the like UI and reloads the like list.
        if (bo) {
            mGoodCount++
        } else {
            mGoodCount--
        }
        if (mGoodCount <= 0) {
            mGoodCount = 0
        }
        mIsGood = bo
        setLoveNumber()
        upLoveList()
    }

    /**
     * 收藏成功后
     */
    private fun onSuccessedFavorite(bo: Boolean) {
        // Only the flag changes. The next showMoreDialog reads it to label the collect item.
        mIsFavorite = bo
    }

    override fun onDestroyView() {
        // The keyboard helper is detached while the view still exists, before super tears it down.
        mReplyBottomEditTextView?.onDetachKeyboardUtil(mSupportActivity)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //图片选择的请求码
            188 -> {
                // Earlier batch tracking is dropped. An empty or cancelled pick leaves the counter
                // untouched. The counter is set to the full batch size before any upload starts,
                // so each callback counts down from it.
                if (resultCode == Activity.RESULT_OK) {
                    mUploadeLocalMedias.clear()
                    //图片选择结果回调
                    val images =
                        PictureSelector.obtainMultipleResult(data) as? ArrayList<LocalMedia>
                    if (images.isNullOrEmpty()) return
                    upDataPictureNumber = images.size
                    isAddPicture = upDataPictureNumber > 0
                    for (i in images) {
                        val localMedia = i
                        val tag = ScheduleUploadImageItem(localMedia)
                        UploadService.instance.uploadFile(tag.upLoadeId, localMedia, this)
                        mUploadeLocalMedias.add(tag)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 是否显示弹窗 判断权限
     */
    private fun showMoreDialog() {
        // The dialog opens if the user may collect or may delete; with neither, only a "no access"
        // toast appears.
        val isIsJurisdiction = mJurisdictionData.isCollectionOfFollowUpRecordsJurisdiction
        val isDelete = isDeleteStatic(isCanDelete, createdBy)
        if (!isIsJurisdiction && !isDelete) {
            //您当前没有访问权限
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            return
        }
        BottomMoreListDialog.newInstance(
            context
        )?.setOnBottomMoreDialogListener(
            context
            , CRMDataUtils.getFollowUpRecordMoreList(
                context
                , isIsJurisdiction//收藏
                , isDelete//删除
                , mIsFavorite//是否收藏
            )
            , object : OnBottomMoreListDialogListener {
                override fun onItemClick(item: String) {
                    // Items are matched by their displayed text, so this only works while the
                    // labels equal these string resources.
                    if (item == getString(R.string.crm_name_cancel_collection) || item == getString(
                            R.string.crm_name_collection
                        )
                    ) {
                        if (mId.isEmpty()) return
                        mPresenter.getAppBussinessCollect(mIsFavorite, mId)
                    } else if (item == getString(R.string.crm_name_delete)) {
                        if (mId.isEmpty()) return
                        SimpleTwoButtonDialog.newInstance(context)
                            .setNoTitle()
                            .setContentText(
                                //"确定删除当前跟进记录？"
                                UIUtils.getString(R.string.crm_name_delete_the_follow_up_record)
                            )
                            .setSureBtnListener(object : OnBtnConfirmListener {
                                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                    dialog?.dismissDialog()
                                    // The request is sent only after the user confirms. Its
                                    // success arrives under the remove tag in onDataSuccessed.
                                    mPresenter.appFollowRecordDelete(
                                        mId,
                                        moduleType,
                                        moduleId,
                                        moduleTeamId
                                    )
                                }
                            })
                            .showDialog()
                    }

                }
            }
        )?.showDialog()
    }

    /**
     * isCanDelete == 1 自己创建 开放删除权限
     * 静态权限判断 可删除 = 开放品牌 与 自己提交的
     */
    private fun isDeleteStatic(isCanDelete: String, createdBy: String): Boolean {
        // Both branches need the delete permission. With createdBy set, the current user's id must
        // equal it: for example, createdBy "42" allows user 42 and refuses user 7. With createdBy
        // empty, isCanDelete must be "1" or "true".
        if (!TextUtils.isEmpty(createdBy)) {
            //如果是自己提交的 判断数据权限
            if (mJurisdictionData.isDeleteFollowUpRecordsJurisdiction) {
                if (APPHelp.getInstance().getUserData().id.toString() == createdBy) {
                    return true
                }
            }
        } else {
            if (mJurisdictionData.isDeleteFollowUpRecordsJurisdiction && (isCanDelete == "1" || isCanDelete == "true")) {
                return true
            }
        }
        return false
    }

    /**
     * 点赞点击
     */
    private fun onLoveClick() {
        // The current mIsGood state is sent. The result comes back under either the like tag or
        // the cancel tag.
        mPresenter.getAppBussinessGood(mIsGood, mId)
    }

    /** 跟进记录详情根据权限改版 */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        (data as? ArrayList<AppSysMenuFollowMenuListItem.Bean>).let {
            if (it.isNullOrEmpty()) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return@let
            }
            mJurisdictionData =
                ModularJurisdictionUtils.getFollowUpRecordJurisdictionData(it)
        }
    }

    // The size argument is used as the index of the first image shown, with 0 when it is null.
    override fun onFollowUpRecordItemImageClick(
        position: Int?,
        imageUrls: java.util.ArrayList<String>?,//原图 p.s. url
        size: Int?
    ) {
        if (!imageUrls.isNullOrEmpty()) {
            showImage(imageUrls, size ?: 0)
        }
    }

    // Opens the map in mode 3. Null coordinates and city become empty strings.
    override fun onFollowUpRecordItemAddressClick(
        position: Int?,
        longitude: String?,
        latitude: String?,
        city: String?
    ) {
        start(
            CommonMapFragment.newInstance(
                3,
                longitude ?: "",
                latitude ?: "",
                city ?: ""
            ) as ISupportFragment
        )
    }

    // Opens the record's source business by id and type.
    override fun onFollowUpRecordItemSourceBusinessOpportunityClick(
        position: Int?,
        businessId: String?,
        businessType: String?
    ) {
        CRMStartRelatedUtils().startFollowRelatedBusiness(this, businessId, businessType)
    }

    // Only shows a fixed toast; nothing is forwarded.
    override fun onFollowUpRecordBottomItemViewForward(
        position: Int?,
        id: String?
    ) {
        ToastUtil.show("跳转到IM")
    }

    // The arguments are ignored; the fragment's own mIsGood and mId decide the request.
    override fun onFollowUpRecordBottomItemViewLove(
        position: Int?,
        id: String?,
        isLove: Boolean?
    ) {
        onLoveClick()
    }

    // Opens the comment screen with type 2 for this record's id.
    override fun onFollowUpRecordBottomItemViewComment(
        position: Int?,
        id: String?
    ) {
        start(CommentFragment.newInstance(2, mId) as ISupportFragment)
    }

    // The arguments are ignored. showMoreDialog uses the fields set by the last detail load and
    // permission response.
    override fun onFollowUpRecordBottomItemViewMore(
        position: Int?,
        id: String?,
        isIsCollected: Boolean?,
        isCanDelete: String?, createdBy: String?
    ) {
        showMoreDialog()
    }

    override fun onFollowUpRecordItemAvatarClick(position: Int?, avatar: String?) {
    }

    override fun onFollowUpRecordItemClick(position: Int?, id: String?) {
    }

    // Same route as the source-business click, using the tapped row's id and type.
    override fun onItemFollowUpRecordDetailsRelatedBusinessClick(
        id: String,
        type: String
    ) {
        CRMStartRelatedUtils().startFollowRelatedBusiness(this, id, type)
    }

    companion object {
        /**
         * The keys here must match those read in initView. A null teamId ends up as "" through the
         * fallback there.
         */
        fun newInstance(
            intoType: Int = 1,//1 跟进记录列表 2 跟进记录收藏
            mId: String = "",
            moduleId: String = "",//模块id
            moduleType: String = "",//模块类型
            teamId: String? = ""//模块团队id
        ) = FollowUpRecordDetailsFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt("INTO", intoType)
                    putString("ID", mId)
                    putString("MODULE_ID", moduleId)
                    putString("MODULE_TYPE", moduleType)
                    putString("TEAM_ID_S", teamId)
                }
            }
    }

    /**
     * 拜访轨迹记录id
     * */
    private var mRecordId = ""

}
