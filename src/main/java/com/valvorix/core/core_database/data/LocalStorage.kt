/*
 * Bundles the database handle, the Gson instance and the ApiClient into one value for the
 * features.
 */
package com.valvorix.core.core_database.data

import com.google.gson.Gson
import com.valvorix.core.core_api.ApiClient

/**
 * The store where the features keep server data on the device, serialized with the app's Gson.
 */
class LocalStorage(val database: AppDatabase, val serializer: Gson, val apiClient: ApiClient)

class AppDatabase

class DatabaseConfig
