/*
 * Four suspend calls over stored favourites, keyed by match id; the SQLite version returns them
 * sorted by start time.
 */
package com.valvorix.core.core_database.domain

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

/**
 * Favourite matches stored on the device.
 */
interface FavoriteMatchesLocalDataSource {
    suspend fun isMatchFavorite(matchId: String): Boolean

    suspend fun getFavoriteMatches(): List<FavoriteMatch>

    suspend fun saveFavoriteMatch(match: FavoriteMatch)

    suspend fun removeFavoriteMatch(matchId: String)
}
