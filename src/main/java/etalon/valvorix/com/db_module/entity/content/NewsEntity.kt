/*
 * A news item row in news_table. The description, body, tags and top-level comments each occupy
 * one column through type converters, while the photo URL and its size are separate nullable
 * columns.
 */
package etalon.valvorix.com.db_module.entity.content

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import body.BlockBody
import etalon.valvorix.com.db_module.entity.comment.ParentCommentEntity
import etalon.valvorix.com.db_module.entity.user.UserEntity

/**
 * The profile is optional, and Room reads it back as null when every profile_ column is null.
 */
@Entity(tableName = "news_table")
data class NewsEntity(
    @PrimaryKey val id: String,
    val title: String,
    val structuredDescription: ArrayList<BlockBody?>,
    val published: Long,
    val source: String,
    val author: String,
    val tags: ArrayList<Tag>,
    val structuredBody: ArrayList<BlockBody?>,
    val commentsCount: Int,
    val likesCount: Int,
    val isLikedByUser: Boolean,
    val link: String?,
    val advertisement: Boolean,
    val url: String,
    val isEditorial: Boolean,
    val isUGC: Boolean,
    val ugcType: String?,
    val userReaction: String,
    val newsType: String,
    @ColumnInfo(name = "photo_url") val photoUrl: String?,
    @ColumnInfo(name = "photo_width") val photoWidth: Int?,
    @ColumnInfo(name = "photo_height") val photoHeight: Int?,
    @Embedded(prefix = "profile_") val profile: UserEntity?,
    @ColumnInfo(name = "top_level_comments_list") val topLevelComments: ArrayList<ParentCommentEntity?>
)
