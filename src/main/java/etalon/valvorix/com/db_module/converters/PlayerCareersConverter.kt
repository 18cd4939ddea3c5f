package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.player.PlayerCareer

/**
 * The Gson is injected, so Room needs this instance added on the database builder.
 */
@ProvidedTypeConverter
class PlayerCareersConverter(private val gson: Gson) {

    private val type = object : TypeToken<List<PlayerCareer?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<PlayerCareer?>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<PlayerCareer?>): String {
        return gson.toJson(list)
    }
}
