/*
 * Recycler adapter for the home screen's row of app shortcuts. Each entry of a
 * JinGangAreaDataBean.TypeData list is shown as a 40dp icon loaded with Glide plus its title, in a
 * cell one fifth of the screen wide. A tap is debounced, optionally passed through ApplyForUtils'
 * user or company check, and then dispatched by the entry's jump type. The jump goes to a native
 * screen via SkipUtil, to a web page via ActivityLauncher, or to the OnViewClick listener for
 * ticket links. setData swaps the whole list and redraws every item.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.adapter.HomeSlidingTopAdapter;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
import com.telneria.gwyc.sdk.utils.SkipUtil;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.navi.Location;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppAdapter extends
        BaseRecyclerAdapter<BaseViewHolder, DataRouteListHome.DataBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * One params object shared by every icon: a 40dp square with a 3dp margin on each side,
     * converted to pixels once with the constructor's context.
     */
    private LinearLayout.LayoutParams lp;
    private Context context;
    private List<JinGangAreaDataBean.TypeData> data;
    /**
     * Number of cells that fit across the screen; each item view is set to the screen width
     * divided by this value, for example 1080 px / 5 = 216 px.
     */
    public static final int LENGH = 5;
    private AMapLocation mAmapLocation;
    private HomeSlidingTopAdapter.OnViewClick listener;

    /**
     * Replaces the list reference rather than copying it and redraws every item; there is no
     * per-item change notification.
     */
    public void setData(ArrayList<JinGangAreaDataBean.TypeData> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public AppAdapter(Context context, List<JinGangAreaDataBean.TypeData> data, HomeSlidingTopAdapter.OnViewClick listener) {

        this.context = context;
        lp = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 40), DisplayUtils.dp2px(context, 40));
        lp.setMargins(DisplayUtils.dp2px(context, 3), DisplayUtils.dp2px(context, 3), DisplayUtils.dp2px(context, 3), DisplayUtils.dp2px(context, 3));
        this.data = data;
        this.listener = listener;
    }


    @Override
    public int getDataSize() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if (data == null) return 0;
        return data.size();
    }


    public void setAmapLocation(AMapLocation mAmapLocation) {
        this.mAmapLocation = mAmapLocation;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_home_app;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        // The adapter passes itself as the holder's listener, which is how taps reach
        // holderOnClickListener with the item position.
        ItemViewHolder holder = new ItemViewHolder(itemView, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final JinGangAreaDataBean.TypeData the_one = data.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.listItemAppIv.setLayoutParams(lp);
        // A missing picture URL is replaced with an empty string, so Glide never receives null;
        // the title is set as it is.
        String url = the_one.getPicUrl() == null ? "" : the_one.getPicUrl();
        Glide.with(context)
                .load(url)
                .into(itemViewHolder.listItemAppIv);
        itemViewHolder.listItemAppTv.setText(the_one.getTitle());
    }

    @Override
    public void holderOnClickListener(View view, final BaseViewHolder holder, int position) {
        // Taps that come too soon after the previous one, as decided by ClickUtil, are ignored
        // completely.
        if (ClickUtil.isQuickClick()) {
            return;
        }

        final JinGangAreaDataBean.TypeData the_one = data.get(position);
        //需要用户认证或企业绑定校验时，先校验再跳转
        if (the_one.getUserAuthCheckFlag() == 1 || the_one.getCompanyBindCheckFlag() == 1) {
            ApplyForUtils.getApplyForCar(context, new ApplyForUtils.OnUseCarCallBack() {
                @Override
                public void onSuccessCallBack() {
                    getClickSkip(the_one);
                }
            });
        } else {
            getClickSkip(the_one);
        }


        // Logged right after the check is started, so it runs before any deferred navigation.
        LogUtil.e("holderOnClickListener", "holderOnClickListener");
    }


    private void getClickSkip(JinGangAreaDataBean.TypeData the_one) {
        // An empty or null jump type does nothing, and a type that matches no case also falls
        // through the switch with no action.
        if (TextUtils.isEmpty(the_one.getJumpType())) {
            return;
        }
        switch (the_one.getJumpType()) {
            case "native": {
                try {
                    Gson gson = new Gson();
                    // extendData is parsed as JSON into Extend, and its Android params are
                    // serialized back to JSON for SkipUtil. Any failure, such as null or malformed
                    // extendData or a missing android entry, is caught and logged with no
                    // navigation.
                    JinGangAreaDataBean.Extend extend = gson.fromJson(the_one.getExtendData(), JinGangAreaDataBean.Extend.class);
                    String class_name = extend.getAndroid().getClass_name();
                    Object params = extend.getAndroid().getParams();
                    SkipUtil.skip(context, class_name, new JSONObject(gson.toJson(params)));
                } catch (Exception e) {
                    LogUtil.e("Exception", e.getMessage());
                }

            }
            break;
            case "h5": {
                PlatformToCustomizeWebview webview = new PlatformToCustomizeWebview();
                // showNav should be a numeric string. A null, empty or non-numeric value is logged
                // and the webview keeps its default style.
                try {
                    webview.setStyle(Integer.valueOf(the_one.getShowNav()));
                } catch (NumberFormatException e) {
                    LogUtil.e("Exception", e.getMessage());
                }
                // The link URL is set on the webview object and also passed separately to the
                // launcher.
                webview.setChannel("gwyc");
                webview.setUrl(the_one.getLinkUrl());
                webview.setIsOst("0");
                ActivityLauncher.viewH5WebActivity(context, the_one.getLinkUrl(), webview);
            }
            break;
            case "h5_ticket": {
                // Ticket entries hand only the entry id to the listener; with no listener the tap
                // does nothing.
                if (listener != null) {
                    listener.getH5Link(the_one.getId());
                }
            }
            break;
        }
    }


    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_app_iv)
        ImageView listItemAppIv;
        @BindView(R.id.list_item_app_tv)
        TextView listItemAppTv;
        View itemView;

        public ItemViewHolder(View itemView,
                              IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // Sets the cell width when the holder is created, so every item is one fifth of the
            // screen wide however the parent lays it out.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()) / LENGH, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    private void location() {
        Location.getInstance()
                .addLocationListener((aMapLocation -> {
                    mAmapLocation = aMapLocation;
                }), false, true)
                .start();
    }
}
