/*
 * Keeps a season's standings in one row keyed by idSeason, as three separate lists of lines:
 * total, home and away.
 */
package etalon.valvorix.com.db_module.entity.standing

import androidx.room.Entity
import androidx.room.PrimaryKey
import standings.TeamStandingLine

@Entity(tableName = "team_standing_table")
data class TeamStandingEntity(
    @PrimaryKey val idSeason: String,
    val totalList: List<TeamStandingLine>,
    val homeList: List<TeamStandingLine>,
    val awayList: List<TeamStandingLine>
)
