/*
 * Hosts a tabbed pager of notice lists: a refresh fetches the notice type list, and a successful
 * reply rebuilds the adapter with an all tab followed by one tab per type, each a
 * MsgContentFragment keyed by a type code. The type code passed through newInstance picks which
 * tab is selected after loading. The mark-all-read button stays disabled until the first
 * successful load, and its success posts a read event on RxBus; destroying the fragment posts
 * another.
 */
package com.telneria.xxf.mainTab.notice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.notice.adapter.MsgControlPagerAdapter
import com.telneria.xxf.mainTab.notice.entry.MsgReadedEvent
import com.telneria.xxf.mainTab.notice.entry.MsgTypeListData
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.telneria.xxf.views.EasyRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MsgControlFragment : BaseMainFragment(), OnRefreshListener {

    private lateinit var mMsgControlPresent: MsgControlPresent

    private lateinit var mRightTextView: TextView

    private lateinit var mMsgControlPagerAdapter: MsgControlPagerAdapter

    /**
     * Code of the tab to select after loading; the default "0" is also the code given to the all
     * tab, so unless a type has the same code the pager opens on position 0.
     */
    private var mMsgTypeCode: String = "0"

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_msg_control
    }

    override fun initPresenter() {
        mMsgControlPresent = MsgControlPresent()
        addPresenter(mMsgControlPresent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mRightTextView = findViewById(R.id.tv_all_read) as TextView
        // Enabled only in refreshDatas, so mark-all-read cannot be sent before the type list has
        // loaded.
        mRightTextView.setEnabled(false)
        requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout).apply {
            setOnRefreshListener(this@MsgControlFragment)
        }
        requireView().findViewById<ViewPager>(R.id.msg_viewPager).apply {
            mMsgControlPagerAdapter = MsgControlPagerAdapter(childFragmentManager)
            adapter = mMsgControlPagerAdapter
        }
        requireView().findViewById<TabLayout>(R.id.msg_tabLayout).apply {
            // Tab titles come from the adapter, whose title and fragment lists refreshDatas clears
            // and refills on every successful load.
            setupWithViewPager(requireView().findViewById<ViewPager>(R.id.msg_viewPager))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments!!.apply {
            // Both !! require creation through newInstance, which always stores a code.
            mMsgTypeCode = getString(CurPosition_Key)!!
        }
    }

    override fun initAnimationEndData() {
        val layout = requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
        // The first load reuses the pull-to-refresh path, so the type list is requested once the
        // entry animation has ended.
        onRefresh(layout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMsgControlPresent.getTypeList()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(mRightTextView)
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_all_read -> {
                mMsgControlPresent.setReadAll()
            }
        }
    }

    override fun onRequestFailed(method: String?, exception: CommonException?) {
        super.onRequestFailed(method, exception)
        // Only a failed type list request stops the refresh spinner and keeps the refresh layout
        // shown; other methods get just the base handling.
        if (method == CRMApiUrl.CRM_NOTIFY_TYPELIST) {
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                finishRefresh()
            }
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    override fun onBusinessFailed(method: String?, code: Int, message: String?) {
        super.onBusinessFailed(method, code, message)
        if (method == CRMApiUrl.CRM_NOTIFY_TYPELIST) {
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                finishRefresh()
            }
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDataSuccessed(method: String?, data: Any?) {
        if (method == CRMApiUrl.CRM_NOTIFY_TYPELIST) {
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                finishRefresh()
            }
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.apply {
                // Unlike the failure paths, success hides the refresh layout before the tabs are
                // rebuilt.
                visibility = View.GONE
            }
            refreshDatas(data)
        } else if (method == CRMApiUrl.CRM_NOTIFY_SETREADALL) {
            showToast("已全部已读")
            // Posts event code 101 with no id, and no badge update happens here, unlike the
            // single-item path in the details screen.
            RxBus.getDefault().post(MsgReadedEvent(101))
        }
    }

    private fun refreshDatas(data: Any?) {
        mRightTextView.setEnabled(true)
        // Both lists are cleared and refilled together so title i stays paired with fragment i; a
        // repeat refresh replaces every tab rather than appending.
        mMsgControlPagerAdapter.mTabTitles.clear()
        mMsgControlPagerAdapter.mFragments.clear()

        mMsgControlPagerAdapter.mTabTitles.add("全部")
        mMsgControlPagerAdapter.mFragments.add(MsgContentFragment.newInstance("0"))
        // A null or empty list leaves just the all tab, with index 0.
        val msgTypeListData = data as List<MsgTypeListData>?
        var index = 0
        if (!msgTypeListData.isNullOrEmpty()) {
            msgTypeListData.forEachIndexed { i, t ->
                mMsgControlPagerAdapter.mTabTitles.add(t.name)
                mMsgControlPagerAdapter.mFragments.add(MsgContentFragment.newInstance(t.code))
                // Tab 0 is "all", so type tabs start at position 1
                if (mMsgTypeCode == t.code) {
                    // Example: with mMsgTypeCode "3" and types coded "1", "3", "5", the match is
                    // at i = 1, giving index 2; with no match index stays 0.
                    index = i + 1
                }
            }
        }
        mMsgControlPagerAdapter.notifyDataSetChanged()
        requireView().findViewById<ViewPager>(R.id.msg_viewPager).apply {
            // With 3 types the limit is 3, so all 4 tabs can stay loaded beside the current one;
            // with no types the limit is 0, which ViewPager raises to its default of 1.
            offscreenPageLimit = msgTypeListData?.size ?: 0
            currentItem = index
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts event code 102 on every destroy, whether or not anything was marked read.
        RxBus.getDefault().post(MsgReadedEvent(102))
    }

    companion object {
        private const val CurPosition_Key = "CurPosition_Key"

        @JvmStatic
        fun newInstance(msgTypeCode: String = "0"): MsgControlFragment {
            val fragment = MsgControlFragment()
            val args = Bundle()
            args.putString(CurPosition_Key, msgTypeCode)
            fragment.arguments = args
            return fragment
        }
    }
}
