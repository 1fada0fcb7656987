/*
 * Lets the user choose up to three photos in a three-column grid and then upload each chosen file
 * on its own to the training upload endpoint. fileList keeps the chosen paths. fileList2 is what
 * the adapter shows: the same paths, followed by an "add" placeholder while it holds two or fewer.
 * Tapping the placeholder asks for file permissions and registers a listener on UploadPhotoHelper
 * that adds each returned file. The upload button turns the non-placeholder entries into File
 * objects, posts each one, and collects the returned fileUrl values in remoteFileUrls.
 */
package com.telneria.module_training.maue.ui.exam

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.network.OkHttpUtils
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.maue.action.upload.FileInfo
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.ExamChildImageAdapter
import com.telneria.module_training.util.cusview.photo.UploadPhotoHelper
import com.telneria.module_training.util.permission.PermissionsUtils
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Inherits the list base activity but leaves its list hooks empty; the image grid is set up by
 * hand in initView.
 */
class MyExamTestActivity : BaseListMVActivity<Any?>() {

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun initRecyclerView() {

    }

    override fun getListData() {
    }

    override fun getListDataSuccess(dataList: List<Any?>, isLoadMore: Boolean) {
    }


    override fun setTitle(): String {
        return getString(R.string.training_main_tab_8)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_exam_child_test
    }



    /**
     * Stays null until initPhoto runs from initView, which is why the lifecycle overrides below
     * check for null before forwarding.
     */
    var uploadPhotoHelper: UploadPhotoHelper? = null
    fun initPhoto(){
        uploadPhotoHelper = UploadPhotoHelper(this, false, "", 1)
        //不需要剪裁图片
        uploadPhotoHelper!!.isCutEnable = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Hands the bundle to the helper only once it exists, matching what onSaveInstanceState
        // passes to it.
        if (uploadPhotoHelper != null) {
            uploadPhotoHelper!!.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (uploadPhotoHelper != null) {
            uploadPhotoHelper!!.onSaveInstanceState(outState)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (uploadPhotoHelper != null){
            // Every result, whatever its requestCode, is passed on to the helper when one exists.
            uploadPhotoHelper!!.onActivityResult(requestCode,resultCode,data)
        }
    }


    private var TAG: String?="sampleuser"

    private val mViewModel:TrainExamModel by viewModel()

    /**
     * Chosen image paths in the order they were added, without the placeholder; removal relies on
     * them sharing indexes with fileList2.
     */
    var fileList = ArrayList<String>()
    /**
     * Rebuilt from fileList2 on each tap of the upload button.
     */
    var fileUploadList = ArrayList<File>()
    /**
     * fileUrl values from parsed upload responses, added as each response is handled; cleared on
     * each upload tap.
     */
    var remoteFileUrls = ArrayList<String>()
    /**
     * Backing list of the adapter: the chosen paths plus a trailing "add" placeholder while at
     * most two paths are present, so the grid never holds more than three images.
     */
    var fileList2 = ArrayList<String>()

    override fun initView() {

        initPhoto()

        // Resets all four lists and seeds fileList2 with only the placeholder, so the grid opens
        // with a single add tile.
        fileList.clear()
        fileList2.clear()
        fileUploadList.clear()
        remoteFileUrls.clear()
        fileList2.add("add")

        val examAdapter = ExamChildImageAdapter(
            this,
            fileList2,
            3,
            40,
            true
        )
        //设置布局管理器
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_image).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_image).adapter = examAdapter


        findViewById<TextView>(R.id.tv_upload).setOnClickListener {
            fileUploadList.clear()
            remoteFileUrls.clear()
            // A size of 1 means only the placeholder is present, so nothing is collected and no
            // request is sent.
            if(fileList2.size>1) {
                for (itemFile in fileList2) {
                    if (itemFile != "add") {
                        fileUploadList.add(File(itemFile))
                    }
                }
            }
            if(fileUploadList.isNotEmpty()){
                // Sends one asynchronous request per file; three files give three requests and at
                // most three entries in remoteFileUrls, in the order their responses are handled.
                for (item in fileUploadList){
                    val okHttpUtils = OkHttpUtils.getInstance()
                    var httpUrl = HttpConfig.BASE_URL_API+"training/common/upload"
                    val imagePath = item.absolutePath
                    okHttpUtils.uploadFileAsyn(httpUrl, imagePath,object :
                        OkHttpUtils.NetCall {
                        override fun success(call: Call?, response: Response) {

                            // The body is read into result once so that it can be both parsed and
                            // logged below.
                            val result = response.body()!!.string()
                            runOnUiThread {
                                ToastUtils.showCenterToast("上传文件成功")
                            }
                            try {
                                // A parse error is swallowed, so that file's URL is missing from
                                // remoteFileUrls even though the success toast has already been
                                // posted.
                                val musicLyricList = GsonUtils.fromJson<FileInfo>(
                                    result,
                                    object : TypeToken<FileInfo?>() {}.type
                                )
                                // Only a response whose data object is non-null adds a URL.
                                if (musicLyricList != null &&
                                    musicLyricList.data!=null
                                ) {
                                    LGary.e("loadToken", "  fileInfo  " + musicLyricList.data.fileUrl)
                                    remoteFileUrls.add(musicLyricList.data.fileUrl)
                                    LGary.e("loadToken", "  remoteFileUrls  " + remoteFileUrls.toString())
                                }
                            } catch (e:Exception){

                            }
                            LGary.e("loadToken", "  response body  " + result)
                        }

                        override fun failed(call: Call?, e: IOException?) {
                            // A failed request is only logged; it shows no toast and adds no URL.
                            LGary.e("loadToken", "  response body  " + e)
                        }
                    })


                }
            }
        }

        examAdapter.addChildClickViewIds(R.id.img_icon_change)
        examAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (fileList2[position] != "add") {
                fileList2.removeAt(position)
                fileList.removeAt(position)
            }
            val size = fileList2.size
            // Example: [a, b, c] with c removed becomes [a, b], size 2, last item a path, so "add"
            // is appended to give [a, b, add]. [a, b, add] with a removed becomes [b, add] and is
            // left as it is.
            if (fileList2.size <= 2) {
                if (fileList2[size - 1] != "add") {
                    fileList2.add(size, "add")
                }
            }
            examAdapter.setList(fileList2)
        }

        examAdapter.setOnItemClickListener { adapter, view, position ->
            if (fileList2[position] == "add") {
                // Only the placeholder tile starts the permission request and photo selection;
                // tapping an image tile starts neither.
                RequestEachCombined(PermissionsUtils.getFilePermission(), this, uploadPhotoHelper!!, examAdapter)
            }
            getListData()
        }
    }

    /**
     * Asks for all given permissions as one combined result. When that result is granted, it reads
     * photoByTakePhotos from the helper and registers the listener that adds returned files to the
     * grid.
     */
    fun RequestEachCombined(
        args: Array<String>,
        activity: AppCompatActivity,
        uploadPhotoHelper: UploadPhotoHelper,
        examChildImageAdapter:ExamChildImageAdapter
    ) {
        //请求权限
        val permissions = RxPermissions(activity)
        permissions.requestEachCombined(*args).subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) { //判断是否授予权限
                    uploadPhotoHelper.photoByTakePhotos
                    uploadPhotoHelper.let {
                        it!!.setGetUploadFileSuccessListener(object :
                            UploadPhotoHelper.GetUploadFileSuccessListener {
                            override fun getUploadFileSuccess(file: File?, type: Int) {
                                // fileList2 is rebuilt from fileList for each photo, keeping the
                                // order that removal depends on.
                                if (file != null && file.exists()) {
                                    fileList2.clear()
                                    var realFile = file.absolutePath
                                    //加载目标图片
                                    fileList.add(realFile)
                                    // Example: fileList [a, b] plus new file c gives fileList2 [a,
                                    // b, c] with no placeholder, since its size is 3; a first file
                                    // a alone gives [a, add].
                                    if (fileList.size > 0) {
                                        for (itemFile in fileList) {
                                            if (itemFile != "add") {
                                                fileList2.add(itemFile)
                                            }
                                        }
                                        if (fileList2.size <= 2) {
                                            fileList2.add("add")
                                        }
                                    }
                                }
                                // Also runs when file is null or missing, in which case the
                                // unchanged fileList2 is set again.
                                examChildImageAdapter.setList(fileList2)
                            }
                        })
                    }
                }
            }
        })
    }
}
