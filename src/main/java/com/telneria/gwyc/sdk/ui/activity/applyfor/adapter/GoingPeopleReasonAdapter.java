/*
 * Shows a list of accompanying staff, one row per entity, and can hand the staff back as a plain
 * list. Each PeopleReasonMultiEntity pairs a StaffEntity with an item type. convert writes the
 * staff name into the row's tv_name, and getStaffs unwraps every row in adapter order.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoingPeopleReasonAdapter extends BaseMultiItemQuickAdapter<GoingPeopleReasonAdapter.PeopleReasonMultiEntity, BaseViewHolder> {


    public GoingPeopleReasonAdapter(List<PeopleReasonMultiEntity> data) {
        super(data);
        // Only ITEM_TYPE_MODEL_USER is mapped to a layout here, and convert binds nothing for any
        // other type.
        addItemType(PeopleReasonMultiEntity.ITEM_TYPE_MODEL_USER, R.layout.gwycsdk_item_accompany_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleReasonMultiEntity item) {
        switch (item.getItemType()) {
            case PeopleReasonMultiEntity.ITEM_TYPE_MODEL_USER:
                TextView tvTitle = helper.getView(R.id.tv_name);
                tvTitle.setText(item.getItem().getName());
                break;
            default:
                break;
        }

    }

    /**
     * 获得同行人
     */
    public List<StaffEntity> getStaffs() {
        List<StaffEntity> staffs = new ArrayList<StaffEntity>();
        // Null or empty adapter data yields the fresh empty list, so callers never receive null.
        if (getData() == null || getData().size() == 0) {

            return staffs;
        }
        // Adds one staff per row in display order and keeps duplicates; a row built with the
        // type-only constructor adds null.
        for (PeopleReasonMultiEntity entity : getData()) {
            staffs.add(entity.getItem());
        }

        return staffs;
    }

    public static List<PeopleReasonMultiEntity> buildDefault() {
        // A new list is made on every call and is not kept in any field.
        List<PeopleReasonMultiEntity> addressMultiEntityList1 = new ArrayList<>();
        return addressMultiEntityList1;
    }


    /**
     * 同行人信息的实体类
     */
    public static class PeopleReasonMultiEntity implements MultiItemEntity {
        public static final int ITEM_TYPE_MODEL_USER = 1;

        private int mItemType;

        /**
         * Leaves mStaffEntity null, so getItem returns null for such entities.
         */
        public PeopleReasonMultiEntity(int itemType) {
            setItemType(itemType);

        }

        public StaffEntity mStaffEntity;

        public PeopleReasonMultiEntity(int itemType, StaffEntity staffEntity) {
            mItemType = itemType;
            mStaffEntity = staffEntity;


        }

        private void setItemType(int itemType) {
            mItemType = itemType;
        }

        @Override
        public int getItemType() {
            return mItemType;
        }


        public StaffEntity getItem() {
            return mStaffEntity;

        }


    }

}
