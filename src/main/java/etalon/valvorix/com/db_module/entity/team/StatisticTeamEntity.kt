/*
 * Keeps, under one id, a team's current tournaments, last five matches and roster as three list
 * columns; the first two lists may hold null entries.
 */
package etalon.valvorix.com.db_module.entity.team

import androidx.room.Entity
import androidx.room.PrimaryKey
import roster.RosterItem
import tournament.CurrentTournament
import tournament.LastFiveMatch

@Entity(tableName = "statistic_team_table")
data class StatisticTeamEntity(
    @PrimaryKey val id: String,
    val currentTournamentsList: List<CurrentTournament?>,
    val lastFiveList: List<LastFiveMatch?>,
    val rosterList: List<RosterItem>
)
