/*
 * Holds the endpoint paths used in the Retrofit annotations of TrainApi and FileUploadApi, grouped
 * into nested objects by area. Every value is a const val because annotation arguments must be
 * compile-time constants. Most paths are built by prefixing BASE_HEAD, so they stay relative and
 * resolve beneath the Retrofit base URL's path. The token path and the upload path are written out
 * without that prefix.
 */
package com.telneria.module_training.maue.action.api

object TrainingNetUrlUtil {

    /**
     * It has no leading slash, so prefixed paths stay relative to the base URL. It ends in a
     * slash, so BASE_HEAD + "exam/answer" yields training/app/exam/answer instead of merging two
     * segments.
     */
    const val BASE_HEAD = "training/app/"

    /**
     * 登陆信息
     */
    object LoginBean {
        /**
         * The leading slash makes Retrofit resolve this path from the host root and drop any path
         * the base URL carries. For example, a base path of /api/ still gives /auth/oauth/token.
         */
        const val login_app_token = "/auth/oauth/token"
    }

    /**
     * 主信息
     */
    object MainBean {
        const val appsetting_showCompanyBanner = BASE_HEAD + "appsetting/showCompanyBanner"
        const val appsetting_qselectRotationChart = BASE_HEAD + "appScheme/selectRotationChart"
        const val appsetting_selectMore = BASE_HEAD + "appScheme/selectMore"
        const val appsetting_selectTableList = BASE_HEAD + "appScheme/selectTableList"
    }

    /**
     * 证书相关
     */
    object CertTemplateBean {
        const val certTemplate_all = BASE_HEAD + "certTemplate/selectAll"
        const val certTemplate_list = BASE_HEAD + "certPerson/showCertificatePage"
        const val certTemplate_list_details = BASE_HEAD + "certPerson/showCertificateDetailList"
        const val certTemplate_details = BASE_HEAD + "certPerson/exportCertificateImage"
    }

    /**
     * 课程相关
     */
    object CourseBean {
        const val course_queryCourseById = BASE_HEAD + "knowledge/queryKnowledgeById"
        const val course_queryCourseType = BASE_HEAD + "knowledge/getKnowledgeTypeList"
        const val course_queryCourseCategory = BASE_HEAD + "course/getCourseCategoryList"
        const val course_queryCoursePage = BASE_HEAD + "course/queryCoursePage"

        /**
         * TrainApi's course list and category calls point at these knowledge paths rather than at
         * course_queryCoursePage or course_queryCourseCategory.
         */
        const val course_queryCoursePage_v3 = BASE_HEAD + "knowledge/queryKnowledgePage"
        const val course_queryCourseCategory_v3 = BASE_HEAD + "knowledge/getCategoryTree"
        const val saveKnowledgeLearningInfo = BASE_HEAD + "learning/saveKnowledgeLearningInfo"
        const val saveCourseLearningInfo = BASE_HEAD + "learning/saveCourseLearningInfo"
        const val saveAllLearningInfo = BASE_HEAD + "learning/saveLearningInfo"
        const val showFileList = BASE_HEAD + "informationCenter/showFileList"
        const val judgeUserDownload = BASE_HEAD + "informationCenter/judgeUserDownload"
        const val getFileCategoryList = BASE_HEAD + "informationCenter/getFileCategoryList"
        const val getDetailInfoById = BASE_HEAD + "knowledge/getDetailInfoById"
    }

    /**
     * 培训相关
     */
    object TrainingPlanPersonBean {
        const val training_getTrainingPlanUserStatus = BASE_HEAD + "trainingPlanPerson/getTrainingPlanByUserStatus"
        const val training_getTrainingPlanById = BASE_HEAD + "trainingPlanPerson/getTrainingPlanById"
        const val saveTrainLearningInfo = BASE_HEAD + "learning/saveTrainLearningInfo"
    }

    /**
     * 学习记录相关
     */
    object LearningBean {
        const val learning_LengthsChart = BASE_HEAD + "learning/showUserLearnLengthsChart"
        const val learning_LengthsChart2 = BASE_HEAD + "learning/showUserLearningLengthsChart"
        const val learning_record = BASE_HEAD + "learning/showUserLearnRecordsPage"
    }

    object ExamBean {
        const val exam_list = BASE_HEAD + "exam/getAppExamListByStatus"
        const val exam_createSubjec = BASE_HEAD + "exam/createSubject"
        const val exam_answer = BASE_HEAD + "exam/answer"
        const val exam_result = BASE_HEAD + "exam/result"
        const val startExam = BASE_HEAD + "exam/startExam"
        const val getUserExamAnalysis = BASE_HEAD + "exam/getUserExamAnalysis"
        const val getUserExamHistory = BASE_HEAD + "exam/getUserExamHistory"
    }

    object CommonBean {
        /**
         * This path lacks BASE_HEAD, so uploads go to training/common/upload, and both
         * FileUploadApi and TrainApi.uploadFileList post here.
         */
        const val upload_exam_file = "training/common/upload"
    }

    object ZP{
        /**
         * The trailing slash lets TrainApi.zpLogin append the phone as its own path segment, so
         * getUserToken/ plus 123 gives getUserToken/123.
         */
        const val ZP_LOGIN = BASE_HEAD + "jobTraining/getUserToken/"
        const val ZP_SUBMIT_RECORD = BASE_HEAD + "jobTraining/recordCertification/"
    }
}
