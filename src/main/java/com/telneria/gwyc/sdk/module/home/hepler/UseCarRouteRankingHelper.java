/*
 * Builds and drives a home-screen card that shows a weekly trip ranking. The constructor inflates
 * the card and wires a list whose rows can be liked. request() then fetches the caller's own
 * weekly standing, plus a company setting that shows or hides the card. The standing result is
 * stored and may add a header row describing the caller, and only after that is the ranking list
 * itself fetched. Liking a row stores the tapped position and the state to send in fields, which
 * the success callback reads to update that row locally.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.ranking.adapter.RouteRankingAdapter;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用车-行程排行
 */
public class UseCarRouteRankingHelper {

    /**
     * Views of the caller's header row. They are assigned only in getHeaderView(), so they stay
     * null until showWeekTopData() first adds a header.
     */
    private TextView tvTitle;
    private CircleImageView headCiv;
    private ImageView headIvRanking;
    private TextView headTvRankingNum;
    private TextView headTvName;
    private TextView headTvPost;
    private TextView headTvMileage;
    private ImageView headIvPraise;
    private TextView headTvPraiseNum;

    private RouteRankingAdapter routeRankingAdapter;

    private AppCompatActivity mActivity;
    private GwycHttpUtils mHttpUtils;
    private View contentView;
    /**
     * Latest weekly standing result. The header's praise click reads the caller's id from it.
     */
    private WeekTopBean.TopData mWeekTopBean;
    /**
     * Tapped row position and the like state to send (1 to like, 0 to unlike), held between the
     * row click and the success callback. A second tap before the reply overwrites both.
     */
    private int mPosition;
    private int mIsLike;

    /**
     * init() runs right away, so getContentView() already returns the card before request() is
     * called.
     */
    public UseCarRouteRankingHelper(AppCompatActivity activity, GwycHttpUtils httpUtils) {
        mActivity = activity;
        mHttpUtils = httpUtils;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_recommend_module_schedule_rank, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.tv_today_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) return;
                ActivityLauncher.viewRouteRankingActivity(mActivity, null);
            }
        });
        RecyclerView rvRanking = contentView.findViewById(R.id.rv_ranking);
        // With nested scrolling off, the list moves with the page that contains it instead of
        // scrolling on its own.
        rvRanking.setNestedScrollingEnabled(false);
        routeRankingAdapter = new RouteRankingAdapter(null);
        rvRanking.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvRanking.setAdapter(routeRankingAdapter);
        // Only views registered here pass their clicks to the child click listener below.
        routeRankingAdapter.addChildClickViewIds(R.id.ll_praise);
        routeRankingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RouteRankingBean.RankingData.RecordsData recordsData = (RouteRankingBean.RankingData.RecordsData) adapter.getItem(position);
            if (R.id.ll_praise == view.getId()) {
                mPosition = position;
                int isLike = recordsData.getIsLike();
                // Toggles the stored state: a row with isLike 1 sends 0, and any other value sends
                // 1.
                mIsLike = isLike == 1 ? 0 : 1;
                // The dialog is dismissed in showToPraiseUserData(), after the local row update,
                // or when the request fails.
                WaitingDialog.show(mActivity, "");
                mHttpUtils.getToPraiseUserData("WEEK", recordsData.getId(), String.valueOf(mIsLike), new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        showToPraiseUserData();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode, boolean isNetWorkError) {
                        WaitingDialog.dismiss();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showLocalToast(errorMessage);
                        }
                    }
                });
            }
        });
        // When the list has no rows, the adapter shows this view, whose button opens address
        // search. setHeaderWithEmptyEnable keeps any header row visible alongside it.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_empty_recommend_schedule_rank, null);
        emptyView.findViewById(R.id.bt_apply_for).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) return;
                ActivityLauncher.viewSearchAddressActivity(mActivity, null);
            }
        });
        routeRankingAdapter.setEmptyView2(emptyView);
        routeRankingAdapter.setHeaderWithEmptyEnable(true);
    }

    public void request() {
        if (mHttpUtils == null) return;
        // A result that arrives after the activity is destroyed is dropped. Failures are ignored,
        // so the card keeps whatever it showed before.
        mHttpUtils.getWeekTopData("", new BaseObserver<WeekTopBean.TopData>() {
            @Override
            public void onSuccess(WeekTopBean.TopData data) {
                if (mActivity == null || mActivity.isDestroyed()) return;
                showWeekTopData(data);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode, boolean isNetWorkError) {
            }
        });

        mHttpUtils.getCompanySetting(data -> {
            // Only this exact value shows the card. Any other value, including null, hides it.
            if ("app_route_rank_display_yes".equals(data.getApp_route_rank_display())) {
                setContentViewVisibility(View.VISIBLE);
            } else {
                setContentViewVisibility(View.GONE);
            }
        });
    }

    private void showWeekTopData(WeekTopBean.TopData data) {
        mWeekTopBean = data;
        WeekTopBean.TopData.MineData mine = null;
        // The header is touched only when both cover and mine are present; otherwise it is left as
        // it was. A sort of 1 to 3, or any negative value, removes the header. A sort of 0 or
        // above 3 shows it, e.g. sort 7 shows the text "7".
        if (data.getCover() != null && data.getMine() != null) {
            mine = data.getMine();
            if (3 >= mine.getSort() && mine.getSort() != 0) {
                if (routeRankingAdapter.hasHeaderLayout()) {
                    routeRankingAdapter.removeAllHeaderView();
                }
            } else {
                // The header is added once and reused, so the head fields keep pointing at the
                // same views on later refreshes.
                if (!routeRankingAdapter.hasHeaderLayout()) {
                    //添加头部布局
                    routeRankingAdapter.addHeaderView(getHeaderView());
                }
                Glide.with(mActivity)
                        .load(TextUtils.isEmpty(mine.getHeadUrl()) ? R.mipmap.gwycsdk_icon_default_head : mine.getHeadUrl())
                        .into(headCiv);
                if (0 == mine.getSort()) {
                    headTvRankingNum.setVisibility(View.GONE);
                    headIvRanking.setVisibility(View.INVISIBLE);
                } else {
                    if (3 < mine.getSort()) {
                        headTvRankingNum.setText(String.valueOf(mine.getSort()));
                        headTvRankingNum.setVisibility(View.VISIBLE);
                        headIvRanking.setVisibility(View.INVISIBLE);
                    } else {
                        headTvRankingNum.setVisibility(View.GONE);
                        headIvRanking.setVisibility(View.VISIBLE);
                        // Starts from the third-place icon and swaps it for sort 1 or 2, so sort 2
                        // loads gwycsdk_icon_ranking_2.
                        int drawable = R.mipmap.gwycsdk_icon_ranking_3;
                        if (1 == mine.getSort()) {
                            drawable = R.mipmap.gwycsdk_icon_ranking_1;
                        } else if (2 == mine.getSort()) {
                            drawable = R.mipmap.gwycsdk_icon_ranking_2;
                        }
                        Glide.with(mActivity).load(drawable).into(headIvRanking);
                    }
                }
                // The icon depends on the likes the caller has received (likeCount > 0), not on
                // whether the caller liked anyone.
                Glide.with(mActivity)
                        .load(mine.getLikeCount() > 0 ? R.drawable.gwycsdk_icon_praise_yes : R.drawable.gwycsdk_icon_praise_no)
                        .into(headIvPraise);
                headTvName.setText(mine.getUserName() + "（我）");
                headTvMileage.setText(mine.getMileage() == null ? "0km" : mine.getMileage() + "km");
                headTvMileage.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                headTvPraiseNum.setText(String.valueOf(mine.getLikeCount()));
            }
        }
        // The list request is sent only after the standing has been handled, even when no header
        // was added, so the header choice is made first.
        if (mHttpUtils == null) return;
        mHttpUtils.getRouteRankingData("", "1", new BaseObserver<RouteRankingBean.RankingData>() {
            @Override
            public void onSuccess(RouteRankingBean.RankingData data) {
                if (routeRankingAdapter == null) return;
                // An empty list removes the header, which leaves the empty view on its own. A null
                // result clears the list through setList(null).
                if ((data == null || data.getRecords().size() == 0)) {
                    if (routeRankingAdapter.hasHeaderLayout()) {
                        routeRankingAdapter.removeAllHeaderView();
                    }
                }
                routeRankingAdapter.setList(data == null ? null : data.getRecords());
            }

            @Override
            public void onFailure(String errorMessage, int errorCode, boolean isNetWorkError) {

            }
        });
    }

    /**
     * Builds the header from the same item layout the list rows use, and binds the head fields to
     * its views.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_item_route_ranking, null);
        headCiv = view.findViewById(R.id.civ_head);
        headIvRanking = view.findViewById(R.id.iv_ranking);
        headTvRankingNum = view.findViewById(R.id.tv_ranking_num);
        headTvName = view.findViewById(R.id.tv_name);
        headTvPost = view.findViewById(R.id.tv_post);
        headTvMileage = view.findViewById(R.id.tv_mileage);
        headIvPraise = view.findViewById(R.id.iv_praise);
        headTvPraiseNum = view.findViewById(R.id.tv_praise_num);
        view.findViewById(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) return;
                // Acts only once a standing containing mine has arrived. It passes the caller's id
                // to the launched screen.
                if (mWeekTopBean == null) return;
                WeekTopBean.TopData.MineData mine = mWeekTopBean.getMine();
                if (mine == null) return;
                ActivityLauncher.viewLikeMeUserListActivity(mActivity, mine.getId());
            }
        });
        return view;
    }

    /**
     * Applies the like locally instead of refetching the list. Example: likeCount 5 with mIsLike 1
     * becomes 6, and likeCount 0 with mIsLike 0 stays at 0 because of the clamp. The waiting
     * dialog is closed last.
     */
    final void showToPraiseUserData() {
        if (routeRankingAdapter == null) return;
        RouteRankingBean.RankingData.RecordsData recordsData = routeRankingAdapter.getItem(mPosition);
        recordsData.setIsLike(mIsLike);
        int count = mIsLike == 1 ? recordsData.getLikeCount() + 1 : recordsData.getLikeCount() - 1;
        recordsData.setLikeCount(count < 0 ? 0 : count);
        routeRankingAdapter.setData(mPosition, recordsData);
        WaitingDialog.dismiss();
    }

    /**
     * Callers in this file pass View.VISIBLE or View.GONE. The call does nothing if no view was
     * inflated.
     */
    public void setContentViewVisibility(@Visibility int visibility) {
        if (contentView == null) return;
        contentView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Calls destroy() on the HTTP helper given to the constructor. The views and the adapter are
     * left untouched.
     */
    public void destroy() {
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }

    /**
     * A marker annotation that is kept only in source. It lists no allowed values, so it does not
     * restrict what is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }
}
