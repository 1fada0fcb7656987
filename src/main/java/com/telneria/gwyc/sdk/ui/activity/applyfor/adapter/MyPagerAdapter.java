/*
 * Shows one banner page per car in the list held by DataListCarIdle, each page with the car's
 * brand name and its picture loaded through Glide. Each page view is inflated, filled and added to
 * the pager's container in instantiateItem, and removed again in destroyItem. The page count
 * follows the current list, and getItemPosition always answers POSITION_NONE, so a
 * notifyDataSetChanged after setDataListCarIdle rebuilds every page from the new list.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Glide request manager made once from the constructor's context and reused for every page
     * load.
     */
    private RequestManager with;
    /**
     * Starts as an empty holder so getCount can read it before any data is set.
     */
    private DataListCarIdle mDataListCarIdle = new DataListCarIdle();
    private Context mContext;

    public MyPagerAdapter(Context context) {
        mContext = context;
        with = Glide.with(mContext);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so matching is by identity.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = null;
        v = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_banner_cover,null);
        ImageView cover = v.findViewById(R.id.image_cover);
        TextView tv_car_name = v.findViewById(R.id.tv_car_name);
        // With no data the view is returned unfilled and never added to the container; getCount is
        // 0 in that case.
        if ( mDataListCarIdle.getData() == null || mDataListCarIdle.getData().size() == 0)
            return v;
        tv_car_name.setText(mDataListCarIdle.getData().get(position).getCarBrand());
        // A null picture URL loads the bundled default car drawable instead.
        with.load(mDataListCarIdle.getData().get(position).getCarPicUrl() == null ? R.drawable.gwycsdk_car_img_defult :
                mDataListCarIdle.getData().get(position).getCarPicUrl()).into(cover);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view object that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if ( mDataListCarIdle.getData() == null || mDataListCarIdle.getData().size() == 0)
            return 0;
        return mDataListCarIdle.getData().size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Does not refresh the pager; notifyDataSetChanged is needed afterwards for the pages to
     * change.
     */
    public void setDataListCarIdle(DataListCarIdle mDataListCarIdle) {
        this.mDataListCarIdle = mDataListCarIdle;
    }
}
