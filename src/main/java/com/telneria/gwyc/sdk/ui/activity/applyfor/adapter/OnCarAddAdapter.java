/*
 * Lists the chosen staff as rows, optionally followed by one trailing ADD row that opens the staff
 * selection screen. isShow switches edit mode: delete buttons show and the ADD row is kept;
 * limitSize caps the staff count, and initLimit drops the ADD row once the cap is reached and puts
 * it back below it. setStaffs, addStaffs, remove and setIsShow all edit the row list and then
 * re-run initLimit, so the ADD row is already placed before rows are drawn. setLimitSize,
 * setTitle, setRequestCode and setUnableChooseLimit should be called before the list is filled and
 * the user taps ADD, because initLimit and the launch read those values.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OnCarAddAdapter extends BaseMultiItemQuickAdapter<OnCarAddAdapter.AddMultiItem, BaseViewHolder>
        implements OnItemChildClickListener {
    /**
     * A limit of 0 means no cap: initLimit does nothing, so the ADD row stays while editable.
     */
    public static final int DEFAULT_LIMIT_SIZE = 0;
    /**
     * Passed to the selection screen when the ADD row is tapped.
     */
    private int REQUEST_CODE;
    private String mTitle;
    /** 用车人是否选择上限 */
    private boolean isLimit = true;
    /**
     * 用车人上限
     */
    private int limitSize = DEFAULT_LIMIT_SIZE;
    /**
     * Edit mode; controls the delete buttons and whether an ADD row is kept.
     */
    private boolean isShow = true;
    /**
     * Passed as the last argument when the selection screen is opened.
     */
    private List<StaffEntity> mNoChooseLimit;

    public OnCarAddAdapter(@Nullable List<AddMultiItem> data) {
        super(data);
        // Each type maps to its own row layout; AddMultiItem.getItemType picks which one.
        addItemType(AddMultiItem.ITEM_NORMAL, R.layout.gwycsdk_item_user_name_and_head);
        addItemType(AddMultiItem.ITEM_ADD, R.layout.gwycsdk_item_add_people_image);
        // Taps on the delete button or the ADD row go to onItemChildClick, with this adapter as
        // the listener.
        addChildClickViewIds(R.id.ll_delete, R.id.rl_add);
        setOnItemChildClickListener(this);
    }

    public static List<AddMultiItem> buildDefault() {
        // Returns an empty, mutable list to hand to the constructor.
        return new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddMultiItem item) {
        // Runs on every bind while editable. The methods that change the list have already put
        // the ADD item right for limitSize, so nothing changes here while a row is drawn.
        if (isShow) {
            initLimit();
        }
        switch (item.getItemType()) {
            case AddMultiItem.ITEM_NORMAL:
                helper.setText(R.id.tv_username, item.getItem().getName());
                // Delete is hidden when not editable.
                helper.setGone(R.id.ll_delete, isShow ? false : true);
                break;
            case AddMultiItem.ITEM_ADD:
                // The ADD row layout needs no data bound.
                break;
            default:
                break;
        }
    }

    /**
     * Edits the row list in place without notifying, so each caller refreshes afterwards.
     * getDataSize, the count of staff rows, is used as the insert index, which puts ADD right
     * after the staff. Example with limit 3: three staff plus ADD drops ADD; after one delete, two
     * staff remain, the last row is staff, so ADD is inserted at index 2.
     */
    private void initLimit() {
        if (this.limitSize == DEFAULT_LIMIT_SIZE) {
            return;
        }
        if (getData().size() == 0) {
            getData().add(getDataSize(), new AddMultiItem(AddMultiItem.ITEM_ADD));
            return;
        }
        if (getLimitSize() <= getStaffs().size()) {
            if (getData().get(getData().size() - 1).getItemType() == AddMultiItem.ITEM_ADD) {
                getData().remove(getData().size() - 1);
            }
        } else {
            if (getData().get(getData().size() - 1).getItemType() != AddMultiItem.ITEM_ADD) {
                getData().add(getDataSize(), new AddMultiItem(AddMultiItem.ITEM_ADD));
            }
        }
    }

    /**
     * Changes visibility only when the holder has a view with that id.
     */
    private void setVisibility(BaseViewHolder holder, int viewId, int visibility) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ll_delete) {
            // Repeat taps that ClickUtil.isQuickClick reports as too quick are ignored.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            remove(position);
        } else if (id == R.id.rl_add) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (view.getContext() instanceof Activity) {
                // Hands the selection screen the title, the limit, the current selection, the
                // request code and the list from setUnableChooseLimit.
                ActivityLauncher.viewSignApprovalActivity(((Activity) getContext()),
                        mTitle, limitSize, getSelectedUsers(),
                        true, REQUEST_CODE, false, mNoChooseLimit);
            }
        }
    }


    /**
     * Appends staff after the existing ones. The old trailing ADD item is removed first and
     * re-added last only while editable and below the limit. Duplicates are not filtered.
     */
    public void addStaffs(List<StaffEntity> staffList) {
        if (getData() != null && getData().size() != 0) {
            AddMultiItem item = getItem(getData().size() - 1);
            if (item.getItemType() == AddMultiItem.ITEM_ADD) {
                getData().remove(item);
            }
        }
        // A null or empty list leaves the staff rows as they were and only places the ADD row
        // again.
        List<AddMultiItem> addMultiItems = new ArrayList<>();
        if (staffList != null && staffList.size() != 0) {
            for (StaffEntity staff : staffList) {
                addMultiItems.add(new AddMultiItem(AddMultiItem.ITEM_NORMAL, staff));
            }
        }
        if (isShow)
            addMultiItems.add(new AddMultiItem(AddMultiItem.ITEM_ADD));
        getData().addAll(addMultiItems);
        // As in setStaffs: ADD goes at the limit now, before the list is drawn.
        if (isShow) initLimit();
        notifyDataSetChanged();
    }

    /**
     * Collects staff from normal rows in list order.
     */
    public List<StaffEntity> getStaffs() {
        List<StaffEntity> staffEntityList = new ArrayList<>();
        if (getData() != null) {
            for (AddMultiItem addMultiItem : getData()) {
                if (addMultiItem.isNormalItem()) {
                    StaffEntity staffEntity = addMultiItem.getItem();
                    staffEntityList.add(staffEntity);
                }
            }
        }
        return staffEntityList;
    }

    public void setStaffs(List<StaffEntity> staffList, boolean isShow) {
        // Set first so that initLimit and later binds see the new mode.
        this.isShow = isShow;
        List<AddMultiItem> addMultiItems = new ArrayList<>();
        if (staffList != null && staffList.size() != 0) {
            for (StaffEntity staff : staffList) {
                addMultiItems.add(new AddMultiItem(AddMultiItem.ITEM_NORMAL, staff));
            }
        }
        if (isShow) {
            addMultiItems.add(new AddMultiItem(AddMultiItem.ITEM_ADD));
        }
        // Replaces every row, the old ADD row included.
        setList(addMultiItems);
        // Drops ADD at the limit now, before the list is drawn: convert must not shrink it mid-layout.
        if (isShow) initLimit();
    }

    /**
     * Counts normal rows only; ADD rows are skipped.
     */
    public int getDataSize() {
        int size = 0;
        List<AddMultiItem> addMultiItems = getData();
        if (addMultiItems != null) {
            for (AddMultiItem addMultiItem : getData())
                if (addMultiItem.isNormalItem())
                    size++;

        }
        return size;
    }

    /**
     * Takes every row with a staff entity. ADD rows hold none, so this matches getStaffs except
     * that a normal row built with null staff is left out here.
     */
    public List<StaffEntity> getSelectedUsers() {
        List<StaffEntity> list = new ArrayList<>();
        if (getData() != null) {
            for (AddMultiItem data : getData()) {
                StaffEntity item = data.getItem();
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    // 删除后重新校正末尾的添加项
    @Override
    public void remove(int position) {
        // Example with limit 2: two staff and no ADD row; deleting one leaves one, so initLimit
        // inserts ADD at index 1.
        super.remove(position);
        initLimit();
    }

    /**
     * One row of the list; the type decides the layout, and the staff is null for the ADD row.
     */
    public static class AddMultiItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return mItemType;
        }

        /**
         * 真实data item , 普通item
         */
        public static final int ITEM_NORMAL = 1;
        /**
         * 最后一角标的 ADD item
         */
        public static final int ITEM_ADD = 2;


        private int mItemType;

        public boolean isNormalItem() {
            return getItemType() == ITEM_NORMAL;
        }

        public StaffEntity getItem() {
            return mStaffEntity;
        }

        public StaffEntity mStaffEntity;

        public AddMultiItem(@IntRange(from = ITEM_NORMAL, to = ITEM_ADD) int mItemType) {
            this.mItemType = mItemType;
        }

        public AddMultiItem(@IntRange(from = ITEM_NORMAL, to = ITEM_ADD) int mItemType, StaffEntity staffEntity) {
            this.mItemType = mItemType;
            this.mStaffEntity = staffEntity;
        }
    }

    public interface OnRemoveOnItemClickListener {
        void onRemove(StaffEntity staff);
    }

    /**
     * Adds or removes the trailing ADD item to match the flag (shown only below the limit), then
     * refreshes so delete buttons follow too.
     */
    public void setIsShow(boolean show) {
        isShow = show;
        if (show) {
            // On an empty list this adds ADD; the next check then sees ADD last and does not add a
            // second one.
            if (getData().size() == 0) {
                getData().add(getDataSize(), new AddMultiItem(AddMultiItem.ITEM_ADD));
            }
            if (getData().get(getData().size() - 1).getItemType() != AddMultiItem.ITEM_ADD) {
                getData().add(getDataSize(), new AddMultiItem(AddMultiItem.ITEM_ADD));
            }
            initLimit();
        } else {
            if (getData().size() == 0) {
                return;
            }
            // Only a trailing ADD row is removed; staff rows stay.
            if (getData().get(getData().size() - 1).getItemType() == AddMultiItem.ITEM_ADD) {
                getData().remove(getData().size() - 1);
            }
        }
        notifyDataSetChanged();
    }

    public void setUnableChooseLimit(List<StaffEntity> list) {
        this.mNoChooseLimit = list;
    }

    public void setLimitSize(int limitSize) {
        // Not applied at once; it takes effect at the next setStaffs, addStaffs, remove or bind in
        // edit mode.
        this.limitSize = limitSize;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setRequestCode(int requestCode) {
        REQUEST_CODE = requestCode;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
