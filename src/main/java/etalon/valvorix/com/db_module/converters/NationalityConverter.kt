/*
 * Converts lists of NationalityModel to JSON text and back for Room with the supplied Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.player.model.NationalityModel

@ProvidedTypeConverter
class NationalityConverter(private val gson: Gson) {

    private val type = object : TypeToken<List<NationalityModel?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): List<NationalityModel?>? {
        return gson.fromJson (json, type)
    }

    @TypeConverter
    fun toJson(list: List<NationalityModel?>?): String {
        return gson.toJson (list)
    }
}
