/*
 * Shows one Taobao item and drives the buy, shop, share and authorization flows around it. Every
 * step goes through an asynchronous TaoBaoDetailsViewModel request, and each reply comes back to
 * one of the ViewDataCallBack methods below. Loading starts by fetching a pid. getPidSucceed then
 * requests the item details, whose reply fills the banner, prices, coupon and shop header and
 * triggers the buy-URL, description and shop-info requests. The same callbacks answer both
 * background loads and user taps, so the flags isGoBuy, isGoShop and isGetDetails decide whether a
 * reply only stores data or also navigates. The upper page and the HTML description in the WebView
 * sit in an XZGSlideDetailsLayout that can slide only once a description has arrived, and the
 * title bar fades with scroll position and slide state.
 */
package com.telneria.xshop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.DateUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.StringUtils;
import com.obrenex.slutils.TextViewUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.TaoBaoDetailsHelper;
import com.telneria.xshop.model.TaoBaoDetailsViewModel;
import com.telneria.xshop.model.request.GoodsParamsDetailContainer;
import com.telneria.xshop.model.request.TaoBaoAuthReq;
import com.telneria.xshop.model.request.TaoBaoBindingRecordReq;
import com.telneria.xshop.model.response.DataGoodsDetailBanner;
import com.telneria.xshop.model.response.DataMsg;
import com.telneria.xshop.model.response.DataObj;
import com.telneria.xshop.model.response.DataTaoBaoShare;
import com.telneria.xshop.model.response.TaoBaoBuyInfoBean;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;
import com.telneria.xshop.model.response.TaoBaoImgDescModel;
import com.telneria.xshop.model.response.TaoBaoShopInfoBean;
import com.telneria.xshop.utils.BigDataUtil;
import com.telneria.common.base.help.ActionBarStatusChangedCallBack;
import com.telneria.xshop.view.BannerTopViewHolder;
import com.telneria.xshop.view.InnerWebView;
import com.telneria.xshop.view.TagTextView;
import com.telneria.xshop.view.TaoBaoLoadingDialog;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slui.view.XZGSlideDetailsLayout;
import com.obrenex.slui.view.banner.Transformer;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as its own click listener, slide listener and view-model callback, so every reply from
 * viewModel lands in a method of this activity and acts on whatever the fields hold when it
 * arrives.
 */
public class TaoBaoGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, XZGSlideDetailsLayout.OnSlideDetailsListener, TaoBaoDetailsViewModel.ViewDataCallBack {

    /**
     * Null until initData creates it with this activity as its callback, so any request sent
     * before initData has run would fail.
     */
    private TaoBaoDetailsViewModel viewModel;
    /**
     * Holds sku, third sku id and channel. The third sku id is the item id sent with the details
     * and shop-info requests; it is set from the intent, overridden by loadData when an item was
     * passed in, and filled from the loaded item if still empty.
     */
    private GoodsParamsDetailContainer mParamsContainer = new GoodsParamsDetailContainer();

    XZGSlideDetailsLayout mSwitcherLayout;
    NestedScrollView nscroll_taobao;
    ImageView mTopButton;
    LinearLayout mKFLayout, mGzLayout;

    View v_status_bar;
    InnerWebView x_webView;
    BNDBanner mBanner;
    TagTextView tv_title;
    TextView tv_sell_price, tv_third_price, tv_goods_sellnum, tv_expiration_time;
    TextView tv_merchant_name, tv_ticket_price, tv_good_rate;
    ImageView iv_merchant_img;
    TextView tv_coupon_buy, tv_get_coupon_to_buy;
    FrameLayout rl_coupon_info;
    ImageView gzIconView;
    TextView gzTextView;
    LinearLayout ll_good_rate;
    LinearLayout mTopTitleBarLayout;
    ImageView backIconView;
    TabLayout mTabLayoutTitleBar;
    TextView titleView;
    ImageView moreView;
    View dividerLineView;
    private float mInitMotionY;

    ImageView mPullArrowImageView;
    TextView mPullTextView;
    LinearLayout ll_look_imgtext_details;
    /**
     * mMenuDialog is built in findView; mOffDialog is built on first use by showOffDialog.
     */
    BaseDialog mMenuDialog, mOffDialog;

    TextView tv_goto_shop_details, tv_goods_desc_score, tv_seller_services_score, tv_logistics_services_score;
    LinearLayout mLlScore;
    LinearLayout mBottomTitleBarLayout;
    private LinearLayout mLlCommissionContent;
    private TextView mTvCommissionPrice;

    /**
     * Last scroll Y of nscroll_taobao, kept so onStatucChanged can recompute the title bar when
     * the slide state changes without any scrolling.
     */
    private int totalDy;
    /**
     * Starts as CLOSE; onStatucChanged keeps it current and onBackPressed reads it.
     */
    private XZGSlideDetailsLayout.Status currentStatus = XZGSlideDetailsLayout.Status.CLOSE;
    /**
     * Marks that the user tapped buy or shop, so shared replies navigate instead of only storing
     * data; nothing in this class clears isGoShop, and isGoBuy is cleared only in getPidFailed.
     */
    private boolean isGoShop;
    private boolean isGoBuy;
    /**
     * True from loadData until the first pid reply that carries a pid, so the details request goes
     * out once.
     */
    private boolean isGetDetails;
    private String shopId;
    private String shopName;
    private String sellerId;
    /**
     * shopUrl comes from getTaoBaoGoodsShopUrlSucceed; detailsUrl is the coupon click URL from the
     * buy-URL reply and is what buying, customer service and the auth screen use.
     */
    private String shopUrl = null;
    private String detailsUrl = null;
    private String imgDesc = null;
    /**
     * Set once a description with at least two entries arrives; it gates the details tab, whether
     * the title bar shows tabs or the plain title, and whether the layout may slide.
     */
    private boolean haveImgDetails;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_taobao_goods_detail);
        findView();
        mSwitcherLayout.setOnSlideDetailsListener(this);

        initTabLayoutTitleBar();
        // The details area and the share/buy bar stay hidden until showTaoBaoData and
        // initContentData reveal them.
        findViewById(R.id.ll_taobao_details).setVisibility(View.GONE);
        findViewById(R.id.ll_share_buy).setVisibility(View.GONE);
        v_status_bar.getLayoutParams().height = PixUtils.getNavigationBarHeight();
        WebSettings webSettings = x_webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport plus overview mode makes the description page fit the view width, and
        // single-column layout keeps its text inside that width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // fade the title bar in as the page scrolls
        nscroll_taobao.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored for onStatucChanged, which reapplies the bar state from it after a slide.
                totalDy = scrollY;
                switchActionBarStatus(scrollY, true);
            }
        });

        // Sliding stays off until getTaoBaoGoodsImgDescSuccess finds a usable description.
        mSwitcherLayout.setCanScroll(false);
    }

    @Override
    protected void initListener() {
        // tv_go_home and tv_go_share are not registered here; they live in mMenuDialog and are
        // routed to onClick from findView.
        findViewById(R.id.iv_back_icon).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.ll_detail_kf).setOnClickListener(this);
        findViewById(R.id.ll_detail_gz).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);

        findViewById(R.id.tv_coupon_buy).setOnClickListener(this);
        findViewById(R.id.tv_get_coupon_to_buy).setOnClickListener(this);
        findViewById(R.id.tv_goto_shop_details).setOnClickListener(this);
        findViewById(R.id.iv_to_top).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the activity views and the menu dialog items, branching on the
        // view id.
        if (v.getId() == R.id.iv_back_icon || v.getId() == R.id.tv_go_home) {
            finish();
        } else if (v.getId() == R.id.iv_more) {
            mMenuDialog.show();
        } else if (v.getId() == R.id.iv_to_top) {
            viewBackToTop();
        } else if (v.getId() == R.id.ll_detail_kf) {
            if (dataBean != null) {
                // Needs the loaded item; detailsUrl may still be null if the buy-URL reply has not
                // arrived yet.
                TaoBaoDetailsHelper.getInstance().gotoXinKeFu(this, dataBean.getPictUrl(), detailsUrl, dataBean.getTitle());
            }
        } else if ((v.getId() == R.id.tv_share || v.getId() == R.id.tv_go_share) && dataBean != null) {
            // A global share code cached from an earlier reply skips the request; otherwise
            // getTaoBaoShareInfoSucceed stores the code and opens sharing.
            if (!TextUtils.isEmpty(globalKouLing)) {
                jumpToShare();
            } else {
                LoadingDialogUtils.getInstance().showDialog(this);
                viewModel.getTaoBaoShareInfo(dataBean.getItemId(), pid);
            }
        } else if (v.getId() == R.id.tv_coupon_buy || v.getId() == R.id.tv_get_coupon_to_buy) {
            // Only after checkLogin passes is isGoBuy set, which makes later pid and buy-URL
            // replies continue into goToBuy.
            if (LoginUtils.getInstance().checkLogin(this)) {
                isGoBuy = true;

                // With no URL yet, the buy-URL reply calls goToBuy because isGoBuy is now true.
                if (TextUtils.isEmpty(detailsUrl))
                    viewModel.getTaoBaoGoodsBuyUrl(dataBean.getItemId(), pid);
                else{
                    goToBuy();
                }
                MobclickAgent.onEvent(this, "XSC_TaoBao_Buy");
            }
        } else if (v.getId() == R.id.tv_goto_shop_details) {
            // Opens the shop at once when a shop id is known and either the store app is installed
            // or a shop URL is cached. Otherwise it fetches shop info and getTaoBaoShopInfoSuccess
            // continues with isGoShop set. An empty shop name falls back to a fixed default name.
            if (!TextUtils.isEmpty(shopId) && (ApkUtils.checkApkExist(this, "com.taobao.taobao")|| !TextUtils.isEmpty(shopUrl))) {
                TaoBaoDetailsHelper.getInstance().viewTaoBaoShop(this, shopUrl, TextUtils.isEmpty(shopName) ? "\u6dd8\u5b9d\u5e97\u94fa" : shopName, shopId);
            } else {
                isGoShop = true;
                LoadingDialogUtils.getInstance().showDialog(this);
                viewModel.getTaoBaoShopInfo(mParamsContainer.getThirdSkuId());
            }
            MobclickAgent.onEvent(this, "XSC_TaoBao_Go_Shop");
        }
    }

    private void viewBackToTop() {
        // Selecting tab 0 fires the tab listener, which closes the slide layout; requireNonNull
        // would throw if the tab were missing, and initTabLayoutTitleBar adds two tabs in
        // initView.
        Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(0)).select();
        if (x_webView != null) {
            // Both the WebView and the scroll view are reset, so the description starts at its top
            // when it is opened again.
            x_webView.scrollTo(0, 0);
            nscroll_taobao.scrollTo(0, 0);
        }
    }

    private void findView() {
        v_status_bar = findViewById(R.id.v_status_bar);
        mSwitcherLayout = (XZGSlideDetailsLayout) findViewById(R.id.sdl_switcher_layout);
        nscroll_taobao = (NestedScrollView) findViewById(R.id.nscroll_taobao);
        mTopButton = (ImageView) findViewById(R.id.iv_to_top);
        mKFLayout = (LinearLayout) findViewById(R.id.ll_detail_kf);
        mGzLayout = (LinearLayout) findViewById(R.id.ll_detail_gz);
        x_webView = (InnerWebView) findViewById(R.id.x_webView);
        mBanner = (BNDBanner) findViewById(R.id.banner);
        tv_title = (TagTextView) findViewById(R.id.tv_title);
        tv_sell_price = (TextView) findViewById(R.id.tv_sell_price);
        tv_third_price = (TextView) findViewById(R.id.tv_third_price);
        tv_goods_sellnum = (TextView) findViewById(R.id.tv_goods_sellnum);
        tv_expiration_time = (TextView) findViewById(R.id.tv_expiration_time);
        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        tv_coupon_buy = findViewById(R.id.tv_coupon_buy);
        rl_coupon_info = (FrameLayout) findViewById(R.id.rl_coupon_info);
        tv_ticket_price = (TextView) findViewById(R.id.tv_ticket_price);
        ll_good_rate = findViewById(R.id.ll_good_rate);
        tv_good_rate = findViewById(R.id.tv_good_rate);
        iv_merchant_img = findViewById(R.id.iv_merchant_img);
        gzIconView = findViewById(R.id.iv_gz_icon);
        gzTextView = findViewById(R.id.tv_gz_text);
        mTopTitleBarLayout = findViewById(R.id.ll_title_bar);
        backIconView = findViewById(R.id.iv_back_icon);
        mTabLayoutTitleBar = findViewById(R.id.tl_title_bar_tab);
        titleView = findViewById(R.id.tv_title_text);
        tv_get_coupon_to_buy = findViewById(R.id.tv_get_coupon_to_buy);

        moreView = findViewById(R.id.iv_more);
        dividerLineView = findViewById(R.id.v_divider_line);

        mPullArrowImageView = findViewById(R.id.iv_pull_arrow);
        mPullTextView = findViewById(R.id.tv_pull_text);
        ll_look_imgtext_details = findViewById(R.id.ll_look_imgtext_details);
        tv_goto_shop_details = findViewById(R.id.tv_goto_shop_details);

        tv_goods_desc_score = findViewById(R.id.tv_goods_desc_score);
        mLlScore = findViewById(R.id.ll_score);
        tv_seller_services_score = findViewById(R.id.tv_seller_services_score);
        tv_logistics_services_score = findViewById(R.id.tv_logistics_services_score);
        mBottomTitleBarLayout = findViewById(R.id.ll_bottom_title_bar);
        mLlCommissionContent = findViewById(R.id.ll_commission_content);
        mTvCommissionPrice = findViewById(R.id.tv_commission_price);

        // The menu dialog is placed at top-right gravity from moreView's screen position as read
        // here, 30dp below its top, and its two items are routed back to onClick.
        mMenuDialog = new BaseDialog(this, R.layout.details_top_menu, false);
        int[] location = new int[2];
        moreView.getLocationOnScreen(location);
        mMenuDialog.setGravity(Gravity.TOP | Gravity.RIGHT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setX(location[0]).setY(location[1] + PixUtils.dp2px(30));
        mMenuDialog.onClick(R.id.tv_go_home, this);
        mMenuDialog.onClick(R.id.tv_go_share, this);
    }


    /**
     * dataBean is the item from the details reply and drives every view; taoBaoData is the item
     * passed in the intent and only supplies ids in loadData.
     */
    private TaoBaoGoodsModel.DataBean dataBean;
    private TaoBaoGoodsModel.DataBean taoBaoData;
    /**
     * buyUrl and longKouLing are stored from the share reply, but only globalKouLing is passed on
     * to the share screen.
     */
    private String buyUrl;
    private String globalKouLing;
    private String longKouLing;
    /**
     * Comes from getPidSucceed and is sent with the details, buy-URL and buy-record requests; its
     * last underscore-separated part becomes the pub id and the argument of the auth check.
     */
    private String pid;


    @Override
    protected void initData() {
        Intent itemIntent = getIntent();
        // The view model is created before the intent is read, so it is set even when initData
        // finishes the activity early.
        viewModel = new TaoBaoDetailsViewModel(this);
        viewModel.setCallBack(this);
        if (itemIntent != null) {
            // params_third_sku only seeds the third sku id; a common-data extra here or a
            // data_bean item in loadData overrides it.
            if (itemIntent.hasExtra("params_third_sku")) {
                mParamsContainer.setThirdSkuId(itemIntent.getStringExtra("params_third_sku"));
            }
            if (itemIntent.hasExtra("data_bean")){
                taoBaoData = (TaoBaoGoodsModel.DataBean) itemIntent.getSerializableExtra("data_bean");
            }
            // Parses a query such as host?channelId=7&skuId=42 into channel 7 and sku 42; a
            // parameter's value is everything after its first '='.
            if (itemIntent.hasExtra("com.telneria.im.Sub_Action_Common_Data")) {
                String data = itemIntent.getStringExtra("com.telneria.im.Sub_Action_Common_Data");
                if (!TextUtils.isEmpty(data)) {
                    try {
                        String sku = null;
                        String channel = null;
                        // Only the part after the first '?' and before any second one is read;
                        // without a '?' nothing is parsed and the activity finishes below.
                        String showParams[] = data.split("\\?");
                        if (showParams.length > 1) {
                            String params[] = showParams[1].split("&");
                            if (params.length > 0) {
                                for (String param : params) {
                                    if (param.contains("channelId"))
                                        channel = param.substring(param.indexOf("=") + 1);
                                    if (param.contains("skuId"))
                                        sku = param.substring(param.indexOf("=") + 1);
                                    // third_skuId also contains skuId, so both checks match it and
                                    // take the same value; whichever of skuId or third_skuId comes
                                    // later in the string wins.
                                    if (param.contains("third_skuId"))
                                        sku = param.substring(param.indexOf("=") + 1);
                                }
                            }
                        }

                        // Both sku and channel are required, and the sku also becomes the third
                        // sku id. Missing either shows the error toast and finishes the activity.
                        if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty(channel)) {
                            mParamsContainer.setSku(sku);
                            mParamsContainer.setThirdSkuId(sku);
                            mParamsContainer.setChannel(channel);
                        } else {
                            ToastUtils.showShort("\u5546\u54c1\u6570\u636e\u5f02\u5e38");
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("\u5546\u54c1\u6570\u636e\u5f02\u5e38");
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // An item passed in the intent overrides any sku set in initData, so loadData relies on
        // initData having read the extras first.
        if (taoBaoData != null) {
            mParamsContainer.setSku(taoBaoData.getItemId());
            mParamsContainer.setThirdSkuId(taoBaoData.getItemId());
        }
        LoadingDialogUtils.getInstance().showDialog(this);
        // Tells getPidSucceed to request the details once the pid arrives; the details request
        // cannot be sent earlier because it needs the pid.
        isGetDetails = true;
        viewModel.getPid();
    }

    private void switchActionBarStatus(int dy, boolean isShow) {
        int bgRes = R.color.white;
        int thresholdY = PixUtils.dp2px(25);
        // isShow true fades the bar over the first 25dp of scroll; false passes threshold 0, so
        // any scroll Y of zero or more takes the fully opaque branch.
        switchActionBarStatus(dy, isShow ? thresholdY : 0, bgRes, new ActionBarStatusChangedCallBack() {
            @Override
            public void onActionBarBackgroundShown() {
                backIconView.setImageResource(R.mipmap.icon_navigation_back);
                moreView.setImageResource(R.drawable.ic_icon_more);
                // With a description the two tabs take the place of the plain title.
                if (haveImgDetails) {
                    mTabLayoutTitleBar.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                }
                dividerLineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionBarBackgroundHidden() {
                backIconView.setImageResource(R.mipmap.icon_details_back);
                moreView.setImageResource(R.mipmap.icon_details_more);
                mTabLayoutTitleBar.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                dividerLineView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void currentAlpha(int alpha) {
            }
        });
    }

    /**
     * Sets the bar colour on every call, then scales its alpha linearly with dy below the
     * threshold and fixes it at 255 from the threshold on.
     */
    protected void switchActionBarStatus(int dy, int thresholdY, int
            bgRes, ActionBarStatusChangedCallBack callBack) {
        View actionBar = findViewById(R.id.ll_title_bar);
        actionBar.setBackgroundColor(getResources().getColor(bgRes));
        if (dy < thresholdY) {
            // Integer arithmetic: with a 75px threshold, dy 40 gives 10200/75 = 136, which is
            // above half so the bar counts as shown, while dy 30 gives 102 and counts as hidden.
            int alpha = Math.round(dy * 255 / thresholdY);
            // bar counts as shown once it is more than half opaque
            if (alpha > 127.5) {
                callBack.onActionBarBackgroundShown();
            } else {
                callBack.onActionBarBackgroundHidden();
            }
            callBack.currentAlpha(alpha);
            actionBar.getBackground().setAlpha(alpha);
        } else {
            callBack.onActionBarBackgroundShown();
            callBack.currentAlpha(255);
            actionBar.getBackground().setAlpha(255);
        }
    }

    /**
     * Tab 0 closes the slide layout and tab 1 opens it; without a description, tab 1 only shows a
     * toast and the layout stays closed.
     */
    private void initTabLayoutTitleBar() {
        mTabLayoutTitleBar.addTab(mTabLayoutTitleBar.newTab().setText("\u5546\u54c1"));
        mTabLayoutTitleBar.addTab(mTabLayoutTitleBar.newTab().setText("\u8be6\u60c5"));
        mTabLayoutTitleBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    mSwitcherLayout.smoothClose(true);
                } else if (position == 1) {
                    if (!haveImgDetails) {
                        ToastUtils.showShort("\u6682\u65e0\u6570\u636e");
                    } else {
                        mSwitcherLayout.smoothOpen(true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onStatucChanged(XZGSlideDetailsLayout.Status status) {
        // Records the state for onBackPressed and mirrors it on the tabs, the to-top button, the
        // pull hint and the title bar.
        currentStatus = status;
        if (status == XZGSlideDetailsLayout.Status.OPEN) {
            BigDataUtil.getInstance().uploadChannelSkuIdPrice(this, "mall_commodityDetail_slide_pv",
                    "pageView", "\u5546\u54c1\u8be6\u60c5\u9875-\u4e0a\u6ed1\u770b\u8be6\u60c5", mParamsContainer.getSku(), "", mParamsContainer.getChannel());
            // Selecting tab 1 fires the tab listener, which calls smoothOpen on the layout that
            // has just reported OPEN.
            if (mTabLayoutTitleBar != null && mTabLayoutTitleBar.getTabCount() > 1)
                Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(1)).select();
            mTopButton.setVisibility(View.VISIBLE);
            if (mPullArrowImageView != null) mPullArrowImageView.setRotation(180);
            if (mPullTextView != null) mPullTextView.setText("\u4e0b\u62c9\u6536\u8d77\u56fe\u6587\u8be6\u60c5");
            // With threshold 0 the bar is fully opaque while the description is open, whatever the
            // scroll position.
            switchActionBarStatus(totalDy, false);

        } else {
            if (mTabLayoutTitleBar != null && mTabLayoutTitleBar.getTabCount() > 0)
                Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(0)).select();
            mTopButton.setVisibility(View.GONE);
            if (mPullArrowImageView != null) mPullArrowImageView.setRotation(0);
            if (mPullTextView != null) mPullTextView.setText("\u4e0a\u62c9\u67e5\u770b\u56fe\u6587\u8be6\u60c5");
            // Closing brings back the scroll-dependent fade from the last stored scroll Y.
            switchActionBarStatus(totalDy, true);
        }
    }

    @Override
    public void getTaoBaoGoodsDetailsSuccess(TaoBaoGoodsModel taoBaoGoodsModel) {
        // A missing item or an empty title counts as no data and shows the dialog that finishes
        // the screen.
        if (taoBaoGoodsModel.getData() == null || TextUtils.isEmpty(taoBaoGoodsModel.getData().getTitle())) {
            showOffDialog("\u6682\u65e0\u6570\u636e");
        } else {
            dataBean = taoBaoGoodsModel.getData();
            showTaoBaoData();
        }
    }

    private void showTaoBaoData() {
        // Reveals the details area, drops the loading dialog and fills the views. It then asks for
        // shop info by the loaded item id, and that reply fills the shop header unless a shop tap
        // has already set isGoShop.
        mKFLayout.setVisibility(View.VISIBLE);
        // The description link stays hidden until a description arrives.
        ll_look_imgtext_details.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        findViewById(R.id.ll_taobao_details).setVisibility(View.VISIBLE);
        LoadingDialogUtils.getInstance().dismissDialog();
        initContentData();
        viewModel.getTaoBaoShopInfo(dataBean.getItemId());
    }

    private void initContentData() {
        if (dataBean != null) {
            findViewById(R.id.ll_share_buy).setVisibility(View.VISIBLE);
            // small images may come as a comma separated string or as a list
            if (dataBean.getSmallImages() != null) {
                if (dataBean.getSmallImages() instanceof String && !TextUtils.isEmpty((String) dataBean.getSmallImages())) {
                    String[] smallImages = ((String) dataBean.getSmallImages()).split(",");
                    List<String> imageList = Arrays.asList(smallImages);
                    initBannerData(imageList);
                } else if (dataBean.getSmallImages() instanceof List) {
                    List<String> smallImages = (List<String>) dataBean.getSmallImages();
                    initBannerData(smallImages);
                }
            } else {
                // Without small images the banner gets a single page: the main picture, or a fixed
                // placeholder entry when that is empty.
                List<String> imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(dataBean.getPictUrl()))
                    imageList.add(dataBean.getPictUrl());
                else
                    imageList.add("null");
                initBannerData(imageList);
            }
            tv_title.setContentAndTag(dataBean.getTitle(), " " + getResources().getString(R.string.taobao) + " ",
                    getResources().getDrawable(R.drawable.bg_taobao_title_tag), getResources().getColor(R.color.white));
            tv_title.setTextIsSelectable(true);
            String sellPrice;
            // With a coupon, the shown price is the final price minus the coupon, so 30 and 5 give
            // 25 before formatting, and a coupon icon goes on the price; otherwise it is the final
            // price with no icon.
            if (dataBean.getCouponAmount() > 0) {
                sellPrice = "\u00a5 " + StringUtils.formatDecimalByStr(dataBean.getZkFinalPrice() - dataBean.getCouponAmount() + "");
                int marinUrlIconDp = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                TextViewUtils.setTextDrawable(tv_sell_price, R.mipmap.icon_ticket_price, 3, marinUrlIconDp);
            } else {
                sellPrice = "\u00a5 " + StringUtils.formatDecimalByStr(dataBean.getZkFinalPrice() + "");
                TextViewUtils.setTextDrawable(tv_sell_price, 0, 3, 0);
            }
            tv_sell_price.setText(TextViewUtils.getMoneySpannable(sellPrice, 12));
            tv_third_price.setText(TextViewUtils.getMoneySpannable("\u00a5 " +
                    StringUtils.formatDecimalByStr(dataBean.getReservePrice()), 12));
            // The list price is drawn struck through.
            tv_third_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (dataBean.getVolume() > 0) {
                String sellNum;
                // Above 10000 the volume is shown in units of ten thousand, so 12345 is passed as
                // 1.2345 to formatDecimal with 1; exactly 10000 still uses the plain format.
                if (dataBean.getVolume() > 10000) {
                    double volumeNum = dataBean.getVolume() / 10000.00;
                    sellNum = String.format(getResources().getString(R.string.goodsellNumBig), StringUtils.formatDecimal(volumeNum, 1));
                    tv_goods_sellnum.setText(sellNum);
                } else {
                    sellNum = String.format(getResources().getString(R.string.goodsellNum), dataBean.getVolume() + "");
                }
                tv_goods_sellnum.setVisibility(View.VISIBLE);
                tv_goods_sellnum.setText(sellNum);
            } else {
                tv_goods_sellnum.setVisibility(View.GONE);
            }
            String commission = dataBean.getCommission();
            if (!TextUtils.isEmpty(commission)) {
                mLlCommissionContent.setVisibility(View.VISIBLE);
                mTvCommissionPrice.setText("\u00a5" + commission);
            } else {
                mLlCommissionContent.setVisibility(View.GONE);
            }
            // Without a coupon the coupon box is hidden and both buy buttons get the plain buy
            // label.
            if (dataBean.getCouponAmount() > 0) {
                rl_coupon_info.setVisibility(View.VISIBLE);
                tv_ticket_price.setText(TextViewUtils.getMoneySpannable("\u00a5" + dataBean.getCouponAmount(), 16));
                // A numeric end time is treated as a long timestamp and formatted by DateUtils;
                // any other text fails parseLong and is shown unchanged in the same template.
                if (!TextUtils.isEmpty(dataBean.getCouponEndTime())) {
                    try {
                        String expireTimeStr = String.format(getResources().getString(R.string.taobao_ticket_expire_time),
                                DateUtils.getTimeFromLongTime(Long.parseLong(dataBean.getCouponEndTime())));
                        tv_expiration_time.setText(expireTimeStr);
                    } catch (Exception e) {
                        // end time is not a timestamp, show it as it is
                        tv_expiration_time.setText(String.format(getResources().getString(R.string.taobao_ticket_expire_time),
                                dataBean.getCouponEndTime()));
                    }
                }
            } else {
                rl_coupon_info.setVisibility(View.GONE);
                tv_get_coupon_to_buy.setText("\u7acb\u5373\u8d2d\u4e70");
                tv_coupon_buy.setText("\u7acb\u5373\u8d2d\u4e70");
            }

            // Keeps the shop-click fallback request and the buy record supplied with an id when
            // the intent gave none.
            if (TextUtils.isEmpty(mParamsContainer.getThirdSkuId()))
                mParamsContainer.setThirdSkuId(dataBean.getItemId());

            // Prefetches the buy URL while isGoBuy is normally false, so the reply only stores
            // detailsUrl.
            viewModel.getTaoBaoGoodsBuyUrl(dataBean.getItemId(), pid);
            // Needed later, together with the shop name, to request the shop URL.
            sellerId = dataBean.getSellerId();

            viewModel.getTaoBaoGoodsImgDesc(dataBean.getItemId());

            // The analytics payload uses the coupon-adjusted price, the same value as the shown
            // sell price.
            Map<String, Object> customMap = new HashMap<>();
            customMap.put("channel", "99");
            customMap.put("skuName", dataBean.getTitle());
            customMap.put("customPrice", (dataBean.getZkFinalPrice() - dataBean.getCouponAmount()));
            BigDataUtil.getInstance().uploadCustomMap(this, "mall_commodityDetailTb_start_taobao_pv", "pageView",
                    "\u6dd8\u5b9d\u5546\u54c1\u8be6\u60c5\u9875", customMap);
        }
    }

    /**
     * Builds two parallel lists with the same normalised URLs: images for the full-screen preview
     * and banner beans for the pages.
     */
    private void initBannerData(List<String> list) {
        ArrayList<String> images = new ArrayList<>();
        List<DataGoodsDetailBanner.DataBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String pic = list.get(i);
            if (!TextUtils.isEmpty(pic)) {
                // Relative paths get the CDN host prefixed, so "/x.jpg" becomes that host followed
                // by "/x.jpg"; empty entries pass through unchanged.
                if (!pic.startsWith("https://img.alicdn.com")) {
                    pic = "https://img.alicdn.com" + pic;
                }
            }
            images.add(pic);
            DataGoodsDetailBanner.DataBean bean = new DataGoodsDetailBanner.DataBean();
            bean.setPath(pic);
            beans.add(bean);
        }
        // The banner height is the screen width plus 14dp.
        int bannerHeight = PixUtils.screenWidth() + PixUtils.dp2px(14);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        bannerParams.gravity = Gravity.CENTER;
        mBanner.setLayoutParams(bannerParams);
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setLoop(false);
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setPages(beans, new HolderCreator<BannerViewHolder>() {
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
                        // Opens the preview at the tapped page with the full image list; dataBean
                        // is read at tap time, not when the banner was built.
                        if (dataBean.getSmallImages() != null || !TextUtils.isEmpty(dataBean.getPictUrl())) {
                            Intent intent = new Intent(TaoBaoGoodsDetailsActivity.this, VideoAndImgPreviewActivity.class);
                            intent.putExtra("images", images);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                }).start();
    }

    @Override
    public void getTaoBaoGoodsDetailsFail(String errorInfo) {
        // Closes the loading dialog and shows the dialog that finishes the screen.
        LoadingDialogUtils.getInstance().dismissDialog();
        showOffDialog(errorInfo);
    }

    @Override
    public void getTaoBaoGoodsImgDescSuccess(TaoBaoImgDescModel taoBaoImgDescModel) {
        // At least two entries are needed. Entry 1 is cast to String and has every "iphone:"
        // removed before loading; fewer entries keep sliding off.
        if (taoBaoImgDescModel.getData() == null || taoBaoImgDescModel.getData().size() <= 1) {
            mSwitcherLayout.setCanScroll(false);
        } else {
            // second entry holds the html description
            showImgDesc(((String) taoBaoImgDescModel.getData().get(1)).replace("iphone:", ""));
            ll_look_imgtext_details.setVisibility(View.VISIBLE);
            mSwitcherLayout.setCanScroll(true);
            haveImgDetails = true;
        }
    }

    @Override
    public void getTaoBaoGoodsImgDescFail(String errorInfo) {
        mSwitcherLayout.setCanScroll(false);
        // The WebView still gets a short no-data page, so the lower panel has content even on
        // failure.
        x_webView.loadDataWithBaseURL(null, "\u6682\u65e0\u6570\u636e", "text/html", "UTF-8", null);
    }

    @Override
    public void getTaoBaoBuyUrlSucceed(TaoBaoBuyInfoBean taoBaoBuyInfoBean) {
        // Only a non-null reply with data updates detailsUrl; otherwise any earlier value is kept.
        if (taoBaoBuyInfoBean != null && taoBaoBuyInfoBean.getData() != null) {
            detailsUrl = taoBaoBuyInfoBean.getData().getCouponClickUrl();
        }
        // An empty URL shows the network toast even when the request was the background prefetch
        // from initContentData.
        if (!TextUtils.isEmpty(detailsUrl)) {
            if (isGoBuy) {
                goToBuy();
            }
        } else {
            ToastUtils.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    /**
     * Shows the jump dialog first, so the user sees progress during the record and auth requests.
     * Without a pid it fetches one again, and getPidSucceed comes back here because isGoBuy is
     * set.
     */
    private void goToBuy() {
        showjumpToTaobaoDialog();
        if (!TextUtils.isEmpty(pid)) {
            showjumpToTaobaoDialog();
            TaoBaoBindingRecordReq buyRecord = new TaoBaoBindingRecordReq();
            buyRecord.setItemId(mParamsContainer.getThirdSkuId());
            buyRecord.setSellerShopTitle(shopName);
            buyRecord.setUserId(LoginUtils.getInstance().getUserId());
            try {
                buyRecord.setPid(pid);
                if (pid != null) {
                    // The pub id is the last underscore part, so "a_b_c" gives "c"; a pid without
                    // underscores is used whole.
                    String pidSplit[] = pid.split("_");
                    if (pidSplit.length > 0) {
                        buyRecord.setPubId(pidSplit[pidSplit.length - 1]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // addTaoBaoBuyRecordSucceed continues with the auth check.
            viewModel.addTaoBaoBuyRecord(buyRecord);
        } else {
            viewModel.getPid();
        }
    }

    @Override
    public void getTaoBaoBuyUrlFailed(String errorInfo) {
        // Failures of the background prefetch stay silent.
        if (isGoBuy) {
            LoadingDialogUtils.getInstance().dismissDialog();
            ToastUtils.showShort(errorInfo);
        }
    }

    private void showImgDesc(String imageDetails) {
        String newcontent;
        if (!TextUtils.isEmpty(imageDetails)) {
            newcontent = getNewContent(imageDetails);
        } else {
            mSwitcherLayout.setCanScroll(false);
            newcontent = " \u6682\u65e0\u6570\u636e ";
        }

        // Pads the lower title area by the top bar's measured height; before the top bar has been
        // measured that height is 0.
        mBottomTitleBarLayout.setPadding(0,
                mTopTitleBarLayout.getMeasuredHeight(),
                0,
                0
        );
        x_webView.loadDataWithBaseURL(null, newcontent, "text/html", "UTF-8", null);
    }


    // scales every image of the description to the screen width
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html document, and toString returns that whole
        // document for the WebView.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void getTaoBaoShopInfoSuccess(TaoBaoShopInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            shopId = dataBean.getShopId();
            shopName = dataBean.getShopName();
            // After a shop tap it either opens the shop or fetches the shop URL from seller id and
            // name; on the background load it fills the shop header instead.
            if (isGoShop) {
                if (!TextUtils.isEmpty(shopId) && (ApkUtils.checkApkExist(this, "com.taobao.taobao")
                        || !TextUtils.isEmpty(shopUrl))) {
                    TaoBaoDetailsHelper.getInstance().viewTaoBaoShop(this, shopUrl, !TextUtils.isEmpty(shopName) ? shopName : "\u6dd8\u5b9d\u5e97\u94fa", shopId);
                    LoadingDialogUtils.getInstance().dismissDialog();
                } else {
                    if (!TextUtils.isEmpty(sellerId) && !TextUtils.isEmpty(shopName)) {
                        viewModel.getTaoBaoGoodsShopUrl(sellerId, shopName);
                    } else {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        ToastUtils.showShort(getResources().getString(R.string.common_network_error));
                    }
                }
            } else {
                tv_merchant_name.setText(!TextUtils.isEmpty(shopName) ? shopName : "\u6dd8\u5b9d\u5e97\u94fa");
                String imgUrl = dataBean.getShopIcon();
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (!imgUrl.startsWith("http"))
                        imgUrl = "https:"
                                + (imgUrl.startsWith("//") ? imgUrl : ("//" + imgUrl));
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_taobao_merchant_img)
                            .error(R.mipmap.icon_taobao_merchant_img)
                            .circleCrop();
                    ImageLoaderManager.getInstance().displayImageForView(iv_merchant_img, imgUrl, options, null);
                }
                if (!TextUtils.isEmpty(dataBean.getGoodRatePercentage())) {
                    ll_good_rate.setVisibility(View.VISIBLE);
                    tv_good_rate.setText(dataBean.getGoodRatePercentage());
                }
                // Scores are read by position: 0 for the description, 1 for seller service, 2 for
                // logistics; missing later entries leave those views unchanged.
                if (dataBean.getScoreArray() != null && dataBean.getScoreArray().size() > 0) {
                    tv_goods_desc_score.setText(dataBean.getScoreArray().get(0).getScore());
                    if (dataBean.getScoreArray().size() > 1)
                        tv_seller_services_score.setText(dataBean.getScoreArray().get(1).getScore());
                    if (dataBean.getScoreArray().size() > 2)
                        tv_logistics_services_score.setText(dataBean.getScoreArray().get(2).getScore());
                    mLlScore.setVisibility(View.VISIBLE);
                } else {
                    mLlScore.setVisibility(View.GONE);
                }
                imgDesc = dataBean.getTaobaoDescUrl();

                // Prefetches the shop URL so a later shop tap can open it directly.
                if (!TextUtils.isEmpty(sellerId) && !TextUtils.isEmpty(shopName)) {
                    viewModel.getTaoBaoGoodsShopUrl(sellerId, shopName);
                }
            }
        }
    }

    @Override
    public void getTaoBaoShopInfoFail(String errorInfo) {
        // Only a shop tap gets feedback; the background load fails quietly.
        if (isGoShop) {
            LoadingDialogUtils.getInstance().dismissDialog();
            ToastUtils.showShort(getResources().getString(R.string.common_network_error));
        }
        // Without shop info and without a loaded description, the description link is hidden
        // and sliding is disabled.
        if (!haveImgDetails) {
            ll_look_imgtext_details.setVisibility(View.GONE);
            mSwitcherLayout.setCanScroll(false);
        }
    }

    @Override
    public void getTaoBaoGoodsShopUrlSucceed(DataObj dataObj) {
        LoadingDialogUtils.getInstance().dismissDialog();
        // The data is round-tripped through Gson into a JSONObject so its shopUrl field can be
        // read whatever type it was deserialised to; optString gives an empty string when the
        // field is absent.
        if (dataObj.getData() != null) {
            try {
                String jsonStr = new Gson().toJson(dataObj.getData());
                JSONObject object = new JSONObject(jsonStr);
                shopUrl = object.optString("shopUrl");
                if (isGoShop) {
                    if (!TextUtils.isEmpty(shopUrl)) {
                        TaoBaoDetailsHelper.getInstance().viewTaoBaoShop(this, shopUrl,
                                !TextUtils.isEmpty(shopName) ? shopName : "\u6dd8\u5b9d\u5e97\u94fa", shopId);
                    } else {
                        // Without a URL the shop opens only if the store app is installed and a
                        // shop id is known, the same rule as in onClick.
                        if (!ApkUtils.checkApkExist(this, "com.taobao.taobao") || TextUtils.isEmpty(shopId)) {
                            ToastUtils.showShort(getResources().getString(R.string.common_network_error));
                        } else {
                            TaoBaoDetailsHelper.getInstance().viewTaoBaoShop(this,
                                    shopUrl, !TextUtils.isEmpty(shopName) ? shopName : "\u6dd8\u5b9d\u5e97\u94fa", shopId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (isGoShop)
                    ToastUtils.showShort(getResources().getString(R.string.common_network_error));
            }
        } else {
            if (isGoShop)
                ToastUtils.showShort(getResources().getString(R.string.common_network_error));
        }
    }

    @Override
    public void getTaoBaoGoodsShopUrlFailed(String errorInfo) {
        if (isGoShop)
            ToastUtils.showShort(getResources().getString(R.string.common_network_error));
    }

    /**
     * The dialog is built once, so its text is set only on the first call, and later calls show it
     * again with the first reason. Its button finishes the activity.
     */
    private void showOffDialog(String reason) {
        if (mOffDialog == null) {
            mOffDialog = new BaseDialog(this, R.layout.dialog_off_layout);
            mOffDialog.setText(R.id.tips_dialog_content, reason);
            mOffDialog.setText(R.id.tips_dialog_btn_cancel, "\u77e5\u9053\u4e86");
            mOffDialog.onClick(R.id.tips_dialog_btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mOffDialog.show();
    }

    @Override
    public void addTaoBaoBuyRecordSucceed(DataObj dataObj) {
        // true moves on to the auth check with the pid's last underscore part. false closes the
        // jump dialog and shows the server message or the network toast. Any other payload leaves
        // the dialog as it is.
        if (dataObj.getData() instanceof Boolean) {
            if ((boolean) dataObj.getData()) {
                try {
                    String[] pidStr=pid.split("_");
                    viewModel.getTaoBaoIsAuth(pidStr[pidStr.length-1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideTaoBaoDialog(false);
                ToastUtils.showShort(!TextUtils.isEmpty(dataObj.getMessage()) ? dataObj.getMessage() : getResources().getString(R.string.common_network_error));
            }
        }
    }

    @Override
    public void addTaoBaoBuyRecordFailed(String errorInfo) {
        hideTaoBaoDialog(false);
        LoadingDialogUtils.getInstance().dismissDialog();
        ToastUtils.showShort(errorInfo);
    }

    @Override
    public void getTaoBaoISAuthSucceed(DataObj dataObj) {
        // true means already authorised, so the jump dialog goes on to the goods page. false with
        // the store app installed logs in through the SDK; without the app the web auth URL is
        // fetched.
        if (dataObj.getData() instanceof Boolean) {
            if ((boolean) dataObj.getData()) {
                LoadingDialogUtils.getInstance().dismissDialog();
                if (dataBean != null) hideTaoBaoDialog(true);

            } else {
                if (ApkUtils.checkApkExist(this, "com.taobao.taobao")) {
                    hideTaoBaoDialog(true, 1);
                } else {
                    viewModel.getTaoBaoAuthInfo();
                }
            }
        }
    }

    /**
     * Created on first use and then reused, so its coupon info is the item's as read at creation.
     */
    private TaoBaoLoadingDialog dialogToTaoBao;

    @Override
    public void onPause() {
        // Dismisses the jump dialog whenever the activity leaves the foreground, including when
        // the goods page or the login screen opens.
        hideTaoBaoDialog(false);
        super.onPause();
    }

    private void showjumpToTaobaoDialog() {
        if (dialogToTaoBao == null) {
            dialogToTaoBao = new TaoBaoLoadingDialog(this);
            // Reads dataBean, so the item must be loaded before a buy starts.
            dialogToTaoBao.setCouponInfo(dataBean.getCouponAmount());
        }
        if (!dialogToTaoBao.isShowing()) dialogToTaoBao.show();
    }

    private void hideTaoBaoDialog(boolean show) {
        hideTaoBaoDialog(show, 0);
    }

    // show == true continues to Taobao (dialogType 0: goods page, otherwise SDK login) once the dialog timer is done
    private void hideTaoBaoDialog(boolean show, int dialogType) {
        try {
            if (dialogToTaoBao != null) {
                if (show) {
                    // A getTimes() count of 2 or more continues at once; otherwise a listener
                    // defers the same step to the dialog's timesUp callback.
                    if (dialogToTaoBao.getTimes() >= 2) {
                        if (dialogType == 0) {
                            TaoBaoDetailsHelper.getInstance().viewTaoBaoGoods(this, detailsUrl, dataBean.getTitle(), dataBean.getItemId(), pid);
                        } else {
                            goToTaoBaoSDKLogin();
                        }
                    } else {
                        dialogToTaoBao.setTimerTaskListener(new TaoBaoLoadingDialog.TimerTaskListener() {
                            @Override
                            public void timesUp() {
                                if (dialogType == 0) {
                                    TaoBaoDetailsHelper.getInstance().viewTaoBaoGoods(TaoBaoGoodsDetailsActivity.this,
                                            detailsUrl, dataBean.getTitle(), dataBean.getItemId(), pid);
                                } else {
                                    goToTaoBaoSDKLogin();
                                }
                            }
                        });
                    }
                } else {
                    if (dialogToTaoBao.isShowing()) dialogToTaoBao.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches fill the auth request from the SDK session and the app user id and send it,
     * and addTaoBaoAuthCodeSucceed then resumes the goods jump. A failed login closes both
     * dialogs.
     */
    public void goToTaoBaoSDKLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        TaoBaoAuthReq authReq = new TaoBaoAuthReq();
        if (alibcLogin.isLogin()) {
            authReq.setAccessToken(alibcLogin.getSession().topAccessToken);
            authReq.setTaobaoOpenUid(alibcLogin.getSession().openId);
            authReq.setTaobaoUserId(alibcLogin.getSession().userid);
            authReq.setTaobaoUserNick(alibcLogin.getSession().nick);
            authReq.setUserId(LoginUtils.getInstance().getUserId());
            viewModel.addTaoBaoAuthCode(authReq);
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    authReq.setAccessToken(alibcLogin.getSession().topAccessToken);
                    authReq.setTaobaoOpenUid(alibcLogin.getSession().openId);
                    authReq.setTaobaoUserId(alibcLogin.getSession().userid);
                    authReq.setTaobaoUserNick(alibcLogin.getSession().nick);
                    authReq.setUserId(LoginUtils.getInstance().getUserId());
                    viewModel.addTaoBaoAuthCode(authReq);
                }

                @Override
                public void onFailure(int i, String errorInfo) {
                    hideTaoBaoDialog(false);
                    LoadingDialogUtils.getInstance().dismissDialog();
                }
            });
        }

    }

    @Override
    public void getTaoBaoISAuthFailed(String errorInfo) {
        // Closes both dialogs and shows the generic network toast.
        LoadingDialogUtils.getInstance().dismissDialog();
        hideTaoBaoDialog(false);
        ToastUtils.showShort(getResources().getString(R.string.common_network_error));
    }

    @Override
    public void getTaoBaoAuthInfoSucceed(DataMsg dataObj) {
        LoadingDialogUtils.getInstance().dismissDialog();
        hideTaoBaoDialog(false);
        // A non-empty data string is the auth page URL, opened in TaoBaoAuthActivity with the item
        // title, item id and detailsUrl; an empty one shows the network toast.
        if (!TextUtils.isEmpty(dataObj.getData())) {
            Intent authIntent = new Intent(this, TaoBaoAuthActivity.class);
            authIntent.putExtra("title", dataBean.getTitle());
            authIntent.putExtra("url", dataObj.getData());
            authIntent.putExtra("detailsUrl", detailsUrl);
            authIntent.putExtra("goodsId", dataBean.getItemId());
            startActivity(authIntent);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.common_network_error));
        }
    }


    @Override
    public void getTaoBaoAuthInfoFailed(String errorInfo) {
        LoadingDialogUtils.getInstance().dismissDialog();
        hideTaoBaoDialog(false);
        ToastUtils.showShort(TextUtils.isEmpty(errorInfo) ? getResources().getString(R.string.common_network_error) : errorInfo);
    }


    @Override
    public void getTaoBaoShareInfoSucceed(DataTaoBaoShare dataTaoBaoShare) {
        LoadingDialogUtils.getInstance().dismissDialog();
        // The check requires the global code, which is the one passed on to sharing.
        if (dataTaoBaoShare.getData() == null || TextUtils.isEmpty(dataTaoBaoShare.getData().getGlobalTaoKouLing())) {
            ToastUtils.showShort("\u83b7\u53d6\u5206\u4eab\u6570\u636e\u5931\u8d25");
            return;
        }

        // Cached so later share taps skip the request.
        globalKouLing = dataTaoBaoShare.getData().getGlobalTaoKouLing();
        longKouLing = dataTaoBaoShare.getData().getIosTaoKouLing();
        buyUrl = dataTaoBaoShare.getData().getBuyUrl();
        jumpToShare();
    }

    private void jumpToShare() {
        Intent shareIntent = new Intent(this, TaoBaoShareActivity.class);
        shareIntent.putExtra("title", dataBean.getTitle());
        shareIntent.putExtra("sellPrice", String.valueOf(dataBean.getZkFinalPrice()));
        // handPrice is the final price minus the coupon amount, the same value as the shown sell
        // price.
        shareIntent.putExtra("handPrice", String.valueOf(dataBean.getZkFinalPrice() - dataBean.getCouponAmount()));
        shareIntent.putExtra("globalKouLing", globalKouLing);
        startActivity(shareIntent);
    }

    @Override
    public void getTaoBaoShareInfoFailed(String errorInfo) {
        // Closes the loading dialog and shows the server's error text.
        LoadingDialogUtils.getInstance().dismissDialog();
        ToastUtils.showShort(errorInfo);
    }

    @Override
    public void addTaoBaoAuthCodeSucceed(DataObj dataObj) {
        LoadingDialogUtils.getInstance().dismissDialog();
        try {
            // A null payload fails unboxing and a non-Boolean fails the cast; both land in the
            // catch and close the jump dialog.
            Boolean result = (Boolean) dataObj.getData();
            if (result) {
                ToastUtils.showShort("\u6dd8\u5b9d\u6388\u6743\u6210\u529f");
                hideTaoBaoDialog(true);
            } else {
                hideTaoBaoDialog(false);
                ToastUtils.showShort(dataObj.getMessage());
            }
        } catch (Exception e) {
            hideTaoBaoDialog(false);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the description open returns to the upper page instead of leaving.
        if (currentStatus == XZGSlideDetailsLayout.Status.OPEN) {
            viewBackToTop();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addTaoBaoAuthCodeFailed(String errorInfo) {
        // Closes both dialogs and shows the error text from the request.
        hideTaoBaoDialog(false);
        LoadingDialogUtils.getInstance().dismissDialog();
        ToastUtils.showShort(errorInfo);
    }

    @Override
    public void getPidSucceed(DataObj dataObj) {
        // Reads pid the same Gson-to-JSONObject way as the shop URL. With a pid, a pending buy
        // continues; otherwise the first details request goes out and isGetDetails is cleared.
        if (dataObj.getData() != null) {
            try {
                String jsonStr = new Gson().toJson(dataObj.getData());
                JSONObject object = new JSONObject(jsonStr);
                pid = object.optString("pid");
                if (!TextUtils.isEmpty(pid)) {
                    if (isGoBuy) goToBuy();
                    else if (isGetDetails) {
                        viewModel.getTaoBaoGoodsDetails(mParamsContainer.getThirdSkuId(), pid);
                        isGetDetails = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LoadingDialogUtils.getInstance().dismissDialog();
            }
        }
        // Loading is dismissed on every path, including right after the details request is sent.
        LoadingDialogUtils.getInstance().dismissDialog();
        // An empty or missing pid aborts: during a buy it closes the jump dialog with a toast,
        // otherwise it shows the dialog that finishes the screen.
        if (TextUtils.isEmpty(pid)) {
            if (isGoBuy) {
                hideTaoBaoDialog(false);
                ToastUtils.showShort(getResources().getString(R.string.network_exce_setting));
            } else {
                showOffDialog(getResources().getString(R.string.network_exce_setting));
            }
        }
    }

    @Override
    public void getPidFailed(String message) {
        hideTaoBaoDialog(false);
        LoadingDialogUtils.getInstance().dismissDialog();
        if (isGoBuy) {
            ToastUtils.showShort(getResources().getString(R.string.network_exce_setting));
        } else {
            showOffDialog(getResources().getString(R.string.network_exce_setting));
        }
        // Both flags are cleared so a later pid reply neither resumes a buy nor requests the
        // details again.
        isGoBuy = false;
        isGetDetails = false;
    }
}
