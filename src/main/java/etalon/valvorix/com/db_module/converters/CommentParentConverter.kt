/*
 * Stores a list of ParentCommentEntity in a Room column as JSON text and reads it back with the
 * supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.comment.ParentCommentEntity

@ProvidedTypeConverter
class CommentParentConverter(private val gson: Gson) {
    private val type = object : TypeToken<ArrayList<ParentCommentEntity?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<ParentCommentEntity?> {
        // The type token asks Gson for an ArrayList directly, matching the declared return type.
        return gson.fromJson<ArrayList<ParentCommentEntity?>>(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<ParentCommentEntity?>): String {
        return gson.toJson(list)
    }
}
