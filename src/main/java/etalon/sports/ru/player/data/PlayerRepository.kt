/*
 * Loads a player on the IO dispatcher and maps the resulting entity to the screen's model.
 */
package etalon.sports.ru.player.data

import dao.PlayerDao
import etalon.sports.ru.player.api.PlayerApi
import etalon.sports.ru.player.model.AvatarModel
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.model.PlayerTotalStatModel
import etalon.valvorix.com.db_module.entity.player.PlayerEntity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PlayerPosition

/**
 * A player from the server, kept in the database; the kept one is shown when the server cannot be
 * reached.
 */
class PlayerRepository(private val api: PlayerApi, private val dao: PlayerDao) {

    suspend fun loadPlayer(id: String): PlayerModel = withContext(Dispatchers.IO) {
        val player = try {
            api.getPlayer(id).also { dao.insertPlayer(it) }
        } catch (e: IOException) {
            dao.getPlayer(id) ?: throw e
        }
        player.toModel()
    }

    /**
     * valueOf throws for a position that names no constant; null list entries are dropped, and a
     * null nationality becomes an empty list.
     */
    private fun PlayerEntity.toModel() = PlayerModel(
        id, name, firstName, lastName, AvatarModel(avatar), PlayerPosition.valueOf(position), dateOfBirth,
        AvatarModel(picture), nationality.orEmpty().filterNotNull(), stat.filterNotNull(),
        PlayerTotalStatModel(totalStat.matchesPlayed, totalStat.goalsScored, totalStat.assists),
        lastMatches.filterNotNull(), careers.filterNotNull(), statByYearTeam
    )
}
