/*
 * Binds each FilterModel row to a title and a two-thumb RangeSeekBar, and keeps the row's chosen
 * range in step with the thumbs. The row's type decides what the numbers mean. Types 0 and 1 put
 * raw values on the slider. Type 2 stores list indexes that are scaled by rate on the slider. Type
 * 3 places the thumbs at list positions but stores dictValue numbers. On each bind the
 * dictionaries are reloaded into the shared fields, the thumbs and labels are set from
 * selectMinVal/selectMaxVal, and a listener writes each move back into the adapter's data, so the
 * next bind restores it.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.R
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.model.enterprise.FilterModel
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.core.widget.seekbar.OnRangeChangedListener
import com.telneria.core.widget.seekbar.RangeSeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken

class PersonnelFilterAdapter : BaseQuickAdapter<FilterModel, BaseViewHolder>(R.layout.item_personnel_filter_item) {
    private val TAG = "jdoe"
    /**
     * Refilled from the JSON in TrainingSettings on every bind. An empty stored string leaves
     * whatever list the field already holds, which starts empty.
     */
    private var workExperience = ArrayList<UserDictModel>()
    /**
     * Type 3 rows look up both thumb positions in this list by matching dictValue.
     */
    private var education = ArrayList<UserDictModel>()

    /**
     * Rows animate with CustomAnimation1 as they are bound.
     */
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: FilterModel) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val sbSalary = helper.getView<RangeSeekBar>(R.id.sbSalary)

        // The cast assumes the model's list is an ArrayList of UserDictModel. Types 2 and 3 index
        // this list by thumb position in the listener.
        val dataList = item?.dataList as ArrayList<UserDictModel>
        val maxVal = item.maxVal
        val minVal = item.minVal
        val minValStr = item.minValStr
        val maxValStr = item.maxValStr
        val type = item.type
        val rate = item.rate


        tvTitle.setText(item.title)

        // 设置步数与取值范围
        sbSalary.setSteps(((if (type == 1) maxVal - (minVal - 1) else maxVal - minVal) / rate).toInt())
        // The step count on the line above treats minVal as a step for type 1: minVal 16, maxVal
        // 50, rate 1 gives 35 steps. Other types use (max - min) / rate: 1000 to 10000 by 1000
        // gives 9.
        sbSalary.setRange(minVal.toFloat().toFloat(), maxVal.toFloat())
        // This places the thumbs at the raw selected values. Types 0, 2 and 3 place them again
        // below, and type 1 keeps this placement. Both selected values must be non-null or !!
        // throws.
        sbSalary.setProgress(item.selectMinVal!!.toFloat(), item.selectMaxVal!!.toFloat()) ///设置左右滑块的位置
        sbSalary.leftSeekBar.setIndicatorText(minValStr)
        sbSalary.rightSeekBar.setIndicatorText(maxValStr)


        // Both dictionaries are parsed again on every bind, before the when below reads them.
        var str: String = TrainingSettings.Account.workExperienceBoss
        if (str.length > 0) {
            workExperience = GsonUtils.fromJson<Any>(str, object : TypeToken<List<UserDictModel?>?>() {}.type) as ArrayList<UserDictModel>
        }
        str = TrainingSettings.Account.educationBoss
        if (str.length > 0) {
            education = GsonUtils.fromJson<Any>(str, object : TypeToken<List<UserDictModel?>?>() {}.type) as ArrayList<UserDictModel>
        }

        // 按类型设置初始指示文字
        when (type) {
            // For the salary row, a selected top of 10000 and a selected bottom of 1000 get fixed
            // texts instead of numbers. A range whose minVal is 1000 always gives the left thumb
            // that text.
            0 -> {
                if (item.selectMaxVal != null && item.selectMaxVal == 10000) {
                    sbSalary.rightSeekBar.setIndicatorText("10000元以上")
                } else {
                    sbSalary.rightSeekBar.setIndicatorText(item.selectMaxVal.toString())
                }
                if (item.selectMinVal != null && item.selectMinVal == 1000) {
                    sbSalary.leftSeekBar.setIndicatorText("2000元以下")
                } else {
                    sbSalary.leftSeekBar.setIndicatorText(item.selectMinVal.toString())
                }
                if (item.minVal == 1000f) {
                    sbSalary.leftSeekBar.setIndicatorText("2000元以下")
                }
                sbSalary.setProgress(item.selectMinVal!!.toFloat(), item.selectMaxVal!!.toFloat())
            }

            // Raw numbers are shown, except that a right thumb at 50 reads "50+".
            1 -> {

                sbSalary.leftSeekBar.setIndicatorText(item.selectMinVal.toString())
                if (item.selectMaxVal != 50) {
                    sbSalary.rightSeekBar.setIndicatorText(item.selectMaxVal.toString())
                } else {
                    sbSalary.rightSeekBar.setIndicatorText("50+")
                }
            }

            // Here selectMinVal/selectMaxVal are indexes into workExperience. The thumbs sit at
            // index times rate, so index 3 with rate 10 sits at 30. "不限" is shown as "无经验".
            2 -> {
                var minDictLabel = getWorkExperience(item.selectMinVal!!)
                var maxDictLabel = getWorkExperience(item.selectMaxVal!!)
                if (minDictLabel.equals("不限")) {
                    minDictLabel = "无经验"
                }
                if (maxDictLabel.equals("不限")) {
                    maxDictLabel = "无经验"
                }
                sbSalary.leftSeekBar.setIndicatorText(minDictLabel)
                sbSalary.rightSeekBar.setIndicatorText(maxDictLabel)
                sbSalary.setProgress((item.selectMinVal!! * rate).toFloat(), (item.selectMaxVal!! * rate).toFloat())
            }

            3 -> {
                // Here only the left label maps "不限" to "高中及以下". A start value missing from
                // the list (the popup's default 0) takes the first entry.
                val minIdx = education.indexOfFirst { it.dictValue?.toIntOrNull() == item.selectMinVal }.coerceAtLeast(0)
                val maxIdx = education.indexOfFirst { it.dictValue?.toIntOrNull() == item.selectMaxVal }
                var minDictLabel = getEducation(minIdx)
                val maxDictLabel = getEducation(maxIdx)
                if (minDictLabel.equals("不限")) {
                    minDictLabel = "高中及以下"
                }
                sbSalary.leftSeekBar.setIndicatorText(minDictLabel)
                sbSalary.rightSeekBar.setIndicatorText(maxDictLabel)
                // The thumbs sit at list positions in education, not at the stored dictValue
                // numbers.
                sbSalary.setProgress(minIdx.toFloat(), maxIdx.toFloat())
            }
        }
        // Collects every dictValue of the row's list in order. Each one must be non-null.
        val mutableList = mutableListOf<String>()
        mutableList.clear()
        dataList.forEachIndexed { _, it ->
            mutableList.add(it.dictValue!!)
        }

        // The values go through DecimalUtil.appendList2 with ',' into the bound item's
        // selectMaxValIds. This is redone on each bind.
        data[helper.adapterPosition]!!.selectMaxValIds = DecimalUtil.appendList2(mutableList, ',')

        /**
         * 滑动监听
         */
        sbSalary.setOnRangeChangedListener(object : OnRangeChangedListener {
            // isFromUser is not checked, so every range change updates the labels and writes into
            // the item at the holder's current position. The next bind reads those values back.
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Float thumb values are truncated toward zero before use.
                var newMin = leftValue.toInt()
                var newMax = rightValue.toInt()
                when (type) {
                    // At or past either end, the model's own end texts are shown. When the left
                    // thumb reaches maxVal it shows the top-band text.
                    0 -> {

                        if (newMax >= maxVal) {
                            view.rightSeekBar.setIndicatorText(maxValStr)
                        } else {
                            view.rightSeekBar.setIndicatorText(newMax.toString() + "")
                        }
                        if (newMin <= minVal) {
                            view.leftSeekBar.setIndicatorText(minValStr)
                        } else {
                            view.leftSeekBar.setIndicatorText(newMin.toString() + "")
                        }

                        if (newMin == maxVal.toInt()) {
                            view.leftSeekBar.setIndicatorText("10000元以上")
                        }

                        // Type 0 stores the thumb values unscaled, the same form the bind passes
                        // to setProgress.
                        data[helper.adapterPosition]!!.selectMinVal = newMin
                        data[helper.adapterPosition]!!.selectMaxVal = newMax
                    }

                    // Both bounds are capped at 50 in storage and in the label, so 50 or above is
                    // saved as 50 and reads "50+".
                    1 -> {


                        if (newMax >= 50) {
                            data[helper.adapterPosition]!!.selectMaxVal = 50
                            view.rightSeekBar.setIndicatorText("50+" + "")
                        } else {
                            data[helper.adapterPosition]!!.selectMaxVal = newMax
                            view.rightSeekBar.setIndicatorText(newMax.toString() + "")
                        }

                        if (newMin >= 50) {
                            data[helper.adapterPosition]!!.selectMinVal = 50
                            view.leftSeekBar.setIndicatorText("50+" + "")
                        } else {
                            data[helper.adapterPosition]!!.selectMinVal = newMin
                            view.leftSeekBar.setIndicatorText(newMin.toString() + "")
                        }
                    }
                    2 -> {
                        val minDictLabel: String
                        val maxDictLabel: String
                        // Thumb values are divided by rate to get the list index: rate 10 and
                        // leftValue 30 give index 3. This matches the bind's multiplication, and
                        // the index, not a dictValue, is stored.
                        val min = (leftValue / rate).toInt()
                        val max = (rightValue / rate).toInt()
                        minDictLabel = dataList.get(min).dictLabel
                        maxDictLabel = dataList.get(max).dictLabel
                        var minDictLabel2 = minDictLabel
                        var maxDictLabel2 = maxDictLabel
                        if (minDictLabel2 == "不限") minDictLabel2 = "无经验"
                        if (maxDictLabel2 == "不限") maxDictLabel2 = "无经验"
                        view.leftSeekBar.setIndicatorText(minDictLabel2)
                        view.rightSeekBar.setIndicatorText(maxDictLabel2)
                        data[helper.adapterPosition]!!.selectMinVal = min
                        data[helper.adapterPosition]!!.selectMaxVal = max
                    }
                    3 -> {
                        // Type 3 thumb values are list positions used directly. In this listener
                        // both labels map "不限". The stored bounds are the dictValues parsed as
                        // Int, which the next bind looks up again in education.
                        val min = dataList.get(newMin).dictLabel
                        val max = dataList.get(newMax).dictLabel
                        var min2 = min
                        var max2 = max
                        if (min2 == "不限") min2 = "高中及以下"
                        if (max2 == "不限") max2 = "高中及以下"
                        view.leftSeekBar.setIndicatorText(min2)
                        view.rightSeekBar.setIndicatorText(max2)
                        data[helper.adapterPosition]!!.selectMinVal = dataList.get(newMin).dictValue!!.toInt()
                        data[helper.adapterPosition]!!.selectMaxVal = dataList.get(newMax).dictValue!!.toInt()
                    }
                }
            }

            // Enables the indicator only on the thumb being dragged.
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                if (isLeft) {
                    sbSalary.leftSeekBar.setIndicatorShowMode(3)
                    sbSalary.leftSeekBar.setShowIndicatorEnable(true)
                } else {
                    sbSalary.rightSeekBar.setIndicatorShowMode(3)
                    sbSalary.rightSeekBar.setShowIndicatorEnable(true)
                }
            }

            // After any drag both indicators stay enabled, whichever thumb moved.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                sbSalary.leftSeekBar.setIndicatorShowMode(3)
                sbSalary.rightSeekBar.setIndicatorShowMode(3)
                sbSalary.leftSeekBar.setShowIndicatorEnable(true)
                sbSalary.rightSeekBar.setShowIndicatorEnable(true)
            }
        })
    }

    /**
     * This is a positional lookup, so i must fall within the list last loaded from
     * TrainingSettings.
     */
    private fun getEducation(i: Int): String {
        return education[i].dictLabel
    }

    /**
     * The index comes straight from selectMinVal/selectMaxVal of a type 2 row.
     */
    private fun getWorkExperience(i: Int): String {
        return workExperience[i].dictLabel
    }
}
