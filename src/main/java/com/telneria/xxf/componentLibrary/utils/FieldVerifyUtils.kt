/*
 * Checks a map of business-card field items against rules stored as JSON in each item's content
 * string, and parses that same content into lengths, a phone-check flag, label options and integer
 * lists. verifyFieldRights walks the items in ascending sort order and calls analysisIsCheck or
 * analysisMinLength for each one. It stops at the first failure and shows a toast. Every parser
 * returns a default (0, Int.MAX_VALUE, false or an empty list) for null or empty content and
 * swallows JSON and number-format exceptions, so none of them throws to its caller.
 */
package com.telneria.xxf.componentLibrary.utils

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.utils.RegexUtils

import org.json.JSONArray
import org.json.JSONObject

class FieldVerifyUtils {

    companion object{
        /**
         * 校验字段的输入 长度以及手机号是否合规
         */
        fun verifyFieldRights(fieldsMap: HashMap<String, BizCardFieldItem>): Boolean {
            // Only the first failing field is reported, so ascending sort order decides which
            // field's toast the user sees.
            for (item in fieldsMap.values.sortedBy { it.sort }) {
                // Type 9 items are only checked for phone format; their length is never checked
                // here.
                if (item.fieldType == 9) {
                    // 如果是手机号并且是必填项  || 不是必填项但是填写了 校验格式是否正确
                    if (item.isRequired == 1 || !item.fieldValue.isNullOrEmpty()) {
                        val isCheck = analysisIsCheck(item.content)
                        // 有校验的时候需要判断是不是手机号
                        if (isCheck && !RegexUtils.isMobileExact(item.fieldValue)) {
                            ToastUtil.show("请输入正确的手机号码")
                            return false
                        }
                    }
                } else if (item.isRequired == 1 || !item.fieldValue.isNullOrEmpty()) { //非手机号 目前还未校验格式  只对长度进行校验
                    // 校验长度等
                    val minLength = analysisMinLength(item.content)
                    // Example: content {"min":"3"} with value "ab" gives 3 > 2, so the toast shows
                    // the name with minimum length 3 and the method returns false.
                    if (minLength > item.fieldValue.length) {
                        ToastUtil.show(item.name + "的最小长度为" + minLength)
                        return false
                    }
                }
            }
            return true
        }

        /**
         * 获取最小输入长度
         */
        fun analysisMinLength(content: String?): Int {
            if (content.isNullOrEmpty()) return 0
            var len = 0
            try {
                // The value is read as a string and then parsed, so both {"min":5} and {"min":"5"}
                // give 5. A non-numeric value makes toInt throw, and the result stays 0.
                val minLength = JSONObject(content).optString("min", 0.toString())
                len = minLength.toInt()
            } catch (e: Exception) {
            }

            return len
        }

        /**
         * 获取最大输入长度 默认int最大值
         */
        fun analysisMaxLength(content: String?): Int {
            if (content.isNullOrEmpty()) return Int.MAX_VALUE
            var len = Int.MAX_VALUE
            try {
                // A missing "max" key falls back to the string form of Int.MAX_VALUE, which parses
                // back to the same value.
                val maxLength = JSONObject(content).optString("max", Int.MAX_VALUE.toString())
                len = maxLength.toInt()
            } catch (e: Exception) {
            }

            return len
        }

        /**
         * 是否需要校验 type: 9 手机号
         */
        fun analysisIsCheck(content: String?): Boolean {
            if (content.isNullOrEmpty()) return false
            var isCheck = false
            try {
                // A missing "check" key, or any value other than 1, means the phone format is not
                // checked.
                isCheck = JSONObject(content).optInt("check", 0) == 1
            } catch (e: Exception) {
            }
            return isCheck
        }

        /**
         * 解析标签选择数据
         */
        fun analysisLableList(content: String?): List<BizCardFieldItem.Label>{
            val lables = ArrayList<BizCardFieldItem.Label>()
            if (content.isNullOrEmpty()) return lables
            try {
                val jsonObject = JSONObject(content)
                val option = jsonObject.optInt("option", 0)
                val dataList = jsonObject.optJSONArray("data")

                // The option value chooses the shape of the JSON entries. An option other than 0
                // or 1 yields an empty list even when data has entries.
                if (dataList != null && dataList.length() > 0){
                    // 数据类型为 0 下拉{"name":"中国"} or 1 dropdownbox {"label":"中国","value":"100"}
                    for(index in 0 until dataList.length()){
                        // Option 0 entries carry only a name, so each label's value stays "".
                        if (option == 0){
                            val item = dataList.optJSONObject(index)
                            val name = item.optString("name", "")
                            val isDefault = item.optBoolean("isdefault",false)
                            lables.add(BizCardFieldItem.Label(name, "", isDefault))
                        }else if (option == 1){
                            // getJSONObject throws on a non-object entry. The outer catch then
                            // returns the labels collected before that entry.
                            val item = dataList.getJSONObject(index)
                            val name = item.optString("label", "")
                            val value = item.optString("value", "")
                            val isDefault = item.optBoolean("isdefault",false)
                            lables.add(BizCardFieldItem.Label(name, value, isDefault))
                        }
                    }
                }

            } catch (e: Exception) {
            }
            return lables
        }

        /**
         * 解析 是/否 {"defaulted":"0"}
         */
        fun analysisBooleanLableList(content: String?): List<BizCardFieldItem.Label>{

            val lables = ArrayList<BizCardFieldItem.Label>()
            if (content.isNullOrEmpty()) return lables
            try {
                val jsonObject = JSONObject(content)
                // A non-numeric "defaulted" becomes -1, so neither label is marked as the default.
                val defaulted = try {
                    jsonObject.optString("defaulted", "0").toInt()
                }catch (e:Exception){
                    -1
                }
                // Example: {"defaulted":"1"} marks 是 as the default; "0", or a missing key, marks
                // 否.
                lables.add(BizCardFieldItem.Label("是", "", defaulted == 1))
                lables.add(BizCardFieldItem.Label("否", "", defaulted == 0))
            } catch (e: Exception) {
            }
            return lables
        }

        /**
         * 返回地区列表下标的具体值
         */
        fun analysisAreaList(content: String?): IntArray{
            val areaList = ArrayList<Int>()
            if (content.isNullOrEmpty()) return areaList.toIntArray()
            try {
                // With no "data" array, calling length() throws, and the empty list is returned.
                val dateArray = JSONObject(content).optJSONArray("data")
                val len = dateArray.length()
                for(index in 0..len){
                    areaList.add(dateArray.getInt(index))
                }
            } catch (e: Exception) {
            }
            return areaList.toIntArray()
        }

    }

}
