/*
 * Shows the signed-in user's study summary above a pull-up sheet that holds a paged list of
 * learning records. initView styles the status bar, attaches a bottom-sheet behavior to the
 * refresh layout and parses the stored user info into tokenDto. It then requests chart data by the
 * user's company id, fills three totals and appends a trend graph. The base class drives paging
 * through getListData and getListDataSuccess using mPage and mPageSize. Tapping a record opens
 * course or training details unless its status blocks it, and finish releases the graph kept in
 * charView.
 */
package com.telneria.module_training.maue.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.comm.basemodule.utils.statusbar.StatusBarAdapter
import com.telneria.attendance.statusbar.StatusBarUtils
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.learn.MyStudyRecodModel
import com.telneria.module_training.maue.action.viewmodel.TrainLearningModel
import com.telneria.module_training.maue.ui.adapter.MyStudyRecordAdapter
import com.telneria.module_training.maue.ui.course.CourseDetailsActivity
import com.telneria.module_training.maue.ui.course.CourseTrainingDetailsActivity
import com.telneria.module_training.util.ImageHelper
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.telneria.module_training.util.cusview.gpraph.graph.JcoolGraph
import com.telneria.module_training.util.cusview.gpraph.inter.OnGraphItemListener
import com.telneria.module_training.util.cusview.gpraph.models.Jchart
import com.telneria.module_training.util.data.getDefaultDateTime
import com.telneria.module_training.util.data.faseclick.FastClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyStudyActivity : BaseListMVActivity<MyStudyRecodModel>() {
    private val mViewModel by viewModel<TrainLearningModel>()
    lateinit var confirmAdapter: MyStudyRecordAdapter
    /**
     * Null until initBehavior runs, and the block posted there dereferences it with !!, so
     * initBehavior must run before that block does.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Pixel height of the display, read once in initBehavior and used both as the sheet height and
     * as the base of the peek height.
     */
    private var screenHeight: Int = 0
    /**
     * Starts as 20dp in pixels and is replaced by the measured value once layout has finished.
     */
    private var peekHeight: Int = 0

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    /**
     * Order matters here: tokenDto must be parsed before getLearnChart, because getLearnChart does
     * nothing when tokenDto or its company id is null.
     */
    override fun initView() {
        refreshLayout = findViewById(R.id.mRefreshLayout)
        statusView = findViewById(R.id.mMultipleStatusView)
        StatusBarUtils.setStatusBar(this, false, false)
        StatusBarAdapter.updateStatusHeight(this, findViewById<View>(R.id.fake_status_bar), null)
        findViewById<ImageView>(R.id.title_close).setImageResource(R.drawable.train_top_icons_back)

        initBehavior()

        //获取用户信息
        var userInfo = TrainingSettings.Account.userInfo
        // The user info is held as a JSON string in TrainingSettings and is parsed into a
        // ThirdTokenDto, which supplies the name, company, avatar and company id used below.
        tokenDto = GsonUtils.fromJson<ThirdTokenDto>(userInfo, object : TypeToken<ThirdTokenDto>() {}.type) as ThirdTokenDto

        tokenDto?.let {
            findViewById<TextView>(R.id.name_tv).text = it.staff.userName
            findViewById<TextView>(R.id.company_tv).text = it.staff.companyName
            ImageHelper.displayRoundImage(
                this,
                it.avatar,
                findViewById(R.id.head_iv)
            )
        }

        initViewModelActions()

        getLearnChart()
        registerObserver<Any>("USER_COURSE_STUDY", Any::class.java)?.observe(this) {
        }
    }


    var tokenDto: ThirdTokenDto? = null

    /**
     * Observes the chart request for the user's company. Each emission writes today's, this week's
     * and the total learn time, inflates a new graph layout and appends it to chart_lis_ll. A
     * response without data only shows its msg as a toast.
     */
    private fun getLearnChart() {
        tokenDto?.let {
            it.staff?.companyId?.let { companyId ->
                mViewModel.getLearnChart(companyId).observe(this) { data ->

                    LGary.e("xx", "MyStudyDto " + GsonUtils.toJson(data))

                    if (data?.data != null) {
                        data.data?.let {
                            findViewById<TextView>(R.id.value_1_tv).text = it.todayLearnTime
                                .toString()
                            findViewById<TextView>(R.id.value_2_tv).text = it.weekLearnTime
                                .toString()
                            findViewById<TextView>(R.id.value_3_tv).text = it.totalLearnTime
                                .toString()
                            val chartView = LayoutInflater.from(mActivity)
                                .inflate(R.layout.item_data_chart_his, null)
                            // The newest graph is kept in charView so that finish can release it.
                            charView = chartView?.findViewById<JcoolGraph>(R.id.sug_recode_line)
                            var chartList: MutableList<Jchart> = ArrayList()
                            // Ends as the index of the last entry whose time is above zero; for
                            // times [0, 3, 0, 2, 0] it becomes 3, and it stays -1 when every time
                            // is zero.
                            var selectIndex = -1
                            try {
                                if (!it.chartDataList.isEmpty()) {
                                    for (i in 0 until it.chartDataList.size) {
                                        val data = it.chartDataList[i]
                                        // Each point takes the entry's time and date, in the same
                                        // order as chartDataList.
                                        val chart = Jchart(
                                            0F, data.time,
                                            data.date, true
                                        )
                                        chartList.add(chart)
                                        if (data.time > 0) {
                                            selectIndex = i
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                // 数据为空添加默认数据
                                if (chartList.size == 0) {
                                    chartList =
                                        getDefaultDateTime()
                                }
                                // Shows seven points at a time with 5dp point markers, then feeds
                                // the data, marks selectIndex as selected and starts the growing
                                // animation.
                                charView?.let { it1 ->
                                    it1.selectedMode = 1
                                    it1.visibleNums = 7
                                    it1.lineMode = 0
                                    it1.linePointRadio = GraphDisplayUtil.dpToPx(5)
                                    it1.normalColor = Color.parseColor("#FF12BDAC")

                                    it1.feedData(chartList)
                                    it1.setSelected(selectIndex)
                                    it1.aniShow_growing()
                                    it1.isDiffuse = false
                                    // A tap only turns the diffuse effect off again, and a long
                                    // press does nothing.
                                    it1.onGraphItemListener = object : OnGraphItemListener {
                                        override fun onItemClick(position: Int) {
                                            it1.isDiffuse = false
                                        }

                                        override fun onItemLongClick(position: Int) {

                                        }
                                    }
                                }
                                findViewById<LinearLayout>(R.id.chart_lis_ll).addView(chartView)
                            }
                        }
                    } else data?.msg?.let { it1 -> showInfoToast(it1) }
                }
            }
        }
    }

    var charView: JcoolGraph? = null


    /**
     * Sets the sheet's peek height so the collapsed list fills the space below the header. Heights
     * are only known after layout, so the values are computed inside post.
     */
    private fun initBehavior() {
        val metrics = resources.displayMetrics
        screenHeight = metrics.heightPixels
        // Throws NullPointerException when mActivity is null; the same guard is repeated in the
        // posted block.
        peekHeight = mActivity?.let {
            ViewUtils.dpToPx(it, 20).toInt()
        } ?: throw NullPointerException()


        // BottomSheetBehavior.from requires the refresh layout to be a direct child of a
        // CoordinatorLayout with this behavior, and throws IllegalArgumentException otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById<SmartRefreshLayout>(R.id.mRefreshLayout))


        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).post {
            // Example: screen 2000px, data_ll 600, back_ll 150, status bar 80 and 20dp equal to
            // 60px at density 3 gives a peek height of 1110px.
            peekHeight = screenHeight - findViewById<LinearLayout>(R.id.data_ll).height -
                    findViewById<LinearLayout>(R.id.back_ll).height -
                    findViewById<View>(R.id.fake_status_bar).height -
                    (mActivity?.let { ViewUtils.dpToPx(it, 20).toInt() }
                        ?: throw NullPointerException())

            //设置高度
            val params = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).getLayoutParams()
            // The sheet is made as tall as the screen, so expanding it is limited only by
            // expandedOffset.
            params.height = screenHeight
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).layoutParams = params

            bottomSheetBehavior!!.apply {
                // With fit-to-contents off, expandedOffset and the half-expanded state at 45% of
                // the parent height apply, and the fully expanded sheet stops 100dp below the top.
                isFitToContents = false
                expandedOffset = mActivity?.let {
                    ViewUtils.dpToPx(
                        it,
                        100
                    ).toInt()
                } ?: throw NullPointerException()
                halfExpandedRatio = 0.45f
                isHideable = false  //设置是否可以隐藏
                // Passing true animates the change to the new peek height.
                setPeekHeight(this@MyStudyActivity.peekHeight, true)
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun setTitle(): String {
        return "我的学习"
    }

    override fun getLayoutId(): Int {
        return R.layout.train_activity_my_study
    }

    /**
     * Record taps are filtered first: learnType 0 with courseStatus 0 shows tip 1, and any other
     * learnType with trainStatus 4 or 5 shows tip 1_2. Otherwise FastClick.check gates the tap,
     * learnId is passed as "courseId", and learnType 0 opens CourseDetailsActivity while other
     * types open CourseTrainingDetailsActivity.
     */
    override fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).let { recyclerView ->
            confirmAdapter = MyStudyRecordAdapter(mActivity)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = confirmAdapter
            // Seeds the adapter with the base class's current mListData before any page has
            // loaded.
            confirmAdapter.setList(mListData as List<MyStudyRecodModel>)
            confirmAdapter.setOnItemClickListener { adapter, view, i ->
                if (confirmAdapter.data[i]?.courseStatus == 0 && confirmAdapter.data[i]?.learnType == 0) {
                    ToastUtils.showCenterToast(recyclerView.resources.getString(R.string.training_record_tip_1))
                    return@setOnItemClickListener
                }

                if (confirmAdapter.data[i]?.learnType != 0 && confirmAdapter.data[i]?.trainStatus == 4) {
                    ToastUtils.showCenterToast(recyclerView.resources.getString(R.string.training_record_tip_1_2))
                    return@setOnItemClickListener
                }

                if (confirmAdapter.data[i]?.learnType != 0 && confirmAdapter.data[i]?.trainStatus == 5) {
                    ToastUtils.showCenterToast(recyclerView.resources.getString(R.string.training_record_tip_1_2))
                    return@setOnItemClickListener
                }
                if (FastClick.check(view)) {
                    val bundle = Bundle()
                    confirmAdapter.data[i]?.let { bundle.putInt("courseId", it.learnId) }
                    if (confirmAdapter.data[i]?.learnType == 0) {
                        startActivity(
                            Intent(this, CourseDetailsActivity::class.java).putExtras(
                                bundle
                            )
                        )
                    } else {
                        startActivity(
                            Intent(this, CourseTrainingDetailsActivity::class.java).putExtras(
                                bundle
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests the page given by mPage and mPageSize and hands the result to the base class's
     * mListObserver.
     */
    override fun getListData() {
        //网络请求获取数据
        mViewModel.getLearnRecord(mPage, mPageSize)
            .observe(this, mListObserver)
    }

    /**
     * Load-more appends the page to the adapter, and any other load replaces its contents.
     */
    override fun getListDataSuccess(dataList: List<MyStudyRecodModel>, isLoadMore: Boolean) {
        if (isLoadMore) confirmAdapter.addData(dataList)
        else confirmAdapter.setList(dataList)
    }

    /**
     * The graph is released only after super.finish, and only when a chart was ever created.
     */
    override fun finish() {
        super.finish()
        charView?.let {
            charView?.onDestroy()
        }
    }

}
