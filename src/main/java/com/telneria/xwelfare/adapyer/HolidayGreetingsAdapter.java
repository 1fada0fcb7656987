/*
 * Lists holiday greeting cards. Each row binds its item to the layout's data variable and loads
 * the small picture with 12dp rounded corners, using a default shape as both placeholder and error
 * image. The divider under the last row is hidden. Tapping a row reads the item from mData at
 * click time and opens its holiday card page by id through launchLocalWeb.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 节日贺卡列表
 */
public class HolidayGreetingsAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.GreetingCardBean.DataBean> {
    public Context context;

    public HolidayGreetingsAdapter(Context context, List<XWefareHomeIndexDataBean.GreetingCardBean.DataBean> list) {
        super(context, list, R.layout.xwelfare_item_holiday_greetings);
        this.context = context;
    }


    /**
     * Clears and refills mData from a copy taken first, so the adapter's own list can be passed
     * back in; a null argument changes nothing.
     */
    public void setData(List<XWefareHomeIndexDataBean.GreetingCardBean.DataBean> dates) {
        if (dates != null && mData != null) {
            List<XWefareHomeIndexDataBean.GreetingCardBean.DataBean> cloneData = new ArrayList<>(dates);
            mData.clear();
            mData.addAll(cloneData);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, final int position, XWefareHomeIndexDataBean.GreetingCardBean.DataBean data) {
        holder.getBinding().setVariable(BR.data, data);
        ImageView imageView = (ImageView) holder.getView(R.id.xwelfare_index_holiday_greetings_icon);
        ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon)
                .displayImageForCorner(imageView
                        , data.getSmallPicPath(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
        View line = holder.getView(R.id.xwelfare_index_holiday_view);
        // The divider shows only between rows; e.g. with three items, positions 0 and 1 show it
        // and 2 hides it.
        line.setVisibility((mData.size()==1 || position== mData.size()-1)?View.GONE:View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                XWefareHomeIndexDataBean.GreetingCardBean.DataBean item = null;
                // Stops when mData is null or the entry at the captured position is null.
                if (mData != null && mData.get(position) != null) {
                    item = mData.get(position);
                } else {
                    return;
                }
                // A new helper is created for each click with a null argument, as in the other
                // adapters.
                XWelfareCommonMethod xWelfareCommonMethod = new XWelfareCommonMethod(null);
                xWelfareCommonMethod.launchLocalWeb(context, H5RouteConfig.getHolidayCard(item.getId()));

            }
        });
    }
}
