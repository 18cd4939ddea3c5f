/*
 * Writes a list of ChatMessage, null entries included, as one JSON text value for a Room column,
 * using the Gson passed to the constructor.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.match.ChatMessage

@ProvidedTypeConverter
class ChatMessagesConverters(private val gson: Gson) {
    private val type = object : TypeToken<ArrayList<ChatMessage?>?>() {}.type

    @TypeConverter
    fun toJson(list: List<ChatMessage?>): String {
        return gson.toJson(list)
    }
}
