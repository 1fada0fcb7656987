/*
 * Lets the user withdraw an approval process by giving a reason and optionally attaching up to
 * nine images. Images picked from the gallery or taken with the camera come back through
 * onActivityResult, and each file gets its own upload call. Each returned file URL is appended to
 * listSelectImage, the list that backs the grid adapter. On confirm the reason must be non-empty,
 * then cancel builds the request from the comment, the uploaded URLs, the processId intent extra
 * and the cached employee code. A response code of 200 posts an Update_list_Event on EventBus and
 * closes the screen.
 */
package com.telneria.approval.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApprovalCancelActivity : NetBaseActivity(), View.OnClickListener {

    private val TAG = ApprovalCancelActivity::class.java.simpleName
    private lateinit var et: EditText
    private lateinit var gv_images: MyGridView
    private lateinit var btn_confirm: TextView

    override fun getLayoutId(): Int {
        return R.layout.approval_cancel_activity
    }

    private fun findViewById() {
        et = findViewById(R.id.et)
        gv_images = findViewById(R.id.gv_images)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        // Views must be bound before the adapter and click listener are attached, because the
        // lateinit fields would throw if read first.
        findViewById()
        initImageAdapter()
        btn_confirm.setOnClickListener(this)
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "撤销"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 188 and 909 are the request codes passed to forResult for the gallery and camera
            // pickers in showImagePicker; compressPath is read because both pickers are opened
            // with compress(true).
            if (requestCode == 188 || requestCode == 909) {
                // 图片选择结果回调
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (selectList.size > 0) {
                    selectList.forEach {
                        // Each selected file starts a separate upload, so picking three images
                        // makes three calls, and each one shows and dismisses the progress dialog.
                        uploadImage(File(it.compressPath))
                    }
                }
            }
        }
    }

    private fun uploadImage(file : File) {
        showProgressDialog()
        val list = ArrayList<File>()
        list.add(file)
        MyApprovalModel.uploadImage(list, object :RxCallBack<DataBinFileUpload>(){
            override fun onSucessed(t: DataBinFileUpload) {
                dissProgressDialog()
                val data = UploadImageData()
                data.fileUrl = t.wholeFileAddr
                // An entry is added only when the upload succeeds, so a failed upload leaves no
                // attachment behind and only shows the error message.
                listSelectImage.add(data)
                imageAdapter!!.notifyDataSetChanged()
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast(""+e.message)
            }

        })
    }

    /**
     * Turns every uploaded URL into an attachment marked as not a signature picture and tagged
     * with the current employee code; with no images it returns an empty list.
     */
    private fun getUploadImages() : List<TransmitImgBean.AttachmentListBean> {
        val list = ArrayList<TransmitImgBean.AttachmentListBean>()
        if (listSelectImage.size > 0) {
            listSelectImage.forEach {
                val bean = TransmitImgBean.AttachmentListBean()
                bean.isSignPic = false
                bean.filePath = it.fileUrl
                // The safe call makes userId null when no user info is cached.
                bean.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
                list.add(bean)
            }
        }
        return list
    }

    /*撤销*/
    private fun cancel() {
        showProgressDialog()
        val cancel : HandleApprovalRequest.Cancel = HandleApprovalRequest.Cancel()
        cancel.attachmentList = getUploadImages()
        cancel.comment = et.text.toString()
        // Null if the starting intent carried no "processId" extra.
        cancel.processId = intent.getStringExtra("processId")
        cancel.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
        MyApprovalModel.cancel(cancel, object : RxCallBack<HandleApprovalResult.CancelResult>(){
            override fun onSucessed(t: HandleApprovalResult.CancelResult) {
                dissProgressDialog()
                // A successful call can still carry a non-200 code; in that case the server
                // message is shown and the screen stays open so the user can submit again.
                if(t.code == 200){
                    showToast("提交成功")
                    //这里用于刷新申请列表
                    EventBus.getDefault().post(Update_list_Event(getString(R.string.UploadList)))
                    finish()
                }else{
                    ToastUtils.showCenterToast(""+t.message)
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast(""+e.message)
            }

        })
    }


    //*********************图片选择相关**************************//

    //存放图片
    private val listSelectImage = ArrayList<UploadImageData>()
    /**
     * Nullable only until initImageAdapter runs in initData; the later !! uses depend on that
     * order.
     */
    private var imageAdapter: LeaveImagerAdapter? = null

    private fun initImageAdapter() {
        imageAdapter = LeaveImagerAdapter(this, listSelectImage)
        gv_images.adapter = imageAdapter
        imageAdapter!!.notifyDataSetChanged()
        imageAdapter!!.setmOnItemOverListener(object :
            LeaveImagerAdapter.onItemAddListener {
            override fun onChooseClick(integer: Int, view: View) {
                showImagePicker(view)
            }
        })
        imageAdapter!!.setmOnItemDeleteListener(object :
            LeaveImagerAdapter.onItemDeleteListener {
            override fun onChooseClick(integer1: Int, view: View?) {
                hideSoftKeyboard(this@ApprovalCancelActivity)
                // The position reported by the adapter is used directly as the index into the
                // backing list, and the grid is then redrawn.
                listSelectImage.removeAt(integer1)
                imageAdapter!!.notifyDataSetChanged()
            }
        })
    }

    private fun showImagePicker(view: View) {
        hideSoftKeyboard(mActivity)
        // The picker only opens when ClickUtils.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (!ClickUtils.isFastClick()) {
            return
        }
        // The cap is nine images in total: with four already uploaded, selectMax is 5 and is
        // passed to maxSelectNum, and at nine the toast is shown instead. The camera path does not
        // use selectMax, but it is still blocked once the count reaches nine.
        val selectMax: Int = 9 - listSelectImage.size
        if (selectMax == 0) {
            Toast.makeText(mActivity, "图片最多上传9张", Toast.LENGTH_SHORT).show()
            return
        }
        val bottomDialog = ImagerPopWindow(mActivity)
        bottomDialog.builder(view)
            .setAlbumsButton(object : View.OnClickListener {
                override fun onClick(view: View) {
                    //相册选择照片
                    PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(selectMax)
                        .compress(true)
                        .isCamera(false)  //是否显示拍照按钮
                        .scaleEnabled(true)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(false)
                        .rotateEnabled(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188)
                }
            }).setPhotographButton(object : View.OnClickListener {
                override fun onClick(view: View) {
                    PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false)  //是否显示拍照按钮
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909)
                }
            }).setCancelButton(object : View.OnClickListener {
                override fun onClick(view: View) {
                }
            })
    }

    //*********************图片选择相关**************************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the guarded unregister in onDestroy, so the activity
        // stops receiving events once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEventMainThread(message: Check_Data_Event) {

    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_confirm -> {
                // isNullOrEmpty lets a reason made only of spaces through; only an empty field is
                // rejected.
                if(et.text.isNullOrEmpty()){
                    ToastUtils.showCenterToast("撤销理由不能为空")
                    return
                }
                cancel()
            }
        }
    }
}
