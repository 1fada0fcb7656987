/*
 * Lists the signed-in person's certificates. initData attaches the adapter to mList and asks the
 * view model for them by register id, and the observer rebuilds mList on each answer. A code other
 * than "1" shows the data as a toast. Whatever the answer, an empty list gets one TYPE_NULL row,
 * so the list never shows blank.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseFragment;
import com.telneria.xfh.databinding.XfhFragmentCommonListBinding;
import com.telneria.xfh.ui.mine.adapter.CertifyImageAdapter;
import com.telneria.xfh.ui.mine.data.CertifyData;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的证件fragment: the person's certificates, or one empty row when there are none.
 */
public class MineCertifyFragment extends XfhBaseFragment<XfhFragmentCommonListBinding, MineViewModel> {
    private final List<CertifyData> mList = new ArrayList<>();
    private CertifyImageAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.xfh_fragment_common_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        adapter = new CertifyImageAdapter(mList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getMyCertify(UserUtils.getRegistId(getActivity()));
    }

    @Override
    public void initViewObservable() {
        viewModel.certifyResponse.observe(this, entity -> {
            if (entity == null) return;
            // Clearing first makes each answer replace the rows instead of adding to them.
            mList.clear();
            if ("1".equals(entity.getCode())) {
                List<CertifyData> list = entity.getDataList(CertifyData.class);
                if (list != null) {
                    for (CertifyData data : list) {
                        // getItemType returns whatever view type was set, so each record is marked
                        // TYPE_NORMAL here before it is added.
                        data.setItemViewType(CertifyImageAdapter.TYPE_NORMAL);
                        mList.add(data);
                    }
                }
            } else {
                ToastUtils.showShort(String.valueOf(entity.getData()));
            }
            // Also reached after a failed code or a null list, so both end with the single empty
            // row.
            if (mList.isEmpty()) {
                CertifyData empty = new CertifyData();
                empty.setItemViewType(CertifyImageAdapter.TYPE_NULL);
                mList.add(empty);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
