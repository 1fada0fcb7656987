/*
 * Collects what a user needs to send an approval rollback and then submits it. The user picks a
 * rollback point, types a reason and can attach up to nine images. Rollback points are fetched
 * from MyApprovalModel the first time the picker row is tapped, and are cached in
 * listRollbackPoints after that. Each picked image is uploaded on its own, and its returned URL is
 * added to listSelectImage, which the grid adapter displays. Confirm checks that a point is chosen
 * and the text is not empty. It then sends the rollback with the attachments, posts an
 * Update_list_Event on success and closes.
 */
package com.telneria.approval.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.telneria.approval.R
import com.telneria.approval.adapter.LeaveImagerAdapter
import com.telneria.approval.bean.HandleApprovalRequest
import com.telneria.approval.bean.HandleApprovalResult
import com.telneria.approval.bean.TransmitImgBean
import com.telneria.approval.bean.UploadImageData
import com.telneria.approval.cache.Update_list_Event
import com.telneria.approval.model.MyApprovalModel
import com.telneria.approval.views.MyGridView
import com.telneria.approval.views.dialog.ImagerPopWindow
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.telneria.commonHrm.GlideEngine
import com.telneria.commonHrm.base.mvp.NetBaseActivity
import com.telneria.commonHrm.bean.DataBinFileUpload
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.utils.hideSoftKeyboard
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.utils.ClickUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.io.File

import org.greenrobot.eventbus.EventBus

class ApprovalRollbackActivity : NetBaseActivity(), View.OnClickListener {
    private val TAG = ApprovalRollbackActivity::class.java.simpleName
    /**
     * Null or empty until queryRollbackPoints succeeds with at least one point; onClick uses that
     * state to decide whether to fetch again or reuse the cached list.
     */
    internal var listRollbackPoints: ArrayList<HandleApprovalResult.RollbackPoints>? = null
    /**
     * Holds only images whose upload has already succeeded, in the order their uploads finished;
     * it is shared by reference with imageAdapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private val listSelectImage = ArrayList<UploadImageData>()
    private var imageAdapter: LeaveImagerAdapter? = null
    private lateinit var ll_activity_name: LinearLayout
    private lateinit var tv_activity_name: TextView
    private lateinit var et: EditText
    private lateinit var gv_images: MyGridView
    private lateinit var btn_cancel: TextView
    private lateinit var btn_confirm: TextView
    /**
     * Stays null until a picker selection matches a point by name; confirm refuses to submit while
     * it is null.
     */
    private var selectActivityId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.approval_rollback_activity
    }

    private fun findViewById() {
        ll_activity_name = findViewById(R.id.ll_activity_name)
        tv_activity_name = findViewById(R.id.tv_activity_name)
        et = findViewById(R.id.et)
        gv_images = findViewById(R.id.gv_images)
        btn_cancel = findViewById(R.id.btn_cancel)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    /**
     * Views must be bound before initImageAdapter, which reads gv_images.
     */
    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        findViewById()
        initImageAdapter()
        ll_activity_name.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
    }

    private fun initImageAdapter() {
        imageAdapter = LeaveImagerAdapter(this, listSelectImage)
        gv_images.adapter = imageAdapter
        imageAdapter!!.notifyDataSetChanged()
        // The add tile opens the album/camera chooser; the delete tile removes the image at that
        // grid position from the shared list.
        imageAdapter!!.setmOnItemOverListener(object : LeaveImagerAdapter.onItemAddListener {
            override fun onChooseClick(position: Int, v: View) {
                showImagePicker(v)
            }
        })
        imageAdapter!!.setmOnItemDeleteListener(object : LeaveImagerAdapter.onItemDeleteListener {
            override fun onChooseClick(position: Int, v: View) {
                listSelectImage.removeAt(position)
                imageAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_activity_name -> {
                // A fetch that returned no points leaves the cache empty, so every tap retries the
                // request instead of opening an empty picker.
                if (listRollbackPoints == null || listRollbackPoints!!.size <= 0) {
                    queryRollbackPoints()
                } else {
                    showOptionsPicker(listRollbackPoints!!)
                }
            }
            R.id.btn_cancel -> finish()
            R.id.btn_confirm -> confirm()
        }
    }

    /**
     * Attachments are optional; only the chosen point and a non-empty reason are required, and
     * whitespace-only text passes the isEmpty check.
     */
    private fun confirm() {
        if (selectActivityId == null) {
            ToastUtils.showCenterToast("请选择驳回节点")
            return
        }
        var et_rollBack = et.text.toString()
        if (TextUtils.isEmpty(et_rollBack)) {
            ToastUtils.showCenterToast("请输入驳回理由")
            return
        }
        rollback()
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "驳回"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK)
        {
            // 188 is the album request and 909 the camera request issued in showImagePicker; both
            // are handled the same way, through the compressed path of each picked item.
            if (requestCode == 188 ||
                requestCode == 909) {
                // 图片选择结果回调
                val listImgs = PictureSelector.obtainMultipleResult(data)
                if (listImgs.size > 0) {
                    for (localMedia in listImgs) {
                        // Each file starts its own upload, so picking three images fires three
                        // requests, and their URLs are appended in whatever order the responses
                        // arrive.
                        var actFile = File(localMedia.compressPath)
                        uploadImage(actFile)
                    }
                }
            }
        }
    }

    /**
     * On success only the URL from wholeFileAddr is kept; a failed upload adds nothing, so the
     * grid shows only uploaded images.
     */
    private fun uploadImage(f: File) {
        showProgressDialog()
        var listFile = ArrayList<File>()
        listFile.add(f)
        MyApprovalModel.uploadImage(listFile,object : RxCallBack<DataBinFileUpload>() {

            override fun onSucessed(data: DataBinFileUpload) {
                dissProgressDialog()
                var uploadImageData = UploadImageData()
                uploadImageData.fileUrl = data.wholeFileAddr
                listSelectImage.add(uploadImageData)
                imageAdapter!!.notifyDataSetChanged()
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast("" + e.message)
            }
        })
    }


    /**
     * Asks for the points valid for this processId and current user; a code of 200 with a
     * non-empty list caches the list and opens the picker right away.
     */
    private fun queryRollbackPoints() {
        showProgressDialog()
        var rollbackPoints = HandleApprovalRequest.RollbackPoints()
        // processId comes from the launching Intent; a missing extra leaves it null in the
        // request.
        rollbackPoints.processId = intent.getStringExtra("processId")
        rollbackPoints.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
        MyApprovalModel.getRollbackPoints(rollbackPoints,object : RxCallBack<HandleApprovalResult.RollbackPointsResult>() {

            override fun onSucessed(data: HandleApprovalResult.RollbackPointsResult) {
                dissProgressDialog()
                if (data.code == 200) {
                    if (data.data != null && data.data.size > 0) {
                        listRollbackPoints = data.data
                        showOptionsPicker(data.data)
                    } else {
                        ToastUtils.showCenterToast("无驳回节点")
                    }
                } else {
                    ToastUtils.showCenterToast("" + data.message)
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast("" + e.message)
            }
        })
    }

    /**
     * Builds the display list from activityName, skipping null entries, so picker index and mList
     * index can differ; the selection is therefore mapped back by name, not by index.
     */
    private fun showOptionsPicker(mList: ArrayList<HandleApprovalResult.RollbackPoints>) {
        hideSoftKeyboard(mActivity)
        val listData = ArrayList<String?>()
        for (rollbackPoints in mList) {
            if (rollbackPoints != null) {
                listData.add(rollbackPoints.activityName)
            }
        }
        val pvOptions = OptionsPickerBuilder(mActivity, OnOptionsSelectListener { options1, options2, options3, v ->
            var select = listData[options1] as String
            tv_activity_name.text = select
            // The first point with a matching name wins: with [A/id1, B/id2, A/id3], choosing
            // either "A" sets id1.
            for (rollbackPoints in mList) {
                if (rollbackPoints != null && select.equals(rollbackPoints.activityName)) {
                    selectActivityId = rollbackPoints.activityId
                    break
                }
            }
        }).setDecorView(findViewById<View>(R.id.activity_rootview) as ViewGroup)
                .setCancelText(mActivity.resources.getString(R.string.cancel))
                .setCancelColor(resources.getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText(mActivity.resources.getString(R.string.sure))
                .setSubmitColor(resources.getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(21)
                .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build<String?>()
        // Single-column picker that always opens on the first item (setSelectOptions(0)).
        pvOptions.setPicker(listData)
        pvOptions.show()
    }

    /**
     * Turns each uploaded URL into an attachment marked as not a signature picture and tagged with
     * the current user's employeeCode; it returns an empty list when nothing was uploaded.
     */
    private fun getUploadImages(): List<TransmitImgBean.AttachmentListBean> {
        var listAttached = ArrayList<TransmitImgBean.AttachmentListBean>()
        if (listSelectImage.size > 0) {
            for (uploadImageData in listSelectImage) {
                var attachmentListBean = TransmitImgBean.AttachmentListBean()
                attachmentListBean.setIsSignPic(false)
                attachmentListBean.setFilePath(uploadImageData.fileUrl)
                attachmentListBean.setUserId(ApplicationCache.getUserCenterInfo()?.employeeCode)
                listAttached.add(attachmentListBean)
            }
        }
        return listAttached
    }

    /**
     * Needs selectActivityId already set by the picker; the comment is read from et again at send
     * time, so it matches what confirm just checked.
     */
    private fun rollback() {
        showProgressDialog()
        var rollback = HandleApprovalRequest.Rollback()
        rollback.activityId = selectActivityId
        rollback.attachmentList = getUploadImages()
        rollback.comment = et.text.toString()
        // taskId and processId both come from the launching Intent extras.
        rollback.taskId = intent.getStringExtra("taskId")
        rollback.processId = intent.getStringExtra("processId")
        rollback.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
        MyApprovalModel.rollback(rollback,object : RxCallBack<HandleApprovalResult.RollbackResult>() {

            override fun onSucessed(data: HandleApprovalResult.RollbackResult) {
                dissProgressDialog()
                // A transport success can still carry a non-200 code, which only shows the server
                // message and keeps the screen open so the user can retry.
                if (data.code == 200) {
                    showToast("提交成功")
                    // The event carries the UploadList string so listeners can refresh their lists
                    // before this screen finishes.
                    EventBus.getDefault().post(Update_list_Event(this@ApprovalRollbackActivity.getString(R.string.UploadList)))
                    finish()
                } else {
                    ToastUtils.showCenterToast("" + data.message)
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast("" + e.message)
            }
        })
    }

    /**
     * 选择相册或者拍照界面的点击事件
     */
    private fun showImagePicker(v: View) {
        // The chooser opens only when ClickUtils.isFastClick() returns true; otherwise the tap
        // does nothing.
        hideSoftKeyboard(mActivity)
        if (ClickUtils.isFastClick()) {
            // The album limit is whatever room is left, e.g. 7 images already uploaded gives
            // maxSelectNum 2, and at 9 the chooser is refused.
            val maxSelectNum: Int = 9 - listSelectImage.size
            if (maxSelectNum == 0) {
                Toast.makeText(mActivity, "图片最多上传9张", Toast.LENGTH_SHORT).show()
                return
            }
            // The album route passes maxSelectNum and crop options and returns with 188; the
            // camera route sets no count and returns with 909.
            ImagerPopWindow(mActivity).builder(v)
                .setAlbumsButton(View.OnClickListener {
                    PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll(), 图片.ofImage(), 视频.ofVideo(), 音频.ofAudio()
                        .maxSelectNum(maxSelectNum)
                        .compress(true)
                        .isCamera(false) // 是否显示拍照按钮
                        .scaleEnabled(true) // 裁剪是否可放大缩小图片 true or false
                        .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                        .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188)
                }) // 相册
                .setPhotographButton(View.OnClickListener {
                    PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true).isCamera(false)
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909)
                }) // 拍照
                .setCancelButton { } // 取消
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Unregisters from EventBus only if this instance is registered, so calling unregister never
     * fails for an instance that was not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
