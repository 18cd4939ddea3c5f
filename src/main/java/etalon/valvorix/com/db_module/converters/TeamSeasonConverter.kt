/*
 * Lets Room keep a TeamSeason list in one text column: toJson writes it with the injected Gson,
 * and fromJson parses it back with the cached type token, which keeps the element type.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.team.TeamSeason
import java.lang.reflect.Type

@ProvidedTypeConverter
class TeamSeasonConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<TeamSeason>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<TeamSeason> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<TeamSeason>): String {
        return gson.toJson(list)
    }
}
