/*
 * Shows a bottom-anchored dialog with three linked wheel pickers for choosing a province, a city
 * and a county from flat region lists, in which a city's or county's parentId matches its parent's
 * id. The year, month and day wheels of the shared layout serve as the province, city and county
 * wheels. Turning a wheel filters the lists for the wheels below it and moves them to their first
 * entry, while the chosen regions and their positions sit in shared fields. Confirm passes the
 * deepest chosen region and the three positions to the completion callback and then closes the
 * dialog.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.entity.Region
import com.telneria.core.widget.wheelpicker.util.DensityUtil
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import kotlinx.android.synthetic.main.wheelpicker_dialog_time_filter.*

class ThreeLevelChooseDialog(context: Context,
                             provinceLists: ArrayList<Region>,
                             cityListsLevel: ArrayList<Region>,
                             countryListsLevel: ArrayList<Region>) : Dialog(context, R.style.LoadingDialog),
    WheelPicker.OnItemSelectedListener<Region> {
    private var view: View? = null
    // Receives the chosen region's name and id, followed by the province, city and county
    // positions.
    var onCompleteListener: ((String, Int, Int, Int, Int) -> Unit)? = null
    private var TAG = "jdoe"
    var provinceRegionList: ArrayList<Region> = ArrayList()
    var allCityLists: ArrayList<Region> = ArrayList()
    var allCountryLists: ArrayList<Region> = ArrayList()
    // Holds only the cities of the selected province. It is cleared and refilled in place, so the
    // same list object is handed to the city wheel each time.
    var selectCityLists: ArrayList<Region> = ArrayList()
    var selectCountryLists: ArrayList<Region> = ArrayList()
    var selectProvince: Region? = null
    var selectCity: Region? = null
    var selectCounty: Region? = null
    // The three positions index provinceRegionList, selectCityLists and selectCountryLists in that
    // order. Starting at 0 shows the first entry of each.
    var selectProvincePosition = 0
    var selectCityPosition = 0
    var selectCountyPosition = 0

    // The lists must be assigned before initView, because initLayout calls refreshView, which
    // indexes them straight away. The lists are stored by reference.
    init {
        provinceRegionList = provinceLists
        allCityLists = cityListsLevel
        allCountryLists = countryListsLevel
        initView(R.layout.wheelpicker_dialog_time_filter)
    }

    override fun onItemSelected(
        picker: WheelPicker,
        item: Region,
        position: Int
    ) {
            // The branch is picked by the wheel's view id. If the new province has no cities, or
            // its first city has no counties, indexing at 0 throws; the exception is caught and
            // printed, and any steps already done stay applied.
            if (picker.id == R.id.picker_year){
                try {
                    selectProvincePosition = position
                    picker_year.setSelectedItemPosition(selectProvincePosition)
                    // Resets the city and county positions to the first entries of the new
                    // province.
                    updateCityChange(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (picker.id == R.id.picker_month){
                try {
                    selectCityPosition = position
                    // Rebuilds the county list for the chosen city and resets the county
                    // position.
                    updateDayChange(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (picker.id == R.id.picker_day) {
                try {
                    selectCountyPosition = position
                    // The county wheel only records the pick, since no wheel depends on it.
                    selectCounty = selectCountryLists[position]
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
    }

    // Keeps the counties whose parentId equals the chosen city's id, in their order in
    // allCountryLists. For example, city id 7 keeps only the entries with parentId 7.
    private fun updateDayChange(selectCityPosition: Int) {
        selectCity = selectCityLists[selectCityPosition]
        selectCountryLists.clear()
        allCountryLists.forEach {
            if (selectCity!!.id == it.parentId){
                selectCountryLists.add(it)
            }
        }
        // A newly chosen city starts at its first county.
        selectCountyPosition = 0
        selectCounty = selectCountryLists[selectCountyPosition]
        picker_day.data = selectCountryLists
        picker_day.setSelectedItemPosition(selectCountyPosition)
    }

    // Rebuilds both lower wheels in one pass: it filters the cities by province, takes the first
    // city, then filters the counties by that city.
    fun updateCityChange(provincePosition: Int) {
        selectProvince = provinceRegionList[provincePosition]
        selectCityLists.clear()
        allCityLists.forEach {
            if (selectProvince!!.id == it.parentId){
                selectCityLists.add(it)
            }
        }
        selectCityPosition = 0
        selectCountyPosition = 0
        picker_month.data = selectCityLists
        picker_month.setSelectedItemPosition(selectCityPosition)
        selectCity = selectCityLists[selectCityPosition]
        selectCountryLists.clear()
        allCountryLists.forEach {
            if (selectCity!!.id == it.parentId){
                selectCountryLists.add(it)
            }
        }
        selectCounty = selectCountryLists[selectCountyPosition]
        picker_day.data = selectCountryLists
        picker_day.setSelectedItemPosition(selectCountyPosition)
    }

    // Each position must be valid in its filtered list. For example, (2, 1, 0) means the second
    // city whose parentId is the id of provinceRegionList[2], and that city's first county. An
    // out-of-range value throws from refreshView.
    fun refreshSelectPosition(provincePosition: Int, cityPosition: Int, countyPosition: Int){
        this.selectProvincePosition = provincePosition
        this.selectCityPosition = cityPosition
        this.selectCountyPosition = countyPosition
        refreshView()
    }

    private fun initView(layoutId: Int) {
        // The view is inflated without a parent and then installed with setContentView.
        view = LayoutInflater.from(context).inflate(layoutId, null)
        if (view == null) {
            throw RuntimeException("your layoutId may be is empty or wrong value, please check your code.")
        }
        setContentView(view!!)
        val win = window
        val layoutParams = win!!.attributes
        // This gravity does not last: setGravity below replaces it with BOTTOM on the same
        // attributes object.
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        // The dialog width is the full screen width, because the factor is 1.0.
        layoutParams.width = (DensityUtil.getScreenWidth(context) * 1.0f).toInt()
        win.attributes = layoutParams
        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.BottomAnimationStyle)
        initLayout()
    }

    override fun dismiss() {
        // Hides the soft keyboard when the focused view is a TextView, which includes EditText.
        // super.dismiss is called only while the dialog is showing.
        if (currentFocus is TextView) {
            val win = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            win.hideSoftInputFromWindow((currentFocus as TextView).windowToken, 0)
        }
        if (isShowing) {
            super.dismiss()
        }
    }

    fun setAnimationStyle(animStyle: Int) {
        val win = this.window
        win!!.setWindowAnimations(animStyle)
    }

    protected fun setGravity(gravity: Int) {
        val win = this.window
        val layoutParams = win!!.attributes
        if (layoutParams != null) {
            layoutParams.gravity = gravity
        }
    }

    private fun initLayout(){
        picker_year.setOnItemSelectedListener(this)
        picker_month.setOnItemSelectedListener(this)
        picker_day.setOnItemSelectedListener(this)
        // This layout is shared with a time filter, and its start/end time row is not used here.
        ll_dialog_starttime_and_endtime.visibility = View.GONE
        // Fills the wheels before the confirm and cancel handlers are attached.
        refreshView()
        setListener()
    }

    // Unlike the update methods, this keeps the stored city and county positions instead of
    // resetting them to 0, so refreshSelectPosition can restore an earlier choice.
    private fun refreshView() {
        selectProvince = provinceRegionList[selectProvincePosition]
        picker_year.data = provinceRegionList
        picker_year.setSelectedItemPosition(selectProvincePosition)
        selectCityLists.clear()
        allCityLists.forEach {
            if (it.parentId == selectProvince!!.id){
                selectCityLists.add(it)
            }
        }
        picker_month.data = selectCityLists
        picker_month.setSelectedItemPosition(selectCityPosition)
        selectCity = selectCityLists[selectCityPosition]
        selectCountryLists.clear()
        allCountryLists.forEach {
            if (selectCity!!.id == it.parentId){
                selectCountryLists.add(it)
            }
        }
        selectCounty = selectCountryLists[selectCountyPosition]
        picker_day.data = selectCountryLists
        picker_day.setSelectedItemPosition(selectCountyPosition)
    }


    private fun setListener() {
        val tvConfirm = this.findViewById<TextView>(R.id.tv_dialog_confirm)
        tvConfirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Report the county if one is selected, otherwise fall back to the city
                if (selectCounty == null){
                    onCompleteListener?.invoke(selectCity!!.name.toString(), selectCity!!.id, selectProvincePosition, selectCityPosition, selectCountyPosition)
                } else {
                    onCompleteListener?.invoke(selectCounty!!.name.toString(), selectCounty!!.id, selectProvincePosition, selectCityPosition, selectCountyPosition)
                }
                // Closing the dialog after the callback means a listener that reads the dialog's
                // fields still sees the final selection.
                if (isShowing) {
                    dismiss()
                }
            }
        })
        val tvCancel = this.findViewById<TextView>(R.id.tv_dialog_cancel)
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isShowing) {
                    dismiss()
                }
            }
        })
    }
    /**
     * 监听完成选择
     *
     * @param onCompleteListener 完成选择回调
     */
    fun setOnFilterCompleteListener(onCompleteListener: ((String, Int, Int, Int, Int) -> Unit)) {
        // Has the same effect as assigning onCompleteListener directly.
        this.onCompleteListener = onCompleteListener
    }
}
