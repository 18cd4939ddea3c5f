/*
 * A match row in match_table. Each side, the season details and the bookmaker are flattened into
 * that same row. Nested prefixes join, so the home team's id is stored as home_team_id and the
 * bookmaker's logo width as bookmaker_matchWidget_logo_width. The betting odds and each side's
 * last-five list sit in single columns through type converters.
 */
package etalon.valvorix.com.db_module.entity.match

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import odds.MatchOdd
import season.LastFiveEntry

@Entity(tableName = "match_table")
data class MatchEntity(
    @PrimaryKey val id: String,
    val status: String,
    val currentMinute: String,
    val scheduledAt: Long,
    val bettingOddList: List<MatchOdd?>?,
    @Embedded(prefix = "home_") val home: MatchSideEntity?,
    @Embedded(prefix = "away_") val away: MatchSideEntity?,
    @ColumnInfo(name = "season_id") val seasonId: String?,
    @ColumnInfo(name = "season_name") val seasonName: String?,
    @ColumnInfo(name = "season_tournament_name") val tournamentName: String?,
    @ColumnInfo(name = "season_tournament_countryFlag") val tournamentCountryFlag: String?,
    @Embedded(prefix = "bookmaker_") val bookmaker: BookmakerEntity?
)

/**
 * It is embedded twice, under home_ and away_, so every column here appears once per side.
 */
data class MatchSideEntity(
    val score: Int?,
    val penaltyScore: Int?,
    @ColumnInfo(name = "team_id") val teamId: String,
    @ColumnInfo(name = "team_name") val teamName: String,
    @ColumnInfo(name = "team_lastFiveList") val lastFiveList: List<LastFiveEntry?>?,
    @ColumnInfo(name = "team_logo_main") val teamLogo: String?,
    @ColumnInfo(name = "team_kit_main") val teamKit: String?
)

/**
 * Inside the embed only id is unprefixed, giving bookmaker_id; every other column carries
 * matchWidget_.
 */
data class BookmakerEntity(
    val id: String,
    @ColumnInfo(name = "matchWidget_url") val url: String?,
    @ColumnInfo(name = "matchWidget_bonusButton") val bonusButton: String?,
    @ColumnInfo(name = "matchWidget_bonusButtonText") val bonusButtonText: String?,
    @ColumnInfo(name = "matchWidget_bonusNoOddsText") val bonusNoOddsText: String?,
    @ColumnInfo(name = "matchWidget_primaryColor") val primaryColor: String?,
    @ColumnInfo(name = "matchWidget_secondaryColor") val secondaryColor: String?,
    @ColumnInfo(name = "matchWidget_logo_url") val logoUrl: String?,
    @ColumnInfo(name = "matchWidget_logo_width") val logoWidth: Int?,
    @ColumnInfo(name = "matchWidget_logo_height") val logoHeight: Int?
)
