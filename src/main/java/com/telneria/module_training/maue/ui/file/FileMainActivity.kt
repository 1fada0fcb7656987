/*
 * Shows a paged list of course files, filtered by a category picked from a popup, and opens a
 * tapped file in a display screen once a download check returns data and write-storage permission
 * is granted. initRecyclerView sets up the adapter and row clicks, creates the shared
 * CourseSearchPost, then loads the categories and the first page. Picking a category in the popup
 * updates catId, goes back to page 1 and reloads. getListData copies the page and category into
 * the post and observes the view model's list with the inherited mListObserver.
 */
package com.telneria.module_training.maue.ui.file

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.course.Children
import com.telneria.module_training.entity.course.CourseFileModuel
import com.telneria.module_training.entity.course.Data
import com.telneria.module_training.entity.course.post.CourseSearchPost
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.maue.ui.adapter.CoursFileAdapter
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.module_training.util.pop.SlideDataPop
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.enums.PopupPosition as PopupPosition2
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions

import io.reactivex.functions.Consumer

import org.koin.androidx.viewmodel.ext.android.viewModel

class FileMainActivity : BaseListMVActivity<CourseFileModuel>() {

    /**
     * Rows come from the list results: load-more appends to them, and any other result replaces
     * them.
     */
    var boutiqueAdapter: CoursFileAdapter? = null

    /**
     * Request object reused for every page load; it must exist before getListData runs, which is
     * why it is created ahead of the first load.
     */
    private var courseRepository: CourseSearchPost? = null

    /**
     * Selected category; 0 means no filter, and getListData then sends a null categoryId.
     */
    var catId = 0

    private val mViewModel: TrainCourseModel by viewModel()

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.train_activity_course_main
    }

    override fun setTitle(): String {
        return resources.getString(R.string.training_main_file_1)
    }

    var slideDataPop: SlideDataPop? = null

    override fun initView() {
        // The popup is built once, and the click handler below only swaps its listener before each
        // show.
        slideDataPop = mActivity?.let { SlideDataPop(it) }

        findViewById<TextView>(R.id.all_tv).setOnClickListener {
            slideDataPop?.userListener = (object : SlideDataPop.UserListener{

                override fun onSel(child: Children) {
                    LGary.e("xx","child?.id ${child?.id}")
                    if (child != null) {
                        if (child.id == 0) {
                            LGary.e("xx","child?.id ${child.id}")
                        }
                        // A null category id is treated like 0, so the list falls back to all
                        // categories.
                        if(child.id != null) {
                            catId = child.id!!
                        } else {
                            catId = 0
                        }
                        // Paging restarts at 1, so the first page of the new category is loaded
                        // instead of the old page number under a new filter.
                        mPage = 1
                        findViewById<TextView>(R.id.all_tv).text = child.categoryName
                        getListData()
                    }
                }

                override fun onDis() {

                }
            })

            XPopup2.Builder(mActivity)
                .atView(findViewById<TextView>(R.id.all_tv))
                .popupPosition(PopupPosition2.Bottom)
                .asCustom(slideDataPop).show()
        }

        // Starting label shown before any category is picked.
        findViewById<TextView>(R.id.all_tv).text = resources.getString(R.string.training_main_file_1_1)
        findViewById<ImageView>(R.id.title_right_icon).visibility = View.INVISIBLE
    }

    override fun initRecyclerView() {
        boutiqueAdapter = CoursFileAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = boutiqueAdapter
        }

        boutiqueAdapter?.setOnItemClickListener { adapter, view, position ->

            if (FastClick.check(view)) {
                showProgressDialog("正在获取")
                // The id is read from the adapter row at the tapped position; a null id sends no
                // download request.
                val courseId = boutiqueAdapter?.data?.get(position)?.id
                courseId?.let {
                    mViewModel.judgeUserDownload(it).observe(this) {
                        dissProgressDialog()
                        // RxJava's subscribe returns a non-null Disposable, so whenever obj is
                        // non-null the permission request runs and the else branch is skipped.
                        val obj: Data? = it?.data
                        // 动态请求写存储权限
                        if (obj != null && ZtRxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(object : Consumer<Boolean> {
                                    override fun accept(granted: Boolean) {
                                        if (granted) {
                                            // 确保文件路径不为空
                                            if (!obj.filePath.isNullOrEmpty()) {
                                                // Opens the display screen by route path and passes
                                                // the file URL, name and id as extras.
                                                ARouter.getInstance()
                                                    .build("/module_training/ui/file/FileCenterDisplayActivity")
                                                    .withString("fileUrl", obj.filePath)
                                                    .withString("fileName", obj.fileName)
                                                    .withInt("id", obj.id)
                                                    .navigation()
                                            } else {
                                                showInfoToast("文件地址为空")
                                            }
                                        } else {
                                            showInfoToast("权限被拒绝")
                                        }
                                    }

                                }) != null) {
                        } else {
                            // Runs only when the response carries no data; it shows the server
                            // message if there is one.
                            it?.msg?.let { message ->
                                showInfoToast(message)
                            }
                        }
                    }
                }
            }

        }

        // Created here before the first getListData call below; otherwise the list request would
        // be sent with a null post.
        courseRepository = CourseSearchPost()

        getCatrgoryData()
        getListData()
    }

    fun getCatrgoryData() {
        // The category list is fetched once, when the list is set up, and fills the popup's
        // choices.
        mViewModel.getFileCategoryList().observe(this) {
            // If the data is missing or the popup was never built, no choices are loaded and only
            // the message, if any, is shown.
            if (it?.data != null && slideDataPop != null) {
                slideDataPop?.loadData(it.data!!.categoryList)
            } else {
                it?.msg?.let { message ->
                    showInfoToast(message)
                }
            }
        }
    }


    override fun getListData() {
        LGary.e("xx","categoryId $catId")
        // Both branches set the same page fields and differ only in categoryId: for example, catId
        // 5 sends categoryId 5, while catId 0 sends null.
        if (catId == 0) {
            courseRepository?.pageNum = mPage
            courseRepository?.pageSize = mPageSize
            courseRepository?.categoryId = null
            courseRepository?.searchValue = ""
        } else {
            courseRepository?.pageNum = mPage
            courseRepository?.pageSize = mPageSize
            courseRepository?.categoryId = catId
            courseRepository?.searchValue = ""
        }
        // Each call adds a new observation tied to this activity's lifecycle, and its results go
        // to the base class's shared list observer.
        mViewModel.showFileList(courseRepository).observe(this@FileMainActivity, mListObserver)
    }

    /**
     * Load-more appends to the current rows; any other result replaces them.
     */
    override fun getListDataSuccess(dataList: List<CourseFileModuel>, isLoadMore: Boolean) {
        if (isLoadMore) {
            boutiqueAdapter?.addData(dataList)
        } else {
            boutiqueAdapter?.setList(dataList)
        }
    }
}
