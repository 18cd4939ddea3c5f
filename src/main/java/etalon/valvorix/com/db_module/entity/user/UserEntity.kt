/*
 * Describes a user with roles, an avatar and ban fields; it has no @Entity, so it forms no table
 * of its own.
 */
package etalon.valvorix.com.db_module.entity.user

import androidx.room.ColumnInfo
import etalon.sports.ru.user.domain.model.UserRole

data class UserEntity(
    val id: String,
    val name: String,
    val daysRegistered: Int,
    val roleList: List<UserRole>,
    @ColumnInfo(name = "avatar_main") val avatar: String?,
    @ColumnInfo(name = "banned_type") val bannedType: String?,
    @ColumnInfo(name = "banned_ban_time_type_until") val bannedUntil: String?
)
