/*
 * Stores a player's profile in player_table as one row keyed by id. The nationality, season stat,
 * last match, career and per-year lists are each one column, which Room needs a TypeConverter for.
 */
package etalon.valvorix.com.db_module.entity.player

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.sports.ru.player.model.LastMatchesModel
import etalon.sports.ru.player.model.NationalityModel
import etalon.sports.ru.player.model.PlayerCareerModel
import etalon.sports.ru.player.model.PlayerSeasonStatModel
import etalon.sports.ru.player.model.StatByYearTeamModel

@Entity(tableName = "player_table")
data class PlayerEntity(
    @PrimaryKey val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val position: String,
    val dateOfBirth: String,
    val nationality: List<NationalityModel?>?,
    val stat: ArrayList<PlayerSeasonStatModel?>,
    val lastMatches: ArrayList<LastMatchesModel?>,
    val careers: ArrayList<PlayerCareerModel?>,
    val statByYearTeam: ArrayList<StatByYearTeamModel>,
    @ColumnInfo(name = "avatar_main") val avatar: String,
    @ColumnInfo(name = "picture_main") val picture: String,
    @Embedded(prefix = "totalStat_") val totalStat: PlayerStatEntity
)

/**
 * Its five counts are flattened into player_table under the totalStat_ prefix, as in
 * totalStat_goalsScored; PlayerTeamEntity embeds the same class under stat_.
 */
data class PlayerStatEntity(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val cleanSheet: Int,
    val avgGoalsConceded: Int
)
