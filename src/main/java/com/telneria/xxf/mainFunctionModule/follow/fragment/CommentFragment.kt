/*
 * Builds a screen for writing a comment on a follow-up record. The text can hold bracketed emoji
 * tokens and @-mentions, and photos can be attached. newInstance stores the target record, the
 * entry type and the target comment id as arguments, and initView reads them back. A keyboard
 * visibility listener and the tap flags together decide whether the emoji panel or the keyboard is
 * showing and which toggle button appears. Picked photos are uploaded through UploadService, and
 * each callback is matched to its pending item by upload id. On release, mContent, the uploaded
 * image paths and the mentioned users go to FollowPresenter. onDataSuccessed then posts RxBus
 * events chosen by intoType and pops the fragment.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyEditText
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.KeyboardHelper
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordDetailsReplyEvent
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.CommonUploadPictureManyView
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem
import com.telneria.xxf.views.listener.OnCommonUploadPictureManyViewListener
import com.example.emojilibrary.emoji.Emoji
import com.example.emojilibrary.emoji.FaceFragment
import com.example.kpswitchconflictutils.keyboard.util.KeyboardUtil
import com.example.kpswitchconflictutils.keyboard.widget.KPSwitchFSPanelLinearLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

import java.util.HashMap

/** 回复 */
class CommentFragment : BaseFunctionFragment(), OnCommonUploadPictureManyViewListener, BookPickFragment.OnBookPickConfirmClickListener, UploadService.OssServiceResponseListener {

    /**
     * Returned by KeyboardUtil.attach for panel_root and kept only so onDestroyView can detach it
     * again.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Returned by KeyboardHelper.setVisibilityEventListener and detached in onDestroyView.
     */
    private var mVisibilityEventListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set by a tap on the expression button and reset by the next keyboard visibility callback, so
     * it shapes exactly one callback.
     */
    private var isClickExpression: Boolean = false
    /**
     * Set by a tap on the keyboard button and, like isClickExpression, consumed by the next
     * visibility callback.
     */
    private var isClickKeyboard: Boolean = false
    /**
     * Records the visibility reported by the most recent keyboard callback.
     */
    private var lastIsShowing: Boolean = false

    /**
     * True while picked photos are still uploading, and onDefaultUploadClick refuses a new pick
     * while it is set.
     */
    private var isAddPicture: Boolean = false
    /**
     * Built lazily on the first upload click and reused after that.
     */
    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    /**
     * Number of uploads still waiting for a callback: set to the selection size, then reduced by
     * one on each success or error.
     */
    private var upDataPictureNumber: Int = 0

    /**
     * Registered through initPresenter, and its responses come back in onDataSuccessed.
     */
    private var mPresenter: FollowPresenter = FollowPresenter()
    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_comment
    }

    /**
     * Chooses which RxBus events are posted after a successful comment: 1, 2 or 3, with 1 as the
     * default.
     */
    private var intoType = 1
    /**
     * Record id, sent with the comment and set on the follow-up events.
     */
    private var mId = ""
    /**
     * Latest text pushed by the textChanges subscription in initEventListener; release reads this
     * value, not the view.
     */
    private var mContent: String = ""
    /**
     * Refilled from the photo strip in release whenever the strip has items.
     */
    private var mImageUrls = ArrayList<String>()
    /**
     * Every user chosen from the address book is appended here and never removed; release passes
     * the whole list to CRMDataUtils with the text.
     */
    private var mRemindUsers = ArrayList<CommentRemindUsersItem>()
    /**
     * Target comment id, stored by newInstance under the USER_ID key.
     */
    private var mToCommentId: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        intoType = arguments?.getInt(INTO) ?: 1
        mId = arguments?.getString(ID) ?: ""
        mToCommentId = arguments?.getString(USER_ID) ?: ""
        // The photo strip starts hidden; onListenerNumber shows it once it holds pictures.
        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).visibility = View.GONE
        initKey()
        initEmoji()
        // true shows the expression button, so the screen opens in keyboard mode with the emoji
        // panel closed.
        setSwitchToPanel(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The counter starts at "0/500" because maxContentLength is 500.
        requireView().findViewById<TextView>(R.id.tv_content_count).text = "0/$maxContentLength"
    }

    private fun initKey() {
        val layout = requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root)
        // KeyboardUtil ties panel_root's height to the keyboard so the emoji panel can take the
        // keyboard's place.
        mOnGlobalLayoutListener = KeyboardUtil.attach(mSupportActivity, layout)
        mVisibilityEventListener = KeyboardHelper.setVisibilityEventListener(activity, object : KeyboardHelper.KeyboardVisibilityEventListener {

            override fun onVisibilityChanged(visible: Boolean, keyboardHeight: Int): Boolean {
                // The photo strip is hidden while the keyboard is up. When the keyboard closes, it
                // comes back only if it has pictures, unless the close came from opening the emoji
                // panel.
                if (visible) {
                    requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).visibility = View.GONE
                } else {
                    if (isClickExpression) {
                        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).visibility = View.GONE
                    } else {
                        onListenerNumber(null, requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).listNumber)
                    }

                }

                // A close caused by the expression tap leaves the panel open (onClick showed it)
                // and shows the keyboard button; an unexpected show instead closes the panel.
                if (isClickExpression) {
                    isClickExpression = false
                    if (visible) {
                        requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root).visibility = View.GONE
                        setSwitchToPanel(true)
                    } else {
                        setSwitchToPanel(false)
                    }
                } else if (isClickKeyboard) {
                    isClickKeyboard = false
                    setSwitchToPanel(visible)
                } else {
                    requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root).visibility = View.GONE
                    setSwitchToPanel(true)
                }
                lastIsShowing = visible
                return false
            }
        })
        // The limit is placed into the format string by the template before String.format runs, so
        // 12 characters show as "12/500".
        RxViewUtils.textChanges(requireView().findViewById<EasyEditText>(R.id.et_content)).subscribe(Consumer { charSequence ->
            requireView().findViewById<TextView>(R.id.tv_content_count).text = String.format("%d/$maxContentLength", charSequence.length)
        })

        // CRMViewEditUtils applies input filters to et_content using the same 500 limit as the
        // counter.
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById<EasyEditText>(R.id.et_content),maxContentLength)

    }

    /**
     * Makes exactly one toggle visible. true shows fl_expression, which opens the emoji panel;
     * false shows fl_keyboard, which returns to the keyboard.
     */
    private fun setSwitchToPanel(isSwitchToPanel: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.fl_expression).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_keyboard).visibility = View.GONE
        if (isSwitchToPanel) {
            //切换到表情
            requireView().findViewById<FrameLayout>(R.id.fl_expression).visibility = View.VISIBLE
        } else {
            //切换到键盘
            requireView().findViewById<FrameLayout>(R.id.fl_keyboard).visibility = View.VISIBLE
        }
    }

    /**
     * Puts a FaceFragment into fl_content. Its callbacks edit et_content at the cursor and then
     * re-render the text through displayTextView.
     */
    private fun initEmoji() {
        val fragment: FaceFragment = FaceFragment.Instance()
        fragment.setListener(object : FaceFragment.OnEmojiClickListener {

            override fun onEmojiDelete() {
                val text: String = requireView().findViewById<EasyEditText>(R.id.et_content).text.toString()
                val selectionStart = requireView().findViewById<EasyEditText>(R.id.et_content).selectionStart
                if (text.isEmpty()) {
                    return
                }
                val i = selectionStart - 1
                if (i < 0) {
                    return
                }
                // The i != 0 check sends a "]" at the very start to the single-character delete
                // below; with no "[" before the cursor, only the "]" itself goes.
                if (i != 0 && ("]" == text.substring(i, selectionStart))) {
                    val lastIndexOf = text.substring(0, selectionStart).lastIndexOf("[")
                    if (lastIndexOf == -1) {
                        requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionStart)
                        displayTextView()
                        toSelect(i)
                        return
                    }
                    requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(lastIndexOf, selectionStart)
                    displayTextView()
                    toSelect(lastIndexOf)
                    return
                }

                if (i != 0 && ("\u2005" == text.substring(i, selectionStart))) {
                    val lastIndexOf = text.substring(0, selectionStart).lastIndexOf("@")
                    if (lastIndexOf == -1) {
                        requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionStart)
                        displayTextView()
                        toSelect(i)
                        return
                    }
                    requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(lastIndexOf, selectionStart)
                    displayTextView()
                    toSelect(lastIndexOf)
                    return
                }
                requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionStart)
                displayTextView()
                toSelect(i)
            }

            // Inserts the emoji text at selectionStart, or appends it when there is no cursor
            // (negative), then places the cursor after it. Example: cursor 3 with content "[ok]"
            // moves the cursor to 7.
            override fun onEmojiClick(emoji: Emoji?) {
                if (emoji == null) {
                    return
                }
                val content = emoji.content
                val selectionEnd = requireView().findViewById<EasyEditText>(R.id.et_content).selectionStart
                val editable = requireView().findViewById<EasyEditText>(R.id.et_content).editableText
                if (selectionEnd < 0) {
                    editable.append(emoji.content)
                } else {
                    editable.insert(selectionEnd, content)
                }
                displayTextView()
                toSelect(content.length + selectionEnd)
            }
        })
        // The panel is added once each time initView runs, into the container that panel_root
        // holds.
        childFragmentManager.beginTransaction().add(R.id.fl_content, fragment).commit()
    }

    /** 点击表情显示textVIew  */
    private fun displayTextView() {
        val str = requireView().findViewById<EasyEditText>(R.id.et_content).text.toString()
        try {
            CRMViewEditUtils.setInspectCommentSepListEmojiTexts(requireView().findViewById<EasyEditText>(R.id.et_content),str,context)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Moves the cursor only when 0 < len <= text length; 0, or a position past the end after
     * re-rendering, leaves the cursor where it is.
     */
    private fun toSelect(len: Int) {
        if (len > 0) {
            if (len <= requireView().findViewById<EasyEditText>(R.id.et_content).text.toString().length) {
                requireView().findViewById<EasyEditText>(R.id.et_content).setSelection(len)
            }
        }
    }

    override fun initEventListener() {
        // All of these ids go to onClick(view, id) below.
        setClickListeners(R.id.crm_btn_back, R.id.tv_release, R.id.fl_expression, R.id.fl_keyboard, R.id.fl_photo, R.id.fl_middle_heel)
        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).setListener(this)
        // textChanges emits the current text on subscribe, and skip(1) drops that first value.
        // Every edit is stored in mContent, so text deleted down to empty is refused on release.
        RxViewUtils.textChanges(requireView().findViewById<EasyEditText>(R.id.et_content)).skip(1).subscribe(object : Consumer<CharSequence> {
            @Throws(Exception::class)
            override fun accept(charSequence: CharSequence) {
                mContent = charSequence.toString()
            }
        })

        // Applies the same token-aware delete as onEmojiDelete to the DEL key on key down. It
        // returns true when it deleted something so the EditText does not delete a second
        // character. It returns false for empty text, a cursor at 0 or an exception, which leaves
        // deletion to the default handling.
        requireView().findViewById<EasyEditText>(R.id.et_content).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    try {
                        // Only selectionStart is used, so with a range selected the delete works
                        // one unit before its start.
                        val selectionEnd = requireView().findViewById<EasyEditText>(R.id.et_content).selectionStart
                        val text = requireView().findViewById<EasyEditText>(R.id.et_content).text!!.toString()
                        if (text.isEmpty()) {
                            return false
                        }

                        val i = selectionEnd - 1
                        if (i < 0) {
                            return false
                        }
                        if (i != 0 && ("]" == text.substring(i, selectionEnd))) {
                            val lastIndexOf = text.substring(0, selectionEnd).lastIndexOf("[")
                            if (lastIndexOf == -1) {
                                requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionEnd)
                                displayTextView()
                                toSelect(i)
                                return true
                            }
                            requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(lastIndexOf, selectionEnd)
                            displayTextView()
                            toSelect(lastIndexOf)
                            return true
                        }
                        if (i != 0 && ("\u2005" == text.substring(i, selectionEnd))) {
                            val lastIndexOf = text.substring(0, selectionEnd).lastIndexOf("@")
                            if (lastIndexOf == -1) {
                                requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionEnd)
                                displayTextView()
                                toSelect(i)
                                return true
                            }
                            requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(lastIndexOf, selectionEnd)
                            displayTextView()
                            toSelect(lastIndexOf)
                            return true
                        }
                        requireView().findViewById<EasyEditText>(R.id.et_content).text?.delete(i, selectionEnd)
                        displayTextView()
                        toSelect(i)

                        return true
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }

                }
                return false
            }
        })

    }
    /**
     * Closes the panel and keyboard first, then refuses while uploads are pending or when no slots
     * remain, showing the maximum count. Otherwise it opens the source dialog; both choices use
     * request code 188, which onActivityResult handles.
     */
    override fun onDefaultUploadClick(size: Int) {
        resetPanelRoot()
        if (isAddPicture) {
            ToastUtil.show(getString(R.string.crm_name_uploading_please_wait))
            return
        }
        if (requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).defaultUploadNumber <= 0) {
            ToastUtil.show(String.format(getString(R.string.crm_name_upload_at_most_placeholder), requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getmMaxUploadeNums().toString()))
            return
        }

        // The gallery limit is read when the album button is tapped, so it reflects the slots left
        // at that moment, not when the dialog was built.
        if (mUploadePhotoDialog == null) {
            mUploadePhotoDialog = UploadePhotoDialog.newInstance(context).onTakeClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    PictureSelectorUtils.openCamera(this@CommentFragment, 188)
                }
            }).onAlbumClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    PictureSelectorUtils.openGallery(this@CommentFragment, requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).defaultUploadNumber, 1, 188)
                }
            })
        }
        mUploadePhotoDialog?.showDialog()
    }

    /**
     * Builds preview URLs by prefixing UploadService.stsServerBaseUrl to each item's path, using
     * only items that have a localMedia.
     */
    override fun onImageViewClick(imageList: List<CommonUploadPictureManyViewItem>?, position: Int) {
        resetPanelRoot()
        if(null!=imageList){
            try {
                val externalPreviewData = ArrayList<String>()
                for (item in imageList) {
                    if (item.localMedia != null) {
                        externalPreviewData.add(UploadService.stsServerBaseUrl+item.getmImagePath())
                    }
                }
                PictureSelectorUtils.openExternalUrlPreview(this, position, externalPreviewData)
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }

        }
    }

    /**
     * Shows the strip only when it holds at least one picture; the keyboard callback also calls
     * this with a null list.
     */
    override fun onListenerNumber(imageList: List<CommonUploadPictureManyViewItem>?, size: Int) {
        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).visibility = if (size == 0) View.GONE else View.VISIBLE
    }


    private fun setAtUserName(userId: String, userName: String) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
            return
        }

        mRemindUsers.add(CommentRemindUsersItem(userId, userName))

        val name = "@$userName\u2005"

        val selectionEnd = requireView().findViewById<EasyEditText>(R.id.et_content).selectionStart
        val editable = requireView().findViewById<EasyEditText>(R.id.et_content).editableText
        if (selectionEnd < 0) {
            editable.append(name)
        } else {
            editable.insert(selectionEnd, name)
        }

        displayTextView()
        toSelect(name.length + selectionEnd)
        // The keyboard is reopened after a 500 delay passed to KeyboardHelper.
        KeyboardHelper.showKeyboard(requireView().findViewById<EasyEditText>(R.id.et_content), 500)
    }


    /**
     * Sends the comment; an empty mContent shows a toast and nothing is sent.
     */
    private fun release() {
        if (TextUtils.isEmpty(mContent)) {
            ToastUtil.show(getString(R.string.crm_name_please_fill_in_the_content))
            return
        }
        // Only items with a localMedia contribute a path, taken from getmImagePath, which upData
        // filled with the uploaded app path.
        if (requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList() != null && requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList().size > 0) {
            mImageUrls.clear()
            for (item in requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList()) {
                if (item.localMedia != null) {
                    mImageUrls.add(item.getmImagePath())
                }
            }
        }


        // Both branches make the same call; intoType only matters later, in onDataSuccessed.
        if (intoType != 1) {
            mPresenter.getAppFollowRecordCommentComment(mId, mContent, mImageUrls, CRMDataUtils.getInspectCommentSepList(mContent, mRemindUsers), mToCommentId)
        } else {
            mPresenter.getAppFollowRecordCommentComment(mId, mContent, mImageUrls, CRMDataUtils.getInspectCommentSepList(mContent, mRemindUsers), mToCommentId)
        }
    }


    /**
     * Closes the emoji panel and the keyboard and shows the expression button; each action that
     * leaves the input runs this first.
     */
    private fun resetPanelRoot() {
        requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root).visibility = View.GONE
        hideKeyboard()
        setSwitchToPanel(true)
    }

    /**
     * Runs once for each file whose upload starts, so one selection can open the loading dialog
     * several times.
     */
    override fun onStartUpload(id: String?) {
        showLoadingDialog()
    }

    /**
     * Ignored once the fragment is destroyed. The upload id is matched against the current batch,
     * and an empty app path counts as failed with a toast. Each callback lowers the pending count:
     * picking 3 photos sets it to 3, and isAddPicture turns false after the third callback.
     */
    override fun onUploadSuccess(id: String?, fullUrlPath: String?, appUrlPath: String?) {
        if (mFragmentIsDestroy) return


        val iterator = mUploadeLocalMedias.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.upLoadeId == id) {
                if (!appUrlPath.isNullOrEmpty()) {
                    requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).upData(item.localMedia, appUrlPath)
                } else {
                    showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                }
            }
        }


        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).visibility = if (requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getListNumber() > 0) View.VISIBLE else View.GONE

        // Dismissed after every callback, even while other files in the batch are still uploading.
        dismissLoadingDialog()

        upDataPictureNumber--
        isAddPicture = if (upDataPictureNumber <= 0) false else true
    }

    /**
     * A failed upload still counts as finished, so a batch with errors does not leave isAddPicture
     * stuck on true.
     */
    override fun onUploadError(id: String?, error: CommonException?) {
        if (mFragmentIsDestroy) return
        dismissLoadingDialog()
        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))

        upDataPictureNumber--
        isAddPicture = if (upDataPictureNumber <= 0) false else true
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_release -> {
                resetPanelRoot()
                release()
            }
            // The flag tells the next keyboard callback that the keyboard is closing to make way
            // for the emoji panel, which is shown straight away together with the keyboard button.
            R.id.fl_expression -> {
                isClickExpression = true
                isClickKeyboard = false
                hideKeyboard()
                requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root).visibility = View.VISIBLE
                setSwitchToPanel(false)
            }
            // Closes the emoji panel and opens the keyboard. The flag then lets the following
            // callback set the toggle from the keyboard's real visibility.
            R.id.fl_keyboard -> {
                isClickExpression = false
                isClickKeyboard = true
                requireView().findViewById<KPSwitchFSPanelLinearLayout>(R.id.panel_root).visibility = View.GONE
                showKeyboard(requireView().findViewById<EasyEditText>(R.id.et_content))
                setSwitchToPanel(true)
            }
            R.id.fl_photo -> {
                onDefaultUploadClick(requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).defaultUploadNumber)
            }
            // Opens the address-book picker; the chosen contact comes back through
            // onPickConfirmClick.
            R.id.fl_middle_heel -> {
                resetPanelRoot()
                val fragment = BookPickFragment.newInstance(getString(R.string.crm_name_address_book), null, 1)
                fragment.mOnBookPickConfirmClickListener = this
                start(fragment)
            }
        }
    }


    /**
     * Reacts only to the comment request. It shows a success toast, notifies by intoType (1: the
     * record list; 2: the list and the details screen; 3: two reply events) and then pops this
     * fragment.
     */
    override fun onDataSuccessed(url: String, data: Any) {
        if (url == CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT) {
            ToastUtil.show(getString(R.string.crm_name_successful_comment))
            when (intoType) {
                2 -> {

                    val followRecordEvent = FollowUpRecordEvent()
                    followRecordEvent.setId(mId)
                    followRecordEvent.setAddCommentNum(true)
                    RxBus.getDefault().post(followRecordEvent)

                    val followUpRecordDetailsEvent = FollowUpRecordDetailsEvent()
                    followUpRecordDetailsEvent.setId(mId)
                    followUpRecordDetailsEvent.setAddCommentNum(true)
                    RxBus.getDefault().post(followUpRecordDetailsEvent)

                }
                1 -> {
                    val followRecordEvent = FollowUpRecordEvent()
                    followRecordEvent.setId(mId)
                    followRecordEvent.setAddCommentNum(true)
                    RxBus.getDefault().post(followRecordEvent)
                }
                3 -> {
                    // This event and the one below are posted in this order for entry type 3.
                    RxBus.getDefault().post(FollowUpRecordDetailsReplyEvent(true, 2))

                    val event= FollowUpRecordDetailsReplyEvent()
                    event.setComment(true)
                    RxBus.getDefault().post(event)
                }
                else -> {
                }
            }
            pop()
        }
    }

    /**
     * Holds the items of the current batch only; it is cleared on each new result, so callbacks
     * from an earlier batch find no match.
     */
    private val mUploadeLocalMedias = ArrayList<ScheduleUploadImageItem>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 188 is the request code shared by the camera and the gallery in
            // onDefaultUploadClick.
            188 -> if (resultCode == Activity.RESULT_OK) {
                /** 清除集合  */
                mUploadeLocalMedias.clear()
                /** 图片选择结果回调  */
                val selectList = PictureSelector.obtainMultipleResult(data)
                // A failed cast or an empty selection returns before the pending counters change.
                val list = selectList as? ArrayList<LocalMedia>
                if (list == null || list.isEmpty()) {
                    return
                }
                //是否有附件
                upDataPictureNumber = list.size
                isAddPicture = if (upDataPictureNumber <= 0) false else true

                for (item in list) {
                    val urItem = ScheduleUploadImageItem(item)
                    // Each file is uploaded with this fragment as listener, and the item's
                    // upLoadeId links each callback back to it.
                    UploadService.instance.uploadFile(urItem.upLoadeId, item, this)
                    mUploadeLocalMedias.add(urItem)
                }
            } else -> {
        }
        }
    }

    /**
     * Keeps the last non-null entry in the map's iteration order and mentions only that one user;
     * with several contacts picked, which one HashMap yields last is not fixed.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var item: BookCollectItem? = null
        for ((_, value) in bookSelectedMap) {
            if (value != null) {
                item = value
            }
        }
        if (item != null) {
            setAtUserName(item.id.toString(), item.userName.toString())
        }
    }

    /**
     * Both layout listeners are detached before super, so none of them runs requireView after the
     * view is gone, where it would throw.
     */
    override fun onDestroyView() {
        if (mVisibilityEventListener != null) {
            KeyboardHelper.detach(activity, mVisibilityEventListener!!)
        }
        if (mOnGlobalLayoutListener != null) {
            KeyboardUtil.detach(mSupportActivity, mOnGlobalLayoutListener!!)

        }
        super.onDestroyView()
    }

    /**
     * Shared by the character counter and the input filter in initKey.
     */
    private var maxContentLength:Int=500
    companion object {

        private const val INTO = "INTO"
        private const val ID = "ID"
        private const val USER_ID = "USER_ID"

        /**
         * Packs the entry type, record id and target comment id into the arguments that initView
         * reads, with defaults 1, "" and "".
         */
        fun newInstance(intoType: Int = 1, mId: String = "", toCommentId: String = ""): CommentFragment {
            val fragment = CommentFragment()
            val bundle = Bundle()
            bundle.putInt(INTO, intoType)
            bundle.putString(ID, mId)
            bundle.putString(USER_ID, toCommentId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
