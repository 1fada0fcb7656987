package com.telneria.common.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList

/**
 * The view model of a paged list (BasePagingVMFragment): pages from 1 come from [loadData];
 * [mBoundaryData] turns true once the first page has arrived, [loadMoreState] tells whether more
 * pages may follow (a short page ends the list).
 */
abstract class BaseLPagingModel<M> : BaseViewModel() {

    val mBoundaryData = MutableLiveData<Boolean>()
    val loadMoreState = MutableLiveData<Boolean>()

    open val pageSize = 20

    /** Loads page [page] (from 1) of [pageSize] items; [onResult] takes them, [onError] a failure. */
    abstract fun loadData(page: Int, pageSize: Int, onResult: (List<M>) -> Unit, onError: (Throwable) -> Unit)

    private var dataSource: DataSource<Int, M>? = null
    private var retry: (() -> Unit)? = null

    private val factory = object : DataSource.Factory<Int, M>() {
        override fun create(): DataSource<Int, M> = PageSource().also { dataSource = it }
    }

    val pagedList: LiveData<PagedList<M>> by lazy {
        LivePagedListBuilder(factory, PagedList.Config.Builder()
            .setPageSize(pageSize).setInitialLoadSizeHint(pageSize).setEnablePlaceholders(false).build()).build()
    }

    /** Reloads from the first page. */
    fun refresh() {
        dataSource?.invalidate()
    }

    /** Loads the next page again after it failed. */
    fun loadMoreRetry() {
        retry?.let {
            retry = null
            it()
        }
    }

    private inner class PageSource : PageKeyedDataSource<Int, M>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, M>) {
            loadData(1, pageSize, { list ->
                retry = null
                loadMoreState.postValue(list.size >= pageSize)
                callback.onResult(list, null, 2)
                mBoundaryData.postValue(true)
            }, { retry = { loadInitial(params, callback) } })
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, M>) {
            loadData(params.key, pageSize, { list ->
                retry = null
                loadMoreState.postValue(list.size >= pageSize)
                callback.onResult(list, params.key + 1)
            }, { retry = { loadAfter(params, callback) } })
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, M>) {
        }
    }
}
