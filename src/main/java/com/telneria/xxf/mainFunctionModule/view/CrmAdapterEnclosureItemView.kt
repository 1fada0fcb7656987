/*
 * Shows one attachment row: an icon chosen by file type, the name, the extension, and a
 * description that depends on the upload state code `start`. The `EnclosureItem` overload unpacks
 * the item and passes its fields to the field-wise overload. That overload first resets every
 * optional view, then fills the views for the current state, then rebinds the click handlers. A
 * root click calls the listener's open or cancel callback based on the same state code. A long
 * click calls delete only when enabled. Callbacks receive the raw field values captured at bind
 * time, not the item.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterEnclosureItemViewListener
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.CRMCircularProgressView

/**
 * Function：附件item布局
 */
class CrmAdapterEnclosureItemView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 上下文
     */
    val mContext: Context = context

    /**
     * 根布局
     */
    private var mClRoot: View? = null

    /**
     * 附件图片
     */
    private var mIvImage: ImageView? = null

    /**
     * 附件名称
     */
    private var mTvName: TextView? = null

    /**
     * 附件类型
     */
    private var mTvType: TextView? = null

    /**
     * 附件描述（时间、进度或上传状态）
     */
    private var mTvContent: TextView? = null

    /**
     * 进度百分比柱
     */
    private var mPbProgress: CRMCircularProgressView? = null

    /**
     * 进度百分比
     */
    private var mTvProgress: TextView? = null

    /**
     * 取消按钮
     */
    private var mTvCancel: TextView? = null

    /**
     * 文件大小
     */
    private var mTvSize: TextView? = null

    /**
     * 分割线
     */
    private var mViewLine: View? = null

    /**
     * Inflates with this view as parent, so the layout's children attach directly to this
     * FrameLayout. The lookups below depend on that inflation. Any id missing from the layout
     * leaves its field null, and the later `?.` calls then silently skip that view.
     */
    init {
        inflate(mContext, R.layout.crm_adapter_enclosure_item_view_layout, this)
        mClRoot = findViewById(R.id.cl_root)
        mIvImage = findViewById(R.id.iv_image)
        mTvName = findViewById(R.id.tv_name)
        mTvType = findViewById(R.id.tv_type)
        mTvContent = findViewById(R.id.tv_content)
        mPbProgress = findViewById(R.id.pb_progress)
        mTvProgress = findViewById(R.id.tv_progress)
        mTvCancel = findViewById(R.id.tv_cancel)
        mTvSize = findViewById(R.id.tv_size)
        mViewLine = findViewById(R.id.view_line)
    }

    /**
     * 绑定数据
     * @param position Int?
     * @param size Int?
     * @param item EnclosureItem?
     * @param listener OnCrmAdapterEnclosureItemViewListener?
     * @param isLongClick Boolean
     */
    fun setData(
        position: Int? = -1,
        size: Int? = 0,
        item: EnclosureItem? = null,
        listener: OnCrmAdapterEnclosureItemViewListener? = null,
        isLongClick: Boolean = false
    ) {
        // A null item returns before any view is touched, so the row keeps whatever was bound
        // last.
        item ?: return
        setData(
            position, size,
            item.id,
            item.upDataId,
            item.fileType,
            item.fileName,
            item.fileUrl,
            item.filePath,
            item.fileTime,
            item.fileSize,
            item.fileProgress,
            item.start,
            listener, isLongClick
        )
    }

    /**
     * 绑定数据
     * @param position Int?
     * @param size Int?
     * @param id String?
     * @param upDataId String?
     * @param fileType String?
     * @param fileName String?
     * @param fileUrl String?
     * @param filePath String?
     * @param fileTime String?
     * @param fileSize Long?
     * @param fileProgress Long?
     * @param start Int?
     * @param listener OnCrmAdapterEnclosureItemViewListener?
     * @param isLongClick Boolean
     */
    fun setData(
        position: Int? = -1,
        size: Int? = 0,
        id: String? = "",
        upDataId: String? = "",
        fileType: String? = "",
        fileName: String? = "",
        fileUrl: String? = "",
        filePath: String? = "",
        fileTime: String? = "",
        fileSize: Long? = 0L,
        fileProgress: Long? = 0L,
        start: Int? = 0,
        listener: OnCrmAdapterEnclosureItemViewListener? = null,
        isLongClick: Boolean = false
    ) {
        // Each state branch below only makes its own views visible. This reset is what stops a row
        // last bound in progress state from still showing its progress ring and percentage when
        // rebound as a finished file.
        mPbProgress?.visibility = View.GONE
        mTvProgress?.visibility = View.GONE
        mTvCancel?.visibility = View.GONE
        mTvSize?.visibility = View.GONE
        mViewLine?.visibility = View.VISIBLE
        // Elvis binds tighter than `==`, so this compares `(position ?: 0)` with `(size ?: 0)`.
        // For example, position 4 and size 4 hide the divider, while the defaults -1 and 0 keep
        // it. Two nulls compare 0 with 0 and also hide it.
        if (position ?: 0 == size ?: 0) mViewLine?.visibility = View.GONE
        CRMViewEditUtils.setEnclosureImageType(mIvImage, fileType)
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(fileName)
        // The extension is always shown with a leading dot, for example "pdf" becomes ".pdf".
        mTvType?.text = ".${CRMDataUtils.transformationNullOrEmpty(fileType)}"
        // Both sizes are converted to Double for formatting and the percentage. A null size
        // becomes 0.0.
        val total = try {
            fileSize?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        val download = try {
            fileProgress?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        // State codes 0 and 3 show time and size, 1 shows progress, 2 shows waiting and 4 shows
        // failed. Any other code leaves `mTvContent` holding its previous text and keeps all
        // optional views hidden.
        when (start) {
            0, 3 -> {
                mTvContent?.text = CRMTimeUtils.getAllTimeFormatConversionToThree(fileTime)
                mTvSize?.visibility = View.VISIBLE
                try {
                    // If formatting throws, the size falls back to the literal "0B".
                    mTvSize?.text = CRMDataUtils.formatFileSize(total).toString()
                } catch (e: Exception) {
                    mTvSize?.text = "0B"
                }
            }
            1 -> {
                try {
                    // Shown as done over total, for example "512B/2KB" in whatever form
                    // `formatFileSize` produces. If either call throws, both halves become "0B".
                    mTvContent?.text =
                        "${CRMDataUtils.formatFileSize(download)}/${CRMDataUtils.formatFileSize(total)}"
                } catch (e: Exception) {
                    mTvContent?.text = "0B/0B"
                }
                mPbProgress?.visibility = View.VISIBLE
                mTvProgress?.visibility = View.VISIBLE
                // Percentage of bytes done, e.g. 512 of 2048 gives 25. A total of 0 shows 0.
                val progress = if (total > 0.0) (download * 100 / total).toInt() else 0
                mPbProgress?.setProgress(progress)
                mTvProgress?.text = "${progress}%"
            }
            2 -> {
                // Waiting and failed rows both show the cancel label. No listener is set on it
                // here; a tap on the root is what reaches the cancel callback.
                mTvContent?.text = UIUtils.getString(R.string.crm_name_waiting_for_upload)
                mTvCancel?.visibility = View.VISIBLE
            }
            4 -> {
                mTvContent?.text = UIUtils.getString(R.string.crm_name_failed_to_upload)
                mTvCancel?.visibility = View.VISIBLE
            }
        }
        // A new listener replaces the old one on every bind and captures this call's parameters.
        // For states 1 and unknown codes, a click does nothing.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                when (start) {
                    0, 3 -> {
                        listener?.onOpenEnclosureItemClick(
                            position,
                            id,
                            upDataId,
                            fileType,
                            fileUrl,
                            filePath,
                            fileName,
                            fileSize
                        )
                    }
                    2, 4 -> {
                        listener?.onCancelEnclosureItemClick(
                            position,
                            id,
                            upDataId,
                            fileType,
                            fileUrl,
                            filePath
                        )
                    }
                }
            }
        })
        // Clears the previous long-click handler first. Otherwise a rebind with `isLongClick`
        // false would keep the old handler, which would fire delete with the previous row's
        // captured values.
        mClRoot?.setOnLongClickListener(null)
        if (isLongClick) mClRoot?.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                listener?.onDeleteEnclosureItemClick(
                    position,
                    id,
                    upDataId,
                    fileType,
                    fileUrl,
                    filePath
                )
                // Returning true consumes the long press, so the click handler above does not also
                // run when the finger lifts.
                return true
            }
        })
    }
}
