/*
 * Writes a list of MatchEvent as one JSON text value for a Room column, using the Gson passed to
 * the constructor.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import event.MatchEvent

@ProvidedTypeConverter
class EventsConverters(private val gson: Gson) {
    private val type = object : TypeToken<ArrayList<MatchEvent?>?>() {}.type

    @TypeConverter
    fun toJson(list: List<MatchEvent?>): String {
        return gson.toJson(list)
    }
}
