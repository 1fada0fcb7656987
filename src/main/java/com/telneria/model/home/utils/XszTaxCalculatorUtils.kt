/*
 * Computes withheld individual income tax under a cumulative scheme, plus tax on a year-end bonus.
 * The caller sets the public fields and then calls initData. If isTotal is set, initData turns
 * totals into monthly averages, then fills eachMonthTax with the cumulative tax through each of
 * months 1 to 12. The per-month, already-withheld and after-tax results read that list or
 * recompute from the fields. Every result uses one seven-level table that maps a cumulative
 * taxable amount to a rate and a quick deduction. The bonus methods apply that table to the bonus
 * amount with the quick deduction divided by 12.
 */
package com.telneria.model.home.utils

import com.telneria.lib.common.module_base.utils.StringUtils
import java.io.Serializable

/**< 个税缴费计算器

 */
class XszTaxCalculatorUtils : Serializable {
    /**
     * When true, salary and the deduction fields hold totals over calculatorMonth months, and
     * initData divides them down to monthly values.
     */
    var isTotal = false     //是否为累计预缴工资
    var isYear = false      //是否为年终奖
    /**
     * When true, every month's cumulative base uses the income of calculatorMonth months and
     * subtracts only 5000 for each month counted.
     */
    var isChangeTotal = false   //切换预扣率是新门槛
    var salary = 0.0        //预扣工资
    var realSalary = 0.0    //实发工资
    var fiveInsurance = 0.0 //五险一金
    var specialAdditionalDeduction = 0.0 //专案附加扣除
    var other = 0.0         //其他扣除
    var taxYearEndBonus = 0.0   //年终奖总金额
    var calculatorMonth = 1     //计算缴费月份
    /**
     * Index i holds the cumulative tax through month i+1; it stays empty until initData runs, so
     * reading it earlier throws IndexOutOfBoundsException.
     */
    var eachMonthTax: MutableList<Double> =
        ArrayList()   //截至各月的累计缴税金额

    /**
     * Each call with isTotal set divides the current field values again, so the fields must be set
     * afresh before another call.
     */
    fun initData() {
        if (isTotal) {
            salary /= calculatorMonth
            fiveInsurance /= calculatorMonth
            specialAdditionalDeduction /= calculatorMonth
            other /= calculatorMonth
        }
        calculatorEachMonthTaxTotal()
    }

    /*计算每月个税金额*/
    fun calculatorMonthTax(): Double {
        // Month 1 has no earlier entry, so its earlier cumulative tax is 0; calculatorMonth must
        // lie in 1..12 to index the list.
        val beforeTax = if (calculatorMonth - 2 < 0) 0.0 else eachMonthTax[calculatorMonth - 2]
        return eachMonthTax[calculatorMonth - 1] - beforeTax
    }

    /*计算累计预扣月份缴税金额*/
    private fun calculatorMonthTax(month: Int): Double {
        val taxRateBean = getCalculatorTaxRate(month)
        // Example: salary 20000, fiveInsurance 2000, special 1000, other 0. Month 3 gives
        // (12000*3)=36000, which is level 1 at 3%, so 1080. Month 4 gives 48000 at 10% minus 2520,
        // so 2280, and month 4 alone owes 1200.
        var currentMonthTax =
            taxRateBean.taxRate * ((salary - fiveInsurance - specialAdditionalDeduction - other - 5000) * month) / 100 - taxRateBean.quickDeduction
        // Here the income stays fixed at calculatorMonth months while the threshold grows with
        // month, matching the bracket choice in getCalculatorTaxRate.
        if(isChangeTotal){
            currentMonthTax =
                taxRateBean.taxRate * (((salary - fiveInsurance - specialAdditionalDeduction - other) * calculatorMonth -5000*month)) / 100 - taxRateBean.quickDeduction

        }
        // A base below the threshold gives a negative product, which is clamped to 0.
        return if (currentMonthTax < 0) 0.0 else currentMonthTax
    }


    /*已预扣缴税*/
    fun calculatorAlreadyTax() = eachMonthTax[calculatorMonth - 1]

    /*税后工资*/
    fun calculatorTaxAfterSalary(): Double {
        // Amounts at or below 5000 owe no tax, but the deductions are still subtracted.
        if (realSalary <= 5000) return if (realSalary - other - fiveInsurance < 0) 0.0 else realSalary - other - fiveInsurance
        // The tax comes from calculatorCurrentMonthTax, not from eachMonthTax;
        // specialAdditionalDeduction lowers the tax but is not subtracted from take-home pay.
        val tax = realSalary - other - fiveInsurance - calculatorCurrentMonthTax()
        return if (tax < 0) 0.0 else tax
    }

    /*当前预扣缴税*/
    fun calculatorCurrentMonthTax(): Double {
        // The bracket is picked from the salary-based cumulative amount for calculatorMonth, while
        // the taxed amount comes from realSalary.
        val rateBean = getCalculatorTaxRate(calculatorMonth)

        // Uses the rate of the cumulative bracket without the quick deduction; negative results
        // are clamped to 0.
        val tax = rateBean.taxRate * (realSalary - other - fiveInsurance - specialAdditionalDeduction - 5000) / 100
        return if (tax < 0) 0.0 else tax
    }

    /*扣除总额*/
    fun calculatorTaxDeductTotal(): String = StringUtils.formatDecimal(5000 + fiveInsurance + specialAdditionalDeduction)

    /**
     * All twelve months are filled whatever calculatorMonth is, so every month index is available
     * to the readers.
     */
    private fun calculatorEachMonthTaxTotal() {
        eachMonthTax.clear()
        for (i in 1..12) {
            eachMonthTax.add(calculatorMonthTax(i))
        }
    }

    /**
     * Builds a display formula from cumulative figures; salary minus other appears as one term,
     * and the rate comes from calculatorTaxRate, which ignores isChangeTotal.
     */
    fun getDeductStr(): String {
        val rateBean = calculatorTaxRate
        return "(${StringUtils.formatDecimal((salary -other) * calculatorMonth)}-${StringUtils.formatDecimal(fiveInsurance * calculatorMonth)}-${StringUtils.formatDecimal(specialAdditionalDeduction * calculatorMonth)}-5000*$calculatorMonth)*${rateBean.taxRate}%"
    }

    /*专项附加扣除带来的月均减税额*/
    fun calculatorSalaryAdd():Double{
        // year is the cumulative base without the special deduction and total is the base with it;
        // the difference in their taxes, divided by the months, is the monthly saving. Example:
        // salary 20000, five 2000, special 1000, month 3: year 39000 gives 1380 and total 36000
        // gives 1080, so (1380-1080)/3 = 100.
        val year = (salary - fiveInsurance - other - 5000) * calculatorMonth
        val taxRateBean = getCalculatorTaxRate(year)
        val total = (salary - fiveInsurance - specialAdditionalDeduction - other - 5000) * calculatorMonth
        val totalRateBean = getCalculatorTaxRate(total)
        return (year*taxRateBean.taxRate/100 - taxRateBean.quickDeduction-(total * totalRateBean.taxRate / 100 - totalRateBean.quickDeduction)) / calculatorMonth
    }

    /*计算预扣缴税率*/
    val calculatorTaxRate: TaxRateBean
        get() {
            // Same base as getCalculatorTaxRate(calculatorMonth) when isChangeTotal is false.
            var total = (salary - fiveInsurance - specialAdditionalDeduction - other - 5000) * calculatorMonth
            var rate: Int
            var quickDeduction: Double
            var level: Int
            when {
                // Upper bounds are inclusive: a total of exactly 36000 stays at level 1, and
                // negative totals fall here too.
                total <= 36000 -> {
                    rate = 3
                    level = 1
                    quickDeduction = 0.0
                }
                total > 36000 && total <= 144000 -> {
                    rate = 10
                    level = 2
                    quickDeduction = 2520.0
                }
                total > 144000 && total <= 300000 -> {
                    rate = 20
                    level = 3
                    quickDeduction = 16920.0
                }
                total > 300000 && total <= 420000 -> {
                    rate = 25
                    level = 4
                    quickDeduction = 31920.0
                }
                total > 420000 && total <= 660000 -> {
                    rate = 30
                    level = 5
                    quickDeduction = 52920.0
                }
                total > 660000 && total <= 960000 -> {
                    rate = 35
                    level = 6
                    quickDeduction = 85920.0
                }
                else -> {
                    rate = 45
                    level = 7
                    quickDeduction = 181920.0
                }
            }
            return TaxRateBean(level, rate, quickDeduction)
        }

    /**
     * Private Int overload: month multiplies the monthly base. Kotlin picks between this and the
     * Double overload by argument type.
     */
    private fun getCalculatorTaxRate(month: Int): TaxRateBean {
        var total = (salary - fiveInsurance - specialAdditionalDeduction - other - 5000) * month
        if(isChangeTotal){
            total = (salary - fiveInsurance - specialAdditionalDeduction - other) * calculatorMonth -5000*month

        }
        var rate: Int
        var quickDeduction: Double
        var level : Int
        when {
            total <= 36000 -> {
                rate = 3
                level = 1
                quickDeduction = 0.0
            }
            total > 36000 && total <= 144000 -> {
                rate = 10
                level = 2
                quickDeduction = 2520.0
            }
            total > 144000 && total <= 300000 -> {
                rate = 20
                level = 3
                quickDeduction = 16920.0
            }
            total > 300000 && total <= 420000 -> {
                rate = 25
                level = 4
                quickDeduction = 31920.0
            }
            total > 420000 && total <= 660000 -> {
                rate = 30
                level = 5
                quickDeduction = 52920.0
            }
            total > 660000 && total <= 960000 -> {
                rate = 35
                level = 6
                quickDeduction = 85920.0
            }
            else -> {
                rate = 45
                level = 7
                quickDeduction = 181920.0
            }
        }
        return TaxRateBean(level, rate, quickDeduction)
    }

    /**
     * Looks up the bracket for an amount that the caller has already computed, such as a bonus or
     * a cumulative base.
     */
    fun getCalculatorTaxRate(taxAmount : Double):TaxRateBean{
        var rate: Int
        var quickDeduction: Double
        var level: Int
        when {
            taxAmount <= 36000 -> {
                rate = 3
                level = 1
                quickDeduction = 0.0
            }
            taxAmount > 36000 && taxAmount <= 144000 -> {
                rate = 10
                level = 2
                quickDeduction = 2520.0
            }
            taxAmount > 144000 && taxAmount <= 300000 -> {
                rate = 20
                level = 3
                quickDeduction = 16920.0
            }
            taxAmount > 300000 && taxAmount <= 420000 -> {
                rate = 25
                level = 4
                quickDeduction = 31920.0
            }
            taxAmount > 420000 && taxAmount <= 660000 -> {
                rate = 30
                level = 5
                quickDeduction = 52920.0
            }
            taxAmount > 660000 && taxAmount <= 960000 -> {
                rate = 35
                level = 6
                quickDeduction = 85920.0
            }
            else -> {
                rate = 45
                level = 7
                quickDeduction = 181920.0
            }
        }
        return TaxRateBean(level, rate, quickDeduction)
    }

    fun calculatorTaxAfterYearEndBonus() = taxYearEndBonus-(getCalculatorTaxRate(taxYearEndBonus).run {
        // Example: a bonus of 50000 is level 2, so the tax is 5000 - 2520/12 = 4790, leaving
        // 45210.
        taxRate * taxYearEndBonus / 100 - quickDeduction / 12
    })


    /**
     * Same formula as calculatorTaxAfterYearEndBonus, applied to the given amount.
     */
    private fun calculatorTaxAfterYearEndBonusWithParams(params :Double) = params -(getCalculatorTaxRate(params).run {
        taxRate * params / 100 - quickDeduction / 12
    })

    /*由税后年终奖反推税前金额*/
    fun calculatorTaxBeforeYearEndBonus() :Double{
        val rateBeanBefore = getCalculatorTaxRate(taxYearEndBonus)
        // Inverts after = before*(1-r) + qd/12, so before = (after - qd/12)/(1-r), using the
        // bracket of the after-tax amount as a first guess.
        val beforYearTaxCountValue = (taxYearEndBonus - rateBeanBefore.quickDeduction / 12) / ((100 - rateBeanBefore.taxRate) / 100.00)
        val rateBeanAfter = getCalculatorTaxRate(beforYearTaxCountValue)
        // If the first guess lands in another bracket, it is redone once with that bracket.
        // Example: after-tax 35000 gives 35000/0.97 = 36082.47, which is level 2, so
        // (35000-210)/0.9 = 38655.56, which taxes back to 35000.
        val realBeforeYear = if (rateBeanBefore.level == rateBeanAfter.level){
            beforYearTaxCountValue
        }else{
            (taxYearEndBonus - rateBeanAfter.quickDeduction / 12) / ((100 - rateBeanAfter.taxRate) / 100.00)
        }
        return realBeforeYear
    }

    /**
     * Holds string keys and a list of the same seven brackets that the when blocks spell out.
     */
    object Const {
        val calculatorBean = "calculatorBean"
        val specialOptionsBeans = "specialOptionsBeans"
        val specialAmountBean = "SpecialAmountBean"
        val yearEndBonusBean = "yearEndBonusBean"

        val sTaxRateBeans = listOf(
            TaxRateBean(1, 3, 0.0),
            TaxRateBean(2, 10, 2520.0),
            TaxRateBean(3, 20, 16920.0),
            TaxRateBean(4, 25, 31920.0),
            TaxRateBean(5, 30, 52920.0),
            TaxRateBean(6, 35, 85920.0),
            TaxRateBean(7, 45, 181920.0))
    }

    /**
     * taxRate is a whole percent and is divided by 100 where used; quickDeduction is in the same
     * units as the cumulative amount.
     */
    data class TaxRateBean(
        val level : Int,
        val taxRate: Int,
        val quickDeduction: Double)
}
