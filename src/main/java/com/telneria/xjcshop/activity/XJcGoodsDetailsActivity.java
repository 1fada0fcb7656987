/*
 * Product detail screen split by a slide layout into a goods part and a details part. Two
 * title-bar tabs move between the parts, and the slide listener moves the tabs back, so the tabs
 * and the slide status stay in step both ways. The vertical scroll of the goods scroll view fades
 * the title-bar background in over 25dp and swaps the icon set at half opacity. initListener uses
 * backIconView, mSwitcherLayout and mScrolDetails, so findView, called from initView, must have
 * run first.
 */
package com.telneria.xjcshop.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.view.XZGSlideDetailsLayout;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slutils.PixUtils;
import com.telneria.xjcshop.R;
import com.telneria.common.base.help.ActionBarStatusChangedCallBack;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class XJcGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, XZGSlideDetailsLayout.OnSlideDetailsListener {

    private XZGSlideDetailsLayout mSwitcherLayout;
    private NestedScrollView mScrolDetails;
    private View v_status_bar;
    private ImageView backIconView, moreView, mPullArrowImageView;
    private TabLayout mTabLayoutTitleBar;
    private BNDBanner mBanner;
    private TextView mTvTitle, mTvJcPrice, mTvJyPrice, mTvAddress, mTvInStock, mTvSpec, mPullTextView;
    private RecyclerView mRcvRecommend;

    /**
     * Holds the absolute scrollY last reported, not a running sum. onStatucChanged reuses it to
     * rebuild the title-bar state.
     */
    private int totalDy;// 存储被消耗的Y值
    /**
     * Starts as CLOSE, which matches tab 0 being the first tab added.
     */
    private XZGSlideDetailsLayout.Status currentStatus = XZGSlideDetailsLayout.Status.CLOSE;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_xjc_goods_detail);
        findView();
        initTabLayoutTitleBar();
        v_status_bar.getLayoutParams().height = PixUtils.getNavigationBarHeight();
        UIUtils.fitSystemBar(this);
    }

    private void findView() {
        v_status_bar = findViewById(R.id.v_status_bar);
        // The spacer is hidden here, so the height set later in initView only matters if it is
        // shown again.
        v_status_bar.setVisibility(View.GONE);
        mSwitcherLayout = findViewById(R.id.sdl_switcher_layout);
        mScrolDetails = findViewById(R.id.nscroll_goods_details);
        backIconView = findViewById(R.id.iv_back_icon);
        mTabLayoutTitleBar = findViewById(R.id.tl_title_bar_tab);
        moreView = findViewById(R.id.iv_more);
        mBanner = findViewById(R.id.banner);
        mTvTitle = findViewById(R.id.tv_title);
        mTvJcPrice = findViewById(R.id.tv_jcPrice);
        mTvJyPrice = findViewById(R.id.tv_jyPrice);
        mTvAddress = findViewById(R.id.tv_address);
        mTvInStock = findViewById(R.id.tv_is_in_stock);
        mTvSpec = findViewById(R.id.tv_specification);
        mRcvRecommend = findViewById(R.id.rcv_jc_details_recommend_goods);
        mPullArrowImageView = findViewById(R.id.iv_pull_arrow);
        mPullTextView = findViewById(R.id.tv_pull_text);
    }

    private void initTabLayoutTitleBar() {
        // Tab order matters: position 0 closes the slide layout and position 1 opens it.
        // onStatucChanged selects tabs by these same indexes.
        mTabLayoutTitleBar.addTab(mTabLayoutTitleBar.newTab().setText("商品"));
        mTabLayoutTitleBar.addTab(mTabLayoutTitleBar.newTab().setText("详情"));
        mTabLayoutTitleBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Tab.select() from onStatucChanged also reaches this method when the tab changes.
                // It then asks again for the state the layout has just reached.
                int position = tab.getPosition();
                if (position == 0) {// 商品
                    mSwitcherLayout.smoothClose(true);
                } else if (position == 1) {
                    mSwitcherLayout.smoothOpen(true);
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.ll_detail_kf).setOnClickListener(this);
        findViewById(R.id.ll_detail_shopcart).setOnClickListener(this);
        findViewById(R.id.tv_add_shopcart).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        findViewById(R.id.tv_Inquiry).setOnClickListener(this);

        backIconView.setOnClickListener(this);
        mSwitcherLayout.setOnSlideDetailsListener(this);// 滑动监听
        mScrolDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY 是垂直方向的滚动位置
                totalDy = scrollY;
                // Passing true fades the background over the 25dp range instead of making it fully
                // opaque at once.
                switchActionBarStatus(scrollY, true);
            }
        });
        mSwitcherLayout.setCanScroll(false);
    }

    private void switchActionBarStatus(int dy, boolean isAddScroll) {
        int colorId = R.color.white;
        // When isAddScroll is false, maxDistance becomes 0. A scrollY of 0 or more is never below
        // 0, so the fully shown branch runs, and the division by maxDistance is never reached.
        int maxDistance = PixUtils.dp2px(25);
        if (!isAddScroll) {
            maxDistance = 0;
        }
        switchActionBarStatus(dy, maxDistance, colorId, new ActionBarStatusChangedCallBack() {
            @Override
            public void onActionBarBackgroundShown() {
                backIconView.setImageResource(R.mipmap.icon_toolbar_back);
                moreView.setImageResource(R.mipmap.icon_title_menu_default);
                mTabLayoutTitleBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionBarBackgroundHidden() {
                backIconView.setImageResource(R.mipmap.icon_title_back);
                moreView.setImageResource(R.mipmap.icon_title_menu);
                mTabLayoutTitleBar.setVisibility(View.GONE);
            }

            @Override
            public void currentAlpha(int alpha) {
            }
        });
    }

    /**
     * @param currentDistance the current scroll distance.
     * @param maxDistance     the max scroll distance.
     * @param alphaColor      color resource id of the title bar background.
     * @param callBack        callback.
     */
    protected void switchActionBarStatus(final int currentDistance, final int maxDistance,
                                         final int alphaColor, final ActionBarStatusChangedCallBack callBack) {
        View barSelect = findViewById(R.id.ll_title_bar);
        barSelect.setBackgroundColor(getResources().getColor(alphaColor));
        if (currentDistance < maxDistance) {
            // The integer division runs before Math.round, so round has no fraction to act on. For
            // example, with maxDistance 75px, a scroll of 40 gives 10200/75 = 136, above 127.5, so
            // the bar is shown. A scroll of 30 gives 7650/75 = 102, so it is hidden.
            int currAlpha = Math.round(currentDistance * 255 / maxDistance);
            // Half of 255 is the switch point. Above it the toolbar icons are used and the tabs
            // become visible; at or below it the title icons are used and the tabs are GONE.
            if (currAlpha > 127.5) {
                callBack.onActionBarBackgroundShown();
            } else {
                callBack.onActionBarBackgroundHidden();
            }
            callBack.currentAlpha(currAlpha);
            Drawable drawableBg = barSelect.getBackground();
            drawableBg.setAlpha(currAlpha);
        } else {
            // Reached when the scroll is at or past maxDistance, or when maxDistance is 0. The bar
            // is then fully opaque with the tabs visible.
            callBack.onActionBarBackgroundShown();
            callBack.currentAlpha(255);
            Drawable drawableBg = barSelect.getBackground();
            drawableBg.setAlpha(255);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_icon) {
            finish();
        } else if (v.getId() == R.id.ll_detail_kf) {

        } else if (v.getId() == R.id.ll_detail_shopcart) {
            // 购物车

        } else if (v.getId() == R.id.tv_add_shopcart) {
            // 加入购物车

        } else if (v.getId() == R.id.tv_buy_now) {
            // 立即购买

        } else if (v.getId() == R.id.tv_Inquiry) {
            // 在线询价

        }
    }

    /**
     * 当状态改变时
     *
     * @param currentStatus current status.
     */
    @Override
    public void onStatucChanged(XZGSlideDetailsLayout.Status currentStatus) {
        // OPEN selects the details tab, turns the arrow 180 degrees and makes the bar fully
        // opaque. Any other status selects the goods tab and fades the bar again from the stored
        // totalDy.
        this.currentStatus = currentStatus;
        if (currentStatus == XZGSlideDetailsLayout.Status.OPEN) {
            // The tab-count check keeps getTabAt(1) in range; requireNonNull would throw if it
            // still returned null.
            if (mTabLayoutTitleBar != null && mTabLayoutTitleBar.getTabCount() > 1) {
                Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(1)).select();
            }
            if (mPullArrowImageView != null) mPullArrowImageView.setRotation(180);
            if (mPullTextView != null) mPullTextView.setText("下拉收起图文详情");
            // False sets maxDistance to 0, so the bar is fully opaque whatever totalDy holds.
            switchActionBarStatus(totalDy, false);
        } else {
            if (mTabLayoutTitleBar != null && mTabLayoutTitleBar.getTabCount() > 0) {
                Objects.requireNonNull(mTabLayoutTitleBar.getTabAt(0)).select();
            }
            if (mPullArrowImageView != null) mPullArrowImageView.setRotation(0);
            if (mPullTextView != null) mPullTextView.setText("上拉查看图文详情");
            // True restores the 25dp fade, so the bar matches the goods part's current scroll
            // position.
            switchActionBarStatus(totalDy, true);
        }
    }

}
