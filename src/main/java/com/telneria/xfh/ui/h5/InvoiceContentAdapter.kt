/*
 * Binds each invoice line to a row showing its position, name, amount and tax. Each edit to the
 * amount or tax fields is written straight back into that line's object, so the list holds the
 * user's changes.
 */
package com.telneria.xfh.ui.h5

import android.text.InputType
import android.widget.EditText
import com.telneria.xfh.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InvoiceContentAdapter : BaseQuickAdapter<InvoiceInfo.OcrInvoiceDetailVoList, BaseViewHolder>(R.layout.xfh_item_invoice_content,null){

    override fun convert(helper: BaseViewHolder, item: InvoiceInfo.OcrInvoiceDetailVoList) {
        // The title counts from one: the row at layoutPosition 0 shows "开票内容1".
        helper.setText(R.id.tv_title, "开票内容" + (helper.layoutPosition + 1))
            .setText(R.id.tv_name, item.name)
        val etAmount = helper.getView<EditText>(R.id.et_amount)
        etAmount.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Recycled rows still hold the previous item's subscription in the tag, so it is disposed
        // first. Otherwise setText would write this item's value into the old item.
        val tag1 = etAmount.tag
        if (tag1 is Disposable)
            tag1.dispose()
        etAmount.setText(item.amount)
        // The new subscription goes into the tag so the next bind of this view can dispose it, and
        // from then on each text change updates item.amount.
        etAmount.tag = RxTextView.textChanges(etAmount).subscribe(Consumer {
            item.amount=it.toString()
        })
        val etTax = helper.getView<EditText>(R.id.et_tax)
        etTax.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val tag = etTax.tag
        if (tag is Disposable)
            tag.dispose()
        etTax.setText(item.tax)
        // Tax follows the same order as amount: dispose the old watcher, set the text, then keep
        // the new subscription in the tag.
        etTax.tag = RxTextView.textChanges(etTax).subscribe(Consumer {
            item.tax=it.toString()
        })

    }
}
