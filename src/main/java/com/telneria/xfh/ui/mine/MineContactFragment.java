/*
 * Lists the signed-in user's contracts inside a fragment, with no filters and no refresh. initData
 * requests the full list once, and the observer in initViewObservable rebuilds mList from the
 * response. Tapping a row of item type 10 opens MineContactDetailActivity with that row.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseFragment;
import com.telneria.xfh.databinding.XfhFragmentCommonListBinding;
import com.telneria.xfh.ui.mine.adapter.MineContractListAdapter;
import com.telneria.xfh.ui.mine.data.ContractListData;
import com.telneria.xfh.ui.mine.data.MineContractData;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的合同fragment
 */
public class MineContactFragment extends XfhBaseFragment<XfhFragmentCommonListBinding, MineViewModel> {

    /**
     * Backing list handed to the adapter and refilled in place by the observer.
     */
    private List<MineContractData> mList = new ArrayList<>();
    private MineContractListAdapter adapter;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.xfh_fragment_common_list;
    }

    @Override
    public void initData() {
        adapter = new MineContractListAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Empty type, start and end request every contract. This is the only request the fragment
        // makes.
        viewModel.getContractList(UserUtils.getRegistId(getActivity()), "", "", "");
    }

    @Override
    public void onSubClick(View v) {

    }

    @Override
    public void initListener() {
        // Relies on the adapter built in initData. Rows of any item type other than 10 ignore
        // taps.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList.get(position).getItemType() == 10) {
                stepIntoDetail(mList.get(position));
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.contractListResponse.observe(this, entity -> {
            if (entity != null) {
                // Code "1" replaces the rows with bear-list entries followed by pure-list entries,
                // adding one row of view type 12 when both are empty. Any other code keeps the old
                // rows, adds that row only if none exist, and toasts the response data as a
                // String.
                if (entity.getCode().equals("1")) {
                    ContractListData contractListData = entity.getData(ContractListData.class);
                    mList.clear();
                    if (contractListData.getBearList() != null && contractListData.getBearList().size() > 0) {
                        mList.addAll(contractListData.getBearList());
                    }
                    if (contractListData.getPureList() != null && contractListData.getPureList().size() > 0) {
                        mList.addAll(contractListData.getPureList());
                    }
                    if (mList.size() == 0 || mList == null) {
                        MineContractData data = new MineContractData();
                        data.setItemViewType(12);
                        mList.add(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (mList.size() == 0 || mList == null) {
                        MineContractData data = new MineContractData();
                        data.setItemViewType(12);
                        mList.add(data);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });
    }


    private void stepIntoDetail(MineContractData data) {
        Intent intent = new Intent(getActivity(), MineContactDetailActivity.class);
        // Uses the same "bean" key the detail activity reads its contract from.
        intent.putExtra("bean", data);
        startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
