/*
 * Shows a two-column grid of Taobao goods that the view model fetches page by page, with a header
 * that scrolls away as the list scrolls. initView finds the views, sets the load-more listener and
 * the adapter, and creates the view model. initListener subscribes to the view model's LiveData
 * and loadData asks for the first page, so both rely on initView having run first. The page
 * counter is shared by the load-more listener and the observer, and the observer clears the list
 * only when the counter is 1. A give-up-touch listener is exposed for a StickyScrollView that
 * hosts this fragment.
 */
package com.telneria.xshop;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.StickyScrollView;
import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.adapter.TaoBaoSearchGoodsListAdapter;
import com.telneria.xshop.model.XShopChannelDataViewModel;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class XShopTaoBaoChannelFragment extends BaseFragment {

    private XShopChannelDataViewModel viewModel;
    private RecyclerView mRcvList;

    private TaoBaoSearchGoodsListAdapter mTBAdapter;
    private List<TaoBaoGoodsModel.DataBean> mTBDatas;

    private ImageView mIvBg;

    /**
     * Starts at 1 and only grows: the load-more listener advances it before each request, and the
     * shown code never resets it.
     */
    private int page = 1;
    private int pageSize = 10;

    private SmartRefreshLayout mSmartRefreshLayout;
    private GridLayoutManager layoutManager;
    private LinearLayout ll_header;
    /**
     * hgt is the header's scroll limit, 250 until the real measured height arrives; distance is
     * the running sum of the list's vertical scroll deltas.
     */
    int hgt = 250;
    int distance = 0;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xshop_fragment_channel, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBg = findViewById(R.id.xshop_iv_channel_bg);
        mRcvList = findViewById(R.id.xshop_rcv_data_list);
        ll_header = findViewById(R.id.ll_header);
        // Posting defers the read until after layout, because the measured height is still 0
        // before the header has been measured.
        ll_header.post(new Runnable() {
            @Override
            public void run() {
                hgt = ll_header.getMeasuredHeight();
            }
        });

        mSmartRefreshLayout = findViewById(R.id.xshop_channel_refresh_layout);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced first, so the request asks for the next page (1 becomes
                // 2 on the first load-more).
                page++;
                viewModel.getTaoBaoGoodsList(page, pageSize);
            }
        });

        mIvBg.setBackgroundResource(R.mipmap.xshop_bg_ziying_channel);
        mTBDatas = new ArrayList<>();

        layoutManager = new GridLayoutManager(getContext(), 2);
        mRcvList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Spacing depends on adapter position minus one: position 1 gives 0, so left 10dp
                // and right 5dp; position 2 gives 1, so left 5dp and right 10dp; position 0 gives
                // -1 % 2 == -1 in Java, which takes the else branch.
                if ((parent.getChildAdapterPosition(view)-1) % 2 == 0) {
                    //偶数个-----向右移动
                    outRect.left = PixUtils.dp2px(10);
                    outRect.right = PixUtils.dp2px(5);
                } else {
                    outRect.left = PixUtils.dp2px(5);
                    outRect.right = PixUtils.dp2px(10);
                }
                // 5dp above and below each item leaves a 10dp gap between rows.
                outRect.top = PixUtils.dp2px(5);
                outRect.bottom = PixUtils.dp2px(5);
            }
        });
        mRcvList.setLayoutManager(layoutManager);
        mTBAdapter = new TaoBaoSearchGoodsListAdapter(R.layout.item_taobao_goods_list_grid, mTBDatas);

        mRcvList.setAdapter(mTBAdapter);

        viewModel = new XShopChannelDataViewModel(getContext());
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.mTaoBaoData.observe(this, new Observer<List<TaoBaoGoodsModel.DataBean>>() {
            @Override
            public void onChanged(List<TaoBaoGoodsModel.DataBean> taoBaoData) {
                // Loading stops and the dialog closes on every emission, whether or not data came
                // back.
                mSmartRefreshLayout.finishLoadMore();
                LoadingDialogUtils.getInstance().dismissDialog();
                if (taoBaoData != null && taoBaoData.size() > 0) {
                    // Only the first page replaces the list; later pages are appended after the
                    // existing items.
                    if (page == 1) {
                        mTBDatas.clear();
                    }
                    mTBDatas.addAll(taoBaoData);
                    mTBAdapter.notifyDataSetChanged();
                } else {
                    // A null or empty result marks the end, so no more load-more requests are
                    // triggered.
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        mRcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header follows the accumulated scroll up to hgt. With hgt 250 and three
                // scrolls of dy 100, distance is 300 and the header's scrollY is clamped to 250.
                distance += dy;
                if (distance <= hgt) {
                    ll_header.setScrollY(distance);
                } else {
                    ll_header.setScrollY(hgt);
                }

                int pos = 0;
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    //这里用的是 findFirstCompletelyVisibleItemPosition
                    pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
                // Once item 0 is fully visible again, the sum is reset so the header returns to
                // its resting position. A value of -1, meaning no item is fully visible, does not
                // reset it.
                if (pos == 0) {
                    distance = 0;
                    ll_header.setScrollY(distance);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mSmartRefreshLayout.setEnableLoadMore(true);
        LoadingDialogUtils.getInstance().showDialog(getContext());
        viewModel.getTaoBaoGoodsList(page, pageSize);
    }

    private StickyScrollView.GiveUpTouchEventListener mGiveUpTouchEventListener = new StickyScrollView.GiveUpTouchEventListener() {

        @Override
        public boolean giveUpTouchEvent(MotionEvent event) {
            // Reports true only when item 0 is the first visible item and the list cannot scroll
            // further up, so the host scroll view can take the gesture.
            if (layoutManager.findFirstVisibleItemPosition() == 0 && !mRcvList.canScrollVertically(-1)) {
                return true;
            }
            return false;
        }
    };

    public StickyScrollView.GiveUpTouchEventListener getGiveUpTouchEventListener() {
        return mGiveUpTouchEventListener;
    }
}
