/*
 * Shows one follow-up record reply with its author, text, up to three thumbnails, time and
 * platform, and hosts the list of replies to it in a single-page ViewPager under a bottom reply
 * editor. newInstance packs the record id and the optional reply bean into arguments. initView
 * reads them and builds the child FollowUpRecordDetailsReplyFragment, initData fills the header
 * from the bean and sets mStartId, and initAnimationEndData asks the child to load with both ids.
 * Sending is delegated to the child, which reports back through
 * OnFollowUpRecordDetailsReplyListener. Picked images go through UploadService, and like and
 * delete results come back from FollowPresenter into onDataSuccessed, keyed by request URL.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordDetailsReplyEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordCommentCommentPageItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsReplyListener
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.ReplyBottomEditTextView
import com.telneria.xxf.views.listener.OnReplyBottomEditTextViewListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus

/**
 * Acts as the listener for the child list, the reply editor, the address-book picker and image
 * uploads, so all of their callbacks end up in this class.
 */
class FollowUpRecordDetailsReplyMoreFragment : BaseFunctionFragment(), OnFollowUpRecordDetailsReplyListener, OnReplyBottomEditTextViewListener, BookPickFragment.OnBookPickConfirmClickListener, UploadService.OssServiceResponseListener {

    ///////////////////////////////////////////////////////////////////////////
    //   Attributes
    ///////////////////////////////////////////////////////////////////////////

    /**
     * List adapter
     */
    private var mCommonListTabAdapter: CommonListTabAdapter? = null

    /**
     * Child page that lists the replies; the editor's send goes to it, and it calls
     * onFollowUpRecordEditText and onSuccessedContent back on this fragment.
     */
    private var mFollowUpRecordDetailsReplyFragment: FollowUpRecordDetailsReplyFragment? = null

    /**
     * P
     */
    private var mPresenter: FollowPresenter = FollowPresenter()

    /**
     * 数据
     */
    private var mId: String = ""
    /**
     * Id of the reply shown in the header, taken from the bean in initData; it stays empty when no
     * bean was passed, yet it is still used for loading, liking, deleting and the comment page.
     */
    private var mStartId: String = ""

    /**
     * 数据
     */
    private var mBean: AppFollowRecordCommentCommentPageItem.Bean.DataBean? = null
    /**
     * Local copies of the bean's counters; like results change them in place without reloading the
     * bean.
     */
    private var mReplyCount: Int = 0
    private var mGoodCount: Int = 0
    private var mIsGood: Boolean = false

    /**
     * 图片
     */
    private var upDataPictureNumber: Int = 0
    /**
     * While true, the camera button only shows a wait toast instead of opening the gallery.
     */
    private var isAddPicture: Boolean = false
    /**
     * Links each upload id to its picked media, so a success callback can hand the right media to
     * the editor; it is cleared at every new pick.
     */
    private val mUploadeLocalMedias: MutableList<ScheduleUploadImageItem> = mutableListOf()
    /**
     * One tab title and one page, passed together to CommonListTabAdapter.
     */
    private var mTabLayoutList: ArrayList<String> = arrayListOf()
    private var mFragment: ArrayList<Fragment> = arrayListOf()

    companion object {
        // The bean is optional; without it initData fills nothing, mStartId stays empty and the
        // bottom bar stays hidden.
        fun newInstance(mId: String, bean: AppFollowRecordCommentCommentPageItem.Bean.DataBean?): FollowUpRecordDetailsReplyMoreFragment {
            val fragment = FollowUpRecordDetailsReplyMoreFragment()
            val bundle = Bundle()
            bundle.putString("ID", mId)
            if (bean != null) {
                bundle.putSerializable("BEAN", bean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //   Override
    ///////////////////////////////////////////////////////////////////////////
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_up_record_details_reply_more
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mId = arguments?.getString("ID") ?: ""
        // The safe cast gives null when the key is missing or holds another type.
        mBean = arguments?.getSerializable("BEAN") as? AppFollowRecordCommentCommentPageItem.Bean.DataBean
        //回复框
        view?.findViewById<LinearLayout>(R.id.fl_bottom)?.visibility = View.GONE
        //vp
        mFollowUpRecordDetailsReplyFragment = FollowUpRecordDetailsReplyFragment.newInstance(2)
        mFollowUpRecordDetailsReplyFragment?.setOnFollowUpRecordDetailsReplyListener(this)
        mTabLayoutList = arrayListOf("评论")

        // The non-null assertion holds because the child was assigned just above.
        mFragment = arrayListOf(mFollowUpRecordDetailsReplyFragment!!)

        mCommonListTabAdapter = CommonListTabAdapter(childFragmentManager, mTabLayoutList, mFragment)
        view?.findViewById<ViewPager>(R.id.vp_view)?.adapter = mCommonListTabAdapter
        // With one page the limit is 1, so the page is never dropped while the fragment is shown.
        view?.findViewById<ViewPager>(R.id.vp_view)?.offscreenPageLimit = mTabLayoutList.size
        initReplyBottomEditTextView()
    }

    override fun initAnimationEndData() {
        // mStartId comes from initData, so the load uses the reply id only if initData has already
        // run; otherwise an empty start id is sent.
        mFollowUpRecordDetailsReplyFragment?.getData(mId, mStartId)
    }

    /**
     * Hides the input container until a reply target is chosen, then sets up keyboard handling,
     * the emoji panel, the panel switch and the click listener on the editor.
     */
    private fun initReplyBottomEditTextView() {
        view?.findViewById<LinearLayout>(R.id.ll_et_content)?.visibility = View.GONE
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.initKey(mSupportActivity)
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.initEmoji(childFragmentManager)
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.setSwitchToPanel(true)
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.initListener()
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.setmOnReplyBottomEditTextViewListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBean?.let {
            // Header setup runs only when a bean exists; the copied counters are what
            // setCommentNumber and setLoveNumber show.
            mStartId = it.id.toString()
            mReplyCount = it.replyCount
            mGoodCount = it.goodCount
            mIsGood = it.isGooded
            view?.findViewById<EasyUserAvatarView>(R.id.mUserAvatar)?.setUserData(requireContext(), it.createdAvatar)
            view?.findViewById<TextView>(R.id.tv_name)?.text = CRMDataUtils.transformationNullOrEmpty(it.createdName)

            // A deleted reply shows a fixed placeholder instead of its content, and below it hides
            // images and the bottom bar.
            if (it.isDelFlag) {
                view?.findViewById<TextView>(R.id.tv_content)?.text = "此回复已被删除"
            } else {
                CRMViewEditUtils.setInspectCommentSepListEmojiTexts(
                    view?.findViewById<TextView>(R.id.tv_content),
                    CRMDataUtils.transformationNullOrEmpty(it.content),
                    context,
                    it.remindUsers
                )
            }

            // The image row is shown only for a non-deleted reply with at least one URL; all four
            // slots are hidden first, so a shorter list leaves no old thumbnails visible.
            if (!it.imageUrls.isNullOrEmpty() && it.imageUrls.size > 0 && !it.isDelFlag) {
                view?.findViewById<ConstraintLayout>(R.id.cl_image_view)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.iv_image_one)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.iv_image_two)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.iv_image_three)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_image_three)?.visibility = View.GONE
                if (it.imageUrls.size >= 1) {
                    view?.findViewById<ImageView>(R.id.iv_image_one)?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(context, it.imageUrls[0]
                            ?: "", view?.findViewById<ImageView>(R.id.iv_image_one))
                }
                if (it.imageUrls.size >= 2) {
                    view?.findViewById<ImageView>(R.id.iv_image_two)?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(context, it.imageUrls[1]
                            ?: "", view?.findViewById<ImageView>(R.id.iv_image_two))
                }
                if (it.imageUrls.size >= 3) {
                    view?.findViewById<ImageView>(R.id.iv_image_three)?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(context, it.imageUrls[2]
                            ?: "", view?.findViewById<ImageView>(R.id.iv_image_three))
                }
                // With four or more URLs the third slot also gets a count label: for 5 URLs three
                // thumbnails load and the label reads "+ 2".
                if (it.imageUrls.size >= 4) {
                    view?.findViewById<TextView>(R.id.tv_image_three)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.tv_image_three)?.text = "+ " + (it.imageUrls.size - 3)
                }
            } else {
                view?.findViewById<ConstraintLayout>(R.id.cl_image_view)?.visibility = View.GONE
            }
            // Null time or platform is replaced by an empty string, so the text never contains
            // "null".
            view?.findViewById<TextView>(R.id.tv_time)?.text = (it.commentTime ?: "") + " 来自 " + (it.platform ?: "")
            setCommentNumber()
            setLoveNumber()
            if (!it.isDelFlag) {
                view?.findViewById<LinearLayout>(R.id.fl_bottom)?.visibility = View.VISIBLE
            }
            // The delete button appears only when the current user's id, as a string, equals the
            // reply creator's id.
            if (APPHelp.getInstance().userData.id.toString() == it.createdBy.toString()) {
                view?.findViewById<LinearLayout>(R.id.ll_delete)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The toolbar title always shows the count (for example "0条回复"), while the bottom label falls
     * back to the plain comment text when the count is 0.
     */
    private fun setCommentNumber() {
        view?.findViewById<EasyToolBar>(R.id.crm_toolbar)?.setTitle(mReplyCount.toString() + "条回复")
        view?.findViewById<TextView>(R.id.tv_comment)?.text = if (mReplyCount > 0) {
            mReplyCount.toString()
        } else {
            getString(R.string.crm_name_comment)
        }
    }

    /**
     * The icon and colour follow mIsGood, and the label shows the count or, at 0, the thumbs-up
     * text.
     */
    private fun setLoveNumber() {
        if (mIsGood) {
            view?.findViewById<ImageView>(R.id.iv_love)?.setImageResource(R.mipmap.crm_currency_icon_thumbsuped)
            view?.findViewById<TextView>(R.id.tv_love)?.setTextColor(UIUtils.getColor(R.color.crm_color_ffff8f33))
        } else {
            view?.findViewById<ImageView>(R.id.iv_love)?.setImageResource(R.mipmap.crm_report_icon_30)
            view?.findViewById<TextView>(R.id.tv_love)?.setTextColor(UIUtils.getColor(R.color.crm_color_ffbbc0be))
        }
        if (mGoodCount > 0) {
            view?.findViewById<TextView>(R.id.tv_love)?.text = mGoodCount.toString()
        } else {
            view?.findViewById<TextView>(R.id.tv_love)?.text = getString(R.string.crm_name_give_the_thumbs_up)
        }
    }

    /**
     * Moves the count by one and clamps it at zero: a cancel at count 0 gives -1, which becomes 0.
     */
    private fun onSuccessedGood(isGood: Boolean) {
        if (isGood) {
            mGoodCount += 1
        } else {
            mGoodCount -= 1
        }
        if (mGoodCount <= 0) {
            mGoodCount = 0
        }
        mIsGood = isGood
        setLoveNumber()
    }

    /**
     * Opens the full-screen preview starting at the given index of the list.
     */
    private fun showImage(imageList: ArrayList<String>, position: Int) {
        PictureSelectorUtils.openExternalUrlPreview(this, position, imageList)
    }


    /**
     * Called by the child when a reply is chosen to answer; it opens the input container and sets
     * the hint to "回复@" plus the name.
     */
    override fun onFollowUpRecordEditText(layoutPosition: Int, id: String, name: String) {
        view?.findViewById<LinearLayout>(R.id.ll_et_content)?.visibility = View.VISIBLE
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.setEditHintText("回复@$name")
    }

    /**
     * Does nothing when the media list is null; otherwise the editor gets the media with its
     * uploaded path.
     */
    private fun setUploadImage(localMedias: ArrayList<LocalMedia>?, pathList: ArrayList<String>) {
        localMedias?.let {
            view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.upImageList(localMedias, pathList)
        }
    }

    /**
     * Opens the gallery with request code 188, which onActivityResult matches before it starts the
     * uploads.
     */
    override fun onReplyBottomCameraClick(number: Int) {
        if (isAddPicture) {
            ToastUtil.show(getString(R.string.crm_name_uploading_please_wait))
        } else {
            PictureSelectorUtils.openGallery(this, number, 1, 188)
        }
    }

    /**
     * Opens the address-book picker with this fragment as its confirm listener, so the chosen
     * person reaches onPickConfirmClick.
     */
    override fun onReplyBottomMiddleHeelClick() {
        val fragment = BookPickFragment.newInstance(getString(R.string.crm_name_address_book), null, 1)
        fragment.mOnBookPickConfirmClickListener = this
        start(fragment)
    }

    /**
     * The child fragment does the actual send; this fragment only passes on the text, the @ users
     * and the uploaded paths.
     */
    override fun onReplyBottomSendClick(content: String, mCommentRemindUsersItemList: ArrayList<CommentRemindUsersItem>, mLocalMediaPathList: ArrayList<String>) {
        mFollowUpRecordDetailsReplyFragment?.sendMComment(content, mLocalMediaPathList, mCommentRemindUsersItemList)
    }

    /**
     * After a successful send, the keyboard and input container are hidden and the draft is
     * cleared.
     */
    override fun onSuccessedContent() {
        hideKeyboard()
        view?.findViewById<LinearLayout>(R.id.ll_et_content)?.visibility = View.GONE
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.cleanAllData()
    }

    /**
     * Keeps the last non-null entry met while iterating the map, so with several selections the
     * chosen user depends on HashMap order.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var event: BookCollectItem? = null
        for ((_, value) in bookSelectedMap) {
            if (value != null) {
                event = value
            }
        }
        if (event != null) {
            view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.setAtUserName(event.id.toString(), event.userName)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //   点击事件
    ///////////////////////////////////////////////////////////////////////////
    private fun onLoveClick() {
        // Sends the current like state with the reply id; the result comes back under either the
        // like or the cancel URL in onDataSuccessed.
        mPresenter.getAppFollowRecordCommentGoodCommentGood(mIsGood, mStartId)
    }

    /**
     * Each listed view id is routed to onClick(v, id).
     */
    override fun initEventListener() {
        setClickListeners(*
            intArrayOf(
                R.id.crm_btn_back,
                R.id.ll_comment,
                R.id.ll_love,
                R.id.ll_et_content,
                R.id.view_et_content,
                R.id.iv_image_one,
                R.id.iv_image_two,
                R.id.iv_image_three,
                R.id.tv_image_three,
                R.id.ll_delete
            )
        )
    }

    /**
     * A loading dialog is shown each time an upload starts.
     */
    override fun onStartUpload(uploadId: String?) {
        showLoadingDialog()
    }

    /**
     * Returns early after destroy. Otherwise it finds the picked item whose upload id matches and
     * sends its media and app path to the editor, or shows a failure toast when the path is empty.
     */
    override fun onUploadSuccess(uploadId: String?, fullUrlPath: String?, appUrlPath: String?) {
        if (mFragmentIsDestroy) return
        for ((_, item) in mUploadeLocalMedias.withIndex()) {
            if (item.upLoadeId == uploadId) {
                if (appUrlPath.isNullOrEmpty()) {
                    showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                } else {
                    setUploadImage(arrayListOf(item.localMedia), arrayListOf(appUrlPath))
                }
            }
        }
        dismissLoadingDialog()
        // With 3 images picked, the counter reads 1 after two callbacks, so picking stays blocked;
        // after the third it is 0 and the gallery opens again.
        upDataPictureNumber -= 1
        isAddPicture = upDataPictureNumber > 0
    }

    /**
     * Errors lower the same counter, so failed uploads also lift the block on the gallery.
     */
    override fun onUploadError(uploadId: String?, e: CommonException?) {
        if (mFragmentIsDestroy) return
        dismissLoadingDialog()
        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
        upDataPictureNumber -= 1
        isAddPicture = upDataPictureNumber > 0
    }


    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.ll_comment -> {
                // Opens the comment page with the record id and the reply id.
                start(CommentFragment.newInstance(3, mId, mStartId))
            }
            R.id.ll_love -> {
                onLoveClick()
            }
            R.id.ll_et_content -> {

            }
            // Tapping the overlay closes the editor and discards the draft, as a successful send
            // does.
            R.id.view_et_content -> {
                hideKeyboard()
                view?.findViewById<LinearLayout>(R.id.ll_et_content)?.visibility = View.GONE
                view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.cleanAllData()
            }

            // The index follows the tapped slot; the "+N" label is not in the inner when, so it
            // opens the preview at the first image.
            R.id.iv_image_one, R.id.iv_image_two, R.id.iv_image_three, R.id.tv_image_three -> {
                var postion = 0
                when (id) {
                    R.id.iv_image_two -> {
                        postion = 1
                    }
                    R.id.iv_image_three -> {
                        postion = 2
                    }
                }
                mBean?.imageUrls?.let {
                    val list = arrayListOf<String>()
                    for (data in it) {
                        // Each stored image path is joined to UploadService.stsServerBaseUrl to
                        // make the preview URL; a reply with no images opens nothing.
                        list.add(UploadService.stsServerBaseUrl + data)
                    }
                    if (list.isNotEmpty()) {
                        showImage(list, postion)
                    }
                }
            }

            R.id.ll_delete -> {
                // Deletion is requested only after the user confirms in the two-button dialog,
                // using the reply id.
                SimpleTwoButtonDialog.newInstance(context)
                        .setNoTitle()
                        .setContentText(UIUtils.getString(R.string.crm_name_delete_the_comment))
                        .setSureBtnListener(object : OnBtnConfirmListener {
                            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                dialog?.dismissDialog()
                                mPresenter.getAppFollowRecordCommentDelete(mStartId)
                            }
                        }).showDialog()
            }
        }
    }

    /**
     * Each handled result posts FollowUpRecordDetailsReplyEvent(true, 2) on RxBus, so subscribers
     * are told that the reply changed.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        when (url) {
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD -> {
                ToastUtil.show(getString(R.string.crm_name_like_success))
                onSuccessedGood(true)
                RxBus.getDefault().post(FollowUpRecordDetailsReplyEvent(true, 2))
            }
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL -> {
                ToastUtil.show(getString(R.string.crm_name_cancel_likes))
                onSuccessedGood(false)
                RxBus.getDefault().post(FollowUpRecordDetailsReplyEvent(true, 2))
            }
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_DELETE -> {
                //删除评论成功
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                RxBus.getDefault().post(FollowUpRecordDetailsReplyEvent(true, 2))
                // After a delete the reply no longer exists, so the fragment closes itself.
                pop()
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    //   重写系统方法
    ///////////////////////////////////////////////////////////////////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing first means callbacks from an earlier pick no longer match any
                    // item.
                    mUploadeLocalMedias.clear()
                    // A null or non-list result ends the handling, as does an empty list below.
                    val localMedias = (PictureSelector.obtainMultipleResult(data) as? ArrayList<LocalMedia> ?: return)
                    if (localMedias.isEmpty()) return
                    // The counter is set to the full count before any upload starts, so each
                    // callback can lower it by one.
                    upDataPictureNumber = localMedias.size
                    isAddPicture = upDataPictureNumber > 0
                    for (item in localMedias) {
                        //先上传
                        val uploadeItem = ScheduleUploadImageItem(item)
                        // The generated upload id is what onUploadSuccess compares against to find
                        // this item.
                        UploadService.instance.uploadFile(uploadeItem.upLoadeId, item, this)
                        mUploadeLocalMedias.add(uploadeItem)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the keyboard helper before super.onDestroyView, while view is still set and
        // findViewById can still reach the editor.
        view?.findViewById<ReplyBottomEditTextView>(R.id.mReplyBottomEditTextView)?.onDetachKeyboardUtil(mSupportActivity)
        super.onDestroyView()
    }
}
