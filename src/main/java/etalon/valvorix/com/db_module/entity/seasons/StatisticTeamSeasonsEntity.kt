/*
 * Keeps, under one id, a list of team season statistics and the position selected in it.
 */
package etalon.valvorix.com.db_module.entity.seasons

import androidx.room.Entity
import androidx.room.PrimaryKey
import seasonstats.StatisticTeamSeason

@Entity(tableName = "statistic_team_seasons_table")
data class StatisticTeamSeasonsEntity(
    @PrimaryKey val id: String,
    val teamSeasons: List<StatisticTeamSeason>,
    val selectedPosition: Int
)
