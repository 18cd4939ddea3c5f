/*
 * Round-trips a StatisticTeamSeason list through a JSON string for a Room column with the injected
 * Gson; fromJson uses the cached type token, so elements come back as StatisticTeamSeason rather
 * than generic maps.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import seasonstats.StatisticTeamSeason

@ProvidedTypeConverter
internal class StatisticTeamSeasonConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<StatisticTeamSeason>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<StatisticTeamSeason> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<StatisticTeamSeason>): String {
        return gson.toJson(list)
    }
}
