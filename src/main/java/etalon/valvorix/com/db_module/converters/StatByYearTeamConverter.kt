/*
 * Stores a StatByYearTeamModel list in one Room column as JSON through the injected Gson and reads
 * it back.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.player.model.StatByYearTeamModel
import java.lang.reflect.Type

@ProvidedTypeConverter
class StatByYearTeamConverter(private val gson: Gson) {

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
     * builds StatByYearTeamModel objects rather than maps.
     */
    private val type: Type = object : TypeToken<List<StatByYearTeamModel>>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<StatByYearTeamModel> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<StatByYearTeamModel>): String {
        return gson.toJson(list)
    }
}
