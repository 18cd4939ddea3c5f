package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import teamstats.StatByYearTeam

/**
 * Room needs a supplied instance of this class; the Gson passed in decides how each season entry
 * is written.
 */
@ProvidedTypeConverter
internal class StatByYearTeamConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<StatByYearTeam>>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<StatByYearTeam> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<StatByYearTeam>): String {
        return gson.toJson(list)
    }
}
