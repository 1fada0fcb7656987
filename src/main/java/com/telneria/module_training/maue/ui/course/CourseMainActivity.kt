/*
 * Shows a paged list of courses filtered by category, course type and sort column, each picked
 * from a bottom popup anchored under the filter bar. Picks arrive through an observer registered
 * under "COURSE_CLASSIFY_ID". Each pick updates catId, selType or selOrderByColumn, resets mPage
 * to 1 and reloads the list. getListData copies the page number and the filters into the one
 * CourseSearchPost created in initRecyclerView and hands it to the view model. Results come back
 * through mListObserver into getListDataSuccess, and a tap on an item opens a screen or shows a
 * toast according to the item's type.
 */
package com.telneria.module_training.maue.ui.course

import android.os.Bundle
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.course.CourseLineModuel
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.entity.course.post.CourseSearchPost
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.maue.ui.adapter.CourseLineAdapter
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.module_training.util.pop.SlideDataPop2
import com.telneria.module_training.util.pop.SlideDataPop3
import com.telneria.module_training.util.pop.TypeDataPop
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.core.BasePopupView as BasePopupView2
import com.telneria.xpopup.enums.PopupPosition as PopupPosition2
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseMainActivity : BaseListMVActivity<CourseLineModuel>() {

    /**
     * Resolved lazily by Koin the first time it is read.
     */
    private val mViewModel: TrainCourseModel by viewModel()
    var slideDataPop: TypeDataPop? = null
    var allClassifyPop: SlideDataPop2? = null
    var timePop: SlideDataPop3? = null
    var boutiqueAdapter: CourseLineAdapter? = null
    private var courseRepository: CourseSearchPost? = null
    /**
     * A value of 0 means no category filter, and getListData then sends a null categoryId.
     */
    var catId = 0
    /**
     * The type filter and the sort column keep these defaults until a popup pick changes them.
     */
    var selType = 1
    var selOrderByColumn = "createTime"
    override fun getLayoutId(): Int {
        return R.layout.train_activity_course_main2
    }

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun setTitle(): String {
        return resources.getString(R.string.training_main_tab_2)
    }

    override fun initView() {
        // Each popup is built once here and reused on every click, so data loaded into it stays in
        // place between openings; a popup stays null if mActivity is null.
        slideDataPop = mActivity?.let { TypeDataPop(it) }
        allClassifyPop = mActivity?.let { SlideDataPop2(it) }
        timePop = mActivity?.let { SlideDataPop3(it) }
        // Each of the three filter labels opens its own popup below tag_item_layout, so all three
        // drop from the same spot.
        findViewById<TextView>(R.id.all_tv).setOnClickListener {
            XPopup2.Builder(mActivity)
                .atView(findViewById<LinearLayout>(R.id.tag_item_layout))
                .popupPosition(PopupPosition2.Bottom)
                .asCustom(allClassifyPop as BasePopupView2?).show()
        }
        findViewById<TextView>(R.id.all_type_tv).setOnClickListener {
            XPopup2.Builder(mActivity)
                .atView(findViewById<LinearLayout>(R.id.tag_item_layout))
                .popupPosition(PopupPosition2.Bottom)
                .asCustom(slideDataPop as BasePopupView2?).show()
        }
        findViewById<TextView>(R.id.time_tv).setOnClickListener {
            XPopup2.Builder(mActivity)
                .atView(findViewById<LinearLayout>(R.id.tag_item_layout))
                .popupPosition(PopupPosition2.Bottom)
                .asCustom(timePop as BasePopupView2?).show()
        }
        findViewById<ImageView>(R.id.title_right_icon).setOnClickListener {
            // FastClick.check filters out repeated taps before the route is opened.
            if (FastClick.check(it))
                ARouter.getInstance().build("/module_training/ui/SearchMainActivity").navigation()
        }
        registerObserver("COURSE_CLASSIFY_ID", Any::class.java)?.observe(
            this,
            object : Observer<Any> {
                override fun onChanged(o: Any?) {
                    allClassifyPop?.dismiss()
                    // Every event on this key is expected to be a SelectBean; the hard cast throws
                    // on any other type.
                    val bean: SelectBean = o as SelectBean
                    // 1: category, 2: course type, 3: sort column
                    when (bean.type) {
                        1 -> {
                            catId = bean.id!!
                            // Paging restarts at 1 so that the reload asks for the first page of
                            // the newly filtered list.
                            mPage = 1
                            findViewById<TextView>(R.id.all_tv).text = bean.name!!
                        }
                        2 -> {
                            selType = bean.id!!
                            mPage = 1
                            findViewById<TextView>(R.id.all_type_tv).text = bean.name!!
                        }
                        3 -> {
                            // The sort pick uses the english field rather than id, because
                            // orderByColumn takes a column name string.
                            selOrderByColumn = bean.english!!
                            mPage = 1
                            findViewById<TextView>(R.id.time_tv).text = bean.name!!
                        }
                    }
                    // The reload runs after every event, even when bean.type matches none of 1 to
                    // 3.
                    getListData()
                }
            }
        )
    }

    override fun initRecyclerView() {
        boutiqueAdapter = CourseLineAdapter(this)
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        if (recycler_view != null) {
            recycler_view.layoutManager = LinearLayoutManager(mActivity)
            recycler_view.adapter = boutiqueAdapter
        }
        boutiqueAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClick.check(view)) {
                // The item's type decides the action: 1 needs hasPermission == 1, 2 opens details
                // directly, and 4 and 5 open the file viewer. Type 3 and any other value only show
                // the unsupported toast.
                when (boutiqueAdapter?.data!![position]!!.type) {
                    1 -> {
                        if (boutiqueAdapter?.data!![position]!!.hasPermission == 1) {
                            val bundle = Bundle()
                            bundle.putInt("courseId", boutiqueAdapter?.data?.get(position)?.id!!)
                            bundle.putInt("VideoType", boutiqueAdapter?.data?.get(position)?.type!!)
                            // learnType 0 marks this details launch; the type 2 branch below sends
                            // 4 instead.
                            bundle.putInt("learnType", 0)
                            startActivity(
                                Intent(
                                    this@CourseMainActivity,
                                    CourseDetailsActivity::class.java
                                ).putExtras(bundle)
                            )
                        } else {
                            ToastUtils.showCenterToast(getString(R.string.no_permission))
                        }
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putInt("courseId", boutiqueAdapter?.data?.get(position)?.id!!)
                        bundle.putInt("VideoType", boutiqueAdapter?.data?.get(position)?.type!!)
                        bundle.putInt("learnType", 4)
                        startActivity(
                            Intent(
                                this@CourseMainActivity,
                                CourseDetailsActivity::class.java
                            ).putExtras(bundle)
                        )
                    }
                    3 -> ToastUtils.showCenterToast(getString(R.string.current_version_no_support))
                    4, 5 -> {
                        // Open the document in the file viewer
                        ARouter.getInstance()
                            .build("/module_training/ui/course/LocalFileDisplayActivity")
                            .withString("fileUrl", boutiqueAdapter?.data!![position]!!.filePath)
                            .withString("fileName", boutiqueAdapter?.data!![position]!!.name)
                            .withInt("id",  boutiqueAdapter?.data!![position]!!.id)
                            .withInt("learnId",  boutiqueAdapter?.data!![position]!!.id)
                            .withInt("learnType", 4)
                            .navigation()
                    }
                    else -> ToastUtils.showCenterToast(getString(R.string.current_version_no_support))
                }
            }
        }
        // The search post must exist before getListData runs, because getListData fills this
        // object in place.
        courseRepository = CourseSearchPost()
        getCatrgoryData()
        getListData()
    }

    fun getCatrgoryData() {
        // A category reply passes its data's children to allClassifyPop. When data is null, the
        // reply's msg is shown as a toast instead.
        mViewModel.courseCategory.observe(
            this@CourseMainActivity,
            {
                it?.data?.let { data ->
                    allClassifyPop?.loadData(data.children!!)
                } ?: it?.msg?.let { it1 -> showInfoToast(it1) }
            }
        )
        // Course types feed only slideDataPop. timePop gets no data from this method.
        mViewModel.courseType.observe(
            this@CourseMainActivity
        ) {
            it?.let {
                slideDataPop?.loadData(it)
            }
        }
    }

    override fun getListData() {
        LGary.e("xx", "categoryId " + catId)
        // The two branches differ only in categoryId. With catId 0 it is null, and with catId 12
        // it is 12. searchValue is always blank here.
        if (catId == 0) {
            courseRepository?.run {
                pageNum = mPage
                pageSize = mPageSize
                categoryId = null
                searchValue = ""
                type = selType
                orderByColumn = selOrderByColumn
            }
        } else {
            courseRepository?.run {
                pageNum = mPage
                pageSize = mPageSize
                categoryId = catId
                searchValue = ""
                type = selType
                orderByColumn = selOrderByColumn
            }
        }
        // The LiveData returned by getCourseLine is observed with the base class's mListObserver,
        // which leads to getListDataSuccess.
        mViewModel.getCourseLine(courseRepository).observe(this@CourseMainActivity, mListObserver)
    }

    override fun  getListDataSuccess(dataList: List<CourseLineModuel>, isLoadMore: Boolean) {
        // Load-more results are appended to the adapter; otherwise the adapter's list is replaced,
        // as after a filter change.
        if (isLoadMore) boutiqueAdapter?.addData(
            dataList as MutableList<CourseLineModuel>
        ) else boutiqueAdapter?.setList(dataList as MutableList<CourseLineModuel>)
    }
}
