/*
 * Builds a bottom-sheet filter for personnel and turns the user's choices into a
 * FilterInputParamModel. When the sheet is created, it fills a position tag grid, range rows for
 * age, work experience and education, eight salary toggles and a gender radio group. Cached
 * account JSON supplies the options, and the model passed in (or a fresh one if it is null)
 * supplies the preselection. Until confirm, choices live in view selection states, idMap, sex and
 * the adapter's row objects. Confirm runs toCombineData to copy them back into model, then passes
 * model to the confirm listener; reset passes a brand-new empty model instead.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.core.R
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.model.enterprise.FilterInputParamModel
import com.telneria.core.model.enterprise.FilterModel
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.ui.enterprise.personnel.adapter.PersonnelFilterAdapter
import com.telneria.core.widget.common.FlowLayout
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.google.gson.reflect.TypeToken

/**
 * hasPosition only controls whether the position grid and its title are visible; the grid is still
 * built and its ids are still reported. model is edited in place, so a non-null instance from the
 * caller receives the chosen values on confirm.
 */
class PersonnelFilterPopup(context: Context, private val hasPosition: Boolean, var model: FilterInputParamModel?) :
    BottomPopupView(context),
    View.OnClickListener {
    /**
     * Both the confirm and reset buttons report through this; when it is unset they still dismiss,
     * and confirm still runs toCombineData but skips writing positionIds.
     */
    private var confirmListener: OnConfirmListener? = null
    private var defaultListener: OnDefaultListener? = null
    /**
     * Passed as the age row's dictionary, since age values are plain numbers with no labels to
     * look up.
     */
    private var emptyList: MutableList<UserDictModel> = mutableListOf()
    /**
     * After construction model is non-null, which the many model!! and model?.x!! reads below
     * depend on; model is a public var, so a caller assigning null would break them.
     */
    init {
        if (model == null) {
            model = FilterInputParamModel()
        }
    }

    /**
     * Acts as a set of selected position ids, each mapped to itself. It is seeded from
     * model.positionIds, and its keys become positionIds on confirm; an empty map confirms as an
     * empty array.
     */
    private val idMap: MutableMap<Long, Long> = mutableMapOf()
    private var data: ArrayList<FilterModel>? = null
    private var filterAdapter: PersonnelFilterAdapter? = null
    /**
     * Parsed dictionaries; toCombineData checks whether they are empty to know which adapter rows
     * exist.
     */
    private var mWorkExperience: ArrayList<UserDictModel> = ArrayList()
    private var mEducation: ArrayList<UserDictModel> = ArrayList()

    /**
     * These values are shared by every instance, and each initAdapter run overwrites
     * maxEducationVal and mMaxWorkExperience; mMinWorkExperience is only read here, so it stays 0.
     */
    companion object {
        var maxSalaryVal = 0

        /**
         * 学历最高id
         */
        var maxEducationVal: Int = 0
        var mMaxWorkExperience = 5
        var mMinWorkExperience = 0
    }

    /**
     * 1:男，2:女
     */
    private var sex: Int? = null

    /**
     * The three init steps run after the layout is inflated, so findViewById can reach the sheet's
     * views.
     */
    override fun onCreate() {
        super.onCreate()
        initAdapter()
        initRadioGroup()
        initListener()
    }


    private fun initAdapter() {
        val fl_position = findViewById<FlowLayout>(R.id.fl_position)
        fl_position.setRowSpacing(ScreenUtils.dp2px(12f) * 1f)
        fl_position.setChildSpacing(ScreenUtils.dp2px(14.0f))
        // 岗位列表
        val positionList = TrainingSettings.Account.positionList
        if (!TextUtils.isEmpty(positionList)) {
            val positionData = GsonUtils.fromJson<ArrayList<PositionDetailModel>>(
                positionList, object : TypeToken<List<PositionDetailModel>>() {}.type
            )
            if (positionData.size > 0) {
                // The "不限" item is always child 0 of the grid; its click handler starts clearing
                // at index 1 because of that.
                val allItemView = LayoutInflater.from(context).inflate(
                    R.layout.fl_position,
                    findViewById<FlowLayout>(R.id.fl_position),
                    false
                ) as TextView
                allItemView.text = "不限"
                findViewById<FlowLayout>(R.id.fl_position).addView(allItemView)
                // A non-empty positionIds seeds idMap and leaves "不限" unselected; a null or empty
                // one selects "不限" instead. Ids that match no listed position stay in idMap and
                // are sent back on confirm.
                if (model?.positionIds != null) {
                    if (model?.positionIds!!.isNotEmpty()) {
                        for (positionId in model!!.positionIds!!) {
                            idMap[positionId] = positionId
                        }
                    } else {
                        allItemView.isSelected = true
                    }
                } else {
                    allItemView.isSelected = true
                }

                // Tapping "不限" always clears every specific position and empties idMap, even when
                // the tap turns it off; that leaves nothing selected, which confirms as an empty
                // id list.
                allItemView.setOnClickListener {
                    allItemView.isSelected = !allItemView.isSelected
                    for (index in 1 until findViewById<FlowLayout>(R.id.fl_position).childCount) {
                        findViewById<FlowLayout>(R.id.fl_position).getChildAt(index)?.isSelected = false
                    }
                    model?.positionIds = null
                    idMap.clear()
                }
                for (positionDetail in positionData) {
                    val itemView = LayoutInflater.from(context).inflate(
                        R.layout.fl_position,
                        findViewById<FlowLayout>(R.id.fl_position),
                        false
                    ) as TextView
                    itemView.text = positionDetail.name

                    if (model?.positionIds != null) {
                        for (positionId in model!!.positionIds!!) {
                            if (positionDetail.id == positionId) {
                                itemView.isSelected = true
                            }
                        }
                    }
                    findViewById<FlowLayout>(R.id.fl_position).addView(itemView)
                    // Each tap flips this item and keeps idMap in step with it, and any tap
                    // deselects "不限".
                    itemView.setOnClickListener {
                        itemView.isSelected = !itemView.isSelected
                        allItemView.isSelected = false

                        if (itemView.isSelected) {
                            idMap[positionDetail.id] = positionDetail.id
                        } else {
                            idMap.remove(positionDetail.id)
                        }
                    }
                }
            } else {
                findViewById<TextView>(R.id.tv_no_position).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_no_position).visibility = View.VISIBLE
        }

        // Both dictionaries are parsed from cached JSON; an empty string leaves an empty list, and
        // that row is then not added.
        val workExperienceBoss = TrainingSettings.Account.workExperienceBoss
        var workExperienceList: ArrayList<UserDictModel> = ArrayList()
        if (workExperienceBoss.isNotEmpty()) {
            workExperienceList = GsonUtils.fromJson<ArrayList<UserDictModel>>(
                workExperienceBoss, object : TypeToken<List<UserDictModel>>() {}.type
            )
        }
        // mWorkExperience is always replaced, while mEducation only changes when the cached string
        // is non-empty, so it otherwise keeps its initial empty list.
        mWorkExperience = workExperienceList
        val educationBoss = TrainingSettings.Account.educationBoss
        var educationList = ArrayList<UserDictModel>()
        if (educationBoss.isNotEmpty()) {
            educationList = GsonUtils.fromJson(
                educationBoss,
                object : TypeToken<List<UserDictModel?>?>() {}.type
            )
            mEducation = educationList
        }
        // 薪资
        val salaryBoss = TrainingSettings.Account.salaryRange
        val muSalary = ArrayList<UserDictModel>()

        if (salaryBoss.isNotEmpty()) {
            GsonUtils.fromJson<ArrayList<UserDictModel>>(
                salaryBoss, object : TypeToken<List<UserDictModel>>() {}.type
            )
        }
        if (hasPosition) {
            fl_position.visibility = View.VISIBLE
            val tv_position = findViewById<TextView>(R.id.tv_position)
            tv_position.visibility = View.VISIBLE
        } else {
            fl_position.visibility = View.GONE
            val tv_position = findViewById<TextView>(R.id.tv_position)
            tv_position.visibility = View.GONE
        }
        data = ArrayList()
        // Missing ages default to 16 and 50, the same bounds this row is built with.
        if (model?.endAge == null) {
            model?.endAge = 50
        }
        if (model?.startAge == null) {
            model?.startAge = 16
        }
        data?.add(
            FilterModel(
                16F,
                50F,
                "年龄",
                "16",
                "50+",
                5F,
                1,
                emptyList,
                model?.startAge!!, model?.endAge!!
            )
        )

        // 工作年限
        if (workExperienceList.size > 0) {
            val minWorkExperienceValue = workExperienceList[0].dictLabel
            val maxWorkExperienceValue = workExperienceList[workExperienceList.size - 1].dictLabel
            for (i in workExperienceList.indices) {
                workExperienceList[i]
            }
            // Work-experience values are positions in the dictionary, not dictValue numbers. For
            // example, six entries give a range of 0 to 5, and a missing end defaults to 5.
            mMaxWorkExperience = (workExperienceList.size - 1).toFloat().toInt()
            if (model?.endworkExperience == null) {
                model?.endworkExperience = mMaxWorkExperience
            }
            if (model?.startworkExperience == null) {
                model?.startworkExperience = mMinWorkExperience
            }
            data?.add(
                FilterModel(
                    0F,
                    mMaxWorkExperience.toFloat(),
                    "工作年限",
                    minWorkExperienceValue,
                    maxWorkExperienceValue,
                    1F,
                    2,
                    workExperienceList,
                    model?.startworkExperience, model?.endworkExperience
                )
            )
        }

        //学历
        if (educationList.size > 0) {
            // Education values are the numeric dictValue strings; a non-numeric one makes toFloat
            // or toInt throw. mEducation was set from this same list, so endEducation is always
            // filled before the !! below.
            val minEducationValue = educationList[0].dictValue.toFloat()
            val maxEducationValue = educationList[educationList.size - 1].dictValue.toFloat()

            val minEducationStr: String =
                educationList[0].dictLabel
            val maxEducationStr: String =
                educationList[educationList.size - 1].dictLabel
            maxEducationVal = educationList[educationList.size - 1].dictValue.toInt()
            if (model?.endEducation == null) {
                if (mEducation.isNotEmpty()) {
                    model?.endEducation = maxEducationVal
                }
            }
            if (model?.startEducation == null) {
                model?.startEducation = 0
            }
            data?.add(
                FilterModel(
                    minEducationValue, maxEducationValue, "学历要求",
                    minEducationStr,
                    maxEducationStr,
                    1F,
                    3,
                    educationList,
                    model?.startEducation!!,
                    model?.endEducation!!
                )
            )
        }

        // Turning off nested scrolling lets the range rows scroll together with the sheet rather
        // than on their own.
        val recyclerView = findViewById<RecyclerView>(R.id.rvRange)
        recyclerView?.apply {
            filterAdapter = PersonnelFilterAdapter()
            context.apply {
                layoutManager = LinearLayoutManager(this)
                adapter = filterAdapter
            }
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        filterAdapter?.setList(data)

        val tv_unlimited = findViewById<TextView>(R.id.tv_unlimited)
        val tv_salary2 = findViewById<TextView>(R.id.tv_salary2)
        val tv_salary3 = findViewById<TextView>(R.id.tv_salary3)
        val tv_salary4 = findViewById<TextView>(R.id.tv_salary4)
        val tv_salary5 = findViewById<TextView>(R.id.tv_salary5)
        val tv_salary6 = findViewById<TextView>(R.id.tv_salary6)
        val tv_salary7 = findViewById<TextView>(R.id.tv_salary7)
        val tv_salary8 = findViewById<TextView>(R.id.tv_salary8)

        // The tags 0 to 7 are the numbers stored in salaryExpect; tv_unlimited's tag 0 is never
        // written there, since selecting it clears the field.
        tv_unlimited.setOnClickListener(this)
        tv_unlimited.tag = 0

        tv_salary2.setOnClickListener(this)
        tv_salary2.tag = 1

        tv_salary3.setOnClickListener(this)
        tv_salary3.tag = 2

        tv_salary4.setOnClickListener(this)
        tv_salary4.tag = 3

        tv_salary5.setOnClickListener(this)
        tv_salary5.tag = 4

        tv_salary6.setOnClickListener(this)
        tv_salary6.tag = 5

        tv_salary7.setOnClickListener(this)
        tv_salary7.tag = 6

        tv_salary8.setOnClickListener(this)
        tv_salary8.tag = 7

        this.salaryViewArray = arrayListOf(
            tv_unlimited, tv_salary2, tv_salary3, tv_salary4, tv_salary5,
            tv_salary6, tv_salary7, tv_salary8,
        )

        // salaryExpect is a comma-separated list of tags; for example, "2,5" selects tv_salary3
        // and tv_salary6. A non-numeric part makes toInt throw.
        if (model?.salaryExpect == null) {
            tv_unlimited.isSelected = true
        } else {
            for (s in model?.salaryExpect?.split(",") ?: emptyList()) {
                for (view in this.salaryViewArray) {
                    val parseInt = s.toInt()
                    if (parseInt == view.tag) {
                        view.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * The order matches tags 0 to 7; this list is filled in initAdapter before anything reads it.
     */
    private var salaryViewArray = arrayListOf<TextView>()

    /**
     * The listener is attached before check() is called, so the initial check also sets sex; for
     * example, gender 2 checks rb_female, which sets sex to 2. Any other gender value maps to
     * rb_all and a null sex.
     */
    private fun initRadioGroup() {
        findViewById<RadioGroup>(R.id.radioGroup)?.let {
            it.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_all -> {
                        sex = null
                    }
                    R.id.rb_male -> {
                        sex = 1
                    }
                    R.id.rb_female -> {
                        sex = 2
                    }
                    else -> {
                    }
                }
            }
        }
        when (model?.gender) {
            1 -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_male)
            }
            2 -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_female)
            }
            else -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_all)
            }
        }
    }

    /**
     * The close icon dismisses without touching model or calling any listener.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.ivDelete)?.let {
            it.setOnClickListener {
                if (isShow) {
                    dismiss()
                }
            }
        }

        // Reset hands over a new empty model, dropping the current selections rather than clearing
        // them in the views; model now refers to that new object.
        findViewById<TextView>(R.id.tvResumeDefault).setOnClickListener {
            if (isShow) {
                dismiss()
            }

            model = FilterInputParamModel()
            if (confirmListener != null) {
                confirmListener?.onClickConfirm(model)
            }
        }

        // toCombineData runs before dismiss, so the views it reads are still in their current
        // state.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            toCombineData()
            if (isShow) {
                dismiss()
            }
            if (confirmListener != null) {
                model?.positionIds = idMap.keys.toLongArray()
                confirmListener?.onClickConfirm(model)
            }
        }
    }

    /**
     * Reads the adapter's row objects for selectMinVal and selectMaxVal, the salary views for
     * salaryExpect, and sex for gender.
     */
    private fun toCombineData() {
        filterAdapter?.data?.let {
            // The work-experience and education rows exist only when their dictionaries were
            // non-empty. Without any row this returns before anything is written.
            if (it.isEmpty()) {
                return
            }

            if (findViewById<TextView>(R.id.tv_unlimited).isSelected) {
                model?.salaryExpect = null
            } else {
                // Joins the tags of the selected options; for example, tv_salary3 and tv_salary6
                // give "2,5" once the trailing comma is cut off.
                val stringBuilder = StringBuilder()
                for (view in this.salaryViewArray) {
                    if (view.isSelected) {
                        stringBuilder.append(view.tag).append(",")
                    }
                }
                // no salary option selected means no salary filter
                model?.salaryExpect = if (stringBuilder.isEmpty()) null
                else stringBuilder.substring(0, stringBuilder.length - 1)
            }

            // Row indexes follow the order rows were added in initAdapter: 0 is age, then work
            // experience and education when present.
            model?.startAge = it[0].selectMinVal
            model?.endAge = it[0].selectMaxVal

            // The row number advances only past rows that exist. For example, with no
            // work-experience dictionary but an education one, education is read from row 1.
            var row = 1
            if (mWorkExperience.isNotEmpty()) {
                model?.startworkExperience = it[row].selectMinVal
                model?.endworkExperience = it[row].selectMaxVal
                row++
            }

            if (mEducation.isNotEmpty()) {
                model?.startEducation = it[row].selectMinVal
                model?.endEducation = it[row].selectMaxVal
            }

            model?.gender = sex
            // Every confirm that gets past the empty-data check stamps operationType as 2.
            model?.operationType = 2
        }
    }

    /**
     * Returns an empty list until onCreate has parsed the dictionary.
     */
    val workExperience: ArrayList<UserDictModel>
        get() = mWorkExperience

    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    fun setOnDefaultListener(defaultListener: OnDefaultListener) {
        this.defaultListener = defaultListener
    }

    interface OnConfirmListener {
        fun onClickConfirm(model: FilterInputParamModel?)
    }

    interface OnDefaultListener {
        fun onClickDefault()
    }

    override fun onDismiss() {}

    /**
     * Offsets from popupInfo are applied as translations before the base class runs its show
     * logic.
     */
    override fun onShow() {
        val popupImplView = getPopupImplView()
        popupImplView.translationX = popupInfo.offsetX.toFloat()
        popupImplView.translationY = popupInfo.offsetY.toFloat()
        super.onShow()
    }

    /**
     * The sheet is capped at 90% of the screen height; its width is 96% of the window width.
     */
    override fun getMaxHeight(): Int = (XPopupUtils3.getScreenHeight(context) * .9f).toInt()

    override fun getImplLayoutId() = R.layout.custom_bottom_popup_filter_personnel

    override fun getPopupWidth(): Int {
        return (XPopupUtils3.getWindowWidth(context) * .96f).toInt()
    }

    /**
     * Salary options work as a multi-select in which "unlimited" excludes all the others. Tapping
     * a selected option only deselects it, so nothing may be selected at all; toCombineData then
     * writes a null salaryExpect.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.tv_unlimited -> {
                if (v.isSelected) {
                    v.isSelected = false
                } else {
                    // Selecting "unlimited" clears all seven specific options.
                    findViewById<TextView>(R.id.tv_unlimited)?.isSelected = true
                    findViewById<TextView>(R.id.tv_salary2).isSelected = false
                    findViewById<TextView>(R.id.tv_salary3).isSelected = false
                    findViewById<TextView>(R.id.tv_salary4).isSelected = false
                    findViewById<TextView>(R.id.tv_salary5).isSelected = false
                    findViewById<TextView>(R.id.tv_salary6).isSelected = false
                    findViewById<TextView>(R.id.tv_salary7).isSelected = false
                    findViewById<TextView>(R.id.tv_salary8).isSelected = false
                }
            }
            R.id.tv_salary2,
            R.id.tv_salary3,
            R.id.tv_salary4,
            R.id.tv_salary5,
            R.id.tv_salary6,
            R.id.tv_salary7,
            R.id.tv_salary8,
            -> {
                if (v.isSelected) {
                    v.isSelected = false
                } else {
                    // Choosing any specific option deselects "unlimited", so the two kinds of
                    // choice never coexist.
                    findViewById<TextView>(R.id.tv_unlimited)?.isSelected = false
                    v.isSelected = true
                }
            }
        }
    }
}
