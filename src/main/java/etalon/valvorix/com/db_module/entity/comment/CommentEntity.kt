/*
 * A comment row in comment_table. The author is flattened into user_ columns, and the object the
 * comment belongs to into the parent_object_ columns. The nested ChildCommentEntity list is kept
 * in the single child_thread_list column through a type converter, so those children travel inside
 * this row.
 */
package etalon.valvorix.com.db_module.entity.comment

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.valvorix.com.db_module.entity.user.UserEntity

@Entity(tableName = "comment_table")
data class CommentEntity(
    @PrimaryKey val id: String,
    val newsId: String,
    val objectType: String,
    val time: Long,
    val text: String,
    val likesCount: Int,
    val threadId: String?,
    val threadCommentsCount: Int,
    val userReaction: String?,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    @Embedded(prefix = "user_") val user: UserEntity,
    @ColumnInfo(name = "child_thread_list") val childThreadList: List<ChildCommentEntity?>?,
    @ColumnInfo(name = "parent_object_id") val parentObjectId: String?,
    @ColumnInfo(name = "parent_object_title") val parentObjectTitle: String?,
    @ColumnInfo(name = "parent_object_type") val parentObjectType: String?
)
