/*
 * Collects salary, social insurance, special additional deduction and meal/travel allowance inputs
 * for a tax calculation, in a single-month or a whole-year mode taken from the "mode" argument.
 * Text watchers on the monthly fields keep the cumulative fields and labels equal to the monthly
 * value times selectMonth, and the month picker recomputes them when the period changes. The
 * special deduction comes either from typed input or from beans returned by
 * XszTaxSpecialAdditionalDeductionActivity, and isUseInputData and isUseSelectedData record which
 * source is current. The sure button packs the monthly or the cumulative values, chosen by whether
 * llInputHint is visible, into an XszTaxCalculatorUtils and opens XszTaxCalculatorResultActivity
 * with it.
 */
package com.telneria.model.home.fragment.tax

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.inputfilter.MoneyFilter
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean
import com.telneria.model.home.databinding.XszMainFragmentTaxSalaryMonthAndYearBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.ui.XszTaxCalculatorResultActivity
import com.telneria.model.home.ui.XszTaxSpecialAdditionalDeductionActivity
import com.telneria.model.home.utils.XszTaxCalculatorUtils
import com.telneria.model.home.utils.XszTaxCalculatorUtils.Const

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszSalaryMonthYearModeFragment : XszBaseMvpUrlFragment() {

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    private var dataBinding: XszMainFragmentTaxSalaryMonthAndYearBinding? = null

    /**
     * True once etTotalSalary has been changed after the last salary edit or month pick; those two
     * paths reset it right after their own setText on etTotalSalary, which would otherwise set it.
     */
    private var isChangeTotal = false
    /**
     * Together with isUseSelectedData this records where the special deduction comes from; both
     * start false, and every path that sets one to true sets the other to false.
     */
    private var isUseInputData = false
    private var isUseSelectedData = false
    private var timeDialog : XszCommonTimeDialog ? = null
    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, e.g. MONTH 2 becomes 3; this value
     * is the multiplier for every cumulative amount.
     */
    private var selectMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * Starts as an empty list so the deduction page can be opened with a serializable value before
     * any result has come back.
     */
    private var specialAmountBeans:List<XszSpecialAdditionalBean> ? = ArrayList()
    private var mode = "month"
    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_tax_salary_month_and_year

    override fun init() {

        dataBinding = getDataBinding() as XszMainFragmentTaxSalaryMonthAndYearBinding?
        mode = arguments?.getString("mode").toString()
        if(TextUtils.equals("month", mode)){
            //月收入模式
            dataBinding?.tvMonthDialog?.visibility = View.VISIBLE
            dataBinding?.tvSalaryHint?.setText("本月工资收入（元）")
            //默认是本月
            selectMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        }else if(TextUtils.equals("year", mode)){
            //年模式
            dataBinding?.tvMonthDialog?.visibility = View.GONE
            dataBinding?.tvSalaryHint?.setText("每月平均工资收入（元）")
            // Year mode treats the entered salary as a monthly average, so cumulative values are
            // that average times 12.
            selectMonth = 12
        }
        dataBinding?.tvMonthDialog?.setText("税款所属期：${selectMonth}月")



        // Assigning filters replaces any input filters set in the layout; every money field gets
        // the same MoneyFilter.
        dataBinding?.etSalary?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etFive?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etSpecial?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etMeal?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etTravel?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etTotalSalary?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etTotalFive?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.etTotalSpecail?.filters = arrayOf(MoneyFilter(2, 999999999))

        dataBinding?.tvMonthDialog?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showMonthDialog()
            }

        })

        // Request code 99 is the one onActivityResult checks; the current beans are passed so the
        // deduction page can show earlier choices.
        dataBinding?.tvCalculator?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                bundle.putSerializable(Const.specialAmountBean, specialAmountBeans as Serializable)
                skipActivityForResult(XszTaxSpecialAdditionalDeductionActivity::class.java, bundle, 99)
            }

        })

        dataBinding?.tvOtherMore?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The click source is tvOtherMore itself, so the cast gives changeViewState the
                // label whose arrow and colour it toggles.
                changeViewState(dataBinding?.llOtherMore, p0 as TextView)
            }
        })

        // Hiding llInputHint is what makes the sure button take the cumulative branch instead of
        // the monthly one.
        dataBinding?.tvChangeValue?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dataBinding?.llInputHint?.visibility = View.GONE
                dataBinding?.llTotalChange?.visibility = View.VISIBLE
            }

        })

        dataBinding?.xszTaxBtnSure?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                val meal = if(TextUtils.isEmpty(dataBinding?.etMeal?.text)) 0.0 else dataBinding?.etMeal?.text.toString().toDouble()
                val travel = if(TextUtils.isEmpty(dataBinding?.etTravel?.text)) 0.0 else dataBinding?.etTravel?.text.toString().toDouble()
                val totalFive = if(TextUtils.isEmpty(dataBinding?.etTotalFive?.text)) 0.0 else dataBinding?.etTotalFive?.text.toString().toDouble()
                val special = if(TextUtils.isEmpty(dataBinding?.etSpecial?.text)) 0.0 else dataBinding?.etSpecial?.text.toString().toDouble()
                // After any edit the salary watcher enables this button only while etSalary has
                // text, so the salary is compared with meal plus travel, e.g. 3000 against 200 +
                // 100 passes.
                if(dataBinding?.etSalary?.text.toString().toDouble() < meal + travel){
                    ToastUtils.showLocalToast("本月工资收入需大于误餐补助和差旅费津贴之和")
                    return
                }


                //跳转到结果页面的时候记得传递参数
                val bundle = Bundle()
                val bean = XszTaxCalculatorUtils()

                // Visible hint means the monthly inputs are used; otherwise the user has switched
                // to the cumulative fields and their values are used.
                if(dataBinding?.llInputHint != null && dataBinding?.llInputHint?.visibility == View.VISIBLE){
                    if(isUseInputData){
                        //用户输入的专项附加扣除数
                        bean.specialAdditionalDeduction = textToDouble(dataBinding?.etSpecial!!)
                    }
                    // In this branch salary and insurance are single-month amounts and the
                    // selected month tells the calculator which period they belong to.
                    bean.salary = textToDouble(dataBinding?.etSalary!!)
                    bean.fiveInsurance = textToDouble(dataBinding?.etFive!!)
                    bean.other = textToDouble(dataBinding?.etMeal!!) + textToDouble(dataBinding?.etTravel!!)
                    //单月输入 则选择的月份有意义
                    bean.calculatorMonth = selectMonth
                }else{
                    if(isUseInputData){
                        //用户输入的累计专项附加扣除数
                        bean.specialAdditionalDeduction = textToDouble(dataBinding?.etTotalSpecail!!)
                    }
                    bean.salary = textToDouble(dataBinding?.etTotalSalary!!)
                    bean.fiveInsurance = textToDouble(dataBinding?.etTotalFive!!)
                    // In the cumulative branch the deduction is taken from etTotalSpecail whatever
                    // isUseInputData says.
                    bean.specialAdditionalDeduction = textToDouble(dataBinding?.etTotalSpecail!!)
                    bean.other = textToDouble(dataBinding?.etMeal!!) + textToDouble(dataBinding?.etTravel!!)
                    bean.calculatorMonth = selectMonth
                    bean.isTotal = true
                }

                //存储实际工资
                bean.realSalary = textToDouble(dataBinding?.etSalary!!)
                bean.isChangeTotal = isChangeTotal
                // Any mode other than "month", including the "null" string, is treated as year
                // mode.
                bean.isYear = !TextUtils.equals("month", mode)


                bundle.putSerializable(Const.calculatorBean, bean as Serializable)

                // Beans picked on the deduction page win over any typed deduction and are also
                // passed along for the result page.
                if(isUseSelectedData && specialAmountBeans != null){
                    bundle.putSerializable(Const.specialOptionsBeans, specialAmountBeans as Serializable)

                    var specialAmount = 0.0
                    // Sums the monthly subsidies, e.g. beans of 1000 and 1500 give 2500.
                    specialAmountBeans?.forEach { specialAmount += it.subsidie }

                    //累计值是由单月累计得到 不用乘累计月份
                    bean.specialAdditionalDeduction = specialAmount
                }

                skipActivity(XszTaxCalculatorResultActivity::class.java, bundle)
            }

        })

        dataBinding?.etSalary?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Recomputes the cumulative salary, e.g. "8000" in month 6 gives 48000.0 before
            // StringUtils.doubleText formats it; an empty field counts as 0.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val s = if(TextUtils.isEmpty(p0)) "0" else p0.toString()
                val amount = s.toDouble() * selectMonth
                val s1 = StringUtils.doubleText(amount.toString())
                dataBinding?.tvSalaryAmount?.setText("累计收入 ${s1}元")
                dataBinding?.etTotalSalary?.setText(s1)


                // Keeps the sure button disabled while no salary is entered, since its handler
                // parses etSalary directly.
                dataBinding?.xszTaxBtnSure?.isEnabled = !TextUtils.isEmpty(p0)

                // Must run after the etTotalSalary setText above, whose watcher has just set the
                // flag to true.
                isChangeTotal = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        dataBinding?.etFive?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val s = if(TextUtils.isEmpty(p0)) "0" else p0.toString()
                // etTotalFive has no watcher, so writing the product here changes no state flags.
                val amount = s.toDouble() * selectMonth
                val s1 = StringUtils.doubleText(amount.toString())
                dataBinding?.tvFiveAmount?.setText("累计五险一金 ${s1}元")
                dataBinding?.etTotalFive?.setText(s1)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        dataBinding?.etSpecial?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val s = if(TextUtils.isEmpty(p0)) "0" else p0.toString()
                val amount = s.toDouble() * selectMonth
                val s1 = StringUtils.doubleText(amount.toString())
                dataBinding?.tvSpecialAmount?.setText("累计专项附加扣除 ${s1}元")
                dataBinding?.etTotalSpecail?.setText(s1)
                // The etTotalSpecail setText above already set these through its watcher; they are
                // set again so typed monthly input is the active source.
                isUseInputData = true
                isUseSelectedData = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })



        dataBinding?.etTotalSalary?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any change, including the programmatic ones from the salary watcher and the
                // month dialog, sets this flag; those callers clear it afterwards.
                isChangeTotal = true
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        dataBinding?.etTotalSpecail?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The cumulative deduction is shown as typed, without multiplying by the month,
            // because it is already a total.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val s = if(TextUtils.isEmpty(p0)) "0" else p0.toString()
                val s1 = StringUtils.doubleText(s)
                dataBinding?.tvSpecialAmount?.setText("累计专项附加扣除 ${s1}元")
                isUseInputData = true
                isUseSelectedData = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 100 is the only one that replaces the beans; other results leave the
        // previous selection in place.
        if(requestCode == 99 && resultCode == 100){
            var specialAmount = 0.0
            specialAmountBeans = data?.getSerializableExtra(Const.specialAmountBean) as List<XszSpecialAdditionalBean>
            specialAmountBeans?.forEach { specialAmount += it.subsidie }
            dataBinding?.tvSpecialAmount?.setText("累计专项附加扣除 ${StringUtils.doubleText((specialAmount * selectMonth).toString())}元")
            dataBinding?.etSpecial?.setText(StringUtils.doubleText(specialAmount.toString()))

            // Must follow the etSpecial setText above, whose watcher switches the source to typed
            // input; this restores the selected beans as the source.
            isUseInputData = false
            isUseSelectedData = true
        }
    }

    /**
     * Toggles view between shown and hidden and updates textView to match; a null view takes the
     * "show" branch, so the label still gets the up arrow and selected colour.
     */
    private fun changeViewState(view: View?, textView: TextView){
        val drawable : Drawable?
        if(view != null && view.visibility == View.VISIBLE){
            view.visibility = View.GONE
            drawable = ContextCompat.getDrawable(ctx, R.mipmap.xsz_ic_arrow_down)
            textView.isSelected = false
        }else{
            //需要展示
            view?.visibility = View.VISIBLE
            drawable = ContextCompat.getDrawable(ctx, R.mipmap.xsz_ic_arrow_up_blue)
            textView.isSelected = true
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its minimum size first.
        drawable!!.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setTextColor(ContextCompat.getColor(ctx, if(textView.isSelected)R.color.c_006EFE else R.color.c_151617))
    }

    /**
     * Reads an EditText as a number, returning 0.0 for an empty field instead of failing on an
     * empty string.
     */
    private fun textToDouble(editText: EditText) : Double{
        if(TextUtils.isEmpty(editText.text)) return 0.0
        return editText.text.toString().toDouble()
    }


    private fun showMonthDialog(){
        // The dialog is built once and reused, so its listener keeps working on this fragment's
        // fields on every later show.
        if(timeDialog == null){
            timeDialog = XszCommonTimeDialog.Builder(ctx)
                    .setTitle("选择税款所属期")
                    .setSelectListener(object : XszCommonTimeDialog.OnItemSelectListener{
                        override fun onItemClick(xszCommonTimeDialog: XszCommonTimeDialog) {
                            xszCommonTimeDialog.dismiss()
                            // The new month drives all three recomputed totals below, e.g. a
                            // salary of 10000 with month 3 becomes 30000.0.
                            selectMonth = xszCommonTimeDialog.getMonthValue().toInt()

                            dataBinding?.tvMonthDialog?.setText("税款所属期：${selectMonth}月")

                            var s = if(TextUtils.isEmpty(dataBinding?.etSalary?.text)) "0" else dataBinding?.etSalary?.text.toString()
                            val salary = StringUtils.doubleText((s.toDouble() * selectMonth).toString())
                            dataBinding?.tvSalaryAmount?.setText("累计收入 ${salary}元")
                            // As in the salary watcher, this setText sets isChangeTotal to true,
                            // so it is cleared again afterwards.
                            dataBinding?.etTotalSalary?.setText(salary)
                            isChangeTotal = false

                            s = if(TextUtils.isEmpty(dataBinding?.etFive?.text)) "0" else dataBinding?.etFive?.text.toString()
                            val five = StringUtils.doubleText((s.toDouble() * selectMonth).toString())
                            dataBinding?.tvFiveAmount?.setText("累计五险一金 ${five}元")
                            // Unlike the salary and deduction totals, setting etTotalFive triggers
                            // no watcher, so nothing needs restoring here.
                            dataBinding?.etTotalFive?.setText(five)

                            s = if(TextUtils.isEmpty(dataBinding?.etSpecial?.text)) "0" else dataBinding?.etSpecial?.text.toString()
                            val special = StringUtils.doubleText((s.toDouble() * selectMonth).toString())
                            dataBinding?.tvSpecialAmount?.setText("累计专项附加扣除 ${special}元")
                            // This setText fires the etTotalSpecail watcher, which switches the
                            // deduction source to typed input, so the previous source is restored.
                            val useInput = isUseInputData
                            val useSelected = isUseSelectedData
                            dataBinding?.etTotalSpecail?.setText(special)
                            isUseInputData = useInput
                            isUseSelectedData = useSelected
                        }
                    })
                    .onlyMonth()
                    .hideCancelButton()
                    .build()

        }
        timeDialog?.show()
    }


}
