/*
 * Base screen for searching. It inflates a layout holding a clearable input and a list, lets the
 * subclass supply the list adapter, and calls searchContent with the full text on each input
 * change after the first one. Child-view clicks in list items reach the subclass through
 * OnItemChildClickListener.
 */
package com.telneria.xxf.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.views.ClearableEditText;

/**
 * 介绍:搜索Acticity基类
 */
public abstract class BaseSearchActivity extends CRMBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    protected ClearableEditText mEtSeach;
    protected RecyclerView mSearchRecyclerviewm;
    protected BaseQuickAdapter mSearchAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.crm_activity_base_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtSeach = findViewById(R.id.et_search);
        mSearchRecyclerviewm = findViewById(R.id.search_recyclerview);
        mSearchRecyclerviewm.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built during initView and stored in the field before the child-click
        // listener is attached to it. initSearchAdapter must therefore not return null.
        mSearchRecyclerviewm.setAdapter(mSearchAdapter = initSearchAdapter());
        mSearchAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initEventListener() {
        // The back button's click is handled by CRMBaseActivity.onClick, which finishes the
        // screen.
        setClickListeners(new int[]{R.id.crm_btn_back});
        // skip(1) drops the first emitted value, so searchContent is not called for it. Each later
        // change passes the whole current text, not just the typed character.
        RxViewUtils.textChanges(mEtSeach)
                .skip(1)
                .subscribe(charSequence -> searchContent(charSequence.toString()));
    }

    protected abstract BaseQuickAdapter initSearchAdapter();

    protected abstract void searchContent(String inputContent);

}
