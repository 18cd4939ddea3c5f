/*
 * Supplies LocalStorage by fetching an AppDatabase, a Gson serializer and an ApiClient from three
 * providers and passing them to DatabaseModule.provideLocalStorage, which constructs a new
 * LocalStorage from them. The static provideLocalStorage helper performs that call and throws
 * NullPointerException on a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.google.gson.Gson;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.AppDatabase;
import com.valvorix.core.core_database.data.LocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModuleProvideLocalStorageFactory implements Factory<LocalStorage> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<Gson> serializerProvider;
    /**
     * Requested as the ApiClient interface, which is the type CommonMainModule.bindApiClient
     * produces from ApiClientImpl.
     */
    private final Provider<ApiClient> apiClientProvider;

    public DatabaseModuleProvideLocalStorageFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider, Provider<Gson> serializerProvider, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
        this.serializerProvider = serializerProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public LocalStorage get() {
        // All three providers are queried on every call in argument order, and a new LocalStorage
        // is built each time; an exception from any provider stops the call before construction.
        return provideLocalStorage(module, appDatabaseProvider.get(), serializerProvider.get(), apiClientProvider.get());
    }

    public static DatabaseModuleProvideLocalStorageFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider, Provider<Gson> serializerProvider, Provider<ApiClient> apiClientProvider) {
        return new DatabaseModuleProvideLocalStorageFactory(module, appDatabaseProvider, serializerProvider, apiClientProvider);
    }

    public static LocalStorage provideLocalStorage(DatabaseModule instance, AppDatabase appDatabase, Gson serializer, ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(appDatabase, serializer, apiClient));
    }
}
