/*
 * This activity records an approval as passed, along with a comment, up to nine attached images
 * and a list of people to copy. Images picked in PictureSelector return through onActivityResult
 * and are uploaded one by one, and each returned address is appended to listSelectImage. People
 * return as a Check_Data_Event tagged with SELECT_PEOPLE_TYPE. Confirming either submits at once
 * or, when the isManual extra is true, first gets a signature, uploads it and then submits.
 * complete() reads both lists, signImg and the intent extras, and on code 200 posts a list update
 * and finishes. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.telneria.approval.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.telneria.approval.ActivityLauncher
import com.telneria.approval.R
import com.telneria.approval.adapter.AddChaoSongAdapter
import com.telneria.approval.adapter.LeaveImagerAdapter
import com.telneria.approval.bean.ChooseCheckDataBean
import com.telneria.approval.bean.ConfirmDataBean
import com.telneria.approval.bean.HandleApprovalRequest
import com.telneria.approval.bean.TransmitImgBean
import com.telneria.approval.bean.UploadImageData
import com.telneria.approval.cache.CheckBase
import com.telneria.approval.cache.Check_Data_Event
import com.telneria.approval.cache.Update_list_Event
import com.telneria.approval.model.MyApprovalModel
import com.telneria.commonHrm.utils.Base64Util
import com.telneria.commonHrm.utils.ImageUtils
import com.telneria.approval.views.CommonSignDialog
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
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApprovalAgreeActivity : NetBaseActivity(), View.OnClickListener{
    private val TAG = ApprovalAgreeActivity::class.java.simpleName
    private lateinit var gv_people : MyGridView
    private lateinit var gv_images: MyGridView
    private lateinit var et: EditText
    private lateinit var btn_confirm: TextView

    private var imageAdapter: LeaveImagerAdapter? = null
    private var peopleAdapter: AddChaoSongAdapter? = null
    /**
     * Holds the uploaded image addresses. imageAdapter reads this same list, so each change must
     * be followed by notifyDataSetChanged.
     */
    private val listSelectImage = ArrayList<UploadImageData>()
    /**
     * Holds the chosen people that peopleAdapter shows. It is cleared and refilled whenever a
     * matching selection event arrives.
     */
    private val listSelectPeople = ArrayList<ChooseCheckDataBean>()
    /**
     * Serves both as the key into CheckBase.chooseCsData and as the event tag that marks the
     * picker's reply for this screen.
     */
    private val SELECT_PEOPLE_TYPE = "MainRefuseActivity_chaosongren"
    /**
     * Starts as an empty bean. It is sent only after a signature upload succeeds and sets
     * isIsSignPic to true.
     */
    private var signImg = TransmitImgBean.AttachmentListBean()


    override fun getLayoutId(): Int {
        return R.layout.approval_agree_activity
    }

    /**
     * This private overload takes no arguments. The calls inside it resolve to the Activity's
     * findViewById(id).
     */
    private fun findViewById(){
        et = findViewById(R.id.et)
        gv_images = findViewById(R.id.gv_images)
        gv_people = findViewById(R.id.gv_people)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        findViewById()
        // Clears the shared selection map so that checks left by an earlier screen do not carry
        // over.
        CheckBase.isChoose.clear()
        initImageAdapter()
        initPeopleAdapter()
        btn_confirm.setOnClickListener(this)
    }

    private fun initImageAdapter(){
        imageAdapter = LeaveImagerAdapter(this, listSelectImage)
        gv_images.adapter = imageAdapter
        imageAdapter!!.notifyDataSetChanged()
        imageAdapter!!.setmOnItemOverListener(object : LeaveImagerAdapter.onItemAddListener{
            override fun onChooseClick(i: Int, view: View?) {
                // The tapped add cell is passed on as the anchor for the album/camera popup.
                showImagePicker(view!!)
            }
        })

        imageAdapter!!.setmOnItemDeleteListener(object : LeaveImagerAdapter.onItemDeleteListener{
            override fun onChooseClick(i: Int, view: View?) {
                // The adapter supplies the position i, which must index a current entry of
                // listSelectImage.
                listSelectImage.removeAt(i)
                imageAdapter!!.notifyDataSetChanged()
            }
        })

    }

    private fun initPeopleAdapter(){
        peopleAdapter = AddChaoSongAdapter(this, listSelectPeople)
        gv_people.adapter = peopleAdapter
        peopleAdapter!!.notifyDataSetChanged()
        peopleAdapter!!.setmOnItemOverListener(object : AddChaoSongAdapter.onItemAddListener{
            override fun onChooseClick(i: Int, view: View?) {
                showSelectPeople()
            }
        })

        peopleAdapter!!.setdeleteListener(object : AddChaoSongAdapter.onItemdeleteListener{
            override fun onChooseClick(i: Int, view: View?) {
                listSelectPeople.removeAt(i)
                peopleAdapter!!.notifyDataSetChanged()
            }
        })

    }

    private fun showSelectPeople() {
        hideSoftKeyboard(mActivity)
        // Rebuilds the shared CheckBase state from the current list so the picker opens with these
        // people ticked. With two people chosen, isChoose ends up with two userIds mapped to true.
        CheckBase.chooseCsData.clear()
        CheckBase.isChoose.clear()
        for (i in  listSelectPeople.indices) {
            CheckBase.isChoose[listSelectPeople[i].userId] = true
        }

        CheckBase.chooseCsData[SELECT_PEOPLE_TYPE] = listSelectPeople
        ActivityLauncher.viewApprovalActivity(mActivity, 1, SELECT_PEOPLE_TYPE, "添加抄送人")
    }


    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_confirm -> confirm()
        }
    }

    private fun confirm(){
        // A missing extra defaults to false, so the request is then submitted without a signature.
        val isManual = intent.getBooleanExtra("isManual", false)
        if (isManual){
            showSignDialog()
        }else{
            complete()
        }


    }

    private fun showSignDialog() {
        CommonSignDialog(mActivity, 2, "") //初始化对话框
                .setOnButtonClick(CommonSignDialog.OnButtonClickListener { dialog, view ->
                    dialog.dismiss() })
                .setOnButtonClick(object : CommonSignDialog.OnButtonClickListener {
                    override fun onButtonClick(dialog: CommonSignDialog, drawView: DrawView) {
                        //将画布绘制捕获为Bitmap对象，索引[0]是捕获的第一张图像的Bitmap。
                        val bitmap = drawView.createCapture(DrawingCapture.BITMAP)[0] as Bitmap
                        //bitmap转base64
                        val base64String: String =
                                Base64Util.bitmapToBase64PNG(bitmap)
                        //base64转bitmap
                        val bitmap1 = Base64Util.base64ToBitmap(base64String)
                        // Passes the current time in milliseconds as the name argument, so each
                        // capture gets a different name.
                        val path: String =
                                "" + ImageUtils.getFile(bitmap1, System.currentTimeMillis().toString() + "")


                        dialog.dismiss()

                        // The dialog is dismissed before uploading. The upload's success callback
                        // then calls complete().
                        uploadSignImage(path)
                    }
                })
                .setOnExtendClick(object : CommonSignDialog.OnExtendClickListener {
                    // Opens a separate signature screen instead. Its saved file comes back through
                    // onUserEvent with the SendComplate tag.
                    override fun onExtendClick(dialog: CommonSignDialog, drawView: DrawView) {
                        dialog.dismiss()
                        ActivityLauncher.signSureActivity(mActivity)
                    }
                })
                .showPopupWindow()
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "同意"
    }


    //人员选择返回
    @Subscribe()
    fun onEventMainThread(event: Check_Data_Event) {
        // Check_Data_Event posts carrying any other tag are ignored here.
        if (event.tag == SELECT_PEOPLE_TYPE) {
            listSelectPeople.clear()
            // This is an unchecked cast. The payload under this tag is assumed to hold
            // ChooseCheckDataBean items.
            listSelectPeople.addAll(event.getmMsg() as Collection<ChooseCheckDataBean>)
            peopleAdapter?.notifyDataSetChanged()
        }
    }

    //这是图片选择返回的
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 and 909 are the request codes the gallery and camera pickers pass to forResult.
        // Each picked image is uploaded on its own, so several uploads can be in flight at once.
        if(resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)){
            val result = PictureSelector.obtainMultipleResult(data)
            // Picking three images, for example, leads to three uploadImage calls, and each call
            // opens the progress dialog.
            if (result.size > 0){
                result.forEach{
                    val compressPath = it.compressPath
                    Log.i("activityIMGS", "获得图片的路径:" + compressPath)
                    uploadImage(File(compressPath))
                }
            }
        }
    }


    /**
     * The single file is wrapped in a list for the model call. Successful uploads are appended as
     * they finish, so the image order follows completion order, not selection order.
     */
    private fun uploadImage(file: File) {
        showProgressDialog()
        val list = ArrayList<File>()
        list.add(file)
        MyApprovalModel.uploadImage(list,
            object : RxCallBack<DataBinFileUpload>() {
                override fun onSucessed(dataBinFileUpload: DataBinFileUpload) {
                    dissProgressDialog()
                    val data = UploadImageData()
                    data.fileUrl = dataBinFileUpload.wholeFileAddr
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
     * The request is submitted only after the signature address is known. If the upload fails,
     * only a toast is shown and nothing is submitted, so the user can confirm again.
     */
    private fun uploadSignImage(file: String) {
        showProgressDialog()
        MyApprovalModel.signloadImg(file,
                object : RxCallBack<DataBinFileUpload>() {
                    override fun onSucessed(dataBinFileUpload: DataBinFileUpload) {
                        dissProgressDialog()
                        signImg = TransmitImgBean.AttachmentListBean()
                        signImg?.isIsSignPic = true
                        signImg?.filePath = dataBinFileUpload.wholeFileAddr
                        signImg?.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
                        complete()
                    }

                    override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                        dissProgressDialog()
                        ToastUtils.showCenterToast(""+e.message)
                    }
                })
    }

    /**
     * The signature goes first when present, followed by the images in list order. With a
     * signature and two images, three attachments are sent and only the first is flagged as a
     * signature.
     */
    private fun getUploadImages():List<TransmitImgBean.AttachmentListBean>{
        val list = ArrayList<TransmitImgBean.AttachmentListBean>()
        if (signImg.isIsSignPic){
            list.add(signImg)
        }
        if (listSelectImage.size > 0){
            for (data in listSelectImage){
                val bean = TransmitImgBean.AttachmentListBean()
                bean.isIsSignPic = false
                bean.filePath = data.fileUrl
                bean.userId = ApplicationCache.getUserCenterInfo()?.userCode
                list.add(bean)
            }
        }

        return list
    }

    /**
     * Turns the copied people into a JSON array of userId and userName. With nobody chosen, the
     * result is the empty array "[]".
     */
    private fun getCcUsers():String{
        var ccUsers = ""
        val list = ArrayList<HandleApprovalRequest.CcUser>()

        if (listSelectPeople.size > 0){
            for (bean in listSelectPeople){
                val user = HandleApprovalRequest.CcUser()
                user.userId = bean.userId
                user.userName = bean.userName

                list.add(user)
            }
        }
        ccUsers = Gson().toJson(list)
        return ccUsers
    }

    /**
     * This screen always sends isPass as true. The task and process ids come from the intent that
     * opened it.
     */
    private fun complete(){
        showProgressDialog()
        val complete = HandleApprovalRequest.Complete()
        complete.attachmentList = getUploadImages()
        complete.comment = et.text.toString()
        complete.isPass = true
        complete.taskId = intent.getStringExtra("taskId")
        complete.processId = intent.getStringExtra("processId")
        complete.tenantId = ApplicationCache.getUserCenterInfo()?.companyCode
        complete.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
        complete.ccUserId = getCcUsers()

        MyApprovalModel.complete(complete, object : RxCallBack<ConfirmDataBean>(){
            override fun onSucessed(data:ConfirmDataBean) {
                dissProgressDialog()

                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the screen open so the user can submit again.
                if (data.code == 200) {
                    showToast("提交成功")
                    // Tells list screens to refresh before this screen closes.
                    EventBus.getDefault().post(Update_list_Event(getString(R.string.UploadList)))
                    finish()
                } else {
                        ToastUtils.showCenterToast(""+data.message);
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast(e.message);
            }
        })
    }

    private fun showImagePicker(view: View) {
        hideSoftKeyboard(mActivity)
        // The picker opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            // This is the number of free slots left. With seven images already attached, maxCount
            // is 2 and the gallery limits the selection to 2.
            val maxCount = 9 - listSelectImage.size
            if (maxCount == 0) {
                Toast.makeText(mActivity, "图片最多上传9张", Toast.LENGTH_SHORT).show()
                return
            }
            //相册照相界面
            val popWindow = ImagerPopWindow(mActivity)
            popWindow.builder(view)
                    //点击相册
                    .setAlbumsButton(View.OnClickListener { //相册
                        // The gallery result comes back to onActivityResult with request code 188.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxCount)
                                .compress(true)
                                .isCamera(false)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .showCropFrame(false)//是否显示裁剪边框
                                .rotateEnabled(false)//是否可旋转图片
                                .loadImageEngine(GlideEngine.createGlideEngine() as ImageEngine)
                                .forResult(188)
                    }) //点击拍摄
                    .setPhotographButton(View.OnClickListener { v: View? ->
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .isCamera(false)//是否使用自带的相机
                                .showCropFrame(false)//是否显示裁剪边框
                                .loadImageEngine(GlideEngine.createGlideEngine() as ImageEngine)
                                .forResult(909)
                    }) //取消
                    .setCancelButton(View.OnClickListener { v: View? -> })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any child screen opens, makes sure the selection and signature
        // events are received.
        EventBus.getDefault().register(this)
    }


    @Subscribe
    fun onUserEvent(event: Update_list_Event) {
        // The signature screen sends its saved file with the SendComplate tag; it is uploaded, and
        // the upload then submits. complete() itself posts an UploadList event, which this
        // activity also receives. The tag check keeps that event from submitting again.
        if (event.tag == getString(R.string.SendComplate)) {
           uploadSignImage(event.path)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so a second call does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
