/*
 * Maps a StatisticSeason list to and from a JSON column; it takes no constructor argument, so Room
 * can create it itself, and it builds its own default Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import seasonstats.StatisticSeason

internal class StatisticSeasonConverter {

    private val gson = Gson()
    private val type: Type = object : TypeToken<List<StatisticSeason>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<StatisticSeason> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<StatisticSeason>): String {
        return gson.toJson(list)
    }
}
