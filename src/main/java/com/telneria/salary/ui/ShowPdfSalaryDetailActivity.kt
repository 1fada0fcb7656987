/*
 * Downloads a payslip PDF from the url passed in the launching intent and shows it as swipeable
 * pages with a page counter. initView reads the "url" and "id" extras, creates RemotePDFViewPager2
 * with this activity as its DownloadFile.Listener, and shows a progress dialog. The outcome
 * arrives in onSuccess or onFailure, and both close that dialog. onSuccess records the url, builds
 * PDFPagerAdapter2 for the downloaded file, puts the pager into ll_root and starts the counter.
 * downloadPdfUrl is set only there, so the more menu does nothing until a download has succeeded.
 */
package com.telneria.salary.ui

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.salary.R
import com.telneria.salary.adapter.PDFPagerAdapter2
import com.telneria.salary.adapter.RemotePDFViewPager2
import com.telneria.salary.popWindow.ShowPdfPop
import com.telneria.salary.viewmodel.SalaryViewModel

import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowPdfSalaryDetailActivity : BaseVMActivity(), View.OnClickListener ,DownloadFile.Listener{
    private val TAG = ShowPdfSalaryDetailActivity::class.java.simpleName
    /**
     * Kept so the anonymous click listener can reach the activity's window, since this refers to
     * the listener inside it.
     */
    private val activity : ShowPdfSalaryDetailActivity = this

    private val viewModel: SalaryViewModel by viewModel()
    private lateinit var pdf_view: RemotePDFViewPager2
    private lateinit var tv_page: TextView
    private var adapter: PDFPagerAdapter2? = null
    private var downloadPdfUrl: String? = null


    override fun getLayoutId(): Int {
        return R.layout.show_pdf_salary_detail_activity
    }

    override fun initView() {
        tv_page = findViewById(R.id.tv_page)
        var more: ImageView = findViewById(R.id.bar_right_image);
        more.setImageResource(R.drawable.icons_more)
        more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The menu is only available once the PDF has been downloaded
                downloadPdfUrl?.let {
                    var help = ShowPdfPop.create()
                        .setTitle("")
                        .setContext(mActivity)
                        .apply()
                    help?.initData(this@ShowPdfSalaryDetailActivity,it)
                    help?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
                }
            }
        })
        // The !! throws if the activity was started without extras, and toString() turns a missing
        // key into the text "null" rather than a Kotlin null.
        val bundle = intent.extras!!
        val pdfUrl = bundle.getString("url").toString()
        val pdfName = bundle.getString("id").toString()
        Log.e(TAG, "@@...dev..   pdfUrl = $pdfUrl")

        pdf_view =  RemotePDFViewPager2(mActivity, pdfUrl, pdfName,this)
        showProgressDialog("加载中")
    }


    override fun onClick(v: View?) {

    }

    override fun getViewModel(): BaseViewModel {
        return this.viewModel;
    }

    override fun setTitle(): String {
        return "工资单详情"
    }

    override fun onSuccess(url: String, destinationPath: String) {
        downloadPdfUrl = url
        dissProgressDialog()
        Log.e(TAG, "@@...dev...   onSuccess url = $url")
        Log.e(TAG, "@@...dev...   onSuccess destinationPath = $destinationPath")

        // The adapter gets a name derived from the local destination path, not from the remote
        // url.
        val fileUrl = FileUtil.extractFileNameFromURL(destinationPath)
        Log.e(TAG, "@@...dev...   onSuccess ViewPager fileUrl = $fileUrl")

        adapter =  PDFPagerAdapter2(mActivity, fileUrl)
        pdf_view.adapter = adapter

        pdf_view.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // ViewPager does not call onPageSelected for the initial page, so the counter is set here;
        // with a 5-page file it shows 1/5.
        updatePageIndicator(0)
        // Any earlier content in ll_root is replaced.
        findViewById<RelativeLayout>(R.id.ll_root).removeAllViewsInLayout()
        findViewById<RelativeLayout>(R.id.ll_root).addView(pdf_view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The pager is never attached and downloadPdfUrl stays null, so the screen stays empty and the
     * more menu stays inactive.
     */
    override fun onFailure(e: Exception) {
        dissProgressDialog()
        Log.e(TAG, "@@...dev...   onFailure", e)
        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }
    /**
     * Converts the zero-based position to a 1-based label: position 2 of a 5-page adapter gives
     * 3/5. Does nothing while adapter is null, that is, before a successful download.
     */
    fun updatePageIndicator(position: Int) {
        adapter?.let {
            val currentPage = position + 1
            val totalPages = it.count
            tv_page.text = "$currentPage/$totalPages"
        }
    }
}
