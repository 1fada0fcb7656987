/*
 * Shows a weekly route ranking: a cover image and name, a header row with the signed-in user's own
 * rank, and a paged list of ranked users who can be liked or unliked. Every load goes through the
 * presenter in two steps. request() asks for the week's top data, and getWeekTopSuccess fills the
 * cover and header and only then asks for the ranking page, which updateUI either appends or swaps
 * in. The status and pageNum fields carry the kind of load across these asynchronous callbacks.
 * mPosition and mIsLike carry a pending like toggle until its success callback applies it to the
 * row and the header and posts an event.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.event.RankingEvent;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.ranking.adapter.RouteRankingAdapter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRouteRankingView;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.RouteRankingPresenter;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 线路排行榜
 *
 */
public class RouteRankingActivity extends BaseMvpActivity<RouteRankingPresenter> implements IRouteRankingView, OnRefreshLoadMoreListener {

    /**
     * Intent extra key for the week value; initData reads it once and passes it unchanged to both
     * presenter calls.
     */
    public static final String RANKING_WEEK = "rankingWeek"; // 排行周

    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1; // 加载更多
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2; // 下拉刷新
    /**
     * Which kind of load is in flight, set by onRefresh or onLoadMore before each request. The
     * success and failure callbacks read it to pick which spinner to stop and whether to append or
     * replace. It starts as refresh, so the first load from initData replaces the list.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.title_bar)
    LinearLayout titleBarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private String mWeek;

    private RouteRankingAdapter routeRankingAdapter;

    private CircleImageView headCiv;
    private ImageView headIvRanking;
    private TextView headTvRankingNum;
    private TextView headTvName, headTvPost, headTvMileage;
    private ImageView headIvPraise;
    private TextView headTvPraiseNum;

    /**
     * Last week-top response, null until the first success; the header click handlers check it
     * before reading the user's own entry.
     */
    private WeekTopBean mWeekTopBean;
    /**
     * One-based page number sent with the ranking request: refresh resets it to 1, load-more
     * raises it, and a failed load-more takes the rise back.
     */
    private int pageNum = 1;
    /**
     * Sent as a string; the end-of-list check in updateUI uses the literal 10 and so relies on
     * this value.
     */
    private String pageSize = "10";
    /**
     * Row and target like state of the toggle in flight, kept so toPraiseUserSuccess can apply the
     * change once the server replies.
     */
    private int mPosition = 0;
    private int mIsLike; // 1-点赞 0-取消赞

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_route_ranking;
    }

    @Override
    protected void configToolBar(View toolBarView, TextView titleView) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        BuriedPointUtils.saveBuriedPoint("carHome_weekRankingList_start");
        // Pads the title bar by the status bar height because the status bar is made transparent
        // next and the content draws beneath it.
        titleBarLayout.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarColorTransform(R.color.gwycsdk_color_f7f7f8)
                .init();

        if (intent != null) {
            mWeek = intent.getStringExtra(RANKING_WEEK);
        }

        // Starts with no data; rows arrive through setList or addData in updateUI.
        this.routeRankingAdapter = new RouteRankingAdapter(null);
        // Empty view with a button that opens address search; setHeaderWithEmptyEnable below keeps
        // the header row visible alongside it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_ranking_data, null);
        emptyView.findViewById(R.id.bt_apply_for).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                ActivityLauncher.viewSearchAddressActivity(RouteRankingActivity.this); // 跳转到搜索地址
            }
        });

        routeRankingAdapter.addChildClickViewIds(R.id.ll_praise);
        routeRankingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RouteRankingBean.RankingData.RecordsData recordsData = (RouteRankingBean.RankingData.RecordsData) adapter.getItem(position);
                int id = view.getId();
                if (R.id.ll_praise == id) {
                    // 点赞/取消赞
                    mPosition = position;
                    // Flips the row's current state: a row already liked (1) sends 0 to unlike,
                    // and any other value sends 1.
                    mIsLike = recordsData.getIsLike() == 1 ? 0 : 1;

                    showProgressDialog();
                    // Sends the period type, the row's id and the new state as "1" or "0";
                    // toPraiseUserSuccess or toPraiseFailure closes the dialog.
                    mPresenter.toPraiseUser("WEEK", recordsData.getId(), String.valueOf(mIsLike));
                    BuriedPointUtils.saveBuriedPoint("carHome_weekRankingList_likeClick");
                } else if (R.id.ll_item_clickable == id) {
                }
            }
        });

        routeRankingAdapter.setEmptyView2(emptyView);
        routeRankingAdapter.setHeaderWithEmptyEnable(true);
        routeRankingAdapter.addHeaderView(getHeaderView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(routeRankingAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(this);

        ivBg.setVisibility(ThemeModeUtils.getDarkModeStatus(this) ? View.GONE : View.VISIBLE);
        // 请求数据
        request();
    }

    // 当前用户排名header
    private View getHeaderView() {
        // Reuses the list row layout so the header lines up with the ranking rows; its views are
        // kept in fields for getWeekTopSuccess and toPraiseUserSuccess to fill.
        View itemRoot = LayoutInflater.from(this).inflate(R.layout.gwycsdk_item_route_ranking, null);
        headCiv = itemRoot.findViewById(R.id.civ_head);
        headIvRanking = itemRoot.findViewById(R.id.iv_ranking);
        headTvRankingNum = itemRoot.findViewById(R.id.tv_ranking_num);
        headTvName = itemRoot.findViewById(R.id.tv_name);
        headTvPost = itemRoot.findViewById(R.id.tv_post);
        headTvMileage = itemRoot.findViewById(R.id.tv_mileage);
        headIvPraise = itemRoot.findViewById(R.id.iv_praise);
        headTvPraiseNum = itemRoot.findViewById(R.id.tv_praise_num);

        // In the user's own row, tapping the like area opens the list of users who liked them
        // instead of toggling a like.
        itemRoot.findViewById(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if (mWeekTopBean == null) {
                    return;
                }

                WeekTopBean.TopData.MineData mine = mWeekTopBean.getData().getMine();
                if (mine == null) {
                    return;
                }

                ActivityLauncher.viewLikeMeUserListActivity(RouteRankingActivity.this, mine.getId());
            }
        });

        itemRoot.findViewById(R.id.ll_item_clickable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if (mWeekTopBean == null) {
                    return;
                }

                WeekTopBean.TopData.MineData mine = mWeekTopBean.getData().getMine();
                if (mine == null) {
                    return;
                }

                // Passes the signed-in user's id and avatar from UserHelper along with the id of
                // the user's own ranking entry.
                DataUserInfoBean.UserInfoBean userBean = UserHelper.getInstance().getUserInfo();
                ActivityLauncher.viewRouteWeekAnalysisActivity(RouteRankingActivity.this, userBean.getId(), userBean.getAvatar(), mine.getId());
            }
        });
        return itemRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据主题切换背景显示
        if (ThemeModeUtils.getDarkModeStatus(this)) {
            // 深色主题
            ivBg.setVisibility(View.GONE);
        } else {
            // 浅色主题
            ivBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuriedPointUtils.saveBuriedPoint("carHome_weekRankingList_end");
    }

    private void request() {
        // Always starts with the week-top request. The ranking page is requested only from
        // getWeekTopSuccess, so every refresh or load-more also refetches the header data.
        mPresenter.getWeekTop(mWeek);
    }

    @OnClick({R.id.iv_back, R.id.tv_settings})
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.tv_settings == id) {
            ActivityLauncher.viewRankingSetting(this);
        }
    }

    // 更新UI
    private void updateUI(RouteRankingBean value) {
        List<RouteRankingBean.RankingData.RecordsData> recordsDataList = value == null ? null : value.getData().getRecords();
        if (status == XREFRESHVIEW_STATUS_LOADMORE) { // 加载更多
            stopLoad();// 隐藏动画
            routeRankingAdapter.addData(recordsDataList);
        } else {
            stopRefresh();
            routeRankingAdapter.setList(recordsDataList);
        }

        // 上拉加载更多
        if (recordsDataList != null && recordsDataList.size() < 10) {
            // A page shorter than 10 rows is taken as the last one, so load-more is switched off.
            // For example, 7 rows on page 3 ends paging.
            smartRefresh.setEnableLoadMore(false);
        } else {
            // A full page turns load-more back on, which matters after a refresh that follows a
            // short page.
            smartRefresh.setEnableLoadMore(true);
        }
    }

    // 顶部刷新
    private void stopRefresh() {
        // smartRefresh becomes null once the view bindings are cleared; the check keeps a late
        // presenter callback from failing here.
        if (smartRefresh != null)
            smartRefresh.finishRefresh();
    }

    // 底部加载
    private void stopLoad() {
        if (smartRefresh != null)
            smartRefresh.finishLoadMore();
    }

    // 上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting; both failure callbacks undo this if the load
        // fails.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the next success replaces the whole list.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    // 排行榜数据请求成功
    @Override
    public void getRouteRankingSuccess(RouteRankingBean value) {
        hideProgressDialog();
        updateUI(value);
    }

    @Override
    public void getRouteRankingFailure(String desc) {
        hideProgressDialog();
        // Ends the refresh or load more animation and shows the server message.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            // Takes back the rise from onLoadMore so the next pull retries the same page. For
            // example, if page 2 fails, pageNum returns to 1 and the next load-more asks for 2
            // again.
            pageNum--;
        } else {
            stopRefresh();
        }
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, desc);
    }

    @Override
    public void getWeekTopSuccess(WeekTopBean value) {
        // 排行榜封面用户信息
        mWeekTopBean = value;
        // Shows the cover user's name and image, or a bundled background when the image URL is
        // empty.
        if (value.getData().getCover() != null) {
            tvName.setText(value.getData().getCover().getUserName());
            Glide.with(this).load(TextUtils.isEmpty(value.getData().getCover().getImgShow()) ?
                            R.drawable.gwycsdk_icon_ranking_bg : value.getData().getCover().getImgShow())
                    .into(ivBg);
        }

        // 当前用户排名信息
        if (value.getData().getMine() != null) {
            WeekTopBean.TopData.MineData data = value.getData().getMine();
            Glide.with(this).load(TextUtils.isEmpty(data.getHeadUrl()) ?
                            R.mipmap.gwycsdk_icon_default_head : data.getHeadUrl())
                    .into(headCiv);

            // 0 hides both the number and the medal, and anything above 3 shows the number as
            // text. The remaining values show a medal image: 1 and 2 have their own, and every
            // other value gets the third.
            if (0 == data.getSort()) {
                headTvRankingNum.setVisibility(View.GONE);
                headIvRanking.setVisibility(View.INVISIBLE);
            } else if (3 < data.getSort()) {
                headTvRankingNum.setText(String.valueOf(data.getSort()));
                headTvRankingNum.setVisibility(View.VISIBLE);
                headIvRanking.setVisibility(View.INVISIBLE);
            } else {
                headTvRankingNum.setVisibility(View.GONE);
                headIvRanking.setVisibility(View.VISIBLE);
                int ivResDrawableRes = 1 == data.getSort() ? R.mipmap.gwycsdk_icon_ranking_1 : 2 == data.getSort() ?
                        R.mipmap.gwycsdk_icon_ranking_2 : R.mipmap.gwycsdk_icon_ranking_3;
                Glide.with(this).load(ivResDrawableRes).into(headIvRanking);
            }

            // 点赞数图标/数量
            Glide.with(this).load(data.getLikeCount() > 0 ? R.drawable.gwycsdk_icon_praise_yes :
                    R.drawable.gwycsdk_icon_praise_no).into(headIvPraise);

            headTvName.setText(data.getUserName());
            // A null mileage shows as 0km; otherwise "km" is appended to the value, e.g. 12.5
            // becomes 12.5km.
            headTvMileage.setText(data.getMileage() == null ? "0km" : data.getMileage() + "km");
            headTvMileage.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b)); // 固定里程数颜色
            headTvPraiseNum.setText(String.valueOf(data.getLikeCount()));
        }

        // Second step of every load: the ranking page is requested only after the week-top data
        // succeeded, using the current pageNum.
        mPresenter.getRouteRankingInfo(mWeek, String.valueOf(pageNum), pageSize);
    }

    @Override
    public void getWeekTopFailure(String desc) {
        hideProgressDialog();
        // Same recovery as getRouteRankingFailure, since a failure here means the ranking page was
        // never requested.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            pageNum--;
        } else {
            stopRefresh();
        }
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, desc);
    }

    @Override
    public void toPraiseUserSuccess() {
        // Applies the toggle locally instead of reloading. The row at mPosition gets the new like
        // state, and its count moves by one but never below 0, e.g. unliking a row showing 0
        // leaves 0.
        RouteRankingBean.RankingData.RecordsData data = routeRankingAdapter.getItem(mPosition);
        data.setIsLike(mIsLike);
        int likeCount = mIsLike == 1 ? data.getLikeCount() + 1 : data.getLikeCount() - 1;
        if (likeCount < 0) {
            likeCount = 0;
        }

        // 判断被点赞的人是否是用户自己, 添加赞-点赞数+1 取消赞-点赞数-1
        String userId = UserHelper.getInstance().getUserId();
        // When the row is the signed-in user's own entry, the header's count and icon are updated
        // the same way so the two stay in step.
        if (!TextUtils.isEmpty(data.getUserId()) && data.getUserId().equals(userId)) {
            if (mWeekTopBean != null && mWeekTopBean.getData().getMine() != null) {
                WeekTopBean.TopData.MineData mine = mWeekTopBean.getData().getMine();
                int likeCountNum = mIsLike == 1 ? mine.getLikeCount() + 1 : mine.getLikeCount() - 1;
                if (likeCountNum < 0) {
                    likeCountNum = 0;
                }
                mine.setLikeCount(likeCountNum);
                headTvPraiseNum.setText(String.valueOf(likeCountNum));
                Glide.with(this).load(mine.getLikeCount() > 0 ? R.drawable.gwycsdk_icon_praise_yes :
                        R.drawable.gwycsdk_icon_praise_no).into(headIvPraise);
            }
        }

        data.setLikeCount(likeCount);
        // Replaces the row so the adapter redraws it with the new state and count.
        routeRankingAdapter.setData(mPosition, data);

        // 发送排行榜更新事件
        RankingEvent event = new RankingEvent();
        // Broadcasts a RankingEvent on the default EventBus so other subscribers can react to the
        // changed likes.
        EventBus.getDefault().post(event);

        hideProgressDialog();
    }

    @Override
    public void toPraiseFailure(String desc) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, desc);
    }

    @Override
    protected RouteRankingPresenter createPresenter() {
        // The presenter gets this activity as its IRouteRankingView and delivers the success and
        // failure callbacks above to it.
        return new RouteRankingPresenter(this);
    }
}
