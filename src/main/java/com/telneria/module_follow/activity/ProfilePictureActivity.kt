/*
 * Shows a user's avatar at full size and, when the caller allows editing, lets the user replace
 * it. initialize reads the is_edit, user_name and user_avatar extras and draws the picture. The
 * edit icon opens a two-item bottom sheet, and each item starts PictureSelector with request code
 * 188. onActivityResult takes the cropped file, shows a progress popup and uploads it through
 * GxOssService. When the upload succeeds, it saves the returned URL through the view model,
 * redraws the avatar and posts on the "edit_avatar" bus. The dialog field is shared by
 * showLoadingDialog and dismissLoading.
 */
package com.telneria.module_follow.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.binding.bindingadapter.imageview.loadFilletAvatar
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.commonHrm.GlideEngine
import com.telneria.common.serveice.GxOssService
import com.telneria.common.serveice.SC
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.ToastUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_follow.R
import com.telneria.module_follow.viewmodel.ModifyInformationViewModel
import com.telneria.xpopup.core.BasePopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_profile_picture.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 头像查看
 */
class ProfilePictureActivity : BaseVMActivity() {
    /**
     * Progress popup kept between showLoadingDialog and dismissLoading; it stays null until an
     * upload starts, and the null check then skips dismissal.
     */
    private var dialog: BasePopupView? = null
    /**
     * Resolved through Koin's viewModel delegate and exposed through getViewModel.
     */
    private val mViewModel: ModifyInformationViewModel by viewModel()
    override fun getViewModel() = mViewModel

    override fun getLayoutId() = R.layout.activity_profile_picture

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing is_edit extra counts as false, so the edit icon stays hidden unless the caller
        // passes true.
        iv_edit.visibility = if (intent.getBooleanExtra("is_edit", false)) View.VISIBLE else View.GONE
        (intent.getStringExtra("user_name").takeUnless { TextUtils.isEmpty(it) }
            ?: SC.get(IUserService::class.java).userManager.userName).let {
            // The name is the user_name extra, or the logged-in user's name when that extra is
            // null or empty. An empty avatar goes to loadFilletAvatar with size 375x375, radius 44
            // and that name; a non-empty value is loaded directly as a URI.
            if (TextUtils.isEmpty(intent.getStringExtra("user_avatar"))) {
                iv_icon.loadFilletAvatar(
                    intent.getStringExtra("user_avatar"),
                    375f,
                    375f,
                    44f,
                    it,
                    0
                )
            } else {
                iv_icon.setImageUri(intent.getStringExtra("user_avatar"), null)
            }
        }
    }

    override fun initViewObserver() {
        iv_back.setOnClickListener { finish() }

        iv_edit.setOnClickListener {
            // Matches on the label text: "拍摄" opens the camera, and any other label, here only the
            // album entry, opens the gallery.
            DialogUtil().Builder().showBottomActionList(
                iconIds = null,
                data = listOf("拍摄", "从手机相册选择"),
                callback = { _, actionName ->
                    when (actionName) {
                        "拍摄" -> {
                            takePicture()
                        }
                        else -> {
                            openAlbum()
                        }
                    }
                })
        }
    }

    override fun onBackClick() {
    }

    private fun takePicture() {
        // Custom camera capture with a fixed 1:1 crop frame and compression at quality 50. Request
        // code 188 routes the result to onActivityResult.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .isUseCustomCamera(true)
            .setButtonFeatures(257)
            .isEnableCrop(true)
            .showCropFrame(true)
            .freeStyleCropEnabled(true)
            .isDragFrame(true)
            .showCropGrid(true)
            .isCompress(true)
            .compressFocusAlpha(true)
            .cutOutQuality(50)
            .withAspectRatio(1, 1)
            .minimumCompressSize(1024)
            .compressQuality(50)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    private fun openAlbum() {
        // Single-image gallery with the camera tile turned off and the same crop and compression
        // settings. It reuses code 188, so both pickers share one result path.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isEnableCrop(true)
            .showCropFrame(true)
            .freeStyleCropEnabled(true)
            .isDragFrame(true)
            .isCamera(false)
            .showCropGrid(true)
            .cutOutQuality(50)
            .isCompress(true)
            .compressFocusAlpha(true)
            .withAspectRatio(1, 1)
            .minimumCompressSize(1024)
            .compressQuality(50)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1 or 188 is handled; a cancelled pick does nothing.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                1, 188 -> {
                    val selectList: MutableList<LocalMedia>? =
                        PictureSelector.obtainMultipleResult(data)
                    if (selectList != null) {
                        // Reads the first item's cutPath, the crop output, since both pickers
                        // enable cropping.
                        val cutPath = selectList[0].cutPath
                        showLoadingDialog("")
                        //修改oss
                        GxOssService.uploadData(
                            cutPath,
                            3,
                            object : GxOssService.OssServiceResponseListener {
                                override fun onError() {
                                    // A failed upload only closes the progress popup; no message
                                    // is shown.
                                    dismissLoading()
                                }

                                override fun onSuccess(icon: String?) {
                                    icon?.run {
                                        // The observer runs on each emission while the activity is
                                        // active. Each run shows a toast, redraws the avatar and
                                        // posts to the bus.
                                        mViewModel.editAvatar(icon).observe(this@ProfilePictureActivity,
                                            Observer {
                                                ToastUtils.shortImageToast(
                                                    "上传头像已完成",
                                                    R.drawable.toast_icon_success
                                                )
                                                // icon is non-null inside run, so only an empty
                                                // string takes the name-based loadFilletAvatar
                                                // branch with the current user's name.
                                                if (TextUtils.isEmpty(icon)) {
                                                    iv_icon.loadFilletAvatar(
                                                        icon,
                                                        375f,
                                                        375f,
                                                        44f,
                                                        SC.get(IUserService::class.java).userManager.userName,
                                                        0
                                                    )
                                                } else {
                                                    iv_icon.setImageUri(icon, null)
                                                }
                                                // Posts the value emitted by editAvatar, not the
                                                // uploaded URL.
                                                LiveEventBus.get<Any>("edit_avatar")
                                                    .post(it)
                                            })
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    override fun showLoadingDialog(msg: String?) {
        // Ignores msg and shows fixed upload text. The popup is stored so that dismissLoading can
        // close it.
        dialog = DialogUtil().Builder().showProgressDialog(this, "正在上传头像…")
    }

    override fun dismissLoading() {
        dialog?.dismiss()
    }
}
