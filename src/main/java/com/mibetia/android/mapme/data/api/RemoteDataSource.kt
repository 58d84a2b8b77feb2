package com.mibetia.android.mapme.data.api

import android.content.Context
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The server address is a setting: the system property
 * [BASE_URL_PROPERTY], by default a server on this machine.
 */
class RemoteDataSource @Inject constructor() {

    companion object {
        const val BASE_URL_PROPERTY = "mapme.baseUrl"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
    }

    @Suppress("UNUSED_PARAMETER")
    fun <Api> buildApi(api: Class<Api>, context: Context): Api =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
}
