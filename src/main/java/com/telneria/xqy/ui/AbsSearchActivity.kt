/*
 * Base for search screens that keeps a query history and shows results in a fragment. The history
 * is read as JSON from the "xqy" preferences and listed through HistoryAdapter. A search puts the
 * query at the front of the history, hides the history panel and passes the trimmed text to the
 * subclass's refresh. Subclasses supply the hint, title, result fragment and refresh step; the
 * fragment is added once in initData under TAG, and getFragment is called again on every search.
 * stringList is shared by the adapter, the click handlers and onDestroy, which writes it back to
 * preferences.
 */
package com.telneria.xqy.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.shape
import com.telneria.xqy.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.xqy_activity_search_result.*

abstract class AbsSearchActivity<T : Fragment> : BaseActivity<Nothing>() {

    // History entries, newest first; the adapter holds this same list, so edits appear after
    // notifyDataSetChanged.
    private val stringList: MutableList<String> = ArrayList()
    private val historyAdapter = HistoryAdapter(stringList)
    // Last searched text after trimming; it is null until the first search, so the fragment added
    // in initData gets null content.
    private var curSearch: String? = null

    override fun configToolBar(toolbar: Toolbar, title: TextView) {
        hideToolBarLayout(true)
        findViewById<TextView>(R.id.tv_title).text = title()
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        val v_top: View = findViewById(R.id.v_top)
        v_top.shape().colorRes(R.color.white).radius(0f, 0f, 12f, 12f).setBackground()
        val tv_search: TextView = findViewById(R.id.tv_search)
        tv_search.fontSelector().colorRes(R.color.xqy_4C78FF).disableColorRes(R.color.xqy_8078FF).setColor()
        // History is stored as a JSON string array, and an empty string means there is none, so
        // parsing is skipped; Gson builds an ArrayList for a List type, which the cast relies on.
        SPUtils.getInstance("xqy").getString("SP_KEY_All_FILES_SEARCH_HISTORY", "").apply {
            if (!TextUtils.isEmpty(this)) {
                (Gson().fromJson(this, object : TypeToken<List<String>>() {}.type) as ArrayList<String>).apply {
                    stringList.addAll(this)
                }
            }
        }
        val cl_history: ConstraintLayout = findViewById(R.id.cl_history)
        cl_history.shape().colorRes(R.color.white).radius(12f).setBackground()
        findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_history).adapter = historyAdapter
        // Tapping an entry fills the box, puts the cursor at the end and searches directly, so the
        // history order is left as it is.
        historyAdapter.setOnItemClickListener { _, _, position ->
            et_search.setText(stringList[position])
            et_search.setSelection(et_search.text.length)
            onSearch()
        }
        initHistoryVisible()
        // Empty text disables the search button, hides the clear icon and goes back to showing the
        // history, or nothing; typing text does not hide the history panel.
        RxTextView.textChanges(et_search).subscribe {
            if (it.isNotEmpty()) {
                tv_search.isEnabled = true
                iv_toolbar_del.visibility = VISIBLE
            } else {
                tv_search.isEnabled = false
                iv_toolbar_del.visibility = GONE
                initHistoryVisible()
            }
        }
        // throttleFirst drops further clicks within one second. The raw text goes to the front and
        // distinct keeps first occurrences, so searching "b" with history [a, b] gives [b, a, b],
        // then [b, a].
        RxView.clicks(tv_search).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (TextUtils.isEmpty(et_search.text.toString().trim { c -> c <= ' ' })) {
                ToastUtils.showToast(et_search.hint.toString())
                return@subscribe
            }
            stringList.add(0, et_search.text.toString())
            stringList.distinct().apply {
                stringList.clear()
                stringList.addAll(this)
            }
            historyAdapter.notifyDataSetChanged()
            onSearch()
            KeyboardUtils.hideSoftInput(et_search)
        }

        et_search.hint = hint()
        et_search.setText(null)
        et_search.setSelection(0)
        et_search.requestFocus()
        // The keyboard's search action shows the hint for blank text and consumes the event;
        // otherwise it reuses the button's click path, so throttling and history updates apply.
        // Other actions return false so the system handles them.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    et_search.text.toString().apply {
                        if (TextUtils.isEmpty(trim { it <= ' ' })) {
                            ToastUtils.showToast(et_search.hint.toString())
                            return@setOnEditorActionListener true
                        }
                    }
                    tv_search.performClick()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        iv_toolbar_back.setOnClickListener { onBackPressed() }
        iv_toolbar_del.setOnClickListener {
            et_search.text.clear()
        }
        // Empties the history and hides both panels; the emptied list replaces the stored copy in
        // onDestroy.
        iv_history_del.setOnClickListener {
            stringList.clear()
            cl_history.visibility = GONE
            fl_container.visibility = GONE
        }

        // curSearch is still null here; commitAllowingStateLoss does not throw if the state has
        // already been saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, getFragment(TAG, curSearch), TAG)
                .commitAllowingStateLoss()
    }

    // Shows the result container, then hands the subclass a fragment from getFragment together
    // with the trimmed text.
    private fun onSearch() {
        curSearch = et_search.text.toString().trim()
        cl_history.visibility = GONE
        fl_container.visibility = VISIBLE
        historyAdapter.notifyDataSetChanged()
        //刷新
        refresh(getFragment(TAG, curSearch), curSearch)
    }


    override fun initCommonStatusBar(toolbar: Toolbar?, title: TextView?) {
        setGrayTitle(toolbar, title)
    }

    override fun getLayoutId() = R.layout.xqy_activity_search_result

    // With history, show the panel and hide results; without it, hide both.
    private fun initHistoryVisible() {
        if (stringList.isNotEmpty()) {
            cl_history.visibility = VISIBLE
            fl_container.visibility = GONE
        } else {
            cl_history.visibility = GONE
            fl_container.visibility = GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    abstract fun hint(): String
    abstract fun title(): String
    // Called once when the activity sets up and again on every search; refresh receives each
    // result.
    abstract fun getFragment(tag: String, content: String?): T
    abstract fun refresh(fragment: T, content: String?)

    // History is saved only here: as JSON, or as an empty string when the list is empty, which
    // initData reads as no history.
    override fun onDestroy() {
        super.onDestroy()
        val historyHolder = if (stringList.size > 0) Gson().toJson(stringList) else ""
        SPUtils.getInstance("xqy").put("SP_KEY_All_FILES_SEARCH_HISTORY", historyHolder)
    }

    override fun createPresenter(): Nothing? = null

}
