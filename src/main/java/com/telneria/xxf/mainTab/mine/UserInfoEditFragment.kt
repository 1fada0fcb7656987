/*
 * Edits the signed-in user's profile. The form is filled from the user data cached in APPHelp, and
 * the user can change sex, birthday and hometown through pickers and choose a new avatar. Pressing
 * save sends every editable row through AccountPresenter.updateUserInfo. When that update succeeds
 * the fragment fetches the user info again, and only when that fetch succeeds does it cache the
 * data, post UserInfoEvent(101) and pop. A new avatar goes from camera or gallery result to
 * UploadService, and the upload callbacks store its URL in mHeadUrl, which the next save sends.
 */
package com.telneria.xxf.mainTab.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.area.AreaFragment
import com.telneria.xxf.mainTab.area.entry.AreaSelectedData
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.mainTab.mine.subSetting.PhoneUpdateFragment
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import com.luck.picture.lib.PictureSelector
import com.platform.h5.pulgin.bus.RxBus
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * Implements the upload listener itself, so UploadService reports avatar progress straight back to
 * this fragment's onStartUpload, onUploadSuccess and onUploadError.
 */
class UserInfoEditFragment : BaseMainFragment(), UploadService.OssServiceResponseListener {
    private lateinit var mEasyToolBar: EasyToolBar
    /**
     * Writes the picked birthday into the row and parses the row text back to preselect the
     * picker, so both directions use the same pattern, e.g. 1990-03-05.
     */
    private var mDateSimpleFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Avatar URL sent on save. It is seeded from cached data in refreshUserInfo and replaced by
     * fullUrlPath after a successful upload, so saving without uploading resends the existing
     * avatar.
     */
    private var mHeadUrl: String? = ""
    /**
     * Built lazily on the first sex-row click and reused afterwards, keeping its listener and item
     * list.
     */
    private var mOptionsTypePickerViewm: EasyOptionsPickerDialog<String>? = null
    /**
     * Built lazily on the first birthday-row click and reused, like the sex picker.
     */
    private var mBirthdayPickerView: EasyTimePickerView? = null

    private lateinit var mLoginPresenter: AccountPresenter

    companion object {
        /**
         * Request code for startForResult to AreaFragment; onFragmentResult only accepts results
         * carrying this code.
         */
        private val AreaRequestId = 10880
        /**
         * Tag passed to every avatar upload and compared in the upload callbacks, which ignore
         * other tags. As a companion var it is generated once when the companion is initialized
         * and shared by all instances.
         */
        var mHeadAwardId: String = UUIDUtils.uuid()
        fun newInstance(): UserInfoEditFragment {
            return UserInfoEditFragment()
        }
    }

    private var mUploadePhotoDialog: UploadePhotoDialog? = null

    /**
     * mLoginPresenter is lateinit, so it must be created here before any click or data callback
     * uses it.
     */
    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    /**
     * Only events of type 103 reload the form from the cache; every other type, including the 101
     * this fragment posts after saving, is ignored.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(UserInfoEvent::class.java).subscribe(Consumer { userInfoEvent ->
            if (userInfoEvent.type == 103) {
                refreshUserInfo()
            }
        }))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_user_info_edit
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mEasyToolBar = findViewById(R.id.crm_toolbar) as EasyToolBar
        // Save stays disabled until refreshUserInfo finds cached user data, so an empty form
        // cannot be submitted.
        mEasyToolBar.rightTextView.isEnabled = false
        // The fixed-phone row takes phone-style input and its input filter caps it at 20
        // characters.
        requireView().findViewById<CommonFormView>(R.id.formView_fix_phone).rightTextView.inputType = InputType.TYPE_CLASS_PHONE
        requireView().findViewById<CommonFormView>(R.id.formView_fix_phone).rightTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
    }

    override fun initAnimationEndData() {
        refreshUserInfo()
    }

    /**
     * Registered views route their clicks to onClick along with their view id.
     */
    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.crm_tv_right)
        val views: Array<View> = arrayOf<View>(
                requireView().findViewById(R.id.lly_user_info_contener),
                requireView().findViewById(R.id.iv_edit_head_awader_devide),
                requireView().findViewById(R.id.iv_edit_head_awader),
                requireView().findViewById(R.id.iv_edit_head_awader_arrow),
                requireView().findViewById(R.id.iv_edit_head_awader_arrow),

                requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView,
                requireView().findViewById<CommonFormView>(R.id.formView_phone).rightTextView,
                requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView,
                requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextView
        )
        setClickListeners(*views)
    }


    /**
     * Form rows are matched by the id of their right text view, looked up from the view tree on
     * every click rather than by a fixed resource id.
     */
    override fun onClick(view: View, viewId: Int) {
        if (viewId == R.id.lly_user_info_contener) {
            hideKeyboard()
        } else if (viewId == R.id.iv_edit_head_awader_devide || viewId == R.id.iv_edit_head_awader || viewId == R.id.iv_edit_head_awader_arrow) {
            // The dialog is built once; camera and gallery both launch with request code 188,
            // which onActivityResult checks before uploading.
            if (mUploadePhotoDialog == null) {
                mUploadePhotoDialog = UploadePhotoDialog.newInstance(activity)
                        .onTakeClickListener(View.OnClickListener { PictureSelectorUtils.openCamera(this@UserInfoEditFragment, 188) })
                        .onAlbumClickListener(View.OnClickListener { PictureSelectorUtils.openGallery(this@UserInfoEditFragment, 1, 1, 188) })
            }
            mUploadePhotoDialog!!.showDialog()

        } else if (viewId == requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.id) {
            hideKeyboard()

            // The picker and its two-item list are built once; the listener writes the item at the
            // chosen index into the sex row.
            if (mOptionsTypePickerViewm == null) {
                val optionTypeItems = ArrayList<String>()
                optionTypeItems.add("男")
                optionTypeItems.add("女")
                mOptionsTypePickerViewm = EasyOptionsPickerDialog.newInstance(activity) as EasyOptionsPickerDialog<String>
                mOptionsTypePickerViewm!!.setOptionsSelectListener(object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, o2: Int, o3: Int, v: View?) {
                        requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextViewString = optionTypeItems[options1]
                    }
                })
                mOptionsTypePickerViewm!!.setPicker(optionTypeItems, null, null)
            }
            val sex = requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextViewString
            // Preselects the current value: "女" maps to index 1, and anything else, including an
            // empty or null row, maps to 0.
            val sex_index =if (sex == "女") 1 else 0
            mOptionsTypePickerViewm!!.setCurrentItems(sex_index, 0, 0)
            mOptionsTypePickerViewm!!.showDialog()

        } else if (viewId == R.id.tv_phone_right) {
            start(PhoneUpdateFragment.newInstance(UserInfoEditFragment::class.java))
        } else if (viewId == requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.id) {
            hideKeyboard()

            // Built once; the select listener only writes dates accepted by the tomorrow check
            // below.
            if (mBirthdayPickerView == null) {
                mBirthdayPickerView = EasyTimePickerView.newInstance(activity)
                        .setOptionsSelectListener(object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date?, v: View?) {
                                // Only dates before the start of tomorrow are accepted, so
                                // today itself is a valid birthday.
                                if (date!!.time < CRMTimeUtils.getBeginDayOfTomorrow().time) {
                                    requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView!!.setText(mDateSimpleFormat.format(date))
                                } else {
                                    showToast("生日不可晚于今日")
                                }
                            }
                        })
            }
            // The picker is preselected only when the row already has text, parsed with
            // mDateSimpleFormat; an empty row leaves the picker's own default date.
            if (!requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.text.isNullOrEmpty()) {
                mBirthdayPickerView!!.upDateSelectedDate(mDateSimpleFormat.parse(requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.text.toString()))
            }
            mBirthdayPickerView!!.showDialog()

        } else if (viewId == requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextView.id) {
            // The current hometown text is split by AreaSelectedData.getAreaStrings into three
            // parts that seed AreaFragment; the selection comes back through onFragmentResult.
            var value = requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextViewString
            var data = AreaSelectedData.getAreaStrings(value)
            startForResult(AreaFragment.newInstance(data[0], data[1], data[2]), AreaRequestId)

        } else if (viewId == R.id.crm_tv_right) {
            //检测微信是否包含中文
            val checkContent = checkIsChinese(requireView().findViewById<CommonFormView>(R.id.formView_weixin).rightTextViewString)
            // Any character in the checked range blocks the save with a toast, and nothing is
            // sent.
            if (checkContent) {
                showToast("请输入正确的微信")
                return
            }
            // Sends the avatar URL and the editable rows only; name, department, role, job number
            // and hire date are shown but not submitted. The outcome arrives in onDataSuccessed.
            mLoginPresenter.updateUserInfo(mHeadUrl,
                    requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_fix_phone).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_weixin).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_qq).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_mailbox).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextViewString,
                    requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextViewString,
                    requireView().findViewById<EditText>(R.id.et_self_introduction).text.toString()
            )
        }
    }

    /**
     * Two-step completion: update success triggers a fresh getUserInfo and a toast, and the page
     * closes only in the second branch, after that fetch succeeds.
     */
    override fun onDataSuccessed(url: String, data: Any?) {
        if (url == CRMApiUrl.CRM_UPDATE_USER) {
            mLoginPresenter.getUserInfo()
            showToast("保存成功")
        } else if (url == CRMApiUrl.CRM_GET_USER_INFO) {
            // Casts without a check, relying on the presenter delivering UserInfoData for this
            // URL; the cached copy is then what refreshUserInfo reads elsewhere.
            APPHelp.getInstance().saveUserData(data as UserInfoData)
            //保存成功后，刷新用户数据，并pop这个页面
            RxBus.getDefault().post(UserInfoEvent(101))
            pop()
        }
    }

    /**
     * Reads the cache and fills every row; a null cache disables save. mHeadUrl is set even when
     * mFragmentIsDestroy is true, but views are touched only while the fragment is alive.
     */
    private fun refreshUserInfo() {
        var userInfoData = APPHelp.getInstance().userData
        if (userInfoData != null) {
            mHeadUrl = userInfoData.avatar
            if (!mFragmentIsDestroy) {
                requireView().findViewById<CommonFormView>(R.id.formView_name).rightTextViewString = userInfoData.userName
                // For certificated users sex and birthday are locked: the right text view is
                // disabled, recolored, loses its drawable and shows "--" as hint when empty.
                requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.isEnabled = !userInfoData.isCertificated
                // Keeps only the two accepted characters, so "男性" becomes "男" and a null sex stays
                // null.
                requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextViewString = userInfoData.sex?.filter { it == '男' || it == '女' }
                if (userInfoData.isCertificated) {
                    requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.setTextColor(UIUtils.getColor("#ff878e90"))
                    requireView().findViewById<CommonFormView>(R.id.formView_sex).clearRightTextDrawable()
                    if (requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.text.isNullOrEmpty()) {
                        requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.hint = "--"
                    }
                } else {
                    requireView().findViewById<CommonFormView>(R.id.formView_sex).rightTextView.setTextColor(UIUtils.getColor("#ff353839"))
                }
                CRMImageLoadUtils.getCircleImage(context, requireView().findViewById<ImageView>(R.id.iv_edit_head_awader), userInfoData.avatar)
                requireView().findViewById<CommonFormView>(R.id.formView_department).rightTextViewString = fixContentDex(userInfoData.departmentName)
                requireView().findViewById<CommonFormView>(R.id.formView_role).rightTextViewString = fixContentDex(userInfoData.roleName)
                requireView().findViewById<CommonFormView>(R.id.formView_job_number).rightTextViewString = fixContentDex(userInfoData.workNo)
                requireView().findViewById<CommonFormView>(R.id.formView_hiredate).rightTextViewString = fixContentDex(userInfoData.hireDate)

                requireView().findViewById<CommonFormView>(R.id.formView_phone).rightTextViewString = userInfoData.telephone
                requireView().findViewById<CommonFormView>(R.id.formView_fix_phone).rightTextViewString = userInfoData.phone
                requireView().findViewById<CommonFormView>(R.id.formView_weixin).rightTextViewString = userInfoData.weixin
                requireView().findViewById<CommonFormView>(R.id.formView_qq).rightTextViewString = userInfoData.qq
                requireView().findViewById<CommonFormView>(R.id.formView_mailbox).rightTextViewString = userInfoData.email

                // Same lock as the sex row, driven by the same isCertificated flag.
                requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.isEnabled = !userInfoData.isCertificated
                requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextViewString = userInfoData.birthday
                if (userInfoData.isCertificated) {
                    requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.setTextColor(UIUtils.getColor("#ff878e90"))
                    requireView().findViewById<CommonFormView>(R.id.formView_birthday).clearRightTextDrawable()
                    if (requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.text.isNullOrEmpty()) {
                        requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.hint = "--"
                    }
                } else {
                    requireView().findViewById<CommonFormView>(R.id.formView_birthday).rightTextView.setTextColor(UIUtils.getColor("#ff353839"))
                }
                requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextViewString = userInfoData.hometown

                requireView().findViewById<EditText>(R.id.et_self_introduction).setText(userInfoData.introduction)

                // Save is enabled only after every row has been filled from the cached data.
                mEasyToolBar.rightTextView.isEnabled = true
            }
        } else {
            mEasyToolBar.rightTextView.isEnabled = false
        }
    }

    /**
     * Handles the camera or gallery result sent with request code 188; only the first selected
     * item is uploaded, and an empty or null selection does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNullOrEmpty()) {
                return
            }
            UploadService.instance.uploadAccountFile(mHeadAwardId, selectList.get(0), this)
        }

    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        //选择市区返回
        if (requestCode == AreaRequestId && Activity.RESULT_OK == resultCode) {
            // Reads the AreaSelectedData stored under "AreaResultKey" and writes its formatted
            // text into the hometown row; a null bundle or missing entry throws through the !!
            // operators.
            var data = data!!.getParcelable<AreaSelectedData>("AreaResultKey")
            var value = data!!.formatArea()
            requireView().findViewById<CommonFormView>(R.id.formView_hometown).rightTextViewString = value
        }
    }

    /**
     * The loading dialog shown here is dismissed by the success or error callback, unless the
     * fragment was destroyed first.
     */
    override fun onStartUpload(tag: String?) {
        showLoadingDialog()
    }

    /**
     * A non-empty appUrlPath counts as success: fullUrlPath is shown in the avatar view and stored
     * in mHeadUrl for the next save. An empty one shows a toast and keeps the previous URL.
     */
    override fun onUploadSuccess(tag: String?, fullUrlPath: String?, appUrlPath: String?) {
        if (mFragmentIsDestroy) {
            return
        }
        dismissLoadingDialog()
        if (tag == mHeadAwardId) {
            if (!appUrlPath.isNullOrEmpty()) {
                CRMImageLoadUtils.getCircleImage(context, requireView().findViewById<ImageView>(R.id.iv_edit_head_awader), fullUrlPath)
                mHeadUrl = fullUrlPath
            } else {
                showToast("更新头像失败，请您重新上传")
            }
        }
    }

    /**
     * Dismisses the loading dialog and, for avatar uploads only, tells the user to retry; mHeadUrl
     * keeps its previous value.
     */
    override fun onUploadError(tag: String?, e: CommonException?) {
        if (mFragmentIsDestroy) {
            return
        }
        dismissLoadingDialog()
        if (tag == mHeadAwardId) {
            showToast("更新头像失败，请您重新上传")
        }
    }

    //校验是否含有中文
    private fun checkIsChinese(contetn: String): Boolean {
        // Matches one character from U+4E00 to U+9FA5, and find() succeeds on the first match
        // anywhere, so "wx中1" returns true while "" and "wx_1" return false.
        val pattern = "[\\u4e00-\\u9fa5]"
        val matcher = Pattern.compile(pattern).matcher(contetn)
        return matcher.find()//输入值是否包含中文
    }

}
