/*
 * Writes a list of Lineup as JSON text for a Room column, using the Gson passed to its
 * constructor.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lineup.Lineup

@ProvidedTypeConverter
class LineupsConverters(private val gson: Gson) {

    private val type = object : TypeToken<ArrayList<Lineup?>?>() {}.type

    @TypeConverter
    fun toJson(list: List<Lineup?>): String {
        return gson.toJson(list)
    }
}
