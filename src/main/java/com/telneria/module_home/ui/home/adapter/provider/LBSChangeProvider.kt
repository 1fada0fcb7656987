/*
 * Renders a home-feed card for a detected trip, shown when the user's location changes. convert
 * reads the first moduleInfo entry and walks its content list by name to fill the route, duration
 * and subsidy rows. It then sets the styling from allowanceType and isUsed, starts a looping
 * Lottie animation tied to window attachment, and asks for a one-off location and the
 * destination's weather. The weather view's tag holds the bound mainId, so an asynchronous weather
 * reply only updates the item still shown. Taps on the three views registered in init reach
 * onChildClick, where the duration row opens a date range picker wired by
 * setCalendarPickerDataAndView.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.utils.LocationUtils
import com.telneria.gwyc.sdk.entity.bean.WeatherData
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.MessageTravelInfoBean
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_card.view.CardLBSChangeView
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import unnamed.isQuickClick

/**
 * @description 定位变化 外出提示卡片
 **/
class LBSChangeProvider : BaseItemProvider<CardListModel>() {
    /**
     * The adapter uses this key to send items of this type to this provider, so it must differ
     * from the types of other providers registered in the same adapter.
     */
    override val itemViewType: Int = 2018

    /**
     * The layout inflated for each card; it must contain every view id referenced in convert and
     * onChildClick.
     */
    override val layoutId: Int = R.layout.home_item_recommend_lbs_change

    /**
     * Only the views registered here reach onChildClick. An id handled in onChildClick's when but
     * missing from this list would never be delivered.
     */
    init {
        addChildClickViewIds(
            R.id.tv_local_goout_time,
            R.id.btn_local_details,
            R.id.btn_local_approval
        )
    }

    /**
     * Binds one card in place. When moduleInfo is null or empty, or contentInfo or
     * messageTravelInfo is null, it returns early and leaves the views as the previous bind set
     * them. An empty contentList does the same.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo
        // The weather view keeps the mainId of the item bound now, so a late reply for an
        // earlier item is not applied.
        helper.getView<TextView>(R.id.tv_weather).tag = moduleInfo?.firstOrNull()?.mainId
        // The tag is set before this return, so an item without moduleInfo leaves a null tag. No
        // pending weather reply for an earlier item can then match this view.
        if (moduleInfo.isNullOrEmpty()) return
        with(moduleInfo[0]) {
            // The content label lets the weather step use return@content when the destination city
            // name is null. That skips only the weather request and keeps everything bound before
            // it.
            run content@{
                // 数据渲染
                contentInfo?.run {
                    // run is inline, so this plain return leaves convert itself, not just the run
                    // block, and nothing below is bound.
                    if (contentList.isNullOrEmpty()) return
                    messageTravelInfo?.run {
                        //必要 数据渲染
                        contentList.forEach {
                            it.contentName?.run {
                                when (this) {
                                    "外出信息" -> {
                                        val contentValue = it.contentValue
                                        if (contentValue.isNullOrBlank()) return@forEach
                                        // The route value has the form "source-->destination", so
                                        // "A-->B" gives ["A", "B"]. A value without the arrow
                                        // yields one part and is skipped. Parts beyond the second
                                        // are ignored.
                                        val split = contentValue.split("-->")
                                        if (split.size < 2) return@forEach
                                        // allowanceType 1 shows the city-travel row and hides the
                                        // other route row. Any other value, null included, does
                                        // the reverse, so exactly one route row is visible.
                                        if (allowanceType == 1) {
                                            helper.setGone(R.id.con_local_city_travel, false)
                                                .setGone(R.id.rl_city_travel, true)
                                                .setText(R.id.tv_local_city_source, split[0])
                                                .setText(R.id.tv_local_city_destination, split[1])
                                        } else {
                                            helper.setGone(R.id.con_local_city_travel, true)
                                                .setGone(R.id.rl_city_travel, false)
                                                .setText(R.id.tv_local_source, split[0])
                                                .setText(R.id.tv_local_destination, split[1])
                                        }
                                    }
                                    "出行时长" -> {
                                        // For the meal allowance, the row title is a fixed label
                                        // and the value is the meal kind mapped from mealType. An
                                        // unrecognised mealType shows the combined label. This
                                        // branch does not read contentValue.
                                        if (allowanceType == 1) { // 餐补
                                            if (mealType != null) {
                                                when (mealType) {
                                                    "lunch" -> {
                                                        helper.setText(
                                                            R.id.tv_local_goout_time_title,
                                                            "误餐类型"
                                                        )
                                                            .setText(R.id.tv_local_goout_time, "午餐")
                                                    }
                                                    "breakfast" -> {
                                                        helper.setText(
                                                            R.id.tv_local_goout_time_title,
                                                            "误餐类型"
                                                        )
                                                            .setText(R.id.tv_local_goout_time, "早餐")
                                                    }
                                                    "dinner" -> {
                                                        helper.setText(
                                                            R.id.tv_local_goout_time_title,
                                                            "误餐类型"
                                                        )
                                                            .setText(R.id.tv_local_goout_time, "晚餐")
                                                    }
                                                    else -> {
                                                        helper.setText(
                                                            R.id.tv_local_goout_time_title,
                                                            "误餐类型"
                                                        )
                                                            .setText(
                                                                R.id.tv_local_goout_time,
                                                                "早/午/晚餐"
                                                            )
                                                    }
                                                }
                                            } else {
                                                // 无餐别时显示开始日期与天数
                                                helper.setText(
                                                    R.id.tv_local_goout_time_title,
                                                    beginDate
                                                )
                                                    .setText(
                                                        R.id.tv_local_goout_time,
                                                        "${travelDays ?: ""}天"
                                                    )
                                            }
                                        } else {
                                            // Other allowance types parse contentValue as
                                            // "title(duration)". For example, "出行时长(3天)" splits on
                                            // "(" into "出行时长" and "3天)", and the second part is
                                            // cut at its last ")" to give "3天". A value with no
                                            // "(" is skipped.
                                            val timeStr = it.contentValue
                                            if (timeStr.isNullOrBlank()) return@forEach
                                            val split = timeStr.split("(")
                                            if (split.size < 2) return@forEach
                                            // 出行时长拼接
                                            val travelTime = split[1]
                                                .substring(
                                                    0,
                                                    split[1].lastIndexOf(")")
                                                )
                                            helper.setText(
                                                R.id.tv_local_goout_time_title,
                                                split[0]
                                            )
                                                .setText(
                                                    R.id.tv_local_goout_time,
                                                    travelTime
                                                )
                                        }
                                    }
                                    "预计产生补贴" -> {
                                        // For the meal allowance, the text is built from
                                        // allowanceAmount with two decimals, so 25 gives
                                        // "误餐补助25.00元". Any other type shows contentValue
                                        // unchanged.
                                        helper.setText(
                                            R.id.tv_local_goout_money, if (allowanceType == 1) {
                                                "误餐补助" + String.format(
                                                    "%.2f",
                                                    allowanceAmount?.toFloat()
                                                ) + "元"
                                            } else {
                                                it.contentValue
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        // A null allowanceType skips this block and leaves the arrow and enabled
                        // state from the previous bind. Type 1 removes the arrow and disables the
                        // row, matching onChildClick, which ignores taps on it for that type.
                        allowanceType?.run {
                            val tvLocalGooutTime: TextView = helper.getView(R.id.tv_local_goout_time)
                            if (this == 1) {
                                tvLocalGooutTime.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null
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
                        // 是否提交外出申请
                        when (isUsed) {
                            "1" -> {
                                // 已提交布局
                                // 更新提醒说明文字
                                helper.setText(
                                    R.id.tv_local_hint,
                                    if (!TextUtils.isEmpty(mealType)) {
                                        "${updateTime}生成了一条误餐补贴记录"
                                    } else {
                                        "你已提交申请"
                                    }
                                )

                                // A submitted card uses the lighter grey. Any isUsed value other
                                // than "1" or "0" leaves the hint, colours and buttons from the
                                // previous bind.
                                helper.setTextColor(
                                    R.id.tv_local_source,
                                    Color.parseColor("#63656B")
                                )
                                    .setTextColor(
                                        R.id.tv_local_destination,
                                        Color.parseColor("#63656B")
                                    )

                                // Both isUsed branches show the button bar. What differs between
                                // them is which of the two buttons below is visible.
                                helper.setGone(R.id.ll_button, false)

                                // A submitted card offers only the details button. An unsubmitted
                                // one offers only the approval button, so after either branch
                                // exactly one of the two is visible.
                                helper.setGone(R.id.btn_local_approval, true)
                                helper.setGone(R.id.btn_local_details, false)
                            }
                            "0" -> {
                                // 未提交布局
                                // 更新提醒说明文字
                                helper.setText(
                                    R.id.tv_local_hint,
                                    if (!TextUtils.isEmpty(mealType)) {
                                        "${updateTime}生成了一条误餐补贴记录"
                                    } else {
                                        "如因公出差，可立即提交外出申请"
                                    }
                                )

                                // Both branches set the colour of both route texts. A recycled
                                // holder therefore never keeps the other state's colour.
                                helper.setTextColor(
                                    R.id.tv_local_source,
                                    Color.parseColor("#151617")
                                )
                                    .setTextColor(
                                        R.id.tv_local_destination,
                                        Color.parseColor("#151617")
                                    )

                                helper.setGone(R.id.ll_button, false)

                                helper.setGone(R.id.btn_local_approval, false)
                                helper.setGone(R.id.btn_local_details, true)
                            }
                        }

                        // The listener from the previous bind is stored in the view's tag and
                        // removed here. Without that, every rebind of a recycled holder would
                        // stack another listener. The cast relies on the tag holding nothing but
                        // such a listener.
                        helper.getView<LottieAnimationView>(R.id.lottie_animation_view)?.apply {
                            // 移除上一次的监听
                            if (tag != null) {
                                removeOnAttachStateChangeListener(tag as View.OnAttachStateChangeListener)
                            }

                            // 占位动画
                            imageAssetsFolder = "lottie/homeLocal/images"
                            // The animation is reloaded on every bind. A repeatCount of -1 is
                            // Lottie's value for looping without end.
                            setAnimation("lottie/homeLocal/luxiang.json")
                            repeatCount = -1

                            // The animation plays while the view is attached to a window and
                            // pauses when it is detached, so cards scrolled off screen stop
                            // animating.
                            val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    playAnimation()
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    pauseAnimation()
                                }
                            }

                            // 添加依附变化监听器
                            addOnAttachStateChangeListener(onAttachStateChangeListener)

                            // 将监听器存储为视图的 tag
                            tag = onAttachStateChangeListener
                        }

                        // 地址
                        val mLocationUtils = LocationUtils()
                        // A new LocationUtils is created on each bind. The callback writes a fixed
                        // title and amapLocation's city into this holder's views. A null location
                        // passes a null city.
                        mLocationUtils.startLocationOnce(object : AMapLocationListener {
                            override fun onLocationChanged(amapLocation: AMapLocation?) {
                                helper.setText(R.id.tv_local_add_title, "定位位置显示，您在：")
                                helper.setText(R.id.tv_local_add_bottom, amapLocation?.city)
                            }
                        })

                        // 天气
                        val destCityList = destCityList
                        // Only the first destination city is used. A null or empty list skips the
                        // request and leaves the weather text as it was.
                        if (!destCityList.isNullOrEmpty()) {
                            // If destCityName is null, the request is never made: the argument's
                            // return@content leaves the content run first. A null mainId is sent
                            // as an empty string.
                            val bean = destCityList[0]
                            val tvWeather = helper.getView<TextView>(R.id.tv_weather)
                            // 网络请求 更新天气
                            CardJumpUtil.getWeather(
                                cityName = bean?.destCityName ?: return@content,
                                id = mainId ?: "",
                                weatherInterface = object : CardLBSChangeView.WeatherInterface {
                                    // The id returned with the reply is compared against the tag
                                    // that convert set to the bound mainId. A reply for an item
                                    // that has since been rebound to another mainId is dropped.
                                    override fun onSuccess(id: String, weatherData: WeatherData) {
                                        // Only a response whose id matches the mainId of the
                                        // item bound to this view now updates it.
                                        if (id == tvWeather.tag) {
                                            // Before noon the day forecast of the first entry is
                                            // used; otherwise the night forecast is used. A
                                            // missing type falls back to "晴". With a null forecast
                                            // the night branch runs and also ends with "晴".
                                            val type =
                                                (if (weatherData.forecast != null && TimeUtils.isAm()) {
                                                    weatherData.forecast?.get(0)?.day?.type
                                                        ?: "晴"
                                                } else {
                                                    weatherData.forecast?.get(0)?.night?.type
                                                        ?: "晴"
                                                })
                                            try {
                                                // post queues the update on the view's UI thread, so
                                                // it works whichever thread delivers the reply.
                                                tvWeather.post {
                                                    // The text comes from the lbs_weather string
                                                    // resource, filled with the type and the
                                                    // temperature. A null wendu shows 20.
                                                    tvWeather.text = String.format(
                                                        context.getString(
                                                            R.string.lbs_weather,
                                                            type,
                                                            weatherData.wendu ?: 20
                                                        )
                                                    )
                                                    // The first keyword matched, in this order, picks
                                                    // the icon. "雨夹雪" contains 雨 before 雪 is checked, so
                                                    // it shows rain. "多云转晴" matches 晴 first and shows
                                                    // sunny.
                                                    val weatherIconResId = when {
                                                        type.contains("晴") -> R.mipmap.xsz_weather_home_sunny
                                                        type.contains("雨") -> R.mipmap.xsz_weather_home_rain
                                                        type.contains("云") -> R.mipmap.xsz_weather_home_cloudy
                                                        type.contains("霾") -> R.mipmap.xsz_weather_home_haze
                                                        type.contains("雪") -> R.mipmap.xsz_weather_home_snow
                                                        else -> R.mipmap.xsz_weather_home_unkown
                                                    }
                                                    // The icon is applied as the view's background, not
                                                    // as a compound drawable, and replaces any earlier
                                                    // background.
                                                    tvWeather.setBackgroundResource(weatherIconResId)
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }

                                    // A failed request changes nothing, so the weather text from
                                    // the previous bind stays.
                                    override fun onFailed(msg: String) {
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects the picker's confirm listener and range-select listener to the card, but does not
     * show the picker. On confirm, the chosen dates are written into bean and into the two text
     * views passed in. The range listener checks each selection while the user is picking.
     */
    private fun setCalendarPickerDataAndView(
        mCalendarRangePicker: XszCalendarRangePicker,
        bean: MessageTravelInfoBean?,
        tvLocalGooutTimeTitle: TextView, tvLocalGooutTime: TextView
    ) {
        mCalendarRangePicker.setOnClickPositiveListener(object :
            XszCalendarRangePicker.OnClickPositiveListener {
            // list holds the selected days from first to last. One day gives a title like "3月5日",
            // built from MONTH plus one because Calendar.MONTH counts from zero (MONTH 2 and DATE
            // 5). Several days give "M月D日—M月D日" from the first and last entries.
            override fun onClickPositiveButton(list: List<Calendar?>?) {
                //这里是拿到所选区域日期
                if (list != null) {
                    if (list.size == 1) {
                        val calendar = list[0]
                        val beginDate =
                            calendar!!.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                                Calendar.DATE
                            ).toString()
                        bean?.beginDate = beginDate
                        tvLocalGooutTimeTitle.text =
                            "${(calendar.get(Calendar.MONTH) + 1)}月${calendar.get(Calendar.DATE)}日"
                    } else if (list.size > 1) {
                        val startCalendar = list[0]
                        val endCalendar = list[list.size - 1]
                        tvLocalGooutTimeTitle.text =
                            "${(startCalendar!!.get(Calendar.MONTH) + 1)}月${startCalendar.get(Calendar.DATE)}日—${
                                (endCalendar!!.get(Calendar.MONTH) + 1)
                            }月${endCalendar.get(Calendar.DATE)}日"
                    }
                    // For any non-empty list, beginDate and endDate are written as year-month-day
                    // without zero padding. travelDays becomes the count of selected days, so
                    // three days show "3天". For a single day this writes the same beginDate as
                    // above.
                    if (!CommonUtils.isListEmpty(list)) {
                        val startCalendar = list[0]
                        val beginDate =
                            startCalendar!!.get(Calendar.YEAR).toString() + "-" + (startCalendar.get(
                                Calendar.MONTH
                            ) + 1) + "-" + startCalendar.get(Calendar.DATE).toString()
                        val endCalendar = list[list.size - 1]
                        val endDate =
                            endCalendar!!.get(Calendar.YEAR).toString() + "-" + (endCalendar.get(
                                Calendar.MONTH
                            ) + 1) + "-" + endCalendar.get(Calendar.DATE).toString()
                        bean?.beginDate = beginDate
                        bean?.endDate = endDate
                        bean?.travelDays = list.size
                        tvLocalGooutTime.text = list.size.toString() + "天"
                    }
                }
            }
        }).setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) {

            }

            // Called as each end of the range is tapped. Tapping a day that carries a scheme
            // clears the whole selection.
            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                if (calendar.hasScheme()) {
                    mCalendarRangePicker.clearSelectRange()
                    return
                }
                if (isEnd) {
                    // While the picker's integer is non-zero, an end tap only calls decrement and
                    // skips every check below.
                    if (mCalendarRangePicker.integer != 0) {
                        mCalendarRangePicker.decrement()
                        return
                    }

                    val selectCalendarRange = mCalendarRangePicker.selectCalendarRange
                    val startCalendar = selectCalendarRange[0] as com.haibin.calendarview.Calendar
                    val endCalendar =
                        selectCalendarRange[selectCalendarRange.size - 1] as com.haibin.calendarview.Calendar

                    //判断跨月，如果有跨月的情况，则清空日期
                    if (startCalendar.month != endCalendar.month) {
                        ToastUtils.showToast("不支持跨月")
                        mCalendarRangePicker.clearSelectRange()
                        return
                    }

                    //如果一个日期区间包含不可点击的日期，则只选中当前点击的日期
                    var hasInDisableSelectCalendars = false
                    // Each day of the range is converted to java.util.Calendar and looked up in
                    // the disabled days. The first match ends the search.
                    for (calendar1 in selectCalendarRange) {
                        if (judgeCalendarIsInNoCalendar(
                                mCalendarRangePicker.convertCalendar(
                                    calendar1 as com.haibin.calendarview.Calendar
                                )
                            )
                        ) {
                            hasInDisableSelectCalendars = true
                            break
                        }
                    }
                    if (hasInDisableSelectCalendars) {
                        ToastUtils.showToast("部分时间区间已存在外出申请")
                        // The selection collapses to the day just tapped, which becomes both start
                        // and end.
                        mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
                    }
                }
            }

            /**
             * 判断日期是否是不可选日期
             *
             * @param calendar 日期
             * @return true，不可选，false，可选
             */
            fun judgeCalendarIsInNoCalendar(calendar: Calendar): Boolean {
                // Days are compared as year-month-day strings, so the time of day is ignored. An
                // empty list of disabled days means every day can be selected. Each call scans the
                // whole list.
                val noSelectCalendars = mCalendarRangePicker.noSelectCalendars
                if (CommonUtils.isListEmpty(noSelectCalendars)) {
                    return false
                }
                for (noCalendar in noSelectCalendars) {
                    val calendarDay = calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(
                        Calendar.MONTH
                    ) + 1).toString() + "-" + calendar.get(
                        Calendar.DAY_OF_MONTH
                    ).toString()
                    val noCalendarDay =
                        (noCalendar as Calendar).get(Calendar.YEAR).toString() + "-" + (noCalendar.get(Calendar.MONTH) + 1).toString() + "-" + noCalendar.get(
                            Calendar.DAY_OF_MONTH
                        ).toString()
                    if (calendarDay == noCalendarDay) {
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Calls super first and drops rapid repeat taps through isQuickClick. It then dispatches on
     * the view id, using the first moduleInfo entry's contentInfo.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        val moduleInfo = data.moduleInfo
        if (moduleInfo.isNullOrEmpty()) return
        with(moduleInfo[0]) {
            // 点击事件
            contentInfo?.run content@{
                when (view.id) {
                    R.id.tv_local_goout_time -> {
                        // 餐补 补贴金额不能修改
                        if (messageTravelInfo?.allowanceType == 1) {
                            return@content
                        }
                        // A new picker is built for each tap. The two text views are passed in so
                        // that confirming updates the card directly. setSchemeDateByXXQ runs after
                        // the listeners are set and before show.
                        val mCalendarRangePicker = XszCalendarRangePicker(context)
                        var tvLocalGooutTimeTitle: TextView = helper.getView(R.id.tv_local_goout_time_title)
                        var tvLocalGooutTime: TextView = helper.getView(R.id.tv_local_goout_time)
                        setCalendarPickerDataAndView(
                            mCalendarRangePicker,
                            messageTravelInfo,
                            tvLocalGooutTimeTitle,
                            tvLocalGooutTime
                        )
                        mCalendarRangePicker.setSchemeDateByXXQ()
                        // 显示
                        mCalendarRangePicker.show()
                    }
                    R.id.btn_local_details -> {// 去外出重构侧 详情页
                        val bundle = Bundle().apply {
                            // The contentInfo's thirdCode is sent to the detail screen under the
                            // KEY_TRIPCODE key.
                            putSerializable("KEY_TRIPCODE", this@content.thirdCode)
                        }
                        ARouter.getInstance()
                            .build("/goout/XszGooutDetailActivity")
                            .with(bundle)
                            .navigation()
                    }
                    R.id.btn_local_approval -> {// 去外出重构侧 流程详情
                        // A null dataId, moduleId or createTime is passed as an empty string. The
                        // whole contentInfo goes as the last argument.
                        CardJumpUtil.jumpShouZhiPage(dataId ?: "", data.moduleId ?: "", createTime ?: "", this@content)
                    }
                }
            }
        }
    }

}
