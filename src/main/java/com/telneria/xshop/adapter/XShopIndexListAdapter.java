/*
 * Binds the mall home-page list, where each row is one of five layouts picked by the item's type:
 * a top carousel, a five-column icon grid, a middle carousel, a flash-sale block with a
 * second-by-second countdown beside two promo tiles, and a row of three image links. convert
 * routes each holder to one set* method by view type. Each method reads only the item's matching
 * data and returns early or hides views when that data is absent. The two carousel views are kept
 * in fields so callers can reach the last-bound banners. A single Handler and the
 * startTime/endTime counters are shared by every bind of the flash-sale row, and the countdown
 * refreshes the sale data through the view model once its time runs out.
 */
package com.telneria.xshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.DateUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.BannerNavigationJumpHelper;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.holder.BannerMiddleHolder;
import com.telneria.xshop.holder.BannerTopHolder;
import com.telneria.xshop.holder.GridItemDecoration;
import com.telneria.xshop.model.IndexMultipleItem;
import com.telneria.xshop.model.XShopMainViewModel;
import com.telneria.xshop.model.response.ADBannerModel;
import com.telneria.xshop.model.response.DataSeckKill;
import com.telneria.xshop.model.response.DataSeckKillFoundPrice;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slui.view.banner.Transformer;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XShopIndexListAdapter extends BaseMultiItemQuickAdapter<IndexMultipleItem, BaseViewHolder> {

    /**
     * Holds the carousel from the most recently bound top-banner row, so it is null until
     * setBanner has run with a non-empty list.
     */
    private BNDBanner mBannerView;


    /**
     * Holds the carousel from the most recently bound middle-banner row; it is set only in
     * setMiddleBanner.
     */
    private BNDBanner mBannerView_middle;


    /**
     * Context passed in at construction; it is used to build the GridLayoutManagers of the nested
     * lists.
     */
    private Context context;


    public BNDBanner getBannerView() {
        return mBannerView;
    }

    public void setBannerView(BNDBanner mBannerView) {
        this.mBannerView = mBannerView;
    }

    /**
     * Without a view model, the countdown still stops at zero but can't request fresh flash-sale
     * data.
     */
    public void setViewModel(XShopMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BNDBanner getmBannerView_middle() {
        return mBannerView_middle;
    }



    /**
     * Each addItemType call ties an item-type id to a row layout; an item's type must be one of 0
     * to 4 to get a matching layout and a branch in convert.
     */
    public XShopIndexListAdapter(List<IndexMultipleItem> data,Context context) {
        super(data);
        this.context = context;

        addItemType(0, R.layout.xshop_index_item_top_banner);

        addItemType(1, R.layout.xshop_index_item_recyclerview_list);

        addItemType(2, R.layout.xshop_index_item_middle_banner);

        addItemType(3, R.layout.xshop_index_item_secondkill_found_price);

        addItemType(4, R.layout.xshop_index_item_three_part);
    }


    /**
     * Chooses the binder from the holder's view type, which matches the ids registered in the
     * constructor; any other type binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, IndexMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                setBanner(helper,item);
                break;
            case 2:
                setMiddleBanner(helper, item);
                break;
            case 1:
                setNavigation(helper,item);
                break;
            case 3:
                setKillFoundPrice(helper, item);
                break;
            case 4:
                setThreePart(helper, item);
                break;
            default:
                break;
        }
    }



    /**
     * Sizes the banner frame to the full screen width at a 0.306 aspect ratio, for example 1080 px
     * wide gives (int) 330.48 = 330 px high. It then gives the carousel its pages, timing,
     * indicators and click handling. Nothing is bound when the list is null or empty.
     */
    private void setBanner(BaseViewHolder helper, final IndexMultipleItem item) {
        if (item != null && item.getBannerList() != null && item.getBannerList().size() > 0) {
            FrameLayout frameLayout = helper.getView(R.id.layout_banner);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
            params.width = PixUtils.screenWidth();
            params.height = (int) (params.width * (0.306));
            frameLayout.setLayoutParams(params);
            BNDBanner xShopBanner = helper.getView(R.id.xbanner);
            xShopBanner.setFocusable(false);
            xShopBanner.setFocusableInTouchMode(false);
            // Replaced on every bind, so getBannerView returns whichever top carousel was bound
            // last.
            mBannerView = xShopBanner;
            xShopBanner.setIndicatorGravity(7);
            final List<ADBannerModel.DataBean> data = item.getBannerList();
            xShopBanner.setPages(data, new HolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerTopHolder createViewHolder() {
                            return new BannerTopHolder();
                        }
                    }).setBannerStyle(6)
                    .setDelayTime(5000)
                    .setIndicatorRes(R.drawable.shape_banner_selected, R.drawable.shape_banner_unselected)
                    .setBannerAnimation(Transformer.Default)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void onBannerClick(int position) {
                            // Guards against a position beyond the captured list before indexing
                            // into it.
                            if (data.size() > position) {
                                ADBannerModel.DataBean itemBean = data.get(position);
                                // FastClickUtils decides whether this tap may act; when it
                                // refuses, no navigation happens.
                                if (!FastClickUtils.isCanClick(getContext(), itemBean)) {
                                    return;
                                }
                                BannerNavigationJumpHelper.jumpByAddress(getContext(), itemBean);
                            }
                        }
                    })
                    .start().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    /**
     * 设置导航区域数据
     */
    private void setNavigation(BaseViewHolder helper,IndexMultipleItem item){
        // Does nothing unless the item carries at least one navigation entry.
        if (item != null && item.getNavigationBeanList() != null && item.getNavigationBeanList().size() > 0) {
            RecyclerView rv_list = helper.getView(R.id.rv_list);
            // The tag marks a RecyclerView that is already set up, so padding, decoration and
            // layout manager are applied once per view. Without the check, each rebind would stack
            // another GridItemDecoration and the spacing would grow.
            if(rv_list.getTag()==null){
                rv_list.setFocusable(false);
                // The stored value is the item's index in the adapter data; indexOf returns -1 if
                // the item is not present, which still counts as non-null.
                rv_list.setTag(getData().indexOf(item));
                rv_list.setNestedScrollingEnabled(false);
                rv_list.setClipToPadding(false);
                rv_list.setPadding(PixUtils.dp2px(10), PixUtils.dp2px(10), PixUtils.dp2px(10), 0);
                GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
                builder.horSize(PixUtils.dp2px(10));
                builder.verSize(PixUtils.dp2px(5));
                builder.showLastDivider(true);
                rv_list.addItemDecoration(new GridItemDecoration(builder));
                // Five columns: for example, ten entries fill two rows.
                rv_list.setLayoutManager(new GridLayoutManager(context, 5));
            }
            // A new child adapter is created on every bind, so the grid always shows the current
            // item's list even on a recycled view.
            NavigationEditListAdapter adapter = new NavigationEditListAdapter(0, R.layout.index_item_navigation_list, item.getNavigationBeanList(), null);
            rv_list.setAdapter(adapter);
        }
    }


    /**
     * 设置首页中间位置的banner
     */
    private void setMiddleBanner(BaseViewHolder helper, final IndexMultipleItem item) {
        // An empty or missing banner list leaves the row unbound.
        if (item == null || item.getBannerList() == null || item.getBannerList().isEmpty()) {
            return;
        }
        FrameLayout layoutBanner_middle = (FrameLayout) helper.getView(R.id.layout_banner);
        ViewGroup.LayoutParams params = layoutBanner_middle.getLayoutParams();
        params.width = PixUtils.screenWidth();
        // The middle banner is flatter than the top one: a 1080 px screen gives (int) 248.4 = 248
        // px.
        params.height = (int) (params.width * 0.23);
        layoutBanner_middle.setLayoutParams(params);
        BNDBanner xShopBanner = helper.getView(R.id.xbanner);
        mBannerView_middle = xShopBanner;
        final List<ADBannerModel.DataBean> data = item.getBannerList();
        xShopBanner.setPages(data, new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerMiddleHolder createViewHolder() {
                return new BannerMiddleHolder();
            }
        }).setBannerStyle(6)
                .setDelayTime(5000)
                .setIndicatorRes(R.drawable.shape_banner_selected, R.drawable.shape_banner_unselected)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(int position) {
                        if (data.size() > position) {
                            ADBannerModel.DataBean itemBean = data.get(position);
                            if (!FastClickUtils.isCanClick(getContext(), itemBean)) {
                                return;
                            }
                            BannerNavigationJumpHelper.jumpByAddress(getContext(), itemBean);
                        }
                    }
                })
                .start();
    }

    /**
     * One handler for the whole adapter drives the countdown; setKillFoundPrice replaces it on
     * each bind.
     */
    private Handler handler;

    /**
     * Seconds left before the sale starts, decremented once per tick.
     */
    private int startTime = 0;

    /**
     * Seconds left before the sale ends, decremented once per tick.
     */
    private int endTime = 0;

    private XShopMainViewModel viewModel;

    /**
     * Starts at -1 so that the first time the countdown reaches zero always triggers a refresh. It
     * then records the state that was refreshed, so a later zero-hit for the same state does not
     * ask again.
     */
    private int lastactivityState = -1;

    /**
     * 秒杀区域和 新品和折扣专区
     */
    private void setKillFoundPrice(BaseViewHolder helper, final IndexMultipleItem item) {
        // The flash-sale block and its divider are hidden when there is no goods list. The
        // discovery and price tiles are handled separately below, so one section can show without
        // the other.
        LinearLayout layout_seck_kill = (LinearLayout) helper.getView(R.id.layout_seck_kill);
        final DataSeckKillFoundPrice dataSeckKillFoundPrice = item.getDataSeckKillFoundPrice();
        if (dataSeckKillFoundPrice != null) {
            final DataSeckKill dataSeckKill = dataSeckKillFoundPrice.getDataSeckKill();
            if (dataSeckKill == null || dataSeckKill.getData() == null || dataSeckKill.getData().getMarketActivityGoodsVoList() == null || dataSeckKill.getData().getMarketActivityGoodsVoList().size() <= 0) {
                helper.setGone(R.id.v_line_seck_kill, true);
                helper.setGone(R.id.layout_seck_kill, true);
            } else {
                helper.setGone(R.id.layout_seck_kill, false);
                helper.setGone(R.id.v_line_seck_kill, false);
                // Tapping anywhere on the flash-sale block opens the "/timeLimit" page in
                // BrowserActivity, subject to the fast-click check.
                layout_seck_kill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!FastClickUtils.isCanClick(getContext(), v)) {
                            return;
                        }
                        new BrowserActivity.Builder()
                                .setTitle(AppUtils.getAppName())
                                .setLoadType(1)
                                .setPackageName("com.telneria.h5.xxf.mall")
                                .setRouteParams("/timeLimit")
                                .setTitleStatus(2)
                                .launch(getContext());
                    }
                });
                RecyclerView rcv_spike_goods_list = (RecyclerView) helper.getView(R.id.rcv_spike_goods_list);
                // As with the navigation grid, the tag makes the decoration, four-column layout
                // and touch forwarding apply only once per RecyclerView instance.
                if (rcv_spike_goods_list.getTag() == null) {
                    rcv_spike_goods_list.setFocusable(false);
                    rcv_spike_goods_list.setTag(getData().indexOf(item));
                    rcv_spike_goods_list.setNestedScrollingEnabled(false);
                    rcv_spike_goods_list.setHasFixedSize(true);
                    rcv_spike_goods_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            outRect.left = PixUtils.dp2px(5);
                            outRect.right = PixUtils.dp2px(5);
                        }
                    });
                    rcv_spike_goods_list.setLayoutManager(new GridLayoutManager(context, 4));
                    // On finger-up, the touch is turned into a click on the enclosing block, so
                    // tapping a goods cell opens the same page. Returning false lets the
                    // RecyclerView go on handling the event.
                    rcv_spike_goods_list.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                layout_seck_kill.performClick();
                            }
                            return false;
                        }
                    });
                }
                final int activityState = dataSeckKill.getData().getActivityState();
                String activityStartTime = dataSeckKill.getData().getActivityStartTime();
                String activityEndTime = dataSeckKill.getData().getActivityEndTime();
                String nowTime = dataSeckKill.getData().getNowTime();
                try {
                    // State 0 counts down to the start time and state 1 to the end time. Both take
                    // the gap from the server's nowTime, not the device clock. The result is
                    // divided by 1000 and treated as seconds by the tick below. Any other state
                    // leaves both counters as they were.
                    if (activityState == 0) {
                        helper.setText(R.id.tv_seckkill_begin_tips, "距开始");
                        long diff = DateUtils.diffWithTwoTime(nowTime, activityStartTime);
                        startTime = (int) (diff / 1000);
                    } else if (activityState == 1) {
                        helper.setText(R.id.tv_seckkill_begin_tips, "距结束");
                        // Clearing startTime makes the tick skip straight to the endTime branch.
                        startTime = 0;
                        long diff = DateUtils.diffWithTwoTime(nowTime, activityEndTime);
                        endTime = (int) (diff / 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Drops pending ticks from the previous handler so only one loop runs. Otherwise
                // each rebind would add another loop, and the counters would fall by several
                // seconds per second.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        int diffTime;
                        if (startTime > 0) {
                            diffTime = startTime--;
                            endTime--;
                        } else if (endTime > 0) {
                            diffTime = endTime--;
                        } else {
                            helper.setText(R.id.tv_countdown_time1, "00");
                            helper.setText(R.id.tv_countdown_time2, "00");
                            helper.setText(R.id.tv_countdown_time3, "00");
                            //返回的数据状态不是最新状态的话，就更新一把
                            if (lastactivityState!=activityState) {
                                lastactivityState = activityState;
                                if (viewModel!=null) {
                                    viewModel.getSeckKillData(1);
                                }
                            }
                            return;
                        }
                        helper.setText(R.id.tv_countdown_time1, String.format("%02d", diffTime / 3600));
                        helper.setText(R.id.tv_countdown_time2, String.format("%02d", diffTime % 3600 / 60));
                        helper.setText(R.id.tv_countdown_time3, String.format("%02d", diffTime % 3600 % 60));
                        // Reschedules itself one second later; this repeats until both counters
                        // reach zero.
                        sendEmptyMessageDelayed(0, 1000);
                    }
                };
                // The first tick is sent immediately so the digits are filled without waiting a
                // second.
                handler.sendEmptyMessage(0);

                IndexSecondKillGoodsAdapter seckillAdapter = new IndexSecondKillGoodsAdapter(R.layout.item_second_kill_goods_list, dataSeckKill.getData().getMarketActivityGoodsVoList());
                rcv_spike_goods_list.setAdapter(seckillAdapter);

            }
            String backImg = "";
            int errorResId = R.drawable.xqc_placeholder_common;
            // The discovery and price section starts hidden and is made visible if either goods
            // list has entries. If both are empty, it stays gone.
            helper.setGone(R.id.layout_find_price, true);
            if((dataSeckKillFoundPrice.getFoundGoodsList() != null && dataSeckKillFoundPrice.getFoundGoodsList().size() > 0) ){
                helper.setVisible(R.id.layout_find_price,true);
                helper.getView(R.id.ll_model_xinfaxian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!FastClickUtils.isCanClick(getContext(), v)) {
                            return;
                        }
                        new BrowserActivity.Builder()
                                .setTitle(AppUtils.getAppName())
                                .setPackageName("com.telneria.h5.xxf.mall")
                                .setLoadType(1)
                                .setRouteParams("/newDiscover")
                                .setTitleStatus(2)
                                .launch(getContext());

                    }
                });

                // The first image comes from entry 0. The second uses entry 1 when the list holds
                // more than one entry, and falls back to backImg otherwise.
                String imgUrl1 = XShopCommonHelper.getThumbnailPath(dataSeckKillFoundPrice.getFoundGoodsList().get(0).getImageUrl());
                String imgUrl2 = XShopCommonHelper.getThumbnailPath(dataSeckKillFoundPrice.getFoundGoodsList().size()>1?dataSeckKillFoundPrice.getFoundGoodsList().get(1).getImageUrl():backImg);
                ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_new_found_img1), imgUrl1);
                ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_new_found_img2), imgUrl2);
            }
            if(dataSeckKillFoundPrice.getPriceGoodsList() != null && dataSeckKillFoundPrice.getPriceGoodsList().size() > 0){
                helper.setVisible(R.id.layout_find_price,true);
                helper.getView(R.id.ll_model_xinjiabi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!FastClickUtils.isCanClick(getContext(), v)) {
                            return;
                        }
                        new BrowserActivity.Builder()
                                .setTitle(AppUtils.getAppName())
                                .setPackageName("com.telneria.h5.xxf.mall")
                                .setLoadType(1)
                                .setRouteParams("/highCost")
                                .setTitleStatus(2)
                                .launch((Activity) getContext());
                    }
                });
                // Price entries keep their image under getSource(), unlike discovery entries.
                String imgUrl1 = XShopCommonHelper.getThumbnailPath(dataSeckKillFoundPrice.getPriceGoodsList().get(0).getSource().getImageUrl());
                String imgUrl2 = XShopCommonHelper.getThumbnailPath(dataSeckKillFoundPrice.getPriceGoodsList().size()>1?dataSeckKillFoundPrice.getPriceGoodsList().get(1).getSource().getImageUrl():backImg);
                ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_price_img1), imgUrl1);
                ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_price_img2), imgUrl2);
            }
        } else {
            // Without any flash-sale or price data, all three areas of the row are hidden.
            helper.setGone(R.id.v_line_seck_kill, true);
            helper.setGone(R.id.layout_seck_kill, true);
            helper.setGone(R.id.layout_find_price, true);
        }

    }

    /**
     * 设置三个联动图片
     */
    private void setThreePart(BaseViewHolder helper, final IndexMultipleItem item) {
        // Loads up to three ad images in order. Slots beyond the list size get a placeholder URL
        // and a listener holding null.
        if (item.getBannerList() != null && item.getBannerList().size() > 0) {
            int errorResId = R.drawable.xqc_placeholder_common;
            ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_three_part1), item.getBannerList().get(0).getAdCode());
            ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_three_part2), item.getBannerList().size() > 1 ? item.getBannerList().get(1).getAdCode() : "");
            ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.riv_three_part3), item.getBannerList().size() > 2 ? item.getBannerList().get(2).getAdCode() : "");
            helper.getView(R.id.riv_three_part1).setOnClickListener(new BannerOnClickListener(item.getBannerList().get(0)));
            helper.getView(R.id.riv_three_part2).setOnClickListener(new BannerOnClickListener(item.getBannerList().size() > 1 ? item.getBannerList().get(1) : null));
            helper.getView(R.id.riv_three_part3).setOnClickListener(new BannerOnClickListener(item.getBannerList().size() > 2 ? item.getBannerList().get(2) : null));
        }
    }

    /**
     * Click handler bound to one banner entry. It navigates through BannerNavigationJumpHelper
     * only when FastClickUtils allows the tap.
     */
    private class BannerOnClickListener implements View.OnClickListener {
        private ADBannerModel.DataBean banner;

        public BannerOnClickListener(ADBannerModel.DataBean banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            if (FastClickUtils.isCanClick(getContext(), v)) {
                BannerNavigationJumpHelper.jumpByAddress(getContext(), banner);
            }
        }
    }


}
