/*
 * Lists registration sites in two row styles, and each style shows the site name in its own text
 * view. The constructor registers the header layout only when readOnly is 0. Convert binds nothing
 * for header rows or null rows.
 */
package com.telneria.xfh.ui.mine.adapter;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SiteAdapter extends BaseMultiItemQuickAdapter<SiteInfo, BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_AH = 2;
    public static final int TYPE_GX = 3;
    public static final int TYPE_NULL = 12;

    public SiteAdapter(List<SiteInfo> data, int readOnly) {
        super(data);
        addItemType(TYPE_GX, R.layout.xfh_item_sm_gx);
        addItemType(TYPE_AH, R.layout.xfh_item_sm_ah);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
        // Only readOnly 0 gives TYPE_HEADER items a layout; any other value leaves that type
        // unregistered.
        if (readOnly == 0) {
            addItemType(TYPE_HEADER, R.layout.xfh_item_sm_header);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, SiteInfo item) {
        // The two styles use different view ids for the name, so each case must use the id from
        // its own row layout.
        switch (helper.getItemViewType()) {
            case TYPE_AH:
                helper.setText(R.id.tv_site_name, item.getRegisterSiteName());
                break;
            case TYPE_GX:
                helper.setText(R.id.tv_name, item.getRegisterSiteName());
                break;
        }


    }


}
