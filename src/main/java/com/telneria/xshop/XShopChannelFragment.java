/*
 * Shows one goods channel as a two-column grid under a header row and pages through it with a
 * scroll id. initView builds the list, adapter and view model. loadData shows a loading dialog and
 * requests the first page. In initListener, the mData observer appends the goods items and
 * mDataScrollId stores the cursor that each load-more call sends back. initListener and loadData
 * use viewModel and mAdapter, so initView must run before them. A scroll listener slides ll_header
 * up by the scrolled distance, capped at its measured height.
 */
package com.telneria.xshop;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.StickyScrollView;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.adapter.TaoBaoSearchGoodsListAdapter;
import com.telneria.xshop.adapter.XShopChannelGoodsListAdapter;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.XShopChannelDataViewModel;
import com.telneria.xshop.model.response.DataMallGoodsList;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class XShopChannelFragment extends BaseFragment {

    private ImageView mIvBg;

    private RecyclerView mRcvList;
    private GridLayoutManager layoutManager;
    private List<XShopChannelGoodsListAdapter.ChannelMultipleItem> mDatas;
    private List<TaoBaoGoodsModel.DataBean> mTBDatas;
    private TaoBaoSearchGoodsListAdapter mTBAdapter;
    private XShopChannelGoodsListAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Cursor for the next page. It stays empty until the view model reports one, and while it is
     * empty each non-empty response rebuilds the list from the header.
     */
    private String scrollId;
    private XShopChannelDataViewModel viewModel;
    private String channelId;
    private LinearLayout ll_header;

    /**
     * Cap on how far ll_header slides up. It stays 250 until the posted measurement in initView
     * replaces it with the header's real height.
     */
    int hgt = 250;
    /**
     * Running sum of vertical scroll since the list was last fully back at item 0.
     */
    int distance = 0;

    public XShopChannelFragment() {
    }

    /**
     * The channel id is kept in the arguments too, so the page the system re-creates through the
     * no-argument constructor reads it back in initView.
     */
    public XShopChannelFragment(String channelId) {
        this.channelId = channelId;
        Bundle arguments = new Bundle();
        arguments.putString("channelId", channelId);
        setArguments(arguments);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xshop_fragment_channel, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) channelId = getArguments().getString("channelId");
        mIvBg = (ImageView) findViewById(R.id.xshop_iv_channel_bg);
        mRcvList = (RecyclerView) findViewById(R.id.xshop_rcv_data_list);
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        // The runnable runs after layout, so getMeasuredHeight returns the laid-out height rather
        // than 0.
        ll_header.post(new Runnable() {
            @Override
            public void run() {
                hgt = ll_header.getMeasuredHeight();
            }
        });
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.xshop_channel_refresh_layout);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the scrollId stored by the mDataScrollId observer, so each load-more asks
                // for the page after the last one received.
                viewModel.getChannelData(channelId, scrollId);
            }
        });
        // TextUtils.equals accepts a null channelId. Only channels "5" and "11" get a background
        // image here; any other id leaves the view as the layout set it.
        if (TextUtils.equals("5", channelId)) {
            mIvBg.setBackgroundResource(R.mipmap.xshop_bg_xiaomi_channel);
        } else if (TextUtils.equals("11", channelId)) {
            mIvBg.setBackgroundResource(R.mipmap.xshop_bg_ziying_channel);
        }
        mDatas = new ArrayList<>();
        layoutManager = new GridLayoutManager(getContext(), 2);
        mRcvList.setLayoutManager(layoutManager);
        mRcvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // position 0 is the header; goods items are laid out in two columns after it
                if (position > 0) {
                    // Example: position 1 gives (0)%2 == 0, the left column, with 10dp outside and
                    // 5dp inside; position 2 is the right column with 5dp and 10dp. Each row gets
                    // 10dp at both edges and a 10dp gap between columns.
                    if ((position - 1) % 2 == 0) {
                        outRect.left = PixUtils.dp2px(10);
                        outRect.right = PixUtils.dp2px(5);
                    } else {
                        outRect.left = PixUtils.dp2px(5);
                        outRect.right = PixUtils.dp2px(10);
                    }
                    outRect.top = PixUtils.dp2px(5);
                    outRect.bottom = PixUtils.dp2px(5);
                }
            }
        });
        // The header is added before the adapter is built, so item 0 is the header from the first
        // layout pass.
        addHeader();
        mAdapter = new XShopChannelGoodsListAdapter(mDatas, layoutManager);
        mRcvList.setAdapter(mAdapter);
        viewModel = new XShopChannelDataViewModel(getContext());
    }

    private void addHeader() {
        // View type 1 marks the header row; goods rows use type 2.
        XShopChannelGoodsListAdapter.ChannelMultipleItem item = new XShopChannelGoodsListAdapter.ChannelMultipleItem(1);
        mDatas.add(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.mData.observe(this, new Observer<List<DataMallGoodsList.DataBean.ListBean>>() {
            @Override
            public void onChanged(List<DataMallGoodsList.DataBean.ListBean> datas) {
                // Load-more is finished and the dialog dismissed for every response, whether it
                // holds items or not.
                mSmartRefreshLayout.finishLoadMore();
                LoadingDialogUtils.getInstance().dismissDialog();
                if (datas != null && datas.size() > 0) {
                    if (TextUtils.isEmpty(scrollId)) {
                        mDatas.clear();
                        addHeader();
                    }
                    int size = datas.size();
                    for (int i = 0; i < size; i++) {
                        XShopChannelGoodsListAdapter.ChannelMultipleItem item = new XShopChannelGoodsListAdapter.ChannelMultipleItem(2, datas.get(i));
                        mDatas.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A null or empty response marks the end of the list, so load-more stops
                    // asking.
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
        mAdapter.setOnItemClickListener(new XShopChannelGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DataMallGoodsList.DataBean.ListBean source) {
                try {
                    // The detail page opens only when FastClickUtils.isCanClick allows this click.
                    if (FastClickUtils.isCanClick(getContext(), source)) {
                        new BrowserActivity.Builder().setTitle(AppUtils.getAppName())
                                .setLoadType(1)
                                .setTitleStatus(1)
                                .setPackageName("com.telneria.h5.xxf.mall")
                                .setRouteParams(XShopCommonHelper.getInstance().getGoodsDetailsUrl(source.getSource().getSkuId(), source.getSource().getChannelId() + ""))
                                .launch(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.mDataScrollId.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                scrollId = s;
            }
        });
        mRcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example with hgt 250: scrolls of 100 and then 200 give distance 300, so scrollY
                // is capped at 250. Scrolling back subtracts, because dy is negative.
                distance += dy;
                if (distance <= hgt) {
                    ll_header.setScrollY(distance);
                } else {
                    ll_header.setScrollY(hgt);
                }
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Once item 0 is fully visible, the sum restarts at 0 and the header is put back
                // in place, so no leftover offset is carried into the next scroll.
                if (position == 0) {
                    distance = 0;
                    ll_header.setScrollY(distance);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Load-more is re-enabled each time loadData runs.
        mSmartRefreshLayout.setEnableLoadMore(true);
        LoadingDialogUtils.getInstance().showDialog(getContext());
        viewModel.getChannelData(channelId, scrollId);
    }


    private StickyScrollView.GiveUpTouchEventListener mGiveUpTouchEventListener = new StickyScrollView.GiveUpTouchEventListener() {
        @Override
        public boolean giveUpTouchEvent(MotionEvent event) {
            // Returns true only when the first row is showing and the list cannot scroll further
            // up, that is when the list is at its very top.
            if (layoutManager.findFirstVisibleItemPosition() == 0 && !mRcvList.canScrollVertically(-1)) {
                return true;
            }

            return false;
        }
    };

    /**
     * Returns the same listener instance each time.
     */
    public StickyScrollView.GiveUpTouchEventListener getGiveUpTouchEventListener() {
        return mGiveUpTouchEventListener;
    }
}
