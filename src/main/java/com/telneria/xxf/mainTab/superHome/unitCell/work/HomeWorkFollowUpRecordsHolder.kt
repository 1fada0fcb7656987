/*
 * Renders the workbench card for follow-up records and routes its taps. Data reaches
 * onDataSuccessed, which keeps it in mHomeItemsData and switches the card between a single-record
 * layout and a compact list that fills at most three rows. The single layout shows the avatar,
 * content, address, an image grid, and the reply and like counts. Clicks open detail or list
 * fragments through CRMFunctionUtils on the attached fragment, then post a HomeItemRefreshEvent
 * for this card. Likes go through HomePresent, whose callbacks are matched by URL to show or hide
 * the loading dialog and update the count locally. onAttachFragment must run before any click or
 * like, because it sets the fragment and the lateinit dialog.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.applibrary.dialog.LoadingDialog
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeFollowRecordEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemRefreshEvent
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus

/**
 * 描述：工作台-跟进记录Holder
 */
class HomeWorkFollowUpRecordsHolder(public var parentView: ViewGroup) :
    CRMBaseViewHolder(parentView, false, R.layout.crm_holder_super_home_work_follow_up_records_layout) {

    /**
     * Created in initView, with this holder attached as its view, so its request callbacks arrive
     * in the URL-matched overrides below.
     */
    private lateinit var mHomePresent: HomePresent
    /**
     * Liked state of the first record. It is seeded from data.isIsGooded in single mode, flipped
     * by the like and cancel responses, and passed back to the presenter on the next tap.
     */
    private var mIsGooded = false

    /**
     * Created lazily and shared by both "more" buttons. Each click replaces its listener and tip
     * before showing it, so the last button pressed decides what the popup does.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null
    /**
     * Set in onAttachFragment. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * Last payload from onDataSuccessed. Every click handler reads it with !!, so clicks before
     * the first bind throw.
     */
    private var mHomeItemsData: HomeFollowRecordEntry.HomeFollowRecordData? = null

    /**
     * Stores the host fragment that all navigation and image previews use, and builds the loading
     * dialog from that fragment's activity.
     */
    override fun onAttachFragment(crmBaseFragment: Fragment) {
        mCRMBaseFragment = crmBaseFragment
        mLoadingDialog = LoadingDialog.newInstance(crmBaseFragment.activity)
    }

    override fun initView(itemView: View) {
        mHomePresent = HomePresent()
        mHomePresent.attachView(this)
    }

    /**
     * Registers one handler for every tappable view. onClick tells them apart by id, and each
     * name, text and time view in a row leads to the same record.
     */
    override fun initEventListener() {
        setClickListeners(
            R.id.iv_item_more,
            R.id.iv_single_item_more,
            R.id.tv_follow_all,

            R.id.rlly_single_parent,

            R.id.tv_value_name_1,
            R.id.tv_value_1,
            R.id.tv_value_1_time,
            R.id.tv_value_name_2,
            R.id.tv_value_2,
            R.id.tv_value_2_time,
            R.id.tv_value_name_3,
            R.id.tv_value_3,
            R.id.tv_value_3_time,

            R.id.tv_like_num
        )
    }

    /**
     * Each branch reads records by fixed position: index 0 for the single layout, the popup and
     * likes, and indices 0, 1 and 2 for the three list rows.
     */
    override fun onClick(
        v: View?,
        id: Int
    ) {
        if (id == R.id.iv_single_item_more) {
            if (mHomeMorePopupWindow == null) {
                mHomeMorePopupWindow = HomeMorePopupWindow(v!!.context)
            }
            // In single mode the popup action opens the detail screen of the business the record
            // belongs to, chosen by businessType.
            mHomeMorePopupWindow!!.onAllClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // businessId is turned into a string for every target, so a null id would
                    // arrive as the text "null".
                    val data = mHomeItemsData!!.data[0]
                    val businessType = data.businessType
                    // A null businessType, or a value matching none of the five cases, opens
                    // nothing. The refresh event below is still posted.
                    if (businessType != null) {
                        when (businessType) {
                            "business" -> CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,
                                BusinessOpportunityDetailsFragment.newInstance(
                                    BusinessOpportunityDetailsInstanceBean(
                                        id = "${data.businessId}"
                                    )
                                )
                            )
                            "customer" -> CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,
                                CustomerDetailsFragment.newInstance(
                                    CustomerDetailsInstanceBean(
                                        id = "${data.businessId}"
                                    )
                                )
                            )
                            "clues" -> CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,
                                ClueDetailsFragment.newInstance(
                                    ClueDetailsInstanceBean(
                                        id = "${data.businessId}"
                                    )
                                )
                            )
                            "contact" -> CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,
                                ContactsDetailsFragment.newInstance(
                                    ContactsDetailsInstanceBean(
                                        id = "${data.businessId}"
                                    )
                                )
                            )
                            "partner" -> CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,
                                PartnerDetailsFragment.newInstance(
                                    PartnerDetailsInstanceBean(
                                        id = "${data.businessId}"
                                    )
                                )
                            )
                        }
                    }

                    // Posted after every navigation from this card, with the same card key, so
                    // listeners can reload this card.
                    RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))
                }
            })
            // The tip text is set again on every show because the popup is shared with the other
            // more button.
            mHomeMorePopupWindow!!.updateTip("查看业务")
            mHomeMorePopupWindow!!.show(v!!, v, Gravity.BOTTOM)
        } else if (id == R.id.iv_item_more) {
            if (mHomeMorePopupWindow == null) {
                mHomeMorePopupWindow = HomeMorePopupWindow(v!!.context)
            }
            mHomeMorePopupWindow!!.onAllClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Opens the full follow-up list with hasIndex = true, the same call
                    // tv_follow_all makes directly.
                    CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, FollowUpRecordFragment.newInstance(hasIndex = true))
                    RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))
                }
            })
            mHomeMorePopupWindow!!.updateTip("全部跟进记录")
            mHomeMorePopupWindow!!.show(v!!, v, Gravity.BOTTOM)
        } else if (id == R.id.rlly_single_parent) {

            // Tapping anywhere in the single-record layout opens that record's detail screen.
            CRMFunctionUtils.onCustomFuncItemClick(
                mCRMBaseFragment,
                FollowUpRecordDetailsFragment.newInstance(
                    mId = mHomeItemsData!!.data[0].id
                )
            )

            RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))

        } else if (id == R.id.tv_value_name_1 || id == R.id.tv_value_1 || id == R.id.tv_value_1_time) {
            CRMFunctionUtils.onCustomFuncItemClick(
                mCRMBaseFragment,
                FollowUpRecordDetailsFragment.newInstance(
                    mId = mHomeItemsData!!.data[0].id
                )
            )

            RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))

        } else if (id == R.id.tv_value_name_2 || id == R.id.tv_value_2 || id == R.id.tv_value_2_time) {

            // The second list row maps to data[1]. The row is only made visible when that record
            // exists.
            CRMFunctionUtils.onCustomFuncItemClick(
                mCRMBaseFragment,
                FollowUpRecordDetailsFragment.newInstance(
                    mId = mHomeItemsData!!.data[1].id
                )
            )

            RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))

        } else if (id == R.id.tv_value_name_3 || id == R.id.tv_value_3 || id == R.id.tv_value_3_time) {

            CRMFunctionUtils.onCustomFuncItemClick(
                mCRMBaseFragment,
                FollowUpRecordDetailsFragment.newInstance(
                    mId = mHomeItemsData!!.data[2].id
                )
            )

            RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))

        } else if (id == R.id.tv_follow_all) {

            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment, FollowUpRecordFragment.newInstance(hasIndex = true))
            RxBus.getDefault().post(HomeItemRefreshEvent("workbench_card_follow_record"))

        } else if (id == R.id.tv_like_num) {

            // Passes the current liked flag and the first record's id. The reply comes back on
            // either the like URL or the cancel URL, and onDataSuccessed handles both.
            mHomePresent.getAppFollowRecordCommentGoodCommentGood(mIsGooded, mHomeItemsData!!.data[0].id)

        }
    }

    /**
     * The loading dialog is shown only for the like and cancel requests. Other requests routed
     * here, such as the card data load, show no dialog.
     */
    override fun onStartRequest(url: String?) {
        if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD == url
            || CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL == url
        ) {
            mLoadingDialog.showDialog()
        }
    }

    /**
     * A transport failure on a like request closes the dialog and shows the exception message. The
     * count and the liked flag are left unchanged.
     */
    override fun onRequestFailed(
        url: String?,
        exception: CommonException?
    ) {
        if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD == url
            || CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL == url
        ) {
            mLoadingDialog.dismissDialog()
            ToastUtil.show(exception?.message)
        }
    }

    /**
     * A server-side rejection of a like request closes the dialog and shows the server's message
     * without touching local state.
     */
    override fun onBusinessFailed(url: String?, code: Int, msg: String?) {
        if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD == url
            || CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL == url
        ) {
            mLoadingDialog.dismissDialog()
            ToastUtil.show(msg)
        }
    }

    /**
     * The dialog is closed here for the like URLs only. Every URL is then handed to
     * onDataSuccessed, so any other URL is treated as a card data load.
     */
    override fun onBusinessSuccessed(url: String?, data: Any?) {
        if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD == url
            || CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL == url
        ) {
            mLoadingDialog.dismissDialog()
        }

        onDataSuccessed(url, data)
    }

    /**
     * The like and cancel responses update the count locally, with no reload. Any other URL is
     * assumed to carry a HomeItem.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD == url) {
            // Example: goodCount 5 shows "6", then the stored count becomes 6, so a later cancel
            // shows "5" again.
            getView<View>(R.id.tv_like_num).isSelected = true
            setText(R.id.tv_like_num, (mHomeItemsData!!.data[0].goodCount + 1).toString())
            mHomeItemsData!!.data[0].goodCount++
            mIsGooded = true
        } else if (CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL == url) {
            getView<View>(R.id.tv_like_num).isSelected = false
            setText(R.id.tv_like_num, (mHomeItemsData!!.data[0].goodCount - 1).toString())
            mHomeItemsData!!.data[0].goodCount--
            mIsGooded = false
        } else {
            // The cast throws ClassCastException if a non-like URL delivers anything other than a
            // HomeItem.
            mHomeItemsData = (data as HomeItem).followRecordItemData
            // Exactly one record uses the single layout. Any other count, including an empty list,
            // uses the compact list.
            val isMulItems = mHomeItemsData!!.data.size != 1

            // Switches the visible layout before any content is filled in.
            updateCardClueVisible(isMulItems)

            if (isMulItems) {
                // The list header shows the server total, not the list size. Example: total 12
                // renders "·12" even when only three rows are listed.
                setText(R.id.tv_tip_num, "·" + mHomeItemsData!!.total)

                val linearlayout = getView<ViewGroup>(R.id.rlly_mul_parent)
                val childCount = linearlayout.childCount
                // Hides every row first, so rows left over from an earlier, longer list do not
                // linger. INVISIBLE keeps their space in the layout.
                for (i in 0 until childCount) {
                    val view = linearlayout.getChildAt(i)
                    view.visibility = View.INVISIBLE
                }

                // Only indices 0 to 2 have rows. With two records the third row stays invisible,
                // and records past the third are ignored.
                mHomeItemsData!!.data.forEachIndexed { index, data ->
                    when (index) {
                        0 -> {
                            // name
                            setVisible(R.id.tv_value_name_1, true)
                            setText(R.id.tv_value_name_1, fixContentDex(data.createdName) + "的")
                            // 跟进记录
                            setVisible(R.id.tv_value_1, true)
                            setText(R.id.tv_value_1, "跟进记录-" + fixContentDex(data.typeName))
                            // 时间
                            setVisible(R.id.tv_value_1_time, true)
                            setText(R.id.tv_value_1_time, fixContentDex(formatTime(data.createdTimeStr)))
                        }
                        1 -> {
                            // name
                            setVisible(R.id.tv_value_name_2, true)
                            setText(R.id.tv_value_name_2, fixContentDex(data.createdName) + "的")
                            // 跟进记录
                            setVisible(R.id.tv_value_2, true)
                            setText(R.id.tv_value_2, "跟进记录-" + fixContentDex(data.typeName))
                            // 时间
                            setVisible(R.id.tv_value_2_time, true)
                            setText(R.id.tv_value_2_time, fixContentDex(formatTime(data.createdTimeStr)))
                        }
                        2 -> {
                            // name
                            setVisible(R.id.tv_value_name_3, true)
                            setText(R.id.tv_value_name_3, fixContentDex(data.createdName) + "的")
                            // 跟进记录
                            setVisible(R.id.tv_value_3, true)
                            setText(R.id.tv_value_3, "跟进记录-" + fixContentDex(data.typeName))
                            // 时间
                            setVisible(R.id.tv_value_3_time, true)
                            setText(R.id.tv_value_3_time, fixContentDex(formatTime(data.createdTimeStr)))
                        }
                    }
                }

            } else {
                // Single mode is chosen only when the list has exactly one record, so index 0
                // exists here.
                val data = mHomeItemsData!!.data[0]
                val userPhotoView = getView<ImageView>(R.id.tv_follow_up_user_photo)
                CRMImageLoadUtils.getCircleImage(userPhotoView.context, data.createdAvatar, userPhotoView)

                setText(R.id.tv_follow_up_user_name, fixContentDex(data.createdName) + "的")
                setText(R.id.tv_follow_up_type, "跟进记录-" + fixContentDex(data.typeName))
                setText(R.id.tv_follow_up_time, fixContentDex(formatTime(data.createdTimeStr)))

                val tvContent = getView<TextView>(R.id.tv_follow_up_content)
                // Non-empty content goes through CRMViewEditUtils for its text formatting. Empty
                // content clears the view, so text from an earlier bind does not remain.
                if (!data.content.isNullOrEmpty()) {
                    CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvContent, data.content, tvContent.context)
                } else {
                    tvContent.text = ""
                }

                setText(R.id.tv_comment_num, data.replyCount.toString())
                // Seeds the liked flag from the server, so the next tap sends the matching like or
                // cancel request.
                mIsGooded = data.isIsGooded
                getView<View>(R.id.tv_like_num).isSelected = data.isIsGooded
                setText(R.id.tv_like_num, data.goodCount.toString())
                // Shows the address row only when an address is present.
                setGone(R.id.tv_follow_address, !data.address.isNullOrEmpty())
                setText(R.id.tv_follow_address, data.address)

                val rv = getView<RecyclerView>(R.id.uploaded_recyclerview)

                // A four-column grid and a new adapter are built on every bind, so the old adapter
                // and its click listener are replaced.
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                // Each cell loads one image URL and hides the delete icon, which this read-only
                // card never uses.
                val picQuickAdapter =
                    object : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_upload_item) {
                        override fun convert(
                            helper: MultiBaseViewHolder,
                            item: String
                        ) {
                            val iv = helper.getView<ImageView>(R.id.iv_uplode)
                            CRMImageLoadUtils.getRectangleImage(rv.context, item, iv)
                            helper.setVisible(R.id.iv_delete, false)
                        }
                    }
                rv.adapter = picQuickAdapter
                // Opens a preview starting at the tapped position over the adapter's whole URL
                // list.
                picQuickAdapter.setOnItemClickListener { adapter, view, position ->
                    PictureSelectorUtils.openExternalUrlPreview(mCRMBaseFragment, position, picQuickAdapter.data as ArrayList<String>)
                }
                // Clears the old URLs first. With no images it only refreshes to an empty grid;
                // otherwise addData inserts the new URLs.
                picQuickAdapter.data.clear()
                if (data.imageUrls.isNullOrEmpty()) {
                    picQuickAdapter.notifyDataSetChanged()
                } else {
                    picQuickAdapter.addData(data.imageUrls)
                }
            }
        }
    }

    /**
     * The count tag and the list layout follow isMulti, and the single-record layout follows its
     * inverse, so one call switches the whole card.
     */
    private fun updateCardClueVisible(isMulti: Boolean) {
        setGone(R.id.tv_tip_num, isMulti)

        setGone(R.id.rlly_single_parent, !isMulti)
        setGone(R.id.lly_mul_parent, isMulti)
    }
}
