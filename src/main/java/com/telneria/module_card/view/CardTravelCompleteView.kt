/*
 * Binds a list-item layout that shows a completed outing card, using one item's content info. On
 * each bind it fills the subsidy, duration and route fields by parsing labelled content entries.
 * It then styles the card by the isUsed flag, starts an asynchronous weather lookup for the first
 * destination city and sets up a looping Lottie animation. Finally it wires the duration text to a
 * range calendar picker, the details button to a route and the approval button to a jump helper.
 * The picker callbacks write the chosen dates back into the shared travel info bean and into the
 * same two text views.
 */
package com.telneria.module_card.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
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
 * Stateless apart from the log tag and a main-thread handler that every binding produced by
 * getView shares.
 */
class CardTravelCompleteView {
    /**
     * Used only as the tag for the weather failure log.
     */
    val TAG = "CardTravelCompleteView"

    /**
     * Bound to the main looper, so weather results posted through it update views on the UI thread
     * whatever thread the callback arrives on.
     */
    val handler: Handler = Handler(Looper.getMainLooper())


    /**
     * Returns a LastAdapter Type whose onBind block runs again every time a recycled row is bound
     * to a new item, so every listener and style set below is reapplied on each bind.
     */
    @SuppressLint("SetTextI18n")
    fun getView(context: Context): Type<LayoutCardLbsBinding> {
        return Type<LayoutCardLbsBinding>(R.layout.layout_card_lbs).onBind {
            val binding = it.binding
            binding.item?.also { item ->
                val contentInfo = item.moduleInfoDate.contentInfo
                if (contentInfo != null) {
                    // Either list being null ends the bind early, leaving the views as the
                    // previous item left them.
                    if (contentInfo.contentList == null) return@onBind
                    if (contentInfo.messageTravelInfo == null) return@onBind
                    for (bean in contentInfo.contentList) {
                        if (bean.contentName == "预计产生补贴") {
                            binding.tvLocalGooutMoney.setText(bean.contentValue)

                        }
                        if (bean.contentName == "出行时长") {
                            // Splits on "(" and uses only the first two parts: for a value "X(2天)"
                            // the title becomes "X" and the time text becomes "2天", the text
                            // before the last ")".
                            val temp = bean.contentValue?.split("(")
                            if (!temp.isNullOrEmpty() && temp.size >= 2) {
                                binding.tvLocalGooutTimeTitle.setText(temp[0])
                                binding.tvLocalGooutTime.setText(
                                    temp[1].substring(
                                        0,
                                        temp[1].lastIndexOf(")")
                                    )
                                )//取出")"之前的字符串
                            }
                        }

                        if (bean.contentName == "外出信息") {
                            // A value "A-->B" shows A as the source and B as the destination; any
                            // further parts after a second arrow are dropped.
                            val temp = bean.contentValue?.split("-->")
                            if (!temp.isNullOrEmpty() && temp.size >= 2) {
                                binding.tvLocalSource.setText(temp[0])
                                binding.tvLocalDestination.setText(temp[1])
                            }
                        }
                    }

                    // Only "1" and "0" are handled; any other value or null matches no branch and
                    // keeps the previous styling.
                    when (contentInfo.isUsed) {
                        "1" -> {
                            binding.tvLocalHint.setText("你已提交申请")
                            binding.tvLocalSource.setTextColor(Color.parseColor("#63656B"))
                            binding.tvLocalDestination.setTextColor(Color.parseColor("#63656B"))
                            binding.btnLocalDetails.setBackgroundResource(R.drawable.shape_20dp_f7f4ff)
                            binding.btnLocalDetails.setTextColor(Color.parseColor("#2E40D4"))
                            binding.btnLocalApproval.setVisibility(View.GONE)
                            binding.tvLocalGooutTime.setTextColor(Color.parseColor("#63656B"))
                            // This state lets the duration text respond to taps; the click
                            // listener set further down opens the picker.
                            binding.tvLocalGooutTime.setClickable(true)
                        }

                        "0" -> {
                            binding.tvLocalHint.setText("如因公出差，可立即提交申请")
                            binding.tvLocalSource.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalDestination.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalGooutTime.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalGooutTime.setClickable(false)
                            binding.btnLocalApproval.setBackgroundResource(R.drawable.xsz_shape_apply_radius_21b9d1_20)
                            binding.btnLocalApproval.setText("立即申请")
                            binding.btnLocalApproval.setVisibility(View.VISIBLE)
                            binding.btnLocalDetails.setVisibility(View.GONE)
                        }
                    }


                    // Only the first destination city is looked up, and nothing is requested when
                    // the list, its first entry or the name is null.
                    contentInfo.messageTravelInfo.destCityList?.firstOrNull()?.destCityName?.also { cityName ->

                        CardJumpUtil.getWeather(
                            item.moduleInfoDate.mainId ?: "",
                            cityName,
                            object : CardLBSChangeView.WeatherInterface {
                                @SuppressLint("SetTextI18n")
                                override fun onSuccess(
                                    mainId: String,
                                    data: WeatherData
                                ) {
                                    // The row may have been rebound to another item before the
                                    // result arrives, so the result is applied only if the
                                    // binding's current mainId still equals the requested one.
                                    if (mainId == binding.item?.moduleInfoDate?.mainId) {
                                        // Reads only the first forecast entry: the day type before
                                        // noon, otherwise the night type, and an empty string if
                                        // any part is null.
                                        val weather: String =
                                            if (TimeUtils.isAm()) {
                                                data.forecast?.get(0)?.day?.type ?: ""
                                            } else {
                                                data.forecast?.get(0)?.night?.type ?: ""
                                            }
                                        handler.post {
                                            binding.tvWeather.setText(
                                                java.lang.String.format(
                                                    context.getString(
                                                        R.string.lbs_weather,
                                                        weather,
                                                        data.wendu
                                                    )
                                                )
                                            )
                                            // Branches are tried in order and the first substring
                                            // match wins, so a type containing both 晴 and 云 gets
                                            // the sunny background; an empty type falls to the
                                            // unknown image.
                                            when {
                                                weather.contains("晴") -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_sunny)
                                                }

                                                weather.contains("雨") -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_rain)
                                                }

                                                weather.contains("云") -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_cloudy)
                                                }

                                                weather.contains("霾") -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_haze)
                                                }

                                                weather.contains("雪") -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_snow)
                                                }

                                                else -> {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_unkown)
                                                }
                                            }
                                        }
                                    }
                                }

                                // Failures are only logged; the weather text keeps whatever the
                                // row showed before.
                                override fun onFailed(msg: String) {
                                    Log.e(TAG, "onFailed: $msg")
                                }

                            })
                    }

                    binding.lottieAnimationView.apply {
                        // The tag holds the listener added on the previous bind; removing it first
                        // keeps rebinds from stacking several attach listeners on one recycled
                        // view.
                        if (tag != null) {
                            removeOnAttachStateChangeListener(tag as View.OnAttachStateChangeListener)
                        }
                        imageAssetsFolder = "lottie/homeLocal/images"
                        setAnimation("lottie/homeLocal/feixing.json")
                        repeatCount = LottieDrawable.INFINITE
                        // Plays while attached and pauses when detached, so off-screen rows do not
                        // keep animating.
                        val mTmpListener = object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                playAnimation()
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                pauseAnimation()
                            }
                        }
                        addOnAttachStateChangeListener(mTmpListener)
                        // Stored so the next bind can find and remove this exact listener.
                        tag = mTmpListener
                    }

                    // These lines run after the isUsed branch and override it: the details button
                    // ends up hidden in both states and the approval background set for "0" is
                    // replaced.
                    binding.tvLocalAddTitle.setText("订单完成，前往：")
                    binding.tvLocalAddBottom.setTextColor(Color.parseColor("#2C3ED4"))
                    // Copies the destination already set from the route entry; if no such entry
                    // was parsed, it copies whatever text the view held before.
                    binding.tvLocalAddBottom.setText(binding.tvLocalDestination.getText())
                    binding.btnLocalDetails.setVisibility(View.GONE)
                    binding.btnLocalApproval.setBackgroundResource(R.drawable.shape_20dp_2e40d4)
                    binding.conLocalCityTravel.setVisibility(View.GONE)
                    binding.llButton.setVisibility(View.VISIBLE)
                    // Each tap builds a new picker; its callbacks change the travel info bean in
                    // place and update both duration views.
                    binding.tvLocalGooutTime.setOnClickListener {
                        val mCalendarRangePicker = XszCalendarRangePicker(context)
                        setCalendarPickerDataAndView(
                            mCalendarRangePicker,
                            contentInfo.messageTravelInfo,
                            binding.tvLocalGooutTimeTitle,
                            binding.tvLocalGooutTime
                        )
                        // Called after the listeners are attached and before the dialog is shown.
                        mCalendarRangePicker.setSchemeDateByXXQ()
                        mCalendarRangePicker.show()
                    }
                    // Setting a click listener makes a view clickable again, so the "0" state must
                    // disable the duration text a second time here.
                    if (contentInfo.isUsed == "0") binding.tvLocalGooutTime.setClickable(false)
                    binding.btnLocalDetails.setOnClickListener {
                        val bundle = Bundle()
                        // The detail screen receives the item's thirdCode under this bundle key.
                        bundle.putSerializable("KEY_TRIPCODE", contentInfo.thirdCode)
                        ARouter.getInstance().build("/goout/XszGooutDetailActivity")
                            .with(bundle).navigation()
                    }
                    binding.btnLocalApproval.setOnClickListener {
                        // Navigation happens only when dataId is non-null; a null moduleId or
                        // createTime is passed on as an empty string.
                        item.moduleInfoDate.dataId?.also { it1 ->
                            CardJumpUtil.jumpShouZhiPage(
                                it1,
                                item.moduleId ?: "",
                                item.moduleInfoDate.createTime ?: "",
                                contentInfo
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches two listeners to the picker: one validates each range as it is chosen, the other
     * applies the confirmed days to the bean and the two text views.
     */
    private fun setCalendarPickerDataAndView(
        mCalendarRangePicker: XszCalendarRangePicker,
        bean: MessageTravelInfoBean?,
        tvLocalGooutTimeTitle: TextView,
        tvLocalGooutTime: TextView
    ) {
        mCalendarRangePicker.setOnClickPositiveListener(object :
            XszCalendarRangePicker.OnClickPositiveListener {
            // A null list changes nothing; a non-null list is used through its first and last
            // elements as the range start and end.
            override fun onClickPositiveButton(calendars: List<Calendar>?) {
                if (calendars != null) {
                    if (calendars.size == 1) {
                        val canlendar: Calendar = calendars.get(0)
                        // Calendar.MONTH is zero-based, hence the +1: month index 2 is written as
                        // 3, and numbers are not zero-padded.
                        val format =
                            canlendar.get(Calendar.YEAR)
                                .toString() + "-" + (canlendar.get(Calendar.MONTH) + 1) + "-" + canlendar.get(
                                Calendar.DATE
                            )
                        bean?.beginDate = (format)

                        tvLocalGooutTimeTitle.setText((canlendar.get(Calendar.MONTH) + 1).toString() + "月" + canlendar.get(
                            Calendar.DATE
                        ) + "日")
                    } else if (calendars.size > 1) {
                        val startCanlendar: Calendar = calendars.get(0)
                        val endCanlendar: Calendar = calendars.get(calendars.size - 1)
                        tvLocalGooutTimeTitle.setText((startCanlendar.get(Calendar.MONTH) + 1).toString() + "月" + startCanlendar.get(
                            Calendar.DATE
                        ) + "日—" + (endCanlendar.get(Calendar.MONTH) + 1).toString() + "月" + endCanlendar.get(
                            Calendar.DATE
                        ) + "日")
                    }
                    // Runs for single days as well, so one picked day gives equal begin and end
                    // dates, travelDays 1 and the text "1天"; this also overwrites the beginDate
                    // written above with the same value.
                    if (!CommonUtils.isListEmpty(calendars)) {
                        val startCanlendar: Calendar = calendars.get(0)
                        val startformat =
                            startCanlendar.get(Calendar.YEAR)
                                .toString() + "-" + (startCanlendar.get(Calendar.MONTH) + 1) + "-" + startCanlendar.get(
                                Calendar.DATE
                            )
                        val endCanlendar: Calendar = calendars.get(calendars.size - 1)
                        val endformat =
                            endCanlendar.get(Calendar.YEAR)
                                .toString() + "-" + (endCanlendar.get(Calendar.MONTH) + 1) + "-" + endCanlendar.get(
                                Calendar.DATE
                            )
                        bean?.beginDate = (startformat)
                        bean?.endDate = (endformat)
                        // The day count is the number of selected calendars, so picking three
                        // consecutive days yields travelDays 3 and "3天".
                        bean?.travelDays = (calendars.size)
                        tvLocalGooutTime.setText(calendars.size.toString() + "天")
                    }
                }
            }
        })
        mCalendarRangePicker.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            // Out-of-range selections get no handling here.
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onSelectOutOfRange(
                calendar: com.haibin.calendarview.Calendar,
                isOutOfMinRange: Boolean
            ) {

            }

            override fun onCalendarRangeSelect(
                calendar: com.haibin.calendarview.Calendar,
                isEnd: Boolean
            ) {
                // A day carrying a scheme cannot be picked, so the whole selection is cleared.
                if (calendar.hasScheme()) { // 选择无效
                    mCalendarRangePicker.clearSelectRange();
                } else if (isEnd) {// 选择结束回调
                    // While the picker's integer is nonzero, an end event only decrements it and
                    // skips the checks below.
                    if (mCalendarRangePicker.integer
                            .toInt() != 0
                    ) {
                        mCalendarRangePicker.decrement();
                    } else {
                        val selectCalendarRange: List<com.haibin.calendarview.Calendar> = mCalendarRangePicker.getSelectCalendarRange()

                        val firstCalendar: com.haibin.calendarview.Calendar = selectCalendarRange.get(0)
                        val lastCalendar: com.haibin.calendarview.Calendar = selectCalendarRange.get(selectCalendarRange.size - 1)
                        // Compares only the month fields of the first and last selected days;
                        // differing months clear the range with a toast.
                        if (firstCalendar.month != lastCalendar.month) {
                            ToastUtils.showToast("不支持跨月")
                            mCalendarRangePicker.clearSelectRange()
                            return
                        }
                        // Stops at the first selected day that matches a blocked date.
                        var isCotain = false
                        for (c in selectCalendarRange) {
                            val date = mCalendarRangePicker.convertCalendar(c)
                            if (judgeCalendarIsInNoCalendar(date)) {
                                isCotain = true
                                break
                            }
                        }
                        if (isCotain) {
                            ToastUtils.showToast("部分时间区间已存在外出申请")
                            // On overlap the range collapses to the single day that ended the
                            // selection instead of being cleared.
                            mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
                        }
                    }
                }
            }

            // Compares by year-month-day text, so the time of day in either calendar is ignored;
            // an empty blocked list returns false at once.
            fun judgeCalendarIsInNoCalendar(date: Calendar): Boolean {
                val list: List<Calendar> = mCalendarRangePicker.getNoSelectCalendars()
                if (CommonUtils.isListEmpty(list)) return false
                // Same unpadded format as the blocked dates below, so both strings match exactly
                // when the calendar day is the same.
                val d: String = "" + date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(
                    Calendar.DATE
                )
                for (c in list) {
                    val format: String = "" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(
                        Calendar.DATE
                    )
                    if (d == format) return true
                }
                return false
            }
        })
    }
}
