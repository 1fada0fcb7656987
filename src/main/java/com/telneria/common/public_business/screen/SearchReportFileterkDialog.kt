/*
 * Shows a drop-down filter popup for report search where the user picks a time range, a state and
 * a sort order, then broadcasts the choice as a new SearchReportFilterEvents. The event passed in
 * seeds the state, business line and time label, and supplies the custom range shown in the time
 * list. initPopupContent builds that time list and binds three horizontal single-choice lists.
 * Tapping the start or end field opens a date picker; the picked value is checked against the
 * other bound, then stored as a Date, as formatted text and in the last time-list item. The
 * confirm button reads whichever time item is selected, posts the assembled event on the
 * "search_report_filter" LiveEventBus channel and dismisses the popup.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.event.SearchReportFilterEvents
import com.telneria.common.model.ScreenItemModel
import com.telneria.common.model.ScreenTimeItemModel
import com.telneria.common.model.ScreenTitle
import com.telneria.common.model.SearchReprotFilterDialogModel
import com.telneria.common.databinding.ItemPopupSearchWorkFilterDialogBinding
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.xpopup.impl.PartShadowPopupView
import com.telneria.xpopupext.popup.TimePickerPopup
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Takes the current filter as an event and reads it during init and again when the popup content
 * is built; nothing here writes to that event.
 */
class SearchReportFileterkDialog(context: Context, private val searchReportFilterEvent: SearchReportFilterEvents) :
    PartShadowPopupView(context) {
    /**
     *是否是自定义时间
     */
    var isCustomTime = false

    private val launchTimeData = ArrayList<SearchReprotFilterDialogModel.StateBean>()//发起时间
    private val stateData = ArrayList<SearchReprotFilterDialogModel.StateBean>()//状态数据
    private val sortData = ArrayList<SearchReprotFilterDialogModel.StateBean>()//排序

    var requstModel = SearchReprotFilterDialogModel()

    /**
     * Time options in fixed order: a title, four presets and, last, the custom range item.
     */
    val mTimeListData = ObservableArrayList<ScreenTitle>()
    /**
     * Formatted text of the picked bounds; these are the values posted on confirm.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Business line copied from the incoming event and posted back unchanged.
     */
    var type: String = ""
    /**
     * Starts from the incoming event's state and is replaced by the name of a tapped state row.
     */
    var state: String = ""
    var timeContent = ""
    /**
     * Raw picked dates, null until a bound is picked, used to order-check the other bound and to
     * choose the picker's default date.
     */
    var startDate:Date? =null
    var endDate:Date? =null

    private val stitle="请选择开始时间"
    private val endTitle="请选择结束时间"

    /**
     * The first bean starts selected in each of the three lists, so each list shows one selected
     * row before any tap.
     */
    private fun initLauchData() {
        launchTimeData.add(
            SearchReprotFilterDialogModel.StateBean(
                "全部",
                "1",
                true
            )
        )

        launchTimeData.add(
            SearchReprotFilterDialogModel.StateBean(
                "  近三天  ",
                "2",
                false
            )
        )

        launchTimeData.add(
            SearchReprotFilterDialogModel.StateBean(
                "  近一周  ",
                "3",
                false
            )
        )

        launchTimeData.add(
            SearchReprotFilterDialogModel.StateBean(
                "  近一月  ",
                "4",
                false
            )
        )
    }

    /**
     * The click handler copies a bean's name, not its code, into state, so these names are what
     * gets posted.
     */
    private fun initStateData() {
        stateData.add(
            SearchReprotFilterDialogModel.StateBean(
                "全部",
                "1",
                true
            )
        )

        stateData.add(
            SearchReprotFilterDialogModel.StateBean(
                "我的待办",
                "1",
                false
            )
        )

        stateData.add(
            SearchReprotFilterDialogModel.StateBean(
                "我发起的",
                "1",
                false
            )
        )

        stateData.add(
            SearchReprotFilterDialogModel.StateBean(
                "我参与的",
                "1",
                false
            )
        )
    }

    private fun initSortData() {
        sortData.add(
            SearchReprotFilterDialogModel.StateBean(
                " 智能排序 ",
                "1",
                true
            )
        )

        sortData.add(
            SearchReprotFilterDialogModel.StateBean(
                " 按发布时间 ",
                "2",
                false
            )
        )

        sortData.add(
            SearchReprotFilterDialogModel.StateBean(
                " 按更新时间 ",
                "3",
                false
            )
        )
    }


    /**
     * Runs before initPopupContent, so the three lists are filled before their adapters are bound.
     * startTime and endTime always begin empty here; the event's range reaches only the custom
     * time item.
     */
    init {
        timeContent = searchReportFilterEvent.getTimeContent()
        startTime=""
        endTime=""
        type=searchReportFilterEvent.getBusinessLine()
        state=searchReportFilterEvent.getState()

        initLauchData()
        initStateData()
        initSortData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout._popup_search_filter_type_up
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Must run before showTimePicker is used, because the picker callback casts the last entry
        // of mTimeListData to ScreenTimeItemModel.
        addTimeData()

        val rclvLaunch = findViewById<RecyclerView>(R.id.rclv_launch_time)
        initRclvView(launchTimeData, rclvLaunch)
        val rclvState = findViewById<RecyclerView>(R.id.rclv_state)
        initRclvView(stateData, rclvState)
        val rclvSort = findViewById<RecyclerView>(R.id.rclv_sort)
        initRclvView(sortData, rclvSort)

        findViewById<TextView>(R.id.tv_start_time).setOnClickListener {
            showTimePicker(true)
        }
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener {
            showTimePicker(false)
        }
        findViewById<TextView>(R.id.tv_dialog_confirm).setOnClickListener {
            // Only selected items change fields; if none is selected, startTime, endTime and
            // isCustomTime keep what the picker or earlier confirms left.
            mTimeListData.forEach {
                if(it.isSelect){
                    // A selected custom item copies its start and end, turning the placeholder
                    // labels from addTimeData into empty strings. A selected preset only clears
                    // isCustomTime and leaves startTime and endTime as they were.
                    when (it) {
                        is ScreenTimeItemModel -> {
                            //这是自定义时间
                            startTime = if (it.start == "开始时间") "" else it.start
                            endTime = if (it.end == "结束时间") "" else it.end
                            isCustomTime=true
                        }
                        is ScreenItemModel -> {
                            isCustomTime=false
                        }
                    }
                }
            }
            // The first constructor argument is 0, and timeContent is still the value read from
            // the incoming event in init.
            LiveEventBus.get<Any>("search_report_filter").post(SearchReportFilterEvents(
                    0, startTime, endTime).apply {
                    setTimeContent(this@SearchReportFileterkDialog.timeContent)
                setCustomTime(this@SearchReportFileterkDialog.isCustomTime)
                setBusinessLine(this@SearchReportFileterkDialog.type)
                setState(this@SearchReportFileterkDialog.state)
            })
            dismiss()
        }
    }

    /**
     * Each row's click handler captures the position i passed to getItemType, clears select on
     * every bean, sets it on the tapped one and redraws the whole list, so only one row shows as
     * selected. For example, tapping position 2 in sortData leaves beans 0 and 1 unselected. Only
     * the state list also writes back to state, using the bean's name, or an empty string when the
     * name is null.
     */
    private fun initRclvView(data: ArrayList<SearchReprotFilterDialogModel.StateBean>, view: RecyclerView) {
        val lastAdapter = LastAdapter(data, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, i: Int): AbsType<*> {
                    return Type<ItemPopupSearchWorkFilterDialogBinding>(R.layout.item_popup_search_work_filter_dialog)
                        .onBind { holder: Holder<ItemPopupSearchWorkFilterDialogBinding> ->
                            holder.binding.title.setOnClickListener {
                                // The tapped item becomes the only selected item in its list.
                                data.forEach { bean -> bean.select = false }
                                data[i].select = true
                                // Marks the tapped view at once; notifyDataSetChanged then rebinds
                                // every row from the beans.
                                it.isSelected = data[i].select
                                view.adapter?.notifyDataSetChanged()
                                // The state takes the name of the tapped item in the state list.
                                if (data === stateData) state=data[i].name ?: ""
                            }
                        }
                }
            })

        view.apply {
            layoutManager = LinearLayoutManager(getContext())
            (layoutManager as LinearLayoutManager).orientation =
                LinearLayoutManager.HORIZONTAL
        }
        lastAdapter.into(view)
    }

     /**
      * A picked start is kept only if no end is set or checkTime(start, end) holds; a picked end
      * is kept only if no start is set or the same check holds. A kept value updates the Date
      * field, the formatted string, the on-screen text and the custom item. setCustomTimeSelected
      * runs after either branch, so even a rejected pick marks the custom range as the selected
      * time item.
      */
     fun showTimePicker(isStartTime: Boolean) {

        DialogUtil().Builder().onTimeConfirm { date, v ->
                val item =  mTimeListData.last() as ScreenTimeItemModel
                if (isStartTime) {
                    if(endDate!=null){
                        if (checkTime(date,(if (endDate == null) Calendar.getInstance().time else endDate)!!)) {
                            startDate = date
                            startTime = TimeUtils.formatDate(date)
                            findViewById<TextView>(R.id.tv_start_time).text = startTime
                            item.start=startTime
                        } else {
                            ToastUtils.shortImageToast("开始时间不能大于结束时间")
                        }
                    } else {
                        startDate = date
                        startTime = TimeUtils.formatDate(date)
                        item.start=startTime
                        findViewById<TextView>(R.id.tv_start_time).text = startTime
                    }
                }else{
                    if(startDate!=null){
                        if (checkTime((if (startDate == null) Calendar.getInstance().time else startDate)!!,date)) {
                            endDate = date
                            endTime = TimeUtils.formatDate(date)
                            item.end=endTime
                            findViewById<TextView>(R.id.tv_end_time).text = endTime
                        } else {
                            ToastUtils.shortImageToast("开始时间不能大于结束时间")
                        }
                    } else {
                        endDate = date
                        endTime = TimeUtils.formatDate(date)
                        item.end=endTime
                        findViewById<TextView>(R.id.tv_end_time).text = endTime
                    }
                }
             //代表选择自定义时间
            setCustomTimeSelected()
        }.onTimeChanged {
        }.showSelectDataTime { popup: TimePickerPopup ->
            popup.setMode(TimePickerPopup.Mode.YMD)
            popup.setTitle(if (isStartTime) {
                stitle
            }else{
               endTitle
            })
            // Copies this popup's own visibility onto the picker's back view.
            popup.backVisibility = visibility
            val minDate: Calendar = Calendar.getInstance()
            // Calendar months are zero-based, so this is 1 January 1900.
            minDate.set(1900, 0, 1)
            val maxDate: Calendar = Calendar.getInstance()
            maxDate.set(2099, 11, 31)
            //设置默认选中时间
            val selectedDate: Calendar = Calendar.getInstance()
            // The default date is one day before a set end date for the start picker and one day
            // after a set start date for the end picker. Otherwise it is the current time. For
            // example, an end date on day 10 of a month opens the start picker on day 9.
            if (isStartTime) {//开始时间,不能大于结束时间
                endDate?.let {
                    selectedDate.time = it
                    selectedDate.add(Calendar.DAY_OF_MONTH, -1)
                }
            } else {//结束时间,不能小于开始时间
                startDate?.let {
                    selectedDate.time = it
                    selectedDate.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            popup.setDefaultDate(selectedDate)//默认选中时间
                .setDateRang(minDate, maxDate)//设置可选择时间范围
        }
        }

    /**
     * Returns true when both dates format to the same string, otherwise only when end is strictly
     * later than start in milliseconds. Because of the first check, two instants that
     * TimeUtils.formatDate renders alike count as in order even if end is earlier. For example,
     * start at 5000 ms and end at 3000 ms with different formatted text gives false.
     */
    private fun checkTime(start: Date, end: Date): Boolean {
        var startTime = TimeUtils.formatDate(start)
        var endTime = TimeUtils.formatDate(end)
        if(startTime==endTime)return true
        val c1: Calendar = Calendar.getInstance() //获取当前时间
        c1.setTime(start)
        val startLastTime: Long = c1.getTimeInMillis()
        val c2: Calendar = Calendar.getInstance() //获取当前时间
        c2.setTime(end)
        val endLastTime: Long = c2.getTimeInMillis()
        return !(endLastTime <= startLastTime)

    }


    /**
     * Selects the custom range item and deselects every preset item, whatever the presets held
     * before.
     */
    private fun setCustomTimeSelected() {
        mTimeListData.forEach {
            if (it is ScreenItemModel) {
                it.isSelect=false
            }
            if (it is ScreenTimeItemModel) {
                it.isSelect=true
            }
        }
    }

    /**
     * Appends, so each call adds six more entries; the custom range item must stay last because
     * showTimePicker reads it with last(). A preset is preselected only when its label equals the
     * incoming event's time content exactly. An empty start or end becomes a placeholder label,
     * which the confirm handler turns back into an empty string.
     */
    fun addTimeData(){
        mTimeListData.add(ScreenTitle("发起时间",false,))
        mTimeListData.add(ScreenItemModel("全部",searchReportFilterEvent.getTimeContent()=="全部"))
        mTimeListData.add(ScreenItemModel("最近三天",searchReportFilterEvent.getTimeContent()=="最近三天"))
        mTimeListData.add(ScreenItemModel("最近一周",searchReportFilterEvent.getTimeContent()=="最近一周"))
        mTimeListData.add(ScreenItemModel("最近一月",searchReportFilterEvent.getTimeContent()=="最近一月"))

        val startTime=if(TextUtils.isEmpty(searchReportFilterEvent.getStartTime())){
            "开始时间"
        }else{
            searchReportFilterEvent.getStartTime()!!
        }

        val endTime=if(TextUtils.isEmpty(searchReportFilterEvent.getEndTime())){
            "结束时间"
        }else{
            searchReportFilterEvent.getEndTime()!!
        }
        // The custom item's selection comes from the event separately from the presets, so a
        // preset and the custom item can both start selected.
        val selected=searchReportFilterEvent.isCustomTime()

        mTimeListData.add(ScreenTimeItemModel(startTime,endTime,"自定义时间",selected))

    }



}
