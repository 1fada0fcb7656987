/*
 * Base for search pages built on a fixed layout. initView sets up a vertical list with bottom
 * spacing and the adapter the subclass supplies. initEventListener feeds debounced text from the
 * search box into the subclass's searchContent. The fragment registers itself as the adapter's
 * child-click listener, so subclasses also implement onItemChildClick.
 */
package com.telneria.xxf.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * description :搜索基类
 */
abstract class BaseSearchFragment<T> : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The adapter is assigned only in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSearchAdapter: BaseQuickAdapter<T, MultiBaseViewHolder>
        protected set
    override fun getContentLayoutId(): Int {
        return R.layout.crm_activity_base_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The default LinearLayoutManager gives a vertical list.
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview)
            .setLayoutManager(LinearLayoutManager(context))
        val searchRecyclerview =
            requireView().findViewById<RecyclerView>(R.id.search_recyclerview)
        // The subclass builds the adapter here, once per view creation.
        mSearchAdapter = initSearchAdapter()
        searchRecyclerview.adapter = mSearchAdapter
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview)
            .addItemDecoration(CRMBottomSpaceDecoration())
        // Child-view clicks in list items are delivered to this fragment's onItemChildClick.
        mSearchAdapter!!.setOnItemChildClickListener(this)
    }

    override fun initEventListener() {
        // This registration lets the back button reach BaseMainFragment.onClick, which hides the
        // keyboard and navigates back.
        setClickListeners(R.id.crm_btn_back)
        // skip(1) drops the initial emission of the current text. debounce waits for 300 ms of
        // quiet, so typing "abc" quickly gives a single searchContent("abc"). The subscription is
        // disposed when the page is destroyed.
        addDisposable(RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.et_search))
            .skip(1)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { charSequence -> searchContent(charSequence.toString()) }))
    }

    /**
     * This is called once from initView; the adapter it returns becomes mSearchAdapter.
     */
    protected abstract fun initSearchAdapter(): BaseQuickAdapter<T, MultiBaseViewHolder>
    /**
     * This receives the full current text of the search box after typing settles, possibly an
     * empty string once the box is cleared.
     */
    protected abstract fun searchContent(content: String)
}
