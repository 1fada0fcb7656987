/*
 * Runs a form screen that creates one follow-up record for the business object whose id, name and
 * type arrive as fragment arguments. The follow-up type options come from a dictionary request
 * made after the enter animation. A combineLatest over the type, time and content fields keeps
 * mFollowType, mFollowDate, mContent and the isRelease gate current as the user edits. Text entry
 * is shared between the system keyboard and an emoji panel, coordinated by the isClickExpression
 * and isClickKeyboard flags that the keyboard visibility callback consumes. Photos upload per file
 * through UploadService callbacks, and location comes from a map screen or a punch-in record.
 * release() sends everything in one presenter call, and onDataSuccessed either broadcasts refresh
 * events and leaves or shows the failed associations and drops them from the related list.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.KeyboardHelper
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PunchInRecordEvent
import com.telneria.xxf.mainFunctionModule.event.SendFollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordAddItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackInstanceBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.location.CommonMapFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem
import com.telneria.xxf.views.listener.OnCommonUploadPictureManyViewListener
import com.example.emojilibrary.emoji.Emoji
import com.example.emojilibrary.emoji.FaceFragment
import com.example.kpswitchconflictutils.keyboard.util.KeyboardUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.crm_fragment_send_follow_up_record.*

/**
 * 发起跟进记录
 */
class SendFollowUpRecordFragment : BaseFunctionFragment(),
    OnCommonUploadPictureManyViewListener,
    BookPickFragment.OnBookPickConfirmClickListener, UploadService.OssServiceResponseListener {
    // Raw INTO argument; initView replaces it with the value normalised by
    // CRMDataUtils.getSendFollowUpRecordIntoType, and mBusinessType is derived from that
    // normalised value.
    private var intoType: Int = 1
    private var intoName: String = ""
    // Id of the business object the record is posted against; release() keeps it out of the
    // related-business list, and onDataSuccessed compares the returned businessId with it to
    // decide success.
    private var mId: String = ""
    // Request code for the visit-track screen, matched in onFragmentResult; the map screen uses
    // the literal code 1, so these two must stay different.
    private var mUpVisitCode = 2
    // Stays empty unless a punch-in record with a non-empty id was passed in; it is sent unchanged
    // in the add request.
    private var mPunchInRecordId = ""
    // Comma-style team id text from the arguments, split by CRMDataUtils.splitStringName when the
    // related-business list is first seeded.
    private var mTeamIds = ""
    private var isSearch = false

    companion object {
        /**
         * Packs the arguments under the keys initView reads back. The punch-in item is stored only
         * when non-null, so without it the later safe cast yields null. A null teamIds is stored
         * as null and becomes "" through the fallback in initView.
         */
        fun newInstance(
            intoType: Int = 1,
            name: String = "",
            mId: String = "",
            teamIds: String? = "",
            punchInRecordItem: PunchInRecordItem? = null,
            isSearch: Boolean = false
        ): SendFollowUpRecordFragment {
            val fragment = SendFollowUpRecordFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putString("NAME", name)
            bundle.putString("ID", mId)
            bundle.putString("TEAM_ID_S", teamIds)
            bundle.putBoolean("IS_SEARCH", isSearch)
            if (punchInRecordItem != null) {
                bundle.putSerializable("PUNCH_IN_RECORD_ITEM", punchInRecordItem)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 拜访记录的item
     */
    private var visitTraceRecordVO: ArrayList<FollowVisitTrackItem.Bean>? = null
    // Registered in initPresenter; the results of its requests come back through onDataSuccessed,
    // distinguished by request URL.
    private val mPresenter = FollowPresenter()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_send_follow_up_record
    }

    // Set when a related-business update arrives while this fragment is hidden, so onHiddenChanged
    // can redraw the chips once it is shown again.
    private var isUpData: Boolean = false
    // Replaces the related-business list from a SendFollowUpRecordEvent. Events are ignored after
    // destruction, when isUpData is false, when the item is null or when its list is empty, so an
    // empty selection never clears the current list. A visible fragment redraws at once; a hidden
    // one defers the redraw through isUpData.
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(SendFollowUpRecordEvent::class.java)
            .subscribe {
                if (mFragmentIsDestroy) {
                    return@subscribe
                }
                if (it != null && it.isUpData && it.getmFollowRelatedBusinessItem() != null) {
                    val mItem = it.getmFollowRelatedBusinessItem()
                    if (mItem.list.isNullOrEmpty()) {
                        return@subscribe
                    }
                    // The flag is raised before the visibility check, so only the hidden case
                    // keeps it set for onHiddenChanged to consume.
                    isUpData = true
                    mFollowRelatedBusinessItemList = it.getmFollowRelatedBusinessItem().list
                    if (this@SendFollowUpRecordFragment.isVisible) {
                        isUpData = false
                        upFlRelatedBusiness()
                    }
                }
            })
    }

    // Consumes a related-business update deferred by registerRxBus, redrawing the chips only when
    // the page becomes visible and is not destroyed.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //页面可见 
        if (!hidden && !mFragmentIsDestroy) {
            if (isUpData) {
                isUpData = false
                upFlRelatedBusiness()
            }
        }
    }


    // Reads the arguments with fallbacks ("- -" for the name, 1 for INTO, "" for ids), then builds
    // the related chips, keyboard handling and emoji panel, and starts with the emoji button
    // showing.
    override fun initView(savedInstanceState: Bundle?) {
        intoName = arguments?.getString("NAME") ?: "- -"
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        intoType = arguments?.getInt("INTO") ?: 1
        isSearch = arguments?.getBoolean("IS_SEARCH") ?: false
        mPunchInRecordItem =
            arguments?.getSerializable("PUNCH_IN_RECORD_ITEM") as? PunchInRecordItem
        mId = arguments?.getString("ID") ?: ""
        crm_toolbar.rightTextView.visibility = View.GONE
        nsv_view.visibility = View.GONE
        ll_bottom.visibility = View.GONE
        commonUploadPictureManyView.visibility = View.GONE
        ll_address.visibility = View.GONE
        crm_toolbar.rightTextView.visibility = View.VISIBLE
        nsv_view.visibility = View.VISIBLE
        ll_bottom.visibility = View.VISIBLE
        // Normalisation must come before getBusinessTypeInt, and both before initRelatedBusiness,
        // which seeds the list with mBusinessType.
        intoType = CRMDataUtils.getSendFollowUpRecordIntoType(intoType)
        mBusinessType = CRMDataUtils.getBusinessTypeInt(intoType)
        initRelatedBusiness()
        initKey()
        initEmoji()
        setSwitchToPanel(true)
    }

    // Shows the business name, a "0/1000" counter and today's date as the default time;
    // setPunchInRecordView then overwrites the time when a punch-in record is present.
    override fun initData(savedInstanceState: Bundle?) {
        tv_business_object.text = intoName
        tv_content_count.text = "0/$maxContentLength"
        formView_follow_up_time.rightTextView.setText(CRMTimeUtils.getCurrentDate().toString())
        setPunchInRecordView()
    }

    // Loads the follow-up type dictionary; the response reaches setListTopData through
    // onDataSuccessed.
    override fun initAnimationEndData() {
        mPresenter.getAppSystemDictGetList()
    }

    // Seeds mFollowRelatedBusinessItemList through CRMDataUtils with this record's business type,
    // the fixed "1", mId, the name and the split team ids, then draws it.
    private fun initRelatedBusiness() {
        fl_related_business.setChildVerticalSpacing(12)
        fl_related_business.setChildHorizontalSpacing(15)
        mFollowRelatedBusinessItemList = CRMDataUtils.setFlRelatedBusinessItem(
            mFollowRelatedBusinessItemList,
            mBusinessType,
            "1",
            mId,
            intoName,
            CRMDataUtils.splitStringName(mTeamIds)
        )
        upFlRelatedBusiness()
    }

    // Rebuilds the chip row from scratch: one chip per group that has at least one relation,
    // showing the business type label and the relation count. Groups with a null or empty
    // relationBusinessList are inflated but never added.
    private fun upFlRelatedBusiness() {
        fl_related_business.removeAllViews()
        if (mFollowRelatedBusinessItemList.isNullOrEmpty()) {
            return
        }
        mFollowRelatedBusinessItemList?.forEach {
            val childView = LayoutInflater.from(context)
                .inflate(R.layout.crm_adapter_follow_related_business, null)
            val tvNumber = childView.findViewById<TextView>(R.id.tv_number)
            val tvTitle = childView.findViewById<TextView>(R.id.tv_title)
            val number = it.relationBusinessList?.size ?: 0
            if (number > 0) {
                var businessTypeString = CRMDataUtils.getBusinessTypeString(it.relationBusinessType)
                // Labels longer than five characters are cut: a seven-character type name shows
                // its first five characters followed by "...".
                if (businessTypeString.length > 5) {
                    businessTypeString = "${businessTypeString.substring(0, 5)}..."
                }
                tvTitle.text = businessTypeString
                tvNumber.text = number.toString()
                fl_related_business.addView(childView)
            }
        }
    }

    /**
     * 本文最大长度
     */
    private var maxContentLength = 1_000

    /**
     * 初始化键盘
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // Both layout listeners are kept only so onDestroyView can detach them from the activity.
    private var mVisibilityEventListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // Wires the keyboard-panel helpers, the whole-token delete key handling, the live character
    // counter and the length filter on the content field.
    private fun initKey() {
        // 监听输入法隐藏与显示
        mOnGlobalLayoutListener = KeyboardUtil.attach(activity, panel_root)
        //监听虚拟键盘的消失和显示
        mVisibilityEventListener =
            KeyboardHelper.setVisibilityEventListener(
                activity,
                object : KeyboardHelper.KeyboardVisibilityEventListener {
                    // When the keyboard opens, the photo strip and address row are hidden to make
                    // room. When it closes for any reason other than an emoji-button tap, the
                    // address row returns if an address is set, and the photo strip returns
                    // through onListenerNumber, which keeps it hidden at zero pictures.
                    override fun onVisibilityChanged(isOpen: Boolean, statusBarHeight: Int): Boolean {
                        if (isOpen) {
                            commonUploadPictureManyView.visibility = View.GONE
                            ll_address.visibility = View.GONE
                        } else {
                            if (isClickExpression) {
                                commonUploadPictureManyView.visibility = View.GONE
                                ll_address.visibility = View.GONE
                            } else {
                                if (!TextUtils.isEmpty(mAddress)) {
                                    ll_address.visibility = View.VISIBLE
                                }
                                onListenerNumber(null, commonUploadPictureManyView.getListNumber())
                            }
                        }

                        // Each tap flag is consumed once. After an emoji tap, a close shows the
                        // keyboard button; an open hides the panel and shows the emoji button.
                        // After a keyboard tap, the button follows isOpen. Any other change hides
                        // the panel and shows the emoji button.
                        if (isClickExpression) {
                            isClickExpression = false
                            if (isOpen) {
                                panel_root.visibility = View.GONE
                                setSwitchToPanel(true)
                            } else {
                                setSwitchToPanel(false)
                            }
                        } else if (isClickKeyboard) {
                            isClickKeyboard = false
                            setSwitchToPanel(isOpen)
                        } else {
                            panel_root.visibility = View.GONE
                            setSwitchToPanel(true)
                        }
                        lastIsShowing = isOpen
                        return false
                    }
                }
            )
        et_content.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    try {
                        val selectionStart = et_content.selectionStart
                        val editString = et_content.text!!.toString()
                        if (editString.isEmpty()) {
                            return false
                        }
                        val end = selectionStart - 1
                        if (end < 0) {
                            return false
                        }
                        // When the token's closing character is the first character (end == 0),
                        // this branch is skipped and the single-character delete below removes it.
                        if (end != 0 && "]" == editString.substring(end, selectionStart)) {
                            val startString = editString.substring(0, selectionStart)
                            val startIndex = startString.lastIndexOf("[")
                            if (startIndex == -1) {
                                et_content.text?.delete(end, selectionStart)
                                displayTextView()
                                toSelect(end)
                                return true
                            }
                            et_content.text?.delete(startIndex, selectionStart)
                            displayTextView()
                            toSelect(startIndex)
                            return true
                        }
                        if (end != 0 && "\u2005" == editString.substring(end, selectionStart)) {
                            val startString = editString.substring(0, selectionStart)
                            val startIndex = startString.lastIndexOf("@")
                            if (startIndex == -1) {
                                et_content.text?.delete(end, selectionStart)
                                displayTextView()
                                toSelect(end)
                                return true
                            }
                            et_content.text?.delete(startIndex, selectionStart)
                            displayTextView()
                            toSelect(startIndex)
                            return true
                        }
                        et_content.text?.delete(end, selectionStart)
                        displayTextView()
                        toSelect(end)
                        return true
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }
                return false
            }
        })
        // Updates the counter on every edit, for example "25/1000" for 25 characters.
        RxViewUtils.textChanges(et_content).subscribe { it ->
            tv_content_count.text = String.format("%d/$maxContentLength", it.length)
        }
        CRMViewEditUtils.setEditTextCommontFilters(et_content, maxContentLength)
    }

    // With a punch-in record that has a non-empty id, the location, photo and time come from that
    // record, and the location picker and delete icon are hidden so they stay fixed. The time
    // click handler also refuses edits in this case. Any other launch shows the picker and delete
    // icon.
    private fun setPunchInRecordView() {
        if (mPunchInRecordItem != null) {
            if (!TextUtils.isEmpty(mPunchInRecordItem!!.id)) {
                fl_title_sort_filter_location.visibility = View.GONE
                iv_delete_address.visibility = View.GONE
                mPunchInRecordId = mPunchInRecordItem!!.id.toString()
                mAddress = mPunchInRecordItem!!.address.toString()
                mLatitude = mPunchInRecordItem!!.latitude.toString()
                mLongitude = mPunchInRecordItem!!.longitude.toString()
                tv_address.text = mAddress
                ll_address.visibility = View.VISIBLE
                val localMedia = LocalMedia()
                // Only the preview path gets the stsServerBaseUrl prefix. upData receives the raw
                // imageUrl, the same kind of value onUploadSuccess stores and release() later
                // sends.
                localMedia.setPath("${UploadService.stsServerBaseUrl}${mPunchInRecordItem!!.imageUrl}")
                commonUploadPictureManyView.upData(
                    localMedia,
                    mPunchInRecordItem!!.imageUrl.toString()
                )
                commonUploadPictureManyView.visibility =
                    if (commonUploadPictureManyView.getListNumber() <= 0) View.GONE else View.VISIBLE
                formView_follow_up_time.rightTextView.setText(
                    CRMTimeUtils.getAllTimeFormatConversionToTwo(mPunchInRecordItem!!.createdTime.toString())
                )
                return
            }
        }
        fl_title_sort_filter_location.visibility = View.VISIBLE
        iv_delete_address.visibility = View.VISIBLE

    }

    /**
     * 设置键盘与表情切换
     */
    private var lastIsShowing = false
    // Exactly one of the two toggle buttons is visible afterwards: true shows the emoji button,
    // false shows the keyboard button. Safe calls let it run when the synthetic views are gone.
    private fun setSwitchToPanel(isSwitchToPanel: Boolean) {
        fl_expression?.visibility = View.GONE
        fl_keyboard?.visibility = View.GONE
        if (isSwitchToPanel) {
            fl_expression?.visibility = View.VISIBLE
        } else {
            fl_keyboard?.visibility = View.VISIBLE
        }
    }

    // Collapses the emoji panel and keyboard and restores the emoji button before a dialog or
    // another screen opens. It is skipped after destruction, when the views are no longer usable.
    private fun resetPanelRoot() {
        if (!mFragmentIsDestroy) {
            panel_root.visibility = View.GONE
            hideKeyboard()
            setSwitchToPanel(true)
        }
    }

    /**
     * 是否点击表情
     */
    private var isClickExpression: Boolean = false

    /**
     * 是否点击键盘
     */
    private var isClickKeyboard: Boolean = false

    /**
     * 初始化表情
     */
    private fun initEmoji() {
        // Hosts the emoji grid in fl_content through the child fragment manager; its callbacks
        // edit et_content at the cursor.
        val faceFragment = FaceFragment.Instance()
        faceFragment.setListener(object : FaceFragment.OnEmojiClickListener {
            // Applies the same whole-token deletion rules as the Backspace handler, with no
            // exception guard.
            override fun onEmojiDelete() {
                val editString = et_content.text.toString()
                val selectionStart = et_content.selectionStart
                if (editString.isEmpty()) {
                    return
                }
                val end = selectionStart - 1
                if (end < 0) {
                    return
                }
                if (end != 0 && "]" == editString.substring(end, selectionStart)) {
                    val startString = editString.substring(0, selectionStart)
                    val startIndex = startString.lastIndexOf("[")
                    if (startIndex == -1) {
                        et_content.text?.delete(end, selectionStart)
                        displayTextView()
                        toSelect(end)
                        return
                    }
                    et_content.text?.delete(startIndex, selectionStart)
                    displayTextView()
                    toSelect(startIndex)
                    return
                }
                if (end != 0 && "\u2005" == editString.substring(end, selectionStart)) {
                    val startString = editString.substring(0, selectionStart)
                    val startIndex = startString.lastIndexOf("@")
                    if (startIndex == -1) {
                        et_content.text?.delete(end, selectionStart)
                        displayTextView()
                        toSelect(end)
                        return
                    }
                    et_content.text?.delete(startIndex, selectionStart)
                    displayTextView()
                    toSelect(startIndex)
                    return
                }
                et_content.text?.delete(end, selectionStart)

                displayTextView()
                toSelect(end)
            }

            // Inserts the emoji text at the cursor, or appends it when there is no cursor
            // (selectionStart < 0). The cursor then moves past the insert: cursor 4 with six
            // characters of emoji text ends at 10.
            override fun onEmojiClick(emoji: Emoji?) {
                if (emoji != null) {
                    var string = emoji.content
                    val selectionStart = et_content.selectionStart
                    val editable = et_content.editableText
                    if (selectionStart < 0) {
                        editable.append(emoji.content)
                    } else {
                        editable.insert(selectionStart, string)
                    }
                    displayTextView()
                    toSelect(if (selectionStart < 0) et_content.text.toString().length else selectionStart + string.length)
                }
            }
        })
        childFragmentManager
            .beginTransaction()
            .add(R.id.fl_content, faceFragment)
            .commit()
    }

    // Re-applies CRMViewEditUtils formatting to the whole current text after every programmatic
    // edit. Callers then call toSelect because the cursor position is set separately. Failures are
    // only logged, so the edit itself stands.
    private fun displayTextView() {
        val content = et_content.text.toString()
        try {
            CRMViewEditUtils.setInspectCommentSepListEmojiTexts(
                et_content,
                content,
                context
            )
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    // Moves the cursor only for positions 1..length. A 0, for example after deleting back to an
    // empty field, leaves the cursor wherever the re-render put it.
    private fun toSelect(selectionStart: Int) {
        if (selectionStart > 0) {
            val toString = et_content.text.toString()
            if (selectionStart <= toString.length) {
                et_content.setSelection(selectionStart)
            }
        }
    }

    // Most buttons route to onClick. The form rows get their own multi-click listeners, and the
    // related-business row opens the selection screen with the current list wrapped in a
    // FollowRelatedBusinessItem.
    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.tv_release,
            R.id.fl_photo,
            R.id.fl_expression,
            R.id.fl_keyboard,
            R.id.fl_title_sort_filter_location,
            R.id.fl_at_user,
            R.id.iv_delete_address
        )
        formview_related_business.rightTextView.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                start(SelectFollowUpObjectFragment.newInstance(2, FollowRelatedBusinessItem(mFollowRelatedBusinessItemList)))
            }
        })
        formView_follow_up_type.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                resetPanelRoot()
                showOptionsTypePickerView()
            }
        })
        formView_follow_up_time.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                // Time is locked when the record comes from a punch-in, matching the locked
                // location set in setPunchInRecordView.
                if (mPunchInRecordItem != null && !TextUtils.isEmpty(mPunchInRecordItem?.id)) {
                    return
                }
                resetPanelRoot()
                showTimePickerView()
            }
        })

        // Opens the visit-track picker with the current visit list and date; the result returns
        // through onFragmentResult under mUpVisitCode.
        formView_follow_up_visit.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                startForResult(
                    FollowVisitTrackFragment.newInstance(
                        FollowVisitTrackInstanceBean(visitTraceRecordVO, mFollowDate)
                    ), mUpVisitCode
                )
            }
        })
        // Any touch-down on the root collapses the panel and keyboard. Returning false lets the
        // touch reach child views normally.
        ll_root.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    resetPanelRoot()
                }
                return false
            }
        })
        commonUploadPictureManyView.setListener(this)
        // Derives form state from the type text (t1), time text (t2) and content (t3); it emits
        // only after each source has emitted once. The result is the isRelease gate: true only
        // when all three are non-blank after trimming. The stream is disposed on DESTROY.
        Observable.combineLatest(
            RxViewUtils.textChanges(formView_follow_up_type.rightTextView),
            RxViewUtils.textChanges(formView_follow_up_time.rightTextView),
            RxViewUtils.textChanges(et_content)
        ) { t1: CharSequence?, t2: CharSequence?, t3: CharSequence? ->
            if (!TextUtils.isEmpty(t2?.trim().toString())) {
                // The previous mFollowDate is compared with the new time before it is overwritten.
                // A change that checkFollowSameDayInspectionTime rejects clears the chosen visit
                // records and their label, since they were picked for the old date.
                if (!CRMTimeUtils.checkFollowSameDayInspectionTime(
                        mFollowDate,
                        t2?.trim().toString()
                    )
                ) {
                    visitTraceRecordVO?.clear()
                    visitTraceRecordVO = null
                    formView_follow_up_visit.rightTextView.setText("")
                }
                mFollowDate = t2?.trim().toString()
            }
            // An emptied field leaves mContent at its last non-empty value; release() is still
            // refused because isRelease becomes false.
            if (!TextUtils.isEmpty(t3?.toString())) {
                mContent = t3?.toString().toString()
            }
            // Maps the displayed type name back to its dictionary value. Matching is by exact
            // name, so an unmatched name leaves mFollowType unchanged.
            if (mSystemDictGetItemList.size >= 0 && !TextUtils.isEmpty(t1?.trim().toString())) {
                mSystemDictGetItemList.forEach { item ->
                    if (item.name == t1?.trim().toString()) {
                        mFollowType = item.value
                    }
                }
                checkFormViewFollowUpVisit()
            }
            !TextUtils.isEmpty(t1?.trim().toString()) && !TextUtils.isEmpty(t2?.trim().toString()) && !TextUtils.isEmpty(
                t3?.trim().toString()
            )
        }.compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe { isRelease = it ?: false }

    }

    /**
     * 校验拜访记录的显示处理
     */
    private fun checkFormViewFollowUpVisit() {
        // Compares the dictionary value, not the display name, to show the visit row only for the
        // visit type.
        if ("visit" == mFollowType) {
            formView_follow_up_visit.visibility = View.VISIBLE
        } else {
            formView_follow_up_visit.visibility = View.GONE
        }
    }

    // Both pickers are created on first use and reused afterwards.
    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null
    private var mTimePickerView: EasyTimePickerView? = null
    // Format the time picker writes into the time field; that text is what combineLatest reads
    // into mFollowDate.
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    // If the dictionary has not loaded yet, it is requested again and nothing opens, so the user
    // must tap again once it arrives. Each opening preselects mTypeListPosition, either the
    // dictionary default or the last choice.
    private fun showOptionsTypePickerView() {
        if (mTypeList.size <= 0) {
            mPresenter.getAppSystemDictGetList()
            return
        }
        if (mOptionsTypePickerView == null) {
            mOptionsTypePickerView = EasyOptionsPickerDialog.newInstance(context) as? EasyOptionsPickerDialog<String>
            // Only the displayed name is set here; the change flows through combineLatest, which
            // updates mFollowType and the visit row.
            mOptionsTypePickerView!!.setOptionsSelectListener { options1, option2, options3, _ ->
                formView_follow_up_type.rightTextView.setText(mTypeList[options1])
                mTypeListPosition = options1
            }
            mOptionsTypePickerView!!.setPicker(mTypeList, null, null)
        }
        mOptionsTypePickerView!!.setCurrentItems(
            mTypeListPosition, 0, 0
        )
        mOptionsTypePickerView?.showDialog()
    }

    // The selectable range runs from 1900 up to CRMTimeUtils.getDayBegin(), which is also passed
    // as the initial date. Each opening preselects the date parsed from the current time text, or
    // getDayBegin() when it is empty.
    private fun showTimePickerView() {
        if (mTimePickerView == null) {
            val rangDate = Calendar.getInstance()
            rangDate.set(1900, 1, 1, 9, 0)
            val endDate = Calendar.getInstance()
            val date = CRMTimeUtils.getDayBegin()
            endDate.time = date
            mTimePickerView = EasyTimePickerView.newDateTimeInstance(
                activity,
                true,
                true,
                true,
                true,
                true,
                false,
                endDate,
                rangDate,
                endDate
            ).setRangDate(rangDate, endDate)
                .setOptionsSelectListener { date, _ ->
                    formView_follow_up_time.rightTextView.setText(dateFormat.format(date))
                }
        }
        val mDate: Date = if (!TextUtils.isEmpty(formView_follow_up_time.rightTextView.text.toString())) {
            CRMTimeUtils.strCurrentToDate(formView_follow_up_time.rightTextView.text.toString())
        } else {
            CRMTimeUtils.getDayBegin()
        }
        mTimePickerView?.upDateSelectedDate(mDate)
        mTimePickerView?.showDialog()
    }

    /**
     * 发起跟进数据
     */
    private var mImageUrls = ArrayList<String>()
    // Receives one entry from setAtUserName for each inserted mention. At release it is combined
    // with mContent through CRMDataUtils.getInspectCommentSepList.
    private var mRemindUsers = ArrayList<CommentRemindUsersItem>()

    /**
     * 跟进内容记录
     */
    private var mContent = ""
    // Related businesses grouped by relationBusinessType. It is seeded in initRelatedBusiness,
    // replaced by the RxBus event or by eliminateFollowRelatedBusiness after a partial failure,
    // and drawn by upFlRelatedBusiness.
    private var mFollowRelatedBusinessItemList: ArrayList<FollowRelatedBusinessItem.Bean> = ArrayList()
    // Dictionary beans. mTypeList holds their names in the same order, so a picker index is also
    // an index into this list.
    private var mSystemDictGetItemList = ArrayList<SystemDictGetItem.Bean>()

    /**
     *  跟进记录类型
     */
    private var mFollowType = ""
    // Shared by reference with the picker created in showOptionsTypePickerView; setListTopData
    // clears and refills this same list.
    private var mTypeList = ArrayList<String>()
    // Default or last chosen index into mTypeList; setListTopData keeps the old value when no bean
    // is marked default.
    private var mTypeListPosition = 0

    /**
     * 跟进时间
     */
    private var mFollowDate = ""

    /**
     * 业务类型
     */
    private var mBusinessType = ""

    /**
     * 经纬度数据
     */
    private var mAddress = ""
    // Coordinates are kept as the string form of doubles, and all three are reset to "" when the
    // address is removed.
    private var mLatitude = ""
    private var mLongitude = ""
    // Set only from the arguments; a non-empty id switches the form into punch-in mode in several
    // handlers.
    private var mPunchInRecordItem: PunchInRecordItem? = null

    // Refuses while an earlier selection is still uploading, and when no slots are left (the toast
    // shows the maximum). The dialog is built once; camera and gallery results both return as
    // CHOOSE_REQUEST in onActivityResult.
    override fun onDefaultUploadClick(maxUploadeNums: Int) {
        resetPanelRoot()
        if (isAddPicture) {
            ToastUtil.show(getString(R.string.crm_name_uploading_please_wait))
            return
        }
        if (commonUploadPictureManyView.getDefaultUploadNumber() <= 0) {
            ToastUtil.show(
                String.format(
                    getString(R.string.crm_name_upload_at_most_placeholder),
                    commonUploadPictureManyView.getmMaxUploadeNums().toString()
                )
            )
            return
        }
        if (mUploadePhotoDialog == null) {
            mUploadePhotoDialog =
                UploadePhotoDialog.newInstance(context).onTakeClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        PictureSelectorUtils.openCamera(
                            this@SendFollowUpRecordFragment,
                            PictureConfig.CHOOSE_REQUEST
                        )
                    }
                }).onAlbumClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The gallery limit is read at each tap, so it reflects pictures added
                        // since the dialog was built.
                        PictureSelectorUtils.openGallery(
                            this@SendFollowUpRecordFragment,
                            commonUploadPictureManyView.getDefaultUploadNumber(),
                            PictureConfig.TYPE_IMAGE,
                            PictureConfig.CHOOSE_REQUEST
                        )
                    }
                })
        }
        mUploadePhotoDialog?.showDialog()
    }

    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    // Previews only items that have a LocalMedia, turning each stored relative path into a full
    // URL with stsServerBaseUrl.
    override fun onImageViewClick(
        mPicListitem: MutableList<CommonUploadPictureManyViewItem>?,
        mImagePosition: Int
    ) {
        resetPanelRoot()
        if (mPicListitem != null) {
            try {
                val dataList = ArrayList<String>()
                mPicListitem.forEach { item ->
                    if (item.localMedia != null) {
                        dataList.add(UploadService.stsServerBaseUrl + item.getmImagePath())
                    }
                }
                PictureSelectorUtils.openExternalUrlPreview(
                    this,
                    mImagePosition,
                    dataList
                )
            } catch (e: java.lang.Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    // Hides the photo strip at zero pictures. The keyboard callback also calls it, with a null
    // list and the current count.
    override fun onListenerNumber(mPicList: List<CommonUploadPictureManyViewItem>?, size: Int) {
        commonUploadPictureManyView.visibility = if (size == 0) View.GONE else View.VISIBLE
    }


    // Leaves the screen only after the user confirms losing the entered content; cancelling keeps
    // the form.
    private fun showBackPressedDialog() {
        SimpleTwoButtonDialog.newInstance(activity)
            .setNoTitle()
            .setContentText(getString(R.string.crm_name_content_will_be_lost_confirm_to_return))
            .setSureBtnListener { dialog ->
                dialog?.dismissDialog()
                pop()
            }.showDialog()
    }

    // Written only by the combineLatest stream; release() reads it to decide whether to submit.
    private var isRelease: Boolean = false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.crm_btn_back -> {
                if (!mFragmentIsDestroy) {
                    resetPanelRoot()
                    showBackPressedDialog()
                }
            }
            R.id.tv_release -> {
                resetPanelRoot()
                release()
            }
            // The keyboard must be hidden first. Its close callback then sees isClickExpression
            // and shows the keyboard button while the panel is open.
            R.id.fl_expression -> {
                isClickExpression = true
                isClickKeyboard = false
                //必须选判断点击表情按钮在收键盘
                hideKeyboard()
                panel_root.visibility = View.VISIBLE
                setSwitchToPanel(false)
            }
            // Hiding the panel before showing the keyboard lets the open callback, through
            // isClickKeyboard, switch back to the emoji button.
            R.id.fl_keyboard -> {
                isClickExpression = false
                isClickKeyboard = true
                //必须选判断点击键盘按钮在弹出键盘
                panel_root.visibility = View.GONE
                showKeyboard(et_content)
                setSwitchToPanel(true)
            }
            R.id.fl_photo -> {
                onDefaultUploadClick(commonUploadPictureManyView.getDefaultUploadNumber())
            }
            R.id.fl_title_sort_filter_location -> {
                resetPanelRoot()
                // Request code 1 is handled in onFragmentResult, which reads the address and
                // coordinates from the returned bundle.
                startForResult(CommonMapFragment.newInstance(2), 1)
            }
            // Clears the location; release() then sends empty strings for address and coordinates.
            R.id.iv_delete_address -> {
                resetPanelRoot()
                mAddress = ""
                mLatitude = ""
                mLongitude = ""
                ll_address.visibility = View.GONE
            }
            R.id.fl_at_user -> {
                resetPanelRoot()
                val bookPickFragment = BookPickFragment.newInstance(getString(R.string.crm_name_address_book), null, 1)
                bookPickFragment.mOnBookPickConfirmClickListener = this@SendFollowUpRecordFragment
                start(bookPickFragment)

            }
        }
    }

    // Inserts one mention only: the last non-null value the HashMap iteration yields, so with
    // several selections the inserted user depends on map order.
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var mBookCollectItem: BookCollectItem? = null
        bookSelectedMap.entries.forEach { entry ->
            if (entry.value != null) {
                mBookCollectItem = entry.value
            }
        }
        if (mBookCollectItem != null) {
            setAtUserName(mBookCollectItem?.id.toString(), mBookCollectItem?.userName.toString())
        }
    }

    private fun setAtUserName(userId: String, userName: String) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
            return
        }
        mRemindUsers.add(CommentRemindUsersItem(userId, userName))
        var string = "@${userName}\u2005"
        val start = et_content.selectionStart
        val editable = et_content.editableText
        if (start < 0) {
            editable.append(string)
        } else {
            editable.insert(start, string)
        }
        displayTextView()
        toSelect(start + string.length)
        KeyboardHelper.showKeyboard(et_content, 500)
    }

    /**
     * 发布判定
     */
    private fun release() {
        // When isRelease is false, a toast names the first missing part, checked in order: type,
        // then time, then content. The checks use mFollowType and mFollowDate rather than the
        // field text.
        if (!isRelease) {
            if (TextUtils.isEmpty(mFollowType)) {
                ToastUtil.show(
                    getString(
                        R.string.crm_name_please_select_placeholder,
                        getString(
                            R.string.crm_name_follow_up_type
                        )
                    )
                )
            } else if (TextUtils.isEmpty(mFollowDate)) {
                ToastUtil.show(
                    getString(
                        R.string.crm_name_please_select_placeholder,
                        getString(
                            R.string.crm_name_follow_up_time
                        )
                    )
                )
            } else {
                ToastUtil.show(getString(R.string.crm_name_please_fill_in_the_content))
            }
            return
        }
        // Sends the stored paths of pictures that have a LocalMedia, which are the relative URLs
        // from upload or the punch-in record.
        mImageUrls.clear()
        if (commonUploadPictureManyView.commonUploadPictureManyViewList != null && commonUploadPictureManyView.commonUploadPictureManyViewList.size > 0) {
            mImageUrls.clear()
            commonUploadPictureManyView.commonUploadPictureManyViewList.forEach { item ->
                if (item.localMedia != null) {
                    mImageUrls.add(item.getmImagePath())
                }
            }
        }
        //排除mId
        var mTeamList = ArrayList<String>()
        // For groups of this record's own business type, the entry whose id equals mId is left out
        // and its customerTeamList becomes mTeamList, sent separately. Other entries get ["-1"] in
        // place of an empty team list; this changes the objects held in
        // mFollowRelatedBusinessItemList. Example: [A(mId, []), B([])] yields mTeamList = [] and
        // sends [B(["-1"])]. Groups left empty are dropped.
        var mFollowRelatedBusiness = ArrayList<FollowRelatedBusinessItem.Bean>()
        mFollowRelatedBusinessItemList?.forEach {
            val mBean = FollowRelatedBusinessItem.Bean()
            var mListRelation = ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean>()
            if (mBusinessType == it.relationBusinessType) {
                it.relationBusinessList?.forEach { item ->
                    if (mId == item.relationBusinessId) {
                        mTeamList = item.customerTeamList
                    } else {
                        mListRelation.add(item)
                    }
                    if (item.customerTeamList.isEmpty()) {
                        item.customerTeamList = arrayListOf("-1")
                    }
                }
            } else {
                mListRelation = it.relationBusinessList
            }
            if (mListRelation.isNotEmpty()) {
                mBean.relationBusinessType = it.relationBusinessType
                mBean.relationBusinessList = mListRelation
                mFollowRelatedBusiness.add(mBean)
            }
        }
        // The time is converted by getAllTimeFormatConversionTo, and the mentions by
        // getInspectCommentSepList. visitTraceRecordVO may be null when no visits were chosen.
        mPresenter.getAppFollowRecordAdd(
            mId, mBusinessType, CRMTimeUtils.getAllTimeFormatConversionTo(mFollowDate),
            mFollowType, mAddress, mLatitude, mLongitude, mContent, mImageUrls, mPunchInRecordId,
            mTeamList, CRMDataUtils.getInspectCommentSepList(mContent, mRemindUsers), mFollowRelatedBusiness, visitTraceRecordVO
        )
    }

    // Dispatches on the request URL. For the add call, success means exactly one returned bean
    // whose businessId equals mId; that bean's id is the new record id. Any other non-empty result
    // is treated as a list of failed associations. A result that is not a list is ignored.
    override fun onDataSuccessed(mUrl: String?, data: Any?) {
        if (CRMApiUrl.CRM_SYSTEM_DICT_GET == mUrl) {
            setListTopData(data)
        } else if (CRMApiUrl.CRM_APP_FOLLOW_RECORD_ADD == mUrl) {
            val mData = data as? ArrayList<AppFollowRecordAddItem.Bean> ?: return
            if (mData.isNullOrEmpty()) {
                return
            }
            var followRecordId = ""
            if (mData.size == 1 && mId == mData[0].businessId) {
                followRecordId = mData[0].id
            }
            if (followRecordId.isNotBlank()) {
                ToastUtil.show(getString(R.string.crm_name_publish_successfully))
                // On success, the follow-up list and every detail screen type are told to refresh
                // their follow-up tab.
                RxBus.getDefault().post(FollowUpRecordEvent(true))
                val mContactsDetailsEvent = ContactsDetailsEvent()
                mContactsDetailsEvent.isRelevantRefresh = true
                mContactsDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(mContactsDetailsEvent)
                val customerDetailsEvent = CustomerDetailsEvent()
                customerDetailsEvent.isRelevantRefresh = true
                customerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(customerDetailsEvent)
                val mClueDetailsEvent = ClueDetailsEvent()
                mClueDetailsEvent.isRelevantRefresh = true
                mClueDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(mClueDetailsEvent)
                val partnerDetailsEvent = PartnerDetailsEvent()
                partnerDetailsEvent.isRelevantRefresh = true
                partnerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(partnerDetailsEvent)
                val businessOpportunityDetailsEvent = BusinessOpportunityDetailsEvent()
                businessOpportunityDetailsEvent.isRelevantRefresh = true
                businessOpportunityDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(businessOpportunityDetailsEvent)
                val contractDetailsEvent = ContractDetailsEvent()
                contractDetailsEvent.isRelevantRefresh = true
                contractDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleFollowUpRecordStr)
                RxBus.getDefault().post(contractDetailsEvent)
                // In punch-in mode, listeners are told to remove that punch-in record and
                // navigation returns to PunchInRecordFragment. Otherwise this screen is replaced
                // by the new record's details.
                if (mPunchInRecordItem != null && !TextUtils.isEmpty(mPunchInRecordItem?.id)) {
                    val mPunchInRecordEvent = PunchInRecordEvent()
                    mPunchInRecordEvent.setDelete(true)
                    mPunchInRecordEvent.id = mPunchInRecordItem?.id.toString()
                    RxBus.getDefault().post(mPunchInRecordEvent)
                    popTo(PunchInRecordFragment::class.java, false)
                } else {
                    startWithPop(FollowUpRecordDetailsFragment.newInstance(mId = followRecordId))
                }
            } else {
                //发布失败的提示
                showFollowRecordAddDialogError(mData)
                //处理发布之外还存在的数据
                val newData = CRMDataUtils.eliminateFollowRelatedBusiness(mFollowRelatedBusinessItemList, mData)
                // Drops the failed associations from the related list and redraws, so a second
                // release sends only the remaining ones.
                this.mFollowRelatedBusinessItemList = newData
                upFlRelatedBusiness()
            }
        }
    }

    // A missing or empty dictionary replaces this screen with AbnormalFragment. Otherwise both
    // lists are refilled in parallel, and the default index becomes the last bean whose isDefault
    // is "1".
    private fun setListTopData(data: Any?) {
        val datas = data as? ArrayList<SystemDictGetItem.Bean>
        if (datas.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        mSystemDictGetItemList.clear()
        mTypeList.clear()
        mSystemDictGetItemList.addAll(datas)
        for (i in 0 until mSystemDictGetItemList.size) {
            mTypeList.add(mSystemDictGetItemList[i].name)
            if (mSystemDictGetItemList[i].isDefault == "1") {
                mTypeListPosition = i
            }
        }

    }

    /**
     * 失败的显示处理
     */
    private fun getFollowRecordAddDialogErrorString(relatedBusiness: ArrayList<FollowRelatedBusinessItem.Bean>?) {
    }

    // Builds one "type-name" line per failed bean and shows them in a single-button dialog; blank
    // text shows nothing.
    private fun showFollowRecordAddDialogError(mData: ArrayList<AppFollowRecordAddItem.Bean>?) {
        if (mData.isNullOrEmpty()) {
            return
        }
        var mStringBuffer = StringBuilder()
        mData?.forEach { bean ->
            mStringBuffer.append(CRMDataUtils.getBusinessTypeString(bean.relationBusinessType))
                .append("-").append(bean.name).append("\n")
        }
        if (mStringBuffer.trim().toString().isBlank()) {
            return
        }
        SimpleTwoButtonDialog.newInstance(context)
            .setSingleBtnText(getString(R.string.crm_name_got_it))
            .setSingleBtn().setTitle(getString(R.string.crm_name_some_business_associations_failed_please_confirm_before_publishing))
            .setContentText(mStringBuffer.toString())
            .setSingleBtnListener { dialog ->
                dialog?.dismissDialog()
            }.showDialog()
    }

    // Uploads still pending from the latest selection. It goes down once per success or error
    // callback, and isAddPicture stays true until it reaches zero.
    private var upDataPictureNumber = 0
    // Links each upload id back to its LocalMedia so onUploadSuccess can place the right picture;
    // it is cleared for each new selection.
    private val mUploadeLocalMedias: MutableList<ScheduleUploadImageItem> =
        ArrayList()
    private var isAddPicture = false
    // Shows the loading dialog for each started file; each success or error callback dismisses it.
    override fun onStartUpload(mFilePath: String?) {
        showLoadingDialog()
    }

    // Here mId is the upload id parameter, which shadows the fragment's business mId. An empty url
    // counts as a failed upload and adds nothing. Example: three files set the counter to 3, and
    // it reaches 0 only after the third callback, re-enabling photo picks.
    override fun onUploadSuccess(mId: String?, urlFull: String?, url: String?) {
        if (!mFragmentIsDestroy) {
            mUploadeLocalMedias.forEach { item ->
                if (item.upLoadeId == mId) {
                    if (TextUtils.isEmpty(url)) {
                        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                    } else {
                        commonUploadPictureManyView.upData(item.localMedia, url)
                    }
                }
            }
            commonUploadPictureManyView.visibility =
                if (commonUploadPictureManyView.getListNumber() <= 0) View.GONE else View.VISIBLE
            dismissLoadingDialog()
            upDataPictureNumber--
            isAddPicture = if (upDataPictureNumber <= 0) {
                false
            } else {
                true
            }
        }
    }

    // A failure still counts down the pending uploads, so one failed file cannot leave picking
    // blocked.
    override fun onUploadError(mId: String?, mException: CommonException?) {
        if (!mFragmentIsDestroy) {
            dismissLoadingDialog()
            showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
            upDataPictureNumber--
            isAddPicture = upDataPictureNumber > 0
        }
    }

    // Only an OK result for CHOOSE_REQUEST starts uploads. The counter is set before any upload
    // begins, and each file is wrapped in a ScheduleUploadImageItem whose upLoadeId the callbacks
    // report.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                mUploadeLocalMedias.clear()
                val selectList =
                    PictureSelector.obtainMultipleResult(data) as? ArrayList<LocalMedia>
                if (selectList.isNullOrEmpty()) {
                    return
                }
                upDataPictureNumber = selectList.size
                isAddPicture = upDataPictureNumber > 0
                selectList.forEach {
                    val item = ScheduleUploadImageItem(it)
                    UploadService.instance.uploadFile(item.upLoadeId, it, this)
                    mUploadeLocalMedias.add(item)
                }
            }
            else -> {
            }
        }
    }

    // Ignores cancelled or empty results. Code 1 carries the map address and coordinates; missing
    // coordinates come back from Bundle.getDouble as 0.0. mUpVisitCode carries the visit label
    // under NAME and the visit list under BEAN.
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                mAddress = data.getString("_ADDRESS_TITLE") ?: ""
                mLatitude = data.getDouble("LATITUDE").toString()
                mLongitude = data.getDouble("LONGITUDE").toString()
                tv_address.text = mAddress
                ll_address.visibility = View.VISIBLE
            }
            mUpVisitCode -> {
                val mNumber = data.getString("NAME", "") ?: ""
                formView_follow_up_visit.rightTextView.setText(mNumber)
                visitTraceRecordVO = data.getSerializable("BEAN") as? ArrayList<FollowVisitTrackItem.Bean>
            }
        }
    }

    // Returning true consumes the back press, so leaving is possible only through the confirm
    // dialog.
    override fun onBackPressedSupport(): Boolean {
        showBackPressedDialog()
        return true
    }


    // Detaches both keyboard listeners from the activity before the views go away, so no callback
    // touches destroyed views.
    override fun onDestroyView() {
        if (mVisibilityEventListener != null) {
            KeyboardHelper.detach(activity, mVisibilityEventListener)
        }
        if (mOnGlobalLayoutListener != null) {
            KeyboardUtil.detach(activity, mOnGlobalLayoutListener!!)
        }
        super.onDestroyView()
    }

}
