/*
 * Shows one job posting and lets the user call the recruiter, open a map, toggle a favourite,
 * recommend someone or start a chat. initView wires the clicks, styles the buttons by type and
 * observes the detail request; a successful result goes to initDetailData, which fills the views
 * and keeps the detail in mPositionDetail for the click handlers. The chat path runs from onClick
 * to applyPosition (once per job, cached in the shared mSidMap), then to createUserIdByTicket and
 * finally startToImActivity, which reads the cached pair and the stored ticket. jobId and type
 * come from the "id" and "type" intent extras, which the companion injector class copies in.
 */
package com.telneria.core.ui.job.activity.job

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.commonHrm.utils.StringUtils.getNotNull
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.model.job.PositionDetailData
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.ImageHelper
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.interfaces.OnConfirmListener
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.IOException

import kotlinx.android.synthetic.main.activity_job_detail.*

import okhttp3.Call
import okhttp3.Response

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 职位详情
 * @property jobId Long
 */
@Route(path = "/ui/activity/JobDetailActivity")
class JobDetailActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Job id taken from the "id" extra. The detail, favourite and apply requests all use it, and
     * it is also the key into mSidMap. It stays 0 when the extra is absent.
     */
    @JvmField
    var jobId: Long = 0L

    /**
     * Display mode taken from the "type" extra. 0 shows the call and chat buttons; 1 hides them
     * and later shows the referral bonus lines. Any other value skips both branches in initView.
     */
    @JvmField
    var type = 0

    /**
     * Set only when the detail loads successfully. Until then the call handler shows the
     * empty-phone toast and the map handler does nothing.
     */
    private var mPositionDetail: PositionDetailData? = null
    private val mViewModel: JobPositionViewModel by viewModel()
    /**
     * Holds the message from a failed detail load. onClick compares it with the stopped-recruiting
     * text to block calling and chatting.
     */
    private var msg: String? = null

    override fun setTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_job_detail
    }


    override fun initView() {
        StatusBarUtil.StatusBarLightModeNew(this)
        tv_call.setOnClickListener(this)
        tv_job_address.setOnClickListener(this)
        iv_job_detail_back.setOnClickListener(this)
        tv_communication.setOnClickListener(this)
        // The row spacing setter takes a float, while the child spacing setter takes the int pixel
        // value. The welfare tags added in initDetailData are laid out with these gaps.
        fl_job_treatment.setRowSpacing((ScreenUtils.dp2px(8f)) * 1F)
        fl_job_treatment.setChildSpacing(ScreenUtils.dp2px(8f))
        tv_recommend_talent.setOnClickListener(this)

        // Only 0 and 1 are handled; other values keep the layout's default styling and visibility.
        when (type) {
            0 -> {
                tv_recommend_talent.setBackgroundResource(R.drawable.bg_round_12dp_white)
                tv_recommend_talent.setTextColor(ContextCompat.getColor(this, R.color.c_2EC7B8))
                tv_call.visibility = View.VISIBLE
                tv_communication.visibility = View.VISIBLE
            }
            1 -> {
                tv_recommend_talent.setBackgroundResource(R.drawable.bg_round_12dp_2ec7bb)
                tv_call.visibility = View.GONE
                tv_communication.visibility = View.GONE
                tv_recommend_talent.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }

        // On code 200 the payload fills the screen. On failure a non-empty message is stored in
        // msg and toasted; an empty message leaves msg null.
        mViewModel.getPositionDetail(jobId).observe(this, Observer {
            if (it.code == 200) {
                initDetailData(it.data!!)
            } else {
                if (!TextUtils.isEmpty(it.msg)) {
                    msg = it.msg
                    ToastUtils.showCenterToast(it.msg)
                }
            }
        })
        // The selected state mirrors the favourite flag set in initDetailData and in both request
        // callbacks, so each click sends the opposite request.
        tv_collect_job.setOnClickListener {
            if (tv_collect_job.isSelected) {
                deletePositionFavorite(jobId)
            } else {
                addPositionFavorite(jobId)
            }
        }
    }

    /**
     * 添加收藏
     * @param positionId Long
     */
    private fun addPositionFavorite(positionId: Long) {
        // The label and selected state change only on success. A failure leaves them unchanged.
        mViewModel.addPositionFavorite(positionId).observe(this, Observer {
            if (it.code == 200) {
                ToastUtils.showCenterToast("收藏成功")
                tv_collect_job.text = "取消收藏"
                tv_collect_job.isSelected = true
            } else {
                it.msg.isNullOrEmpty().no {
                    ToastUtils.showCenterToast(it.msg)
                }
            }
        })
    }

    /**
     * 取消收藏
     * @param positionId Long
     */
    private fun deletePositionFavorite(positionId: Long) {
        // Delete puts the id in the URL path, so positionId 42 ends the URL with
        // /deletePositionFavorite/42. Add passes the id to the view model directly.
        val url =
            HttpConfig.BASE_URL + "/api/hrm-recruitment/recruitment/person/favorite/deletePositionFavorite/$positionId"
        mViewModel.deletePositionFavorite(url).observe(this, Observer {
            if (it.code == 200) {
                ToastUtils.showCenterToast("取消收藏成功")
                tv_collect_job.text = "收藏职位"
                tv_collect_job.isSelected = false
            } else {
                it.msg.isNullOrEmpty().no {
                    ToastUtils.showCenterToast(it.msg)
                }
            }
        })
    }

    /**
     * Called only from the detail observer, after a code 200 response.
     */
    private fun initDetailData(detail: PositionDetailData) {
        mPositionDetail = detail
        tv_position_name.text = getNotNull(detail.positionName)
        // City, district and street pass through getNotNull and are then joined with no separator.
        tv_job_address.text = getNotNull(detail.cityName) + getNotNull(detail.districtName) + getNotNull(detail.address)
        tv_job.text = getNotNull(detail.comment)
        tv_company_name.text = getNotNull(detail.companyName)
        tv_company_people.text = getNotNull(detail.enterpriseSize) + "  |  " + getNotNull(detail.industry)

        // 职位类型：1 兼职，其他为全职
        val positionType = if (detail.positionType == 1) "兼职" else "全职"

        tv_recruiter.text = getNotNull(detail.recruitName)
        tv_recruiter_company.text = getNotNull(detail.companyName)
        ImageHelper.displayCornerImage(this, detail.avatar, iv_recruiter, 8f)
        tv_job_claim.text = "$positionType  |  ${detail.education} |  ${detail.workExperience}"

        // 是否面议 0否 1是
        when (detail.isFaceTalk) {
            // Example: salaryType 0 with min 5000 and max 8000 shows "5000 - 8000元/月"; daily and
            // hourly pay show only the minimum. Other salary types, and isFaceTalk values other
            // than 0 and 1, leave the text unchanged.
            0 -> {
                // 薪资类型 0月薪，1日薪，2小时薪
                when (detail.salaryType) {
                    0 -> {//月薪
                        tv_position_money.text = "${detail.salaryMin} - ${detail.salaryMax}元/月"
                    }
                    1 -> {//日薪
                        tv_position_money.text = "${detail.salaryMin}元/日"
                    }
                    2 -> {//小时薪
                        tv_position_money.text = "${detail.salaryMin}元/小时"
                    }
                }
            }
            1 -> {
                tv_position_money.text = "面议"
            }
        }

        // Posted to the view's message queue, so the favourite state is applied after the current
        // message finishes. Values other than 0 and 1 keep the layout's default.
        tv_collect_job.post {
            //当前用户是否已收藏该职位 0否 1是
            when (detail.isFavorite) {
                0 -> {
                    tv_collect_job.isSelected = false
                    tv_collect_job.text = "收藏职位"
                }
                1 -> {
                    tv_collect_job.isSelected = true
                    tv_collect_job.text = "取消收藏"
                }
            }
        }

        // welfares is a comma-separated list, so "a,b" produces two tag views.
        if (!TextUtils.isEmpty(detail.welfares)) {
            val asList = detail.welfares!!.split(",")
            if (asList.isNotEmpty()) {
                // 福利标签只在本地福利字典存在时展示
                if (!TextUtils.isEmpty(TrainingSettings.Account.welfares)) {
                    val userChatBeanList: ArrayList<UserDictModel> = GsonUtils.fromJson<ArrayList<UserDictModel>>(
                        TrainingSettings.Account.welfares, object :
                            TypeToken<List<UserDictModel>>() {}.type
                    )

                    // Each name becomes its own styled TextView. The tags are appended in list
                    // order and use the spacing set in initView.
                    for (index in asList.indices) {
                        val tag = TextView(this)
                        tag.text = asList[index]
                        tag.setTextColor(ContextCompat.getColor(this, R.color.hrm_colorAccent))
                        tag.textSize = 12f
                        tag.setPadding(
                            this.resources.getDimensionPixelSize(R.dimen.dp_4),
                            this.resources.getDimensionPixelSize(R.dimen.padding_2),
                            this.resources.getDimensionPixelSize(R.dimen.dp_4),
                            this.resources.getDimensionPixelSize(R.dimen.padding_2)
                        )
                        tag.setBackgroundResource(R.drawable.bg_round_4dp_white_stroke)
                        fl_job_treatment.addView(tag)
                    }
                }
            }
        }

        //是否可投递简历 0否 1是
        when (detail.isDeliver) {
            0 -> tv_communication.text = "投简历"
            1 -> tv_communication.text = "继续沟通"
        }

        //职位状态 0禁用 1启用
        when (detail.isStatus) {
            0 -> {
                tv_recommend_talent.visibility = View.GONE
                tv_call.setBackgroundResource(R.drawable.bg_round_12dp_white)
                tv_call.setTextColor(ContextCompat.getColor(this, R.color.hrm_colorAccent))
            }
            1 -> {
                tv_recommend_talent.visibility = View.VISIBLE
                if (type == 1) {

                    tv_recommend_prize.visibility = View.VISIBLE
                    tv_recommend_prize_money.visibility = View.VISIBLE
                    tv_recommend_prize_issue.visibility = View.VISIBLE

                    // Example: if the formatted bonus is 100, the text is "奖金：每推荐一位人才奖励 100元", 17
                    // chars long. Span 0..3 greys the three-char label, and span 12..16 colours
                    // the space and the amount, leaving the final char plain. With no recommend
                    // data the template inserts null in place of the amount.
                    val builder =
                        SpannableStringBuilder("奖金：每推荐一位人才奖励 ${detail.positionRecommendPersonVo?.let { StringUtils.formatDecimal(it.bonus, 0) }}元")
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.color_FFB4B8BE)
                        ), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.c_2EC7B8)
                        ), 12, builder.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tv_recommend_prize_money.text = builder
                    // Span 0..5 greys the label up to and including the colon.
                    val builder2 = SpannableStringBuilder("发放时间：发放面试通知后发放")
                    builder2.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.color_FFB4B8BE)
                        ), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tv_recommend_prize_issue.text = builder2
                }
            }
        }

    }


    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    companion object {
        /**
         * Process-wide map from job id to "sid,serveId", shared by every instance of this screen.
         * Once a job has an entry, later chat clicks skip applyPosition.
         */
        @JvmField val mSidMap = HashMap<Long, String>()

        /**
         * Returns the same map instance, so callers change the shared cache directly.
         */
        fun getMSidMap(): HashMap<Long, String> {
            return mSidMap
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_call -> {
                // A hasBaseInfo value of 0 sends the user to WelActivity with from=1 instead. The
                // same gate guards chatting and recommending.
                if (TrainingSettings.Account.hasBaseInfo == 0) {
                    ARouter.getInstance().build("/ui/activity/WelActivity").withInt("from", 1).navigation()
                } else {
                    if ("该职位已停止招聘" == msg) {
                        ToastUtils.showCenterToast("该职位已停止招聘")
                    } else {
                        // The CALL_PHONE check decides whether call() runs at once or after a
                        // request through requestEachCombined.
                        if (!TextUtils.isEmpty(mPositionDetail?.phone)) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    call()
                                } else {
                                    requestEachCombined(
                                        Manifest.permission.CALL_PHONE
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showCenterToast("手机号码为空")
                        }
                    }
                }
            }
            R.id.tv_job_address -> {//查看地图
                // Both coordinates must be present. They are converted to double and passed, with
                // the address, to the map screen.
                if (mPositionDetail?.gpsLatitude != null && mPositionDetail?.gpsLongitude != null) {
                    ARouter.getInstance().build("/ui/activity/JobMapActivity")
                        .withDouble("latitude", mPositionDetail?.gpsLatitude!!.toDouble())
                        .withDouble("longitude", mPositionDetail?.gpsLongitude!!.toDouble())
                        .withString("address", mPositionDetail?.address)
                        .navigation()
                }

            }
            R.id.iv_job_detail_back -> {
                finish()
            }
            R.id.tv_communication -> {
                // Unlike in the call branch, the stopped-recruiting check comes before the profile
                // gate here.
                if ("该职位已停止招聘" == msg) {
                    ToastUtils.showCenterToast("该职位已停止招聘")
                } else {
                    if (TrainingSettings.Account.hasBaseInfo == 0) {
                        ARouter.getInstance().build("/ui/activity/WelActivity").withInt("from", 1).navigation()
                    } else {

                        // The first click for a job applies for it and caches "sid,serveId", but
                        // only when both parts are non-empty. Later clicks reuse the cached entry
                        // and go straight to fetching the chat ticket.
                        if (TextUtils.isEmpty(mSidMap[jobId])) {
                            mViewModel.applyPosition(jobId).observe(this, Observer {
                                if (it.code == 200 && !TextUtils.isEmpty(it.data?.sid) && !TextUtils.isEmpty(it.data?.serveId)) {
                                    mSidMap[jobId] = it.data?.sid + "," + it.data?.serveId
                                    createUserIdByTicket()
                                } else {
                                    if (!TextUtils.isEmpty(it.msg)) {
                                        ToastUtils.showCenterToast(it.msg)
                                    }
                                }
                            })
                        } else {
                            createUserIdByTicket()
                        }
                    }
                }
            }
            R.id.tv_recommend_talent -> {
                if (TrainingSettings.Account.hasBaseInfo == 0) {
                    ARouter.getInstance().build("/ui/activity/WelActivity").withInt("from", 1).navigation()
                } else {
                    ARouter.getInstance().build("/ui/activity/ShareMainActivity").withLong("id", jobId).navigation()
                }
            }
        }
    }

    /**
     * 确认后拨打职位联系电话
     */
    private fun call() {
        // The confirm dialog cannot be closed by tapping outside it. Only the confirm button
        // builds a tel: URI from the phone and opens the dialer with ACTION_DIAL, which leaves
        // placing the call to the user.
        XPopup3.Builder(this@JobDetailActivity)
            .dismissOnTouchOutside(false)
            .asConfirm("呼叫提醒", "确认呼叫:  ${mPositionDetail?.phone}", "取消", "确认呼叫",
                OnConfirmListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data: Uri = Uri.parse("tel:${mPositionDetail?.phone}")
                    intent.data = data
                    startActivity(intent)
                }, null, false).show()

    }


    /**
     * Launches the chat screen, which is resolved by class name at runtime; a missing class or any
     * other exception is caught and only printed. clientId and serverId are the two halves of this
     * job's mSidMap entry, split at the comma.
     */
    internal fun startToImActivity() {
        try {
            val intent = Intent()
            val c = Class.forName("com.telneria.customer.CustomerHrmActivity")
            intent.setClass(this, c)
            intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
            intent.putExtra("clientId", mSidMap[jobId]?.split(",")?.get(0))
            intent.putExtra("serverId", mSidMap[jobId]?.split(",")?.get(1))
            intent.putExtra("servername", TrainingSettings.Account.userName)
            intent.putExtra("serveravatar", TrainingSettings.Account.avatar)
            intent.putExtra("userPhone", TrainingSettings.Account.phone)
            // Maps the product name to a number: Dev 1, Test 2, Beta 3, Online 4, and any other
            // name also 4.
            val env = when (HttpConfig.getAppProduct()) {
                "Dev" -> {
                    1
                }
                "Test" -> {
                    2
                }
                "Beta" -> {
                    3
                }
                "Online" -> {
                    4
                }
                else -> {
                    4
                }
            }
            intent.putExtra("env", env)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches a chat ticket with a GET request that carries the account token and has
     * toChannel=xkf in the query. On code 200 the ticket is stored, the label changes on the UI
     * thread and the chat screen opens. Otherwise the server message, or a generic failure text,
     * is toasted.
     */
    private fun createUserIdByTicket() {
        val params = HashMap<String, String>()
        params["toChannel"] = "xkf"
        val url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket" + "?toChannel=xkf"
        OkHttpUtils.getInstance()
            .getDataAsyn(
                url,
                TrainingSettings.Account.token,
                object : OkHttpUtils.NetCall {
                    override fun success(call: Call?, response: Response?) {

                        // A response body can be read only once, so it is parsed into
                        // BaseDataModel before the code is checked.
                        val string = response?.body()!!.string()
                        val dataModel: BaseDataModel = GsonUtils.fromJson<BaseDataModel>(
                            string, object :
                                TypeToken<BaseDataModel>() {}.type
                        )
                        try {
                            if (dataModel.code == 200) {
                                // A data value that is not a String throws ClassCastException,
                                // which the surrounding catch prints.
                                TrainingSettings.Account.userChatTicket = dataModel.data as String
                                runOnUiThread {
                                    tv_communication.text = "继续沟通"
                                }
                                startToImActivity()
                            } else {
                                if (!TextUtils.isEmpty(dataModel.msg)) {
                                    ToastUtils.showCenterToast(dataModel.msg)
                                } else {
                                    ToastUtils.showCenterToast("请求失败")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun failed(call: Call?, e: IOException?) {
                    }

                }
            )
    }

    /**
     * Requests all the given permissions as one combined result. call() runs only when every
     * permission is granted; otherwise a failure toast is shown.
     */
    fun requestEachCombined(vararg args: String) {
        args.let {
            RxPermissions(this)
                .requestEachCombined(*it)
                .subscribe { permission ->
                    when {
                        permission.granted -> call()
                        else -> ToastUtils.showCenterToast("获取权限失败")
                    }
                }
        }
    }

    /**
     * Opens this screen with type 0 and the id. A non-numeric string makes toLong throw
     * NumberFormatException before navigation.
     */
    fun startJobDetailActivity(jobId: String) {
        ARouter.getInstance().build("/ui/activity/JobDetailActivity").withInt("type", 0)
            .withLong("id", jobId.toLong())
            .navigation()
    }
}
