/*
 * Binds a list of department handling rows, each holding a nested RecyclerView driven by
 * LeaveOfficeHandleAdapterInner. convert builds or refills that inner adapter from getEntityList
 * and records it in a list indexed by row position. customNotify uses that list to redraw one
 * child row without rebinding the outer row. getEntityList turns a department's quit items into
 * typed entries, then appends an optional remark entry and a final card entry. Each row also shows
 * a status badge chosen by approveStatus and a button that shows or hides its inner list.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LeaveOfficeHandleAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean, BaseViewHolder> {
    /**
     * Holds, at each row position, the inner adapter of the row view last bound to it (null where
     * no view was bound yet). customNotify indexes this list by position.
     */
    private List<LeaveOfficeHandleAdapterInner> list=new ArrayList<>();
    /**
     * Every row is inflated from item_leave_office_handle with the given department list as data.
     */
    public LeaveOfficeHandleAdapter(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> list) {
        super(R.layout.item_leave_office_handle, list);
    }

    /**
     * 外部刷新子列表Item的接口
     * @param position
     * @param childPos
     */
    public void customNotify(int position,int childPos){

        // Returns silently when no row has been bound yet or when position lies past the last
        // recorded row.
        if(list.isEmpty())
            return;

        if(position>list.size()-1)
            return;

        LeaveOfficeHandleAdapterInner entity = list.get(position);
        // A null slot means that position was padded but never bound.
        if(null==entity)
            return;

        List<LeaveOfficeHandleInnerMultiItemEntity> data = list.get(position).getData();
        if(null==data||childPos>data.size())
            return;
        // Only the single child row is redrawn, not the whole inner list.
        entity.notifyItemChanged(childPos);
    }



    @Override
    protected void convert(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled row view already has an inner adapter. Only its data is replaced, and the
        // list then holds that adapter at this row's position.
        if (recyclerView.getAdapter()==null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // getEntityList may return null when the department has no quit items, so the inner
            // adapter can start empty.
            LeaveOfficeHandleAdapterInner inner=new LeaveOfficeHandleAdapterInner(getEntityList(item));
            recyclerView.setAdapter(inner);
        }else {
            ((LeaveOfficeHandleAdapterInner)recyclerView.getAdapter()).setNewInstance(getEntityList(item));
        }
        // Example: the first bind at position 3 on an empty list pads it with four nulls, and
        // index 3 then receives this adapter.
        int position = getItemPosition(item);
        while (list.size() <= position) list.add(null);
        list.set(position, (LeaveOfficeHandleAdapterInner) recyclerView.getAdapter());
        // A status outside 1 to 4 sets nothing, so a recycled view keeps the badge from its
        // previous binding.
        if (item.approveStatus == 1) {
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_leave_office_handle_pending)
                    .setTextColor(R.id.tv_status, Color.parseColor("#FF7024"))
                    .setText(R.id.tv_status, "待办理");
        } else if (item.approveStatus == 2) {
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_leave_office_handle_pending)
                    .setTextColor(R.id.tv_status, Color.parseColor("#FF7024"))
                    .setText(R.id.tv_status, "办理中");
        } else if (item.approveStatus == 3) {
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_leave_office_handle_completed)
                    .setTextColor(R.id.tv_status, Color.parseColor("#15BBAA"))
                    .setText(R.id.tv_status, "已完成");
        } else if (item.approveStatus == 4) {
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_leave_office_handle_reject)
                    .setTextColor(R.id.tv_status, Color.parseColor("#F85757"))
                    .setText(R.id.tv_status, "已驳回");
        }

        helper.setText(R.id.tv_department, item.deptName);
        // The listener is replaced on every bind, so it always toggles the inner list of the row
        // view currently being bound.
        helper.getView(R.id.btn).setOnClickListener(v -> {
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /*
     * 封装集合
     * */
    private List<LeaveOfficeHandleInnerMultiItemEntity> getEntityList(LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean bean) {

        // Null rather than an empty list is returned, so a department without items gets no remark
        // or card entry either.
        if(null==bean||null==bean.quitItemList||bean.quitItemList.isEmpty()){
            return null;
        }

        List<LeaveOfficeHandleInnerMultiItemEntity> list=new ArrayList<>(bean.quitItemList.size());

        for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean item:bean.quitItemList){
            // The department's employee lists are copied onto each item, changing the response
            // beans themselves.
            item.deptEmployees=bean.deptEmployees;
            item.operatorEmployees=bean.operatorEmployees;

            LeaveOfficeHandleInnerMultiItemEntity inner=new LeaveOfficeHandleInnerMultiItemEntity();
            // Only subItemType 1, 2 or 3 sets an item type; any other value leaves setItemType
            // uncalled.
            switch (item.subItemType){
                case 1:
                    inner.setItemType(1);
                    break;
                case 2:
                    inner.setItemType(2);
                    break;
                case 3:
                    inner.setItemType(3);
                    break;
            }
            inner.setData(item);
            // Every entry carries the department's approveStatus rather than a status of its own
            // item.
            inner.setApproveStatus(bean.approveStatus);

            list.add(inner);
        }

        // The remark entry, type 5, holds the whole department bean and is added only when
        // isRemark is 1.
        if(bean.isRemark==1){
            LeaveOfficeHandleInnerMultiItemEntity remarkItemEntity=new LeaveOfficeHandleInnerMultiItemEntity();
            remarkItemEntity.setItemType(5);
            remarkItemEntity.setData(bean);
            remarkItemEntity.setApproveStatus(bean.approveStatus);
            list.add(remarkItemEntity);
        }

        // The card entry, type 4, is always last. Example: two items of subItemType 1 and 3 plus a
        // remark give entry types 1, 3, 5, 4.
        LeaveOfficeHandleInnerMultiItemEntity cardItemEntity=new LeaveOfficeHandleInnerMultiItemEntity();
        cardItemEntity.setItemType(4);
        cardItemEntity.setApproveStatus(bean.approveStatus);
        cardItemEntity.setData(bean);
        list.add(cardItemEntity);

        return list;
    }
}
