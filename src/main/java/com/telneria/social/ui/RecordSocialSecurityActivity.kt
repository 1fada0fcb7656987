/*
 * Shows an employee's payment records for one of two types, 1 or 2, and lets the user narrow them
 * to a month range or open the official site of the records' insured place. getData fills the
 * shared query object mVo from the stored employee code and the start and end labels. It asks
 * SocialViewModel for records, refreshes the adapter and remembers the first record's
 * joinLocationCode. The social_security_item event switches the type, and the date dialog rewrites
 * both labels and reloads. The search action uses joinLocationCode either to pick a place or to
 * look up its website. mType holds the current type, which the event handler, adapter and search
 * flow share.
 */
package com.telneria.social.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.adapter.RecordSocialAdapter
import com.telneria.social.base.BaseDataBindVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.databinding.SocialActivityRecordSocialSecurityBinding
import com.telneria.social.datepicker.DoubleDateSelectDialog
import com.telneria.social.model.SocialRecordList
import com.telneria.social.model.SocialSecurityEmployeeRecordQueryVo
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.popWindow.SCChooseSocialSecurityPop
import com.telneria.social.util.SocialSecurityFormatUtils
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

private inline operator fun <E> ArrayList<E>.invoke(
    first: String,
    second: String,
    third: String,
    fourth: String
) {

}

class RecordSocialSecurityActivity :BaseDataBindVMActivity<SocialActivityRecordSocialSecurityBinding>(), View.OnClickListener {

    private val mViewModel: SocialViewModel by viewModel()
    private lateinit var mRecordSocialAdapter: RecordSocialAdapter
    /**
     * getData replaces this reference with the response list, so the adapter gets the new rows
     * through setNewData rather than through the list passed at construction.
     */
    private var  mDataList: MutableList<SocialRecordList> =  mutableListOf()

    /**
     * One query object is reused across loads. getData overwrites its fields on each call, and the
     * date fields keep their last values while the start label still shows the placeholder.
     */
    private var mVo: SocialSecurityEmployeeRecordQueryVo? = SocialSecurityEmployeeRecordQueryVo()
    var  mType = 0// 1 : social_security_name 2: social_security_money_name

    var calendar: Calendar? = Calendar.getInstance()
    val allowedSmallestTime: String = "2010-01-1"
    /**
     * Upper bound for the date dialog: next year with the current month and day, neither
     * zero-padded, so month 3 appears as "-3-" rather than "-03-".
     */
    val allowedBiggestTime: String = "${getYear() + 1}-${getMonth()}-${getDay()}"
    /**
     * The initial selection comes from SocialSecurityFormatUtils with offset -2 and the yyyy-MM-dd
     * pattern.
     */
    val defaultChooseDate: String = SocialSecurityFormatUtils.getCurrentLastMonthForPattern(-2, "yyyy-MM-dd")

    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null
    /**
     * Stays "0" until a load returns records. A value of "0" or an empty value sends the search
     * action to the insured place chooser instead of the website lookup.
     */
    private var joinLocationCode = "0"// 参保地编码

    override fun getLayoutId(): Int {
        return R.layout.social_activity_record_social_security
    }

    override fun initView() {
        // Load more is turned off; pull to refresh reloads the list for the current mType.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            getData(mType)
        }
        mDataBind.setOnClickListener(this)

        findViewById<TextView>(R.id.tv_title).setText(R.string.social_security_name)
        initRecyclerView()
        initEvent()
        if (getMonth() > 10) getMonth().toString() else getMonth().toString()
        var currentType = 1
        // tv_title was just set to social_security_name, so the first load uses type 1. mType is
        // assigned only after that getData call.
        if (getString(R.string.social_security_name) == findViewById<TextView>(R.id.tv_title).text.toString()) {
            getData(1)
            currentType = 1
        } else {
            getData(2)
            currentType = 2
        }
        mType = currentType
    }

    private fun initEvent() {
        // A payload of "0" selects type 1 and its title; any other value selects type 2. The title
        // is updated first because showCustomTimePicker later reads it to choose the type.
        LiveEventBus.get<Any>("social_security_item").observe(this, {
            mType = if (it == "0") {
                findViewById<TextView>(R.id.tv_title).setText(R.string.social_security_name )
                getData(1)
                1
            } else {
                findViewById<TextView>(R.id.tv_title).setText(R.string.social_security_money_name )
                getData(2)
                2
            }
        })
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView_record).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView_record).setPadding(0, 0, 0, 15)
        findViewById<RecyclerView>(R.id.recyclerView_record).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mRecordSocialAdapter = RecordSocialAdapter(mDataList)
        findViewById<RecyclerView>(R.id.recyclerView_record).adapter = mRecordSocialAdapter
        }

    private fun getData(type: Int) {
        val recordHrsQueryVo = mVo
        if (recordHrsQueryVo != null) {
            recordHrsQueryVo.employeeCode = SpHelper.getEmployeeCode()
            // Dates are applied only once the start label no longer shows the begin_time
            // placeholder. The end label is parsed as well, so both labels must hold at least
            // seven characters; the date dialog writes them together.
            if (getString(R.string.begin_time) != findViewById<TextView>(R.id.tv_start_time).text.toString()) {
                // From yyyy-MM text, characters 0-3 and 5-6 are joined. This drops the dash and
                // gives a six-digit yyyyMM value for the Data fields, while the Time fields keep
                // the dashed text.
                recordHrsQueryVo.queryEndData = findViewById<TextView>(R.id.tv_end_time).text.toString().substring(0, 4) + findViewById<TextView>(R.id.tv_end_time).text.toString().substring(5, 7)
                recordHrsQueryVo.queryEndTime = findViewById<TextView>(R.id.tv_end_time).text.toString()
                recordHrsQueryVo.queryBeginData = findViewById<TextView>(R.id.tv_start_time).text.toString().substring(0, 4) + findViewById<TextView>(R.id.tv_start_time).text.toString().substring(5, 7)
                recordHrsQueryVo.queryBeginTime = findViewById<TextView>(R.id.tv_start_time).text.toString()
            }
            recordHrsQueryVo.queryType = type
        }
        // mVo is set at declaration and never reassigned in this class, so the non-null assertion
        // holds.
        mViewModel.findEmployeeSocialSecurityRecord(mVo!!).observe(this, {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            // Old rows are cleared before either branch, so an empty response leaves only the
            // empty view showing.
            if (mDataList.size > 0) mDataList.clear()
            if (it.data == null || it.data.size == 0) {
                joinLocationCode = "0"
                mRecordSocialAdapter.notifyDataSetChanged()
                mRecordSocialAdapter.setEmptyView("当前暂无缴纳记录")
            } else {
                mDataList = it.data
                // Only the first record's place code is kept for the search action.
                joinLocationCode = mDataList.get(0).joinLocationCode
                mRecordSocialAdapter.setTotalGone(mType)
                mRecordSocialAdapter.setNewData(mDataList)
            }
        })
    }

    open override fun getViewModel(): SCBaseViewModel {
        return this.mViewModel
    }

    override fun setTitle(): String {
        return ""
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.iv_close) ->{
               finish()
            }

            findViewById<TextView>(R.id.tv_title) -> {
                // The popup is titled with the current title text and dims the scroll view. It is
                // shown at the scroll view with an offset of 3 and 0.
                val window = SCChooseSocialSecurityPop.create()
                        .setTitle("${findViewById<TextView>(R.id.tv_title).text}")
                        .setContext(mActivity)
                        .setDimView(findViewById<NestedScrollView>(R.id.nestedScrollView) as ViewGroup).apply()
                window?.showAtAnchorView(findViewById<NestedScrollView>(R.id.nestedScrollView) as View, 3, 0)
            }
            // Both time labels open the same range dialog, which sets start and end together.
            findViewById<TextView>(R.id.tv_start_time) -> {
                showCustomTimePicker()
            }

            findViewById<TextView>(R.id.tv_end_time) -> {
                showCustomTimePicker()
            }

            findViewById<TextView>(R.id.tv_search) -> {
                when {
                    // With no place code, the user is sent to choose an insured place for the
                    // current type; otherwise the website for that code is looked up. toInt throws
                    // NumberFormatException if the code is not numeric text.
                    TextUtils.isEmpty(joinLocationCode) || joinLocationCode == "0" -> {
                        SocialLauncher.goToChooseInsuredLandActivity(this@RecordSocialSecurityActivity, mType)
                    }
                    else -> {
                        mViewModel.queryInsuranceSocietyWebsite(mType,
                                SpHelper.getCompanyCode(), joinLocationCode.toInt()
                        )
                                .observe(this@RecordSocialSecurityActivity,mQueryAddressObserver)
                    }
                }
            }
        }
    }

    private fun showCustomTimePicker() {
        // The dialog is built once with the allowed range and default date and then reused, so the
        // listeners below are attached only on the first call.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                    this, allowedSmallestTime, allowedBiggestTime,
                    defaultChooseDate, false)
            mDoubleTimeSelectDialog?.setOnDismissListener { }
            mDoubleTimeSelectDialog?.setOnDateSelectFinished { startDate, endDate ->
                val startMoth = startDate.substring(0, 7);
                findViewById<TextView>(R.id.tv_start_time).text = startMoth;
                val endMoth = endDate.substring(0, 7);
                findViewById<TextView>(R.id.tv_end_time).text = endMoth;
                // The type is derived from the title text, matching the choice made in initEvent.
                if (getString(R.string.social_security_name) == findViewById<TextView>(R.id.tv_title).text.toString()) {
                    getData(1)
                } else {
                    getData(2)
                }
            }
        }
        // The dialog is shown only when it is not already on screen.
        if (mDoubleTimeSelectDialog?.isShowing == false) {
            mDoubleTimeSelectDialog!!.show()
        }
    }

    fun getYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    fun getMonth(): Int {
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month; for example, 0
        // becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    fun getDay(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Handles the website lookup. Responses without code 200 are ignored without feedback. A
     * non-empty data string opens the web screen, titled social_website for type 1 and
     * social_money_website for any other type. An empty string shows a not-supported toast.
     */
    protected  val mQueryAddressObserver: Observer<SocietyWebsite> = Observer { socialGetWebsiteBase ->
            if (socialGetWebsiteBase.code != 200) return@Observer
            if (socialGetWebsiteBase.data.length > 0) {
                if (mType == 1) {
                    SocialLauncher.goToSocialH5WebKtActivity(this@RecordSocialSecurityActivity,  getString(R.string.social_website),  socialGetWebsiteBase)
                } else {
                    SocialLauncher.goToSocialH5WebKtActivity(this@RecordSocialSecurityActivity,  getString(R.string.social_money_website),  socialGetWebsiteBase)
                }
            } else {
                ToastUtils.showCenterToast("暂不支持该参保地的官网查询")
            }
        }
}
