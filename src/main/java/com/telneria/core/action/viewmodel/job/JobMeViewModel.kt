/*
 * Exposes user, resume and job-listing requests from UserInfoRepository as LiveData for the job
 * "me" screens. Each method hands a block to emit from BaseViewModel; the block awaits the
 * repository's deferred result. List lookups return only the response's rows. The save, update and
 * seeker, resume and user calls return the whole response model. Request parameters are packed
 * into maps by generateMap as alternating key and value arguments.
 */
package com.telneria.core.action.viewmodel.job

import androidx.lifecycle.LiveData
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.core.action.repository.job.UserInfoRepository
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.common.CommUpload
import com.telneria.core.model.common.RoleDto
import com.telneria.core.model.job.InteractiveData
import com.telneria.core.model.job.JobUserInfo
import com.telneria.core.model.job.RecommendPosition
import com.telneria.core.model.job.SeekInfo
import com.telneria.core.model.job.UserDictModel
import java.io.File
import okhttp3.MultipartBody

class JobMeViewModel constructor(private val mUserRepository: UserInfoRepository) : BaseViewModel(){

    /**
     * Dictionary lookups such as sex, education, experience and welfare return only the rows list,
     * so callers do not see the wrapper.
     */
    fun getUserSexList(): LiveData<List<UserDictModel>> = emit{
        mUserRepository.getUserSexApiAsync().await().rows
    }

    fun getUserEducation(): LiveData<List<UserDictModel>> = emit{
        mUserRepository.getUserEducation().await().rows
    }

    fun getWorkExperience(): LiveData<List<UserDictModel>> = emit{
        mUserRepository.getWorkExperience().await().rows
    }

    fun getWelfares(): LiveData<List<UserDictModel>> = emit{
        mUserRepository.getWelfares().await().rows
    }

    fun saveBossInfo(age: Int, grand: String, name: String): LiveData<BaseDataModel> = emit{
        mUserRepository.saveBossInfo(generateMap("age", age,"grand", grand,"name", name)).await()
    }

    /**
     * The nullable education, grand and workExperience values go into the map exactly as they
     * arrive.
     */
    fun updatePersonResume(avatar: String,birthday: String, education: String?, grand: String?,
                           name: String, workExperience: String?): LiveData<BaseDataModel> = emit{
        mUserRepository.updatePersonResume(
            generateMap("avatar", avatar,"birthday", birthday,"education", education,"grand", grand,
                "name", name,"workExperience", workExperience)).await()
    }

    fun updateCurrentUserType(): LiveData<BaseDataModel> = emit{
        mUserRepository.updateCurrentUserType().await()
    }

    fun getPositionByCategory(category: Int?): LiveData<List<InteractiveData>> = emit{
        mUserRepository.getPositionByCategory(generateMap("category", category)).await().rows
    }

    /**
     * pageNum and pageSize are forwarded unchanged, so paging math stays with the caller.
     */
    fun queryRecommendPosition(isHighToLowByBonusSort: Int,pageNum: Int,pageSize: Int): LiveData<List<RecommendPosition>> = emit{
        mUserRepository.queryRecommendPosition(generateMap("isHighToLowByBonusSort", isHighToLowByBonusSort,
            "pageNum", pageNum,"pageSize", pageSize)).await().rows
    }

    /**
     * The full RecruitBaseModel is returned here, not rows, so callers unwrap it themselves.
     */
    fun getSeekerInfo(): LiveData<RecruitBaseModel<SeekInfo>> = emit{
        mUserRepository.getSeekerInfo().await()
    }

    fun getResume(): LiveData<RecruitBaseModel<JobUserInfo>> = emit{
        mUserRepository.getResume().await()
    }
    fun getUser(): LiveData<RoleDto> = emit{
        mUserRepository.getUser().await()
    }

    /**
     * The single path is wrapped in a one-element list because filesToMultipartBody takes a list
     * of files; part(0) then picks that file's part.
     */
    fun upLoadFile(path: String): LiveData<RecruitBaseModel<CommUpload>> = emit {
        val  filelist: MutableList<File> = mutableListOf()
        filelist.add(File(path))
        val multipartBody: MultipartBody.Part = RxUtils.filesToMultipartBody(filelist).part(0)
        mUserRepository.upLoadFile(multipartBody).await()
    }

}
