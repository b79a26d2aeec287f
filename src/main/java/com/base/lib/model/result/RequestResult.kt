/*
 * The outcome of a request: Success carries the data, Error carries the caught exception.
 */
package com.base.lib.model.result

sealed class RequestResult<out T> {
    class Success<out T>(val data: T) : RequestResult<T>()

    class Error(val exception: Exception) : RequestResult<Nothing>()
}
