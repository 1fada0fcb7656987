/*
 * Holds the recruitment backend's request paths as string constants, grouped into nested objects
 * by feature area: login, seeker positions, personal info, recruiter ("boss") info, seekers,
 * recommendations, positions, categories, common calls and dictionaries. Most paths are string
 * templates that join one of the top-level prefix constants with an endpoint name, so changing a
 * prefix moves every path built from it. There is no logic, shared state or call order; the values
 * are only read. Because the templates refer only to other const vals, the consts are compile-time
 * constants inlined where they are used, and a change needs their users recompiled.
 */
package com.telneria.core.action.api

object NetUrlUtil {

   /**
    * Ends with a slash, so "${BASE_HEAD}x" gives "/api/hrm-recruitment/recruitment/x"; its text is
    * identical to BASE_RECRUITER_HEAD.
    */
   const val BASE_HEAD = "/api/hrm-recruitment/recruitment/"
    /**
     * Has no leading or trailing slash, unlike the other prefixes, so its one user,
     * create_userId_by_ticket, supplies the separator itself and resolves to
     * "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket".
     */
    const val BASE_HEAD2 = "api/hrm-recruitment/recruitment"

    /**
     * Dictionary lookup prefix: the dictionary type code is appended directly, e.g.
     * "${BASE_SYSTEM_HEAD}re_salary" becomes
     * "/api/hrm-recruitment/system/dict/data/typeRows/re_salary"; the groups below use it with
     * codes such as re_welfares, sys_user_sex and re_position_size.
     */
    const val BASE_SYSTEM_HEAD = "/api/hrm-recruitment/system/dict/data/typeRows/"

    const val BASE_RECRUITER_HEAD = "/api/hrm-recruitment/recruitment/"

    /**
     * Job-seeker side prefix; JobPositionBean and MineInfoBean build most of their paths on it,
     * and BossPositionBean uses it for its region lookups.
     */
    const val BASE_RECRUITER_PERSON_HEAD = "/api/hrm-recruitment/recruitment/person/"

    /**
     * Recruiter side prefix; the apply, seeker and recommend prefixes below repeat its text as
     * literals instead of templating it, so editing this one leaves them unchanged.
     */
    const val BASE_RECRUITER_BOSS_HEAD = "/api/hrm-recruitment/recruitment/boss/"

    const val BASE_RECRUITER_BOSS_APPLY_HEAD = "/api/hrm-recruitment/recruitment/boss/apply/"

    const val BASE_RECRUITER_BOSS_SEEKER_HEAD = "/api/hrm-recruitment/recruitment/boss/seeker/"

    const val BASE_RECRUITER_BOSS_RECOMMEND_HEAD = "/api/hrm-recruitment/recruitment/boss/recommend/"

    /**
     * The two recommendAward prefixes differ only in the boss or person segment, and both are used
     * only in BossRecommendBean.
     */
    const val BASE_RECRUITER_BOSS_RECOMMEND_HEAD2 = "/api/hrm-recruitment/recruitment/boss/recommendAward/"

    const val BASE_RECRUITER_BOSS_RECOMMEND_HEAD3 = "/api/hrm-recruitment/recruitment/person/recommendAward/"

    /**
     * Base of most BossPositionBean paths; position_share, position_share_poster,
     * hot_position_list and the region lookups there use other prefixes or literals.
     */
    const val BASE_RECRUITER_POSITION_HEAD = "/api/hrm-recruitment/recruitment//boss/position/"

    const val BASE_RECRUITER_POSITION_CATEGORY_HEAD = "/api/hrm-recruitment/recruitment/boss/category/"

    const val BASE_RECRUITER_PERSON_SEEKER_HEAD = "/api/hrm-recruitment/recruitment/person/seeker/"

    /**
     * The token path sits outside the /api/hrm-recruitment tree and uses none of the prefixes
     * above.
     */
    object LoginBean {
        const val login_app_token = "/auth/oauth/token"
    }

    /**
     * Mixes templated and fully written paths; getTreeRegionInfo and updateAddress are spelled out
     * but resolve to the same text as BossPositionBean.city_list and
     * BossSeekerBean.update_address.
     */
    object JobPositionBean {
        /**
         * Resolves to "/api/hrm-recruitment/recruitment/boss/category/selectTreeCategory", on the
         * recruiter prefix even though it sits in this seeker-side group.
         */
        const val getAllPosition = "${BASE_RECRUITER_BOSS_HEAD}category/selectTreeCategory"
        /**
         * Resolves to the same path as CommonDictBean.get_re_salary, so both name one endpoint.
         */
        const val getSalary = "${BASE_SYSTEM_HEAD}re_salary"

        //getTreeRegionInfo 获取地区数据
        const val getTreeRegionInfo = "/api/hrm-recruitment/recruitment/person/region/selectTreeRegionInfo"
        // 我想要的岗位
        const val getWantPositions = "${BASE_RECRUITER_PERSON_HEAD}category/getWantPositionsList"
        // 每日赚钱岗位
        const val getEachDayGainMoneyPosition = "${BASE_RECRUITER_PERSON_HEAD}position/getEachDayGainMoneyPositionList"
        //附近岗位
        const val getNearbyPosition = "${BASE_RECRUITER_PERSON_HEAD}position/getNearbyPositionList"
        //保存求职者想找什么工作
        const val saveSeekerWantPosition = "${BASE_RECRUITER_PERSON_HEAD}seeker/saveSeekerWantPosition"
        //获取求职意向
        const val getSeekerWantPosition = "${BASE_RECRUITER_PERSON_HEAD}seeker/getSeekerWantPosition"
        // 获取分类岗位
        const val getCategoryPosition = "${BASE_RECRUITER_PERSON_HEAD}position/getCategoryPositionList"
        // 根据岗位id获取岗位详情
        const val getPositionDetail = "${BASE_RECRUITER_PERSON_HEAD}position/getPositionDetail"
        // 更新求职者居住地址信息
        const val updateAddress = "/api/hrm-recruitment/recruitment/boss/seeker/updateAddress"
        // 申请岗位（简历投递）
        const val applyPosition = "${BASE_RECRUITER_PERSON_HEAD}record/applyPosition"
        // 取消收藏
        const val deletePositionFavorite = "${BASE_RECRUITER_PERSON_HEAD}favorite/deletePositionFavorite/"
        // 收藏岗位
        const val addPositionFavorite = "${BASE_RECRUITER_PERSON_HEAD}favorite/addPositionFavorite"
    }

    /**
     * Mixes seeker, recruiter, common user and dictionary paths; getResumeDetails and
     * boss_seeker_saveInfo here resolve to the same paths as BossSeekerBean.get_resume_details and
     * save_resume_info.
     */
    object MineInfoBean {
        //获取个人信息
        const val getUser = "${BASE_RECRUITER_PERSON_HEAD}seeker//getUser"
        // 查看我的简历
        const val getResume = "${BASE_RECRUITER_PERSON_HEAD}seeker/getResume"
        // 求职者获取岗位类别列表
        const val position_category = "${BASE_SYSTEM_HEAD}re_position_category"
        //工龄
        const val user_work_experience = "${BASE_SYSTEM_HEAD}re_work_experience"
        //学历
        const val user_education = "${BASE_SYSTEM_HEAD}re_study_education"
        //性别
        const val user_sex = "${BASE_SYSTEM_HEAD}sys_user_sex"
        // 请求期望岗位
        const val person_position_getBycategory = "${BASE_RECRUITER_PERSON_HEAD}position/getByCategory"
        //我想要发布的职位列表
        const val queryRecommendPositionList = "${BASE_RECRUITER_PERSON_HEAD}recommend/queryRecommendPositionList"
        // 获取推荐的福利列表
        const val user_welfares = "${BASE_SYSTEM_HEAD}re_welfares"
        // 编辑个人信息
        const val person_seeker_updateResume = "${BASE_RECRUITER_PERSON_HEAD}seeker/updateResume"
        //Seeker获取当前用户的信息
        const val getSeekerInfo = "${BASE_RECRUITER_PERSON_HEAD}seeker/getSeekerInfo"
        //提交简历
        const val boss_seeker_saveInfo = "${BASE_RECRUITER_BOSS_HEAD}seeker/saveInfo"
        //获取版本类型
        const val boss_recruiter_getByStatus = "${BASE_RECRUITER_BOSS_HEAD}recruiter/getByStatus"
        //查看简历详情
        const val getResumeDetails = "${BASE_RECRUITER_BOSS_HEAD}seeker/getResumeDetails"
        //查询投递状态列表
        const val getSelectStatus = "${BASE_RECRUITER_HEAD}/boss/apply/selectStatus"
        //判断手机号码是否已经投递
        const val getIsPhone = "/api/hrm-recruitment/recruitment//person/apply/getIsPhone"
        //初次进入APP绑定信息
        const val updateCurrentUserType = "${BASE_RECRUITER_HEAD}common/user/updateCurrentType"
        //用户切换角色
        const val get_user_role = "${BASE_RECRUITER_HEAD}common/user/getUserRole"

        /**
         * These _boss codes are separate dictionary types from re_work_experience and
         * re_study_education above, so each side's option lists are fetched from their own type
         * rows.
         */
        const val user_work_experience_boss = "${BASE_SYSTEM_HEAD}re_work_experience_boss"

        const val user_education_boss = "${BASE_SYSTEM_HEAD}re_study_education_boss"

    }

    /**
     * Recruiter profile, company size dictionary and SMS invitation paths; getReserveSeeker is
     * built on the person prefix although the rest of this group is on the boss prefix or the
     * dictionary prefix.
     */
    object BossMineInfoBean{
        //获取公司人数
        const val getCompanySize = "${BASE_SYSTEM_HEAD}re_position_size"
        //boss招聘者获取信息
        const val boss_get_info = "${BASE_RECRUITER_BOSS_HEAD}recruiter/getInfo"
        //boss更新信息
        const val boss_update_info = "${BASE_RECRUITER_BOSS_HEAD}recruiter/updateInfo"
        //获取账号信息
        const val boss_get_condition = "${BASE_RECRUITER_BOSS_HEAD}recruiter/getByCondition"
        //获取发送记录
        const val getSendRecord = "${BASE_RECRUITER_BOSS_HEAD}invite/getSendRecord"

        //获取开放后取消的岗位列表
        const val getOpenAndClosePositionList = "/api/hrm-recruitment/recruitment//boss/position/getOpenAndClosePositionList"
        //	可发送短信的人数
        const val getReserveSeeker = "${BASE_RECRUITER_PERSON_HEAD}position/getReserveSeeker"
        //批量发送短信
        const val batchSendSms = "${BASE_RECRUITER_BOSS_HEAD}invite/batchSendSms"
        //发送短信记录
        const val getBySmsInviteId = "${BASE_RECRUITER_BOSS_HEAD}details/getBySmsInviteId"
        //重新发送短信
        const val restartSendSms = "${BASE_RECRUITER_BOSS_HEAD}invite/restartSendSms"
        //获取boss招聘者与企业信息
        const val getUserAndCompanyInfo = "${BASE_RECRUITER_BOSS_HEAD}recruiter/getUserAndCompanyInfo"
    }

    /**
     * Every path here is built on the boss seeker or boss apply prefix, e.g. apply_position
     * becomes "/api/hrm-recruitment/recruitment/boss/apply/applyPosition".
     */
    object BossSeekerBean {
        const val get_resume_details = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}getResumeDetails"

        const val get_seeker_list = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}getByOperationType"

        const val get_select_status = "${BASE_RECRUITER_BOSS_APPLY_HEAD}selectStatus"

        const val save_resume_info = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}saveInfo"

        const val get_is_phone = "${BASE_RECRUITER_BOSS_APPLY_HEAD}getIsPhone"


        const val apply_position = "${BASE_RECRUITER_BOSS_APPLY_HEAD}applyPosition"

        //批量邀面
        const val batch_apply_position = "${BASE_RECRUITER_BOSS_APPLY_HEAD}batchApplyPosition"
        //签收简历
        const val sign_resume_status = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}signResumeStatus"
        //我的收藏
        const val sign_collection = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}signCollection"

        //更新求职者居住地址信息
        const val update_address = "${BASE_RECRUITER_BOSS_SEEKER_HEAD}updateAddress"
    }


    /**
     * Three prefixes are used: the boss recommend prefix for recruiter-managed recommended
     * positions, the boss recommendAward prefix for the query_ entries and the person
     * recommendAward prefix for the bonus status change.
     */
    object BossRecommendBean {
        const val get_recruiter_position_recommend_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getRecruiterPositionRecommendList"

        const val save_recommend_position = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}saveRecommendPosition"

        const val get_position_recommend_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getPositionRecommendList"

        const val update_recommend_position_status = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}updateRecommendPositionStatus"

        const val get_recommend_seeker_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getRecommendSeekerList"

        const val update_recommend_position = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}updateRecommendPosition"

        const val get_recommend_position_detail = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getRecommendPosition"

        const val update_recommend_position_reflash_date = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}updateRecommendPositionReflashDate"

        const val get_success_recommend_seeker_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getSuccessRecommendSeekerList"

        const val get_recommend_referrer_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}getRecommendReferrerAndBonus"

        /**
         * Resolves to exactly the same path as update_recommend_position_status, both ending in
         * updateRecommendPositionStatus.
         */
        const val change_complaint_status = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD}updateRecommendPositionStatus"

        const val query_recommend_position_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD2}queryRecommendPositionList"

        const val query_recommend_position_detail = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD2}getRecommendPositionDetails"

        const val query_mine_recommend_header = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD2}getMyRecommendInfo"

        const val query_mine_recommend_list = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD2}getMyRecommendList"

        const val change_mine_recommend_pay_status = "${BASE_RECRUITER_BOSS_RECOMMEND_HEAD3}changeBonusStatus"
    }


    /**
     * update_position_top is the only var among all these paths, so it is not a compile-time
     * constant: it is read through a getter at runtime, cannot appear where a constant expression
     * is required such as an annotation argument, and any code may reassign it, changing the path
     * for every later reader.
     */
    object BossPositionBean {
        const val get_position_detail = "${BASE_RECRUITER_POSITION_HEAD}getPositionDetail"

        const val get_position_detail_update = "${BASE_RECRUITER_POSITION_HEAD}getPositionDetailForUpdate"

        const val get_position_status = "${BASE_RECRUITER_POSITION_HEAD}getPositionListByStatus"

        const val release_position = "${BASE_RECRUITER_POSITION_HEAD}savePosition"

        const val update_position = "${BASE_RECRUITER_POSITION_HEAD}updatePosition"

        const val delete_position = "${BASE_RECRUITER_POSITION_HEAD}deletePosition"

        const val update_position_status = "${BASE_RECRUITER_POSITION_HEAD}updatePositionStatus"

        //置顶
        var update_position_top = "${BASE_RECRUITER_POSITION_HEAD}updateTop"

        //职位分享
        const val get_position_share = "${BASE_RECRUITER_POSITION_HEAD}positionShare"

        //预览职位分享
        const val position_share = "/api/hrm-recruitment/recruitment/common/positionShare/getDefault"
        //获取职位分享海报
        const val position_share_poster = "/api/hrm-recruitment/recruitment/common/positionShare/getPoster"

        //热门岗位列表
        const val hot_position_list = "${BASE_SYSTEM_HEAD}re_position_category_hot"

        //普通岗位列表
        const val normal_position_list = "${BASE_RECRUITER_POSITION_HEAD}getPositionList"

        //按用户状态筛选岗位
        const val filter_position = "${BASE_RECRUITER_POSITION_HEAD}selectByUserStatus"

        //三级地址
        const val city_list = "${BASE_RECRUITER_PERSON_HEAD}region/selectTreeRegionInfo"

        //三级地址为一级
        const val city_list_one_level = "${BASE_RECRUITER_PERSON_HEAD}region/selectTreeRegionInfoNow"

        //下级地址列表
        const val district_list = "${BASE_RECRUITER_PERSON_HEAD}region/selectTreeParentId"

        //获取简单职位列表
        const val get_simple_position_list = "${BASE_RECRUITER_POSITION_HEAD}getListPosition"

        //获取当前招聘者不推荐的职位列表
        const val get_recruiter_no_recommend_position_list = "${BASE_RECRUITER_POSITION_HEAD}getRecruiterNoRecommendPositionList"

        //未登陆根据关键字获取地址
        const val search_city_list = "${BASE_RECRUITER_PERSON_HEAD}region/selectLikeSterrt"

        //根据职位名称模糊获取所有职位
        const val get_position_list = "${BASE_RECRUITER_POSITION_HEAD}getList"
    }

    /**
     * The tree and name-search paths use the category prefix, while the industry tree is built on
     * the boss prefix instead.
     */
    object BossPositionCategoryBean {
        const val get_position_category_tree_list = "${BASE_RECRUITER_POSITION_CATEGORY_HEAD}getPositionCategoryTreeList"

        const val get_position_category_like_name = "${BASE_RECRUITER_POSITION_CATEGORY_HEAD}getPositionCategoryLikeName"

        const val get_position_category_tree_list_industry = "${BASE_RECRUITER_BOSS_HEAD}industry/getTreeList"
    }

    object CommonBean {
        const val upload_file = "${BASE_HEAD}/common/upload"

        /**
         * The only path built on BASE_HEAD2.
         */
        const val create_userId_by_ticket = "${BASE_HEAD2}/common/user/createUserIdByTicket"
    }

    /**
     * Holds a single dictionary path whose value equals JobPositionBean.getSalary.
     */
    object CommonDictBean {
        const val get_re_salary = "${BASE_SYSTEM_HEAD}re_salary"
    }
}
