/*
 * Home-screen list that picks a provider for each row by its MainMultipEntity item type. Banner,
 * tab and data-grid providers are registered, and any type of 4 or more is folded into the grid
 * type. Item animation is turned on with CustomAnimation1.
 */
package com.telneria.module_training.maue.ui.adapter;

import com.telneria.module_training.entity.main.MainMultipEntity;
import com.telneria.module_training.maue.ui.adapter.provider.BannerItemProvider;
import com.telneria.module_training.maue.ui.adapter.provider.DataGridItemProvider;
import com.telneria.module_training.maue.ui.adapter.provider.TabItemProvider;
import com.telneria.core.widget.common.anim.CustomAnimation1;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 *
 * @Description: 首页adapter 多布局item
 *
 */
public class MainAdapter extends BaseProviderMultiAdapter<MainMultipEntity> {
    public MainAdapter(){
        super();
        addItemProvider(new BannerItemProvider());
        addItemProvider(new TabItemProvider());
        addItemProvider(new DataGridItemProvider());
        setAnimationEnable(true);

        //设置动画
        setAdapterAnimation(new CustomAnimation1());
    }

    @Override
    protected int getItemType(List<? extends MainMultipEntity> list, int position) {
        int type  =  list.get(position).getItemType() ;
        // Types below 4 pass through unchanged, e.g. -1 stays tab and 1 stays banner. A type of 7
        // becomes DATA_LIST_GRID (2).
        if (type < 4) {
            return list.get(position).getItemType();
        } else {
            return  MainMultipEntity.DATA_LIST_GRID;
        }

    }



    /**
     * Only delegates to the base implementation.
     */
    @Override
    public int getItemPosition(MainMultipEntity item) {
        return super.getItemPosition(item);
    }
}
