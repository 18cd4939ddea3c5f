/*
 * A lineup row in lineup_match_table. The event list is kept in one column, and each side is
 * flattened under the home_ or away_ prefix.
 */
package etalon.valvorix.com.db_module.entity.match.lineup

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import event.MatchEvent
import lineup.Lineup
import lineup.LineupPositionLine

@Entity(tableName = "lineup_match_table")
data class LineupMatchEntity(
    @PrimaryKey val id: String,
    val eventList: List<MatchEvent?>?,
    @Embedded(prefix = "home_") val home: LineupSideEntity?,
    @Embedded(prefix = "away_") val away: LineupSideEntity?
)

/**
 * Column names take the side prefix, so the home formation code is stored as home_formation_code;
 * the lineup and position-line lists go through type converters.
 */
data class LineupSideEntity(
    val lineupList: List<Lineup?>?,
    @ColumnInfo(name = "team_id") val teamId: String,
    @ColumnInfo(name = "team_name") val teamName: String,
    @ColumnInfo(name = "team_type") val teamType: String?,
    @ColumnInfo(name = "formation_code") val formationCode: String?,
    @ColumnInfo(name = "formation_positionLineList") val positionLineList: List<LineupPositionLine?>?
)
