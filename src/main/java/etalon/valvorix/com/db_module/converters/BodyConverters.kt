/*
 * Turns BlockBody lists into JSON text and back for a Room column, using the Gson passed to the
 * constructor, so Room must be handed a built instance.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import body.BlockBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class BodyConverters(private val gson: Gson) {

    private val type = object : TypeToken<List<BlockBody?>?>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<BlockBody?>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<BlockBody?>?): String {
        return gson.toJson(list)
    }
}
