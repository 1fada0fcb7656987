/*
 * Manages a screen with two attachment lists: files already uploaded (adapter) and a queue of
 * files waiting for or in upload (fileToUploadAdapter). The starting list is parsed from a JSON
 * argument. Files picked through the system chooser join the queue, and inspectFileToUploadAdapter
 * sends them to UploadService one at a time; each upload callback moves, marks or re-drives the
 * queue by upDataId. Confirm turns the uploaded list back into JSON and either sends it to the
 * server through the presenter or returns it as a fragment result. Tapping an item previews images
 * or opens other files from a local path, a cached download or a fresh download with a progress
 * dialog.
 */
package com.telneria.xxf.mainFunctionModule.enclosure.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.okhttp.utils.DownloadUtil
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.EnclosureDownloadProgressDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.dialog.listener.OnEnclosureDownloadProgressDialogListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.enclosure.adapter.EnclosureAdapter
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureItem
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterEnclosureItemViewListener
import com.telneria.xxf.utils.CRMFileUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.MD5Utils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_enclosure.*
import java.io.File

/**
 * Adapter row callbacks and upload callbacks all identify an item by its upDataId, so that value
 * must be non-blank and unique within both lists for lookups to hit the right row.
 */
class EnclosureFragment : BaseFunctionFragment(), OnCrmAdapterEnclosureItemViewListener, UploadService.OssServiceResponseListener, UploadService.OssServiceResponseProgressListener {
    private var mIsEdit = false
    private val mCurrencyPresenter = CurrencyPresenter()
    /**
     * Request code that onActivityResult matches to recognise the file chooser's result.
     */
    private val FILE_SELECT_CODE = 321
    /**
     * Cap on the combined size of both lists, checked in showFileChooser; initView overwrites it
     * from the "NUMBER" argument.
     */
    private var maxNumber = 9

    companion object {
        /**
         * The bundle keys here must match the ones read in initView. content is a JSON array of
         * EnclosureItem; type 2 together with a non-empty id makes onResultData send the list to
         * the server instead of returning it.
         */
        public fun newInstance(content: String? = "", isEdit: Boolean = false, isDelete: Boolean = true, number: Int = 9, type: Int = 1, id: String = ""): EnclosureFragment {
            val fragment = EnclosureFragment()
            val bundle = Bundle()
            bundle.putString("CRM_STRING", content)
            bundle.putBoolean("EDIT", isEdit)
            bundle.putBoolean("DELETE", isDelete)
            bundle.putInt("NUMBER", number)
            bundle.putInt("TYPE", type)
            bundle.putString("ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_enclosure
    }

    /**
     * Download cache directory; downloaded files are named MD5(fileUrl) plus "." and the file
     * type, so the same URL maps to the same cached file.
     */
    private var rootPath = Environment.getExternalStorageDirectory().toString() + "/DUtil/"
    /**
     * Holds the uploaded attachments; only this list is serialized on confirm. The boolean is
     * passed to EnclosureAdapter as given.
     */
    private val adapter = EnclosureAdapter(this, true)
    /**
     * Holds the upload queue; rows here carry the upload status and progress fields.
     */
    private val fileToUploadAdapter = EnclosureAdapter(this, false)
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; the toast in onActivityResult hardcodes "100M", so
     * both must change together.
     */
    private var maxSize = 100 * 1024 * 1024 //文件最大的尺寸（单位：byte）
    private var moreList = arrayListOf<String>()

    private var mContent = ""
    private var isDelete = true//是否显示删除按钮
    /**
     * upDataId of the most recently tapped item. Download callbacks compare their tag with it, so
     * only the latest request opens a file or closes the dialog. It is cleared on a failed
     * download or a dialog cancel.
     */
    private var lastUpDataId = ""
    /**
     * JSON built in onResultData and kept so onDataSuccessed can post the same content after the
     * server call.
     */
    private var mLastContent = ""
    private var mId = ""
    private var mType = 1//1 新建 2编辑

    override fun initView(savedInstanceState: Bundle?) {
        // The elvis fallbacks only apply when arguments itself is null; otherwise the bundle's own
        // defaults are used.
        mContent = arguments?.getString("CRM_STRING") ?: mContent
        mIsEdit = arguments?.getBoolean("EDIT", mIsEdit) ?: mIsEdit
        isDelete = arguments?.getBoolean("DELETE", isDelete) ?: isDelete
        maxNumber = arguments?.getInt("NUMBER") ?: maxNumber
        mType = arguments?.getInt("TYPE") ?: mType
        mId = arguments?.getString("ID") ?: mId
        // Example: a requested 50 becomes 9, while 30 stays 30.
        if (maxNumber > 30) {//最多30个
            maxNumber = 9
        }
        rv_enclosure_list.layoutManager = LinearLayoutManager(context)
        // With no item animator, the frequent notifyItemChanged calls from onProgress redraw rows
        // without change animations.
        rv_enclosure_list.itemAnimator = null
        rv_enclosure_list.adapter = adapter
        rv_file_to_upload.layoutManager = LinearLayoutManager(context)
        rv_file_to_upload.itemAnimator = null
        rv_file_to_upload.adapter = fileToUploadAdapter
        tv_confirm.isSelected = true
        // The add button, queue counter and queue section are shown only in edit mode.
        crm_toolbar.rightImageView.visibility = if (mIsEdit) View.VISIBLE else View.GONE
        tv_file_to_upload_number.visibility = if (mIsEdit) View.VISIBLE else View.GONE
        fl_file_to_upload.visibility = if (mIsEdit) View.VISIBLE else View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Blank content gives a null list instead of a parse attempt.
        val newList = if (mContent.isNotBlank()) {
            val type = object : TypeToken<ArrayList<EnclosureItem>>() {

            }.type
            val listT = Gson().fromJson<ArrayList<EnclosureItem>>(mContent, type)
            listT
        } else {
            null
        }
        // filePath is cleared so opening goes through the cache or download path. Items without an
        // id get fresh UUIDs for both id and upDataId; items with an id but no upDataId reuse the
        // id, e.g. {id:"a"} gets upDataId "a". This guarantees a non-blank upDataId for later
        // lookups.
        newList?.forEach {
            it.filePath = ""
            if (it.id.isNullOrBlank() || it.upDataId.isNullOrBlank()) {
                if (it.id.isNullOrBlank()) {
                    it.id = UUIDUtils.uuid()
                    it.upDataId = UUIDUtils.uuid()
                } else {
                    if (it.upDataId.isNullOrBlank()) {
                        it.upDataId = it.id
                    }
                }
            }
        }
        adapter.setNewData(newList)
        fileToUploadAdapter.setNewData(arrayListOf())
        upFileToUploadNumber()
        upEnclosureListNumber()
        // In edit mode with no existing attachments, the chooser opens right away.
        if (mType == 2 && mContent.isNullOrBlank() && mIsEdit) {
            //如果是编辑的话会立即显示文件上传处，如果没文件。
            showFileChooser()
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.iv_add, R.id.tv_confirm)
    }

    /**
     * 删除已上传的文件
     */
    private fun deleteEnclosureItem(upDataId: String?) {
        // Removes only the first uploaded item whose upDataId matches; a blank id or an empty list
        // does nothing.
        if (adapter.data == null || adapter.data.isNullOrEmpty()) {
            return
        }
        if (upDataId.isNullOrBlank()) {
            return
        }
        for (index in 0 until adapter.data.size) {
            if (adapter.data[index].upDataId == upDataId) {
                adapter.remove(index)
                break
            }
        }
    }

    /**
     * 更新上传中文件
     */
    private fun upFileToUploadItem(upDataId: String?) {
        // Redraws the matching queue row after its fields were changed in place.
        if (fileToUploadAdapter.data == null || fileToUploadAdapter.data.isNullOrEmpty()) {
            return
        }
        if (upDataId.isNullOrBlank()) {
            return
        }
        for (index in 0 until fileToUploadAdapter.data.size) {
            if (fileToUploadAdapter.data[index].upDataId == upDataId) {
                fileToUploadAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * 删除上传中文件
     */
    private fun deleteFileToUploadItem(upDataId: String?) {
        // Removes the first matching queue row; it neither refreshes the counters nor starts the
        // next upload.
        if (fileToUploadAdapter.data == null || fileToUploadAdapter.data.isNullOrEmpty()) {
            return
        }
        if (upDataId.isNullOrBlank()) {
            return
        }
        for (index in 0 until fileToUploadAdapter.data.size) {
            if (fileToUploadAdapter.data[index].upDataId == upDataId) {
                fileToUploadAdapter.remove(index)
                break
            }
        }
    }

    /**
     * 0未开始,1上传中,2等待上传,3上传成功,4上传失败
     */
    private fun upFileToUploadItemStart(upDataId: String?, start: Int = 0) {
        // Sets the status of the first matching queue row and redraws only that row.
        if (fileToUploadAdapter.data == null || fileToUploadAdapter.data.isNullOrEmpty()) {
            return
        }
        if (upDataId.isNullOrBlank()) {
            return
        }
        for (index in 0 until fileToUploadAdapter.data.size) {
            if (fileToUploadAdapter.data[index].upDataId == upDataId) {
                fileToUploadAdapter.data[index].start = start
                fileToUploadAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * 0未开始,1上传中,2等待上传,3上传成功,4上传失败
     */
    private fun upEnclosureItemStart(upDataId: String?, start: Int = 0, path: String = "") {
        // Sets status and local path on the first matching uploaded item, then redraws the whole
        // list.
        if (adapter.data == null || adapter.data.isNullOrEmpty()) {
            return
        }
        if (upDataId.isNullOrBlank()) {
            return
        }
        for (index in 0 until adapter.data.size) {
            if (adapter.data[index].upDataId == upDataId) {
                adapter.data[index].start = start
                adapter.data[index].filePath = path
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Returns the live list element rather than a copy, so changes made to it stay in
     * adapter.data.
     */
    private fun getAdapterIdItem(upDataId: String?): EnclosureItem? {
        if (adapter.data == null || adapter.data.isNullOrEmpty()) {
            return null
        }
        if (upDataId.isNullOrBlank()) {
            return null
        }
        for (index in adapter.data) {
            if (index.upDataId == upDataId) {
                return index
            }
        }
        return null
    }

    /**
     * 打开相册或文件
     */
    private fun showFileChooser() {
        // Failed items still sit in the queue and count. Example: with maxNumber 9, 6 uploaded
        // plus 3 queued blocks the chooser.
        if (adapter.data.size + fileToUploadAdapter.data.size >= maxNumber) {
            ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_upload_at_most_piece), maxNumber.toString()))
            return
        }
        // Any MIME type is offered; CATEGORY_OPENABLE limits results to content that can be opened
        // as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // If no activity can handle the chooser, the thrown exception is caught and shown as a
            // toast.
            startActivityForResult(Intent.createChooser(intent, UIUtils.getString(R.string.crm_name_select_file)), FILE_SELECT_CODE)
        } catch (ex: Exception) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_select_file_error))
        }
    }

    private fun upFileToUploadNumber() {
        tv_file_to_upload_number.text = String.format(UIUtils.getString(R.string.crm_name_file_to_upload_placeholder), fileToUploadAdapter.data.size.toString())
    }

    private fun upEnclosureListNumber() {
        tv_enclosure_list_number.text = String.format(UIUtils.getString(R.string.crm_name_enclosure_list_placeholder), adapter.data.size.toString())
    }

    /**
     * Drives the queue, so it is called after every add and every upload result. Counters are
     * refreshed first, even when the fragment is gone. The next file starts only when no row has
     * status 1, which keeps one upload in flight at a time.
     */
    private fun inspectFileToUploadAdapter() {
        upFileToUploadNumber()
        upEnclosureListNumber()
        if (mFragmentIsDestroy) {
            return
        }
        if (fileToUploadAdapter.data.size <= 0) {
            return
        }
        // The return inside this inline forEach leaves the whole method, not just the lambda.
        fileToUploadAdapter.data?.forEach {
            if (it.start == 1) {
                return
            }
        }
        // Starts only the first row that is not failed; failed rows stay in place until the user
        // cancels them.
        fileToUploadAdapter.data?.forEach {
            //0未开始,1上传中,2等待上传,3上传成功,4上传失败
            if (it.start != 4) {
                it.start = 1
                upFileToUploadItem(it.upDataId)
                UploadService.instance.uploadFile(it.upDataId.toString(), it.filePath.toString(), this, this)
                return@inspectFileToUploadAdapter
            }
        }
    }

    //标记是否修改了
    private var isChange = false
    /**
     * The flag is never reset. Once set, the confirm button shows in edit mode and leaving the
     * page asks for confirmation.
     */
    private fun setChange() {
        isChange = true
        tv_confirm.visibility = if (mIsEdit && isChange) View.VISIBLE else View.GONE
    }

    private fun upLoadFile(path: String? = "", fileType: String? = "", fileSize: Long? = 0L, name: String? = "", uri: Uri? = null) {
        // Each picked file gets new UUIDs for id and upDataId, so picking the same file twice adds
        // two separate queue rows.
        fileToUploadAdapter.addData(EnclosureItem(UUIDUtils.uuid(), UUIDUtils.uuid(), fileType, name, path, path, CRMTimeUtils.getCurrentDateTwo(), fileSize, 0, 2))
        inspectFileToUploadAdapter()
    }

    /**
     * 返回检测
     */
    private fun showBackPressedDialog() {
        // Only the confirm button closes the page; dismissing the dialog any other way keeps the
        // user on the page.
        SimpleTwoButtonDialog.newInstance(activity).setNoTitle().setContentText(getString(R.string.crm_name_content_will_be_lost_confirm_to_return)).setSureBtnListener(object : OnBtnConfirmListener {
            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                dialog?.dismissDialog()
                pop()
            }
        }).showDialog()
    }

    /**
     * 更多按钮的dialog
     */
    private var mBottomMoreListDialog: BottomMoreListDialog? = null
    private fun showBottomMoreListDialog() {
        // Built once and reused on later calls; item clicks do nothing.
        if (mBottomMoreListDialog == null) {
            mBottomMoreListDialog = BottomMoreListDialog(context).setOnBottomMoreDialogListener(context, moreList, object : OnBottomMoreListDialogListener {
                override fun onItemClick(string: String) {
                }
            })
        }
        mBottomMoreListDialog?.showDialog()
    }


    /**
     * 回传数据
     */
    private fun onResultData() {
        // Waiting or uploading rows block confirm. Failed rows do not block it and are dropped,
        // because only adapter.data is serialized.
        if (fileToUploadAdapter.data?.any { it.start == 1 || it.start == 2 } == true) {
            ToastUtil.show("文件未上传完成")
            return
        }
        // An empty list becomes "" rather than "[]", which initData reads back as no items.
        mLastContent = if (adapter.data.isNullOrEmpty()) {
            ""
        } else {
            Gson().toJson(adapter.data)
        }
        // In edit mode with a contract id, the result goes to the server and the page closes only
        // in onDataSuccessed. Otherwise it is handed back as a fragment result with RESULT_OK.
        if (mType == 2 && !TextUtils.isEmpty(mId)) {
            mCurrencyPresenter.getContractModifyContractAttachment(mId, mLastContent)
            return
        }
        val bundle = Bundle()
        // Uses the same key as newInstance's content argument, so the caller can feed the result
        // straight back in.
        bundle.putString("CRM_STRING", mLastContent)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.crm_btn_back -> {
                // Ignores taps once the fragment has been marked destroyed.
                if (!mFragmentIsDestroy) {
                    if (mIsEdit && isChange) {
                        showBackPressedDialog()
                    } else {
                        pop()
                    }
                }
            }
            R.id.iv_add -> {
                showFileChooser()
            }
            R.id.tv_confirm -> {
                onResultData()
            }
        }
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?) {
        when (apiUrl) {
            // After the server accepts the change, listeners get the same JSON that was sent
            // through a ContractDetailsEvent, and then the page closes.
            CRMApiUrl.CRM_APP_CONTRACT_MODIFY_CONTRACT_ATTACHMENT -> {
                val contractDetailsEvent = ContractDetailsEvent()
                contractDetailsEvent.isFile = true
                contractDetailsEvent.fileContent = mLastContent
                RxBus.getDefault().post(contractDetailsEvent)
                pop()
            }
        }
    }

    /**
     * 打开文件
     */
    override fun onOpenEnclosureItemClick(position: Int?, extra: String?, upDataId: String?, fileType: String?, fileUrl: String?, filePath: String?, fileName: String?, fileSize: Long?) {
        // Set before any check so that it always names the latest tap, even when that tap is then
        // ignored.
        lastUpDataId = upDataId ?: ""
        if (mFragmentIsDestroy) {
            return
        }
        // Types that CRMDataUtils accepts in mode 2 are previewed from the remote URL. All other
        // types go, in order, to the known local path, then the cached download, then a fresh
        // download.
        if (CRMDataUtils.inspectEnclosureFileType(2, fileType)) {
            PictureSelectorUtils.openExternalUrlPreview(this, 0, arrayListOf(UploadService.stsServerBaseUrl + fileUrl))
        } else {
            if (!TextUtils.isEmpty(filePath)) {
                openEnclosureFile(fileType, fileUrl, filePath)
            } else {
                try {
                    // Any exception while checking the cache is swallowed, and control falls
                    // through to a new download.
                    val newfilePath = DownloadUtil.get().isExistDir(rootPath) + "/" + MD5Utils.MD5(fileUrl) + "." + fileType
                    val file = File(newfilePath)
                    if (file.exists() && file.length() > 0) {
                        openEnclosureFile(fileType, fileUrl, newfilePath)
                        return
                    }
                }catch (e:Exception){

                }
                // The dialog starts at zero progress; upDataId is passed as the download tag that
                // the callbacks receive back.
                showEnclosureDownloadProgressDialog(fileSize, 0L)
                DownloadUtil.get().download(upDataId, UploadService.stsServerBaseUrl + fileUrl, MD5Utils.MD5(fileUrl) + "." + fileType, fileSize
                        ?: 0L, rootPath, object : DownloadUtil.OnDownloadListener {
                    // The destroyed flag is checked both before posting and inside the posted
                    // block, because the fragment can be destroyed in between. Progress does not
                    // check the tag, so the dialog shows whichever download reports.
                    override fun onDownloading(tag: String, path: String, currentSize: Long, totalSize: Long) {
                        if (mFragmentIsDestroy) {
                            return
                        }
                        activity?.runOnUiThread {
                            if (mFragmentIsDestroy) {
                                return@runOnUiThread
                            }
                            mEnclosureDownloadProgressDialog?.setProgress(totalSize, currentSize)
                        }
                    }

                    override fun onDownloadSuccess(tag: String, path: String) {
                        if (mFragmentIsDestroy) {
                            return
                        }
                        activity?.runOnUiThread {
                            // Must run before the dismiss below, because openDownloadSuccessPath
                            // requires the dialog flag to still be true.
                            openDownloadSuccessPath(tag, path)
                            if (lastUpDataId == tag) {
                                dismissEnclosureDownloadProgressDialog()
                            }
                        }
                    }

                    override fun onDownloadFailed(tag: String) {
                        if (mFragmentIsDestroy) {
                            return
                        }
                        activity?.runOnUiThread {
                            // Failures of older downloads are ignored, so they neither show a
                            // toast nor close the dialog.
                            if (lastUpDataId != tag) {
                                return@runOnUiThread
                            }
                            ToastUtil.show(UIUtils.getString(R.string.crm_name_download_failedt))
                            dismissEnclosureDownloadProgressDialog()
                            lastUpDataId = ""
                        }
                    }
                })
            }
        }
    }


    private var isEnclosureDownloadProgressDialogShow = false
    fun openDownloadSuccessPath(tag: String? = "", path: String? = "") {
        // Opens the file only if the dialog is still up (not cancelled), the tag is the latest
        // tap, and a path exists. The path is stored on the live item, so it stays with that entry
        // in the list.
        if (isEnclosureDownloadProgressDialogShow && !TextUtils.isEmpty(lastUpDataId) && lastUpDataId == tag && !TextUtils.isEmpty(path)) {
            getAdapterIdItem(tag)?.run {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_download_successful))
                filePath = path?:""
                openEnclosureFile(fileType, fileUrl, filePath)
            }
        }
    }

    /**
     * 文件下载的dialog
     */
    private var mEnclosureDownloadProgressDialog: EnclosureDownloadProgressDialog? = null
    private fun showEnclosureDownloadProgressDialog(fileSize: Long?, fileProgress: Long?) {
        // While a dialog is showing, later calls return early, so progress is never reset to the
        // new file's size.
        if (isEnclosureDownloadProgressDialogShow) {
            return
        }
        if (mEnclosureDownloadProgressDialog == null) {
            // Created once; cancelling clears lastUpDataId and the flag so that pending callbacks
            // neither open the file nor dismiss anything.
            mEnclosureDownloadProgressDialog = EnclosureDownloadProgressDialog.newInstance(activity).setNoCancel().setListener(object : OnEnclosureDownloadProgressDialogListener {
                override fun onEnclosureDownloadProgressDialogCancelClick() {
                    lastUpDataId = ""
                    isEnclosureDownloadProgressDialogShow = false
                }
            }, 0L, 0L)
        }
        mEnclosureDownloadProgressDialog?.setProgress(fileSize ?: 0L, fileProgress ?: 0L)
        isEnclosureDownloadProgressDialogShow = true
        mEnclosureDownloadProgressDialog?.showDialog()
    }

    fun dismissEnclosureDownloadProgressDialog() {
        isEnclosureDownloadProgressDialogShow = false
        mEnclosureDownloadProgressDialog?.dismissDialog()
    }

    private fun openEnclosureFile(fileType: String?, fileUrl: String?, filePath: String?) {
        CRMFileUtils.openEnclosureFile(activity, filePath, fileType, fileUrl)
    }

    /**
     * 取消上传
     */
    override fun onCancelEnclosureItemClick(position: Int?, extra: String?, upDataId: String?, fileType: String?, fileUrl: String?, filePath: String?) {
        // On confirm, the row is removed from the queue and the counters are refreshed;
        // inspectFileToUploadAdapter is not called here.
        SimpleTwoButtonDialog.newInstance(activity).setNoTitle().setContentText(getString(R.string.crm_name_whether_cancel)).setSureBtnListener(object : OnBtnConfirmListener {
            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                dialog?.dismissDialog()
                deleteFileToUploadItem(upDataId)
                upFileToUploadNumber()
                upEnclosureListNumber()
            }
        }).showDialog()
    }

    /**
     * 删除已上传的文件
     */
    override fun onDeleteEnclosureItemClick(position: Int?, extra: String?, upDataId: String?, fileType: String?, fileUrl: String?, filePath: String?) {
        // Deleting is offered only when editing and isDelete allow it, and it marks the page as
        // changed.
        if (mIsEdit && isDelete) {
            SimpleTwoButtonDialog.newInstance(activity).setNoTitle().setContentText(getString(R.string.crm_name_whether_delete)).setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    dialog?.dismissDialog()
                    deleteEnclosureItem(upDataId)
                    upFileToUploadNumber()
                    upEnclosureListNumber()
                    setChange()
                }
            }).showDialog()
        }
    }

    /**
     * 上传成功
     */
    override fun onUploadSuccess(s: String?, fullUrlPath: String?, appUrlPath: String?) {
        if (mFragmentIsDestroy) {
            return
        }
        // s is the upDataId given to uploadFile. An empty appUrlPath counts as a failure (status
        // 4). On success the row gets status 3 and the returned URL, moves to the top of the
        // uploaded list, and leaves the queue. The return stops the loop because removal shifts
        // the indexes.
        for (index in 0 until fileToUploadAdapter.data.size) {
            fileToUploadAdapter.data[index]?.run {
                if (this.upDataId == s) {
                    if (appUrlPath.isNullOrEmpty()) {
                        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                        upFileToUploadItemStart(s, 4)
                    } else {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_upload_succeeded))
                        start = 3
                        this.setFileUrl(appUrlPath)
                        adapter.addData(0, this)
                        fileToUploadAdapter.remove(index)
                    }
                    inspectFileToUploadAdapter()
                    return
                }
            }
        }
        fileToUploadAdapter.data?.forEach {
            if (it.upDataId == s) {

            }
        }
        // Reached when no queued row matches, e.g. it was cancelled, and the queue still advances
        // to the next file.
        inspectFileToUploadAdapter()
    }

    /**
     * 上传失败
     */
    override fun onUploadError(s: String?, e: CommonException?) {
        if (mFragmentIsDestroy) {
            return
        }
        // Marking the row failed makes inspectFileToUploadAdapter skip it and start the next one.
        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
        upFileToUploadItemStart(s, 4)
        inspectFileToUploadAdapter()
    }

    override fun onStartUpload(s: String?) {

    }

    /**
     * 上传中
     */
    override fun onProgress(s: String?, request: PutObjectRequest?, currentSize: Long?, totalSize: Long?) {
        if (mFragmentIsDestroy) {
            return
        }
        if (fileToUploadAdapter.data == null || fileToUploadAdapter.data.isNullOrEmpty()) {
            return
        }
        for (index in 0 until fileToUploadAdapter.data.size) {
            if (fileToUploadAdapter.data[index].upDataId == s) {
                // Sizes are stored only when both are present; the row is redrawn either way.
                if (totalSize != null && currentSize != null) {
                    fileToUploadAdapter.data[index].fileSize = totalSize
                    fileToUploadAdapter.data[index].fileProgress = currentSize
                }
                fileToUploadAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && context != null) {
                // The chooser's Uri is resolved to a file path, and an unresolvable Uri is
                // rejected as an unsupported format.
                val uri = data.data ?: return
                val path = CRMFileUtils.getRealPathFromUri(context, uri)
                if (path.isNullOrBlank()) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_the_file_upload_format_is_not_supported))
                    return
                }
                // Example: "/sdcard/a/report.v2.pdf" gives fileName "report.v2.pdf", type "pdf",
                // and the name passed on is "report".
                val fileName = path.substring(path.lastIndexOf("/") + 1)
                val fileSize = CRMFileUtils.length(context, uri)
                val newfileType = path.split(".").last()

                if (!CRMDataUtils.inspectEnclosureFileType(1, newfileType)) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_the_file_upload_format_is_not_supported))
                    return
                }
                // The size comes from the Uri, not the path, and is compared with maxSize in
                // bytes.
                if (fileSize > maxSize) {
                    ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_file_cannot_be_greater_than_placeholder), "100M"))
                    return
                }
                upLoadFile(path, newfileType, fileSize, fileName.split(".")[0], uri)
                setChange()
            }
        }
        // Runs for every request code, including the chooser's.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressedSupport(): Boolean {
        // When there are unsaved edits, returning true consumes the back press while the
        // confirmation dialog decides.
        if (mIsEdit && isChange) {
            showBackPressedDialog()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View, i: Int) {

    }
}
