/*
 * Writes a list of Match as one JSON text value for a Room column; the Gson comes from the
 * constructor, so Room must be given an instance.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.valvorix.com.db_module.entity.match.Match

@ProvidedTypeConverter
class MatchesConverter(private val gson: Gson) {

    private val type = object : TypeToken<ArrayList<Match?>?>() {}.type

    @TypeConverter
    fun toJson(list: List<Match?>): String {
        return gson.toJson(list)
    }
}
