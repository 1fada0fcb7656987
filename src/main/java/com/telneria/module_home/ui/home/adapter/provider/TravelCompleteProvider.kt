/*
 * Binds a home-list card for a completed trip and handles taps on it. convert reads the first
 * moduleInfo entry of a CardListModel, fills the route, subsidy and duration texts from its
 * content list, styles the card by isUsed, asks for weather for the first destination city and a
 * one-shot location, and sets up a looping Lottie animation. View tags carry state across rebinds
 * of a recycled holder: the weather view holds the bound mainId so late weather replies can be
 * matched, and the Lottie view holds its attach listener so the old one can be removed. Taps on
 * the three views registered in init go to onChildClick, which opens a date-range picker, a
 * details page or an apply page; setCalendarPickerDataAndView checks picker selections and writes
 * confirmed ranges back into the MessageTravelInfoBean and two text views.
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
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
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
 * Card provider for a multi-type list adapter; the adapter sends it only items whose type equals
 * itemViewType.
 */
class TravelCompleteProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType: Int = 2020
    override val layoutId: Int = R.layout.home_item_recommend_travel_complete

    /**
     * Only these three view ids are forwarded to onChildClick; a tap on any other child view does
     * not reach it.
     */
    init {
        // 添加子控件的点击事件
        addChildClickViewIds(
                R.id.tv_local_goout_time,//选择天数
                R.id.btn_local_details,//查看详情
                R.id.btn_local_approval//立即申请
        )
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val list = item.moduleInfo
        // The weather view keeps the mainId of the item bound now, so a late reply for an
        // earlier item is not applied.
        helper.getView<TextView>(R.id.tv_weather).tag = list?.firstOrNull()?.mainId
        // The weather tag is set before this return, so an empty or missing list still clears it
        // to null and no pending weather reply can match it.
        if (list == null || list.isEmpty()) return
        val amd = list[0]
        val contentInfo = amd.contentInfo
        if (contentInfo != null) {
            val contentList = contentInfo.contentList
            // An empty contentList stops binding here, so none of the route, weather, location or
            // animation setup below runs.
            if (contentList == null || contentList.isEmpty()) return
            val messageTravelInfoBean = contentInfo.messageTravelInfo
            if (messageTravelInfoBean != null) {
                //起始呢终点
                var arrays: List<String>? = null
                // start and end stay empty when no route entry is found; end is shown again at the
                // bottom of the card, so that text is then empty.
                var start: String? = ""
                var end: String? = ""
                val contentListBeans = contentInfo.contentList
                // Entries are matched by contentName, and a later entry with the same name
                // overwrites the text set by an earlier one.
                for (xf in contentListBeans) {
                    val value = xf.contentValue
                    if ("预计产生补贴" == xf.contentName) {
                        helper.setText(R.id.tv_local_goout_money, xf.contentValue)
                    } else if ("外出信息" == xf.contentName) {
                        //外出信息
                        arrays = value?.split("-->")
                        // For example "A-->B" gives ["A", "B"], so start is A and end is B;
                        // "A-->B-->C" still uses only A and B, and a value without "-->" leaves
                        // both views and start/end unchanged.
                        if (arrays != null && arrays.size >= 2) {
                            start = arrays[0]
                            end = arrays[1]
                            helper.setText(R.id.tv_local_source, start)
                                    .setText(R.id.tv_local_destination, end)
                        }
                    } else if ("出行时长" == xf.contentName) {
                        //出行时长
                        val split = value?.split("(")
                        // Example: "Duration(3d)" splits into ["Duration", "3d)"];
                        // lastIndexOf(")") is 2, so the title becomes "Duration" and the time
                        // "3d". split[1] must contain ")", because lastIndexOf returns -1
                        // otherwise and substring(0, -1) throws.
                        if (split != null && split.size >= 2) {
                            val travelTime = split[1]
                            //去掉最后一个）
                            val timeThis = split[1].lastIndexOf(")")
                            val time = travelTime.substring(0, timeThis)
                            helper.setText(R.id.tv_local_goout_time_title, split[0])
                                    .setText(R.id.tv_local_goout_time, time)
                        }
                    }
                }

                // "1" shows the submitted state with the approval button hidden; "0" shows the
                // approval button and hides details. Any other value leaves these views as they
                // were last set on this holder.
                val used = contentInfo.isUsed
                if ("1" == used) {
                    val color = Color.parseColor("#63656B")
                    helper.setText(R.id.tv_local_hint, "你已提交申请")
                            .setTextColor(R.id.tv_local_source, color)
                            .setTextColor(R.id.tv_local_destination, color)
                            .setBackgroundResource(R.id.btn_local_details, R.drawable.shape_20dp_effdff)
                            .setTextColor(R.id.btn_local_details, Color.parseColor("#2E40D4"))
                            .setGone(R.id.btn_local_approval, true)
                            .setTextColor(R.id.tv_local_goout_time, color)
                } else if ("0" == used) {
                    val color = Color.parseColor("#151617")
                    helper.setText(R.id.tv_local_hint, "如因公出差，可立即提交申请")
                            .setTextColor(R.id.tv_local_source, color)
                            .setTextColor(R.id.tv_local_destination, color)
                            .setTextColor(R.id.tv_local_goout_time, color)
                            .setBackgroundResource(R.id.btn_local_approval, R.drawable.xsz_shape_apply_radius_21b9d1_20)
                            .setText(R.id.btn_local_approval, "立即申请")
                            .setGone(R.id.btn_local_approval, false)
                            .setGone(R.id.btn_local_details, true)
                }
                // Only the first destination city is used; a null list or a null name skips the
                // weather request entirely.
                val destCityList: List<XszDataDestCityListBean>? = messageTravelInfoBean.destCityList
                if (destCityList != null) {
                    val bean = destCityList.firstOrNull()
                    val name = bean?.destCityName
                    if (name != null) {
                        val weatherView = helper.getView<TextView>(R.id.tv_weather)
                        CardJumpUtil.getWeather(amd.mainId ?: "", name, object : CardLBSChangeView.WeatherInterface {
                            override fun onSuccess(id: String, weatherData: WeatherData) {
                                // The result is applied only when the returned id equals the
                                // mainId of the item bound to this view now. A null mainId never
                                // matches, since id is a non-null String.
                                if (id == weatherView.tag) {
                                    // Stays the default when forecast is null or the chosen
                                    // day/night type is null, so the sunny background is picked
                                    // below.
                                    var weatherType = "晴"
                                    if (weatherData.forecast != null) {
                                        // Morning uses the day type of forecast[0], otherwise the
                                        // night type; forecast must have at least one entry,
                                        // because index 0 is read directly.
                                        if (TimeUtils.isAm()) {
                                            if (weatherData.forecast!![0] != null && weatherData.forecast!![0].day != null
                                                    && weatherData.forecast!![0].day.type != null) {
                                                weatherType = weatherData.forecast!![0].day.type
                                            }
                                        } else {
                                            if (weatherData.forecast!![0] != null && weatherData.forecast!![0].night != null
                                                    && weatherData.forecast!![0].night.type != null) {
                                                weatherType = weatherData.forecast!![0].night.type
                                            }
                                        }
                                    }
                                    try {
                                        // The catch covers only the post call itself; the lambda
                                        // runs later on the view's UI thread, outside this try.
                                        weatherView.post {
                                            // The temperature falls back to 20 when wendu is null;
                                            // the type and temperature are passed to getString and
                                            // then run through String.format once more.
                                            val text = String.format(context.getString(R.string.lbs_weather,
                                                    weatherType, weatherData.wendu ?: 20))
                                            weatherView.setText(text)
                                            // The first keyword that matches wins, so a type
                                            // containing both 雨 and 雪 gets the rain background,
                                            // since 雨 is tested before 雪.
                                            if (weatherType.contains("晴")) {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_sunny)
                                            } else if (weatherType.contains("雨")) {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_rain)
                                            } else if (weatherType.contains("云")) {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_cloudy)
                                            } else if (weatherType.contains("霾")) {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_haze)
                                            } else if (weatherType.contains("雪")) {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_snow)
                                            } else {
                                                weatherView.setBackgroundResource(R.mipmap.xsz_weather_home_unkown)
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            // On failure the weather view keeps whatever text and background it
                            // had before.
                            override fun onFailed(msg: String) {}
                        })
                    }
                }

                //获取定位的城市
                LocationUtils().startLocationOnce(object : AMapLocationListener {
                    // A new LocationUtils is created on every bind, and this callback writes
                    // through helper without checking which item the holder shows when it fires.
                    override fun onLocationChanged(aMapLocation: AMapLocation?) {
                        // If this runs after the block at the end of convert, the city and the
                        // "公务用车" title replace the destination text set there; whichever runs last
                        // decides what is shown.
                        helper.setText(R.id.tv_local_add_bottom, aMapLocation?.city)
                                .setText(R.id.tv_local_add_title, "公务用车，途径：")
                                .setTextColor(R.id.tv_local_add_bottom, Color.parseColor("#21B9D1"))
                    }
                })

                val lottieAnimationView = helper.getView<LottieAnimationView>(R.id.lottie_animation_view)
                // The tag holds the listener added on an earlier bind of this recycled view;
                // removing it first keeps listeners from piling up. The cast relies on this tag
                // being set only below.
                if (lottieAnimationView.tag != null) {
                    lottieAnimationView.removeOnAttachStateChangeListener(lottieAnimationView.tag as View.OnAttachStateChangeListener)
                }

                lottieAnimationView.setImageAssetsFolder("lottie/homeLocal/images")
                lottieAnimationView.setAnimation("lottie/homeLocal/chuxin.json")
                // Playback does not start here: the attach listener below plays on the next attach
                // to a window and pauses on detach.
                lottieAnimationView.repeatCount = LottieDrawable.INFINITE //动画重复播放

                // setGone(id, true) hides a view and false shows it, so this shows the route line
                // and the city-travel row and hides the address line and the local city-travel
                // block.
                helper.setGone(R.id.iv_ic_address_line2_1, true)
                        .setGone(R.id.tv_route_1, false)
                        .setGone(R.id.con_local_city_travel, true)
                        .setGone(R.id.rl_city_travel, false)
                        .setGone(R.id.ll_button, false)

                val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        lottieAnimationView.playAnimation()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        lottieAnimationView.pauseAnimation()
                    }
                }

                lottieAnimationView.addOnAttachStateChangeListener(listener)
                lottieAnimationView.tag = listener

                // These calls run after the isUsed styling, so the details button ends hidden
                // whatever isUsed was, and the bottom address shows end from the route entry.
                helper.setText(R.id.tv_local_add_title, "订单完成，前往：")
                        .setTextColor(R.id.tv_local_add_bottom, Color.parseColor("#2C3ED4"))
                        .setText(R.id.tv_local_add_bottom, end)
                        .setGone(R.id.btn_local_details, true)
                        .setBackgroundResource(R.id.btn_local_approval, R.drawable.shape_20dp_2e40d4)
                        .setGone(R.id.con_local_city_travel, true)
                        .setGone(R.id.ll_button, false)
            }
        }
    }

    /**
     * 子控件的点击事件
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        // The superclass is called first; isQuickClick then drops repeated taps on the same view
        // before any dialog or navigation starts.
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) {
            return
        }
        val list = data.moduleInfo
        // Uses the same first entry that convert bound, so the click acts on the data shown in the
        // card.
        if (list == null || list.isEmpty()) return
        val amd = list[0]
        val contentInfo = amd.contentInfo
        if (contentInfo != null) {
            when (view.id) {
                //选择天数
                R.id.tv_local_goout_time -> {
                    // The date picker opens only when isUsed is "1"; for any other value a tap on
                    // the duration text does nothing.
                    val used = contentInfo.isUsed
                    if ("1" == used) {
                        val tvLocalGooutTimeTitle = helper.getView<TextView>(R.id.tv_local_goout_time_title)
                        val tvLocalGooutTime = helper.getView<TextView>(R.id.tv_local_goout_time)

                        // A new picker is built on each tap; its listeners are wired before
                        // setSchemeDateByXXQ and show are called.
                        val mCalendarRangePicker = XszCalendarRangePicker(context)
                        setCalendarPickerDataAndView(mCalendarRangePicker, contentInfo.messageTravelInfo, tvLocalGooutTimeTitle, tvLocalGooutTime)
                        mCalendarRangePicker.setSchemeDateByXXQ()
                        mCalendarRangePicker.show()
                    }
                }

                //查看详情
                R.id.btn_local_details -> {
                    val bundle = Bundle()
                    // thirdCode is passed under KEY_TRIPCODE to the details route; a null
                    // thirdCode is still put into the bundle.
                    bundle.putSerializable("KEY_TRIPCODE", contentInfo.thirdCode)
                    ARouter.getInstance().build("/goout/XszGooutDetailActivity")
                            .with(bundle)
                            .navigation()
                }

                //立即申请
                R.id.btn_local_approval -> {
                    // Nothing happens when dataId is null; moduleId and createTime fall back to
                    // empty strings.
                    amd.dataId?.let {
                        CardJumpUtil.jumpShouZhiPage(it, data.moduleId ?: "", amd.createTime
                                ?: "", contentInfo)
                    }
                }
            }
        }
    }

    /**
     * Wires the confirm and range-select listeners of the picker; the bean and the two TextViews
     * are captured and changed from inside the callbacks.
     */
    private fun setCalendarPickerDataAndView(mCalendarRangePicker: XszCalendarRangePicker, messageTravelInfoBean: MessageTravelInfoBean?,
                                             tvLocalGooutTimeTitle: TextView, tvLocalGooutTime: TextView) {
        //点击确认回调
        mCalendarRangePicker.setOnClickPositiveListener(object : XszCalendarRangePicker.OnClickPositiveListener {
            // A null list is ignored; a non-null list updates the title text here and the bean and
            // day count in the block below.
            override fun onClickPositiveButton(list: List<Calendar>?) {
                list?.let {
                    when {
                        list.size == 1 -> {
                            val startCalendar = list[0]
                            // Calendar.MONTH is zero-based, hence the +1; nothing is zero-padded,
                            // so month index 2, day 5 gives "…-3-5" and the title "3月5日".
                            val startDate = "${startCalendar.get(Calendar.YEAR)}-${startCalendar.get(Calendar.MONTH) + 1}-${startCalendar.get(Calendar.DAY_OF_MONTH)}"
                            messageTravelInfoBean?.beginDate = startDate
                            //更新UI
                            tvLocalGooutTimeTitle.text = "${startCalendar.get(Calendar.MONTH) + 1}月${startCalendar.get(Calendar.DAY_OF_MONTH)}日"
                        }

                        // The title joins the first and last entries with "—"; the list is taken
                        // as ordered, with the earliest day first.
                        list.size > 1 -> {
                            //开始时间
                            val startCalendar = list[0]
                            //结束时间
                            val endCalendar = list[list.size - 1]
                            //更新UI
                            tvLocalGooutTimeTitle.text = "${startCalendar.get(Calendar.MONTH) + 1}月${startCalendar.get(Calendar.DAY_OF_MONTH)}日—${endCalendar.get(Calendar.MONTH) + 1}月${endCalendar.get(Calendar.DAY_OF_MONTH)}日"
                        }
                    }

                    // For one day, begin and end are the same date and travelDays is 1; for four
                    // entries, travelDays is 4 and the view shows "4天". The count is list.size,
                    // not a difference between dates.
                    if (!CommonUtils.isListEmpty(list)) {
                        val startCalendar = list[0]
                        val startDate = "${startCalendar.get(Calendar.YEAR)}-${startCalendar.get(Calendar.MONTH) + 1}-${startCalendar.get(Calendar.DAY_OF_MONTH)}"
                        val endCalendar = list[list.size - 1]
                        val endDate = "${endCalendar.get(Calendar.YEAR)}-${endCalendar.get(Calendar.MONTH) + 1}-${endCalendar.get(Calendar.DAY_OF_MONTH)}"
                        messageTravelInfoBean?.beginDate = startDate
                        messageTravelInfoBean?.endDate = endDate
                        messageTravelInfoBean?.travelDays = list.size
                        tvLocalGooutTime.text = "${list.size}天"
                    }
                }
            }
        })
                //选择日期变化监听
                .setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
                    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) {

                    }

                    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {

                    }

                    // Tapping a date that has a scheme clears the whole selection and skips every
                    // other check.
                    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                        if (calendar.hasScheme()) {
                            mCalendarRangePicker.clearSelectRange()
                            return
                        }
                        if (isEnd) {
                            //所选区间是否包含已申请的日期
                            var isHasNext = false
                            // While integer is non-zero, each end event only decrements it and
                            // returns, so the month and overlap checks run only once it reaches
                            // zero.
                            if (mCalendarRangePicker.integer != 0) {
                                mCalendarRangePicker.decrement()
                                return
                            }
                            val originalListArr = mCalendarRangePicker.selectCalendarRange
                            val startCalendar = originalListArr[0]
                            // The checks use the first and last day of the picker's current
                            // selection, not only the calendar passed in.
                            val endCalendar = originalListArr[originalListArr.size - 1]
                            // Only the month fields are compared, so any range whose ends fall in
                            // different months is cleared with a toast.
                            if (startCalendar.month != endCalendar.month) {
                                ToastUtils.showToast("不支持跨月")
                                mCalendarRangePicker.clearSelectRange()
                            } else {
                                // Each selected day is converted and checked; the loop stops at
                                // the first day that matches a blocked date.
                                for (ca in originalListArr) {
                                    if (judgeCalendarIsInNoCalendar(mCalendarRangePicker.convertCalendar(ca))) {
                                        isHasNext = true
                                        break
                                    }
                                }

                                if (isHasNext) {
                                    ToastUtils.showToast("部分时间区间已存在外出申请")
                                    // On overlap the selection collapses to the single day just
                                    // tapped.
                                    mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
                                }
                            }
                        }
                    }

                    /**
                     * true 在已申请的时间内, false 不在已申请时间内
                     *
                     * @param calendar
                     * @return true/false
                     */
                    fun judgeCalendarIsInNoCalendar(calendar: Calendar): Boolean {
                        val bool = false
                        // A null or empty noSelectCalendars list means no day is blocked, so the
                        // method returns false.
                        val commonNoCalendarList: List<Calendar>? = mCalendarRangePicker.noSelectCalendars
                        if (!CommonUtils.isListEmpty(commonNoCalendarList)) {
                            for (noCalendar in commonNoCalendarList!!) {
                                // Days are compared as "year-month-day" strings, so the hour and
                                // minute fields play no part; each side builds its month with +1,
                                // so the strings are equal exactly when year, month and day all
                                // match.
                                if ("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH).plus(1)}-${calendar.get(Calendar.DAY_OF_MONTH)}"
                                        == "${noCalendar.get(Calendar.YEAR)}-${noCalendar.get(Calendar.MONTH).plus(1)}-${noCalendar.get(Calendar.DAY_OF_MONTH)}") {
                                    return true
                                }
                            }
                        }
                        return bool
                    }
                })
    }
}
