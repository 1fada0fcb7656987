/*
 * Lets the user edit their resume (name, sex, birth year, work experience, education and avatar)
 * and saves each change as soon as it is made. initView loads the resume through the view model
 * and fills the views. Every edit path ends in uploadResume, which sends all current fields
 * together: a popup pick, a birth-year pick, a new avatar, or the keyboard closing on a valid
 * name. Dictionary choices come from JSON cached in TrainingSettings.Account or from the view
 * model, and the chosen dictValue is kept in the key fields that uploadResume reads. Creation also
 * caches the open and closed position list.
 */
package com.telneria.core.ui.job.activity.me

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.commonHrm.GlideEngine
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.dialog.ComWheelPickerDialog
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.telneria.core.ext.no
import com.telneria.core.model.enterprise.position.PositionDetailDto
import com.telneria.core.model.job.JobUserInfo
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.DensityUtil
import com.telneria.core.utils.ImageHelper
import com.telneria.core.utils.LengthListener
import com.telneria.core.utils.PermissionsRequestUtils
import com.telneria.core.utils.SoftKeyboardStateHelper
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.ZsInputFilter
import com.telneria.core.widget.pop.BottomItemPopup
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_resume.*

import okhttp3.Call
import okhttp3.Response

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *   简历
 */
class ResumeActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Koin injects this lazily; all requests and LiveData observations on this screen go through
     * it, and getViewModel hands the same instance to the base activity.
     */
    private val mViewModel: JobMeViewModel by viewModel()
    /**
     * Holds the avatar URL sent with every resume upload. It comes from the loaded resume and is
     * replaced by the server URL after an avatar upload; an empty string stands for no avatar.
     */
    var mHeadPath = ""
    /**
     * Written only in showBottomDialog: type 1 sets this key, type 0 sets mWorkExperienceKey and
     * type 2 sets mSexKey.
     */
    var mEducationKey: String? = null
    var mWorkExperienceKey: String? = null
    var mSexKey: String? = null
    private lateinit var mTvSex: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_resume
    }

    override fun initView() {
        // Adds a transparent status-bar spacer and switches to light-mode bar icons, so the title
        // set to black on the next line stays readable.
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.StatusBarLightModeNew(this)
        cl_sex.setOnClickListener(this)
        cl_birthday.setOnClickListener(this)
        iv_use_head.setOnClickListener(this)
        cl_work_age.setOnClickListener(this)
        cl_education.setOnClickListener(this)
        cl_education.setOnClickListener(this)

        // Runs once per creation; the result is only cached in settings, and nothing on this
        // screen reads it.
        getPosition()

        // Both filters take 4, the same upper bound as the 2..4 length rule checked below and when
        // the keyboard closes.
        et_name.filters = arrayOf<InputFilter>(ZsInputFilter(4, this), LengthListener(4, this))
        mTvSex = findViewById(R.id.tv_sex)
        et_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * 姓名输入2——4字
             */
            override fun afterTextChanged(s: Editable?) {
                // A null Editable gives a null length, and null in 2..4 is false, so it is handled
                // like an out-of-range name.
                when ((s?.length in 2..4).no {
                    tv_name_hint.visibility = View.VISIBLE
                }) {
                    is Success<*> -> {}
                    OtherWise -> tv_name_hint.visibility = View.GONE
                }
            }
        })

        // Fills the views once on open; a code other than 200 leaves every field empty.
        mViewModel.getResume().observe(this@ResumeActivity) {
            if (it.code == 200) {
                setUserInfo(it.data)
            }
        }

        // The name is saved when the keyboard closes, not on each keystroke, so typing sends no
        // request per character. A name shorter than 2 or longer than 4 characters is not sent at
        // all.
        val mSoftKeyboardStateHelper = SoftKeyboardStateHelper(findViewById(R.id.ll_root))
        mSoftKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened() {}
            override fun onSoftKeyboardClosed() {
                val name = et_name?.text.toString()
                if (!TextUtils.isEmpty(name) && name.length in 2..4) {
                    uploadResume()
                }
            }
        })
    }

    private fun setUserInfo(userInfo: JobUserInfo?) {
        et_name.setText(StringUtils.getNotNull(userInfo?.name))
        tv_work_age.text = StringUtils.getNotNull(userInfo?.workExperience)
        tv_education.text = StringUtils.getNotNull(userInfo?.education)
        // Zero counts as no birthday and keeps the current text. Any other value is shown as its
        // decimal text, so the birth-year picker can find it in its year list with lastIndexOf.
        if (userInfo?.birthday != 0) {
            tv_birthday.text = userInfo?.birthday.toString()
        }
        // The avatar is turned into text with toString, and a null avatar becomes the empty
        // string.
        mHeadPath = userInfo?.avatar?.toString() ?: ""

        tv_sex.text = StringUtils.getNotNull(userInfo?.grand)
        ImageHelper.displayRoundImage(this, mHeadPath, iv_use_head)
    }

    override fun setTitle(): String = "简历"

    override fun getViewModel(): BaseViewModel = mViewModel!!

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_sex -> {
                // The same pattern repeats for all three dictionaries. A cached JSON list is
                // parsed and shown at once, and the early return skips the request. Without a
                // cache the list is fetched. The last argument tells showBottomDialog which key to
                // fill: 0 is work experience, 1 is education and 2 is sex.
                val listString = TrainingSettings.Account.userSex ?: ""
                if (!TextUtils.isEmpty(listString)) {
                    val gson = Gson()
                    val listType: Type = object : TypeToken<List<UserDictModel>>() {}.type
                    val list: List<UserDictModel> = gson.fromJson(listString, listType)
                    showBottomDialog(list, findViewById(R.id.tv_sex), 2)
                    return
                }
                mViewModel.getUserSexList().observe(this@ResumeActivity) {
                    showBottomDialog(it, findViewById(R.id.tv_sex), 2)
                }
            }
            R.id.cl_birthday -> {
                val birthdayList = ArrayList<String>()
                // The list runs from 1950 up to 16 years before the current year, so index 40 is
                // 1990. That index is the default when the field is empty or shows the
                // placeholder.
                val nowYear = Calendar.getInstance().get(Calendar.YEAR) - 16
                for (i in 1950..nowYear) {
                    birthdayList.add(i.toString())
                }
                val birText = tv_birthday.text.toString()
                val birDefPosi = if (TextUtils.isEmpty(birText) || "未填写" == birText) {
                    40
                } else {
                    // lastIndexOf returns -1 when the shown text is not one of the listed years,
                    // and that value is passed to the dialog unchanged.
                    birthdayList.lastIndexOf(birText)
                }
                val dialog = ComWheelPickerDialog(
                    this, birthdayList, "出生年份",
                    DensityUtil.dp2px(200f), 3, birDefPosi
                )
                dialog.setOnWheelPickerDialogSelectListener(object :
                    ComWheelPickerDialog.OnWheelPickerDialogSelectListener {
                    // The picked year is written to the view before uploadResume, which reads the
                    // birth year from tv_birthday.
                    override fun onWheelPickerDialogSelect(itemValue: String) {
                        tv_birthday.text = itemValue
                        uploadResume()
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
            R.id.cl_work_age -> {
                val listString = TrainingSettings.Account.workExperience
                if (!TextUtils.isEmpty(listString)) {
                    val gson = Gson()
                    val listType: Type = object : TypeToken<List<UserDictModel>>() {}.type
                    val list: List<UserDictModel> = gson.fromJson(listString, listType)
                    showBottomDialog(list, findViewById(R.id.tv_work_age), 0)
                    return
                }

                mViewModel.getWorkExperience().observe(this@ResumeActivity) {
                    showBottomDialog(it, findViewById(R.id.tv_work_age), 0)
                }
            }
            R.id.cl_education -> {
                val listString = TrainingSettings.Account.education
                if (!TextUtils.isEmpty(listString)) {
                    val gson = Gson()
                    val listType: Type = object : TypeToken<List<UserDictModel>>() {}.type
                    val list: List<UserDictModel> = gson.fromJson(listString, listType)
                    showBottomDialog(list, findViewById(R.id.tv_education), 1)
                    return
                }

                mViewModel.getUserEducation().observe(this@ResumeActivity) {
                    showBottomDialog(it, findViewById(R.id.tv_education), 1)
                }
            }
            R.id.iv_use_head -> {
                // When the check returns true the source popup opens now. Otherwise it opens from
                // onRequestPermissionsResult once the camera and storage permissions are held.
                if (PermissionsRequestUtils(this).checkCameraReadPhoneStorage(
                        "如果不被允许," +
                                "将无法正常使用人脸识别功能"
                    )
                ) {
                    showBottomItemPopup()
                }
            }
        }
    }

    /**
     * Every change re-sends the whole resume. Sex, education and work experience go as dictionary
     * keys, not labels. The keys stay null until the user picks from the matching popup, because
     * setUserInfo fills only the labels, and a null key is left out, so the stored value stays.
     */
    fun uploadResume() {
        val name = et_name.text.toString().trim()
        val sexStr = tv_sex.text.toString().trim()
        // The placeholder label is sent as an empty birth year, not as text.
        val birTime = tv_birthday.text.toString().trim().let { if ("未填写" == it) "" else it }
        val eduStr = tv_education.text.toString().trim()
        val workStr = tv_work_age.text.toString().trim()

        // The arguments are positional: avatar, birth year, education key, sex key, name,
        // work-experience key. Swapping two of them sends a value into the wrong field.
        mViewModel.updatePersonResume(
            mHeadPath,
            birTime,
            mEducationKey,
            mSexKey,
            name,
            mWorkExperienceKey
        ).observe(this@ResumeActivity) {
            if (it.code == 200) {
                ToastUtils.showCenterToast("修改成功")
                // On success the avatar is redrawn only when a path exists. On failure the server
                // message is shown only when it has text.
                if (!TextUtils.isEmpty(mHeadPath)) {
                    ImageHelper.displayRoundImage(this, mHeadPath, iv_use_head)
                }
            } else {
                it.msg.isNullOrEmpty().no {
                    ToastUtils.showCenterToast(it.msg)
                }
            }

        }
    }

    /**
     * Labels are added in list order, so a popup position maps to the same index in list for its
     * dictValue. An empty list shows nothing. The popup is destroyed on dismiss, so each click
     * builds a new one.
     */
    private fun showBottomDialog(list: List<UserDictModel>, textView: TextView, type: Int) {
        list.isNullOrEmpty().no {
            val jobLists: ArrayList<String> = ArrayList()
            list.forEach {
                jobLists.add(it.dictLabel)
            }
            val bottomPopup = XPopup3.Builder(this)
                .enableDrag(false)
                .hasBlurBg(false)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .asCustom(NormalBottomPopup(this, jobLists))
                .show() as NormalBottomPopup
            bottomPopup.setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
                override fun onItemClick(view: View, position: Int, data: String) {
                    when (type) {
                        0 -> {
                            mWorkExperienceKey = list[position].dictValue
                        }
                        1 -> {
                            mEducationKey = list[position].dictValue
                        }
                        2 -> {
                            mSexKey = list[position].dictValue
                        }
                    }
                    // The label is set before uploadResume because the upload reads the views. The
                    // key has to be set first for the same reason.
                    textView.text = data
                    bottomPopup.dismiss()
                    uploadResume()
                }
            })
        }

    }

    /**
     * Index 0 opens the camera with request code 2. Index 1 opens the gallery with code 188, in
     * single selection with free crop. Both compress the image, and onActivityResult handles both
     * codes.
     */
    private fun showBottomItemPopup() {
        val itemList: MutableList<String> = ArrayList<String>()
        itemList.add("拍照")
        itemList.add("从手机相册选择")
        BottomItemPopup(this, null, itemList)
            .setOnItemClick { index, item ->
                if (index == 0) {
                    //拍照
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false)
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(2)
                } else if (1 == index) {
                    //相册
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .enableCrop(true)
                        .isCamera(false)
                        .scaleEnabled(true) //缩放
                        .freeStyleCropEnabled(true) //剪裁框是否可拖拽
                        .showCropFrame(false) //是否显示剪裁框
                        .rotateEnabled(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188)
                }
            }
            .showPopupWindow()
    }

    /**
     * Only RESULT_OK is handled, and only the first selected item is used. Its compressPath is set
     * because both pickers enable compression.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                2, 188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList[0] != null && selectList[0].compressPath != null) {
                        upLoadHead(selectList[0].compressPath)
                    }
                }
            }
        }
    }

    /**
     * The file is uploaded first. Only on code 200 with data does the returned fileUrl replace
     * mHeadPath and start a full resume upload; a failed upload keeps the previous avatar.
     */
    private fun upLoadHead(path: String) {
        mViewModel.upLoadFile(path).observe(this@ResumeActivity, Observer {
            if (it.code == 200 && it.data != null) {
                mHeadPath = it.data!!.fileUrl
                uploadResume()
            }
        })
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This checks the permissions currently held, not grantResults or requestCode, so any
        // permission result reopens the popup once all three are granted.
        if (PermissionsRequestUtils.hasPermission(
                this,
                PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE
            )
        ) {
            showBottomItemPopup()
        }
    }

    /**
     * Sends an asynchronous GET and reads the body once as a string. The body is parsed into
     * PositionDetailDto; on code 200 its rows are turned back into JSON and stored in
     * TrainingSettings.Account.positionList. A network failure is ignored and leaves the cache as
     * it was.
     */
    private fun getPosition() {
        val jobUrl =
            HttpConfig.BASE_URL_API + "/api/hrm-recruitment/recruitment//boss/position/getOpenAndClosePositionList"

        OkHttpUtils.getInstance().getDataAsyn(
            jobUrl,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        val mPositionList = GsonUtils.fromJson<PositionDetailDto>(result, object : TypeToken<PositionDetailDto>() {}.type)
                        mPositionList.code?.let {
                            if (it == 200) {
                                TrainingSettings.Account.positionList = GsonUtils.toJson(mPositionList.rows)
                            }
                        }
                    }
                }

                override fun failed(call: Call?, e: IOException?) {

                }
            }
        )
    }
}
