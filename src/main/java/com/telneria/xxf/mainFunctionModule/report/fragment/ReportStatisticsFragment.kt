/*
 * Shows report statistics: a pie chart of the user's own reports against reports received from
 * others, two horizontal bar charts of counts, and a sort/filter title bar. The presenter drives
 * the screen. initView hands it the context, initAnimationEndData asks it for data, and it calls
 * back through the contract's View methods. Each chart section and the title bar sits in a
 * ViewStub that is inflated on the first call that needs it, and the inflate* fields record that
 * this happened. Network success and failure callbacks are forwarded to the presenter.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.report.contract.ReportStatisticsContract
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportStatisticsPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.chart.MPChartUtil
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class ReportStatisticsFragment : BaseFunctionFragment(),ReportStatisticsContract.View{

    /**
     * Created along with the fragment, registered with the base class in initPresenter, and given
     * the context in initView.
     */
    private val mPresenter:ReportStatisticsPresenter=ReportStatisticsPresenter()

    /**
     * Stays null until its stub is inflated. These four fields guard against a second inflate,
     * because an inflated ViewStub is no longer found by its id.
     */
    private var inflateTitleSortFilter: View?=null

    private var inflateProportionOfReports: View?=null

    private var inflateReportStatisticsIssuedByMyself: View?=null

    private var inflateReceiveReportsAndStatisticsFromOthers: View?=null

    // Views looked up in the fragment's layout, including the inflated view stubs
    private val svView: NestedScrollView get() = view!!.findViewById(R.id.sv_view)

    /**
     * Like every getter here, this looks the view up again on each access and uses view!!, so it
     * throws if called before the view exists or after it is destroyed. Views inside a stub can
     * only be found after that stub is inflated.
     */
    private val llProportionOfReportsNull: LinearLayout get() = view!!.findViewById(R.id.ll_proportion_of_reports_null)

    private val pcProportionOfReports: PieChart? get() = view!!.findViewById(R.id.pc_proportion_of_reports)

    private val pcReportStatisticsIssuedByMyself: HorizontalBarChart
        get() = view!!.findViewById(R.id.pc_report_statistics_issued_by_myself)

    private val pcReceiveReportsAndStatisticsFromOthers: HorizontalBarChart
        get() = view!!.findViewById(R.id.pc_receive_reports_and_statistics_from_others)

    private val tvTitleSortFilterSort: TextView get() = view!!.findViewById(R.id.tv_title_sort_filter_sort)

    private val tvTitleSortFilterScreen: TextView get() = view!!.findViewById(R.id.tv_title_sort_filter_screen)

    private val clTitleSortFilterSort: ConstraintLayout get() = view!!.findViewById(R.id.cl_title_sort_filter_sort)

    private val clTitleSortFilterScreen: ConstraintLayout get() = view!!.findViewById(R.id.cl_title_sort_filter_screen)

    companion object {

        // Arguments are an empty Bundle; the fragment takes no parameters.
        fun newInstance(): ReportStatisticsFragment {
            val args = Bundle()
            val fragment = ReportStatisticsFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
        mPresenter.let { addPresenter(it) }
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_report_statistics

    override fun initView(savedInstanceState: Bundle?) {
        mPresenter.init(context)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    /**
     * Data loading starts here rather than in initView: first the statistics, then the details
     * request.
     */
    override fun initAnimationEndData() {
        mPresenter.upData()
        mPresenter.getJurisdctionDetails()
    }

    /**
     * The two title-bar ids are only wired up in inflateVsTitleSortFilter, so these branches fire
     * only after that stub is inflated.
     */
    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.cl_title_sort_filter_sort -> mPresenter.showListSortDialog()

            R.id.cl_title_sort_filter_screen -> mPresenter.showStartEndTimeScreenDialog()
        }
    }

    override fun showRootView(){
        svView.visibility= View.VISIBLE
    }

    override fun hintRootView(){
        svView.visibility= View.GONE
    }

    override fun setProportionOfReports(
        mMyReport: Float,
        mOtherReport: Float
    ) {
        // Inflates the pie-chart section once. If the stub is missing, the chart views below must
        // already be present in the layout.
        if (inflateProportionOfReports == null){
            val vs:ViewStub?= findViewById(R.id.vs_proportion_of_reports) as ViewStub?
            if (vs!=null){
                inflateProportionOfReports=vs.inflate()
            }
        }

        // The chart is shown if either count is positive. For example, mine = 0 and others = 3
        // draws the chart, while 0 and 0 shows the empty placeholder instead.
        if (mMyReport>0||mOtherReport>0){
            llProportionOfReportsNull.visibility=View.GONE
            val colors= intArrayOf(UIUtils.getColor("#ff4b96f9"),UIUtils.getColor("#ff70d8ff"))
            // Labels, values and colors pair up by index: others' reports take the first color and
            // the user's own reports take the second.
            MPChartUtil.setHomePieChart(pcProportionOfReports,"",
                listOf("他人汇报","我发起的"),
                listOf(mOtherReport,mMyReport),
                colors,false,false,true,false)
        }else{
            llProportionOfReportsNull.visibility=View.VISIBLE
        }
    }

    override fun setReportStatisticsIssuedByMyself(
        mMyAxisMaximum: Float,
        mMyComment: Float,
        mMyLikes: Float,
        mMyReport: Float
    ) {
        // On the first call, the stub is inflated and MPChartUtil sets up the chart with three
        // blank labels. Every call, including that first one, then replaces the chart data below.
        if (inflateReportStatisticsIssuedByMyself == null){
            val vs:ViewStub?= findViewById(R.id.vs_report_statistics_issued_by_myself) as ViewStub?
            if (vs!=null){
                inflateReportStatisticsIssuedByMyself=vs.inflate()
                MPChartUtil.setHorizontalBarChartData(pcReportStatisticsIssuedByMyself,
                    arrayOf("","",""),
                    floatArrayOf(mMyComment,mMyLikes,mMyReport),3,mMyAxisMaximum,
                    UIUtils.getColor("#ff70d8ff"))
            }
        }
        // Both axes get the same maximum so the bars scale against the presenter's maximum and not
        // against the data.
        pcReportStatisticsIssuedByMyself.axisRight.axisMaximum =mMyAxisMaximum
        pcReportStatisticsIssuedByMyself.axisLeft.axisMaximum =mMyAxisMaximum

        // Bar positions 0, 1 and 2 hold comments, likes and reports, in that order.
        val entrys= arrayListOf<BarEntry>()
        entrys.run {
            add(BarEntry(0f,mMyComment))
            add(BarEntry(1f,mMyLikes))
            add(BarEntry(2f,mMyReport))
        }
        val bardataset = BarDataSet(entrys, "")
        // DecimalFormat("#") prints whole numbers only, using half-even rounding: 7.0 prints as
        // "7" and 2.5 prints as "2".
        bardataset.valueFormatter=object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return  DecimalFormat("#").format(value)
            }
        }
        bardataset.color= UIUtils.getColor("#ff70d8ff")
        // The data is replaced first; invalidate and notifyDataSetChanged then make the chart
        // recompute and redraw.
        pcReportStatisticsIssuedByMyself.data= BarData(bardataset)
        pcReportStatisticsIssuedByMyself.invalidate()
        pcReportStatisticsIssuedByMyself.notifyDataSetChanged()
    }

    override fun setReportsAndStatisticsFromOthers(
        mOutherAxisMaximum: Float,
        mOtherReport: Float,
        mOtherLikes: Float,
        mOtherComment: Float,
        mOtherRead: Float,
        mOtherUnread: Float
    ) {
        // Same one-time inflate and setup as the section above, but with five blank labels and a
        // green color. The setup array lists the values in a different order from the entries
        // built below.
        if (inflateReceiveReportsAndStatisticsFromOthers == null){
            val vs:ViewStub?= findViewById(R.id.vs_receive_reports_and_statistics_from_others) as ViewStub?
            if (vs!=null){
                inflateReceiveReportsAndStatisticsFromOthers=vs.inflate()
                MPChartUtil.setHorizontalBarChartData(pcReceiveReportsAndStatisticsFromOthers,
                    arrayOf("","","","",""),
                    floatArrayOf(mOtherReport,mOtherLikes,mOtherComment,mOtherRead,mOtherUnread),5,mOutherAxisMaximum,
                    UIUtils.getColor("#ff00bf84"))
            }
        }
        // The shared maximum is applied to both axes on every call.
        pcReceiveReportsAndStatisticsFromOthers.axisRight.axisMaximum =mOutherAxisMaximum
        pcReceiveReportsAndStatisticsFromOthers.axisLeft.axisMaximum =mOutherAxisMaximum

        val entrys= arrayListOf<BarEntry>()
        entrys.run {
            // The five bars run from position 0 to 4 as unread, read, comments, likes and reports.
            add(BarEntry(0f,mOtherUnread))
            add(BarEntry(1f,mOtherRead))
            add(BarEntry(2f,mOtherComment))
            add(BarEntry(3f,mOtherLikes))
            add(BarEntry(4f,mOtherReport))

        }
        // Uses the same whole-number formatter and the same replace-then-redraw steps as the chart
        // for the user's own reports.
        val bardataset = BarDataSet(entrys, "")
        bardataset.valueFormatter=object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return  DecimalFormat("#").format(value)
            }
        }
        bardataset.color= UIUtils.getColor("#ff00bf84")
        pcReceiveReportsAndStatisticsFromOthers.data= BarData(bardataset)
        pcReceiveReportsAndStatisticsFromOthers.invalidate()
        pcReceiveReportsAndStatisticsFromOthers.notifyDataSetChanged()
    }

    override fun inflateVsTitleSortFilter() {
        // The title bar is inflated at most once. Later calls do nothing, so default texts and
        // listeners are set only the first time.
        if (inflateTitleSortFilter == null){
            val vs:ViewStub?= findViewById(R.id.vs_title_sort_filter) as ViewStub?
            if (vs!=null){
                inflateTitleSortFilter=vs.inflate()
                // Default labels are shown until the presenter sets the sort and screen texts
                // through the setters below.
                tvTitleSortFilterSort.text=getString(R.string.crm_name_report_all)
                tvTitleSortFilterScreen.text = getString(R.string.crm_name_creation_time)
                // Both cells use WRAP_CONTENT width with weights, so the screen cell (1.2) gets a
                // little more of the spare width than the sort cell (1).
                val params1 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
                params1.weight = 1.2f
                clTitleSortFilterScreen.layoutParams = params1
                val params2 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
                params2.weight = 1f
                clTitleSortFilterSort.layoutParams = params2
                // Clicks on these cells arrive in onClick, which sends them to the presenter's
                // sort and time-filter dialogs.
                setClickListeners(
                    clTitleSortFilterSort,
                    clTitleSortFilterScreen
                )
            }
        }
    }

    override fun setTvTitleSortFilterSort(orderType: String?){
        // The value passes through CRMDataUtils.transformationNullOrEmpty before display, so a
        // null orderType is allowed.
        tvTitleSortFilterSort.text=CRMDataUtils.transformationNullOrEmpty(orderType)
    }

    override fun setTvTitleSortFilterScreen(screen: String?){
        tvTitleSortFilterScreen.text=CRMDataUtils.transformationNullOrEmpty(screen)
    }

    override fun onDataSuccessed(tag: String?,data: Any?){
        mPresenter.onDataSuccess(tag,data)
    }

    override fun onBusinessFailed(tag: String?,code: Int ,message: String?){
        // The base class handles the failure first; the presenter then gets the same tag, code and
        // message.
        super.onBusinessFailed(tag, code, message)
        mPresenter.onBusinessFailed(tag,code,message)
    }
}
