/*
 * Searches courses by keyword and keeps a capped, persisted list of recent search terms. A keyword
 * comes either from the keyboard's search action or from a tapped history entry; both paths reset
 * to page 1 and call getListData, which fills the CourseSearchPost with page, page size and
 * keyword, then observes the view model's result. History is held twice: data1 stores it
 * oldest-first and is written as JSON to TrainingSettings.Account.SEARCH_HIS after each change,
 * while the history adapter shows it newest-first, so both must be updated together. Results
 * replace the course list on page 1 and are appended on later pages, and tapping a course opens a
 * screen chosen by its type.
 */
package com.telneria.module_training.maue.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.kt.utils.hideSoftKeyboard
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.course.CourseLineModuel
import com.telneria.module_training.entity.course.post.CourseSearchPost
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.maue.ui.adapter.MycourseAdapter
import com.telneria.module_training.maue.ui.adapter.SearchHisAdapter
import com.telneria.module_training.maue.ui.course.CourseDetailsActivity
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.cusview.BabushkaText
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.telneria.module_training.util.data.faseclick.FastClick
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.train_activity_course_search.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 课程搜索
 */
class SearchMainActivity : BaseListMVActivity<CourseLineModuel>() {
    /**
     * Adapter for the search-history list; it is created in initView and is null before that,
     * which is why later code reaches it through ?. or !!.
     */
    var certiqueAdapter: SearchHisAdapter? = null

    override fun getLayoutId(): Int = R.layout.train_activity_course_search

    override fun getViewModel() = mViewModel
    private val mViewModel by viewModel<TrainCourseModel>()

    lateinit var confirmAdapter: MycourseAdapter
    //列表请求参数
    private var courseRepository: CourseSearchPost? = null
    /**
     * Read by getListData for the request and by showHit for the summary line, so it must be set
     * before either is called.
     */
    var keyWord: String = ""//当前搜索关键词
    /**
     * Oldest entry first, newest last; this order is what gets serialized, and the on-screen list
     * shows it reversed.
     */
    var data1: MutableList<String> = mutableListOf() //历史搜索

    override fun initView() {
        // Reused for every request; getListData overwrites its page, size and keyword fields
        // before each call.
        courseRepository = CourseSearchPost()

        cancel_tv.setOnClickListener {
            finish()
        }

        clear_tv.setOnClickListener {
            //清除历史搜索
            data1.clear()
            // The cleared list is saved as JSON too, so the next launch restores an empty history
            // rather than the old one.
            var data2 = GsonUtils.toJson(data1)
            TrainingSettings.Account.SEARCH_HIS = data2
            clear_tv.visibility = View.INVISIBLE
            certiqueAdapter?.setList(data1)
        }
        //历史搜索
        val obForWard =
            TrainingSettings.Account.SEARCH_HIS

        // An empty stored string means no history, so data1 stays an empty list instead of being
        // parsed.
        if (obForWard.length > 0) {
            data1 = GsonUtils.fromJson(
                obForWard,
                object : TypeToken<List<String?>?>() {
                }.type
            )
        }

        // The clear button is shown only while there is history to clear.
        clear_tv.visibility = if (data1.size <= 0) View.INVISIBLE else View.VISIBLE


        recycler_view.apply {
            certiqueAdapter = SearchHisAdapter(mActivity)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = certiqueAdapter
        }.also {
            //点击历史记录
            certiqueAdapter?.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                hideSoftKeyboard()
                // Hides the history panel and starts a fresh first-page search for the tapped
                // term, without re-saving it to history.
                search_hit_ll.visibility = View.GONE
                mPage = 1
                keyWord = certiqueAdapter!!.data[position]
                search_et.setText(keyWord)
                getListData()

            })

            //删除某条历史记录
            certiqueAdapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
                data1.remove(certiqueAdapter!!.data[position])
                // Persists the shortened list right away, so a deletion survives even if no search
                // follows.
                val data2 = GsonUtils.toJson(data1)
                TrainingSettings.Account.SEARCH_HIS = data2
                // The adapter's own list is edited separately from data1, because the two hold the
                // same terms in opposite order.
                certiqueAdapter!!.data.remove(certiqueAdapter!!.data[position])
                clear_tv.visibility =
                    if (data1.size > 0) View.VISIBLE else View.INVISIBLE
                certiqueAdapter?.notifyDataSetChanged()

            })
            //最新的搜索显示在最前
            val list: MutableList<String> = mutableListOf()
            // Copies data1 before reversing, so the stored oldest-first order is left intact. For
            // example, a saved history of a, b, c is shown as c, b, a.
            list.addAll(data1)
            list.reverse()
            certiqueAdapter?.setList(list)
        }

        common_recycler.apply {
            confirmAdapter = MycourseAdapter(mActivity)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = confirmAdapter
        }.also {
            confirmAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                if (FastClick.check(common_recycler)) {
                    var dataList = confirmAdapter.data[position]
                    // Type 1 needs hasPermission == 1, otherwise a toast is shown. Type 2 opens
                    // the same details screen with no permission check, types 4 and 5 open the
                    // file viewer, and type 3 or any other value shows the unsupported-version
                    // toast.
                    when (dataList.type) {
                        1 -> {
                            if (dataList.hasPermission == 1) {
                                val bundle = Bundle()
                                bundle.putInt("courseId", dataList.id)
                                bundle.putInt("VideoType", dataList.type)
                                startActivity(
                                    Intent(
                                        this,
                                        CourseDetailsActivity::class.java
                                    ).putExtras(bundle)
                                )
                            } else {
                                ToastUtils.showCenterToast(getString(R.string.no_permission))
                            }
                        }
                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("courseId", dataList.id)
                            bundle.putInt("VideoType", dataList.type)
                            startActivity(
                                Intent(
                                    this,
                                    CourseDetailsActivity::class.java
                                ).putExtras(bundle)
                            )
                        }
                        3 -> {
                            ToastUtils.showCenterToast(getString(R.string.current_version_no_support))
                        }
                        4 -> {
                            // The route gets the course id as both id and learnId, with learnType
                            // fixed at 4; the type 5 branch below passes exactly the same extras.
                            ARouter.getInstance()
                                .build("/module_training/ui/course/LocalFileDisplayActivity")
                                .withString("fileUrl", dataList.filePath)
                                .withString("fileName", dataList.name)
                                .withInt("id", dataList.id)
                                .withInt("learnId", dataList.id)
                                .withInt("learnType", 4)
                                .navigation()
                        }
                        5 -> {
                            ARouter.getInstance()
                                .build("/module_training/ui/course/LocalFileDisplayActivity")
                                .withString("fileUrl", dataList.filePath)
                                .withString("fileName", dataList.name)
                                .withInt("id", dataList.id)
                                .withInt("learnId", dataList.id)
                                .withInt("learnType", 4)
                                .navigation()
                        }
                        else -> {
                            ToastUtils.showCenterToast(getString(R.string.current_version_no_support))
                        }
                    }

                }
            })
        }

        //点击键盘上的搜索按钮
        search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                // Hides the keyboard and the history panel, resets paging, saves the term to
                // history, then requests the first page.
                hideSoftKeyboard()
                search_hit_ll.visibility = View.GONE
                mPage = 1
                keyWord = search_et.text.toString()
                loadSaveSearch()
                getListData()

                // Returning true marks the search action as handled; any other action returns
                // false and is left to default handling.
                return@setOnEditorActionListener true
            } else
                return@setOnEditorActionListener false
        }

        // Touching the field brings back the history panel and hides the results. Returning false
        // leaves the touch unconsumed, so the EditText still gets focus and its cursor.
        search_et.setOnTouchListener { v, event ->
            search_hit_ll.visibility = View.VISIBLE
            data_ll.visibility = View.GONE
            false
        }
    }


    /**
     * 点击搜索，保存数据
     */
    private fun loadSaveSearch() {
        // An empty keyword still triggers a search, but it is not added to history.
        if (keyWord.length > 0) {
            // Drops any earlier copy of the term, so re-searching it moves it to the newest
            // position instead of duplicating it.
            data1 = data1.filter { it != keyWord }.toMutableList()
            // The cap is ten entries. With ten other terms stored, the oldest is dropped (leaving
            // nine) and the new term is appended (making ten).
            if (data1.size > 9) {
                //去掉最早的一条
                data1 = data1.filterIndexed { index, _ -> index > 0 }.toMutableList()
            }

            data1.add(keyWord)
            // Mirrors the same cap on the newest-first adapter list. Its oldest term is the last
            // item, so that one is removed before the new term is inserted at index 0.
            if (certiqueAdapter!!.data.isNotEmpty()) {
                val list: MutableList<String> = mutableListOf()
                list.addAll(certiqueAdapter!!.data.filter { it != keyWord })
                if (list.size > 9) {
                    //列表倒序显示，去掉最后一条
                    list.removeAt(list.size - 1)
                }
                certiqueAdapter?.setList(list)
            }
            certiqueAdapter?.addData(0, keyWord)
            val obForWard = GsonUtils.toJson(data1)
            // Saved after both lists are updated, so the stored JSON matches the newly trimmed
            // history.
            TrainingSettings.Account.SEARCH_HIS = obForWard
        }
    }

    /**
     * An empty title is given to the base screen.
     */
    override fun setTitle(): String {
        return ""
    }


    /**
     * Builds the result summary from five styled pieces: fixed text, the keyword, more fixed text,
     * the total count and a closing word.
     */
    private fun showHit(count: Int) {
        // Clears the previous summary first; otherwise each new search would append its pieces
        // after the old ones.
        hit_tv.reset()
        hit_tv.addPiece(
            BabushkaText.Piece.Builder("共搜索到")
                .textColor(Color.parseColor("#7F848B"))
                .textSize(GraphDisplayUtil.dpToSp(13))
                .build()
        )
        hit_tv.addPiece(
            BabushkaText.Piece.Builder(keyWord)
                .textColor(Color.parseColor("#E02020"))
                .textSize(GraphDisplayUtil.dpToSp(12))
                .build()
        )

        hit_tv.addPiece(
            BabushkaText.Piece.Builder("相关的课程信息有")
                .textColor(Color.parseColor("#7F848B"))
                .textSize(GraphDisplayUtil.dpToSp(13))
                .build()
        )

        hit_tv.addPiece(
            BabushkaText.Piece.Builder(count.toString())
                .textColor(Color.parseColor("#E02020"))
                .textSize(GraphDisplayUtil.dpToSp(12))
                .build()
        )

        hit_tv.addPiece(
            BabushkaText.Piece.Builder("条")
                .textColor(Color.parseColor("#7F848B"))
                .textSize(GraphDisplayUtil.dpToSp(13))
                .build()
        )
        hit_tv.display()
    }

    /**
     * Left empty because both lists are set up in initView.
     */
    override fun initRecyclerView() {
    }

    override fun getListData() {
        // Makes the results area visible again, since a touch on the search field hides it.
        data_ll.visibility = View.VISIBLE
        courseRepository?.pageNum = mPage
        courseRepository?.pageSize = mPageSize
        courseRepository?.searchValue = keyWord
        // Two checks run in order. The first sets the state view from whether rows came back, and
        // the second updates the list from any non-null response.
        mViewModel.getCourseLine2(courseRepository).observe(this,
            Observer {
                when {
                    // On the first page, null or empty rows switch the state view to EMPTY. A non-null response is
                    // still processed below, so the hit count is shown even for zero rows.
                    it?.rows?.isNullOrEmpty() == false -> {
                        statusView?.setViewState(MultiStateView.ViewState.CONTENT)
                        Success(Unit)
                    }
                    else -> {
                        OtherWise
                    }
                }.let {
                    // The Success/OtherWise result is used only as a branch marker; its value
                    // carries nothing.
                    when (it) {
                        is Success -> {

                        }
                        else -> {
                            if (mPage == 1) statusView?.setViewState(MultiStateView.ViewState.EMPTY)
                        }

                    }
                }
                it?.let { dto ->
                    dto.total?.let { showHit(it) }

                    when {
                        // Page 1 replaces the held rows and ends a pull-to-refresh; any later page
                        // appends and ends load-more instead.
                        mPage == 1 -> {
                            mListData.clear()
                            mListData.addAll(dto.rows)
                            mRefreshLayout.finishRefresh()
                            getListDataSuccess(dto.rows, false)
                            Success(Unit)
                        }
                        else -> {
                            OtherWise
                        }
                    }.let {
                        when (it) {
                            is Success -> {

                            }
                            else -> {
                                //加载更多
                                mListData.addAll(dto.rows)
                                mRefreshLayout.finishLoadMore()
                                getListDataSuccess(dto.rows, true)
                            }
                        }
                    }


                    //数据少于一页，则禁止加载更多
                    if (dto.rows.size < mPageSize) {
                        // A short page means the server has nothing more. For example, with a page
                        // size of 10, a page of 7 rows stops further load-more requests.
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

            }
        )
    }

    /**
     * Appends for load-more and replaces the whole list for a first page, mirroring the page
     * handling in getListData.
     */
    override fun getListDataSuccess(dataList: List<CourseLineModuel>, isLoadMore: Boolean) {
        if (isLoadMore)
            confirmAdapter.addData(dataList)
        else
            confirmAdapter.setList(dataList)
    }


}
