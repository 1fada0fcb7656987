/*
 * Collects a promotion's bonus, payout condition and stop conditions, checks them, and passes an
 * ExtensionModel to ExtensionCompleteActivity. The incoming model, posModel and flag are filled by
 * ARouter from the "object", "position_model" and "flag" extras. When flag is 2, fill copies
 * posModel into the form before the check box listeners are attached, so restoring several boxes
 * does not untick one another. next validates the form in a fixed order and shows only the first
 * problem. The screen stays registered on EventBus from initView until onDestroy, so the complete
 * step can close it.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.ExtensionModel
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_extension_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 推广设置: the bonus per person, when it is paid (bonusFlag 1 on a resume, 2 on reserve or hire,
 * 3 on hire) and when the promotion stops ("1" no condition, "2" an end date, "3" a number of
 * people; 2 and 3 together); 下一步 hands them to ExtensionCompleteActivity. flag 1 new, 2 editing
 * the promotion that position_model carries (its id is the promotion's).
 */
class ExtensionSettingActivity : BaseVMActivity() {

    @JvmField
    @Autowired(name = "object")
    var model: ExtensionModel? = null

    @JvmField
    @Autowired(name = "position_model")
    var posModel: ExtensionDetailModel? = null

    @JvmField
    @Autowired(name = "flag")
    var flag = 1

    override fun getLayoutId() = R.layout.activity_extension_setting

    override fun setTitle(): String = "推广设置"

    override fun getViewModel(): BaseViewModel? = null

    override fun initView() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_34363B))
        // The label prefers the passed model's name, then posModel's name. The same order decides
        // the name sent in next.
        tvPosName.text = model?.name ?: posModel?.name ?: "未选择职位"
        if (flag == 2) posModel?.let { fill(it) }
        // 不设置停止条件 excludes the other two; either of those unticks it.
        cbStopNone.setOnCheckedChangeListener { _, on -> if (on) { cbStopDate.isChecked = false; cbStopPerson.isChecked = false } }
        cbStopDate.setOnCheckedChangeListener { _, on -> if (on) cbStopNone.isChecked = false }
        cbStopPerson.setOnCheckedChangeListener { _, on -> if (on) cbStopNone.isChecked = false }
        tvNext.setOnClickListener { next() }
        EventBus.getDefault().register(this)
    }

    /** The promotion being edited, as its detail shows it. */
    private fun fill(it: ExtensionDetailModel) {
        it.bonus?.let { b -> etBonus.setText(DecimalUtil.formatString(b)) }
        when (it.bonusFlag) {
            1 -> rbBonusResume.isChecked = true
            2 -> rbBonusReserve.isChecked = true
            else -> rbBonusHire.isChecked = true
        }
        // A missing stopFlag counts as "1", meaning no condition. "2,3" ticks both the date and
        // the people boxes, matching what next writes.
        val stop = (it.stopFlag ?: "1").split(",")
        cbStopNone.isChecked = "1" in stop
        cbStopDate.isChecked = "2" in stop
        cbStopPerson.isChecked = "3" in stop
        // At most the first ten characters are kept, the length of a yyyy-MM-dd date.
        it.recommendEndDate?.let { d -> etEndDate.setText(d.take(10)) }
        it.stopPersonNumber?.let { n -> etPersonNum.setText(n.toString()) }
    }

    private fun next() {
        val name = model?.name ?: posModel?.name
        // Empty or non-numeric input gives null, which the bonus check rejects along with zero or
        // negative values.
        val bonus = etBonus.text.toString().toDoubleOrNull()
        val paid = listOf(rbBonusResume, rbBonusReserve, rbBonusHire).firstOrNull { it.isChecked }
        val stops = listOf(cbStopNone, cbStopDate, cbStopPerson).filter { it.isChecked }
        val end = etEndDate.text.toString().trim()
        // Input that is not a number becomes 0. This fails only when the people stop condition is
        // ticked.
        val people = etPersonNum.text.toString().toIntOrNull() ?: 0
        // The checks run top to bottom, and only the first failure is shown.
        val message = when {
            name.isNullOrEmpty() -> "请选择需要推广的职位"
            bonus == null || bonus <= 0 -> "请填写每位奖金"
            paid == null -> "请选择奖金发放条件"
            stops.isEmpty() -> "请选择停止条件"
            // With the date box ticked, a malformed or impossible date blocks the step.
            cbStopDate.isChecked && !isDate(end) -> "请填写截止日期，如 2027-01-31"
            cbStopPerson.isChecked && people <= 0 -> "请填写推荐人数"
            else -> null
        }
        if (message != null) {
            ToastUtils.showCenterToast(message)
            return
        }
        val ids = stops.map { stopId(it) }
        // A model passed in is reused, so its other fields reach the complete step unchanged.
        // Otherwise a fresh one is filled.
        val offer = (model ?: ExtensionModel()).apply {
            this.name = name
            this.bonus = bonus!!
            // The payout flag is the radio's index plus one. For example, rbBonusReserve is at
            // index 1, which gives 2.
            bonusFlag = listOf(rbBonusResume, rbBonusReserve, rbBonusHire).indexOf(paid) + 1
            bonusFlagStr = paid!!.text.toString()
            // positionId is set only for a new promotion with no incoming model, taken from
            // posModel and falling back to 0.
            if (model == null && flag != 2) positionId = posModel?.id ?: 0
            if (flag == 2) {
                // When editing, posModel's id is used as the promotion's own id, and its current
                // status is kept.
                id = posModel?.id ?: 0
                status = posModel?.recommendStatus ?: 0
            }
            // The ids and labels follow the box order, so their entries line up. For example, date
            // plus people gives the ids 2 and 3, and stopFlag "2,3".
            stopFlagIdArrays = ids.toMutableList()
            stopFlagArrays = stops.map { it.text.toString() }.toMutableList()
            stopFlag = ids.joinToString(",")
            // The start date is always today, formatted in the device's default time zone.
            recommendStartDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // Fields for unticked conditions are cleared, so leftovers from an edited promotion
            // are not sent.
            recommendEndDate = if (cbStopDate.isChecked) end else null
            stopPersonNumber = if (cbStopPerson.isChecked) people else 0
        }
        ARouter.getInstance().build("/ui/activity/ExtensionCompleteActivity")
            .withParcelable("object", offer)
            .withParcelable("position_model", posModel)
            .withInt("flag", flag)
            .navigation()
    }

    /**
     * Any box other than the first two maps to "3".
     */
    private fun stopId(box: CheckBox) = when (box) {
        cbStopNone -> "1"
        cbStopDate -> "2"
        else -> "3"
    }

    private fun isDate(text: String): Boolean {
        // DateFormat.parse can stop before the end of the text, so the exact digit shape is
        // checked first.
        if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(text)) return false
        // With lenient parsing off, a month above 12 or a day past the month's end makes parse
        // throw, which is reported as false.
        val format = SimpleDateFormat("yyyy-MM-dd").apply { isLenient = false }
        return runCatching { format.parse(text) }.isSuccess
    }

    /** Published: the complete step closes the steps before it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClosePageEvent) {
        // Only the shared close tag finishes this screen. The check on isFinishing avoids calling
        // finish twice.
        if ("closePageEvent" == event.tag && !isFinishing) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
