package com.telneria.module_training.maue.ui.course

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.BooleanExt
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.course.DetialsModel
import com.telneria.module_training.entity.course.Section
import com.telneria.module_training.entity.course.SectionDetail
import com.telneria.module_training.maue.action.viewmodel.TrainUserModel
import com.telneria.module_training.maue.ui.course.fragment.CourseListFragment
import com.telneria.module_training.maue.ui.exam.ExamStartActivity

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CourseTrainingDetailsActivity : BaseDetailsActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race between threads;
     * here it is reached from lifecycle and LiveData callbacks, which run on the main thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(TrainUserModel::class)
    }

    /**
     * Returns the same lazily created TrainUserModel, so the base class and this class share one
     * view model instance.
     */
    override fun getViewModel(): TrainBaseViewModel = mViewModel

    /**
     * Handed to the course list fragment in setUserData; a refresh there re-fetches the whole
     * course, while isRefreshCourse stops setUserData from re-filling the intro fragment.
     */
    var userListener = object : CourseListFragment.UserRefreshListener {
        override fun onRefresh() {
            isRefreshCourse = true
            loadNetDetails()
        }
    }


    override fun loadNetDetails() {
        mViewModel.getTrainDetails(courseId).observe(
            this,
            { courseDetailsDto ->
                courseDetailsDto?.data?.let { detialsModel ->
                    isPlayerLoad=true
                    // Cleared before refilling so that repeated loads, such as refreshes, don't
                    // append the same sections twice.
                    mSectionList.clear()
                    // When bookVo is missing, no node search or detail fetch happens and the
                    // course list shows its error state, but setUserData below still runs with
                    // whatever sectionDetail and section already hold.
                    detialsModel.bookVo?.let {
                        userLastBrowseId=detialsModel.bookVo!!.lastBrowseId
                        it.finishLearningSign=detialsModel.bookVo!!.finishLearningSign
                        LGary.e("xx",""+" lastBrowseId "+it.lastBrowseId)
                        mSectionList.addAll(it.sectionList)
                        // 找到上次学习的小节后停止查找
                        outer@ for (index in 0 until it.sectionList.size){
                            // Example: with sections [A, B] where B's nodes have ids 7 and 9 and
                            // lastBrowseId is 9, section becomes B and sectionDetail the node with
                            // id 9. If nothing matches, both keep their earlier values, since they
                            // are not reset first.
                            for (it_sec in 0 until it.sectionList[index].sectionDetailList.size){
                                if (it.sectionList[index].sectionDetailList[it_sec].id==userLastBrowseId){
                                    sectionDetail=it.sectionList[index].sectionDetailList[it_sec]
                                    section=it.sectionList[index]
                                    break@outer
                                }
                            }
                        }
                        // 第一个小节的教学类型不为0时显示封面
                        if (it.sectionList.isNotEmpty() && it.sectionList[0].sectionDetailList.isNotEmpty()){
                            // A teachingType of exactly 0 on the first node of the first section
                            // is the only case that skips the banner here; null counts as
                            // non-zero.
                            val teachingType = it.sectionList[0].sectionDetailList[0].teachingType
                            if (teachingType==null ||teachingType!=0) {
                                bannerPath = detialsModel.bannerPath ?: ""
                                showBanner(bannerPath)
                            }
                        }
                        // 没有上次学习的小节时显示封面
                        if (sectionDetail==null){
                            // bannerPath is kept in the field so the exam branch of toGetDetail
                            // can show the same banner later.
                            bannerPath = detialsModel.bannerPath ?: ""
                            showBanner(bannerPath)
                        }
                        // 去详情获取数据
                        toGetDetail(false)
                    } ?: kotlin.run {
                        courseListFragment?.setUserErrordata()
                    }
                    // Runs for every response that has data, whether or not bookVo was present.
                    setUserData(detialsModel,sectionDetail,section)
                    // An id of 0 is treated as no node, so base data and the bottom view are only
                    // set up for a real resumed node.
                    if (sectionDetail!=null&&sectionDetail!!.id!=0) {
                        setUserDataBase(sectionDetail, section)
                        setBottomViewVisible()
                    }
                } ?: kotlin.run {
                    // With no data at all both fragments show their error state, and the server's
                    // msg, if any, appears as a toast.
                    introFragment?.setUserErrordata()
                    courseListFragment?.setUserErrordata()
                    courseDetailsDto?.msg?.let {
                        showInfoToast(it)
                    }
                }
            })
    }

    fun setUserData(
        detialsModel: DetialsModel,
        sectionDetail: SectionDetail?,
        section: Section?
    ) {
        // On a refresh triggered through userListener the intro fragment keeps its content; only
        // the course list receives the new bookVo and section.
        if (!isRefreshCourse)
            introFragment?.setUserData(VideoType, detialsModel,1, sectionDetail, section)
        courseListFragment?.setUserData(detialsModel.bookVo,section, userListener)

    }

    var isLoad=false

    override fun initView() {
        super.initView()
        // If registerObserver returns null, no course-list clicks are handled at all.
        registerObserver("USER_COURSE_CLICK", Any::class.java)?.let { liveData ->
            liveData.observe(this, Observer<Any> {
                // The cast throws ClassCastException if the event carries anything other than a
                // SectionDetail.
                val secondNode = it as SectionDetail
                LGary.e("xx",""+" SecondNode "+GsonUtils.toJson(secondNode))
                isCheck=true
                sectionDetail = secondNode
                // userLastBrowseId now points at the clicked node, so toGetDetail fetches it
                // rather than the resumed one.
                userLastBrowseId=sectionDetail!!.id
                if (isFrist) {
                    isFrist = false
                    toGetDetail(true)
                } else {
                    //保存数据
                    isCheck=true
                    toDoSaveInfo()

                }
            })
        }
    }
    /**
     * Adds the upload of courseSavePost after the base class's own saving. When courseSavePost is
     * null nothing is posted, so a pending click's node is not loaded from here.
     */
    override fun toDoSaveInfo() {

        super.toDoSaveInfo()
            LGary.e("CourseTrainingDetailsActivity", "需要去统计保存 播放信息等等")
            courseSavePost?.let {
                mViewModel.postSaveTrainLearningAsync(it).observe(this, Observer { model ->
                    LGary.e("xx", "BaseDataModel " + GsonUtils.toJson(model))
                    // Code 200 is the only success; a null model or any other code goes to
                    // OtherWise and shows the server msg if present.
                    val ext: BooleanExt<Unit> = if (model != null && model.code == 200) {
                        // isCheck is cleared before the call, so a later save that did not come
                        // from a click doesn't reload the node.
                        if (isCheck){
                            isCheck=false
                            toGetDetail(isCheck)
                        }
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                    when (ext) {
                        is Success -> ext.data
                        is OtherWise -> {
                            model?.msg?.let {
                                showInfoToast(it)
                            }
                        }
                    }
                })
        }

    }
    // 去详情获取数据
    fun toGetDetail(isChecked:Boolean){
        // A userLastBrowseId of 0 means there is no node to fetch; isLoad is still set, which lets
        // an exam node opened later by a click start ExamStartActivity.
        if (userLastBrowseId==0){
            isLoad=true
            return
        }
        // The section is resolved by name: each sectionName is compared with the node's
        // firstNodeName, and without a break the last matching section wins. If none matches,
        // section keeps its previous value.
        if (mSectionList.isNotEmpty()&&sectionDetail!=null){
            mSectionList.forEach {
                if (it.sectionName==sectionDetail!!.firstNodeName){
                    section=it
                }
            }
        }
        // Called before the request is made, so it runs even when the fetch later returns no data.
        setUserDataBase(sectionDetail,section)
        mViewModel.getTrainDetailsAsync(userLastBrowseId)
            .observe(this, { courserDetailsDto ->
                courserDetailsDto?.data?.let { detialsModel ->
                    courseSavePost?.isNewLearning=true
                    courseDetailsDto = detialsModel
                    // teachingType picks the handler: 1 only marks loading done, 2 is an exam, 3 a
                    // document, and any other value falls through to knowledgeType.
                    when (detialsModel.teachingType) {
                        1 -> {
                            isLoad=true
                        }
                        2 -> {
                            showBanner(bannerPath)
                            LGary.e("xx","考试 "+isLoad)
                            // isLoad starts false, so an exam node reached by the automatic load
                            // from loadNetDetails only shows the banner. Example: the course
                            // resumes on an exam node, the banner shows, isLoad becomes true at
                            // the end, and clicking that node afterwards starts ExamStartActivity.
                            if (isLoad) {
                                val bundle = Bundle()
                                bundle.putInt("examPlanId", detialsModel.examPlanVo.id)
                                bundle.putInt(
                                    "examAllowCount",
                                    detialsModel.examPlanVo.examAllowCount
                                )
                                bundle.putString("examTitle", detialsModel.examPlanVo.name)
                                bundle.putString("endDate", detialsModel.examPlanVo.endDate)
                                bundle.putString("examIntro", detialsModel.examPlanVo.examIntro)
                                bundle.putInt("canExamCount", detialsModel.examPlanVo.canExamCount)
                                when(detialsModel.examPlanVo.status){
                                    1->{
                                    }
                                }
                                // The bundle carries the exam plan's id, allowed and remaining
                                // counts, title, end date and intro, with type fixed at 1 for this
                                // screen.
                                bundle.putInt("type", 1)
                                startActivity(Intent(this, ExamStartActivity::class.java).putExtras(bundle));
                            }
                        }
                        3 -> {

                            // An empty filePath only shows a toast; otherwise the document opens
                            // in LocalFileDisplayActivity through ARouter, with this course as
                            // learnId and learnType 1.
                            if (detialsModel.filePath.isEmpty()){
                                ToastUtils.showCenterToast("文档路径为空！")
                            }else{
                                ARouter.getInstance()
                                    .build("/module_training/ui/course/LocalFileDisplayActivity")
                                    .withString("fileUrl", detialsModel.filePath)
                                    .withString("fileName", detialsModel.fileName)
                                    .withInt("id", detialsModel.id)
                                    .withInt("learnId",  courseId)
                                    .withInt("sectionId", detialsModel.sectionId)
                                    .withInt("learnType", 1)
                                    .navigation()
                            }
                        }
                        else -> {

                            // Knowledge types 1, 2, 3 and any unlisted value play the node with
                            // playVideoModel2, which needs sectionDetail; if that is null nothing
                            // plays. Types 4 and 5 open the document viewer with knowledgeId
                            // added.
                            when (detialsModel.knowledgeType) {
                                1 -> {
                                    sectionDetail?.let {
                                        playVideoModel2(
                                            it,
                                            detialsModel.videoPath,
                                            detialsModel
                                        )
                                    }
                                }
                                2->{
                                    sectionDetail?.let {
                                        playVideoModel2(
                                            it,
                                            detialsModel.videoPath,
                                            detialsModel
                                        )
                                    }
                                }
                                3->{
                                    sectionDetail?.let {
                                        playVideoModel2(
                                            it,
                                            detialsModel.videoPath,
                                            detialsModel
                                        )
                                    }
                                }
                                4->{
                                    if (detialsModel.filePath.isEmpty()){
                                        ToastUtils.showCenterToast("文档路径为空！")
                                    }else{
                                        ARouter.getInstance()
                                            .build("/module_training/ui/course/LocalFileDisplayActivity")
                                            .withString("fileUrl", detialsModel.filePath)
                                            .withString("fileName", detialsModel.fileName)
                                            .withInt("knowledgeId", detialsModel.knowledgeId)
                                            .withInt("id", detialsModel.id)
                                            .withInt("learnId",  courseId)
                                            .withInt("sectionId", detialsModel.sectionId)
                                            .withInt("learnType", 1)
                                            .navigation()
                                    }
                                }
                                5->{
                                    ARouter.getInstance()
                                        .build("/module_training/ui/course/LocalFileDisplayActivity")
                                        .withString("fileUrl", detialsModel.filePath)
                                        .withString("fileName", detialsModel.fileName)
                                        .withInt("id", detialsModel.id)
                                        .withInt("knowledgeId", detialsModel.knowledgeId)
                                        .withInt("learnId",  courseId)
                                        .withInt("sectionId", detialsModel.sectionId)
                                        .withInt("learnType", 1)
                                        .navigation()
                                }
                                else->{
                                    sectionDetail?.let {
                                        playVideoModel2(
                                            it,
                                            detialsModel.videoPath,
                                            detialsModel
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Set after every response with data, so from then on exam nodes open their
                    // exam directly.
                    isLoad=true
                } ?: kotlin.run{
                    // A response without data only shows the server msg; isLoad stays unchanged in
                    // that case.
                    courserDetailsDto?.msg?.let { it1 -> showInfoToast(it1) }
                }
            })
    }
}
