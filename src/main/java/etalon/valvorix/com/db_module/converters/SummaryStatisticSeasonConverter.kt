/*
 * Writes a SummaryStatisticSeason list as a JSON string with the injected Gson so Room can keep it
 * in one column; the converter instance must be registered on the database builder.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tournament.SummaryStatisticSeason
import java.lang.reflect.Type

@ProvidedTypeConverter
class SummaryStatisticSeasonConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<ArrayList<SummaryStatisticSeason>>() {}.type

    @TypeConverter
    fun toJson(list: List<SummaryStatisticSeason>): String {
        return gson.toJson(list)
    }
}
