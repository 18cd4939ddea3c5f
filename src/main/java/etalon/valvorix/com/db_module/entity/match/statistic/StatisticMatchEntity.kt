/*
 * Match statistics in statistic_match_table, one row per match id, with two levels of embedding
 * per side.
 */
package etalon.valvorix.com.db_module.entity.match.statistic

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statistic_match_table")
data class StatisticMatchEntity(
    @PrimaryKey val id: String,
    @Embedded(prefix = "home_") val home: StatisticSideEntity?,
    @Embedded(prefix = "away_") val away: StatisticSideEntity?
)

/**
 * The stat columns nest under the side prefix, as in home_stat_fouls, beside team columns such as
 * home_team_id.
 */
data class StatisticSideEntity(
    @ColumnInfo(name = "team_id") val teamId: String,
    @ColumnInfo(name = "team_logo_main") val teamLogo: String?,
    @ColumnInfo(name = "team_kit_main") val teamKit: String?,
    @Embedded(prefix = "stat_") val stat: MatchStatEntity?
)

/**
 * Each side has nine counters, each a plain Int column such as away_stat_ballPossession.
 */
data class MatchStatEntity(
    val offsides: Int,
    val shotsOnTarget: Int,
    val shotsOffTarget: Int,
    val cornerKicks: Int,
    val fouls: Int,
    val yellowCards: Int,
    val redCards: Int,
    val penaltiesMissed: Int,
    val ballPossession: Int
)
