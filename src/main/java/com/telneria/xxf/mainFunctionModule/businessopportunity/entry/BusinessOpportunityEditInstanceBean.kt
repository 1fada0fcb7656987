package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

//商机编辑实体类
class BusinessOpportunityEditInstanceBean(
    var bean: AppBusinessListSearchItem.Bean.RecordsBean? = null,//责任人人员详情
    var ocrParam: OCRData? = null,//OCR识别返回数据
    var customerResponsiblePersonNameString: String = "",//责任人姓名
    var customerDepartmentOfPersonInChargeString: String = "",//责任人部门
    var customerDepartmentOfPersonInChargePhoneString: String = "",//责任人电话
    intoType: Int = 1,//1新增 2编辑  3查看
    var customerName: String = "",
    var contactsId: String = "",
    var partnerId: String = "",
    var customerId: String = "",
    isEdit: Boolean = false,//true新增或编辑商机详情 false新增填写电话
    var teamIds: String = ""
) : BaseInstanceBean(intoType = intoType, isEdit = isEdit)
