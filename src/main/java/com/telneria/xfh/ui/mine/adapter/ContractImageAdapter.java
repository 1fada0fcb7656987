/*
 * Renders each SignData as a single image row. Each bind logs the item's URL and loads it into the
 * row's image view. A display listener can be stored through the setter.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.widget.ImageView;

import com.telneria.xfh.R;
import com.telneria.xfh.interfaces.OnViewDisplayListener;
import com.telneria.xfh.ui.home.data.SignData;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ContractImageAdapter extends BaseQuickAdapter<SignData, BaseViewHolder> {
    public void setOnViewDisplayListener(OnViewDisplayListener onViewDisplayListener) {
        this.onViewDisplayListener = onViewDisplayListener;
    }

    private OnViewDisplayListener onViewDisplayListener;

    public ContractImageAdapter(List<SignData> data) {
        super(R.layout.xfh_item_contract_image_signe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData item) {

        DebugLog.e("sjz  load  url =" + item.getImageUrl());
        // The load uses the row view's own context and the shared ImageLoader instance. The cast
        // is needed because getView returns a plain view.
        ImageLoader.getInstance().loadImageWidthRefer(helper.itemView.getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.iv));

    }
}
