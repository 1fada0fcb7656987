/*
 * Base for one section of the combined list, holding that section's items, its layout, holder
 * creation, binding and click handling, and a link to the parent adapter used for refreshes.
 */
package com.telneria.gwyc.sdk.utils.view.customsrollview;

import android.view.View;

import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;

import java.util.List;

public abstract class SlidingHeightItemAdapter<VH extends BaseViewHolder, T> {
    private List<T> datas = null;

    private ISlidingHeightAdapter iSlidingHeightAdapter;

    protected abstract int getResLayoutId();

    public abstract VH obtainViewHolder(View view, BaseViewHolder.IViewHolderListener holderListener);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    protected int getDataSize() {
        // No list yet counts as zero items, so the section takes no rows.
        if (getDatas() == null) {
            return 0;
        }
        return getDatas().size();
    }

    public abstract void onClick(View v, BaseViewHolder holder, int position);

    public void assignParent(ISlidingHeightAdapter iSlidingHeightAdapter) {
        this.iSlidingHeightAdapter = iSlidingHeightAdapter;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 返回指定位置的子项数据
     *
     * @param position 位置
     * @return 子项数据
     */
    public T getItem(int position) {
        // Positions at or past the item count throw before the list is read.
        if (getDataSize() <= position) {
            throw new ArrayIndexOutOfBoundsException("position=" + position + "   getDataSize=" + getDataSize());
        }
        return getDatas().get(position);
    }

    public void notifyDataSetChanged() {
        // Before assignParent is called this does nothing; setDatas does not call it, so callers
        // must refresh after changing the list.
        if (iSlidingHeightAdapter != null) {
            iSlidingHeightAdapter.notifyAdapter();
        }
    }

    /**
     * 适配器刷新接口
     */
    public interface ISlidingHeightAdapter {
        void notifyAdapter();
    }
}
