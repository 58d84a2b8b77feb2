/*
 * Supplies app-wide dependencies to Hilt's singleton component: a preferences store opened in
 * private mode from the application context, and an API client built by the injected remote data
 * source.
 */
package com.mibetia.android.mapme.di

import android.content.Context
import android.content.SharedPreferences
import com.mibetia.android.mapme.data.AppPreferencesHelper
import com.mibetia.android.mapme.data.api.APIService
import com.mibetia.android.mapme.data.api.RemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Scoped so every injection shares one preferences instance.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context):
            SharedPreferences {
        return context.getSharedPreferences(AppPreferencesHelper.MAP_ME_PREF, Context.MODE_PRIVATE)
    }

    /**
     * Unscoped, so Hilt calls buildApi again for each injection of APIService.
     */
    @Provides
    fun provideApiClient(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource
    ): APIService {
        return remoteDataSource.buildApi(APIService::class.java, context)
    }
}
