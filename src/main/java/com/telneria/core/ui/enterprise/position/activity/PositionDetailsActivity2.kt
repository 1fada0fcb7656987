/*
 * Shows one recommended position: it requests the record for positionId from PositionViewModel,
 * and when the response code is 200 it writes the record's fields into the layout's text views,
 * the welfare tag flow and two two-colored reward lines. The bound record is kept in mModel, which
 * the click handler later reads to open the map screen with its coordinates or the share screen.
 * Until a record has been bound, mModel is null and clicks on the address and recommend views do
 * nothing.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.recommend.MyRecommendDetail
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.ImageHelper
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.handlerAddressOrSalary2
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.flowlayout.FlowLayout
import com.telneria.core.widget.flowlayout.TagAdapter
import com.telneria.core.widget.flowlayout.TagFlowLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 类功能描述:我的推荐详情
 */
class PositionDetailsActivity2 : BaseVMActivity(), View.OnClickListener {

    //外部传入岗位id
    @Autowired
    @JvmField
    var positionId: Long = 0L

    /**
     * Used only as the id sent to the share route; the detail request uses positionId instead.
     */
    @Autowired
    @JvmField
    var positionId2: Long = 0L

    private val TAG = "jdoe"
    private var mAdapter: TagAdapter<String>? = null
    /**
     * Resolved lazily through Koin; getViewModel returns this same instance.
     */
    private val mViewModel by viewModel<PositionViewModel>()
    private var mModel: MyRecommendDetail? = null
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }


    override fun setTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_position_details2
    }

    /**
     * Listeners are attached right after the request starts, so a click can arrive before any
     * data; onClick handles that by checking mModel.
     */
    override fun initView() {
        initBar()
        requestData()
        setViewClickListener()
    }

    private fun initBar() {
        StatusBarUtil.addStatusBarView(findViewById(R.id.ll_bar), R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<TextView>(R.id.tvTitle)
            .setTextColor(ContextCompat.getColor(this@PositionDetailsActivity2, R.color.c_34363B))
    }


    /**
     * On a 200 response the data is bound only if it is non-null; any other code, or a null
     * response, shows the message as a centered toast (null when the response itself is null).
     */
    private fun requestData() {
        mViewModel.getRecommendPositionDetail(positionId).observe(this,
            { it ->
                if (it?.code == 200) {
                    it.data?.let { it1 -> setDataBind(it1) }
                } else {
                    ToastUtils.showCenterToast(it?.msg)
                }
            })
    }

    private fun setViewClickListener() {
        val mActivity = this@PositionDetailsActivity2
        findViewById<TextView>(R.id.tvJobAddress).setOnClickListener(mActivity)
        findViewById<TextView>(R.id.tvRecommendPersonnel).setOnClickListener(mActivity)
    }

    private fun setDataBind(model: MyRecommendDetail) {
        mModel = model

        model.positionName?.let {
            findViewById<TextView>(R.id.tvPosName).text = it//职位名称
        }

        // The salary text is written only when salaryType converts to an Int; the text itself is
        // built by handlerAddressOrSalary2 from the whole model.
        model.salaryType?.toInt()?.let {
            findViewById<TextView>(R.id.tvPosSalary).text =
                handlerAddressOrSalary2(model)//职位薪水
        }
        ImageHelper.displayCornerImage(
            this,
            model.avatar,
            findViewById(R.id.iv_recruiter),
            8f
        )
        findViewById<TextView>(R.id.tv_recruiter).text = StringUtils.getNotNull(model.recruitName)
        findViewById<TextView>(R.id.tv_recruiter_company).text =
            StringUtils.getNotNull(model.companyName)

        model.welfares?.let {
            // The string is trimmed, then split on single spaces: "A B" gives two tags, while "A
            // B" gives three, the middle one empty.
            toSetWelfareTag(it.trim().split(" "))//标签
        }

        // Any value other than "0", including null, shows the part-time label.
        val positionType = if (model.positionType == "0") {
            "全职"
        } else {
            "兼职"
        }
        findViewById<TextView>(R.id.tvJobClaim).text = DecimalUtil.formatWorkAndEducationStr(
            model.workExperience,
            model.education,
            positionType
        )//职位信息

        model.address?.let { findViewById<TextView>(R.id.tvJobAddress).text = it }//地址
        model.comment?.let { findViewById<TextView>(R.id.tvJobDes).text = it }//岗位详情
        model.companyName?.let { findViewById<TextView>(R.id.tvCompanyName).text = it }//公司名称

        // Size "50-99" with industry "IT" gives "50-99 | IT"; a null size with industry "IT" gives
        // " | IT"; if both are null the text is empty.
        var companyPeopleRight = model.enterpriseSize ?: ""
        model.industry?.let { companyPeopleRight = "$companyPeopleRight | $it" }
        findViewById<TextView>(R.id.tvCompanyPeople).text = companyPeopleRight//公司规模 | 行业

        model.bonus?.let {
            val bonus = DecimalUtil.formatString(it).toString()
            // The result reads header, reward phrase, amount, unit, with the amount in the
            // highlight color.
            initRewardSpan(
                "奖金：",
                bonus,
                findViewById<TextView>(R.id.tvReward),
                "每推荐一位人才奖励",
                "元"
            )
        }
        model.bonusFlag?.let {
            //1 推荐简历就给奖金，2 储蓄或录用人才后给奖金，其他 录用人才后给奖金
            val title = when (it) {
                1 -> "推荐简历，就给奖金"
                2 -> "储蓄或录用人才后，再给奖金"
                else -> {
                    "录用人才后，再给奖金"
                }
            }
            // lightName and endText are empty here, so the line is just the gray header followed
            // by the chosen payout phrase.
            initRewardSpan(
                "发放时间：",
                "",
                findViewById<TextView>(R.id.tvRewardTime),
                title,
                ""
            )
        }
    }

    /**
     * Builds the text as headerName (gray) + centerText (default color) + lightName (teal) +
     * endText. The view is cleared first, so binding again replaces the text instead of appending
     * a second copy.
     */
    private fun initRewardSpan(
        headerName: String,
        lightName: String,
        tv: TextView,
        centerText: String,
        endText: String
    ) {
        tv.text = ""
        val spannableString = SpannableString(headerName)
            .also {
                val textSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@PositionDetailsActivity2,
                        R.color.color_b4b8be
                    )
                )
                // Each span covers only its own SpannableString, so the color stays on that piece
                // and does not reach the plain text appended after it.
                it.setSpan(textSpan, 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }


        val spannableString1 = SpannableString(lightName)
            .also {
                val textSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@PositionDetailsActivity2,
                        R.color.c_2EC7B8
                    )
                )
                it.setSpan(textSpan, 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        tv.append(spannableString)
        tv.append(centerText)
        tv.append(spannableString1)
        tv.append(endText)

    }

    private fun toSetWelfareTag(tags: List<String>) {

        // A new adapter is made on every bind, with one inflated view per tag string.
        mAdapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                // The flow layout is passed as parent only so the item's layout params are
                // applied; attachToRoot is false and the view is returned to the adapter. The cast
                // requires the root of item_flow_layout to be a TextView.
                val tv = layoutInflater
                    .inflate(
                        R.layout.item_flow_layout,
                        findViewById<TagFlowLayout>(R.id.flJobTreatment) as ViewGroup,
                        false
                    ) as TextView
                tv.text = s
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.flJobTreatment).adapter = mAdapter
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v?.let {
            when (it.id) {
                R.id.tvJobAddress -> {
                    //地图
                    val latitude = mModel?.gpsLatitude ?: return
                    val longitude = mModel?.gpsLongitude ?: return
                    ARouter.getInstance().build("/ui/activity/JobMapActivity")
                        .withDouble("latitude", latitude)
                        .withDouble("longitude", longitude)
                        .withString("address", mModel?.address)
                        .navigation()
                }
                R.id.tvRecommendPersonnel -> {
                    // Nothing happens before a record is bound. A status of 1 shows a toast and
                    // blocks sharing; any other status opens the share route with positionId2.
                    mModel?.let { model ->
                        if (model.status == 1) {
                            ToastUtils.showCenterToast("自己发布的职位，不能推荐哦！")
                        } else {
                            ARouter.getInstance().build("/ui/activity/ShareMainActivity")
                                .withLong("id", positionId2).navigation()

                        }
                    }

                }
                else -> {}
            }
        }
    }

}
