/*
 * Builds the storage objects: the config and database need no inputs and are new on every call,
 * while LocalStorage is assembled from a database, a Gson serializer and an ApiClient.
 */
package com.valvorix.common.common_main.di.application_modules

import com.google.gson.Gson
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_database.data.AppDatabase
import com.valvorix.core.core_database.data.DatabaseConfig
import com.valvorix.core.core_database.data.LocalStorage

class DatabaseModule {
    fun provideDatabaseConfig(): DatabaseConfig = DatabaseConfig()

    fun provideAppDatabase(): AppDatabase = AppDatabase()

    fun provideLocalStorage(appDatabase: AppDatabase, serializer: Gson, apiClient: ApiClient): LocalStorage = LocalStorage(appDatabase, serializer, apiClient)
}
