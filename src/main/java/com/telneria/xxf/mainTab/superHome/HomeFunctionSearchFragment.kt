/*
 * Searches home-screen function menus as the user types. Text changes from the search box are
 * debounced and sent to the presenter. The presenter's results come back through the request
 * callbacks. Results for the menu-search tag fill a four-column grid and set the tip text to a
 * best-match label, while an empty result, a business failure or a request failure sets a
 * not-found tip. Tapping a result hands its menu number to the shared function launcher. The
 * fragment holds one presenter and one text-change subscription, and that subscription is dropped
 * with the view.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.home.entry.FuncControlSearchItem
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class HomeFunctionSearchFragment : BaseMainFragment(), BaseQuickAdapter.OnItemClickListener {

    private lateinit var mSearchAdapter: BaseQuickAdapter<FuncControlSearchItem, MultiBaseViewHolder>

    private lateinit var mHomePresent: HomePresent

    /**
     * Kept so the subscription can be disposed before resubscribing and when the view is
     * destroyed.
     */
    private var mSearchDisposable: Disposable? = null

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_home_function_search
    }

    override fun initPresenter() {
        mHomePresent = HomePresent()
        addPresenter(mHomePresent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Focuses the box and opens the keyboard so the user can type at once.
        requireView().findViewById<ClearableEditText>(R.id.et_search).requestFocus()
        showKeyboard(requireView().findViewById(R.id.et_search))

        val linearLayoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview).layoutManager = linearLayoutManager
        mSearchAdapter = object : BaseQuickAdapter<FuncControlSearchItem, MultiBaseViewHolder>(
                R.layout.crm_adapter_home_function_meniu_item, ArrayList<FuncControlSearchItem>()) {
            override fun convert(holder: MultiBaseViewHolder, item: FuncControlSearchItem) {
                // Loads the item's icon into the cell, using this fragment's context.
                CRMImageLoadUtils.getNormalImage(this@HomeFunctionSearchFragment.context, holder.getView(R.id.iv_icon), item.icon)
                holder.setText(R.id.tv_name, item.name)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview).adapter = mSearchAdapter
        mSearchAdapter.setOnItemClickListener(this)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        // Disposes any earlier subscription so that a repeated call cannot leave two listeners
        // both firing searches.
        mSearchDisposable?.dispose()
        // Drops the first emitted value, then waits for 300 ms of quiet. For example, typing "abc"
        // quickly gives one search, for "abc", rather than three.
        mSearchDisposable = RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.et_search)).skip(1).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing the box empties the tip and the grid without sending a request.
                    if (TextUtils.isEmpty(it)) {
                        requireView().findViewById<TextView>(R.id.tv_search_tip).text = ""
                        mSearchAdapter.setNewData(null)
                    } else {
                        mHomePresent.searchMenus(it.toString())
                    }
                }
    }

    /**
     * Disposes before the view goes away so a pending debounced value cannot reach requireView
     * afterwards.
     */
    override fun onDestroyView() {
        mSearchDisposable?.dispose()
        mSearchDisposable = null
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onClick(view: View, id: Int) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position indexes the adapter's current data, and that item's menuNo selects
        // the function to open.
        CRMFunctionUtils.onCustomFuncItemClick(this, mSearchAdapter.getItem(position)!!.menuNo)
    }


    override fun onStartRequest(actionTag: String?) {

    }

    override fun onBusinessFailed(actionTag: String?, code: Int, msg: String?) {
        super.onBusinessFailed(actionTag, code, msg)
        // Only a failed menu search changes the tip. Other tags are left to the base handling.
        if (actionTag == CRMApiUrl.CRM_SHORTCUT_SEARCHMENUS){

            requireView().findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }

    }

    override fun onRequestFailed(actionTag: String?, e: CommonException?) {
        super.onRequestFailed(actionTag, e)
        if (actionTag == CRMApiUrl.CRM_SHORTCUT_SEARCHMENUS) {
            requireView().findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"

        }
    }

    override fun onDataSuccessed(id: String, result: Any?) {
        if (id == CRMApiUrl.CRM_SHORTCUT_SEARCHMENUS) {

            refreshDatas(result)
        }
    }

    private fun refreshDatas(net: Any?) {
        // Clears the list in place first so that new results replace the old ones instead of being
        // appended after them.
        mSearchAdapter.data.clear()
        // A null or empty result keeps the list cleared and shows the not-found tip.
        var datas = net as List<FuncControlSearchItem>?
        if (datas != null && datas.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_search_tip).text = "最佳匹配"
            mSearchAdapter.addData(datas)
            mSearchAdapter.notifyDataSetChanged()
        } else {
            requireView().findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
            mSearchAdapter.notifyDataSetChanged()
        }
    }

    override fun registerRxBus() {

    }

    companion object {
        fun newInstance(): HomeFunctionSearchFragment {
            return HomeFunctionSearchFragment()
        }
    }
}
