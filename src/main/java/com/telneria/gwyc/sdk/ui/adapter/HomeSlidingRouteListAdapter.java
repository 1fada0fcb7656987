/*
 * Shows one row per route category on the home screen, each with a counted title and a
 * horizontally scrolling list of that category's trips. repalaceData filters the categories and
 * hands them to the base adapter. onBindViewHolder then builds a RouteHomeItemAdapter for each row
 * and records the row's inner list in rvs. Every inner list snaps to a whole item through
 * RvOnScrollListener, and end forwards a tag to the adapter registered through
 * setRouteHomeItemAdapter.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.ui.home.RouteHomeItemAdapter;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;
import com.telneria.gwyc.sdk.utils.view.recycleview.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class HomeSlidingRouteListAdapter extends SlidingHeightItemAdapter<HomeSlidingRouteListAdapter.ItemViewHolder, DataRouteListHome.DataBean> {

    private Context context;
    private RouteHomeItemAdapter routeHomeItemAdapter;
    /**
     * Inner lists seen while binding, kept without duplicates; it is null until repalaceData runs,
     * so binding relies on repalaceData having been called first.
     */
    private List<CustomRecycleView> rvs;

    public HomeSlidingRouteListAdapter(Context context) {
        this.context = context;
    }

    public void repalaceData(List<DataRouteListHome.DataBean> beans) {

        rvs = new ArrayList<>();

        List<DataRouteListHome.DataBean> beans_ = new ArrayList<>();
        if (beans != null) {
            for (DataRouteListHome.DataBean bean : beans) {
                // Categories whose total is zero get no row, and a null input yields an empty data
                // set instead of an error.
                if (bean.getTotal() != 0) {
                    beans_.add(bean);
                }
            }
        }
        this.setDatas(beans_);
    }

    @Override
    protected int getDataSize() {
        return super.getDataSize();
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.gwycsdk_list_item_route_home;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {

        return new ItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {

        DataRouteListHome.DataBean data = getItem(position);
        if (null == data) {
            return;
        }
        ItemViewHolder viewHolder = (ItemViewHolder) helper;

        if (data != null) {

            int state = data.getState();
            String title = "";
            // State 1 titles the row as trips awaiting application, 2 as trips awaiting travel,
            // and 3 or any other value as trips awaiting reimbursement.
            switch (state) {
                case 1:
                    title = "待申请行程";
                    break;
                case 2:
                    title = "待出行行程";
                    break;
                case 3:
                    title = "待报销行程";
                    break;
                default:
                    title = "待报销行程";
                    break;
            }
            // The total is appended in parentheses, so state 2 with a total of 5 shows the
            // awaiting-travel title followed by (5).
            viewHolder.listItemHomeRouteTitle.setText(title + "(" + data.getTotal() + ")");
            // A fresh inner adapter is built on every bind from the category's trips and state,
            // with this adapter passed in too.
            RouteHomeItemAdapter adapter = new RouteHomeItemAdapter(context, data.getData(), data.getState(), this);

            viewHolder.recyclerView.setAdapter(adapter);
            if (!rvs.contains(viewHolder.recyclerView)) {
                rvs.add(viewHolder.recyclerView);
            }
        }

    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.list_item_home_route_title)
        TextView listItemHomeRouteTitle;
        @BindView(R2.id.recycler_view)
        CustomRecycleView recyclerView;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {

            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);

            // The snapping listener casts the layout manager to LinearLayoutManager, so this must
            // stay a LinearLayoutManager or a subclass.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addOnScrollListener(new RvOnScrollListener());

        }

    }

    /**
     * Snaps a horizontal list to rest on a whole item once the user stops scrolling.
     */
    static class RvOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the settled state is handled, so snapping runs once per gesture, not while the
            // list is still moving.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean canScroll = manager.canScrollHorizontally();
                if (canScroll) {
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    View view = manager.findViewByPosition(firstVisibleItem);
                    View nextView = manager.findViewByPosition(firstVisibleItem + 1);
                    if (null == view) {
                        return;
                    }
                    // With no item after the first visible one, the list is pulled back onto the
                    // first visible item.
                    if (null == nextView) {
                        recyclerView.smoothScrollToPosition(firstVisibleItem);
                        return;
                    }

                    int ss2 = view.getRight();
                    int w = view.getMeasuredWidth();
                    int w2 = nextView.getMeasuredWidth();
                    int w2view = nextView.getWidth();

                    int screenWidth = ScreenUtils.getScreenWidth(recyclerView.getContext());
                    // Snap to the next item if more than half of it is visible
                    int toNext = screenWidth - ss2;
                    // toNext is the screen width left to the right of the first visible item. On a
                    // 1080-pixel screen, with that item ending at 700 and the next one 600 wide,
                    // toNext is 380, which is more than 300, so the list moves to the next item.
                    if (toNext > (w2) / 2) {
                        recyclerView.smoothScrollToPosition(firstVisibleItem + 1);
                    } else {
                        recyclerView.smoothScrollToPosition(firstVisibleItem);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v, BaseViewHolder helper, int position) {

    }

    /**
     * Only an adapter set here receives end calls; the per-row adapters created while binding are
     * not registered by themselves.
     */
    public void setRouteHomeItemAdapter(RouteHomeItemAdapter adapter) {
        this.routeHomeItemAdapter = adapter;
    }

    public void end(String tag) {
        if (null != routeHomeItemAdapter) {
            routeHomeItemAdapter.end(tag);
        }
    }
}
