/*
 * Converts a list of ChildCommentEntity to JSON text and back for a Room column.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.comment.ChildCommentEntity
import java.util.Collections

@ProvidedTypeConverter
class CommentChildConverter {
    /**
     * A default Gson is built here, so the instance handed to Room needs no constructor arguments.
     */
    private val gson = Gson()
    private val type = object : TypeToken<ArrayList<ChildCommentEntity?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<ChildCommentEntity?> {
        // Gson's null for empty or null text becomes an immutable empty list.
        return gson.fromJson<List<ChildCommentEntity?>>(json, type) ?: Collections.emptyList()
    }

    @TypeConverter
    fun toJson(list: List<ChildCommentEntity?>): String {
        return gson.toJson(list)
    }
}
