/*
 * Converts Tag lists between ArrayList and JSON text for a Room column through the injected Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import etalon.valvorix.com.db_module.entity.content.Tag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@ProvidedTypeConverter
internal class TagConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<Tag>>() {}.type

    @TypeConverter
    fun fromJson(json: String): ArrayList<Tag> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<Tag>): String {
        return gson.toJson(list)
    }
}
