/*
 * Builds a publish screen where the user writes text and attaches either images or a video, then
 * posts it through PublishViewModel. The media sits in listData, which is shown in a three-column
 * grid and can be reordered by long-press drag; the shared addPhotoItem placeholder stays at the
 * end while more images may be added. initialize seeds the list from an optional "localMedia"
 * extra and wires the grid and location events, while initViewObserver wires the buttons, keyboard
 * and text counter. Camera and gallery results return in onActivityResult under request code 188
 * and are inserted just before the placeholder. resourceType is set to 2 for images and 3 for
 * video, and openCamera uses it to choose the capture mode.
 */
package com.telneria.module_publish.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.commonHrm.GlideEngine
import com.telneria.common.model.LocationItemModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.GxGpsUtils
import com.telneria.common.utils.PermissionsUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.dragview.pagegrid.PagerTouchHelper
import com.telneria.common.widget.SoftKeyboardStateWatcher
import com.telneria.module_publish.BR
import com.telneria.module_publish.R
import com.telneria.module_publish.model.PublishPhotoModel
import com.telneria.module_publish.viewmodel.PublishViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.closeKeyboard
import unnamed.openKeyboard
import java.io.File
import java.util.Collections

class ImageDynamicActivity : BaseVMActivity() {
    private val publishViewModel by viewModel<PublishViewModel>()

    /**
     * Observable list bound to the grid adapter; picker results are inserted at size - 1, so the
     * placeholder is expected to be the last element whenever it is present.
     */
    val listData = ObservableArrayList<PublishPhotoModel>()
    private lateinit var adapter: LastAdapter
    /**
     * A single shared instance, so contains and remove in this class find it by this same object;
     * its true flag is what the drag callbacks check through isAddPhoto.
     */
    val addPhotoItem = PublishPhotoModel(LocalMedia(), true)

    override fun getViewModel() = publishViewModel

    override fun getLayoutId() = R.layout.activity_image_dynamic

    /**
     * With a "localMedia" extra, publish is enabled and the item is added; an image also gets the
     * placeholder and resourceType 2, while a video gets no placeholder and resourceType 3.
     * Without the extra, the list holds only the placeholder, e.g. [placeholder], and publish
     * stays in its layout state.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        intent.getParcelableExtra<LocalMedia>("localMedia")?.apply {
            findViewById<TextView>(R.id.tv_publish).isEnabled = true
            listData.add(PublishPhotoModel(this))
            val mimeType = this.mimeType
            if (PictureMimeType.getMimeType(mimeType) == PictureConfig.TYPE_IMAGE) {
                listData.add(addPhotoItem)
                publishViewModel.resourceType = 2
            } else publishViewModel.resourceType = 3
        } ?: listData.add(addPhotoItem)
        initListener()
        initRv()
        initStarEvent()
    }

    var hotSpotPosition = 0

    var permissionPosition = 0

    private fun initListener() {
        // Requests focus and returns false, so the EditText still handles the touch itself and can
        // place the cursor.
        findViewById<EditText>(R.id.et_content).setOnTouchListener { view, _ ->
            view.requestFocus()
            false
        }
    }

    private fun initRv() {
        // Each item is bound to the layout variable BR.item, and ItemTypeHandler chooses how each
        // item is laid out.
        adapter = LastAdapter(listData, BR.item)
                .handler(ItemTypeHandler(this))
        findViewById<RecyclerView>(R.id.rv_photo).apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@ImageDynamicActivity, 3)
            addItemDecoration(PhotoItemDecoration())
            // Qualified with this@ because inside apply a plain adapter would resolve to the
            // RecyclerView's own adapter property.
            this@ImageDynamicActivity.adapter.into(this)
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    /**
     * Created as the activity is constructed, before initialize runs, so initRv can attach it to
     * the grid.
     */
    private val itemTouchHelper =
        PagerTouchHelper(object : PagerTouchHelper.Callback() {
            //拖动时半透明显示条目
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Dims the held item while a drag is active; clearView sets the alpha back to 1
                // when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder!!.itemView.alpha = 0.5f
                }

            }

            // Swaps adjacent items one step at a time, so the items in between shift by one.
            // Moving 0 to 2 in [A,B,C] swaps (0,1) to give [B,A,C], then (1,2) to give [B,C,A]. A
            // drop onto the placeholder is refused, so it stays last.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val sourcePosition = viewHolder.adapterPosition
                val targetPosition = target.adapterPosition
                if (listData[targetPosition].isAddPhoto) {
                    return false
                }
                listData.apply {
                    //切换元素
                    if (sourcePosition < targetPosition) {
                        for (i in sourcePosition until targetPosition) {
                            Collections.swap(this, i, i + 1)
                        }
                    } else {
                        // Backward case: moving 2 to 0 in [A,B,C] swaps (2,1) to give [A,C,B],
                        // then (1,0) to give [C,A,B].
                        for (i in sourcePosition downTo targetPosition + 1) {
                            Collections.swap(this, i, i - 1)
                        }
                    }
                }
                //切换adapter里的数据源位置
                adapter.notifyItemMoved(sourcePosition, targetPosition)
                return true
            }

            // Returning 0 for the placeholder stops it from being picked up. Any other item can be
            // dragged in all four directions, and swiping is turned off with 0 swipe flags.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val position = viewHolder.layoutPosition
                if (listData[position].isAddPhoto) {
                    return 0;
                } else {
                    val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                //目前不需要左右滑动，不用处理
            }

            // A long press on an item starts the drag, with no separate drag handle.
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            //拖动完成后恢复条目透明度
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f
                viewHolder.adapterPosition
            }
        })

    /**
     * resourceType 3 opens video recording, and any other value opens photo capture.
     */
    fun openCamera() {
        if (publishViewModel.resourceType == 3)
            takeVideo()
        else
            takePicture()
    }

    /**
     * Capture-only custom camera for photos; the compressed result comes back through
     * onActivityResult under request code 188.
     */
    private fun takePicture() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isUseCustomCamera(true)
                .isCompress(true)
                .setButtonFeatures(CustomCameraType.BUTTON_STATE_ONLY_CAPTURE)
                .minimumCompressSize(500)
                .compressQuality(50)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188)
    }

    /**
     * Record-only custom camera, limited to 15 seconds, with preview; it uses the same request
     * code 188 as the photo paths.
     */
    fun takeVideo() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .isUseCustomCamera(true)
                .recordVideoSecond(15)
                .isPreviewVideo(true)
                .isCompress(true)
                .setButtonFeatures(CustomCameraType.BUTTON_STATE_ONLY_RECORDER)
                .minimumCompressSize(500)
                .compressQuality(50)
                .videoQuality(0)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188)
    }

    /**
     * Gallery of images only, with at most count selections and the in-gallery camera entry
     * hidden; the results are compressed and returned under 188.
     */
    fun openAlbum(count: Int) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(getGXStyle())
                .maxSelectNum(count)
                .isCamera(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(50)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188)
    }

    /**
     * Picker theme: white status and title bars with a dark status bar font, numbered check marks,
     * and a blue complete-button text color when something is selected.
     */
    private fun getGXStyle(): PictureParameterStyle {
        val style = PictureParameterStyle()
        style.isChangeStatusBarFontColor = true
        style.isOpenCompletedNumStyle = false
        style.isOpenCheckNumStyle = true
        style.pictureStatusBarColor = Color.parseColor("#FFFFFF")
        style.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF")
        style.pictureTitleUpResId = R.drawable.ic_nav_arrow_down_24_back
        style.pictureTitleDownResId = R.drawable.ic_nav_arrow_down_24_back
        style.pictureFolderCheckedDotStyle = R.drawable.gx_picture_blue_oval
        style.pictureLeftBackIcon = R.drawable.icon_black_return
        style.pictureTitleTextColor = ContextCompat.getColor(this, R.color.color_363740)
        style.pictureCancelTextColor = ContextCompat.getColor(this, R.color.color_363740)
        style.pictureCheckedStyle = R.drawable.picture_gx_num_selector
        style.pictureBottomBgColor = ContextCompat.getColor(this, R.color.white)
        style.pictureCheckNumBgStyle = R.drawable.gx_picture_num_oval
        style.picturePreviewTextColor = ContextCompat.getColor(this, R.color.color_363740)
        style.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.color_363740)
        style.pictureCompleteText = "确定"
        style.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.color_3770EB)
        style.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.color_363740)
        style.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.white)
        style.pictureOriginalControlStyle = R.drawable.picture_original_checkbox
        style.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.color_363740)
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete
        style.pictureExternalPreviewGonePreviewDelete = true
        style.pictureTitleTextSize = 18
        style.picturePreviewTextSize = 15
        style.pictureCompleteTextSize = 15
        return style
    }

    override fun initViewObserver() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_publish).setOnClickListener(PublishClickListener(this))
        // Continues only when the GPS check returns true. On API 23 and later the location
        // permissions are requested at runtime and handled by PermissionResultConsumer; older
        // versions go straight to the map picker.
        findViewById<ConstraintLayout>(R.id.cl_location).setOnClickListener {
            val gxGpsUtils = GxGpsUtils()
            if (gxGpsUtils.isGpsOpenWithDialog(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    testRequestEachCombined(PermissionsUtils.getLocationPermission())
                } else {
                    ARouterLauncher.launcherSelectLocationForMapActivity()
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.cl_permission).setOnClickListener(PermissionClickListener(this))
        findViewById<ConstraintLayout>(R.id.cl_hot_spots).setOnClickListener(HotSpotClickListener(this))
        // Only toggles the icon's selected state here.
        findViewById<AppCompatImageView>(R.id.iv_emoji).setOnClickListener { view ->
            view.isSelected = !view.isSelected
        }
        // A selected icon means the keyboard is open, so a tap closes it; otherwise a tap opens it
        // and focuses the text box. The icon state is flipped after either branch.
        findViewById<AppCompatImageView>(R.id.iv_keyboard).setOnClickListener {
            if (findViewById<AppCompatImageView>(R.id.iv_keyboard).isSelected) {
                closeKeyboard(this, findViewById<EditText>(R.id.et_content))
            } else {
                openKeyboard(this, findViewById<EditText>(R.id.et_content))
                findViewById<EditText>(R.id.et_content).requestFocus()
            }
            findViewById<AppCompatImageView>(R.id.iv_keyboard).isSelected =
                    !findViewById<AppCompatImageView>(R.id.iv_keyboard).isSelected
        }
        // Keeps the keyboard icon in step when the keyboard opens or closes by other means, such
        // as the back key.
        SoftKeyboardStateWatcher(findViewById<RelativeLayout>(R.id.rv_root), this).addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                findViewById<AppCompatImageView>(R.id.iv_keyboard).isSelected = true
            }

            override fun onSoftKeyboardClosed() {
                findViewById<AppCompatImageView>(R.id.iv_keyboard).isSelected = false
            }
        })
        // Publish is disabled only when the list holds just the placeholder and the text is empty.
        // [placeholder] with length 0 gives disabled; typing one character gives enabled.
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length ?: 0
                findViewById<TextView>(R.id.tv_count).text = "$length /200"
                findViewById<TextView>(R.id.tv_publish).isEnabled = !(listData.size == 1 && listData.contains(addPhotoItem) && length == 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * requestEachCombined emits one combined result for the whole permission set, which
     * PermissionResultConsumer receives.
     */
    fun testRequestEachCombined(permissions: Array<String>) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(*permissions)
                .subscribe(PermissionResultConsumer(this))
    }

    /**
     * Each call observes a new response tied to this activity's lifecycle. A status of 200 shows
     * the success toast and closes the screen, and any other status shows the failure toast and
     * keeps the draft.
     */
    fun publish(dynamicContent: String) {
        publishViewModel.publish(dynamicContent).observe(this, object : androidx.lifecycle.Observer<HttpResponse<String>> {
            override fun onChanged(res: HttpResponse<String>) {
                if (res.status == 200) {
                    ToastUtils.shortImageToast("发布成功", R.drawable.toast_icon_success)
                    finish()
                } else {
                    ToastUtils.shortImageToast("发布失败", R.drawable.toast_icon_fail)
                }
            }
        })
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Only successful results with request code 188 are handled, and both camera and gallery
     * results arrive here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    findViewById<TextView>(R.id.tv_publish).isEnabled = true
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    selectList?.let {
                        for (media in it) {
                            Log.i("gx", "是否压缩:" + media.isCompressed)
                            Log.i("gx", "压缩:" + media.compressPath)
                            Log.i("gx", "原图:" + media.path)
                            Log.i("gx", "绝对路径:" + media.realPath)
                            Log.i("gx", "是否裁剪:" + media.isCut)
                            Log.i("gx", "裁剪:" + media.cutPath)
                            Log.i("gx", "是否开启原图:" + media.isOriginal)
                            Log.i("gx", "原图路径:" + media.originalPath)
                            Log.i("gx", "Android Q 特有Path:" + media.androidQToPath)
                            Log.i("gx", "宽高: " + media.width + "x" + media.height)
                            Log.i("gx", "Size: " + media.size)
                            // Each path is checked before a File is built, so a null path never
                            // reaches the File constructor.
                            if (!media.path.isNullOrEmpty()) {
                                val file1 = File(media.path)
                                Log.e("gx", "file1 = ${file1.length()}")
                            }
                            if (!media.compressPath.isNullOrEmpty()) {
                                val file2 = File(media.compressPath)
                                Log.e("gx", "file2 = ${file2.length()}")
                            }
                            if (!media.androidQToPath.isNullOrEmpty()) {
                                val file3 = File(media.androidQToPath)
                                Log.e("gx", "file3 = ${file3.length()}")
                            }
                            // Inserting at size - 1 keeps the placeholder last. Starting from [P],
                            // picking A and then B gives [A,P] and then [A,B,P].
                            listData.add(listData.size - 1, PublishPhotoModel(media))
                            val mimeType = media.mimeType
                            // A video removes the placeholder, so nothing more can be added
                            // through it, and the mode switches to 3; any other type sets 2.
                            if (PictureMimeType.getMimeType(mimeType) == PictureConfig.TYPE_VIDEO) {
                                listData.remove(addPhotoItem)
                                publishViewModel.resourceType = 3
                            } else {
                                publishViewModel.resourceType = 2
                            }
                        }
                    }
                    // Caps the grid at nine media: eight images plus the placeholder make 9, which
                    // is kept, but nine images plus the placeholder make 10, so the placeholder is
                    // removed.
                    if (listData.size > 9) {
                        listData.remove(addPhotoItem)
                    }
                }
            }
        }
    }

    /**
     * Listens for "selected_location" events while this activity's lifecycle is active. A poiId of
     * "-1" clears the label, position and location; any other value shows the building name and
     * stores the location as "longitude,latitude".
     */
    private fun initStarEvent() {
        LiveEventBus.get("selected_location", LocationItemModel::class.java).observe(this, Observer {
            it?.apply {
                if (this.poiId != "-1") {
                    findViewById<TextView>(R.id.tv_location).text = this.buildingName
                    publishViewModel.position = this.buildingName
                    publishViewModel.location = "${this.longitude},${this.latitude}"
                } else {
                    findViewById<TextView>(R.id.tv_location).text = ""
                    publishViewModel.position = null
                    publishViewModel.location = null
                }
            }
        })
    }

    /**
     * Falls back to the failure text when the message is null.
     */
    override fun showToast(msg: String?) {
        ToastUtils.shortImageToast(msg
                ?: "发布失败", R.drawable.toast_icon_fail)
    }
}
