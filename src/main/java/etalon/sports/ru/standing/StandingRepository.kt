/*
 * Fetches a group's standings, stores them, then returns them. Only an IOException falls back to
 * the standing stored for the season, and with none stored the network error is rethrown. HTTP
 * errors are not IOExceptions, so they propagate.
 */
package etalon.sports.ru.standing

import dao.TeamStandingDao
import etalon.sports.ru.standing.api.StandingApi
import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * A season's standings from the API, kept in the database; with no connection, the kept ones.
 */
class StandingRepository(private val api: StandingApi, private val dao: TeamStandingDao) {

    suspend fun getStanding(seasonId: String, group: String): TeamStandingEntity = try {
        api.getStanding(seasonId, group).also { withContext(Dispatchers.IO) { dao.insert(it) } }
    } catch (e: IOException) {
        withContext(Dispatchers.IO) { dao.getStanding(seasonId) } ?: throw e
    }
}
