package com.mibetia.android.mapme.data.api

import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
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
        private const val TIMEOUT_SECONDS = 60L
    }

    @Suppress("UNUSED_PARAMETER")
    fun <Api> buildApi(api: Class<Api>, context: Context): Api {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }
}
