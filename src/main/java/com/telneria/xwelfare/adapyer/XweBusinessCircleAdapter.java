/*
 * Chooses one of four row layouts for each news record from its showType, then fills the title,
 * source, time and up to four image slots. Each image slot the layout has is either shown with the
 * URL at the same index or hidden. Because every slot is set on every bind, a row never keeps
 * images from the record it showed before.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XweBusinessCircleBean;
import com.telneria.xwelfare.bean.XwlfareEventNameConstants;

import java.util.List;

/** The business circle's news: title, source and time, with one, two, three or four images (a text item shows none). */
public class XweBusinessCircleAdapter extends BaseBindingAdapter<XweBusinessCircleBean.DataBean.RecordsBean> {
    /**
     * The order of these slots matches the index into imageUrls: the first slot shows URL 0, and
     * so on.
     */
    private static final int[] IMAGES = {R.id.xwe_business_iv_one, R.id.xwe_business_iv_two, R.id.xwe_business_iv_three, R.id.xwe_business_iv_four};

    public XweBusinessCircleAdapter(Context context, List<XweBusinessCircleBean.DataBean.RecordsBean> data) {
        super(context, data, R.layout.xwe_item_business_circle, R.layout.xwe_item_business_circle_two,
                R.layout.xwe_item_business_circle_three, R.layout.xwe_item_business_circle_more);
    }

    /**
     * The value returned here picks among the layouts passed to the constructor. A null, text or
     * unrecognised showType falls back to the one-image type.
     */
    @Override
    public int getItemViewTypePosition(int position) {
        String showType = getItem(position).showType;
        if (XwlfareEventNameConstants.XWE_BUSINESS_TWO_IMAGE.equals(showType)) return XwlfareEventNameConstants.XWE_ITEM_BUSINESS_TWO_IMAGE;
        if (XwlfareEventNameConstants.XWE_BUSINESS_THREE_IMAGE.equals(showType)) return XwlfareEventNameConstants.XWE_ITEM_BUSINESS_THREE_IMAGE;
        if (XwlfareEventNameConstants.XWE_BUSINESS_FOUR_IMAGE.equals(showType)) return XwlfareEventNameConstants.XWE_ITEM_BUSINESS_FOUR_IMAGE;
        return XwlfareEventNameConstants.XWE_ITEM_BUSINESS_ONE_IMAGE;
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XweBusinessCircleBean.DataBean.RecordsBean data) {
        holder.setTextView(R.id.xwe_business_tv_title, data.title);
        holder.setTextView(R.id.xwe_business_tv_source, data.source);
        holder.setTextView(R.id.xwe_business_tv_time, data.publishTime);
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = holder.getView(IMAGES[i]);
            // A null view is skipped, so the loop works for layouts that have fewer than four
            // image slots.
            if (image == null) continue;
            // For example, a four-image row with two URLs shows slots 0 and 1 and hides slots 2
            // and 3. A text record hides every slot, and a null URL list hides them all too.
            boolean shown = data.imageUrls != null && i < data.imageUrls.size() && !XwlfareEventNameConstants.XWE_BUSINESS_TEXT.equals(data.showType);
            image.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) ImageLoaderManager.getInstance().displayImageForView(image, data.imageUrls.get(i));
        }
    }
}
