/*
 * Two-case result type: Success holds the data, and Error holds a ServerException, typed as
 * Nothing so it fits any ResultState.
 */
package com.telneria.common.state

import com.telneria.common.network.ServerException

sealed class ResultState<out T> {

    companion object {
        fun <T> onSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onError(error: ServerException): ResultState<T> = Error(error)

    }

    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: ServerException) : ResultState<Nothing>()

}
