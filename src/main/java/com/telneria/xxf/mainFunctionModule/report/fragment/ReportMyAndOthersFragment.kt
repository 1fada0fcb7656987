package com.telneria.xxf.mainFunctionModule.report.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionContentBean
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportMyAndOthersVPAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportMyAndOthersScreenItem
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.EasyToolBar
import io.reactivex.android.schedulers.AndroidSchedulers
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import java.util.concurrent.TimeUnit

class ReportMyAndOthersFragment : BaseFunctionFragment() {

    private var isCbUnread = false
    private var mReportType = 0
    private var mUrgencyLevel = 0
    private var mReportPresenter = ReportPresenter()
    /**
     * This value is both the read-all request argument and the tag matched in onDataSuccessed.
     */
    private var mCleanTag = CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_READ_ALL
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    private var intoType = 1

    private val mFragments = ArrayList<Fragment>()

    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_report_my_and_others
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These views start hidden; switchTabView shows them only in the others' mode.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
        requireView().findViewById<PageNavigationView>(R.id.tb_others).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_unread).visibility = View.GONE
        // Without the "INTO" argument the screen opens in the others' mode (1).
        intoType = arguments?.getInt("INTO", 1) ?: 1
        if (intoType == 0) {
            mFragments.add(ReportMyAndOthersItemFragment.newInstance(0))
        } else {
            mFragments.add(ReportMyAndOthersItemFragment.newInstance(1))
        }
        requireView().findViewById<ViewPager>(R.id.vp_view).adapter =
            ReportMyAndOthersVPAdapter(childFragmentManager, mFragments)
        // With a single page this keeps it alive rather than letting the pager destroy it.
        requireView().findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = mFragments.size
        switchTabView()
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById<ClearableEditText>(R.id.et_search), maxContentLength)
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            .setTitle(if (intoType == 0) getString(R.string.crm_name_my_report) else getString(R.string.crm_name_report_by_others))
    }

    override fun initAnimationEndData() {
        upData()
        mReportPresenter.getJurisdctionDetails(mJurisdictionType, "", 9)
    }

    private fun upData() {
        // Returns early while no page exists, since only page 0 is ever loaded.
        if (mFragments.size <= 0) {
            return
        }
        if (intoType == 0) {
            if (mFragments[0] is ReportMyAndOthersItemFragment) {
                val myFragment = mFragments[0] as? ReportMyAndOthersItemFragment
                // The end time is passed before the start time, in the order getData takes them.
                myFragment?.getData(mEndTime, mStartTime, mReportType, mUrgencyLevel, mKeyword, intoType)
            }
        } else {
            if (mFragments[0] is ReportMyAndOthersItemFragment) {
                val myFragment = mFragments[0] as? ReportMyAndOthersItemFragment
                myFragment?.getData(mEndTime, mStartTime, mReportType, mUrgencyLevel, mKeyword, intoType)
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.ll_screen,
            R.id.tv_unread
        )
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mReportPresenter.getReportAppReportActionReadAll(mCleanTag)
            }
        })
        addDisposable(RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.et_search))
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .skip(1)
            .subscribe { charSequence ->
                mKeyword = charSequence.toString().trim()
                upData()
            })
    }

    private fun switchTabView() {
        if (intoType != 0) {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_unread).visibility = View.VISIBLE
            switchTvUnread()
        }
    }

    /**
     * After read-all succeeds, page 0 is told to update its read state.
     */
    private fun onSuccessedRead() {
        if (mFragments[0] is ReportMyAndOthersItemFragment) {
            val myFragment = mFragments[0] as? ReportMyAndOthersItemFragment
            myFragment?.setReadTypeClick()
        }
    }

    private fun switchTvUnread() {
        requireView().findViewById<TextView>(R.id.tv_unread).isSelected = isCbUnread
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        var arrayList = data as? ArrayList<JurisdictionContentBean>
        // A null, empty or wrongly typed list replaces this screen with the no-permission page.
        if (arrayList == null || arrayList.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
        } else {
            val reportJurisdictionData = ModularJurisdictionUtils.getReportJurisdictionData(arrayList)
            // Each mode checks its own view permission; without it the screen is replaced.
            if (intoType == 0) {
                if (!reportJurisdictionData.isViewInitiatingReportJurisdiction) startWithPop(NullJurisdictionFragment.newInstance())
            } else {
                if (!reportJurisdictionData.isViewOtherPeoplesReportsJurisdiction) startWithPop(NullJurisdictionFragment.newInstance())
            }
        }
    }

    override fun onClick(view: View?, viewId: Int) {
        when (viewId) {
            R.id.ll_screen -> {
                startForResult(ReportMyAndOthersScreenFragment.newInstance(mReportMyAndOthersScreenItem), 1)
            }
            R.id.tv_unread -> {
                isCbUnread = !isCbUnread
                if (intoType != 0) {
                    // Only the others' mode switches between 3 (unread only) and 1 (all), and
                    // upData passes intoType on; own-reports mode keeps 0, so later intoType == 0
                    // checks still hold.
                    intoType = if (isCbUnread) 3 else 1
                }
                switchTvUnread()
                upData()
            }
        }
    }

    override fun onDataSuccessed(requestType: String?, data: Any?) {
        when (requestType) {
            // Responses are routed by request tag; any other tag is ignored.
            mCleanTag -> {
                onSuccessedRead()
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }

    companion object {
        /**
         * 0 opens own reports; any other value opens reports by others.
         */
        fun newInstance(intoType: Int): ReportMyAndOthersFragment {
            val fragment = ReportMyAndOthersFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 1 matches the startForResult call for the filter screen. A missing or
        // mistyped "BEAN" resets the filters to a default item.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mReportMyAndOthersScreenItem =
                (data!!.getSerializable("BEAN") as? ReportMyAndOthersScreenItem) ?: ReportMyAndOthersScreenItem()
            mReportMyAndOthersScreenItem?.let {
                // Null times become empty strings, so getData always receives non-null values.
                mEndTime = it.endTime ?: ""
                mStartTime = it.startTime ?: ""
                mReportType = it.reportTemplateType
                mUrgencyLevel = it.urgencyType
                upData()
            }
        }
    }

    private var mReportMyAndOthersScreenItem: ReportMyAndOthersScreenItem = ReportMyAndOthersScreenItem()
    private var mEndTime = ""
    private var mStartTime = ""
    private var mKeyword = ""

    private var maxContentLength = 100
}
