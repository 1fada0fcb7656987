/*
 * Builds twelve monthly rows of income, tax and after-tax income from the figures held by a
 * XszTaxCalculatorUtils, then shows them as text. For month i it asks the utility to compute tax
 * on i+1 months of taxable income. The month's own tax is the difference between the cumulative
 * results for months i and i-1, read from getEachMonthTax(). So that list must hold entry i after
 * the i-th call.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.home.R;
import com.telneria.model.home.utils.XszTaxCalculatorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 每月明细
 */
public class XszTaxEachMonthDetailAdapter extends BaseQuickAdapter<XszTaxEachMonthDetailAdapter.XszEachMonthDetailBean, BaseViewHolder> {

    

    /**
     * 每月明细
     */
    public XszTaxEachMonthDetailAdapter(XszTaxCalculatorUtils utils) {
        super(R.layout.xsz_main_item_each_month_detail, new ArrayList<>());
        List<XszEachMonthDetailBean> sList = new ArrayList<>();
        
        for (int i = 0; i < 12; i++) {

            // 每月应纳税所得额，按月累计后计算个税

            double yearMoney = (utils.getSalary() - utils.getFiveInsurance() - utils.getSpecialAdditionalDeduction() - utils.getOther() - 5000.00);
            
            utils.getCalculatorTaxRate(yearMoney * (i + 1));
            // Month 1 has no earlier total, so it subtracts 0.
            double lastTaxAmount = i - 1 < 0 ? 0 : utils.getEachMonthTax().get(i - 1);
            // E.g. cumulative tax of 720 after month 2 and 1080 after month 3 gives 360 for month
            // 3.
            double taxAmount = utils.getEachMonthTax().get(i) - lastTaxAmount;
            // The income column subtracts only "other", not insurance.
            double v = utils.getSalary() - utils.getOther();
            String month1 = String.valueOf(i + 1);
            String formatMoney = StringUtils.formatDecimal(v);

            String taxAmount1 = StringUtils.formatDecimal(taxAmount);

            // After-tax income = salary − insurance − other − this month's tax.
            String decimal = StringUtils.formatDecimal((utils.getSalary() - utils.getFiveInsurance() - utils.getOther() - taxAmount));

            sList.add(new XszEachMonthDetailBean(month1, formatMoney, taxAmount1, decimal));
        }
        setNewInstance(sList);
    }
    
    
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, XszEachMonthDetailBean infomationCardListBean) {
        baseViewHolder.setText(R.id.tv_level, infomationCardListBean.month)
                .setText(R.id.tv_tax_amount, infomationCardListBean.salary)
                .setText(R.id.tv_tax_rate, infomationCardListBean.taxRate)
                .setText(R.id.tv_quick_calculator, infomationCardListBean.taxSalary);
        
    }

    /**
     * Holds preformatted display strings; despite its name, taxRate holds the month's tax amount.
     */
    public static class XszEachMonthDetailBean {

        // 月
        public String month;

        // 收入
        public String salary;

        // 当月个税
        public String taxRate;

        // 税后收入
        public String taxSalary;


        public XszEachMonthDetailBean(String month, String salary, String taxRate, String taxSalary) {
            this.month = month;
            this.salary = salary;
            this.taxRate = taxRate;
            this.taxSalary = taxSalary;
        }
    }
}
