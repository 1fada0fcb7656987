/*
 * Supplies the single top block of the home screen: a horizontal strip of apps, a page indicator
 * and two buttons, one to apply for a trip and one to start a trip. obtainViewHolder builds the
 * holder from the context, callback and app data held at that moment, and keeps it in holder. Each
 * new holder fires a one-shot location request, whose result the travel button passes to the
 * address search. The apply button runs ApplyForUtils' check first, then opens the application
 * screen or shows a tip.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.home.AppAdapter;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;
import com.telneria.gwyc.sdk.utils.view.recycleview.CustomRecycleView;
import com.telneria.gwyc.zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSlidingTopAdapter extends SlidingHeightItemAdapter<HomeSlidingTopAdapter.ItemViewHolder, Object> {
    private Context context;
    private List<JinGangAreaDataBean.TypeData> data;
    private OnViewClick onClick;
    /**
     * The most recently created holder, replaced on every obtainViewHolder call and null before
     * the first.
     */
    private ItemViewHolder holder;

    public ItemViewHolder getHolder() {
        return holder;
    }

    public void setHolder(ItemViewHolder holder) {
        this.holder = holder;
    }

    public interface OnViewClick {
        void getH5Link(String url);
    }

    public HomeSlidingTopAdapter(Context context, List<JinGangAreaDataBean.TypeData> data, OnViewClick onClick) {
        this.context = context;
        this.data = data;
        this.onClick = onClick;
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.gwycsdk_item_home_sliding_top;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {

        // onBindViewHolder is empty, so all of the block's setup happens in this constructor,
        // using the data as it stands now.
        holder = new ItemViewHolder(context, itemView, onClick, data);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {

    }

    @Override
    public void onClick(View v, BaseViewHolder helper, int position) {

    }

    /**
     * 更新数据
     */
    public void setJinGangData(ArrayList<JinGangAreaDataBean.TypeData> data) {
        // Replaces the app list and asks for a redraw; the new list is read by the next holder
        // obtainViewHolder creates.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    protected int getDataSize() {
        // Fixed at one, so the block appears even when the app list is null or empty.
        return 1;
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.recyclerview_app)
        CustomRecycleView rvApp;
        @BindView(R2.id.home_app_page_iv)
        ImageView ivPage;
        @BindView(R2.id.home_fragment_btn_apply_travel)
        ImageView homeFragmentBtnApplyTravel;
        @BindView(R2.id.home_fragment_btn_travel)
        ImageView homeFragmentBtnTravel;
        private Context context;
        private OnViewClick listener;
        private AppAdapter appAdapter;


        public AppAdapter getAppAdapter() {
            return appAdapter;
        }

        public void setAppAdapter(AppAdapter appAdapter) {
            this.appAdapter = appAdapter;
        }

        public ItemViewHolder(Context context, View itemView, OnViewClick onClick, List<JinGangAreaDataBean.TypeData> data) {
            super(itemView, null);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.listener = onClick;

            appAdapter = new AppAdapter(context, data, onClick);
            rvApp.setAdapter(appAdapter);

            // 没有应用时使用固定的占位高度
            if (data == null || data.size() == 0) {
                rvApp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(context, 65)));
            } else {
                rvApp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // A single horizontal row; GridLayoutManager extends LinearLayoutManager, so the cast
            // in the scroll listener holds.
            rvApp.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            rvApp.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    // When scrolling stops, the right image is shown once the last app is fully
                    // visible, and the left one when position 4 is the last fully visible. With 8
                    // apps, resting at 7 shows the right image, at 4 the left, and anything else
                    // leaves it unchanged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastCompletelyPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastCompletelyPosition == linearLayoutManager.getItemCount() - 1) {
                            ivPage.setImageResource(R.mipmap.gwycsdk_fragment_home_app_right);
                        } else if (lastCompletelyPosition == 4) {
                            ivPage.setImageResource(R.mipmap.gwycsdk_fragment_home_app_left);
                        }
                    }
                }
            });
            // The request starts as soon as the holder exists, so a travel tap before the first
            // result passes a null location.
            location();
        }

        /**
         * 申请出行
         * 出行
         */
        @OnClick({R2.id.home_fragment_btn_travel, R2.id.home_fragment_btn_apply_travel})
        public void onViewClicked(View view) {
            // Both buttons share this handler, so it branches on the clicked view's id.
            if (R.id.home_fragment_btn_apply_travel == view.getId()) {
                // 是否申请出行
                ApplyForUtils.getApplyForGoingOut(context, 1, new ApplyForUtils.OnUseCarCallBack() {
                    @Override
                    public void onSuccessCallBack() {
                        // After the check succeeds, getFirstApply chooses between the application
                        // screen and the unsupported-travel-mode tip.
                        if (UserHelper.getInstance().getFirstApply()) {
                            ActivityLauncher.viewApplyForActivity(context, "申请出行", "2");
                        } else {
                            showDredgeUseCarDialog(context);
                        }
                    }
                });
            } else if (R.id.home_fragment_btn_travel == view.getId()) {
                // 出行 地址设置
                ActivityLauncher.viewSearchAddressActivity(context, location);
            }
        }

        /**
         * Null until the first successful callback and never refreshed afterwards, since the
         * client is released after one answer.
         */
        private Location location;
        private ILocationClient locationClient;

        /**
         * 定位
         */
        private void location() {
            // The client kind follows the user's map configuration, and each holder creates its
            // own client.
            locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
            locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location result) {
                    // A null result keeps any earlier location and only shows a centered failure
                    // toast.
                    if (result != null) {
                        location = result;
                    } else {
                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                    }
                    // Stopping, destroying and nulling the client after the first answer makes the
                    // request one-shot; the null check covers callbacks after release.
                    if (locationClient != null) {
                        locationClient.stop();
                        locationClient.onDestroy();
                        locationClient = null;
                    }
                }

                @Override
                public void onLocationFailed(String s) {
                    // A failure toast appears only with location services on and both location
                    // permissions granted; otherwise the failure is silent.
                    if (context != null) {
                        if (SystemUtils.checkLocationOpenStatus(context)) {
                            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    && SystemUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ToastUtils.showToast("操作失败，请重试");
                            }
                        }
                    }
                    if (locationClient != null) {
                        locationClient.stop();
                        locationClient.onDestroy();
                        locationClient = null;
                    }
                }
            });
            locationClient.init(1, 5000, true, true);
            locationClient.start();
        }

        /**
         * 开通默认提示弹出框
         */
        private void showDredgeUseCarDialog(Context activity) {
            TipUtils.showTip(activity, "您所在企业不支持此出行方式!");
        }
    }
}
