/*
 * Wraps FollowRepository calls for a follow-search screen, turning each repository flow into
 * LiveData that the caller observes. The recommended-user search and the keyword search show the
 * loading UI while their flow runs, and each emits the list of page items it gets. The follow and
 * unfollow call passes each response through unchanged. cacheList holds one batch of items, and
 * cache_mPage stops updating once that batch holds more than one item.
 */
package com.telneria.module_follow.viewmodel

import android.util.Pair

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.SPreference
import com.telneria.module_follow.R
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.module_follow.repository.FollowRepository

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FollowSearchViewModel constructor(
    val homeFollowRepository: FollowRepository
) : BaseViewModel() {

    /**
     * Backed by the SPreference entry "user_id". It is sent with the keyword in getSearchUsers.
     */
    private var userId: String by SPreference("user_id", "")

    var SEARCH_TYPE = 0

    val followSearchList = ObservableArrayList<FollowSearchPageDataModel>()

    fun getRecommendSearchUser(
        page: Int,
        pageSize: Int,
        type: Int
    ): LiveData<List<FollowSearchPageDataModel>> = flow {
        homeFollowRepository.getRecommendSearchUser(page, pageSize, type)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                // A null pageData becomes an empty list, so observers get a list instead of null.
                emit(it.data.pageData ?: mutableListOf())
            }
    }

    fun getSearchUsers(
        keyword: String,
        pageNum: Int,
        pageSize: Int
    ): LiveData<List<FollowSearchPageDataModel>> = flow {
        homeFollowRepository.getSearchUsers(keyword, userId)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                emit(it.data?.pageData ?: mutableListOf())
            }
    }


    //添加或取消关注
    fun sendAddAndCancelFollow(
        followStatus: Int,
        followedId: String
    ): LiveData<HttpResponse<String>> = flow {
        // Unlike the search calls, this call shows no loading UI. Each HttpResponse is emitted
        // unchanged.
        homeFollowRepository.sendAddAndCancelFollow(followStatus, followedId)
            .onStart {

            }
            .onCompletion {

            }
            .collectLatest {
                emit(it)
            }
    }

    var cache_mPage: Int = 1
        set(value) {
            // Assignments are ignored while cacheList holds two or more items. For example, with 2
            // cached items, setting 3 leaves the page value as it was.
            if (cacheList.size > 1) return
            field = value
        }
    val cacheList = ArrayList<FollowSearchPageDataModel>() //缓存一次的list 数据


    //初始化 分类寻找的数据
    fun initClassifyFindData(): ArrayList<Pair<String, Int>> {
        // Each call builds a new list of five label and drawable-resource pairs in this fixed
        // order.
        var mCacheList = ArrayList<Pair<String, Int>>()
        mCacheList.add(Pair<String, Int>("同部门", R.drawable.ic_search_sort_apartment))
        mCacheList.add(Pair<String, Int>("同职能", R.drawable.ic_search_sort_achieve))
        mCacheList.add(Pair<String, Int>("常联系", R.drawable.ic_search_sort_project))
        mCacheList.add(Pair<String, Int>("工作往来多", R.drawable.ic_search_sort_moreattact))
        mCacheList.add(Pair<String, Int>("公司小红人", R.drawable.ic_search_sort_galaxy))
        return mCacheList
    }


}
