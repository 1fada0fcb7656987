/*
 * Screen for handing an approval task to another person: the user types a reason, may attach up to
 * nine images and picks a recipient. Images chosen through PictureSelector come back in
 * onActivityResult and are uploaded one file per request, and each returned URL is added to
 * listSelectImage. The people picker is another screen: showSelectPeople hands it the current
 * selection through the shared CheckBase maps, and it answers with a Check_Data_Event over
 * EventBus. confirm checks the reason and recipient, then transfer builds the request from the
 * form, the intent's taskId and processId, and the uploaded image URLs. On a 200 code it posts
 * Update_list_Event and closes the screen.
 */
package com.telneria.approval.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.telneria.approval.bean.HandleApprovalRequest
import com.telneria.approval.bean.TransmitDataBean
import com.telneria.approval.bean.TransmitImgBean
import com.telneria.approval.bean.UploadImageData
import com.telneria.approval.cache.CheckBase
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

class ApprovalTransferActivity : NetBaseActivity(), View.OnClickListener {
    internal lateinit var et: EditText
    internal lateinit var gv_images: MyGridView
    internal lateinit var gv_people: MyGridView
    internal lateinit var btn_confirm: TextView

    private var imageAdapter: LeaveImagerAdapter? = null
    private var peopleAdapter: AddChaoSongAdapter? = null

    private val TAG = ApprovalTransferActivity::class.java.simpleName
    /**
     * Holds only images already uploaded, each carrying the server URL; imageAdapter draws from
     * this list, so every change is followed by notifyDataSetChanged.
     */
    private val listSelectImage = ArrayList<UploadImageData>()//图片列表
    /**
     * Recipients chosen in the picker; transfer sends only the first entry.
     */
    private val listSelectPeople = ArrayList<ChooseCheckDataBean>()//人员列表
    /**
     * Tag shared by the picker launch, the CheckBase.chooseCsData entry and the returned
     * Check_Data_Event; the three must match for the result to reach onEventMainThread.
     */
    private val SELECT_PEOPLE_TYPE = "MainRefuseActivity_shengpiren"
    override fun getLayoutId(): Int {
        return R.layout.approval_transfer_activity
    }

    private fun findViewById() {
        et = findViewById(R.id.et) as EditText
        gv_images = findViewById(R.id.gv_images) as MyGridView
        gv_people = findViewById(R.id.gv_people) as MyGridView
        btn_confirm = findViewById(R.id.btn_confirm) as TextView
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        findViewById()
        // Clears selection marks left in the shared CheckBase map before this screen shows any
        // selection.
        CheckBase.isChoose.clear()
        initImageAdapter()
        initPeopleAdapter()
        btn_confirm.setOnClickListener(this)
    }

    //初始化图片adapter
    private fun initImageAdapter() {
        imageAdapter = LeaveImagerAdapter(this, listSelectImage)
        gv_images.setAdapter(imageAdapter)
        imageAdapter!!.notifyDataSetChanged()
        // Tapping the add cell opens the picker, which uploads each new image as soon as it is
        // chosen.
        imageAdapter!!.setmOnItemOverListener(object : LeaveImagerAdapter.onItemAddListener {
            override fun onChooseClick(position: Int, view: View) {
                showImagePicker(view)
            }

        })
        imageAdapter!!.setmOnItemDeleteListener(object : LeaveImagerAdapter.onItemDeleteListener {
            override fun onChooseClick(position: Int, view: View) {
                // Removes only the local entry; nothing is sent to the server for the already
                // uploaded file.
                listSelectImage.removeAt(position)
                imageAdapter!!.notifyDataSetChanged()
            }

        })
    }

    //初始化人员adapter
    private fun initPeopleAdapter() {
        peopleAdapter = AddChaoSongAdapter(this, listSelectPeople)
        gv_people.setAdapter(peopleAdapter)
        peopleAdapter!!.notifyDataSetChanged()
        peopleAdapter!!.setmOnItemOverListener(object : AddChaoSongAdapter.onItemAddListener {
            override fun onChooseClick(position: Int, view: View) {
                showSelectPeople()
            }

        })
        peopleAdapter!!.setdeleteListener(object : AddChaoSongAdapter.onItemdeleteListener {
            override fun onChooseClick(position: Int, view: View) {
                // Empties the whole recipient list whatever position was tapped.
                listSelectPeople.clear()
                peopleAdapter!!.notifyDataSetChanged()
            }

        })
    }

    //选择审批人
    private fun showSelectPeople() {
        hideSoftKeyboard(mActivity)
        // Both shared maps are cleared before seeding so entries from another screen do not carry
        // over; each current recipient's userId is marked as checked and the list is handed over
        // under SELECT_PEOPLE_TYPE.
        CheckBase.chooseCsData.clear()
        CheckBase.isChoose.clear()
        for (i in 0 until listSelectPeople.size) {
            CheckBase.isChoose.put(listSelectPeople.get(i).userId, true)
        }
        CheckBase.chooseCsData.put(SELECT_PEOPLE_TYPE, listSelectPeople)
        ActivityLauncher.viewApprovalActivity(mActivity, 0, SELECT_PEOPLE_TYPE, "添加转审人")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_confirm -> confirm()
        }
    }

    //确认
    private fun confirm() {
        // Only the length is checked, so a reason made only of spaces is accepted.
        if (et.text == null || et.text.length == 0) {
            ToastUtils.showCenterToast("转交理由不能为空")
            return
        }
        if (listSelectPeople.size == 0) {
            ToastUtils.showCenterToast("转交人不能为空")
            return
        }
        transfer()
    }


    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "转交"
    }

    /**
     * Only results carrying SELECT_PEOPLE_TYPE are taken; the list contents are replaced, not
     * merged.
     */
    @Subscribe
    fun onEventMainThread(event: Check_Data_Event) {
        if (event.tag == SELECT_PEOPLE_TYPE) {
            listSelectPeople.clear()
            listSelectPeople.addAll(event.getmMsg())
            peopleAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the gallery request and 909 the camera request, both set in showImagePicker;
        // picking three photos starts three separate uploads, each showing the progress dialog.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188, 909 -> {
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)

                    if (selectList.isNotEmpty()) {
                        selectList.forEach { file ->
                            val path = file.compressPath
                            uploadImage(File(path))
                        }
                    }
                }
            }
        }
    }

    //图片上传
    private fun uploadImage(file: File) {
        // Each call sends a one-element list; on success the returned wholeFileAddr becomes the
        // image's fileUrl.
        showProgressDialog()
        val list = ArrayList<File>()
        list.add(file)
        MyApprovalModel.uploadImage(list, object : RxCallBack<DataBinFileUpload>() {
            override fun onSucessed(dataBinFileUpload: DataBinFileUpload) {
                dissProgressDialog()
                val data = UploadImageData()
                data.fileUrl = dataBinFileUpload.wholeFileAddr
                listSelectImage.add(data)
                imageAdapter!!.notifyDataSetChanged()
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast(e.message + "")
            }
        })
    }

    //转换已上传图片
    private fun getUploadImages(): MutableList<TransmitImgBean.AttachmentListBean> {
        // An empty list is returned when nothing was uploaded; each URL becomes an attachment
        // marked as not a signature and tagged with the current user's employeeCode, which is null
        // when no user info is cached.
        val list = ArrayList<TransmitImgBean.AttachmentListBean>()
        if (null != listSelectImage && listSelectImage.size > 0) {
            listSelectImage.forEach {
                val bean = TransmitImgBean.AttachmentListBean()
                bean.setIsSignPic(false)
                bean.filePath = it.fileUrl
                bean.userId = ApplicationCache.getUserCenterInfo()?.employeeCode
                list.add(bean)
            }
        }
        return list
    }

    // 转审提交
    private fun transfer() {
        // taskId and processId are read from the launching intent's extras; userId comes from the
        // first recipient, which confirm has already ensured exists.
        showProgressDialog()
        val transfer = HandleApprovalRequest.Transfer()
        transfer.attachmentList = getUploadImages()
        transfer.ownerUserId = ApplicationCache.getUserCenterInfo()?.employeeCode
        transfer.taskId = intent.getStringExtra("taskId")
        transfer.processId = intent.getStringExtra("processId")
        transfer.comment = et.text.toString()
        transfer.userId = listSelectPeople[0].userId
        MyApprovalModel.transfer(transfer, object : RxCallBack<TransmitDataBean>() {
            override fun onSucessed(data: TransmitDataBean) {
                dissProgressDialog()
                // A reply without code 200 shows the server's message and leaves the screen open
                // so the user can retry.
                if (data.code == 200) {
                    showToast("提交成功")
                    EventBus.getDefault().post(Update_list_Event(getString(R.string.UploadList)))
                    finish()
                } else {
                    ToastUtils.showCenterToast(data.message + "")
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast(e.message + "")
            }

        })
    }

    //显示图片选择框
    private fun showImagePicker(view: View) {
        hideSoftKeyboard(mActivity)
        // The picker opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            // Remaining slots cap the gallery pick, e.g. 6 uploaded leaves at most 3; the camera
            // path takes one photo and does not use this limit.
            val size = 9 - listSelectImage.size
            if (size == 0) {
                Toast.makeText(mActivity, "图片最多上传9张", Toast.LENGTH_SHORT).show()
                return
            }
            ImagerPopWindow(mActivity).builder(view)
                .setAlbumsButton(View.OnClickListener {
                    //打开相册
                    PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(size)
                        .compress(true)
                        .isCamera(false)
                        .scaleEnabled(true) //开启剪切缩放(是、否)
                        .freeStyleCropEnabled(true) //开启裁切框是否可以拖拽
                        .showCropFrame(false) //开启裁剪框显示
                        .rotateEnabled(false)
                        .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .forResult(188)
                }).setPhotographButton(View.OnClickListener {
                    //打开相机
                    PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false)
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .forResult(909)
                }).setCancelButton(View.OnClickListener { })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy lets the picker result arrive while this
        // screen is alive.
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
