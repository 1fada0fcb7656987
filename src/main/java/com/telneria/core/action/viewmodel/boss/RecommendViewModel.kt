/*
 * Exposes the recommended-position requests by handing each one to the injected
 * RecommendRepository inside BaseViewModel's emit block. Methods that take plain values first pack
 * them into a keyed body with generateMap; the rest forward a caller-built map, a URL or nothing.
 * Every method awaits the repository result, and four list queries hand back only its rows field.
 * The class keeps no state beyond the repository.
 */
package com.telneria.core.action.viewmodel.boss

import com.telneria.core.action.repository.boss.RecommendRepository
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap

class RecommendViewModel constructor(private val mRecommendRepository: RecommendRepository) :
        BaseViewModel() {

    /**
     * 获取推荐职位列表
     */
    fun getPositionRecommendList(pageNum: Int, pageSize: Int) = emit {
        // For pageNum 2 and pageSize 20 the body carries pageNum=2 and pageSize=20.
        val body = generateMap(
                "pageNum" to pageNum,
                "pageSize" to pageSize
        )
        mRecommendRepository.getPositionRecommendList(body).await().rows
    }

    /**
     * 获取招聘官伯乐联盟列表
     */
    fun getRecruiterPositionRecommendList(pageNum: Int, pageSize: Int, status: Int) = emit {
        // This is the same paging body as above, with status added as a third key.
        val body = generateMap(
                "pageNum" to pageNum,
                "pageSize" to pageSize,
                "status" to status
        )
        mRecommendRepository.getRecruiterPositionRecommendList(body).await().rows
    }

    /**
     * 保存推荐职位
     */
    fun saveRecommendPosition(body: Map<String, Any>) = emit {
        mRecommendRepository.saveRecommendPosition(body).await()
    }

    /**
     * 更新推荐职位
     */
    fun updateRecommendPosition(body: Map<String, Any>) = emit {
        mRecommendRepository.updateRecommendPosition(body).await()
    }

    /**
     * 刷新推荐职位
     */
    fun updateRecommendPositionReflashDate(url: String) = emit {
        // Only a URL is sent here, so any identifier must already be part of url.
        mRecommendRepository.updateRecommendPositionReflashDate(url).await()
    }

    /**
     * 更新推荐职位状态
     */
    fun updateRecommendPositionStatus(body: Map<String, Any>) = emit {
        mRecommendRepository.updateRecommendPositionStatus(body).await()
    }

    /**
     * 获取推荐职位详情
     */
    fun getRecommendPositionDetail(id: Long) = emit {
        // The single id is wrapped in a map so the detail request uses the same body-based call as
        // its neighbours.
        val body = generateMap(
                "id" to id
        )
        mRecommendRepository.getRecommendPositionDetail(body).await()
    }

    fun queryRecommendPositionList(body: Map<String, Any>) = emit {
        mRecommendRepository.queryRecommendPositionList(body).await().rows
    }

    /**
     * Unlike the other list methods, this returns the whole awaited result, not its rows.
     */
    fun getRecommendReferrerList(body: Map<String, Any>) = emit {
        mRecommendRepository.getRecommendReferrerList(body).await()
    }

    fun queryMyRecommendPositionList(pageNum: Int, pageSize: Int) = emit {
        mRecommendRepository.queryMyRecommendPositionList(pageNum, pageSize).await().rows
    }

    fun queryMyRecommendPositionHeader() = emit {
        mRecommendRepository.queryMyRecommendPositionHeader().await()
    }

    /**
     * 更改我的推荐状态
     */
    fun changeRecommendStatus(id: Long, status: Int) = emit {
        val body = generateMap(
                "id" to id,
                "status" to status
        )
        mRecommendRepository.changeRecommendStatus(body).await()
    }

    fun changMyPayStatus(id: Long, bonusStatus: Int) = emit {
        // The value goes under the key bonusStatus, where changeRecommendStatus uses status.
        val body = generateMap(
                "id" to id,
                "bonusStatus" to bonusStatus
        )
        mRecommendRepository.changMyPayStatus(body).await()
    }

    fun getUserAndCompanyInfo() = emit {
        mRecommendRepository.getUserAndCompanyInfo().await()
    }
}
