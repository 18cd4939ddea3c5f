/*
 * Fetches each kind of match data from MatchApi and writes it through the matching DAO before
 * returning it. The other-tour list is the only data fetched without being stored.
 */
package etalon.sports.ru.match.repository

import etalon.sports.ru.match.api.MatchApi
import etalon.valvorix.com.db_module.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the match's data and keeps what it loads in the database. */
class MatchRepository(private val api: MatchApi, private val database: AppDatabase) {

    /**
     * The write completes before the value is returned, and a failed write throws instead of
     * handing back the loaded data.
     */
    suspend fun getMatch(matchId: String) = api.getMatch(matchId).also { keep { getMatchDao().insert(it) } }

    suspend fun getSummary(matchId: String) = api.getSummary(matchId).also { keep { getSummaryMatchDao().insert(it) } }

    suspend fun getLineup(matchId: String) = api.getLineup(matchId).also { keep { getLineupMatchDao().insert(it) } }

    suspend fun getStatistic(matchId: String) = api.getStatistic(matchId).also { keep { getStatisticMatchDao().insert(it) } }

    suspend fun getOtherTour(matchId: String) = api.getOtherTour(matchId)

    /**
     * Runs the given DAO calls against the database on the IO dispatcher, away from the main
     * thread.
     */
    private suspend fun keep(write: AppDatabase.() -> Unit) = withContext(Dispatchers.IO) { database.write() }
}
