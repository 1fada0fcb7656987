/*
 * Makes the fixed choices of one deduction kind when built and keeps, inside the beans themselves,
 * which choice is selected. A tap flips the tapped choice, clears the rest, redraws all rows and
 * reports the tapped bean. getSelectBean then hands the page either the selected bean or a fresh
 * bean worth 0.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.home.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The choices of one special additional deduction (mode 0 children's education, 1 continuing
 * education, 2 mortgage interest, 3 rent, 4 supporting the elderly), with the monthly amount each
 * one takes off the taxable income. At most one choice of a kind is selected: a tap selects it and
 * clears the others, a second tap clears it.
 */
public class XszTaxSpecialAddtionalDeductionAdapter extends BaseQuickAdapter<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean, BaseViewHolder> {

    /**
     * Kept so the bean returned when nothing is selected carries the same kind.
     */
    private final int mode;
    private OnItemClickCallBack<XszSpecialAdditionalBean> onItemClickCallBack;

    public XszTaxSpecialAddtionalDeductionAdapter(int mode) {
        super(R.layout.xsz_main_item_special_additional, new ArrayList<>());
        this.mode = mode;
        // The list is filled after mode is stored, and each bean's position equals its index in
        // the list.
        setNewInstance(choices(mode));
    }

    private static List<XszSpecialAdditionalBean> choices(int mode) {
        List<XszSpecialAdditionalBean> list = new ArrayList<>();
        switch (mode) {
            case 0:
                list.add(new XszSpecialAdditionalBean(mode, 0, "一个子女（每月）", 1000));
                list.add(new XszSpecialAdditionalBean(mode, 1, "两个子女（每月）", 2000));
                // The split choice halves the one-child amount: 1000 / 2 = 500.
                list.add(new XszSpecialAdditionalBean(mode, 2, "一个子女，与配偶各扣一半（每月）", 500));
                break;
            case 1:
                list.add(new XszSpecialAdditionalBean(mode, 0, "学历（学位）继续教育（每月）", 400));
                // The yearly 3600 is spread over twelve months: 3600 / 12 = 300.
                list.add(new XszSpecialAdditionalBean(mode, 1, "职业资格继续教育（3600元/年）", 300));
                break;
            case 2:
                list.add(new XszSpecialAdditionalBean(mode, 0, "首套住房贷款利息（每月）", 1000));
                list.add(new XszSpecialAdditionalBean(mode, 1, "首套住房贷款利息，与配偶各扣一半（每月）", 500));
                break;
            case 3:
                list.add(new XszSpecialAdditionalBean(mode, 0, "直辖市、省会、计划单列市（每月）", 1500));
                list.add(new XszSpecialAdditionalBean(mode, 1, "户籍人口超过100万的城市（每月）", 1100));
                list.add(new XszSpecialAdditionalBean(mode, 2, "户籍人口不超过100万的城市（每月）", 800));
                break;
            // Any mode outside 0 to 3, not only 4, gets the supporting-the-elderly choices.
            default:
                list.add(new XszSpecialAdditionalBean(mode, 0, "独生子女（每月）", 2000));
                list.add(new XszSpecialAdditionalBean(mode, 1, "非独生子女，分摊（每月）", 1000));
                break;
        }
        return list;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<XszSpecialAdditionalBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /** The selected choice, or an unselected one worth 0 when none is. */
    public XszSpecialAdditionalBean getSelectBean() {
        for (XszSpecialAdditionalBean bean : getData()) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        // A fresh bean with position -1 and amount 0 that is not in the list, so a caller never
        // gets null.
        return new XszSpecialAdditionalBean(mode, -1, "", 0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XszSpecialAdditionalBean item) {
        holder.setText(R.id.tv_special_name, item.name)
                .setText(R.id.tv_special_amount, StringUtils.formatDecimal(item.subsidie));
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Read before clearing, because the loop below also clears this item. Tapping a
            // selected choice therefore leaves none selected, while tapping any other choice
            // selects only that one.
            boolean select = !item.isSelected();
            for (XszSpecialAdditionalBean bean : getData()) {
                bean.setSelected(false);
            }
            item.setSelected(select);
            // All rows redraw so the cleared ones lose their mark.
            notifyDataSetChanged();
            if (onItemClickCallBack != null) {
                // The id passed is the row root's own id; the position was read before the redraw.
                onItemClickCallBack.onItemClick(holder.itemView.getId(), item, position);
            }
        });
    }

    public static class XszSpecialAdditionalBean implements Serializable {
        /** The kind, as the adapter's mode. */
        public int mode;
        /** Where the choice stands in its list. */
        public int position;
        public String name;
        /** The monthly deduction. */
        public double subsidie;
        /**
         * Not transient, so a serialized bean keeps whether it was chosen.
         */
        private boolean selected;

        public XszSpecialAdditionalBean(int mode, int position, String name, double subsidie) {
            this.mode = mode;
            this.position = position;
            this.name = name;
            this.subsidie = subsidie;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
