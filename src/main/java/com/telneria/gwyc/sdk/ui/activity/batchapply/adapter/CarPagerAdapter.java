/*
 * Shows available cars as ViewPager pages, inflating one page per car from the same layout the
 * list adapter uses and marking one chosen page. setPagerData and setChosePosition replace the car
 * list and the chosen index, and each calls notifyDataSetChanged. getItemPosition returns
 * POSITION_NONE, so the pager then drops and rebuilds every page instead of keeping stale ones.
 * Each page's root view serves as its own key, which isViewFromObject and destroyItem rely on.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.ui.activity.batchapply.view.RoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CarPagerAdapter extends PagerAdapter {

    private Context mContext;

    public CarPagerAdapter(Context context) {
        mContext = context;
        with = Glide.with(mContext);
        new RequestOptions().centerCrop();
        options = RequestOptions.bitmapTransform(new RoundTransform(mContext, 3));
    }

    /**
     * Glide manager and RoundTransform options created once in the constructor and shared by every
     * page.
     */
    private RequestManager with;
    private RequestOptions          options;
    private List<UsableCarBean.UsableCar> usableCarList;
    /**
     * Chosen page index, 0 by default, so the first car is marked until changed.
     */
    private int mChosePosition=0;


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and then added to container below, since instantiateItem must
        // attach the page itself.
        View chose_item=LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_car_pager,null);
        TextView tvCarNum=chose_item.findViewById(R.id.tv_car_num);
        TextView tvCarType=chose_item.findViewById(R.id.tv_car_type);
        ImageView ivCar=chose_item.findViewById(R.id.iv_car);
        ImageView ivChoose=chose_item.findViewById(R.id.iv_choose);
        if (usableCarList==null || usableCarList.size()==0){
            //暂无
        }else {
            UsableCarBean.UsableCar usableCar = usableCarList.get(position);
            tvCarNum.setText(usableCar.getCarNumber());
            tvCarType.setText(usableCar.getCarBrand());

            // 无图片地址时显示默认车辆图片
            Object image=usableCar.getCarPicUrl()==null?(Object) Integer.valueOf(R.drawable.gwycsdk_car_img_defult):(Object) usableCar.getCarPicUrl();

            with.load(image).apply(options).into(ivCar);

            if (mChosePosition==position){
                ivChoose.setVisibility(View.VISIBLE);
            }else {
                ivChoose.setVisibility(View.GONE);
            }
        }

        container.addView(chose_item);
        return chose_item;
    }

    @Override
    public int getCount() {
        if(usableCarList==null || usableCarList.size()==0){
            return 0;
        }

        return usableCarList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setPagerData(List<UsableCarBean.UsableCar> usableCarList) {
        // Stores the caller's list itself, not a copy.
        this.usableCarList=usableCarList;
        this.notifyDataSetChanged();
    }

    public void setChosePosition(int mChosePosition) {
        this.mChosePosition = mChosePosition;
        this.notifyDataSetChanged();
    }

    /**
     * Returns null for a missing or empty list, otherwise the car at the chosen index.
     */
    public UsableCarBean.UsableCar getChoseCar() {
        if (usableCarList==null || usableCarList.size()==0){
            return null;
        }
        return this.usableCarList.get(mChosePosition);
    }
}
