/*
 * Binds the home-feed card for a trip with a subsidy, for items of view type 2019, and handles
 * taps on three of its child views. convert reads only the first moduleInfo. It fills the route,
 * duration and subsidy from labelled content entries and styles the card by the isUsed state. It
 * then asks for weather for the first destination city, guarded by the view's tag, starts a
 * one-shot location request, and sets up a looping Lottie animation tied to window attachment. On
 * the "4" state, tapping the duration opens a date-range picker that setCalendarPickerDataAndView
 * wires up; the chosen dates are written into the MessageTravelInfoBean and the two duration
 * TextViews.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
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
import java.io.Serializable
import java.util.Calendar
import unnamed.isQuickClick

/**
 * 公务用车通过卡片
 */
class GWYCPassProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter sends items reporting this view type to this provider, so the value must not
     * clash with other providers registered on the same adapter.
     */
    override val itemViewType = 2019
    override val layoutId = R.layout.home_item_recommend_gwyc_pass

    init {
        // Only these three ids reach onChildClick; any other child view tap is not routed here.
        addChildClickViewIds(R.id.tv_local_goout_time, R.id.btn_local_details, R.id.btn_local_approval)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfoList = item.moduleInfo
        // The weather view keeps the mainId of the item bound now, so a late reply for an
        // earlier item is not applied.
        helper.getView<TextView>(R.id.tv_weather).tag = moduleInfoList?.firstOrNull()?.mainId
        // The tag is set before this early return, so a recycled view rebound to an item without
        // modules gets a null tag and drops any weather reply still pending for its previous item.
        if (moduleInfoList.isNullOrEmpty()) return

        val moduleInfo = moduleInfoList[0]
        val contentInfo = moduleInfo.contentInfo ?: return
        val contentList = contentInfo.contentList
        if (contentList.isNullOrEmpty()) return
        val messageTravelInfo = contentInfo.messageTravelInfo ?: return

        // Only the three labels below are acted on; other entries are skipped, as are entries
        // whose contentName is null.
        for (contentBean in contentInfo.contentList) {
            val contentType = contentBean.contentName ?: continue
            when (contentType) {
                "外出信息" -> {
                    // A value such as "A-->B" sets source A and destination B, and further
                    // segments are ignored. With fewer than two parts the views keep whatever text
                    // they already held.
                    val streetNames = contentBean.contentValue?.split("-->")
                    if (!streetNames.isNullOrEmpty() && streetNames.size >= 2) {
                        helper.setText(R.id.tv_local_source, streetNames[0])
                            .setText(R.id.tv_local_destination, streetNames[1])
                    }
                }
                "出行时长" -> {
                    // For "Title(2天)", the split gives "Title" and "2天)". The title view gets
                    // "Title", and the time view gets everything before the last ")", here "2天".
                    val timeList = contentBean.contentValue?.split("(")
                    if (!timeList.isNullOrEmpty() && timeList.size >= 2) {
                        helper.setText(R.id.tv_local_goout_time_title, timeList[0]).setText(R.id.tv_local_goout_time, timeList[1].substring(0, timeList[1].lastIndexOf(")")))
                    }
                }
                "预计产生补贴" -> {
                    helper.setText(R.id.tv_local_goout_money, contentBean.contentValue)
                }
            }
        }

        val type = contentInfo.isUsed
        // "4" greys the route text, hides the approval button and shows the details button. "3"
        // uses dark text and styles the approval button as the confirm action. Any other value
        // leaves the styling from an earlier binding of this holder unchanged.
        if ("4" == type) {
            val textColor = Color.parseColor("#63656B")
            helper.setText(R.id.tv_local_hint, "你已确认补贴").setTextColor(R.id.tv_local_source, textColor).setTextColor(R.id.tv_local_destination, textColor).setTextColor(R.id.tv_local_goout_time, textColor)
                .setGone(R.id.btn_local_approval, true).setGone(R.id.btn_local_details, false)
                .setTextColor(R.id.btn_local_details, Color.parseColor("#21B9D1")).setBackgroundResource(R.id.btn_local_details, R.drawable.shape_20dp_effdff)
        } else if ("3" == type) {
            val txColor = Color.parseColor("#151617")
            helper.setText(R.id.tv_local_hint, "因公出差，可立即确认补贴").setTextColor(R.id.tv_local_source, txColor).setTextColor(R.id.tv_local_destination, txColor).setTextColor(R.id.tv_local_goout_time, txColor)
                .setBackgroundResource(
                    R.id.btn_local_approval,
                    R.drawable.xsz_shape_apply_radius_21b9d1_20
                ).setText(R.id.btn_local_approval, "确认补贴").setGone(R.id.btn_local_details, true).setGone(R.id.btn_local_details, false)
        }

        // Counts every destination city, or 0 when the list is null, so "途径0市" is shown for a
        // missing list.
        helper.setText(R.id.tv_route_1, "途径" + (messageTravelInfo.destCityList?.size ?: 0) + "市")

        //目的城市天气查询
        messageTravelInfo.destCityList?.firstOrNull()?.destCityName?.let { destCityName ->
            val tvWeather = helper.getView<TextView>(R.id.tv_weather)
            // The mainId passed here is what onSuccess compares against the view tag; a missing
            // mainId is sent as an empty string.
            CardJumpUtil.getWeather(moduleInfo.mainId?:"", destCityName, object : CardLBSChangeView.WeatherInterface {
                override fun onSuccess(destinationId: String, weatherDataInfo: WeatherData) {
                    // Weather is only applied when the id passed back equals the mainId of the
                    // card bound to this view now.
                    if (destinationId == tvWeather.tag) {
                        // Falls back to "晴" when there is no forecast. Otherwise it takes the
                        // first forecast entry's day type before noon and its night type after,
                        // again falling back to "晴" when the type is null.
                        var weather = "晴"
                        if (null != weatherDataInfo.forecast) {
                            weather = if (TimeUtils.isAm()) {
                                weatherDataInfo.forecast?.get(0)?.day?.type ?: "晴"
                            } else {
                                weatherDataInfo.forecast?.get(0)?.night?.type ?: "晴"
                            }
                        }
                        val finalWeather = weather
                        try {
                            // Posting moves the update onto the view's UI thread whatever thread
                            // the callback arrives on. A null temperature is shown as 20.
                            tvWeather.post {
                                tvWeather.text = String.format(context.getString(R.string.lbs_weather, finalWeather, weatherDataInfo.wendu?:20))
                                // The first matching keyword in this order picks the background.
                                // For example, "晴转多云" shows sunny because "晴" is checked before
                                // "云", and "雷阵雨" shows rain. Text matching none of the five
                                // keywords gets the unknown image.
                                if (finalWeather.contains("晴")) {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_sunny)
                                } else if (finalWeather.contains("雨")) {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_rain)
                                } else if (finalWeather.contains("云")) {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_cloudy)
                                } else if (finalWeather.contains("霾")) {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_haze)
                                } else if (finalWeather.contains("雪")) {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_snow)
                                } else {
                                    tvWeather.setBackgroundResource(R.mipmap.xsz_weather_home_unkown)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // On failure the weather view keeps its previous text and background.
                override fun onFailed(msg: String) {
                }
            })
        }

        //城市定位
        LocationUtils().startLocationOnce(object : AMapLocationListener {
            // Writes through the holder captured at bind time. A null location or city is passed
            // to setText as null, and the title and colour are set either way.
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                helper.setText(R.id.tv_local_add_bottom, aMapLocation?.city)
                    .setText(R.id.tv_local_add_title, "公务用车，途径：")
                    .setTextColor(R.id.tv_local_add_bottom, Color.parseColor("#21B9D1"))
            }
        })

        val animationView = helper.getView<LottieAnimationView>(R.id.lottie_animation_view)
        // The tag holds the listener added by the previous binding of this recycled view. Removing
        // it first keeps only one attach listener at a time, so repeated binds do not stack
        // play/pause handlers.
        if (null != animationView.tag) {
            animationView.removeOnAttachStateChangeListener(animationView.tag as View.OnAttachStateChangeListener?)
        }
        animationView.setImageAssetsFolder("lottie/homeLocal/images")
        animationView.setAnimation("lottie/homeLocal/chuxin.json")
        // The loop is endless; actual playback is driven only by the attach listener below.
        animationView.setRepeatCount(LottieDrawable.INFINITE)

        // These visibilities are fixed on every bind whatever the item contains: route count and
        // button row shown, address line and local-city block hidden.
        helper
                .setGone(R.id.iv_ic_address_line2_1, true)
                .setGone(R.id.tv_route_1, false)
                .setGone(R.id.con_local_city_travel, true)
                .setGone(R.id.rl_city_travel, false)
                .setGone(R.id.ll_button, false)
        // Plays while the card is on screen and pauses when it is detached, so scrolled-away cards
        // stop animating.
        val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                animationView.playAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animationView.pauseAnimation()
            }
        }
        animationView.addOnAttachStateChangeListener(listener)
        // Stored so the next bind of this view can find and remove it.
        animationView.tag = listener

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // super runs before the quick-click guard, so only this provider's handling is skipped on
        // rapid repeat taps.
        if (view.isQuickClick()) return

        val moduleInfoList = data.moduleInfo
        if (moduleInfoList.isNullOrEmpty()) return

        val moduleInfo = moduleInfoList[0]
        val contentInfo = moduleInfo.contentInfo ?: return
        when (view.id) {
            R.id.tv_local_goout_time -> {
                val type = contentInfo.isUsed
                // Rescheduling is offered only in the "4" state; in any other state a tap on the
                // duration does nothing.
                if ("4" == type) {
                    //改期
                    val mLocalGooutTimeTitle = helper.getView<TextView>(R.id.tv_local_goout_time_title)
                    val mLocalGooutTime = helper.getView<TextView>(R.id.tv_local_goout_time)
                    // A new picker is built per tap. Its listeners are attached before show so the
                    // first selection is already handled, and setSchemeDateByXXQ marks the scheme
                    // dates that the range listener refuses.
                    val mCalendarRangePicker = XszCalendarRangePicker(context)
                    setCalendarPickerDataAndView(mCalendarRangePicker, contentInfo.messageTravelInfo, mLocalGooutTimeTitle, mLocalGooutTime)
                    //设置可选择日期
                    mCalendarRangePicker.setSchemeDateByXXQ()
                    mCalendarRangePicker.show()
                }
            }
            R.id.btn_local_details -> {
                //详情,跳到外出详情
                val bundle = Bundle()
                // The trip is identified to the detail page only by thirdCode under
                // "KEY_TRIPCODE".
                bundle.putSerializable("KEY_TRIPCODE", contentInfo.thirdCode as Serializable?)
                ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle).navigation()
            }
            R.id.btn_local_approval -> {
                //收支页面
                contentInfo.let {
                    // Missing ids and time are sent as empty strings rather than blocking the
                    // jump.
                    val bizId = moduleInfo.dataId?:""
                    val moduleId = data.moduleId?:""
                    val occurAt = moduleInfo.createTime?:""
                    CardJumpUtil.jumpShouZhiPage(bizId, moduleId, occurAt, it)
                }
            }
        }
    }

    /**
     * Sets up both picker callbacks. The confirm callback updates the bean in place, so the item's
     * own travel info changes, and it rewrites both TextViews. The range callback enforces the
     * selection rules: no scheme dates, no range crossing a month, and no dates listed in
     * noSelectCalendars.
     */
    private fun setCalendarPickerDataAndView(mCalendarRangePicker: XszCalendarRangePicker, beanDateTime: MessageTravelInfoBean?, mLocalGooutTimeTitle: TextView, mLocalGooutTime: TextView) {
        mCalendarRangePicker.setOnClickPositiveListener(object : XszCalendarRangePicker.OnClickPositiveListener {
            override fun onClickPositiveButton(calendarList: MutableList<out Calendar>?) {
                if (calendarList != null) {
                    if (calendarList.size == 1) {
                        val calendar: Calendar = calendarList[0]
                        // 单选逻辑
                        val time = calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DATE]
                        beanDateTime?.beginDate = time
                        mLocalGooutTimeTitle.text = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DATE]}日"
                    } else if (calendarList.size > 1) {
                        //选择了多个
                        val beginCalendar: Calendar = calendarList[0]
                        val endCalendar: Calendar = calendarList[calendarList.size - 1]
                        //设置日期
                        val sb = StringBuilder()
                        // Uses the first and last entries, so a 5–7 March pick gives "3月5日—3月7日".
                        // This relies on the list arriving in date order.
                        sb.append(beginCalendar[Calendar.MONTH] + 1).append("月").append(beginCalendar[Calendar.DATE]).append("日—").append(endCalendar[Calendar.MONTH] + 1).append("月").append(endCalendar[Calendar.DATE]).append("日")
                        mLocalGooutTimeTitle.text = "$sb"
                    }
                    // For a single date this block sets beginDate again and makes endDate equal to
                    // it, with one travel day.
                    if (!CommonUtils.isListEmpty(calendarList)) {
                        val beginCalendar: Calendar = calendarList[0]
                        val endCalendar: Calendar = calendarList[calendarList.size - 1]
                        val beginDate: String = beginCalendar[Calendar.YEAR].toString() + "-" + (beginCalendar[Calendar.MONTH] + 1) + "-" + beginCalendar[Calendar.DATE]
                        val endDate: String = endCalendar[Calendar.YEAR].toString() + "-" + (endCalendar[Calendar.MONTH] + 1) + "-" + endCalendar[Calendar.DATE]
                        beanDateTime?.beginDate = beginDate
                        beanDateTime?.endDate = endDate
                        // The day count is the number of picked dates, so 5–7 March gives 3 and
                        // the text "3天".
                        beanDateTime?.travelDays = calendarList.size
                        mLocalGooutTime.text = "${calendarList.size}天"
                    }
                }
            }
        })
        mCalendarRangePicker.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
            }

            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                // A date carrying a scheme cannot start or end a range; tapping one clears the
                // whole selection.
                if (calendar.hasScheme()) {
                    mCalendarRangePicker.clearSelectRange()
                } else {
                    if (isEnd) {
                        // While this counter is non-zero, each end event only decrements it and
                        // skips every check below.
                        if (mCalendarRangePicker.integer != 0) {
                            mCalendarRangePicker.decrement()
                            return
                        }
                        val selectCalendarList: MutableList<com.haibin.calendarview.Calendar> = mCalendarRangePicker.selectCalendarRange
                        val startCalendar: com.haibin.calendarview.Calendar = selectCalendarList[0]
                        val endCalendar: com.haibin.calendarview.Calendar = selectCalendarList[selectCalendarList.size - 1]
                        // Only the month fields are compared, so 30 March to 2 April is rejected
                        // and cleared with a toast.
                        if (startCalendar.month != endCalendar.month) {
                            ToastUtils.showToast("不支持跨月")
                            mCalendarRangePicker.clearSelectRange()
                            return
                        }
                        var beyondScopeFlag = false
                        // Each picked date is converted to a java.util.Calendar and checked; the
                        // scan stops at the first date found in noSelectCalendars.
                        for (tempCalendar in selectCalendarList) {
                            val convertCalendar: Calendar = mCalendarRangePicker.convertCalendar(tempCalendar)
                            val r = judgeCalendarIsInNoCalendar(convertCalendar)
                            if (r) {
                                beyondScopeFlag = true
                                break
                            }
                        }
                        if (beyondScopeFlag) {
                            ToastUtils.showToast("部分时间区间已存在外出申请")
                            // On a clash the selection shrinks to the single date just tapped, not
                            // cleared.
                            mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
                        }
                    }
                }
            }

            // Compares by the year-month-day key so time of day is ignored. Returns false when
            // noSelectCalendars is empty and true on the first matching day.
            fun judgeCalendarIsInNoCalendar(calendar: Calendar): Boolean {
                var flag = false
                val noSelectCalendars = mCalendarRangePicker.noSelectCalendars
                if (!CommonUtils.isListEmpty(noSelectCalendars)) {
                    for (selectCalendar in noSelectCalendars) {
                        // The keys join year, month+1 and day with "-", so 5 March 2024
                        // becomes "2024-3-5".
                        val selectDay: String = selectCalendar[Calendar.YEAR].toString() + "-" + (selectCalendar[Calendar.MONTH] + 1) + "-" + selectCalendar[Calendar.DATE]
                        val nowDay: String = calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DATE]
                        if (selectDay == nowDay) {
                            return true
                        }
                    }
                }
                return flag
            }
        })
    }
}
