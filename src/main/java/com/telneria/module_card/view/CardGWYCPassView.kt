/*
 * Builds the LastAdapter row type for the travel-allowance card and fills it in onBind from the
 * first module's contentInfo. Route, duration and amount come from named entries in contentList,
 * and isUsed switches the hint and which button shows. A weather lookup for the first destination
 * city and a one-shot location request fill more labels later from their callbacks. Tapping the
 * duration opens a range picker, set up by setCalendarPickerDataAndView, which writes the chosen
 * dates back into the same messageTravelInfo bean and onto the two duration labels. The details
 * and confirm buttons hand thirdCode or the item ids to ARouter or CardJumpUtil.
 */
package com.telneria.module_card.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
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
 * One instance can serve many bound rows, and every weather callback from those rows shares the
 * single main-looper handler below.
 */
class CardGWYCPassView {

    val TAG = "CardGWYCPassView"
    /**
     * Weather results are posted through this handler, so tvWeather is only touched on the main
     * thread, whatever thread the callback runs on.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The context is captured by the bind closures, which use it for the weather string resource
     * and to build a new picker on each tap.
     */
    fun getView(context: Context): Type<LayoutCardLbsBinding> {
        return Type<LayoutCardLbsBinding>(R.layout.layout_card_lbs)
                .onBind {
                    val binding = it.binding
                    // Any missing piece on this chain, or a null contentList or messageTravelInfo
                    // below, returns before anything is written, so a recycled row keeps the texts
                    // and listeners from its previous item.
                    val dataItem = binding.item
                    val contentInfo = dataItem?.moduleInfo?.get(0)?.contentInfo
                            ?: return@onBind
                    contentInfo.contentList ?: return@onBind
                    contentInfo.messageTravelInfo ?: return@onBind
                    // Entries are matched by exact name, and if a name appears twice the later
                    // entry overwrites the earlier one's text.
                    contentInfo.contentList.forEach { bean ->
                        if (bean.contentName == "预计产生补贴") {
                            binding.tvLocalGooutMoney.text = bean.contentValue
                        }
                        if (bean.contentName == "出行时长") {
                            val contentValue = bean.contentValue
                            // A value like "3月1日(2天)" splits into "3月1日" for the title and "2天)"
                            // for the time, which is then cut at its last ")" to give "2天". That
                            // is the same title/time pair the picker writes.
                            val content: List<String>? =
                                    contentValue?.split("(")
                            if (content != null && content.size >= 2) {
                                binding.tvLocalGooutTimeTitle.text = content[0]
                                binding.tvLocalGooutTime.text =
                                        content[1].substring(0, content[1].lastIndexOf(")"))
                            }
                        }
                        if (bean.contentName == "外出信息") {
                            val contentValue = bean.contentValue
                            // A value "A-->B" puts A in source and B in destination. Any segments
                            // after the second are ignored, and a value without the separator
                            // leaves both labels unchanged.
                            val route = contentValue?.split("-->")
                            if (route != null && route.size >= 2) {
                                binding.tvLocalSource.text = route[0]
                                binding.tvLocalDestination.text = route[1]
                            }
                        }
                    }

                    // 3：待确认  4：已确认
                    when (contentInfo.isUsed) {
                        "4" -> {
                            // Confirmed state: the date label stays clickable, the approval button
                            // is hidden, and only the details button is shown.
                            binding.tvLocalHint.text = "你已确认补贴"
                            binding.tvLocalSource.setTextColor(Color.parseColor("#63656B"))
                            binding.tvLocalDestination.setTextColor(Color.parseColor("#63656B"))
                            binding.tvLocalGooutTime.setTextColor(Color.parseColor("#63656B"))
                            binding.tvLocalGooutTime.isClickable = true
                            binding.btnLocalApproval.visibility = View.GONE
                            binding.btnLocalDetails.visibility = View.VISIBLE
                            binding.btnLocalDetails.setTextColor(Color.parseColor("#21B9D1"))
                            binding.btnLocalDetails.setBackgroundResource(R.drawable.shape_20dp_effdff)
                        }
                        "3" -> {
                            // Pending state: the approval button becomes the confirm action and
                            // the details button is hidden. Any isUsed value other than "3" or "4"
                            // leaves these views as they were.
                            binding.tvLocalHint.text = "因公出差，可立即确认补贴"
                            binding.tvLocalSource.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalDestination.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalGooutTime.setTextColor(Color.parseColor("#151617"))
                            binding.tvLocalGooutTime.isClickable = false
                            binding.btnLocalApproval.setBackgroundResource(R.drawable.xsz_shape_apply_radius_21b9d1_20)
                            binding.btnLocalApproval.text = "确认补贴"
                            binding.btnLocalDetails.visibility = View.GONE
                            binding.btnLocalApproval.visibility = View.VISIBLE
                        }
                    }

                    // Counts every destination city, including null entries, and falls back to 0
                    // when messageTravelInfo or the list is null.
                    binding.tvRoute1.text =
                            "途径" + (contentInfo.messageTravelInfo?.destCityList?.size ?: 0) + "市"
                    contentInfo.messageTravelInfo?.destCityList?.let { destCityList ->
                        if (!destCityList.isNullOrEmpty()) {
                            // Only the first city's weather is requested. A null mainId is sent as
                            // an empty string, and the callback compares against the bound item's
                            // mainId.
                            destCityList[0]?.destCityName?.let { destCityName ->
                                CardJumpUtil.getWeather(dataItem.moduleInfoDate.mainId
                                        ?: "", destCityName, object :
                                        CardLBSChangeView.WeatherInterface {
                                    override fun onSuccess(id: String, weatherData: WeatherData) {
                                        // The weather result is applied only when the id handed
                                        // back matches the mainId of the item currently bound.
                                        if (id == binding.item?.moduleInfoDate?.mainId) {
                                            // TimeUtils.isAm picks the day or night type of the
                                            // first forecast entry. A missing forecast gives an
                                            // empty string, which matches no keyword below and so
                                            // gets the unknown background.
                                            val isMorning: Boolean = TimeUtils.isAm()
                                            var weatherStr: String =
                                                    (if (isMorning) weatherData.forecast?.get(0)?.day?.type else weatherData.forecast?.get(
                                                            0
                                                    )?.night?.type) ?: ""
                                            handler.post {
                                                binding.tvWeather.text = String.format(
                                                        context.getString(
                                                                R.string.lbs_weather,
                                                                weatherStr,
                                                                weatherData.wendu
                                                        )
                                                )
                                                // The first keyword that matches in this chain wins,
                                                // so a type containing two of the keywords takes the
                                                // earlier branch's background.
                                                if (weatherStr.contains("晴")) {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_sunny)
                                                } else if (weatherStr.contains("雨")) {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_rain)
                                                } else if (weatherStr.contains("云")) {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_cloudy)
                                                } else if (weatherStr.contains("霾")) {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_haze)
                                                } else if (weatherStr.contains("雪")) {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_snow)
                                                } else {
                                                    binding.tvWeather.setBackgroundResource(com.example.module_xsz.R.mipmap.xsz_weather_home_unkown)
                                                }
                                            }
                                        }
                                    }

                                    override fun onFailed(msg: String) {
                                        // A failure is only logged, so tvWeather keeps whatever
                                        // text and background it had before.
                                        Log.e(TAG, "onFailed: $msg")
                                    }

                                })
                            }
                        }
                    }

                    // A fresh LocationUtils is made on every bind. When the one-shot fix arrives
                    // it writes the city name, which may be null, into the row this bind captured.
                    val locationUtils = LocationUtils()
                    locationUtils.startLocationOnce(object : AMapLocationListener {
                        override fun onLocationChanged(aMapLocation: AMapLocation?) {
                            binding.tvLocalAddBottom.text = aMapLocation?.city
                            binding.tvLocalAddTitle.text = "公务用车，途径："
                            binding.tvLocalAddBottom.setTextColor(Color.parseColor("#21B9D1"))
                        }
                    })

                    //加载动画
                    binding.lottieAnimationView.tag?.let {
                        // The tag holds the listener added by the previous bind of this view.
                        // Removing it first keeps rebinding from stacking several play/pause
                        // listeners on one animation view.
                        binding.lottieAnimationView.removeOnAttachStateChangeListener(binding.lottieAnimationView.tag as (View.OnAttachStateChangeListener)?)
                    }
                    binding.lottieAnimationView.imageAssetsFolder = "lottie/homeLocal/images"
                    binding.lottieAnimationView.setAnimation("lottie/homeLocal/chuxin.json")
                    //设置循环播放
                    binding.lottieAnimationView.repeatCount = -1
                    binding.ivIcAddressLine21.visibility = View.GONE
                    binding.tvRoute1.visibility = View.VISIBLE
                    binding.conLocalCityTravel.visibility = View.GONE
                    binding.rlCityTravel.visibility = View.VISIBLE
                    binding.llButton.visibility = View.VISIBLE
                    // Playing only while the view is attached and pausing on detach stops the
                    // looping animation from running for rows scrolled off screen.
                    val viewAttachStateListener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View?) {
                            //开始播放动画（显示）
                            binding.lottieAnimationView.playAnimation()
                        }

                        override fun onViewDetachedFromWindow(v: View?) {
                            //关闭播放动画（隐藏）
                            binding.lottieAnimationView.pauseAnimation()
                        }
                    }
                    binding.lottieAnimationView.addOnAttachStateChangeListener(viewAttachStateListener)
                    // Saved here so the next onBind for this view can find the listener and remove
                    // it.
                    binding.lottieAnimationView.tag = viewAttachStateListener


                    // Each tap builds a new picker, but they all write into the same
                    // messageTravelInfo bean, so the latest confirmed choice replaces the earlier
                    // dates.
                    binding.tvLocalGooutTime.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View) {
                            var mCalendarRangePicker = XszCalendarRangePicker(context)
                            val calendarBean = contentInfo.messageTravelInfo
                            setCalendarPickerDataAndView(
                                    mCalendarRangePicker,
                                    calendarBean,
                                    binding.tvLocalGooutTimeTitle,
                                    binding.tvLocalGooutTime
                            )
                            mCalendarRangePicker.setSchemeDateByXXQ()
                            mCalendarRangePicker.show()
                        }
                    })

                    binding.btnLocalDetails.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // The details screen gets the trip's thirdCode as a serializable extra
                            // under KEY_TRIPCODE.
                            val bundle = Bundle()
                            bundle.putSerializable(
                                    "KEY_TRIPCODE",
                                    contentInfo.thirdCode
                            )
                            ARouter.getInstance().build("/goout/XszGooutDetailActivity")
                                    .with(bundle).navigation()
                        }
                    })
                    binding.btnLocalApproval.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // A missing dataId, moduleId or createTime is sent as an empty string
                            // rather than stopping the jump.
                            CardJumpUtil.jumpShouZhiPage(
                                    dataItem.moduleInfoDate.dataId ?: "",
                                    dataItem.moduleId ?: "",
                                    dataItem.moduleInfoDate.createTime ?: "",
                                    contentInfo
                            )
                        }
                    })
                }
    }

    /**
     * Sets up the confirm listener, which turns the chosen dates into bean fields and label text,
     * and the range listener, which rejects scheme-marked days, ranges across months and ranges
     * that overlap noSelectCalendars.
     */
    private fun setCalendarPickerDataAndView(
            mCalendarRangePicker: XszCalendarRangePicker,
            calendarBean: MessageTravelInfoBean?,
            tvLocalGooutTimeTitle: TextView,
            tvLocalGooutTime: TextView
    ) {

        mCalendarRangePicker?.let {
            it.setOnClickPositiveListener { selectDates: List<Calendar?>? ->
                selectDates?.let { selectDates ->
                    if (selectDates.size == 1) {
                        val calendarStart = selectDates[0]!!
                        val calendar =
                                calendarStart.get(Calendar.YEAR)
                                        .toString() + "-" + (calendarStart.get(Calendar.MONTH)
                                        .plus(1)) + "-" + calendarStart.get(Calendar.DAY_OF_MONTH)
                        calendarBean?.beginDate = (calendar)
                        tvLocalGooutTimeTitle?.text =
                                (calendarStart.get(Calendar.MONTH)
                                        .plus(1)).toString() + "月" + (calendarStart.get(Calendar.DAY_OF_MONTH)).toString() + "日"

                    } else if (selectDates.size > 1) {
                        val calendarStart = selectDates[0]
                        val calendarEnd = selectDates[selectDates.size - 1]
                        tvLocalGooutTimeTitle?.text =
                                (calendarStart!!.get(Calendar.MONTH)
                                        .plus(1)).toString() + "月" + (calendarStart.get(Calendar.DAY_OF_MONTH)) + "日—" + (calendarEnd!!.get(
                                        Calendar.MONTH
                                ).plus(1)).toString() + "月" + (calendarEnd.get(Calendar.DAY_OF_MONTH))
                                        .toString() + "日"
                    }
                    // For any non-empty list this block overwrites beginDate from the first entry
                    // and endDate from the last. For a single date both hold the same day and
                    // travelDays is 1.
                    if (!CommonUtils.isListEmpty(selectDates)) {
                        val calendarStart = selectDates[0]!!
                        val calendarStartStr =
                                calendarStart.get(Calendar.YEAR)
                                        .toString() + "-" + (calendarStart.get(Calendar.MONTH)
                                        .plus(1)) + "-" + calendarStart.get(Calendar.DAY_OF_MONTH)
                        val calendarEnd = selectDates[selectDates.size - 1]!!
                        val calendarEndStr =
                                calendarEnd.get(Calendar.YEAR)
                                        .toString() + "-" + (calendarEnd.get(Calendar.MONTH)
                                        .plus(1)) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH)
                        calendarBean?.beginDate = (calendarStartStr)
                        calendarBean?.endDate = (calendarEndStr)
                        // travelDays and the "N天" text are the number of entries in selectDates,
                        // not a difference computed between the start and end dates.
                        calendarBean?.travelDays = (selectDates.size)
                        tvLocalGooutTime?.text = selectDates.size.toString() + "天"
                    }
                }
            }.setOnCalendarRangeSelectListener(
                    object : CalendarView.OnCalendarRangeSelectListener {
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
                            // Tapping a scheme-marked day drops the whole selection instead of
                            // starting or ending a range on it.
                            if (calendar.hasScheme()) {
                                mCalendarRangePicker.clearSelectRange()
                            } else {
                                // Checks run only when the tap ends a range. A tap that only
                                // starts a range is accepted as it is.
                                if (isEnd) {
                                    // When the picker's integer counter is above zero, this end
                                    // tap just decrements it and skips the month and overlap
                                    // checks.
                                    if (mCalendarRangePicker.integer == 0) {
                                        val selectCalendarRange =
                                                mCalendarRangePicker.selectCalendarRange
                                        val calendarStartTemp = selectCalendarRange[0]
                                        val calendarEndTemp =
                                                selectCalendarRange[selectCalendarRange.size - 1]
                                        // Only the month fields of the first and last days are
                                        // compared, so any two ends whose month numbers differ are
                                        // rejected.
                                        if (calendarStartTemp.month == calendarEndTemp.month) {
                                            // Every day in the selected range is converted to
                                            // java.util.Calendar and looked up in
                                            // noSelectCalendars. One hit is enough to reject the
                                            // range.
                                            var result = selectCalendarRange.any {
                                                judgeCalendarIsInNoCalendar(mCalendarRangePicker.convertCalendar(it))
                                            }
                                            //假如存在相同，则重启
                                            if (result) {
                                                //假如当天设置过不可高亮，则不能选中，且重置
                                                ToastUtils.showToast("部分时间区间已存在外出申请")
                                                // After the warning, the selection collapses to the
                                                // tapped end day alone, as a one-day range, instead
                                                // of being cleared.
                                                mCalendarRangePicker.setSelectCalendarRange(
                                                        calendar,
                                                        calendar
                                                )

                                            }

                                        } else {
                                            // Ranges across months are refused with a toast and a
                                            // fully cleared selection, unlike the overlap case
                                            // above, which keeps one day.
                                            ToastUtils.showToast("不支持跨月")
                                            mCalendarRangePicker.clearSelectRange()
                                        }
                                    } else {
                                        mCalendarRangePicker.decrement()
                                    }
                                }
                            }
                        }

                        // Returns false when noSelectCalendars is empty or null. Otherwise both
                        // sides are built as "Y-M-D" strings, so two Calendars on the same day but
                        // at different times still match.
                        fun judgeCalendarIsInNoCalendar(calendar: Calendar): Boolean {
                            // 按年月日拼接后比较，忽略时分秒
                            val noSelectCalendarList =
                                    mCalendarRangePicker.noSelectCalendars
                            return if (!CommonUtils.isListEmpty(noSelectCalendarList)) {
                                val dateStr = calendar.get(Calendar.YEAR)
                                        .toString() + "-" + (calendar.get(Calendar.MONTH).plus(1))
                                        .toString() + "-" + calendar.get(Calendar.DAY_OF_MONTH).toString()
                                noSelectCalendarList.any {
                                    val dateStrTemp =
                                            it.get(Calendar.YEAR)
                                                    .toString() + "-" + (it.get(Calendar.MONTH).plus(1))
                                                    .toString() + "-" + it.get(Calendar.DAY_OF_MONTH)
                                                    .toString()
                                    // Stops at the first blocked day that matches. The unpadded
                                    // strings stay distinct, because "Y-1-12" and "Y-11-2" differ
                                    // where the dash falls.
                                    return@any dateStr == dateStrTemp
                                }
                            } else {
                                false
                            }
                        }

                    }
            )
        }
    }
}
