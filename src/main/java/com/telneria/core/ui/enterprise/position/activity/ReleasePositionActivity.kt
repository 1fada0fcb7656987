/*
 * An Android screen where an enterprise user fills in and publishes a job posting, either
 * full-time (posType 0) or part-time. initView wires listeners and prefills fields; initData loads
 * the work-experience, education and welfare lists (from cached JSON in TrainingSettings, or else
 * from PositionViewModel) and the two-level position category tree. Popups and the address picker
 * write chosen ids into fields. After almost every change, toCheckReleaseEnable recomputes whether
 * the release button is enabled. Tapping release reads the salary fields, appendMaps fills
 * mapPosModel, and the map is posted through the view model; a code of 200 navigates away and
 * finishes the screen.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.telneria.common.event.RefreshEvent
import com.telneria.common.event.RefreshPersonnelEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.model.enterprise.parcelable.AddressParcelModel
import com.telneria.core.model.enterprise.parcelable.PositionSimpleModel
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.model.map.MapConstants
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.StringInputFilter
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.SelectPosCategoryPopup
import com.telneria.core.widget.pop.WelfarePopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_release_position.*

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReleasePositionActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Prefills the name field, but only when positionSimpleModel is null.
     */
    @JvmField
    var positionName: String? = null

    /**
     * 0 selects the full-time layout, the min/max salary checks and the full-time title. Any value
     * above 0 shows the part-time layout, though part-time salary is validated only when the value
     * is exactly 1.
     */
    @JvmField
    var posType: Int = 0

    @JvmField
    var positionId: Long = 0

    /**
     * When present, this prefills name, category and description, and its id becomes the starting
     * category id. toCheckSelect also runs against it once the category tree arrives, and the
     * category popup writes the picked id and parent id back into it.
     */
    @JvmField
    var positionSimpleModel: PositionSimpleModel? = null

    /**
     * After a successful post, 0 routes to main page tab 2 and posts both refresh events; any
     * other value routes to tab 0 without events.
     */
    @JvmField
    var isFromPersonnel: Int = 0

    private val TAG: String = "jdoe"

    /**
     * Only shown as the denominator of the description counter; nothing here limits input length
     * with it.
     */
    private var maxFontSize: Int = 300
    /**
     * True while the negotiable toggle is on; the full-time salary range is then hidden and
     * skipped by validation.
     */
    private var isSalaryTypeSelected: Boolean = false
    /**
     * Stays 0 for full-time; only the radio group listener sets 1 or 2, and appendMaps forces 0
     * again for full-time.
     */
    private var salaryType = 0  // 1-按日结，2-按小时结
    /**
     * Picks which part-time field (day or hour) toCheckReleaseEnable validates.
     */
    private var isDaySalarySelected: Boolean = true
    /**
     * Holds a dictionary dictValue; bindViewData starts it as an empty string alongside the label
     * "不限".
     */
    private var selectEducationId: String? = null
    private var selectWorkExperienceId: String? = null
    private var wyPopup: BasePopupView? = null
    private var workExperience = arrayListOf<UserDictModel>()
    private var welfarePopup: BasePopupView? = null
    private var twoLevelPopup: BasePopupView? = null
    private var selectWelfareIds: String? = null
    private var education = arrayListOf<UserDictModel>()
    /**
     * Set once toCheckSelect finds a match and never reset, so later tree results skip the search.
     */
    private var isFind: Boolean = false
    /**
     * 1 while the negotiable toggle is on; appendMaps sends it and forces it to 0 for part-time
     * posts.
     */
    private var isFaceTalk: Int = 0
    /**
     * Request body shared by every release tap; keys are overwritten each time, and address keys
     * are written only once an address was chosen.
     */
    private var mapPosModel = hashMapOf<String, Any?>()
    private var welfareDatas = arrayListOf<UserDictModel>()
    private var oneListData = arrayListOf<PositionCategoryModel>()
    private var addressModel: AddressParcelModel? = null
    private var locationUtils: LocationUtils? = null
    private var selectPositionCategoryId: Long = 0

    private val mViewModel: PositionViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_release_position
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * The order matters: the radio group listener from initListener must exist before bindViewData
     * checks the day radio, so that a change to that radio can set salaryType.
     */
    override fun initView() {
        initBar()
        setViewClickListener()
        initListener()
        bindViewData()
    }

    private fun initBar() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black3))
        StatusBarUtil.StatusBarLightModeNew(this)
    }

    /**
     * Each dictionary is read from the cache first; only an empty cache string triggers a network
     * load through the view model.
     */
    override fun initData() {
        super.initData()
        val workExperienceBoss = TrainingSettings.Account.workExperienceBoss
        if (workExperienceBoss.isNotEmpty()) {
            workExperience = GsonUtils.fromJson(
                workExperienceBoss,
                object : TypeToken<ArrayList<UserDictModel>>() {}.type
            )
        } else {
            // The observer refills the existing list instance rather than replacing it, so
            // references already handed to popups stay current.
            mViewModel.getWorkExperienceBoss().observe(this, {
                workExperience.clear()
                workExperience.addAll(it)
            })
        }
        val educationBoss = TrainingSettings.Account.educationBoss
        if (educationBoss.isNotEmpty()) {
            education = GsonUtils.fromJson(
                educationBoss,
                object : TypeToken<ArrayList<UserDictModel>>() {}.type
            )
        } else {
            mViewModel.getEducationBoss().observe(this, {
                education.clear()
                education.addAll(it)
            })
        }
        val welfares = TrainingSettings.Account.welfares
        if (welfares.isNotEmpty()) {
            welfareDatas = GsonUtils.fromJson(
                welfares,
                object : TypeToken<ArrayList<UserDictModel>>() {}.type
            )
        } else {
            mViewModel.getWelfares().observe(this, {
                welfareDatas.clear()
                welfareDatas.addAll(it)
            })
        }

        // The category tree is always fetched. When editing, toCheckSelect maps the existing id
        // onto a tree entry.
        mViewModel.getPositionCategoryTreeList().observe(this, {
            LogUtil.e(TAG, "$it")
            oneListData.clear()
            oneListData.addAll(it)
            if (positionSimpleModel != null) toCheckSelect()
        })

    }

    /**
     * Searches only the second level for a child whose id equals positionSimpleModel.id. On a
     * match it shows the child's name as both category and position name and stores its id.
     * Top-level entries are never matched.
     */
    private fun toCheckSelect() {
        oneListData.forEach {
            if (it.children.isNotEmpty()) {
                for (child in it.children) {
                    if (child.id == positionSimpleModel!!.id) {
                        tvPosType.text = child.name
                        etPosName.setText(child.name)
                        selectPositionCategoryId = child.id
                        isFind = true
                        break
                    }
                }
            }
            // break leaves only the inner loop; this return is what stops the outer forEach after
            // the first match.
            if (isFind) return
        }
    }

    /**
     * Revalidates on both focus gain and focus loss, so range toasts appear when the user leaves a
     * salary field.
     */
    private fun addViewOnFocusListener(view: EditText) {
        view.setOnFocusChangeListener { _, _ ->
            tvRelease.isEnabled = toCheckReleaseEnable()
            tvSave.isEnabled = toCheckReleaseEnable()
        }
    }

    /**
     * Shared watcher for the salary and name fields: every text change re-evaluates both buttons'
     * enabled state.
     */
    private fun addTextWatcherListener(view: EditText) {
        view.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (view.id == R.id.etPosName) {
                    // spaces are stripped from the position name
                    val temp = s.toString()
                    // Spaces are removed by splitting and joining. For example, "a b" becomes
                    // "ab". setText fires this watcher again, but the new text has no space, so
                    // the recursion stops after one round, and the cursor goes back to where the
                    // edit began.
                    if (temp.contains(" ")) {
                        val parts = temp.split(" ")
                        var fullName = ""
                        parts.forEach {
                            fullName += it
                        }
                        etPosName.setText(fullName)
                        etPosName.setSelection(start)
                    }

                    for (i in start until count) {
                        DecimalUtil.isChinese(s!![i])
                    }
                }

                tvRelease.isEnabled = toCheckReleaseEnable()
                tvSave.isEnabled = toCheckReleaseEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Prefills from positionSimpleModel when editing, else from positionName, then lays out the
     * salary section for the posting type.
     */
    private fun bindViewData() {
        if (positionSimpleModel != null) {
            etPosName.setText(positionSimpleModel?.name)
            tvPosType.text = positionSimpleModel?.category
            etInputPosDes.setText(positionSimpleModel?.comment)
            selectPositionCategoryId = positionSimpleModel!!.id
        } else {
            etPosName.setText(positionName)
        }

        // Part-time defaults to the day salary, with only the day field enabled.
        if (posType > 0) {
            llPartTimeSalary.visibility = View.VISIBLE
            llFullTimeSalary.visibility = View.GONE
            rbDaySalary.isChecked = true
            rbHourSalary.isChecked = false
            etDaySalary.isEnabled = true
            etHourSalary.isEnabled = false
        } else {
            llPartTimeSalary.visibility = View.GONE
            llFullTimeSalary.visibility = View.VISIBLE
            salaryType = 0
        }
        // Work year and education start as "不限" with empty ids, so their non-empty label checks in
        // toCheckReleaseEnable pass from the start.
        tvRelease.visibility = View.VISIBLE
        llEditorOperation.visibility = View.GONE
        tvWorkYear.text = "不限"
        tvEducation.text = "不限"
        selectWorkExperienceId = ""
        selectEducationId = ""
        tvRelease.isEnabled = toCheckReleaseEnable()
    }

    /**
     * Returns true only if the name and address are non-empty, the salary is valid for the posting
     * type, and the work-year and education labels are non-empty. Invalid amounts also show a
     * toast, so typing can raise toasts. For example, full-time min "5000" and max "3000" shows
     * the min-below-max toast and returns false.
     */
    private fun toCheckReleaseEnable(): Boolean {
        val posName = etPosName.text.toString().trim()
        val daySalary = etDaySalary.text.toString().trim()
        val hourSalary = etHourSalary.text.toString().trim()
        val salaryMin = etMinSalary.text.toString().trim()
        val salaryMax = etMaxSalary.text.toString().trim()
        val address = tvAddress.text.toString().trim()
        val expectYear = tvWorkYear.text.toString().trim()
        val expectEducation = tvEducation.text.toString().trim()

        // Only the first matching branch runs: name, then address, then salary for type 0 or 1;
        // any other posType skips salary checks.
        when {
            TextUtils.isEmpty(posName) -> {
                return false
            }
            TextUtils.isEmpty(address) -> {
                return false
            }
            posType == 0 -> {
                if (!isSalaryTypeSelected) {
                    if (salaryMin.isNotEmpty() && salaryMax.isNotEmpty()) {
                        // Text that does not parse as a number, such as ".", returns false without
                        // a toast.
                        val min = salaryMin.toDoubleOrNull() ?: return false
                        val max = salaryMax.toDoubleOrNull() ?: return false
                        if (min <= 0 || max <= 0) {
                            ToastUtils.showCenterToast("输入金额需大于0")
                            return false
                        }
                        if (min > max) {
                            ToastUtils.showCenterToast("最低薪酬需低于最高薪酬")
                            return false
                        }
                    } else return false

                }
            }
            posType == 1 -> {
                LogUtil.e(TAG, "兼职职位")
                // Only the currently selected part-time field is checked; the other was cleared by
                // the radio listener.
                if (isDaySalarySelected) {
                    if (daySalary.isEmpty()) return false
                    if ((daySalary.toDoubleOrNull() ?: return false) <= 0) {
                        ToastUtils.showCenterToast("输入金额不能为0")
                        return false
                    }
                } else {
                    if (hourSalary.isEmpty()) {
                        return false
                    }
                    if ((hourSalary.toDoubleOrNull() ?: return false) <= 0) {
                        ToastUtils.showCenterToast("输入金额不能为0")
                        return false
                    }
                }
            }
        }

        when {
            expectYear.isEmpty() -> {
                return false
            }
            expectEducation.isEmpty() -> {
                return false
            }
        }
        return true
    }

    /**
     * Sets the description counter, the day/hour radio behaviour and an empty soft-keyboard
     * callback.
     */
    private fun initListener() {

        etInputPosDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the trimmed text, so "  ab " shows "2/300".
                val temp = s.toString().trim()
                tvFontCount.text = "${temp.length}/$maxFontSize"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Switching rates clears the other field, so at most one part-time amount is ever filled
        // when release reads them.
        rgSalary.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbDaySalary) {
                etDaySalary.isEnabled = true
                etHourSalary.isEnabled = false
                etHourSalary.setText("")
                salaryType = 1

                isDaySalarySelected = true

            } else {
                etDaySalary.isEnabled = false
                etHourSalary.isEnabled = true
                etDaySalary.setText("")
                salaryType = 2
                isDaySalarySelected = false
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(this) { }
    }

    private fun setViewClickListener() {

        ivSalaryType.setOnClickListener(this)

        llSelectAddress.setOnClickListener(this)

        llSelectPosType.setOnClickListener(this)

        llSelectWelfare.setOnClickListener(this)

        llSelectWorkYear.setOnClickListener(this)

        llSelectEducation.setOnClickListener(this)

        tvRelease.setOnClickListener(this)

        tvDelete.setOnClickListener(this)

        tvSave.setOnClickListener(this)

        addViewOnFocusListener(etMaxSalary)
        addViewOnFocusListener(etMinSalary)
        addViewOnFocusListener(etDaySalary)
        addViewOnFocusListener(etHourSalary)

        addTextWatcherListener(etHourSalary)
        addTextWatcherListener(etMinSalary)
        addTextWatcherListener(etDaySalary)
        addTextWatcherListener(etMaxSalary)

        addTextWatcherListener(etPosName)

        // Assigning the array replaces any filters the field already had.
        etPosName.filters = arrayOf(StringInputFilter())

        // Only warns about 《》 on the Next action. Returning false lets the default IME handling
        // still run.
        etPosName.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT ) {
                if(v.text.toString().contains("《") || v.text.toString().contains("》")){
                   ToastUtils.showCenterToast("职位名称不能输入《》")            
                } 
            }
            false
        }
    }

    override fun setTitle(): String? {
        return if (posType == 0) {
            "发布全职职位"
        } else "发布兼职职位"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Flips the negotiable toggle, its icon and isFaceTalk together, hides or shows the
            // salary range, then revalidates.
            R.id.ivSalaryType -> {
                isSalaryTypeSelected = if (isSalaryTypeSelected) {
                    ivSalaryType.setImageResource(R.drawable.ic_personnel_unselected)
                    isFaceTalk = 0
                    false
                } else {
                    ivSalaryType.setImageResource(R.drawable.ic_single_choose)
                    isFaceTalk = 1
                    true
                }
                if (isSalaryTypeSelected) {
                    llSalaryRange.visibility = View.GONE
                } else llSalaryRange.visibility = View.VISIBLE
                tvRelease.isEnabled = toCheckReleaseEnable()
            }
            // Request code 272 must match the branch in onActivityResult. The current city and the
            // previously chosen address are passed so the picker can start from them.
            R.id.llSelectAddress -> {
                ARouter.getInstance().build("/ui/activity/SelectAddressActivity")
                    .withString("address_select", MapConstants.cityName)
                    .withParcelable("edit_city", addressModel).navigation(this, 272)
            }

            R.id.llSelectPosType -> {
                showPositionTypeSelPop()
            }

            // The welfare, work-year and education popups need their dictionary loaded first; an
            // empty list shows a toast instead.
            R.id.llSelectWelfare -> {
                if (welfareDatas.size <= 0) {
                    ToastUtils.showCenterToast("数据未初始化")
                    return
                }
                showWelfarePop()
            }

            R.id.llSelectWorkYear -> {
                if (workExperience.size <= 0) {
                    ToastUtils.showCenterToast("数据未初始化")
                    return
                }
                // Type 0 fills work year and type 1 fills education. Labels are built in list
                // order, so the popup position indexes straight back into the dictionary list.
                showSelectBottomPop(toCombineList(workExperience), 0)
            }

            R.id.llSelectEducation -> {
                if (education.size <= 0) {
                    ToastUtils.showCenterToast("数据未初始化")
                    return
                }
                showSelectBottomPop(toCombineList(education), 1)
            }

            R.id.tvRelease -> {
                toReleasePosition()
            }
        }
    }

    /**
     * Maps dictionary entries to their labels in the same order; an empty input gives an empty
     * list.
     */
    private fun toCombineList(dataList: ArrayList<UserDictModel>): ArrayList<String> {
        val list = arrayListOf<String>()
        list.clear()
        if (dataList.size <= 0) return list
        dataList.forEach {
            list.add(it.dictLabel)
        }
        return list
    }

    private fun toReleasePosition() {

        var salaryMax = 0.0
        var salaryMin = 0.0
        var salaryPartTimeJob = 0.0

        // Full-time range values are read only when not negotiable; otherwise both stay 0.0.
        if (isFaceTalk < 1 && posType == 0) {
            salaryMax = etMaxSalary.text.toString().trim().toDouble()
            salaryMin = etMinSalary.text.toString().trim().toDouble()
        }

        // salaryType 0 leaves the part-time amount at 0.0.
        when (salaryType) {
            1 -> salaryPartTimeJob = etDaySalary.text.toString().trim().toDouble()

            2 -> salaryPartTimeJob = etHourSalary.text.toString().trim().toDouble()

        }

        val comment = etInputPosDes.text.toString().trim()

        appendMaps(salaryMax, salaryMin, salaryPartTimeJob, comment)

        // A code of 200 counts as success; any other code shows the returned msg and keeps the
        // screen open.
        mViewModel.postReleasePosition(mapPosModel).observe(this, { model ->
            if (model.code == 200) {
                ToastUtils.showCenterToast("发布成功")
                // The refresh events are posted only on the route that returns to tab 2.
                if (isFromPersonnel == 0) {
                    ARouter.getInstance().build("/ui/activity/enterPriseMainActivity").withInt("page_position", 2).navigation()
                    EventBus.getDefault().post(RefreshPersonnelEvent("refreshAll"))
                    EventBus.getDefault().post(RefreshEvent("refreshPositionList"))
                } else ARouter.getInstance().build("/ui/activity/enterPriseMainActivity").withInt("page_position", 0).navigation()
                finish()
            } else {
                ToastUtils.showCenterToast(model.msg)
            }
        })
    }

    /**
     * 添加参数
     */
    private fun appendMaps(maxSalary: Double, salaryMin: Double, salaryPartTimeJob: Double, comment: String) {
        // Address keys come from the picker result; without one, no location keys are sent.
        if (addressModel != null) {
            mapPosModel["cityId"] = addressModel?.cityId
            mapPosModel["cityName"] = addressModel?.cityName
            mapPosModel["districtId"] = addressModel?.districtId
            mapPosModel["districtName"] = addressModel?.districtName
            mapPosModel["address"] = addressModel?.address
            mapPosModel["gpsLongitude"] = addressModel?.longitude
            mapPosModel["gpsLatitude"] = addressModel?.latitude
            mapPosModel["provinceId"] = addressModel?.provinceId
            mapPosModel["provinceName"] = addressModel?.provinceName
        }

        mapPosModel["welfares"] = selectWelfareIds
        mapPosModel["workExperience"] = selectWorkExperienceId
        mapPosModel["education"] = selectEducationId
        mapPosModel["positionCategory"] = selectPositionCategoryId
        mapPosModel["positionType"] = posType
        mapPosModel["name"] = etPosName.text.toString().trim()
        // Full-time sends its range with salaryType 0. Part-time sends the single rate as both min
        // and max: a day rate of 150 gives salaryMin = salaryMax = 150.0 and isFaceTalk 0.
        if (posType == 0) {
            salaryType = 0
            mapPosModel["salaryMax"] = maxSalary
            mapPosModel["salaryMin"] = salaryMin
        } else {
            isFaceTalk = 0
            mapPosModel["salaryMax"] = salaryPartTimeJob
            mapPosModel["salaryMin"] = salaryPartTimeJob
        }
        mapPosModel["isFaceTalk"] = isFaceTalk
        mapPosModel["status"] = 0
        mapPosModel["salaryType"] = salaryType
        mapPosModel["comment"] = comment
    }

    /**
     * The popup shows labels, and the selected index picks the dictValue that is stored as the id.
     */
    private fun showSelectBottomPop(dataSet: ArrayList<String>, type: Int) {
        if (dataSet.size <= 0) return
        wyPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(NormalBottomPopup(this, dataSet)).show()

        (wyPopup as NormalBottomPopup).setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
            override fun onItemClick(view: View, position: Int, data: String) {
                if (type == 0) {
                    tvWorkYear.text = data
                    selectWorkExperienceId = workExperience[position].dictValue
                } else {
                    tvEducation.text = data
                    selectEducationId = education[position].dictValue
                }
                tvRelease.isEnabled = toCheckReleaseEnable()
            }
        })
    }

    /**
     * Stores the popup's ids string as-is for the request; this does not revalidate, since welfare
     * is not a release condition.
     */
    private fun showWelfarePop() {
        welfarePopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(WelfarePopup(this, welfareDatas)).show()

        (welfarePopup as WelfarePopup).setOnConfirmListener(object : WelfarePopup.OnConfirmListener {
            override fun onClickConfirm(content: String, ids: String) {
                tvWelfare.text = content
                selectWelfareIds = ids
            }
        })
    }

    /**
     * Passes the current id and categoryId so the popup can preselect them. The pick is written
     * back into positionSimpleModel, so reopening preselects the last choice.
     */
    private fun showPositionTypeSelPop() {
        if (oneListData.size <= 0) {
            ToastUtils.showCenterToast("数据未初始化,请稍后")
            return
        }
        twoLevelPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(SelectPosCategoryPopup(this, oneListData, "职位类别",  positionSimpleModel?.id, positionSimpleModel?.categoryId)).show()

        (twoLevelPopup as SelectPosCategoryPopup).setOnSecondClickListener(object : SelectPosCategoryPopup.OnSecondClickListener {
            override fun onItemClick(position: Int, data: PositionCategoryModel) {
                tvPosType.text = data.name
                selectPositionCategoryId = data.id
                tvRelease.isEnabled = toCheckReleaseEnable()
                positionSimpleModel?.id = data.id
                positionSimpleModel?.categoryId = data.parentId
            }
        })
    }

    /**
     * Only OK results are handled; cancel leaves the previous address in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            272 -> {
                // If the extra is absent, addressModel becomes null, the address text is cleared
                // and validation then fails on the empty address.
                addressModel = data?.getParcelableExtra("detail_address")
                tvAddress.text = addressModel?.address
                tvRelease.isEnabled = toCheckReleaseEnable()
                LogUtil.e(TAG, "addressModel: $addressModel")
            }
        }
    }

}
