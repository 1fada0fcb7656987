/*
 * Shows a form field as a four-column grid of images and handles picking, uploading and deleting
 * them, up to a maximum count. convert binds the label, registers the content view as required
 * when flagged, and fills a new ScheduleUploadAdapter from the comma-separated fieldValue. It then
 * appends an upload placeholder while the grid is below the maximum. Tapping the placeholder opens
 * a camera or album dialog, and the result comes back through onActivityResult, which starts one
 * upload per picked image and inserts each image before the placeholder. Upload callbacks later
 * find their item by upLoadeId and store its app path.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainTab.mine.adapter.ScheduleUploadAdapter
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * @des 【日程】图片上传控件
 * **/
class ImageListFieldHolder(parentView: ViewGroup, mItemDataData: BizCardFieldItem) : TextFieldHolder(parentView, R.layout.crm_holder_image_select_field, mItemDataData) {

    companion object {
        /**
         * onActivityResult handles a result only when it carries this request code, and the camera
         * and the gallery both use it.
         */
        const val CHOOSE_REQUEST = 10881 //选择图片请求码
        /**
         * View type of the placeholder item; the delete branch compares the last item's type with
         * it to tell whether the placeholder is present.
         */
        const val UploadItemType = 1 //上传按钮
        const val UploadDefaultItemType = 1 //默认item
    }

    /**
     * Created again on every convert, so the click listener and onActivityResult work on the
     * adapter from the latest bind; onActivityResult before any convert would throw.
     */
    private lateinit var mCulScheduleUploadAdapter: ScheduleUploadAdapter

    //根据设置 判断当前可以上传的最大数
    var mCurMaxCount = 0

    //内容文本变化的订阅
    private var mTextChangeDisposable: Disposable? = null

    override fun convert() {
        val field_name = getView<TextView>(R.id.tv_tip)
        field_name.text = mItemData.name

        val contentTextView = getView<TextView>(R.id.tv_cotent)
        val requiredStatus = mItemData.isRequired
        // Disposes the subscription from an earlier bind so a reused holder does not forward text
        // changes twice.
        mTextChangeDisposable?.dispose()
        mTextChangeDisposable = null

        //控件的输入框状态
        if (requiredStatus == 1) {
            mRequiredTextCollection?.add(contentTextView)
            field_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_shape_red_dot, 0, 0, 0)
            contentTextView.text = mItemData.fieldValue
            // Each text change is passed to mTextRequireNotice, so the required-field state
            // follows the content view.
            mTextChangeDisposable = RxViewUtils.textChanges(contentTextView).subscribe(Consumer<CharSequence?> {
                mTextRequireNotice?.onRequireTextChanged(contentTextView, contentTextView.text.toString())
            })
        }

        val upload_recyclerview = getView<RecyclerView>(R.id.upload_recyclerview)

        val mUploadLayoutManager = GridLayoutManager(upload_recyclerview.context, 4)
        upload_recyclerview.layoutManager = mUploadLayoutManager

        mCulScheduleUploadAdapter = ScheduleUploadAdapter(contentTextView, mItemData)
        upload_recyclerview.adapter = mCulScheduleUploadAdapter

        // The placeholder is not added yet, so during seeding itemCount counts only images.
        mCurMaxCount = FieldVerifyUtils.analysisMaxLength(mItemData.content)
        //直接根据返回数据设置网络图片路径
        if (!mItemData.fieldValue.isNullOrEmpty()) {
            val fullUrlPath = mItemData.fieldValue!!
            // For example, "a.png,b.png" becomes two items, and each one gets the URL as both its
            // media path and its app path.
            val urlLists: Array<String> = (fullUrlPath).split(",").toTypedArray()

            if (urlLists.isNotEmpty()) {
                for (url in urlLists) {
                    val media = LocalMedia()
                    media.path = url
                    val localMediaItem = ScheduleUploadImageItem(media)
                    localMediaItem.setAPPUrlPath(url)
                    // URLs past the maximum are dropped. With a maximum of 3 and five URLs, only
                    // the first three are added and registered in mItemData.
                    if (mCulScheduleUploadAdapter.itemCount < mCurMaxCount) {
                        mItemData.addUploadImageUrl(localMediaItem.upLoadeId, localMediaItem.getAPPUrlPath())
                        mCulScheduleUploadAdapter.addData(localMediaItem)
                    }
                }
            }
        }

        //未达到最大数量时添加上传占位图标
        if (mCulScheduleUploadAdapter.itemCount < mCurMaxCount) addDefaultUploadeIcon(mCulScheduleUploadAdapter)

        mCulScheduleUploadAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {

                // Re-read on each click so the album limit and later checks use the current
                // content.
                mCurMaxCount = FieldVerifyUtils.analysisMaxLength(mItemData.content)
                when (view.id) {
                    R.id.btn_default_upload      // 默认上传图标
                    ->{
                        UploadePhotoDialog.newInstance(getContext()).onTakeClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The camera reuses CHOOSE_REQUEST, so its result takes the same
                                // path through onActivityResult as album picks.
                                startCameraForResult(CHOOSE_REQUEST)

                            }
                        }).onAlbumClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // 可选数量为剩余可上传数量（不计上传占位图标）
                                startGalleryForResult(mCurMaxCount - (mCulScheduleUploadAdapter.itemCount - 1), 1, CHOOSE_REQUEST)
                            }
                        })!!.showDialog()
                    }

                    R.id.iv_delete    // 删除按钮
                    ->{
                        // Assumes the position is valid; getItem returning null would throw here.
                        val scheduleUploadImageItemData = mCulScheduleUploadAdapter.getItem(position)

                        mItemData.removeUploadImageUrlIndex(scheduleUploadImageItemData!!.upLoadeId)
                        mCulScheduleUploadAdapter.remove(position)
                        //添加默认添加status
                        if (mCulScheduleUploadAdapter.getItemViewType(mCulScheduleUploadAdapter.itemCount - 1) != UploadItemType) {
                            addDefaultUploadeIcon(mCulScheduleUploadAdapter)
                        }
                        //控件的输入框状态
                        if (mCulScheduleUploadAdapter.itemCount == 1 && mCulScheduleUploadAdapter.getItemViewType(mCulScheduleUploadAdapter.itemCount - 1) == UploadItemType) {
                            contentTextView.text = ""
                        }
                    }
                }
            }
        }

    }

    /**
     * 添加默认上传图标
     * @param culScheduleUploadAdapter
     */
    internal fun addDefaultUploadeIcon(culScheduleUploadAdapter: ScheduleUploadAdapter) {
        // An item built without media and typed UploadItemType is the placeholder; it is always
        // appended last, and onActivityResult relies on that when it inserts at itemCount - 1.
        val scheduleUploadItem = ScheduleUploadImageItem()
        scheduleUploadItem.setItemType(UploadItemType)
        culScheduleUploadAdapter.addData(scheduleUploadItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Reads the list of media the picker returned; a null or empty list leaves the grid
            // unchanged.
            val selectList = PictureSelector.obtainMultipleResult(data)

            if (selectList != null && selectList.isNotEmpty()) {
                for (localMedia in selectList) {

                    // upLoadeId links this item to the upload callbacks and to the URL entries in
                    // the adapter.
                    val localMediaItem = ScheduleUploadImageItem(localMedia)


                    // 执行上传
                    UploadService.instance.uploadFile(localMediaItem.upLoadeId, localMedia, object : UploadService.OssServiceResponseListener {
                        override fun onStartUpload(mFilePath: String?) {
                            getCRMBaseFragment().showLoadingDialog()
                        }

                        override fun onUploadSuccess(mFilePath: String?, mFullUrlPath: String?, mAPPUrlPath: String?) {
                            // Skips all UI work once the fragment is destroyed, so a late callback
                            // does not touch dead views.
                            if (!getCRMBaseFragment().mFragmentIsDestroy) {
                                // Scans every item and updates the one whose upLoadeId equals the
                                // callback's file path. An empty app path shows the failure toast
                                // instead.
                                mCulScheduleUploadAdapter.data.forEach { item ->
                                    if (item.upLoadeId == mFilePath) {
                                        //拿到app路径更新item
                                        if (!mAPPUrlPath.isNullOrEmpty()) {
                                            item.setAPPUrlPath(mAPPUrlPath)
                                            mCulScheduleUploadAdapter.addUploadImageUrl(item.upLoadeId, mAPPUrlPath)
                                        } else {
                                            getCRMBaseFragment().showToast("上传图片失败，请您重新上传")
                                        }
                                    }
                                }
                                getCRMBaseFragment().dismissLoadingDialog()
                            }
                        }

                        override fun onUploadError(mFilePath: String?, e: CommonException?) {
                            if (!getCRMBaseFragment().mFragmentIsDestroy) {
                                getCRMBaseFragment().dismissLoadingDialog()
                                getCRMBaseFragment().showToast("上传图片失败，请您重新上传")
                            }


                        }
                    })

                    //上传完成前先以空路径占位
                    mCulScheduleUploadAdapter.addUploadImageUrl(localMediaItem.upLoadeId, "")
                    //插入到上传占位图标之前
                    mCulScheduleUploadAdapter.addData(mCulScheduleUploadAdapter.itemCount - 1, localMediaItem)
                    //达到最大数量时移除上传占位图标并停止添加（+1 为占位图标本身）
                    if (mCulScheduleUploadAdapter.itemCount >= mCurMaxCount + 1) {
                        // Drops the placeholder and stops taking picks. For example, with a
                        // maximum of 3, one image and the placeholder, picking three images
                        // inserts the first (3 items), inserts the second (4 ≥ 4) and removes the
                        // placeholder, and the third is neither uploaded nor added.
                        mCulScheduleUploadAdapter.remove(mCulScheduleUploadAdapter.itemCount - 1)
                        break
                    }
                }
                //控件的输入框状态
                mCulScheduleUploadAdapter.mContentTextView?.text = mCulScheduleUploadAdapter.itemCount.toString()
            }
        }
    }
}
