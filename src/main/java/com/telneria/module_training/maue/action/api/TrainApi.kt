package com.telneria.module_training.maue.action.api

import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.certemplate.CertificateDetailDto
import com.telneria.module_training.entity.certemplate.CertificateDto
import com.telneria.module_training.entity.course.CourseCategoryDto
import com.telneria.module_training.entity.course.CourseCatoryListDto
import com.telneria.module_training.entity.course.CourseDetailsDto
import com.telneria.module_training.entity.course.CourseDto
import com.telneria.module_training.entity.course.CourseFileInfoDto
import com.telneria.module_training.entity.course.CourseFileListDto
import com.telneria.module_training.entity.course.CourseTypeDto
import com.telneria.module_training.entity.course.CourserDetailsDto
import com.telneria.module_training.entity.exam.ExamCallBackDto
import com.telneria.module_training.entity.exam.ExamDto
import com.telneria.module_training.entity.exam.ExamHisDto
import com.telneria.module_training.entity.exam.ExamHisScoreDto
import com.telneria.module_training.entity.exam.ExamLiveDto
import com.telneria.module_training.entity.learn.MyStudyDto
import com.telneria.module_training.entity.learn.MyStudyRecodDto
import com.telneria.module_training.entity.main.MainMoreDto
import com.telneria.module_training.entity.main.MainSettingDto
import com.telneria.module_training.entity.train.TrainDto
import com.telneria.module_training.maue.ui.h5.bean.ZpLoginDto
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit service for the training module. Every call returns Deferred,
 * so the Retrofit instance needs a call adapter factory for Deferred. Without one, Retrofit throws
 * the first time such a method is called. Paths come from TrainingNetUrlUtil constants. Those
 * without a leading slash resolve against the base URL's path. The token path starts with a slash,
 * so it resolves from the host root. GET calls pass parameters through QueryMap, where Retrofit
 * turns each value into a string with toString, so numbers can be passed as is. POST calls that
 * take a Map or Any body leave serialization to the converter registered on the Retrofit instance.
 * zpLogin fills the phone value in as a path segment after ZP_LOGIN's trailing slash. Retrofit
 * percent-encodes that value, so a slash inside it stays within the one segment.
 */
@JvmSuppressWildcards
interface TrainApi {
    /**
     * 首页列表
     */
    @POST(TrainingNetUrlUtil.TrainingPlanPersonBean.training_getTrainingPlanUserStatus)
    fun getTrainListApiAsync(@Body param: Any): Deferred<TrainDto>

    /**
     * 课程类别
     */
    @GET(TrainingNetUrlUtil.CourseBean.course_queryCourseCategory_v3)
    fun getCourseCategoryApiAsync(): Deferred<CourseCategoryDto>

    /**
     * 课程类别2
     */
    @GET(TrainingNetUrlUtil.CourseBean.getFileCategoryList)
    fun getFileCategoryListAsync(): Deferred<CourseCatoryListDto>
    /**
     * 课程类型
     */
    @GET(TrainingNetUrlUtil.CourseBean.course_queryCourseType)
    fun getCourseTypeApiAsync(): Deferred<CourseTypeDto>

    /**
     * 课程列表
     */
    @POST(TrainingNetUrlUtil.CourseBean.course_queryCoursePage_v3)
    fun getCourseLineApiAsync(@Body param: Any): Deferred<CourseDto>

    /**
     * 学习图表
     */
    @GET(TrainingNetUrlUtil.LearningBean.learning_LengthsChart2)
    fun getLearnChartApiAsync(@QueryMap param: Map<String, Any>): Deferred<MyStudyDto>

    /**
     * 学习记录
     */
    @POST(TrainingNetUrlUtil.LearningBean.learning_record)
    fun getStudyRecodApiAsync(@Body param: Map<String, Any>): Deferred<MyStudyRecodDto>

    /**
     * 证书列表
     */
    @GET(TrainingNetUrlUtil.CertTemplateBean.certTemplate_list)
    fun getCertificateApiAsync(@QueryMap param: Map<String, Any>): Deferred<CertificateDto>


    /**
     * 考试列表
     */
    @GET(TrainingNetUrlUtil.ExamBean.exam_list)
    fun getExamApiAsync(@QueryMap param: Map<String, Any>): Deferred<ExamDto>


    /**
     * 能力等级证书列表
     */
    @GET(TrainingNetUrlUtil.CertTemplateBean.certTemplate_list_details)
    fun getCertificateListDetailsApiAsync(@QueryMap param: Map<String, Any>): Deferred<CertificateDetailDto>

    /**
     * 培训计划详情
     */
    @GET(TrainingNetUrlUtil.TrainingPlanPersonBean.training_getTrainingPlanById)
    fun getTrainDetailsApiAsync(@QueryMap param: Map<String, Any>): Deferred<CourseDetailsDto>
    /**
     * This hits knowledge/getDetailInfoById and returns CourserDetailsDto. getTrainDetailsApiAsync
     * above reads a training plan into CourseDetailsDto instead. Check which DTO the caller
     * expects before swapping one call for the other.
     */
    @GET(TrainingNetUrlUtil.CourseBean.getDetailInfoById)
    fun getTrainDetailsAsync(@QueryMap param: Map<String, Any>): Deferred<CourserDetailsDto>

    /**
     * 获取令牌
     */
    @GET(TrainingNetUrlUtil.LoginBean.login_app_token)
    fun toDoTicketApiAsync(@QueryMap param: Map<String, Any>): Deferred<ThirdTokenDto>

    /**
     * 文件列表
     */
    @POST(TrainingNetUrlUtil.CourseBean.showFileList)
    fun showFileListAsync(@Body param: Any): Deferred<CourseFileListDto>

    /**
     * 课程判断是否可下载
     */
    @GET(TrainingNetUrlUtil.CourseBean.judgeUserDownload)
    fun judgeUserDownloadAsync(@QueryMap param: Map<String, Any>): Deferred<CourseFileInfoDto>

    /**
     * 课程详情
     */
    @GET(TrainingNetUrlUtil.CourseBean.course_queryCourseById)
    fun getCourseDetailsApiAsync(@QueryMap param: Map<String, Any>): Deferred<CourseDetailsDto>

    /**
     * 能力等级证书详情
     */
    @GET(TrainingNetUrlUtil.CertTemplateBean.certTemplate_details)
    fun getCertificateDetailsApiAsync(@QueryMap param: Map<String, Any>): Deferred<BaseDataModel>

    /**
     * 轮播图
     */
    @GET(TrainingNetUrlUtil.MainBean.appsetting_qselectRotationChart)
    fun getMainSettingApiAsync(@QueryMap param: Map<String, Any>): Deferred<MainSettingDto>

    /**
     * 队伍信息列表
     */
    @POST(TrainingNetUrlUtil.MainBean.appsetting_selectMore)
    fun getMainMoreApiAsync(@Body param: Map<String, Any>): Deferred<MainMoreDto>

    /**
     * 队伍信息
     */
    @GET(TrainingNetUrlUtil.MainBean.appsetting_selectTableList)
    fun selectTableListApiAsync(@QueryMap param: Map<String, Any>): Deferred<MainSettingDto>

    /**
     * 保存课程学习记录
     */
    @POST(TrainingNetUrlUtil.CourseBean.saveCourseLearningInfo)
    fun postSaveCourseLearningAsync(@Body param: Any): Deferred<BaseDataModel>

    /**
     * 保存知识学习记录
     */
    @POST(TrainingNetUrlUtil.CourseBean.saveAllLearningInfo)
    fun postSaveKnowledgeLearningAsync(@Body param: Any): Deferred<BaseDataModel>

    /**
     * 保存培训计划学习记录
     */
    @POST(TrainingNetUrlUtil.TrainingPlanPersonBean.saveTrainLearningInfo)
    fun postSaveTrainLearningAsync(@Body param: Any): Deferred<BaseDataModel>

    // ============================= ↓↓↓ 考试 ↓↓↓ =============================
    /**
     * 开始考试
     */
    @GET(TrainingNetUrlUtil.ExamBean.startExam)
    fun getStartExamAsync(@QueryMap param: Map<String, Any>): Deferred<BaseDataModel>

    /**
     * 上传答案
     */
    @POST(TrainingNetUrlUtil.ExamBean.exam_answer)
    fun setUserAnswerAsync(@Body param: Any): Deferred<ExamCallBackDto>

    /**
     * 实时获取考试信息
     */
    @GET(TrainingNetUrlUtil.ExamBean.exam_createSubjec)
    fun getUserCreateSubjeccAsync(@QueryMap param: Map<String, Any>): Deferred<ExamLiveDto>

    /**
     * 获取历史考试成绩
     */
    @GET(TrainingNetUrlUtil.ExamBean.getUserExamHistory)
    fun getUserExamHistoryAsync(@QueryMap param: Map<String, Any>): Deferred<ExamHisScoreDto>

    /**
     * 获取历史考试分析
     */
    @GET(TrainingNetUrlUtil.ExamBean.getUserExamAnalysis)
    fun getUserExamAnalysisAsync(@QueryMap param: Map<String, Any>): Deferred<ExamHisDto>

    /**
     * 上传文件
     */
    @Multipart
    @POST(TrainingNetUrlUtil.CommonBean.upload_exam_file)
    fun uploadFileList(@Part part: MultipartBody.Part): Deferred<BaseDataModel>

    // ============================= ↓↓↓ 智平台接口 ↓↓↓ =============================
    /**
     * 登录
     */
    @POST(TrainingNetUrlUtil.ZP.ZP_LOGIN+"{phone}")
    fun zpLogin(@Path("phone") phone:String): Deferred<ZpLoginDto>
    /**
     * 学员报名考试
     */
    @POST(TrainingNetUrlUtil.ZP.ZP_SUBMIT_RECORD)
    fun zpSubmitRecord(@Body param: Map<String, Any>): Deferred<BaseDataModel>

}
