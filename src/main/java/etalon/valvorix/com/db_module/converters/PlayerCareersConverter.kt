/*
 * Stores lists of PlayerCareerModel as JSON text in a Room column and rebuilds them with the
 * supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.player.model.PlayerCareerModel

@ProvidedTypeConverter
class PlayerCareersConverter(private val gson: Gson) {

    private val type = object : TypeToken<List<PlayerCareerModel?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<PlayerCareerModel?>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<PlayerCareerModel?>): String {
        return gson.toJson(list)
    }
}
