/*
 * A season statistics row in statistic_season_table, keyed by id. Both lists sit in single columns
 * through type converters, and the home tournament's current season id has its own nullable
 * column.
 */
package etalon.valvorix.com.db_module.entity.match

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.valvorix.com.db_module.entity.team.TeamSeason
import tournament.CurrentTournament

@Entity(tableName = "statistic_season_table")
data class StatisticSeasonEntity(
    @PrimaryKey val id: String,
    val teamSeasonList: List<TeamSeason>,
    val currentTournaments: List<CurrentTournament?>,
    @ColumnInfo(name = "home_tournament_current_season_id") val homeTournamentSeasonId: String?
)
