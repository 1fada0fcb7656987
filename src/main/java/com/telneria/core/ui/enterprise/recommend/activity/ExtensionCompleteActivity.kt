/*
 * Shows a summary of a recommended position before it is published: the position's name, location
 * and salary, the bonus per person and the stop condition. When it is tapped, the release button
 * sends these settings to the view model. The route extras fill model, posModel and flag.
 * dataBindView reads model and posModel into the views, toCombineData copies model into the shared
 * maps, and toReleaseRecommendPosition sends maps through update (flag 2) or save (any other
 * flag). On a 200 reply the page posts a ClosePageEvent, opens the reward page, shows a toast and
 * finishes.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.telneria.core.model.enterprise.ExtensionModel
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.wheelpicker.util.TimeUtil

import kotlinx.android.synthetic.main.activity_extension_complete.*

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtensionCompleteActivity : BaseVMActivity() {

    private val TAG = "kmorgan"

    override fun getLayoutId() = R.layout.activity_extension_complete

    private var dataTimeArrays =
        arrayListOf("不设置停止条件", "在截止日期后，停止推广", "推荐人数足够后，停止推广")

    private val mViewModel by viewModel<RecommendViewModel>()

    /***页面缓存实例*/
    @JvmField
    @Autowired(name = "object")
    var model: ExtensionModel? = null

    /**
     * Position shown in the header, filled from the position_model extra and read only for
     * display.
     */
    @JvmField
    @Autowired(name = "position_model")
    var posModel: ExtensionDetailModel? = null

    /***页面操作flag 1新建 2编辑*/
    @JvmField
    @Autowired(name = "flag")
    var flag = 1

    /**
     * Logs the injected extras, then styles the status bar, binds the views and wires the release
     * button, in that order.
     */
    override fun initView() {
        LogUtil.e(TAG, "model%%--$model  posModel%%--$posModel")
        setBar()
        dataBindView()
        initListener()
    }

    private fun dataBindView() {
        posModel?.let {
            tvPosName.text = it.name
            // Missing salary bounds fall back to 0, so formatSalaryStr always gets numbers;
            // salaryType and isFaceTalk() must be non-null, or the !! throws.
            val minSalary = it.salaryMin ?: 0
            val maxSalary = it.salaryMax ?: 0
            val strSalary = DecimalUtil.formatSalaryStr(it.salaryType!!, it.isFaceTalk()!!, minSalary,maxSalary)
            tvPosDetail.text = "${it.cityName}${it.districtName} | $strSalary"
        }
        model?.let {
            tvPosCondition.text = it.bonusFlagStr
            tvPosReward.text = "每位 ${DecimalUtil.formatString(it.bonus)} 元"

            // With one stop condition, only the time row shows: id "2" shows the end date, id "3"
            // shows the referral count, and any other id shows the label text as it is. With more
            // than one condition, both rows show, the date in one and the count in the other.
            if (it.stopFlagArrays!!.size == 1) {
                tvPosTimeCondition.visibility = View.VISIBLE
                tvPosPersonNum.visibility = View.GONE
                when {
                    it.stopFlagIdArrays!!.contains("2") -> {
                        initSpan(TimeUtil.timeFormat(it.recommendEndDate!!), tvPosTimeCondition, 2)
                    }
                    it.stopFlagIdArrays!!.contains("3") -> {
                        initSpan(it.stopPersonNumber.toString(), tvPosTimeCondition, 3)
                    }
                    else -> {
                        tvPosTimeCondition.text = it.stopFlagArrays!![0]
                    }
                }
            } else {
                tvPosTimeCondition.visibility = View.VISIBLE
                tvPosPersonNum.visibility = View.VISIBLE
                initSpan(TimeUtil.timeFormat(it.recommendEndDate!!), tvPosTimeCondition, 2)
                initSpan(it.stopPersonNumber.toString(), tvPosPersonNum, 3)
            }

        }
        // The rule description block appears only when editing (flag 2).
        when (flag) {
            2 -> {
                llRuleDes.visibility = View.VISIBLE
            }
            else -> {
                llRuleDes.visibility = View.GONE
            }
        }
    }

    /**
     *@des  初始化spannable span
     *@param type  2 按照日期性质  其他传3  显示人数
     **/
    private fun initSpan(
        lightName: String,
        tv: TextView,
        type: Int
    ) {
        // Builds the text as prefix + highlighted value + suffix, and clearing first matters
        // because append adds to any existing text. For example, initSpan("20", tv, 3) gives 推荐人数为
        // + "20" + 人，停止推广, with only "20" coloured; type 2 uses the date phrase instead.
        tv.text = ""
        var assemblyStrPre = ""
        var assemblyStrLast = ""
        if (type == 2) {
            assemblyStrPre = "在"
            assemblyStrLast = "后，停止推广"
        } else {
            assemblyStrPre = "推荐人数为"
            assemblyStrLast = "人，停止推广"
        }
        val ss = SpannableString(lightName)
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@ExtensionCompleteActivity,
                    R.color.c_2EC7B8
                )
            ), 0, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.append(assemblyStrPre)
        tv.append(ss)
        tv.append(assemblyStrLast)
    }

    private fun initListener() {
        // maps must be filled before the request reads it, so combining runs first.
        tvRelease.setOnClickListener {
            toCombineData()
            toReleaseRecommendPosition()
        }
    }

    /**
     * Request body, written by toCombineData and sent by toReleaseRecommendPosition.
     */
    private var maps = hashMapOf<String, Any>()
    /**
     *@des 组装数据
     *
     **/
    private fun toCombineData() {
        // Nothing is added when model is null. id is sent only for edits, the start and end dates
        // only when stopFlag holds "2", and stopPersonNumber only when it holds "3". For example,
        // stopFlag ["2","3"] sends both groups.
        model?.let {
            maps["bonus"] = it.bonus
            maps["bonusFlag"] = it.bonusFlag
            maps["name"] = it.name!!
            maps["positionId"] = it.positionId
            if (flag == 2) {
                maps["id"] = it.id
            }
            val list = it.stopFlag!!
            if (list.contains("2")) {
                maps["recommendEndDate"] = it.recommendEndDate!!
                maps["recommendStartDate"] = it.recommendStartDate!!
            }
            maps["status"] = it.status
            maps["stopFlag"] = list
            if (list.contains("3")) {
                maps["stopPersonNumber"] = it.stopPersonNumber
            }
            maps["stopReson"] = it.stopReson
        }

    }

    /**
     *@des  发布推荐职位
     *
     **/
    private fun toReleaseRecommendPosition() {

        // Both branches handle the reply in the same way and differ only in the endpoint and the
        // toast text.
        when (flag) {
            2 ->
                mViewModel.updateRecommendPosition(maps).observe(this, Observer<BaseDataModel> {
                    when {
                        // Only code 200 counts as success. The ClosePageEvent goes out before the
                        // reward page opens and this page finishes. The Success/OtherWise value is
                        // the lambda's last expression, and Observer ignores it.
                        it.code == 200 -> {
                            //发送关闭消息
                            EventBus.getDefault().post(ClosePageEvent("closePageEvent"))

                            ARouter.getInstance()
                                .build("/ui/activity/RecommendRewardActivity")
                                .navigation()
                            ToastUtils.showCenterToast("编辑成功")
                            finish()
                            Success(Unit)
                        }
                        else -> OtherWise
                    }
                })
            else ->
                mViewModel.saveRecommendPosition(maps).observe(this, Observer<BaseDataModel> {
                    when {
                        it.code == 200 -> {
                            //发送关闭消息
                            EventBus.getDefault().post(ClosePageEvent("closePageEvent"))

                            ARouter.getInstance().build("/ui/activity/RecommendRewardActivity")
                                    .navigation()
                            ToastUtils.showCenterToast("发布成功")
                            finish()
                            Success(Unit)
                        }
                        else -> OtherWise
                    }
                })
        }
    }

    /**
     * Adds a transparent view to ll_bar for the status bar and switches to light-mode status
     * icons, then sets the title text to a dark colour.
     */
    private fun setBar() {
        StatusBarUtil.addStatusBarView(
            ll_bar,
            R.color.transparent
        )
        StatusBarUtil.StatusBarLightModeNew(this)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_34363B))
    }

    override fun setTitle(): String {
        return "推荐有奖"
    }

    /**
     * Hands the base class the same RecommendViewModel instance that is used for saving and
     * updating.
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }
}
