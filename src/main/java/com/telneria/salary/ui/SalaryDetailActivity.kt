/*
 * Shows one payslip's detail screen: it reads an id from the launching intent, loads that payslip
 * through SalaryViewModel and renders it as a RecyclerView with a header (banner, paid amount,
 * confidentiality reminder), grouped rows, and a footer holding the signature preview and PDF
 * download. Control runs initView → initAdapter → queryData, and the LiveData observers in
 * queryData call fillData, which sets the bottom question/confirm buttons and attaches the header
 * and footer. The fields id, listData and adapter are shared across these steps. An
 * "update_salary_info" bus event rebuilds the adapter and queries again. Signing needs storage
 * read and write permission before SignPop opens.
 */
package com.telneria.salary.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.salary.BuildConfig
import com.telneria.salary.R
import com.telneria.salary.adapter.SalaryDetailListAdapter
import com.telneria.salary.model.EmployeePayslipGroup
import com.telneria.salary.model.PayslipInfo
import com.telneria.salary.model.PayslipInfoRequest
import com.telneria.salary.model.PayslipInfoResult
import com.telneria.salary.popWindow.SignDetailPop
import com.telneria.salary.popWindow.SignPop
import com.telneria.salary.viewmodel.SalaryViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 工资详情
 */
class SalaryDetailActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Used only as the log tag for this screen's Log.e output.
     */
    internal val TAG = SalaryDetailActivity::class.java.simpleName

    /**
     * Resolved through Koin on first access; LazyThreadSafetyMode.NONE skips synchronization, so
     * it relies on all access coming from main-thread lifecycle and click callbacks, as every use
     * here does.
     */
    private val viewModel: SalaryViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(SalaryViewModel::class) }

    /**
     * Backing list given to the adapter; queryData clears it before each request, and fillData
     * replaces the reference with the server's group list.
     */
    private var listData: MutableList<EmployeePayslipGroup> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.salary_detail_activity
    }

    private lateinit var adapter: SalaryDetailListAdapter

    private lateinit var headerView: View

    /**
     * Payslip id from the intent, sent in every PayslipInfoRequest (viewed mark, detail query, PDF
     * url) and passed to SignPop.
     */
    private var id = ""

    /**
     * Alias of this, used as the LifecycleOwner for LiveData observers and as a Context.
     */
    private val activity: SalaryDetailActivity = this

    override fun initView() {
        // When the extra is absent the safe call gives null and toString() turns it into the
        // string "null", so id is never a Kotlin null.
        id = intent.extras?.getString("id").toString()

        // initRecyclerView runs before initAdapter so the list has its layout manager when the
        // adapter is attached and loading starts.
        initTitle()
        initRecyclerView()
        initAdapter()
        initLiveEventBus()
    }

    private fun initLiveEventBus(){
        // Bound to this activity's lifecycle, so events stop arriving once it is destroyed; each
        // event builds a fresh adapter (dropping the old header and footer) and reloads the data.
        LiveEventBus.get<Any>("update_salary_info").observe(this, Observer<Any> {
            Log.e(TAG,"@@...xqf...收到event bus的消息:UPDATE_SALARY_INFO ，刷新薪资详情 ")
            initAdapter()
        })
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = setTitle()
        findViewById<ConstraintLayout>(R.id.cl_title).setBackgroundColor(Color.TRANSPARENT)
        setStatusBar(Color.TRANSPARENT)
        // The light-status-bar flag needs API 23 (M); together with LAYOUT_FULLSCREEN, content
        // draws under the transparent status bar and its icons turn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //设置状态栏黑色字体
            val decorView: View = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {}
        )
    }

    private fun initAdapter(){
        // A new adapter over the current listData each time; header and footer are attached to
        // this instance later in fillData.
        adapter = SalaryDetailListAdapter(mActivity, listData)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        queryData()
    }
    /**
     * 查询数据
     */
    private fun queryData() {
        // Emptied before loading so the previous rows are not kept while the progress dialog is
        // shown.
        listData.clear()

        showProgressDialog()
        val request = PayslipInfoRequest(id)

        // Marks the payslip as viewed; on success it posts "update_salary_list" so observers of
        // that key refresh, and the empty payload carries no data.
        viewModel.viewPayslip(request).observe(activity, Observer{
            Log.e(TAG, "@@...xqf...viewPayslip---------------------->it.success = ${it.success}")
            if(it != null && it.success){
                LiveEventBus.get<String>("update_salary_list").post("")
            }
        })

        // Each call registers new observers bound to the activity's lifecycle; the dialog closes
        // when the result arrives, and the handleError override also closes it on failure.
        viewModel.queryPayslipInfo(request).observe(activity, Observer {
            Log.e(TAG, "@@...xqf...queryPayslipInfo---------------------->queryPayslipInfo")
            Log.e(TAG, "@@...xqf...queryPayslipInfo----- code = ${it.code}")
            Log.e(TAG, "@@...xqf...queryPayslipInfo----- message = ${it.message}")
            Log.e(TAG, "@@...xqf...queryPayslipInfo----- type = ${it.type}")
            Log.e(TAG, "@@...xqf...queryPayslipInfo----- data = ${it.data}")
            fillData(it)
            dissProgressDialog()
            findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        })

    }

    /**
     * 填充数据
     */
    private fun fillData(result: PayslipInfoResult) {
        // A non-null signUrl means the payslip is already signed, so the bottom bar stays hidden
        // and the footer shows the signature instead.
        if (result?.data?.signUrl != null) {
            findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.GONE
            Log.e(TAG, "@@...fillData feedback = ${result?.data?.feedback}")
            // Feedback "1" shows the question button, which opens a feedback screen through
            // NgrUtils with the payslip id, traceId and employeeCode packed into one JSON string;
            // debug builds use the test intent.
            if("1" == result?.data?.feedback){
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_question).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_question).setOnClickListener {
                    // 跳转到钉钉反馈界面
                    if (BuildConfig.DEBUG) {
                        val context: Context = BaseApplication.application as Context
                        val intent = NgrUtils.getNgrTestIntent(context, "MASS_NGR_DING_441727067", ParamBuilder()
                                .builder(NgrUtils.KEY_FROM_ID, result?.data?.id)
                                .builder(NgrUtils.KEY_DATA, result.data?.traceId)
                                .builder(NgrUtils.KEY_FROM_ANOTHER, result.data?.employeeCode)
                                .toJSONString())
                        context.startActivity(intent)
                    } else {
                        val context: Context? = BaseApplication.application as Context
                        val intent = NgrUtils.getNgrIntent(context, "MASS_NGR_DING_441727067", ParamBuilder()
                                .builder(NgrUtils.KEY_FROM_ID, result?.data?.id)
                                .builder(NgrUtils.KEY_DATA, result.data?.traceId)
                                .builder(NgrUtils.KEY_FROM_ANOTHER, result.data?.employeeCode)
                                .toJSONString())
                        context?.startActivity(intent)
                    }
                }
            }else{
                findViewById<Button>(R.id.btn_question).visibility = View.GONE
            }

            Log.e(TAG, "@@...fillData signature = ${result?.data?.signature}")
            // Either button turns the bar VISIBLE and neither branch sets it back to GONE; for
            // example feedback "1" with signature "0" leaves the bar showing only the question
            // button. Confirm goes through checkPermission before the signing popup.
            if("1" == result?.data?.signature){
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_confirm).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_confirm).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        checkPermission()
                    }
                })
            }else{
                findViewById<Button>(R.id.btn_confirm).visibility = View.GONE
            }
        }

        // Header and footer are added for every result, including one that ends in the empty view.
        addHeaderView(result.data)
        Log.e(TAG, "@@...xqf...fillData signUrl = ${result?.data?.signUrl}")
        addFooterView(result.data)

        // Elvis binds tighter than '>', so this reads (size ?: 0) > 0; null data or null groups
        // give 0 and lead to showEmptyView.
        if (result?.data?.employeePayslipGroups?.size ?: 0 > 0) {
            // Replaces the listData reference with the server list, so a later clear() in
            // queryData or showEmptyView acts on that list.
            listData = result.data.employeePayslipGroups
            adapter.setNewData(listData)
        } else {
            showEmptyView()
        }
    }

    /**
     * 为列表添加header view
     */
    private fun addHeaderView(paySlipInfo: PayslipInfo?) {
        // Inflated with the application context and no parent; kept in the headerView field.
        headerView = View.inflate(BaseApplication.application, R.layout.salary_detail_header, null)
        val tvBanner: TextView = headerView.findViewById(R.id.tv_banner)
        val tvPaidAmount: TextView = headerView.findViewById(R.id.tv_paid_amount)
        val clReminder: ConstraintLayout = headerView.findViewById(R.id.cl_reminder)
        val tvReminder: TextView = headerView.findViewById(R.id.tv_reminder)

        tvBanner.text = paySlipInfo?.banner
        tvPaidAmount.text = paySlipInfo?.paidAmount
        Log.e(TAG, "@@...fillData isReminder = ${paySlipInfo?.isReminder}")
        // The reminder row is visible only when isReminder is exactly "1"; its text is set
        // locally, not taken from the result.
        clReminder.visibility = if ("1" == paySlipInfo?.isReminder) View.VISIBLE else View.GONE
        tvReminder.text = "工资条属于敏感信息，请注意保密"
        adapter.addHeaderView(headerView)
    }

    /**
     * 在列表后填充脚布局
     */
    private fun addFooterView(paySlipInfo: PayslipInfo?) {
        val view = View.inflate(BaseApplication.application, R.layout.salary_detail_footer, null)
        val rlSignature = view.findViewById<ConstraintLayout>(R.id.rl_sign)
        val tvDownload = view.findViewById<TextView>(R.id.tv_download)

        // The signature area and download link appear only for signed payslips: tapping the area
        // previews the signature image, tapping download fetches the PDF url.
        if(paySlipInfo?.signUrl != null){
            rlSignature.visibility =  View.VISIBLE
            tvDownload.visibility =  View.VISIBLE
            rlSignature.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    showPopSignDetail(paySlipInfo?.signUrl)
                }
            })

            tvDownload.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    queryPdfUrl()
                }
            })

        }else{
            rlSignature.visibility =  View.GONE
            tvDownload.visibility =  View.GONE
        }



        adapter.addFooterView(view)
    }

    /**
     * Requests the PDF url for this id and opens ShowPdfSalaryDetailActivity with "url" and "id"
     * extras; a null data shows a toast instead.
     */
    private fun queryPdfUrl(){
        showProgressDialog()
        val request = PayslipInfoRequest(id)

        viewModel.payslipInfoUrl(request).observe(activity, Observer{
            dissProgressDialog()
            if(it?.data != null){
                val intent = Intent(mActivity, ShowPdfSalaryDetailActivity::class.java)
                intent.putExtra("url", it?.data)
                intent.putExtra("id", id)
                mActivity.startActivity(intent)
            }else{
                Toast.makeText(mActivity, "pdf url 为空", Toast.LENGTH_SHORT).show()
            }



        })
    }

    /**
     * Closes the progress dialog on failure so it does not stay on screen after the base handling
     * runs.
     */
    override fun handleError() {
        super.handleError()
        dissProgressDialog()
    }

    /**
     * 显示空
     */
    private fun showEmptyView() {
        // Hides the green view and bottom bar, clears the rows and shows the "暂无数据" placeholder.
        findViewById<View>(R.id.view_green).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.GONE
        listData.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView("暂无数据")
    }


    override fun setTitle(): String {
        return "工资详情"
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The close icon is the only view in the code shown that registers this listener; it finishes
     * the activity.
     */
    override fun onClick(p0: View?) {
        if(p0 == findViewById<ImageView>(R.id.iv_close)){
            finish()
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult to route the answer back to showSignPop.
     */
    private val REQUEST_EXTERNAL_STORAGE_PERMISSION_CODE = 100
    private fun checkPermission(){
        // Both read and write storage must already be granted; otherwise both are requested
        // together and the answer arrives in onRequestPermissionsResult.
        if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            showSignPop()
        } else {
            //如果没有权限则去申请权限
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ), REQUEST_EXTERNAL_STORAGE_PERMISSION_CODE)
        }
    }

    private fun showSignPop(){
        // Built with the screen title and this activity, then given the activity, view model and
        // id, and shown anchored to the bottom of the decor view.
        val pop = SignPop.create()
            .setTitle(findViewById<TextView>(R.id.tv_title).text.toString())
            .setContext(mActivity)
            .apply()
        pop?.setViewModel(activity, viewModel, id)
        pop?.showAtLocation(
            activity?.window?.decorView, Gravity.BOTTOM, 0, 0
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_EXTERNAL_STORAGE_PERMISSION_CODE) { //权限返回
            // Needs exactly two results, both granted; for example [GRANTED, DENIED] or an empty
            // array from a cancelled request shows the failure toast.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showSignPop()
            } else {
                ToastUtils.showCenterToast("获取存储权限失败")
            }
        }

    }

    private fun showPopSignDetail(url: String?){
        val pop = SignDetailPop.create()
            .setTitle(findViewById<TextView>(R.id.tv_title).text.toString())
            .setContext(mActivity)
            .apply()
        // A null url is passed as an empty string so setImageUrl receives a non-null value.
        pop?.setImageUrl(url ?: "")
        pop?.showAtLocation(
            activity?.window?.decorView, Gravity.BOTTOM, 0, 0
        )
    }
}
