/*
 * Shows the fields read from an invoice image, lets the user correct them and uploads the result.
 * The launcher passes an image path plus preview and frame geometry as extras. initData forwards
 * these to the view model's ocrInvoice. initListener observes voiceInfoRes to fill the form and to
 * wire the pickers, the image preview and the upload button. The upload handler validates fields
 * in a fixed order, builds an InvoiceSubmit, serializes it with Gson and sends it through
 * ocrInvoiceInfo, whose outcome arrives on voiceSubmit and closes the screen on success.
 */
package com.telneria.xfh.ui.h5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.utils.DateStyle
import com.telneria.xfh.utils.DateTimeUtil
import com.telneria.xfh.utils.DateUtil
import com.telneria.xfh.utils.ToastUtils
import com.telneria.xfh.utils.UserUtils
import com.telneria.xfh.view.TipsDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telneria.commonHrm.GlideEngine
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Screen built on XfhBaseActivity with a generic binding and InVoiceViewMode; views are reached
 * with findViewById rather than through the binding, so every id used below must exist in the
 * layout returned by initContentView.
 */
class InvoiceInfoActivity : XfhBaseActivity<ViewDataBinding, InVoiceViewMode>() {
    companion object {

        /**
         * Intent extra keys are shared by start and initData, and both sides must use the same key
         * for each value.
         */
        private const val INVOICE_PATH = "INVOICE_PATH"


        private const val PREVIEW_W = "PREVIEW_W"
        private const val PREVIEW_H = "PREVIEW_H"

        private const val FRAME_X = "FRAME_X"
        private const val FRAME_Y = "FRAME_Y"
        private const val FRAME_W = "FRAME_W"
        private const val FRAME_H = "FRAME_H"


        /**
         * The position in this list is the invoiceType code sent on upload, and the picker shows
         * the entries in this order.
         */
        val invoiceTypeNameList by lazy  { listOf("增值税专用发票","增值税普通发票","增值税普通电子发票","增值税专用电子发票") }

        /**
         * The position here is the invoiceClass code: index 0 pairs with server value "0" and
         * index 1 with "1", matching the when in initListener.
         */
        val invoiceTagList by lazy { listOf("蓝票","红票") }

        /**
         * The only entry point shown for this screen. The geometry values travel as Int extras,
         * and initData falls back to 0 for any extra that is absent.
         */
        @JvmStatic
        fun start(context: Context, path: String, previewW: Int, previewH: Int, frameX: Int, frameY: Int, frameW: Int, frameH: Int) {
            val intent = Intent(context, InvoiceInfoActivity::class.java)
            intent.putExtra(INVOICE_PATH, path)
            intent.putExtra(PREVIEW_W, previewW)
            intent.putExtra(PREVIEW_H, previewH)
            intent.putExtra(FRAME_X, frameX)
            intent.putExtra(FRAME_Y, frameY)
            intent.putExtra(FRAME_W, frameW)
            intent.putExtra(FRAME_H, frameH)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_invoice_info
    }

    /**
     * Recognition starts as soon as the screen opens, and the form stays empty until voiceInfoRes
     * delivers a result.
     */
    override fun initData() {
        setStatusBar()
        setTitle("发票信息确认")
        if (intent != null) {
            // The loading dialog is raised before the request, so the user sees progress while
            // recognition runs.
            viewModel.showDialog()
            // A missing path becomes an empty string, so ocrInvoice always receives a non-null
            // value.
            val invoicePath = intent.getStringExtra(INVOICE_PATH) ?: ""
            val previewW = intent.getIntExtra(PREVIEW_W, 0)
            val previewH = intent.getIntExtra(PREVIEW_H, 0)
            val frameX = intent.getIntExtra(FRAME_X, 0)
            val frameY = intent.getIntExtra(FRAME_Y, 0)
            val frameW = intent.getIntExtra(FRAME_W, 0)
            val frameH = intent.getIntExtra(FRAME_H, 0)
            // The geometry is forwarded unchanged; with no extras, all six numbers are 0.
            viewModel.ocrInvoice(invoicePath, previewW, previewH, frameX, frameY, frameW, frameH)
        }
        // throttleFirst passes the first click and drops any others within the next 1000 ms, so a
        // double tap finishes the screen only once. Every clickable view on this screen uses the
        // same pattern.
        RxView.clicks(findViewById<TextView>(R.id.tv_cancel)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { finish() }
    }

    /**
     * The observers registered here drive the rest of the screen: the recognition result builds
     * the form and its handlers, and the submit result closes the screen.
     */
    override fun initListener() {
        viewModel.voiceInfoRes.observe(this, Observer{
            // Only code "0" fills the form. Any other code shows the message and leaves the fields
            // empty, with no upload handler attached.
            if (it.code == "0"){
                val invoice = it.getData(InvoiceInfo::class.java)
                findViewById<TextView>(R.id.tv_taxSourceName).text = invoice.taxSourceName
                findViewById<EditText>(R.id.tv_invoiceCode).setText(invoice.invoiceCode)
                findViewById<EditText>(R.id.tv_invoiceNo).setText(invoice.invoiceNo)
                findViewById<TextView>(R.id.tv_createDate).text = invoice.createDate
                findViewById<TextView>(R.id.tv_invoiceTypeName).text = invoice.invoiceTypeName
                findViewById<EditText>(R.id.tv_buyerName).setText(invoice.buyerName)
                findViewById<EditText>(R.id.tv_buyerTaxNo).setText(invoice.buyerTaxNo)
                findViewById<EditText>(R.id.tv_sellerName).setText(invoice.sellerName)
                findViewById<EditText>(R.id.tv_sellerTaxNo).setText(invoice.sellerTaxNo)
                // Server code "1" shows the second invoiceTagList label and "0" the first. Any
                // other value leaves the field blank, which the upload check catches, opening the
                // picker.
                findViewById<TextView>(R.id.tv_invoiceClass).text =
                    when(invoice.invoiceClass){
                        "1" -> "红票"
                        "0" -> "蓝票"
                        else -> ""
                    }
                // The numeric-decimal input type is set before the text, so the keyboard offers
                // digits and a decimal point for the two amount fields.
                findViewById<EditText>(R.id.tv_priceTaxTotal).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                findViewById<EditText>(R.id.tv_priceTaxTotal).setText(invoice.priceTaxTotal)
                findViewById<EditText>(R.id.tv_taxAmountTotal).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                findViewById<EditText>(R.id.tv_taxAmountTotal).setText(invoice.taxAmountTotal)

                // Line items are only displayed here. The upload sends
                // invoice.ocrInvoiceDetailVoList directly, not anything read back from the
                // recycler view.
                val adapter = InvoiceContentAdapter()
                findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
                findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                adapter.setNewInstance(invoice.ocrInvoiceDetailVoList)

                // The stored user profile supplies the uploader name shown here and the idCard
                // sent on upload; it is read once per recognition result.
                val mineInfoEntity = UserUtils.getMineInfoEntity(mContext)
                findViewById<TextView>(R.id.tv_upload_personnel).text = mineInfoEntity.name

                Glide.with(this).load(invoice.attachmentFileVo?.url).into(findViewById<ImageView>(R.id.iv_invoice))

                // Tapping the image opens a full-screen preview of a one-item list whose path is
                // the remote url, starting at index 0.
                RxView.clicks(findViewById<ImageView>(R.id.iv_invoice)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            val selectList = ArrayList<LocalMedia>()
                            val media = LocalMedia()
                            media.path = invoice.attachmentFileVo?.url
                            selectList.add(media)
                            PictureSelector.create(this)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, selectList)
                        }

                // A long press copies the attachment id as plain text and shows it in a toast.
                // Returning true consumes the press, so the normal click does not follow.
                findViewById<ImageView>(R.id.iv_invoice)
                        .setOnLongClickListener {
                            val cmb: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData = ClipData.newPlainText("InvoiceInfoActivity", invoice.attachmentFileVo?.id)
                            cmb.setPrimaryClip(mClipData)
                            ToastUtils.showShort("复制图片Id: ${invoice.attachmentFileVo?.id}")
                            true
                        }

                // The invoice type is chosen from a picker rather than typed, which keeps the
                // label inside invoiceTypeNameList so that indexOf finds it at upload.
                RxView.clicks(findViewById<TextView>(R.id.tv_invoiceTypeName)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            val list = invoiceTypeNameList
                            // Preselects the current label. indexOf gives -1 for text not in the
                            // list, which is mapped to 0; for example, an empty field opens the
                            // picker on the first type.
                            val selectIndex = list.indexOf(findViewById<TextView>(R.id.tv_invoiceTypeName).text.toString()).let {
                                if (-1 == it) { 0 } else { it }
                            }

                            // The callback receives the picker's first-column index and writes the
                            // matching label back into the field.
                            val pvOptions: OptionsPickerView<String> = initOptions("选择发票类型", selectIndex) {
                                findViewById<TextView>(R.id.tv_invoiceTypeName).text =
                                invoiceTypeNameList[it]
                            }

                            pvOptions.setPicker(list, null, null)
                            pvOptions.show()
                            // The keyboard is hidden so it does not cover the picker when an
                            // EditText still has focus.
                            KeyboardUtils.hideSoftInput(this)
                        }

                // The date picker starts from the date in the field when that text parses as
                // YYYY_MM_DD; otherwise selectedDate keeps the current date.
                RxView.clicks(findViewById<TextView>(R.id.tv_createDate)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            val selectedDate: Calendar = Calendar.getInstance()

                            DateUtil.StringToDate(findViewById<TextView>(R.id.tv_createDate).text.toString(), DateStyle.YYYY_MM_DD)?.let {
                                selectedDate.time = it
                            }

                            TimePickerBuilder(mContext, object : OnTimeSelectListener {
                                override fun onTimeSelect(date: Date, v: View?) {
                                    // The picked date is formatted by DateTimeUtil.getDays. The
                                    // upload appends a time to this text, so this format decides
                                    // the invoiceDate that is sent.
                                    findViewById<TextView>(R.id.tv_createDate).text = DateTimeUtil.getDays(date.time)
                                }
                            })
                                    .setTitleText("选择开票日期")
                                    .setSubmitColor(resources.getColor(R.color.xfh_3770EB))
                                    .setCancelColor(resources.getColor(R.color.xfh_445166))
                                    .setLineSpacingMultiplier(2.0f)
                                    .setCancelColor(mContext!!.resources.getColor(R.color.xfh_black_3))
                                    .setDate(selectedDate)
                                    .build()
                                    .show()

                            KeyboardUtils.hideSoftInput(this)
                        }

                // Same picker flow as the invoice type, over invoiceTagList instead of
                // invoiceTypeNameList.
                RxView.clicks(findViewById<TextView>(R.id.tv_invoiceClass)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {

                            val list = invoiceTagList
                            // A blank or unknown class label maps to index 0, so the picker opens
                            // on the first label.
                            val selectIndex = list.indexOf(findViewById<TextView>(R.id.tv_invoiceClass).text.toString()).let {
                                if (-1 == it) { 0 } else { it }
                            }

                            val pvOptions: OptionsPickerView<String> = initOptions("选择红蓝票标识", selectIndex) {
                                findViewById<TextView>(R.id.tv_invoiceClass).text =
                                invoiceTagList[it]
                            }

                            pvOptions.setPicker(list, null, null)
                            pvOptions.show()
                            KeyboardUtils.hideSoftInput(this)
                        }

                // The upload handler reads the views at click time, so any edits made after
                // recognition are what gets sent.
                RxView.clicks(findViewById<TextView>(R.id.tv_upload)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // Checks run in a fixed order. The first failure shows a toast and
                            // returns from the subscriber, leaving later fields unchecked; only
                            // when every check passes is the request sent.
                            val voiceSubmit = InvoiceSubmit()
                            val submitBody = JSONObject()

                            /*身份证信息*/
                            submitBody.put("idCard", mineInfoEntity.idNum)
                            voiceSubmit.idCard = mineInfoEntity.idNum

                            /*taxSourceId*/
                            if (invoice.taxSourceId.isNullOrBlank()) {
                                // taxSourceId and taxSourceName come from the recognition result
                                // and cannot be edited on this screen. A blank value blocks upload
                                // until recognition is run again.
                                ToastUtils.showShort("税源地不存在，请联系管理员!")
                                return@subscribe
                            } else {
                                submitBody.put("taxSourceId", invoice.taxSourceId)
                                voiceSubmit.taxSourceId = invoice.taxSourceId
                            }

                            /*taxSourceName*/
                            if (invoice.taxSourceName.isNullOrBlank()) {
                                ToastUtils.showShort("税源地名称为空，请重新识别!")
                                return@subscribe
                            } else {
                                submitBody.put("taxSourceName", invoice.taxSourceName)
                                voiceSubmit.taxSourceName = invoice.taxSourceName
                            }

                            /*invoiceCode*/
                            if (findViewById<EditText>(R.id.tv_invoiceCode).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入发票代码!")
                                return@subscribe
                            } else {
                                submitBody.put("invoiceCode", findViewById<EditText>(R.id.tv_invoiceCode).text.toString())
                                voiceSubmit.invoiceCode = findViewById<EditText>(R.id.tv_invoiceCode).text.toString()
                            }

                            /*invoiceNo*/
                            if (findViewById<EditText>(R.id.tv_invoiceNo).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入发票号!")
                                return@subscribe
                            } else {
                                submitBody.put("invoiceNum", findViewById<EditText>(R.id.tv_invoiceNo).text.toString())
                                voiceSubmit.invoiceNum = findViewById<EditText>(R.id.tv_invoiceNo).text.toString()
                            }

                            /*invoiceDate*/
                            if (findViewById<TextView>(R.id.tv_createDate).text.toString().isBlank()) {
                                // Failures on the date, type and class fields also call
                                // performClick to open the matching picker at once; that click
                                // still goes through the view's 1000 ms throttle.
                                ToastUtils.showShort("请选择开票日期!")
                                findViewById<TextView>(R.id.tv_createDate).performClick()
                                return@subscribe
                            } else {
                                // The date text is sent with a fixed midnight time: whatever the
                                // field shows is followed by a space and 00:00:00.
                                submitBody.put("invoiceDate", findViewById<TextView>(R.id.tv_createDate).text.toString() + " 00:00:00")
                                voiceSubmit.invoiceDate = findViewById<TextView>(R.id.tv_createDate).text.toString() + " 00:00:00"
                            }

                            // invoiceType(发票类型)通過List位置傳遞
                            if (!invoiceTypeNameList.contains(findViewById<TextView>(R.id.tv_invoiceTypeName).text.toString())) {
                                ToastUtils.showShort("请选择发票类型!")
                                findViewById<TextView>(R.id.tv_invoiceTypeName).performClick()
                                return@subscribe
                            } else {
                                // The invoice type is sent as its position in invoiceTypeNameList,
                                // not as its label. Reordering or inserting entries in that list
                                // changes the code sent for every type. A label that is not in the
                                // list is caught above and opens the picker.
                                val invoiceType = invoiceTypeNameList.indexOf(findViewById<TextView>(R.id.tv_invoiceTypeName).text.toString())
                                submitBody.put("invoiceType", invoiceType.toString())
                                voiceSubmit.invoiceType = invoiceType.toString()
                            }

                            /*purchaserName*/
                            if (findViewById<EditText>(R.id.tv_buyerName).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入购方名称!")
                                return@subscribe
                            } else {
                                submitBody.put("purchaserName", findViewById<EditText>(R.id.tv_buyerName).text.toString())
                                voiceSubmit.purchaserName = findViewById<EditText>(R.id.tv_buyerName).text.toString()
                            }

                            /*purchaserEnterpriseTaxNo*/
                            if (findViewById<EditText>(R.id.tv_buyerTaxNo).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入购方纳税人识别号!")
                                return@subscribe
                            } else {
                                submitBody.put("purchaserEnterpriseTaxNo", findViewById<EditText>(R.id.tv_buyerTaxNo).text.toString())
                                voiceSubmit.purchaserEnterpriseTaxNo = findViewById<EditText>(R.id.tv_buyerTaxNo).text.toString()
                            }

                            /*sellerName*/
                            if (findViewById<EditText>(R.id.tv_sellerName).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入销方名称!")
                                return@subscribe
                            } else {
                                submitBody.put("sellerName", findViewById<EditText>(R.id.tv_sellerName).text.toString())
                                voiceSubmit.sellerName = findViewById<EditText>(R.id.tv_sellerName).text.toString()
                            }

                            /*sellerTaxNo*/
                            if (findViewById<EditText>(R.id.tv_sellerTaxNo).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入销方纳税人识别号!")
                                return@subscribe
                            } else {
                                submitBody.put("sellerTaxNo", findViewById<EditText>(R.id.tv_sellerTaxNo).text.toString())
                                voiceSubmit.sellerTaxNo = findViewById<EditText>(R.id.tv_sellerTaxNo).text.toString()
                            }

                            /*invoiceClass*/
                            if (findViewById<TextView>(R.id.tv_invoiceClass).text.toString().isBlank()) {
                                ToastUtils.showShort("请选择红蓝票标识!")
                                findViewById<TextView>(R.id.tv_invoiceClass).performClick()
                                return@subscribe

                            } else {
                                // This reverses the mapping made when the form is filled: the
                                // first label sends "0" and the second sends "1". The field only
                                // holds a list label or blank, and blank is caught above.
                                val invoiceClass = invoiceTagList.indexOf(findViewById<TextView>(R.id.tv_invoiceClass).text.toString())
                                submitBody.put("invoiceClass", invoiceClass.toString())
                                voiceSubmit.invoiceClass = invoiceClass.toString()
                            }

                            /*priceTaxTotal*/
                            if (findViewById<EditText>(R.id.tv_priceTaxTotal).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入价税合计金额!")
                                return@subscribe
                            } else {
                                submitBody.put("priceTaxTotal", findViewById<EditText>(R.id.tv_priceTaxTotal).text.toString())
                                voiceSubmit.priceTaxTotal = findViewById<EditText>(R.id.tv_priceTaxTotal).text.toString()
                            }

                            /*taxAmountTotal*/
                            if (findViewById<EditText>(R.id.tv_taxAmountTotal).text.toString().isBlank()) {
                                ToastUtils.showShort("请输入税额合计金额!")
                                return@subscribe
                            } else {
                                submitBody.put("taxAmountTotal", findViewById<EditText>(R.id.tv_taxAmountTotal).text.toString())
                                voiceSubmit.taxAmountTotal = findViewById<EditText>(R.id.tv_taxAmountTotal).text.toString()
                            }

                            /*ocrInvoiceDetailVoList*/
                            if (null == invoice.ocrInvoiceDetailVoList || invoice.ocrInvoiceDetailVoList!!.isEmpty()){
                                ToastUtils.showShort("开票内容确认不能为空，请重新识别!")
                                return@subscribe
                            } else {
                                submitBody.put("fourFlowInvoiceDetailOcrDtoList", invoice.ocrInvoiceDetailVoList)
                                voiceSubmit.fourFlowInvoiceDetailOcrDtoList = invoice.ocrInvoiceDetailVoList
                            }

                            /*检验成功，可以进行提交*/
                            submitBody.put("invoiceImgBusinessId", invoice.attachmentFileVo?.id)
                            // The image id is null when the result has no attachment, and no check
                            // stops the upload in that case.
                            voiceSubmit.invoiceImgBusinessId = invoice.attachmentFileVo?.id

                            // Only the InvoiceSubmit object is serialized and sent. Gson leaves
                            // out null fields unless it is configured otherwise.
                            viewModel.showDialog()
                            viewModel.ocrInvoiceInfo(Gson().toJson(voiceSubmit))


                        }

            }else{
                // When recognition fails, the server message is shown and the screen stays open,
                // so the user can cancel.
                ToastUtils.showLong(it.msg)
            }
        })

        // Receives the result of ocrInvoiceInfo; code "0" means the upload succeeded.
        viewModel.voiceSubmit.observe(this, Observer{
            if (it.code == "0"){
                // The dialog cannot be dismissed with back or an outside touch. Its positive
                // button dismisses it and then finishes the screen.
                TipsDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle("")
                        .setMessage("上传成功")
                        .setNegativeButton(null, null)
                        .setPositiveButton("返回"
                        )
                        { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }.create().show()

            }else{
                // On upload failure the form stays filled, so the user can correct a field and
                // press upload again.
                ToastUtils.showLong(it.msg)
            }
        })
    }

    /**
     * Builds a string picker but does not show it; callers must call setPicker with their list and
     * then call show. selectPosition preselects the first column, and touching outside does not
     * close the picker.
     */
    fun initOptions(title:String, selectPosition:Int, optionsSelectListener: (position:Int) -> Unit): OptionsPickerView<String> {
        return OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                // Only the first-column index is passed on, because every caller supplies a single
                // list and passes null for the other two columns.
                optionsSelectListener(options1)
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(resources.getColor(R.color.xfh_black_3))
                .setSubmitColor(resources.getColor(R.color.xfh_3770EB))
                .setCancelColor(resources.getColor(R.color.xfh_445166))
                .setTitleBgColor(resources.getColor(R.color.xfh_white))
                .setBgColor(resources.getColor(R.color.xfh_white))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setLabels("", "", "")
                .setSelectOptions(selectPosition, 0, 0)
                .setOutSideCancelable(false)
                .build()
    }

}
