package com.telneria.xxf.mainTab.todo

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.todo.adapter.TodoControlPagerAdapter
import com.telneria.xxf.mainTab.todo.entry.TodoRefreshEvent
import com.telneria.xxf.mainTab.todo.presenter.TodoListPresent
import com.telneria.xxf.views.EasyToolBar
import com.google.android.material.tabs.TabLayout
import com.platform.h5.pulgin.bus.RxBus
import kotlin.jvm.JvmStatic

class TodoTypeFragment : BaseMainFragment() {
    companion object {
        @JvmStatic
        fun newInstance(businessType: String): TodoTypeFragment {
            val fragment = TodoTypeFragment()
            val arguments = Bundle()
            arguments.putString(BusinessType_Key, businessType)
            fragment.arguments = arguments
            return fragment
        }

        private const val BusinessType_Key = "BusinessType_Key"
    }

    /**
     * Both when blocks match this against six fixed strings and have no else branch, so any other
     * value leaves the default title and adds no tabs.
     */
    private lateinit var mBusinessType: String
    private lateinit var mTodoControlPagerAdapter: TodoControlPagerAdapter
    private var mTodoListPresent: TodoListPresent? = null
    /**
     * Made once per fragment instance, so the page-view calls in initAppBefore and onPause pass
     * the same id.
     */
    private var mHomeTodoConversationId = UUIDUtils.uuid()

    override fun initAppBefore() {
        super.initAppBefore()
        CRMH5Help.getInstance().clickBuriedPoint("crm_home_todo_btn_click", "点击待办事项")
        CRMH5Help.getInstance().pageViewBuriedPoint(mHomeTodoConversationId, "crm_home_todo_view_pageView", "浏览待办事项页")
    }


    override fun getContentLayoutId(): Int = R.layout.crm_fragment_todo_list_type

    /**
     * Keeps a reference to the presenter and registers it with the base class through
     * addPresenter.
     */
    override fun initPresenter() {
        mTodoListPresent = TodoListPresent()
        addPresenter(mTodoListPresent!!)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both !! throw if the arguments are missing or hold no string under the key, so create
        // this fragment only through newInstance.
        this.mBusinessType = arguments!!.getString(BusinessType_Key)!!

        //标题
        val ctb = findViewById<EasyToolBar>(R.id.crm_toolbar);
        // Only sets the title text; the tabs for the same type are added later in refreshDatas.
        when (mBusinessType) {
            "clues" -> {
                ctb.titleView.text = "待跟进的线索"
            }
            "followBusiness" -> {
                ctb.titleView.text = "待跟进的商机"
            }
            "customer" -> {
                ctb.titleView.text = "待跟进的客户"
            }
            "cluesPool" -> {
                ctb.titleView.text = "待分配的线索"
            }
            "highSeas" -> {
                ctb.titleView.text = "待分配的客户"
            }
            "auditBusiness" -> {
                ctb.titleView.text = "待审批的商机"
            }
        }
        val tabLayout: TabLayout = requireView().findViewById(R.id.todo_tabLayout)

        val viewPager: ViewPager = requireView().findViewById(R.id.todo_viewPager)
        mTodoControlPagerAdapter = TodoControlPagerAdapter(childFragmentManager)
        viewPager.adapter = mTodoControlPagerAdapter
        // setupWithViewPager rebuilds the tabs from the adapter's page titles whenever the adapter
        // is notified, so no tabs show until refreshDatas runs.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.todo_viewPager))
    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back
        )
    }

    override fun onClick(v: View, i: Int) {
    }

    /**
     * Needs initView to have run first, since refreshDatas reads the lateinit adapter and would
     * throw UninitializedPropertyAccessException otherwise.
     */
    override fun initAnimationEndData() {
        refreshDatas()
    }


    override fun onDataSuccessed(s: String?, data: Any?) {

    }

    /**
     * Appends one title and one page per tab, keeping mTabTitles and mFragments the same length
     * and in matching order. For example, clues, followBusiness and customer get two tabs whose
     * pages receive 1 and 2, while cluesPool, highSeas and auditBusiness get a single tab with 1.
     * Each call adds to the existing lists rather than replacing them.
     */
    private fun refreshDatas() {
        when (mBusinessType) {
            "clues" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
                mTodoControlPagerAdapter.mTabTitles.add("已跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        2
                    )
                )
            }
            "followBusiness" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
                mTodoControlPagerAdapter.mTabTitles.add("已跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        2
                    )
                )
            }
            "customer" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
                mTodoControlPagerAdapter.mTabTitles.add("已跟进")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        2
                    )
                )
            }
            "cluesPool" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待分配")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
            }
            "highSeas" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待分配")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
            }
            "auditBusiness" -> {
                mTodoControlPagerAdapter.mTabTitles.add("待审批")
                mTodoControlPagerAdapter.mFragments.add(
                    TodoTypeListFragment.newInstance(
                        this.mBusinessType,
                        1
                    )
                )
            }
        }
        // Without this call the pager and TabLayout keep showing the empty state set up in
        // initView.
        mTodoControlPagerAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        //埋点 - 浏览待办事项页
        CRMH5Help.getInstance().pageViewBuriedPoint(mHomeTodoConversationId, "crm_home_todo_view_pageView", "浏览待办事项页", )
        // Sends the page-view event with this instance's id before the base class pauses.
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //通知待办，刷新本类型
            RxBus.getDefault().post(TodoRefreshEvent())
        }
    }


}
