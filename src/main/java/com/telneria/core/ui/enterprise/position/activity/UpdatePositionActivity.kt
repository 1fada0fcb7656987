/*
 * Edits or deletes an existing job posting described by positionModel, with posType and positionId
 * supplied by the caller. initView wires listeners, asks for location permissions and copies
 * positionModel into the form through bindViewData. initData loads the work-year, education and
 * welfare dictionaries from cached JSON or the view model, and fetches the category tree, whose
 * arrival reselects the saved category. Pickers and the address screen write the select* fields
 * and addressModel, and text or focus changes re-run toCheckReleaseEnable to gate tvSave. Saving
 * builds mapPosModel in appendMaps for postUpdatePosition, and deleting goes through a confirm
 * popup; both success paths open the enterprise main screen, post a refresh event and finish.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.telneria.common.event.RefreshPersonnelEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.model.enterprise.parcelable.AddressParcelModel
import com.telneria.core.model.enterprise.parcelable.PositionTransitionModel
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.model.map.MapConstants
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.ConfirmPopup
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.SelectPosCategoryPopup
import com.telneria.core.widget.pop.WelfarePopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_release_position.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改职位
 */
class UpdatePositionActivity : BaseVMActivity(), View.OnClickListener {

    private val TAG: String = "ailibin"
    /**
     * Position being edited, set from outside. bindViewData skips everything when it is null, but
     * toSetDataSelect, setSalaryByType and the address click unwrap it and several of its fields
     * with !!, so those paths need it and those fields non-null.
     */
    @JvmField
    var positionModel: PositionTransitionModel? = null
    /**
     * 1 means the salary is negotiated in person and the range is hidden. It is toggled in
     * onClick, and appendMaps forces it to 0 for part-time posts.
     */
    private var isFaceTalk: Int = 0
    /**
     * Boolean mirror of isFaceTalk == 1. When true, toCheckReleaseEnable skips the full-time
     * min/max checks.
     */
    private var isSalaryTypeSelected: Boolean = false
    /**
     * Only used as the denominator of the description counter, e.g. "42/300". No length limit is
     * applied here.
     */
    private var maxFontSize: Int = 300
    /**
     * 0 is full-time. setSalaryByType treats any value above 0 as part-time, while
     * toCheckReleaseEnable checks a part-time rate only when the value is 1.
     */
    @JvmField
    var posType: Int = 0
    private lateinit var confirmPopup: ConfirmPopup
    /**
     * XPopup3 wrapper around confirmPopup, built in initPop. tvDelete shows it only when it is not
     * already showing.
     */
    private var popupView: BasePopupView? = null
    /**
     * Decides which part-time field toCheckReleaseEnable validates. It is changed only by the
     * rgSalary listener.
     */
    private var isDaySalarySelected: Boolean = true
    /**
     * Filled by setWelfareData in the same order as welfareValueArrays, so index i of the two
     * lists describes one welfare.
     */
    private val welfareLabelArrays = ArrayList<String>()
    private val welfareValueArrays = ArrayList<String>()
    private lateinit var welfarePopup: BasePopupView
    private val mViewModel: PositionViewModel by viewModel()
    /**
     * Choices for the work-year picker. The index picked in NormalBottomPopup is used directly on
     * this list, so its order must match the labels from toCombineList.
     */
    private var workExperience = ArrayList<UserDictModel>()
    private var education = ArrayList<UserDictModel>()
    private lateinit var wyPopup: BasePopupView
    private var locationUtils: LocationUtils? = null
    /**
     * Body sent by postUpdatePosition. appendMaps reassigns every key before each save, so values
     * from a previous attempt are overwritten.
     */
    private val mapPosModel = HashMap<String, Any?>()
    /**
     * Second-level category id. It stays 0 until toSetDataSelect copies it from positionModel, and
     * the category popup replaces it later.
     */
    private var selectPositionCategoryId: Long = 0
    private var welfareDatas = ArrayList<UserDictModel>()
    private var salaryType: Int = 0
    /**
     * Stays null unless the welfare popup is confirmed, so a save without opening the popup sends
     * null under welfares.
     */
    private var selectWelfareIds: String? = null
    /**
     * Set to an empty string when the loaded experience name is empty, which the form shows as 不限
     * (unrestricted).
     */
    private var selectWorkExperienceId: String? = null
    private var selectEducationId: String? = null
    @JvmField
    var positionId: Long = 0
    /**
     * Set only by an OK result from the address picker. While it is null, appendMaps sends
     * positionModel's address fields.
     */
    private var addressModel: AddressParcelModel? = null
    /**
     * First-level categories, each holding the second-level children that the category id refers
     * to.
     */
    private var oneListData = ArrayList<PositionCategoryModel>()
    private lateinit var twoLevelPopup: BasePopupView
    /**
     * Set to true by toCheckSelect once the saved category id is found among the second-level
     * children.
     */
    private var isFind: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_release_position
    override fun getViewModel(): BaseViewModel = mViewModel
    /**
     * Listeners are attached before bindViewData fills the fields, so the fills run through the
     * text watchers and the radio-group listener as if typed or tapped.
     */
    override fun initView() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black3))
        StatusBarUtil.StatusBarLightModeNew(this)
        LogUtil.e(TAG, "TYPE: $posType positionModel:$positionModel")
        setViewClickListener()
        initPermission()
        initListener()
        bindViewData()
    }

    /**
     * Each dictionary uses the cached JSON in TrainingSettings.Account when it is non-empty, and
     * is fetched otherwise. Until a fetch delivers, the matching picker answers with a
     * please-retry toast.
     */
    override fun initData() {
        super.initData()
        val s = TrainingSettings.Account.workExperience
        if (s.isNotEmpty()) {
            // The anonymous TypeToken carries the generic element type, so Gson builds
            // UserDictModel items rather than maps.
            workExperience = GsonUtils.fromJson(s, object : TypeToken<ArrayList<UserDictModel>>() {}.type)
        } else {
            // Each emission clears the list before adding, so repeated deliveries replace the data
            // instead of appending to it.
            mViewModel.getWorkExperience().observe(this@UpdatePositionActivity,
                Observer<List<UserDictModel>> { list: List<UserDictModel> ->
                    workExperience.clear()
                    workExperience.addAll(list)
                })
        }
        val s1 = TrainingSettings.Account.education
        if (s1.isNotEmpty()) {
            education = GsonUtils.fromJson(s1, object : TypeToken<ArrayList<UserDictModel>>() {}.type)
        } else {
            mViewModel.getEducation().observe(this@UpdatePositionActivity,
                Observer<List<UserDictModel>> { list: List<UserDictModel> ->
                    education.clear()
                    education.addAll(list)
                })
        }
        val s2 = TrainingSettings.Account.welfares
        if (s2.isNotEmpty()) {
            welfareDatas = GsonUtils.fromJson(s2, object : TypeToken<ArrayList<UserDictModel>>() {}.type)
        } else {
            mViewModel.getWelfares().observe(this@UpdatePositionActivity,
                Observer<List<UserDictModel>> { list: List<UserDictModel> ->
                    welfareDatas.clear()
                    welfareDatas.addAll(list)
                })
        }
        //新分类
        mViewModel.getPositionCategoryTreeList().observe(this@UpdatePositionActivity,
            Observer<List<PositionCategoryModel>> { list: List<PositionCategoryModel> ->
                LogUtil.e(TAG, "$list")
                oneListData.clear()
                oneListData.addAll(list)
                //数据回显
                toCheckSelect()
            })
    }

    /**
     * Looks for selectPositionCategoryId among the children of every first-level entry and shows
     * the matching child's name. First-level ids are never compared. Because bindViewData sets the
     * id first, a tree that arrives later overwrites the label with the tree's own name.
     */
    private fun toCheckSelect() {
        for (items in oneListData) {
            val start = items.children
            if (start.isNotEmpty()) {
                for (item in start) {
                    if (item.id == selectPositionCategoryId) {
                        tvPosType.text = item.name
                        isFind = true
                        // Leaves only the inner loop; the scan goes on with the next first-level
                        // entry.
                        break
                    }
                }
            }
        }
    }

    /**
     * Runs on both gaining and losing focus, so leaving a salary field re-evaluates the save
     * button.
     */
    private fun addViewOnFocusListener(view: EditText) {
        view.setOnFocusChangeListener { _, _ ->
            tvSave.isEnabled = toCheckReleaseEnable()
        }
    }

    private fun addTextWatcherListener(view: EditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(source: CharSequence?, start: Int, before: Int, count: Int) {
                val value = source.toString().trim()
                if (view.id == R.id.etPosName) {
                    for (i in start until count) {
                        DecimalUtil.isChinese(source!![i])
                    }
                }

                // Runs on every keystroke in the watched fields, so toCheckReleaseEnable's toasts
                // can show while typing, e.g. a single "0" in the day-rate field.
                tvSave.isEnabled = toCheckReleaseEnable()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Copies positionModel into the form. The release button is hidden and the edit bar
     * (save/delete) is shown instead.
     */
    private fun bindViewData() {
        if (positionModel == null) {
            return
        }
        // Must run first, because setSalaryByType reads the salaryType and isFaceTalk that it
        // copies.
        toSetDataSelect()
        setSalaryByType()
        // Fills welfareLabelArrays before the labels are joined into tvWelfare below.
        setWelfareData()
        etPosName.setText(positionModel?.name)
        tvPosType.text = positionModel?.positionCategoryName
        etInputPosDes.setText(positionModel?.comment)
        tvRelease.visibility = View.GONE
        llEditorOperation.visibility = View.VISIBLE
        tvAddress.text = positionModel?.address.toString()
        // The counter uses the trimmed length, e.g. "  ab " shows 2/300.
        etInputPosDes.setText(positionModel?.comment ?: "")
        val s = etInputPosDes.text.toString()
        val count = s.trim().length
        tvFontCount.text = "$count/$maxFontSize"
        tvWelfare.text = DecimalUtil.appendList(welfareLabelArrays).toString()

        // An empty, non-null experience name is shown as 不限 and sends an empty id.
        if (positionModel?.workExperienceName != null && positionModel?.workExperienceName!!.isEmpty()) {
            tvWorkYear.text = "不限"
            selectWorkExperienceId = ""
        } else {
            tvWorkYear.text = positionModel?.workExperienceName.toString()
        }
        // Same empty-name rule as for experience. This branch returns early, so it updates tvSave
        // itself before leaving.
        if (positionModel?.educationName != null && positionModel?.educationName!!.isEmpty()) {
            tvEducation.text = "不限"
            selectEducationId = ""
            tvSave.isEnabled = toCheckReleaseEnable()
            return
        }
        tvEducation.text = positionModel?.educationName ?: ""
        tvSave.isEnabled = toCheckReleaseEnable()
    }

    private fun setSalaryByType() {
        // posType keeps the positionType value set in toSetDataSelect, and the rate kind follows
        // salaryType. Title, validation and the request all read posType afterwards.
        posType = positionModel?.positionType!!
        // For part-time, salaryType picks the rate field that receives salaryMin: 1 is the day
        // rate and 2 the hour rate. Any other value leaves both fields empty.
        if (posType > 0) {
            llPartTimeSalary.visibility = View.VISIBLE
            llFullTimeSalary.visibility = View.GONE
            when (salaryType) {
                1 -> { //日薪
                    // Checking a button inside rgSalary fires the listener from initListener. That
                    // listener sets salaryType and isDaySalarySelected and clears the other rate
                    // field before this branch fills its own field.
                    rbDaySalary.isChecked = true
                    //日薪输入框可编辑
                    etDaySalary.isEnabled = true
                    rbHourSalary.isChecked = false
                    etHourSalary.isEnabled = false
                    etDaySalary.setText(DecimalUtil.formatString(positionModel!!.salaryMin))
                }
                2 -> {//时薪
                    rbDaySalary.isChecked = false
                    etDaySalary.isEnabled = false
                    rbHourSalary.isChecked = true
                    etHourSalary.isEnabled = true
                    etHourSalary.setText(DecimalUtil.formatString(positionModel!!.salaryMin))
                }
            }
        } else {
            llPartTimeSalary.visibility = View.GONE
            llFullTimeSalary.visibility = View.VISIBLE
            // Full-time posts always use the monthly type 0, whatever positionModel held.
            salaryType = 0 // 全职用 默认月薪
            val max = DecimalUtil.formatString(positionModel?.salaryMax)
            val min = DecimalUtil.formatString(positionModel?.salaryMin)
            etMinSalary.setText(min)
            etMaxSalary.setText(max)
            //设置单选显示
            if (isFaceTalk == 1) {
                ivSalaryType.setImageResource(R.drawable.ic_single_choose)
                llSalaryRange.visibility = View.GONE
                isSalaryTypeSelected = true
            } else {
                llSalaryRange.visibility = View.VISIBLE
                ivSalaryType.setImageResource(R.drawable.ic_personnel_unselected)
                isSalaryTypeSelected = false
            }
        }
    }

    /**
     * Copies the scalar selections. The !! on four of them means positionModel and positionType,
     * isFaceTalk, salaryType and positionCategory must all be non-null.
     */
    private fun toSetDataSelect() {
        posType = positionModel?.positionType!!
        isFaceTalk = positionModel?.isFaceTalk!!
        salaryType = positionModel?.salaryType!!
        selectPositionCategoryId = positionModel?.positionCategory!!
        selectWorkExperienceId = positionModel?.workExperience
        selectEducationId = positionModel?.education
    }

    /**
     * Returns true only when the welfare list is null, and false otherwise; bindViewData ignores
     * the result. Every entry needs a non-null label and value because of the !!.
     */
    private fun setWelfareData(): Boolean {
        welfareLabelArrays.clear()
        welfareValueArrays.clear()
        val welfaresResponseVoList = positionModel?.welfaresResponseVoList ?: run {
            return true
        }
        if (welfaresResponseVoList.isNotEmpty()) {
            for (item in welfaresResponseVoList) {
                welfareLabelArrays.add(item.dictLabel!!)
                welfareValueArrays.add(item.dictValue!!)
            }
        }
        return false
    }

    /**
     * Returns false at the first missing or invalid field, in this order: name, address, salary by
     * posType, work year, education. Example: full-time, not face-to-face, min "5000" and max
     * "3000" shows a toast and returns false. "abc" returns false with no toast.
     */
    private fun toCheckReleaseEnable(): Boolean {
        val posName = etPosName.text.toString().trim()
        val salary = etDaySalary.text.toString().trim()
        val hourSalary = etHourSalary.text.toString().trim()
        val minSalary = etMinSalary.text.toString().trim()
        val maxSalary = etMaxSalary.text.toString().trim()
        val posAddress = tvAddress.text.toString().trim()
        val posWorkYear = tvWorkYear.text.toString().trim()
        val posEducation = tvEducation.text.toString().trim()
        if (posName.isEmpty()) return false
        if (posAddress.isEmpty()) return false
        when (posType) {
            //全职工资
            0 -> {
                // When face-to-face is selected, neither range field is checked at all.
                if (!isSalaryTypeSelected && (minSalary.isEmpty() || maxSalary.isEmpty())) return false
                if (!isSalaryTypeSelected && minSalary.isNotEmpty() && maxSalary.isNotEmpty()) {
                    val min = minSalary.toDoubleOrNull() ?: return false
                    val max = maxSalary.toDoubleOrNull() ?: return false
                    if (min <= 0 || max <= 0) {
                        ToastUtils.showCenterToast("输入金额需大于0")
                        return false
                    }
                    if (min > max) {
                        ToastUtils.showCenterToast("最低薪酬需低于最高薪酬")
                        return false
                    }
                }
            }
            //兼职工资
            1 -> {
                //兼职职位
                LogUtil.e(TAG, "兼职职位")
                // The day rate is validated while isDaySalarySelected is true, and the hour rate
                // otherwise, e.g. hour "0" shows a toast and returns false.
                if (isDaySalarySelected) {
                    if (salary.isEmpty()) return false
                    if ((salary.toDoubleOrNull() ?: return false) <= 0) {
                        ToastUtils.showCenterToast("输入金额不能为0")
                        return false
                    }
                } else {
                    if (hourSalary.isEmpty()) return false
                    if ((hourSalary.toDoubleOrNull() ?: return false) <= 0) {
                        ToastUtils.showCenterToast("输入金额不能为0")
                        return false
                    }
                }
            }
            else -> {
            }
        }
        // 不限 is non-empty text, so an unrestricted choice passes.
        if (posWorkYear.isEmpty()) return false
        if (posEducation.isEmpty()) return false
        return true
    }

    private fun initListener() {
        etInputPosDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the trimmed length; leading and trailing spaces are not counted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString().trim()
                tvFontCount.text = "${input.length}/$maxFontSize"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Switching rate kind clears the other field, so only one part-time rate holds text at a
        // time.
        rgSalary.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbDaySalary) {
                etDaySalary.isEnabled = true
                etHourSalary.isEnabled = false
                etHourSalary.setText("")
                salaryType = 1 // 日薪
                isDaySalarySelected = true
            } else {
                etDaySalary.isEnabled = false
                etHourSalary.isEnabled = true
                etDaySalary.setText("")
                salaryType = 2
                isDaySalarySelected = false
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(this,
            KeyboardUtils.OnSoftInputChangedListener { }
        )
    }

    /**
     * LocationUtils is created before the request, so the granted callback has an instance to
     * start.
     */
    private fun initPermission() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        locationUtils = LocationUtils(this)
        requestEachCombined(permissions)
    }

    /**
     * requestEachCombined emits one result for the whole set, so location starts only if every
     * listed permission is granted. A denial takes no action.
     */
    fun requestEachCombined(args: Array<String>) {
        RxPermissions(this)
            .requestEachCombined(*args)
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        // All permissions are granted !
                        locationUtils?.startLocation() // 开启定位
                    }
                    else -> {
                        // At least one permission is denied
                    }
                }
            }
    }

    private fun setViewClickListener() {
        ivSalaryType.setOnClickListener(this) //面谈+薪酬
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
        // Returns true only for a real Enter key event, which consumes it. IME actions arrive with
        // a null event and are left to the default handling.
        etPosName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            }
        })
        // Builds the delete confirmation once, before any delete click can arrive.
        initPop()
    }

    /**
     * Depends on posType, which the caller passes in and setSalaryByType later reassigns from
     * positionModel.
     */
    override fun setTitle(): String? {
        return if (posType == 0) "编辑全职职位" else "编辑兼职职位"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSalaryType -> {
                // Toggles face-to-face: selecting it sets isFaceTalk to 1 and hides the range, and
                // deselecting does the opposite.
                val select = !isSalaryTypeSelected
                // 选中“面谈”时 isFaceTalk 为 1，并隐藏薪酬范围
                if (isSalaryTypeSelected) {
                    ivSalaryType.setImageResource(R.drawable.ic_personnel_unselected)
                    isFaceTalk = 0
                } else {
                    ivSalaryType.setImageResource(R.drawable.ic_single_choose)
                    isFaceTalk = 1
                }
                isSalaryTypeSelected = select
                //显示隐藏薪资范围布局
                if (select) {
                    llSalaryRange.visibility = View.GONE
                } else {
                    llSalaryRange.visibility = View.VISIBLE
                }
                tvRelease.isEnabled = toCheckReleaseEnable()
                tvSave.isEnabled = toCheckReleaseEnable()
            }
            R.id.llSelectAddress -> {
                // Seeds the picker with positionModel's stored address, not with addressModel from
                // an earlier pick. The ids and coordinates are unwrapped with !!.
                val model: AddressParcelModel =
                    AddressParcelModel().apply {
                        provinceName = positionModel?.provinceName
                        provinceId = positionModel?.provinceId!!
                        cityName = positionModel?.cityName
                        cityId = positionModel?.cityId!!
                        longitude = positionModel?.gpsLongitude!!
                        latitude = positionModel?.gpsLatitude!!
                        districtName = positionModel?.districtName
                        districtId = positionModel?.districtId!!
                        address = positionModel?.address
                    }
                //地址选择
                ARouter.getInstance()
                    .build("/ui/activity/SelectAddressActivity")
                    .withString("address_select", MapConstants.cityName)
                    .withParcelable("edit_city", model)
                    .navigation(this, 272)
            }
            R.id.llSelectPosType -> {
                showPositionTypeSelPop()
            }
            // Each dictionary picker refuses to open while its list is still empty.
            R.id.llSelectWelfare -> {
                if (welfareDatas.size <= 0) {
                    ToastUtils.showCenterToast("数据初始化中...请稍后重试")
                    return
                }
                showWelfarePop()
            }
            R.id.llSelectWorkYear -> {
                if (workExperience.size <= 0) {
                    ToastUtils.showCenterToast("数据初始化中...请稍后重试")
                    return
                }
                showSelectBottomPop(toCombineList(workExperience), 0)
            }
            R.id.llSelectEducation -> {
                if (education.size <= 0) {
                    ToastUtils.showCenterToast("数据初始化中...请稍后重试")
                    return
                }
                showSelectBottomPop(toCombineList(education), 1)
            }
            R.id.tvDelete -> {
                //弹窗确认删除
                if (popupView != null && !popupView!!.isShow) {
                    popupView?.show()
                }
            }
            // Saves without calling toCheckReleaseEnable again; it relies on tvSave being enabled
            // only after the fields passed those checks.
            R.id.tvSave -> {
                toUpdatePosition()
            }
        }
    }

    /**
     * dismissOnTouchOutside(false) makes the user choose a button. Only confirm calls
     * toDeletePosition.
     */
    private fun initPop() {
        confirmPopup = ConfirmPopup(
            this@UpdatePositionActivity,
            "提示",
            "是否删除该职位?",
            "",
            "",
            object : ConfirmPopup.OnConfirmListener {
                override fun onClickConfirm() {
                    toDeletePosition()
                }

                override fun onCancel() {

                }
            })
        popupView = XPopup3.Builder(this)
            .dismissOnTouchOutside(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .asCustom(confirmPopup)
    }

    /**
     * Keeps the list order, so a picked position maps back to the same UserDictModel.
     */
    private fun toCombineList(dataList: ArrayList<UserDictModel>): ArrayList<String> {
        val dataSet = ArrayList<String>()
        dataSet.clear()
        if (dataList.size <= 0) return dataSet
        for (model in dataList) {
            dataSet.add(model.dictLabel)
        }
        return dataSet
    }


    /**
     * The id is appended to the path. Code 200 counts as success; any other code shows the server
     * msg.
     */
    private fun toDeletePosition() {
        val url = "/api/hrm-recruitment/recruitment//boss/position/deletePosition/" + positionId
        mViewModel.postDeletePosition(url).observe(this@UpdatePositionActivity,
            Observer<BaseDataModel> { model: BaseDataModel ->
                when {
                    model.code == 200 -> {
                        ToastUtils.showCenterToast("职位已删除")
                        ARouter.getInstance()
                            .build("/ui/activity/enterPriseMainActivity")
                            .withInt("page_position", 2)
                            .navigation()
                        //发送通知刷新 兼职人员页面并回到该页面
                        EventBus.getDefault().post(RefreshPersonnelEvent("refreshAll"))
                        finish()
                    }
                    else -> {
                        ToastUtils.showCenterToast(model.msg)
                    }
                }

            })
    }

    private fun toUpdatePosition() {
        var max = 0.0
        var min = 0.0
        // The range is read only for full-time posts without face-to-face; otherwise 0.0 is passed
        // for both.
        if (isFaceTalk < 1 && posType == 0) {
            max = etMaxSalary.text.toString().trim().toDouble()
            min = etMinSalary.text.toString().trim().toDouble()
        }
        var daySalary = 0.0
        // The part-time rate comes from whichever field matches salaryType. Type 0 leaves it at
        // 0.0.
        when (salaryType) {
            1 -> daySalary = etDaySalary.text.toString().trim().toDouble()
            2 -> daySalary = etHourSalary.text.toString().trim().toDouble()
        }
        val comment = etInputPosDes.text.toString().trim()
        appendMaps(max, min, daySalary, comment)

        // Each call observes a new LiveData, so every tap on save issues its own request.
        mViewModel.postUpdatePosition(mapPosModel)
            .observe(this@UpdatePositionActivity, Observer<BaseDataModel> { model: BaseDataModel ->
                when {
                    model.code == 200 -> {
                        ToastUtils.showCenterToast("修改成功")
                        //回到职位列表发送通知刷新 兼职人员页面并回到该页面
                        ARouter.getInstance()
                            .build("/ui/activity/enterPriseMainActivity")
                            .withInt("page_position", 2)
                            .navigation()
                        EventBus.getDefault().post(RefreshPersonnelEvent("refreshAll"))
                        finish()
                    }
                    else -> {
                        ToastUtils.showCenterToast(model.msg)
                    }
                }
            })
    }

    /**
     * Fills mapPosModel. Example: part-time day rate 150 sends salaryMax = salaryMin = 150,
     * salaryType 1 and isFaceTalk 0. Full-time 3000–5000 sends those bounds with salaryType 0.
     */
    private fun appendMaps(maxSalary: Double, salaryMin: Double, salaryPartTimeJob: Double, comment: String) {
        // A newly picked address replaces all nine location keys together; otherwise they are
        // copied from positionModel.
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
        } else {
            mapPosModel["cityId"] = positionModel?.cityId
            mapPosModel["cityName"] = positionModel?.cityName
            mapPosModel["districtId"] = positionModel?.districtId
            mapPosModel["districtName"] = positionModel?.districtName
            mapPosModel["address"] = positionModel?.address
            mapPosModel["gpsLongitude"] = positionModel?.gpsLongitude
            mapPosModel["gpsLatitude"] = positionModel?.gpsLatitude
            mapPosModel["provinceId"] = positionModel?.provinceId
            mapPosModel["provinceName"] = positionModel?.provinceName
        }

        mapPosModel["welfares"] = selectWelfareIds
        mapPosModel["workExperience"] = selectWorkExperienceId
        mapPosModel["education"] = selectEducationId
        mapPosModel["positionCategory"] = selectPositionCategoryId
        mapPosModel["positionType"] = posType
        mapPosModel["name"] = etPosName.text.toString().trim()
        if (posType == 0) {
            // Also resets the field, so salaryType stays 0 for full-time after this call.
            salaryType = 0 // 全职为月薪
            mapPosModel["salaryMax"] = maxSalary
            mapPosModel["salaryMin"] = salaryMin
        } else {
            isFaceTalk = 0
            mapPosModel["salaryMax"] = salaryPartTimeJob
            mapPosModel["salaryMin"] = salaryPartTimeJob
        }
        mapPosModel["isFaceTalk"] = isFaceTalk
        // The status is passed through unchanged from the loaded position.
        mapPosModel["status"] = positionModel?.status
        mapPosModel["salaryType"] = salaryType
        mapPosModel["comment"] = comment

        mapPosModel["id"] = positionId
    }

    /**
     * type 0 fills work experience and type 1 fills education. The clicked position indexes the
     * matching source list, which is why the labels come from toCombineList.
     */
    private fun showSelectBottomPop(dataSet: ArrayList<String>, type: Int) {
        if (dataSet.size <= 0) return
        wyPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(NormalBottomPopup(this, dataSet))
            .show()
        (wyPopup as NormalBottomPopup).setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
            override fun onItemClick(view: View, position: Int, data: String) {
                if (type == 0) {
                    tvWorkYear.text = data
                    selectWorkExperienceId = workExperience[position].dictValue
                } else {
                    tvEducation.text = data
                    selectEducationId = education[position].dictValue
                }
            }
        })
    }

    private fun showWelfarePop() {
        welfarePopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(WelfarePopup(this, welfareDatas))
            .show()
        (welfarePopup as WelfarePopup).setOnConfirmListener(object : WelfarePopup.OnConfirmListener {

            // content is the display text and ids is stored unchanged for the welfares key.
            override fun onClickConfirm(content: String, ids: String) {
                tvWelfare.text = content
                selectWelfareIds = ids
            }
        })
    }


    /**
     * Passes the current id so the popup can mark it. Only a second-level click changes the
     * selection.
     */
    private fun showPositionTypeSelPop() {
        if (oneListData.size <= 0) {
            ToastUtils.showCenterToast("数据未初始化,请稍后")
            return
        }
        val popup = SelectPosCategoryPopup(this, oneListData,
            "职位类别", selectPositionCategoryId, null)
        twoLevelPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
        (twoLevelPopup as SelectPosCategoryPopup).setOnSecondClickListener(object : SelectPosCategoryPopup.OnSecondClickListener {
            override fun onItemClick(position: Int, data: PositionCategoryModel) {
                tvPosType.text = data.name
                selectPositionCategoryId = data.id
            }
        })
    }

    /**
     * A result other than OK is ignored, so cancelling the picker keeps the previous address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            272 -> {
                // When the extra is missing, addressModel becomes null and appendMaps falls back
                // to positionModel's address.
                addressModel = data?.getParcelableExtra("detail_address")
                tvAddress.text = addressModel?.address
                tvRelease.isEnabled = toCheckReleaseEnable()
                tvSave.isEnabled = toCheckReleaseEnable()
            }
            else -> {
            }
        }
    }

}
