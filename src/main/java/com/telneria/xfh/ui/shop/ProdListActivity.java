/*
 * Shows a paged product list with a side drawer of four filter groups; every load calls
 * viewModel.getProdList with the shared map, and the observer in initViewObservable merges each
 * response into mList. Refresh, load-more and the drawer's confirm button all write pageIndex and
 * pageSize into map before requesting, but only confirm rebuilds the filter keys from the four
 * selection fields. page is shared between both sides: requests move it, and the observer clears
 * the list when it is 1 and steps it back after a failed load-more. mAdapter is created in
 * initData and used by initListener, so initData has to run first.
 */
package com.telneria.xfh.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityProdListBinding;
import com.telneria.xfh.ui.shop.data.ProdBean;
import com.telneria.xfh.ui.shop.data.ProdListResponse;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.view.CustomRefreshHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProdListActivity extends XfhBaseActivity<XfhActivityProdListBinding, ShopViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Backing list handed to mAdapter; the observer changes it in place and then notifies, so it
     * must stay the same instance the adapter was built on.
     */
    private List<ProdBean> mList = new ArrayList<>();
    private ProdListAdapter mAdapter;
    /**
     * 1-based page sent as pageIndex; refresh and confirm reset it to 1 and load-more raises it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The four filter fields use -1 for no filter, and confirm only adds a key to map when its
     * field is not -1. They hold the drawer selection, which reaches a request only on confirm.
     */
    private int softType=-1;
    private int price=-1;
    private int serviceModel=-1;
    private int deployType=-1;
    /**
     * Request parameters reused by every load; keys persist between calls, so refresh and
     * load-more keep whatever filter the last confirm put in.
     */
    private HashMap<String, String> map=new HashMap<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_prod_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        hideTitleBar(true);
        setStatusBar();
        binding.activityMain.commonHeader.tvTitle.setText("软件服务超市");
        binding.activityMain.refreshLayout.setEnableRefresh(true);
        binding.activityMain.refreshLayout.setEnableLoadMore(true);
        binding.activityMain.refreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        // Starts with no filters and each group's first option highlighted before any click.
        initSelectStatus();
        mAdapter = new ProdListAdapter(mList);
        binding.activityMain.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.activityMain.recyclerView.setAdapter(mAdapter);
        // The first request carries only paging keys, so the initial list is unfiltered.
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        viewModel.getProdList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh animation after a 1000 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishRefresh(1000);
        // Going back to page 1 makes the observer clear mList before adding the new results.
        page = 1;
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        viewModel.getProdList(map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        // Advanced before the request is sent so pageIndex carries the new value; after two
        // load-mores from the start, page is 3.
        page++;
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        viewModel.getProdList(map);
    }

    @Override
    public void onSubClick(View v) {
        // One handler for every view registered in initListener; filter clicks only change a field
        // and its highlight, and nothing is requested until tv_confirm.
        int id = v.getId();
        if(id== R.id.iv_back){
            finish();
        }else if(id== R.id.tv_select){
            if(!binding.drawerlayout.isDrawerOpen(Gravity.END)){
                binding.drawerlayout.openDrawer(Gravity.END);
            }
        }else if(id== R.id.tv_0){
            softType=-1;
            setCateSelceted(binding.fragmentLeftMain.tv0);
        }else if(id== R.id.tv_1){
            softType=1;
            setCateSelceted(binding.fragmentLeftMain.tv1);
        }else if(id== R.id.tv_2){
            // The value sent does not follow the view order: tv_2 sends 3 and tv_3 sends 2.
            softType=3;
            setCateSelceted(binding.fragmentLeftMain.tv2);
        }else if(id== R.id.tv_3){
            softType=2;
            setCateSelceted(binding.fragmentLeftMain.tv3);
        }else if(id== R.id.tv_4){
            softType=4;
            setCateSelceted(binding.fragmentLeftMain.tv4);
        }else if(id== R.id.tv_p0){
            price=-1;
            setPriceSelceted(binding.fragmentLeftMain.tvP0);
        }else if(id== R.id.tv_p1){
            price=1;
            setPriceSelceted(binding.fragmentLeftMain.tvP1);

        }else if(id== R.id.tv_p2){
            price=2;
            setPriceSelceted(binding.fragmentLeftMain.tvP2);

        }else if(id== R.id.tv_p3){
            price=3;
            setPriceSelceted(binding.fragmentLeftMain.tvP3);

        }else if(id== R.id.tv_p4){
            // The last price option sends 0, not 4.
            price=0;
            setPriceSelceted(binding.fragmentLeftMain.tvP4);

        }else if(id== R.id.tv_s0){
            serviceModel=-1;
            setSerSelceted(binding.fragmentLeftMain.tvS0);
        }else if(id== R.id.tv_s1){
            serviceModel=1;
            setSerSelceted(binding.fragmentLeftMain.tvS1);
        }else if(id== R.id.tv_s2){
            serviceModel=2;
            setSerSelceted(binding.fragmentLeftMain.tvS2);
        }else if(id== R.id.tv_s3){
            serviceModel=3;
            setSerSelceted(binding.fragmentLeftMain.tvS3);
        }else if(id== R.id.tv_t0){
            deployType=-1;
            setTypeSelceted(binding.fragmentLeftMain.tvT0);
        }else if(id== R.id.tv_t1){
            deployType=1;
            setTypeSelceted(binding.fragmentLeftMain.tvT1);
        }else if(id== R.id.tv_t2){
            deployType=2;
            setTypeSelceted(binding.fragmentLeftMain.tvT2);
        }
        else if(id== R.id.tv_reset){
            // Only resets the fields and highlights; map and the shown list stay as they were
            // until confirm is pressed.
            initSelectStatus();
        }else if(id== R.id.tv_confirm){
            // Clearing drops the filter keys of the previous confirm before each field other than
            // -1 is added back. Example: with tv_2 and tv_p4 chosen, map becomes softType=3,
            // price=0, pageIndex=1, pageSize=10.
            map.clear();
            if(softType!=-1){
                map.put("softType", String.valueOf(softType));
            }
            if(price!=-1){
                map.put("price", String.valueOf(price));
            }
            if(serviceModel!=-1){
                map.put("serviceModel", String.valueOf(serviceModel));
            }
            if(deployType!=-1){
                map.put("deployType", String.valueOf(deployType));
            }
            // A new filter starts again at page 1 so the observer replaces the list instead of
            // appending to it.
            page=1;
            binding.drawerlayout.closeDrawers();
            map.put("pageIndex", String.valueOf(page));
            map.put("pageSize", String.valueOf(pageSize));
            viewModel.getProdList(map);
        }
    }

    private void initSelectStatus() {
        softType=-1;
        price=-1;
        serviceModel=-1;
        deployType=-1;
        setCateSelceted(binding.fragmentLeftMain.tv0);
        setSerSelceted(binding.fragmentLeftMain.tvS0);
        setTypeSelceted(binding.fragmentLeftMain.tvT0);
        setPriceSelceted(binding.fragmentLeftMain.tvP0);
    }

    @Override
    public void initListener() {
        binding.activityMain.tvSelect.setOnClickListener(this);
        binding.activityMain.commonHeader.ivBack.setOnClickListener(this);
        binding.fragmentLeftMain.tv0.setOnClickListener(this);
        binding.fragmentLeftMain.tv1.setOnClickListener(this);
        binding.fragmentLeftMain.tv2.setOnClickListener(this);
        binding.fragmentLeftMain.tv3.setOnClickListener(this);
        binding.fragmentLeftMain.tv4.setOnClickListener(this);
        binding.fragmentLeftMain.tvP0.setOnClickListener(this);
        binding.fragmentLeftMain.tvP1.setOnClickListener(this);
        binding.fragmentLeftMain.tvP2.setOnClickListener(this);
        binding.fragmentLeftMain.tvP3.setOnClickListener(this);
        binding.fragmentLeftMain.tvP4.setOnClickListener(this);
        binding.fragmentLeftMain.tvS0.setOnClickListener(this);
        binding.fragmentLeftMain.tvS1.setOnClickListener(this);
        binding.fragmentLeftMain.tvS2.setOnClickListener(this);
        binding.fragmentLeftMain.tvS3.setOnClickListener(this);
        binding.fragmentLeftMain.tvT0.setOnClickListener(this);
        binding.fragmentLeftMain.tvT1.setOnClickListener(this);
        binding.fragmentLeftMain.tvT2.setOnClickListener(this);
        binding.fragmentLeftMain.tvConfirm.setOnClickListener(this);
        binding.fragmentLeftMain.tvReset.setOnClickListener(this);
        binding.activityMain.refreshLayout.setOnRefreshListener(this);
        binding.activityMain.refreshLayout.setOnLoadMoreListener(this);
        // position indexes mList directly, which holds because the adapter was built on that same
        // list; taps on the TYPE_NULL placeholder are ignored.
        mAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            ProdBean bean = mList.get(position);
            if (bean.getItemType() == ProdListAdapter.TYPE_NORMAL) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                startActivity(ProdDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Each emission answers one getProdList call and is read against the current value of
        // page.
        viewModel.prodListResponse.observe(this, baseEntity -> {
            // null is a request that failed: a failed load-more gives its page back, as below.
            if (baseEntity == null) {
                if (page > 1) {
                    page--;
                }
                return;
            }
            // Only "10200" takes the branch that reads data; any other code is shown as a toast,
            // with its data cast to String.
            if (baseEntity.getCode().equals("10200")) {
                ProdListResponse dataResponse = baseEntity.getData(ProdListResponse.class);
                List<ProdBean> data = dataResponse.getData();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                if (data != null) {
                    mList.addAll(data);
                }
                // When nothing is left after merging, a TYPE_NULL placeholder bean is added so the
                // adapter shows its error layout. A load-more that returns nothing keeps the
                // earlier items and adds no placeholder.
                if (mList.size() == 0) {
                    ProdBean bean = new ProdBean();
                    bean.setItemViewType(ProdListAdapter.TYPE_NULL);
                    mList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort((String) baseEntity.getData());
            }
        });
    }

    /**
     * Each of the four select helpers paints every option in its group with the unselected colour,
     * then paints the given view with the selected colour; a null argument leaves the whole group
     * unselected.
     */
    private void setCateSelceted(TextView textView) {
        binding.fragmentLeftMain.tv0.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv1.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv2.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv3.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv4.setTextColor(Color.parseColor("#96A4C4"));
        if (null != textView) {
            textView.setTextColor(Color.parseColor("#8B75D5"));
        }
    }

    private void setPriceSelceted(TextView textView) {
        binding.fragmentLeftMain.tvP0.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvP1.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvP2.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvP3.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvP4.setTextColor(Color.parseColor("#96A4C4"));
        if (null != textView) {
            textView.setTextColor(Color.parseColor("#8B75D5"));
        }
    }

    private void setSerSelceted(TextView textView) {
        binding.fragmentLeftMain.tvS0.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvS1.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvS2.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvS3.setTextColor(Color.parseColor("#96A4C4"));
        if (null != textView) {
            textView.setTextColor(Color.parseColor("#8B75D5"));
        }
    }

    private void setTypeSelceted(TextView textView) {
        binding.fragmentLeftMain.tvT0.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvT1.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tvT2.setTextColor(Color.parseColor("#96A4C4"));
        if (null != textView) {
            textView.setTextColor(Color.parseColor("#8B75D5"));
        }
    }
}
