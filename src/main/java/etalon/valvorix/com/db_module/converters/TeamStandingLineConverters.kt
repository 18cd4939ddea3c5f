/*
 * Stores TeamStandingLine lists as JSON in a Room column and restores them; both directions share
 * the injected Gson, and the type token is built once per converter rather than on each read.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import standings.TeamStandingLine

@ProvidedTypeConverter
class TeamStandingLineConverters(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<TeamStandingLine>>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<TeamStandingLine> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: List<TeamStandingLine>): String {
        return gson.toJson(list)
    }
}
