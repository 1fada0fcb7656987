/*
 * Feeds a ViewPager with a compact page per route, showing only the start address and a numbered
 * route label, and styles it from a parallel list of RouteChooseState flags. setPagerData must
 * come first: it stores the routes, builds one state per route with the first chosen and all
 * complete, resets the chosen index and refreshes. setItemState and setItemIsCompile edit those
 * states. Because getItemPosition reports every page as gone, each refresh rebuilds all pages from
 * the current state. Delete taps reach the listener's onLittleDelete with the page index.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class RoutePagerLittleAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Routes shown, one page each; kept by reference from setPagerData.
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
     * ButterKnife rebinds these for each page instantiated, so they refer to the latest inflated
     * page; styling has to happen right after the bind.
     */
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
     * changed in place by the setters.
     */
    private List<RouteChooseState> mRouteChooseStateList;

    public RoutePagerLittleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 返回条目，要将条目真正加载出来
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 加载view布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_route_pager_little_adapter, null);
        // Must come before the view fields are used, or they still point at the previous page.
        ButterKnife.bind(this, view);

        // With no data the empty page is still added to the container.
        if (mList != null && mList.size() != 0) {
            ApprovalRouteBean.ApprovalBean.RouteData route = mList.get(position);
            tvAddress.setText(route.getStartAddress());
            // The label counts from 1, so index 0 shows 行程1.
            tvRouteNum.setText("行程" + (position + 1));

            if (mRouteChooseStateList != null && mRouteChooseStateList.size() != 0) {
                // Expects a state at this index, which holds when both lists come from the same
                // setPagerData call.
                changeItemState(mRouteChooseStateList.get(position));
            }
        }

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    // Because every refresh rebuilds all pages, this captured index follows
                    // changes made through the adapter.
                    mOnItemDeleteListener.onLittleDelete(position);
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
        // Chosen pages ignore completeness; only unchosen ones show the complete or incomplete
        // background.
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
        // Reporting POSITION_NONE makes notifyDataSetChanged recreate every page, so state changes
        // are redrawn.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * 设置数据
     */
    public void setPagerData(List<ApprovalRouteBean.ApprovalBean.RouteData> pagerData) {
        mList = pagerData;
        List<RouteChooseState> routeChooseStateList = new ArrayList<>();
        // Example: two routes give the states chosen/complete and unchosen/complete.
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
        mChoosePosition = 0;

        notifyDataSetChanged();
    }

    public void setItemState(int forPosition) {
        // Chooses only forPosition and clears every other state; an index outside the list leaves
        // none chosen.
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
        // Does nothing before data is set; the new flag shows only while that page is unchosen.
        if (mRouteChooseStateList != null && mRouteChooseStateList.size() != 0) {
            mRouteChooseStateList.get(forPosition).setComplete(isAllow);

            notifyDataSetChanged();
        }
    }

    public ApprovalRouteBean.ApprovalBean.RouteData getChooseRoute() {
        // Null when there are no routes.
        if (mList != null && mList.size() != 0) {
            return mList.get(mChoosePosition);
        }
        return null;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onLittleDelete(int position);
    }
}
