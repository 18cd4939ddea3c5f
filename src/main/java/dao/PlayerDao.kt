/*
 * Stores squad rows and single players, each replacing any row it conflicts with. It reads squads
 * back by team id and players by id.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import etalon.valvorix.com.db_module.entity.player.PlayerEntity
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity

@Dao
interface PlayerDao {
    /**
     * The whole list is written in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSquad(squad: List<PlayerTeamEntity>)

    /** A club's players and those it has out on loan, as last loaded. */
    @Query("SELECT * FROM team_table WHERE career_team_id = :team OR career_team_loan_in_id = :team")
    fun getSquad(team: String): List<PlayerTeamEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayer(player: PlayerEntity)

    /**
     * Returns null when no player has that id.
     */
    @Query("SELECT * FROM player_table WHERE id = :id")
    fun getPlayer(id: String): PlayerEntity?
}
