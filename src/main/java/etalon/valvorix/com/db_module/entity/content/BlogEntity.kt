/*
 * A blog post row in blogs_table. The author is flattened into author_ columns, and the main photo
 * and its size go into photo_ columns that may be null. The body, description, tags and top-level
 * comments are each kept in one column through type converters.
 */
package etalon.valvorix.com.db_module.entity.content

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import body.BlockBody
import etalon.valvorix.com.db_module.entity.comment.ParentCommentEntity
import etalon.valvorix.com.db_module.entity.user.UserEntity

@Entity(tableName = "blogs_table")
data class BlogEntity(
    @PrimaryKey val id: String,
    val title: String,
    val publicationTime: Long,
    val structuredBody: ArrayList<BlockBody?>,
    val structuredDescription: ArrayList<BlockBody?>?,
    val tags: ArrayList<Tag>,
    val commentsCount: Int,
    val likesCount: Int,
    val userReaction: String,
    val url: String,
    val status: String,
    @Embedded(prefix = "author_") val author: UserEntity,
    @ColumnInfo(name = "photo_main") val photo: String?,
    @ColumnInfo(name = "photo_metaInfo_width") val photoWidth: Int?,
    @ColumnInfo(name = "photo_metaInfo_height") val photoHeight: Int?,
    @ColumnInfo(name = "top_level_comments_list") val topLevelComments: ArrayList<ParentCommentEntity?>
)
