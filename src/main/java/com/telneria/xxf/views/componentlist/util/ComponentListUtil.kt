/*
 * Builds and checks the item list behind a configurable edit form. getEditItemListView turns
 * component-library beans into ComponentListItem rows, merging option defaults, echoed saved
 * values, business-card OCR text and per-code overrides. submitListData later walks those rows,
 * stops at the first invalid editable field and shows that field's toast. If every field passes,
 * it returns the rows as CommonEditValueItem key-value pairs. The other helpers parse each field's
 * JSON config, build default error messages, count attachments, validate by type or code, and look
 * up a submitted value by code.
 */
package com.telneria.xxf.views.componentlist.util

import android.text.TextUtils
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.CRMStringUtil
import com.telneria.xxf.utils.RegexUtils
import com.telneria.xxf.views.componentlist.entry.ComponentLabel
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Holds no state, so any method may be called on any instance in any order.
 */
class ComponentListUtil {

    //检查是否该填写的是否未填写完整
    fun inspectRequiredList(list: List<ComponentListItem>?): Boolean {
        // A null or empty list counts as incomplete, so callers get true here as well.
        if (list.isNullOrEmpty()) {
            return true
        }
        // An item counts as missing only when it is required, editable ("1") and not type 13; type
        // 13 is the yes/no type, whose options carry defaults. The first such item with empty
        // content ends the scan with true.
        list.forEach { item ->
            if (item.isRequired && item.readWriteAuth == "1" && item.itemType != 13) {
                if (TextUtils.isEmpty(item.content)) {
                    return true
                }
            }
        }
        // Reached only when every required, editable, non-13 item has content.
        return false
    }

    //根据字段构建code获取对应的id
    fun getEditItemListCodeToId(list: ArrayList<CommonEditValueItem>?, code: String): String {
        // Returns the beanId of the first item whose code matches, as a string. A null list, an
        // empty list, a blank code or no match all give "".
        if (list.isNullOrEmpty()) {
            return ""
        }
        if (code.isNullOrBlank()) {
            return ""
        }
        list.forEach { item ->
            if (item.code == code) {
                return item.beanId.toString()
            }
        }
        return ""
    }

    //根据字段构建code获取对应的TeamId
    fun getEditItemListCodeToTeamId(list: ArrayList<CommonEditValueItem>?, code: String): ArrayList<String>? {
        // When nothing matches, a new empty list is returned. On a match, the item's own
        // beanTeamId reference is returned as is.
        val beanTeamIdList = ArrayList<String>()
        if (list.isNullOrEmpty()) {
            return beanTeamIdList
        }
        if (code.isNullOrBlank()) {
            return beanTeamIdList
        }
        list.forEach { item ->
            if (item.code == code) {
                return item.beanTeamId
            }
        }
        return beanTeamIdList
    }

    //根据字段构建code获取对应的Bean
    fun getEditItemListCodeToBean(list: ArrayList<CommonEditValueItem>?, code: String): CommonEditValueItem? {
        // Same first-match lookup, returning the whole item, or null when nothing matches.
        if (list.isNullOrEmpty()) {
            return null
        }
        if (code.isNullOrBlank()) {
            return null
        }

        list.forEach { item ->
            if (item.code == code) {
                return item
            }
        }
        return null
    }

    //判断提交的key-val集合是否合法
    fun submitListData(mList: List<ComponentListItem>?, isPartnerType : Int): SubmitListDataItem {
        // Every failure path sets isSubmit to false and returns this object immediately.
        val submitListDataItem = SubmitListDataItem()
        if (mList.isNullOrEmpty()) {
            submitListDataItem.isSubmit = false
            return submitListDataItem
        }
        // The list is attached before the loop, so a failed result still carries the items
        // accepted before the failing one.
        val list = ArrayList<CommonEditValueItem>()
        submitListDataItem.list = list
        // Fields are checked in list order, and only the first invalid one is reported.
        // return@forEach skips to the next item, while a plain return ends the whole method.
        mList.forEach { bean ->
            val id = bean.id ?: ""
            val readWriteAuth = bean.readWriteAuth ?: ""
            val isForce = bean.isRequired
            val type = bean.itemType
            val content = bean.content ?: ""
            val code = bean.code ?: ""
            val fieldId = bean.fieldId ?: ""
            val point = bean.point
            val maxLength = bean.maxLength
            val minLength = bean.minLength
            val name = bean.title ?: ""
            val beanId = bean.beanId ?: ""
            val beanName = bean.beanName ?: ""
            val beanTeamId = bean.beanTeamId ?: ArrayList()
            val beanType = bean.beanType ?: ""
            val fieldName = bean.fieldName ?: ""
            val fieldSource = bean.fieldSource ?: ""
            // This marks the partner certificate field that is exempt for the given partner type:
            // "partner_card_no" when isPartnerType is 0, "partner_credit_code" when it is 1, and
            // no field for any other value. The same expression is recomputed below as isCard and
            // isFilter.
            val pass = if (isPartnerType == 0) ("partner_card_no" == code) else if (isPartnerType == 1) ("partner_credit_code" == code) else false
            //可编辑字段(control为1)才进行校验
            if (readWriteAuth == "1") {

                // A blank required field fails with the null toast. A blank optional field is
                // still submitted, but it skips the emoji, length and regex checks. The exempt
                // certificate field goes on to those checks even when blank.
                if (!pass && content.isNullOrBlank()) {
                    if (isForce) {
                        ToastUtil.show(bean.nullToastString)
                        submitListDataItem.isSubmit = false
                        return submitListDataItem
                    } else {
                        list.add(CommonEditValueItem(id, content, code, fieldId, beanId, beanName, beanTeamId, beanType, fieldName, fieldSource))
                        return@forEach
                    }
                }
                // Emoji in any editable value rejects the form with the field's error toast.
                val containsEmoji = CRMStringUtil.containsEmoji(content)
                if (containsEmoji) {
                    ToastUtil.show(bean.errorToastString)
                    submitListDataItem.isSubmit = false
                    return submitListDataItem
                }
                //输入型字段的长度单独进行判断
                if (type == 1 || type == 4 || type == 5 || type == 9 || type == 12 || type == 15 || type == 16) {
                    //证件号
                    val isCard = if (isPartnerType == 0) ("partner_card_no" == code) else if (isPartnerType == 1) ("partner_credit_code" == code) else false
                    //剔除证件号长度判断
                    if (!isCard) {
                        // Length limits apply only when maxLength is positive. For example, with
                        // min 2 and max 10, "a" shows lessToastString and an 11-character value
                        // shows greaterToastString.
                        if (maxLength > 0) {
                            if (minLength > (content.length)) {
                                ToastUtil.show(bean.lessToastString)
                                submitListDataItem.isSubmit = false
                                return submitListDataItem
                            } else if (maxLength < (content.length)) {
                                ToastUtil.show(bean.greaterToastString)
                                submitListDataItem.isSubmit = false
                                return submitListDataItem
                            }
                        }
                    }
                }
                //满足上述条件则进行各个类型下的正则判断
                val isFilter = if (isPartnerType == 0) ("partner_card_no" == code) else if (isPartnerType == 1) ("partner_credit_code" == code) else false
                // The exempt certificate field skips isRegexCommonEditTextView; the other partner
                // code is still validated there.
                if (!isFilter) {
                    val regexCommonEditText = isRegexCommonEditTextView(type, content, code, minLength, maxLength, isPartnerType, name, point)
                    if (!regexCommonEditText) {
                        ToastUtil.show(bean.errorToastString)
                        submitListDataItem.isSubmit = false
                        return submitListDataItem
                    }
                }
                // An editable value that passed every check is added with the same fields as the
                // other branches.
                list.add(CommonEditValueItem(id, content, code, fieldId, beanId, beanName, beanTeamId, beanType, fieldName, fieldSource))
            } else {
                // Fields that are not editable ("1") are submitted unchecked, whatever their
                // content.
                list.add(CommonEditValueItem(id, content, code, fieldId, beanId, beanName, beanTeamId, beanType, fieldName, fieldSource))
            }
        }
        // Reached only when no item failed, so the list then holds one entry per input item, in
        // input order.
        submitListDataItem.isSubmit = true
        return submitListDataItem
    }


    /**
     * Each entry of baseList becomes one row, after filtering by screenCode and dropping control
     * "3". The value starts as the bean's fieldValue or the option defaults. Saved values
     * (mBeanList) replace it; only when mBeanList is empty can OCR text replace it. Then matching
     * override items adjust value, control, type, required, bean data, hint and lengths.
     */
    fun getEditItemListView(baseList: ArrayList<ComponentLibraryListItem.Bean>? = null,
                            mBeanList: ArrayList<ComponentLibraryListItem.Bean>? = null,
                            mBusinessCardResponseResult: OCRData? = null,
                            mEditCodeToReadWriteAuthAndTypeList: List<EditCodeToReadWriteAuthAndTypeItem?>? = null,
                            screenCode: ArrayList<String>? = null): ArrayList<ComponentListItem> {
        val list = ArrayList<ComponentListItem>()
        // Without a template there is nothing to build, so the other inputs are ignored.
        if (baseList.isNullOrEmpty()) {
            return list
        }

        //名片识别结果
        val ocrName = if (mBusinessCardResponseResult == null || mBusinessCardResponseResult.name.isNullOrBlank()) "" else mBusinessCardResponseResult.name ?: ""
        val ocrCompany = if (mBusinessCardResponseResult == null || mBusinessCardResponseResult.company.isNullOrBlank()) "" else mBusinessCardResponseResult.company ?: ""
        val ocrOffice = if (mBusinessCardResponseResult == null || mBusinessCardResponseResult.office.isNullOrBlank()) "" else mBusinessCardResponseResult.office ?: ""
        val ocrPhone = if (mBusinessCardResponseResult == null || mBusinessCardResponseResult.phone.isNullOrBlank()) "" else mBusinessCardResponseResult.phone ?: ""
        val ocrAddress = if (mBusinessCardResponseResult == null || mBusinessCardResponseResult.address.isNullOrBlank()) "" else mBusinessCardResponseResult.address ?: ""

        baseList.forEach { bean ->
            //只取接口返回filter参数中的字段显示
            var filterIn = false
            // With a non-empty screenCode, only beans whose code appears in it are kept. A null or
            // empty screenCode keeps every bean.
            if (!screenCode.isNullOrEmpty() && screenCode.size > 0) {
                screenCode.forEach { item ->
                    val code = bean.code ?: ""
                    if (item == code) {
                        filterIn = true
                    }
                }
            } else {
                filterIn = true
            }
            if (!filterIn) {
                return@forEach
            }

            val readWriteAuth = bean.readWriteAuth ?: ""

            //只取control不为3的字段显示
            if (readWriteAuth == "3") {
                return@forEach
            }

            // contentStr is the displayed text and content is the submitted value; both start from
            // fieldValue.
            var contentStr = bean.fieldValue ?: ""
            var content = bean.fieldValue ?: ""
            val itemValue = ArrayList<ComponentLabel>()

            // The bean's content string is the JSON config read for min, max, point and option
            // data.
            var contentDataKey = bean.content ?: ""
            var fieldNameCode = bean.fieldName ?: bean.name ?: ""
            var fieldSource = bean.fieldSource ?: ""


            // styleType wins only above 14, then type, then fieldType, and 1 is the fallback. For
            // example, styleType 16 gives 16, while styleType 3, type 0 and fieldType 9 give 9.
            var itemType = if (bean.styleType > 14) {
                bean.styleType
            } else if ((bean.type > 0)) {
                bean.type
            } else if (bean.fieldType > 0) {
                bean.fieldType
            } else {
                1
            }

            var toastCode = bean.id ?: ""
            var fieldNameId = bean.code ?: ""
            var name = bean.name ?: ""
            var isForce = bean.isRequired == 1
            val filedId = bean.id ?: ""
            // An empty readWriteAuth is treated as editable ("1").
            var control = if (TextUtils.isEmpty(bean.readWriteAuth)) "1" else bean.readWriteAuth ?: ""
            var commonEditItemMinLength = analysisCommonEditItemMinLength(contentDataKey)
            var commonEditItemMaxLength = analysisCommonEditItemMaxLength(contentDataKey)
            val commonEditItemMaxLines = analysisCommonEditItemMaxLines(contentDataKey)
            val commonEditItemPoint = analysisCommonEditItemPoint(contentDataKey)
            var hint = analysisCommonEditItemHint(itemType)
            // Values of 0 or less and of 800 or more become 800. For example, 0 and 1000 both
            // become 800, and 200 stays 200.
            if (commonEditItemMaxLength <= 0 || commonEditItemMaxLength >= 800) {
                commonEditItemMaxLength = 800
            }
            //处理多选或者下拉的数据
            if (itemType == 2 || itemType == 21 || itemType == 3 || itemType == 13) {
                // Types 2, 21, 3 and 13 get their option labels from the config JSON.
                val listData = analysisCommonEditItemData(contentDataKey, itemType)
                if (!listData.isNullOrEmpty()) {
                    itemValue.addAll(listData)

                    // Default options are joined with commas. For example, defaults A and C of A,
                    // B, C give "A,C", which becomes both the shown and submitted value.
                    val selectValue = StringBuilder()
                    listData.forEach { item ->
                        if (item.isDefault) {
                            selectValue.append(item.name).append(",")
                        }
                    }
                    if (!TextUtils.isEmpty(selectValue.toString())) {
                        // Drops the trailing comma left by the join loop.
                        selectValue.deleteCharAt(selectValue.length - 1)
                        contentStr = selectValue.toString()
                        content = selectValue.toString()
                    }
                }
            }

            var beanId = ""
            var beanName = ""
            var beanTeamIdList = ArrayList<String>()
            var beanType = ""
            var valueId = ""
            var valueContactId = ""
            var valueFieldNameId = ""

            //回显信息
            if (!mBeanList.isNullOrEmpty()) {
                // Whenever mBeanList is non-empty, saved values replace both strings, even the
                // option defaults. A field with no saved entry is set to "".
                val mData = screenTemplateValueDOSBean(mBeanList, fieldNameId)

                // content takes the translated value (slot 0) and contentStr the raw fieldValue
                // (slot 4); slots 1 to 3 keep the saved ids.
                content = if (!TextUtils.isEmpty(mData[0])) mData[0].toString() else ""
                valueId = if (!TextUtils.isEmpty(mData[1])) mData[1].toString() else ""
                valueContactId = if (!TextUtils.isEmpty(mData[2])) mData[2].toString() else ""
                valueFieldNameId = if (!TextUtils.isEmpty(mData[3])) mData[3].toString() else ""
                contentStr = if (!TextUtils.isEmpty(mData[4])) mData[4].toString() else ""

                // For type 3, saved values missing from the option labels are appended, so they
                // still show.
                if (itemType == 3) {
                    transformationOldAndNewComponentLabel(itemValue, contentStr)
                }
            } else {

                // OCR text is used only when there are no saved values.
                if (mBusinessCardResponseResult != null) {
                    // A fixed set of field codes maps to one OCR field each, and every other code
                    // keeps its current text.
                    contentStr = when (fieldNameId) {
                        "leadsServiceb835cab0-dc7e-47dd-ba22-44a5280c3109" -> ocrCompany
                        "leadsService2e299b11-f0c6-46c3-a36e-0ef8de45b96d" -> ocrAddress
                        "contact_5ef16282c2dc2358e896ad44" -> ocrAddress
                        "customer_mobile_2e4f92e595af4cd1a" -> ocrPhone
                        "contact_5ef1c250c2dcd2412d3f9178" -> ocrOffice
                        "leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6" -> ocrPhone
                        "contact_5ed066c00b4673743630a9a6" -> ocrName
                        "leadsService54d63467-a04a-429c-8cc9-591615a60d48" -> ocrName
                        "contact_5ed067370b4673743630a9a7" -> ocrCompany
                        "leadsService878c7de9-4dd0-4d2b-8b35-c02d8f7da012" -> ocrOffice
                        "customer_name_300baac1289a470ca" -> ocrCompany
                        "customer_address_247061b2ac5e45c4a" -> ocrAddress
                        else -> contentStr
                    }
                    content = contentStr
                }
            }

            //自定义回显字段(例如客户所属企业)
            if (mEditCodeToReadWriteAuthAndTypeList != null) {
                // Each override whose code matches is applied in turn, so a later match wins for
                // any value it sets.
                mEditCodeToReadWriteAuthAndTypeList.forEach { item ->
                    if (item != null && fieldNameId == item.code) {
                        //覆盖字段
                        if (!item.content.isNullOrBlank()) {
                            // Override content goes to the displayed contentStr and override
                            // contentStr to the submitted content. isForce true with a blank value
                            // clears the field instead of keeping it.
                            contentStr = item.content.toString()
                        } else if (item.isForce == true) {
                            contentStr = ""
                        }

                        if (!item.contentStr.isNullOrBlank()) {
                            content = item.contentStr.toString()
                        } else if (item.isForce == true) {
                            content = ""
                        }

                        //覆盖权限
                        if (!item.readWriteAuth.isNullOrBlank()) {
                            // Only a non-blank override replaces control, so a blank one keeps the
                            // template or default permission.
                            control = item.readWriteAuth.toString()
                        }
                        //覆盖style
                        if ((item.type ?: -1) >= 0) {
                            // A type or isRequired of 0 or more replaces the template value, while
                            // null or a negative number keeps it.
                            itemType = item.type ?: 1
                        }
                        //覆盖是否必填
                        if ((item.isRequired ?: -1) >= 0) {
                            isForce = item.isRequired == 1
                        }

                        // The bean fields start empty and are set only from overrides; isForce
                        // clears them when the override has no value.
                        if (!item.beanId.isNullOrBlank()) {
                            beanId = item.beanId.toString()
                        } else if (item.isForce == true) {
                            beanId = ""
                        }
                        if (!item.beanName.isNullOrBlank()) {
                            beanName = item.beanName.toString()
                        } else if (item.isForce == true) {
                            beanName = ""
                        }
                        if (!item.beanTeamId.isNullOrEmpty()) {
                            beanTeamIdList = item.beanTeamId ?: ArrayList()
                        } else if (item.isForce == true) {
                            beanTeamIdList = ArrayList()
                        }
                        if (!item.beanType.isNullOrBlank()) {
                            beanType = item.beanType.toString()
                        } else if (item.isForce == true) {
                            beanType = ""
                        }
                        // isNotHint removes the placeholder for this field.
                        if (item.isNotHint == true) {
                            hint = ""
                        }
                        if ((item.maxLength ?: -1 > -1)) {
                            commonEditItemMaxLength = item.maxLength ?: 0
                        }
                        if ((item.minLength ?: -1 > -1)) {
                            commonEditItemMinLength = item.minLength ?: 0
                        }
                    }
                }
            }

            //处理附件的数量展示
            if (itemType == 11) {
                // Only the displayed contentStr turns into the count label; content keeps the
                // attachment JSON, as the attachment page's result sets them.
                contentStr = getAccessoriesNumber(content)
            }

            // Messages are built after the overrides, so they quote the final type and lengths.
            val errorStings = screenTemplateValueToastString(itemType,
                    name, commonEditItemMaxLength, commonEditItemMinLength, commonEditItemPoint)
            var canNullStr = ""
            var wrongStr = ""
            var shorterStr = ""
            var longerStr = ""
            var nullStr = ""

            if (errorStings != null) {
                // Slot 0 is the bad-format message, 1 the required message, 2 the too-short, 3 the
                // too-long and 4 the generic message. The literal fallbacks apply only when a slot
                // is null or blank.
                wrongStr = if (!errorStings[0].isNullOrBlank()) errorStings[0].toString() else "请填写正确的$name"
                canNullStr = if (!errorStings[1].isNullOrBlank()) errorStings[1].toString() else "请填写$name"
                shorterStr = if (!errorStings[2].isNullOrBlank()) errorStings[2].toString() else "${name}至少输入${commonEditItemMinLength}位"
                longerStr = if (!errorStings[3].isNullOrBlank()) errorStings[3].toString() else "${name}最长可输入${commonEditItemMaxLength}位"
                nullStr = if (!errorStings[4].isNullOrBlank()) errorStings[4].toString() else "请填写正确的$name"
            }

            // The "" and false arguments are fixed for every row built here.
            list.add(ComponentListItem(itemType, toastCode, fieldNameId,
                    name, contentStr, content, hint, filedId, "",
                    false, isForce, commonEditItemMinLength, commonEditItemMaxLength, commonEditItemMaxLines,
                    valueId, control, valueFieldNameId, valueContactId,
                    nullStr, wrongStr, canNullStr,
                    shorterStr, longerStr, commonEditItemPoint,
                    itemValue, contentDataKey, beanId, beanName, beanTeamIdList, beanType, fieldNameCode, fieldSource))
        }
        return list
    }

    //回显时分析
    private fun screenTemplateValueDOSBean(mBeanList: List<ComponentLibraryListItem.Bean>, fieldNameId: String): Array<String?> {
        // Five slots: translated value, id, contactId, fieldNameId and raw fieldValue.
        val full = arrayOfNulls<String>(5)

        mBeanList.forEach { bean ->
            if (fieldNameId == bean.code) {
                // Only the display value goes through CRMDataUtils; slot 4 keeps the raw value.
                full[0] = CRMDataUtils.translateSubjectToContentStr(fieldNameId, bean.fieldValue)
                full[1] = bean.id ?: ""
                full[2] = bean.contactId ?: ""
                full[3] = bean.fieldNameId ?: ""
                full[4] = bean.fieldValue ?: ""
                return full
            }
        }
        // With no matching bean every slot stays null, which the caller turns into "".
        return full
    }

    //获取附件数量
    fun getAccessoriesSize(content: String?): String {
        // The content is read as a JSON list of EnclosureItem; its size is returned as a string.
        try {
            if (!TextUtils.isEmpty(content)) {
                val mList = Gson().fromJson(content, object : TypeToken<ArrayList<EnclosureItem>?>() {}.type) as ArrayList<EnclosureItem>
                return "${mList.size}"
            }
        } catch (e: Exception) {
        }
        // An empty string, or JSON that fails to parse, gives "0".
        return "0"
    }

    //获取附件数量
    fun getAccessoriesNumber(content: String?): String {
        // Same parse as getAccessoriesSize, but the count is wrapped in a label. For example,
        // three attachments give "查看附件(3)".
        try {
            if (!TextUtils.isEmpty(content)) {
                val mList = Gson().fromJson(content, object : TypeToken<ArrayList<EnclosureItem>?>() {}.type) as ArrayList<EnclosureItem>
                return "查看附件(${mList.size})"
            }
        } catch (e: Exception) {
        }
        return "查看附件(0)"
    }

    //订制错误提示
    private fun screenTemplateValueToastString(itemType: Int, name: String, maxLength: Int, MinLength: Int, point: Int): Array<String?> {
        // All five slots are always filled here, so the caller's null check always passes.
        val full = arrayOfNulls<String>(5)
        when (itemType) {
            // Type 4 gets a message naming the required number of decimal places.
            4 -> full[0] = "${name}是精确到小数点后${point}位数字"
            else -> full[0] = "请填写正确的$name"
        }
        when (itemType) {
            // Selection-type fields get a "select" wording, type 10 an "upload" wording, and every
            // other type a "fill in" wording.
            2, 21, 3, 13, 20, 14, 8, 7, 6 -> {
                full[1] = "请选择$name"
            }

            10 -> {

                full[1] = "请上传$name"
            }
            else -> {
                full[1] = "请填写$name"
            }
        }
        // The length messages quote the limits as passed in, including the 800 clamp.
        full[2] = "${name}至少输入${MinLength}位"
        full[3] = "${name}最长可输入${maxLength}位"
        full[4] = "请填写正确的$name"
        return full
    }

    //解析下拉选项数据，类型13为是否选择
    private fun analysisCommonEditItemData(json: String, type: Int): ArrayList<ComponentLabel> {
        // Returns an empty list for an empty or unparsable config. If parsing fails part way, the
        // labels added before the failure are kept.
        val list = ArrayList<ComponentLabel>()
        if (!TextUtils.isEmpty(json)) {
            try {
                val jSon = JSONObject(json)
                // Type 13 always gets exactly two labels; "defaulted" set to "1" or "0" marks
                // which one starts selected.
                if (type == 13) {
                    val defaulted = jSon.optString("defaulted")
                    list.add(ComponentLabel(
                            "是", "是", "1" == defaulted))
                    list.add(ComponentLabel(
                            "否", "否", "0" == defaulted))
                } else {
                    // With option 1, each entry's label and value are read; otherwise only its
                    // name is read, and the value is "".
                    val optInt = jSon.optInt("option")
                    val array = jSon.optJSONArray("data")
                    if (array != null && array.length() > 0) {
                        for (i in 0 until array.length()) {
                            if (type == 2 || type == 21 || type == 3) {
                                val optJSonItem = array.getJSONObject(i)

                                // Entries are read only for types 2, 21 and 3; other types return
                                // no labels.
                                val name: String? = if (optInt == 1) optJSonItem.optString("label", "") else optJSonItem.optString("name", "")
                                val value = if (optInt == 1) optJSonItem.optString("value", "") else ""
                                val isDefault = optJSonItem.optBoolean("isdefault", false)
                                list.add(ComponentLabel(name, value, isDefault))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return list
    }

    //解析获取最小值
    private fun analysisCommonEditItemMinLength(json: String): Int {
        // optString returns a string, so a missing key gives "0" and a non-numeric value throws.
        // Both end as 0, and a value like "12" gives 12.
        var minLength = 0
        if (!TextUtils.isEmpty(json)) {
            try {
                val jSon = JSONObject(json)
                minLength = jSon.optString("min", "0").toInt()
            } catch (e: Exception) {

            }
        }
        return minLength
    }

    //解析获取最大值
    private fun analysisCommonEditItemMaxLength(json: String): Int {
        // Parsed the same way as the minimum, so 0 here also means missing or invalid. The caller
        // then clamps it to 800.
        var maxLength = 0
        if (!TextUtils.isEmpty(json)) {
            try {
                val jSon = JSONObject(json)
                maxLength = jSon.optString("max", "0").toInt()
            } catch (e: Exception) {

            }
        }
        return maxLength
    }

    //最大行数固定为0
    private fun analysisCommonEditItemMaxLines(json: String): Int {
        return 0
    }

    //解析获取小数位数
    private fun analysisCommonEditItemPoint(json: String): Int {
        // Decimal places for type 4, parsed like the length limits; 0 means a plain number check
        // applies.
        var maxLength = 0
        if (!TextUtils.isEmpty(json)) {
            try {
                val jSon = JSONObject(json)
                maxLength = jSon.optString("point", "0").toInt()
            } catch (e: Exception) {

            }
        }
        return maxLength
    }

    /**
     * Gives the "help" text, "0" when the key is absent, and "" when the config is empty or
     * unparsable.
     */
    private fun analysisCommonEditItemHelp(json: String): String {
        var help = ""
        if (!TextUtils.isEmpty(json)) {
            try {
                val jSon = JSONObject(json)
                help = jSon.optString("help", "0")
            } catch (e: Exception) {

            }
        }
        return help
    }

    fun analysisCommonEditItemHint(styleType: Int): String {
        // Input types get the "please enter" hint and selection-style types the "please select"
        // hint. Any type not listed, such as 10 or 13, gets no hint.
        return when (styleType) {
            1 -> UIUtils.getString(R.string.crm_name_please_enter)
            4 -> UIUtils.getString(R.string.crm_name_please_enter)
            5 -> UIUtils.getString(R.string.crm_name_please_enter)
            9 -> UIUtils.getString(R.string.crm_name_please_enter)
            12 -> UIUtils.getString(R.string.crm_name_please_enter)
            15 -> UIUtils.getString(R.string.crm_name_please_enter)
            16 -> UIUtils.getString(R.string.crm_name_please_enter)
            2 -> UIUtils.getString(R.string.crm_name_please_select)
            3 -> UIUtils.getString(R.string.crm_name_please_select)
            6 -> UIUtils.getString(R.string.crm_name_please_select)
            7 -> UIUtils.getString(R.string.crm_name_please_select)
            8 -> UIUtils.getString(R.string.crm_name_please_select)
            11 -> UIUtils.getString(R.string.crm_name_please_select)
            14 -> UIUtils.getString(R.string.crm_name_please_select)
            20 -> UIUtils.getString(R.string.crm_name_please_select)
            21 -> UIUtils.getString(R.string.crm_name_please_select)
            22 -> UIUtils.getString(R.string.crm_name_please_select)
            else -> ""
        }
    }

    //按类型、字段code及合作伙伴类型校验输入内容
    fun isRegexCommonEditTextView(type: Int, content: String, code: String, minLength: Int, maxLength: Int, isPartnerType: Int, name: String?, point: Int): Boolean {
        // Types 4, 5, 9 and 12 return from their own branch, so the code and partner checks below
        // run only for other types.
        try {
            when (type) {
                // With point > 0 the value must have exactly that many digits after its last dot.
                // For example, with point 2, "3.14" passes while "3.1" and "3" fail.
                4 -> {
                    var isPoint = false
                    if (point > 0) {
                        val contentDecimalsIndex = content.lastIndexOf(".")
                        if (contentDecimalsIndex != -1) {
                            val contentDecimals = content.substring(contentDecimalsIndex + 1)
                            isPoint = point == contentDecimals.length
                        }
                    } else {
                        isPoint = RegexUtils.isNumber(content)
                    }
                    return when {
                        isPoint -> true
                        else -> false
                    }
                }
                5 -> {
                    // Type 5 is checked as an amount of money, type 9 as a mobile or landline
                    // number, and type 12 as an email address.
                    return RegexUtils.isAmountOfMoney(content)
                }
                9 -> {
                    return RegexUtils.isMobileExact(content)|| RegexUtils.isTel(content)
                }
                12 -> {
                    return RegexUtils.isEmail(content)
                }
                else -> {
                    // For all other types, some codes carry their own checks. A matching code
                    // returns here, and the partner checks below do not run for it.
                    when (code) {
                        "customer_mobile_2e4f92e595af4cd1a",
                        "contact_5ef1c250c2dcd2412d3f9179",
                        "contact_5ef1c250c2dcd2412d3f917a",
                        "leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6",
                        "partner_mobile",
                        "leadsService168f74cb-e5ae-40dd-a6e9-65c208ffbbf4" -> {
                            return RegexUtils.isMobileExact(content)|| RegexUtils.isTel(content)
                        }
                        "partner_telephone",
                        "customer_tel_300baac1289a555ca566",
                        "customer_tel_300baac1289a555ca" -> {
                            return !RegexUtils.isContainChinese(content)
                        }
                        "invoicing_entity_edit_bank_account" -> {
                           return RegexUtils.isNumber(content)
                        }
                        "invoicing_entity_edit_contact_number" -> {
                            return RegexUtils.isMobileExact(content)|| RegexUtils.isTel(content)
                        }
                        "invoicing_entity_edit_taxpayer_id" -> {
                            // A taxpayer id must be 15, 18 or 20 characters before the pattern
                            // check is run.
                            return if (content.length == 15 || content.length == 18 || content.length == 20) {
                                RegexUtils.isTaxpayerId(content)
                            } else {
                                false
                            }
                        }
                    }
                }
            }
            // Reached only for codes not matched above. With partner type 0, the credit code must
            // be a valid license number and the card number always passes; with type 1, the card
            // number must be an 18-digit ID card number.
            if (isPartnerType == 0) {
                if (code == "partner_credit_code") { //营业执照
                    return RegexUtils.isLicense(content)
                }
                if (code == "partner_card_no") { //证件
                    return true
                }
            } else if (isPartnerType == 1) {
                if (code == "partner_card_no") { //证件
                    return RegexUtils.isIDCard18(content)
                }
            }
            // Any field without a specific rule is accepted.
            return true
        } catch (e: Exception) {
            // A failing check is logged and counted as valid, so an exception never blocks
            // submission.
            LogUtils.e(e.message)
            return true
        }
    }

    //类型：0 校验营业执照，其他校验证件号
    fun checkCodePartnerCardNoAndrCreditCode(type: Int, content: String?): Boolean {
        // Only type 0 uses the license check; every other value uses the 18-digit ID card check.
        return if (type == 0) {
            RegexUtils.isLicense(content)
        } else {
            RegexUtils.isIDCard18(content)
        }
    }

    //更新客户协作项目List数据
    fun updateCustomerCooperationProjectsList(noEditList: ArrayList<String?>?, oldList: ArrayList<ComponentLabel>?) {
        // Leaves the labels unchanged when either list is null or empty.
        if (noEditList.isNullOrEmpty()) {
            return
        }
        if (oldList.isNullOrEmpty()) {
            return
        }
        // Each label's isEdit is rewritten: true when its name is in noEditList, false otherwise.
        oldList.forEach {
            it.isEdit = noEditList.contains(it.name)
        }
    }

    //转化字段:旧版本->新版本
    fun transformationOldAndNewComponentLabel(mLabelList: ArrayList<ComponentLabel>?, lastString: String?) {
        // A blank saved string adds nothing.
        if (lastString.isNullOrBlank()) {
            return
        }
        // CRMDataUtils splits the saved string into separate values.
        val item = CRMDataUtils.transformationOldAndNewStringCommaList(lastString)

        // With an empty label list every saved value is appended; a null list stays null, so
        // nothing is added.
        if (mLabelList.isNullOrEmpty()) {
            item?.forEach {
                mLabelList?.add(ComponentLabel(it, it, false, true, false))
            }
        } else {
            // Existing names are gathered first so that only saved values not already listed are
            // appended.
            val temporaryList = ArrayList<String?>()
            mLabelList?.forEach {
                temporaryList.add(it.name)
            }
            // A saved value already present is skipped, so existing labels keep their own state.
            item?.forEach {
                if (!temporaryList.contains(it)) {
                    mLabelList?.add(ComponentLabel(it, it, false, true, false))
                }
            }
        }
    }
}
