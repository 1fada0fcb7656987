/*
 * Recycler adapter for a list of maintenance stores. Each row shows the store photo, name, rating,
 * a count, the address and a distance. Rows come from the base adapter's data list, which
 * setConserveData replaces or extends page by page. The distance is computed asynchronously by
 * DistanceUtils, from the point set through setMapLocation to the store position. Rows bound
 * before a point is set show an empty distance.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.DistanceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ConserveAdapter  extends BaseRecyclerAdapter<ConserveAdapter.ItemViewHolder, ConserveStoreBean.ConserveData.StoreData.StoreSource> {

    private RequestManager with;
    private Context mContext;
    private PublicModel publicModel;
    /**
     * Map point held as decimal strings. While either one is empty or null, no distance is
     * requested.
     */
    private String mLatitude;
    private String mLongitude;

    public ConserveAdapter(Context context, List<ConserveStoreBean.ConserveData.StoreData.StoreSource> data) {
        mContext = context;
        setData(data);
        with = Glide.with(context);
        publicModel = new PublicModel();
    }

    /**
     * With isRefresh true, the current list is cleared before addData. So with 10 rows shown, a
     * refresh with 10 items leaves only the new 10.
     */
    public void setConserveData(List<ConserveStoreBean.ConserveData.StoreData.StoreSource> data, boolean isRefresh) {
        if (isRefresh) {
            getData().clear();
        }
        addData(data);
    }

    /**
     * Only stores the point. Rows already on screen keep their old distance until they are bound
     * again.
     */
    public void setMapLocation(String dragLat, String dragLng){
        mLatitude = dragLat;
        mLongitude = dragLng;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_conserve_list;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, mListener);
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_mileage)
        TextView tvMileage;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.ll_route_plan)
        LinearLayout llRoutePlan;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ConserveStoreBean.ConserveData.StoreData.StoreSource item = getItem(position);
        if (item == null) return;
        with.load(item.getImage()).into(holder.ivPhoto);
        holder.tvStoreName.setText(item.getShopName());
        holder.tvGrade.setText(String.valueOf(item.getCommentRate()));
        holder.tvOne.setText(String.valueOf(item.getInstallQuantity()));
        holder.tvAddressDetail.setText(item.getAddress());
        // Cleared first so a recycled row never shows the previous store's distance while the new
        // one loads.
        holder.tvMileage.setText("");
        // Rows are recycled, so a late distance reply could land on a row that now shows another
        // store. A new token per bind, compared by identity in the callback, lets only the reply
        // for the latest bind write the text.
        final Object mileageToken = new Object();
        holder.tvMileage.setTag(mileageToken);
        if (item.getPosition() != null && !TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)){
            // Double.valueOf throws NumberFormatException for text that is not a number, so
            // setMapLocation must receive plain decimal strings.
            double latitude = Double.valueOf(mLatitude);
            double longitude = Double.valueOf(mLongitude);
            LatLonPoint start = new LatLonPoint(latitude,longitude);
            LatLonPoint latLonPoint = new LatLonPoint(item.getPosition().getLat(), item.getPosition().getLng());
            List<LatLonPoint> startPointList = new ArrayList<>();
            startPointList.add(start);
            DistanceUtils.getDistanceSearch(mContext).setDistanceSearch(startPointList,latLonPoint).setOnCallResult(new DistanceUtils.OnDistanceSearchResult() {
                @Override
                public void onResult(String distance) {
                    if (holder.tvMileage.getTag() == mileageToken) {
                        holder.tvMileage.setText(distance+"公里");
                    }
                }
            }).start();
        }
    }
}
