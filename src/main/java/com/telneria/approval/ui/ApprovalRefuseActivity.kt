/*
 * Screen for refusing an approval task: the user types a reason and may attach up to nine images.
 * Each picked image is uploaded at once on its own, and only a successful upload adds its returned
 * URL to listSelectImage, the list the grid adapter shows. On confirm, the text and the uploaded
 * URLs go into a Complete request with isPass false, using taskId and processId from the launching
 * intent and company and employee codes from ApplicationCache. A response with code 200 posts an
 * Update_list_Event and closes the screen.
 */
package com.telneria.approval.ui

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.telneria.approval.R
import com.telneria.approval.adapter.LeaveImagerAdapter
import com.telneria.approval.bean.ConfirmDataBean
import com.telneria.approval.bean.HandleApprovalRequest
import com.telneria.approval.bean.TransmitImgBean
import com.telneria.approval.bean.UploadImageData
import com.telneria.approval.cache.Check_Data_Event
import com.telneria.approval.cache.Update_list_Event
import com.telneria.approval.model.MyApprovalModel
import com.telneria.approval.views.MyGridView
import com.telneria.approval.views.dialog.ImagerPopWindow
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
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApprovalRefuseActivity : NetBaseActivity(), View.OnClickListener {
    private val TAG = ApprovalRefuseActivity::class.java.simpleName
    private lateinit var et: EditText
    private lateinit var gv_images: MyGridView
    private lateinit var btn_confirm: TextView
    private var imageAdapter: LeaveImagerAdapter? = null
    /**
     * Holds only images whose upload succeeded; the adapter, the delete listener, the picker's
     * remaining-count check and the request builder all read this same list.
     */
    private val listSelectImage = ArrayList<UploadImageData>()
    override fun getLayoutId(): Int {
        return R.layout.approval_refuse_activity
    }

    /**
     * The no-argument private overload; the calls inside pass an id and so resolve to the
     * platform's findViewById(Int), not back to this method.
     */
    private fun findViewById() {
        et = findViewById(R.id.et)
        gv_images = findViewById(R.id.gv_images)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    /**
     * Views must be bound before initImageAdapter runs, because gv_images is lateinit and reading
     * it earlier throws.
     */
    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        findViewById()
        initImageAdapter()
        btn_confirm.setOnClickListener(this)
    }

    private fun initImageAdapter() {
        imageAdapter = LeaveImagerAdapter(this, listSelectImage)
        gv_images.adapter = imageAdapter
        imageAdapter!!.notifyDataSetChanged()
        // The adapter's item-over callback opens the picker, passing the tapped view as the
        // popup's anchor.
        imageAdapter!!.setmOnItemOverListener { position, mView -> showImagePicker(mView) }
        imageAdapter!!.setmOnItemDeleteListener { position, view ->
            listSelectImage.removeAt(position)
            imageAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // isNullOrEmpty rejects only zero-length text, so a reason made of spaces passes and
            // is sent.
            R.id.btn_confirm -> if (et.text.isNullOrEmpty()) {
                ToastUtils.showCenterToast("拒绝理由不能为空")
            } else {
                complete()
            }
        }
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "拒绝"
    }

    /**
     * Gallery results (CHOOSE_REQUEST) and camera results (909) are handled the same way; any
     * result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, 909 -> {
                    val list = PictureSelector.obtainMultipleResult(data)
                    if (list.size > 0) {
                        for (media in list) {
                            // compressPath is read because both picker configurations set
                            // compress(true); each file starts its own upload and progress dialog.
                            uploadImage(File(media.compressPath))
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the server's wholeFileAddr becomes the image's fileUrl and is appended; on
     * failure a toast shows the error and nothing is added.
     */
    private fun uploadImage(file: File) {
        showProgressDialog()
        val list: MutableList<File> = ArrayList()
        list.add(file)
        MyApprovalModel.uploadImage(list, object : RxCallBack<DataBinFileUpload>() {
            public override fun onSucessed(dataBinFileUpload: DataBinFileUpload) {
                dissProgressDialog()
                val data = UploadImageData()
                data.fileUrl = dataBinFileUpload.wholeFileAddr
                listSelectImage.add(data)
                imageAdapter!!.notifyDataSetChanged()
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast("" + e.message)
            }
        })
    }

    /**
     * Rebuilt on every read: each uploaded image becomes an attachment with isSignPic false and
     * the current employeeCode, and no images gives an empty list.
     */
    private val uploadImages: List<TransmitImgBean.AttachmentListBean>
        get() {
            val list = ArrayList<TransmitImgBean.AttachmentListBean>()
            if (listSelectImage.size > 0) {
                for (data in listSelectImage) {
                    val bean = TransmitImgBean.AttachmentListBean()
                    bean.isSignPic = false
                    bean.filePath = data.fileUrl
                    bean.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
                    list.add(bean)
                }
            }
            return list
        }

    private fun complete() {
        showProgressDialog()
        val complete = HandleApprovalRequest.Complete()
        // The attachments come from listSelectImage as it stands at confirm time, so an upload
        // still in progress is not included.
        complete.attachmentList = uploadImages
        complete.comment = et.text.toString()
        complete.isPass = false
        complete.taskId = intent.getStringExtra("taskId")
        complete.processId = intent.getStringExtra("processId")
        complete.tenantId = ApplicationCache.getUserCenterInfo()?.companyCode
        complete.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
        MyApprovalModel.complete(complete, object : RxCallBack<ConfirmDataBean>() {
            public override fun onSucessed(data: ConfirmDataBean) {
                dissProgressDialog()
                // A call that reaches onSucessed can still carry a non-200 code; the screen then
                // stays open and shows the server's message.
                if (data.code == 200) {
                    showToast("提交成功")
                    // Posted before finish so that listeners holding the approval list can refresh
                    // after the refusal.
                    EventBus.getDefault().post(Update_list_Event(getString(R.string.UploadList)))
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

    private fun showImagePicker(mView: View) {
        hideSoftKeyboard(mActivity!!)
        // The picker opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            // The limit counts only images already uploaded: with 3 in the list, maxSelectNum gets
            // 6; with 9, the toast shows and nothing opens.
            val maxCount = 9 - listSelectImage.size
            if (maxCount == 0) {
                Toast.makeText(mActivity, "图片最多上传9张", Toast.LENGTH_SHORT).show()
                return
            }
            ImagerPopWindow(mActivity).builder(mView)
                .setAlbumsButton {
                    PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage()) //具体需要获取哪种类型的数据, 图片, 视频, 音频
                        .maxSelectNum(maxCount)
                        .compress(true)
                        .isCamera(false) //是否显示拍照按钮
                        .scaleEnabled(true) // 是否可以缩放
                        .freeStyleCropEnabled(true) //是否可以拖动截图框
                        .showCropFrame(false) //是否显示裁剪矩形边框图 圆形裁剪时建议设为false
                        .rotateEnabled(false) //是否可旋转
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
                .setPhotographButton {
                    // The camera path uses request code 909, which onActivityResult matches next
                    // to CHOOSE_REQUEST.
                    PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false) //是否显示拍照按钮
                        .showCropFrame(false) //是否显示裁剪矩形边框图 圆形裁剪时建议设为false
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909)
                }
                .setCancelButton { }
        }
    }

    /**
     * Registration here is paired with the isRegistered-guarded unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEventMainThread(event: Check_Data_Event) {
    }
}
