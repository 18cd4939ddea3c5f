/*
 * Saves UserRole lists as JSON text in a Room column through the injected Gson and parses them
 * back.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections
import etalon.sports.ru.user.domain.model.UserRole

@ProvidedTypeConverter
class UserRoleTypeConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<UserRole>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<UserRole> {
        // Gson returns null when the stored text is the JSON literal null, so this falls back to
        // an empty immutable list instead of handing Room a null.
        return gson.fromJson(json, type) ?: Collections.emptyList()
    }

    @TypeConverter
    fun toJson(roleList: List<UserRole>): String {
        return gson.toJson(roleList)
    }
}
