package com.mibetia.android.mapme.di;

import android.content.Context;

import com.mibetia.android.mapme.data.api.APIService;
import com.mibetia.android.mapme.data.api.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiClientFactory implements Factory<APIService> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideApiClientFactory(Provider<Context> contextProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public APIService get() {
    return provideApiClient(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideApiClientFactory create(Provider<Context> contextProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideApiClientFactory(contextProvider, remoteDataSourceProvider);
  }

  public static APIService provideApiClient(Context context, RemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiClient(context, remoteDataSource));
  }
}
