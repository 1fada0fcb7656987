/*
 * Builds a LastAdapter row type for a location-based travel-allowance card and fills its views
 * from the bound item on every bind. The bind code walks contentInfo.contentList and matches rows
 * by their Chinese contentName to set the subsidy text, the duration or meal type, and the origin
 * and destination. It then switches styling and buttons on allowanceType and isUsed. It also loops
 * a Lottie animation tied to window attachment, requests a one-shot location and a weather lookup
 * whose reply is posted through the shared main-looper handler, and wires click handlers.
 * setCalendarPickerDataAndView attaches listeners to a range picker, so a confirmed selection
 * writes dates and a day count back into the MessageTravelInfoBean and both duration TextViews.
 */
package com.telneria.module_card.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.utils.LocationUtils
import com.telneria.gwyc.sdk.entity.bean.WeatherData
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardLbsBinding
import com.telneria.module_card.model.MessageTravelInfoBean
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import com.haibin.calendarview.CalendarView
import java.util.Calendar

/**
 * One instance holds the TAG and main-looper handler shared by every row bound through the Type
 * that getView returns.
 */
class CardLBSChangeView {
    fun getView(context: Context): Type<LayoutCardLbsBinding> {
        // onBind runs on every bind, including rebinds of recycled rows, so each listener below is
        // replaced each time. If contentInfo, contentList or messageTravelInfo is null, the bind
        // returns early and the views keep what the previous item left.
        return Type<LayoutCardLbsBinding>(R.layout.layout_card_lbs).onBind {
            it.binding.apply {
                item?.let { data ->
                    val contentInfo = data.moduleInfoDate.contentInfo ?: return@onBind
                    val contentList = contentInfo.contentList ?: return@onBind
                    // Only a null guard: the value is not kept, and later code reads
                    // messageTravelInfo again through safe calls.
                    contentInfo.messageTravelInfo ?: return@onBind
                    for (bean in contentList) {
                        if (bean.contentName == "预计产生补贴") {
                            // For allowanceType 1 the text is rebuilt from allowanceAmount with
                            // two decimals, so an amount of 12.5 shows as 误餐补助12.50元. Any other
                            // type shows the server's contentValue unchanged.
                            tvLocalGooutMoney.text =
                                if (contentInfo.messageTravelInfo?.allowanceType != 1) bean.contentValue else "误餐补助${
                                    String.format(
                                        "%.2f",
                                        contentInfo.messageTravelInfo?.allowanceAmount?.toFloat()
                                    )
                                }元"
                        }
                        // The duration row fills a title/value pair in one of three ways: a meal
                        // label, beginDate over travelDays, or a split of contentValue.
                        if (bean.contentName == "出行时长") {
                            if (contentInfo.messageTravelInfo?.allowanceType == 1) {
                                if (contentInfo.messageTravelInfo?.mealType != null) {
                                    val mealType = contentInfo.messageTravelInfo?.mealType
                                    // Any mealType other than the three known keys, including an
                                    // empty string, falls back to the combined
                                    // breakfast/lunch/dinner label.
                                    val mealName = when (mealType) {
                                        "breakfast" -> "早餐"
                                        "lunch" -> "午餐"
                                        "dinner" -> "晚餐"
                                        else -> "早/午/晚餐"
                                    }
                                    tvLocalGooutTimeTitle.text = "误餐类型"
                                    tvLocalGooutTime.text = mealName
                                } else {
                                    tvLocalGooutTimeTitle.text = contentInfo.messageTravelInfo?.beginDate
                                    tvLocalGooutTime.text =
                                        "${contentInfo.messageTravelInfo?.travelDays ?: ""}天"
                                }
                            } else {
                                // The value is split on "(", so "Title(3天)" gives the title
                                // "Title" and the value "3天", with the text from the last ")"
                                // onward dropped. Only the first two pieces are used, and input
                                // without "(" leaves both views untouched.
                                var split = bean.contentValue?.split("(")
                                if (split != null && split.size >= 2) {
                                    tvLocalGooutTimeTitle.text = split[0]
                                    tvLocalGooutTime.text =
                                        split[1].substring(0, split[1].lastIndexOf(")"))
                                }
                            }
                        }
                        if (bean.contentName == "外出信息") {
                            // "-->" separates origin from destination, so "X-->Y" puts X and Y
                            // into the views. Allowance type 1 shows the conLocalCityTravel layout
                            // and hides rlCityTravel, and every other type does the reverse.
                            var split = bean.contentValue?.split("-->")
                            if (split != null && split.size >= 2) {
                                if (contentInfo.messageTravelInfo?.allowanceType == 1) {
                                    conLocalCityTravel.visibility = View.VISIBLE
                                    rlCityTravel.visibility = View.GONE
                                    tvLocalCitySource.text = split[0]
                                    tvLocalCityDestination.text = split[1]
                                } else {
                                    conLocalCityTravel.visibility = View.GONE
                                    rlCityTravel.visibility = View.VISIBLE
                                    tvLocalSource.text = split[0]
                                    tvLocalDestination.text = split[1]
                                }
                            }
                        }
                    }

                    // 当补贴类型为误餐补助的时候样式跟普通样式不一样
                    contentInfo.messageTravelInfo?.allowanceType?.let {
                        // For type 1 the arrow icon is removed and the view is disabled, so taps
                        // on it do not reach the date-picker click handler set further down.
                        if (it == 1) {
                            tvLocalGooutTime.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            tvLocalGooutTime.isEnabled = false
                        } else {
                            tvLocalGooutTime.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(context, R.mipmap.xsz_icon_gray_more),
                                null
                            )
                            tvLocalGooutTime.isEnabled = true
                        }
                    }

                    // 根据是否已提交切换提示和按钮
                    when (data.moduleInfoDate.contentInfo?.isUsed) {
                        "1" -> {

                            if (!TextUtils.isEmpty(contentInfo.messageTravelInfo?.mealType))
                                tvLocalHint.text =
                                    "${data.moduleInfoDate.updateTime}生成了一条误餐补贴记录"
                            else
                                tvLocalHint.text = "你已提交申请"

                            tvLocalSource.setTextColor(Color.parseColor("#63656B"))
                            tvLocalDestination.setTextColor(Color.parseColor("#63656B"))
                            // Both branches show llButton and exactly one of the two buttons:
                            // details after submission, approval before it.
                            llButton.visibility = View.VISIBLE
                            btnLocalApproval.visibility = View.GONE
                            btnLocalDetails.visibility = View.VISIBLE
                        }
                        "0" -> {
                            if (!TextUtils.isEmpty(contentInfo.messageTravelInfo?.mealType))
                                tvLocalHint.text =
                                    "${data.moduleInfoDate.updateTime}生成了一条误餐补贴记录"
                            else
                                tvLocalHint.text = "如因公出差，可立即提交外出申请"
                            tvLocalSource.setTextColor(Color.parseColor("#151617"))
                            tvLocalDestination.setTextColor(Color.parseColor("#151617"))
                            llButton.visibility = View.VISIBLE
                            btnLocalDetails.visibility = View.GONE
                            btnLocalApproval.visibility = View.VISIBLE
                        }
                    }

                    // 动画：附着到窗口时播放，分离时暂停
                    if (lottieAnimationView.tag != null) {
                        lottieAnimationView
                            .removeOnAttachStateChangeListener(lottieAnimationView.tag as View.OnAttachStateChangeListener?)
                    }
                    lottieAnimationView.imageAssetsFolder = "lottie/homeLocal/images"
                    lottieAnimationView.setAnimation("lottie/homeLocal/luxiang.json")
                    // Repeat is infinite, so playback is controlled only by the attach/detach
                    // listener below, which plays on attach and pauses on detach.
                    lottieAnimationView.repeatCount = ValueAnimator.INFINITE
                    val onAttachStateChangeListener: View.OnAttachStateChangeListener =
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View?) {
                                lottieAnimationView.playAnimation()
                            }

                            override fun onViewDetachedFromWindow(v: View?) {
                                lottieAnimationView.pauseAnimation()
                            }
                        }
                    lottieAnimationView.addOnAttachStateChangeListener(
                        onAttachStateChangeListener
                    )
                    // Storing the listener in the tag is what lets the next bind find and remove
                    // it.
                    lottieAnimationView.tag = onAttachStateChangeListener

                    // 获取当前定位
                    LocationUtils().startLocationOnce { aMapLocation ->
                            tvLocalAddTitle.text = "定位位置显示，您在："
                            // A null location or city leaves this TextView empty, because TextView
                            // shows null text as blank.
                            tvLocalAddBottom.text = aMapLocation?.city
                    }

                    // Weather is requested only when destCityList has a first entry with a
                    // non-null destCityName. A null mainId is sent as an empty string.
                    contentInfo.messageTravelInfo?.let { messageTravelInfoBean ->
                        messageTravelInfoBean.destCityList?.firstOrNull()?.destCityName?.let { it1 ->
                            CardJumpUtil.getWeather(data.moduleInfoDate.mainId ?: "", it1, object : WeatherInterface {
                                override fun onSuccess(id: String, data: WeatherData) {
                                    // Only a response whose id equals the mainId of the item
                                    // currently bound to this view is applied. Inside onSuccess
                                    // the name data means the WeatherData parameter, not the
                                    // bound item.
                                    if (id == item?.moduleInfoDate?.mainId) {
                                        // 晴 is the default when forecast is null or the first
                                        // entry lacks the needed type. TimeUtils.isAm picks the
                                        // first forecast entry's day type before noon and its
                                        // night type after.
                                        var weather = "晴";
                                        data.forecast?.let {
                                            weather = if (TimeUtils.isAm()) {
                                                it.get(0)?.day?.type ?: "晴"
                                            } else {
                                                it.get(0)?.night?.type ?: "晴"
                                            }
                                        }
                                        // A read-only copy of weather is what the posted lambda
                                        // captures.
                                        val tempWeather = weather
                                        // Posting through the main-looper handler keeps the
                                        // TextView updates on the UI thread whatever thread calls
                                        // onSuccess.
                                        handler.post {
                                            // A null wendu is shown as 20 in the lbs_weather
                                            // string.
                                            tvWeather.text = String.format(
                                                context.getString(
                                                    R.string.lbs_weather,
                                                    tempWeather,
                                                    data.wendu ?: 20
                                                )
                                            )
                                            // The first match wins, so order matters: 晴转多云
                                            // contains 晴 and gets the sunny background. 多云转雨 has
                                            // 雨, which is checked before 云, so it gets rain.
                                            if (tempWeather.contains("晴")) {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_sunny)
                                            } else if (tempWeather.contains("雨")) {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_rain)
                                            } else if (tempWeather.contains("云")) {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_cloudy)
                                            } else if (tempWeather.contains("霾")) {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_haze)
                                            } else if (tempWeather.contains("雪")) {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_snow)
                                            } else {
                                                tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_unkown)
                                            }
                                        }
                                    }
                                }

                                override fun onFailed(msg: String) {
                                    // A failure is only logged, and tvWeather keeps whatever text
                                    // and background it had.
                                    Log.e(TAG, "onFailed: $msg")
                                }
                            })
                        }
                    }

                    // 点击出行时长
                    tvLocalGooutTime.setOnClickListener {
                        // A new picker is made on every tap, and its listeners are attached before
                        // setSchemeDateByXXQ and show are called.
                        val mCalendarRangePicker = XszCalendarRangePicker(context)
                        setCalendarPickerDataAndView(
                            mCalendarRangePicker,
                            contentInfo.messageTravelInfo,
                            tvLocalGooutTimeTitle,
                            tvLocalGooutTime
                        )
                        mCalendarRangePicker.setSchemeDateByXXQ()
                        mCalendarRangePicker.show()
                    }

                    // 查看详情
                    btnLocalDetails.setOnClickListener {
                        val bundle = Bundle()
                        // thirdCode goes to the detail route under KEY_TRIPCODE.
                        bundle.putSerializable("KEY_TRIPCODE", contentInfo.thirdCode)
                        ARouter.getInstance()
                            .build("/goout/XszGooutDetailActivity")
                            .with(bundle)
                            .navigation()
                    }
                    // 提交外出申请
                    btnLocalApproval.setOnClickListener {
                        // Null dataId, moduleId or createTime are passed as empty strings.
                        CardJumpUtil.jumpShouZhiPage(
                            data.moduleInfoDate.dataId ?: "",
                            data.moduleId ?: "",
                            data.moduleInfoDate.createTime ?: "", contentInfo)
                    }
                }
            }
        }
    }

    /**
     * 日期选择器设置默认日期、重新设置View
     */
    internal fun setCalendarPickerDataAndView(
        mCalendarRangePicker: XszCalendarRangePicker,
        bean: MessageTravelInfoBean?,
        tvLocalGooutTimeTitle: TextView,
        tvLocalGooutTime: TextView
    ) {
        // The positive listener ignores a null list. Calendar.MONTH is zero-based, hence the +1
        // everywhere. With month index 2 and days 5..7 the title becomes 3月5日—3月7日, beginDate and
        // endDate end in -3-5 and -3-7, travelDays is 3, and the value reads 3天.
        mCalendarRangePicker.setOnClickPositiveListener(object :
            XszCalendarRangePicker.OnClickPositiveListener {
            override fun onClickPositiveButton(days: List<Calendar>?) {
                if (days != null) {
                    // A single day gets the title M月D日. beginDate set here is written again by the
                    // block below with the same value.
                    if (days.size == 1) {
                        val calendar = days[0]
                        val end =
                            calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DAY_OF_MONTH]
                        bean?.beginDate = end
                        tvLocalGooutTimeTitle.text =
                            (calendar[Calendar.MONTH] + 1).toString() + "月" + calendar[Calendar.DAY_OF_MONTH] + "日"
                    } else if (days.size > 1) {
                        val start = days[0]
                        val end = days[days.size - 1]
                        tvLocalGooutTimeTitle.text =
                            (start[Calendar.MONTH] + 1).toString() + "月" + start[Calendar.DAY_OF_MONTH] + "日—" + (end[Calendar.MONTH] + 1) + "月" + end[Calendar.DAY_OF_MONTH] + "日"
                    }
                    // travelDays is the number of entries in the list, not the span between the
                    // first and last dates.
                    if (!CommonUtils.isListEmpty(days)) {
                        val start = days[0]
                        val startTime =
                            start[Calendar.YEAR].toString() + "-" + (start[Calendar.MONTH] + 1) + "-" + start[Calendar.DAY_OF_MONTH]
                        val end = days[days.size - 1]
                        val endTime =
                            end[Calendar.YEAR].toString() + "-" + (end[Calendar.MONTH] + 1) + "-" + end[Calendar.DAY_OF_MONTH]
                        bean?.beginDate = startTime
                        bean?.endDate = endTime
                        bean?.travelDays = days.size
                        tvLocalGooutTime.text = "${days.size}天"
                    }
                }
            }
        }).setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            // Out-of-range selections are ignored here.
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {}

            override fun onSelectOutOfRange(
                calendar: com.haibin.calendarview.Calendar,
                isOutOfMinRange: Boolean
            ) {
            }

            /**
             * 判断日期是否属于不可选日期
             */
            fun judgeCalendarIsInNoCalendar(selectCalendar: Calendar): Boolean {


                // A linear scan over noSelectCalendars that returns true on the first matching
                // day. It returns false when CommonUtils.isListEmpty reports the list empty.
                var isRepet: Boolean = false

                if (!CommonUtils.isListEmpty(mCalendarRangePicker.noSelectCalendars)) {

                    for (calendar in mCalendarRangePicker.noSelectCalendars) {
                        // Days are matched by joining year, month+1 and day into one string with
                        // "-" separators.
                        if ((selectCalendar[Calendar.YEAR]
                                .toString() + "-" + (selectCalendar[Calendar.MONTH] + 1).toString() + "-" + selectCalendar[Calendar.DAY_OF_MONTH]).equals(
                                calendar[Calendar.YEAR]
                                    .toString() + "-" + (calendar[Calendar.MONTH] + 1).toString() + "-" + calendar[Calendar.DAY_OF_MONTH]
                            )
                        ) {
                            isRepet = true
                            break
                        }
                    }

                }
                return isRepet
            }

            override fun onCalendarRangeSelect(
                calendar: com.haibin.calendarview.Calendar,
                isEnd: Boolean
            ) {

                // Tapping a date that has a scheme clears the whole selection and skips every
                // other check.
                if (calendar.hasScheme()) {
                    mCalendarRangePicker.clearSelectRange()
                    return
                }
                if (isEnd) {
                    // While the picker's integer is non-zero, it is decremented and validation is
                    // skipped. The cross-month and conflict checks run only when integer is zero.
                    if (mCalendarRangePicker.integer != 0) {
                        mCalendarRangePicker.decrement()
                        return
                    }
                    val days = mCalendarRangePicker.selectCalendarRange

                    // 选中的开始日期
                    val start = days[0]
                    // 选中的结束日期
                    val end = days[days.size - 1]
                    // 不能跨月处理
                    if (start.month != end.month) {
                        // A range whose first and last days have different month fields is
                        // rejected with a toast and cleared.
                        ToastUtils.showToast("不支持跨月")
                        mCalendarRangePicker.clearSelectRange()
                        return
                    }

                    // 选定区间的每一天循环判断（不可重复提交）
                    var isRepet: Boolean = false
                    // Each day in the range is checked, and the loop stops at the first day found
                    // in noSelectCalendars.
                    for (selectCalendar in days) {

                        // judgeCalendarIsInNoCalendar takes a java.util.Calendar, so each library
                        // Calendar is converted first.
                        val tempCalendar = mCalendarRangePicker.convertCalendar(selectCalendar)

                        // 判断是否包含不可选日期
                        if (judgeCalendarIsInNoCalendar(tempCalendar)) {
                            isRepet = true
                            break
                        }
                    }

                    if (isRepet) {
                        ToastUtils.showToast("部分时间区间已存在外出申请")
                        // On a conflict the selection collapses to the single date just tapped,
                        // not to the original start.
                        mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
                    }
                }
            }
        })

    }

    /**
     * Log tag used by onFailed.
     */
    val TAG = "CardLBSChangeView"
    /**
     * One handler per CardLBSChangeView, shared by every row's weather reply.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Weather callback contract: onSuccess carries an id that getView compares with the bound
     * item's mainId before using data, and onFailed carries a message that is only logged.
     */
    interface WeatherInterface {
        fun onSuccess(id: String, data: WeatherData)
        fun onFailed(msg: String)
    }
}
