/*
 * Stores lists of PlayerSeasonStatModel as JSON text in a Room column and rebuilds them with the
 * supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.player.model.PlayerSeasonStatModel

@ProvidedTypeConverter
class PlayerSeasonStatConverter(private val gson: Gson) {
    private val type = object : TypeToken<List<PlayerSeasonStatModel?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<PlayerSeasonStatModel?>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<PlayerSeasonStatModel?>): String {
        return gson.toJson(list)
    }
}
