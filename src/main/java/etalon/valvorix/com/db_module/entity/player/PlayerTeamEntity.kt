/*
 * Stores a team entry in team_table, keyed by id. The career part and a PlayerStatEntity are both
 * flattened into the same row, each under its own prefix.
 */
package etalon.valvorix.com.db_module.entity.player

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "team_table")
data class PlayerTeamEntity(
    @PrimaryKey val id: String,
    @Embedded(prefix = "career_") val career: PlayerTeamCareerEntity,
    @Embedded(prefix = "stat_") val stat: PlayerStatEntity
)

/**
 * Under the career_ prefix its columns become names such as career_team_id and
 * career_player_avatar_main. jerseyNumber and the player fields are non-null, while the team and
 * loan fields may be null.
 */
data class PlayerTeamCareerEntity(
    val jerseyNumber: String,
    @ColumnInfo(name = "team_id") val teamId: String?,
    @ColumnInfo(name = "team_name") val teamName: String?,
    @ColumnInfo(name = "team_type") val teamType: String?,
    @ColumnInfo(name = "team_logo_main") val teamLogo: String?,
    @ColumnInfo(name = "team_kit_main") val teamKit: String?,
    @ColumnInfo(name = "team_loan_in_id") val loanInId: String?,
    @ColumnInfo(name = "team_loan_in_name") val loanInName: String?,
    @ColumnInfo(name = "team_loan_out_id") val loanOutId: String?,
    @ColumnInfo(name = "team_loan_out_name") val loanOutName: String?,
    @ColumnInfo(name = "player_id") val playerId: String,
    @ColumnInfo(name = "player_name") val playerName: String,
    @ColumnInfo(name = "player_firstName") val playerFirstName: String,
    @ColumnInfo(name = "player_lastName") val playerLastName: String,
    @ColumnInfo(name = "player_position") val playerPosition: String,
    @ColumnInfo(name = "player_avatar_main") val playerAvatar: String
)
