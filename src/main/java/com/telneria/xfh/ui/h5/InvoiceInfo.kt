/*
 * Holds one invoice record: text fields that may be null, including amounts and dates, plus a
 * mutable list of line items and an optional attachment.
 */
package com.telneria.xfh.ui.h5

data class InvoiceInfo(
    val taxSourceId: String?,
    val taxSourceName: String?,
    val invoiceCode: String?,
    val invoiceNo: String?,
    val createDate: String?,
    val invoiceTypeCode: String?,
    val invoiceTypeName: String?,
    val buyerTaxNo: String?,
    val buyerName: String?,
    val sellerTaxNo: String?,
    val sellerName: String?,
    val invoiceClass: String?,
    val priceTaxTotal: String?,
    val taxAmountTotal: String?,
    val remark: String?,
    val ocrInvoiceDetailVoList: MutableList<OcrInvoiceDetailVoList>?,
    val attachmentFileVo: AttachmentFileVo?
) {
    /**
     * Only amount and tax are var, so a line item's figures can be changed in place while its name
     * stays fixed.
     */
    data class OcrInvoiceDetailVoList(
        val name: String?,
        var amount: String?,
        var tax: String?
    )

    /**
     * Both url and id may be null.
     */
    data class AttachmentFileVo(
        val url: String?,
        val id: String?
    )
}
