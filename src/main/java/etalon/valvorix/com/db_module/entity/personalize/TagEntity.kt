/*
 * One row of tags_table per tag id; the selected flag is kept in the row with the tag.
 */
package etalon.valvorix.com.db_module.entity.personalize

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags_table")
data class TagEntity(
    @PrimaryKey val id: String,
    val title: String,
    val smallName: String,
    val image: String,
    val type: String,
    val selected: Boolean,
    val countryName: String?
)
