package etalon.valvorix.com.db_module.converters

import androidx.room.ProvidedTypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import team.TeamSeason
import java.lang.reflect.Type

@ProvidedTypeConverter
internal class TeamSeasonConverter(private val gson: Gson) {

    private val type: Type = object : TypeToken<List<TeamSeason>>() {}.type
}
