/*
 * Builds a feedback form with a type picker and a four-column grid that holds up to MaxUploadeNums
 * attached images. The grid adapter and mUploadeLocalMedias keep the same order: picked images
 * fill the adapter's leading slots in list order. An itemType 1 placeholder tile, which opens the
 * photo dialog, follows them only while fewer than MaxUploadeNums images are held. Images arrive
 * through the dialog, the camera or gallery and onActivityResult under request code 188. Deletion
 * in onItemChildClick keeps both lists and the count label in step.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainTab.mine.adapter.ScheduleUploadAdapter
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.PictureSelectorUtils
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.crm_fragment_feedback.*

class FeedbackFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var mScheduleUploadAdapter: ScheduleUploadAdapter
    private var mOptionsTypePickerViewm: EasyOptionsPickerDialog<String>? = null
    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    //已经上传的图片
    private val mUploadeLocalMedias: MutableList<ScheduleUploadImageItem> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        upload_recyclerview.layoutManager = GridLayoutManager(activity, 4)
        mScheduleUploadAdapter =  ScheduleUploadAdapter()
        upload_recyclerview.adapter = mScheduleUploadAdapter
        mScheduleUploadAdapter.onItemChildClickListener = this
    }

    // Seeds the grid with the placeholder tile so the first image can be added.
    override fun initData(savedInstanceState: Bundle?) {
        val scheduleUploadImageItem = ScheduleUploadImageItem()
        scheduleUploadImageItem.itemType = 1
        mScheduleUploadAdapter.addData(scheduleUploadImageItem)
    }

    override fun initPresenter() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_feedback
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_save)
        setClickListeners(formview_bind_phone.rightTextView)
    }

    override fun onClick(view: View, viewId: Int) {
        // The type field's right-hand text view opens the category picker.
        if (viewId == formview_bind_phone.rightTextView.id) {
            showSelectType()
        } else if (viewId == R.id.tv_save) {
            this.showToast("提交")
        }
    }

    override fun registerRxBus() {
    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_delete -> {
                // The same position is valid in both lists because images occupy the adapter's
                // leading slots in list order.
                mUploadeLocalMedias.removeAt(position)
                mScheduleUploadAdapter.remove(position)
                // Re-adds the placeholder only when the adapter holds nothing beyond the images.
                // With 3 images and no tile, deleting one leaves 2 and 2, so a tile is added. With
                // 2 images plus a tile, deleting one leaves 1 and 2, so nothing is added.
                if (mUploadeLocalMedias.size < MaxUploadeNums && mUploadeLocalMedias.size >= mScheduleUploadAdapter.data.size) {
                    val scheduleUploadImageItem = ScheduleUploadImageItem()
                    scheduleUploadImageItem.itemType = 1
                    mScheduleUploadAdapter.addData(scheduleUploadImageItem)
                }
                tv_uplode_count!!.text = String.format("相关图片(%d/3)", mUploadeLocalMedias.size)
            }
            R.id.btn_default_upload -> {
                if (mUploadePhotoDialog == null) {
                    // The dialog is built once and reused. The gallery lambda reads the list size
                    // at click time, so with 1 image held it allows 3 - 1 = 2 more.
                    mUploadePhotoDialog = UploadePhotoDialog.newInstance(activity)
                        .onTakeClickListener {
                            // Camera and gallery both use request code 188, which onActivityResult
                            // checks.
                            PictureSelectorUtils.openCamera(this, 188)
                        }
                        .onAlbumClickListener {
                            PictureSelectorUtils.openGallery(
                                this,
                                MaxUploadeNums - mUploadeLocalMedias.size,
                                1,
                                188
                            )
                        }
                }
                mUploadePhotoDialog!!.showDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188) {
            if (RESULT_OK == resultCode) {
                val localMedias = PictureSelector.obtainMultipleResult(data)
                if (localMedias != null && !localMedias.isNullOrEmpty()) {
                    for (item in localMedias) {
                        val scheduleUploadImageItem = ScheduleUploadImageItem(item)
                        // Inserting at the image count puts each new image just before the
                        // placeholder tile.
                        mScheduleUploadAdapter.addData(mUploadeLocalMedias.size, scheduleUploadImageItem)
                        mUploadeLocalMedias.add(scheduleUploadImageItem)
                        // For example, with 2 images plus the tile and one picked, the new image
                        // goes to index 2 and the count reaches 3. The tile, now last at index 3,
                        // is dropped, and the break ignores any further picked items.
                        if (mUploadeLocalMedias.size >= MaxUploadeNums) {
                            //判断达到最大数量,移除添加按钮item
                            mScheduleUploadAdapter.remove(mScheduleUploadAdapter.data.size - 1)
                            break
                        }
                    }
                    tv_uplode_count!!.text = String.format("相关图片(%d/3)", mUploadeLocalMedias.size)
                }
            }
        }
    }

    private fun showSelectType() {
        if (mOptionsTypePickerViewm == null) {
            val optionObject = arrayListOf<String>()
            optionObject.add("线索")
            optionObject.add("客户")
            optionObject.add("商机")
            optionObject.add("合同")
            optionObject.add("供应链")
            optionObject.add("IM")
            optionObject.add("其他")
            //条件选择器
            mOptionsTypePickerViewm = EasyOptionsPickerDialog
                .newInstance(activity) as EasyOptionsPickerDialog<String>
            // Only the first wheel index is used. It indexes optionObject, which the listener
            // captures when the picker is first built.
            mOptionsTypePickerViewm!!.setOptionsSelectListener { options1, option2, options3, v ->
                formview_bind_phone.rightTextView.text =
                    optionObject[options1]
            }
            // The picker has a single column, so the second and third option lists are null.
            mOptionsTypePickerViewm!!.setPicker(optionObject, null, null)
        }
        mOptionsTypePickerViewm!!.showDialog()
    }

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }

        //最大上传图片数
        const val MaxUploadeNums = 3
    }
}
