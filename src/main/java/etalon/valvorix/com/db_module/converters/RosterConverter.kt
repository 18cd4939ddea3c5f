/*
 * Room calls fromJson and toJson to store a RosterItem list as one JSON text column and read it
 * back, both through the injected Gson instance that the database builder must receive.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import roster.RosterItem

@ProvidedTypeConverter
class RosterConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<RosterItem>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<RosterItem> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<RosterItem>): String {
        return gson.toJson(list)
    }
}
