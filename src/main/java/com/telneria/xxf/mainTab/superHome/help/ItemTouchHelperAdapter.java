package com.telneria.xxf.mainTab.superHome.help;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for an adapter to react to touch gestures: moving an item between two positions,
 * removing one, and marking a holder selected or cleared.
 */
public interface ItemTouchHelperAdapter {
         //数据交换
         void onItemMove(RecyclerView.ViewHolder itemHold , int starPosition , int endPosition);
         //数据删除
         void onItemDismiss(RecyclerView.ViewHolder itemHold);
         //选中状态
         void onItemSelect(RecyclerView.ViewHolder itemHold);
         //清空状态
         void onItemClear(RecyclerView.ViewHolder itemHold);
 }
