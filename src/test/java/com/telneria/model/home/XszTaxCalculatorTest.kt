/*
 * Tests the tax calculator's deduction lists and its XszTaxCalculatorUtils bean without any
 * backend. The deduction adapter is hosted in a RecyclerView inside a bare activity and tapped row
 * by row. Its selectBean holds the one chosen item of its kind, and the sum of the subsidie values
 * becomes the bean's specialAdditionalDeduction. The bean's fields are set before initData(), and
 * its calculator methods are then checked against numbers worked out by hand.
 */
package com.telneria.model.home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.model.home.adapter.XszTaxSpecialAddtionalDeductionAdapter
import com.telneria.model.home.utils.XszTaxCalculatorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The tax calculator: special deductions are picked from the deduction lists (one choice of a
 * kind), and the month page's bean works out the cumulative withholding with them.
 */
@RunWith(RobolectricTestRunner::class)
class XszTaxCalculatorTest {

    /**
     * The mode picks which deduction list the adapter shows. Each call makes a fresh activity, and
     * laying the recycler out at 1080 by 1920 creates the view holders that tap() needs.
     */
    private fun list(mode: Int): Pair<RecyclerView, XszTaxSpecialAddtionalDeductionAdapter> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        val adapter = XszTaxSpecialAddtionalDeductionAdapter(mode)
        recycler.adapter = adapter
        activity.setContentView(recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler to adapter
    }

    /**
     * After the click the list is laid out again, so rows changed by the selection are rebound
     * before the next tap or read.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun monthlyTaxWithSpecialDeductions() {
        val (children, childAdapter) = list(0)
        val (rent, rentAdapter) = list(3)
        children.tap(0)
        rent.tap(0)
        val special = childAdapter.selectBean.subsidie + rentAdapter.selectBean.subsidie
        assertEquals(2500.0, special, 0.0)

        // As the month page fills it: 20000 a month, 2000 insurance, third month.
        val bean = XszTaxCalculatorUtils()
        bean.salary = 20000.0
        bean.realSalary = 20000.0
        bean.fiveInsurance = 2000.0
        bean.specialAdditionalDeduction = special
        bean.calculatorMonth = 3
        // initData() comes after every assignment, because it derives state from them; the total
        // test shows it rewriting salary.
        bean.initData()

        // 10500 taxable a month: 31500 by March at 3%, 42000 by April at 10% less 2520.
        assertEquals(945.0, bean.calculatorAlreadyTax(), 1e-6)
        // 315 is March's share: 10500 x 3%, which is also 945 less the 630 withheld for the first
        // two months.
        assertEquals(315.0, bean.calculatorMonthTax(), 1e-6)
        // The figure at index 3 is the one for 42000 by April: 4200 less 2520 gives 1680.
        assertEquals(1680.0, bean.eachMonthTax[3], 1e-6)
        // Net pay is 20000 less 2000 insurance less the 315 withheld this month, which is 17685.
        assertEquals(17685.0, bean.calculatorTaxAfterSalary(), 1e-6)
        // The total deduction is the 5000 threshold plus 2000 insurance plus 2500 special
        // deductions, which is 9500.
        assertEquals("9500.00", bean.calculatorTaxDeductTotal())
        // Without the deductions 39000 would be at 10%: 1380 against 945, 145 a month.
        assertEquals(145.0, bean.calculatorSalaryAdd(), 1e-6)
    }

    @Test
    fun oneChoiceOfAKindAndASecondTapClearsIt() {
        val (rent, adapter) = list(3)
        rent.tap(0)
        // Tapping row 2 after row 0 moves the single choice, so row 0 is deselected and selectBean
        // becomes row 2's 800.
        rent.tap(2)
        assertFalse(adapter.data[0].isSelected)
        assertEquals(800.0, adapter.selectBean.subsidie, 0.0)
        // A second tap on the chosen row clears it, leaving selectBean unselected with a subsidie
        // of 0.
        rent.tap(2)
        assertFalse(adapter.selectBean.isSelected)
        assertEquals(0.0, adapter.selectBean.subsidie, 0.0)
    }

    @Test
    fun totalsAreSpreadOverTheMonthsAndLowIncomeIsNotTaxed() {
        val total = XszTaxCalculatorUtils()
        // With isTotal set, initData() treats salary and insurance as totals over calculatorMonth
        // months: 60000 / 3 gives 20000 a month, and 13000 taxable implies 2000 insurance a month.
        total.isTotal = true
        total.salary = 60000.0
        total.fiveInsurance = 6000.0
        total.calculatorMonth = 3
        total.initData()
        assertEquals(20000.0, total.salary, 1e-6)
        // 13000 taxable a month: 39000 by March is past 36000, 10% less 2520.
        assertEquals(1380.0, total.calculatorAlreadyTax(), 1e-6)

        val low = XszTaxCalculatorUtils()
        low.salary = 4000.0
        low.realSalary = 4000.0
        // 4000 is below the 5000 threshold, so nothing is withheld and net pay equals gross pay.
        low.initData()
        assertEquals(0.0, low.calculatorAlreadyTax(), 0.0)
        assertEquals(4000.0, low.calculatorTaxAfterSalary(), 0.0)
    }

    @Test
    fun yearEndBonusBothWays() {
        val after = XszTaxCalculatorUtils()
        after.taxYearEndBonus = 60000.0
        // After tax: 60000 at 10% is 6000, less the 210 quick deduction gives 5790 tax, leaving
        // 54210.
        assertEquals(54210.0, after.calculatorTaxAfterYearEndBonus(), 1e-6)

        val before = XszTaxCalculatorUtils()
        before.taxYearEndBonus = 54210.0
        // Before tax runs the same sum backwards, from the net 54210 to the gross 60000.
        assertEquals(60000.0, before.calculatorTaxBeforeYearEndBonus(), 1e-6)
        // Brackets include their upper bound.
        assertEquals(1, before.getCalculatorTaxRate(36000.0).level)
        assertTrue(before.getCalculatorTaxRate(36000.01).level == 2)
    }

    @Test
    fun afterTaxSalaryLessInsuranceAtAnyIncome() {
        val low = XszTaxCalculatorUtils()
        low.salary = 4000.0
        low.realSalary = 4000.0
        low.fiveInsurance = 500.0
        low.initData()
        // Insurance is still taken off when no tax is due: 4000 less 500 leaves 3500.
        assertEquals(3500.0, low.calculatorTaxAfterSalary(), 1e-6)

        // 6000 less 2000 insurance is under the 5000 threshold: no tax, so 4000 is left.
        val under = XszTaxCalculatorUtils()
        under.salary = 6000.0
        under.realSalary = 6000.0
        under.fiveInsurance = 2000.0
        under.initData()
        assertEquals(4000.0, under.calculatorTaxAfterSalary(), 1e-6)
    }
}
