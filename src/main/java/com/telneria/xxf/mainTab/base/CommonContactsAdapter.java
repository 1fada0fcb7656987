/*
 * Abstract base for contact-list adapters over multi-type items. It answers the sticky-header
 * decoration's question of whether header data exists, based only on whether the adapter currently
 * holds items.
 */
package com.telneria.xxf.mainTab.base;

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter;
import com.telneria.platform.adapter.base.entity.MultiItemEntity;
import com.telneria.xxf.mainTab.mine.decoration.CRMStickHeaderDecoration;
import com.telneria.xxf.views.holder.MultiBaseViewHolder;

import java.util.List;

/**
 * 通讯录列表Adapter 可带有顶部数据
 */
public abstract class CommonContactsAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, MultiBaseViewHolder> implements CRMStickHeaderDecoration.StickHeaderCallback {

    /**
     * Starts with no data list; items are supplied later through the base adapter.
     */
    public CommonContactsAdapter() {
        super(null);
    }

    @Override
    public boolean isHasHeaderData() {
        // Returns false for both a null and an empty list, so the decoration sees header data only
        // once at least one item is present.
        List<T> data = getData();
        return data != null && !data.isEmpty();
    }

}
