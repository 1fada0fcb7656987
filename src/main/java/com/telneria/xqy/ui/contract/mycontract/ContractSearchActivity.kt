/*
 * Runs the contract full-text search screen: a search box, a saved list of past queries and a
 * contract list fragment that shows results. Past queries are read from the "xqy" preferences as a
 * JSON string list during initData and written back in onDestroy. In between, stringList is the
 * working copy that the history adapter and all handlers share. Every search, whether from the
 * button, the keyboard's search key or a history row, ends in onSearch, which gives the fragment
 * the trimmed text and refreshes it. The history panel and the result container are toggled so
 * that at most one is visible.
 */
package com.telneria.xqy.ui.contract.mycontract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.ui.contract.mycontract.fragment.ContractListFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.shape
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.xqy_activity_search_result.*

/**
 * 合同全文搜索页面
 *
 */
class ContractSearchActivity : BaseActivity<Nothing?>() {

    // Tag under which the result fragment is added and looked up later, so repeated searches reuse
    // one fragment instead of stacking new ones.
    val tag = ContractListFragment::class.java.simpleName

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ContractSearchActivity::class.java)
            context.startActivity(starter)
        }
    }

    // Last submitted query, trimmed; it is null until the first search, so the fragment set up in
    // initData gets a null search text.
    private var curSearch: String? = null

    private val stringList: MutableList<String> = ArrayList()
    private val historyAdapter = HistoryAdapter(stringList)

    override fun getLayoutId(): Int {
        return R.layout.xqy_activity_search_result
    }

    override fun configToolBar(toolbar: Toolbar, title: TextView) {
        hideToolBarLayout(true)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initCommonStatusBar(toolbar: Toolbar?, title: TextView?) {
        setGrayTitle(toolbar, title)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {

        v_top.shape().colorRes(R.color.white).radius(0F, 0F, 12F, 12F).setBackground()
        tv_search.fontSelector().colorRes(R.color.xqy_4C78FF).disableColorRes(R.color.xqy_8078FF)
            .setColor()

        // An empty string means no saved history; otherwise the value is the JSON array written in
        // onDestroy.
        val history = SPUtils.getInstance("xqy").getString("SP_KEY_All_FILES_SEARCH_HISTORY", "")
        if (!TextUtils.isEmpty(history)) {
            val list: ArrayList<String> =
                Gson().fromJson(history, object : TypeToken<List<String?>?>() {}.type)
            if (list != null) {
                stringList.addAll(list)
            }
        }

        cl_history.shape().colorRes(R.color.white).radius(12F).setBackground()

        rv_history.setLayoutManager(LinearLayoutManager(this))
        rv_history.adapter = historyAdapter

        // Picking a past query fills the box, puts the cursor at the end and searches at once,
        // without moving that entry to the top of the history.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            et_search.setText(stringList[position])
            et_search.setSelection(et_search.text.length)
            onSearch()
        }
        initHistoryVisible()
        // Clearing the text disables the button, hides the clear icon and returns to the history
        // panel, or to a blank screen if there is no history.
        RxTextView.textChanges(et_search).subscribe { s ->
            if (s.length > 0) {
                tv_search.setEnabled(true)
                iv_toolbar_del.setVisibility(View.VISIBLE)
            }
            else {
                tv_search.setEnabled(false)
                iv_toolbar_del.setVisibility(View.GONE)
                initHistoryVisible()
            }
        }

        // throttleFirst lets at most one click through per second. Example: history [b, a] and
        // query "a" gives [a, b, a], and distinct keeps first occurrences, so the result is [a, b]
        // and a repeated query moves to the top. The stored entry is the untrimmed text.
        RxView.clicks(tv_search).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                stringList.add(0, et_search.text.toString())
                val distinct = stringList.distinct()
                stringList.clear()
                stringList.addAll(distinct)
                historyAdapter.notifyDataSetChanged()
                onSearch()
                KeyboardUtils.hideSoftInput(et_search)
            }
        //初始化搜索框
        et_search.setText(curSearch)
        et_search.setSelection(0)
        et_search.requestFocus()
        // With text present, the keyboard's search key goes through the button's throttled click
        // path. Returning true marks the action as handled, and other actions fall through.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(et_search.text.toString().trim())) {
                    ToastUtils.showToast(et_search.hint.toString())
                } else {
                    tv_search.performClick()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        iv_toolbar_del.setOnClickListener {
            et_search.text.clear()
        }

        // Because onDestroy saves an empty list as an empty string, the cleared history stays
        // cleared after the screen closes.
        iv_history_del.setOnClickListener {
            stringList.clear()
            cl_history.setVisibility(View.GONE)
            fl_container.setVisibility(View.GONE)
        }

        // On a fresh start no fragment has the tag yet, so getFragment builds one with the null
        // query before it is placed in the container.
        val fragment = getFragment(curSearch)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    // Hides the history panel, shows the results and reuses the tagged fragment, which getFragment
    // loads with the new query before refresh.
    private fun onSearch() {
        curSearch = et_search.text.toString().trim()
        cl_history.setVisibility(View.GONE)
        fl_container.setVisibility(View.VISIBLE)
        historyAdapter.notifyDataSetChanged()
        val fragment = getFragment(curSearch)
        fragment.refresh()
    }

    // The history panel is shown only when there is at least one entry; the results container
    // stays hidden in both branches.
    private fun initHistoryVisible() {
        if (stringList.isNotEmpty()) {
            cl_history.setVisibility(View.VISIBLE)
            fl_container.setVisibility(View.GONE)
        } else {
            cl_history.setVisibility(View.GONE)
            fl_container.setVisibility(View.GONE)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //采用fade动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        val history = if (stringList.size > 0) Gson().toJson(stringList) else ""
        SPUtils.getInstance("xqy")
            .put("SP_KEY_All_FILES_SEARCH_HISTORY", history)
    }

    // Uses the fragment under the tag if the manager has one and otherwise makes a new one. Either
    // way, it sets the query through initSearch and replaces req with a new ReqPersonalData
    // carrying the same text.
    private fun getFragment(content: String?): ContractListFragment {
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = ContractListFragment.get(1, "0")
        }
        fragment as ContractListFragment
        fragment.initSearch(content, null)
        val data = ReqPersonalData()
        data.setSearchText(content)
        fragment.req = data
        return fragment
    }
}
