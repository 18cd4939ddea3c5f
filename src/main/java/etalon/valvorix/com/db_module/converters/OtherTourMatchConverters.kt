/*
 * Writes a list of OtherTourMatch as JSON text for a Room column; being a provided converter, it
 * needs an instance handed to Room.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tour.OtherTourMatch

@ProvidedTypeConverter
class OtherTourMatchConverters(private val gson: Gson) {
    private val type = object : TypeToken<ArrayList<OtherTourMatch?>?>() {}.type

    @TypeConverter
    fun toJson(list: List<OtherTourMatch?>): String {
        return gson.toJson(list)
    }
}
