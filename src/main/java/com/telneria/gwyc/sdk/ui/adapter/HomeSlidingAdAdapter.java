/*
 * Supplies a single row, since getDataSize is fixed at 1, that combines an auto-playing banner
 * strip with a two-column grid of smaller banners. Callers add Advertise objects with
 * addJSONObject. Binding hands all of them to the holder, which rebuilds the strip from each
 * object's index_bottom1 list, and fills the grid with a new BottomAdAdapter over index_bottom2 of
 * the first object only. Taps in both parts end in the same OnViewClick.getAdLink call with the
 * tapped ad's id.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;
import com.telneria.gwyc.sdk.utils.view.scrollad.AbSlidingPlayView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动广告条
 */

public class HomeSlidingAdAdapter extends SlidingHeightItemAdapter<HomeSlidingAdAdapter.ItemViewHolder, Object> {

    private Context context;
    private OnViewClick onClick;
    private List<AdLinkBean.Advertise> objects;

    public HomeSlidingAdAdapter(Context context, OnViewClick onClick) {
        this.context = context;
        this.onClick = onClick;
        this.objects = new ArrayList<>();
    }


    @Override
    protected int getResLayoutId() {
        return R.layout.gwycsdk_item_home_sliding_ad;
    }

    /**
     * Only appends; nothing here asks for a rebind, so an object added after the row was bound
     * shows only when the row is bound again.
     */
    public void addJSONObject(AdLinkBean.Advertise jsonObject) {
        this.objects.add(jsonObject);
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, BaseViewHolder.IViewHolderListener l) {
        return new ItemViewHolder(context, view, onClick);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (viewHolder != null) {
            viewHolder.setJSONObjects(objects);
            if (objects != null && objects.size() != 0) {
                // A new BottomAdAdapter is built on every bind. With no objects, the grid keeps
                // whatever adapter it already had.
                viewHolder.sliding_ad_rv.setAdapter(new BottomAdAdapter(context, objects.get(0).getIndex_bottom2(), onClick));
            }
        }
    }

    @Override
    protected int getDataSize() {
        // Always one row, however many Advertise objects were added.
        return 1;
    }

    public void refresh() {
    }

    @Override
    public void onClick(View view, BaseViewHolder holder, int position) {

    }


    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.bottom_ad_playview)
        AbSlidingPlayView bottom_ad_playview;
        @BindView(R.id.sliding_ad_rv)
        RecyclerView sliding_ad_rv;

        private Context context;
        private OnViewClick click;


        public ItemViewHolder(Context context, View view, OnViewClick click) {
            super(view, null);
            // Must run before the layout manager is set, because sliding_ad_rv is only filled in
            // by ButterKnife.bind.
            ButterKnife.bind(this, view);
            this.context = context;
            this.click = click;
            // Two columns, matching the alternating left and right padding that BottomAdAdapter
            // applies by position.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            sliding_ad_rv.setLayoutManager(manager);
        }


        @OnClick({})
        public void onViewClicked(View view) {
            String id = (String) view.getTag();
            if (null != click) {
                click.getAdLink(id);
            }

        }

        /**
         * Each object is applied in turn to the same play view, so the last object decides the
         * result. With A holding three banners and B holding none, A's pages are built and then B
         * hides the strip.
         */
        public void setJSONObjects(List<AdLinkBean.Advertise> objects) {
            if (objects != null && objects.size() != 0) {
                for (AdLinkBean.Advertise object : objects) {
                    setJSONObject(object);
                }
            }
        }

        //绑定数据
        private void setJSONObject(AdLinkBean.Advertise object) {
            final List<AdLinkBean.AData> index_bottom1 = object.getIndex_bottom1();
            if (index_bottom1 != null && index_bottom1.size() != 0) {
                // Playback stops and the old pages are removed before rebuilding, so repeated
                // binds replace the pages instead of adding to them. Playback restarts only after
                // every image has been added.
                bottom_ad_playview.stopPlay();
                bottom_ad_playview.setNavHorizontalGravity(Gravity.CENTER);
                bottom_ad_playview.removeAllViews();
                bottom_ad_playview.setVisibility(View.VISIBLE);
                bottom_ad_playview.setOnItemClickListener(new AbSlidingPlayView.AbOnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The position from the play view indexes the same index_bottom1 list the
                        // pages were built from, in the same order.
                        AdLinkBean.AData AData = index_bottom1.get(position);
                        if (click != null) {
                            click.getAdLink(AData.getId());
                        }
                    }
                });
                for (int i = 0; i < index_bottom1.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(index_bottom1.get(i).getBannerUrl()).into(imageView);
                    bottom_ad_playview.addView(imageView);
                }
                bottom_ad_playview.startPlay();
            } else {
                bottom_ad_playview.setVisibility(View.GONE);
            }
        }

        private void calculateImage(ImageView imageView, String picUrl, String id) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setTag(id);
        }
    }

    public interface OnViewClick {
        void getAdLink(String Id);
    }
}
