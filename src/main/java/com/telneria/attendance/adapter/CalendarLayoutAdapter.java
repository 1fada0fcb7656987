/*
 * Builds the outer calendar list from one day's record: at most one approval row, followed by at
 * most one sign row. Each row inflates a layout that holds an inner RecyclerView. The record lists
 * are kept in fields, and each bind creates a fresh inner adapter over the matching list, so the
 * outer items carry only their type.
 */
package com.telneria.attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.AssessmentRecord;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局用的主adapter
 */
public class CalendarLayoutAdapter extends BaseMultiItemQuickAdapter<CalendarItem, BaseViewHolder> {

    private List<CalendarItem> mItemList = new ArrayList<>();

    private List<AssessmentRecord.AssessmentRecordData.SignRecordInfosBean> mSignRecordList;

    private List<AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean> mApprovalRecordList;

    public CalendarLayoutAdapter() {
        // Passing null and then mItemList makes the adapter's data this same list instance, which
        // addViewData later clears and refills.
        super(null);
        setNewInstance(mItemList);
        initData();
    }

    private void initData() {
        // Both types share one layout, and convert tells them apart only by view type.
        addItemType(CalendarItem.APPROVAL_TYPE, R.layout.calendarlayout_item_lib);
        addItemType(CalendarItem.SIGN_TYPE, R.layout.calendarlayout_item_lib);
    }

    public void addViewData(AssessmentRecord.AssessmentRecordData data) {
        // Null data or empty lists leave the outer list empty. A list that is missing from new
        // data keeps its old field value, but with no row for it, it is never bound.
        mItemList.clear();
        if (data != null) {
            if (data.getApprovalRecordDtos() != null && !data.getApprovalRecordDtos().isEmpty()) {
                mApprovalRecordList = data.getApprovalRecordDtos();
                mItemList.add(new CalendarItem(CalendarItem.APPROVAL_TYPE));
            }

            if (data.getSignRecordInfos() != null && !data.getSignRecordInfos().isEmpty()) {
                mSignRecordList = data.getSignRecordInfos();
                mItemList.add(new CalendarItem(CalendarItem.SIGN_TYPE));
            }
        }

        // Setting the same instance again and notifying redraws every row, which rebuilds each
        // inner adapter.
        setNewInstance(mItemList);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, CalendarItem calendarItem) {
        RecyclerView rvCalendar = helper.getView(R.id.rv_calendar);
        // Each bind sets a new layout manager and then an inner adapter, so the inner list takes
        // nothing from a recycled row.
        rvCalendar.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (helper.getItemViewType()) {
            case CalendarItem.APPROVAL_TYPE:
                if (mApprovalRecordList != null && mApprovalRecordList.size() > 0) {
                    rvCalendar.setAdapter(new CalendarApprovalAdapter(mApprovalRecordList));
                }
                break;
            case CalendarItem.SIGN_TYPE:
                if (mSignRecordList != null && mSignRecordList.size() > 0) {
                    rvCalendar.setAdapter(new CalendarSignAdapter(mSignRecordList));
                }
                break;
            default:
                break;
        }
    }
}
