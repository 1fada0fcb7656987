/*
 * Shows and edits the signed-in user's profile: avatar, name, company, industry and company size.
 * The name and company are first filled from locally stored account data, then replaced by the
 * server response once it arrives. Every edit ends in upLoadInfo, which sends only the changed
 * field and leaves the others null. A name is saved when the soft keyboard closes, and a company
 * size is saved when it is picked from a bottom list. An industry comes back from another screen
 * under request code 1. An avatar is taken by camera or gallery (request codes 2 and 188),
 * uploaded as a file, and its returned URL is then saved.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.GlideEngine
import com.telneria.commonHrm.utils.GlideUtil
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.job.UserDictModel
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
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_user_info.*

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.lang.reflect.Type

/**
 * 基础信息
 */
class UserInfoActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Resolved through Koin, and also handed to the base class by getViewModel so that it serves
     * every request on this screen.
     */
    private val mViewModel by viewModel<MeViewModel>()
    /**
     * Stays 0 until a server response arrives with a non-empty industry label; it then holds that
     * response's industryKey.
     */
    private var mIndustryId = 0L

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Shows the cached name right away; the server response later overwrites it.
        et_name.setText(StringUtils.getNotNull(TrainingSettings.Account.userName))
        if (!TextUtils.isEmpty(TrainingSettings.Account.userInfo)){
            // userInfo is parsed as a JSON object; if it has no "staff" object, companyName is
            // null and the company label keeps its layout text.
            val staff = JSONObject(TrainingSettings.Account.userInfo).optJSONObject("staff")
            val companyName = staff?.optString("companyName")
            if (!TextUtils.isEmpty(companyName)){
                tv_company.text = companyName
            }
        }

        ll_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_F6F6F8))
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)

        cl_industry.setOnClickListener(this)
        cl_people_num.setOnClickListener(this)
        iv_use_head.setOnClickListener(this)

        et_name.addTextChangedListener(object : TextWatcher {
            /**
             * 实现添加文本之前要执行的方法
             * 参数说明：
             * s--添加之前输入框中的文本
             * start--添加的文本在输入框中的起始位置
             * count--将被替换的文本长度
             * after--新文本的长度
             */
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            /**
             * onTextChanged--实现添加完文本之后要执行的方法
             * 参数说明：
             * s--添加之后输入框中的文本
             * start--添加的文本在输入框中的起始位置
             * before--被替换的文本长度
             * count--添加的文本在输入框中的长度
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * 实现添加完文本之后要执行的方法
             * 参数说明：
             * s--添加之后输入框中的文本（最终全部的文本）
             */
            override fun afterTextChanged(s: Editable?) {
                when {
                    // A null Editable gives a null length, which is not in the range, so the hint
                    // shows. For example, "张三" (2 chars) hides the hint and a 5-char name shows
                    // it.
                    s?.length in 2..4 -> {
                        tv_name_hint.visibility = View.GONE
                    } else -> {
                        tv_name_hint.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Only a 200 response updates the views; any other code leaves the cached values in place.
        mViewModel.getUserAndCompanyInfo().observe(this, Observer {
            if (it.code == 200) {
                GlideUtil.loadCircleImage(
                    this,
                    it.data?.avatar,
                    iv_use_head,
                    R.mipmap.default_circle_head,
                    R.mipmap.default_circle_head
                )
                et_name.setText(StringUtils.getNotNull(it.data?.name))
                tv_company.text = StringUtils.getNotNull(it.data?.companyName)

                // The industry id is remembered only when a label is present; otherwise the
                // placeholder "未填写" is shown.
                if (!TextUtils.isEmpty(it.data?.industryVal)) {
                    tv_industry.text = StringUtils.getNotNull(it.data?.industryVal)
                    mIndustryId = it.data?.industryKey!!
                } else {
                    tv_industry.text = "未填写"
                }

                // An empty company-size label shows the placeholder; a non-empty label is shown as
                // is.
                if (TextUtils.isEmpty(it.data?.companySizeVal)) {
                    mCompanySizeKey = it.data?.companySizeVal
                    tv_people_num.text = "未填写"
                } else {
                    tv_people_num.text = StringUtils.getNotNull(it.data?.companySizeVal)
                }
            }
        })

        // Watches the root layout for the keyboard opening and closing; closing is the point at
        // which an edited name is validated and saved.
        var mSoftKeyboardStateHelper: SoftKeyboardStateHelper?
        mSoftKeyboardStateHelper = SoftKeyboardStateHelper(ll_root)
        mSoftKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened() {
            }

            override fun onSoftKeyboardClosed() {
                val name = et_name.text.toString()
                if (!TextUtils.isEmpty(name)) {
                    val charArray = name.toCharArray()
                    // Every character must pass ZsInputFilter.isChinese; the first one that fails
                    // shows a toast and returns, so nothing is uploaded.
                    for (char in charArray){
                        if (ZsInputFilter.isChinese(char)){

                        } else {
                            Toast.makeText(mActivity, "只能输入中文", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    // Only 2 to 4 characters are sent, the same range the hint uses. For example,
                    // "王小明" (length 3) is uploaded with all other fields null.
                    if (!TextUtils.isEmpty(name) && name.length >= 2 && name.length <= 4) {
                        upLoadInfo(null, name, null, null)
                    }
                }
            }
        })
    }

    /**
     * Set by the server-info observer when the company-size label comes back empty.
     */
    private var mCompanySizeKey: String? = ""

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_user_info

    override fun setTitle(): String {
        return "我的信息"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //选择行业
            R.id.cl_industry -> {
                // Request code 1 matches the industry branch in onActivityResult.
                ARouter.getInstance().build("/ui/activity/job/IndustryActivity")
                    .navigation(this, 1)
            }
            //选择公司人数
            R.id.cl_people_num -> {
                // The cached option list is a JSON array of dictionary entries, read with a
                // TypeToken; if nothing is cached, the options are fetched through the view model
                // instead.
                val companySize = TrainingSettings.Account.companySize
                if (!TextUtils.isEmpty(companySize)) {
                    val type: Type = object : TypeToken<List<UserDictModel?>?>() {}.type
                    val arrayList: List<UserDictModel> =
                        Gson().fromJson(companySize, type)
                    showBottomDialog(arrayList, tv_people_num)
                } else {
                    mViewModel.getCompanySize().observe(this, Observer {
                        showBottomDialog(it, tv_people_num)
                    })
                }
            }
            //选择头像
            R.id.iv_use_head -> {
                // The picker opens only if the check reports that permissions are already held;
                // otherwise onRequestPermissionsResult opens it after the user answers.
                if (PermissionsRequestUtils(this).checkCameraReadPhoneStorage("如果不被允许，将无法正常使用人脸识别功能")) {
                    showBottomItemPopup()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds the label list in the same order as dictList, so a clicked position indexes straight
     * back into dictList. An empty list returns without showing a popup.
     */
    private fun showBottomDialog(dictList: List<UserDictModel>, textView: TextView) {
        if (dictList == null || dictList.isEmpty()){
            return
        }
        val list = arrayListOf<String>()
        for (index in dictList){
            list.add(index.dictLabel)
        }
        val builder = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(NormalBottomPopup(this, list))
        // show() returns the popup passed to asCustom, which is why the cast to NormalBottomPopup
        // holds.
        val show = builder.show()
        (show as NormalBottomPopup).setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener{
            override fun onItemClick(view: View, position: Int, str: String) {
                // The server receives the entry's dictValue, while the view shows the clicked
                // label.
                upLoadInfo(null, null, null, dictList[position].dictValue)
                textView.text = str
                show.dismiss()
            }
        })
    }

    /**
     * Position 0 opens the camera with request code 2, and position 1 opens the gallery with
     * request code 188. Both codes land in the same branch of onActivityResult.
     */
    private fun showBottomItemPopup() {
        val arrayList = arrayListOf<String>()
        arrayList.add("拍照")
        arrayList.add("从手机相册选择")
        var bottomItemPopup = BottomItemPopup(this, null, arrayList)
        bottomItemPopup.setOnItemClick(object : BottomItemPopup.OnItemClick {
            override fun onItemClick(position: Int, str: String) {
                if (position == 0) {
                    // The camera capture is compressed and not cropped, so compressPath is the
                    // file that gets uploaded.
                    PictureSelector.create(this@UserInfoActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false)
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(2)
                } else if (1 == position) {
                    // The gallery allows a single image, which can be cropped freely and is
                    // compressed before it is returned.
                    PictureSelector.create(this@UserInfoActivity) //相册
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(
                            PictureConfig.SINGLE
                        )
                        .compress(true)
                        .enableCrop(true)
                        .isCamera(false)
                        .scaleEnabled(true)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(false)
                        .rotateEnabled(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188)
                }
            }
        }).showPopupWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, including a cancelled picker.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //选择的公司行业
                1 -> {
                    // -1 is the default when no "id" extra came back; only a real id is uploaded,
                    // but the label is still set from "position_name".
                    val id = data?.getLongExtra("id", -1)!!
                    if (id != -1L) {
                        upLoadInfo(null, null, id, null)
                    }
                    tv_industry.text = data?.getStringExtra("position_name")
                }
                //拍照或者选择相册返回
                188, 2 -> {
                    // Only the first selected item is used, and its compressed file is uploaded.
                    var mSelectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    if (mSelectList != null && mSelectList[0] != null && mSelectList[0].compressPath != null){
                        // A progress dialog is shown before the two-step upload starts.
                        showProgressDialog()
                        val compressPath: String = mSelectList[0].compressPath
                        upLoadHead(compressPath)
                    }
                }
                else -> {
                }
            }
        }
    }

    //上传头像
    private fun upLoadHead(mCompressPath: String) {
        // The first step stores the image file; only on a 200 response is the returned fileUrl
        // passed on to save as the avatar.
        mViewModel.upLoadFile(mCompressPath).observe(this@UserInfoActivity, Observer {
            if (it.code == 200) {
                val url = it.data!!.fileUrl
                upLoadInfo(url, null, null, null)
            }
        })
    }

    /**
     * Each caller passes one non-null argument and nulls for the rest, so each request changes a
     * single field. On code 200 a toast confirms the change, and a non-empty path also reloads the
     * avatar. On any other code the server message is shown, unless it is null or empty.
     */
    fun upLoadInfo(path: String?, name: String?, industryId: Long?, companySizeKey: String?) {
        mViewModel.bossUpdateInfo(path, name, industryId, companySizeKey).observe(this@UserInfoActivity, Observer {
            if (it.code == 200) {
                ToastUtils.showCenterToast("修改成功")
                if (!TextUtils.isEmpty(path)){
                    GlideUtil.loadCircleImage(
                        this,
                        path,
                        iv_use_head,
                        R.mipmap.default_circle_head,
                        R.mipmap.default_circle_head
                    )
                }
            } else {
                if (it.msg == null || it.msg.isEmpty()){
                    return@Observer
                }
                ToastUtils.showCenterToast(it.msg)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions are checked again no matter which requestCode arrives; the picker opens
        // only once all of them are held.
        if (PermissionsRequestUtils.hasPermission(this, PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE)){
            showBottomItemPopup()
        }
    }

}
