/*
 * Shows share statistics for one article: it reads "articleId" and "user_id" from the launching
 * intent and asks ShareViewModel for the article's share detail. It fills the view from the
 * observed result: article header, visitor counts for three periods, share totals, a row of reader
 * avatars and up to two line charts. The user id is kept on the view model, so the load in
 * initData and the visitor-list click both use the same value. Both chart builders end in
 * initAnalysisTable, which holds the shared line-chart styling.
 */
package com.telneria.common.share

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.telneria.common.R
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.common.chart.creator.AAChartModel
import com.telneria.common.chart.creator.AAChartView
import com.telneria.common.chart.creator.AASeriesElement
import com.telneria.common.model.GrowthDataModel
import com.telneria.common.model.StatisticsDataModel
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.RoundedImageView
import com.telneria.common.view.ToolBarView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout comes from getLayoutId and the view model from getViewModel; the base class drives
 * these hooks.
 */
class ShareDetailActivity : BaseVMActivity() {

    /**
     * Koin supplies this instance, and it also holds the userId that is forwarded to
     * ShareVisitorActivity.
     */
    private val shareViewModel: ShareViewModel by viewModel()

    override fun initViewObserver() {
        // Forwards this screen's own article id and user id, so the visitor list opens for the
        // same article.
        findViewById<ConstraintLayout>(R.id.cl_visitor).setOnClickListener {
            val intent = Intent(this, ShareVisitorActivity::class.java)
            // A missing "articleId" extra is sent on as 0, the same default initData uses.
            intent?.putExtra("articleId", getIntent()?.getIntExtra("articleId", 0) ?: 0)
            // The "user_id" extra is added only when a user id is set, so the next screen can tell
            // it apart from an empty id.
            shareViewModel?.userId?.let { intent?.putExtra("user_id", it) }
            startActivity(intent)
        }

        // The selected state of tv_exp is the only record of whether the explanation panel is
        // open. Each tap flips it and then sets the visibility of layout_share_exp to match.
        findViewById<TextView>(R.id.tv_exp).setOnClickListener {
            findViewById<TextView>(R.id.tv_exp).isSelected =
                !findViewById<TextView>(R.id.tv_exp).isSelected
            findViewById<View>(R.id.layout_share_exp).visibility =
                if (findViewById<TextView>(R.id.tv_exp).isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun getViewModel(): BaseViewModel = shareViewModel

    override fun getLayoutId(): Int = R.layout.activity_share_detail

    /**
     * Sets the status-bar colour and light mode before the toolbar is set up, then starts the data
     * load.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById<ToolBarView>(R.id.toolbar))
        initData()
    }

    /**
     * The userId must be stored on the view model before articleShareDetail runs, because the
     * visitor click reads it from there later.
     */
    private fun initData() {
        shareViewModel?.userId = intent?.getStringExtra("user_id")
        // getIntExtra never returns null, so the load always runs and uses 0 when the extra is
        // absent. It is skipped only when intent itself is null.
        var articleId: Int? = intent?.getIntExtra("articleId", 0)
        articleId?.let {
            shareViewModel?.articleShareDetail(it, shareViewModel.userId)
                    ?.observe(this,
                            Observer {

                                // Each block below is guarded separately, so a missing section
                                // leaves its views as the layout set them and does not stop the
                                // rest.
                                val articleInfo = it.articleInfo
                                articleInfo?.let {
                                    setImageUri(findViewById<RoundedImageView>(R.id.iv_icon), it.icon, null)
                                    findViewById<TextView>(R.id.tv_title).text = it.title
                                    findViewById<TextView>(R.id.tv_source).text =
                                            "来源于${it.source} · "
                                    findViewById<TextView>(R.id.tv_time).text =
                                            TimeUtils.getShortTime(
                                                    TimeUtils.getToLong(
                                                            it.createTime
                                                    )
                                            )
                                }

                                // The today, yesterday and last-seven-days blocks follow the same
                                // pattern: visit count with a "次" suffix and user count with a "人"
                                // suffix.
                                val todayVisitor = it.todayVisitor
                                todayVisitor?.let {
                                    findViewById<TextView>(R.id.tv_today_visits).text =
                                            "${it.visitorCount}次"
                                    findViewById<TextView>(R.id.tv_today_user).text =
                                            "${it.userCount}人"
                                }

                                val yesterdayVisitor = it.yesterdayVisitor
                                yesterdayVisitor?.let {
                                    findViewById<TextView>(R.id.tv_yesterday_visits).text =
                                            "${it.visitorCount}次"
                                    findViewById<TextView>(R.id.tv_yesterday_user).text =
                                            "${it.userCount}人"
                                }

                                val lastSevenVisitor = it.lastSevenVisitor
                                lastSevenVisitor?.let {
                                    findViewById<TextView>(R.id.tv_week_visits).text =
                                            "${it.visitorCount}次"
                                    findViewById<TextView>(R.id.tv_week_user).text =
                                            "${it.userCount}人"
                                }

                                // readUserCount fills both tv_share_count (with "人") and
                                // tv_share_user (bare number). tv_share_level shows
                                // totalVisitCount.
                                findViewById<TextView>(R.id.tv_share_count).text =
                                        "${it.readUserCount}人"
                                findViewById<TextView>(R.id.tv_share_times).text =
                                        "${it.shareCount}"
                                findViewById<TextView>(R.id.tv_share_level).text =
                                        "${it.totalVisitCount}"
                                findViewById<TextView>(R.id.tv_share_user).text =
                                        "${it.readUserCount}"
                                // A null or empty reader list becomes null here, so no avatars are
                                // added.
                                it?.readUserList?.let {
                                    if (it.isEmpty()) null else it
                                }?.let {
                                    // Only the first five readers are shown. subList returns a
                                    // view over the first five elements, for example 8 readers
                                    // give indices 0 to 4.
                                    val maxSize = it?.size ?: 0
                                    if (maxSize > 5) {
                                        it.subList(0, 5)
                                    } else it
                                }?.forEachIndexed { index, readUserModel ->
                                    val imageView = layoutInflater.inflate(
                                            R.layout.view_share_visitor_icon,
                                            null
                                    ) as ImageView
                                    val lp = RelativeLayout.LayoutParams(
                                            ScreenUtils.dp2px(28f),
                                            ScreenUtils.dp2px(28f)
                                    )
                                    // Each 28 dp avatar is pushed right by 20 dp per index, so
                                    // neighbours overlap by 8 dp. Index 3, for example, starts 60
                                    // dp from the left edge.
                                    if (index != 0) lp.leftMargin = ScreenUtils.dp2px(index * 20)
                                    // Avatars are appended to rl_icon in list order, so later ones
                                    // are drawn over earlier ones.
                                    findViewById<RelativeLayout>(R.id.rl_icon).addView(
                                            imageView,
                                            lp
                                    )
                                    setImageUri(imageView, readUserModel?.headImgUrl, null)
                                }

                                // The browse chart and the growth chart are built only from
                                // non-empty lists; otherwise their containers keep their layout
                                // visibility.
                                it.statisticsList?.let {
                                    if (it.isEmpty()) null else it
                                }?.let {
                                    initBrowserStatistics(it)
                                }

                                it.growthResponseList?.let {
                                    if (it.isEmpty()) null else it
                                }?.let {
                                    initGrowthAnalysisTable(it)
                                }
                            })

        }

    }

    /**
     * Shared styling for both charts: a white line chart with no title, legend or data labels,
     * hollow markers of radius 4 and touch events on. The categories array labels the x axis for
     * every series.
     */
    private fun initAnalysisTable(
            series: Array<AASeriesElement?>,
            categories: Array<String>,
            chartView: AAChartView
    ) {
        // colorsTheme lists two colours, one for each of the two series each caller passes.
        val aaChartModel = AAChartModel()
                .chartType("line")
                .backgroundColor("#ffffff")
                .colorsTheme(arrayOf("#26B9EE", "#16E7D6"))
                .yAxisTitle("")
                .title("")
                .dataLabelsEnabled(false)
                .yAxisLineWidth(1f)
                .legendEnabled(false)
                .touchEventEnabled(true)
                .markerSymbol("innerBlank")
                .yAxisGridLineWidth(1f)
                .markerRadius(4f)
                .series(series)
                .categories(categories)
        chartView.aa_drawChartWithChartModel(aaChartModel)
    }


    /**
     * Closes this screen directly.
     */
    override fun onBackClick() {
        finish()
    }

    /**
     * 初始化数据分析表
     */
    private fun initBrowserStatistics(statisticsList: List<StatisticsDataModel>) {
        // The container is made visible only here, so the chart area shows only when statistics
        // exist.
        findViewById<ConstraintLayout>(R.id.cl_chart).visibility = View.VISIBLE
        val categories = ArrayList<String>()//横轴坐标
        val shareData = ArrayList<Int>()//分享
        val visitorCount = ArrayList<Int>()//浏览
        // The three lists stay index-aligned, one entry per statistics item. A null day becomes ""
        // and a null count becomes 0, so for example {days "05-01", shareCount null, visitorCount
        // 7} adds "05-01", 0 and 7.
        statisticsList?.forEach {
            categories.add(it.days ?: "")
            shareData.add(it.shareCount?.toInt() ?: 0)
            visitorCount.add(it.visitorCount?.toInt() ?: 0)
        }
        val viewsGroup = AASeriesElement()
                .name("浏览人数")
                .data(visitorCount.toTypedArray())

        val shareGroup = AASeriesElement()
                .name("转发次数")
                .data(shareData.toTypedArray())

        // Browse counts come first and share counts second, which fixes the order in which
        // colorsTheme colours are given to them.
        val element = arrayOf<AASeriesElement?>(
                viewsGroup,
                shareGroup
        )

        initAnalysisTable(element, categories.toTypedArray(), findViewById<AAChartView>(R.id.aAChartView))

    }

    /**
     *初始化新用户分析
     */
    private fun initGrowthAnalysisTable(growthResponseList: List<GrowthDataModel>) {
        // Works like initBrowserStatistics, but plots accountCount as the new-user line against
        // shareCount.
        findViewById<ConstraintLayout>(R.id.cl_grow_chart).visibility = View.VISIBLE
        val categories = ArrayList<String>()//横轴坐标
        val shareData = ArrayList<Int>()//分享
        val newUser = ArrayList<Int>()//新用户
        // A null accountCount or shareCount is plotted as 0, so days without data still keep their
        // x position.
        growthResponseList?.forEach {
            categories.add(it.days ?: "")
            shareData.add(it.shareCount?.toInt() ?: 0)
            newUser.add(it.accountCount?.toInt() ?: 0)
        }
        val newUserGroup = AASeriesElement()
                .name("新用户")
                .data(newUser.toTypedArray())

        val shareGroup = AASeriesElement()
                .name("转发次数")
                .data(shareData.toTypedArray())

        val element = arrayOf<AASeriesElement?>(
                newUserGroup,
                shareGroup
        )
        // Draws into increase_chart, separate from the aAChartView used for browse statistics.
        initAnalysisTable(element, categories.toTypedArray(), findViewById<AAChartView>(R.id.increase_chart))
    }
}
