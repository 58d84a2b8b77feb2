/*
 * A request's state: Success with a value, Failure with a code and message, or the Loading and
 * Reset markers.
 */
package com.mibetia.android.mapme.data.api

sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(
        val errorCode: Int,
        val errorMessage: String
    ): Resource<Nothing>()
    object Loading : Resource<Nothing>()
    object Reset : Resource<Nothing>()
}
