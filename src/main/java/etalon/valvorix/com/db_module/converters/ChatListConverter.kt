/*
 * Stores a list of ChatListItem in a Room column as JSON text and rebuilds it with the supplied
 * Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import chatlist.ChatListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class ChatListConverter(private val gson: Gson) {
    private val type = object : TypeToken<List<ChatListItem?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<ChatListItem?> {
        // Gson gives null for empty text or a stored null, so that case becomes an empty list
        // instead.
        return gson.fromJson<List<ChatListItem?>>(json, type) ?: emptyList()
    }

    @TypeConverter
    fun toJson(list: List<ChatListItem?>): String {
        return gson.toJson(list)
    }
}
