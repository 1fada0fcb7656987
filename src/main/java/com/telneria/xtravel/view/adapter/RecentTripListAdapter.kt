/*
 * Binds trip records to one of four row layouts and fills each row from the record's fields.
 * getItemViewTypePosition turns the record's orderClassify code (1 to 4) into the index of a
 * layout in the constructor's list. onBindData switches on the same code and calls the matching
 * binder. Every binder first runs initTitle and initOnBusiness, then sets its own texts and click
 * handlers, and each click goes to the one shared mListener. Flight rows also fill a status panel:
 * refreshPlaneDynamic clears it, then picks colours and texts from flightStatus, status and
 * boardState. The lazily loaded colours and the one cabin item decoration are shared by all rows.
 */
package com.telneria.xtravel.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.obrenex.slutils.LogUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.PlaneDynamicInfo
import com.telneria.xtravel.data.TrainCabinBean
import com.telneria.xtravel.data.TripBean
import com.telneria.xtravel.data.Weather
import com.telneria.xtravel.utils.StringUtils

/**
 * File desc:最近行程列表
 */
class RecentTripListAdapter(context: Context, data: List<TripBean>) :
    BaseBindingAdapter<TripBean>(
        context,
        data,
        R.layout.xtravel_adapter_recent_trip_hotel_item,
        R.layout.xtravel_adapter_recent_trip_train_item,
        R.layout.xtravel_adapter_recent_trip_flight_item,
        R.layout.xtravel_adapter_recent_trip_car_item
    ) {

    /**
     * Colours come in solid and translucent pairs. setPlaneDynamicColor puts the translucent one
     * behind the whole status panel and the solid one behind the status label. Each colour is read
     * from resources the first time it is used.
     */
    private val colorPurple by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_purple) }
    private val colorPurpleTransparent by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_purple_transparent) }
    private val colorGreen by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_green) }
    private val colorGreenTransparent by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_green_transparent) }
    private val colorRed by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_red) }
    private val colorRedTransparent by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_red_transparent) }
    private val colorOrange by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_orange) }
    private val colorOrangeTransparent by lazy { context.resources.getColor(R.color.xtravel_plane_dynamic_orange_transparent) }
    /**
     * Used to clear backgrounds before a row is filled again.
     */
    private val colorTransparent by lazy { context.resources.getColor(android.R.color.transparent) }

    /**
     * One listener is shared by all rows and stays null until setOnClickListener is called. Each
     * click handler reads this field when the click happens, not when the row is bound, so a
     * listener set later also works for rows already on screen. Clicks made before then do
     * nothing, because every call uses a safe call.
     */
    private var mListener: OnClickListener? = null
    /**
     * One decoration instance is shared by every cabin list. It overrides nothing, so it adds no
     * offsets and draws nothing. Because it is the same object, removeItemDecoration can find it
     * and drop it before it is added again.
     */
    private val itemDecorationCabin = object : RecyclerView.ItemDecoration() {}

    /**
     * Codes 1, 2, 3 and 4 become view types 0, 1, 2 and 3, which are the positions of the hotel,
     * train, flight and car layouts passed to the base class. For example, a record with
     * orderClassify 3 gets index 2, the flight layout. Any other code returns -1.
     */
    override fun getItemViewTypePosition(position: Int): Int {
        return when (getItem(position).orderClassify) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            else -> -1
        }
    }

    /**
     * Switching on the same code as getItemViewTypePosition makes the binder match the layout that
     * was inflated for the row. A code outside 1 to 4 matches no branch, so the row is left
     * unbound. The log line shows a 1-based position, so the first row logs 1.
     */
    override fun onBindData(holder: ViewHolder, position: Int, data: TripBean) {
        LogUtils.d("Wen", "RecentTripListAdapter-->onBindData-->${position + 1}")
        when (getItem(position).orderClassify) {
            1 -> {
                onBindHotel(holder, data)
            }
            2 -> {
                onBindTrain(holder, data)
            }
            3 -> {
                onBindFlight(holder, data)
            }
            4 -> {
                onBindCar(holder, data)
            }
        }
    }

    /**
     * The label text is fixed, tv_title shows the trip name, and the icon shows a fixed map
     * picture whatever the trip is. Click handlers are set again on every bind, which replaces the
     * lambdas a recycled row kept for an earlier trip. Action indexes here are -1 for the map, 0
     * for share, 1 for contact and 2 for booking a car.
     */
    @SuppressLint("SetTextI18n")
    private fun onBindHotel(holder: ViewHolder, trip: TripBean) {
        initTitle(holder, trip)
        // 因公因私标签
        initOnBusiness(holder, trip, R.id.tv_type)

        holder.setTextView(R.id.tv_label, "国内酒店")
        holder.setTextView(R.id.tv_title, trip.tripName ?: "")

        // 入住退房日期
        holder.setTextView(R.id.tv_check_in_date, trip.startTimeStr ?: "")
        // Check-in and check-out come from the preformatted start and end strings, and a null
        // shows as empty text.
        holder.setTextView(R.id.tv_check_out_date, trip.endTimeStr ?: "")
        // TODO: 需要换成酒店位置图片
        holder.setImageResource(R.id.iv_icon, R.mipmap.xtravel_ic_home_hotel_map)

        // 住宿列表点击
        holder.setOnClickListener(R.id.ll_hotel_wrapper) {
            mListener?.onClick(trip)
        }

        // 地图点击
        holder.setOnClickListener(R.id.iv_icon) {
            mListener?.onActionClick(-1, trip)
        }

        // 分享行程点击
        holder.setOnClickListener(R.id.tv_share_trip) {
            mListener?.onActionClick(0, trip)
        }

        // 联系酒店点击
        holder.setOnClickListener(R.id.tv_contact_hotel) {
            mListener?.onActionClick(1, trip)
        }

        // 预约用车点击
        holder.setOnClickListener(R.id.tv_book_a_car) {
            mListener?.onActionClick(2, trip)
        }
    }

    /**
     * Unlike the hotel row, the trip name goes into tv_label. Each address is taken from
     * tripInfoJson when that value is non-empty, otherwise from the record's own field, otherwise
     * empty. For example, tripInfoJson.startAddress "" with startAddress "A" shows "A".
     */
    @SuppressLint("SetTextI18n")
    private fun onBindTrain(holder: ViewHolder, trip: TripBean) {
        initTitle(holder, trip)
        // 因公因私标签
        initOnBusiness(holder, trip, R.id.tv_type)

        holder.setTextView(R.id.tv_label, trip.tripName ?: "")

        // 出发地址
        holder.setTextView(
            R.id.tv_departure_location,
            trip.tripInfoJson?.startAddress?.takeIf { it.isNotEmpty() } ?: trip.startAddress ?: ""
        )
        // 出发时间
        holder.setTextView(R.id.tv_departure_time, trip.startTimeStr ?: "")
        // 出发日期
        holder.setTextView(
            R.id.tv_departure_date,
            TimeUtils.millis2String(TimeUtils.string2Millis(trip.startTime), "M月d日")
        )
        // 检票口
        holder.setVisibility(View.GONE, R.id.tv_entrance)
        // TODO: 检票口暂时未返回
        holder.setTextView(R.id.tv_entrance, "检票口12A")

        // The duration view is made visible on every bind, so a recycled row cannot keep a hidden
        // state. getFitTimeSpan is given endTime first and startTime second, and precision 3 keeps
        // at most three time units in the text.
        holder.setVisibility(View.VISIBLE, R.id.tv_duration)
        // 时长
        holder.setTextView(
            R.id.tv_duration,
            TimeUtils.getFitTimeSpan(trip.endTime, trip.startTime, 3)
        )

        // 到达地址
        holder.setTextView(
            R.id.tv_arrival_location,
            trip.tripInfoJson?.endAddress?.takeIf { it.isNotEmpty() } ?: trip.endAddress ?: ""
        )
        // 到达时间
        holder.setTextView(R.id.tv_arrival_time, trip.endTimeStr ?: "")
        // 到达日期
        holder.setTextView(
            R.id.tv_arrival_date,
            TimeUtils.millis2String(TimeUtils.string2Millis(trip.endTime), "M月d日")
        )

        // 舱位信息，当前接口车票信息不返回舱位信息
        val llCabin = holder.getView<LinearLayout>(R.id.ll_cabin)
        // The cabin section is shown only when the list has entries; otherwise the whole cabin
        // block is hidden.
        val rvCabin = holder.getView<RecyclerView>(R.id.rv_cabin)
        val cabinList = arrayListOf<TrainCabinBean>()
        if (cabinList.isEmpty()) {
            llCabin.visibility = View.GONE
        } else {
            llCabin.visibility = View.VISIBLE
            // Each bind makes a new cabin adapter and a new horizontal layout manager for this
            // row's list. The item click callback does nothing.
            val cabinAdapter = TrainCabinAdapter()
            cabinAdapter.onItemClickListener = object : TrainCabinAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                }
            }
            rvCabin.adapter = cabinAdapter
            rvCabin.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // Removing the shared decoration before adding it keeps it from being added twice when
            // a recycled row is bound again.
            rvCabin.removeItemDecoration(itemDecorationCabin)
            rvCabin.addItemDecoration(itemDecorationCabin)
            // submitList hands the entries to TrainCabinAdapter after the adapter and layout
            // manager are attached.
            cabinAdapter.submitList(cabinList)
        }

        // 火车票列表点击
        holder.setOnClickListener(R.id.ll_train_wrapper) {
            // Train rows use the same indexes as flight rows: 0 is share, 1 is book a hotel and 2
            // is book a car.
            mListener?.onClick(trip)
        }

        // 分享行程点击
        holder.setOnClickListener(R.id.tv_share_trip) {
            mListener?.onActionClick(0, trip)
        }

        // 预约酒店点击
        holder.setOnClickListener(R.id.tv_hotel_reservation) {
            mListener?.onActionClick(1, trip)
        }

        // 预约用车点击
        holder.setOnClickListener(R.id.tv_book_a_car) {
            mListener?.onActionClick(2, trip)
        }
    }

    /**
     * Flight rows show city, time and address for both ends. The addresses fall back from
     * tripInfoJson to the record's own field in the same way as train rows.
     */
    @SuppressLint("SetTextI18n")
    private fun onBindFlight(holder: ViewHolder, trip: TripBean) {
        initTitle(holder, trip)
        // 因公因私标签
        initOnBusiness(holder, trip, R.id.tv_type)

        // 航班名称
        holder.setTextView(R.id.tv_label, trip.tripName ?: "")

        // 起飞城市
        holder.setTextView(R.id.tv_departure_city, trip.startCity ?: "")
        // 起飞时间
        holder.setTextView(R.id.tv_departure_time, trip.startTimeStr ?: "")
        // 起飞地址
        holder.setTextView(
            R.id.tv_departure_location,
            trip.tripInfoJson?.startAddress?.takeIf { it.isNotEmpty() } ?: trip.startAddress ?: ""
        )

        // 飞行时长
        holder.setVisibility(View.VISIBLE, R.id.tv_duration)
        // Same duration rule as the train row: the span from start to end with precision 3, and
        // the view is made visible each time.
        holder.setTextView(
            R.id.tv_duration,
            TimeUtils.getFitTimeSpan(trip.endTime, trip.startTime, 3)
        )

        // 到达城市
        holder.setTextView(R.id.tv_arrival_city, trip.endCity ?: "")
        // 到达时间
        holder.setTextView(R.id.tv_arrival_time, trip.endTimeStr ?: "")
        // 到达地址
        holder.setTextView(
            R.id.tv_arrival_location,
            trip.tripInfoJson?.endAddress?.takeIf { it.isNotEmpty() } ?: trip.endAddress ?: ""
        )

        // These five views make up the flight status panel that refreshPlaneDynamic and
        // resetPlaneDynamic write to.
        val cvDynamicStatus = holder.getView<CardView>(R.id.cv_dynamic_status)
        val llDynamicStatus = holder.getView<LinearLayout>(R.id.ll_dynamic_status)
        val tvDynamicStatus = holder.getView<TextView>(R.id.tv_dynamic_status)
        val tvDynamicTitle = holder.getView<TextView>(R.id.tv_dynamic_title)
        val tvDynamicDesc = holder.getView<TextView>(R.id.tv_dynamic_desc)
        // 有航班动态
        cvDynamicStatus.visibility = if (trip.flightDynamic == null) View.GONE else View.VISIBLE
        // 有航班动态则刷新
        trip.flightDynamic?.let {
            // When flightDynamic is null, the card is hidden but its texts are still cleared, so a
            // recycled row keeps no old flight status. Note that this path does not reset the
            // panel's background colour.
            refreshPlaneDynamic(llDynamicStatus, tvDynamicStatus, tvDynamicTitle, tvDynamicDesc, it)
        } ?: resetPlaneDynamic(tvDynamicStatus, tvDynamicTitle, tvDynamicDesc)

        // TODO: 航班动态点击回调
        holder.setOnClickListener(R.id.ll_dynamic_status) {
            // The status panel reports action index -1, which hotel rows also use for their map. A
            // listener has to check orderClassify to tell the two apart.
            mListener?.onActionClick(-1, trip)
        }

        // 飞机票列表点击
        holder.setOnClickListener(R.id.ll_flight_wrapper) {
            mListener?.onClick(trip)
        }

        // 分享行程点击
        holder.setOnClickListener(R.id.tv_share_trip) {
            mListener?.onActionClick(0, trip)
        }

        // 预约酒店点击
        holder.setOnClickListener(R.id.tv_hotel_reservation) {
            mListener?.onActionClick(1, trip)
        }

        // 预约用车点击
        holder.setOnClickListener(R.id.tv_book_a_car) {
            mListener?.onActionClick(2, trip)
        }
    }

    /**
     * 刷新航班动态
     */
    private fun refreshPlaneDynamic(
        llStatus: LinearLayout,
        tvStatus: TextView,
        tvTitle: TextView,
        tvDesc: TextView,
        planeDynamicInfo: PlaneDynamicInfo
    ) {
        // Everything is cleared first, so any branch that sets nothing, such as an unlisted
        // flightStatus, an early return or a missing infos object, leaves a blank panel. It does
        // not keep the previous trip's texts.
        resetPlaneDynamic(tvStatus, tvTitle, tvDesc)
        llStatus.setBackgroundColor(colorTransparent)
        val flightStatus = planeDynamicInfo.flightStatus
        val status = planeDynamicInfo.status
        val boardState = planeDynamicInfo.boardState

        // 如果flightStatus、status、boardState为空，则不展示航班动态
        if (flightStatus == null || status == null || boardState == null) return

        // The main status picks the colour pair: red for cancelled, other and returned; green for
        // arrived, departed and scheduled; purple for diverted; orange for delayed. Any other
        // value keeps the cleared panel.
        when (flightStatus) {
            // 取消
            "取消" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorRedTransparent, colorRed)
                setStatusText(tvStatus, flightStatus, "")
                setStatusDescText(
                    tvTitle,
                    tvDesc,
                    "状态仅供参考，请联系航司确认",
                    ""
                )
            }
            // 其他
            "其他" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorRedTransparent, colorRed)
                // In the "其他" branch the label shows the status field instead of flightStatus. The
                // description is the same as for a cancellation.
                setStatusText(tvStatus, status, "")
                setStatusDescText(
                    tvTitle,
                    tvDesc,
                    "状态仅供参考，请联系航司确认",
                    ""
                )
            }
            // 到达
            "到达" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorGreenTransparent, colorGreen)
                setStatusText(tvStatus, flightStatus, "")
                // The description joins the formatted arrival time with the arrival word. For
                // example, an arrival time of 10:30 on a date gives "yyyy-MM-dd 10:30" followed by
                // "到达".
                setStatusDescText(
                    tvTitle,
                    tvDesc,
                    "${getFormatDate(planeDynamicInfo.flightArrtimeDate)}到达",
                    ""
                )
            }
            // 备降
            "备降" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorPurpleTransparent, colorPurple)
                // For a diversion, the sub-status is read from status. The three known values show
                // a two-line label. Their description needs infos, so when infos is null only the
                // label is updated.
                when (status) {
                    // 备降取消
                    "备降取消" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        // A null infos skips the description, so the title and description stay
                        // hidden from the reset.
                        planeDynamicInfo.infos?.let {
                            setStatusDescText(
                                tvTitle,
                                tvDesc,
                                "${getFormatDate(it.alternateArrtime)}在${
                                    StringUtils.getNotEmptyStr(
                                        it.alternateArrCity
                                    )
                                }备降后，航班取消，仅供参考",
                                ""
                            )
                        }
                    }
                    // 备降到达
                    "备降到达" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        planeDynamicInfo.infos?.let {
                            setStatusDescText(
                                tvTitle,
                                tvDesc,
                                "${getFormatDate(it.alternateArrtime)}备降在${
                                    StringUtils.getNotEmptyStr(
                                        it.alternateArrCity
                                    )
                                }，具体联系航司",
                                ""
                            )
                        }
                    }
                    // 备降起飞
                    "备降起飞" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        planeDynamicInfo.infos?.let {
                            setStatusDescText(
                                tvTitle,
                                tvDesc,
                                "${getFormatDate(it.alternateDeptime)}在${
                                    StringUtils.getNotEmptyStr(
                                        it.alternateDepCity
                                    )
                                }备降起飞",
                                ""
                            )
                        }
                    }
                    else -> {
                        // 未知状态不展示
                    }
                }
            }
            // 延误
            "延误" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorOrangeTransparent, colorOrange)
                // For a delay, the sub-status is also read from status, not boardState. The
                // check-in case and the else case give the same description, but the else case
                // shows only the main status in the label.
                when (status) {
                    // 开始值机
                    "开始值机" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "值机柜台 ${StringUtils.getNotEmptyStr(planeDynamicInfo.checkinTable)}，预计起飞时间${
                                getFormatDate(
                                    planeDynamicInfo.flightDeptimeReadyDate
                                )
                            }",
                            ""
                        )
                    }
                    // 开始登机
                    "开始登机" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "登机口${StringUtils.getNotEmptyStr(planeDynamicInfo.boardGate)}",
                            ""
                        )
                    }
                    // 登机结束
                    "登机结束" -> {
                        setStatusText(tvStatus, flightStatus, status)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "预计${getFormatDate(planeDynamicInfo.flightDeptimeReadyDate)}后起飞",
                            ""
                        )
                    }
                    else -> {
                        setStatusText(tvStatus, flightStatus, "")
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "值机柜台 ${StringUtils.getNotEmptyStr(planeDynamicInfo.checkinTable)}，预计起飞时间${
                                getFormatDate(
                                    planeDynamicInfo.flightDeptimeReadyDate
                                )
                            }",
                            ""
                        )
                    }
                }
            }
            // 起飞
            "起飞" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorGreenTransparent, colorGreen)
                setStatusText(tvStatus, flightStatus, "")
                setStatusDescText(
                    tvTitle,
                    tvDesc,
                    "实际起飞${getFormatDate(planeDynamicInfo.flightDeptimeDate)}，预计到达${
                        getFormatDate(
                            planeDynamicInfo.flightArrtimeReadyDate
                        )
                    }",
                    ""
                )
            }
            // 计划
            "计划" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorGreenTransparent, colorGreen)
                // Scheduled flights pick their sub-case from boardState instead of status. Only
                // these branches fill the second description line, with on-time and bridge rates.
                when (boardState) {
                    // 开始值机
                    "开始值机" -> {
                        setStatusText(tvStatus, flightStatus, boardState)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "值机柜台 ${StringUtils.getNotEmptyStr(planeDynamicInfo.checkinTable)}",
                            "历史出发准点率${StringUtils.getNotEmptyStr(planeDynamicInfo.ontimeRate)}，出发靠桥率${
                                StringUtils.getNotEmptyStr(
                                    planeDynamicInfo.depBridge
                                )
                            }"
                        )
                    }
                    // 开始登机
                    "开始登机" -> {
                        setStatusText(tvStatus, flightStatus, boardState)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "登机口${StringUtils.getNotEmptyStr(planeDynamicInfo.boardGate)}",
                            ""
                        )
                    }
                    // 登机结束
                    "登机结束" -> {
                        setStatusText(tvStatus, flightStatus, boardState)
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "预计${getFormatDate(planeDynamicInfo.flightDeptimeReadyDate)}起飞",
                            ""
                        )
                    }
                    else -> {
                        setStatusText(tvStatus, flightStatus, "")
                        setStatusDescText(
                            tvTitle,
                            tvDesc,
                            "值机柜台 ${StringUtils.getNotEmptyStr(planeDynamicInfo.checkinTable)}",
                            "历史出发准点率${StringUtils.getNotEmptyStr(planeDynamicInfo.ontimeRate)}，出发靠桥率${
                                StringUtils.getNotEmptyStr(
                                    planeDynamicInfo.depBridge
                                )
                            }"
                        )
                    }
                }
            }
            // 返航
            "返航" -> {
                setPlaneDynamicColor(llStatus, tvStatus, colorRedTransparent, colorRed)
                setStatusText(tvStatus, flightStatus, "")
                setStatusDescText(
                    tvTitle,
                    tvDesc,
                    "状态仅供参考，请联系航司确认",
                    ""
                )
            }
        }
    }

    /**
     * The raw time string is turned into milliseconds and then formatted as "yyyy-MM-dd HH:mm".
     * The result then goes through StringUtils.getNotEmptyStr before it is placed in the
     * descriptions.
     */
    private fun getFormatDate(rawStr: String?): String {
        return StringUtils.getNotEmptyStr(
            TimeUtils.millis2String(TimeUtils.string2Millis(rawStr), "yyyy-MM-dd HH:mm")
        )
    }

    private fun setPlaneDynamicColor(
        llStatus: LinearLayout,
        tvStatus: TextView,
        statusBgColor: Int,
        priBgColor: Int
    ) {
        // The first colour goes behind the whole status panel and the second behind the label
        // alone.
        llStatus.setBackgroundColor(statusBgColor)
        tvStatus.setBackgroundColor(priBgColor)
    }

    /**
     * 设置动态状态标签：次状态不为空时换行拼接并加粗次状态，否则加粗主状态
     */
    private fun setStatusText(tvStatus: TextView, statusPriText: String, statusSecText: String) {
        // With a sub-status, the text is the main status, a newline, then the sub-status, and only
        // the sub-status is bold. For example, "延误" plus "开始值机" gives the text "延误\n开始值机", with
        // start 3 and bold over characters 3 to 7. Without one, the whole main status is bold.
        val spannableString: SpannableString
        if (!TextUtils.isEmpty(statusSecText)) {
            val text = statusPriText + "\n" + statusSecText
            spannableString = SpannableString(text)
            val start = text.indexOf(statusSecText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + statusSecText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString = SpannableString(statusPriText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                statusPriText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The label is made visible again because resetPlaneDynamic hid it.
        tvStatus.visibility = View.VISIBLE
        tvStatus.text = spannableString
    }

    /**
     * 设置动态标题及描述，描述为空时隐藏描述
     */
    private fun setStatusDescText(
        tvTitle: TextView,
        tvDesc: TextView,
        priDescText: String,
        secDescText: String
    ) {
        tvTitle.visibility = View.VISIBLE
        // The main text always gets two spaces and ">" added at the end. The second line is shown
        // only when it is non-empty; otherwise it is hidden and cleared.
        tvTitle.text = "$priDescText  >"
        if (!TextUtils.isEmpty(secDescText)) {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = secDescText
        } else {
            tvDesc.visibility = View.GONE
            tvDesc.text = ""
        }
    }

    /**
     * 重置航班动态
     */
    private fun resetPlaneDynamic(
        tvStatus: TextView,
        tvTitle: TextView,
        tvDesc: TextView
    ) {
        // All three views are hidden and get transparent backgrounds and empty text, so the
        // refresh branches only need to set what they show. The panel's own background is cleared
        // in refreshPlaneDynamic instead.
        tvStatus.visibility = View.GONE
        tvStatus.setBackgroundColor(colorTransparent)
        tvStatus.text = ""
        tvTitle.visibility = View.GONE
        tvTitle.setBackgroundColor(colorTransparent)
        tvTitle.text = ""
        tvDesc.visibility = View.GONE
        tvDesc.setBackgroundColor(colorTransparent)
        tvDesc.text = ""
    }

    /**
     * Car rows make the clock icon and the departure time visible, and add "出发" after the start
     * time. A null start time shows only "出发". The addresses use the same fallback as train rows.
     */
    @SuppressLint("SetTextI18n")
    private fun onBindCar(holder: ViewHolder, trip: TripBean) {
        initTitle(holder, trip)
        // 因公因私标签
        initOnBusiness(holder, trip, R.id.tv_type)

        holder.setTextView(R.id.tv_label, "预约用车")
        holder.setTextView(R.id.tv_title, trip.tripName ?: "")
        holder.setVisibility(View.VISIBLE, R.id.iv_clock)
        holder.setVisibility(View.VISIBLE, R.id.tv_departure_time)
        holder.setTextView(R.id.tv_departure_time, "${trip.startTimeStr ?: ""}出发")
        holder.setTextView(
            R.id.tv_departure_location,
            trip.tripInfoJson?.startAddress?.takeIf { it.isNotEmpty() } ?: trip.startAddress ?: ""
        )
        holder.setTextView(
            R.id.tv_arrival_location,
            trip.tripInfoJson?.endAddress?.takeIf { it.isNotEmpty() } ?: trip.endAddress ?: ""
        )

        // 用车列表点击
        holder.setOnClickListener(R.id.ll_car_wrapper) {
            // Action 1 on a car row means contact the driver, and 0 is share. Car rows have no
            // index 2.
            mListener?.onClick(trip)
        }

        // 分享行程点击
        holder.setOnClickListener(R.id.tv_share_trip) {
            mListener?.onActionClick(0, trip)
        }

        // 联系司机点击
        holder.setOnClickListener(R.id.tv_contact_driver) {
            mListener?.onActionClick(1, trip)
        }
    }

    /**
     * 设置头部时间及地点、天气、今日行程标签
     */
    private fun initTitle(holder: ViewHolder, data: TripBean) {
        // Codes 1 to 4 all read the end city, start time and weather. Any other code keeps an
        // empty city and start time and no weather.
        var cityName: String? = ""
        var startTime: String? = ""
        var routeWeatherRes: Weather? = null
        when (data.orderClassify) {
            1,
            2,
            3,
            4 -> {
                cityName = data.endCity
                startTime = data.startTime
                routeWeatherRes = data.routeWeatherRes
            }
        }

        // 今日行程
        if (TimeUtils.isToday(startTime)) {
            holder.setBackgroundRes(R.id.ll_header, R.mipmap.xtravel_ic_home_today_trip_bg)
            holder.setVisibility(View.VISIBLE, R.id.tv_today_trip_label)
            holder.setTextColor(R.id.tv_date_city, Color.parseColor("#FFE0EAFF"))
            holder.setTextColor(R.id.tv_weather, Color.WHITE)
            holder.setBackgroundRes(
                R.id.ll_content,
                R.drawable.xtravel_shape_white_corner_16dp_not_top
            )
        } else {
            holder.setBackgroundRes(R.id.ll_header, android.R.color.transparent)
            holder.setVisibility(View.GONE, R.id.tv_today_trip_label)
            holder.setTextColor(R.id.tv_date_city, Color.parseColor("#FF959BA6"))
            holder.setTextColor(R.id.tv_weather, Color.parseColor("#FF959BA6"))
            holder.setBackgroundRes(R.id.ll_content, R.drawable.xtravel_shape_white_corner_16dp)
        }
        // The header shows the start date as month and day, then a space and the end city. For
        // example, a start on 5 March shows "3月5日" followed by the city, or just the date and a
        // space when the city is null.
        holder.setTextView(
            R.id.tv_date_city,
            "${TimeUtils.millis2String(TimeUtils.string2Millis(startTime), "M月d日")} ${cityName ?: ""}"
        )

        // Both weather views are hidden first, and each one is shown only when its value exists.
        // The image resource is found by name from "xtravel_ic_weather_" and the image id;
        // getIdentifier returns 0 when no mipmap has that name. Any exception here is printed, and
        // the rest of the row's binding is kept.
        try {
            holder.setVisibility(View.GONE, R.id.iv_weather)
            holder.setVisibility(View.GONE, R.id.tv_weather)
            routeWeatherRes?.let {
                it.weatherImgId?.let {
                    holder.setVisibility(View.VISIBLE, R.id.iv_weather)
                    val weatherName = "xtravel_ic_weather_${it}"
                    holder.setImageResource(
                        R.id.iv_weather, mContext.resources.getIdentifier(
                            weatherName,
                            "mipmap", mContext.packageName
                        )
                    )
                }
                it.weather?.let {
                    holder.setVisibility(View.VISIBLE, R.id.tv_weather)
                    holder.setTextView(R.id.tv_weather, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 因公因私标签：onBusiness为1（即公务）时显示蓝色因公，其他显示绿色因私
     */
    private fun initOnBusiness(holder: ViewHolder, data: TripBean, viewId: Int) {
        // 为1时因公，否则因私
        holder.setBackgroundRes(
            viewId,
            if (data.onBusiness == 1) R.drawable.xtravel_shape_trip_type_bg_blue else R.drawable.xtravel_shape_trip_type_bg_green
        )
        // The same view gets its background, text colour and text from one test, onBusiness == 1.
        // Any other value, including null, shows the private style.
        holder.setTextColor(
            viewId,
            if (data.onBusiness == 1) Color.parseColor("#FF3770EB") else Color.parseColor("#FF15BBAA")
        )
        holder.setTextView(
            viewId,
            if (data.onBusiness == 1) "因公" else "因私"
        )
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * The same action index means different things on different row types. For example, 1 is
     * contact hotel on hotel rows, book a hotel on train and flight rows, and contact driver on
     * car rows.
     */
    interface OnClickListener {
        /**
         * 整个最近行程列表点击
         */
        fun onClick(bean: TripBean)

        /**
         * 列表内操作点击
         * -1: 酒店地图，航班动态
         * 0: 分享行程
         * 1: 联系酒店，预约酒店，联系司机
         * 2: 预约用车
         */
        fun onActionClick(actionIndex: Int, bean: TripBean)
    }
}
