/*
 * Stores one match summary as a single Room row in summary_match_table, keyed by id. Nested
 * objects are flattened into that row through @Embedded with column prefixes. Each list field is
 * one column, which Room can only store through a registered TypeConverter. Renaming a field, a
 * ColumnInfo name or a prefix changes the table's column names.
 */
package etalon.valvorix.com.db_module.entity.match.summary

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.valvorix.com.db_module.entity.match.ChatMessage
import etalon.valvorix.com.db_module.entity.match.Match
import event.MatchEvent
import odds.MatchOdd
import season.LastFiveEntry
import tour.OtherTourMatch
import tournament.Referee
import tournament.SummaryStatisticSeason

/**
 * The statistic_ prefix goes in front of every column of SummaryStatisticEntity, and also in front
 * of the columns of the parts it embeds.
 */
@Entity(tableName = "summary_match_table")
data class SummaryMatchDataEntity(
    @PrimaryKey val id: String,
    val chatMessages: List<ChatMessage?>,
    val statisticSeason: List<SummaryStatisticSeason>,
    @Embedded(prefix = "statistic_") val statistic: SummaryStatisticEntity
)

data class SummaryStatisticEntity(
    val id: String,
    val status: String,
    val currentMinute: String,
    val referees: List<Referee>?,
    val scheduledAt: Long,
    val events: List<MatchEvent?>?,
    val tourMatchList: List<OtherTourMatch?>?,
    val bettingOdds: List<MatchOdd?>?,
    @ColumnInfo(name = "venue_name") val venue: String?,
    @ColumnInfo(name = "season_tournament_id") val tournamentId: String?,
    @ColumnInfo(name = "season_tournament_name") val tournamentName: String?,
    @Embedded(prefix = "totalStat_") val totalStat: TotalStatEntity?,
    @Embedded(prefix = "home_") val home: SummarySideEntity?,
    @Embedded(prefix = "away_") val away: SummarySideEntity?,
    @ColumnInfo(name = "tournament_round_number") val roundNumber: Int?
)

/**
 * When every column of a nullable embedded part such as totalStat or home is null, Room reads the
 * whole part back as null.
 */
data class TotalStatEntity(
    @ColumnInfo(name = "stat_matches") val matchesCount: Int,
    @ColumnInfo(name = "stat_win") val win: Int,
    @ColumnInfo(name = "stat_draw") val draw: Int,
    @ColumnInfo(name = "stat_loss") val loss: Int,
    val matches: List<Match?>?
)

/**
 * home and away embed this same class, so only the home_ and away_ prefixes keep their columns
 * apart: team_id becomes statistic_home_team_id and statistic_away_team_id.
 */
data class SummarySideEntity(
    val score: Int,
    val penaltyScore: Int?,
    @ColumnInfo(name = "team_id") val teamId: String,
    @ColumnInfo(name = "team_name") val teamName: String,
    @ColumnInfo(name = "team_lastFiveList") val lastFiveList: List<LastFiveEntry?>?,
    @ColumnInfo(name = "team_type") val teamType: String?,
    @ColumnInfo(name = "team_logo_main") val teamLogo: String?,
    @ColumnInfo(name = "team_kit_main") val teamKit: String?,
    @ColumnInfo(name = "stat_shotsOnTarget") val shotsOnTarget: Int?,
    @ColumnInfo(name = "stat_shotsOffTarget") val shotsOffTarget: Int?,
    @ColumnInfo(name = "stat_ballPossession") val ballPossession: Int?
)
