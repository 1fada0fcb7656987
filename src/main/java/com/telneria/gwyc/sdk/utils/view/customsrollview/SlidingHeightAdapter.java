/*
 * Combines several child item adapters into one RecyclerView list, with each child's items placed
 * one after another. A flat position is mapped to the index of the child that owns it, which
 * serves as the view type, and to a position inside that child. Binding and clicks are routed to
 * the owning child with that local position. Children are linked back through assignParent, so a
 * child's notifyDataSetChanged refreshes the whole list through notifyAdapter.
 */
package com.telneria.gwyc.sdk.utils.view.customsrollview;

import android.view.View;
import android.view.ViewGroup;

import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局RecyclerView适配器
 */
public class SlidingHeightAdapter extends BaseRecyclerAdapter<BaseViewHolder, SlidingHeightItemAdapter>
        implements BaseViewHolder.IViewHolderListener, SlidingHeightItemAdapter.ISlidingHeightAdapter {

    public SlidingHeightAdapter() {
        this(null);
    }

    public SlidingHeightAdapter(List<SlidingHeightItemAdapter> datas) {
        // A null list becomes an empty one; null entries stay in the list but get no parent.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        for (SlidingHeightItemAdapter data : datas) {
            if (data != null) {
                data.assignParent(this);
            }
        }
        setData(datas);
    }

    /**
     * 添加单条数据到到最后
     *
     * @param data
     */
    public void addData(SlidingHeightItemAdapter data) {
        if (data == null) return;
        // Linking the child lets its own refresh calls reach this adapter.
        data.assignParent(this);
        getData().add(data);
        notifyDataSetChanged();
    }

    /**
     * 添加单条数据到指定位置
     *
     * @param data
     */
    public void addData(int index, SlidingHeightItemAdapter data) {
        if (data == null) return;
        data.assignParent(this);
        getData().add(index, data);
        notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        // Total item count across all children; e.g. children holding 3 and 2 items give 5.
        if (getData() == null) {
            return 0;
        }
        int size = 0;
        for (SlidingHeightItemAdapter data : getData()) {
            size += data.getDataSize();
        }
        return size;
    }

    @Override
    public int getRealDataSize() {
        return super.getRealDataSize();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View types at or beyond the child count get layout 0 here and a plain BaseViewHolder in
        // obtainViewHolder.
        if (getRealDataSize() <= viewType) {
            return 0;
        }
        return getData().get(viewType).getResLayoutId();
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        if (getRealDataSize() <= viewType) {
            return new BaseViewHolder(view, this);
        }
        return getData().get(viewType).obtainViewHolder(view, this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) >= getRealDataSize()) {
            return;
        }
        getData().get(getItemViewType(position)).onBindViewHolder(holder, getChildPosition(position));
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType >= getRealDataSize()) {
            return;
        }
        getData().get(itemViewType).onClick(v, holder, getChildPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (isDataNull(position)) {
            return 0;
        }
        // Adds up child sizes until the running total passes the position; e.g. with sizes 3 and 2
        // and position 4, the totals are 3 and then 5, so the view type is 1.
        int size = 0;
        for (int i = 0; i < getRealDataSize(); i++) {
            size += getData().get(i).getDataSize();
            if (position < size) {
                return i;
            }
        }
        return 0;
    }

    private int getChildPosition(int position) {
        if (isDataNull(position)) {
            return 0;
        }
        int size = 0;
        int oldSize = 0;
        for (int i = 0; i < getRealDataSize(); i++) {
            // Subtracts the total of the earlier children: for position 4 with sizes 3 and 2, the
            // local position is 4 - 3 = 1.
            oldSize = size;
            size += getData().get(i).getDataSize();
            if (position < size) {
                return position - oldSize;
            }
        }
        return 0;
    }

    private boolean isDataNull(int position) {
        // Never returns true: a position at or past the total item count throws instead, so
        // callers only ever see false.
        if (getDataSize() <= position) {
            throw new ArrayIndexOutOfBoundsException("position = " + position + "   datas.size=" + getDataSize()
                    + " position必须小于datas.size");
        }
        return false;
    }


    @Override
    public void notifyAdapter() {
        notifyDataSetChanged();
    }
}
