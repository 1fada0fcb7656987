/*
 * Holds one invoice record as nullable, mutable string fields plus an optional list of line-item
 * entries of type InvoiceInfo.OcrInvoiceDetailVoList.
 */
package com.telneria.xfh.ui.h5

/**
 * Every property defaults to null, so InvoiceSubmit() yields an empty record to fill in field by
 * field. Amounts and dates stay plain strings, never parsed or checked here.
 */
data class InvoiceSubmit(
    //身份证号码
    var idCard: String? = null,
    //来源id
    var taxSourceId: String? = null,
    //来源名称
    var taxSourceName: String? = null,
    //发票代码
    var invoiceCode: String? = null,
    //发票号码
    var invoiceNum: String? = null,
    //开票日期
    var invoiceDate: String? = null,
    //发票类型
    var invoiceType: String? = null,
    // 采购方名称
    var purchaserName: String? = null,
    // 采购方纳税人识别号
    var purchaserEnterpriseTaxNo: String? = null,
    //销售方名称
    var sellerName: String? = null,
    //销售方纳税人识别号
    var sellerTaxNo: String? = null,
    //发票种类
    var invoiceClass: String? = null,
    //	总金额
    var priceTaxTotal: String? = null,
    //	总税额
    var taxAmountTotal: String? = null,
    //发票图片的businessId
    var invoiceImgBusinessId: String? = null,
    //商品明细
    var fourFlowInvoiceDetailOcrDtoList: MutableList<InvoiceInfo.OcrInvoiceDetailVoList>? = null
){
}
