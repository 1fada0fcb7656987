/*
 * Shows one of two fixed seven-level tax bracket tables. The tables are built once in a static
 * initializer and shared by every adapter instance. The constructor picks the year-end bonus table
 * when isYear is true, and otherwise the annual cumulative table. Each row binds level, range
 * text, rate percent and quick deduction to four text views.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 税率
 */
public class XszTaxRateAdapter extends BaseQuickAdapter<XszTaxRateAdapter.XszTaxRateBean, BaseViewHolder> {

    /**
     * Annual cumulative brackets, filled once in the static block below.
     */
    static List<XszTaxRateBean> sList = new ArrayList<>();

    /**
     * Year-end bonus brackets, whose bounds are the annual ones divided by 12 (36000 / 12 = 3000).
     */
    static List<XszTaxRateBean> sYearList = new ArrayList<>();

    private OnItemClickCallBack<XszTaxRateBean> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszTaxRateBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    static {
        // Each row is level, range text, rate in percent and quick deduction; tax = amount × rate
        // − deduction, e.g. 50000 × 10% − 2520 = 2480, which equals 36000 × 3% plus 14000 × 10%.
        sList.add(new XszTaxRateBean("1", "不超过36000的部分", "3", "0"));
        sList.add(new XszTaxRateBean("2", "超过36000至144000的部分", "10", "2520"));
        sList.add(new XszTaxRateBean("3", "超过144000至300000的部分", "20", "16920"));
        sList.add(new XszTaxRateBean("4", "超过300000至420000的部分", "25", "31920"));
        sList.add(new XszTaxRateBean("5", "超过420000至660000 的部分", "30", "52920"));
        sList.add(new XszTaxRateBean("6", "超过660000至960000的部分", "35", "85920"));
        sList.add(new XszTaxRateBean("7", "超过960000的部分", "45", "181920"));

        // Same shape at bonus scale; e.g. 20000 × 20% − 1410 = 2590, which equals 3000 × 3% + 9000
        // × 10% + 8000 × 20%.
        sYearList.add(new XszTaxRateBean("1", "不超过3000的部分", "3", "0"));
        sYearList.add(new XszTaxRateBean("2", "超过3000至12000的部分", "10", "210"));
        sYearList.add(new XszTaxRateBean("3", "超过12000至25000的部分", "20", "1410"));
        sYearList.add(new XszTaxRateBean("4", "超过25000至35000的部分", "25", "2660"));
        sYearList.add(new XszTaxRateBean("5", "超过35000至55000 的部分", "30", "4410"));
        sYearList.add(new XszTaxRateBean("6", "超过55000至80000的部分", "35", "7160"));
        sYearList.add(new XszTaxRateBean("7", "超过80000的部分", "45", "15160"));
    }
    
    /**
     * 默认是 月 税率表，年终奖是另外一张表
     *
     * @param isYear 是月 税率表 还是 年终奖表
     */
    public XszTaxRateAdapter(boolean isYear) {
        super(R.layout.xsz_main_item_tax_rate, new ArrayList<>());
        List<XszTaxRateBean> sList2 = new ArrayList<>();
        // true selects the bonus table and false the annual table.
        setNewInstance(isYear ? sYearList : sList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, XszTaxRateBean infomationCardListBean) {
        baseViewHolder.setText(R.id.tv_level, infomationCardListBean.level)
                .setText(R.id.tv_tax_amount, infomationCardListBean.taxAmount)
                .setText(R.id.tv_tax_rate, infomationCardListBean.taxRate)
                .setText(R.id.tv_quick_calculator, infomationCardListBean.quickCalculator);
    }


    /**
     * All four values are strings used only for display; nothing here parses them as numbers.
     */
    public static class XszTaxRateBean {

        // 级数
        public String level;

        // 应纳税所得额
        public String taxAmount;

        // 税率
        public String taxRate;

        // 速算扣除数
        public String quickCalculator;


        public XszTaxRateBean(String level, String taxAmount, String taxRate, String quickCalculator) {
            this.level = level;
            this.taxAmount = taxAmount;
            this.taxRate = taxRate;
            this.quickCalculator = quickCalculator;
        }
    }
}
