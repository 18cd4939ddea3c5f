/*
 * Converts lists of LastFiveEntry to JSON text and back for Room with the supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import season.LastFiveEntry

@ProvidedTypeConverter
class LastFiveConverters(private val gson: Gson){
    private val type = object : TypeToken<ArrayList<LastFiveEntry?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<LastFiveEntry?>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<LastFiveEntry?>?): String {
        return gson.toJson(list)
    }
}
