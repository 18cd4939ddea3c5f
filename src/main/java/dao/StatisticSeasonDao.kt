/*
 * Stores a team's season tables under an id, replacing any conflicting row, and reads them back by
 * that id. The read gives null when the id is absent.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity

@Dao
interface StatisticSeasonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeasons(seasons: StatisticTeamSeasonsTablesEntity)

    @Query("SELECT * FROM statistic_team_seasons_tables WHERE id = :id")
    fun getSeasons(id: String): StatisticTeamSeasonsTablesEntity?
}
