package com.telneria.module_training.maue.ui.course

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.course.DetialsModel
import com.telneria.module_training.entity.course.Section
import com.telneria.module_training.entity.course.SectionDetail
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.maue.ui.course.fragment.CourseListFragment

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailsActivity : BaseDetailsActivity() {
    /**
     * Koin supplies the instance; getViewModel hands this same object out as a TrainBaseViewModel.
     */
    private val mViewModel: TrainCourseModel by viewModel()

    override fun getViewModel(): TrainBaseViewModel = mViewModel

    /**
     * Fetches the course for courseId. A non-null data payload fills the section list and
     * fragments and returns early; a missing payload marks both fragments as failed and toasts the
     * server message if one came back.
     */
    override fun loadNetDetails() {
        mViewModel.getCourseDetails(courseId).observe(this, Observer { dto ->
            if (dto?.data != null) {
                if (dto.data?.learningFinished == 1) {//已经学习完成倒计时
                    findViewById<TextView>(R.id.desc_tv)?.visibility = View.VISIBLE
                    // desc_tv is made visible just before, so countdown hides it again about two
                    // seconds later.
                    countdown()
                }
                // For VideoType 2 the course-level video file plays with no section.
                if (VideoType == 2) {
                    dto.data?.videoFileId?.let {
                        playVideoModel2(null, it, null, dto.data)
                    }
                }
                // The list is cleared before being refilled so that a refresh through userListener
                // does not append the sections twice.
                isPlayerLoad = true
                mSectionList.clear()
                dto.data!!.bannerPath?.let {
                    showBanner(it)
                }
                if (dto.data?.book != null) {
                    userLastBrowseId = dto.data!!.book!!.lastBrowseId
                    dto.data?.book?.finishLearningSign= dto.data?.book?.finishLearningSign!!
                    LGary.e("xx", " lastBrowseId " + dto.data?.book?.lastBrowseId)
                    mSectionList.addAll(dto.data!!.book!!.sectionList!!)
                    // Searches every section's details for the id equal to userLastBrowseId; the
                    // inner break plus the ishas flag stop both loops at the first match, and
                    // section records the parent of that detail. Without a match neither field is
                    // assigned here, so any earlier value stays.
                    for (mainNode in dto.data!!.book!!.sectionList!!) {
                        var ishas = false
                        for (node in mainNode.sectionDetailList) {
                            if (node.id == userLastBrowseId) {
                                sectionDetail = node
                                section = mainNode
                                ishas = true
                                break
                            }
                        }
                        if (ishas) {
                            break
                        }
                    }
                    // The first detail of the first section decides the banner: a teachingType of
                    // null or anything but 0 shows bannerPath, falling back to an empty path when
                    // the course has none.
                    if (dto.data!!.book!!.sectionList.isEmpty().not() && dto.data!!.book!!.sectionList[0].sectionDetailList.isNotEmpty()) {
                        val teachingType =dto.data!!.book!!.sectionList[0].sectionDetailList[0].teachingType

                        if (teachingType == null || teachingType != 0) {//视频课时
                            bannerPath = dto.data!!.bannerPath ?: ""
                            showBanner(bannerPath)
                        }
                    }
                    // With no matching detail there is nothing to resume, so the banner is shown
                    // instead.
                    if (sectionDetail == null) {
                        bannerPath = dto.data!!.bannerPath ?: ""

                        showBanner(bannerPath)

                    }
                    // Loads the detail for userLastBrowseId, which returns at once when that id is
                    // 0.
                    toGetDetail(false)

                } else {
                    courseListFragment?.setUserErrordata()
                }
                // Runs whether or not a book came back; with no book, section and sectionDetail
                // keep their earlier values.
                setUserData(dto.data!!,sectionDetail,section)
                // An id of 0 is treated like no detail, so the bottom view is only shown for a
                // real resumed detail.
                if (sectionDetail != null && sectionDetail!!.id != 0) {
                    setUserDataBase(sectionDetail, section)
                    setBottomViewVisible()
                }


                return@Observer
            }
            introFragment?.setUserErrordata()
            courseListFragment?.setUserErrordata()
            dto?.msg?.let {
                showInfoToast(it)
            }

        })
    }

    /**
     * The intro fragment is skipped during a refresh started by userListener; the course list is
     * updated every time with the book, the resolved section and the listener.
     */
    open fun setUserData(detialsModel: DetialsModel, sectionDetail: SectionDetail?, section: Section?) {
        if (isRefreshCourse.not()) {
            introFragment?.setUserData(VideoType, detialsModel, 2, sectionDetail, section)
        }
        courseListFragment?.setUserData(detialsModel.book, section, userListener)

    }

    /**
     * Setting isRefreshCourse before reloading keeps the intro fragment from being rebuilt when
     * the course list asks for a refresh.
     */
    var userListener: CourseListFragment.UserRefreshListener = object : CourseListFragment.UserRefreshListener {
        override fun onRefresh() {
            isRefreshCourse = true
            loadNetDetails()
        }


    }
    private fun countdown() {
        // intervalRange emits 2000 ticks 1 ms apart starting at once, so it completes after
        // roughly 2000 ms; the ticks themselves do nothing and only completion matters.
        disposable = Flowable.intervalRange(0, 2000, 0, 1, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .observeOn(Schedulers.newThread())
            .doOnNext { }
            .doOnComplete {
                // Completion runs on the new thread chosen by observeOn, so the view change is
                // posted to the UI thread.
                runOnUiThread {
                    findViewById<TextView>(R.id.desc_tv)?.visibility = View.GONE
                }
            }
            .subscribe()
    }

    override fun initView() {
        super.initView()
        registerObserver(
            "USER_COURSE_CLICK",
            Any::class.java
        )
            ?.observe(this,
                Observer {
                    // The payload is expected to be a SectionDetail; the cast throws for any other
                    // type.
                    val node=it as SectionDetail
                    LGary.e("xx", " SecondNode " + GsonUtils.toJson(node))
                    LGary.e("xx", "SecondNode:"+isFrist)
                    sectionDetail =node
                    userLastBrowseId = node.id
                    // Only the first click loads straight away; later clicks set isCheck and save
                    // progress, and the save callback loads the new detail once the server answers
                    // code 200.
                    if (isFrist) {
                        isFrist = false
                        toGetDetail(true)
                    } else {
                        isCheck = true
                        toDoSaveInfo()
                    }

                })

    }

    /**
     * Resolves section from sectionDetail.firstNodeName, updates the base view, then fetches the
     * detail and routes it by teachingType and knowledgeType.
     */
    fun toGetDetail(isClick: Boolean) {
        LGary.e("gx", "toGetDetail lastBrowseId "+userLastBrowseId)
        if (userLastBrowseId == 0) return
        //一级菜单-二级菜单
        if (mSectionList.isNotEmpty()) {
            if (sectionDetail != null) {

                // The loop does not break, so if several sections share the name, the last one
                // wins.
                for (main in mSectionList) {
                    if (main.sectionName==(sectionDetail!!.firstNodeName)) {
                        section = main
                    }

                }
            }

        }
        setUserDataBase(sectionDetail, section)
        mViewModel.getTrainDetailsAsync(userLastBrowseId).observe(this, Observer { dto ->
            if (dto?.data != null) {

                // Marks the pending save post as new learning and keeps the detail in
                // courseDetailsDto before dispatching on its type.
                courseSavePost?.isNewLearning = true
                courseDetailsDto= dto.data!!
                // Example: teachingType 3 with a non-empty filePath opens LocalFileDisplayActivity
                // with id set to the detail id; teachingType null with knowledgeType 4 opens the
                // same screen but with id set to knowledgeId.
                val result: Any? = when(dto.data?.teachingType){
                    1,2->{
                        //音频视频
                        Unit
                    }
                    3->{
                        if (dto.data?.filePath?.isNotEmpty() == true) {
                            if (mActivity != null) {
                                ARouter.getInstance()
                                    .build("/module_training/ui/course/LocalFileDisplayActivity")
                                    .withString("fileUrl", dto.data?.filePath)
                                    .withString("fileName", dto.data?.fileName)
                                    .withInt("id", dto.data!!.id)
                                    .withInt("learnId", courseId)
                                    .withInt("sectionId", dto.data?.id!!)
                                    .withInt("learnType", 0)
                                    .navigation()
                            } else {
                                // Without mActivity nothing opens and result is null, so the code
                                // check below still runs.
                                null
                            }
                        } else {
                            ToastUtils.showCenterToast("文档路径为空！")
                            Unit
                        }
                    }
                    else->{
                        // Reached for any teachingType other than 1, 2 or 3, including null.
                        when(dto.data?.knowledgeType){
                            1,2,3->{//直播，视频，音频 播放
                                // If sectionDetail is null, nothing plays and the null result
                                // falls through to the code check.
                                sectionDetail?.let { playVideoModel2(it, dto.data?.videoPath, dto.data!!) }
                            }
                            4->{//打开文档
                                if (dto.data?.filePath?.isNotEmpty() == true){
                                    ARouter.getInstance()
                                        .build("/module_training/ui/course/LocalFileDisplayActivity")
                                        .withString("fileUrl", dto.data?.filePath)
                                        .withString("fileName", dto.data?.fileName)
                                        .withInt("id", dto.data?.knowledgeId!!)
                                        .withInt("learnId", courseId)
                                        .withInt("sectionId", dto.data?.id!!)
                                        .withInt("learnType", 0)
                                        .navigation()
                                }else{
                                    ToastUtils.showCenterToast("文档路径为空！")
                                    Unit
                                }
                            }
                            // Unlike type 4, this branch opens the file screen without checking
                            // filePath.
                            5->{//本地SDK 播放
                                ARouter.getInstance()
                                    .build("/module_training/ui/course/LocalFileDisplayActivity")
                                    .withString("fileUrl", dto.data?.filePath)
                                    .withString("fileName", dto.data?.fileName)
                                    .withInt("id", dto.data?.knowledgeId!!)
                                    .withInt("learnId", courseId)
                                    .withInt("sectionId", dto.data?.id!!)
                                    .withInt("learnType", 0)
                                    .navigation()
                            }
                            else->{//其他播放
                                sectionDetail?.let { playVideoModel2(it, dto.data?.videoPath, dto.data!!) }
                            }
                        }
                    }
                }

                // a null result falls through to the error-code check below
                if (result != null) return@Observer
            }
            // Only this one error code is shown; other failures stay silent.
            if (dto?.code == 101003004) {
                dto.msg?.let {
                    showInfoToast(it)
                }
            }
        })
    }

    /**
     * The base save runs first, then the progress post goes to the knowledge or course endpoint;
     * with no courseSavePost nothing is posted.
     */
    override fun  toDoSaveInfo() {
        super.toDoSaveInfo()
        // VideoType 2 saves knowledge progress; any other value saves course progress.
        if (VideoType == 2) {
            LGary.e("CourseDetailsActivity", "知识：需要去统计保存 播放信息等等")
            courseSavePost?.let { mViewModel.postSaveKnowledgeLearningAsync(it).observe(this,
                Observer<BaseDataModel> { baseData ->
                    LGary.e("Mingyu", "BaseDataModel " + GsonUtils.toJson(baseData))
                    if (baseData?.code == 200 ) {
                        // isCheck is cleared before loading so the load happens once per click; on
                        // a failed save it stays set and the next successful save loads the
                        // detail.
                        if(isCheck){
                            isCheck = false
                            toGetDetail(true)
                        }

                    }else {
                        baseData?.msg?.let { msg -> showInfoToast(msg) }
                    }

                }
            ) }
        } else {
            LGary.e("CourseDetailsActivity", "课程：需要去统计保存 播放信息等等")
            courseSavePost?.let { mViewModel.postSaveCourseLearningAsync(it).observe(this,
                Observer<BaseDataModel> { baseData ->
                    LGary.e("Mingyu", "BaseDataModel " + GsonUtils.toJson(baseData))
                    if (baseData?.code == 200 ) {
                        // Same handling as the knowledge branch: a click waiting on this save
                        // loads its detail only once the server returns 200.
                        if(isCheck){
                            isCheck = false
                            toGetDetail(true)
                        }

                    }else  {
                        baseData?.msg?.let { msg -> showInfoToast(msg) }
                    }

                }
            ) }

        }

    }

}
