/*
 * Fetches a club's squad over PlayerApi and writes it through PlayerDao on the IO dispatcher
 * before returning it. savedSquad reads those rows back for the team. A fetch that throws writes
 * nothing, so the earlier copy stays in place.
 */
package etalon.sports.ru.player.data

import dao.PlayerDao
import etalon.sports.ru.player.api.PlayerApi
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A club's squad from the server, kept in the database for when the server cannot be reached.
 */
class SquadRepository(private val api: PlayerApi, private val dao: PlayerDao) {

    suspend fun loadSquad(team: String): List<PlayerTeamEntity> =
        api.getSquad(team).also { withContext(Dispatchers.IO) { dao.insertSquad(it) } }

    suspend fun savedSquad(team: String): List<PlayerTeamEntity> = withContext(Dispatchers.IO) { dao.getSquad(team) }
}
