/*
 * Product detail screen that loads one product by sku and channel and drives the cart, buy,
 * follow, share and group-buy actions. The sku and channel come from plain intent extras or from a
 * deep link's query string. loadData records a footprint and asks the viewModel whether the
 * product is on sale. checkOnOffSucceed then shows an off-shelf dialog or starts the banner,
 * detail, price, activity, group-buy, follow-state and address requests. Each result returns
 * through a ViewDataCallBack method that fills mParamsContainer, which the shared
 * GoodsDetailsHelper instance also uses for the specification dialog, purchase, sharing and group
 * joining. Sharing stays blocked until the price callback has run.
 */
package com.telneria.xshop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.R;
import com.telneria.xshop.event.PinTuanEvent;
import com.telneria.xshop.helper.GoodsDetailsHelper;
import com.telneria.xshop.helper.TaoBaoDetailsHelper;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.GoodsDetailsViewModel;
import com.telneria.xshop.model.request.GoodsParamsDetailContainer;
import com.telneria.xshop.model.response.DataDetailCheckOnOff;
import com.telneria.xshop.model.response.DataGoodsActivity;
import com.telneria.xshop.model.response.DataGoodsDetailBanner;
import com.telneria.xshop.model.response.DataGoodsDetailPrice;
import com.telneria.xshop.model.response.DataGoodsDetails;
import com.telneria.xshop.model.response.DataGoodsPinTuanInfo;
import com.telneria.xshop.model.ui.DataSearchAddress;
import com.telneria.xshop.utils.BigDataUtil;
import com.telneria.xshop.utils.DeviceUtils;
import com.telneria.xshop.view.BannerTopViewHolder;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slui.view.XZGSlideDetailsLayout;
import com.obrenex.slui.view.banner.Transformer;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情页
 */
public class XShopGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, GoodsDetailsViewModel.ViewDataCallBack {

    private ImageView mTopButton;
    /**
     * Popup with home and share entries, anchored under the more icon.
     */
    private BaseDialog mMenuDialog;
    private NestedScrollView nScrollContent;
    private XZGSlideDetailsLayout mSwitcherLayout;
    private TabLayout mTabLayoutTitleBar;
    private BNDBanner mBannerView;
    private GoodsDetailsViewModel viewModel;
    private GoodsDetailsHelper helper;
    private DataSearchAddress searchAddress = new DataSearchAddress();//当前选中的收货地址
    private BaseDialog mOffDialog;
    /**
     * Accumulated scroll offset; reset to 0 when jumping back to the top.
     */
    private int totalDy;
    /**
     * Collects sku, channel, name, image, prices and activity ids from the intent and the
     * callbacks, and is handed to the helper for sharing, customer service links and group
     * joining.
     */
    private GoodsParamsDetailContainer mParamsContainer = new GoodsParamsDetailContainer();
    /**
     * Chooses between follow and unfollow on the next follow click; set only by
     * getAttentionStatusSucceed.
     */
    private boolean attentionStatus;
    /**
     * Gates the share entry; set only after a price has arrived.
     */
    private boolean flagShare = false;
    private boolean isOneCanUseSku;
    private String dialogImagePath = "";//分享图片路径
    /**
     * Purchase limit from the activity callback; -1 is both its start value and the value used
     * when that request fails.
     */
    private int limitBuyNumber = -1;
    private boolean isRecommondGoods;
    /**
     * Banner image paths; a copy is passed to the specification dialog when details arrive.
     */
    private List<String> bannerImages = new ArrayList<String>();

    @Override
    protected void initData() {
        super.initData();
        viewModel = new GoodsDetailsViewModel(this);
        // Callbacks from the viewModel land on this activity's ViewDataCallBack methods.
        viewModel.setCallBack(this);
        //helper数据初始化
        GoodsDetailsHelper.getInstance().setViewModel(viewModel);//设置viewModel数据
        helper = GoodsDetailsHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            // Plain extras set sku, channel and category; the deep link below overwrites sku and
            // channel when both are found in it.
            if (intent.hasExtra("params_sku")) {
                mParamsContainer.setSku(intent.getStringExtra("params_sku"));
            }
            if (intent.hasExtra("params_channel")) {
                mParamsContainer.setChannel(intent.getStringExtra("params_channel"));
            }
            if (intent.hasExtra("params_cateId")) {
                mParamsContainer.setClassificationId(intent.getStringExtra("params_cateId"));
            }
            if (intent.hasExtra("params_is_recommond")) {
                isRecommondGoods = intent.getBooleanExtra("params_is_recommond", false);
            }
            if (intent.hasExtra("com.telneria.im.Sub_Action_Common_Data")) {
                String uri = intent.getStringExtra("com.telneria.im.Sub_Action_Common_Data");
                if (!TextUtils.isEmpty(uri)) {
                    //分割参数
                    try {
                        // split takes a regex, so "?" must be escaped. For
                        // "...?skuId=12&channelId=5" the query "skuId=12&channelId=5" is split on
                        // "&", and each value is the text after its first "=".
                        String[] tmps = uri.split("\\?");
                        String skuId = null;
                        String channel = null;
                        if (tmps.length > 1) {
                            String[] tmp = tmps[1].split("&");
                            if (tmp.length > 0) {
                                for (int i = 0; i < tmp.length; i++) {
                                    // Keys are matched with contains, so any pair whose text
                                    // includes "channelId" or "skuId" sets the value; the loop
                                    // stops once both are non-empty.
                                    if (tmp[i].contains("channelId")) {
                                        channel = tmp[i].substring(tmp[i].indexOf("=") + 1);
                                    }
                                    if (tmp[i].contains("skuId")) {
                                        skuId = tmp[i].substring(tmp[i].indexOf("=") + 1);
                                    }
                                    if (!TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(channel)) {
                                        break;
                                    }
                                }
                            }
                        }
                        // A deep link missing either value, or one that throws while parsing,
                        // shows an error toast and closes the screen.
                        if (!TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(channel)) {
                            mParamsContainer.setSku(skuId);
                            mParamsContainer.setChannel(channel);
                        } else {
                            ToastUtils.showShort("商品数据异常");
                            // finish() only schedules closing, so the rest of initData, including
                            // the analytics event, still runs.
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("商品数据异常");
                        finish();
                    }
                }
            }
        }
        // Counts the product detail page view in the analytics service.
        MobclickAgent.onEvent(this, "XSC_ProductDetails");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail);
        findView();
    }

    private void findView() {
        // The spacer view is sized to the status bar height so the content starts below it.
        findViewById(R.id.v_status_bar).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixUtils.statusBarHeight()));//设置状态栏高度
        mBannerView = findViewById(R.id.banner);
        mMenuDialog = new BaseDialog(this, R.layout.details_top_menu, false);
        int[] location = new int[2];
        findViewById(R.id.iv_more).getLocationOnScreen(location);
        // The popup is placed at the more icon's screen x and 30dp below its screen y, using the
        // location read just before.
        mMenuDialog.setGravity(Gravity.TOP | Gravity.RIGHT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setX(location[0])
                .setY(location[1] + PixUtils.dp2px(30));
        mMenuDialog.onClick(R.id.tv_go_home, this);
        mMenuDialog.onClick(R.id.tv_go_share, this);
        findViewById(R.id.iv_back_icon).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.iv_to_top).setOnClickListener(this);

        findViewById(R.id.ll_detail_kf).setOnClickListener(this);
        findViewById(R.id.ll_detail_gz).setOnClickListener(this);
        findViewById(R.id.ll_detail_gwc).setOnClickListener(this);

        findViewById(R.id.tv_detail_add_in_cart).setOnClickListener(this);//加入购物车
        findViewById(R.id.tv_detail_purchase).setOnClickListener(this);//立即购买
        findViewById(R.id.ll_single_buy).setOnClickListener(this); //单独购买
        findViewById(R.id.ll_start_pintuan).setOnClickListener(this); //发起拼团
        findViewById(R.id.tv_invite_friend).setOnClickListener(this);//邀请好友
    }

    @Override
    public void onClick(View v) {
        // The home menu entry and the back icon both just close this screen.
        if (v.getId() == R.id.iv_back_icon || v.getId() == R.id.tv_go_home) {
            finish();
        } else if (v.getId() == R.id.iv_more) {//detail menu more
            mMenuDialog.show();
        } else if (v.getId() == R.id.tv_go_share) {//detail menu more: go shared
            // Sharing needs the name, picture and prices; before the price callback only a toast
            // is shown, but the click is reported either way.
            if (flagShare) {
                GoodsDetailsHelper.getInstance().generateShareKey(this, mParamsContainer, findViewById(R.id.root));
            } else {
                ToastUtils.showShort("数据未请求完毕！");
            }
            Map<String,Object> map = new HashMap<>();
            map.put("skuid", mParamsContainer.getSku());
            BigDataUtil.getInstance().uploadCustomMap(this,
                    "mall_commodityDetail_share_ck", //上报行为ID
                    "click",
                    "商品详情页-分享",//上报行为标签
                    map
            );
        } else if (v.getId() == R.id.iv_to_top) {//back to top
            // Going back to the top also resets the scroll offset and selects the first title tab,
            // so the tab bar matches the scroll position.
            totalDy = 0;
            Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(0)).select();
            nScrollContent.scrollTo(0, 0);
        } else if (v.getId() == R.id.ll_detail_kf){
            //点击了心客服  跳转到web
            String url = Env.baseUrl + "xqcmall/#/scanCodeGoods?";
            // Builds the customer service link from the share format string filled with device id,
            // mobile, "0", channel, sku, price and third-party price, then appends share=xqc.
            url += String.format(getResources().getString(R.string.goods_share_format),
                    DeviceUtils.getUniquePsuedoID(),
                    LoginUtils.getInstance().getMobile(),
                    "0",
                    mParamsContainer.getChannel(),
                    mParamsContainer.getSku(),
                    mParamsContainer.getPrice(),
                    mParamsContainer.getThirdPrice())
                    +"&share=xqc";
            // The product image and name go with the link into the customer service page.
            TaoBaoDetailsHelper.getInstance().gotoXinKeFu(this,
                    dialogImagePath,
                    url,//sharedUrl
                    mParamsContainer.getName() //name
            );
        } else if (v.getId() == R.id.ll_detail_gz){
            // Following needs login; attentionStatus picks unfollow or follow and the matching
            // analytics event, with an extra event for recommended goods.
            if (LoginUtils.getInstance().checkLogin(this)) {
                if (attentionStatus) { //取消关注
                    viewModel.cancelAttention(mParamsContainer.getSku());
                    BigDataUtil.getInstance().uploadChannelSkuIdPrice(this,
                            "mall_myTracks_cancel_ck", //上报行为ID
                            "click",
                            "取消关注",//上报行为标签
                            mParamsContainer.getSku(),
                            "",
                            mParamsContainer.getChannel()
                    );
                    if (isRecommondGoods) {
                        BigDataUtil.getInstance().uploadRecommondGoods(this,
                                "recommendGoods_Notice", //上报行为ID
                                "click",
                                "推荐商品取消关注",//上报行为标签
                                mParamsContainer.getSku()
                        );
                    }
                } else { //关注
                    viewModel.attention(mParamsContainer.getSku());
                    BigDataUtil.getInstance().uploadChannelSkuIdPrice(this,
                            "mall_myTracks_start_pv", //上报行为ID
                            "click",
                            "关注",//上报行为标签
                            mParamsContainer.getSku(),
                            "",
                            mParamsContainer.getChannel()
                    );
                    if (isRecommondGoods) {
                        BigDataUtil.getInstance().uploadRecommondGoods(this,
                                "recommendGoods_Notice_cancel", //上报行为ID
                                "click",
                                "推荐商品关注",//上报行为标签
                                mParamsContainer.getSku()
                        );
                    }
                }
            }
        } else if (v.getId() == R.id.ll_detail_gwc){
            // The cart opens as an in-app H5 page using the shop cart route, only after the login
            // check passes.
            if (LoginUtils.getInstance().checkLogin(this)) {
                //以内部H5形式打开购物车
            new BrowserActivity.Builder()
                    .setTitle("购物车")// 标题
                    .setTitleStatus(2)
                    .setPackageName("com.telneria.h5.xxf.mall")
                    .setRouteParams(XShopCommonHelper.getInstance().getShopCartUrl())
                    .setLoadType(1)
                    .launch(this);
            }
        } else if (v.getId() == R.id.tv_detail_add_in_cart) {
            //add in cart
            helper.addShopCartClick(this);
        } else if (v.getId() == R.id.tv_detail_purchase || v.getId() == R.id.ll_single_buy) {
            //buy now
            helper.buyGoodsClick(this);
        } else if (v.getId() == R.id.ll_start_pintuan){
            // Group purchase goes through the helper, which gets mParamsContainer through
            // setSpecifications once details have loaded.
            helper.startMember(this);
        } else if (v.getId() == R.id.tv_invite_friend){
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a sku nothing is requested and the screen stays empty.
        if (!TextUtils.isEmpty(mParamsContainer.getSku())) {
            //保存足迹数据
            viewModel.insertTracks(mParamsContainer.getSku());
            // Only the on-sale check runs here; its callback decides whether the rest of the data
            // is requested.
            viewModel.checkOnOff(mParamsContainer.getSku());
        }
    }

    private void checkPinTuanView() {
    }

    @Subscribe
    public void onEventMainThread(PinTuanEvent event) {
        // Only type 0 events join a group: the group detail id and people number are copied into
        // the container, which is handed to the helper before joinGroup.
        if (event.type == 0) {
            LogUtils.e("123456", "PinTuanEvent   " + event.toString());
            mParamsContainer.setPinTuanGroupActivityDetailsId(event.groupActivityDetailsId);
            mParamsContainer.setPinTuanGroupPeopleNumber(event.groupPeopleNumber);
            GoodsDetailsHelper.getInstance().setGoodsParams(mParamsContainer);
            GoodsDetailsHelper.getInstance().joinGroup(this);
        }
    }

    @Override
    public void getBannerSucceed(List<DataGoodsDetailBanner.DataBean> bannerList) {
        // A null list keeps the previous paths; an empty one leaves bannerImages empty and no
        // banner is built.
        if (bannerList != null) {
            bannerImages.clear();
            for (int i = 0; i < bannerList.size(); i++) {
                bannerImages.add(bannerList.get(i).getPath());
            }
        }
        if (bannerImages.size() > 0) {
            // The banner setup is posted to the UI handler, so it runs on the main thread
            // whichever thread delivered the callback.
            ThreadUtils.getUIHandler().post(new Runnable() {
                @Override
                public void run() {
                    mBannerView.setBannerStyle(2)
                            .setIndicatorGravity(7)
                            .setPages(bannerList, new HolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerTopViewHolder();
                                }
                            })
                            .setBannerAnimation(Transformer.Default)
                            .setAutoPlay(false)
                            .setDelayTime(3000)
                            .setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void onBannerClick(int position) {
                                }
                            })
                            .start();
                }
            });
        }
    }

    @Override
    public void getBannerFailed() {

    }

    @Override
    public void getDetailSucceed(DataGoodsDetails.Data data) {
        // Name, image, channel name and category fill the container, and the image also becomes
        // the customer service picture.
        mParamsContainer.setName(data.getSkuName());
        mParamsContainer.setImagePath(data.getImageUrl());
        mParamsContainer.setTag(data.getChannelName());
        mParamsContainer.setGoodsCategoryId(data.getCategoryId());
        dialogImagePath = data.getImageUrl();
        // The banner list is copied so that a later banner callback, which clears bannerImages,
        // cannot change the list held by the helper.
        helper.setSpecifications(this, mParamsContainer, data.getSpecifications(), new ArrayList<>(bannerImages));
    }

    @Override
    public void getDetailFailed() {

    }

    @Override
    public void getPriceSucceed(List<DataGoodsDetailPrice.DataBean> list) {
        // Only the first price entry is used; an empty or null list leaves prices unset and
        // sharing disabled.
        if (list == null || list.isEmpty()) return;
        mParamsContainer.setPrice(list.get(0).getCustomPrice());
        mParamsContainer.setThirdPrice(list.get(0).getChannelPrice());
        // The dialog price is the custom price after a currency sign and a space, so "99" shows as
        // "¥ 99".
        helper.setDialogPrice("\u00a5 " + list.get(0).getCustomPrice());
        // The share card needs the name, picture and prices, which are all in now.
        flagShare = true;
    }


    @Override
    public void getPriceFailed() {

    }

    @Override
    public void getGoodsActivitySuccessed(DataGoodsActivity.DataBean data) {
        mParamsContainer.setActivityId(data.getActivityId());
        mParamsContainer.setActivityType(data.getActivityType());
        limitBuyNumber = data.getLimitBuyNumber();
        // The helper gets the same limit, so the purchase flow sees the activity's limit, or -1
        // after a failure.
        helper.setLimitBuyNumber(limitBuyNumber);
    }

    @Override
    public void getGoodsActivityFailed() {
        limitBuyNumber = -1;
        helper.setLimitBuyNumber(limitBuyNumber);
    }

    @Override
    public void getPinTuanGoodsInfoSucceed(DataGoodsPinTuanInfo.DataBean data) {
        mParamsContainer.setPinTuanActivityId(data.getActivityId());
        mParamsContainer.setPinTuanActivityType(data.getActivityType());
        mParamsContainer.setPinTuanPrice(data.getGroupPrice());
    }

    @Override
    public void getPinTuanGoodsInfoFailed() {
        // Failure clears the group price, so the container carries no group-buy price.
        mParamsContainer.setPinTuanPrice(null);
    }

    @Override
    public void getAttentionStatusSucceed(boolean flag) {
        // This value decides the action taken by the next follow click.
        attentionStatus = flag;
    }

    @Override
    public void getAttentionStatusFailed() {
    }



    @Override
    public void checkOnOffSucceed(DataDetailCheckOnOff.Data data) {
        // The product counts as on sale only when coreState and state are both 3; coreState 3 with
        // state 2, for example, shows the off-shelf dialog.
        if (data.getCoreState() != 3 || data.getState() != 3) { //下架
            showOffDialog();
        } else {//上架
            getAllGoodsData();
        }
    }

    private void getAllGoodsData() {
        // The requests are fired one after another without waiting, and each result comes back
        // through its own callback.
        viewModel.getBanner(mParamsContainer.getSku(), mParamsContainer.getChannel());
        viewModel.getGoodsDetails(mParamsContainer.getChannel(), mParamsContainer.getSku());
        viewModel.getPrice(mParamsContainer.getSku(), mParamsContainer.getChannel());
        viewModel.getGoodsActivity(mParamsContainer.getSku());
        viewModel.getPinTuanGoodsInfo(mParamsContainer.getSku());
        viewModel.getAttentionStatus(mParamsContainer.getSku());
        // The last used address is requested only for a logged-in user.
        if (LoginUtils.getInstance().isLogin()) {
            //初始化收货地址
            viewModel.getUserLastUseAddress();
        }
    }

    @Override
    public void checkOnOffFailed() {
        // A failed on-sale check is treated the same as an off-shelf product.
        showOffDialog();
    }

    /**
     * 上下架弹框
     */
    private void showOffDialog() {
        // The dialog is built once and reused; its button closes this screen.
        if (mOffDialog == null) {
            mOffDialog = new BaseDialog(this, R.layout.dialog_off_layout);
            mOffDialog.setText(R.id.tips_dialog_content, "亲！此商品已下架。");
            mOffDialog.setText(R.id.tips_dialog_btn_cancel, "知道了");
            mOffDialog.onClick(R.id.tips_dialog_btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mOffDialog.show();
    }

}
