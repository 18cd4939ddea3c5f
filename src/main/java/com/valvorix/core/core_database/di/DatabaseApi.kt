/*
 * Exposes the favourite-match store through DatabaseApi, from one process-wide DatabaseComponent.
 */
package com.valvorix.core.core_database.di

import com.valvorix.core.core_database.data.FavoriteMatchesLocalDataSourceImpl
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource

/**
 * What the device's database gives the features.
 */
interface DatabaseApi {
    fun getFavoriteMatchesLocalDataSource(): FavoriteMatchesLocalDataSource
}

/**
 * One per process, built on the first create(), like the network component.
 */
class DatabaseComponent private constructor(dependencies: DatabaseDependencies) : DatabaseApi {
    /**
     * applicationContext keeps the helper from holding on to whatever narrower Context the
     * dependencies give.
     */
    private val favoriteMatches = FavoriteMatchesLocalDataSourceImpl(dependencies.getContext().applicationContext)

    /**
     * Every call returns the same store.
     */
    override fun getFavoriteMatchesLocalDataSource(): FavoriteMatchesLocalDataSource = favoriteMatches

    companion object {
        @Volatile
        private var instance: DatabaseComponent? = null

        /**
         * Double-checked locking: later calls return the first instance and ignore their own
         * dependencies.
         */
        fun create(dependencies: DatabaseDependencies): DatabaseApi =
            instance ?: synchronized(this) { instance ?: DatabaseComponent(dependencies).also { instance = it } }
    }
}
