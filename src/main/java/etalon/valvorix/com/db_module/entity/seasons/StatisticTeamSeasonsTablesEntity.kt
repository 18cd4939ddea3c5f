/*
 * Keeps, under one id, a list of season statistics and the position selected in it, in its own
 * table.
 */
package etalon.valvorix.com.db_module.entity.seasons

import androidx.room.Entity
import androidx.room.PrimaryKey
import seasonstats.StatisticSeason

@Entity(tableName = "statistic_team_seasons_tables")
data class StatisticTeamSeasonsTablesEntity(
    @PrimaryKey val id: String,
    val seasons: List<StatisticSeason>,
    val selectedPosition: Int
)
