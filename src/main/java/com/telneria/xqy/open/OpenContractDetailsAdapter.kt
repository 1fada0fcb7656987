/*
 * Shows each page image of a contract in a list and draws that page's signature boxes on a
 * FrameLayout sized to the page. initPageData groups the selected document's signatures from
 * detail.contractParamVOS by page number into signaturePositionPate. convert then reads that
 * grouping by adapter position. Positions are kept as percentage strings of page width and height.
 * They become pixels when drawn and are written back as percentages after a drag or a date toggle.
 * Assign `detail` before initPageData, addSign, removeSign or binding, because each of them reads
 * it.
 */
package com.telneria.xqy.open

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.telneria.signsdk.R
import com.telneria.xqy.ImageConfig
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.blankj.utilcode.util.SizeUtils
import com.telneria.xqy.util.PDF2ImageHelper
import com.telneria.xqy.util.load
import com.telneria.xqy.util.shape
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.jakewharton.rxbinding2.view.RxView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 合同 内容适配器
 */
class OpenContractDetailsAdapter(val view: OpenContractContract.IView) :
    BaseQuickAdapter<PDF2ImageHelper.LocalFile, BaseViewHolder>(R.layout.xqy_activity_contract_sign_item) {


    /**
     * Page number given to signatures made by addSign, and the key they are added under in
     * signaturePositionPate; starts at -1.
     */
    var curPage = -1
    /**
     * Key into detail.contractParamVOS, also passed back in the view callbacks; initPageData sets
     * it.
     */
    var documentNo: String? = null
    var curSign: OpenContractDetails.Signature? = null
    /**
     * Filled by initQfzSign, which keeps the same list instance and replaces only its contents.
     */
    var qfSeals: MutableList<OpenContractDetails.Signature>? = null
    /**
     * Signatures of the selected document keyed by 1-based page number; entries with no pageNum go
     * under -1, a key convert never asks for.
     */
    var signaturePositionPate: LinkedHashMap<Int, MutableList<OpenContractDetails.Signature>>? = null
    /**
     * Reading this before it is assigned throws, so initPageData, addSign, removeSign and binding
     * a page with signatures all need it set first.
     */
    lateinit var detail: OpenContractDetails.Data
    var qfAuditSeals: List<OpenContractDetails.AuditSealVo>? = null

    /**
     * [documentNo] 已选择的合同id
     */
    fun initPageData(documentNo: String?) {
        // Rebuilds the grouping from scratch; if the document has no entry, the grouping becomes
        // null and no page shows signatures. The page lists are new lists, but they hold the same
        // Signature objects as detail's list, so edits to a Signature show in both, while adds and
        // removes must touch both. Example: pageNum "2","2","3" gives {2:[a,b], 3:[c]}.
        this.documentNo = documentNo
        signaturePositionPate = detail.contractParamVOS?.get(documentNo)
            ?.groupByTo(LinkedHashMap<Int, MutableList<OpenContractDetails.Signature>>()) {
                it.pageNum?.toInt() ?: -1
            }
    }


    /**
     * View holders are recycled, so the overlay is emptied and its transform reset before this
     * page's signatures are drawn.
     */
    override fun convert(helper: BaseViewHolder, item: PDF2ImageHelper.LocalFile) {
        val contractLayout = helper.getView<FrameLayout>(R.id.contract_layout)
        contractLayout.removeAllViews()
        // These pixel sizes are the reference that every percentage below is measured against,
        // through layoutParams rather than the measured size.
        contractLayout.layoutParams.also {
            it.width = item.width
            it.height = item.height
        }
        // Clears zoom and pan left over from the page this holder showed before.
        contractLayout.translationX = 0F
        contractLayout.translationY = 0F
        contractLayout.scaleX = 1F
        contractLayout.scaleY = 1F

        val imageView: SubsamplingScaleImageView = helper.getView(R.id.imageView)
        imageView.layoutParams.also {
            it.width = item.width
            it.height = item.height
        }
        // The null-safe chain skips the animation when no builder is returned.
        imageView.animateScale(0.5F)?.withDuration(1)?.start()
        // Mirrors the image's zoom and pan onto the overlay. imageScale maps source pixels to
        // layout width, and scale is the zoom relative to that fit. Example: layout width 1000,
        // sWidth 2000 gives imageScale 0.5; at view scale 1.0 the overlay scale is 2; centre x 800
        // gives translationX (1000-800)*2*0.5 = 200.
        imageView.setOnStateChangedListener(object : ScaleListener {
            override fun onStateChanged() {
                // center is null until the image is ready, and then nothing is applied.
                imageView.center?.also { center ->
                    val w = imageView.sWidth
                    val h = imageView.sHeight
                    val imageScale: Float = contractLayout.width / w.toFloat()
                    val scale = imageView.scale / imageScale
                    val translationX = (w / 2F - center.x) * scale * imageScale
                    val translationY = (h / 2F - center.y) * scale * imageScale
                    contractLayout.scaleX = scale
                    contractLayout.scaleY = scale
                    contractLayout.translationX = translationX
                    contractLayout.translationY = translationY
                }

            }
        })
        // The tag holds the last loaded path, so rebinding the same page does not reload its
        // image.
        if (imageView.tag != item.file.path) {
            imageView.setImage(ImageSource.uri(item.file.path))
        }
        imageView.tag = item.file.path
        // layoutPosition starts at 0 and pageNum at 1, so position 0 shows page 1's signatures.
        val pos = helper.layoutPosition + 1
        signaturePositionPate?.get(pos)?.also { list ->
            list.forEach { sign ->
                addSignature(contractLayout, sign)
            }
        }
    }


    /**
     * Places a read-only parameter box. positionY is the box's bottom edge as a percent, so the
     * top is y minus height. Example: frameH 1000, positionY 30, perHeight 2 gives y 300, height
     * 20 px, raised to 10dp if smaller.
     */
    private fun addOnlyShowParam(
        contractLayout: FrameLayout,
        bean: OpenContractDetails.ContractParamVo
    ) {
        val frameW = contractLayout.layoutParams.width
        val frameH = contractLayout.layoutParams.height
        var y = 0F
        var x = 0F
        var width: Float
        var height: Float
        // toFloat throws on non-numeric text. The size then falls back to 40x10dp, while x and y
        // keep any value already computed before the failing field.
        try {
            y = (bean.positionY?.toFloat() ?: 0F) / 100F * frameH
            x = (bean.positionX?.toFloat() ?: 0F) / 100F * frameW
            width = (bean.perWidth?.toFloat() ?: 0F) / 100F * frameW
            height = (bean.perHeight?.toFloat() ?: 0F) / 100F * frameH
        } catch (e: Exception) {
            e.printStackTrace()
            //异常用默认大小
            width = SizeUtils.dp2px(40F).toFloat()
            height = SizeUtils.dp2px(10F).toFloat()
        }
        height = height.coerceAtLeast(SizeUtils.dp2px(10F).toFloat())

        val textView = AppCompatTextView(mContext)
        // Placement is by translation rather than margins, so the layout params carry only the
        // size.
        contractLayout.addView(textView, FrameLayout.LayoutParams(width.toInt(), height.toInt()))
        setParamView(textView, bean, true)

        textView.translationX = x
        textView.translationY = y - height
    }


    /**
     * paramType "9" forces one line. Text autosizes between 2 and 10 sp in 1 sp steps. Read-only
     * boxes get a grey fill. Editable boxes get white with a blue stroke, and when the value is
     * blank they show paramName in the grey placeholder color.
     */
    private fun setParamView(
        textView: TextView,
        bean: OpenContractDetails.ContractParamVo,
        onlyShow: Boolean
    ) {
        if ("9".equals(bean.paramType)) {
            textView.setSingleLine()
        }
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            2, 10,
            1, TypedValue.COMPLEX_UNIT_SP
        )
        if (onlyShow) {
            textView.shape()
                .colorRes(R.color.xqy_F4F6F9)
                .radius(1F)
                .setBackground()
            if (bean.paramValue.isNullOrBlank()) {
                textView.text = bean.paramName
            } else {
                textView.text = bean.paramValue
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_97A3BA))
        } else {
            textView.shape()
                .colorRes(R.color.white)
                .radius(1F)
                .strokeRes(1F, R.color.xqy_5677F6)
                .setBackground()
            if (bean.paramValue.isNullOrBlank()) {
                textView.text = bean.paramName
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_97A3BA))
            } else {
                textView.text = bean.paramValue
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_485264))
            }
        }
    }

    /**
     * Like addOnlyShowParam, but the text sits inside a wrapper with 10dp margins on each side,
     * and a tap reports documentNo, index and bean to the view.
     */
    private fun addInputParam(
        contractLayout: FrameLayout,
        bean: OpenContractDetails.ContractParamVo,
        index: Int
    ) {
        val frameW = contractLayout.layoutParams.width
        val frameH = contractLayout.layoutParams.height
        var y = 0F
        var x = 0F
        var width: Float
        var height: Float
        try {
            y = (bean.positionY?.toFloat() ?: 0F) / 100F * frameH
            x = (bean.positionX?.toFloat() ?: 0F) / 100F * frameW
            width = (bean.perWidth?.toFloat() ?: 0F) / 100F * frameW
            height = (bean.perHeight?.toFloat() ?: 0F) / 100F * frameH
        } catch (e: Exception) {
            e.printStackTrace()
            //异常用默认大小
            width = SizeUtils.dp2px(40F).toFloat()
            height = SizeUtils.dp2px(10F).toFloat()
        }
        height = height.coerceAtLeast(SizeUtils.dp2px(10F).toFloat())


        val paddingInt = SizeUtils.dp2px(10F)
        val textView = AppCompatTextView(mContext)
        val layout = FrameLayout(mContext)
        layout.addView(
            textView,
            FrameLayout.LayoutParams(width.toInt(), height.toInt())
                .also { it.setMargins(paddingInt, paddingInt, paddingInt, paddingInt) }
        )
        contractLayout.addView(
            layout,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))

        // Shifting the wrapper back by the margin puts the text at the same spot a read-only box
        // would take.
        layout.translationX = x - paddingInt
        layout.translationY = y - height - paddingInt

        setParamView(textView, bean, false)

        textView.setOnClickListener {
            view.clickParam(documentNo, index, bean)
        }
    }

    /**
     * Inflates a signature item and sizes its image to 150/820 of page width and 150/1164.7 of
     * page height; a page of 820 by 1164.7 px gives 150x150. Only when isSignature() is true is
     * the item positioned and made interactive.
     */
    private fun addSignature(
        contractLayout: FrameLayout,
        signInfo: OpenContractDetails.Signature
    ) {
        val pdfW = contractLayout.layoutParams.width
        val pdfH = contractLayout.layoutParams.height
        val itemContractSignatureView =
            LayoutInflater.from(mContext).inflate(R.layout.xqy_item_contract_signature, null)

        // Inflating with a null root leaves no layout params; addView assigns FrameLayout
        // defaults, which makes the cast below valid.
        contractLayout.addView(itemContractSignatureView)
        val itemContractSignTv =
            itemContractSignatureView.findViewById<TextView>(R.id.item_contract_sign_tv)
        val itemContractSignIv =
            itemContractSignatureView.findViewById<ImageView>(R.id.item_contract_sign_iv)
        val dataView = itemContractSignatureView.findViewById<TextView>(R.id.tv_data)
        val approvalTagView = itemContractSignatureView.findViewById<ImageView>(R.id.iv_approval_tag)

        val layoutParams = itemContractSignatureView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val signW = pdfW * (150.0 / 820)
        val signH = pdfH * (150F / 1164.7)
        val signParams = itemContractSignIv.layoutParams as ConstraintLayout.LayoutParams
        signParams.width = signW.toInt()
        signParams.height = signH.toInt()

        if (signInfo.isSignature()) {
            itemContractSignTv.text = "签名位置"
            itemContractSignTv.visibility = View.GONE
            itemContractSignIv.visibility = View.VISIBLE
            // The image loads only when addSignature() is true; otherwise the sized image slot
            // stays empty.
            if (signInfo.addSignature()) {
                itemContractSignIv.load(ImageConfig.builder().url(signInfo.signatureUrl).build())
            }

            val dateParams = dataView.layoutParams
            dateParams.width = signParams.width
            // The date strip is as wide as the signature image and 3.56% of page height minus 1dp
            // tall.
            dateParams.height =
                ((pdfH * 0.0356).toInt() - SizeUtils.dp2px(1F))
            TextViewCompat.setAutoSizeTextTypeWithDefaults(dataView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                dataView,
                2, 10,
                1, TypedValue.COMPLEX_UNIT_SP
            )

            // positionY marks the bottom of the signature block. Example: pdfH 1000 gives signH
            // 128, and positionY 50 gives topMargin 500-128 = 372. With a merged date, the strip
            // height plus 1dp is also subtracted so the date sits under the image.
            val y: Int = ((signInfo.positionY?.toFloat() ?: 0F) / 100F * pdfH).toInt()
            layoutParams.leftMargin = ((signInfo.positionX?.toFloat() ?: 0F) / 100F * pdfW).toInt()
            if ("1" == signInfo.boolMergeDate) {
                layoutParams.topMargin =
                    y - signH.toInt() - SizeUtils.dp2px(1F) - dateParams.height
            } else {
                layoutParams.topMargin = y - signH.toInt()
            }


            // Code "1" uses slashes and "3" uses year-month-day characters; "2", null and any
            // other value fall back to dashes. The date is today's date at bind time.
            val format = when (signInfo.dateFormat) {
                "1" -> {
                    "yyyy/MM/dd"
                }
                "2" -> {
                    "yyyy-MM-dd"
                }
                "3" -> {
                    "yyyy年MM月dd日"
                }
                else -> {
                    "yyyy-MM-dd"
                }
            }
            val date = SimpleDateFormat(format).format(Date())

            // With assigned positions the block cannot move and only reports taps. Otherwise it
            // can be dragged and its date toggled.
            if (detail.isAssignPosition) {
                if ("1" == signInfo.boolMergeDate) {
                    dataView.visibility = View.VISIBLE
                    dataView.text = date
                    dataView.setOnClickListener(null)
                    // INVISIBLE keeps the strip's space, so the block's height still matches the
                    // topMargin computed above until a signature image exists.
                    if (signInfo.addSignature()) {
                        dataView.visibility = View.VISIBLE
                    } else {
                        dataView.visibility = View.INVISIBLE
                    }
                } else {
                    dataView.visibility = View.GONE
                    dataView.text = null
                }

                RxView.clicks(itemContractSignatureView)
                    .throttleFirst(0, TimeUnit.MILLISECONDS)
                    .subscribe {
                        view.clickSign(itemContractSignatureView, documentNo, signInfo)
                    }

            } else {
                dataView.visibility = View.VISIBLE
                dataView.text = if ("1" == signInfo.boolMergeDate) date else null
                // Toggling the date keeps positionY on the image's bottom edge. Without the date
                // that edge is top plus image height; with the date it is the whole view's bottom.
                // Stored as a percent of pdfH.
                dataView.setOnClickListener {
                    //日期控制
                    if ("1" == signInfo.boolMergeDate) {
                        signInfo.boolMergeDate = "0"
                        dataView.text = null
                        signInfo.positionY =
                            ((itemContractSignatureView.top + itemContractSignIv.height) / (pdfH * 1.0) * 100).toString()
                    } else {
                        signInfo.boolMergeDate = "1"
                        dataView.text = date
                        signInfo.positionY =
                            (itemContractSignatureView.bottom / (pdfH * 1.0) * 100).toString()
                    }
                }

                // Touch-down point in the item's own coordinates. Each move shifts the view, so
                // later event coordinates are relative to its new place, and x - sX is the
                // movement since the previous event.
                var sX: Int = 0
                var sY: Int = 0
                itemContractSignatureView.setOnTouchListener(
                    TouchAndTapListener(
                        mContext,
                        { v, event ->
                            val x = event.x.toInt()
                            val y = event.y.toInt()
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    sX = x
                                    sY = y
                                    //通知父布局不要拦截触摸事件
                                    // 请求所有父控件及自己，都不要拦截，
                                    // 这样在移动图片的时候，才会回调onTouch方法
                                    contractLayout.parent.requestDisallowInterceptTouchEvent(true)
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    val requestX = x - sX
                                    val requestY = y - sY
                                    //移动后的位置
                                    if (v.left + requestX > contractLayout.left && v.top + requestY > contractLayout.top
                                        && v.right + requestX < contractLayout.right && v.bottom + requestY < contractLayout.bottom) {
                                        v.layout(
                                            v.left + requestX,
                                            v.top + requestY,
                                            v.right + requestX,
                                            v.bottom + requestY
                                        )
                                        // Copying the new edges into the margins keeps the dragged
                                        // spot at the next layout pass instead of snapping back.
                                        layoutParams.leftMargin = v.left
                                        layoutParams.topMargin = v.top
                                    }


                                }
                                MotionEvent.ACTION_UP,
                                MotionEvent.ACTION_CANCEL,
                                MotionEvent.ACTION_OUTSIDE -> {
                                    // On release the pixel position is stored as percentages.
                                    // positionX is left/pdfW*100. positionY is the image's bottom
                                    // edge, for example (372+128)/1000*100 = "50.0".
                                    if (signInfo.isSignature()) {
                                        //日期条在印章下
                                        if ("1" == signInfo.boolMergeDate) {
                                            signInfo.positionY =
                                                (v.bottom / (pdfH * 1.0) * 100).toString()
                                        } else {
                                            signInfo.positionY =
                                                ((v.top + itemContractSignIv.height) / (pdfH * 1.0) * 100).toString()
                                        }
                                        signInfo.positionX =
                                            (v.left / (pdfW * 1.0) * 100).toString()
                                    }
                                    //让外层的ViewGroup继续处理触摸事件
                                    contractLayout.parent.requestDisallowInterceptTouchEvent(false)

                                }
                            }
                        },
                        {
                            // Second handler given to TouchAndTapListener; it makes the same
                            // clickSign call used when positions are assigned.
                            view.clickSign(itemContractSignatureView, documentNo, signInfo)
                        }
                    )
                )
            }
        }

    }

    /**
     * Draws a seal image with its date strip hidden; the approval tag shows only when boolAudit is
     * "true". positionY is the seal's bottom edge, as for signatures.
     */
    private fun addAuditSeal(contractLayout: FrameLayout, seal: OpenContractDetails.AuditSealVo) {
        val pdfW = contractLayout.layoutParams.width
        val pdfH = contractLayout.layoutParams.height
        val itemContractSignatureView =
            LayoutInflater.from(mContext).inflate(R.layout.xqy_item_contract_signature, null)

        contractLayout.addView(itemContractSignatureView)
        val itemContractSignTv =
            itemContractSignatureView.findViewById<TextView>(R.id.item_contract_sign_tv)
        val itemContractSignIv =
            itemContractSignatureView.findViewById<ImageView>(R.id.item_contract_sign_iv)
        val dataView = itemContractSignatureView.findViewById<TextView>(R.id.tv_data)
        val approvalTagView = itemContractSignatureView.findViewById<ImageView>(R.id.iv_approval_tag)

        val layoutParams = itemContractSignatureView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        itemContractSignTv.visibility = View.GONE
        dataView.visibility = View.GONE
        itemContractSignIv.visibility = View.VISIBLE
        approvalTagView.visibility = if ("true".equals(seal.boolAudit)) View.VISIBLE else View.GONE

        itemContractSignIv.load(ImageConfig.builder().url(seal.sealUrl).build())

        val signW = pdfW * 150 / 820.0
        val signH = pdfH * 150 / 1164.7
        val signParams = itemContractSignIv.layoutParams as ConstraintLayout.LayoutParams
        signParams.width = signW.toInt()
        signParams.height = signH.toInt()
        //该印章是否跨页
        val isCrossSeal = "1" == seal.boolCrossSeal
        // A cross-page seal starts a third of its width before the right edge. Example: pdfW 820
        // gives signW 150 and leftMargin 820 - 50 = 770.
        layoutParams.leftMargin = if (isCrossSeal) pdfW - signW.toInt() / 3
        else ((seal.positionX?.toFloat() ?: 0F) / 100F * pdfW).toInt()
        layoutParams.topMargin = ((seal.positionY?.toFloat() ?: 0F) / 100F * pdfH).toInt() - signH.toInt()

    }


    /**
     * Works only when positions are not assigned and a document is selected. The new signature
     * sits at 50%/50% of curPage with no merged date and format "2", and setter fills the rest
     * from selectSign. It goes into detail's list, creating the map and list if needed, and into
     * the page grouping. No refresh is triggered here.
     */
    fun addSign(
        selectSign: OpenContractDetails.ContractSignatureVo?,
        setter: (OpenContractDetails.ContractSignatureVo?, OpenContractDetails.Signature) -> Unit
    ) {
        if (!detail.isAssignPosition && documentNo != null) {
            val signature = OpenContractDetails.Signature()
            signature.pageNum = "${curPage}"
            signature.positionX = "50"
            signature.positionY = "50"
            signature.sealNo = ""
            signature.boolMergeDate = "0"
            signature.dateFormat = "2"
            setter(selectSign, signature)
            val contractParams = detail.contractParamVOS
                ?: LinkedHashMap<String, MutableList<OpenContractDetails.Signature>>()
            detail.contractParamVOS = contractParams
            val signParamList: MutableList<OpenContractDetails.Signature> =
                contractParams.getOrPut(documentNo ?: "") {
                    ArrayList()
                }
            signParamList.add(signature)
            if (signaturePositionPate == null) {
                // With no grouping yet, it is built from the document's whole list, which already
                // holds the new signature.
                signaturePositionPate =
                    signParamList.groupByTo(LinkedHashMap<Int, MutableList<OpenContractDetails.Signature>>()) {
                        it.pageNum?.toInt() ?: -1
                    }
            } else {
                val mutableList = signaturePositionPate?.getOrPut(curPage) {
                    ArrayList()
                }
                mutableList?.add(signature)
            }
        }
    }

    /**
     * Reuses one list instance; null input leaves it empty.
     */
    fun initQfzSign(qfzs: List<OpenContractDetails.Signature>?) {
        qfSeals = qfSeals ?: ArrayList()
        qfSeals?.clear()
        if (qfzs != null) {
            qfSeals!!.addAll(qfzs)
        }
    }

    /**
     * Removes the signature from detail's list and from the page list found by its pageNum; a null
     * or non-numeric pageNum finds no page list. The whole list is then rebound.
     */
    fun removeSign(signInfo: OpenContractDetails.Signature) {
        detail.contractParamVOS?.get(documentNo ?: "")?.remove(signInfo)
        signaturePositionPate?.get(signInfo.pageNum?.toIntOrNull())?.also {
            it.remove(signInfo)
        }
        notifyDataSetChanged()
    }
}
