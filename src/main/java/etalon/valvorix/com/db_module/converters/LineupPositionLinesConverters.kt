/*
 * Writes a list of LineupPositionLine into one JSON text value for a Room column, using the Gson
 * given to the constructor.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lineup.LineupPositionLine

@ProvidedTypeConverter
class LineupPositionLinesConverters(private val gson: Gson) {
    private val type = object : TypeToken<ArrayList<LineupPositionLine?>?>() {}.type
    @TypeConverter
    fun toJson(list: List<LineupPositionLine?>): String {
        return gson.toJson(list)
    }
}
