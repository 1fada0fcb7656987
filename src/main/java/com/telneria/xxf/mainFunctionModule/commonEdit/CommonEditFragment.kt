/*
 * Base for create and edit screens built on a ComponentListView that each subclass supplies.
 * initView wires up that view, and the fragment then forwards image-picker results, file-upload
 * outcomes and fragment results to it. Each picked image is sent to UploadService with this
 * fragment as the listener. The upload callbacks show and hide a loading dialog and are ignored
 * once the fragment is destroyed. Outside code can read isEdit and the OCR result, but only
 * subclasses can set them.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.listener.OnComponentListListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

abstract class CommonEditFragment : BaseFunctionFragment(), UploadService.OssServiceResponseListener, OnComponentListListener {

    //页面数据 是否为编辑状态
     var isEdit: Boolean = false// false 创建 true 编辑
        protected set

    //打开相机的执行结果
    var mBusinessCardResponseResult: OCRData? = null
        protected set

    /*权限相关*/
    protected var mJurisdictionType: String = "CRM_REQUEST_JURISDICTION_TYPE" //权限信息的标准类型
    protected var mJurisdictionData = CommonEditJurisdictionData()  //权限页面返回的数据

    /**
     * Returning null turns every forwarding call in this class into a no-op, because each call
     * goes through a safe call.
     */
    abstract fun getComponentListView(): ComponentListView?


    override fun initView(savedInstanceState: Bundle?) {
        getComponentListView()?.init(this@CommonEditFragment, mRootView, listener = this@CommonEditFragment)
    }

    /**
     * 开始上传，显示加载动画
     *
     * @param uploadId
     */
    override fun onStartUpload(uploadId: String?) {
        showLoadingDialog()
    }

    /**
     * 文件上传成功的回调
     *
     * @param uploadId       上传的id
     * @param requestUrl     上传成功后的完整路径
     * @param fileAppUrlPath 上传成功后的相对路径,存入数据库
     */
    override fun onUploadSuccess(uploadId: String?, requestUrl: String?, fileAppUrlPath: String?) {
        // Upload callbacks can arrive after the fragment is gone; returning here keeps them from
        // touching the view or dialog of a destroyed fragment.
        if (mFragmentIsDestroy) {
            return
        }
        getComponentListView()?.onUploadSuccess(uploadId, requestUrl, fileAppUrlPath)
        dismissLoadingDialog()
    }

    /**
     * 文件上传失败的回调
     *
     * @param exception 错误信息
     */
    override fun onUploadError(uploadId: String?, exception: CommonException?) {
        if (mFragmentIsDestroy) {
            return
        }
        getComponentListView()?.onUploadError(uploadId, exception)
        dismissLoadingDialog()
        ToastUtil.show(UIUtils.getString(R.string.crm_name_failed_to_upload_please_upload_again))
    }

    /**
     * 跳转后面的接收数据
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        getComponentListView()?.onFragmentResult(requestCode, resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results with RESULT_OK are handled; any other result just reaches super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val mSelectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (mSelectList.isEmpty()) {
                return
            }
            val mItems = ArrayList<ScheduleUploadImageItem>()
            for (media in mSelectList) {
                val item = ScheduleUploadImageItem(media)
                // Each item's upload id goes to the service, so the later success or error
                // callback carries that id and can be matched to the same item in the component
                // view.
                UploadService.instance.uploadFile(item.getUpLoadeId(), media, this)
                mItems.add(item)
            }
            // The items are handed over right after their uploads start, before any upload
            // callback arrives.
            getComponentListView()?.onActivityResult(requestCode, resultCode, data, mItems)
        }
    }

    /**
     * Empty default; a subclass can override it to react to required-field checks.
     */
    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
    }
}
