/*
 * Feeds a ViewPager with one page per route, showing the start time, start address and a numbered
 * route label, and styles each page from a parallel list of RouteChooseState flags. setPagerData
 * must run first: it stores the routes, builds one state per route with the first chosen and all
 * marked complete, and refreshes. setItemState and setItemIsCompile then edit those states.
 * Because getItemPosition reports every page as gone, each notifyDataSetChanged makes the
 * ViewPager destroy and rebuild every page from the current state. Taps on a page's delete area go
 * to the registered OnItemDeleteListener with that page's index.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.RouteChooseState;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Routes shown, one page each; kept by reference from setPagerData, so the caller's list is
     * the one read here.
     */
    private List<ApprovalRouteBean.ApprovalBean.RouteData> mList;
    /**
     * Index returned by getChooseRoute. setItemState changes it; setPagerData resets it to 0.
     */
    private int mChoosePosition = 0;
    /**
     * Optional; while null, delete taps do nothing.
     */
    private OnItemDeleteListener mOnItemDeleteListener;

    /**
     * ButterKnife rebinds these on every instantiateItem call, so they point into the most
     * recently inflated page; changeItemState relies on that and must run right after the bind.
     */
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.ll_is_complete)
    LinearLayout llIsComplete;
    @BindView(R2.id.tv_route_num)
    TextView tvRouteNum;
    @BindView(R2.id.ll_route)
    LinearLayout llRoute;
    @BindView(R2.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Selection and completeness per route, index-aligned with mList; rebuilt by setPagerData and
     * changed in place by setItemState and setItemIsCompile.
     */
    private List<RouteChooseState> mRouteChooseStateList;

    public RoutePagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 返回条目，要将条目真正加载出来
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 加载view布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_route_pager_adapter, null);
        // The bind must come before any use of the view fields below, which otherwise still refer
        // to the previously inflated page.
        ButterKnife.bind(this, view);

        // With no data the page is still inflated and added, just left unfilled.
        if (mList != null && mList.size() != 0) {
            ApprovalRouteBean.ApprovalBean.RouteData route = mList.get(position);
            // The time is reformatted for display and set only when present; otherwise the
            // layout's own text stays.
            if (!TextUtils.isEmpty(route.getStartTime())) {
                String s = FormatDataUtil.dateFormatNOSS_FORMAT_DATE_YYYY_MM_DD(route.getStartTime());
                tvTime.setText(s);
            }
            tvAddress.setText(route.getStartAddress());
            // The label counts from 1, so the page at index 0 reads 行程1.
            tvRouteNum.setText("行程" + (position + 1));

            if (mRouteChooseStateList != null && mRouteChooseStateList.size() != 0) {
                // Expects a state entry at this index, which holds when both lists come from the
                // same setPagerData call.
                changeItemState(mRouteChooseStateList.get(position));
            }
        }

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    // position is the index this page was built for; every refresh rebuilds all
                    // pages, so it follows the index after each change made through the adapter.
                    mOnItemDeleteListener.onDelete(position);
                }
            }
        });


        // 将当前view添加到ViewPager内
        container.addView(view);

        return view;
    }

    /**
     * 切换item布局背景色
     */
    private void changeItemState(RouteChooseState chooseState) {
        // A chosen page gets the highlighted style whatever its completeness; only unchosen pages
        // show whether the route is complete.
        if (chooseState.isChoose()) {
            llRoute.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_ab_common_3dp_5d72c1));
            tvRouteNum.setTextColor(mContext.getResources().getColor(R.color.theme_white));
            llIsComplete.setBackground(mContext.getResources().getDrawable(R.mipmap.gwycsdk_icon_arrows_bg));
        } else {
            llRoute.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_ab_common_3dp_ebebed));
            tvRouteNum.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_878890));
            if (!chooseState.isComplete()) {
                llIsComplete.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_ab_common_6dp_e57170_and_white));
            } else {
                llIsComplete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ra6_white));
            }
        }
    }

    /**
     * 返回在ViewPager中共有多少个条目
     */
    @Override
    public int getCount() {
        return (mList != null && mList.size() != 0) ? mList.size() : 0;
    }

    /**
     * 判断view代表的条目和遍历到的条目是否是同一个
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 将条目对象在ViewPager内移除
     *
     * @param container ViewPager
     * @param position  要删除条目的索引
     * @param object    要删除的条目
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged recreates all
        // of them and the new styles become visible.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * 设置数据
     */
    public void setPagerData(List<ApprovalRouteBean.ApprovalBean.RouteData> pagerData) {
        mList = pagerData;
        mChoosePosition = 0;
        // Example: three routes give the states chosen/complete, unchosen/complete and
        // unchosen/complete.
        List<RouteChooseState> routeChooseStateList = new ArrayList<>();
        for (int i = 0; i < pagerData.size(); i++) {
            RouteChooseState chooseState = new RouteChooseState();
            if (i == 0) {
                chooseState.setChoose(true);
            } else {
                chooseState.setChoose(false);
            }
            chooseState.setComplete(true);
            routeChooseStateList.add(chooseState);
        }
        mRouteChooseStateList = routeChooseStateList;

        notifyDataSetChanged();
    }

    public void setItemState(int forPosition) {
        // Only forPosition is marked chosen and every other state is cleared; an index outside the
        // list leaves all states unchosen.
        mChoosePosition = forPosition;
        for (int i = 0; i < mRouteChooseStateList.size(); i++) {
            if (i == forPosition) {
                mRouteChooseStateList.get(i).setChoose(true);
            } else {
                mRouteChooseStateList.get(i).setChoose(false);
            }
        }

        notifyDataSetChanged();
    }

    public void setItemIsCompile(int forPosition, boolean isAllow) {
        // Ignored before any data is set; otherwise only the completeness flag changes, and it
        // shows only on unchosen pages.
        if (mRouteChooseStateList != null && mRouteChooseStateList.size() != 0) {
            mRouteChooseStateList.get(forPosition).setComplete(isAllow);

            notifyDataSetChanged();
        }
    }

    public ApprovalRouteBean.ApprovalBean.RouteData getChooseRoute() {
        // Returns null when there are no routes.
        if (mList != null && mList.size() != 0) {
            return mList.get(mChoosePosition);
        }
        return null;
    }

    public List<RouteChooseState> getRouteChooseList() {
        // Returns the adapter's own list, so the caller's edits change what the pages draw on the
        // next refresh; an empty list is reported as null.
        if (mRouteChooseStateList != null && mRouteChooseStateList.size() != 0) {
            return mRouteChooseStateList;
        }
        return null;
    }

    public List<ApprovalRouteBean.ApprovalBean.RouteData> getData() {
        return mList;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onDelete(int position);
    }
}
