/*
 * Lists ad banners as RecyclerView rows, each an image loaded with Glide inside a clickable
 * container. Binding tags the container with the ad's id. The adapter itself is the click listener
 * for every row and passes that tag to the shared HomeSlidingAdAdapter.OnViewClick callback.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class BottomAdAdapter extends BaseRecyclerAdapter<BottomAdAdapter.ItemViewHolder, AdLinkBean.AData> implements View.OnClickListener {

    private Context mContext;
    private HomeSlidingAdAdapter.OnViewClick onClick;
    private List<AdLinkBean.AData> list;


    public BottomAdAdapter(Context context, List<AdLinkBean.AData> datas, HomeSlidingAdAdapter.OnViewClick onClick) {
        mContext = context;
        this.onClick = onClick;
        this.list = datas;
        setData(datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_bottom_ad;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int type) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Even positions get 5dp of right padding and odd ones 5dp of left padding. In the
        // two-column grid set up by HomeSlidingAdAdapter, positions 0 and 1 therefore sit 10dp
        // apart with their outer edges flush.
        if (position % 2 == 0) {
            holder.bottomAdRl.setPadding(0, 0, DisplayUtils.dp2px(mContext, 5.0F), 0);
        } else {
            holder.bottomAdRl.setPadding(DisplayUtils.dp2px(mContext, 5.0F), 0, 0, 0);
        }
        holder.bottomAdRl.setOnClickListener(this);
        // Items are read from the list given to the constructor, the same list handed to setData.
        AdLinkBean.AData data = list.get(position);
        holder.bottomAdRl.setTag(data.getId());
        Glide.with(mContext).load(data.getBannerUrl()).into(holder.bottomAdIv);

    }

    @Override
    public void onClick(View v) {
        if (null != onClick) {
            // The tag set in onBindViewHolder is the ad id, cast to String; nothing is sent when
            // no callback was supplied.
            onClick.getAdLink((String) v.getTag());
        }
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.bottom_ad_iv)
        ImageView bottomAdIv;
        @BindView(R.id.bottom_ad_rl)
        RelativeLayout bottomAdRl;


        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
        }
    }
}
