/*
 * Lists the staff members chosen to travel along, one name per row, with a single item type.
 * buildDefault supplies an empty starting list, and rows wrap StaffEntity objects. getStaffs
 * unwraps every row back into a new StaffEntity list in display order.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FirstUserAdapter extends BaseMultiItemQuickAdapter<FirstUserAdapter.UserMultiEntity, BaseViewHolder> {
    private Activity mActivity;

    public FirstUserAdapter(Activity activity, List<UserMultiEntity> data) {
        super(data);
        mActivity = activity;
        // Only type 1 has a layout registered, so rows must report that type.
        addItemType(UserMultiEntity.ITEM_TYPE_MODEL_USER, R.layout.gwycsdk_item_accompany_user);
    }

    public static List<FirstUserAdapter.UserMultiEntity> buildDefault() {
        List<UserMultiEntity> multiEntityList = new ArrayList<>();
        return multiEntityList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMultiEntity item) {
        int i = item.getItemType();
        if (UserMultiEntity.ITEM_TYPE_MODEL_USER == i) {
            TextView tvName = helper.getView(R.id.tv_name);
            // Rows must carry a StaffEntity here. The one-argument constructor leaves it null.
            tvName.setText(item.getItem().getName());
        }
    }

    public List<StaffEntity> getStaffs() {
        List<StaffEntity> staffEntities = new ArrayList<>();
        // Always returns a new list, which is empty when there are no rows.
        if (getData() == null || getData().size() == 0) {
            return staffEntities;
        }
        // Row order is kept, so the result matches the on-screen order.
        for (UserMultiEntity entity : getData()) {
            staffEntities.add(entity.getItem());
        }
        return staffEntities;
    }

    public static class UserMultiEntity implements MultiItemEntity {
        public static final int ITEM_TYPE_MODEL_USER = 1;
        public StaffEntity mStaffEntity;
        private int mItemType;

        public UserMultiEntity(int itemType) {
            setItemType(itemType);
        }

        /**
         * Sets the type field directly instead of going through setItemType.
         */
        public UserMultiEntity(int itemType, StaffEntity staffEntity) {
            mItemType = itemType;
            mStaffEntity = staffEntity;
        }

        public void setItemType(int itemType) {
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
