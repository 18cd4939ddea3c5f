/*
 * Converts lists of MatchOdd to JSON text and back for Room, using the supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import odds.MatchOdd

@ProvidedTypeConverter
class MatchOddListConverter(private val gson: Gson)  {
    private val type = object : TypeToken<List<MatchOdd?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<MatchOdd?> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<MatchOdd?>?): String {
        return gson.toJson(list)
    }
}
