/*
 * Shows one job position's details and lets the user toggle recruiting, edit the position, open
 * its map or promote it. positionId comes from the intent extra position_id, and initView uses it
 * to fetch the detail through PositionViewModel. setDataBind caches that detail in mModel and
 * fills the welfare tags, the text fields and the open/close label. The click handler reads mModel
 * and status, so the map, edit and promotion actions depend on a detail having loaded. Toggling
 * sends the inverse status and flips status and the label locally on success; a ClosePageEvent
 * tagged closePageEvent triggers a reload.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.common.event.RefreshEvent
import com.telneria.common.event.RefreshPersonnelEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.parcelable.PositionSimpleModel
import com.telneria.core.model.enterprise.parcelable.PositionTransitionModel
import com.telneria.core.model.enterprise.position.PositionDetailDto
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.flowlayout.FlowLayout
import com.telneria.core.widget.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_position_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/ui/activity/PositionDetailsActivity")
class PositionDetailsActivity : BaseVMActivity(), View.OnClickListener {
    /**
     * Log tag for the LogUtil call in toSetWelfareTag.
     */
    private val TAG = "tester"

    @Autowired @JvmField var model: PositionSimpleModel? = null

    /**
     * Set from the position_id extra; if that extra is absent it stays 0, and every request and
     * navigation in this class then uses 0.
     */
    @Autowired @JvmField var positionId: Long = 0

    @Autowired @JvmField var type: Int = 0

    //ViewModel标识
    private val mViewModel: PositionViewModel by viewModel()
    /**
     * Last detail received from the server; null until the first successful response, and the
     * click handlers and toCombine methods read it.
     */
    private var mModel: PositionDetailModel? = null
    private var positionType: Int = 0
    private var salaryType: Int = 0
    /**
     * Mirrors the server status, 0 or 1 as in setPositionStatus; the toggle and the promotion
     * guard read it, and it is flipped locally after a successful toggle.
     */
    private var status: Int = 0
    /**
     * Target status for the pending toggle request, always the inverse of status when the request
     * is sent.
     */
    private var checkStatus: Int = 0
    private var mAdapter: TagAdapter<String>? = null
    private val welfareLabelArrays: ArrayList<String> = ArrayList() // 福利字典标签
    private val welfareValueArrays: ArrayList<String> = ArrayList() // 福利字典键值
    /**
     * Kept in a field so the success callback of the toggle request can show the message chosen
     * before the request was sent.
     */
    private var hintStr: String = ""

    override fun setTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_position_details
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Registering with EventBus here is paired with unregistering in onDestroy; skipping the
     * unregister would leave the bus holding this activity.
     */
    override fun initView() {
        setWhiteStatusBar()
        requestData()
        setViewClickListener()
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread because it re-enters requestData, which observes LiveData with this
     * activity as lifecycle owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClosePageEvent) {
        if (event.tag == "closePageEvent") {
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only code 200 counts as success; a 200 with null data changes nothing, and any other code
     * shows the server message as a toast.
     */
    private fun requestData() {
        mViewModel.getPositionDetail(positionId).observe(this, Observer<PositionDetailDto> { dto ->
            if (dto.code != null && dto.code == 200) {
                dto.data?.apply {
                    setDataBind(this)
                }
            } else {
                ToastUtils.showCenterToast(dto.msg)
            }
        })
    }

    private fun setViewClickListener() {
        tvJobAddress.setOnClickListener(this)
        tvCloseRecruit.setOnClickListener(this)
        tvEditorPos.setOnClickListener(this)
        tvRecommendReward.setOnClickListener(this)
    }

    /**
     * mModel is assigned before the views are filled so later clicks see the same detail that is
     * on screen.
     */
    private fun setDataBind(model: PositionDetailModel?) {
        if (model == null) return
        mModel = model
        toSetWelfareTag(model)
        toSetView(model)
        setPositionStatus(model)
    }

    private fun toSetView(model: PositionDetailModel) {
        positionType = model.positionType
        salaryType = model.salaryType
        // DecimalUtil builds the salary text from the salary type, the face-to-face flag and the
        // min/max range.
        val salary = DecimalUtil.formatSalaryStr(model.salaryType, model.isFaceTalk, model.salaryMin, model.salaryMax)
        // Only 0 selects the first label; every other value, for example 2, selects the second.
        val positionTypeStr = if (positionType == 0) {
            "全职"
        } else {
            "兼职"
        }

        tvPosName.text = model.name
        tvPosSalary.text = "$salary"
        tvJobClaim.text = DecimalUtil.formatWorkAndEducationStr(model.workExperienceName, model.educationName, positionTypeStr)

        tvJobDes.text = "${model.comment}"
        tvJobAddress.text = model.cityName + model.districtName + model.address
        tvYesterdayBrowserNum.text = "${model.yesterdayViewNumber}"
        tvTotalBrowserNum.text = "${model.totalViewNumber}"
        tvYesterdayResumeNum.text = "${model.yesterdayApplyNumber}"
        tvTotalResumeNum.text = "${model.totalApplyNumber}"
    }

    private fun setPositionStatus(model: PositionDetailModel) {
        status = model.status //0:开启 1:关闭
        if (status == 0) {
            tvCloseRecruit.text = "关闭招聘"
        } else {
            tvCloseRecruit.text = "开启招聘"
        }
    }

    /**
     * Both lists are cleared first so a reload after ClosePageEvent does not append duplicates;
     * when the server list is null the method returns before a new adapter is set.
     */
    private fun toSetWelfareTag(model: PositionDetailModel) {
        welfareLabelArrays.clear()
        welfareValueArrays.clear()
        val welfareArray = model.welfaresResponseVoList
        if (welfareArray == null) return
        welfareArray.forEach {
            // The !! assertions throw if any welfare entry has a null label or value.
            welfareLabelArrays.add(it.dictLabel!!)
            welfareValueArrays.add(it.dictValue!!)
        }
        val mInflater = LayoutInflater.from(this@PositionDetailsActivity)
        LogUtil.e(TAG, "model: $model  positionId: $positionId")
        // The adapter shows only the labels; welfareValueArrays is filled in the same order, so
        // index i in both lists refers to one welfare entry.
        mAdapter = object : TagAdapter<String>(welfareLabelArrays) {
            override fun getView(flowLayout: FlowLayout?, position: Int, data: String?): View {
                val tv: TextView = mInflater.inflate(R.layout.item_flow_layout,
                        flJobTreatment, false) as TextView
                tv.text = data
                return tv
            }
        }
        flJobTreatment.adapter = mAdapter
    }

    private fun initRewardSpan(headerName: String, lightName: String,
                               tv: TextView, centerText: String, endText: String) {
        tv.text = ""
        val first = SpannableString(headerName)
        first.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PositionDetailsActivity, R.color.color_b4b8be)), 0, first.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val last = SpannableString(lightName)
        last.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PositionDetailsActivity, R.color.c_2EC7B8)), 0, last.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.append(first)
        tv.append(centerText)
        tv.append(last)
        tv.append(endText)
    }

    /**
     * tvRecommendPersonnel is not registered in setViewClickListener, so its branch runs only if
     * another listener call routes that view here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvJobAddress -> {
                // Does nothing until the detail is loaded with non-null coordinates.
                val latitude = mModel?.gpsLatitude ?: return
                val longitude = mModel?.gpsLongitude ?: return
                ARouter.getInstance().build("/ui/activity/JobMapActivity")
                        .withDouble("latitude", latitude)
                        .withDouble("longitude", longitude)
                        .withString("address", mModel?.address)
                        .navigation()
            }
            R.id.tvCloseRecruit -> {
                toUpdatePositionStatus()
            }
            // toCombinePosition returns null before the detail loads, so the edit screen can
            // receive a null position_model.
            R.id.tvEditorPos -> {
                ARouter.getInstance().build("/ui/activity/UpdatePositionActivity")
                        .withLong("position_id", positionId)
                        .withParcelable("position_model", toCombinePosition())
                        .navigation()
            }
            R.id.tvRecommendReward -> {
                // Status 1 blocks promotion before any navigation, so a closed position never
                // reaches the promotion screens.
                if (status == 1) {
                    ToastUtils.showCenterToast("该职位已停止招聘,无法推广")
                    return
                }
                // A null recommendstatus leads to the setup screen; any value leads to the details
                // screen, and there recommendId!! throws if the server sent no id.
                if (mModel?.recommendstatus == null) {
                    ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                            .withParcelable("position_model", toCombineExtensionDetail())
                            .navigation()
                } else { //跳转至职位推广详情页面
                    ARouter.getInstance().build("/ui/activity/ExtensionDetailsActivity")
                            .withLong("id", mModel?.recommendId!!)
                            .navigation()
                }
            }
            R.id.tvRecommendPersonnel -> {
                ARouter.getInstance().build("/ui/activity/ShareMainActivity")
                        .navigation()
            }
        }
    }

    /**
     * Copies only the fields the promotion setup screen needs; returns null when no detail is
     * loaded.
     */
    private fun toCombineExtensionDetail(): ExtensionDetailModel? {
        val addModel = ExtensionDetailModel()
        if (mModel == null) return null
        addModel.apply {
            address = mModel?.address
            // Each !! unwraps the nullable result of mModel?.; a null in any such field throws
            // instead of passing a default.
            provinceId = mModel?.provinceId!!
            provinceName = mModel?.provinceName
            cityId = mModel?.cityId!!
            cityName = mModel?.cityName
            comment = mModel?.comment
            companyId = mModel?.companyId
            districtId = mModel?.districtId!!
            districtName = mModel?.districtName
            education = mModel?.education
            id = mModel?.id
            salaryMax = mModel?.salaryMax!!
            salaryMin = mModel?.salaryMin!!
            salaryType = mModel?.salaryType!!
            name = mModel?.name
            isFaceTalk = mModel?.isFaceTalk!!
            workExperience = mModel?.workExperience
        }
        return addModel
    }

    /**
     * Copies the loaded detail, including coordinates, status and welfare list, into the
     * parcelable sent to the edit screen; returns null when no detail is loaded.
     */
    private fun toCombinePosition(): PositionTransitionModel? {
        val addModel = PositionTransitionModel()
        if (mModel == null) return null
        addModel.apply {
            address = mModel?.address
            provinceId = mModel?.provinceId!!
            provinceName = mModel?.provinceName
            cityId = mModel?.cityId!!
            cityName = mModel?.cityName
            comment = mModel?.comment
            companyId = mModel?.companyId
            districtId = mModel?.districtId!!
            districtName = mModel?.districtName
            education = mModel?.education
            educationName = mModel?.educationName
            gpsLatitude = mModel?.gpsLatitude!!
            gpsLongitude = mModel?.gpsLongitude!!
            id = mModel?.id
            positionCategory = mModel?.positionCategory
            positionCategoryName = mModel?.positionCategoryName
            positionType = mModel?.positionType!!
            reflashDate = mModel?.reflashDate
            salaryMax = mModel?.salaryMax!!
            salaryMin = mModel?.salaryMin!!
            salaryType = mModel?.salaryType!!
            jobYearMin = mModel?.jobYearMin!!
            name = mModel?.name
            isFaceTalk = mModel?.isFaceTalk!!
            workExperience = mModel?.workExperience
            workExperienceName = mModel?.workExperienceName
            welfaresResponseVoList = mModel?.welfaresResponseVoList
            status = mModel?.status!!
        }
        return addModel
    }

    /**
     * Example: status 0 sends checkStatus 1 and on success sets status to 1 and shows the label
     * for reopening; status 1 does the reverse.
     */
    private fun toUpdatePositionStatus() {
        if (status == 0) {
            checkStatus = 1
            hintStr = "职位招聘已关闭"
        } else {
            checkStatus = 0
            hintStr = "职位招聘已开启"
        }
        mViewModel.updatePositionStatus(positionId, checkStatus).observe(this,
                Observer<BaseDataModel> { model ->
                    if (model.code == 200) {
                        showInfoToast(hintStr)
                        // The local flip uses status at response time, so the label follows the
                        // same state the server just changed without waiting for a reload.
                        if (status == 0) {
                            status = 1
                            tvCloseRecruit.text = "开启招聘"
                        } else {
                            status = 0
                            tvCloseRecruit.text = "关闭招聘"
                        }
                        //刷新数据
                        EventBus.getDefault().post(RefreshEvent("refreshPositionList"))
                        //刷新数据
                        EventBus.getDefault().post(RefreshPersonnelEvent("refreshAll"))
                    } else {
                        showInfoToast(model.msg)
                    }
                })
    }
}
