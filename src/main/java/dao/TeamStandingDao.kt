/*
 * Stores a season's standing tables keyed by idSeason, replacing any conflicting row. It reads one
 * back, or null when that season has none.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity

@Dao
interface TeamStandingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(standing: TeamStandingEntity)

    @Query("SELECT * FROM team_standing_table WHERE idSeason = :idSeason")
    fun getStanding(idSeason: String): TeamStandingEntity?
}
