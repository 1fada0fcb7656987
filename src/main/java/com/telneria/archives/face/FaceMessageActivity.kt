/*
 * Shows the signed-in employee's stored face photo and lets them replace it through a two-step
 * upload. On start it queries the employee record and switches between a photo group and an empty
 * group. The upload button, after a permission check, opens a gallery-or-camera popup, and the
 * picked image comes back in onActivityResult. The base presenter uploads the compressed image,
 * then the returned file address and the province-and-city string from location events go to
 * FaceMessagePresenter. A successful update opens the face history screen and closes this one, and
 * one progress dialog spans both the upload and the update.
 */
package com.telneria.archives.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.location.AMapLocation
import com.telneria.archives.bean.DataQueryEmployeeRecordBean
import com.telneria.archives.personal.IPersonalArchivesContract
import com.telneria.archives.personal.PersonalArchivesPresenter
import com.telneria.archives.pop.BottomItemPopup
import com.telneria.archives.view.ApprovePop
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseMvpActivity
import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.attendance.login.PermissionsRequestUtils
import com.telneria.attendance.mvp.contract.IBinFileUploadContract
import com.telneria.attendance.mvp.presenter.BinFileUploadPresenter
import com.telneria.attendance.view.GlideEngine
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.hrm.ui.main.home.kaoqin.archives.face.IFaceMessageContract
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three contracts: upload results arrive from the base-class presenter,
 * update results from mFaceMessagePresenter, and employee-record results from
 * mPersonalArchivesPresenter.
 */
class FaceMessageActivity : LibBaseMvpActivity<BinFileUploadPresenter>(), IBinFileUploadContract.IView, IFaceMessageContract.IView, IPersonalArchivesContract.IView {
    private lateinit var mFaceMessagePresenter: FaceMessagePresenter
    private lateinit var mPersonalArchivesPresenter: PersonalArchivesPresenter
    /**
     * Popup labels whose positions matter: index 0 opens the gallery and index 1 the camera in
     * showBottomItemPopup.
     */
    private val bottomListData = ArrayList<String>()
    private var mCompanyCode = ""
    /**
     * Besides returning the upload presenter used as mPresenter, assigns both lateinit presenters;
     * reading either before this runs throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): BinFileUploadPresenter {
        mFaceMessagePresenter = FaceMessagePresenter(this)
        mPersonalArchivesPresenter=PersonalArchivesPresenter(this)
        return BinFileUploadPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_face_message
    }

    override fun configToolBar(mBack: LinearLayout?, toolbar: Toolbar?, title: TextView?) {
        title!!.text = "人脸凭证"
        initMyToolBar()
    }

    private fun initMyToolBar() {
        // Inflated with no parent and given the more-icon background; clicking it shows ApprovePop
        // anchored to the bottom of the root layout.
        val view1 = LayoutInflater.from(this).inflate(R.layout.common_text, null) as TextView
        view1.setBackgroundResource(R.mipmap.approve_icons_more)
        view1.setOnClickListener {
            ApprovePop.create().setContext(this).apply()
                    .showAtLocation(findViewById<ConstraintLayout>(R.id.root), Gravity.BOTTOM, 0, 0)
        }
        addToolBarRightContent(view1)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        super.initData(savedInstanceState, intent)
        // Order must match the index checks in showBottomItemPopup: gallery first, camera second.
        bottomListData.add("相册")
        bottomListData.add("拍照")
        initListener()
        mCompanyCode = intent?.getStringExtra("companyCode").toString()
        // Starts loading the current face photo; the result lands in queryEmployeeRecordSucc or
        // queryEmployeeRecordFail.
        mPersonalArchivesPresenter.queryEmployeeRecord(ApplicationCache.getUserCenterInfo().employeeCode,mCompanyCode)
    }

    /**
     * Receives location events on the main thread and keeps only province followed by city, so
     * province "A" and city "B" give "AB"; until such an event arrives mAddress stays empty and
     * the face update sends an empty address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            mAddress = aMapLocation.province + aMapLocation.city

        }
    }

    private fun initListener() {
        findViewById<Button>(R.id.iv_face_message_upadte_photo).setOnClickListener {
            // When the check returns false the popup is not shown here; onRequestPermissionsResult
            // opens it once the permissions are held.
            if (PermissionsRequestUtils(this).checkCameraReadPhoneStorage("如果不被允许，将无法正常使用人脸识别功能"))
                showBottomItemPopup()
        }
    }

    //地址
    private var mAddress: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a non-OK result and starts nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery picks return with PictureConfig.CHOOSE_REQUEST and camera shots with 2,
                // so both take the same upload path.
                PictureConfig.CHOOSE_REQUEST, 2 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item's compressPath is used, matching the single
                    // selection mode and compress(true) set in showBottomItemPopup.
                    if (selectList != null && selectList[0] != null && selectList[0].compressPath != null) {
                        val url = selectList[0].compressPath
                        // The dialog opened here stays up until an upload failure, an empty upload
                        // address, or the update result closes it.
                        showProgressDialog()
                        mPresenter.binFileUpload(url)
                    }
                }
            }
        }
    }

    //弹框
    fun showBottomItemPopup() {
        BottomItemPopup(this, null, bottomListData)
                .setOnItemClick(object : BottomItemPopup.OnItemClick {
                    override fun onItemClick(index: Int, data: String?) {
                        // Gallery branch allows free-style cropping with scaling but no rotation,
                        // and returns with PictureConfig.CHOOSE_REQUEST.
                        if (index == 0) {
                            PictureSelector.create(this@FaceMessageActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .compress(true)
                                    .enableCrop(true)
                                    .isCamera(false)
                                    .scaleEnabled(true)
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(false)
                                    .rotateEnabled(false)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                        } else if (1 == index) {// 单独拍照
                            // Camera branch takes one photo without cropping and returns with
                            // request code 2, which onActivityResult treats like a gallery pick.
                            PictureSelector.create(this@FaceMessageActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(2)
                        }
                    }

                })
                .showPopupWindow()
    }

    override fun updateFaceCredentialsSucc(result: String?) {
        dissProgressDialog()
        ToastUtils.showLocalCenterToast("人脸凭证更新成功")
        // Opens the face history screen with argument 1 and finishes this screen so back
        // navigation does not return to it.
        ActivityLauncher.viewFaceHistoryActivity(this,1)
        finish()
    }

    override fun updateFaceCredentialsFail(error: String?) {
        dissProgressDialog()
        // A null or empty error closes the dialog without a toast.
        if (!TextUtils.isEmpty(error))
            ToastUtils.showLocalCenterToast(error)
    }

    /**
     * Upload success does not close the progress dialog; the update started here closes it when it
     * succeeds or fails. An empty file address starts no update and closes the dialog here.
     */
    override fun binFileUploadSucc(dataBinFileUpload: DataBinFileUpload) {
        if (dataBinFileUpload != null) {
            val wholeFileAddr = dataBinFileUpload.wholeFileAddr
            Log.e("hrm_test","binFileUploadSucc  binFileUploadSucc "  )
            if (!TextUtils.isEmpty(wholeFileAddr)) {
                // Sends the uploaded file address with the last known location string;
                // FaceMessagePresenter reports back through updateFaceCredentialsSucc or
                // updateFaceCredentialsFail.
                mFaceMessagePresenter.updateFaceCredentials(mAddress, wholeFileAddr)
            } else {
                dissProgressDialog()
            }
        }
    }

    override fun binFileUploadFail(error: String) {
        dissProgressDialog()
        ToastUtils.showLocalCenterToast(error)
    }

    /**
     * 查询员工的人脸信息
     */
    override fun queryEmployeeRecordSucc(dataQueryEmployeeRecordBean: DataQueryEmployeeRecordBean) {
        // Safe calls make a missing data or infoMap count as no face, so TextUtils.isEmpty selects
        // the empty group.
        val face = dataQueryEmployeeRecordBean.data?.infoMap?.face
        if (!TextUtils.isEmpty(face)) {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.group_true).visibility = View.VISIBLE
            findViewById<androidx.constraintlayout.widget.Group>(R.id.group_empty).visibility = View.GONE
            // The placeholder shows while the stored face URL loads into iv_face.
            var requestOptions = RequestOptions()
            requestOptions.placeholder(R.mipmap.ic_base_no_data)
            requestOptions.circleCrop()
            requestOptions.transforms(RoundedCorners(30))
            Glide.with(this).load(face).apply(requestOptions).into(findViewById<AppCompatImageView>(R.id.iv_face));
        } else {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.group_empty).visibility = View.VISIBLE
            findViewById<androidx.constraintlayout.widget.Group>(R.id.group_true).visibility = View.GONE
        }

    }

    override fun queryEmployeeRecordFail(error: String) {
        dissProgressDialog()
        ToastUtils.showLocalCenterToast(error)
        // On failure the photo view and hint show the no-data state instead of toggling the two
        // groups.
        findViewById<ImageView>(R.id.iv_face_meesage_face_photo).setImageResource(R.mipmap.ic_base_no_data)
        findViewById<TextView>(R.id.tv_face_meesage_face_hint).text = "暂无人脸凭证"
    }
    // 权限申请结果回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any requestCode; the popup opens only when hasPermission reports the camera and
        // storage permission set as held.
        if (PermissionsRequestUtils.hasPermission(this, PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE))
        showBottomItemPopup()
    }
}
