/*
 * Converts lists of LastFiveMatch to JSON text and back for Room with the supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tournament.LastFiveMatch

@ProvidedTypeConverter
class LastFiveConverter(private val gson: Gson) {

    private val type = object : TypeToken<List<LastFiveMatch?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<LastFiveMatch?>? {
        return gson.fromJson (json,type)
    }

    @TypeConverter
    fun toJson(list: List<LastFiveMatch?>): String {
        return gson.toJson (list)
    }
}
