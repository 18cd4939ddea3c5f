/*
 * Serializes a Referee list to JSON with the injected Gson so Room can keep it in one column; as a
 * provided converter, its instance must be handed to the database builder.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tournament.Referee
import java.lang.reflect.Type

@ProvidedTypeConverter
class RefereesConverters(private val gson: Gson) {

    private val type: Type = object : TypeToken<ArrayList<Referee>>() {}.type

    @TypeConverter
    fun toJson(list: List<Referee>): String {
        return gson.toJson(list)
    }
}
