/*
 * A reply comment stored as its own row in child_comment_table, keyed by id. Its author is
 * flattened into child_user_ columns, and the id it points to is kept in the parent_id column.
 */
package etalon.valvorix.com.db_module.entity.comment

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.valvorix.com.db_module.entity.user.UserEntity

@Entity(tableName = "child_comment_table")
data class ChildCommentEntity(
    @PrimaryKey val id: String,
    val newsId: String,
    val objectType: String,
    val time: Long,
    val text: String,
    val likesCount: Int,
    val threadId: String,
    val userReaction: String,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    @Embedded(prefix = "child_user_") val user: UserEntity,
    @ColumnInfo(name = "parent_id") val parentId: String
)
