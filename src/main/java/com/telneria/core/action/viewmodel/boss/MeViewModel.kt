/*
 * Exposes MeRepository's employer-side calls to the UI as LiveData: profile, company info,
 * positions, the talent pool and SMS interview invitations. Each method has the same shape. It
 * builds any request parameters, runs one repository call inside BaseViewModel's emit block and
 * awaits it. It then returns the whole response model, its rows list or its unwrapped data. The
 * repository is the only shared state, and no method needs another to be called first.
 */
package com.telneria.core.action.viewmodel.boss

import androidx.lifecycle.LiveData
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.core.action.repository.boss.MeRepository
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.common.CommUpload
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.model.common.RoleModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.Sms
import com.telneria.core.model.enterprise.SmsDetailDTo
import com.telneria.core.model.enterprise.UserCompanyInfo
import com.telneria.core.model.enterprise.UserInfo
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.model.job.UserDictModel
import java.io.File

/**
 * The repository comes in through the constructor, and every call in this class goes through it.
 */
class MeViewModel(private val mMeRepository: MeRepository) : BaseViewModel() {


    /***
     * 按状态获取招聘互动列表数据
     */
    fun getRecruiterByStatus(
        param: Map<String, Any>
    ): LiveData<List<Interaction>> =
        emit {
            // Only the rows list of the response reaches observers; the wrapper's other fields are
            // dropped.
            mMeRepository.getRecruiterByStatus(param).await().rows
        }


    /***
     * 企业端上传头像文件接口
     */
    fun upLoadFile(
        path:String
    ): LiveData<RecruitBaseModel<CommUpload>> =
        emit {
            // The path is wrapped in a one-element file list, so part(0) is the multipart part for
            // that single file.
            val part = RxUtils.filesToMultipartBody(mutableListOf(File(path))).part(0)
            // The whole response model is returned rather than just its rows or data, so callers
            // can check the result fields of the upload.
            mMeRepository.upLoadFile(part).await()
        }


    /***
     * 企业端更新用户信息接口
     */
    fun bossUpdateInfo(
        avatar: String?,
        name: String?,
        industryKey: Long?,
        companySizeKey: String?
    ): LiveData<BaseDataModel> =
        emit {
            // All four fields are nullable and are sent under fixed key names, which must match
            // what the repository's endpoint expects.
            mMeRepository.bossUpdateInfo(
                generateMap(
                    "avatar" to avatar,
                    "name" to name,
                    "industryKey" to industryKey,
                    "companySizeKey" to companySizeKey
                )
            ).await()
        }

    /***
     * 获取用户信息及公司信息
     */
    fun getUserAndCompanyInfo(): LiveData<RecruitBaseModel<UserCompanyInfo>> =
        emit {
            mMeRepository.getUserAndCompanyInfo().await()
        }

    /***
     * 切换登录人类型
     */
    fun updateCurrentUserType(): LiveData<BaseDataModel> =
        emit {
            mMeRepository.updateCurrentUserType().await()
        }

    /***
     * 获取用户角色
     */
    fun getUserRole(): LiveData<RoleModel> =
        emit {
            // The non-null assertion throws if the response has no data, so observers only ever
            // receive a RoleModel, and the failure is left to emit's own handling.
            mMeRepository.getUserRole().await().data!!
        }

    /***
     * 获取当前用户信息
     */
    fun getCurrentUserInfo(): LiveData<RecruitBaseModel<UserInfo>> =
        emit {
            mMeRepository.getCurrentUserInfo().await()
        }


    /***
     * 获取当前企业下人才库
     */
    fun bossGetCondition(
        positionIds: LongArray?,
        ageMax: Int? = null,
        ageMin: Int? = null,
        category: Int? = null,
        educationMax: Int? = null,
        educationMin: Int? = null,
        gender: Int? = null,
        name: String? = null,
        salaryExpect: String? = null,
        startworkExperience: Int? = null,
        endworkExperience: Int? = null

    ): LiveData<RecruitBaseModel<Interaction>> =
        emit {
            // Every filter except positionIds defaults to null, so callers pass only the criteria
            // they need. Each value is keyed by a literal name in the map, and positionIds goes in
            // as a LongArray.
            mMeRepository.bossGetCondition(
                generateMap(
                    "positionIds" to positionIds,
                    "ageMax" to ageMax,
                    "ageMin" to ageMin,
                    "category" to category,
                    "educationMax" to educationMax,
                    "educationMin" to educationMin,
                    "gender" to gender,
                    "name" to name,
                    "salaryExpect" to salaryExpect,
                    "startworkExperience" to startworkExperience,
                    "endworkExperience" to endworkExperience
                )
            ).await()
        }

    /***
     *热招列表
     */
    fun getPositionListByStatus(): LiveData<List<PositionDetailModel>> =
        emit {
            // Requests the first page only, with a page size of 1000 and status fixed to 0. If
            // more than 1000 positions match, only the first 1000 come back, for example 1000 of
            // 1200.
            mMeRepository.getPositionListByStatus(
                generateMap(
                    "pageNum" to 1,
                    "pageSize" to 1000,
                    "status" to 0
                )
            ).await().rows
        }

    /***
     *热招搜索职位列表
     */
    fun getOpenAndClosePositionList(): LiveData<List<PositionDetailModel>> =
        emit {
            mMeRepository.getOpenAndClosePositionList().await().rows
        }

    /***
     *批量投递职位
     */
    fun postBatchApplyPosition(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit {
            // The body map is forwarded unchanged, so the caller is responsible for its keys and
            // values.
            mMeRepository.batchApplyPosition(body).await()
        }

    /***
     * 企业查看是否可预约
     */
    fun getReserveSeeker(ids:String):LiveData<List<Interaction>> =
        emit{
            // The ids string is sent as one value under the key "ids"; it is not split or checked
            // here.
            mMeRepository.getReserveSeeker(
                generateMap("ids" to ids)
            ).await().rows
        }

    /***
     * 预约短信面试
     */
    fun batchSendSms(jobSeekerIds: LongArray, positionIds: LongArray): LiveData<BaseDataModel> =
        emit {
            // Both id arrays go into one request map, so a single call covers every seeker and
            // position pair the server builds from them.
            mMeRepository.batchSendSms(
                generateMap(
                    "jobSeekerIds" to jobSeekerIds,
                    "positionIds" to positionIds
                )
            ).await()
        }

    /***
     * 重新发送短信邀请
     */
    fun restartSendSms(jobSeekerIds: LongArray, smsInviteId: Long): LiveData<BaseDataModel> =
        emit {
            // Resending refers to an existing invitation by smsInviteId, together with the seekers
            // to resend to.
            mMeRepository.restartSendSms(
                generateMap(
                    "jobSeekerIds" to jobSeekerIds,
                    "smsInviteId" to smsInviteId
                )
            ).await()
        }

    /***
     * 预约发送记录
     */
    fun getSendRecord(): LiveData<List<Sms>> =
        emit {
            mMeRepository.getSendRecord().await().rows
        }


    /***
     * 获取岗位分类列表
     */
    fun getPositionCategoryTreeList(): LiveData<List<PositionCategoryModel>> =
        emit {
            mMeRepository.getPositionCategoryTreeList().await().rows
        }

    /***
     * 获取行业列表
     */
    fun getPositionCategoryIndustryTreeList(): LiveData<List<PositionCategoryModel>> =
        emit {
            mMeRepository.getPositionCategoryIndustryTreeList().await().rows
        }

    /***
     * 获取公司规模
     */
    fun getCompanySize(): LiveData<List<UserDictModel>> =
        emit {
            mMeRepository.getCompanySize().await().rows
        }

    /***
     * 根据短信预约记录ID获取结果
     */
    fun getBySmsInviteId(smsInviteId:Long):LiveData<SmsDetailDTo> =
        emit{
            // As in getUserRole, the non-null assertion turns a response without data into a
            // thrown NullPointerException inside emit.
            mMeRepository.getBySmsInviteId(
                generateMap( "smsInviteId" to smsInviteId)
            ).await().data!!
        }

}
