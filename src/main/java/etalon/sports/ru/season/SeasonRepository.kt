/*
 * Both lookups go through cached. A fresh response is stored first, then returned, and only an
 * IOException falls back to the copy stored for the requested id.
 */
package etalon.sports.ru.season

import dao.StatisticSeasonDao
import etalon.sports.ru.season.api.SeasonApi
import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * A tournament's seasons from the API, kept in the database under the id they were asked for; with
 * no connection, the kept ones.
 */
class SeasonRepository(private val api: SeasonApi, private val dao: StatisticSeasonDao) {

    suspend fun getTournamentSeasons(tournamentId: String) = cached(tournamentId) { api.getTournamentSeasons(tournamentId) }

    suspend fun getSeasonTournament(seasonId: String) = cached(seasonId) { api.getSeasonTournament(seasonId) }

    private suspend fun cached(id: String, load: suspend () -> StatisticTeamSeasonsTablesEntity) = try {
        load().also { withContext(Dispatchers.IO) { dao.insertSeasons(it) } }
    } catch (e: IOException) {
        // When nothing is stored, the original network error is rethrown. HTTP errors from
        // Retrofit are not IOExceptions, so they skip this fallback and propagate.
        withContext(Dispatchers.IO) { dao.getSeasons(id) } ?: throw e
    }
}
