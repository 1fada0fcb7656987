/*
 * Runs a search screen: a text box with live keyword suggestions above a row of eight tabs and a
 * ViewPager2 holding one result fragment per tab. The first keyword and tab come from intent
 * extras, and each fragment is built with that keyword. Searches go out as posts on the
 * LiveEventBus "search_keyword" channel along with a page index, never as direct calls into the
 * fragments. The tab views in ll_tabs and the pager stay in step through selectTab. A shared flag,
 * isAssociationalWordSearch, skips one suggestion lookup after the text is set from code.
 */
package com.telneria.module_home.ui.home.activity.search

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.R
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.ui.home.activity.search.fragment.AllFragment
import com.telneria.module_home.ui.home.activity.search.fragment.ContactFragment
import com.telneria.module_home.ui.home.activity.search.fragment.LifeFragment
import com.telneria.module_home.ui.home.activity.search.fragment.NewsFragment
import com.telneria.module_home.ui.home.activity.search.fragment.ShoppingFragment
import com.telneria.module_home.ui.home.activity.search.fragment.WorkFragment
import com.telneria.module_home.ui.home.adapter.AssociationalAdapter
import com.telneria.module_home.viewmodels.HomeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.home_activity_search_main.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchMainActivity : BaseActivity(), View.OnClickListener {
    private var comFuncHelper: ComFuncHelper? = null
    lateinit var fragments: List<Fragment>
    private var pos = 0
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Starts true, so the first non-empty text change (such as the keyword set in initialize) is
     * consumed without a lookup. Code sets it back to true before each programmatic setText.
     */
    private var isAssociationalWordSearch = true
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is a lazy Koin delegate, so passing it here resolves it before super.onCreate
        // runs.
        comFuncHelper = ComFuncHelper(this, this, viewModel)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_search_main
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        // With no extra, every fragment gets an empty keyword.
        val searchWord = intent.getStringExtra("searchKeyword") ?: ""
        pos = intent.getIntExtra("searchPosition", 0)
        edt_search.setText(searchWord)
        edt_search.setSelection(searchWord.length)
        // List order must match the labels in initTabs, because a tab's index is also its page
        // index. The trailing numbers are fragment arguments, not list positions: WorkFragment
        // sits at index 1 but gets 2, and ContactFragment sits at index 2 but gets 1.
        fragments = arrayListOf(
            AllFragment.newInstance(searchWord, 0),
            WorkFragment.newInstance(searchWord,2),
            ContactFragment.newInstance(searchWord,1),
            NewsFragment(),
            ShoppingFragment.newInstance(searchWord,4),
            LifeFragment.newInstance(searchWord, "travel",5),
            LifeFragment.newInstance(searchWord, "life",6),
            LifeFragment.newInstance(searchWord, "banquet",7)
        )
        initListener()
        initFragments()
        initTabs()
        initStarEvent()
    }

    private fun initListener() {
        rv_associational_word.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any scroll state change, including going idle, takes focus off the box and hides the
            // keyboard.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                removeEditTextFocus()
            }
        })
        tv_search.setOnClickListener {
            doSearch()
        }
        // Example: with the flag true and "ab" set from code, that emission only clears the flag,
        // and typing "abc" then fetches suggestions for "abc". Emptying the text never touches the
        // flag.
        RxViewUtils.textChanges(edt_search).subscribe { chars ->
            imv_clear.visibility = if (chars.isNotEmpty()) View.VISIBLE else View.GONE
            if (chars.isNotEmpty()) {
                if (!isAssociationalWordSearch) {
                    showAssociationalWord(chars.toString().trim())
                } else {
                    isAssociationalWordSearch = false
                }
            }
        }
        edt_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning false leaves the editor's default action handling in place after the
            // search.
            false
        }
    }

    private fun doSearch() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            edt_search.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
        rv_associational_word.visibility = View.GONE
        val edtText = edt_search.text.toString().trim()
        // Whitespace-only input trims to empty, so the search only hides the keyboard and the
        // suggestion list and posts nothing.
        val keyword = if (edtText.length > 0) edtText else null
        if (keyword != null) {
            LiveEventBus.get<SearchEventModel>("search_keyword")
                .post(
                    SearchEventModel(
                        keyword,
                        vp_page.currentItem
                    )
                )
            LiveEventBus.get<Boolean>("search_history_refresh").post(true)
        }

    }

    private fun showAssociationalWord(keyword: String) {
        //获取联想词
        viewModel.getAssociationalWord(keyword).observe(this, Observer {
            // Results for a keyword other than the current text are dropped.
            if (keyword != edt_search.text.trim().toString()) return@Observer
            rv_associational_word.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter is built for each delivered result list and is given the RecyclerView
            // it renders into.
            AssociationalAdapter(
                true,
                keyword,
                it.toMutableList(),
                rv_associational_word,
                object :
                    AssociationalAdapter.OnAssociationalItemClickListener {
                    override fun onAssociationalKeywordItemClick(keyWord: String, position: Int) {
                        rv_associational_word.visibility = View.GONE
                        // Setting the flag before setText stops the text change from reopening
                        // suggestions for the chosen word.
                        isAssociationalWordSearch = true
                        edt_search.setText(keyWord)
                        edt_search.setSelection(keyWord.length)
                        LiveEventBus.get<SearchEventModel>("search_keyword")
                            .post(SearchEventModel(keyWord, position))
                        // The position from the suggestion is used as the page index, for both the
                        // event and the pager, and onPageSelected then restyles the tabs.
                        vp_page.setCurrentItem(position)
                        LiveEventBus.get<Boolean>("search_history_refresh")
                            .post(true)
                    }
                }).init(this, this, viewModel)
        })
    }

    private fun removeEditTextFocus() {
        // Moving focus to the root layout takes it away from the search box before the keyboard is
        // hidden.
        ll_search_root.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            edt_search.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    private fun initFragments() {
        // Swiping is off, so pages change only through tab taps, suggestions, events or code.
        vp_page.isUserInputEnabled=false
        vp_page.adapter = object : FragmentStateAdapter(this@SearchMainActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        vp_page.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps tab styling in step when the page changes from code. selectTab calls
            // setCurrentItem again with the position that is already current.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }

        })
    }

    private fun initTabs() {
        // Eight labels for the eight fragments, in the same order.
        val tabs = arrayListOf("全部", "工作", "联系人", "资讯", "商品", "酒店", "本地生活", "宴请")
        for (m in tabs.indices) {
            val tab = tabs[m]
            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_search_tabs_item, null)
            view.findViewById<TextView>(R.id.tv_tab).text = tab
            view.setOnClickListener {
                removeEditTextFocus()
                // Labels are unique, so indexOf gives back this tab's index m.
                selectTab(tabs.indexOf(tab))
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These margins are raw pixels, not dp.
            lp.marginStart = 30
            lp.marginEnd = 30
            ll_tabs.addView(view, lp)
        }

        // The first tab selection runs 200 ms later on the main thread, and it also moves the
        // pager to pos.
        handler.postDelayed({ selectTab(pos) }, 200)
        // A limit equal to the tab count (8) keeps every page alive once it has been created.
        vp_page.offscreenPageLimit =tabs.size
    }

    private fun selectTab(position: Int) {
        for (i in 0 until ll_tabs.childCount) {
            val childAt = ll_tabs.getChildAt(i)
            val view = childAt.findViewById<TextView>(R.id.tv_tab)
            val view_mark = childAt.findViewById<View>(R.id.v_mark)
            // Only the selected tab is large, opaque, bold and underlined by its mark; the rest
            // are 15sp at 60% opacity.
            if (i == position) {
                view.textSize = 20f
                view.alpha = 1f
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view_mark.visibility = View.VISIBLE
            } else {
                view.textSize = 15f
                view.alpha = 0.6f
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                view_mark.visibility = View.GONE
            }
        }
        when {
            // Example: index 6 or 7 scrolls the strip fully right, index 5 scrolls it to x = 250
            // px, and 0–4 use scrollTo(-50, 0).
            position > 5 -> {
                scrollView.fullScroll(ScrollView.FOCUS_RIGHT)
            }
           position > 4 -> {
                scrollView.scrollTo(250, 0)
            }
            else -> {
                scrollView.scrollTo(-50, 0)
            }
        }
        // Switches without animation, and a no-op when this page is already current.
        vp_page.setCurrentItem(position, false)
    }

    override fun onClick(v: View?) {
        when (v) {
            imv_clear -> {
                // The empty text then hides the clear icon through the text-change handler.
                edt_search.setText("")
            }
            imv_back -> {
                finish()
            }
        }
    }

    private fun initStarEvent() {
        LiveEventBus.get("search_suggest", String::class.java).observe(this, Observer { suggestWord ->
            isAssociationalWordSearch = true
            edt_search.setText(suggestWord)
            edt_search.setSelection(suggestWord.length)
            // Unlike doSearch, this search posts no history refresh and leaves the keyboard and
            // suggestion list as they are.
            LiveEventBus.get<SearchEventModel>("search_keyword")
                .post(SearchEventModel(suggestWord, vp_page.currentItem))
        })

        LiveEventBus.get("search_navigate_to_page", Int::class.java).observe(this, Observer{
            vp_page.setCurrentItem(it,false) //跳转不需要动画
        })

        // The Int payload is ignored; any post hides the keyboard.
        LiveEventBus.get("search_hide_soft_keyboard", Int::class.java).observe(this, Observer{
            //隐藏软键盘
            removeEditTextFocus()
        })
    }

    override fun onBackClick() {}

}
