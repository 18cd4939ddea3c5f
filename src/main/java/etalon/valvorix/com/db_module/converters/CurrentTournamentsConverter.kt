/*
 * Converts lists of CurrentTournament to JSON text and back for a Room column, using the supplied
 * Gson.
 */
package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tournament.CurrentTournament

@ProvidedTypeConverter
class CurrentTournamentsConverter (private val gson: Gson) {

    /**
     * This token declares a non-null list, but Kotlin nullability is not part of the reflected
     * Type, so Gson receives the same List type either way.
     */
    private val type = object : TypeToken<List<CurrentTournament?>>() {}.type

    @TypeConverter
    fun fromJson(json: String):List<CurrentTournament?>{
        return gson.fromJson (json, type)
    }

    @TypeConverter
    fun toJson(list: List<CurrentTournament?>): String {
        return gson.toJson (list)
    }
}
